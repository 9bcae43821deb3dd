/*
 * Renders the shopping cart list in a RecyclerView. Each row's bean reports an item type from 0 to
 * 7, and that type picks both the layout and the binding branch: a top action bar, a goods row, an
 * activity header strip, a group or bargain footer, an invalid-goods header, an invalid goods row,
 * and a promotion gift row. Binding only sets up views and dialogs. Every cart change (selection,
 * quantity, delete, move to favorites, clearing invalid goods) is passed to the listener fields
 * the host assigns. Countdown views start from absolute timestamps in the bean, and the attach and
 * detach callbacks restart or stop them as rows scroll in and out.
 */
package com.telrozo.hanwei.business.shoppingcart.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.DeviceHelper;
import com.telrozo.hanwei.R;
import user.data.UserManager;
import app.imageloader.config.ImageRequest;
import app.util.ServiceFactory;
import app.lottery.LotteryDialog;
import b.s.CommonUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogListener;
import com.aldetec.hanwei.common.widgets.countdown.CountdownView;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartListNewBean;
import com.telrozo.hanwei.widget.CommonListDialogFragment;
import com.telrozo.hanwei.widget.TagTextView;
import com.telrozo.hanwei.widget.dialog.CommonInputNumberDialog;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Holds no cart state of its own besides cartItems, which the host assigns and must refresh with a
 * notify call. Every callback reads the bean at the captured bind position.
 */
public class ShoppingCartAdapter extends RecyclerView.Adapter {
    /**
     * Serves as the context for inflating, string and color lookups, fragment dialogs, and
     * findViewById on the main tab.
     */
    public BaseActivity activity;
    /**
     * When this is null, getItemCount reports 0. When it isn't null, getItemViewType and
     * onBindViewHolder both read the same bean at each position, so the layout and the binding
     * branch always agree.
     */
    public List<ShoppingCartListNewBean> cartItems;
    /**
     * Compared with equals in several click handlers and in the header strip, so it must be
     * non-null. The value "2" switches the top action, long press and gift strip to their
     * alternate behaviour.
     */
    public String userRole;
    /**
     * Only read by the type 0 top action. A value of 1 routes to the main screen, and any other
     * value clicks the cart tab inside the current activity.
     */
    public int entryType;

    // 底部弹出窗口
    public LotteryDialog popupDialog;
    /**
     * Listener fields are optional and set by the host after construction. Most call sites
     * null-check them before calling, so an unset listener turns that action into a no-op.
     */
    public CheckChangeListener checkListener;

    public CartItemDeleteListener deleteListener;

    public FavoriteMoveListener favoriteListener;

    public InvalidItemDeleteListener invalidDeleteListener;

    public QuantityChangeListener quantityListener;

    /**
     * The item list isn't a constructor argument. cartItems stays null, and the list shows no
     * rows, until the host assigns it.
     */
    public ShoppingCartAdapter(BaseActivity baseActivity, int entryType, String role) {
        activity = baseActivity;
        this.entryType = entryType;
        userRole = role;
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps the RecyclerView from calling getItemViewType or
        // onBindViewHolder before data arrives.
        return cartItems == null ? 0 : cartItems.size();
    }

