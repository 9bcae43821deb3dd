/*
 * Drives the cart screens under Robolectric against a local backend that each test starts, logs
 * one user into and seeds with two cart lines. Each test builds an activity, then calls waitFor,
 * which pumps the main looper until the backend's reply has reached both the store's JSON
 * (server.store) and the views. Assertions read the store's live objects directly, so a passing
 * check proves a request actually changed the backend cart. The helpers row and holder turn a
 * cart_seq into an adapter position and an on-screen ViewHolder, and tapTick and Finger.tap press
 * real child views. setUp must reset ARouter before anything routes.
 */
package com.telrozo.hanwei.business.shoppingcart.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogListener;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.MainActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.confirmorder.ui.OrderConfirmActivity;
import com.telrozo.hanwei.start.LocalBackend;
import com.telrozo.hanwei.start.Finger;
import com.telrozo.hanwei.widget.dialog.CommonInputNumberDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart page lists the user's cart from the backend; a tap on a row's tick, changing a quantity and
 * deleting a row change the backend cart, and the page shows the new total; settling opens the
 * confirm-order page for the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {

    /**
     * The user every test logs in as; the store's usersByPhone is keyed by it, so the tests reach
     * this user's backend cart and favourites through it.
     */
    private static final String PHONE = "13800000013";
    /**
     * Started fresh in each setUp and stopped in tearDown, so no cart state carries from one test
     * to the next.
     */
    private BackendServer server;

    /**
     * The order matters: ARouter is reset before init, the server is started before login, and
     * addCart is posted after login so the lines land in this user's cart.
     */
    @Before
    public void setUp() throws Exception {
        // ARouter keeps the Application of the first test run in this JVM; route from this one.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        // hasInit is a static field, so the receiver is null; setting it to false lets the init
        // below take this test's Application.
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        LocalBackend.login(server, PHONE);
        // Lines are added in this order, and the tests read cart index 0 as the cup (sku 101, one
        // at 89.00) and index 1 as the towels (sku 301, two at 39.90).
        JSONArray lines = new JSONArray();
        lines.add(line(101, 1));
        lines.add(line(301, 2));
        JSONObject form = new JSONObject();
        form.put("goods_info", lines);
        // Both lines go in one request under goods_info; the store's cart for PHONE is what the
        // screens load afterwards.
        LocalBackend.post(server, "/v1_cart_index/addCart", form);
    }

    @After
    public void tearDown() {
        // JUnit runs this even when a test fails, so a failing test does not leave its server
        // running.
        server.stop();
    }

    @Test
    public void rowsSelectionQuantityAndDeleteGoThroughTheBackendCart() throws InterruptedException {
        // setup() takes the activity through create, start and resume; the cart reply arrives
        // later, hence the wait below.
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        // Two cart lines give four adapter items; waiting on both cartData and the count means the
        // list is bound, not merely loaded.
        waitFor(() -> activity.cartData != null && activity.mAdapter.getItemCount() == 4);
        // 89.00 + 2 × 39.90
        assertEquals(activity.getString(R.string.total_price, "168.80"), activity.totalPriceText.getText().toString());

        // This is the store's live JSONArray, so later checks see the backend's changes to it
        // without another request.
        JSONArray cart = server.store.usersByPhone.get(PHONE).cart;
        // cup and towels stay live objects inside the store, so their selected and num fields
        // change as the backend handles each request.
        JSONObject cup = cart.getJSONObject(0);
        JSONObject towels = cart.getJSONObject(1);
        // A finger on the cup's tick unticks it, a second one ticks it again.
        tapTick(activity, cup.getString("cart_seq"));
        // Unticking drops the cup from the total: 2 × 39.90 = 79.80, and the store marks the line
        // selected "0".
        waitFor(() -> "0".equals(cup.getString("selected"))
                && activity.getString(R.string.total_price, "79.80").equals(activity.totalPriceText.getText().toString()));
        // Ticking again restores 89.00 + 79.80 = 168.80.
        tapTick(activity, cup.getString("cart_seq"));
        waitFor(() -> "1".equals(cup.getString("selected"))
                && activity.getString(R.string.total_price, "168.80").equals(activity.totalPriceText.getText().toString()));

        // Calls the adapter's quantity listener directly instead of tapping +, with 3 as the new
        // count for the towels' cart_seq.
        activity.mAdapter.quantityListener.onQuantityChanged(null, 3, towels.getString("cart_seq"), 0, 1, 0);
        // 89.00 + 3 × 39.90 = 89.00 + 119.70 = 208.70, and only once the store holds num 3.
        waitFor(() -> towels.getIntValue("num") == 3
                && activity.getString(R.string.total_price, "208.70").equals(activity.totalPriceText.getText().toString()));

        // Deletes the cup by its cart_seq; the store then holds one line and the list falls from
        // four items to two.
        activity.mAdapter.deleteListener.onDelete(cup.getString("cart_seq"));
        waitFor(() -> cart.size() == 1 && activity.mAdapter.getItemCount() == 2);

        // The click on countText is what settles the cart and starts the confirm-order page.
        activity.countText.performClick();
        // The start may wait on a reply, so peek until an Intent is queued before taking it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent settle = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), settle.getComponent().getClassName());
        // The 0 default means a missing api_type extra fails the check instead of passing by
        // chance.
        assertEquals(1, settle.getIntExtra("api_type", 0));
    }

    @Test
    public void aReachedFullReductionLowersTheTotalAndItsQuestionMarkShowsItsRules() throws InterruptedException {
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor(() -> activity.cartData != null && activity.mAdapter.getItemCount() == 4);
        // The cup takes part in the seed's 满99减10; its group's header has the "?".
        int header = 0;
        while (!"full_price_sub".equals(activity.mAdapter.cartItems.get(header).getActivityType())) {
            header++;
        }
        // row is a copy of header that the lambdas below can capture; the activity text is read
        // from that position.
        int row = header;
        // findViewHolderForAdapterPosition gives null until the RecyclerView has laid out that
        // position.
        waitFor(() -> activity.recyclerView.findViewHolderForAdapterPosition(row) != null);
        // One cup at 89.00 is 10.00 short of the 99 threshold.
        assertEquals("还差10.00元", holder(activity, row).activityDesc.getText().toString());
        // A finger on + makes two cups (178.00): the group is full and the total (with the towels' 79.80) drops by 10.00.
        Finger.tap(holder(activity, row(activity, server.store.usersByPhone.get(PHONE).cart.getJSONObject(0).getString("cart_seq")))
                .numberController.increaseButton);
        // 2 × 89.00 = 178.00 reaches 99, so 10.00 comes off: 178.00 + 79.80 − 10.00 = 247.80, and
        // the group text switches to the reached form.
        waitFor(() -> activity.getString(R.string.total_price, "247.80").equals(activity.totalPriceText.getText().toString())
                && "已满99.00元".equals(holder(activity, row).activityDesc.getText().toString()));
        // The "?" icon sits in the group's holder; tapping it fills and shows the adapter's
        // popupDialog.
        Finger.tap(holder(activity, row).activityInfoIcon);
        // Read after the tap, since the adapter holds the dialog it has just shown.
        Dialog popup = activity.mAdapter.popupDialog;
        assertTrue(popup.isShowing());
        TextView title = popup.findViewById(R.id.tv_app_shopping_cart_bottom_tag);
        assertEquals("满99减10", title.getText().toString());
        assertEquals("活动商品满99元立减10元", ((TextView) popup.findViewById(R.id.tv_app_shopping_cart_bottom_dec)).getText().toString());
        // The title must be on screen and at least as wide as its text measured with its own
        // Paint, so the rule name is not cut off.
        assertTrue(title.getGlobalVisibleRect(new Rect()) && title.getWidth() >= title.getPaint().measureText("满99减10"));
        // The close view inside the popup dismisses it.
        Finger.tap(popup.findViewById(R.id.tv_app_shopping_cart_bottom_close));
        assertFalse(popup.isShowing());
    }

    @Test
    public void aRowsQuantityIsTypedInTheCartsDialog() throws InterruptedException {
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor(() -> activity.cartData != null && activity.mAdapter.getItemCount() == 4);
        JSONObject towels = server.store.usersByPhone.get(PHONE).cart.getJSONObject(1);
        int row = 0;
        // Finds the towels' adapter position by cart_seq, as row() does.
        while (!towels.getString("cart_seq").equals(activity.mAdapter.cartItems.get(row).getCartSeq())) {
            row++;
        }
        // createViewHolder and bindViewHolder give a bound holder without waiting for the
        // RecyclerView to lay out that row.
        ShoppingCartAdapter.ShoppingCartViewHolder holder = (ShoppingCartAdapter.ShoppingCartViewHolder)
                activity.mAdapter.createViewHolder(activity.recyclerView, activity.mAdapter.getItemViewType(row));
        activity.mAdapter.bindViewHolder(holder, row);
        // Clicking the count opens the input dialog as a fragment; idling lets that fragment
        // transaction commit before the search below.
        holder.numberController.countText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommonInputNumberDialog dialog = null;
        // Keeps the last CommonInputNumberDialog among the fragments; if none is found dialog
        // stays null and the next line fails.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommonInputNumberDialog) {
                dialog = (CommonInputNumberDialog) fragment;
            }
        }
        assertTrue(dialog.getDialog().isShowing());
        // The input opens with the line's current quantity, 2.
        assertEquals("2", dialog.input.getText().toString());
        dialog.input.setText("5");
        // Confirm is looked up in the dialog's own view; the wait below needs both the store's num
        // and the shown total to follow the typed 5.
        dialog.getView().findViewById(R.id.confirm).performClick();
        // 89.00 + 5 × 39.90
        waitFor(() -> towels.getIntValue("num") == 5
                && activity.getString(R.string.total_price, "288.50").equals(activity.totalPriceText.getText().toString()));
    }

    @Test
    public void cartListTabsKeepTheirCartsAndMoveTheChosenToFavourites() throws InterruptedException {
        // The live cart is edited before the list screen is built, so its first load already
        // splits the lines by cart_type.
        JSONArray cart = server.store.usersByPhone.get(PHONE).cart;
        // The towels go to the cross-border cart (cart_type 3).
        cart.getJSONObject(1).put("cart_type", "3");
        // ARouter turns the path into a started Intent that Robolectric only records; the test
        // builds ShoppingCartListActivity from that Intent itself.
        ARouter.getInstance().build("/view/ShoppingCartList").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // cartFragment holds the tabbed page, whose pager has three tabs.
        ShoppingCartFragment page = Robolectric.buildActivity(ShoppingCartListActivity.class, intent).setup().get().cartFragment;
        assertEquals(3, page.pagerAdapter.getCount());
        // firstFragment backs tab 0 and thirdFragment tab 2, the tab the pager is moved to below.
        ShoppingCarFragment normal = page.firstFragment;
        ShoppingCarFragment crossBorder = page.thirdFragment;
        // Each tab shows only its own line as two items, and getNum gives that line's quantity: 1
        // cup on the normal tab, 2 towels on the cross-border one.
        waitFor(() -> normal.cartBean != null && normal.adapter.getItemCount() == 2
                && crossBorder.cartBean != null && crossBorder.adapter.getItemCount() == 2);
        assertEquals("1", normal.cartBean.getNum());
        assertEquals("2", crossBorder.cartBean.getNum());

        // On the cross-border tab: three towels, then settle that cart.
        // Selecting the tab reloads its cart; the change below waits for that reply.
        Object shownCart = crossBorder.cartBean;
        // The change check below is by reference, since the reload puts a new object into
        // cartBean.
        page.viewPager.setCurrentItem(2);
        waitFor(() -> crossBorder.cartBean != shownCart);
        JSONObject towels = cart.getJSONObject(1);
        // 3 × 39.90 = 119.70 on this tab's own total; the cup on the normal tab is not counted.
        crossBorder.adapter.quantityListener.onQuantityChanged(null, 3, towels.getString("cart_seq"), 0, 0, 0);
        waitFor(() -> towels.getIntValue("num") == 3
                && crossBorder.getString(R.string.shopping_car_total_rmb, "119.70").equals(crossBorder.markView.getText().toString()));
        // checkView settles this tab's cart, so the Intent carries cart_type 3 rather than the
        // normal cart's.
        crossBorder.checkView.performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent settle = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), settle.getComponent().getClassName());
        assertEquals(3, settle.getIntExtra("cart_type", 0));

        // Back on the normal tab: manage, then move the chosen cup to the favourites; it leaves the cart.
        Object normalCart = normal.cartBean;
        // Going back reloads the normal tab as well; waiting for a new cartBean keeps the clicks
        // below from acting on the old one.
        page.viewPager.setCurrentItem(0);
        waitFor(() -> normal.cartBean != normalCart);
        // Manage switches the normal fragment's displayMode; the favourites action below is
        // pressed in that mode.
        page.manageButton.performClick();
        assertEquals(258, normal.displayMode);
        // The cup is still the chosen line on this tab, so it is the one moved.
        normal.favoriteView.performClick();
        JSONArray favourites = server.store.usersByPhone.get(PHONE).favourites;
        // All three must hold: the backend added the favourite, removed the line, and the list was
        // rebuilt down to one item.
        waitFor(() -> favourites.size() == 1 && cart.size() == 1 && normal.adapter.getItemCount() == 1);
        assertEquals(101L, favourites.getJSONObject(0).getLongValue("sku_id"));
        // The single remaining item is of type 0, the empty-cart view that is bound below.
        assertEquals(0, normal.adapter.cartItems.get(0).getItemType());

        // The empty cart's button sends the buyer shopping on the main screen's first tab.
        ShoppingCartAdapter.ShoppingCartViewHolder empty = (ShoppingCartAdapter.ShoppingCartViewHolder) normal.adapter.createViewHolder(normal.recyclerView, 0);
        normal.adapter.bindViewHolder(empty, 0);
        empty.topActionText.performClick();
        Intent shopping = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), shopping.getComponent().getClassName());
        // The -1 default means a missing extra fails instead of reading as tab 0.
        assertEquals(0, shopping.getIntExtra("selectTab", -1));
    }

    @Test
    public void soldOutRowsAreListedInvalidAndCleared() throws InterruptedException {
        // The towels are sold out.
        JSONArray cart = server.store.usersByPhone.get(PHONE).cart;
        // The towels' goods are looked up by spu_id and marked sold out before the list loads, so
        // the very first reply already sorts them as invalid.
        server.store.goods(cart.getJSONObject(1).getLongValue("spu_id")).put("is_sell_out", 1);
        ARouter.getInstance().build("/view/ShoppingCartList").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShoppingCartListActivity activity = Robolectric.buildActivity(ShoppingCartListActivity.class, intent).setup().get();
        ShoppingCarFragment normal = activity.cartFragment.firstFragment;
        // The cup (shop header and row), then the invalid header and the towels.
        waitFor(() -> normal.cartBean != null && normal.adapter.getItemCount() == 4);
        // Position 2, the invalid header, has item type 4, and getNum counts only the cup that is
        // still valid.
        assertEquals(4, normal.adapter.cartItems.get(2).getItemType());
        assertEquals("1", normal.cartBean.getNum());

        // A type-4 holder bound to position 2 exposes the clear-invalid button without layout.
        ShoppingCartAdapter.ShoppingCartViewHolder header = (ShoppingCartAdapter.ShoppingCartViewHolder) normal.adapter.createViewHolder(normal.recyclerView, 4);
        normal.adapter.bindViewHolder(header, 2);
        header.clearInvalidText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps the last ConfirmDialogFragment; if none is found dialog stays null and the
        // listener call fails.
        ConfirmDialogFragment dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConfirmDialogFragment) {
                dialog = (ConfirmDialogFragment) fragment;
            }
        }
        // Its cancel button clears them; its confirm one would move them to the favourites.
        ((ConfirmDialogListener) dialog.getArguments().getSerializable("key_confirm_listener")).onCancel();
        // Clearing leaves only the cup (sku 101) and its two items.
        waitFor(() -> cart.size() == 1 && normal.adapter.getItemCount() == 2);
        assertEquals(101L, cart.getJSONObject(0).getLongValue("sku_id"));
    }

    @Test
    public void aGroupWithoutGoodsListIsShownAndTakesPartInSelectAll() throws InterruptedException {
        // The backend also sends a valid group with an activity but no good_list.
        BackendServer.Handler listGoods = server.handlers.get("/v1_cart_search/listGoods");
        // Wraps the stock handler: its reply is kept as it is and one extra group is appended that
        // holds only the first valid group's activity object.
        server.on("/v1_cart_search/listGoods", request -> {
            JSONObject data = (JSONObject) listGoods.handle(request);
            // The path into the reply is list[0].cart_list.valid, the valid groups of the first
            // cart.
            JSONArray valid = data.getJSONArray("list").getJSONObject(0).getJSONObject("cart_list").getJSONArray("valid");
            JSONObject empty = new JSONObject();
            empty.put("activity", valid.getJSONObject(0).getJSONObject("activity"));
            valid.add(empty);
            return data;
        });
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        // The four rows of the two lines, then the empty group's header.
        waitFor(() -> activity.cartData != null && activity.mAdapter.getItemCount() == 5);
        // actionType is checked as it stands before select-all is tapped.
        assertEquals(513, activity.actionType);

        JSONArray cart = server.store.usersByPhone.get(PHONE).cart;
        // Select-all must change every line in the store to selected "0" even with the empty group
        // present, and that group must still be listed afterwards.
        activity.selectAllToggle.performClick();
        waitFor(() -> "0".equals(cart.getJSONObject(0).getString("selected")) && "0".equals(cart.getJSONObject(1).getString("selected"))
                && activity.actionType == 514 && activity.mAdapter.getItemCount() == 5);
    }

    /** Touches the row's tick at its centre on screen, as a finger would. */
    private static void tapTick(ShoppingCartActivity activity, String cartSeq) {
        Finger.tap(holder(activity, row(activity, cartSeq)).selectIcon);
    }

    /** The adapter position of the cart line cartSeq. */
    private static int row(ShoppingCartActivity activity, String cartSeq) {
        // Linear scan; an unknown cartSeq runs past the end of the list and fails the test instead
        // of returning a position.
        int row = 0;
        while (!cartSeq.equals(activity.mAdapter.cartItems.get(row).getCartSeq())) {
            row++;
        }
        return row;
    }

    /**
     * Null for a position that is not laid out, so callers wait for the list to be shown before
     * using it.
     */
    private static ShoppingCartAdapter.ShoppingCartViewHolder holder(ShoppingCartActivity activity, int row) {
        return (ShoppingCartAdapter.ShoppingCartViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(row);
    }


    /**
     * One addCart entry; sku_id and qty are the keys each goods_info element carries.
     */
    private static JSONObject line(long skuId, int qty) {
        JSONObject line = new JSONObject();
        line.put("sku_id", skuId);
        line.put("qty", qty);
        return line;
    }

    /**
     * Polls every 20 ms for up to 20 s, idling the main looper each time so posted callbacks and
     * reply handlers run; the condition is checked once more after the loop, and the assert fails
     * if it is still false.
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
