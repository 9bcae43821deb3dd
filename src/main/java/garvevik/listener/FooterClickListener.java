/*
 * Opens the /view/garveVikFooter route on every click and keeps no state of its own.
 */
package garvevik.listener;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikProductListAdapter;

import common.rx.RxHelper;

/**
 *@function   footer 点击
 */
public class FooterClickListener implements View.OnClickListener{

    public  FooterClickListener(GarveVikProductListAdapter adapter){

    }

    @Override
    public void onClick(View v) {
        RxHelper.navigate("/view/garveVikFooter");
    }

}
