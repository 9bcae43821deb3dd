/*
 * Lists the user's message notifications in a vertical RecyclerView, with an empty-state
 * placeholder when there are none. initData shows a loading dialog and enqueues an asynchronous
 * request. On success, the returned messages are appended to list and an adapter over that list is
 * attached. onFinish closes the dialog and chooses between the list and the placeholder from
 * list's size.
 */
package com.telrozo.hanwei.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.adapter.MessageNotificationAdapter;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.MessageResp;
import com.telrozo.hanwei.http.UserApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.util.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MessageNotificationActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_message)
    RecyclerView rv;
    @BindView(R.id.view_empty)
    View viewEmpty;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private UserApi mUserApi = RetrofitUtil.createApi(UserApi.class);
    /**
     * Shared between the request callback and the adapter. It is only ever appended to, and its
     * size drives the empty-state decision.
     */
    private List<MessageResp> list = new ArrayList<>();
    private MessageNotificationAdapter messageNotificationAdapter;

    @Override
    protected void initData() {

        showLoadingDialog();
        mUserApi.getMyMessage().enqueue(new MyCallBack<BaseCallModel<List<MessageResp>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<MessageResp>>> response) {
                // The layout manager and adapter are attached only after data arrives, so they
                // stay unset until the first successful response.
                list.addAll(response.body().getData());

                // Any exception while attaching the adapter is caught and ignored, so onFinish
                // still runs its visibility choice based on list alone.
                try {
                    rv.setLayoutManager(new LinearLayoutManager(MessageNotificationActivity.this, LinearLayoutManager.VERTICAL, false));
                    messageNotificationAdapter = new MessageNotificationAdapter(MessageNotificationActivity.this, list);
                    rv.setAdapter(messageNotificationAdapter);
                } catch (Exception ex) {
                }

            }

            @Override
            public void onFail(String mDescription) {
                showToast(mDescription);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();

                // Example: zero messages hides the list and shows the placeholder with its text;
                // three messages shows the list and hides the placeholder. If success never
                // appended anything, list is still empty here and the placeholder shows.
                int length = list.size();
                try {
                    if (length == 0) {
                        rv.setVisibility(View.GONE);
                        tvEmpty.setText("还没有收到过消息呢");
                        viewEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rv.setVisibility(View.VISIBLE);
                        viewEmpty.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                }

            }
        });

    }

    @Override
    protected void initView() {
        // The screen title is a fixed string set here, not taken from the layout.
        tvTitle.setText("消息通知");
    }

    @Override
    protected int getChileLayout() {
        return R.layout.activity_message_notification;
    }


    /**
     * The back icon closes the screen; no result is returned to the caller.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
