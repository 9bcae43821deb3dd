/*
 * Lists City names in a RecyclerView with item_hot_city rows, in one of two modes fixed at
 * construction. In TYPE_LATEST mode the first row also shows the current-location marker and the
 * other rows hide it. In TYPE_HOT mode only the name is set.
 */
package com.telrozo.hanwei.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.City;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HotCityAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<City> cityList;
    /**
     * Selects the bind branch. onBindViewHolder switches on the literals 0 and 1, which equal
     * TYPE_LATEST and TYPE_HOT; any other value binds nothing.
     */
    private int type;
    public static final int TYPE_LATEST = 0;
    public static final int TYPE_HOT = 1;

    public HotCityAdapter(Context context, List<City> cities, int type) {
        this.context = context;
        this.cityList = cities;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hot_city, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder holderView = (ViewHolder) holder;
        switch (type) {
            case 0: //最新定位
                // Visibility is set in both branches because holders are recycled; otherwise a
                // marker shown for position 0 would stay visible on a reused row.
                if (position == 0) {
                    holderView.ivLocation.setVisibility(View.VISIBLE);
                } else {
                    holderView.ivLocation.setVisibility(View.GONE);
                }
                City city = cityList.get(position);
                holderView.tvCityName.setText(city.getmName());
                break;

            case 1: //热门城市
                City cityHotUse = cityList.get(position);
                // Hot mode leaves the marker as the inflated layout defines it, since this
                // adapter's type never changes.
                holderView.tvCityName.setText(cityHotUse.getmName());
                break;

        }
    }

    @Override
    public int getItemCount() {
        return cityList == null ? 0 : cityList.size();
    }


    /**
     * view holder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_city_name)
        TextView tvCityName;
        @BindView(R.id.iv_now_location)
        View ivLocation;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }

}
