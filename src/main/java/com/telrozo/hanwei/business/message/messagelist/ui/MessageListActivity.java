/*
 * Shows one category of messages in a paged list and controls how the screen is left. initContent
 * builds the RecyclerView and adapter, wires load-more and item-click listeners, registers
 * observers on the ViewModel's list, read and mark-all-read results, and then requests the page
 * held in page. The type extra picks the title and empty-state text in createTitleBar and is
 * passed to every ViewModel call; unreadCount decides whether back navigation first asks the
 * ViewModel to mark all messages of that type as read.
 */
package com.telrozo.hanwei.business.message.messagelist.ui;

import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;
import app.message.list.ui.MessageItemClickListener;
import app.message.list.ui.MessageItemDecoration;
import app.message.list.ui.MessageListObserver;
import app.message.list.ui.MessageLoadMoreListener;
import app.message.list.ui.MessageReadDoneObserver;
import app.message.list.ui.MessageReadEmptyObserver;
import app.message.list.viewmodel.MessageListViewModel;
import app.loadmore.PrimaryLoadMoreView;

/**
 * 消息列表
 *
 */

@Route(path = "/view/messageList")
public class MessageListActivity extends BaseActivity {
    /**
     * initContent copies this into the empty view, so createTitleBar must have set it by the time
     * initContent runs.
     */
    public String emptyText;
    public MessageListViewModel viewModel;
    public RecyclerView recyclerView;
    public MessageListAdapter adapter;
    public NormalTitleBar binding;
    /**
     * One-based page index; loadPage treats 1 as the first page and any other value as a load-more
     * request.
     */
    public int page =1;
    @Autowired(name = "_type") public String type;
    /**
     * A value above 0 makes both the back key and the title-bar back icon request mark-all-read
     * instead of closing at once.
     */
    @Autowired(name = "key_message_unread_count") public int unreadCount;
    /**
     * Snapshot taken in initContent of whether the screen opened with unread messages; unlike
     * unreadCount it is not changed again in this class.
     */
    public boolean hasUnread;

    @Override
    public void initContent() {
        recyclerView = findViewById(R.id.lv);
        hasUnread = unreadCount > 0;
        adapter = new MessageListAdapter(R.layout.list_item_message);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.addItemDecoration(new MessageItemDecoration(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The empty view is inflated here so its tvEmpty text can be set on the next lines; the
        // adapter shows it when the list has no items.
        adapter.setLoadMoreView(new PrimaryLoadMoreView());
        adapter.setEmptyView(R.layout.empty_message, recyclerView);
        TextView emptyTextView = adapter.getEmptyView().findViewById(R.id.tvEmpty);
        emptyTextView.setText(emptyText);
        adapter.setOnLoadMoreListener(new MessageLoadMoreListener(this), recyclerView);
        adapter.setOnItemClickListener(new MessageItemClickListener(this));

        viewModel = ViewModelProviders.of(this).get(MessageListViewModel.class);
        // All three observers receive this activity and are bound to its lifecycle, so results
        // stop arriving after it is destroyed.
        viewModel.messageList.observe(this, new MessageListObserver(this));
        viewModel.messageReadResult.observe(this, new MessageReadEmptyObserver(this));
        viewModel.markAllReadResult.observe(this, new MessageReadDoneObserver(this));

        loadPage();
    }

    /**
     * Static entry point that lets outside listener classes request the page currently stored in
     * page.
     */
    public static void reloadList(MessageListActivity activity){
        activity.loadPage();
    }

    /**
     * Posts the type on the message-center unread-refresh channel only when the screen opened with
     * unread messages and unreadCount has since dropped to 0 or below; an opening count of 3 later
     * set to 0 posts on each call, while an opening count of 0 never posts.
     */
    public static void postUnreadRefresh(MessageListActivity activity){
        if(activity.hasUnread && activity.unreadCount <= 0) {
            LiveEventBus.get().with("event_bus_message_center_unread_refresh").post(activity.type);
        }
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open while markAllRead runs
        // and the error callback closes it directly; the viewModel null check covers a back press
        // before initContent has assigned it.
        if (KeyEvent.KEYCODE_BACK == keyCode && unreadCount > 0 && viewModel != null) {
            /**
             * 返回需要先回调“全部已读”，
             * 然后finish
             */
            viewModel.markAllRead(type, new BaseViewModel.OnErrorListener() {
                @Override public void onError(Throwable t, int code, String msg) {
                    finish();
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void loadPage() {
        // Captured as final so the error callback, which may run after page has changed, still
        // knows whether this request was for the first page.
        final boolean firstPage = page == 1;
        if (firstPage) {
            showCommonLoading();
        }
        // A failed first page hides the loader; a failed later page marks load-more as failed.
        viewModel.loadMessages(page, type, new BaseViewModel.OnErrorListener() {
            @Override public void onError(Throwable t, int code, String msg) {
                if (firstPage) {
                    hideCommonLoading();
                } else {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override public int getLayoutId() {return R.layout.activity_message_list;}

    @Override public int getTitleResId() {return R.string.common_empty;}

    @Override public View createTitleBar(TitleBarFactory factory) {
        binding = (NormalTitleBar) factory.createTitleBar(513);
        // Types 1, 2, 4 and 5 get their own title and empty text; any other value, including a
        // missing extra, falls through to the order labels, and "1".equals(type) keeps a null type
        // from throwing.
        if ("1".equals(type)) {
            binding.label.setText(getResources().getString(R.string.messages));
            // The empty text fills no_message_tips with a category name; for type 4 the title uses
            // sale_message while the empty text uses sale.
            emptyText = getResources().getString(R.string.no_message_tips, getResources().getString(R.string.messages));
        } else if ("2".equals(type)) {
            binding.label.setText(getResources().getString(R.string.bag));
            emptyText = getResources().getString(R.string.no_message_tips, getResources().getString(R.string.bag));
        } else if ("4".equals(type)) {
            binding.label.setText(getResources().getString(R.string.sale_message));
            emptyText = getResources().getString(R.string.no_message_tips, getResources().getString(R.string.sale));
        } else if ("5".equals(type)) {
            binding.label.setText(getResources().getString(R.string.customer));
            emptyText = getResources().getString(R.string.no_message_tips, getResources().getString(R.string.customer));
        } else {
            binding.label.setText(getResources().getString(R.string.order));
            emptyText = getResources().getString(R.string.no_message_tips, getResources().getString(R.string.order));
        }
        // The right view is given the all-read label at 14 dip in orange but is left GONE here.
        binding.rightIcon.setVisibility(View.GONE);
        binding.rightIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        binding.rightIcon.setTextColor(getResources().getColor(R.color.orange));
        binding.rightIcon.setText(getResources().getString(R.string.all_read));

        // Follows the same rule as onKeyDown: with unread messages it asks for mark-all-read and
        // closes only from the error callback, otherwise it closes immediately; it is kept in
        // leftClickListener and attached to the left icon below.
        binding.leftClickListener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(unreadCount > 0 && viewModel != null){
                    viewModel.markAllRead(type, new BaseViewModel.OnErrorListener() {
                        @Override public void onError(Throwable t, int code, String msg) {
                            finish();
                        }
                    });
                }else{
                    finish();
                }
            }
        };
        binding.leftIcon.setOnClickListener(binding.leftClickListener);
        return binding.rootView;
    }

}
