/*
 * Supplies coupon tag views for a flow layout. Each getView call inflates a fresh coupon item with
 * the stored context and shows the coupon's title.
 */
package app.goods.listener;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.aldetec.hanwei.common.widgets.flowlayout.FlowLayout;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.model.GoodsDetailCouponListBean;

import com.aldetec.hanwei.common.widgets.flowlayout.TagAdapter;

import java.util.List;

public class CouponFlowAdapter extends TagAdapter {

    public Context context;

    public CouponFlowAdapter(Context context, List<GoodsDetailCouponListBean.ListBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // Items arrive as Object. The cast relies on the constructor's list holding coupon
        // ListBean entries.
        GoodsDetailCouponListBean.ListBean bean = (GoodsDetailCouponListBean.ListBean) o;
        View view = View.inflate(context, R.layout.goods_detail_item_coupon, null);
        TextView titleTv = view.findViewById(R.id.tv_coupon_title);
        titleTv.setText(bean.getTitle());
        return view;
    }
}
