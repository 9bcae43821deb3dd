/*
 * Renders a bargain's helper list as a RecyclerView with three kinds of row: one header row
 * showing the help count, one row per cutItems entry, and one footer row linking to the user's own
 * bargains and to the rules page. Callers set cutItems and helpCount directly on the public fields
 * and then notify the adapter. Until cutItems is set, the list shows nothing, not even the header
 * or footer. All three row types share one view holder, and each bind branch touches only the
 * views that exist in its own layout.
 */
package app.bargain.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.widgets.CircularImageView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.bargain.mine.model.ContinueCutPriceBean;

import common.rx.RxHelper;
import app.util.ServiceFactory;
import app.imageloader.config.ImageRequest;
import app.web.AboutUsUrls;

import java.util.List;

public class CutPriceAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ContinueCutPriceBean.BargainListBean.ListBean> cutItems;
    /**
     * Formatted into the header text. At zero it also hides the remark on every item row.
     */
    public int helpCount;

    /**
     * View type ids. They only need to differ from one another, since onCreateViewHolder and
     * onBindViewHolder switch on them.
     */
    public static final int VIEW_TYPE_CUT_PRICE_HEADER = 0x101;
    public static final int VIEW_TYPE_CUT_PRICE_ITEM = 0x102;
    public static final int VIEW_TYPE_CUT_PRICE_FOOTER = 0x103;

    public CutPriceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Looks up every view any of the three layouts might hold. findViewById returns null for views
     * absent from the inflated layout, so only the fields of the matching row type are usable.
     */
    public class CutPriceViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView myCutPriceEntry;
        public TextView ruleEntry;
        public CircularImageView avatar;
        public TextView nickname;
        public TextView remark;
        public TextView priceText;

        public CutPriceViewHolder(@NonNull View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_title);
            myCutPriceEntry = view.findViewById(R.id.tv_my_cut_price);
            ruleEntry = view.findViewById(R.id.tv_rules);
            avatar = view.findViewById(R.id.iv_avatar);
            nickname = view.findViewById(R.id.tv_nickname);
            remark = view.findViewById(R.id.tv_remark);
            priceText = view.findViewById(R.id.tv_price);
        }
    }

    @Override
    public int getItemCount() {
        // Adds two rows for the header and footer: 3 items give 5 rows at positions 0 to 4. An
        // empty list still shows the header and footer. A null list gives 0, so getItemViewType
        // never reads a null cutItems.
        return cutItems == null ? 0 : cutItems.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_CUT_PRICE_HEADER;
        } else if (position == cutItems.size() + 1) {
            return VIEW_TYPE_CUT_PRICE_FOOTER;
        } else {
            return VIEW_TYPE_CUT_PRICE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CutPriceViewHolder viewHolder = (CutPriceViewHolder) holder;
        switch (getItemViewType(position)) {
            case VIEW_TYPE_CUT_PRICE_HEADER:
                viewHolder.titleText.setText(context.getString(R.string.text_has_help_price, helpCount));
                break;
            case VIEW_TYPE_CUT_PRICE_FOOTER:
                // The listeners are set again on every bind and replace whatever a recycled holder
                // carried.
                viewHolder.myCutPriceEntry.setOnClickListener((view) -> {
                    RxHelper.navigate("/view/myCutPrice");
                });
                viewHolder.ruleEntry.setOnClickListener((view) -> {
                    ServiceFactory.openWebPage(context, AboutUsUrls.bargainUrl);
                });
                break;
            case VIEW_TYPE_CUT_PRICE_ITEM:
                // Item rows follow the header, so shift the index by one
                int index = position - 1;
                ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                builder.target = viewHolder.avatar;
                builder.url = cutItems.get(index).getImgUrl();
                builder.placeholder = R.mipmap.ic_circle_def_portrait;
                builder.build().submit();
                viewHolder.nickname.setText(cutItems.get(index).getNickname());
                // Visibility is set in both branches so a recycled row never keeps the previous
                // state.
                if (!(helpCount == 0)) {
                    viewHolder.remark.setVisibility(View.VISIBLE);
                    viewHolder.remark.setText(cutItems.get(index).getRemark());
                } else {
                    viewHolder.remark.setVisibility(View.GONE);
                }
                viewHolder.priceText.setText(context.getString(R.string.meas_price, cutItems.get(index).getPrice()));
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the three view types returned by getItemViewType reach this switch, and each
        // selects its own layout.
        View header = null;
        switch (viewType) {
            case VIEW_TYPE_CUT_PRICE_HEADER:
                header = LayoutInflater.from(context).inflate(R.layout.item_ccp_header, parent, false);
                break;
            case VIEW_TYPE_CUT_PRICE_FOOTER:
                header = LayoutInflater.from(context).inflate(R.layout.item_ccp_footer, parent, false);
                break;
            case VIEW_TYPE_CUT_PRICE_ITEM:
                header = LayoutInflater.from(context).inflate(R.layout.item_cut_price, parent, false);
                break;
        }
        CutPriceViewHolder viewHolder = new CutPriceViewHolder(header);
        return viewHolder;
    }
}
