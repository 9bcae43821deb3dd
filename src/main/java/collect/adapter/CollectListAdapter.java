/*
 * Binds a list of collected products to item_collect rows in a RecyclerView. The public field
 * invalidCount splits the list: rows at positions below it get long-press and detail-click
 * handlers, plus a checkbox in editMode, while rows from that position on lose their long-press
 * handler. Each bind loads the cover image, tags the name, and picks a price, points-exchange or
 * disabled layout from the product's status and activity type. The row at position invalidCount
 * also shows a footer that counts the rows from there to the end. Holders are recycled, so most
 * checks set a view's visibility in both branches.
 */
package collect.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.imageloader.config.ImageRequest;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.user.bean.UserInfo;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.collect.model.CollectListBean;
import com.telrozo.hanwei.business.usercenter.collect.model.CollectListBean.CollectProductBean;
import com.telrozo.hanwei.widget.TagTextView;
import user.data.UserManager;

import java.util.ArrayList;

/**
 * 功能：收藏listAdapter
 */
public class CollectListAdapter extends RecyclerView.Adapter {

    /**
     * Read once in the constructor. The level check in onBindViewHolder uses this snapshot, not
     * the current user.
     */
    public UserInfo userInfo;
    public BaseActivity activity;
    public ArrayList<CollectProductBean> products;
    public OnItemCheckListener checkListener;
    public OnItemLongPressListener editListener;
    public OnCollectClearListener deleteListener;
    /**
     * Switches rows below invalidCount into checkbox mode. It takes effect only on rows bound
     * after it changes.
     */
    public boolean editMode;
    /**
     * The boundary index for the list. For example, with 10 products and invalidCount 7, rows 0 to
     * 6 take the normal path and row 7 carries the footer.
     */
    public int invalidCount;

