/*
 * Checks connectivity and shows, hides or replaces the no-network fragment inside a container.
 * There is one instance, reached through Holder.INSTANCE, which the JVM creates on the first
 * access to the nested class. Every transaction uses commitAllowingStateLoss, so calls made after
 * the host saved its state still run, but the change may be lost when that state is restored.
 */
package app.ui.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.aldetec.hanwei.common.base.ui.nonetwork.CommonNoNetWorkFragment;

public class NoNetworkFragmentManager {

    public static class Holder {
        public static final NoNetworkFragmentManager INSTANCE = new NoNetworkFragmentManager();
    }

    private NoNetworkFragmentManager() {
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null)
            return false;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null)
            return false;
        NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected; a null context or
        // a missing service already returned false.
        return activeNetInfo != null && activeNetInfo.isConnected();
    }

    public void removeFragment(FragmentManager fm, CommonNoNetWorkFragment fragment) {
        FragmentTransaction ft = fm.beginTransaction();
        // Only hides the fragment, so it stays attached and a later showFragment takes the show
        // branch instead of adding it again.
        if (fragment.isAdded() || fragment.getFragmentManager() != null) {
            ft.hide(fragment);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * If the fragment is added, it is removed and a new instance is returned. If it is not added,
     * the same object is returned. A null argument also yields a new instance.
     */
    public CommonNoNetWorkFragment detachFragment(FragmentManager fm, CommonNoNetWorkFragment fragment) {
        boolean detached = false;
        CommonNoNetWorkFragment netWorkFragment = fragment;
        if (fragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            if (fragment.isAdded()) {
                ft.remove(fragment);
                ft.commitAllowingStateLoss();
                detached = true;
            }
            if (!detached) {
                return netWorkFragment;
            }
        }
        return new CommonNoNetWorkFragment();
    }

    public void showFragment(int containerId, FragmentManager fm, CommonNoNetWorkFragment fragment) {
        FragmentTransaction ft = fm.beginTransaction();
        // add the fragment to the container if it isn't attached yet
        if (!fragment.isAdded() && fragment.getFragmentManager() == null) {
            ft.add(containerId, fragment, null);
        } else {
            ft.show(fragment);
        }
        ft.commitAllowingStateLoss();
    }

}
