/*
 * Shows the goods of a return to confirm, one row each with picture, name, price and quantity.
 * When mode is 3, each row gets a plus/minus counter and a tap-to-type number dialog, and the
 * chosen count is written back into the good's qty. In any other mode the quantity is only shown
 * as text. In counter mode, maxCounts keeps each good's original quantity as its upper limit, and
 * the first bind of a good lowers its qty to 1.
 */
package aftermarket.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.aftermarket.mine.model.ConfirmReturnBean;
import com.telrozo.hanwei.business.shoppingcart.ui.ShoppingCartNumberController;
import com.telrozo.hanwei.widget.TagTextView;
import com.telrozo.hanwei.widget.dialog.CommonInputNumberDialog;

import app.imageloader.config.ImageRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类名: ReturnConfirmAdapter</br>
 * 描述: 确认退货-商品列表 </br>
 */
public class ReturnConfirmAdapter extends RecyclerView.Adapter {

    /**
     * An activity rather than a plain context, because its fragment manager is needed to show the
     * number dialog.
     */
    public BaseActivity context;

    /**
     * Only the value 3 turns on the editable counter; every other value shows the quantity
     * read-only.
     */
    public int mode;

    public List<ConfirmReturnBean.ListBean> goods;

    /**
     * Each good's quantity as first bound, which is the most that can be asked for; binding sets
     * qty to the count chosen, so a row bound again reads its limit here.
     */
    public Map<ConfirmReturnBean.ListBean, Integer> maxCounts = new HashMap<>();

    public ReturnConfirmAdapter(BaseActivity context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public ConfirmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(context).inflate(R.layout.item_comment_goods_confirm, parent, false);
        return new ConfirmViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConfirmViewHolder viewHolder = ((ConfirmViewHolder) holder);
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.target = viewHolder.image;
        builder.url = goods.get(position).getPicUrl();
        builder.placeholder = R.drawable.icon_pic_default;
        builder.build().submit();
        // An isStride of 1 shows the name with the overseas tag; any other value shows the plain
        // name.
        if (goods.get(position).getIsStride() == 1) {
            viewHolder.nameView.setContentAndTag(goods.get(position).getGoodsName(), context.getResources().getString(R.string.tag_overseas));
        } else {
            viewHolder.nameView.setText(goods.get(position).getGoodsName());
        }

        viewHolder.priceView.setText(goods.get(position).getPrice() + "");
        // This runs before the counter logic below, so on the first bind in mode 3 qtyInput shows
        // the original quantity rather than the 1 that follows.
        viewHolder.qtyInput.setText("" + goods.get(position).getQty());

        if (mode == 3) {
            viewHolder.numberController.setVisibility(View.VISIBLE);
            viewHolder.qtyText.setVisibility(View.GONE);

            // On the first bind of a good, its quantity (say 4) is saved as the limit and qty
            // drops to 1. Later binds find the key and leave qty alone, so the chosen count
            // survives scrolling.
            if (!maxCounts.containsKey(goods.get(position))) {
                maxCounts.put(goods.get(position), goods.get(position).getQty());
                goods.get(position).setQty(1);
            }
            // Read once per bind and captured by the dialog callback below as its ceiling.
            int maxNumber = maxCounts.get(goods.get(position));
            viewHolder.numberController.setMaxCount(maxNumber)
                    .setCount(goods.get(position).getQty())
                    .setOnDecreaseListener(count -> {
                        // The counter reports its current count; one less is stored in the bean
                        // first and then shown.
                        --count;
                        goods.get(position).setQty(count);
                        viewHolder.numberController.setCount(count);
                    })
                    .setOnCountClickListener(count -> {
                        CommonInputNumberDialog dialog = new CommonInputNumberDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("current_number_key", String.valueOf(count));
                        dialog.setArguments(bundle);
                        dialog.setListener(number -> {
                            // Empty input and 0 are ignored, and a number above the limit is
                            // dropped without feedback. With a limit of 4, typing 6 leaves the
                            // count unchanged, while typing 3 sets both the counter and qty to 3.
                            if (!TextUtils.isEmpty(number) && Integer.valueOf(number) != 0) {
                                if (Integer.valueOf(number) > maxNumber) {
                                    return;
                                }
                                viewHolder.numberController.setCount(Integer.valueOf(number));
                                goods.get(position).setQty(Integer.valueOf(number));
                            }
                        }).show(context.getSupportFragmentManager(), "");
                    })
                    .setOnIncreaseListener(count -> {
                        // Mirrors the decrease listener: the count plus one is stored in the bean
                        // and then shown.
                        ++count;
                        goods.get(position).setQty(count);
                        viewHolder.numberController.setCount(count);
                    });
        } else {
            // Read-only modes hide the counter and show qty as plain text.
            viewHolder.numberController.setVisibility(View.GONE);
            viewHolder.qtyText.setVisibility(View.VISIBLE);
            viewHolder.qtyText.setText("" + goods.get(position).getQty());
        }
    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    public class ConfirmViewHolder extends RecyclerView.ViewHolder {

        public ShoppingCartNumberController numberController;
        public AppCompatImageView image;
        public TextView qtyInput;
        public TextView qtyText;
        public TagTextView nameView;
        public TextView priceView;

        public ConfirmViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.goods_confirm_img);
            nameView = itemView.findViewById(R.id.goods_list_name);
            priceView = itemView.findViewById(R.id.goods_confirm_price);
            qtyInput = itemView.findViewById(R.id.goods_confirm_qty);
            qtyText = itemView.findViewById(R.id.goods_qty_text);
            numberController = itemView.findViewById(R.id.numberController);
        }
    }
}
