/*
 * Routes to /view/main with selectTab set to 0 on every click and keeps no state.
 */
package garvevik.listener;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikListActivity;

import common.rx.RxHelper;

/**
 *@function  跳到首页tab
 */
public class MainTabClickListener implements  View.OnClickListener{
    public  MainTabClickListener(GarveVikListActivity activity){

    }
    @Override
    public void onClick(View v) {
        RxHelper.navigate("/view/main", "selectTab", 0);
    }
}
