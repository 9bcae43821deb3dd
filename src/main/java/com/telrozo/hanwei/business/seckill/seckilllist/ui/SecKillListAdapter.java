/*
 * Binds seckill list rows to two kinds of RecyclerView item through
 * BaseRecyclerViewAdapterHelper's multi-provider adapter. getViewType maps a row's assembly type
 * to a view type, and the matching provider draws it: TitleItemProvider shows a time slot with a
 * countdown or a status text, GoodsItemProvider shows a product with prices, stock bar and sale
 * status. listType selects the time rules used by title rows, and stockEnabled decides whether
 * stock ratios are shown. Both are fixed at construction. Times in the title beans are compared in
 * seconds against device time shifted by a server offset.
 */
package com.telrozo.hanwei.business.seckill.seckilllist.ui;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import common.util.CountdownHelper;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.aldetec.hanwei.common.widgets.countdown.CountdownView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.business.seckill.seckilllist.model.AssemblySecKillListBean;
import com.telrozo.hanwei.business.seckill.seckilllist.model.SecKillListGoodsBean;
import com.telrozo.hanwei.business.seckill.seckilllist.model.SecKillListTitleBean;

import app.imageloader.config.ImageRequest;
import seckill.ui.CountdownFinishShowTextListener;
import seckill.ui.CountdownFinishShowTextListenerAlt;
import app.util.ServiceFactory;

import java.util.Calendar;
import java.util.List;

/**
 * @description：抢购适配器
 **/
public class SecKillListAdapter extends MultipleItemRvAdapter<AssemblySecKillListBean, BaseViewHolder> {
    /**
     * When false, every stock bar shows 0 regardless of the item's ratio.
     */
    public boolean stockEnabled;
    /**
     * Chooses the title-row logic: 0 counts down to the end of a running slot; any other value
     * counts down to the start of a coming slot.
     */
    public int listType;
    /**
     * A single Calendar shared by all title binds; convert overwrites its time each time it is
     * used, so no state carries between rows.
     */
    public Calendar calendar;

    public SecKillListAdapter(List<AssemblySecKillListBean> data, boolean stockEnabled, int listType) {
        super(data);
        this.stockEnabled = stockEnabled;
        this.listType = listType;

        // Sets up the provider delegate and calls registerItemProvider; mProviderDelegate is used
        // there, so this must run in the constructor before any binding.
        finishInitialize();
        calendar = Calendar.getInstance();
    }

