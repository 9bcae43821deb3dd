/*
 * Binds a presale list made of two row kinds, section titles and goods, chosen by each item's
 * assembly type. Title rows take the current time in seconds plus the server offset. Depending on
 * tabType, they either count down to the end of a running sale or to the start of an upcoming one,
 * or show a static status text. Goods rows load the picture and show prices with an optional
 * struck-through marking price. They show a presale button for one status and open goods detail
 * when the row is tapped. One Calendar is shared by all title binds.
 */
package com.telrozo.hanwei.business.presale.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import app.imageloader.config.ImageRequest;
import app.util.ServiceFactory;
import common.util.CountdownHelper;
import com.aldetec.hanwei.common.widgets.countdown.CountdownView;
import com.aldetec.hanwei.common.widgets.superbutton.SuperButton;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.presale.model.AssemblyPreSaleListBean;
import com.telrozo.hanwei.business.presale.model.PreSaleListGoodsBean;
import com.telrozo.hanwei.business.presale.model.PreSaleListTitleBean;
import presale.ui.PreSaleCountdownEndListener;
import presale.ui.PreSaleCountdownFinishListener;
import presale.ui.PreSaleGoodsClickListener;

import java.util.Calendar;
import java.util.List;

public class PreSaleListAdapter extends MultipleItemRvAdapter<AssemblyPreSaleListBean, BaseViewHolder> {
    /**
     * Page position from PreSaleListFragment; 0 selects the running-sale logic in title rows and
     * any other value the upcoming-sale logic.
     */
    public int tabType;
    /**
     * Reused by every title bind; each use sets the time before reading day or month.
     */
    public Calendar calendar;
    public PreSaleListAdapter(List<AssemblyPreSaleListBean> data, boolean isShowType, int tabType) {
        super(data);
        this.tabType = tabType;
        // finishInitialize is what runs registerItemProvider; without it no row type has a
        // provider.
        finishInitialize();
        calendar = Calendar.getInstance();
    }


