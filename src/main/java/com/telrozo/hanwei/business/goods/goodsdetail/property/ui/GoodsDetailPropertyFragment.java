/*
 * Builds the property header of a goods detail page from goodsDetail and propertyState. It shows
 * the title with an optional tag, a promotion tag, the selling price split into integer and
 * decimal views, a marking price or a points-exchange line, and a worth line for higher member
 * levels. Collect state lives in the collected flag and the icon text, both updated by three
 * LiveData results of the view model, by request callbacks and by a "sku_picker_end" event. A
 * click on the icon sends checkCollect when collected is true and addCollect otherwise. The
 * inherited setters must run before initContentView, which reads all three fields when goodsDetail
 * is non-null.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.property.ui;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.aldetec.hanwei.common.widgets.spannabletextview.SpannableTextView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.event.BaseGoodsDetaileEvent;
import com.telrozo.hanwei.business.goods.goodsdetail.event.SkuPickerChangeEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.business.goods.goodsdetail.property.model.ReqGoodsDetailPropertyCollectForm;
import com.telrozo.hanwei.widget.TagTextView;

import app.common.ui.widget.text.span.SpanInfo;
import e.m.a.q.h.a.property.viewmodel.GoodsDetailPropertyCollectViewModel;
import app.util.ServiceFactory;
import com.orhanobut.logger.Logger;

/**
 * 描述 商品详情属性小
 */
public class GoodsDetailPropertyFragment extends GoodsDetailProperBaseFragment {
    /**
     * Title view; setContentAndTag puts a tag icon string beside the goods name, while setText
     * shows the name alone.
     */
    public TagTextView nameView ;
    /*
    收藏icon
    */
    public IconFontTextView collectIcon;
    /*
    售卖价
    */
    public TextView priceIntView;
    /**
     * Receives the selling price from its decimal point onward, with the currency string appended.
     */
    public TextView priceDecimalView;
    /*业务属性*/
    public TextView markingPriceView;
    /**
     * Shows the worth value only for member level above 3 outside points exchange, and is hidden
     * otherwise.
     */
    public TextView worthView;
    /**
     * Shows a text resource picked by propertyState.activityType, and is hidden for an empty or
     * "general" type.
     */
    public TextView promotionTagView;
    /*非业务属性*/
    public SpannableTextView promotionView;
    /**
     * Has the opposite visibility to promotionView: the points-exchange branch hides it, and the
     * other non-bargain, non-group-buying branch shows it.
     */
    public LinearLayout spannableContainer;
    /*状态*/
    public boolean collected;

