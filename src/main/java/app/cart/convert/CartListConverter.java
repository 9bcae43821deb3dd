/*
 * Flattens a shopping cart list response into one list of display rows, each a
 * ShoppingCartListNewBean tagged with an item type. Each cart list entry is handled in three
 * steps. First come its valid groups, each with a type 2 header, type 1 goods rows and any
 * matching gift blocks of types 6 and 7. Next comes one shared type 2 header with type 1 rows for
 * goods that cannot be bought. Last comes a type 4 invalid summary followed by type 5 rows. A
 * missing or empty response gives a single type 0 row, and SKU specs on goods rows are rendered
 * through formatSkuSpec.
 */
package app.cart.convert;

import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCarGiftBean;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartGoodsBean;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartListBean;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartListNewBean;

import java.util.ArrayList;
import java.util.List;

import app.cart.api.CartApi;
import app.util.ServiceFactory;
import app.ui.base.BaseHolder;

public class CartListConverter extends BaseHolder {
    public CartApi cartApi = ServiceFactory.create(CartApi.class);

    public CartListConverter() {

    }

    /**
     * Rows are appended in response order, so the returned order is the display order; every row
     * is a fresh bean filled only with the fields its item type needs.
     */
    public List<ShoppingCartListNewBean> convertCartList(ShoppingCartListBean bean) {
        List<ShoppingCartListNewBean> mLists = new ArrayList<>();
        //没数据
        if (null == bean || null == bean.getList() || bean.getList().size() == 0) {
            //空列表占位项
            ShoppingCartListNewBean data = new ShoppingCartListNewBean();
            // The empty case still returns one row, a type 0 placeholder, so the list can show an
            // empty state instead of nothing.
            data.setItemType(0);
            mLists.add(data);
            return mLists;
        }
        // Gifts are read once here and scanned again in full for every valid group below.
        List<ShoppingCarGiftBean> gifts = bean.getGifts();
        List<ShoppingCartListBean.ListBean> list = bean.getList();
        for (int i = 0; i < list.size(); i++) {
            ShoppingCartListBean.ListBean.CartListBean cartList = list.get(i).getCartList();
            // An entry without a cart list adds no rows at all.
            if (null != cartList) {
                //有效商品
                if (null != cartList.getValid() && cartList.getValid().size() > 0) {
                    // Each valid group adds its header, then its goods rows, then its gift blocks,
                    // in that order.
                    for (int m = 0; m < cartList.getValid().size(); m++) {
                        List<ShoppingCartGoodsBean> datas = cartList.getValid();

                        //有效商品的头部分组信息
                        ShoppingCartGoodsBean.ActivityBean activityBean = datas.get(m).getActivity();
                        ShoppingCartListNewBean shoppingCartListNewBean = new ShoppingCartListNewBean();
                        //头部
                        shoppingCartListNewBean.setItemType(2);
                        // The header copies the group's activity data, so all goods rows under
                        // this header share one activity.
                        shoppingCartListNewBean.setActivityType(activityBean.getActivityType());
                        shoppingCartListNewBean.setActivityId(activityBean.getActivityId());

                        shoppingCartListNewBean.setIsBuyFull(activityBean.getIsBuyFull());
                        shoppingCartListNewBean.setPrivilege(activityBean.getPrivilege());
                        shoppingCartListNewBean.setLabelName(activityBean.getLabelName());
                        shoppingCartListNewBean.setRestriction(activityBean.getRestriction());
                        shoppingCartListNewBean.setCopywriting(activityBean.getCopywriting());

                        List<ShoppingCartGoodsBean.GoodListBean> goodListBeans = datas.get(m).getGoodList();
                        // The header shows the first good's marketing price, or an empty string
                        // when the group has no goods.
                        shoppingCartListNewBean.setMarketingPrice(goodListBeans == null || goodListBeans.size() == 0 ? "" : goodListBeans.get(0).getMarketingPrice());
                        shoppingCartListNewBean.setShowCountdown(activityBean.getShowCountdown());
                        // Server times are treated as seconds. The offset from the server's
                        // current time is scaled to milliseconds and added to the device clock, so
                        // the countdown target does not depend on the device clock matching the
                        // server. Example: a start 30 s after server now gives device now + 30000
                        // ms.
                        long startMilSecond = (activityBean.getStartTime() - activityBean.getCurrentTime()) * 1000L;
                        shoppingCartListNewBean.setStartCountDownTime(System.currentTimeMillis() + startMilSecond);
                        long endMilSecond = (activityBean.getEndTime() - activityBean.getCurrentTime()) * 1000L;
                        // A time already passed gives a negative offset and so a target in the
                        // past.
                        shoppingCartListNewBean.setEndCountDownTime(System.currentTimeMillis() + endMilSecond);
                        // The raw server times are kept alongside the device-relative countdown
                        // targets.
                        shoppingCartListNewBean.setStartTime(activityBean.getStartTime());
                        shoppingCartListNewBean.setEndTime(activityBean.getEndTime());
                        mLists.add(shoppingCartListNewBean);

                        List<ShoppingCartGoodsBean.GoodListBean> validGoodList = datas.get(m).getGoodList();
                        //有效商品的商品信息
                        for (int j = 0; validGoodList != null && j < validGoodList.size(); j++) {
                            ShoppingCartListNewBean goodsBean = new ShoppingCartListNewBean();
                            goodsBean.setItemType(1);
                            goodsBean.setCartSeq(validGoodList.get(j).getCartSeq());
                            goodsBean.setAgencyPrice(validGoodList.get(j).getAgencyPrice());
                            goodsBean.setExchangeScore(validGoodList.get(j).getExchangeScore());
                            goodsBean.setGoodsName(validGoodList.get(j).getGoodsName());
                            goodsBean.setImageUrl(validGoodList.get(j).getImageUrl());
                            goodsBean.setMarketingPrice(validGoodList.get(j).getMarketingPrice());
                            goodsBean.setQty(validGoodList.get(j).getQty());
                            goodsBean.setSelected(validGoodList.get(j).getSelected());
                            goodsBean.setSellingPrice(validGoodList.get(j).getSellingPrice());
                            goodsBean.setSkuId(validGoodList.get(j).getSkuId());
                            goodsBean.setSpuId(validGoodList.get(j).getSpuId());
                            goodsBean.setStockNumber(validGoodList.get(j).getStockNumber());
                            goodsBean.setSkuSpec(formatSkuSpec(validGoodList.get(j).getSkuSpecCopy()));
                            goodsBean.setVipPrice(validGoodList.get(j).getVipPrice());
                            goodsBean.setWorthValue(validGoodList.get(j).getWorthValue());
                            // The three indices record the entry, group and goods position in the
                            // response, so a row can be traced back to its source item. Only valid
                            // goods rows get them.
                            goodsBean.setListIndex(i);
                            goodsBean.setGoodsIndex(m);
                            goodsBean.setGoodsListIndex(j);
                            goodsBean.setIsSelfSupport(validGoodList.get(j).getIsSelfSupport());
                            goodsBean.setIsStride(validGoodList.get(j).getIsStride());
                            goodsBean.setActivityType(activityBean.getActivityType());
                            // The minimum order quantity and corner image come from the group's
                            // activity, not from the good itself.
                            goodsBean.setMoq(activityBean.getMoq());
                            goodsBean.setCornerImg(activityBean.getCornerImg());
                            //有效标，失效标，不可购买标
                            goodsBean.setIsHasActivity(validGoodList.get(j).getIsHasActivity());
                            mLists.add(goodsBean);
                        }
                        //判断是否有赠品
                        for (int k = 0; k < gifts.size(); k++) {
                            if (gifts.get(k).getActivityId() == activityBean.getActivityId() && gifts.get(k).getSkuList().size() > 0) {
                                ShoppingCartListNewBean giftTitle = new ShoppingCartListNewBean();
                                giftTitle.setItemType(6);
                                mLists.add(giftTitle);
                                for (int h = 0; h < gifts.get(k).getSkuList().size(); h++) {
                                    ShoppingCartListNewBean skuList = new ShoppingCartListNewBean();
                                    // Gift SKU rows map the gift's picture, price and name onto
                                    // the same fields that goods rows use for image, selling price
                                    // and name.
                                    skuList.setItemType(7);
                                    skuList.setSkuId(gifts.get(k).getSkuList().get(h).getSkuId());
                                    skuList.setImageUrl(gifts.get(k).getSkuList().get(h).getPicUrl());
                                    skuList.setQty(gifts.get(k).getSkuList().get(h).getQty());
                                    skuList.setSellingPrice(gifts.get(k).getSkuList().get(h).getSkuPrice());
                                    skuList.setGoodsName(gifts.get(k).getSkuList().get(h).getSkuName());
                                    skuList.setSpuId(gifts.get(k).getSkuList().get(h).getSpuId());
                                    skuList.setIsNotStock(gifts.get(k).getSkuList().get(h).getIsNotStock());
                                    mLists.add(skuList);
                                }
                            }
                        }
                    }

                }
                //不可购买商品
                if (null != cartList.getNotbuy() && cartList.getNotbuy().size() > 0) {
                    //不可购买商品的头部分组信息
                    ShoppingCartListNewBean goneBean = new ShoppingCartListNewBean();
                    //头部
                    goneBean.setItemType(2);
                    // One header with an empty activity type covers every not-buy group, unlike
                    // valid goods, which get one header per group.
                    goneBean.setActivityType("");
                    mLists.add(goneBean);
                    for (int j = 0; j < cartList.getNotbuy().size(); j++) {
                        List<ShoppingCartGoodsBean> notbuys = cartList.getNotbuy();
                        List<ShoppingCartGoodsBean.GoodListBean> invalidGoodList = notbuys.get(j).getGoodList();
                        ShoppingCartGoodsBean.ActivityBean activityNotBuy = notbuys.get(j).getActivity();
                        for (int k = 0; k < invalidGoodList.size(); k++) {
                            ShoppingCartListNewBean goodsBean = new ShoppingCartListNewBean();
                            goodsBean.setItemType(1);
                            goodsBean.setCartSeq(invalidGoodList.get(k).getCartSeq());
                            goodsBean.setAgencyPrice(invalidGoodList.get(k).getAgencyPrice());
                            goodsBean.setExchangeScore(invalidGoodList.get(k).getExchangeScore());
                            goodsBean.setGoodsName(invalidGoodList.get(k).getGoodsName());
                            goodsBean.setImageUrl(invalidGoodList.get(k).getImageUrl());
                            goodsBean.setMarketingPrice(invalidGoodList.get(k).getMarketingPrice());
                            goodsBean.setQty(invalidGoodList.get(k).getQty());
                            goodsBean.setSelected(invalidGoodList.get(k).getSelected());
                            goodsBean.setSellingPrice(invalidGoodList.get(k).getSellingPrice());
                            goodsBean.setSkuId(invalidGoodList.get(k).getSkuId());
                            goodsBean.setSpuId(invalidGoodList.get(k).getSpuId());
                            goodsBean.setStockNumber(invalidGoodList.get(k).getStockNumber());
                            goodsBean.setSkuSpec(formatSkuSpec(invalidGoodList.get(k).getSkuSpecCopy()));
                            goodsBean.setVipPrice(invalidGoodList.get(k).getVipPrice());
                            goodsBean.setWorthValue(invalidGoodList.get(k).getWorthValue());
                            // Not-buy goods reuse item type 1 but are flagged with notBuy. They
                            // get no source indices and no minimum quantity.
                            goodsBean.setNotBuy(true);
                            // A group without an activity gives an empty activity type and an
                            // empty corner image.
                            goodsBean.setActivityType(activityNotBuy == null ? "" : activityNotBuy.getActivityType());
                            goodsBean.setCornerImg(activityNotBuy == null ? "" : activityNotBuy.getCornerImg());
                            //有效标，失效标，不可购买标
                            goodsBean.setIsHasActivity(invalidGoodList.get(k).getIsHasActivity());
                            mLists.add(goodsBean);
                        }
                    }
                }
                //失效商品
                if (null != cartList.getInvalid() && cartList.getInvalid().size() > 0) {
                    //失效商品的头部分组信息
                    ShoppingCartListNewBean invalidTitle = new ShoppingCartListNewBean();
                    //头部
                    invalidTitle.setItemType(4);
                    // Counts goods across all invalid groups, not the groups themselves: groups of
                    // 2 and 1 goods give 3.
                    int validSize = 0;
                    List<ShoppingCartGoodsBean> invalidGoodsLists = cartList.getInvalid();
                    for (int k = 0; k < invalidGoodsLists.size(); k++) {
                        for (int j = 0; j < invalidGoodsLists.get(k).getGoodList().size(); j++) {
                            validSize++;
                        }
                    }
                    invalidTitle.setInvalidSize(validSize);

                    List<ShoppingCartGoodsBean> invalidAllCartSeq = cartList.getInvalid();
                    // Joins every invalid cart seq with commas, leaving out the comma only after
                    // the last good of the last group. Seqs a and b in one group and c in the next
                    // give "a,b,c".
                    StringBuffer invalidCartAll = new StringBuffer("");
                    for (int n = 0; n < invalidAllCartSeq.size(); n++) {
                        for (int j = 0; j < invalidAllCartSeq.get(n).getGoodList().size(); j++) {
                            if (n == (invalidAllCartSeq.size() - 1) && j == (invalidAllCartSeq.get(n).getGoodList().size() - 1)) {
                                invalidCartAll.append(invalidAllCartSeq.get(n).getGoodList().get(j).getCartSeq());
                            } else {
                                invalidCartAll.append(invalidAllCartSeq.get(n).getGoodList().get(j).getCartSeq());
                                invalidCartAll.append(",");
                            }
                        }
                    }
                    invalidTitle.setInvalidAllCartSeq(invalidCartAll.toString());

                    // Joins the SKU ids the same way, in the same order as the cart seqs.
                    List<ShoppingCartGoodsBean> invalidAllSkuSeq = cartList.getInvalid();
                    StringBuffer invalidSkuAll = new StringBuffer("");
                    for (int n = 0; n < invalidAllSkuSeq.size(); n++) {
                        for (int j = 0; j < invalidAllSkuSeq.get(n).getGoodList().size(); j++) {
                            if (n == (invalidAllSkuSeq.size() - 1) && j == (invalidAllSkuSeq.get(n).getGoodList().size() - 1)) {
                                invalidSkuAll.append(invalidAllSkuSeq.get(n).getGoodList().get(j).getSkuId());
                            } else {
                                invalidSkuAll.append(invalidAllSkuSeq.get(n).getGoodList().get(j).getSkuId());
                                invalidSkuAll.append(",");
                            }
                        }
                    }
                    invalidTitle.setInvalidAllSkuSeq(invalidSkuAll.toString());
                    // The summary row is added before the invalid goods rows it describes.
                    mLists.add(invalidTitle);

                    for (int j = 0; j < cartList.getInvalid().size(); j++) {
                        List<ShoppingCartGoodsBean> invalidGoods = cartList.getInvalid();
                        if (invalidGoods != null && invalidGoods.size() > 0) {
                            List<ShoppingCartGoodsBean.GoodListBean> invalidGoodList = invalidGoods.get(j).getGoodList();
                            for (int k = 0; k < invalidGoodList.size(); k++) {
                                ShoppingCartListNewBean goodsBean = new ShoppingCartListNewBean();
                                // Invalid rows carry only identity, picture, name, stock and
                                // listing flags, with no prices or quantity.
                                goodsBean.setItemType(5);
                                goodsBean.setCartSeq(invalidGoodList.get(k).getCartSeq());
                                goodsBean.setSkuId(invalidGoodList.get(k).getSkuId());
                                goodsBean.setSpuId(invalidGoodList.get(k).getSpuId());
                                goodsBean.setImageUrl(invalidGoodList.get(k).getImageUrl());
                                goodsBean.setGoodsName(invalidGoodList.get(k).getGoodsName());
                                goodsBean.setIsNotStock(invalidGoodList.get(k).getIsNotStock());
                                goodsBean.setIsListing(invalidGoodList.get(k).getIsListing());
                                mLists.add(goodsBean);
                            }
                        }
                    }
                }
            }
        }

        return mLists;
    }

    /**
     * Puts a fixed label before the spec values and follows each value with a space, so red and XL
     * give "规格：red XL " with a trailing space. Null or empty input gives an empty string.
     */
    public final String formatSkuSpec(List<ShoppingCartGoodsBean.GoodListBean.SkuSpecCopyBean> spec) {
        if (spec == null || spec.size() == 0) {
            return "";
        }
        StringBuffer skuSpec = new StringBuffer("规格：");
        for (int j = 0; j < spec.size(); j++) {
            skuSpec.append(spec.get(j).getSpecValue()).append(" ");
        }
        return skuSpec.toString();
    }
}
