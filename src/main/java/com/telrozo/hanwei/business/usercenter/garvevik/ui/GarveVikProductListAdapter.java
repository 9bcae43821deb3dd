/*
 * Drives a RecyclerView of shop products with an optional store-info header and footer, and lets
 * products from a chosen index onward be drawn as management rows instead of product cards.
 * getItemCount and getItemViewType map adapter positions onto the products list, shifting by one
 * when a header or footer is set. onCreateViewHolder picks the header view, footer view or an
 * inflated layout for that type, and onBindViewHolder fills it from products or storeInfo. Click
 * handling goes to listener objects that receive this adapter. Both dialog methods cast listener
 * to ListActionListener to reach the hosting GarveVikListActivity, so listener must be of that
 * type when a dialog button fires.
 */
package com.telrozo.hanwei.business.usercenter.garvevik.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import b.s.CommonUtils;

import app.imageloader.config.ImageRequest;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.CircularImageView;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogListener;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.garvevik.model.GarveVikInfoBean;
import com.telrozo.hanwei.business.usercenter.garvevik.model.GarveVikListBean;
import com.telrozo.hanwei.business.usercenter.garvevik.model.GarveVikProductListRequestForm;
import com.telrozo.hanwei.widget.TagTextView;

import garvevik.listener.AdapterActionClickListener;
import garvevik.listener.FooterClickListener;
import garvevik.listener.GoodsDetailOpenListener;
import garvevik.listener.ListActionListener;
import garvevik.listener.OpenSpuClickListener;
import garvevik.listener.PreviewClickListener;
import garvevik.listener.ProductItemClickListener;
import garvevik.listener.ShareClickListener;
import garvevik.listener.SkuGoodsDetailClickListener;
import garvevik.listener.SpuLoadClickListener;
import garvevik.listener.UnefficacyGoodsClickListener;

import java.util.ArrayList;

/**
 * 小店商品管理适配器
 */

public class GarveVikProductListAdapter extends RecyclerView.Adapter {

    public static final int TYPE_HEADER = 0; //说明是带有Header的
    public static final int TYPE_FOOTER = 1; //说明是带有Footer的
    public static final int TYPE_NORMAL = 2; //说明是不带有header和footer的
    /**
     * Marks a product row drawn with the management layout instead of the product card.
     */
    public static final int TYPE_MANAGE = 3;

    /**
     * With a header present, product i is shown at adapter position i + 1, so binding reads index
     * position - 1; with neither header nor footer it is shown at position i.
     */
    public ArrayList<GarveVikListBean.ListBean> products;
    /**
     * Used for strings, layout inflation and the fragment manager that hosts the dialogs.
     */
    public BaseActivity activity;
    // 头布局

    public View headerView;

    // 底布局

    public View footerView;
    // 店铺基本信息
    public GarveVikInfoBean storeInfo;
    /**
     * Checked for null before either dialog acts; when set it is cast to ListActionListener.
     */
    public ActionListener listener;
    // 管理选中状态
    public int selectedPosition = -1;

    /**
     * The list is held by reference, so changes the caller makes appear after the next notify
     * call.
     */
    public GarveVikProductListAdapter(BaseActivity activity, ArrayList<GarveVikListBean.ListBean> products) {
        this.activity = activity;
        this.products = products;
    }

