package e.m.a.q.c0.e.b.detailui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.customer.customerdetail.model.CustomerDetailBean;
import com.telrozo.hanwei.business.usercenter.customer.customerdetail.ui.CustomerDetailActivity;

public class CustomerDetailItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final CustomerDetailActivity activity;

    public CustomerDetailItemClickListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //商品图片
        if (view.getId() == R.id.goods_image) {
            // Only taps on the goods image react. The position indexes orderList directly, so
            // the adapter must show that same list in the same order.
            CustomerDetailBean.SublistBean item = activity.orderList.get(position);

            // Logistics is opened with the item's oslSeq, delivery package number and package
            // number.
            activity.navigateToLogistics(item.getOslSeq(), item.getDeliveryPackageNumber(), item.getPackageNo());
        }
    }
}