    @Override
    public int getViewType(AssemblySecKillListBean assemblySecKillListBean) {
        // Assembly type 1 is a title row and 2 is a goods row; any other value gives view type 0,
        // for which no provider is registered here.
        if (assemblySecKillListBean.getAssemblyType() == 1) {
            return 1;
        } else if (assemblySecKillListBean.getAssemblyType() == 2) {
            return 2;
        }
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new TitleItemProvider());
        mProviderDelegate.registerProvider(new GoodsItemProvider());
    }

    public class TitleItemProvider extends BaseItemProvider<AssemblySecKillListBean, BaseViewHolder> {

        @Override
        public int viewType() {
            return 1;
        }

        @Override
        public int layout() {
            return R.layout.sec_kill_item_title;
        }

        /**
         * Does nothing when the row has no title bean, leaving the recycled views as a previous
         * bind left them.
         */
        @Override
        public void convert(BaseViewHolder helper, AssemblySecKillListBean data, int position) {
            View countDownLayout = helper.getView(R.id.sale_time_count_down_layout);
            TextView statusText = helper.getView(R.id.sale_time_status_text);
            CountdownView countdownView = helper.getView(R.id.count_down_view);
            TextView beginTime = helper.getView(R.id.tv_sec_kill_begin_time);
            TextView timeText = helper.getView(R.id.sale_time_text);
            if (data.getTitleBean() != null) {
                SecKillListTitleBean titleBean = data.getTitleBean();
                if (titleBean.getShowCountdown() == 1) {
                    countDownLayout.setVisibility(View.VISIBLE);
                } else {
                    countDownLayout.setVisibility(View.GONE);
                }
                // Times are in seconds. Server time is device time plus the bean's offset; for
                // example, device 1000 with offset 30 gives 1030, which is then compared with the
                // slot's start and end.
                long currentTimeStamp = System.currentTimeMillis() / 1000;
                long serviceTimeStamp = currentTimeStamp + titleBean.getServiceDelSystemTime();
                String today = mContext.getResources().getString(R.string.label_sec_kill_time_begin_today);
                String allOnTime = mContext.getResources().getString(R.string.label_sec_kill_time_begin);
                String end = mContext.getResources().getString(R.string.label_sec_kill_time_end),
                        timeEnd = mContext.getResources().getString(R.string.label_sec_kill_time_end_time);
                String ended = mContext.getResources().getString(R.string.common_text_already_end),
                        running = mContext.getResources().getString(R.string.common_text_running),
                        comingSoon = mContext.getResources().getString(R.string.common_text_coming_soon);
                if (listType == 0) {
                    // Running means start <= server time < end. Example: start 1000, end 4600,
                    // server 1030 is running, and the countdown is set to (4600 - 1030) * 1000 =
                    // 3570000 ms.
                    if (serviceTimeStamp >= titleBean.getStartTime() && serviceTimeStamp < titleBean.getEndTime()) {
                        statusText.setVisibility(View.GONE);
                        if (titleBean.getShowCountdown() == 1) {
                            countDownLayout.setVisibility(View.VISIBLE);
                        }
                        calendar.setTimeInMillis(serviceTimeStamp * 1000);
                        int endDay = calendar.get(Calendar.DAY_OF_MONTH),
                                endMonth = calendar.get(Calendar.MONTH);

                        calendar.setTimeInMillis(titleBean.getStartTime() * 1000);
                        int startDay = calendar.get(Calendar.DAY_OF_MONTH),
                                startMonth = calendar.get(Calendar.MONTH);
                        // True when the current server day is past the start day. Example: start
                        // on the 5th and server time on the 6th of the same month gives true.
                        boolean hasTomorrow = endMonth > startMonth || (endMonth <= startMonth && endDay > startDay);
                        timeText.setText(ServiceFactory.formatDate(data.getTitleBean().getStartTime() * 1000,
                                listType == 2 || endMonth > startMonth,
                                listType == 0 && hasTomorrow) + allOnTime);
                        beginTime.setText(timeEnd);
                        CountdownHelper.startCountdown((titleBean.getEndTime() - serviceTimeStamp) * 1000, countdownView);
                        // When the countdown ends, the listener switches the row to the ended
                        // text.
                        countdownView.setOnCountdownEndListener(new CountdownFinishShowTextListener(this, statusText, countDownLayout, ended));
                    } else {
                        statusText.setVisibility(View.VISIBLE);
                        if (serviceTimeStamp < titleBean.getStartTime()) {
                            statusText.setText(comingSoon);
                        } else {
                            statusText.setText(ended);
                        }
                        countDownLayout.setVisibility(View.GONE);
                        // Clearing the listener matters because view holders are reused: a
                        // listener left from an earlier running row could later overwrite this
                        // row's status.
                        countdownView.setOnCountdownEndListener(null);
                        timeText.setText(ServiceFactory.formatDate(data.getTitleBean().getStartTime() * 1000,
                                listType == 2,
                                listType == 0) + allOnTime);
                    }
                } else {
                    // For lists other than type 0, a slot whose start is still ahead counts down
                    // to its start. Example: start 2000 and server 1030 gives 970000 ms.
                    if (titleBean.getStartTime() > serviceTimeStamp) {
                        statusText.setVisibility(View.GONE);
                        if (titleBean.getShowCountdown() == 1) {
                            countDownLayout.setVisibility(View.VISIBLE);
                        }
                        timeText.setText(ServiceFactory.formatDate(data.getTitleBean().getStartTime() * 1000,
                                listType == 2,
                                listType == 0) + today);
                        beginTime.setText(end);
                        CountdownHelper.startCountdown((titleBean.getStartTime() - serviceTimeStamp) * 1000, countdownView);
                        // The Alt listener switches the row to the running text when the countdown
                        // reaches the start.
                        countdownView.setOnCountdownEndListener(new CountdownFinishShowTextListenerAlt(this, statusText, countDownLayout, running));
                    } else {
                        statusText.setVisibility(View.VISIBLE);
                        // A slot whose start has passed shows ended at or after its end time, and
                        // running before it.
                        if (serviceTimeStamp >= titleBean.getEndTime()) {
                            statusText.setText(ended);
                        } else {
                            statusText.setText(running);
                        }
                        countDownLayout.setVisibility(View.GONE);
                        countdownView.setOnCountdownEndListener(null);
                        timeText.setText(ServiceFactory.formatDate(data.getTitleBean().getStartTime() * 1000,
                                listType == 2,
                                listType == 0) + today);
                    }
                }
            }
        }


    }

    public class GoodsItemProvider extends BaseItemProvider<AssemblySecKillListBean, BaseViewHolder> {

        @Override
        public int viewType() {
            return 2;
        }

        @Override
        public int layout() {
            return R.layout.sec_kill_item_goods;
        }

        @Override
        public void convert(BaseViewHolder helper, AssemblySecKillListBean data, int position) {
            TextView tvName = helper.getView(R.id.sale_goods_name_text),
                    tvCurSellPrice = helper.getView(R.id.sale_goods_cur_sell_price_text),
                    tvMarkPrice = helper.getView(R.id.sale_goods_mark_price),
                    saleStatusTv = helper.getView(R.id.goods_sale_status_text),
                    stockText = helper.getView(R.id.goods_stock_text);
            ProgressBar stockBar = helper.getView(R.id.goods_stock_pb);
            // Does nothing when the row has no goods bean.
            if (data.getGoodsBean() != null) {
                SecKillListGoodsBean goodsBean = data.getGoodsBean();
                ImageRequest.ImageRequestBuilder imageBuilder = new ImageRequest.ImageRequestBuilder();
                imageBuilder.target = helper.getView(R.id.goods_a_img);
                imageBuilder.url = goodsBean.getImgUrl();
                imageBuilder.placeholder = R.drawable.shape_loading_placeholder;
                imageBuilder.build().submit();
                if (data.getShowStockBar() == 1) {
                    stockBar.setVisibility(View.VISIBLE);
                    stockText.setVisibility(View.VISIBLE);
                    int stock = 0;
                    // Only a ratio from 0 to 100 on a stock-enabled list is used; anything else
                    // shows 0. Example: 150 becomes 0.
                    if (stockEnabled && goodsBean.getStockRatio() >= 0 && goodsBean.getStockRatio() <= 100) {
                        stock = goodsBean.getStockRatio();
                    }
                    // Ratios 1 to 4 use the limit drawable; 0 and 5 and above use the default.
                    // Example: 3 shows the limit bar at 3.
                    if (stock > 0 && stock < 5) {
                        stockBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.skill_progress_limit));
                    } else {
                        stockBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.sec_kill_progress_default));
                    }
                    stockBar.setProgress(stock);
                    stockText.setText(mContext.getResources().getString(R.string.label_sec_kill_stock, stock));

                } else {
                    stockBar.setVisibility(View.GONE);
                    stockText.setVisibility(View.GONE);
                }
                ServiceFactory.setText(tvName, goodsBean.getGoodsName());
                tvCurSellPrice.setText(goodsBean.getSellingPrice() + mContext.getResources().getString(R.string.common_text_rmb));
                tvMarkPrice.setText(goodsBean.getMarkingPrice() + mContext.getResources().getString(R.string.common_text_rmb));
                // setFlags replaces all paint flags with strike-through and anti-alias.
                tvMarkPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                ServiceFactory.showMarkingPrice(tvMarkPrice, goodsBean.getSellingPrice(), goodsBean.getMarkingPrice());
                if (goodsBean.getStatus() != null) {
                    saleStatusTv.setVisibility(View.VISIBLE);
                    Drawable running = mContext.getResources().getDrawable(R.drawable.shape_bg_common_orange),
                            forward = mContext.getResources().getDrawable(R.drawable.shape_bg_common_blue);
                    // Keys 1 to 3 show a label: orange for 1, blue for 2 and 3. Keys 4 and 5 set
                    // text and background but then hide the view, and any other key hides it.
                    switch (goodsBean.getStatus().getKey()) {
                        case 1:
                            ServiceFactory.setText(mContext, saleStatusTv, R.string.label_goods_sale_running);
                            saleStatusTv.setBackground(running);
                            break;
                        case 2:
                            ServiceFactory.setText(mContext, saleStatusTv, R.string.label_goods_sale_grabbing);
                            saleStatusTv.setBackground(forward);
                            break;
                        case 3:
                            ServiceFactory.setText(mContext, saleStatusTv, R.string.label_goods_sale_coming);
                            saleStatusTv.setBackground(forward);
                            break;
                        case 4:
                            ServiceFactory.setText(mContext, saleStatusTv, R.string.label_goods_sale_already_end);
                            saleStatusTv.setBackground(running);
                            saleStatusTv.setVisibility(View.GONE);
                            break;
                        case 5:
                            ServiceFactory.setText(mContext, saleStatusTv, R.string.label_goods_sale_sold_out);
                            saleStatusTv.setBackground(running);
                            saleStatusTv.setVisibility(View.GONE);
                            break;
                        default:
                            saleStatusTv.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    saleStatusTv.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(BaseViewHolder holder, AssemblySecKillListBean data, int i) {
            if (data.getGoodsBean() != null) {
                // Opens goods detail using the bean's activity type, SPU id and activity id, with
                // 0L as the third argument; rows without a goods bean ignore clicks.
                GoodsDetailActivity.navigateToActivityDetail(data.getGoodsBean().getActivityType(), data.getGoodsBean().getSpuId(), 0L, data.getGoodsBean().getActivityId());
            }
        }
    }
}
