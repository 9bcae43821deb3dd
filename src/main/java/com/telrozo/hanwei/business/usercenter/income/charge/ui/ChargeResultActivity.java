/*
 * Shows the outcome of a charge: if the payment step reported success, it polls ChargeViewModel
 * for the charge result identified by czSeq; otherwise it shows a failure state at once. Each
 * query goes through queryResult, and a failed request or a non-success status reschedules
 * pollRunnable two seconds later until five queries have been made, after which a processing state
 * is shown. resultState records which outcome is on screen, and the action button closes the
 * screen and posts an event on the income bus.
 */
package com.telrozo.hanwei.business.usercenter.income.charge.ui;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.income.charge.model.ReqChargeResultForm;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.charge.viewmodel.ChargeViewModel;
import app.imageloader.config.ImageRequest;

@Route(path = "/view/chargeResult")
public class ChargeResultActivity extends BaseActivity {
    @Autowired(name = "cz_seq")
    public String czSeq;
    @Autowired(name = "status")
    public boolean paySuccess;

    public ChargeViewModel viewModel;
    public ImageView statusIcon;
    public TextView titleText;
    public TextView detailText;
    public TextView actionButton;
    public Handler handler = new Handler();
    /**
     * Counts the queries sent; queryResult increments it before each request, so the fifth query
     * is the last.
     */
    public int pollCount;
    /**
     * Starts as the error state, matching the failure view, and changes to success or charging
     * only on the query paths.
     */
    public int resultState = STATE_ERROR;
    private final static int STATE_ERROR = 0;
    private final static int STATE_SUCCESS = 1;
    private final static int STATE_CHARGING = 2;
    /**
     * A single runnable instance lets onDestroy cancel a pending poll with removeCallbacks.
     */
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            queryResult();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.usercenter_fragment_charge_result;
    }

    @Override
    public int getTitleResId() {
        return R.string.charge_result_title;
    }


    public final void queryResult() {
        pollCount += 1;
        ReqChargeResultForm reqChargeResultForm = new ReqChargeResultForm();
        reqChargeResultForm.setCzSeq(czSeq);
        viewModel.queryChargeResult(reqChargeResultForm, (e, statusCode, error) -> {
            // For example, calls 1 to 4 fail and reschedule, and the fifth failure sees pollCount
            // 5 and shows the processing state, so at most five requests go out about two seconds
            // apart.
            if (pollCount < 5) {
                handler.postDelayed(pollRunnable, 2 * 1000);
            } else {
                ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                builder.target = statusIcon;
                builder.placeholder = R.drawable.action_bar_close_icon;
                builder.build().submit();
                titleText.setText(getString(R.string.comm_charge_processing));
                detailText.setText(getString(R.string.comm_charge_processing_detail));
                resultState = STATE_CHARGING;
            }
        });
    }

    @Override
    public void initContent() {
        viewModel = ViewModelProviders.of(this).get(ChargeViewModel.class);
        viewModel.chargeResult.observe(this, (data) -> {
            // Only status 2 counts as success; any other status takes the same retry-or-processing
            // path as a request error.
            if (data.getStatus() == 2) {
                ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                builder.target = statusIcon;
                builder.placeholder = R.drawable.action_bar_back_icon;
                builder.build().submit();
                titleText.setText(getString(R.string.comm_charge_success));
                detailText.setText(getString(R.string.comm_charge_success_detail));
                resultState = STATE_SUCCESS;
            } else {
                if (pollCount < 5) {
                    handler.postDelayed(pollRunnable, 2 * 1000);
                } else {
                    ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                    builder.target = statusIcon;
                    builder.placeholder = R.drawable.action_bar_close_icon;
                    builder.build().submit();
                    titleText.setText(getString(R.string.comm_charge_processing));
                    detailText.setText(getString(R.string.comm_charge_processing_detail));
                    resultState = STATE_CHARGING;
                }
            }
        });
        statusIcon = findViewById(R.id.status_icon);
        titleText = findViewById(R.id.charge_title);
        detailText = findViewById(R.id.charge_detail);
        actionButton = findViewById(R.id.result_button);
        // The query title and loading image stay on screen until a response arrives, unless the
        // failure branch below replaces them.
        titleText.setText(getString(R.string.comm_charge_query));
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.placeholder = R.drawable.comm_circle_loading;
        builder.target = statusIcon;
        builder.build().submit();

        if (paySuccess) {
            queryResult();
        } else {
            // Without a reported payment success, no query is made, and the failure icon is set
            // directly rather than through ImageRequest.
            statusIcon.setImageResource(R.drawable.comm_charge_fail_icon);
            titleText.setText(getString(R.string.comm_charge_fail));
            detailText.setVisibility(View.GONE);
            actionButton.setText("重新尝试");
            resultState = STATE_ERROR;
        }


        actionButton.setOnClickListener((v) -> {
            // Each listed state closes the screen, and an empty string is posted on
            // income_cash_event_bus_key whatever the state.
            switch (resultState) {
                case STATE_ERROR:
                    finish();
                    break;
                case STATE_SUCCESS:
                    finish();
                    break;
                case STATE_CHARGING:
                    finish();
                    break;
                default:
                    break;
            }
            LiveEventBus.get()
                    .with("income_cash_event_bus_key")
                    .post("");
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable stops polling once the screen is gone.
        if (handler != null) {
            handler.removeCallbacks(pollRunnable);
            handler = null;
        }
    }

}
