// Stand-in for EasyPopup 1.1.x (com.zyyoona7.popup) EasyPopup: the ready-to-use popup; see BasePopup.
package com.zyyoona7.popup;

import android.content.Context;

public class EasyPopup extends BasePopup<EasyPopup> {

    public EasyPopup(Context context) {
        super(context);
    }

    public static EasyPopup create(Context context) {
        return new EasyPopup(context);
    }
}
