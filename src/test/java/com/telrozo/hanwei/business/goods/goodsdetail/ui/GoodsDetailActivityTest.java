/*
 * Opens the goods detail screen under Robolectric against a LocalBackend in which 13800000001 is
 * signed in, passing a spu_id extra and, for some tests, an activity type and id. Each test polls
 * with waitFor until the activity's fragments exist and hold what the backend answered, then reads
 * the package-visible fields of the activity and its fragments. Tests that need other data edit
 * the store's seed or wrap a handler before opening the screen, since the backend reads them when
 * it answers. One test sets local user info through UserManager and resets it in a finally block.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.aldetec.hanwei.common.widgets.SlideDetailsLayout;
import com.alibaba.fastjson.JSONObject;
import com.aldetec.hanwei.common.user.bean.UserInfo;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui.GoodsDetailBottomProbationAgentFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui.GoodsDetailBottomVipFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.property.ui.GoodsDetailPropertyFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.unefficacy.ui.GoodsDetailUnefficacyActivity;
import com.telrozo.hanwei.common.recommend.ui.GoodsRecommendFragment;
import com.telrozo.hanwei.start.LocalBackend;
import com.telrozo.hanwei.widget.addresspicker.dialogfragment.AddressPickerDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import user.data.UserManager;
import widget.ui.CommonToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The goods detail page of a signed-in user shows the goods the backend returns for spu_id, with
 * its product part and a bottom bar, cross-border goods with their import tax, VIP goods with a member's share price; goods the backend does not know open the "goods gone" page,
 * which offers guess-you-like goods.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        // Every test runs as this user; the VIP test raises the same user's level in the store.
        LocalBackend.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void detailShowsTheGoods() throws InterruptedException {
        GoodsDetailActivity activity = open(1);
        // goodsDetail and bottomFragment are filled only after the detail request answers, so both
        // are polled.
        waitFor(() -> activity.goodsDetail != null && activity.bottomFragment != null);
        assertEquals("不锈钢保温杯 500ml", activity.goodsDetail.getGoodsName());
        // The price of the currently selected SKU, as the string the backend sends.
        assertEquals("89.00", activity.goodsDetail.getCurrGoodsSku().getSellingPrice());
        assertNotNull(activity.productFragment);
    }

    @Test
    public void crossBorderGoodsShowTheirImportTax() throws InterruptedException {
        GoodsDetailActivity activity = open(4);
        // The import tax row exists and shows only once the addition fragment has been built and
        // filled, hence the chain of null checks.
        waitFor(() -> activity.productFragment != null && activity.productFragment.additionFragment != null
                && activity.productFragment.additionFragment.importTaxLayout != null
                && activity.productFragment.additionFragment.importTaxLayout.getVisibility() == View.VISIBLE);
        assertEquals(1, activity.goodsDetail.getIsStride());
        // 9.1% of the selling price 268.00.
        assertEquals("¥24.39", activity.productFragment.additionFragment.importTaxText.getText().toString());
    }

    @Test
    public void importTaxAndDetailsReachTheirPagesAsWritten() throws InterruptedException {
        GoodsDetailActivity activity = open(4);
        waitFor(() -> activity.productFragment != null && activity.productFragment.additionFragment != null
                && activity.productFragment.additionFragment.importTaxLayout != null
                && activity.productFragment.additionFragment.importTaxLayout.getVisibility() == View.VISIBLE);
        // loadData reads its text as URL-encoded ASCII; the pages must get their Chinese and the tax rate's % as written.
        ShadowWebView.LoadDataWithBaseURL details = shadowOf(activity.detailWebView).getLastLoadDataWithBaseURL();
        assertTrue(details != null && details.data.contains("明前龙井 250g"));
        activity.productFragment.additionFragment.importTaxLayout.performClick();
        // The tax dialog's view is created by a fragment transaction, so it is polled for.
        waitFor(() -> activity.productFragment.additionFragment.importTaxDialog.getView() != null);
        WebView taxPage = activity.productFragment.additionFragment.importTaxDialog.getView().findViewById(R.id.web_view);
        ShadowWebView.LoadDataWithBaseURL tax = shadowOf(taxPage).getLastLoadDataWithBaseURL();
        assertTrue(tax != null && tax.data.contains("按售价的 9.1% 缴纳进口税"));
    }

    @Test
    public void flashSaleCountsDownItsLengthOnceItStarts() throws InterruptedException {
        // seckill with activity_id 12 makes the page show the flash-sale countdown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("spu_id", 3L)
                .putExtra("activity_type", "seckill").putExtra("activity_id", 12L);
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // The countdown must be running before the clock is moved, or there is nothing to count
        // from.
        waitFor(() -> activity.productFragment != null && activity.productFragment.advertisingFragment != null
                && activity.productFragment.advertisingFragment.countdownView != null
                && activity.productFragment.advertisingFragment.countdownView.getRemainTime() > 0);
        // The seed's 明日场 starts in a day and then lasts two hours.
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        // Idling runs the work due at the moved clock, so the countdown switches to the sale's
        // length.
        shadowOf(Looper.getMainLooper()).idle();
        long left = activity.productFragment.advertisingFragment.countdownView.getRemainTime();
        // Two hours are 7,200,000 ms; the lower bound allows up to 100,000 ms to have passed since
        // the switch.
        assertTrue(left > 7_100_000 && left <= 7_200_000);
    }

    @Test
    public void starSavesAndRemovesTheFavourite() throws InterruptedException {
        GoodsDetailActivity activity = open(1);
        waitFor(() -> activity.productFragment != null && activity.productFragment.properFragment instanceof GoodsDetailPropertyFragment
                && ((GoodsDetailPropertyFragment) activity.productFragment.properFragment).collectIcon != null);
        GoodsDetailPropertyFragment property = (GoodsDetailPropertyFragment) activity.productFragment.properFragment;
        // The first click saves the favourite; the backend's answer sets collected and shows a
        // toast.
        property.collectIcon.performClick();
        waitFor(() -> property.collected && ShadowToast.getLatestToast() != null);
        // The app's toasts are CommonToast instances, so the cast reaches their text view.
        assertEquals(activity.getString(R.string.collect_is_already), ((CommonToast) ShadowToast.getLatestToast()).textView.getText().toString());
        // A second click on the same icon removes the favourite again.
        property.collectIcon.performClick();
        waitFor(() -> !property.collected);
        assertEquals(activity.getString(R.string.collect_has_removed), ((CommonToast) ShadowToast.getLatestToast()).textView.getText().toString());
    }

    @Test
    public void vipGoodsShowTheirSharePriceToAMember() throws InterruptedException {
        // The level is raised in the backend's store before the page asks for the goods.
        server.store.usersByPhone.get("13800000001").level = 3;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("spu_id", 1L)
                .putExtra("activity_type", "vip");
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.bottomFragment instanceof GoodsDetailBottomVipFragment
                && ((GoodsDetailBottomVipFragment) activity.bottomFragment).priceText != null);
        GoodsDetailBottomVipFragment bar = (GoodsDetailBottomVipFragment) activity.bottomFragment;
        assertEquals(activity.getString(R.string.goods_detail_current_price), bar.statusText.getText().toString());
        // 79.00 is the member's share price, not the 89.00 selling price of the same goods.
        assertEquals("79.00", bar.priceText.getText().toString());
    }

    @Test
    public void tabsOpenAndCloseTheDetails() throws InterruptedException {
        GoodsDetailActivity activity = open(1);
        waitFor(() -> activity.goodsDetail != null && activity.bottomFragment != null);
        // Tab clicks change the slide layout's status at once, so no waiting is needed before each
        // assert.
        activity.secondTabButton.performClick();
        assertEquals(SlideDetailsLayout.Status.OPEN, activity.slideDetailsLayout.status);
        activity.firstTabButton.performClick();
        assertEquals(SlideDetailsLayout.Status.CLOSE, activity.slideDetailsLayout.status);
    }

    @Test
    public void wholeNumberPriceShowsWhole() throws InterruptedException {
        // The seed's first SKU of goods 1 gets a price with no decimals before the page asks for
        // it.
        server.store.seed.getJSONObject("goods_search").getJSONObject("skus").getJSONArray("1").getJSONObject(0).put("selling_price", "89");
        GoodsDetailActivity activity = open(1);
        waitFor(() -> activity.productFragment != null && activity.productFragment.properFragment instanceof GoodsDetailPropertyFragment
                && ((GoodsDetailPropertyFragment) activity.productFragment.properFragment).priceIntView != null
                && ((GoodsDetailPropertyFragment) activity.productFragment.properFragment).priceIntView.getText().length() > 0);
        // The integer part shows as 89, with no decimals added.
        assertEquals("89", ((GoodsDetailPropertyFragment) activity.productFragment.properFragment).priceIntView.getText().toString());
    }

    @Test
    public void unknownGoodsOpenTheGoneScreen() throws InterruptedException {
        // The backend has no goods 99, so the page finishes itself and starts the gone screen.
        GoodsDetailActivity activity = open(99);
        waitFor(activity::isFinishing);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailUnefficacyActivity.class.getName(), started.getComponent().getClassName());
        // The gone screen offers guess-you-like goods.
        GoodsDetailUnefficacyActivity gone = Robolectric.buildActivity(GoodsDetailUnefficacyActivity.class, started).setup().get();
        // The guess list fills from the backend only after the recommendation fragment is
        // attached, hence the polled check.
        waitFor(() -> gone.getSupportFragmentManager().findFragmentById(R.id.goods_guess_content_container) instanceof GoodsRecommendFragment
                && !((GoodsRecommendFragment) gone.getSupportFragmentManager()
                .findFragmentById(R.id.goods_guess_content_container)).recommendList.isEmpty());
    }

    @Test
    public void probationAgentCartComesBackWithTheDelivery() throws InterruptedException {
        // A probation-agent goods seen by a member below level 4 who has a referrer: the bar offers the cart.
        BackendServer.Handler detail = server.handlers.get("/v1_goods_detail/index");
        server.on("/v1_goods_detail/index", request -> {
            // The wrapped handler still builds the real answer; only its activity type is changed.
            JSONObject goods = (JSONObject) detail.handle(request);
            goods.getJSONObject("activity").put("activity_type", "probation_agent");
            return goods;
        });
        UserInfo member = new UserInfo();
        member.setIsParent(1);
        member.setLevel(2);
        // UserManager is a shared instance, so the finally block resets it for the tests that
        // follow.
        UserManager.getInstance().updateUserInfo(RuntimeEnvironment.getApplication(), member);
        try {
            GoodsDetailActivity activity = open(1);
            waitFor(() -> activity.bottomFragment instanceof GoodsDetailBottomProbationAgentFragment
                    && ((GoodsDetailBottomProbationAgentFragment) activity.bottomFragment).cartButton != null
                    && activity.productFragment.additionFragment.addressPickerDialog != null);
            GoodsDetailBottomProbationAgentFragment bar = (GoodsDetailBottomProbationAgentFragment) activity.bottomFragment;
            assertTrue(bar.cartButton.isEnabled());
            // The seed is live, so stock changed here is read by the backend when the chosen
            // district is checked.
            JSONObject sku = server.store.seed.getJSONObject("goods_search").getJSONObject("skus").getJSONArray("1").getJSONObject(0);
            // The district chosen can't be served (no stock there): the cart is disabled.
            sku.put("stock", 0);
            activity.productFragment.additionFragment.distributionLayout.performClick();
            AddressPickerDialogFragment picker = activity.productFragment.additionFragment.addressPickerDialog;
            // The picker steps through province, city and district at tabIndex 0, 1 and 2; each
            // step's list must load before it can be clicked.
            waitFor(() -> picker.provinceList != null && !picker.provinceList.isEmpty() && picker.tabIndex == 0);
            picker.listView.performItemClick(null, 0, 0);
            waitFor(() -> picker.cityList != null && !picker.cityList.isEmpty() && picker.tabIndex == 1);
            picker.listView.performItemClick(null, 0, 0);
            waitFor(() -> picker.districtList != null && !picker.districtList.isEmpty() && picker.tabIndex == 2);
            picker.listView.performItemClick(null, 0, 0);
            // Confirm is pressed only once the district's selection has registered.
            waitFor(() -> picker.districtAdapter.getSelectedPosition() == 0);
            // Confirming sends the choice, and the backend's answer for zero stock disables the
            // cart.
            picker.confirmButton.performClick();
            waitFor(() -> !bar.cartButton.isEnabled());
            // The next district chosen can be served: so can the cart.
            sku.put("stock", 50);
            activity.productFragment.additionFragment.distributionLayout.performClick();
            // Reopened, the picker is still on its district tab; a second district is needed so
            // the choice differs from the first.
            waitFor(() -> picker.districtAdapter != null && picker.districtList.size() > 1 && picker.tabIndex == 2);
            picker.listView.performItemClick(null, 1, 0);
            picker.confirmButton.performClick();
            waitFor(bar.cartButton::isEnabled);
        } finally {
            UserManager.getInstance().updateUserInfo(RuntimeEnvironment.getApplication(), new UserInfo());
        }
    }

    /**
     * Builds and resumes the page with only spu_id set.
     */
    static GoodsDetailActivity open(long spuId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("spu_id", spuId);
        return Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
    }

    /**
     * Polls every 20 ms for up to 20 seconds, idling the main looper after each sleep so answers
     * posted to it are applied; a condition still false at the deadline fails the test.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
