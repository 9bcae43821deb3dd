/*
 * Lists the packages of one order, one row each, from the public packages field; while that field
 * is null the adapter reports no rows. Each row shows a numbered title joined to the delivery
 * status, the status of the first tracking entry, and the express company with its tracking
 * number. A copy button places the tracking number on the clipboard and shows a confirmation.
 * Tapping the row opens the logistics detail route with the order number, oslSeq and the package
 * number.
 */
package app.order.logistics.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.logistics.model.OrderLogisticsListBean;

import java.util.List;

/**
 * 功能描述：包裹列表
 */
public class PackageListAdapter extends RecyclerView.Adapter {

    public BaseActivity activity;
    public List<OrderLogisticsListBean.PackageListBean> packages;
    public String orderNo;
    public String oslSeq;

    public PackageListAdapter(BaseActivity activity, String orderNo, String oslSeq) {
        this.activity = activity;
        this.orderNo = orderNo;
        this.oslSeq = oslSeq;
    }

    @Override
    public int getItemCount() {
        return packages == null ? 0 : packages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PackageViewHolder packageViewHolder = (PackageViewHolder) holder;
        final OrderLogisticsListBean.PackageListBean bean = packages.get(position);
        // The title is numbered from 1: row 0 passes 1 into logistics_package and row 2 passes 3.
        // The status name is then appended with no separator.
        String title = activity.getResources().getString(R.string.logistics_package, position + 1);
        packageViewHolder.statusText.setText(title + bean.getDeliveryStatusName());
        // Only entry 0 of the history is shown. The view is hidden when the list is null or empty,
        // so a recycled holder does not keep another package's text.
        if (bean.getExpressHistory() != null && bean.getExpressHistory().size() > 0) {
            packageViewHolder.historyText.setVisibility(View.VISIBLE);
            packageViewHolder.historyText.setText(bean.getExpressHistory().get(0).getStatus());
        } else {
            packageViewHolder.historyText.setVisibility(View.GONE);
        }
        String companyName = bean.getExpressCompanyName();
        String expressNo = bean.getExpressNo();
        // Both values go in as format arguments, so a null company or number prints as the text
        // "null".
        packageViewHolder.companyText.setText(activity.getString(R.string.logistics_company_express_no, companyName, expressNo));

        // 复制
        packageViewHolder.copyButton.setOnClickListener(v -> {
            String number = bean.getExpressNo();
            // Null or empty numbers are ignored silently: nothing is copied and no message is
            // shown.
            if (!TextUtils.isEmpty(number)) {
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText("url", number));
                activity.showMessage(activity.getString(R.string.home_copy_success));
            }
        });
        // 跳转包裹详情
        packageViewHolder.itemLayout.setOnClickListener(v -> {
            String oNo = orderNo;
            String pNo = bean.getPackageNo();

            // The route path and extra keys are plain strings, so a rename here or at the
            // destination is not checked at compile time.
            ARouter.getInstance().build("/view/logisticsDetail")
                    .withString("logistics_ono", oNo)
                    .withString("logistics_osl_seq", oslSeq)
                    .withString("logistics_package_no", pNo)
                    .navigation();
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_package, viewGroup, false);
        return new PackageViewHolder(view);
    }

    public class PackageViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout itemLayout;

        public TextView statusText;
        public TextView historyText;
        public TextView companyText;
        public TextView copyButton;

        public PackageViewHolder(@NonNull View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.item_layout);
            statusText = itemView.findViewById(R.id.status_text);
            historyText = itemView.findViewById(R.id.history_text);
            companyText = itemView.findViewById(R.id.company_text);
            copyButton = itemView.findViewById(R.id.copy_button);
        }
    }
}
