/*
 * Copies the extras of a GoodsDetailActivity's intent into the activity's matching fields. The
 * keys are the same names that the activity's navigate helpers put into the route. Long and
 * boolean fields keep their current value when an extra is absent. String fields are overwritten
 * even when their extra is absent.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsDetailActivity$$ARouter$$Autowired implements ISyringe
{
	public SerializationService serializationService;

	@Override
	public void inject(Object target) {
		serializationService = ARouter.getInstance().navigation(SerializationService.class);
		// The cast requires target to be a GoodsDetailActivity; any other object throws
		// ClassCastException before a single field is set.
		GoodsDetailActivity substitute = (GoodsDetailActivity)target;
		substitute.spuId = substitute.getIntent().getLongExtra("spu_id", substitute.spuId);
		// getStringExtra returns null for a missing key, so an absent suit_type clears whatever
		// the field held before, unlike the long and boolean reads that fall back to the field.
		substitute.suitType = substitute.getIntent().getStringExtra("suit_type");
		substitute.skuId = substitute.getIntent().getLongExtra("sku_id", substitute.skuId);
		substitute.sampleCode = substitute.getIntent().getStringExtra("sample_code");
		substitute.activityType = substitute.getIntent().getStringExtra("activity_type");
		substitute.activityId = substitute.getIntent().getLongExtra("activity_id", substitute.activityId);
		substitute.mustActivity = substitute.getIntent().getStringExtra("must_activity");
		substitute.keyNeedToMain = substitute.getIntent().getBooleanExtra("key_need_to_main", substitute.keyNeedToMain);
		substitute.groupBuyingOne = substitute.getIntent().getStringExtra("group_buying_one");
		substitute.preSellPrice = substitute.getIntent().getStringExtra("pre_sell_price");
		substitute.preSellStatus = substitute.getIntent().getBooleanExtra("pre_sell_status", substitute.preSellStatus);
	}
}
