// Stand-in for yzq zxinglibrary 2.x CaptureActivity: the QR-code scanner screen. The host has no camera,
// so it closes at once as cancelled, with no "codedContent" result.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike the library's scanner screen, no layout, camera or decoder is set up here before
        // it finishes.
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
