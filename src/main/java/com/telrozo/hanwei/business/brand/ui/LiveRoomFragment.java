/*
 * Shows the live-room screen: a banner, a Monday-first calendar of the current month and a
 * two-column grid of live rooms, plus a share flow. initContentView binds the views and builds the
 * calendar cells locally. It then subscribes to three LiveData streams from the two view models.
 * liveList pages feed the grid through loadMoreHelper. noticeList tags calendar days with notice
 * ids and recolours the banner texts, bars and calendar. shareResult opens a share sheet. In this
 * file, requests start only from loadNotices at the end of initContentView and from loadLiveList
 * behind the right title button.
 */
package com.telrozo.hanwei.business.brand.ui;

import androidx.core.content.ContextCompat;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.aldetec.hanwei.common.widgets.CircularImageView;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.brand.model.LiveDateBean;
import com.telrozo.hanwei.business.brand.model.LiveListBean;
import com.telrozo.hanwei.business.brand.model.NoticeListBean;
import com.telrozo.hanwei.common.share.model.CommonShareBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import brand.live.adapter.LiveDateAdapter;
import brand.live.adapter.LiveGridLayoutManager;
import brand.live.adapter.LiveListAdapter;
import brand.live.adapter.LiveRoomRefreshListener;
import app.home.viewmodel.HomeListViewModel;
import share.viewmodel.ShareViewModel;
import lib.app.main.widget.DividerDecoration;
import app.main.core.widget.GridSpacingDecoration;
import common.rx.RxHelper;
import app.imageloader.config.ImageRequest;
import app.share.ShareParams;
import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;
import app.share.listener.ItemClickListener;
import app.share.listener.ShareResultCallback;
import app.share.ui.ShareLauncher;
import app.util.ServiceFactory;
import app.lib.util.statusbar.StatusBarUtils;
import app.kit.base.view.list.paging.LoadMoreHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LiveRoomFragment extends BaseFragment {
    public ImageView bannerImage;

    public IconFontTextView retryButton;
    public TextView infoText1, infoText2, infoText3, infoText4;
    public TextView infoText5, infoText6, infoText7;
    public View colorBar1, colorBar2, colorBar3, colorBar4, colorBar5, colorBar6;

    public HomeListViewModel liveListViewModel;
    public ShareViewModel shareViewModel;
    /**
     * Handed both to the grid adapter and to LiveRoomRefreshListener, so the adapter and the
     * paging helper start from one list object.
     */
    public List<LiveListBean.ListBean> liveList = new ArrayList<>();

    public CommonShareBean shareBean;

    /**
     * Read from the "live_room_from_key" argument; 1 shows the back button, and any other value
     * (default 0) hides it.
     */
    public int      fromType;
    public LinearLayout     emptyLayout;
    public RecyclerView     liveListView;
    public LiveListAdapter  liveListAdapter;
    public LiveDateAdapter  dateAdapter;
    public RecyclerView     dateListView;
    public SmartRefreshLayout refreshLayout;
    public LoadMoreHelper loadMoreHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_room;
    }

    @Override
    public void initContentView(View view) {
        StatusBarUtils.setStatusBarPadding(activity, (ViewGroup) view, -1);
        liveListViewModel = ViewModelProviders.of(this).get(HomeListViewModel.class);
        shareViewModel = ViewModelProviders.of(this).get(ShareViewModel.class);
        TextView backButton = view.findViewById(R.id.back_button);
        TextView titleView = view.findViewById(R.id.title_view);
        // This right-hand title button starts the share flow: it calls loadLiveList, which
        // requests share content, and the shareResult observer below opens the share sheet.
        retryButton = view.findViewById(R.id.right_view);
        bannerImage = view.findViewById(R.id.image_view);
        infoText1 = view.findViewById(R.id.text_view1);
        infoText2 = view.findViewById(R.id.text_view2);
        infoText3 = view.findViewById(R.id.text_view3);
        infoText4 = view.findViewById(R.id.text_view4);
        infoText5 = view.findViewById(R.id.text_view5);
        infoText6 = view.findViewById(R.id.text_view6);
        infoText7 = view.findViewById(R.id.text_view7);
        colorBar1 = view.findViewById(R.id.color_bar1);
        colorBar2 = view.findViewById(R.id.color_bar2);
        colorBar3 = view.findViewById(R.id.color_bar3);
        colorBar4 = view.findViewById(R.id.color_bar4);
        colorBar5 = view.findViewById(R.id.color_bar5);
        colorBar6 = view.findViewById(R.id.color_bar6);
        titleView.setText(R.string.title_live_room);
        retryButton.setTextSize(20);
        retryButton.setText(getResources().getString(R.string.if_go_right));
        // The loading indicator shown here is hidden either by the shareResult observer or by
        // loadLiveList's error callback.
        retryButton.setOnClickListener(v->{
            showCommonLoading();
            loadLiveList();
        });
        if (getArguments() != null) {
            fromType = getArguments().getInt("live_room_from_key", 0);
        }
        if (fromType == 1) {
            backButton.setVisibility(View.VISIBLE);
            // Posts the "live_room_back" event before finishing the host activity, the same pair
            // of steps LiveRoomListActivity runs on the hardware back key.
            backButton.setOnClickListener(v->{
                LiveEventBus.get().with("live_room_back").post("");
                activity.finish();
            });
        } else {
            backButton.setVisibility(View.GONE);
        }
        refreshLayout = view.findViewById(R.id.refresh_layout);
        liveListView = view.findViewById(R.id.list_view);
        emptyLayout = view.findViewById(R.id.empty_layout);
        liveListAdapter = new LiveListAdapter(activity, liveList);
        // Rooms are laid out two per row; the spacing decoration below uses base_space_5 and, with
        // includeEdge, also pads the outer edges.
        liveListView.setLayoutManager(new GridLayoutManager(activity, 2));
        GridSpacingDecoration.GridSpacingBuilder builder = new GridSpacingDecoration.GridSpacingBuilder(activity);
        builder.setColor(R.color.transparent);
        builder.setSpacing(R.dimen.base_space_5);
        builder.includeEdge = true;
        GridSpacingDecoration decoration = builder.build();
        liveListView.addItemDecoration(decoration);
        liveListView.setHasFixedSize(true);
        liveListView.setAdapter(liveListAdapter);
        // Paging state (page, refresh layout, data list, adapter) lives in this helper; the
        // liveList observer reads and advances it, and onRequestFailed stops it.
        loadMoreHelper = new LiveRoomRefreshListener(this, refreshLayout, liveList, liveListAdapter);

        dateListView = view.findViewById(R.id.date_list);
        List<LiveDateBean> dateBeans = new ArrayList<>();

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int today = c.get(Calendar.DAY_OF_MONTH);
        // Moving the calendar to the 1st of the month makes DAY_OF_WEEK give the weekday the month
        // starts on and getActualMaximum its length, 28 to 31.
        c.set(year, month, 1);
        int mMonthDays = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int week = c.get(Calendar.DAY_OF_WEEK);
        // 本月1号之前的空白格数，每周从周一开始
        if (week == Calendar.SUNDAY) {
            week = 6;
        } else {
            // Calendar numbers Sunday 1 to Saturday 7, so subtracting 2 makes Monday 0; e.g. a
            // month starting on Thursday (5) gets 3 blank cells, and Sunday maps to 6 instead of
            // -1.
            week = week - 2;
        }
        // Leading cells have type 1 and no date, so day 1 falls under its weekday column.
        for (int i = 0; i < week; i++) {
            LiveDateBean dateBean = new LiveDateBean();
            dateBean.setType(1);
            dateBeans.add(dateBean);
        }
        for (int i = 1; i <= mMonthDays; i++) {
            LiveDateBean dateBean = new LiveDateBean();
            // Days before today get type 4 and today onward type 0; e.g. on the 10th, days 1 to 9
            // are type 4.
            dateBean.setType(i < today ? 4 : 0);
            dateBean.setDate(i);
            dateBeans.add(dateBean);
            c.add(Calendar.MONTH, 1);
        }
        // Seven columns, one per weekday from Monday, matching the blank-cell count above.
        RecyclerView.LayoutManager dateGridLayoutManager = new LiveGridLayoutManager(this, getActivity(), 7);
        dateGridLayoutManager.setAutoMeasureEnabled(true);
        // This divider uses line_brand; the noticeList observer adds another in the notice colour.
        dateListView.addItemDecoration(new DividerDecoration(getActivity(), 1, ContextCompat.getColor(getActivity(), R.color.line_brand)));
        dateListView.setLayoutManager(dateGridLayoutManager);
        dateAdapter = new LiveDateAdapter();
        dateListView.setAdapter(dateAdapter);
        // An empty colour is set until the notice data supplies the real one through the same
        // setter.
        dateAdapter.setDefaultTextColor("");
        dateAdapter.dates.clear();
        dateAdapter.dates.addAll(dateBeans);
        dateAdapter.notifyDataSetChanged();
        // Handles one page of rooms: the first page replaces the list and closes the
        // pull-to-refresh, later pages append and close the load-more, and the total decides when
        // paging stops.
        liveListViewModel.liveList.observe(this, listBean-> {
            hideCommonLoading();
            if (listBean.getList() != null && listBean.getList().size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }
            LoadMoreHelper helper = loadMoreHelper;
            List<LiveListBean.ListBean> newList = listBean.getList();
            int total = listBean.getTotal();
            // Load-more is switched on for every response and then turned off only in the two
            // cases below.
            helper.refreshLayout.setEnableLoadMore(true);
            // The page is tested before it is incremented, so the response is judged against the
            // page it answered; after the first response the page is 2.
            boolean isFirstPage = helper.page == 1;
            helper.page++;
            int size;
            // A null list is treated like an empty one.
            if (newList == null) {
                size = 0;
            } else {
                size = newList.size();
            }
            // 第一页替换数据，之后的页追加数据
            if (isFirstPage) {
                if (size == 0) {
                    helper.showEmptyView();
                    helper.refreshLayout.setEnableLoadMore(false);
                } else {
                    // Load-more is disabled only when this page already holds everything and is
                    // short, e.g. total 6 with 6 rows; total 30 with 10 rows keeps it on.
                    if (size >= total && size < 10) {
                        helper.refreshLayout.setEnableLoadMore(false);
                    }
                    helper.dataList.clear();
                    helper.dataList.addAll(newList);
                    helper.adapter.notifyDataSetChanged();
                }
                helper.refreshLayout.finishRefresh();
            } else {
                if (size > 0) {
                    helper.dataList.addAll(newList);
                    helper.adapter.notifyDataSetChanged();
                }
                // Compares the whole accumulated list to the total; e.g. with total 25, pages of
                // 10, 10 and 5 reach 25 and end paging, while 20 only finishes this load.
                if (helper.dataList.size() >= total) {
                    helper.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    helper.refreshLayout.finishLoadMore();
                }
            }
        });
        liveListViewModel.noticeList.observe(this, noticeBean-> {
            List<LiveDateBean> list = dateAdapter.dates;
            // 有预告的日期记下预告id
            for(NoticeListBean.ListBean bean: noticeBean.getList()) {
                for(LiveDateBean dateBean: list) {
                    // A notice matches a day when its getD value equals the day number as a
                    // string; when two notices match one day, the later one's id stays.
                    if (bean.getD().equals(String.valueOf(dateBean.getDate()))) {
                        dateBean.setId(bean.getId());
                    }
                }
            }
            // A colour the check rejects is replaced with black before any Color.parseColor call
            // below uses it.
            if (!b.s.CommonUtils.isColor(noticeBean.getColor())) {
                noticeBean.setColor("#000000");
            }
            // Loads the notice image into the banner.
            ImageRequest.ImageRequestBuilder imageBuilder = new ImageRequest.ImageRequestBuilder();
            imageBuilder.url = noticeBean.getImg();
            imageBuilder.target = bannerImage;
            imageBuilder.build().submit();
            // The same notice colour is applied to all seven info texts and all six colour bars.
            infoText1.setTextColor(Color.parseColor(noticeBean.getColor()));
            infoText2.setTextColor(Color.parseColor(noticeBean.getColor()));
            infoText3.setTextColor(Color.parseColor(noticeBean.getColor()));
            infoText4.setTextColor(Color.parseColor(noticeBean.getColor()));
            infoText5.setTextColor(Color.parseColor(noticeBean.getColor()));
            infoText6.setTextColor(Color.parseColor(noticeBean.getColor()));
            infoText7.setTextColor(Color.parseColor(noticeBean.getColor()));
            colorBar1.setBackgroundColor(Color.parseColor(noticeBean.getColor()));
            colorBar2.setBackgroundColor(Color.parseColor(noticeBean.getColor()));
            colorBar3.setBackgroundColor(Color.parseColor(noticeBean.getColor()));
            colorBar4.setBackgroundColor(Color.parseColor(noticeBean.getColor()));
            colorBar5.setBackgroundColor(Color.parseColor(noticeBean.getColor()));
            colorBar6.setBackgroundColor(Color.parseColor(noticeBean.getColor()));
            // Each notice response adds one more divider on top of the line_brand one set up
            // earlier.
            dateListView.addItemDecoration(new DividerDecoration(getActivity(), 1, Color.parseColor(noticeBean.getColor())));
            // From here the date cells use the notice colour instead of the empty default.
            dateAdapter.setDefaultTextColor(noticeBean.getColor());
        });
        // Receives the share content requested by loadLiveList; a null result only hides the
        // loading indicator.
        shareViewModel.shareResult.observe(this, content->{
            hideCommonLoading();
            shareBean = content;
            if (shareBean != null) {
                    ShareContent shareContent = new ShareContent();
                    shareContent.title = "看直播有惊喜，优惠多多！";
                    // The first sheet shares the fixed title and the bundled live_icon bitmap, and
                    // passes the share URL as imageUrl.
                    shareContent.bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.live_icon);
                    shareContent.imageUrl = shareBean.getShareUrl();
                    ShareItemFactory itemFactory = new ShareItemFactory(getActivity());
                    List<Integer> shareItems = new ArrayList<>();
                    // Two share items; the click listener below reacts only to key 264.
                    shareItems.add(257);
                    shareItems.add(264);
                    itemFactory.addItems(shareItems);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    SnsMediaType shareType = SnsMediaType.TYPE_MINI_PROGRAM;
                    ShareResultCallback resultCallback = (code, message)-> showCommonToast(message);
                    ItemClickListener itemClickListener = (v, key)-> {
                        if (key == 264) {
                            // For key 264 a share_view layout is inflated without a parent, given
                            // the image decoded from getMpQrcode, and rendered into a bitmap that
                            // a second, image-type share sheet offers.
                            View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.share_view, null, false);
                            CircularImageView imageView = view1.findViewById(R.id.image_view);
                            String base64Code = shareBean.getMpQrcode();
                            // With an empty code string the image view keeps its layout default
                            // and the view is still rendered.
                            if (!TextUtils.isEmpty(base64Code)) {
                                byte[] bytes = RxHelper.decodeBase64(base64Code, ",", 0);
                                Bitmap qrcodeBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                if (qrcodeBitmap != null) {
                                    imageView.setImageBitmap(qrcodeBitmap);
                                }
                                imageView.setImageBitmap(qrcodeBitmap);
                            }
                            Bitmap imageBitmap = ServiceFactory.viewToBitmap(view1);
                            ShareContent shareContent1 = new ShareContent();
                            // The rendered bitmap serves as both the bitmap and the image of the
                            // second share content.
                            shareContent1.bitmap = imageBitmap;
                            shareContent1.image = imageBitmap;
                            ShareItemFactory itemFactory1 = new ShareItemFactory(getActivity());
                            List<Integer> shareItems1 = new ArrayList<>();
                            shareItems1.add(257);
                            shareItems1.add(258);
                            shareItems1.add(265);
                            itemFactory1.addItems(shareItems1);
                            FragmentManager fragmentManager1 = getActivity().getSupportFragmentManager();
                            SnsMediaType shareType1 = SnsMediaType.TYPE_IMAGE;
                            ShareResultCallback resultCallback1 = (code, message)-> showCommonToast(message);
                            // The second sheet offers three items, and its own click listener
                            // ignores every click.
                            ItemClickListener itemClickListener1 = (v1, key1)-> {};
                            FragmentActivity fragmentActivity1 = getActivity();
                            ShareSourceTypeEnum sourceType1 = ShareSourceTypeEnum.TYPE_OTHER;
                            ShareParams params1 = new ShareParams();
                            params1.callback = itemClickListener1;
                            params1.dismissListener = null;
                            params1.contentData = shareContent1;
                            params1.resultCallback = resultCallback1;
                            params1.sourceType = sourceType1;
                            params1.content = itemFactory1;
                            params1.mediaType = shareType1;
                            params1.platformCode = 0;
                            params1.fragmentManager = fragmentManager1;
                            params1.title = null;
                            params1.description = null;
                            new ShareLauncher(fragmentActivity1, params1);
                        }
                    };
                    FragmentActivity fragmentActivity = getActivity();
                    ShareSourceTypeEnum sourceType = ShareSourceTypeEnum.TYPE_OTHER;
                    // Both sheets fill ShareParams field by field, passing platformCode 0 and a
                    // null title, description and dismiss listener.
                    ShareParams params = new ShareParams();
                    params.callback = itemClickListener;
                    params.dismissListener = null;
                    params.contentData = shareContent;
                    params.resultCallback = resultCallback;
                    params.sourceType = sourceType;
                    params.content = itemFactory;
                    params.mediaType = shareType;
                    params.platformCode = 0;
                    params.fragmentManager = fragmentManager;
                    params.title = null;
                    params.description = null;
                    new ShareLauncher(fragmentActivity, params);
            }
        });
        // the month's notices mark the calendar (the rooms come through loadMoreHelper)
        liveListViewModel.loadNotices(this::onLoadFailed);
    }

    /**
     * 请求直播列表的分享内容
     */
    public void loadLiveList() {
        // Requests share content for "live_list" with two empty arguments; success arrives in the
        // shareResult observer, which hides the loading indicator, while failure hides it here and
        // shows the server message.
        shareViewModel.shareContent("live_list", "", "", (throwable, code, message)-> {
            hideCommonLoading();
            showCommonToast(message);
        });
    }

    /**
     * Serves as the error callback of loadNotices; it only hides the loading indicator, so a
     * failed notice load shows no message.
     */
    public void onLoadFailed(Throwable throwable, int code, String message) {
        hideCommonLoading();
    }

    /**
     * Besides hiding the indicator and showing the message, it stops the paging helper's loading
     * state.
     */
    public void onRequestFailed(Throwable throwable, int code, String message) {
        hideCommonLoading();
        showCommonToast(message);
        loadMoreHelper.stopLoading();
    }
}
