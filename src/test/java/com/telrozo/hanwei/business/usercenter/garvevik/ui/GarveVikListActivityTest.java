/*
 * Exercises the shop list, its preview and the goods detail share menu in Robolectric against a
 * local backend. setUp resets and reinitialises ARouter, logs in, adds the first two seeded goods
 * to the shop and moves the second to the top, so each test starts with that goods first. The
 * helpers work together: rowView lays the list out and returns a view inside a row, and dialog and
 * shareDialog find the fragment a click opened. waitFor polls while idling the main looper until
 * the backend's answer reaches the screen.
 */
package com.telrozo.hanwei.business.usercenter.garvevik.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.fastjson.JSONObject;
import com.syverio.sharelib.business.ShareDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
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
import java.util.List;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My shop lists the goods added to it, the last added first once it is moved to the top; a row's
 * buttons move it to the top or delete it, the manage row clears the goods no longer on sale, and
 * the header opens the preview the visitors see and shares the shop as a link or a poster; a
 * goods detail's share menu adds its goods to the shop.
 */
@RunWith(RobolectricTestRunner.class)
public class GarveVikListActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        // ARouter's static hasInit flag outlives a single test in the same JVM, so it is cleared
        // before init binds ARouter to this test's application.
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        LocalBackend.login(server, "13800000024");
        for (int i = 0; i < 2; i++) {
            JSONObject form = new JSONObject();
            // Goods are added by their seeded spu_id, index 0 then index 1, through the same
            // endpoint the app calls.
            form.put("spu_id", server.store.goods().getJSONObject(i).getLongValue("spu_id"));
            LocalBackend.post(server, "/v1_user_VirtualShop/addGoods", form);
        }
        JSONObject top = new JSONObject();
        top.put("spu_id", server.store.goods().getJSONObject(1).getLongValue("spu_id"));
        // Topping goods 1 after both additions is what makes it the first row in every test.
        LocalBackend.post(server, "/v1_user_VirtualShop/topGoods", top);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheShopsGoods() throws InterruptedException {
        GarveVikListActivity activity = Robolectric.buildActivity(GarveVikListActivity.class).setup().get();
        waitFor(() -> activity.products.size() == 2);
        assertEquals(server.store.goods().getJSONObject(1).getString("goods_name"), activity.products.get(0).getGoodsName());
    }

    @Test
    public void rowButtonsMoveAGoodsToTheTopAndDeleteIt() throws InterruptedException {
        GarveVikListActivity activity = Robolectric.buildActivity(GarveVikListActivity.class).setup().get();
        waitFor(() -> activity.products.size() == 2);
        String first = server.store.goods().getJSONObject(0).getString("goods_name");
        // Adapter position 0 is the shop header, so position 2 is the second goods, here seeded
        // goods 0; its buy button is the move-to-top action.
        rowView(activity, 2, R.id.tv_buy_button).performClick();
        waitFor(() -> first.equals(activity.products.get(0).getGoodsName()));

        // After the move, position 1 holds goods 0; its cart button opens a confirmation whose
        // tv_dialog_cancel view is labelled delete.
        rowView(activity, 1, R.id.tv_cart_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.TextView delete = dialog(activity).getView().findViewById(R.id.tv_dialog_cancel);
        assertEquals(activity.getString(R.string.delete), delete.getText().toString());
        delete.performClick();
        waitFor(() -> activity.products.size() == 1);
        // Once goods 0 is deleted, only goods 1 remains.
        assertEquals(server.store.goods().getJSONObject(1).getString("goods_name"), activity.products.get(0).getGoodsName());
    }

    @Test
    public void manageRowClearsTheGoodsNoLongerOnSale() throws Exception {
        JSONObject form = new JSONObject();
        // Seeded goods 5 is added as a third goods; the test relies on it being no longer on sale,
        // since the clear leaves two.
        form.put("spu_id", server.store.goods().getJSONObject(5).getLongValue("spu_id"));
        LocalBackend.post(server, "/v1_user_VirtualShop/addGoods", form);
        GarveVikListActivity activity = Robolectric.buildActivity(GarveVikListActivity.class).setup().get();
        waitFor(() -> activity.products.size() == 3);
        assertEquals(2, activity.productAdapter.selectedPosition);
        // With the header at 0 and three goods, position 3 is the last goods row; its tv_manage
        // view opens the clearing dialog, whose tv_dialog_cancel view confirms.
        rowView(activity, 3, R.id.tv_manage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog(activity).getView().findViewById(R.id.tv_dialog_cancel).performClick();
        waitFor(() -> activity.products.size() == 2);
    }

    @Test
    public void headerOpensThePreviewListingTheShopsGoods() throws InterruptedException {
        GarveVikListActivity activity = Robolectric.buildActivity(GarveVikListActivity.class).setup().get();
        waitFor(() -> activity.products.size() == 2);
        // Robolectric records the intent started by ll_shop_info instead of launching it, so the
        // preview is built from that recorded intent.
        rowView(activity, 0, R.id.ll_shop_info).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PreviewGarveVikActivity.class.getName(), next.getComponent().getClassName());
        PreviewGarveVikActivity preview = Robolectric.buildActivity(PreviewGarveVikActivity.class, next).setup().get();
        waitFor(() -> preview.items.size() == 2);
    }

    @Test
    public void previewOfAShopAnsweredWithoutAListShowsTheEmptyView() throws InterruptedException {
        // Replaces the list endpoint's answer with data holding a total of 0 and no list, the case
        // the preview must show as empty.
        server.on("/v1_user_VirtualShop/getMyGoodsList", request -> {
            JSONObject data = new JSONObject();
            data.put("total", 0);
            return data;
        });
        // What the answer's observer throws reaches RxJava's error handler, which ends the app on a device.
        List<Throwable> crashes = new ArrayList<>();
        // Collecting errors here turns a would-be crash into a list the test can check.
        RxJavaPlugins.setErrorHandler(crashes::add);
        PreviewGarveVikActivity preview = Robolectric.buildActivity(PreviewGarveVikActivity.class).setup().get();
        waitFor(() -> preview.viewModel.storeList.getValue() != null);
        // Setting null restores RxJava's default handler before the asserts run.
        RxJavaPlugins.setErrorHandler(null);
        assertEquals(new ArrayList<Throwable>(), crashes);
        assertEquals(View.VISIBLE, preview.emptyView.getVisibility());
    }

    @Test
    public void headerSharesTheShopAndItsPoster() throws InterruptedException {
        GarveVikListActivity activity = Robolectric.buildActivity(GarveVikListActivity.class).setup().get();
        waitFor(() -> activity.products.size() == 2);
        // ll_follow in the header opens the share dialog, whose link must carry the shop id from
        // storeInfo.
        rowView(activity, 0, R.id.ll_follow).performClick();
        waitFor(() -> shareDialog(activity, 0) != null);
        ShareDialogFragment dialog = shareDialog(activity, 0);
        assertTrue(dialog.shareLauncher.content.url.contains("shop_id=" + activity.storeInfo.getShopId()));

        RecyclerView items = dialog.itemRecyclerView;
        // The items are measured 1080 wide with unspecified height and then laid out, so every
        // item has a view holder to look up.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        items.layout(0, 0, 1080, items.getMeasuredHeight());
        ShareDialogFragment.ShareAdapter.ItemViewHolder poster =
                (ShareDialogFragment.ShareAdapter.ItemViewHolder) items.findViewHolderForAdapterPosition(1);
        // Checking the icon's tag 264 before clicking makes the test fail here, rather than later,
        // if the share items change order.
        assertEquals(264, poster.iconFont.getTag());
        poster.root.performClick();
        // The poster image may land in the first share dialog or in a second one that the click
        // opens, so either index is accepted.
        waitFor(() -> shareDialog(activity, 0) != null && shareDialog(activity, 0).shareLauncher.content.image != null
                || shareDialog(activity, 1) != null && shareDialog(activity, 1).shareLauncher.content.image != null);
    }

    @Test
    public void goodsDetailShareMenuAddsTheGoodsToTheShop() throws Exception {
        // The stored user's level is set to 3 before the detail screen is built.
        server.store.userFor("13800000024").level = 3;
        long spuId = server.store.goods().getJSONObject(2).getLongValue("spu_id");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("spu_id", spuId);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.goodsDetail != null && detail.bottomFragment != null);
        detail.bottomFragment.shareGoods();
        // A one-element array lets the lambda hand out the dialog it finds, since a lambda cannot
        // assign a local variable.
        ShareDialogFragment[] dialog = new ShareDialogFragment[1];
        waitFor(() -> {
            // The share dialog sits in the bottom fragment's child fragment manager, not the
            // activity's, and it counts only once its view exists.
            for (Fragment fragment : detail.bottomFragment.getChildFragmentManager().getFragments()) {
                if (fragment instanceof ShareDialogFragment && fragment.getView() != null) {
                    dialog[0] = (ShareDialogFragment) fragment;
                }
            }
            return dialog[0] != null;
        });
        RecyclerView items = dialog[0].itemRecyclerView;
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        items.layout(0, 0, 1080, items.getMeasuredHeight());
        ShareDialogFragment.ShareAdapter.ItemViewHolder add =
                (ShareDialogFragment.ShareAdapter.ItemViewHolder) items.findViewHolderForAdapterPosition(3);
        // As with the poster, the tag 272 is checked so a reordered menu fails before the click.
        assertEquals(272, add.iconFont.getTag());
        add.root.performClick();

        GarveVikListActivity activity = Robolectric.buildActivity(GarveVikListActivity.class).setup().get();
        // Goods 2 was not among the two added in setUp, so a third entry shows the menu's add
        // reached the shop.
        waitFor(() -> activity.products.size() == 3);
    }

    /**
     * Returns the index-th share dialog that has a view, or null; seen only grows for such
     * dialogs, because && stops before seen++ otherwise.
     */
    private static ShareDialogFragment shareDialog(GarveVikListActivity activity, int index) {
        int seen = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShareDialogFragment && fragment.getView() != null && seen++ == index) {
                return (ShareDialogFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Lays the list out at 1080 by at most 5000 pixels so view holders exist;
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, and this
     * call then throws.
     */
    private static View rowView(GarveVikListActivity activity, int position, int id) {
        RecyclerView list = activity.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Returns the first DialogFragment held by the activity's fragment manager, or fails the test
     * when none is held.
     */
    private static DialogFragment dialog(GarveVikListActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                return (DialogFragment) fragment;
            }
        }
        throw new AssertionError("no dialog shown");
    }

    /**
     * Same polling as in the other tests: 20 ms sleeps, the main looper idled each round, at most
     * 20 seconds, then one final assertTrue.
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