    public CollectListAdapter(BaseActivity activity, ArrayList<CollectListBean.CollectProductBean> products, boolean editResult) {
        this.activity = activity;
        this.products = products;
        this.editMode = editResult;
        // Fetches the user with the activity as context. The result may be null, and the level
        // check guards against that.
        userInfo = UserManager.getInstance().getUserInfo(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params, with attachToRoot false, because
        // RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_collect, parent, false);
        return new CollectViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CollectViewHolder viewHolder = (CollectViewHolder) holder;
        // A null element returns before any view is touched, so the recycled holder keeps whatever
        // the previous bind showed.
        final CollectProductBean product = products.get(position);
        if (product == null) {
            return;
        }
        // The checkbox's state comes from product.isChoosed(), and its click handler receives both
        // the product and the holder so it can act on this row.
        if (editMode && position < invalidCount) {//收藏编辑模式 正常收藏
            viewHolder.checkBox.setChecked(product.isChoosed());
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setOnClickListener(new CollectItemCheckListener(this, product, viewHolder));
            viewHolder.itemLayout.setOnLongClickListener(null);
        } else {//非编辑模式或失效 不能编辑
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        // Only rows below invalidCount get the long-press and detail-click handlers.
        if (position < invalidCount) {//正常收藏
            viewHolder.itemLayout.setOnLongClickListener(new CollectItemLongClickListener(this, product));
            viewHolder.itemLayout.setOnClickListener(new CollectItemDetailClickListener(this, product));
        } else {//无效收藏
            viewHolder.itemLayout.setOnLongClickListener(null);
        }

        // The cover is submitted as an asynchronous image request. The placeholder shows until the
        // image loads or if the URL fails.
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.target = viewHolder.cover;
        builder.url = product.getImgUrl();
        builder.placeholder = R.drawable.default_product_image;
        builder.build().submit();

        //商品名称
        if (product.getIsStride() == 1) { //跨境
            viewHolder.nameTag.setContentAndTag(product.getGoodsName(), activity.getResources().getString(R.string.tag_crossborder));
        } else if (product.getIsSelfSupport() == 1) {//自营
            viewHolder.nameTag.setContentAndTag(product.getGoodsName(), activity.getResources().getString(R.string.tag_offical));
        } else {
            viewHolder.nameTag.setText(product.getGoodsName());
        }
        // A null status is treated like key 1, so a product without a status renders as a normal
        // item.
        if (product.getStatus() == null || product.getStatus().getKey() == 1) {
            viewHolder.statusIcon.setVisibility(View.GONE);
            viewHolder.statusText.setVisibility(View.GONE);
            viewHolder.nameTag.setTextColor(ContextCompat.getColor(activity, R.color.text_primary));
            viewHolder.normalPriceLayout.setVisibility(View.VISIBLE);
            //商品属性
            if (!TextUtils.isEmpty(product.getGoodsttr())) {
                viewHolder.scoreText.setText(activity.getResources().getString(R.string.collect_item_score, product.getGoodsttr()));
                viewHolder.scoreText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.scoreText.setVisibility(View.GONE);
            }
            //积分兑换商品
            if ("pay_point_exchange".equals(product.getActivityType())) {

                // The exchange block hides only when both the score and the price are empty. If
                // just one is empty, its TextView shows blank text.
                if (TextUtils.isEmpty(product.getExchangePrice()) && TextUtils.isEmpty(product.getExchangeScore())) {
                    viewHolder.exchangeLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.exchangeScoreText.setText(product.getExchangeScore());
                    viewHolder.exchangePriceText.setText(product.getExchangePrice());
                    viewHolder.exchangeLayout.setVisibility(View.VISIBLE);
                }
                viewHolder.priceLayout.setVisibility(View.GONE);
                viewHolder.worthText.setVisibility(View.GONE);
            } else {//非积分兑换商品
                if (!TextUtils.isEmpty(product.getSellingPrice())) {
                    viewHolder.priceText.setText(product.getSellingPrice());
                    viewHolder.priceLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.priceLayout.setVisibility(View.GONE);
                }
                // The worth line shows only when the level is above 3. For example, level 4 shows
                // it and level 3 hides it.
                if (userInfo != null && userInfo.getLevel() > 3) {
                    viewHolder.worthText.setText(activity.getResources().getString(R.string.collect_item_collect_worth, product.getWorthValue()));
                    viewHolder.worthText.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.worthText.setVisibility(View.GONE);
                }
                viewHolder.exchangeLayout.setVisibility(View.GONE);

            }
            viewHolder.normalPriceLayout.setVisibility(View.GONE);
        } else { //设置失效状态
            // An unavailable product hides every price, points and worth view, whatever its
            // activity type.
            viewHolder.statusIcon.setVisibility(View.VISIBLE);
            viewHolder.scoreText.setVisibility(View.GONE);
            viewHolder.priceLayout.setVisibility(View.GONE);
            viewHolder.exchangeLayout.setVisibility(View.GONE);
            viewHolder.normalPriceLayout.setVisibility(View.GONE);
            viewHolder.worthText.setVisibility(View.GONE);
            // Key 2 gets its own icon and a tap opens the unavailable-goods page. Every other key
            // gets the sold-stopped icon.
            if (product.getStatus().getKey() == 2) {
                viewHolder.statusIcon.setImageResource(R.drawable.ic_editreason);
                viewHolder.itemLayout.setOnClickListener(new CollectGoodsUnavailableListener(this));
            } else {
                viewHolder.statusIcon.setImageResource(R.drawable.ic_soldstopped);
                // The empty listener replaces any listener left over from a recycled bind, so a
                // tap on this row does nothing.
                viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

            }
            viewHolder.nameTag.setTextColor(ContextCompat.getColor(activity, R.color.text_disable));
            viewHolder.statusText.setVisibility(View.VISIBLE);
        }

        // The footer's text counts products.size() - invalidCount. For example, 10 products with
        // invalidCount 7 gives 3.
        if (position == invalidCount) {

            viewHolder.footerLayout.setVisibility(View.VISIBLE);
            // When invalidCount is 0, the footer sits on the first row, so there is nothing above
            // it to divide from.
            if (invalidCount == 0) {
                viewHolder.footerDivider.setVisibility(View.GONE);
            } else {
                viewHolder.footerDivider.setVisibility(View.VISIBLE);
            }
            viewHolder.footerText.setText(activity.getResources().getString(R.string.collect_item_cloud_more, products.size() - invalidCount));
            // Tapping the "more" text passes the whole adapter to CollectDeleteClickListener.
            viewHolder.moreText.setOnClickListener(new CollectDeleteClickListener(this));
        } else {
            viewHolder.footerLayout.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never indexes into a null products.
        return products == null ? 0 : products.size();
    }

    /**
     * Caches the view lookups for one row. The normal-price texts and the reason icon are looked
     * up but kept only as locals.
     */
    public class CollectViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public CheckBox checkBox;
        public LinearLayout itemLayout;
        public TagTextView nameTag;
        public TextView scoreText;
        public TextView priceText;
        public LinearLayout priceLayout;
        public TextView exchangePriceText;
        public TextView exchangeScoreText;
        public LinearLayout exchangeLayout;
        public TextView worthText;
        public ImageView statusIcon;
        public LinearLayout normalPriceLayout;
        public RelativeLayout footerLayout;
        public TextView footerText;
        public TextView moreText;
        public TextView statusText;
        public View footerDivider;

        public CollectViewHolder(View itemView) {
            super(itemView);
            cover =  itemView.findViewById(R.id.imageview_collect_icon);
            checkBox = itemView.findViewById(R.id.checkbox_collect_choose);
            nameTag = itemView.findViewById(R.id.tagtextView_collect_name);
            scoreText =  itemView.findViewById(R.id.textview_collect_score);
            priceText =  itemView.findViewById(R.id.textview_collect_sellingPrice);
            priceLayout =  itemView.findViewById(R.id.linearlayout_collect_price);
            exchangeScoreText =  itemView.findViewById(R.id.textview_collect_exchangeScore);
            exchangePriceText =  itemView.findViewById(R.id.textview_collect_exchangePrice);
            exchangeLayout =  itemView.findViewById(R.id.linearlayout_collect_exchange);
            normalPriceLayout =  itemView.findViewById(R.id.linearlayout_collect_NormalPrice);
            TextView normalScoreText = itemView.findViewById(R.id.textview_collect_normalPriceScore);
            TextView normalPriceText = itemView.findViewById(R.id.textview_collect_normalPrice);
            TextView normalSellingText = itemView.findViewById(R.id.textview_collect_normalPriceText);
            TextView normalSoldText = itemView.findViewById(R.id.textview_collect_normalPriceSold);
            worthText =  itemView.findViewById(R.id.textview_collect_worth);
            statusIcon =  itemView.findViewById(R.id.imageview_collect_status);
            ImageView reason =  itemView.findViewById(R.id.imageview_collect_reason);
            itemLayout =  itemView.findViewById(R.id.linearlayout_collect);
            footerLayout =  itemView.findViewById(R.id.relativelayout_collect_footer);
            footerText =  itemView.findViewById(R.id.textview_collect_footerText);
            moreText =  itemView.findViewById(R.id.textview_collect_more);
            statusText =  itemView.findViewById(R.id.textview_collect_status);
            footerDivider =  itemView.findViewById(R.id.view_collect_footerDivider);
        }
    }

    public interface OnItemLongPressListener {
    }

    public interface OnCollectClearListener {
    }

    public interface OnItemCheckListener {
    }
}
