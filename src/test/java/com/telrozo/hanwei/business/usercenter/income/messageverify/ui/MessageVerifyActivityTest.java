package com.telrozo.hanwei.business.usercenter.income.messageverify.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.inputmethod.EditorInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.business.usercenter.income.WalletTests;
import com.telrozo.hanwei.business.usercenter.income.calmevio.ui.CalmeVioActivity;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.telrozo.hanwei.widget.addresspicker.bean.BaseAddressParam;
import backend.BackendServer;
import backend.WalletEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Binding a bank card: the bank is looked up from the card number, the SMS code is sent to the
 * phone, and the bound card leads on to the withdrawal; a wrong SMS code binds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageVerifyActivityTest {

    private static final String PHONE = "13800001203";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = WalletTests.start(PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bindsTheCardAndGoesOnToWithdraw() throws Exception {
        MessageVerifyActivity bind = fillForm();
        bind.smsCodeInput.getInputNum().setText(server.smsCode(PHONE));
        assertTrue(bind.nextButton.isEnabled());
        bind.nextButton.performClick();
        WalletTests.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        CalmeVioActivity withdraw = WalletTests.started(CalmeVioActivity.class);
        assertEquals("6222020200112233445", withdraw.bankCardInfo.getBankNumber());
        assertEquals(1, bound().getIntValue("is_bind"));
    }

    @Test
    public void wrongSmsCodeBindsNothing() throws Exception {
        MessageVerifyActivity bind = fillForm();
        String wrong = "000000".equals(server.smsCode(PHONE)) ? "111111" : "000000";
        bind.smsCodeInput.getInputNum().setText(wrong);
        bind.nextButton.performClick();
        WalletTests.waitFor(() -> "验证码错误".equals(WalletTests.message(bind)));
        assertEquals(0, bound().getIntValue("is_bind"));
    }

    @Test
    public void scannedCardFillsNumberAndBank() throws Exception {
        MessageVerifyActivity bind = WalletTests.open(MessageVerifyActivity.class, ARouter.getInstance().build("/view/messageVerify"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bind.cameraButton.performClick();
        CameraActivity camera = WalletTests.started(CameraActivity.class);
        // The host has no camera picture: a plain frame stands in for the captured card.
        camera.bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        WalletEndpoints.nextOcrCardNo = "6228480400112233445";
        camera.findViewById(com.telrozo.hanwei.R.id.button_ok).performClick();
        WalletTests.waitFor(camera::isFinishing);
        Intent result = shadowOf(camera).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());

        shadowOf(bind).receiveResult(shadowOf(bind).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        assertEquals("6228480400112233445", bind.bankNumberInput.getOriginText());
        assertEquals("中国农业银行", bind.branchSelect.getRightText());
        assertTrue(bind.bankNumberInput.isEnabled());
    }

    private MessageVerifyActivity fillForm() throws InterruptedException {
        MessageVerifyActivity bind = WalletTests.open(MessageVerifyActivity.class,
                ARouter.getInstance().build("/view/messageVerify").withString("allCashAmount", "500.00"));
        bind.cnameInput.getInputNum().setText("张三");
        bind.tinInput.getInputNum().setText("11010519491231002X");
        bind.bankNumberInput.setText("6222020200112233445");
        bind.bankNumberInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        WalletTests.waitFor(() -> "中国工商银行".equals(bind.branchSelect.getRightText()));
        bind.bankSelect.rightClickListener.onRightClick();
        BaseAddressParam region = new BaseAddressParam();
        region.provinceId = 440000;
        region.provinceName = "广东省";
        region.cityId = 440100;
        region.cityName = "广州市";
        bind.addressPicker.callback.handleParam(region);
        bind.phoneInput.setText(PHONE);
        bind.smsButton.performClick();
        WalletTests.waitFor(() -> server.smsCode(PHONE) != null);
        assertFalse(bind.nextButton.isEnabled());
        return bind;
    }

    private JSONObject bound() throws Exception {
        return LocalBackend.post(server, "/v1_user_withdrawal/isBindBankCard", new JSONObject()).getJSONObject("data");
    }
}
