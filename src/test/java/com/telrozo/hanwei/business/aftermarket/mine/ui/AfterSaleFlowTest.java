package com.telrozo.hanwei.business.aftermarket.mine.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.telrozo.hanwei.R;
import aftermarket.adapter.ReturnTypeAdapter;
import app.common.util.SpHelper;
import com.telrozo.hanwei.start.LocalBackend;
import com.telrozo.hanwei.widget.dialog.BottomSelectDialogFragment;
import com.telrozo.hanwei.widget.uploadpictures.UploadPicturesBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.AfterSaleEndpoints;
import backend.BackendServer;
import backend.CartEndpoints;
import backend.OrderEndpoints;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * After-sale of a shipped order: the type choice leads to the application form filled from the
 * backend, which uploads its photo and applies; an approved return gets its logistics written from the detail; a waiting application
 * is withdrawn from its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleFlowTest {

    private static final String PHONE = "13800000031";
    private BackendServer server;
    private Store.User user;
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
        JSONObject address = new JSONObject();
        address.put("address_id", 7);
        address.put("name", "张三");
        address.put("mobile", PHONE);
        address.put("address", "北京市朝阳区建国路1号");
        address.put("is_default", 1);
        user.addresses.add(address);
        JSONObject form = new JSONObject();
        form.put("api_type", 2);
        form.put("sku_id", 101);
        form.put("qty", 2);
        form.put("pay_type", 13);
        ono = LocalBackend.post(server, "/v1_order_index/addOrder", form).getJSONObject("data").getString("ono");
        CartEndpoints.markPaid(server, user, ono);
        OrderEndpoints.ship(server, user, ono, "SF1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void choosesReturnAndFillsTheApplication() throws Exception {
        ARouter.getInstance().build("/view/selectAfterMarketType").withString("osl_seq", ono).withString("ono_seq", ono).navigation();
        SelectAfterMarketTypeActivity types = Robolectric.buildActivity(SelectAfterMarketTypeActivity.class, nextStarted()).setup().get();
        waitFor(() -> types.typeAdapter.getItemCount() == 3);
        assertEquals("退货退款", types.typeAdapter.types.get(1).getValue());
        RecyclerView typeList = types.findViewById(R.id.recycle_view);
        typeList.measure(0, 0);
        typeList.layout(0, 0, 1080, 1920);
        ((ReturnTypeAdapter.TypeViewHolder) typeList.findViewHolderForAdapterPosition(1)).root.performClick();

        // The upload host is this machine, by the setting the upload screen reads.
        SpHelper.getInstance(RuntimeEnvironment.getApplication()).putString("sp_key_upload_base_url", server.baseUrl() + "/qiniu");
        Intent applyIntent = nextStarted();
        assertEquals(2, applyIntent.getIntExtra("return_type", 0));
        ApplyAfterMarketActivity apply = Robolectric.buildActivity(ApplyAfterMarketActivity.class, applyIntent).setup().get();
        waitFor(() -> apply.confirmBean != null);
        assertEquals(1, apply.goodsAdapter.getItemCount());
        assertEquals("已收到货", apply.typeText.getText().toString());

        apply.reasonLayout.performClick();
        waitFor(() -> dialog(apply, BottomSelectDialogFragment.class) != null);
        dialog(apply, BottomSelectDialogFragment.class).listener.onItemSelected(0);
        assertEquals("商品质量问题", apply.reasonText.getText().toString());
        apply.remarkEdit.setText("瓶身破裂");
        // No photo yet: the form is refused before anything is posted.
        apply.submitButton.performClick();
        assertEquals("请上传补发的商品图片", apply.commonToast.textView.getText().toString());
        assertEquals(null, user.orders.getJSONObject(0).getJSONArray("returns"));

        // With a photo the form uploads it and applies; the application's detail opens.
        File photo = File.createTempFile("broken", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        UploadPicturesBean picture = new UploadPicturesBean();
        picture.setImageUrl(photo.getPath());
        List<UploadPicturesBean> pictures = new ArrayList<>();
        pictures.add(picture);
        apply.picturesView.setImages(pictures);
        apply.onImagesSelected(pictures);
        assertTrue(apply.submitButton.isSelected());
        apply.submitButton.performClick();
        Intent detailIntent = nextStarted();
        JSONObject application = user.orders.getJSONObject(0).getJSONArray("returns").getJSONObject(0);
        assertEquals(application.getString("ro_seq"), detailIntent.getStringExtra("ro_seq"));
        assertEquals(OrderEndpoints.RETURN_REVIEW, application.getIntValue("status"));
        assertTrue(application.getString("img_bucket_key").matches("after-sale/\\w+\\.jpg;obs-prd"));
        assertEquals("瓶身破裂", application.getString("remark"));
    }

    @Test
    public void writesTheReturnLogisticsOfAnApprovedReturn() throws Exception {
        String roSeq = apply(2, "21");
        AfterSaleEndpoints.review(server, user, roSeq);
        AfterMarketDetailActivity detail = Robolectric.buildActivity(AfterMarketDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AfterMarketDetailActivity.class).putExtra("ro_seq", roSeq)).setup().get();
        waitFor(() -> detail.detailBean != null);
        assertEquals("待寄回", detail.countdownText.getText().toString());
        assertTrue(detail.consigneeAddressText.getText().toString().contains("文一西路1号售后仓"));

        detail.writeLogisticsText.performClick();
        Intent writeIntent = shadowOf(detail).getNextStartedActivity();
        WriteLogisticsActivity write = Robolectric.buildActivity(WriteLogisticsActivity.class, writeIntent).setup().get();
        assertEquals(1, write.goodsAdapter.getItemCount());
        write.expressLayout.performClick();
        SelectLogisticsActivity select = Robolectric.buildActivity(SelectLogisticsActivity.class, shadowOf(write).getNextStartedActivity()).setup().get();
        waitFor(() -> select.expressAdapter.getItemCount() == 4);
        select.expressAdapter.listener.onCompanySelected("ZTO", "中通快递");
        write.onActivityResult(100, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("中通快递", write.expressNameText.getText().toString());

        write.logisticsNumberEdit.setText("ZT123");
        write.submitButton.performClick();
        assertEquals("物流单号有误", write.commonToast.textView.getText().toString());
        write.logisticsNumberEdit.setText("ZT1234567");
        write.submitButton.performClick();
        waitFor(write::isFinishing);
        JSONObject application = user.orders.getJSONObject(0).getJSONArray("returns").getJSONObject(0);
        assertEquals(AfterSaleEndpoints.GOODS_SENT, application.getIntValue("status"));
        assertEquals("ZT1234567", application.getString("express_no"));
    }

    @Test
    public void withdrawsAnApplicationWaitingForReview() throws Exception {
        String roSeq = apply(1, "11");
        AfterMarketDetailActivity detail = Robolectric.buildActivity(AfterMarketDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AfterMarketDetailActivity.class).putExtra("ro_seq", roSeq)).setup().get();
        waitFor(() -> detail.detailBean != null);
        assertEquals("待审核", detail.statusText.getText().toString());
        detail.cancelApplyText.performClick();
        waitFor(() -> dialog(detail, ConfirmDialogFragment.class) != null && dialog(detail, ConfirmDialogFragment.class).getView() != null);
        dialog(detail, ConfirmDialogFragment.class).getView().findViewById(R.id.tv_dialog_cancel).performClick();
        waitFor(() -> user.orders.getJSONObject(0).getJSONArray("returns").getJSONObject(0).getIntValue("status") == OrderEndpoints.RETURN_CANCELLED);
        // A second application is possible once this one is withdrawn; one in progress blocks it.
        apply(1, "12");
        JSONObject form = new JSONObject();
        form.put("ono", ono);
        assertEquals(CartEndpoints.CODE_FAIL, LocalBackend.post(server, "/v1_order_return/getAvailableReturnType", form).getIntValue("code"));
    }

    /** Applies as ApplyAfterMarketActivity posts once its photos are uploaded; returns the ro_seq. */
    private String apply(int type, String reason) throws Exception {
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

    private static Intent nextStarted() throws InterruptedException {
        Application application = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(application).peekNextStartedActivity() != null);
        Intent intent = shadowOf(application).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static <T extends Fragment> T dialog(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
