/*
 * Tests the bank-card bind screen against a local backend started for each test. fillForm fills
 * every field, lets the card number's done action look up the bank, feeds a region to the address
 * picker's callback and requests an SMS code, so the next button stays disabled until the code is
 * typed. The two form tests then enter the server's code or a different one and read the bind
 * state from isBindBankCard. The scan test drives CameraActivity with finger taps and feeds the
 * shadow camera a blank NV21 frame, which the Nv21Jpeg shadow encodes.
 * WalletEndpoints.nextOcrCardNo decides whether the OCR reads that frame as a card.
 */
package com.telrozo.hanwei.business.usercenter.income.messageverify.ui;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.income.WalletTests;
import com.telrozo.hanwei.business.usercenter.income.calmevio.ui.CalmeVioActivity;
import com.telrozo.hanwei.start.LocalBackend;
import com.telrozo.hanwei.start.Finger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.OutputStream;
import java.time.Duration;

import com.telrozo.hanwei.widget.addresspicker.bean.BaseAddressParam;
import backend.BackendServer;
import backend.WalletEndpoints;
import camera.util.CameraUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Binding a bank card: the bank is looked up from the card number, the SMS code is sent to the
 * phone, and the bound card leads on to the withdrawal; a wrong SMS code binds nothing; a scanned
 * card fills the number and bank.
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
        // The server keeps the code it sent to this phone, so the test types exactly that code,
        // and entering it enables the next button.
        bind.smsCodeInput.getInputNum().setText(server.smsCode(PHONE));
        assertTrue(bind.nextButton.isEnabled());
        bind.nextButton.performClick();
        WalletTests.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        CalmeVioActivity withdraw = WalletTests.started(CalmeVioActivity.class);
        // The withdrawal screen receives the bound card's number, and the server's is_bind becomes
        // 1.
        assertEquals("6222020200112233445", withdraw.bankCardInfo.getBankNumber());
        assertEquals(1, bound().getIntValue("is_bind"));
    }

    @Test
    public void wrongSmsCodeBindsNothing() throws Exception {
        MessageVerifyActivity bind = fillForm();
        // Chooses a code that must differ from the one sent: 000000, or 111111 when 000000 is the
        // code that was sent.
        String wrong = "000000".equals(server.smsCode(PHONE)) ? "111111" : "000000";
        bind.smsCodeInput.getInputNum().setText(wrong);
        bind.nextButton.performClick();
        // The screen shows the server's refusal message, and is_bind stays 0.
        WalletTests.waitFor(() -> "验证码错误".equals(WalletTests.message(bind)));
        assertEquals(0, bound().getIntValue("is_bind"));
    }

    /**
     * The scanner, driven by finger taps on its side panel: a frame the OCR can't read is reported
     * and the preview comes back; a readable one brings its number and bank to the bind form.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = MessageVerifyActivityTest.Nv21Jpeg.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedCardFillsNumberAndBank() throws Exception {
        MessageVerifyActivity bind = WalletTests.open(MessageVerifyActivity.class, ARouter.getInstance().build("/view/messageVerify"));
        // Camera and storage permissions are granted up front so the scanner opens without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Finger.tap(bind.cameraButton);
        // The scanner asks for landscape; the host turns the screen as a device does.
        RuntimeEnvironment.setQualifiers("+land");
        CameraActivity camera = WalletTests.started(CameraActivity.class);

        // No OCR card number is set for this first frame, so recognition fails, the message is
        // shown and the guide image replaces the cropped one.
        scan(camera);
        Finger.tap(camera.findViewById(R.id.button_ok));
        WalletTests.waitFor(() -> "未能识别银行卡，请重新拍摄".equals(WalletTests.message(camera)));
        assertTrue(camera.guideImage.isShown());
        assertFalse(camera.cropImageView.isShown());

        scan(camera);
        // Sets the number the OCR endpoint returns on its next call, so this second frame is read
        // as a card.
        WalletEndpoints.nextOcrCardNo = "6228480400112233445";
        Finger.tap(camera.findViewById(R.id.button_ok));
        WalletTests.waitFor(camera::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // Robolectric does not deliver activity results by itself, so the finished scanner's
        // result intent is passed to the bind screen for the request that screen started.
        shadowOf(bind).receiveResult(shadowOf(bind).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(camera).getResultIntent());
        // The bank is resolved from the scanned number, and the number field stays editable.
        assertEquals("6228480400112233445", bind.bankNumberInput.getOriginText());
        assertEquals("中国农业银行", bind.branchSelect.getRightText());
        assertTrue(bind.bankNumberInput.isEnabled());
    }

    /** Taps Manual and lets the camera deliver a frame (the host has no picture: a blank one); waits for the card cut out. */
    private static void scan(CameraActivity camera) throws InterruptedException {
        // Lets a second of main-looper time pass so the preview is running before Manual is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Finger.tap(camera.findViewById(R.id.button_manual));
        // A 640 by 480 NV21 frame holds 307200 luma bytes plus half as many interleaved chroma
        // bytes, 460800 in all, every one zero.
        shadowOf(CameraUtils.camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        WalletTests.waitFor(() -> camera.cropImageView.isShown() && !camera.guideImage.isShown());
    }


    /** The host's graphics have no YUV encoder; this one encodes an NV21 frame's luma, as the device's does in grey. */
    @Implements(YuvImage.class)
    public static class Nv21Jpeg {
        @RealObject
        private YuvImage image;

        @Implementation
        protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
            // One ARGB pixel is made for each cell of rect.
            int[] pixels = new int[rect.width() * rect.height()];
            for (int i = 0; i < pixels.length; i++) {
                // i / width gives the row and i % width the column inside rect; offset by rect.top
                // and rect.left, they index the luma plane, whose row stride is the image width.
                // For a rect at (10, 20) with width 100 in a 640-wide image, i = 205 reads row 22,
                // column 15, index 14095. The 0xFF mask turns the signed byte into 0 to 255.
                int luma = image.getYuvData()[(rect.top + i / rect.width()) * image.getWidth() + rect.left + i % rect.width()] & 0xFF;
                // Multiplying by 0x010101 copies the luma into red, green and blue to give grey,
                // and 0xFF000000 makes the pixel opaque, so luma 0x80 becomes 0xFF808080.
                pixels[i] = 0xFF000000 | luma * 0x010101;
            }
            // The bitmap's compress result is returned as the result of compressToJpeg.
            return Bitmap.createBitmap(pixels, rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
    }

    private MessageVerifyActivity fillForm() throws InterruptedException {
        MessageVerifyActivity bind = WalletTests.open(MessageVerifyActivity.class,
                ARouter.getInstance().build("/view/messageVerify").withString("allCashAmount", "500.00"));
        bind.cnameInput.getInputNum().setText("张三");
        bind.tinInput.getInputNum().setText("11010519491231002X");
        bind.bankNumberInput.setText("6222020200112233445");
        // The done action on the card number starts the bank lookup, and the wait ends when the
        // bank name shows on the branch row.
        bind.bankNumberInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        WalletTests.waitFor(() -> "中国工商银行".equals(bind.branchSelect.getRightText()));
        // Opens the address picker, whose callback is then given a province and city directly
        // instead of having its wheels turned.
        bind.bankSelect.rightClickListener.onRightClick();
        BaseAddressParam region = new BaseAddressParam();
        region.provinceId = 440000;
        region.provinceName = "广东省";
        region.cityId = 440100;
        region.cityName = "广州市";
        bind.addressPicker.callback.handleParam(region);
        bind.phoneInput.setText(PHONE);
        bind.smsButton.performClick();
        // Waits until the server has issued a code for this phone, which also shows the request
        // reached it.
        WalletTests.waitFor(() -> server.smsCode(PHONE) != null);
        assertFalse(bind.nextButton.isEnabled());
        return bind;
    }

    private JSONObject bound() throws Exception {
        // Asks the backend whether the logged-in user has a bound card; the returned data object
        // carries is_bind.
        return LocalBackend.post(server, "/v1_user_withdrawal/isBindBankCard", new JSONObject()).getJSONObject("data");
    }
}