    /**
     * Returned values must match the providers' viewType(): 1 for titles, 2 for goods.
     */
    @Override
    public int getViewType(AssemblyPreSaleListBean bean) {
        if (bean.getAssemblyType() == 1) {
            return 1;
        } else if (bean.getAssemblyType() == 2) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new PreSaleTitleProvider());
        mProviderDelegate.registerProvider(new PreSaleGoodsProvider());
    }

   public class PreSaleTitleProvider extends BaseItemProvider<AssemblyPreSaleListBean, BaseViewHolder> {

       @Override
       public int viewType() {
           return 1;
       }

       @Override
       public int layout() {
           return R.layout.layout_full_presale_item_title;
       }

       @Override
       public void convert(BaseViewHolder helper, AssemblyPreSaleListBean item, int position) {
           View view = helper.getView(R.id.view_presale_item_left);
           TextView status = helper.getView(R.id.tv_full_presale_status);
           CountdownView countdownView = helper.getView(R.id.cd_full_presale);
           TextView completeDescribe = helper.getView(R.id.tv_presale_title_describe);
           TextView mTvTitle = helper.getView(R.id.tv_full_presale_date);
           if (item.getTitleBean() != null) {
               PreSaleListTitleBean titleBean = item.getTitleBean();
               if(titleBean.getShowCountdown() == 1){
                   view.setVisibility(View.VISIBLE);
               }else{
                   view.setVisibility(View.GONE);
               }
               // current time in seconds, corrected by the server offset
               long now = System.currentTimeMillis() / 1000;
               now += titleBean.getServiceDelSystemTime();
               String startValue = mContext.getResources().getString(R.string.commodity_presale_not_start);
               String needValue = mContext.getResources().getString(R.string.commodity_presale_need_value);
               String ofStart = mContext.getResources().getString(R.string.commodity_presale_of_start);
               String ofStartSecond = mContext.getResources().getString(R.string.commodity_presale_of_start_second);
               String endStart = mContext.getResources().getString(R.string.commodity_presale_end);
               String endForgive = mContext.getResources().getString(R.string.commodity_status_end);
               String notStart = mContext.getResources().getString(R.string.app_presale_notstart);

               // Running-sale tab: inside [start, end) the countdown runs to the end time;
               // otherwise a static text says not started or ended. Example: start 1000, end 4600,
               // now 2000 counts down 2 600 000 ms.
               if (tabType == 0) {
                   if (now >= titleBean.getStartTime() && now < titleBean.getEndTime()) {
                       completeDescribe.setVisibility(View.GONE);
                       if(titleBean.getShowCountdown() == 1){
                           view.setVisibility(View.VISIBLE);
                       }
                       // Times are in seconds and multiplied by 1000 for Calendar; month and day
                       // of now and of the start are compared without the year.
                       calendar.setTimeInMillis(now * 1000);
                       int dayNow = calendar.get(Calendar.DAY_OF_MONTH);
                       int monthNow = calendar.get(Calendar.MONTH);
                       calendar.setTimeInMillis(titleBean.getStartTime() * 1000);
                       int dayStart = calendar.get(Calendar.DAY_OF_MONTH);
                       int monthStart = calendar.get(Calendar.MONTH);
                       boolean notYears = false;
                       // notYears is true when now is in a later month, or on a later day of the
                       // month, than the start; for example start on the 3rd and now on the 5th of
                       // the same month.
                       if (monthNow > monthStart || dayNow > dayStart) {
                           notYears = true;
                       }
                       mTvTitle.setText(ServiceFactory.formatDate(item.getTitleBean().getStartTime() * 1000, monthNow > monthStart, tabType == 0 && notYears) + needValue);
                       status.setText(ofStartSecond);
                       CountdownHelper.startCountdown((titleBean.getEndTime() - now) * 1000, countdownView);
                       // Set on each bind so the end listener belongs to this row; it receives
                       // endStart for when the countdown reaches zero.
                       countdownView.setOnCountdownEndListener(new PreSaleCountdownFinishListener(this, completeDescribe, view, endStart));
                   } else {
                       // Stops a countdown that a recycled holder may still be running from an
                       // earlier row.
                       countdownView.stop();
                       completeDescribe.setVisibility(View.VISIBLE);
                       if (now < titleBean.getStartTime()) {
                           completeDescribe.setText(notStart);
                       } else {
                           completeDescribe.setText(endStart);
                       }
                       view.setVisibility(View.GONE);
                       // With tabType 0 these two flags are false and true.
                       mTvTitle.setText(ServiceFactory.formatDate(item.getTitleBean().getStartTime() * 1000, tabType == 2, tabType == 0) + needValue);
                   }
                   // Keeps tab 0 out of the upcoming-sale branch below.
                   return;
               }

               // Other tabs count down to the start time: start 1000 and now 400 give 600 000 ms.
               // Once started, the text shows endStart after the end time and endForgive before
               // it.
               if (titleBean.getStartTime() > now) {
                   completeDescribe.setVisibility(View.GONE);
                   if(titleBean.getShowCountdown() == 1){
                       view.setVisibility(View.VISIBLE);
                   }
                   mTvTitle.setText(ServiceFactory.formatDate(item.getTitleBean().getStartTime() * 1000, tabType == 2, tabType == 0) + startValue);
                   status.setText(ofStart);
                   CountdownHelper.startCountdown((titleBean.getStartTime() - now) * 1000, countdownView);
                   // This end listener gets endForgive rather than endStart.
                   countdownView.setOnCountdownEndListener(new PreSaleCountdownEndListener(this, completeDescribe, view, endForgive));
               } else {
                   countdownView.stop();
                   completeDescribe.setVisibility(View.VISIBLE);
                   if (now >= titleBean.getEndTime()) {
                       completeDescribe.setText(endStart);
                   } else {
                       completeDescribe.setText(endForgive);
                   }
                   view.setVisibility(View.GONE);
                   // For tabType 1 both formatDate flags are false.
                   mTvTitle.setText(ServiceFactory.formatDate(item.getTitleBean().getStartTime() * 1000, tabType == 2, tabType == 0) + startValue);
               }
           }

       }
   }

   public class PreSaleGoodsProvider extends BaseItemProvider<AssemblyPreSaleListBean, BaseViewHolder>{

       @Override
       public int viewType() {
           return 2;
       }

       @Override
       public int layout() {
           return R.layout.layout_full_presale_item_goods;
       }

       @Override
       public void convert(BaseViewHolder helper, AssemblyPreSaleListBean item, int position) {
           TextView mTvName = helper.getView(R.id.tv_full_presale_goods_name);
           TextView mTvPrice = helper.getView(R.id.tv_full_presale_goods_price);
           TextView mTvPriceMark = helper.getView(R.id.tv_full_presale_goods_priceMark);
           TextView primaryStock = helper.getView(R.id.tv_full_presale_goods_primary_stock);
           TextView appendStock = helper.getView(R.id.tv_full_presale_goods_append_stock);
           TextView mTvLabel = helper.getView(R.id.tv_full_presale_goods_label);
           TextView mTvExRate = helper.getView(R.id.tv_full_presale_goods_exRate);
           SuperButton mTvPresale = helper.getView(R.id.sb_full_presale_goods);
           if (item.getGoodsBean() != null) {
               PreSaleListGoodsBean goodsBean = item.getGoodsBean();
               // The image loads into the logo view, with the goods placeholder drawable set on
               // the request.
               ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
               builder.target = helper.getView(R.id.iv_full_presale_goods_logo);
               builder.url = goodsBean.getImgUrl();
               builder.placeholder = R.drawable.ic_goods_holder;
               builder.build().submit();
               ServiceFactory.setText(mTvName, goodsBean.getGoodsName());
               String amountSymbol = mContext.getResources().getString(R.string.commodity_amount);
               // Prices are shown as the bean value followed by the currency string.
               mTvPrice.setText(goodsBean.getSellingPrice() + amountSymbol);
               // The marking price appears only when ServiceFactory judges it higher than the
               // selling price; otherwise its view is hidden.
               if (ServiceFactory.isMarkingPriceHigher(goodsBean.getMarkingPrice(), goodsBean.getSellingPrice())) {
                   mTvPriceMark.setText(goodsBean.getMarkingPrice() + amountSymbol);
                   mTvPriceMark.setVisibility(View.VISIBLE);
               } else {
                   mTvPriceMark.setVisibility(View.GONE);
               }
               // setFlags replaces all paint flags with strike-through and anti-alias, applied on
               // every bind whether or not the view is shown.
               mTvPriceMark.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
               // Only status 4 shows the button. In stock it reads as presale in the accent
               // colour, otherwise as the stock string in grey, and in both cases taps go to
               // PreSaleGoodsClickListener.
               if (goodsBean.getStatus() == 4) {
                   mTvPresale.setVisibility(View.VISIBLE);
                   if (goodsBean.getStock() > 0) {
                       mTvPresale.setText(mContext.getResources().getString(R.string.commodity_presale));
                       mTvPresale.setColorNormal(Color.parseColor("#5a62ff"));
                   } else {
                       mTvPresale.setText(mContext.getResources().getString(R.string.app_stock));
                       mTvPresale.setColorNormal(Color.parseColor("#cccccc"));
                   }
                   mTvPresale.setOnClickListener(new PreSaleGoodsClickListener(this, goodsBean));
               } else {
                   mTvPresale.setVisibility(View.GONE);
               }
           }
       }

       /**
        * Row taps open goods detail with the spu id, the first sku id and the activity id; title
        * rows carry no goods bean and do nothing.
        */
       @Override
       public void onClick(BaseViewHolder helper, AssemblyPreSaleListBean data, int position) {
           if (data.getGoodsBean() != null) {
               ARouter.getInstance().build("/view/goodsDetail")
                       .withLong("spu_id", data.getGoodsBean().getSpuId())
                       .withLong("sku_id", data.getGoodsBean().getSpuFirstSkuId())
                       .withLong("activity_id", Long.valueOf(data.getGoodsBean().getActivityId()))
                       .navigation();
           }
       }
   }
}
