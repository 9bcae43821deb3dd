package com.telrozo.hanwei.business.brand.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.business.home.model.HomeGoodListBean;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.ServiceFactory;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The brand and theme lists, each opened by its hanwei:// link: the brand's goods under the
 * special's title, the praise list by sales under the link's title, and the HanWei list of a
 * category sorted by price, and the cross-border list (is_stride 1) under the link's title.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandListsTest {

    /**
     * Started per test in setUp and stopped in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // ARouter keeps the Application of the first test run in this JVM; route from this one.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        // Logs in one user before any list opens.
        LocalBackend.login(server, "13800138067");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the screen the link opened, built from the router's own intent so the link's query
     * parameters arrive as extras. The host only gives openUrl an activity to start from. If
     * nothing starts within 20 s, started stays null and the class-name check fails on it.
     */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(String link, Class<T> screen) throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceFactory.openUrl(host, link, null);
        // ARouter runs its interceptors off the main thread, then starts the screen from the app
        Intent started = null;
        // The started intent is polled because the router starts the screen only after its
        // interceptors finish off the main thread, and idling the main looper lets any step posted
        // back to it run.
        for (long end = System.currentTimeMillis() + 20_000; started == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /**
     * Collects goods names in adapter order, so the assertions check order as well as content.
     */
    private static List<String> names(BrandListBaseActivity activity) {
        List<String> names = new ArrayList<>();
        for (HomeGoodListBean.ListBean goods : activity.goodsAdapter.getData()) {
            names.add(goods.getName());
        }
        return names;
    }

    /**
     * Searches depth-first for a TextView whose text equals the given string exactly. A view that
     * is not a ViewGroup ends the loop through the instanceof test, and the first match stops the
     * search.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void brandListShowsTheBrandsGoods() throws InterruptedException {
        BrandListGoodsActivity brand = open("hanwei://view/goodsBrand", BrandListGoodsActivity.class);
        // The title bar must have children before shows searches it, so it is awaited along with
        // the goods.
        waitFor(() -> brand.goodsAdapter.getData().size() == 3 && brand.titleBar.getChildCount() > 0);
        assertEquals(Arrays.asList("不锈钢保温杯 500ml", "铸铁炒锅 32cm", "玻璃茶壶 1L"), names(brand));
        // The link has no title parameter, so this title is the special's own.
        assertTrue(shows(brand.titleBar, "品牌精选"));
    }

    @Test
    public void praiseListIsRankedBySalesUnderTheLinksTitle() throws InterruptedException {
        PreferenceListActivity praise = open("hanwei://view/goodsPraise?title=口碑榜&activity_type=comment_choice",
                PreferenceListActivity.class);
        // All six goods are awaited, but only the first three are compared, since their order is
        // the ranking by sales.
        waitFor(() -> praise.goodsAdapter.getData().size() == 6);
        assertEquals(Arrays.asList("纯棉毛巾三条装", "每日坚果 30袋", "不锈钢保温杯 500ml"), names(praise).subList(0, 3));
        // The link's title may sit anywhere in the window, so the whole decor view is searched.
        assertTrue(shows(praise.getWindow().getDecorView(), "口碑榜"));
    }

    @Test
    public void hanWeiListOfACategorySortsByPrice() throws InterruptedException {
        HanWeiGoodsListActivity hanWei = open("hanwei://view/goodsHanWei?p_category_id=2", HanWeiGoodsListActivity.class);
        waitFor(() -> hanWei.goodsAdapter.getData().size() == 2);
        // Each tap reloads the list; wait for the list its own request brings.
        List<?> unsorted = hanWei.goodsAdapter.getData();
        hanWei.priceSortLayout.performClick();
        waitFor(() -> hanWei.goodsAdapter.getData() != unsorted);
        // One tap sets price sort 1 on the request and the reply lists the two goods in the order
        // asserted. A second tap sets 2 and reverses them.
        assertEquals(1, hanWei.request.getPriceSort());
        assertEquals(Arrays.asList("每日坚果 30袋", "明前龙井 250g"), names(hanWei));
        List<?> ascending = hanWei.goodsAdapter.getData();
        hanWei.priceSortLayout.performClick();
        waitFor(() -> hanWei.goodsAdapter.getData() != ascending);
        assertEquals(Arrays.asList("明前龙井 250g", "每日坚果 30袋"), names(hanWei));
        assertEquals(2, hanWei.request.getPriceSort());
    }

    @Test
    public void crossBorderListShowsOnlyCrossBorderGoods() throws InterruptedException {
        // The link's title is expected on screen, and only the goods with is_stride 1 should reach
        // the list.
        CrossBorderListActivity cross = open("hanwei://view/crossBorder?title=跨境好物", CrossBorderListActivity.class);
        waitFor(() -> !cross.goodsAdapter.getData().isEmpty());
        assertEquals(Arrays.asList("明前龙井 250g"), names(cross));
        assertTrue(shows(cross.getWindow().getDecorView(), "跨境好物"));
    }

    /**
     * Polls every 20 ms with the main looper idled, stops at the 20 s deadline and fails through
     * assertTrue if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
