/*
 * Robolectric tests of the after-sale screens for one shipped order, against a local
 * BackendServer. setUp re-initialises ARouter, starts the backend, logs a user in with an address,
 * and places, pays and ships an order for two of sku 101. The flows start either from the type
 * screen, which leads through goods choice and the application form into the backend, or from an
 * application posted by the apply helper and opened in the detail screen. Each test finds started
 * screens with nextStarted, dialogs with dialog, and waits with waitFor, which drains the main
 * looper until a condition holds. Results are then checked in the backend's store.
 */
package com.telrozo.hanwei.business.aftermarket.mine.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.telrozo.hanwei.R;
import aftermarket.adapter.ExpressAdapter;
import aftermarket.adapter.ReturnConfirmAdapter;
import aftermarket.adapter.ReturnTypeAdapter;
import com.telrozo.hanwei.business.aftermarket.mine.api.ConfirmReturnForm;
import com.telrozo.hanwei.start.LocalBackend;
import com.telrozo.hanwei.start.Finger;
import com.telrozo.hanwei.widget.dialog.BottomSelectDialogFragment;
import com.telrozo.hanwei.widget.uploadpictures.UploadPicturesBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.AfterSaleEndpoints;
import backend.BackendServer;
import backend.CartEndpoints;
import backend.OrderEndpoints;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * After-sale of a shipped order: the type choice leads to the application form filled from the
 * backend, which uploads its photo and applies; a resend has its goods chosen and its address
 * (the order's, read whole) edited; an approved return gets its logistics written from the detail;
 * a waiting application is withdrawn from its detail; the detail opens the progress and the talk record.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AfterSaleFlowTest {

    /**
     * The store keys users by this number, so setUp reads the logged-in user back with it.
     */
    private static final String PHONE = "13800000031";
    private BackendServer server;
    private Store.User user;
    /**
     * The order placed in setUp. It is also passed as osl_seq, both in the routes and in the apply
     * helper.
     */
    private String ono;

    @Before
    public void setUp() throws Exception {
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        LocalBackend.login(server, PHONE);
        user = server.store.usersByPhone.get(PHONE);
        LocalBackend.addAddress(server, PHONE);
        JSONObject form = new JSONObject();
        form.put("api_type", 2);
        form.put("sku_id", 101);
        form.put("qty", 2);
        form.put("pay_type", 13);
        ono = LocalBackend.post(server, "/v1_order_index/addOrder", form).getJSONObject("data").getString("ono");
        CartEndpoints.markPaid(server, user, ono);
        // Shipping with a tracking number puts the order in the shipped state these after-sale
        // flows start from.
        OrderEndpoints.ship(server, user, ono, "SF1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void choosesRefundAndFillsTheApplication() throws Exception {
        // The same order number is passed as both osl_seq and ono_seq.
        ARouter.getInstance().build("/view/selectAfterMarketType").withString("osl_seq", ono).withString("ono_seq", ono).navigation();
        SelectAfterMarketTypeActivity types = Robolectric.buildActivity(SelectAfterMarketTypeActivity.class, nextStarted()).setup().get();
        // The three after-sale types are loaded from the backend; position 0 is the refund row.
        waitFor(() -> types.typeAdapter.getItemCount() == 3);
        RecyclerView typeList = types.findViewById(R.id.recycle_view);
        // A finger on the refund row's remark (its name is left blank) chooses it.
        waitFor(() -> typeList.findViewHolderForAdapterPosition(0) != null);
        // Finger.tap sends a real touch, so the row's click handling must pick up touches landing
        // on its remark view.
        Finger.tap(((ReturnTypeAdapter.TypeViewHolder) typeList.findViewHolderForAdapterPosition(0)).remarkView);

        Intent applyIntent = nextStarted();
        // The refund row starts the form with return_type 1.
        assertEquals(1, applyIntent.getIntExtra("return_type", 0));
        ApplyAfterMarketActivity apply = Robolectric.buildActivity(ApplyAfterMarketActivity.class, applyIntent).setup().get();
        // confirmBean is set once the form's data has arrived from the backend.
        waitFor(() -> apply.confirmBean != null);
        assertEquals(1, apply.goodsAdapter.getItemCount());
        // The type starts at its 请选择 placeholder until one is picked.
        assertEquals("请选择", apply.typeText.getText().toString());

        // Touches on the type's and the reason's texts open their pickers.
        Finger.tap(apply.typeText);
        waitFor(() -> dialog(apply, BottomSelectDialogFragment.class) != null);
        // The listener is called directly with index 1. dismissNow then removes the picker
        // synchronously, so the next lookup finds the reason picker rather than this one.
        dialog(apply, BottomSelectDialogFragment.class).listener.onItemSelected(1);
        dialog(apply, BottomSelectDialogFragment.class).dismissNow();
        // Index 1 of the type picker is 已收到货.
        assertEquals("已收到货", apply.typeText.getText().toString());
        Finger.tap(apply.reasonText);
        waitFor(() -> dialog(apply, BottomSelectDialogFragment.class) != null);
        dialog(apply, BottomSelectDialogFragment.class).listener.onItemSelected(0);
        assertEquals("不想要了", apply.reasonText.getText().toString());
        apply.remarkEdit.setText("瓶身破裂");
        // No photo yet: the form is refused before anything is posted.
        apply.submitButton.performClick();
        assertEquals("请上传补发的商品图片", apply.commonToast.textView.getText().toString());
        // No returns array on the order proves nothing was posted.
        assertEquals(null, user.orders.getJSONObject(0).getJSONArray("returns"));

        // With a photo the form uploads it and applies; the application's detail opens.
        File photo = File.createTempFile("broken", ".jpg");
        // Four bytes are enough; the upload only needs a readable file.
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        UploadPicturesBean picture = new UploadPicturesBean();
        picture.setImageUrl(photo.getPath());
        List<UploadPicturesBean> pictures = new ArrayList<>();
        pictures.add(picture);
        // setImages fills the picture view, and onImagesSelected tells the activity. Once it has a
        // photo the submit button turns selected.
        apply.picturesView.setImages(pictures);
        apply.onImagesSelected(pictures);
        assertTrue(apply.submitButton.isSelected());
        apply.submitButton.performClick();
        // The detail screen opens only after the photo upload and the apply request have both
        // succeeded.
        Intent detailIntent = nextStarted();
        JSONObject application = user.orders.getJSONObject(0).getJSONArray("returns").getJSONObject(0);
        assertEquals(application.getString("ro_seq"), detailIntent.getStringExtra("ro_seq"));
        // A new application starts at RETURN_REVIEW in the backend.
        assertEquals(OrderEndpoints.RETURN_REVIEW, application.getIntValue("status"));
        // The stored key is the uploaded object's path plus ";obs-prd", for example
        // after-sale/ab12.jpg;obs-prd.
        assertTrue(application.getString("img_bucket_key").matches("after-sale/\\w+\\.jpg;obs-prd"));
        assertEquals("瓶身破裂", application.getString("remark"));
    }

    @Test
    public void resendChoosesGoodsAndEditsTheAddress() throws Exception {
        ARouter.getInstance().build("/view/selectAfterMarketType").withString("osl_seq", ono).withString("ono_seq", ono).navigation();
        SelectAfterMarketTypeActivity types = Robolectric.buildActivity(SelectAfterMarketTypeActivity.class, nextStarted()).setup().get();
        waitFor(() -> types.typeAdapter.getItemCount() == 3);
        // The third type, at position 2, has code 3; its value view is tapped next.
        assertEquals(3, types.typeAdapter.types.get(2).getCode());
        RecyclerView typeList = types.findViewById(R.id.recycle_view);
        waitFor(() -> typeList.findViewHolderForAdapterPosition(2) != null);
        Finger.tap(((ReturnTypeAdapter.TypeViewHolder) typeList.findViewHolderForAdapterPosition(2)).valueView);
        SelectGoodsListActivity goods = Robolectric.buildActivity(SelectGoodsListActivity.class, nextStarted()).setup().get();
        waitFor(() -> goods.goodsAdapter.getItemCount() == 1);
        // Submitting with no goods chosen only shows the please_select_goods_text toast.
        goods.submitButton.performClick();
        assertEquals(goods.getString(R.string.please_select_goods_text), goods.commonToast.textView.getText().toString());
        // Select-all picks the single goods line, which turns the submit button selected.
        goods.selectAllLayout.performClick();
        assertTrue(goods.submitButton.isSelected());
        goods.submitButton.performClick();
        Intent applyIntent = nextStarted();
        // The chosen items travel as parcelables, and the count is the 2 bought.
        assertEquals(2, applyIntent.<ConfirmReturnForm.ItemsBean>getParcelableArrayListExtra("item_bean").get(0).getNum());

        ApplyAfterMarketActivity apply = Robolectric.buildActivity(ApplyAfterMarketActivity.class, applyIntent).setup().get();
        waitFor(() -> apply.confirmBean != null);
        // The receiver and address come from the order's address.
        assertEquals("张三", apply.receiverName.getText().toString());
        // The regions (Beijing's city is 北京市 too) once, then the detail.
        assertEquals("北京市北京市朝阳区建国路1号", apply.addressText.getText().toString());
        // Tapping the receiver name opens the address editor.
        Finger.tap(apply.receiverName);
        Intent editIntent = nextStarted();
        AfterMarketEditAddressActivity edit = Robolectric.buildActivity(AfterMarketEditAddressActivity.class, editIntent).setup().get();
        assertEquals(PHONE, edit.mobileInput.getInputNum().getText().toString());
        // A 7-digit mobile is refused with the mobile_length toast, and nothing is returned.
        edit.mobileInput.setInputNum("1380000");
        edit.confirmButton.performClick();
        assertEquals(edit.getString(R.string.mobile_length), edit.commonToast.textView.getText().toString());
        edit.nameInput.setInputNum("李四");
        edit.mobileInput.setInputNum("13900000001");
        edit.confirmButton.performClick();
        // A valid edit finishes with result code 102. The result is fed to the form's
        // onActivityResult with request code 257, as the activity would receive it.
        assertEquals(102, shadowOf(edit).getResultCode());
        apply.onActivityResult(257, 102, shadowOf(edit).getResultIntent());
        assertEquals("李四", apply.receiverName.getText().toString());

        // The reason picker is opened from its layout rather than its text.
        apply.reasonLayout.performClick();
        waitFor(() -> dialog(apply, BottomSelectDialogFragment.class) != null);
        dialog(apply, BottomSelectDialogFragment.class).listener.onItemSelected(0);
        // The resend count starts at 1 of the 2 bought, also when its row is bound again; a touch
        // on + asks for both.
        apply.goodsAdapter.notifyItemChanged(0);
        // 100 ms of looper time lets the rebind from notifyItemChanged run before its holder is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // One touch on + raises the count from 1 to the 2 bought.
        Finger.tap(((ReturnConfirmAdapter.ConfirmViewHolder) apply.goodsList.findViewHolderForAdapterPosition(0)).numberController.increaseIcon);
        apply.remarkEdit.setText("少发一瓶");
        File photo = File.createTempFile("missing", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        UploadPicturesBean picture = new UploadPicturesBean();
        picture.setImageUrl(photo.getPath());
        List<UploadPicturesBean> pictures = new ArrayList<>();
        pictures.add(picture);
        apply.picturesView.setImages(pictures);
        apply.onImagesSelected(pictures);
        apply.submitButton.performClick();
        AfterMarketDetailActivity detail = Robolectric.buildActivity(AfterMarketDetailActivity.class, nextStarted()).setup().get();
        waitFor(() -> detail.detailBean != null);
        // The detail screen shows the order's address.
        assertEquals("北京市北京市朝阳区建国路1号", detail.userAddressText.getText().toString());
        JSONObject application = user.orders.getJSONObject(0).getJSONArray("returns").getJSONObject(0);
        // The backend record holds the mobile edited in the form.
        assertEquals("13900000001", application.getJSONObject("oc_info").getString("mobile"));
        // A quantity of 2 proves the + touch was applied.
        assertEquals(2, application.getJSONArray("goods_info").getJSONObject(0).getIntValue("qty"));
    }

    @Test
    public void writesTheReturnLogisticsOfAnApprovedReturn() throws Exception {
        // Posts a type 2 application with reason code "21"; the review then moves it to 待寄回.
        String roSeq = apply(2, "21");
        AfterSaleEndpoints.review(server, user, roSeq);
        AfterMarketDetailActivity detail = Robolectric.buildActivity(AfterMarketDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AfterMarketDetailActivity.class).putExtra("ro_seq", roSeq)).setup().get();
        waitFor(() -> detail.detailBean != null);
        assertEquals("待寄回", detail.countdownText.getText().toString());
        // At 待寄回 the countdown shows, inside its layout, and runs.
        assertTrue(detail.countdownView.isShown());
        String left = detail.countdownView.getText().toString();
        // Two seconds of looper time must change the countdown text, so the timer is actually
        // running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(left, detail.countdownView.getText().toString());
        // The consignee address comes from the backend's detail data.
        assertTrue(detail.consigneeAddressText.getText().toString().contains("文一西路1号售后仓"));

        detail.writeLogisticsText.performClick();
        // The write screen is started from the detail activity, so it is read from that activity's
        // shadow.
        Intent writeIntent = shadowOf(detail).getNextStartedActivity();
        WriteLogisticsActivity write = Robolectric.buildActivity(WriteLogisticsActivity.class, writeIntent).setup().get();
        assertEquals(1, write.goodsAdapter.getItemCount());
        write.expressLayout.performClick();
        SelectLogisticsActivity select = Robolectric.buildActivity(SelectLogisticsActivity.class, shadowOf(write).getNextStartedActivity()).setup().get();
        // Four entries, group titles and companies together, must be loaded before rows are built.
        waitFor(() -> select.expressAdapter.getItemCount() == 4);
        // A row bound to a company, then recycled for the group's title, selects nothing when tapped.
        ExpressAdapter.ExpressViewHolder row = select.expressAdapter.onCreateViewHolder(select.recyclerView, 0);
        // Binding the same holder first to a company at position 1 and then to the title at
        // position 0 checks that the title's binding replaces the company's click action.
        select.expressAdapter.onBindViewHolder(row, 1);
        select.expressAdapter.onBindViewHolder(row, 0);
        row.rootView.performClick();
        // The activity is still running, so tapping the title chose no company.
        assertFalse(select.isFinishing());
        // The company is chosen through the listener, and the select screen's result is fed to the
        // write screen with request code 100.
        select.expressAdapter.listener.onCompanySelected("ZTO", "中通快递");
        write.onActivityResult(100, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("中通快递", write.expressNameText.getText().toString());

        write.logisticsNumberEdit.setText("ZT123");
        write.submitButton.performClick();
        // "ZT123" is refused as a wrong number; the longer "ZT1234567" is then accepted.
        assertEquals("物流单号有误", write.commonToast.textView.getText().toString());
        write.logisticsNumberEdit.setText("ZT1234567");
        write.submitButton.performClick();
        // The write screen finishes once the backend accepts the logistics.
        waitFor(write::isFinishing);
        JSONObject application = user.orders.getJSONObject(0).getJSONArray("returns").getJSONObject(0);
        // The backend moves the return to GOODS_SENT and stores the express number.
        assertEquals(AfterSaleEndpoints.GOODS_SENT, application.getIntValue("status"));
        assertEquals("ZT1234567", application.getString("express_no"));
    }

    @Test
    public void withdrawsAnApplicationWaitingForReview() throws Exception {
        // Type 1 with reason code "11", not reviewed, so it stays 待审核.
        String roSeq = apply(1, "11");
        AfterMarketDetailActivity detail = Robolectric.buildActivity(AfterMarketDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AfterMarketDetailActivity.class).putExtra("ro_seq", roSeq)).setup().get();
        waitFor(() -> detail.detailBean != null);
        assertEquals("待审核", detail.statusText.getText().toString());
        // Any other status shows no countdown (no stray 00:00:00).
        assertFalse(detail.countdownView.isShown());
        detail.cancelApplyText.performClick();
        waitFor(() -> dialog(detail, ConfirmDialogFragment.class) != null && dialog(detail, ConfirmDialogFragment.class).getView() != null);
        TextView withdraw = dialog(detail, ConfirmDialogFragment.class).getView().findViewById(R.id.tv_dialog_cancel);
        assertEquals(detail.getString(R.string.cancel_apply_after_market_msg), withdraw.getText().toString());
        withdraw.performClick();
        // Waits until the backend marks the application RETURN_CANCELLED.
        waitFor(() -> user.orders.getJSONObject(0).getJSONArray("returns").getJSONObject(0).getIntValue("status") == OrderEndpoints.RETURN_CANCELLED);
        // A second application is possible once this one is withdrawn; one in progress blocks it.
        apply(1, "12");
        // With the new application in progress, asking for this order's available return types
        // answers CODE_FAIL.
        JSONObject form = new JSONObject();
        form.put("ono", ono);
        assertEquals(CartEndpoints.CODE_FAIL, LocalBackend.post(server, "/v1_order_return/getAvailableReturnType", form).getIntValue("code"));
    }

    @Test
    public void showsTheProgressAndTalkRecordOfAnApplication() throws Exception {
        String roSeq = apply(1, "11");
        // The review adds a step to both the progress and the talk record.
        AfterSaleEndpoints.review(server, user, roSeq);
        AfterMarketDetailActivity detail = Robolectric.buildActivity(AfterMarketDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AfterMarketDetailActivity.class).putExtra("ro_seq", roSeq)).setup().get();
        waitFor(() -> detail.detailBean != null);
        // The step indicator spans the row its three steps are centered in.
        shadowOf(Looper.getMainLooper()).idle();
        // Draining the looper lets layout run, so both widths are measured values rather than
        // zero.
        assertEquals(detail.stepView.getWidth(), detail.stepView.mIndicator.getWidth());
        detail.plannedSpeedLayout.performClick();
        PlannedSpeedDetailActivity progress = Robolectric.buildActivity(PlannedSpeedDetailActivity.class, nextStarted()).setup().get();
        ViewGroup steps = progress.findViewById(R.id.verticalStepView);
        // Two steps are shown, and the one at index 1 holds the submission text.
        assertEquals(2, steps.getChildCount());
        assertTrue(((TextView) steps.getChildAt(1).findViewById(R.id.tv_plan_text)).getText().toString().contains("申请已提交"));
        detail.talkRecordLayout.performClick();
        TalkRecordActivity talk = Robolectric.buildActivity(TalkRecordActivity.class, nextStarted()).setup().get();
        // The talk record has two entries, and the one at index 1 is the submission.
        assertEquals(2, talk.recyclerView.getAdapter().getItemCount());
        assertEquals("提交申请", talk.communicateList.get(1).getTitle());
    }

    /** Applies as ApplyAfterMarketActivity posts once its photos are uploaded; returns the ro_seq. */
    private String apply(int type, String reason) throws Exception {
        // The fixed image key and empty items stand for what the form sends once its upload is
        // done. The code-0 assert stops the test at a refused application instead of a later null.
        JSONObject form = new JSONObject();
        form.put("ono", ono);
        form.put("osl_seq", ono);
        form.put("return_type", type);
        form.put("return_reason", reason);
        form.put("is_goods_received", 1);
        form.put("img_bucket_key", "k1;obs-prd");
        form.put("items", new JSONArray());
        JSONObject reply = LocalBackend.post(server, "/v1_order_return/applyReturn", form);
        assertEquals(0, reply.getIntValue("code"));
        return reply.getJSONObject("data").getString("ro_seq");
    }


    /**
     * Waits until any screen has been started, then consumes its intent. peekNextStartedActivity
     * only looks, so the following get returns the same intent.
     */
    private static Intent nextStarted() throws InterruptedException {
        Application application = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(application).peekNextStartedActivity() != null);
        Intent intent = shadowOf(application).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /**
     * Returns the first fragment of the given class in the activity, or null while none is added.
     */
    private static <T extends Fragment> T dialog(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Polls every 20 ms of real time and drains the main looper each round. After 20 s the
     * condition is checked once more, and the assert fails with it still false.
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
