/*
 * Lists FAQ questions of one type and opens a detail dialog for the tapped item. Routing injects
 * the title and question type. initContent registers view-model observers, sets up the list, then
 * requests page 1 of 20 items for that type. A tap on an item's root view requests that question's
 * detail. When the detail arrives, one reused QuestionDetailDialog receives the bean and is shown.
 * Each request shows a loading indicator that either the data observer or the error callback
 * hides.
 */
package com.telrozo.hanwei.business.usercenter.help.questionlist.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.help.model.ReqQuestionDetailFrom;
import com.telrozo.hanwei.business.usercenter.help.question.ui.QuestionDetailDialog;
import com.telrozo.hanwei.business.usercenter.help.questionlist.model.QuestionListBean;
import com.telrozo.hanwei.business.usercenter.help.questionlist.model.ReqQuestionListFrom;

import app.titlebar.TitleBarFactory;
import app.user.help.questionlist.viewmodel.QuestionListViewModel;

/**
 * 描述 问题列表 activity
 */
@Route(path = "/view/questionList")
public class QuestionListActivity extends BaseActivity {
    public QuestionListViewModel viewModel;
    public RecyclerView recyclerView;
    public QuestionListAdapter adapter;

    @Autowired
    public String mTitle;

    @Autowired
    public int mQuestionType;

    public TextView titleView;
    /**
     * Created on the first detail result and reused afterwards. Each later detail replaces its
     * question and faq id through setQuestion.
     */
    public QuestionDetailDialog detailDialog;

    @Override
    public void initContent() {
        viewModel = ViewModelProviders.of(this).get(QuestionListViewModel.class);
        viewModel.questionList.observe(this, bean -> {
            hideCommonLoading();
            // A null or empty list leaves the adapter's previous data in place rather than
            // clearing it.
            if (bean.getList() != null && bean.getList().size() > 0) {
                adapter.setNewData(bean.getList());
            }
        });
        viewModel.questionDetail.observe(this, bean -> {
            hideCommonLoading();
            if (detailDialog == null) {
                detailDialog = new QuestionDetailDialog();
            }
            // setQuestion runs before show so the dialog's view setup sees the new question.
            detailDialog.setQuestion(bean);
            detailDialog.show(getSupportFragmentManager(), "help_and_service_detail_dialog");
        });
        recyclerView = findViewById(R.id.recycler_view);
        // titleView is assigned in createTitleBar. The routed title replaces the empty-string
        // title resource only when it is non-empty.
        if (!TextUtils.isEmpty(mTitle)) {
            titleView.setText(mTitle);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new QuestionListAdapter(R.layout.item_question_list);
        recyclerView.setAdapter(adapter);
        // 加载
        showCommonLoading();
        ReqQuestionListFrom request = new ReqQuestionListFrom();
        // Only the first page of 20 items is requested; nothing here loads further pages.
        request.setPage(1);
        request.setPageSize(20);
        request.setType(mQuestionType);
        viewModel.loadQuestionList(request, (Throwable t, int rtnCode, String rtnMsg) -> {
            hideCommonLoading();
            showMessage(rtnMsg);
        });
        // Fires for child views the adapter registers with addOnClickListener, which here is each
        // item's root layout.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the activity's adapter field rather than the callback parameter; position
                // indexes its current data list.
                QuestionListBean.ListBean bean = QuestionListActivity.this.adapter.getData().get(position);
                int faqId = bean.getFaqId();
                // 加载
                showCommonLoading();
                ReqQuestionDetailFrom request = new ReqQuestionDetailFrom();
                request.setFaqId(faqId);
                viewModel.loadQuestionDetail(request, (Throwable t, int rtnCode, String rtnMsg) -> {
                    onRequestError(t, rtnCode, rtnMsg);
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_list;
    }

    @Override
    public View createTitleBar(TitleBarFactory titleBarFactory) {
        View titleBar = super.createTitleBar(titleBarFactory);
        titleView = titleBar.findViewById(R.id.common_title_bar_normal_label);
        return titleBar;
    }

    @Override
    public int getTitleResId() {
        return R.string.empty;
    }

    public void onRequestError(Throwable t, int rtnCode, String rtnMsg) {
        hideCommonLoading();
        showMessage(rtnMsg);
    }

    @Override
    public void onDestroy() {
        // dismissAllowingStateLoss avoids the state-loss exception a plain dismiss throws after
        // the activity has saved its state.
        if (detailDialog != null) {
            detailDialog.dismissAllowingStateLoss();
            detailDialog = null;
        }
        super.onDestroy();
    }
}