    /**
     * Created in initContentView, so it is null until the view has been set up.
     */
    public GoodsDetailPropertyCollectViewModel viewModel;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_detail_property;
    }

    @Override
    public void initContentView(View v) {
        // Scoped to this fragment; the observers below use the fragment as lifecycle owner, so
        // they stop receiving results once it is destroyed.
        viewModel = ViewModelProviders.of(this). get(GoodsDetailPropertyCollectViewModel.class);
        nameView = v.findViewById(R.id.item_title);
        collectIcon = v.findViewById(R.id.mj_goods_collect);
        priceIntView = v.findViewById(R.id.sell_price_integer);
        priceDecimalView = v.findViewById(R.id.sell_price_decimal);
        promotionView = v.findViewById(R.id.sell_price_text);
        markingPriceView = v.findViewById(R.id.market_price);
        spannableContainer = v.findViewById(R.id.layout_spannable_container);
        worthView = v.findViewById(R.id.vip_worth);
        promotionTagView = v.findViewById(R.id.promotion_tag);
        // An add result hides the loading indicator, sets collected and shows the full-star icon,
        // so the next click goes to checkCollect.
        viewModel.addCollectResult.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                activity.hideCommonLoading();
                collected = true;
                collectIcon.setText(getActivity().getResources().getString(R.string.icon_stars_full));
            }
        });
        // A remove result sets collected and the full-star icon and shows the collect_is_already
        // toast.
        viewModel.removeCollectResult.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                collected = true;
                showCommonToast(getString(R.string.collect_is_already), getString(R.string.toast_tip));
                collectIcon.setText(getActivity().getResources().getString(R.string.icon_stars_full));
            }
        });
        // A check result clears collected, shows the collect_has_removed toast and the empty-star
        // icon, so the next click goes to addCollect.
        viewModel.checkCollectResult.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
               collected = false ;
               showCommonToast(getString(R.string.collect_has_removed), getString(R.string.toast_tip));
               collectIcon.setText(getActivity().getResources().getString(R.string.icon_stars_empty));
            }
        });
        // With no goodsDetail nothing is rendered, and neither the click listener nor the event
        // listener is registered.
        if (goodsDetail != null){
            initData();
            collectIcon.setOnClickListener((View view) -> {
                // The branch follows the local collected flag as last set by the observers and
                // callbacks.
                if(collected){
                    viewModel.checkCollect(new ReqGoodsDetailPropertyCollectForm(goodsDetail.getSkuId()),
                            (deal, code, message) -> {
                                Logger.d(message);
                            });
                } else {
                    // The add request is sent only when checkLogin returns true; otherwise this
                    // click sends no request.
                    if (ServiceFactory.checkLogin(getActivity())) {
                        viewModel.addCollect(new ReqGoodsDetailPropertyCollectForm(goodsDetail.getSkuId()),
                                (deal, code, message) -> {
                                    Logger.d(message);
                                });
                    }
                }
            });
            // After an SKU pick, sends removeCollect for the newly chosen SKU's id, and its
            // callback resets collected and the icon to empty. The event is cast with no type
            // check, so every event under this key must be a SkuPickerChangeEventBean.
            eventCenter.addListener("sku_picker_end", event -> {
                      SkuPickerChangeEventBean bean = (SkuPickerChangeEventBean)event;
                      if (bean != null ){
                          GoodsDetailBean detailBean = bean.getGoodsDetailBean();
                          if (detailBean != null){
                              // Only logged-in users trigger the request; the loading shown here
                              // is hidden again in the callback.
                              if (ServiceFactory.isLoggedIn(getActivity())) {
                                  activity.showCommonLoading();
                                  viewModel.removeCollect(new ReqGoodsDetailPropertyCollectForm(detailBean.getSkuId()),
                                          (deal, code, message) -> {
                                              activity.hideCommonLoading();
                                              collected = false;
                                              collectIcon.setText(getActivity().getResources().getString(R.string.icon_stars_empty));
                                          });
                              }
                      }
                      }
                });
        }
    }

    /**
     * Requires goodsDetail and propertyState to be set; outside the plain selling-price branch,
     * getCurrGoodsSku() is used without a null check, so it must be non-null as well.
     */
    public final void initData(){
        // For a logged-in user, sends removeCollect for the current SKU; when its callback runs,
        // it clears collected and shows the empty-star icon.
        if (ServiceFactory.isLoggedIn(getActivity())) {
            viewModel.removeCollect(new ReqGoodsDetailPropertyCollectForm(goodsDetail.getSkuId()),
                    (deal, code, message) -> {
                            collected = false ;
                            collectIcon.setText(getActivity().getResources().getString(R.string.icon_stars_empty));
                    });
        }
        //title & tag
        if (goodsDetail.getIsStride() == 1) {
            // isStride is tested before isSelfSupport, so a goods with both flags equal to 1 gets
            // the bonded tag.
            nameView.setContentAndTag(goodsDetail.getGoodsName(),getString(R.string.icon_bonded));
        } else if (goodsDetail.getIsSelfSupport() == 1) {
            nameView.setContentAndTag(goodsDetail.getGoodsName(),getString(R.string.icon_self_support));
        } else
            nameView.setText(goodsDetail.getGoodsName());

        //promotion tag
        int tagResId = 0;
        // An empty or "general" activityType hides the tag. Any other type shows it, and a type
        // missing from the switch leaves tagResId at 0, so the view stays visible with whatever
        // text it already had.
        if (TextUtils.isEmpty(propertyState.activityType) || "general".equals(propertyState.activityType)){
            promotionTagView.setVisibility(View.GONE);
        } else {
            promotionTagView.setVisibility(View.VISIBLE);
            switch (propertyState.activityType) {
                case "group_buying":
                    tagResId = propertyState.groupBuyingTextId;
                    break;
                case "seckill":
                    tagResId = propertyState.seckillTextId;
                    break;
                case "welfare":
                    tagResId = propertyState.welfareTextId;
                    break;
                case "bargain":
                    tagResId = propertyState.bargainTextId;
                    break;
                case "sub_hall":
                    tagResId = propertyState.subHallTextId;
                    break;
                case "full_presell":
                    tagResId = propertyState.fullPresellTextId;
                    break;
                default:
                    tagResId = 0;
                    break;
            }
            // Zero means no matching resource, so the text is left untouched.
            if (tagResId > 0){
                promotionTagView.setText(getString(tagResId));
            }
        }
        //商品售价
        if (propertyState.isGroupBuying()){
            // Group buying takes its price from the GroupBuy sub-bean. The split only happens when
            // that price is non-empty; otherwise both price views keep their earlier text.
            GoodsDetailBean.CurrGoodsSkuBean.GroupBuyBean groupBuy = goodsDetail.getCurrGoodsSku().getGroupBuy();
            if (groupBuy != null && !TextUtils.isEmpty(groupBuy.getSellingPrice())) {
                // The price splits at its point. For example, "12.50" gives "12" for the integer
                // view and ".50" plus the currency string for the decimal view; "12" gives "12"
                // and just the currency string.
                int pointIndex = ServiceFactory.removeDecimal(groupBuy.getSellingPrice()).length();
                int pointLength = groupBuy.getSellingPrice().length();
                priceIntView.setText(groupBuy.getSellingPrice().substring(0, pointIndex));
                priceDecimalView.setText(groupBuy.getSellingPrice().substring(pointIndex, pointLength)
                        +getActivity().getResources().getString(R.string.rmb));
            }
        }else {
            GoodsDetailBean.CurrGoodsSkuBean currGoodsSkuBean = goodsDetail.getCurrGoodsSku();
            if (currGoodsSkuBean != null
                    && !TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getSellingPrice())
                    && !TextUtils.isEmpty( currGoodsSkuBean.getSellingPrice())
                   ){
                // Same split as the group-buying branch, applied to the current SKU's own selling
                // price.
                int pointIndex = ServiceFactory.removeDecimal(currGoodsSkuBean.getSellingPrice()).length();
                int pointLength = currGoodsSkuBean.getSellingPrice().length();
                priceIntView.setText(currGoodsSkuBean.getSellingPrice().substring(0, pointIndex));
                priceDecimalView.setText(currGoodsSkuBean.getSellingPrice().substring(pointIndex, pointLength)
                        +getActivity().getResources().getString(R.string.rmb));
            }
        }
        //市场价
        if (propertyState.isBargain()){
            // Bargain always shows the marking price with a label prefix in the promotion colour,
            // with no comparison against the selling price and no strike-through.
            markingPriceView.setVisibility(View.VISIBLE);
            markingPriceView.setTextColor(getResources().getColor(R.color.promotion_bar_color));
            markingPriceView.setText(getString(R.string.marking_price_tag)+goodsDetail.getCurrGoodsSku().getMarkingPrice()+getString(R.string.rmb));
        }else if (propertyState.isGroupBuying()){
            // Group buying shows the struck-through marking price only when isMarkingPriceHigher
            // finds it above the group-buy selling price.
            GoodsDetailBean.CurrGoodsSkuBean.GroupBuyBean groupBuy = goodsDetail.getCurrGoodsSku().getGroupBuy();
            if (groupBuy != null
                    && !TextUtils.isEmpty(groupBuy.getMarkingPrice())
                    && isMarkingPriceHigher(groupBuy.getMarkingPrice(), groupBuy.getSellingPrice())) {
                markingPriceView.setText(groupBuy.getMarkingPrice()+getActivity().getResources().getString(R.string.rmb));
                markingPriceView.setVisibility(View.VISIBLE);
                TextPaint paint = markingPriceView.getPaint();
                //中划线
                paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // Paint.setFlags replaces every flag with strike-through alone, so anti-aliasing
                // has to be turned back on afterwards.
                paint.setAntiAlias(true);
            }
        }else {
            // Points exchange writes the price as five spans. With score 200 and exchange price
            // "9.90", the text reads "换购价 200 德分 + 9.90 元", with the two numbers at sp_20 and the
            // labels at sp_12.
            if (propertyState.isPayPointExchange()){
                promotionView.setVisibility(View.VISIBLE);
                promotionView.clearSpans();
                SpanInfo.Builder labelSpan = new SpanInfo.Builder("换购价 ");
                labelSpan.textSize = (int)getResources().getDimension(R.dimen.sp_12);
                labelSpan.textColor = getResources().getColor(R.color.text_black);
                promotionView.addSpan(new SpanInfo(labelSpan));
                SpanInfo.Builder scoreSpan = new SpanInfo.Builder(""+goodsDetail.getCurrGoodsSku().getExchangeScore());
                scoreSpan.textSize = (int)getResources().getDimension(R.dimen.sp_20);
                scoreSpan.textColor = getResources().getColor(R.color.text_black);
                promotionView.addSpan(new SpanInfo(scoreSpan));
                SpanInfo.Builder scoreUnitSpan = new SpanInfo.Builder(" 德分 + ");
                scoreUnitSpan.textSize = (int)getResources().getDimension(R.dimen.sp_12);
                scoreUnitSpan.textColor = getResources().getColor(R.color.text_black);
                promotionView.addSpan(new SpanInfo(scoreUnitSpan));
                SpanInfo.Builder priceSpan = new SpanInfo.Builder(goodsDetail.getCurrGoodsSku().getExchangePrice());
                priceSpan.textSize = (int)getResources().getDimension(R.dimen.sp_20);
                priceSpan.textColor = getResources().getColor(R.color.text_black);
                promotionView.addSpan(new SpanInfo(priceSpan));
                SpanInfo.Builder priceUnitSpan = new SpanInfo.Builder(" 元");
                priceUnitSpan.textSize = (int)getResources().getDimension(R.dimen.sp_12);
                priceUnitSpan.textColor = getResources().getColor(R.color.text_black);
                promotionView.addSpan(new SpanInfo(priceUnitSpan));
                promotionView.applySpans();
                spannableContainer.setVisibility(View.GONE);
            } else {
                spannableContainer.setVisibility(View.VISIBLE);
                promotionView.setVisibility(View.GONE);
            }
            // In points exchange, isMarkingPriceHigher returns true at once, so there the marking
            // price shows whenever it is non-empty.
            if (!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getMarkingPrice()) && isMarkingPriceHigher(goodsDetail.getCurrGoodsSku().getMarkingPrice(),goodsDetail.getCurrGoodsSku().getSellingPrice())){
                markingPriceView.setText(goodsDetail.getCurrGoodsSku().getMarkingPrice()+getActivity().getResources().getString(R.string.rmb));
                markingPriceView.setVisibility(View.VISIBLE);
                TextPaint paint = markingPriceView.getPaint();
                //中划线
                paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                paint.setAntiAlias(true);
            }
        }
        /**
         * vip 商品 换购 不显示
         */
        if (goodsDetail.getMemberLevel() > 3 && !propertyState.isPayPointExchange()) {
            // The worth line needs member level 4 or more and no points exchange, and group buying
            // reads the GroupBuy worth value. This method only ever hides the view and never makes
            // it visible.
            if (propertyState.isGroupBuying()){
                worthView.setText(getActivity().getResources().getString(R.string.goods_property_worth) + " : "
                        +goodsDetail.getCurrGoodsSku().getGroupBuy().getWorthValue());
            } else {
                worthView.setText(getActivity().getResources().getString(R.string.goods_property_worth) + " : "
                        +goodsDetail.getCurrGoodsSku().getWorthValue());
            }
        } else {
            worthView.setVisibility(View.GONE);
        }
        }

    /**
     * Returns true at once in points exchange. Otherwise it returns true only when both strings
     * are non-empty, differ, and parse as floats with markingPrice larger. For example, "99.00" vs
     * "59.90" gives true, "59.90" vs "59.90" gives false by equals, and "10" vs "10.0" gives false
     * since 10 > 10 fails. An unparsable string gives false, because the exception is caught and
     * diff stays false.
     */
    public final boolean isMarkingPriceHigher(String markingPrice, String sellingPrice){
        if (propertyState.isPayPointExchange()){
            return true;
        }
        boolean diff = false;
        if (!TextUtils.isEmpty(markingPrice) && !TextUtils.isEmpty(sellingPrice)) {
            if (markingPrice.equals(sellingPrice)) {
                diff = false;
            } else {
                try {
                    if (Float.valueOf(markingPrice) > Float.valueOf(sellingPrice)) {
                        diff = true;
                    }
                } catch (Exception e) {
                }
            }
        }
        return diff;
    }
}
