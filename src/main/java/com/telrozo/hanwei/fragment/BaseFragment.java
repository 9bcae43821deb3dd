/*
 * Base for the app's fragments: a toast helper, and an onDestroy that flags the fragment as
 * killed, releases the view bindings and then calls the destroy hook.
 */
package com.telrozo.hanwei.fragment;

import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import butterknife.Unbinder;

import com.telrozo.hanwei.util.Utils;

public  class BaseFragment extends Fragment {

    public  boolean isKilled;
    protected Unbinder unbinder;

    protected void showToast(String message) {
        // Null or empty messages show nothing.
        if (TextUtils.isEmpty(message)) return;
        Utils.showToast(getContext(), message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isKilled = true;
        if (unbinder != null) {
            unbinder.unbind();
        }
        destroy();
    }

    protected void destroy() { }

}
