package app.ui.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import b.k.a.f_2;
import b.k.a.n;

import com.aldetec.hanwei.common.base.ui.nonetwork.CommonNoNetWorkFragment;

public class NoNetworkFragmentManager {

    /**
     * Holder idiom: the single instance is built when this nested class is first loaded.
     */
    public static class SingletonHolder {
        public static final NoNetworkFragmentManager instance = new NoNetworkFragmentManager();
    }

    private NoNetworkFragmentManager() {
    }

    /**
     * False for a null context, a missing connectivity service, or no active connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null)
            return false;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null)
            return false;
        NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
        return activeNetInfo != null && activeNetInfo.isConnected();
    }

    public void removeFragment(f_2 fm, CommonNoNetWorkFragment fragment) {
        n ft = fm.a();
        // Acts only on a fragment that is added or still tied to a fragment manager; otherwise
        // nothing is committed.
        if (fragment.isAdded() || fragment.getFragmentManager() != null) {
            ft.c(fragment);
            ft.b();
        }
    }

    /**
     * Returns the same fragment when it is non-null and not added; for null, or after acting on an
     * added one, returns a fresh instance.
     */
    public CommonNoNetWorkFragment detachFragment(f_2 fm, CommonNoNetWorkFragment fragment) {
        boolean detached = false;
        CommonNoNetWorkFragment netWorkFragment = fragment;
        if (fragment != null) {
            n ft = fm.a();
            if (fragment.isAdded()) {
                ft.d(fragment);
                ft.b();
                detached = true;
            }
            if (!detached) {
                return netWorkFragment;
            }
        }
        return new CommonNoNetWorkFragment();
    }

    public void showFragment(int containerId, f_2 fm, CommonNoNetWorkFragment fragment) {
        n ft = fm.a();
        // add the fragment to the container if it isn't attached yet
        if (!fragment.isAdded() && fragment.getFragmentManager() == null) {
            ft.a(containerId, fragment, null, 1);
        } else {
            // Taken when the fragment is already added or still has a fragment manager.
            ft.e(fragment);
        }
        ft.b();
    }

}
