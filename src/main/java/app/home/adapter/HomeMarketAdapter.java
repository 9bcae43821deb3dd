/*
 * Feeds the home page's marketing section, turning each HomeCommonMarketBean into one row whose
 * layout is picked from the bean's activity type string. setData stores the list together with the
 * device time of the load. getItemViewType, onCreateViewHolder and onBindViewHolder then agree on
 * one integer view type, so the holder cast during binding matches the holder created for that
 * row. Rows with a timed phase compare the bean's start and end seconds against toServerSeconds,
 * which advances the bean's server-time snapshot by the time elapsed since setData. Clicks leave
 * through listener objects built at bind time, which hold the adapter, the bean or the goods ids,
 * or through an inline handler for the VIP row.
 */
package app.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.DeviceHelper;
import app.imageloader.config.ImageRequest;
import app.util.ServiceFactory;
import com.telrozo.hanwei.R;
import common.rx.RxHelper;
import b.s.CommonUtils;
import com.aldetec.hanwei.common.user.bean.UserInfo;
import com.aldetec.hanwei.common.widgets.countdown.CountdownView;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.business.home.model.HomeCommonMarketBean;
import com.telrozo.hanwei.business.home.model.HomeCommonMarketBean.ListBean;
import com.telrozo.hanwei.business.home.ui.HomeFullPreSellAdapter;
import com.telrozo.hanwei.business.home.ui.HomeNewStartAdapter;
import com.telrozo.hanwei.business.home.ui.HomeRecommendAdapter;
import com.telrozo.hanwei.business.home.ui.HomeSeckillAdapter;
import user.data.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The holder classes below are inner (non-static) classes so their constructors can read this
 * adapter's context. A holder can therefore only be created through an adapter instance, which
 * onCreateViewHolder does.
 */
