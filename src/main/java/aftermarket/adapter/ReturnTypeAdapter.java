/*
 * Lists the after-sale types a user can choose from when applying. Each row shows the type's
 * remark, an icon picked by its code, and its value text, except for codes 1 and 5, which get an
 * empty title. Tapping a row passes the type's code and parent code to the listener.
 */
package aftermarket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.aftermarket.mine.model.SelectAfterMarketTypeBean;

import java.util.List;

/**
 * 类名: ReturnTypeAdapter</br>
 * 描述: 申请售后-选择售后类型 </br>
 */
public class ReturnTypeAdapter extends RecyclerView.Adapter {

    public Context context;

    public TypeSelectListener listener;

    public List<SelectAfterMarketTypeBean.ListBean> types;

    public ReturnTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(context).inflate(R.layout.item_aftermarket_type, parent, false);
        return new TypeViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TypeViewHolder viewHolder = (TypeViewHolder) holder;

        // Codes 1 and 5 get a blank title, while their remark is still shown below.
        if (types.get(position).getCode()==1 || types.get(position).getCode()==5) {
            viewHolder.valueView.setText("");
        } else{
            viewHolder.valueView.setText(types.get(position).getValue());
        }

        viewHolder.remarkView.setText(types.get(position).getRemark());

        int type = types.get(position).getCode();
        AppCompatImageView iconView = viewHolder.iconView;
        int resourceId;
        // Icon by code: 1 and 5 use the refund icon, 2 the return icon, and every other code, such
        // as 3, the exchange icon.
        if (1 == type || 5 == type) {
            resourceId = R.drawable.ic_after_market_refund;
        } else if (2 == type) {
            resourceId = R.drawable.ic_after_market_return;
        } else {
            resourceId = R.drawable.ic_after_market_change;
        }
        // Set as the background rather than the image source, so the drawable stretches to the
        // view's bounds.
        iconView.setBackgroundResource(resourceId);


        viewHolder.root.setOnClickListener(view -> {
            if (listener != null) {
                // The code and parent code are read from the list at tap time through the captured
                // position.
                listener.onTypeSelected(types.get(position).getCode(), types.get(position).getParentCode());
            }
        });
    }

    @Override
    public int getItemCount() {
        return types == null ? 0 : types.size();
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout root;
        public AppCompatImageView iconView;
        public TextView valueView;
        public TextView remarkView;


        public TypeViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.aftermarket_type_root);
            iconView = itemView.findViewById(R.id.type_icon);
            valueView = itemView.findViewById(R.id.aftermarket_type);
            remarkView = itemView.findViewById(R.id.aftermarket_type_remark);
        }
    }

    public interface TypeSelectListener {
        /**
         * type is the chosen row's code, and parentCode is that row's parent code string.
         */
        void onTypeSelected(int type, String parentCode);
    }
}
