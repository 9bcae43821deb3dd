/*
 * Lists the suit entries of a gift SKU in a recycler view, one row per entry, each row showing the
 * entry's name and its quantity formatted through a string resource. The style value picks grey or
 * dark text for all three row texts.
 */
package sku.picker.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;

import java.util.List;

public class SkuGiftAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<GoodsDetailBean.PromotionsBean.GiftListBean.GiftSkuListBean.SuitListBean> suitList;
    /**
     * Selects the row text color: 1 gives grey 0xff999999, any other value gives dark 0xff333333.
     */
    public int style;

    public SkuGiftAdapter(Context context,
                          List<GoodsDetailBean.PromotionsBean.GiftListBean.GiftSkuListBean.SuitListBean> suitList,
                          int style) {
        this.context = context;
        this.suitList = suitList;
        this.style = style;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return suitList == null ? 0 : suitList.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftViewHolder viewHolder = (GiftViewHolder) holder;
        if (style == 1) {
            viewHolder.nameText.setTextColor(0xff999999);
            viewHolder.numText.setTextColor(0xff999999);
            // The extra text is colored but never given text here, so it keeps whatever the layout
            // defines.
            viewHolder.extraText.setTextColor(0xff999999);
        } else {
            viewHolder.nameText.setTextColor(0xff333333);
            viewHolder.numText.setTextColor(0xff333333);
            viewHolder.extraText.setTextColor(0xff333333);
        }
        viewHolder.nameText.setText(suitList.get(position).getName());
        String num = suitList.get(position).getNum();
        // The raw num string is inserted into the sku_picker_gift_num format resource; for example
        // a num of 2 fills that template's placeholder with 2.
        viewHolder.numText.setText(context.getString(R.string.sku_picker_gift_num, num));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_gift_name, parent, false);
        GiftViewHolder viewHolder = new GiftViewHolder(convertView);
        return viewHolder;
    }

    /**
     * Caches the three text views of an item_gift_name row so binding doesn't look them up again.
     */
    public class GiftViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView extraText;
        public TextView numText;

        public GiftViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_title);
            numText = itemView.findViewById(R.id.tv_num);
            extraText = itemView.findViewById(R.id.tv_extra);
        }
    }

}