    /**
     * Maps each view type from 0 to 7 to its own layout and wraps it in the single holder class,
     * which looks up every possible child id.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        LayoutInflater from = LayoutInflater.from(activity);
        switch (viewType) {
            case 0:
                view = from.inflate(R.layout.item_shopping_cart_type_0, parent, false);
                break;

            case 1:
                view = from.inflate(R.layout.item_shopping_cart_type_1, parent, false);
                break;

            case 2:
                view = from.inflate(R.layout.item_shopping_cart_type_2, parent, false);
                break;

            case 3:
                view = from.inflate(R.layout.item_shopping_cart_type_3, parent, false);
                break;

            case 4:
                view = from.inflate(R.layout.item_shopping_cart_type_4, parent, false);
                break;

            case 5:
                view = from.inflate(R.layout.item_shopping_cart_type_5, parent, false);
                break;

            case 6:
                view = from.inflate(R.layout.item_shopping_cart_type_6, parent, false);
                break;

            case 7:
                view = from.inflate(R.layout.item_shopping_cart_type_7, parent, false);
                break;
        }
        return new ShoppingCartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is a ShoppingCartViewHolder, so this cast always holds
        // for holders from onCreateViewHolder.
        ShoppingCartViewHolder viewHolder = (ShoppingCartViewHolder) holder;
        // The switch keys on the same getItemType value that getItemViewType returned, so each
        // branch sees the layout it expects. Type 6 and unknown types reach default and get no
        // binding.
        int viewType = cartItems.get(position).getItemType();
        switch (viewType) {

            case 0:
                // Top action row. A role of "2" opens the upgrade page under
                // DeviceHelper.h5BaseUrl. Other roles return to the main tab: by route when
                // entryType is 1, otherwise by simulating a click on the cart tab view of the host
                // activity.
                viewHolder.topActionText.setOnClickListener(v -> {
                    if (userRole.equals("2")) {
                        ServiceFactory.openUrl(activity, DeviceHelper.h5BaseUrl + "/#/upgradeagency", "home");
                    } else {
                        if (entryType == 1) {
                            ARouter.getInstance().build("/view/main").withInt("selectTab", 0).navigation();
                        } else {
                            activity.findViewById(R.id.main_tab_shopping_cart).performClick();
                        }
                    }
                });
                break;


            case 1:
                // 购物车主数据部分

                boolean isChecked;
                // 长按
                viewHolder.goodsItemLayout.setOnLongClickListener(v -> {
                        // Long press on a goods row. Role "2" only gets the single-choice delete
                        // dialog. Other roles get a two-entry list whose chosen index drives the
                        // switch below.
                        if (userRole.equals("2")) {
                            showDeleteDialog(cartItems.get(position).getCartSeq());
                        } else {
                            String cartSeq = cartItems.get(position).getCartSeq();
                            long skuSeq = cartItems.get(position).getSkuId();
                            // The entry order matters: index 0 is move to favorites and index 1 is
                            // delete, matching the cases in onConfirm. The SKU id is stringified
                            // so it fits the same listener signature the invalid-goods header uses
                            // for its lists.
                            String[] arr = {"移入收藏", "删除"};
                            CommonListDialogFragment.ConfirmDialogListener confirmDialogListener = new CommonListDialogFragment.ConfirmDialogListener() {
                                @Override
                                public void onConfirm(int position) {
                                    switch (position) {
                                        case 0:
                                            if (favoriteListener != null) {
                                                favoriteListener.onMoveToFavorite(cartSeq, String.valueOf(skuSeq));
                                            }
                                            break;
                                        case 1:
                                            if (deleteListener != null) {
                                                deleteListener.onDelete(cartSeq);
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            };

                            // The titles and the listener travel to CommonListDialogFragment as
                            // arguments under "key_title" and "click_item_listener". The listener
                            // goes in with putSerializable, so the anonymous ConfirmDialogListener
                            // type must be Serializable.
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            CommonListDialogFragment fragment = new CommonListDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putStringArray("key_title", arr);
                            bundle.putSerializable("click_item_listener", confirmDialogListener);
                            fragment.setArguments(bundle);
                            fragment.show(supportFragmentManager, "");
                        }
                        // Returning true consumes the long press, so the row's click listener
                        // doesn't also open the goods detail page.
                        return true;
                    }
                );
                // 条目点击
                viewHolder.goodsItemLayout.setOnClickListener(v -> GoodsDetailActivity.navigateToGoodsDetail(cartItems.get(position).getSpuId(), cartItems.get(position).getSkuId()));
                // 加载是否选中这个商品
                // 假如失效
                if (cartItems.get(position).isNotBuy()) {
                    // 失效整体设置不可选择
                    viewHolder.selectIcon.setVisibility(View.INVISIBLE);
                    // 如果是活动商品，加上失效活动的活动标签，通过活动类型获取
                    if (TextUtils.isEmpty(getActivityLabel(cartItems.get(position).getActivityType()))) {
                        // Invalid goods still show an activity label when the activity type maps
                        // to one; getActivityLabel returns an empty string for unmapped types,
                        // which hides the label.
                        viewHolder.activityLabel.setVisibility(View.GONE);
                    } else {
                        viewHolder.activityLabel.setVisibility(View.VISIBLE);
                        viewHolder.activityLabel.setText(getActivityLabel(cartItems.get(position).getActivityType()));
                    }
                    // Invalid goods are always treated as unchecked and their select icon is
                    // hidden, whatever the bean's selected field says.
                    isChecked = false;
                } else {
                    // 有效商品都是可以选择的
                    viewHolder.selectIcon.setVisibility(View.VISIBLE);
                    // 如果是活动商品，加上活动的标签，通过活动类型获取
                    if (TextUtils.isEmpty(getActivityLabel(cartItems.get(position).getActivityType()))) {
                        viewHolder.activityLabel.setVisibility(View.GONE);
                    } else {
                        viewHolder.activityLabel.setVisibility(View.VISIBLE);
                        viewHolder.activityLabel.setText(getActivityLabel(cartItems.get(position).getActivityType()));
                    }
                    // Only the string "1" counts as selected. Any other value, including null,
                    // shows the grey unselect icon.
                    isChecked = "1".equals(cartItems.get(position).getSelected());
                    if (isChecked) {
                        viewHolder.selectIcon.setText(activity.getString(R.string.icon_font_select_solid));
                        viewHolder.selectIcon.setTextColor(ContextCompat.getColor(activity, R.color.text_red_dark));
                    } else {
                        viewHolder.selectIcon.setText(activity.getString(R.string.icon_font_unselect));
                        viewHolder.selectIcon.setTextColor(ContextCompat.getColor(activity, R.color.text_grey));
                    }

                }
                // The check state is captured at bind time. A tap reports the opposite of what was
                // drawn, so the row must be rebound after the host updates the bean, or the next
                // tap repeats the same request.
                boolean finalIsChecked = isChecked;
                // 选择框点击事件
                viewHolder.selectLayout.setOnClickListener(v -> {
                    // The cart seq and the three list indexes are read at click time and forwarded
                    // unchanged, so the host can find the item in its grouped source data without
                    // searching.
                    String cartSeq = cartItems.get(position).getCartSeq();
                    int listIndex = cartItems.get(position).getListIndex();
                    int goodsIndex = cartItems.get(position).getGoodsIndex();
                    int goodsListIndex = cartItems.get(position).getGoodsListIndex();
                    // Sends state 0 when the row is currently checked, asking to uncheck, and 1
                    // when it is unchecked. The icon view is passed too so the listener can
                    // restyle it directly.
                    if (finalIsChecked) {
                        if (checkListener != null) {
                            checkListener.onCheckChanged(0, cartSeq, viewHolder.selectIcon, listIndex, goodsIndex, goodsListIndex);
                        }
                    } else {
                        if (checkListener != null) {
                            checkListener.onCheckChanged(1, cartSeq, viewHolder.selectIcon, listIndex, goodsIndex, goodsListIndex);
                        }
                    }
                });

                // 图片
                ImageRequest.ImageRequestBuilder requestBuilder = new ImageRequest.ImageRequestBuilder();
                // The goods image goes through the app's image loader with the goods placeholder.
                // A new request is built on every bind, because holders are recycled across rows.
                requestBuilder.target = viewHolder.goodsImage;
                requestBuilder.url = cartItems.get(position).getImageUrl();
                requestBuilder.placeholder = R.drawable.placeholder_goods_image;
                requestBuilder.build().submit();
                // 角标
                if (TextUtils.isEmpty(cartItems.get(position).getCornerImg())) {
                    // The corner badge image is optional. An empty or null URL hides the view, so
                    // a recycled holder doesn't keep a previous row's badge.
                    viewHolder.cornerImage.setVisibility(View.GONE);
                } else {
                    viewHolder.cornerImage.setVisibility(View.VISIBLE);
                    ImageRequest.ImageRequestBuilder cornerViewBuilder = new ImageRequest.ImageRequestBuilder();
                    cornerViewBuilder.target = viewHolder.cornerImage;
                    cornerViewBuilder.url = cartItems.get(position).getCornerImg();
                    cornerViewBuilder.build().submit();
                }
                // 商品名称文本与自营、跨境标签
                if (cartItems.get(position).getIsStride() == 1) {
                    // 当前为跨境商品
                    viewHolder.goodsName.setContentAndTag(cartItems.get(position).getGoodsName(), activity.getResources().getString(R.string.prize_list_cross_border_tag));
                } else if (cartItems.get(position).getIsSelfSupport() == 1) {
                    // 当前为自营商品
                    viewHolder.goodsName.setContentAndTag(cartItems.get(position).getGoodsName(), "自营");
                } else {
                    // The tag is chosen in priority order: the cross-border flag wins when both
                    // flags are 1, then self-operated. An empty tag clears any tag left from a
                    // recycled row.
                    viewHolder.goodsName.setContentAndTag(cartItems.get(position).getGoodsName(), "");
                }
                // sku属性值
                if (TextUtils.isEmpty(cartItems.get(position).getSkuSpec())) {
                    // A spec line is shown only when the bean has non-empty SKU spec text.
                    viewHolder.skuSpec.setVisibility(View.GONE);
                } else {
                    viewHolder.skuSpec.setVisibility(View.VISIBLE);
                    viewHolder.skuSpec.setText(cartItems.get(position).getSkuSpec());
                }
                // 价格
                String originAmountText = activity.getString(R.string.order_list_goods_total_price, cartItems.get(position).getSellingPrice());
                // Price selection, with the selling price as the default. An active activity with
                // a marketing price shows that price instead, except that a valid full_presell
                // item shows it in the presell row and keeps the selling price in the main price.
                // For example, selling 99 and marketing 79 on a valid presell item gives presell
                // 79 and main 99; on an invalid presell item the main price shows 79.
                if (cartItems.get(position).getIsHasActivity() == 1 && !TextUtils.isEmpty(cartItems.get(position).getMarketingPrice())) {
                    String amountText = activity.getString(R.string.order_list_goods_total_price, cartItems.get(position).getMarketingPrice());
                    if ("full_presell".equals(cartItems.get(position).getActivityType())) {
                        // 参与中的预售商品已失效，在预售尾款旁会空一个位置，尾款不展示预售尾款标签，只展示 尾款文案。售价显示整体价格。
                        if (cartItems.get(position).isNotBuy()) {
                            // An invalid presell item hides the presell row and shows the
                            // marketing price as the main price.
                            viewHolder.presellLayout.setVisibility(View.GONE);
                            viewHolder.goodsPrice.setText(amountText);
                        } else {
                            viewHolder.presellLayout.setVisibility(View.VISIBLE);
                            viewHolder.presellPrice.setText(amountText);
                            viewHolder.goodsPrice.setText(originAmountText);
                        }
                    } else {
                        viewHolder.presellLayout.setVisibility(View.GONE);
                        viewHolder.goodsPrice.setText(amountText);
                    }
                } else {
                    viewHolder.presellLayout.setVisibility(View.GONE);
                    viewHolder.goodsPrice.setText(originAmountText);
                }
                // The "not active" tip appears only for invalid goods and embeds the activity
                // label. The VIP-specific message is used only when the label text equals "VIP".
                // Other labels, including an empty one, use the general message.
                if (cartItems.get(position).isNotBuy()) {
                    viewHolder.notActiveTip.setVisibility(View.VISIBLE);
                    String activityLabel = getActivityLabel(cartItems.get(position).getActivityType());
                    if ("VIP".equals(activityLabel)) {
                        viewHolder.notActiveTip.setText(activity.getString(R.string.shopping_cart_activity_dec_vip, activityLabel));
                    } else {
                        viewHolder.notActiveTip.setText(activity.getString(R.string.shopping_cart_activity_dec, activityLabel));
                    }
                } else {
                    viewHolder.notActiveTip.setVisibility(View.GONE);
                }

                // The marketing price is read here for the exchange text. It is placed into the
                // formatted string as returned, with no empty check.
                String marketingPrice = cartItems.get(position).getMarketingPrice();

                long exchangeScore = cartItems.get(position).getExchangeScore();
                // This block runs after the price block and has the final say on goodsPrice
                // visibility. A score of 0 or less shows the normal price. A positive score, such
                // as 500, hides the price and shows the exchange text built from 500 and the
                // marketing price.
                if (exchangeScore <= 0) {
                    viewHolder.exchangeScore.setVisibility(View.GONE);
                    viewHolder.goodsPrice.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.exchangeScore.setVisibility(View.VISIBLE);
                    viewHolder.goodsPrice.setVisibility(View.GONE);
                    String exchangeText = activity.getString(R.string.shopping_cart_valid_exchange_price, String.valueOf(exchangeScore), marketingPrice);
                    viewHolder.exchangeScore.setText(exchangeText);
                }

                // Worth value is shown only when the signed-in user's level is at least 4 and the
                // bean's worth value is above 0. A level of 3 or a worth of 0 hides it.
                int level = UserManager.getInstance().getUserInfo(activity).getLevel();
                long worthValue = cartItems.get(position).getWorthValue();
                if (level >= 4 && worthValue > 0) {
                    viewHolder.worthValue.setVisibility(View.VISIBLE);
                    viewHolder.worthValue.setText(activity.getString(R.string.shopping_cart_valid_net_value, String.valueOf(worthValue)));
                } else {
                    viewHolder.worthValue.setVisibility(View.GONE);
                }

                // Invalid goods hide the quantity controller. Their quantity can't be changed from
                // the cart.
                if (cartItems.get(position).isNotBuy()) {
                    // 失效商品，不显示数量选择器
                    viewHolder.numberController.setVisibility(View.GONE);
                } else {
                    viewHolder.numberController.setVisibility(View.VISIBLE);
                    // 数字
                    int listIndex = cartItems.get(position).getListIndex();
                    // These values are captured once per bind and shared by the decrease, tap and
                    // increase callbacks below, so all three report the same cart seq and indexes.
                    int goodsIndex = cartItems.get(position).getGoodsIndex();
                    int goodsListIndex = cartItems.get(position).getGoodsListIndex();
                    ShoppingCartNumberController controller = viewHolder.numberController;
                    String cartSeq = cartItems.get(position).getCartSeq();
                    // setCount and each setter return the controller, which allows the chained
                    // calls. The decrease path goes through notifyQuantityDecrease, and the
                    // increase path sends num + 1. Neither updates the shown count here; the
                    // listener gets the controller to do that.
                    controller.setCount(cartItems.get(position).getQty()).setOnDecreaseListener(count -> notifyQuantityDecrease(controller, cartSeq, listIndex, goodsIndex, goodsListIndex, count)).setOnCountClickListener(count -> {
                        // 显示数字输入框
                        CommonInputNumberDialog instance = new CommonInputNumberDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("current_number_key", String.valueOf(count));
                        instance.setArguments(bundle);
                        instance.setListener(number -> {
                            // Input longer than 9 characters is dropped. Nine digits tops out at
                            // 999,999,999, which is under Integer.MAX_VALUE (2,147,483,647), so
                            // the parse below can't overflow.
                            if (number.length() > 9) {
                                return;
                            }
                            // An empty entry or zero is ignored, so a quantity of 0 can't be sent
                            // from the input dialog. Any other value, such as "12", reaches the
                            // listener as 12.
                            if (!TextUtils.isEmpty(number) && Integer.valueOf(number) != 0) {
                                if (quantityListener != null) {
                                    quantityListener.onQuantityChanged(controller, Integer.valueOf(number), cartSeq, listIndex, goodsIndex, goodsListIndex);
                                }
                            }
                        }).show(activity.getSupportFragmentManager(), "");
                    }).setOnIncreaseListener(num -> {
                        if (quantityListener != null) {
                            // Reports the requested new quantity, for example 3 when the
                            // controller shows 3, leaving the update to the listener.
                            quantityListener.onQuantityChanged(controller, num + 1, cartSeq, listIndex, goodsIndex, goodsListIndex);
                        }
                    });
                }

                // The minimum purchase line applies only when an activity type is present: seckill
                // with moq above 0 shows it, for example moq 5 gives "5件起购". Other types hide it.
                if (cartItems.get(position).getActivityType() != null && !cartItems.get(position).getActivityType().equals("")) {
                    if (cartItems.get(position).getActivityType().equals("seckill")) {
                        if (cartItems.get(position).getMoq() > 0) {
                            viewHolder.minQtyText.setVisibility(View.VISIBLE);
                            viewHolder.minQtyText.setText(cartItems.get(position).getMoq() + "件起购");
                        } else {
                            viewHolder.minQtyText.setVisibility(View.GONE);
                        }
                    } else
                        viewHolder.minQtyText.setVisibility(View.GONE);
                }
                break;
            case 2:
                // 活动标签条设置显示
                viewHolder.activityMarkLayout.setVisibility(View.VISIBLE);
                // Activity header strip. The strip is made visible first, and the last branch
                // hides it again for activity types it doesn't handle.
                String activityType = cartItems.get(position).getActivityType();
                // Seckill and full_presell share the countdown style. The five full-reduction and
                // gift types share the info-and-look-more style.
                boolean flag = "seckill".equals(activityType) || "full_presell".equals(activityType);
                // 满减、满折、满件减、满件折、满额赠
                boolean isFull = "full_price_sub".equals(cartItems.get(position).getActivityType()) || "full_price_discount".equals(cartItems.get(position).getActivityType()) || "full_piece_sub".equals(cartItems.get(position).getActivityType()) || "full_price_gift".equals(cartItems.get(position).getActivityType()) || "full_piece_discount".equals(cartItems.get(position).getActivityType());
                if (flag) {
                    // 秒杀
                    if ("seckill".equals(cartItems.get(position).getActivityType())) {
                        viewHolder.activityTitle.setText(activity.getString(R.string.shopping_cart_activity_tag_seckill));
                        viewHolder.countdownLabel.setText(R.string.shopping_cart_title_time_seckill_dec);
                        // The bean's end time is an absolute epoch millis value, so the remaining
                        // time is the difference from now. For example, an end time 90,000 ms
                        // ahead passes 90,000 to the countdown helper.
                        CommonUtils.startCountdown(cartItems.get(position).getEndCountDownTime() - System.currentTimeMillis(), viewHolder.countdownView);
                    } else {
                        viewHolder.activityTitle.setText(activity.getString(R.string.shopping_cart_activity_tag_pre_sell));
                        viewHolder.countdownLabel.setText(R.string.shopping_cart_title_time_presell_dec);
                        // Presell counts down to its start countdown time instead of the end time,
                        // using the same subtraction from the current clock.
                        CommonUtils.startCountdown(cartItems.get(position).getStartCountDownTime() - System.currentTimeMillis(), viewHolder.countdownView);
                    }
                    viewHolder.activityDesc.setVisibility(View.GONE);
                    // The countdown row is shown only when showCountdown is exactly 1, but the
                    // countdown is started above either way.
                    if (cartItems.get(position).getShowCountdown() == 1) {
                        viewHolder.countdownLayout.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.countdownLayout.setVisibility(View.GONE);
                    }
                    viewHolder.lookMoreLayout.setVisibility(View.GONE);
                    viewHolder.activityInfoIcon.setVisibility(View.GONE);
                } else if (isFull) {
                    // Full-reduction style: the title comes from the bean's label name and the
                    // description from its privilege text. The look-more link and the info icon
                    // are shown, and the countdown is hidden.
                    viewHolder.activityTitle.setText(cartItems.get(position).getLabelName());
                    viewHolder.countdownLayout.setVisibility(View.GONE);
                    viewHolder.lookMoreLayout.setVisibility(View.VISIBLE);
                    viewHolder.activityInfoIcon.setVisibility(View.VISIBLE);
                    viewHolder.activityDesc.setVisibility(View.VISIBLE);
                    // When isBuyFull equals 1 the link uses the shopping_cart_activity_go_guang
                    // text. Any other value uses shopping_cart_activity_go_pin.
                    if (1 == cartItems.get(position).getIsBuyFull()) {
                        viewHolder.lookMoreText.setText(activity.getString(R.string.shopping_cart_activity_go_guang));
                    } else {
                        viewHolder.lookMoreText.setText(activity.getString(R.string.shopping_cart_activity_go_pin));
                    }
                    viewHolder.activityDesc.setText(cartItems.get(position).getPrivilege());
                    viewHolder.lookMoreText.setOnClickListener(v -> {
                        // Opens the goods list route in mode 1, filtered by this row's activity
                        // type and id, so the user lands on goods from the same promotion.
                        ARouter.getInstance()
                                .build("/view/goodsList")
                                .withInt("goodsListMode", 1)
                                .withString("promotions_type", cartItems.get(position).getActivityType())
                                .withLong("promotions_id", cartItems.get(position).getActivityId())
                                .navigation();
                    });
                    viewHolder.activityInfoIcon.setOnClickListener(v -> {
                        // Each tap inflates a fresh popup view and a new LotteryDialog. It is
                        // stored in popupDialog so the close button can dismiss it.
                        ShoppingCartListNewBean bean = cartItems.get(position);
                        // 显示活动框
                        View view = View.inflate(activity, R.layout.layout_shopping_cart_popup, null);
                        TextView btnClose = view.findViewById(R.id.tv_app_shopping_cart_bottom_close);
                        TextView titleTv = view.findViewById(R.id.tv_app_shopping_cart_bottom_tag);
                        TextView endTv = view.findViewById(R.id.tv_app_shopping_cart_bottom_dec);
                        TextView rightTv = view.findViewById(R.id.tv_app_shopping_cart_bottom_time);
                        // The close handler reads the field when clicked rather than a local, so
                        // it dismisses whichever dialog popupDialog currently refers to.
                        btnClose.setOnClickListener(view1 -> {
                            popupDialog.dismiss();
                        });
                        endTv.setText(bean.getCopywriting());
                        titleTv.setText(bean.getLabelName());
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA);
                        // The bean's start and end times are multiplied by 1000 before formatting,
                        // which treats them as seconds; SimpleDateFormat.format accepts the
                        // resulting Number as epoch millis. For example, 1,000 seconds becomes
                        // 1,000,000 ms.
                        rightTv.setText(sdf.format(bean.getStartTime() * 1000L) + " - " + sdf.format(bean.getEndTime() * 1000L));
                        popupDialog = new LotteryDialog(activity);
                        popupDialog.setContentView(view);
                        popupDialog.show();
                    });
                } else if ("welfare".equals(activityType)) {
                    // The welfare type shows the new-user tag and a limit message built from the
                    // restriction value. There is no countdown, link or info icon.
                    viewHolder.activityTitle.setText(activity.getString(R.string.shopping_cart_activity_tag_new));
                    viewHolder.activityDesc.setText(activity.getString(R.string.shopping_cart_limit_num, cartItems.get(position).getRestriction()));
                    viewHolder.countdownLayout.setVisibility(View.GONE);
                    viewHolder.activityDesc.setVisibility(View.VISIBLE);
                    viewHolder.lookMoreLayout.setVisibility(View.GONE);
                    viewHolder.activityInfoIcon.setVisibility(View.GONE);
                } else {
                    // Activity types none of the branches handle hide the whole strip.
                    viewHolder.activityMarkLayout.setVisibility(View.GONE);
                }
                // 渠道商登录的时活动标签条不展示
                if ("full_price_gift".equals(cartItems.get(position).getActivityType()) && userRole.equals("2")) {
                    // Runs after the branches above and overrides them: for role "2", the
                    // full_price_gift strip is hidden even though the isFull branch had just shown
                    // it.
                    viewHolder.activityMarkLayout.setVisibility(View.GONE);
                }
                break;
            case 3:
                // 赠品信息/参与中的活动
                if ("full_price_gift".equals(cartItems.get(position).getActivityType())) {
                    // Footer row for full_price_gift uses the countdown layout and starts
                    // groupCountdownView with end time minus now. The price is the marketing price
                    // with "元" appended as plain text.
                    viewHolder.groupTitle.setText(activity.getString(R.string.shopping_cart_activity_tag_seckill));
                    viewHolder.groupSubtitle.setText(activity.getString(R.string.shopping_cart_activity_seckill_dec));
                    viewHolder.groupPrice.setText(cartItems.get(position).getMarketingPrice() + "元");
                    viewHolder.groupCountdownLayout.setVisibility(View.VISIBLE);
                    viewHolder.groupCountdownView.start(cartItems.get(position).getEndCountDownTime() - System.currentTimeMillis());
                    viewHolder.groupGotoLayout.setVisibility(View.GONE);
                } else if ("group_buying".equals(cartItems.get(position).getActivityType())) {
                    // Group buying and bargain footers share one shape: the countdown is hidden
                    // and a go link opens the goods detail page for this row's SPU and SKU. Only
                    // the strings differ.
                    viewHolder.groupTitle.setText(activity.getString(R.string.shopping_cart_activity_tag_group));
                    viewHolder.groupSubtitle.setText(activity.getString(R.string.shopping_cart_activity_group_dec));
                    viewHolder.groupPrice.setText(cartItems.get(position).getMarketingPrice() + "元");
                    viewHolder.groupCountdownLayout.setVisibility(View.GONE);
                    viewHolder.groupGotoLayout.setVisibility(View.VISIBLE);
                    viewHolder.groupGotoText.setText(activity.getString(R.string.shopping_cart_activity_go_group));
                    viewHolder.groupGotoText.setOnClickListener(v -> {
                        cartItems.get(position).getActivityType();
                        GoodsDetailActivity.navigateToGoodsDetail(cartItems.get(position).getSpuId(), cartItems.get(position).getSkuId());
                    });
                } else if ("bargain".equals(cartItems.get(position).getActivityType())) {
                    viewHolder.groupTitle.setText(activity.getString(R.string.shopping_cart_activity_tag_bargain));
                    viewHolder.groupSubtitle.setText(activity.getString(R.string.shopping_cart_activity_bargain_dec));
                    viewHolder.groupPrice.setText(cartItems.get(position).getMarketingPrice() + "元");
                    viewHolder.groupCountdownLayout.setVisibility(View.GONE);
                    viewHolder.groupGotoLayout.setVisibility(View.VISIBLE);
                    viewHolder.groupGotoText.setText(activity.getString(R.string.shopping_cart_activity_go_bargain));
                    viewHolder.groupGotoText.setOnClickListener(v -> {
                        cartItems.get(position).getActivityType();
                        GoodsDetailActivity.navigateToGoodsDetail(cartItems.get(position).getSpuId(), cartItems.get(position).getSkuId());
                    });
                }
                break;

            case 4:
                // 失效商品列表顶部元素
                String clearTitleText = activity.getString(R.string.shopping_cart_invalid_count, cartItems.get(position).getInvalidSize() + "");
                // The invalid count is formatted into the header string by concatenating it with
                // an empty string. For example, 3 invalid items pass "3".
                viewHolder.invalidSizeText.setText(clearTitleText);
                viewHolder.moveToCollectText.setOnClickListener(v -> {
                    // Bulk move to favorites sends the comma-style lists the header bean carries
                    // for all invalid items, not a single item.
                    if (null != favoriteListener) {
                        favoriteListener.onMoveToFavorite(cartItems.get(position).getInvalidAllCartSeq(), cartItems.get(position).getInvalidAllSkuSeq());
                    }
                });
                viewHolder.clearInvalidText.setOnClickListener(v -> {
                    // Both lists are read when the user taps, before the dialog opens, and
                    // captured by the dialog listener below.
                    String cartSeqList = cartItems.get(position).getInvalidAllCartSeq();
                    String skuSeqList = cartItems.get(position).getInvalidAllSkuSeq();
                    // 清空失效商品
                    ConfirmDialogFragment.Builder dialogBuilder = new ConfirmDialogFragment.Builder();
                    dialogBuilder.title = activity.getString(R.string.shopping_cart_confirm_clear_invalid);
                    dialogBuilder.showClose = true;
                    dialogBuilder.cancelMsg = activity.getString(R.string.shopping_cart_bottom_join_collect);
                    dialogBuilder.confirmMsg = "确认";
                    // The confirm path sends both lists to favoriteListener. The cancel path sends
                    // only the cart seq list to invalidDeleteListener. Either one is skipped when
                    // its listener is null.
                    dialogBuilder.listener = new ConfirmDialogListener() {

                                @Override
                                public void onConfirm() {
                                    if (favoriteListener != null) {
                                        favoriteListener.onMoveToFavorite(cartSeqList, skuSeqList);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    if (invalidDeleteListener != null) {
                                        invalidDeleteListener.onRemove(cartSeqList);
                                    }
                                }
                            };
                    dialogBuilder.show(activity.getSupportFragmentManager());
                });
                break;

            case 5:
                // 失效商品条目
                viewHolder.invalidItemLayout.setOnLongClickListener(v -> {
                    // Invalid rows offer only the single delete option on long press, whatever the
                    // role.
                    showDeleteDialog(cartItems.get(position).getCartSeq());
                    return true;
                });
                viewHolder.invalidItemLayout.setOnClickListener(v -> {
                    // 跳转详情
                    GoodsDetailActivity.navigateToGoodsDetail(cartItems.get(position).getSpuId(), cartItems.get(position).getSkuId());
                });
                ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                builder.target = viewHolder.invalidGoodsImage;
                builder.url = cartItems.get(position).getImageUrl();
                builder.placeholder = R.drawable.placeholder_goods_image;
                builder.build().submit();
                // 优先判断 isListing 状态是否为1 活着0 是下架
                if (cartItems.get(position).getIsListing() == 0) {
                    // State text is checked in priority order: a listing flag of 0 wins, then no
                    // stock equal to 1, then a generic invalid label. For example, isListing 0
                    // with isNotStock 1 still shows the delisted text.
                    viewHolder.invalidStateText.setText("商品\n下架");
                    // 判断 isNotstock 是否为1 没货 0是有货
                } else if (cartItems.get(position).getIsNotStock() == 1) {
                    viewHolder.invalidStateText.setText("暂无\n库存");
                } else {
                    viewHolder.invalidStateText.setText("商品\n失效");
                }
                viewHolder.invalidGoodsName.setText(cartItems.get(position).getGoodsName());
                break;

            case 7:
                // Promotion gift row. It shows the image, the name without a tag, the selling
                // price with strikethrough, and the quantity.
                ImageRequest.ImageRequestBuilder imageBuilder = new ImageRequest.ImageRequestBuilder();
                imageBuilder.target = viewHolder.promotionGoodsImage;
                imageBuilder.url = cartItems.get(position).getImageUrl();
                imageBuilder.placeholder = R.drawable.placeholder_goods_image;
                imageBuilder.build().submit();
                viewHolder.promotionGoodsName.setContentAndTag(cartItems.get(position).getGoodsName(), "");
                viewHolder.promotionGoodsPrice.setText(activity.getString(R.string.order_list_goods_total_price, cartItems.get(position).getSellingPrice()));
                // setFlags replaces all paint flags with strikethrough and anti-alias, so other
                // flags on this text's paint are cleared on every bind.
                viewHolder.promotionGoodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The quantity is shown with an "x" prefix. For example, qty 2 gives "x2".
                viewHolder.promotionGoodsQty.setText(new StringBuilder("x").append(cartItems.get(position).getQty()).toString());
                // The no-stock badge is shown only when isNotStock equals 1. Otherwise it is
                // hidden, so a recycled holder doesn't keep a previous row's badge.
                if (cartItems.get(position).getIsNotStock() == 1) {
                    viewHolder.noStockFlag.setVisibility(View.VISIBLE);
                    viewHolder.noStockFlag.setImageResource(R.drawable.ic_cart_no_stock);
                } else {
                    viewHolder.noStockFlag.setVisibility(View.GONE);
                }
                viewHolder.promotionGoodsLayout.setOnClickListener(v -> GoodsDetailActivity.navigateToGoodsDetail(cartItems.get(position).getSpuId(), cartItems.get(position).getSkuId()));
            // Case 7 has no break and falls into default, which only breaks, so the fall-through
            // has no effect.
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own item type decides the layout, so the list the host builds must put
        // header, goods and footer beans in display order.
        return cartItems.get(position).getItemType();
    }

    /**
     * 组装活动标签
     */
    public final String getActivityLabel(String activityType) {
        // Returns an empty string for null or unmapped types. Callers use TextUtils.isEmpty on the
        // result to hide the label. Both "exchange" and "pay_point_exchange" share the exchange
        // tag, and the vip match is lowercase.
        String label = "";
        if ("seckill".equals(activityType)) {
            label = activity.getString(R.string.shopping_cart_activity_tag_seckill);
        } else if ("group_buying".equals(activityType)) {
            label = activity.getString(R.string.shopping_cart_activity_tag_group);
        } else if ("bargain".equals(activityType)) {
            label = activity.getString(R.string.shopping_cart_activity_tag_bargain);
        } else if ("vip".equals(activityType)) {
            label = activity.getString(R.string.shopping_cart_activity_tag_vip);
        } else if ("exchange".equals(activityType) || "pay_point_exchange".equals(activityType)) {
            label = activity.getString(R.string.shopping_cart_activity_tag_exchange);
        } else if ("full_presell".equals(activityType)) {
            label = activity.getString(R.string.shopping_cart_activity_tag_pre_sell);
        }
        return label;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // super is called first, and the adapter position is then checked against NO_POSITION,
        // because a holder being removed can attach with no valid position and cartItems must not
        // be indexed with it.
        ShoppingCartViewHolder viewHolder = (ShoppingCartViewHolder) holder;
        super.onViewAttachedToWindow(viewHolder);
        int curAdapterPosition = viewHolder.getAdapterPosition();
        if (curAdapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        ShoppingCartListNewBean mShopInfo = cartItems.get(curAdapterPosition);
        if ("seckill".equals(mShopInfo.getActivityType())) {
            // 活动结束时间
            long endCountDownTime = mShopInfo.getEndCountDownTime();
            // Restarts the seckill countdown each time the row reappears, so the time shown
            // follows the clock rather than when it was bound. An end time of 0 or less is
            // ignored. A time already past stops and resets the view instead of starting it.
            if (endCountDownTime > 0) {
                long endTime = endCountDownTime - System.currentTimeMillis();
                if (viewHolder.countdownView != null) {
                    if (endTime > 0) {
                        CommonUtils.startCountdown(endTime, viewHolder.countdownView);
                    } else {
                        // Stopping and resetting keeps an expired countdown from showing leftover
                        // time on a reused holder.
                        viewHolder.countdownView.stop();
                        viewHolder.countdownView.reset();
                    }
                }
            }
        }
        if ("full_presell".equals(mShopInfo.getActivityType())) {
            // 预售尾款开始倒计时
            long startCountDownTime = mShopInfo.getStartCountDownTime();
            // The presell path drives groupCountdownView from the start countdown time, unlike the
            // header binding, which uses countdownView. The null check is needed because only some
            // layouts contain this view.
            if (startCountDownTime > 0) {
                long endTime = startCountDownTime - System.currentTimeMillis();
                if (viewHolder.groupCountdownView != null) {
                    if (endTime > 0) {
                        viewHolder.groupCountdownView.start(endTime);
                    } else {
                        viewHolder.groupCountdownView.stop();
                        viewHolder.groupCountdownView.reset();
                    }
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        ShoppingCartViewHolder viewHolder = (ShoppingCartViewHolder) holder;
        super.onViewDetachedFromWindow(viewHolder);
        // Both countdowns are stopped whenever a row leaves the window, so off-screen timers don't
        // keep ticking. The null checks cover layouts that lack either view.
        if (viewHolder.countdownView != null) {
            viewHolder.countdownView.stop();
        }
        if (viewHolder.groupCountdownView != null) {
            viewHolder.groupCountdownView.stop();
        }
    }

    /**
     * One holder class serves all eight layouts. findViewById returns null for ids an inflated
     * layout lacks, so each field is usable only in the view types whose layout contains it.
     */
    public class ShoppingCartViewHolder extends RecyclerView.ViewHolder {

        public TextView topActionText;
        public LinearLayout goodsItemLayout;
        public LinearLayout selectLayout;
        public IconFontTextView selectIcon;
        public AppCompatImageView goodsImage;
        public AppCompatImageView cornerImage;
        public TextView activityLabel;
        public TagTextView goodsName;
        public AppCompatTextView skuSpec;
        public AppCompatTextView goodsPrice;
        public LinearLayoutCompat presellLayout;
        public AppCompatTextView presellPrice;
        public AppCompatTextView worthValue;
        public AppCompatTextView notActiveTip;
        public AppCompatTextView exchangeScore;
        public ShoppingCartNumberController numberController;
        public LinearLayout activityMarkLayout;
        public AppCompatTextView activityTitle;
        public AppCompatTextView activityDesc;
        public IconFontTextView activityInfoIcon;
        public LinearLayout countdownLayout;
        public AppCompatTextView countdownLabel;
        public CountdownView countdownView;
        public LinearLayout lookMoreLayout;
        public AppCompatTextView lookMoreText;
        public AppCompatTextView groupTitle;
        public AppCompatTextView groupSubtitle;
        public AppCompatTextView groupPrice;
        public LinearLayout groupCountdownLayout;
        public CountdownView groupCountdownView;
        public LinearLayout groupGotoLayout;
        public AppCompatTextView groupGotoText;
        public TextView invalidSizeText;
        public TextView moveToCollectText;
        public TextView clearInvalidText;
        public LinearLayout invalidItemLayout;
        public AppCompatImageView invalidGoodsImage;
        public TextView invalidStateText;
        public TextView invalidGoodsName;
        public AppCompatImageView promotionGoodsImage;
        public TagTextView promotionGoodsName;
        public AppCompatTextView promotionGoodsPrice;
        public AppCompatTextView promotionGoodsQty;
        public AppCompatImageView noStockFlag;
        public LinearLayout promotionGoodsLayout;
        public AppCompatTextView minQtyText;


        public ShoppingCartViewHolder(View itemView) {
            super(itemView);
            // Every lookup runs for every layout, so a holder created for one type may carry null
            // fields for all the others.
            topActionText = itemView.findViewById(R.id.shopping_cart_top_action_text);
            goodsItemLayout = itemView.findViewById(R.id.shopping_cart_goods_item_layout);
            selectLayout = itemView.findViewById(R.id.shopping_cart_select_layout);
            selectIcon = itemView.findViewById(R.id.tv_app_shopping_cart_item_select);
            goodsImage = itemView.findViewById(R.id.shopping_cart_goods_image);
            cornerImage = itemView.findViewById(R.id.shopping_cart_corner_image);
            activityLabel = itemView.findViewById(R.id.tv_app_shopping_cart_goods_tag);
            goodsName = itemView.findViewById(R.id.tv_app_shopping_cart_item_name);
            skuSpec = itemView.findViewById(R.id.tv_app_shopping_cart_item_rule);
            goodsPrice = itemView.findViewById(R.id.tv_app_shopping_cart_item_price);
            presellLayout = itemView.findViewById(R.id.shopping_cart_presell_layout);
            presellPrice = itemView.findViewById(R.id.shopping_cart_presell_price);
            worthValue = itemView.findViewById(R.id.tv_app_shopping_cart_item_net_value);
            notActiveTip = itemView.findViewById(R.id.tv_app_shopping_cart_activity_dec);
            exchangeScore = itemView.findViewById(R.id.tv_app_shopping_cart_item_exchange);
            numberController = itemView.findViewById(R.id.shopping_cart_number_controller);
            activityMarkLayout = itemView.findViewById(R.id.shopping_cart_activity_mark_layout);
            activityTitle = itemView.findViewById(R.id.shopping_cart_activity_title);
            activityDesc = itemView.findViewById(R.id.tv_app_shopping_cart_item_title_dec);
            activityInfoIcon = itemView.findViewById(R.id.tv_app_shopping_cart_item_title_show);
            countdownLayout = itemView.findViewById(R.id.shopping_cart_countdown_layout);
            countdownLabel = itemView.findViewById(R.id.shopping_cart_countdown_label);
            countdownView = itemView.findViewById(R.id.cv_app_shopping_cart_title_time);
            lookMoreLayout = itemView.findViewById(R.id.shopping_cart_look_more_layout);
            lookMoreText = itemView.findViewById(R.id.tv_app_shopping_cart_item_title_right);
            groupTitle = itemView.findViewById(R.id.tv_app_shopping_cart_item_bottom_tag);
            groupSubtitle = itemView.findViewById(R.id.tv_app_shopping_cart_item_bottom_dec);
            groupPrice = itemView.findViewById(R.id.tv_app_shopping_cart_item_bottom_price);
            groupCountdownLayout = itemView.findViewById(R.id.shopping_cart_group_countdown_layout);
            groupCountdownView = itemView.findViewById(R.id.cv_app_shopping_cart_bottom_seckill_time);
            groupGotoLayout = itemView.findViewById(R.id.shopping_cart_group_goto_layout);
            groupGotoText = itemView.findViewById(R.id.tv_app_shopping_cart_item_bottom_right);
            invalidSizeText = itemView.findViewById(R.id.shopping_cart_invalid_size_text);
            moveToCollectText = itemView.findViewById(R.id.shopping_cart_move_to_collect_text);
            clearInvalidText = itemView.findViewById(R.id.shopping_cart_clear_invalid_text);
            invalidItemLayout = itemView.findViewById(R.id.shopping_cart_invalid_item_layout);
            invalidGoodsImage = itemView.findViewById(R.id.shopping_cart_invalid_goods_image);
            invalidStateText = itemView.findViewById(R.id.tv_app_shopping_cart_invalid_tag);
            invalidGoodsName = itemView.findViewById(R.id.shopping_cart_invalid_goods_name);
            promotionGoodsImage = itemView.findViewById(R.id.shopping_cart_promotion_goods_image);
            promotionGoodsName = itemView.findViewById(R.id.tv_app_shopping_cart_gift_item_name);
            promotionGoodsPrice = itemView.findViewById(R.id.tv_app_shopping_cart_gift_item_price);
            promotionGoodsQty = itemView.findViewById(R.id.tv_app_shopping_cart_gift_item_net_num);
            noStockFlag = itemView.findViewById(R.id.shopping_cart_no_stock_flag);
            promotionGoodsLayout = itemView.findViewById(R.id.shopping_cart_promotion_goods_layout);
            minQtyText = itemView.findViewById(R.id.tv_app_shopping_cart_item_purchase);
        }
    }

    /**
     * Turns a decrease tap into a change request for quantity − 1. For example, 3 requests 2. No
     * lower bound is applied in this adapter.
     */
    public void notifyQuantityDecrease(ShoppingCartNumberController controller, String cartId, int listIndex, int goodsIndex, int goodsListIndex, int quantity) {
        if (quantityListener != null) {
            quantityListener.onQuantityChanged(controller, quantity - 1, cartId, listIndex, goodsIndex, goodsListIndex);
        }
    }

    /**
     * Shows a list dialog with a single delete entry. Any chosen index deletes the given cart seq
     * through deleteListener, which is called without a null check here.
     */
    public final void showDeleteDialog(String cartSeq) {
        String[] arr = {"删除"};
        CommonListDialogFragment.ConfirmDialogListener confirmDialogListener = new CommonListDialogFragment.ConfirmDialogListener() {
            @Override
            public void onConfirm(int position) {
                deleteListener.onDelete(cartSeq);
            }
        };

        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        CommonListDialogFragment Dialog = new CommonListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArray("key_title", arr);
        bundle.putSerializable("click_item_listener", confirmDialogListener);
        Dialog.setArguments(bundle);
        Dialog.show(supportFragmentManager, "");
    }


    /**
     * Receives the requested quantity together with the controller and indexes, so the
     * implementation can update both the model and the displayed count.
     */
    public interface QuantityChangeListener {
        void onQuantityChanged(ShoppingCartNumberController controller, int quantity, String cartSeq, int listIndex, int goodsIndex, int goodsListIndex);
    }

    /**
     * checkState is 0 to request unchecking and 1 to request checking. The icon is passed so its
     * glyph and color can be updated.
     */
    public interface CheckChangeListener {
        void onCheckChanged(int checkState, String cartSeq, IconFontTextView checkIcon, int listIndex, int goodsIndex, int goodsListIndex);
    }

    /**
     * Receives the cart seq of one item to delete, from either long-press path.
     */
    public interface CartItemDeleteListener {
        void onDelete(String cartInfo);
    }

    /**
     * Receives one cart seq and SKU id from a goods row, or the full invalid-item lists from the
     * invalid header.
     */
    public interface FavoriteMoveListener {
        void onMoveToFavorite(String cartSeqList, String skuSeqList);
    }

    /**
     * Receives only the cart seq list of invalid items, from the cancel path of the clear dialog.
     */
    public interface InvalidItemDeleteListener {
        void onRemove(String cartInfo);
    }
}
