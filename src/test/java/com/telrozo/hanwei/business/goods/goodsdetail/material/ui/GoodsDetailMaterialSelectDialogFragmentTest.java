/*
 * Robolectric tests that walk the goods detail page for spu 1 into the material download sheet,
 * against a local backend started for each test. Before each test, the phone number logs in and is
 * raised to level 4 in both the server's store and the client's user manager. One test goes
 * through the share panel, ticks a row, saves, and reads the status dialog. The other refreshes
 * the detail and fires the material event on the new bottom fragment. The shared helpers poll the
 * main looper: find waits for a fragment that has a view, and layout gives lists a size so their
 * rows exist.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.material.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.user.bean.UserInfo;
import com.syverio.sharelib.business.ShareDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui.GoodsDetailBottomFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.event.ShareMaterialDownEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import backend.BackendServer;
import goodsdetail.item.PosterView;
import user.data.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Material download, reached as a level-4 member reaches it: the goods detail's share button, then
 * the share panel's "download material" item. The sheet offers the images, the QR poster and the
 * vip and agent price posters; the ticked QR poster is drawn, saved and reported as saved. A poster
 * made once the panel has loaded the goods' picture shows that picture (the stand-in's 120px square)
 * at once, before it is drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailMaterialSelectDialogFragmentTest {

    /**
     * Holds the backend that setUp starts and tearDown stops, so each test starts its own.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, "13800000031");
        // The level is set in the server's user record and in the client's cached UserInfo, so
        // both the responses and the local user state read level 4.
        server.store.userFor("13800000031").level = 4;
        UserInfo info = new UserInfo();
        info.setLevel(4);
        UserManager.getInstance().updateUserInfo(RuntimeEnvironment.getApplication(), info);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sharePanelSavesTheQrPoster() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("spu_id", 1L);
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // The bottom fragment is cast to GoodsDetailBottomFragment on the next line, so this waits
        // until it is that type and has a view.
        waitFor(() -> activity.bottomFragment instanceof GoodsDetailBottomFragment && activity.bottomFragment.getView() != null);
        ((GoodsDetailBottomFragment) activity.bottomFragment).shareLayout.performClick();

        ShareDialogFragment panel = find(activity.bottomFragment.getChildFragmentManager(), ShareDialogFragment.class);
        // The panel's share image must stay hidden until its content has loaded.
        assertTrue(!panel.shareImageView.isShown());
        // The poster below is built only after the launcher holds a bitmap, so it is the poster
        // made once the panel has loaded the goods' picture.
        waitFor(() -> panel.shareLauncher.content.bitmap != null);
        PosterView.PosterBuilder poster = new PosterView.PosterBuilder();
        poster.goodsDetail = activity.bottomFragment.goodsDetail;
        ImageView picture = new PosterView(activity, poster).topContainer.findViewById(R.id.iv_poster_image);
        // The check reads the drawable straight after construction, without drawing, so a width of
        // 120 means the picture was set when the view was built.
        assertEquals(120, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        // findViewHolderForAdapterPosition returns null for rows that were never laid out, so the
        // list is measured and laid out first.
        RecyclerView items = layout(panel.itemRecyclerView);
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            ShareDialogFragment.ShareAdapter.ItemViewHolder item =
                    (ShareDialogFragment.ShareAdapter.ItemViewHolder) items.findViewHolderForAdapterPosition(i);
            // Calling equals on the boxed constant copes with a null or non-Integer tag. Every
            // item whose tag matches is clicked.
            if (Integer.valueOf(273).equals(item.iconFont.getTag())) {
                item.root.performClick();
            }
        }

        // The sheet is looked up on the activity's fragment manager, not on the bottom fragment's
        // child manager where the panel lives.
        GoodsDetailMaterialSelectDialogFragment sheet =
                find(activity.getSupportFragmentManager(), GoodsDetailMaterialSelectDialogFragment.class);
        assertEquals(4, sheet.data.size());
        assertEquals(activity.getString(R.string.goods_detail_material_agent_poster), sheet.data.get(3).getTitle());
        // Save stays disabled until a row is ticked.
        assertTrue(!sheet.btnSave.isEnabled());
        RecyclerView rows = layout(sheet.getView().findViewById(R.id.rv_material));
        // The row at position 1 is the one reported afterwards as the QR poster.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_status).performClick();
        assertTrue(sheet.btnSave.isEnabled());
        // The list is laid out again before the check, so the status view is read from the row as
        // it is bound after the click.
        assertTrue(layout(rows).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_status).isSelected());
        sheet.btnSave.performClick();

        GoodsDetailMaterialStutasDialogFragment status =
                find(activity.getSupportFragmentManager(), GoodsDetailMaterialStutasDialogFragment.class);
        // The expected text is the QR poster title, two spaces, then the saved label.
        assertEquals(activity.getString(R.string.goods_detail_material_qr_poster) + "  "
                        + activity.getString(R.string.goods_detail_material_saved),
                ((TextView) status.getView().findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void materialStillOpensAfterTheDetailIsRefreshed() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("spu_id", 1L);
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.bottomFragment != null && activity.bottomFragment.getView() != null);
        // The first fragment is kept so the wait below can tell when the refresh has put a
        // different one in place.
        Fragment first = activity.bottomFragment;
        activity.refreshGoodsDetail();
        waitFor(() -> activity.bottomFragment != first && activity.bottomFragment.getView() != null);
        // The event is sent with a null bean straight to the new fragment's event center, so the
        // sheet must open from the refreshed fragment alone.
        activity.bottomFragment.eventCenter.dispatchEvent("SHARE_MATERIAL_DOWN", new ShareMaterialDownEventBean(null));
        assertEquals(4, find(activity.getSupportFragmentManager(), GoodsDetailMaterialSelectDialogFragment.class).data.size());
    }

    /**
     * Polls until a fragment of the given type with a view is attached, then returns the first
     * one. After 20 s, waitFor's assertion fails the test.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) throws InterruptedException {
        Supplier<T> shown = () -> {
            for (Fragment fragment : manager.getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    return type.cast(fragment);
                }
            }
            return null;
        };
        waitFor(() -> shown.get() != null);
        return shown.get();
    }

    /**
     * The width is exact at 1080 and the height is at most 2000, then the list is placed at 0,0
     * with that size.
     */
    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    /**
     * Each round sleeps 20 ms of real time for background threads and moves the main looper's
     * clock 20 ms, so delayed posts also run. For example, a post delayed by 100 ms runs after
     * about five rounds. The final assertion fails the test if the deadline passed first.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }
}