public class HomeMarketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Integer view-type ids shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
     * Any activity string that getItemViewType does not map yields -1 instead. onCreateViewHolder
     * sends -1 to the default layout, and onBindViewHolder leaves that row unbound.
     */
    private static final int VIEW_TYPE_SECKILL = 2;
    private static final int VIEW_TYPE_GROUP_BUYING = 3;
    private static final int VIEW_TYPE_MISC_FOUR = 4;
    private static final int VIEW_TYPE_MISC_FIVE = 5;
    private static final int VIEW_TYPE_BARGAIN = 6;
    private static final int VIEW_TYPE_MISC_SEVEN = 7;
    private static final int VIEW_TYPE_RECOMMEND = 8;
    private static final int VIEW_TYPE_VIP = 9;
    private static final int VIEW_TYPE_FULL_PRESELL = 10;
    private static final int VIEW_TYPE_NEW_START = 11;

    /**
     * Row data in display order. It is null until the first setData, and getItemCount reports that
     * as zero rows. setData keeps the passed list object itself rather than a copy, so the caller
     * and this adapter share one list.
     */
    public List<HomeCommonMarketBean> items;
    /**
     * toServerSeconds subtracts this value from the current device time to learn how far each
     * bean's server snapshot has aged. The value is reset on every setData, so it always belongs
     * to the list currently held.
     */
    public long loadTimeMillis;//设置数据时的时间戳
    public MarketActionListener actionListener;
    public MarketStateListener stateListener;
    /**
     * Used for inflating layouts, reading string resources, building the nested lists' layout
     * managers, the user lookup in the VIP row, the login check, and opening jump URLs.
     */
    public Context context;
    /**
     * Created once from the constructor's context and reused by onCreateViewHolder for every
     * layout it inflates.
     */
    public LayoutInflater inflater;

    public HomeMarketAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<HomeCommonMarketBean> items) {
        // The timestamp is taken before notifyDataSetChanged, so the full rebind that follows
        // measures elapsed time from this load and not from an older one. A null argument becomes
        // an empty list, which leaves getItemCount at zero rather than keeping stale rows.
        loadTimeMillis = System.currentTimeMillis();
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the bean's activity type string to a view type. A Java switch on a String matches
        // with equals, so the comparison is exact and case-sensitive. Example: "seckill" gives 2
        // and "full_presell" gives 10, while "Seckill" falls to the default and gives -1.
        int type;
        String activity_type = items.get(position).getActivityType();
        switch (activity_type) {
            case "seckill": {
                type = VIEW_TYPE_SECKILL;
                break;
            }
            case "bargain": {
                type = VIEW_TYPE_BARGAIN;
                break;
            }
            case "group_buying": {
                type = VIEW_TYPE_GROUP_BUYING;
                break;
            }
            case "comment_choice": {
                type = VIEW_TYPE_RECOMMEND;
                break;
            }
            // Both strings fall through to one case. They share VIEW_TYPE_VIP and its holder, and
            // onBindViewHolder tells them apart by comparing the string again.
            case "new_customer":
            case "vip_precinct": {
                type = VIEW_TYPE_VIP;
                break;
            }
            case "full_presell": {
                type = VIEW_TYPE_FULL_PRESELL;
                break;
            }
            case "new_goods_precinct": {
                type = VIEW_TYPE_NEW_START;
                break;
            }
            // -1 matches none of the constants. onCreateViewHolder's default branch inflates the
            // plain default layout for it, and onBindViewHolder's default case binds nothing.
            default: {
                type = -1;
                break;
            }
        }
        return type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed from the bean. Because it comes from the same mapping that
        // chose the holder in onCreateViewHolder, each cast in the cases below matches the holder
        // class for this position.
        int itemViewType = getItemViewType(position);
        HomeCommonMarketBean item = items.get(position);
        switch (itemViewType) {
            case VIEW_TYPE_SECKILL: { //秒杀专场
                SeckillViewHolder secKillHolder = (SeckillViewHolder) holder;
                // Each bind gives the more link a new SecKillClickListener that holds this adapter
                // and the current bean. A recycled holder therefore always points at the row it
                // now shows.
                secKillHolder.moreLink.setOnClickListener(new SecKillClickListener(this, item));
                // ServiceFactory.setText is handed the subtitle view and the raw bean title. The
                // group-buying and bargain rows instead guard their titles with TextUtils.isEmpty
                // inline.
                ServiceFactory.setText(secKillHolder.subtitle, item.getTitle());
                // The nested HomeSeckillAdapter was created in SeckillViewHolder's constructor, so
                // both casts on getAdapter() hold. A null goods list skips both the data update
                // and the item click listener, and the nested adapter keeps what it already had.
                if (item.getList() != null) {
                    ((HomeSeckillAdapter) secKillHolder.recyclerView.getAdapter()).setNewData(item.getList());
                    ((HomeSeckillAdapter) secKillHolder.recyclerView.getAdapter()).setOnItemClickListener(new MarketGoodsListItemClickListener(this, item));
                }
                // Only a showCountdown value of exactly 1 shows the status text and timer. Any
                // other value hides both views, so a recycled holder does not keep an earlier
                // row's timer visible.
                if (item.getShowCountdown() == 1) {
                    secKillHolder.statusText.setVisibility(View.VISIBLE);
                    // The current server time in seconds is computed once for this row and reused
                    // for both phase comparisons and the remaining-time arithmetic.
                    long nowSec = toServerSeconds(item.getNow());
                    String begin = context.getResources().getString(R.string.sec_kill_list_start_title);
                    String underway = context.getResources().getString(R.string.sec_kill_list_end_title);
                    String end = context.getResources().getString(R.string.home_activity_finish);
                    // Phase choice: a future start shows the not-started label and counts to the
                    // start. A reached start with an unreached end shows the running label and
                    // counts to the end. Anything else is ended. Example: start 1060, end 1120.
                    // nowSec 1000 gives 60 × 1000 = 60000 ms to the start. nowSec 1060 is running,
                    // with 60000 ms left. nowSec 1120 is ended, because the end bound is
                    // exclusive.
                    if (item.getStartTime() > nowSec) {
                        secKillHolder.countdown.setVisibility(View.VISIBLE);
                        secKillHolder.statusText.setText(begin);
                        // Remaining seconds are multiplied by 1000 before
                        // CommonUtils.startCountdown gets them. The end listener set next is built
                        // from this adapter, the row position and the bean.
                        CommonUtils.startCountdown((item.getStartTime() - nowSec) * 1000, secKillHolder.countdown);
                        secKillHolder.countdown.setOnCountdownEndListener(new SaleCountdownListener(this, position, item));
                    } else if (nowSec >= item.getStartTime() && nowSec < item.getEndTime()) {
                        secKillHolder.countdown.setVisibility(View.VISIBLE);
                        secKillHolder.statusText.setText(underway);
                        CommonUtils.startCountdown((item.getEndTime() - nowSec) * 1000, secKillHolder.countdown);
                        // The running phase uses a different end listener class,
                        // CountdownEndListener, built from the same adapter, position and bean as
                        // the not-started phase's listener.
                        secKillHolder.countdown.setOnCountdownEndListener(new CountdownEndListener(this, position, item));
                    } else {
                        // Ended: the status text stays visible with the finished label, and only
                        // the timer is hidden.
                        secKillHolder.statusText.setText(end);
                        secKillHolder.countdown.setVisibility(View.GONE);
                    }
                } else {
                    secKillHolder.statusText.setVisibility(View.GONE);
                    secKillHolder.countdown.setVisibility(View.GONE);
                }
                break;
            }
            case VIEW_TYPE_GROUP_BUYING: {   //拼团
                GroupBuyingViewHolder groupBuyingViewHolder = (GroupBuyingViewHolder) holder;
                // The section icon carries the section-level listener, built from the adapter and
                // the bean. The goods cards get their own per-goods listeners further down.
                groupBuyingViewHolder.icon.setOnClickListener(new WeldeLixClickListener(this, item));
                // A null or empty title becomes an empty string, so a recycled holder never shows
                // the previous row's title.
                groupBuyingViewHolder.title.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                // The builder's public fields name the target view, the URL and a placeholder
                // drawable. build().submit() then hands the request to the image loader. The same
                // pattern repeats for every image in this adapter.
                ImageRequest.ImageRequestBuilder iconRequest = new ImageRequest.ImageRequestBuilder();
                iconRequest.target = groupBuyingViewHolder.icon;
                iconRequest.url = item.getIcon();
                iconRequest.placeholder = R.drawable.placeholder_home_market_icon;
                iconRequest.build().submit();
                // Card layout follows the goods count. Zero goods hides both cards and both
                // dividers. One goods item shows card 1 and hides card 2. Two or more shows both
                // cards, and goods after index 1 are not displayed.
                if (item.getList() == null || item.getList().size() == 0) {
                    groupBuyingViewHolder.card2.setVisibility(View.GONE);
                    groupBuyingViewHolder.divider2.setVisibility(View.GONE);
                    groupBuyingViewHolder.card1.setVisibility(View.GONE);
                    groupBuyingViewHolder.divider1.setVisibility(View.GONE);
                } else {
                    groupBuyingViewHolder.card1.setVisibility(View.VISIBLE);
                    groupBuyingViewHolder.divider1.setVisibility(View.VISIBLE);
                    ListBean listBean = item.getList().get(0);
                    groupBuyingViewHolder.goodsName.setText(TextUtils.isEmpty(listBean.getGoodsName()) ? "" : listBean.getGoodsName());
                    groupBuyingViewHolder.sellingPrice.setText(TextUtils.isEmpty(listBean.getSellingPrice()) ? "" : listBean.getSellingPrice());
                    // The marking price passes through RxHelper.formatLabel with the
                    // goods_price_unit string and the raw price. An empty price leaves the view
                    // blank instead.
                    groupBuyingViewHolder.markingPrice.setText(TextUtils.isEmpty(listBean.getMarkingPrice()) ? "" : RxHelper.formatLabel(context, R.string.goods_price_unit, new StringBuilder().append(listBean.getMarkingPrice())));
                    // The tag shows only the first remark. With a null or empty remark list, the
                    // tag view keeps whatever text it already had.
                    if (listBean.getTagRemark() != null && listBean.getTagRemark().size() > 0) {
                        groupBuyingViewHolder.tagText.setText(TextUtils.isEmpty(listBean.getTagRemark().get(0)) ? "" : listBean.getTagRemark().get(0));
                    }
                    // Labels are read on each bind. countdownEnd is passed only to the not-started
                    // phase's end listener. end serves both as the ended label and as the text for
                    // the running phase's end listener.
                    String underway = context.getResources().getString(R.string.goods_group_spell_remain);
                    String begin = context.getResources().getString(R.string.spell_group_start);
                    String end = context.getResources().getString(R.string.home_activity_finish);
                    String countdownEnd = context.getResources().getString(R.string.home_activity_start);
                    // Each goods item carries its own now snapshot, and every comparison here
                    // calls toServerSeconds again, so the device clock is read per check. The
                    // boundaries match the section rows: a start equal to now counts as running,
                    // and an end equal to now counts as ended.
                    if (listBean.getStartTime() > toServerSeconds(listBean.getNow())) {
                        groupBuyingViewHolder.statusText.setText(begin);
                        // CommonUtils.countDown receives the remaining seconds times 1000.
                        // Example: start 1300 with server now 1000 gives 300000 ms.
                        CommonUtils.countDown((listBean.getStartTime() - toServerSeconds(listBean.getNow())) * 1000, groupBuyingViewHolder.countdown);
                        groupBuyingViewHolder.countdown.setVisibility(View.VISIBLE);
                        // CountdownEndTextListener is built only from the status view and the
                        // label chosen for this phase. Unlike the seckill listeners, it holds no
                        // adapter, position or bean.
                        groupBuyingViewHolder.countdown.setOnCountdownEndListener(new CountdownEndTextListener(groupBuyingViewHolder.statusText, countdownEnd));
                    } else if (listBean.getStartTime() <= toServerSeconds(listBean.getNow())
                            && listBean.getEndTime() > toServerSeconds(listBean.getNow())) {
                        groupBuyingViewHolder.statusText.setText(underway);
                        CommonUtils.countDown((listBean.getEndTime() - toServerSeconds(listBean.getNow())) * 1000, groupBuyingViewHolder.countdown);
                        groupBuyingViewHolder.countdown.setVisibility(View.VISIBLE);
                        groupBuyingViewHolder.countdown.setOnCountdownEndListener(new CountdownEndTextListener(groupBuyingViewHolder.statusText, end));
                    } else {
                        groupBuyingViewHolder.statusText.setText(end);
                        groupBuyingViewHolder.countdown.setVisibility(View.GONE);
                    }
                    // Goods images use the goods placeholder drawable, not the section icon
                    // placeholder.
                    ImageRequest.ImageRequestBuilder goodsRequest = new ImageRequest.ImageRequestBuilder();
                    goodsRequest.target = groupBuyingViewHolder.goodsImage;
                    goodsRequest.url = listBean.getImgUrl();
                    goodsRequest.placeholder = R.drawable.placeholder_goods_image;
                    goodsRequest.build().submit();
                    // setFlags replaces the paint's whole flag set with strike-through plus
                    // anti-aliasing. It runs on every bind, so the flag is present no matter which
                    // row last used this view.
                    groupBuyingViewHolder.markingPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    // ServiceFactory.showMarkingPrice is handed the marking price view with both
                    // raw prices, after the text has been set above.
                    ServiceFactory.showMarkingPrice(groupBuyingViewHolder.markingPrice, listBean.getSellingPrice(), listBean.getMarkingPrice());
                    // The jump listener copies the activity type, spu id, sku id and activity id
                    // at bind time, and the click uses exactly those values.
                    groupBuyingViewHolder.card1.setOnClickListener(new GoodsJumpListener(listBean.getActivityType(), listBean.getSpuId(),
                            listBean.getSkuId(), listBean.getActivityId()));
                    // The second card repeats the first card's steps for index 1, with the same
                    // labels and phase rules. The only difference in order is that
                    // showMarkingPrice runs here before the strike-through flag is set.
                    if (item.getList().size() > 1) {
                        ListBean listBean1 = item.getList().get(1);
                        groupBuyingViewHolder.goodsName2.setText(TextUtils.isEmpty(listBean1.getGoodsName()) ? "" : listBean1.getGoodsName());
                        groupBuyingViewHolder.sellingPrice2.setText(TextUtils.isEmpty(listBean1.getSellingPrice()) ? "" : listBean1.getSellingPrice());
                        groupBuyingViewHolder.markingPrice2.setText(TextUtils.isEmpty(listBean1.getMarkingPrice()) ? "" : RxHelper.formatLabel(context, R.string.goods_price_unit, new StringBuilder().append(listBean1.getMarkingPrice())));
                        ServiceFactory.showMarkingPrice(groupBuyingViewHolder.markingPrice2, listBean1.getSellingPrice(), listBean1.getMarkingPrice());
                        if (listBean1.getTagRemark() != null && listBean1.getTagRemark().size() > 0) {
                            groupBuyingViewHolder.tagText2.setText(TextUtils.isEmpty(listBean1.getTagRemark().get(0)) ? "" : listBean1.getTagRemark().get(0));
                        }
                        if (listBean1.getStartTime() > toServerSeconds(listBean1.getNow())) {
                            groupBuyingViewHolder.statusText2.setText(begin);
                            CommonUtils.countDown((listBean1.getStartTime() - toServerSeconds(listBean1.getNow())) * 1000, groupBuyingViewHolder.countdown2);
                            groupBuyingViewHolder.countdown2.setVisibility(View.VISIBLE);
                            groupBuyingViewHolder.countdown2.setOnCountdownEndListener(new CountdownEndTextListener(groupBuyingViewHolder.statusText2, countdownEnd));
                        } else if (listBean1.getStartTime() <= toServerSeconds(listBean1.getNow())
                                && listBean1.getEndTime() > toServerSeconds(listBean1.getNow())) {
                            groupBuyingViewHolder.statusText2.setText(underway);
                            CommonUtils.countDown((listBean1.getEndTime() - toServerSeconds(listBean1.getNow())) * 1000, groupBuyingViewHolder.countdown2);
                            groupBuyingViewHolder.countdown2.setVisibility(View.VISIBLE);
                            groupBuyingViewHolder.countdown2.setOnCountdownEndListener(new CountdownEndTextListener(groupBuyingViewHolder.statusText2, end));
                        } else {
                            groupBuyingViewHolder.statusText2.setText(end);
                            groupBuyingViewHolder.countdown2.setVisibility(View.GONE);
                        }
                        groupBuyingViewHolder.markingPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        ImageRequest.ImageRequestBuilder goodsRequest2 = new ImageRequest.ImageRequestBuilder();
                        goodsRequest2.target = groupBuyingViewHolder.goodsImage2;
                        goodsRequest2.url = listBean1.getImgUrl();
                        goodsRequest2.placeholder = R.drawable.placeholder_goods_image;
                        goodsRequest2.build().submit();
                        groupBuyingViewHolder.card2.setOnClickListener(new GoodsJumpListener(listBean1.getActivityType(), listBean1.getSpuId(),
                                listBean1.getSkuId(), listBean1.getActivityId()));
                        // Card 2 and divider 2 are made visible only once the second goods item
                        // has been bound into them.
                        groupBuyingViewHolder.card2.setVisibility(View.VISIBLE);
                        groupBuyingViewHolder.divider2.setVisibility(View.VISIBLE);
                    } else {
                        // With a single goods item, card 2 and divider 2 are hidden, so a recycled
                        // holder does not show an earlier row's second goods.
                        groupBuyingViewHolder.card2.setVisibility(View.GONE);
                        groupBuyingViewHolder.divider2.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case VIEW_TYPE_BARGAIN: {   //砍价
                BargainViewHolder bargainViewHolder = (BargainViewHolder) holder;
                // Same empty-title guard as the group-buying row: a null or empty title is shown
                // as an empty string.
                bargainViewHolder.title.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                ImageRequest.ImageRequestBuilder iconRequest = new ImageRequest.ImageRequestBuilder();
                iconRequest.target = bargainViewHolder.icon;
                iconRequest.url = item.getIcon();
                iconRequest.placeholder = R.drawable.placeholder_home_market_icon;
                iconRequest.build().submit();
                // The bargain section icon gets BargainClickListener, built from the adapter and
                // the bean.
                bargainViewHolder.icon.setOnClickListener(new BargainClickListener(this, item));
                // Same visibility rule as the group-buying row. Zero goods hides everything, one
                // shows only card 1 with divider 1, and two or more show both.
                if (item.getList() == null || item.getList().size() == 0) {
                    bargainViewHolder.card2.setVisibility(View.GONE);
                    bargainViewHolder.divider2.setVisibility(View.GONE);
                    bargainViewHolder.card1.setVisibility(View.GONE);
                    bargainViewHolder.divider1.setVisibility(View.GONE);
                } else {
                    bargainViewHolder.divider1.setVisibility(View.VISIBLE);
                    bargainViewHolder.card1.setVisibility(View.VISIBLE);
                    ListBean listBean = item.getList().get(0);
                    ImageRequest.ImageRequestBuilder goodsRequest = new ImageRequest.ImageRequestBuilder();
                    goodsRequest.target = bargainViewHolder.goodsImage;
                    goodsRequest.url = listBean.getImgUrl();
                    goodsRequest.placeholder = R.drawable.placeholder_goods_image;
                    goodsRequest.build().submit();
                    bargainViewHolder.goodsName.setText(TextUtils.isEmpty(listBean.getGoodsName()) ? "" : listBean.getGoodsName());
                    bargainViewHolder.sellingPrice.setText(TextUtils.isEmpty(listBean.getSellingPrice()) ? "" : listBean.getSellingPrice());
                    bargainViewHolder.markingPrice.setText(TextUtils.isEmpty(listBean.getMarkingPrice()) ? "" : RxHelper.formatLabel(context, R.string.goods_price_unit, new StringBuilder().append(listBean.getMarkingPrice())));
                    bargainViewHolder.markingPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    ServiceFactory.showMarkingPrice(bargainViewHolder.markingPrice, listBean.getSellingPrice(), listBean.getMarkingPrice());
                    // Unlike the group-buying row, one server time is taken from the section
                    // bean's now field. It is reused for both goods items and every comparison, so
                    // both cards judge their phase against the same instant.
                    long nowSec = toServerSeconds(item.getNow());
                    // The resources match the group-buying row, though the variable names differ.
                    // begin is shown in the running phase, will_begin in the not-started phase,
                    // and endSubstring goes only to the not-started phase's end listener.
                    String begin = context.getResources().getString(R.string.goods_group_spell_remain);
                    String will_begin = context.getResources().getString(R.string.spell_group_start);
                    String end = context.getResources().getString(R.string.home_activity_finish);
                    String endSubstring = context.getResources().getString(R.string.home_activity_start);
                    // Example: start 1300, end 1600. nowSec 1000 shows will_begin and counts
                    // 300000 ms. nowSec 1300 shows begin and counts 300000 ms to the end. nowSec
                    // 1600 or later shows end and hides the timer.
                    if (listBean.getStartTime() > nowSec) {
                        bargainViewHolder.statusText.setText(will_begin);
                        bargainViewHolder.countdown.setVisibility(View.VISIBLE);
                        CommonUtils.countDown((listBean.getStartTime() - nowSec) * 1000, bargainViewHolder.countdown);
                        bargainViewHolder.countdown.setOnCountdownEndListener(new CountdownEndTextListener(bargainViewHolder.statusText, endSubstring));
                    } else if (listBean.getEndTime() > nowSec && listBean.getStartTime() <= nowSec) {
                        bargainViewHolder.statusText.setText(begin);
                        bargainViewHolder.countdown.setVisibility(View.VISIBLE);
                        CommonUtils.countDown((listBean.getEndTime() - nowSec) * 1000, bargainViewHolder.countdown);
                        bargainViewHolder.countdown.setOnCountdownEndListener(new CountdownEndTextListener(bargainViewHolder.statusText, end));
                    } else {
                        bargainViewHolder.statusText.setText(end);
                        bargainViewHolder.countdown.setVisibility(View.GONE);
                    }
                    // Card 1's click carries the first goods item's four ids, copied now, into
                    // GoodsDetailActivity.
                    bargainViewHolder.card1.setOnClickListener(
                            new GoodsJumpListener(listBean.getActivityType(), listBean.getSpuId(),
                                    listBean.getSkuId(), listBean.getActivityId()));
                    // The second card repeats card 1's loading, pricing and phase steps for index
                    // 1, using the shared nowSec.
                    if (item.getList().size() > 1) {
                        ListBean listBean1 = item.getList().get(1);
                        ImageRequest.ImageRequestBuilder goodsRequest2 = new ImageRequest.ImageRequestBuilder();
                        goodsRequest2.target = bargainViewHolder.goodsImage2;
                        goodsRequest2.url = listBean1.getImgUrl();
                        goodsRequest2.placeholder = R.drawable.placeholder_goods_image;
                        goodsRequest2.build().submit();
                        bargainViewHolder.goodsName2.setText(TextUtils.isEmpty(listBean1.getGoodsName()) ? "" : listBean1.getGoodsName());
                        bargainViewHolder.sellingPrice2.setText(TextUtils.isEmpty(listBean1.getSellingPrice()) ? "" : listBean1.getSellingPrice());
                        bargainViewHolder.markingPrice2.setText(TextUtils.isEmpty(listBean1.getMarkingPrice()) ? "" : RxHelper.formatLabel(context, R.string.goods_price_unit, new StringBuilder().append(listBean1.getMarkingPrice())));
                        bargainViewHolder.markingPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        ServiceFactory.showMarkingPrice(bargainViewHolder.markingPrice2, listBean1.getSellingPrice(), listBean1.getMarkingPrice());
                        // Phase bounds are the same as for card 1: start greater than nowSec is
                        // not started, and end greater than nowSec with start not after it is
                        // running.
                        if (listBean1.getStartTime() > nowSec) {
                            bargainViewHolder.statusText2.setText(will_begin);
                            bargainViewHolder.countdown2.setVisibility(View.VISIBLE);
                            CommonUtils.countDown((listBean1.getStartTime() - nowSec) * 1000, bargainViewHolder.countdown2);
                            bargainViewHolder.countdown2.setOnCountdownEndListener(new CountdownEndTextListener(bargainViewHolder.statusText2, endSubstring));
                        } else if (listBean1.getEndTime() > nowSec && listBean1.getStartTime() <= nowSec) {
                            bargainViewHolder.statusText2.setText(begin);
                            bargainViewHolder.countdown2.setVisibility(View.VISIBLE);
                            CommonUtils.countDown((listBean1.getEndTime() - nowSec) * 1000, bargainViewHolder.countdown2);
                            bargainViewHolder.countdown2.setOnCountdownEndListener(new CountdownEndTextListener(bargainViewHolder.statusText2, end));
                        } else {
                            bargainViewHolder.statusText2.setText(end);
                            bargainViewHolder.countdown2.setVisibility(View.GONE);
                        }
                        // Card 2's click carries the second goods item's ids, so each card opens
                        // its own goods.
                        bargainViewHolder.card2.setOnClickListener(
                                new GoodsJumpListener(listBean1.getActivityType(), listBean1.getSpuId(),
                                        listBean1.getSkuId(), listBean1.getActivityId()));
                        bargainViewHolder.card2.setVisibility(View.VISIBLE);
                        bargainViewHolder.divider2.setVisibility(View.VISIBLE);
                    } else {
                        bargainViewHolder.card2.setVisibility(View.GONE);
                        bargainViewHolder.divider2.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case VIEW_TYPE_RECOMMEND: {
                RecommendViewHolder recommendViewHolder = (RecommendViewHolder) holder;
                // An empty title hides the title view. A non-empty title re-shows it, because a
                // recycled holder may have hidden it.
                if (TextUtils.isEmpty(item.getTitle())) {
                    recommendViewHolder.title.setVisibility(View.GONE);
                } else {
                    recommendViewHolder.title.setVisibility(View.VISIBLE);
                    recommendViewHolder.title.setText(item.getTitle());
                }
                ImageRequest.ImageRequestBuilder iconRequest = new ImageRequest.ImageRequestBuilder();
                iconRequest.target = recommendViewHolder.icon;
                iconRequest.url = item.getIcon();
                // The recommend, VIP and new-start rows use the small icon placeholder. The
                // group-buying and bargain rows use the larger one.
                iconRequest.placeholder = R.drawable.placeholder_home_market_icon_small;
                iconRequest.build().submit();
                // The icon gets MarketClickListener, built from the adapter and the bean.
                recommendViewHolder.icon.setOnClickListener(new MarketClickListener(this, item));
                // HomeRecommendAdapter came from RecommendViewHolder's constructor. Its item
                // clicks go to MarketItemClickListener, and a null list skips both calls.
                if (item.getList() != null) {
                    ((HomeRecommendAdapter) recommendViewHolder.recyclerView.getAdapter()).setNewData(item.getList());
                    ((HomeRecommendAdapter) recommendViewHolder.recyclerView.getAdapter()).setOnItemClickListener(new MarketItemClickListener(this, item));
                }
                break;
            }
            case VIEW_TYPE_VIP: {
                VipViewHolder vipHolder = (VipViewHolder) holder;
                // User info is read from UserManager on every bind of this row and drives the
                // vip_precinct branch below.
                UserInfo userInfo = UserManager.getInstance().getUserInfo(context);
                // Only vip_precinct takes this branch. The bean's jump URL is overwritten with
                // DeviceHelper.h5BaseUrl plus a fixed fragment path, and the click handler below
                // reads that value. new_customer rows keep the URL from the data.
                if (item.getActivityType().equals("vip_precinct")) {
                    item.setJumpUrl(DeviceHelper.h5BaseUrl + "/#/upgradeagency");
                    // The remote icon and the first fixed title need both isParent and isBuyQuanyi
                    // equal to 1. Every other combination gets the second fixed title and the
                    // bundled default drawable.
                    if (userInfo.getIsParent() == 1) {
                        if (userInfo.getIsBuyQuanyi() == 1) {  //已购买权益套餐
                            vipHolder.title.setText("权益套餐");
                            ImageRequest.ImageRequestBuilder iconRequest = new ImageRequest.ImageRequestBuilder();
                            iconRequest.target = vipHolder.icon;
                            iconRequest.url = item.getIcon();
                            iconRequest.placeholder = R.drawable.placeholder_home_market_icon_small;
                            iconRequest.build().submit();
                        } else {
                            vipHolder.title.setText("邀请有礼");
                            vipHolder.icon.setImageResource(R.drawable.ic_home_vip_default);
                        }
                    } else {
                        vipHolder.title.setText("邀请有礼");
                        vipHolder.icon.setImageResource(R.drawable.ic_home_vip_default);
                    }
                } else {
                    // new_customer rows load the icon from the data and show the data title,
                    // hiding the title view when it is empty.
                    ImageRequest.ImageRequestBuilder iconRequest = new ImageRequest.ImageRequestBuilder();
                    iconRequest.target = vipHolder.icon;
                    iconRequest.url = item.getIcon();
                    iconRequest.placeholder = R.drawable.placeholder_home_market_icon_small;
                    iconRequest.build().submit();
                    // The corner icon is requested only when CommonUtils.isEmptyString returns false for its URL.
                    if (!CommonUtils.isEmptyString(item.getRkIcon())) {
                        ImageRequest.ImageRequestBuilder cornerRequest = new ImageRequest.ImageRequestBuilder();
                        cornerRequest.target = vipHolder.cornerIcon;
                        cornerRequest.url = item.getRkIcon();
                        cornerRequest.placeholder = R.drawable.placeholder_home_market_icon_small;
                        cornerRequest.build().submit();
                    }
                    // The same hide-or-show title rule as the recommend row, so recycled holders
                    // recover a hidden title.
                    if (TextUtils.isEmpty(item.getTitle())) {
                        vipHolder.title.setVisibility(View.GONE);
                    } else {
                        vipHolder.title.setVisibility(View.VISIBLE);
                        vipHolder.title.setText(item.getTitle());
                    }
                }
                // The click handler is a lambda that captures the bean and reads its jump URL at
                // click time, including the value set above for vip_precinct. An empty URL does
                // nothing.
                vipHolder.itemView.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(item.getJumpUrl())) {
                        // Four fixed targets, one built from DeviceHelper.h5BaseUrl, open only
                        // when ServiceFactory.checkLogin returns true. checkLogin is evaluated
                        // last, so it is called only for those four. When it returns false nothing
                        // opens, because the else-if excludes those targets.
                        if ((item.getJumpUrl().equals("hanwei://view/goodsCustomized") || item.getJumpUrl().equals(DeviceHelper.h5BaseUrl + "/#/upgradeagency") ||
                                item.getJumpUrl().equals("hanwei://view/liveRoom") || item.getJumpUrl().equals("hanwei://view/detectionSelection")) && ServiceFactory.checkLogin(context)) {
                            // The URL is opened with the "home" source string passed to
                            // ServiceFactory.openUrl.
                            ServiceFactory.openUrl(context, item.getJumpUrl(), "home");
                        } else if (!item.getJumpUrl().equals("hanwei://view/goodsCustomized") && !item.getJumpUrl().equals(DeviceHelper.h5BaseUrl + "/#/upgradeagency") &&
                                !item.getJumpUrl().equals("hanwei://view/liveRoom") && !item.getJumpUrl().equals("hanwei://view/detectionSelection")) {
                            // Every URL outside the four targets opens without a login check, with
                            // the same "home" source string.
                            ServiceFactory.openUrl(context, item.getJumpUrl(), "home");
                        }
                    }
                });
                break;
            }
            case VIEW_TYPE_FULL_PRESELL: {  //全款预售
                FullPreSellViewHolder fullPreSellViewHolder = (FullPreSellViewHolder) holder;
                // Title handling matches the seckill row, and the more link gets
                // PreSaleClickListener, built from the adapter and the bean.
                ServiceFactory.setText(fullPreSellViewHolder.subtitle, item.getTitle());
                fullPreSellViewHolder.moreLink.setOnClickListener(new PreSaleClickListener(this, item));
                // HomeFullPreSellAdapter item clicks go to MarketGoodsItemClickListener. A null
                // list skips both the data update and the listener.
                if (item.getList() != null) {
                    ((HomeFullPreSellAdapter) fullPreSellViewHolder.recyclerView.getAdapter()).setNewData(item.getList());
                    ((HomeFullPreSellAdapter) fullPreSellViewHolder.recyclerView.getAdapter()).setOnItemClickListener(new MarketGoodsItemClickListener(this, item));
                }
                // Same flag check and three-phase rule as the seckill row. MarketCountdownListener
                // is used before the start and ActivityCountdownListener while running, each built
                // from the adapter, the position and the bean.
                if (item.getShowCountdown() == 1) {
                    fullPreSellViewHolder.statusText.setVisibility(View.VISIBLE);
                    long nowSec = toServerSeconds(item.getNow());
                    String begin = context.getResources().getString(R.string.sec_kill_list_start_title);
                    String underway = context.getResources().getString(R.string.sec_kill_list_end_title);
                    String end = context.getResources().getString(R.string.home_activity_finish);
                    // Example: start 2000, end 2600, nowSec 1900 gives (2000 − 1900) × 1000 =
                    // 100000 ms to the start. nowSec 2000 counts 600000 ms to the end.
                    if (item.getStartTime() > nowSec) {
                        fullPreSellViewHolder.countdown.setVisibility(View.VISIBLE);
                        fullPreSellViewHolder.statusText.setText(begin);
                        CommonUtils.startCountdown((item.getStartTime() - nowSec) * 1000, fullPreSellViewHolder.countdown);
                        fullPreSellViewHolder.countdown.setOnCountdownEndListener(new MarketCountdownListener(this, position, item));
                    } else if (nowSec >= item.getStartTime() && nowSec < item.getEndTime()) {
                        fullPreSellViewHolder.countdown.setVisibility(View.VISIBLE);
                        fullPreSellViewHolder.statusText.setText(underway);
                        CommonUtils.startCountdown((item.getEndTime() - nowSec) * 1000, fullPreSellViewHolder.countdown);
                        fullPreSellViewHolder.countdown.setOnCountdownEndListener(new ActivityCountdownListener(this, position, item));
                    } else {
                        fullPreSellViewHolder.statusText.setText(end);
                        fullPreSellViewHolder.countdown.setVisibility(View.GONE);
                    }
                } else {
                    fullPreSellViewHolder.statusText.setVisibility(View.GONE);
                    fullPreSellViewHolder.countdown.setVisibility(View.GONE);
                }
                break;
            }
            case VIEW_TYPE_NEW_START: {      //新品展
                NewStartViewHolder newStartViewHolder = (NewStartViewHolder) holder;
                if (TextUtils.isEmpty(item.getTitle())) {
                    newStartViewHolder.title.setVisibility(View.GONE);
                } else {
                    newStartViewHolder.title.setVisibility(View.VISIBLE);
                    newStartViewHolder.title.setText(item.getTitle());
                }
                ImageRequest.ImageRequestBuilder iconRequest = new ImageRequest.ImageRequestBuilder();
                iconRequest.target = newStartViewHolder.icon;
                iconRequest.url = item.getIcon();
                iconRequest.placeholder = R.drawable.placeholder_home_market_icon_small;
                iconRequest.build().submit();
                // The new-start icon gets SpecialTitleClickListener, built from the adapter and
                // the bean.
                newStartViewHolder.icon.setOnClickListener(new SpecialTitleClickListener(this, item));
                // The nested HomeNewStartAdapter receives both the goods list and the section
                // title. No item click listener is set here, and a null list skips both calls.
                if (item.getList() != null) {
                    ((HomeNewStartAdapter) newStartViewHolder.list.getAdapter()).setNewData(item.getList());
                    ((HomeNewStartAdapter) newStartViewHolder.list.getAdapter()).setTitle(item.getTitle());
                }
                break;
            }
            // Rows typed -1 bind nothing. Their DefaultViewHolder has no fields to fill.
            default: {
                break;
            }
        }
    }

    /**
     * Click listener for one goods card. It stores the four ids when the card is bound and, on
     * click, forwards them to the static GoodsDetailActivity.navigateToActivityDetail. It is an
     * inner class of the adapter but reads none of the adapter's state.
     */
    public class GoodsJumpListener implements View.OnClickListener {
        public long spuId;
        public long skuId;
        public String activityType;
        public int activityId;

        public GoodsJumpListener(String activityType, long spuId, long skuId, int activityId) {
            this.spuId = spuId;
            this.skuId = skuId;
            this.activityType = activityType;
            this.activityId = activityId;
        }

        @Override
        public void onClick(View v) {
            GoodsDetailActivity.navigateToActivityDetail(activityType, spuId, skuId, activityId);
        }
    }

    /**
     * 服务器时间（秒）加上设置数据后经过的时间，返回当前的服务器时间（秒）
     */
    public final long toServerSeconds(long serverSeconds) {
        // Multiplying by 1000 first keeps the elapsed milliseconds in the sum before the final
        // division. Worked example: serverSeconds 1000 with 2500 ms elapsed gives (1000000 + 2500)
        // / 1000 = 1002, and integer division drops the half second. With zero elapsed, the result
        // equals the input.
        return (serverSeconds * 1000 + (System.currentTimeMillis() - loadTimeMillis)) / 1000;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type inflates its own layout with attachToRoot false, because RecyclerView
        // attaches item views itself. Any type not listed, including -1, falls to the default
        // layout and DefaultViewHolder.
        View itemView;
        switch (viewType) {
            case VIEW_TYPE_SECKILL: {
                itemView = inflater.inflate(R.layout.item_home_market_seckill, parent, false);
                return new SeckillViewHolder(itemView);
            }
            case VIEW_TYPE_MISC_FOUR: {
                itemView = inflater.inflate(R.layout.item_home_market_misc_four, parent, false);
                return new MiscViewHolderFour(itemView);
            }
            case VIEW_TYPE_MISC_FIVE: {
                itemView = inflater.inflate(R.layout.item_home_market_misc_five, parent, false);
                return new MiscViewHolderFive(itemView);
            }
            case VIEW_TYPE_MISC_SEVEN: {
                itemView = inflater.inflate(R.layout.item_home_market_misc_seven, parent, false);
                return new MiscViewHolderSeven(itemView);
            }
            case VIEW_TYPE_GROUP_BUYING: {    //拼团
                itemView = inflater.inflate(R.layout.item_home_market_group_buying, parent, false);
                return new GroupBuyingViewHolder(itemView);
            }
            case VIEW_TYPE_BARGAIN: {      //砍价
                itemView = inflater.inflate(R.layout.item_home_market_bargain, parent, false);
                return new BargainViewHolder(itemView);
            }
            case VIEW_TYPE_RECOMMEND: {
                itemView = inflater.inflate(R.layout.item_home_market_recommend, parent, false);
                return new RecommendViewHolder(itemView);
            }
            case VIEW_TYPE_VIP: {          //vip和新客价专场
                itemView = inflater.inflate(R.layout.item_home_market_vip, parent, false);
                return new VipViewHolder(itemView);
            }
            case VIEW_TYPE_FULL_PRESELL: {  //全款预售
                itemView = inflater.inflate(R.layout.item_home_market_full_presell, parent, false);
                return new FullPreSellViewHolder(itemView);
            }
            case VIEW_TYPE_NEW_START: {    //新品展
                itemView = inflater.inflate(R.layout.item_home_market_new_start, parent, false);
                return new NewStartViewHolder(itemView);
            }
            default: {
                itemView = inflater.inflate(R.layout.item_home_market_default, parent, false);
                return new DefaultViewHolder(itemView);
            }
        }
    }

    /**
     * Holds only the inflated default layout, which onBindViewHolder's default case leaves
     * untouched.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder {
        public DefaultViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class MiscViewHolderFour extends RecyclerView.ViewHolder {
        public MiscViewHolderFour(View itemView) {
            super(itemView);
            TextView titleView = itemView.findViewById(R.id.tv_app_home_title_buy_gift);
            ImageView img1 = itemView.findViewById(R.id.misc_view_holder_four_img1);
            ImageView img2 = itemView.findViewById(R.id.misc_view_holder_four_img2);
            TextView name1 = itemView.findViewById(R.id.misc_view_holder_four_name1);
            TextView sellingPrice1 = itemView.findViewById(R.id.misc_view_holder_four_selling_price1);
            TextView markingPrice1 = itemView.findViewById(R.id.misc_view_holder_four_marking_price1);
            TextView statusText1 = itemView.findViewById(R.id.misc_view_holder_four_status_text1);

            ImageView img3 = itemView.findViewById(R.id.misc_view_holder_four_img3);
            TextView name2 = itemView.findViewById(R.id.misc_view_holder_four_name2);
            TextView sellingPrice2 = itemView.findViewById(R.id.misc_view_holder_four_selling_price2);
            TextView markingPrice2 = itemView.findViewById(R.id.tv_app_home_buy_gift_goods_price_right);
            TextView statusText2 = itemView.findViewById(R.id.misc_view_holder_four_status_text2);
        }
    }

    public class MiscViewHolderFive extends RecyclerView.ViewHolder {
        public MiscViewHolderFive(View itemView) {
            super(itemView);
            TextView titleView = itemView.findViewById(R.id.tv_app_home_title_pre_sale);
            ImageView img1 = itemView.findViewById(R.id.misc_view_holder_five_img1);
            ImageView img2 = itemView.findViewById(R.id.misc_view_holder_five_img2);
            TextView name1 = itemView.findViewById(R.id.tv_app_home_name_pre_sale);
            TextView sellingPrice1 = itemView.findViewById(R.id.misc_view_holder_five_selling_price1);
            TextView markingPrice1 = itemView.findViewById(R.id.misc_view_holder_five_marking_price1);
            TextView statusText1 = itemView.findViewById(R.id.tv_app_home_pre_sale_remain_count);

            ImageView img3 = itemView.findViewById(R.id.misc_view_holder_five_img3);
            TextView name2 = itemView.findViewById(R.id.tv_app_home_name_pre_sale_two);
            TextView sellingPrice2 = itemView.findViewById(R.id.misc_view_holder_five_selling_price2);
            TextView markingPrice2 = itemView.findViewById(R.id.misc_view_holder_five_marking_price2);
            TextView statusText2 = itemView.findViewById(R.id.tv_app_home_pre_sale_remain_count_two);
        }
    }

    public class MiscViewHolderSeven extends RecyclerView.ViewHolder {
        public MiscViewHolderSeven(View itemView) {
            super(itemView);
            TextView titleView = itemView.findViewById(R.id.tv_app_home_title_dis_count);
            ImageView img1 = itemView.findViewById(R.id.misc_view_holder_seven_img1);
            ImageView img2 = itemView.findViewById(R.id.misc_view_holder_seven_img2);
            TextView name1 = itemView.findViewById(R.id.tv_app_home_dis_count_goods_name);
            TextView sellingPrice1 = itemView.findViewById(R.id.tv_app_home_dis_count_line_price);
            TextView markingPrice1 = itemView.findViewById(R.id.tv_app_home_dis_count_price);

            ImageView img3 = itemView.findViewById(R.id.misc_view_holder_seven_img3);
            TextView name2 = itemView.findViewById(R.id.tv_app_home_dis_count_goods_name_right);
            TextView sellingPrice2 = itemView.findViewById(R.id.tv_app_home_dis_count_line_price_right);
            TextView markingPrice2 = itemView.findViewById(R.id.tv_app_home_dis_count_price_right);
        }
    }

    public class RecommendViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public TextView title;
        public ImageView icon;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_app_home_recommend);
            title = itemView.findViewById(R.id.tv_app_home_title_recommend);
            icon = itemView.findViewById(R.id.recommend_icon);

            // The nested adapter and its horizontal layout manager are created once per holder.
            // onBindViewHolder only swaps data in through getAdapter() and casts it back to
            // HomeRecommendAdapter.
            HomeRecommendAdapter adapter = new HomeRecommendAdapter(R.layout.item_home_recommend_goods);
            // The layout manager reads the outer adapter's context field, which is available
            // because this holder is an inner class.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Fields for two goods cards, each with an image, a name, two prices, a countdown and a status
     * text, plus the section title, the icon and two dividers. onBindViewHolder shows or hides
     * each card together with its divider by goods count.
     */
    public class BargainViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;
        public View card1;
        public ImageView goodsImage;
        public TextView goodsName;
        public TextView sellingPrice;
        public TextView markingPrice;
        public CountdownView countdown;
        public TextView statusText;
        public View card2;
        public View divider1;
        public View divider2;

        public ImageView goodsImage2;
        public TextView goodsName2;
        public TextView sellingPrice2;
        public TextView markingPrice2;
        public CountdownView countdown2;
        public TextView statusText2;

        public BargainViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_app_home_title_bargain);
            icon = itemView.findViewById(R.id.bargain_icon);
            card1 = itemView.findViewById(R.id.conlayout_app_home_bargain_goods_a);
            goodsImage = itemView.findViewById(R.id.bargain_goods_image);
            goodsName = itemView.findViewById(R.id.tv_app_home_name_bargain);
            sellingPrice = itemView.findViewById(R.id.bargain_selling_price);
            markingPrice = itemView.findViewById(R.id.bargain_marking_price);
            countdown = itemView.findViewById(R.id.timer_app_home_bargain_remain);
            statusText = itemView.findViewById(R.id.tv_app_home_pre_sale_remain_count);

            card2 = itemView.findViewById(R.id.conlayout_app_home_bargain_goods_b);
            goodsImage2 = itemView.findViewById(R.id.bargain_goods_image2);
            goodsName2 = itemView.findViewById(R.id.tv_app_home_name_bargain_two);
            sellingPrice2 = itemView.findViewById(R.id.bargain_selling_price2);
            markingPrice2 = itemView.findViewById(R.id.bargain_marking_price2);
            countdown2 = itemView.findViewById(R.id.timer_app_home_bargain_remain_two);
            statusText2 = itemView.findViewById(R.id.bargain_status_text2);

            divider1 = itemView.findViewById(R.id.bargain_divider1);
            divider2 = itemView.findViewById(R.id.bargain_divider2);
        }
    }

    /**
     * Same two-card structure as the bargain holder, plus one tag text per card for the first tag
     * remark.
     */
    public class GroupBuyingViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;
        public View card1;
        public TextView goodsName;
        public TextView tagText;
        public TextView statusText;
        public TextView sellingPrice;
        public TextView markingPrice;
        public ImageView goodsImage;
        public CountdownView countdown;
        public View card2;
        public View divider1;
        public View divider2;

        public TextView goodsName2;
        public TextView tagText2;
        public TextView statusText2;
        public TextView sellingPrice2;
        public TextView markingPrice2;
        public ImageView goodsImage2;
        public CountdownView countdown2;

        public GroupBuyingViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_app_home_title_group_spell);
            icon = itemView.findViewById(R.id.group_buying_icon);
            card1 = itemView.findViewById(R.id.conlayout_app_home_spell_goods_a);
            tagText = itemView.findViewById(R.id.tv_app_home_group_sell_count);
            statusText = itemView.findViewById(R.id.tv_app_home_group_count_remain);
            goodsName = itemView.findViewById(R.id.tv_app_home_name_group_sell);
            sellingPrice = itemView.findViewById(R.id.tv_app_home_group_sell_price);
            markingPrice = itemView.findViewById(R.id.tv_app_home_group_sell_price_line);
            goodsImage = itemView.findViewById(R.id.group_buying_goods_image);
            countdown = itemView.findViewById(R.id.tv_app_home_group_time_remain);

            card2 = itemView.findViewById(R.id.conlayout_app_home_spell_goods_b);
            tagText2 = itemView.findViewById(R.id.tv_app_home_group_sell_count_two);
            statusText2 = itemView.findViewById(R.id.tv_app_home_group_count_remain_two);
            goodsName2 = itemView.findViewById(R.id.tv_app_home_name_group_sell_two);
            sellingPrice2 = itemView.findViewById(R.id.tv_app_home_group_sell_price_two);
            markingPrice2 = itemView.findViewById(R.id.tv_app_home_group_sell_price_line_two);
            goodsImage2 = itemView.findViewById(R.id.group_buying_goods_image2);
            countdown2 = itemView.findViewById(R.id.tv_app_home_group_time_remain_two);

            divider1 = itemView.findViewById(R.id.group_buying_divider1);
            divider2 = itemView.findViewById(R.id.divider_app_home_group_sell);
        }
    }

    /**
     * Besides the status text, subtitle, countdown and more link, it builds the horizontal seckill
     * goods list once. onBindViewHolder later casts that list's adapter back to
     * HomeSeckillAdapter.
     */
    public class SeckillViewHolder extends RecyclerView.ViewHolder {
        public TextView statusText;
        public TextView subtitle;
        public RecyclerView recyclerView;
        public CountdownView countdown;
        public TextView moreLink;

        public SeckillViewHolder(View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.tv_app_home_timer_title);
            subtitle = itemView.findViewById(R.id.tv_app_home_title_seckill);
            recyclerView = itemView.findViewById(R.id.rv_home_seckill);
            countdown = itemView.findViewById(R.id.timer_app_home_count_down);
            moreLink = itemView.findViewById(R.id.seckill_more_link);

            HomeSeckillAdapter adapter = new HomeSeckillAdapter(R.layout.item_home_seckill_goods);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Unlike the other nested lists, no orientation is set here, so LinearLayoutManager keeps its
     * default vertical layout.
     */
    public class FullPreSellViewHolder extends RecyclerView.ViewHolder {
        public TextView statusText;
        public TextView subtitle;
        public RecyclerView recyclerView;
        public CountdownView countdown;
        public TextView moreLink;

        public FullPreSellViewHolder(View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.tv_app_home_timer_title);
            subtitle = itemView.findViewById(R.id.tv_app_home_title_full_pre_sell);
            recyclerView = itemView.findViewById(R.id.rv_home_full_pre_sell);
            countdown = itemView.findViewById(R.id.timer_app_home_count_down);
            moreLink = itemView.findViewById(R.id.full_pre_sell_more_link);

            HomeFullPreSellAdapter adapter = new HomeFullPreSellAdapter(R.layout.item_home_full_presell_goods);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * The whole itemView takes the click listener rather than a single child. cornerIcon is
     * written only when the row's corner URL is non-empty.
     */
    public class VipViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;
        public ImageView cornerIcon;

        public VipViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_app_home_title_new_customer);
            icon = itemView.findViewById(R.id.vip_icon);
            cornerIcon = itemView.findViewById(R.id.vip_corner_icon);
        }
    }

    /**
     * Builds its horizontal HomeNewStartAdapter list once. The field holding it is named list, and
     * onBindViewHolder casts its adapter back to HomeNewStartAdapter.
     */
    public class NewStartViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;
        public RecyclerView list;

        public NewStartViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_app_home_title_new_start);
            icon = itemView.findViewById(R.id.vip_icon);
            list = itemView.findViewById(R.id.rv_home_new_start);

            HomeNewStartAdapter adapter = new HomeNewStartAdapter(R.layout.item_home_new_start_goods);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            list.setLayoutManager(layoutManager);
            list.setAdapter(adapter);
        }
    }

    /**
     * A callback taking a row position and an activity type. onBindViewHolder never calls it
     * directly, but the countdown listeners receive the adapter, whose public stateListener field
     * they can reach.
     */
    public interface MarketStateListener {
        void requestWithLoading(int position, String activityType);
    }

    public interface MarketActionListener {

    }
}
