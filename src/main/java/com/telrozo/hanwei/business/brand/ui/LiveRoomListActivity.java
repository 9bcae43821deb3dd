/*
 * Hosts LiveRoomFragment with live_room_from_key set to 1 so the fragment shows its back button,
 * and makes the hardware back key post "live_room_back" and finish, as that button does.
 */
package com.telrozo.hanwei.business.brand.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.lib.util.statusbar.StatusBarUtils;
import app.titlebar.TitleBarFactory;

@Route(path = "/view/liveRoom")
public class LiveRoomListActivity extends BaseActivity {
    public LiveRoomFragment fragment;


    @Override
    public int getLayoutId() {
        return R.layout.activity_live_room;
    }

    @Override
    public int getTitleResId() {
        // No title resource, and createTitleBar returns null; the fragment's layout carries its
        // own title and back button.
        return 0;
    }

    @Override
    public void initContent() {
        StatusBarUtils.setTranslucent(this, false);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The first call creates the fragment and adds it to container_view; later calls give the
        // existing one fresh arguments and show it.
        if (fragment == null) {
            fragment = new LiveRoomFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("live_room_from_key", 1);
            fragment.setArguments(bundle);
            transaction.add(R.id.container_view, fragment);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("live_room_from_key", 1);
            fragment.setArguments(bundle);
            transaction.show(fragment);
        }
        // Commits even after the state is saved, so the change can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key-down is consumed here; other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            LiveEventBus.get().with("live_room_back").post("");
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public View createTitleBar(TitleBarFactory factory) {
        return null;
    }
}
