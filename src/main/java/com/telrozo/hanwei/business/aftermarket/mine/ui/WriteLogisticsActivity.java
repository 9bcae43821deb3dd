/*
 * Collects the carrier and tracking number for returned goods and submits them for roSeq. The
 * goods to return arrive in the intent and are only listed. The carrier comes back from the
 * selectLogistics screen through onActivityResult into companyNo and the name label.
 * checkFormValid keeps the submit button's selected state in step with both inputs. A non-null
 * editExpressResult shows its message and finishes with RESULT_OK.
 */
package com.telrozo.hanwei.business.aftermarket.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import aftermarket.adapter.LogisticsNumberWatcher;
import aftermarket.adapter.ReturnGoodsAdapter;
import app.aftermarket.viewmodel2.AfterMarketViewModel;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.aftermarket.mine.model.AfterMarketDetailBean;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * description：填写物流界面
 */
@Route(path = "/view/writeLogistics")
public class WriteLogisticsActivity extends BaseActivity {


    @Autowired(name = "ro_seq")
    public String roSeq;


    public AfterMarketViewModel viewModel;

    public ArrayList<AfterMarketDetailBean.GoodsInfoBean> goodsList;

    public NestedScrollView scrollView;

    public RelativeLayout expressLayout;

    public AppCompatEditText logisticsNumberEdit;

    public TextView expressNameText;

    public TextView submitButton;

    public RecyclerView goodsRecyclerView;

    public ReturnGoodsAdapter goodsAdapter;

    public String companyNo;

    /**
     * Allows letters, digits and hyphens only; the input filter below tests each inserted chunk
     * against it.
     */
    public Pattern logisticsNumberPattern = Pattern.compile("^[A-Za-z0-9-]+$", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);


    /**
     * Delegates to checkFormValid, so calling it also updates the submit button's state.
     */
    public static boolean validateForm(WriteLogisticsActivity activity) {
        return activity.checkFormValid();
    }


    @Override
    public int getLayoutId() {
        return R.layout.mine_layout_write_logistics;
    }

    @Override
    public int getTitleResId() {

        return R.string.write_return_express_text;
    }


    @Override
    public void initContent() {

        //拿到返回商品列表
        Intent intent = getIntent();
        if (intent != null) {
            goodsList = intent.getParcelableArrayListExtra("logistics_goods_list");
        }

        viewModel = ViewModelProviders.of(this).get(AfterMarketViewModel.class);
        scrollView = findViewById(R.id.scroll_view);

        expressLayout = findViewById(R.id.express_layout);
        logisticsNumberEdit = findViewById(R.id.logistics_number_edit);
        expressNameText = findViewById(R.id.express_name_text);
        submitButton = findViewById(R.id.submit_express_button);


        expressLayout.setOnClickListener(view -> {
            // Request code 100 must match the check in onActivityResult.
            ARouter.getInstance().build("/view/selectLogistics").navigation(this, 100);
        });


        submitButton.setOnClickListener(view -> {

            // Rejects a tracking number that is blank after trimming, or a missing carrier.
            if (!checkFormValid()) {
                showMessage(getString(R.string.please_finish_express_info_text));
                return;
            }


            String returnNumber = logisticsNumberEdit.getText().toString();
            // Length is checked on the untrimmed text: 5 characters fail, 6 to 30 pass, and 31
            // fail.
            if (TextUtils.isEmpty(returnNumber) || returnNumber.length() < 6 || returnNumber.length() > 30) {
                showMessage("物流单号有误");
                return;
            }

            showCommonLoading();
            // The callback hides the loader and shows its message; finishing the screen is left to
            // the editExpressResult observer.
            viewModel.submitReturnExpress(roSeq, returnNumber, companyNo, (code, method, message) -> {
                hideCommonLoading();
                showMessage(message);
            });

        });

        goodsRecyclerView = findViewById(R.id.return_goods_recycler_view);
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        goodsAdapter = new ReturnGoodsAdapter(this);
        goodsRecyclerView.setAdapter(goodsAdapter);

        // goodsList is null when the intent lacks logistics_goods_list, and it is passed to the
        // adapter as it is.
        goodsAdapter.setGoods(goodsList);

        // With companyNo still null, this first call leaves the submit button unselected.
        checkFormValid();


        logisticsNumberEdit.setFilters(new InputFilter[]{

                (source, start, end, dest, dstart, dend) -> {

                    // source is the text being inserted. Because the pattern is anchored and needs
                    // at least one character, one bad character drops the whole chunk; e.g.
                    // pasting "AB 12" inserts nothing.
                    Matcher matcher = logisticsNumberPattern.matcher(source);
                    if (!matcher.find()) {

                        // Deletions pass an empty source, which fails the match. Returning "" then
                        // still removes the text, and the message is skipped.
                        if (!TextUtils.isEmpty(source)) {
                            showMessage("物流单号有误");
                        }

                        return "";

                    }

                    return source;
                }

        });


        logisticsNumberEdit.addTextChangedListener(new LogisticsNumberWatcher(this));

        final View decorView = getWindow().getDecorView();
        final View contentView = decorView.findViewById(android.R.id.content);

        ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
            //获取当前界面可视部分
            Rect r = new Rect();
            contentView.getWindowVisibleDisplayFrame(r);
            // The gap between the content view's bottom and the visible frame's bottom is compared
            // with 100 dp; e.g. at density 3 the threshold is 300 px.
            DisplayMetrics dm = contentView.getResources().getDisplayMetrics();

            //判断窗口可见区域大小
            boolean visible = (contentView.getBottom() - r.bottom > dm.density * 100);

            // Whenever the gap is at most that threshold, the scroll view is moved to its end.
            // This runs on every global layout pass.
            if (!visible) {
                scrollView.smoothScrollTo(0, scrollView.getHeight());
            }
        };


        contentView.getViewTreeObserver().addOnGlobalLayoutListener(listener);


        viewModel.editExpressResult.observe(this, expressResult -> {

            hideCommonLoading();


            // A null value stops here, with the loader already hidden.
            if (expressResult == null) {
                return;
            }

            showMessage(expressResult.getMsg());
            // Reports RESULT_OK to the launching screen after showing the result's message.
            setResult(Activity.RESULT_OK);
            finish();
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with data is read, and the result code is not checked. The bundle is
        // the one SelectLogisticsActivity packs under express_id_bundle.
        if (requestCode == 100 && data != null) {
            Bundle bundle = data.getBundleExtra("express_id_bundle");
            companyNo = bundle.getString("company_no");
            String expressName = data.getBundleExtra("express_id_bundle").getString("express_name");
            expressNameText.setText(expressName);
        }
        // Runs for every result, including a cancelled pick, so the button state is refreshed
        // either way.
        checkFormValid();
    }

    public final boolean checkFormValid() {
        // Needs both a non-blank tracking number and a non-empty companyNo; the button's selected
        // state mirrors the returned value.
        if (TextUtils.isEmpty(logisticsNumberEdit.getText().toString().trim())
                || TextUtils.isEmpty(companyNo)) {
            submitButton.setSelected(false);
            return false;
        }
        submitButton.setSelected(true);
        return true;
    }


}
