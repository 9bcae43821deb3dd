/*
 * Help and customer-service page. One request loads common question categories plus phone and
 * online service info. The response fills the category list and the service text views, then
 * reveals the service block. Child clicks in the category list go to HelpItemChildClickListener.
 * openQuestionDetail is the static entry point that requests a question's detail, and the detail
 * result opens a reused QuestionDetailDialog. Other rows open a chat screen with the user id, or a
 * confirm dialog for the stored phone number. The loading indicator shown at start is hidden by
 * either the data observer or the error callback.
 */
package com.telrozo.hanwei.business.usercenter.help.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.aldetec.udesk.UdeskSDKManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.udesk.HwUdeskManager;
import com.telrozo.hanwei.business.udesk.model.UdeskUserBean;
import com.telrozo.hanwei.business.usercenter.help.model.HelpCommonQuestionListBean;
import com.telrozo.hanwei.business.usercenter.help.model.ReqQuestionDetailFrom;
import com.telrozo.hanwei.business.usercenter.help.question.ui.QuestionDetailDialog;

import app.user.help.ui.HelpItemChildClickListener;
import app.user.help.overview.viewmodel.HelpOverviewViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述  帮助与客服页
 */
@Route(path = "/view/helpAndService")
public class HelpAndServiceActivity extends BaseActivity {
    public RecyclerView recyclerView;

    public HelpCommonQuestionAdapter adapter;

    public HelpOverviewViewModel viewModel;

    /**
     * Phone-service and online-service name, hours and weekdays. Each is set only from a non-empty
     * value, so the layout's own text stays otherwise.
     */
    public TextView nameView, timeView, weekView, onlineNameView, onlineTimeView, onlineWeekView;

    /**
     * Phone number from the latest response. It stays null until data arrives, which the phone-row
     * click checks.
     */
    public String tel;

    public QuestionDetailDialog detailDialog;

    /**
     * Holds the latest non-empty category list separately from the adapter's data.
     */
    public List<HelpCommonQuestionListBean.QuestionListBean> questionList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_and_service;
    }

    @Override
    public void initContent() {
        // Shown before the request is made; the data observer or the error callback hides it.
        showCommonLoading();
        viewModel = ViewModelProviders.of(this).get(HelpOverviewViewModel.class);
        viewModel.commonQuestions.observe(this, bean -> {
            hideCommonLoading();
            // A null or empty list keeps both the previous categories and questionList unchanged.
            if (bean.getList() != null && bean.getList().size() > 0) {
                questionList.clear();
                questionList.addAll(bean.getList());
                adapter.setNewData(bean.getList());
            }
            // tel is taken even when empty; the click handler treats an empty number the same as a
            // missing one.
            if (bean.getCms400() != null) {
                HelpCommonQuestionListBean.Cms400Bean cms400Bean = bean.getCms400();
                tel = bean.getCms400().getTel();
                if (!TextUtils.isEmpty(cms400Bean.getName())) {
                    nameView.setText(cms400Bean.getName());
                }
                if (!TextUtils.isEmpty(cms400Bean.getTime())) {
                    timeView.setText(cms400Bean.getTime());
                }
                if (!TextUtils.isEmpty(cms400Bean.getWeek())) {
                    weekView.setText(cms400Bean.getWeek());
                }
            }
            if (bean.getCmsOnline() != null) {
                HelpCommonQuestionListBean.CmsOnlineBean onlineBean = bean.getCmsOnline();
                if (!TextUtils.isEmpty(onlineBean.getName())) {
                    onlineNameView.setText(onlineBean.getName());
                }
                if (!TextUtils.isEmpty(onlineBean.getTime())) {
                    onlineTimeView.setText(onlineBean.getTime());
                }
                if (!TextUtils.isEmpty(onlineBean.getWeek())) {
                    onlineWeekView.setText(onlineBean.getWeek());
                }
            }
            // The service block is made visible on every delivered response, even when both
            // service beans are null.
            findViewById(R.id.llayout_service).setVisibility(View.VISIBLE);
        });
        viewModel.questionDetail.observe(this, bean -> {
            hideCommonLoading();
            // Created on the first detail result and reused afterwards, then shown with an empty
            // tag.
            if (detailDialog == null) {
                detailDialog = new QuestionDetailDialog();
            }
            detailDialog.setQuestion(bean);
            detailDialog.show(getSupportFragmentManager(), "");
        });
        recyclerView = findViewById(R.id.recycler_view_help);
        nameView = findViewById(R.id.txt_service_name);
        timeView = findViewById(R.id.txt_service_time);
        weekView = findViewById(R.id.txt_service_week);
        onlineNameView = findViewById(R.id.txt_service_name_online);
        onlineTimeView = findViewById(R.id.txt_service_time_online);
        onlineWeekView = findViewById(R.id.txt_service_week_online);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HelpCommonQuestionAdapter(R.layout.item_help_common_question_list);
        recyclerView.setAdapter(adapter);
        // Opens the chat screen with a config from HwUdeskManager, passing the user id as a
        // string.
        findViewById(R.id.txt_btn_connect_service).setOnClickListener(v -> {
            // 跳转udesk
            UdeskUserBean bean = new UdeskUserBean();
            bean.setUdeskUserId(getUserId2());
            bean.setUdeskUserName("");
            bean.setUdeskUserLevelName("");
            bean.setUdeskUserPhone("");

            UdeskSDKManager.getInstance().entryChat(HelpAndServiceActivity.this,
                HwUdeskManager.getInstance().initUdeskConfigBuilder().build(), String.valueOf(getUserId2()));

        });
        // 电话
        findViewById(R.id.llayout_cms400).setOnClickListener(v -> {
            // Only a known number opens the confirm dialog, titled with the number, with
            // CallServiceDialogListener handling its buttons; otherwise a message is shown.
            if (!TextUtils.isEmpty(tel)) {
                ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
                builder.title = tel;
                builder.confirmMsg = getString(R.string.confirm_dialog_text_cancel);
                builder.cancelMsg = tel;
                builder.listener = new CallServiceDialogListener(this);
                builder.show(getSupportFragmentManager());
            } else {
                showMessage("");
            }

        });
        // Success arrives through the commonQuestions observer. This callback only hides the
        // loading indicator and shows the returned message.
        viewModel.loadCommonQuestions((Throwable t, int rtnCode, String rtnMsg) -> {
            hideCommonLoading();
            showMessage(rtnMsg);
        });
        // Child-click handling is delegated to a listener object that holds this activity.
        adapter.setOnItemChildClickListener(new HelpItemChildClickListener(this));
    }

    @Override
    public int getTitleResId() {
        return R.string.app_help_and_service;
    }

    @Override
    public void onDestroy() {
        if (detailDialog != null) {
            detailDialog.dismissAllowingStateLoss();
            detailDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Static, so the external click listener can start a detail request for a given question. The
     * result arrives through questionDetail, which opens the dialog. Errors hide the loading
     * indicator and show the returned message.
     */
    public static void openQuestionDetail(HelpAndServiceActivity activity, HelpCommonQuestionListBean.QuestionListBean.ListBean bean) {
        activity.showCommonLoading();
        ReqQuestionDetailFrom request = new ReqQuestionDetailFrom();
        request.setFaqId(bean.getFaqId());
        activity.viewModel.loadQuestionDetail(request, (Throwable t, int rtnCode, String rtnMsg) -> {
            activity.hideCommonLoading();
            activity.showMessage(rtnMsg);
        });

    }
}
