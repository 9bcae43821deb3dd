/*
 * Turns the picker dialog's bottom-bar button presses into purchase actions on the SkuPickDialog
 * it was built with. Each callback first checks that the dialog's activity is alive. It then
 * records the purchase mode, and for buy-now also the delivery mode, in the dialog's public fields
 * and calls SkuPickDialog.requestStock. The stock response then decides between cart and order.
 * For probation-agent goods whose order total reaches the first gift tier, the gift callback first
 * swaps the dialog body for the gift list, so the purchase itself happens on a later call.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui;

import android.view.View;

import app.util.ServiceFactory;
import sku.picker.callbacks.marker.SkuAddonMarker;

public class SkuPickActionHandler implements SkuAddonMarker {
    public final SkuPickDialog owner;

    public SkuPickActionHandler(SkuPickDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onAddToCart() {
        if (ServiceFactory.isAlive(owner.getActivity())) {
            // Mode 0 makes the stock observer add the sku to the cart once the stock check passes.
            owner.purchaseMode = 0;
            SkuPickDialog.requestStock(owner);
        }
    }

    @Override
    public void onBuyNow() {
        if (ServiceFactory.isAlive(owner.getActivity())) {
            // A current sku that is not qualified, under the welfare activity, is stopped here
            // with a toast before any stock request is made.
            if (owner.goodsDetail.getCurrGoodsSku().getIsQualified() == 0 && owner.skuActivityHelper.isWelfare()) {
                owner.showCommonToast("新人福利限购一次哦");
                return;
            }
            // With delivery mode 1, requestStock needs a region stock form; without one it only
            // shows the choose-region toast.
            owner.deliveryMode = 1;
            owner.purchaseMode = 1;
            SkuPickDialog.requestStock(owner);
        }
    }

    @Override
    public void onGiftSelected(int w) {
        if (ServiceFactory.isAlive(owner.getActivity())) {
            if (owner.goodsDetail.getCurrGoodsSku().getIsQualified() == 0 && owner.skuActivityHelper.isWelfare()) {
                owner.showCommonToast("新人福利限购一次哦");
                return;
            }

            // A negative argument closes the dialog instead of buying.
            if (w >= 0) {
                // The gift panel opens only while giftId is still "0". Once the adapter binds a
                // row and overwrites giftId, the next call falls through to the purchase below.
                if (owner.skuActivityHelper.isProbationAgent() &&
                        owner.giftId.equals("0") &&
                        owner.goodsDetail.getPromotions() != null &&
                        owner.goodsDetail.getPromotions().size() > 0 &&
                        owner.goodsDetail.getPromotions().get(0).getGiftList().size() > 0 &&
                        owner.goodsDetail.getPromotions().get(0).getGiftList().get(0).getGiftSkuList().size() > 0 && Float.valueOf(owner.goodsDetail.getCurrGoodsSku().getSellingPrice()) * (int) owner.quantity >= owner.goodsDetail.getPromotions().get(0).getGiftList().get(0).getDoorsill()) {
                    owner.fragmentContainer.setVisibility(View.GONE);
                    owner.dividerView.setVisibility(View.GONE);
                    owner.giftLayout.setVisibility(View.GONE);
                    owner.purchaseLimitText.setVisibility(View.GONE);
                    owner.giftRecycler.setVisibility(View.VISIBLE);
                    owner.giftTipText.setVisibility(View.VISIBLE);
                    if (owner.skuActivityHelper.isProbationAgent() && owner.goodsDetail.getPromotions() != null && owner.goodsDetail.getPromotions().size() > 0) {
                        float aFloat = Float.valueOf(owner.goodsDetail.getCurrGoodsSku().getSellingPrice()) * (int) owner.quantity;
                        String tag = aFloat + "pppppppppppppppppppppppppppppppppppppppppppp";
                        if (owner.goodsDetail.getPromotions().get(0).getGiftList().size() > 0) {
                            //多档
                            int limit = owner.goodsDetail.getPromotions().get(0).getGiftList().size() - 1;
                            boolean firstPosition = true;
                            // Picks the tier whose range holds the total. With doorsills 100, 200
                            // and 300, a total of 250 fails this test, and the scan sets limit to
                            // 1. At 350 the last tier is kept.
                            if (!(aFloat >= owner.goodsDetail.getPromotions().get(0).getGiftList().get(limit).getDoorsill())) {
                                limit = 0;
                                for (int i = 0; i < owner.goodsDetail.getPromotions().get(0).getGiftList().size() - 1; i++) {
                                    if (owner.goodsDetail.getPromotions().get(0).getGiftList().get(i).getDoorsill() <= aFloat && aFloat < owner.goodsDetail.getPromotions().get(0).getGiftList().get(i + 1).getDoorsill()) {
                                        limit = i;
                                    }
                                }
                            }
                            // 选中第一个库存足够的赠品;列表非空却都无库存时不算默认选中
                            int position = 10000;
                            // The scan stops at the first gift whose stock covers its quantity.
                            // Position stays 10000 when none does, so no row of a shorter list
                            // matches the selected index.
                            int i = 0;
                            boolean noneSkipped = true;
                            while (true) {
                                if (i >= owner.goodsDetail.getPromotions().get(0).getGiftList().get(limit).getGiftSkuList().size()) {
                                    // noneSkipped is still true here only when the gift list was
                                    // empty. Two gifts with stock 0 and qty 1 therefore give
                                    // position 10000 and firstPosition false.
                                    firstPosition = noneSkipped;
                                    break;
                                }
                                if (owner.goodsDetail.getPromotions().get(0).getGiftList().get(limit).getGiftSkuList().get(i).getStock() >= owner.goodsDetail.getPromotions().get(0).getGiftList().get(limit).getGiftSkuList().get(i).getQty()) {
                                    position = i;
                                    break;
                                }
                                i++;
                                noneSkipped = false;
                            }
                            // The adapter is filled and attached only now, so the chosen tier's
                            // rows are what it binds.
                            owner.giftAdapter.giftSkus = owner.goodsDetail.getPromotions().get(0).getGiftList().get(limit).getGiftSkuList();
                            owner.giftAdapter.selectedIndex = position;
                            owner.giftAdapter.defaultGiftSelected = firstPosition;
                            owner.giftAdapter.notifyDataSetChanged();
                            owner.giftRecycler.setAdapter(owner.giftAdapter);
                            return;
                        }
                    }
                    return;
                }
                // Mode 2 lets the stock observer choose cart or order from the activity type and
                // the delivery mode.
                owner.purchaseMode = 2;
                SkuPickDialog.requestStock(owner);
            } else {
                owner.dismiss();
            }
        }
    }
}
