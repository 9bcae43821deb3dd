// Stand-in for Walle (com.meituan.android.walle) SignatureNotFoundException: thrown by the APK signing-block
// reader (in app.util.ServiceFactory) when an APK has no valid APK Signing Block.
package com.meituan.android.walle;

public class SignatureNotFoundException extends Exception {

    public SignatureNotFoundException(String message) {
        super(message);
    }
}
