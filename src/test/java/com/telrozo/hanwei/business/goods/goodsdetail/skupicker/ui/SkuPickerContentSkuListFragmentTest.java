/*
 * Builds the picker fragment from hand-made spec beans, with no backend, and checks the status of
 * each spec value before and after a selection, plus the sku the status listener reports. spec and
 * item build the beans, and statuses reads them back from the fragment's skuItems, one list per
 * spec in the order given. In these assertions 1 marks a chosen value, 2 one that can still be
 * chosen and 0 a greyed-out one.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui;

import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The spec values of the SKU picker: the shown sku's values start chosen, a value no sku shares
 * with the other chosen values is greyed out, and choosing values that name one sku reports it.
 */
@RunWith(RobolectricTestRunner.class)
public class SkuPickerContentSkuListFragmentTest {

    @Test
    public void choosingValuesNamesOneSku() {
        // Skus: 1 red S, 2 red M, 3 blue S.
        GoodsDetailBean detail = new GoodsDetailBean();
        // skuId 1 is red S, so red and S start chosen.
        detail.skuId = 1;
        detail.spuId = 9;
        SkuPickerContentSkuListFragment fragment = new SkuPickerContentSkuListFragment();
        fragment.setGoodsDetail(detail);
        // Each item lists the skus that carry its value: red is in skus 1 and 2, blue in 3, S in 1
        // and 3, M in 2.
        fragment.setGoodsSkuPackages(Arrays.asList(
                spec("颜色", item("红", 1L, 2L), item("蓝", 3L)),
                spec("尺码", item("S", 1L, 3L), item("M", 2L))));

        // Red is chosen and blue can still be picked. S is chosen, and M stays open because red M
        // exists as sku 2.
        assertEquals(Arrays.asList(1, 2), statuses(fragment, 0));
        assertEquals(Arrays.asList(1, 2), statuses(fragment, 1));

        List<Long> reported = new ArrayList<>();
        // A resolved choice adds its sku id and an unresolved one adds -1, so one list shows both
        // kinds of report.
        fragment.setStatusListener((ok, skuId, groupKey) -> reported.add(ok ? skuId : -1));
        // Picks item 1 of spec 0, which is blue.
        fragment.onItemSelected(0, 1);

        // Blue comes only in S, so M is greyed out; blue + S is sku 3.
        assertEquals(Arrays.asList(2, 1), statuses(fragment, 0));
        assertEquals(Arrays.asList(1, 0), statuses(fragment, 1));
        // Only blue + S matched one sku, so exactly one report was made, and it names sku 3.
        assertEquals(Arrays.asList(3L), reported);
    }

    /**
     * Reads the status of every value of one spec, indexed as passed to setGoodsSkuPackages.
     */
    private static List<Integer> statuses(SkuPickerContentSkuListFragment fragment, int spec) {
        List<Integer> result = new ArrayList<>();
        for (GoodsDetailBean.GoodsSkuPackageBean.ItemsBean item : fragment.skuItems.get(spec).getItems()) {
            result.add(item.getCurrentStatus());
        }
        return result;
    }

    private static GoodsDetailBean.GoodsSkuPackageBean spec(String name, GoodsDetailBean.GoodsSkuPackageBean.ItemsBean... items) {
        GoodsDetailBean.GoodsSkuPackageBean bean = new GoodsDetailBean.GoodsSkuPackageBean();
        bean.setValue(name);
        bean.setItems(new ArrayList<>(Arrays.asList(items)));
        return bean;
    }

    private static GoodsDetailBean.GoodsSkuPackageBean.ItemsBean item(String value, Long... skus) {
        GoodsDetailBean.GoodsSkuPackageBean.ItemsBean item = new GoodsDetailBean.GoodsSkuPackageBean.ItemsBean();
        item.setValue(value);
        item.setSkuList(new ArrayList<>(Arrays.asList(skus)));
        return item;
    }
}
