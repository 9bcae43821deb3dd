/*
 * Drives the pay-complete screen from each order status result, and every result is stored as
 * orderStatus. A result of 1 is success: it records payStatus and runs activity handling. It then
 * shows the success image and text, queries group status, enables load-more and shows the
 * recommendation fragment, and may show a questionnaire or SVIP dialog. Any other result,
 * including null, polls again after two seconds while the poll count is below 5, and after that
 * shows the failure image, text and error view.
 */
package app.pay.complete.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.pay.paycomplete.model.PayStatusBean;
import com.telrozo.hanwei.business.pay.paycomplete.ui.PayCompleteActivity;
import com.telrozo.hanwei.common.recommend.ui.GoodsRecommendFragment;
import com.telrozo.hanwei.widget.dialog.ContentConfirmDialogFragment;

import app.imageloader.config.ImageRequest;
import androidx.fragment.app.FragmentTransaction;

public class PayStatusObserver implements Observer {

    public final PayCompleteActivity activity;

    public PayStatusObserver(PayCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {

        PayStatusBean statusBean = (PayStatusBean) o;

        // 记录最新的订单状态
        this.activity.orderStatus = statusBean;

        // 当支付状态为成功，轮询状态设为停止 最多查询5次 每两秒轮询
        if (statusBean != null && statusBean.getResult() == 1) {
            // 记录最终的订单状态
            this.activity.payStatus = statusBean;

            // 处理活动访问
            this.activity.handleActivities(statusBean);

            // 支付完成界面 支付成功，显示成功界面
            ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
            builder.target = this.activity.statusImage;
            builder.placeholder = R.drawable.img_complete_ok_662_534;
            builder.build().submit();
            this.activity.statusText.setText(this.activity.getString(R.string.ac_pay_complete_buy_success));

            this.activity.emptyView.setVisibility(View.VISIBLE);

            this.activity.queryGroupStatus();
            this.activity.refreshLayout.setEnableLoadMore(true);

            // The recommendation fragment is added on the first success and only shown on later
            // ones, so repeated successes never stack a second copy. commitAllowingStateLoss lets
            // the commit run after the activity's state was saved, where a plain commit would
            // throw.
            FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();

            // 添加商品推荐
            if (this.activity.recommendFragment == null) {
                this.activity.recommendFragment = GoodsRecommendFragment.newDefaultInstance();
                transaction.add(R.id.fl_ac_pay_complete__, this.activity.recommendFragment);
                transaction.commitAllowingStateLoss();
            } else {
                transaction.show(this.activity.recommendFragment);
                transaction.commitAllowingStateLoss();
            }
            // orderStatus was just set to statusBean, so this reads the same result; suit order
            // type 3 shows its questionnaire.
            if (this.activity.orderStatus.getSuitOrderType() == 3) {
                this.activity.showQuestionnaire(statusBean.getQuestionnaire());
            }
            if (statusBean.getIsSvip() == 1) {
                // For SVIP orders, a status of 1 with firstBuySvip 0 shows the save-SVIP confirm
                // dialog; any other SVIP status retries after 2000 ms while the retry count stays
                // below 5.
                if (statusBean.getSvipOrderBean().getStatus() == 1) {
                    if (statusBean.getSvipOrderBean().getFirstBuySvip() == 0) {

                        ContentConfirmDialogFragment.newInstance(
                                this.activity.getResources().getString(R.string.ac_pay_complete_save_svip_title),
                                this.activity.getResources().getString(R.string.ac_pay_complete_save_svip_first_time),
                                false)
                                .show(this.activity.getSupportFragmentManager(), "");

                    }
                } else {
                    if (PayCompleteActivity.getRetryCount(this.activity) < 5) {
                        this.activity.handler.postDelayed(this.activity.retryRunnable, 2000);
                    }
                }
            }
        } else {
            // A null or non-1 result polls again in 2000 ms; e.g. poll counts 0 to 4 reschedule,
            // while 5 or more shows the failure state instead.
            if(PayCompleteActivity.getPollCount(this.activity) < 5) {
                this.activity.handler.postDelayed(this.activity.pollRunnable, 2000);
            } else {
                ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                builder.target = this.activity.statusImage;
                builder.placeholder = R.drawable.img_complete_wait_662_534;
                builder.build().submit();
                this.activity.statusText.setText(this.activity.getString(R.string.ac_pay_complete_buy_failed));

                // Show error page
                PayCompleteActivity.getErrorView(this.activity).setVisibility(View.VISIBLE);

                this.activity.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
