/*
 * Copies a switch's checked state into the edit activity's autoAddEnabled flag, which
 * SaveInfoClickListener later turns into the 1 or 0 isAutoadd value of the request form.
 */
package garvevik.listener;

import android.widget.CompoundButton;

import com.telrozo.hanwei.business.usercenter.garvevik.ui.EditGarveVikInfoActivity;

/**
 *@function  自动增加商品按钮
 */
public class AutoAddCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final EditGarveVikInfoActivity activity;

    public AutoAddCheckListener(EditGarveVikInfoActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.autoAddEnabled =  true;
        } else {
            activity.autoAddEnabled =  false;
        }

    }
}
