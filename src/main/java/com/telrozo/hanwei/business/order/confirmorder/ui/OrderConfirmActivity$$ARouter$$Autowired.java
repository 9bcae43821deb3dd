/*
 * Copies the Intent extras named in OrderConfirmActivity's @Autowired annotations into that
 * activity's public fields when ARouter injects it. Each int and long read passes the field's
 * current value as the default. A missing extra therefore leaves the field unchanged, so cartType
 * stays at its initializer of 0.
 */
package com.telrozo.hanwei.business.order.confirmorder.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderConfirmActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        OrderConfirmActivity t = (OrderConfirmActivity) target;
        t.apiType = t.getIntent().getIntExtra("api_type",t.apiType);
        t.cartType = t.getIntent().getIntExtra("cart_type",t.cartType);
        t.isStride = t.getIntent().getIntExtra("is_stride",t.isStride);
        t.skuId = t.getIntent().getLongExtra("sku_id",t.skuId);
        t.suitType = t.getIntent().getIntExtra("suit_type",t.suitType);
        // String reads have no default, so sample_code, questionnaire_flag, activity_type and
        // gift_id come out null when the extra is absent, whatever the field held before.
        t.sampleCode = t.getIntent().getStringExtra("sample_code");
        t.questionnaireFlag = t.getIntent().getStringExtra("questionnaire_flag");
        t.qty = t.getIntent().getIntExtra("qty",t.qty);
        t.activityId = t.getIntent().getLongExtra("activity_id",t.activityId);
        t.activityType = t.getIntent().getStringExtra("activity_type");
        t.applyId = t.getIntent().getLongExtra("apply_id",t.applyId);
        t.activityGroupNum = t.getIntent().getIntExtra("activity_group_num",t.activityGroupNum);
        t.giftQty = t.getIntent().getIntExtra("gift_qty",t.giftQty);
        t.giftId = t.getIntent().getStringExtra("gift_id");
    }
}
