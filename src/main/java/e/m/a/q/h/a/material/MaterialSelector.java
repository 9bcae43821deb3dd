/*
 * Saves the chosen goods materials to the gallery and reports back once. prepareSelection drops
 * unselected items, then adds each remaining item to selectedMaterials with save status 2 and
 * starts the work its activion asks for: gallery images are loaded and saved, the other kinds
 * render a poster first. Each save gets a GalleryImageCallback or QrPosterCallback, whose success
 * calls notifyIfComplete. That fires the callback once the selected set is as large as the
 * filtered list. shareBean must be set before any poster is made.
 */
package e.m.a.q.h.a.material;

import android.content.Context;
import android.text.TextUtils;

import com.telrozo.hanwei.business.goods.goodsdetail.material.model.MaterialSelectItemBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.common.share.model.CommonShareBean;

import app.imageloader.config.ImageRequest;
import app.share.ui.ImageSaver;
import goodsdetail.item.PosterView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MaterialSelector {

    public Context context;
    public GoodsDetailBean goodsDetail;
    public CommonShareBean shareBean;

    public MaterialSelectCallback callback;
    public List<MaterialSelectItemBean> materials = new ArrayList<>();
    /**
     * Each single add, contains and size call on this synchronized wrapper holds the set's lock.
     * The contains check before every add keeps one entry per item, so the size counts items, not
     * saved images.
     */
    public Set<MaterialSelectItemBean> selectedMaterials = Collections.synchronizedSet(new HashSet<>());
    /**
     * Starts true and is cleared at the first notification. Nothing shown sets it back, so a
     * selector notifies at most once.
     */
    public boolean notified = true;

    public static void notifyIfComplete(MaterialSelector selector) {
        // Example: four materials, three left after filtering, all three added; the first
        // successful save sees 3 == 3 and fires, and later successes find notified false. An item
        // that is never added (no goods detail, no big image, unknown activion) keeps the sizes
        // apart, so no notification comes.
        if (selector.selectedMaterials.size() == selector.materials.size() && selector.notified) {
            if (selector.callback != null) {
                // Cleared before the call, so a save that reports during the callback cannot fire
                // again. With a null callback the flag stays true.
                selector.notified = false;
                selector.callback.onMaterialsSelected(selector.selectedMaterials);
            }
        }
    }

    public MaterialSelector(Context context, GoodsDetailBean goodsDetailBean) {
        this.context = context;
        this.goodsDetail = goodsDetailBean;
    }

    public void prepareSelection(MaterialSelectCallback callback) {
        if (materials != null && materials.size() > 0) {
            // Walks backwards so that removing an entry does not shift the entries not yet
            // visited.
            for (int i = materials.size() - 1; i >= 0; i--) {
                MaterialSelectItemBean itemBean = materials.get(i);
                if (itemBean == null) continue;
                if (!itemBean.isSelectedStatus()) {
                    materials.remove(itemBean);
                }
            }
        }
        // Set after filtering and before any save starts, so notifyIfComplete can see it from the
        // first result.
        this.callback = callback;

        for (MaterialSelectItemBean itemBean : materials) {
            if (!itemBean.isSelectedStatus()) continue;

            switch (itemBean.getActivion()) {
                case 1:// 图片
                    if (goodsDetail == null) { // 获取数据失败无法操作
                        continue;
                    }

                    GoodsDetailBean.CurrGoodsSkuBean currGoodsSku = goodsDetail.getCurrGoodsSku();
                    if (currGoodsSku != null) {
                        List<GoodsDetailBean.CurrGoodsSkuBean.GoodsGalleryBean> goodsGallery
                                = currGoodsSku.getGoodsGallery();
                        if (goodsGallery != null && goodsGallery.size() > 0) {
                            ImageSaver saver = new ImageSaver();
                            for (GoodsDetailBean.CurrGoodsSkuBean.GoodsGalleryBean galleryBean : goodsGallery) {
                                if (galleryBean != null) {
                                    // One item can own several gallery images. It is added to the
                                    // set once, but every image with a big URL is loaded and saved
                                    // with its own callback.
                                    if (!TextUtils.isEmpty(galleryBean.getBig())) {
                                        if (!selectedMaterials.contains(itemBean)) {
                                            selectedMaterials.add(itemBean);
                                            itemBean.setSaveStatus(2);
                                        }
                                        // 图片已经有了，进行保存

                                        ImageRequest.ImageRequestBuilder requestBuilder = new ImageRequest.ImageRequestBuilder();
                                        requestBuilder.url = galleryBean.getBig();
                                        // The saver built above is shared by every image of this
                                        // gallery.
                                        requestBuilder.build()
                                                .load(bitmap -> {
                                                    saver.saveToGallery(context, bitmap,
                                                            new GalleryImageCallback(this, itemBean));
                                                });
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 2: // 二维码
                    if (goodsDetail == null) { // 获取数据失败无法操作
                        continue;
                    }
                    if (!selectedMaterials.contains(itemBean)) {
                        selectedMaterials.add(itemBean);
                        itemBean.setSaveStatus(2);
                    }

                    createPoster(itemBean);
                    break;
                case 3: // 一键换vip价
                    if (goodsDetail == null) { // 获取数据失败无法操作
                        continue;
                    }

                    // Overwrites the selling price inside goodsDetail itself: on the group-buy
                    // price for group_buying, on the current SKU otherwise. createPoster reads the
                    // same goodsDetail, so the poster shows the VIP price, and the change stays on
                    // the object afterwards. Without an activity no price is changed.
                    if (goodsDetail.getActivity() != null) {
                        if ("group_buying".equals(goodsDetail.getActivity().getActivityType())) {
                            // 是拼团
                            GoodsDetailBean.CurrGoodsSkuBean.GroupBuyBean groupBuy = goodsDetail.getCurrGoodsSku().getGroupBuy();
                            if (groupBuy != null) {
                                groupBuy.setSellingPrice(groupBuy.getVipPrice());
                            }
                        } else {
                            GoodsDetailBean.CurrGoodsSkuBean currGoodsSKu = goodsDetail.getCurrGoodsSku();
                            if (currGoodsSKu != null) {
                                currGoodsSKu.setSellingPrice(currGoodsSKu.getVipPrice());
                            }
                        }
                    }

                    if (!selectedMaterials.contains(itemBean)) {
                        selectedMaterials.add(itemBean);
                        itemBean.setSaveStatus(2);
                    }

                    createPoster(itemBean);
                    break;
                case 4: // 一键换代理价

                    if (goodsDetail == null) { // 获取数据失败无法操作
                        continue;
                    }

                    // Same as the VIP case, but it uses the agent price.
                    if (goodsDetail.getActivity() != null) {
                        if ("group_buying".equals(goodsDetail.getActivity().getActivityType())) {
                            // 是拼团
                            GoodsDetailBean.CurrGoodsSkuBean.GroupBuyBean groupBuy = goodsDetail.getCurrGoodsSku().getGroupBuy();
                            if (groupBuy != null) {
                                groupBuy.setSellingPrice(groupBuy.getAgentPrice());
                            }
                        } else {
                            GoodsDetailBean.CurrGoodsSkuBean currGoodsSKu = goodsDetail.getCurrGoodsSku();
                            if (currGoodsSKu != null) {
                                currGoodsSKu.setSellingPrice(currGoodsSKu.getAgentPrice());
                            }
                        }
                    }

                    if (!selectedMaterials.contains(itemBean)) {
                        selectedMaterials.add(itemBean);
                        itemBean.setSaveStatus(2);
                    }

                    createPoster(itemBean);
                    break;
                default:
                    break;
            }
        }
    }

    public final void createPoster(MaterialSelectItemBean itemBean) {
        // Builds the poster from the shared goodsDetail and from shareBean's QR code and user id.
        // shareBean is dereferenced here.
        PosterView.PosterBuilder posterBuilder = new PosterView.PosterBuilder();
        posterBuilder.goodsDetail = goodsDetail;
        posterBuilder.imageBase64 = shareBean.getMpQrcode();
        posterBuilder.subTitle = shareBean.getUserId();
        // Activion 1 keeps the builder's default style; 2, 3 and 4 pass straight through, so the
        // agent-price case gives style 4.
        if (itemBean.getActivion() >= 2) {
            posterBuilder.style = itemBean.getActivion();
        }
        // The rendered bitmap goes to a fresh ImageSaver whose QrPosterCallback reports back to
        // this selector.
        posterBuilder.show(context, bitmap -> {
            new ImageSaver().saveToGallery(context, bitmap,
                    new QrPosterCallback(MaterialSelector.this, itemBean));
        });
    }

}
