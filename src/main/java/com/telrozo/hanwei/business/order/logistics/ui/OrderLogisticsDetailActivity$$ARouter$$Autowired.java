/*
 * Fills an OrderLogisticsDetailActivity's seven routed fields from its launching Intent and looks
 * up the router's SerializationService. The string fields and the consignee parcel become null
 * when their extra is absent, while get_by_express_no falls back to the field's current value,
 * which is false unless something changed it beforehand.
 */
package com.telrozo.hanwei.business.order.logistics.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.business.order.logistics.model.OrderLogisticsDetailBean;

public class OrderLogisticsDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderLogisticsDetailActivity substitute = (OrderLogisticsDetailActivity)target;
    substitute.orderNo = substitute.getIntent().getStringExtra("logistics_ono");
    substitute.oslSeq = substitute.getIntent().getStringExtra("logistics_osl_seq");
    substitute.packageNo = substitute.getIntent().getStringExtra("logistics_package_no");
    substitute.getByExpressNo = substitute.getIntent().getBooleanExtra("get_by_express_no", substitute.getByExpressNo);
    substitute.expressNo = substitute.getIntent().getStringExtra("express_no");
    // The parcel is cast to ConsigneeBean, so an extra holding another Parcelable type fails here
    // with ClassCastException.
    substitute.consignee = (OrderLogisticsDetailBean.ConsigneeBean) substitute.getIntent().getParcelableExtra("consignee");
    substitute.userId = substitute.getIntent().getStringExtra("logistics_user_id");
  }
}