    /**
     * Shows a single-button notice that touching outside cannot dismiss; type is assigned twice
     * and the second value, defaultType, is the one that stays.
     */
    public final void showConfirmDialog() {
        ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
        builder.type = 1;
        builder.title = activity.getString(R.string.virtual_store_list_tip);
        builder.canceledOutside = false;
        builder.singleButton = true;
        builder.type = ConfirmDialogFragment.Builder.defaultType;
        builder.confirmMsg = activity.getString(R.string.str_known);
        // The confirm callback does nothing; the cancel callback opens store operation through the
        // hosting activity.
        builder.listener = new ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                        if (listener != null) {
                            GarveVikListActivity activity = ((ListActionListener) listener).activity;
                            GarveVikListActivity.startStoreOperation(activity);
                        }
                    }
                };
        builder.show(activity.getSupportFragmentManager());
    }

    @Override
    public int getItemCount() {
        // Header and footer each add one slot: 5 products with both set gives 7 items, and with
        // only one of them set gives 6.
        if (null == headerView && null == footerView) {
            return products.size();
        } else if (null == headerView && null != footerView) {
            return products.size() + 1;
        } else if (null != headerView && null == footerView) {
            return products.size() + 1;
        } else {
            return products.size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header or footer every position is a plain product at the same index, and
        // selectedPosition is ignored.
        if (null == headerView && null == footerView) {
            return TYPE_NORMAL;
        }
        // Whenever either header or footer is set, position 0 is treated as the header.
        if (position == 0) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        // 从选中的商品起按管理条目展示
        if (selectedPosition > -1 && selectedPosition <= position - 1) {
            // Product indexes at or after selectedPosition use the manage layout: with a header, 5
            // products and selectedPosition 2, positions 3 to 5 (products 2 to 4) are TYPE_MANAGE
            // and positions 1 and 2 stay TYPE_NORMAL; -1 turns this off.
            return TYPE_MANAGE;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is unchecked; every holder this adapter creates is a ViewHolder, so the
        // instanceof test below passes for all of them.
        ViewHolder holder2 = (ViewHolder) holder;
        if (getItemViewType(position) == TYPE_NORMAL) {
            if (holder2 instanceof ViewHolder) {
                // 填充产品
                GarveVikListBean.ListBean product = products.get(null == headerView && null == footerView ? position : position - 1);
                if (product != null) {
                    // The image loads asynchronously into productImage and shows the default
                    // picture while it loads.
                    ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                    builder.target = holder2.productImage;
                    builder.url = product.getImgUrl();
                    builder.placeholder = R.drawable.icon_pic_default_image;
                    builder.build().submit();
                    // 标题
                    if (product.getIsStride() == 1) {
                        // Cross-border items (isStride 1) get the kuajing tag, which takes
                        // precedence over any tags in the product's own list.
                        holder2.productTitle.setContentAndTag(product.getGoodsName(), activity.getResources().getString(R.string.virtual_store_kuajing));
                    } else {
                        // Otherwise only the first tag is shown; with no tags the plain title is
                        // set.
                        if (product.getTags() != null && product.getTags().size() > 0) {
                            holder2.productTitle.setContentAndTag(product.getGoodsName(), product.getTags().get(0).getValue());
                        } else {
                            holder2.productTitle.setText(product.getGoodsName());
                        }
                    }

                    // 售价
                    if (TextUtils.isEmpty(product.getSharePrice())) {
                        // An empty share price means the normal sale-price format and a blank
                        // share line, which also clears text left over in a recycled row.
                        holder2.priceText.setText(activity.getResources().getString(R.string.virtual_store_sale_price, product.getSellingPrice()));
                        holder2.sharePriceText.setText("");
                    } else {
                        holder2.priceText.setText(activity.getResources().getString(R.string.virtual_store_sale_price_vip, product.getSellingPrice()));
                        // With a share price present, a promotion tag whose value is exactly SVIP
                        // selects the VIP share format with the raw share price.
                        if (!CommonUtils.isNullOrEmpty(product.getPromotionsTag()) && !TextUtils.isEmpty(product.getPromotionsTag().getValue()) && product.getPromotionsTag().getValue().equals("SVIP")) {
                            holder2.sharePriceText.setText(activity.getResources().getString(R.string.virtual_store_sale_price_share_vip, product.getSharePrice()));
                        } else {
                            // Otherwise the share price is parsed as a decimal: a positive value
                            // such as 12.5 uses the normal share format, while zero or a negative
                            // value shows the VIP format with a fixed zero amount.
                            if (Double.parseDouble(product.getSharePrice()) > 0) {
                                holder2.sharePriceText.setText(activity.getResources().getString(R.string.virtual_store_sale_price_share, product.getSharePrice()));
                            } else {
                                holder2.sharePriceText.setText(activity.getResources().getString(R.string.virtual_store_sale_price_share_vip, "0.00元"));
                            }
                        }

                    }
                    //优惠活动
                    if (product.getPromotionsTag() != null && !TextUtils.isEmpty(product.getPromotionsTag().getValue())) {
                        // Visibility is set in both branches because holders are recycled and an
                        // earlier row may have shown the tag.
                        holder2.promotionText.setText(product.getPromotionsTag().getValue());
                        holder2.promotionText.setVisibility(View.VISIBLE);
                    } else {
                        holder2.promotionText.setVisibility(View.GONE);
                    }

                    // Listeners are rebound on every bind so that a recycled holder acts on the
                    // product it now shows.
                    holder2.buyButton.setOnClickListener(new OpenSpuClickListener(this, product));

                    // The cart listener also receives the adapter position, which is one more than
                    // the product index when a header or footer is set.
                    holder2.cartButton.setOnClickListener(new ProductItemClickListener(this, product, position));
                    holder2.favoriteIcon.setOnClickListener(new SpuLoadClickListener(this, product));
                    holder2.cardView.setOnClickListener(new GoodsDetailOpenListener(this, product));
                }
            }
        } else if (getItemViewType(position) == TYPE_HEADER) {
            // 填充店铺信息
            if (storeInfo != null) {
                // The header is filled only once storeInfo is set; until then it keeps whatever
                // its layout holds.
                ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                builder.target = holder2.ownerAvatar;
                builder.url = storeInfo.getOwnerImgUrl();
                builder.placeholder = R.drawable.pic_icon_head_default;
                builder.build().submit();
                holder2.ownerName.setText(storeInfo.getOwnerName());
                if (TextUtils.isEmpty(storeInfo.getIntro())) {
                    holder2.ownerIntro.setText(activity.getResources().getString(R.string.virtual_store_default_name));
                    // An empty intro is also written back into storeInfo, so later readers of
                    // storeInfo see the default text.
                    storeInfo.setIntro(activity.getResources().getString(R.string.virtual_store_default_name));
                } else {
                    holder2.ownerIntro.setText(storeInfo.getIntro());
                }
                // The notify count is formatted into virtual_store_notify_count, and the banner is
                // made visible whenever storeInfo exists.
                holder2.notifyCountText.setText(activity.getString(R.string.virtual_store_notify_count, storeInfo.getNotify()));
                holder2.notifyBanner.setVisibility(View.VISIBLE);

                holder2.shopInfoLayout.setOnClickListener(new PreviewClickListener(this));
                holder2.followLayout.setOnClickListener(new ShareClickListener(this));
                holder2.notifyBanner.setOnClickListener(new FooterClickListener(this));
            }
        } else if (getItemViewType(position) == TYPE_MANAGE) {
            // 商品管理条目
            GarveVikListBean.ListBean product = products.get(position - 1);
            if (product != null) {
                // The overlay shows only on the row at exactly selectedPosition; later manage rows
                // hide it, which also resets recycled holders.
                holder2.selectedOverlay.setVisibility(position - 1 == selectedPosition ? View.VISIBLE : View.GONE);
                holder2.manageText.setOnClickListener(new AdapterActionClickListener(this));
                ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                builder.target = holder2.thumbnail;
                builder.url = product.getImgUrl();
                builder.placeholder = R.drawable.icon_pic_default_image;
                builder.build().submit();
                holder2.nameText.setText(product.getGoodsName());

                // Stock is checked first: out of stock (0) shows the SKU icon and opens SKU detail
                // whatever the listing state.
                if (product.getIsHasStock() == 0) {
                    holder2.statusIcon.setImageResource(R.drawable.selectgoods_mini_sku_ioc);
                    holder2.actionLayout.setOnClickListener(new SkuGoodsDetailClickListener(this, product));
                } else {
                    // In stock but not listed (0) shows the off icon; in stock and listed clears
                    // both the icon and the click listener, so a recycled row keeps neither.
                    if (product.getIsListing() == 0) {
                        holder2.statusIcon.setImageResource(R.drawable.selectgoods_mini_off_ioc);
                        holder2.actionLayout.setOnClickListener(new UnefficacyGoodsClickListener(this));
                    } else {
                        holder2.statusIcon.setImageDrawable(null);
                        holder2.actionLayout.setOnClickListener(null);
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        // Header and footer reuse the single supplied View; if that view is null, the code falls
        // through to inflating a layout.
        if (headerView != null && viewType == TYPE_HEADER) {
            holder = new ViewHolder(headerView);
            return holder;
        }
        if (footerView != null && viewType == TYPE_FOOTER) {
            holder = new ViewHolder(footerView);
            return holder;
        }
        View layout;
        // Layouts are inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        if (viewType == TYPE_MANAGE) {
            layout = LayoutInflater.from(activity).inflate(
                    R.layout.item_adapter_virtual_store_manage_option, parent, false);
            holder = new ViewHolder(layout);
        } else {
            layout = LayoutInflater.from(activity).inflate(
                    R.layout.item_adapter_virtual_store_product, parent, false);
            holder = new ViewHolder(layout);
        }

        return holder;
    }

    /**
     * Asks for confirmation before deleting item; index is written to the host activity's
     * currentTab before the request is sent.
     */
    public final void showDeleteProductDialog(GarveVikListBean.ListBean item, int index) {
        ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
        builder.type = 1;
        builder.title = "确认要删除这个商品吗";
        builder.canceledOutside = false;
        builder.type = ConfirmDialogFragment.Builder.defaultType;
        // The cancel button carries the delete label, so the deletion runs in onCancel, while the
        // confirm button, labelled as cancel, does nothing.
        builder.cancelMsg = activity.getString(R.string.delete);
        builder.confirmMsg = activity.getString(R.string.confirm_dialog_text_cancel);
        builder.listener = new ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                        // Without a listener the dialog closes and nothing is deleted.
                        if (listener != null) {
                            GarveVikListBean.ListBean product = item;
                            int position = index;
                            GarveVikListActivity activity = ((ListActionListener) listener).activity;
                            activity.currentTab = position;
                            long spuId = product.getSpuId();
                            activity.showCommonLoading();
                            // spuId goes into a separate form, so the productListForm that
                            // loadProductList reuses does not carry it into later list requests.
                            GarveVikProductListRequestForm deleteForm = new GarveVikProductListRequestForm();
                            deleteForm.setSpuId(spuId);
                            // The lambda forwards a failure's throwable, code and message to the
                            // activity's onRefreshError.
                            activity.storeViewModel.deleteProduct(deleteForm, (throwable, code, msg) -> activity.onRefreshError(throwable, code, msg));

                        }
                    }

                };
        builder.show(activity.getSupportFragmentManager());
    }

    /**
     * One holder class serves every view type; fields not found in the current layout stay null,
     * so bind code reads only the fields that belong to its type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView ownerAvatar;
        public TextView ownerName;
        public TextView ownerIntro;
        public RelativeLayout notifyBanner;
        public LinearLayout shopInfoLayout;
        public LinearLayout followLayout;
        public TextView notifyCountText;
        public ImageView productImage;
        public TagTextView productTitle;
        public TextView priceText;
        public TextView sharePriceText;
        public TextView buyButton;
        public TextView cartButton;
        public ImageView favoriteIcon;
        public CardView cardView;
        public TextView promotionText;

        public RelativeLayout selectedOverlay;
        public RelativeLayout actionLayout;
        public TextView manageText;
        public ImageView thumbnail;
        public ImageView statusIcon;
        public TextView nameText;

        public ViewHolder(View view) {
            super(view);
            // Header and footer are told apart by identity with the adapter's own views, which is
            // why onCreateViewHolder passes those exact instances.
            if (view == headerView) {
                ownerAvatar = view.findViewById(R.id.civ_shop_avatar);
                ownerName = view.findViewById(R.id.tv_shop_name);
                ownerIntro = view.findViewById(R.id.tv_shop_intro);
                shopInfoLayout = view.findViewById(R.id.ll_shop_info);
                followLayout = view.findViewById(R.id.ll_follow);
                notifyBanner = view.findViewById(R.id.rl_notify_banner);
                notifyCountText = view.findViewById(R.id.tv_notify_count);
            } else if (view == footerView) {
                // 底布局无需绑定控件
            } else {
                // Product and manage layouts share this branch; findViewById returns null for any
                // id that is absent from the inflated layout.
                productImage = view.findViewById(R.id.iv_product);
                productTitle = view.findViewById(R.id.tv_title);
                priceText = view.findViewById(R.id.tv_price);
                sharePriceText = view.findViewById(R.id.tv_share_price);
                buyButton = view.findViewById(R.id.tv_buy_button);
                cartButton = view.findViewById(R.id.tv_cart_button);
                favoriteIcon = view.findViewById(R.id.iv_favorite);
                cardView = view.findViewById(R.id.card_view);
                promotionText = view.findViewById(R.id.tv_promotion);

                selectedOverlay = view.findViewById(R.id.rl_selected_overlay);
                actionLayout = view.findViewById(R.id.rl_manage);
                manageText = view.findViewById(R.id.tv_manage);

                thumbnail = view.findViewById(R.id.iv_thumbnail);
                statusIcon = view.findViewById(R.id.iv_status);
                nameText = view.findViewById(R.id.tv_name);
            }
        }
    }

    /**
     * Declares no methods; the dialogs cast listener to ListActionListener to reach its activity
     * field.
     */
    public interface ActionListener {

    }

}
