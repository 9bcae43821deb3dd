/*
 * Copies the edit screen's name, intro and auto-add switch into the activity's request form, shows
 * loading, then asks the view model to save it. Failures are routed to the activity's
 * onRequestFailed.
 */
package garvevik.listener;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.garvevik.ui.EditGarveVikInfoActivity;

/**
 *@function   虚拟商店保存
 */
public class SaveInfoClickListener implements View.OnClickListener {
    public final  EditGarveVikInfoActivity activity;

    public SaveInfoClickListener(EditGarveVikInfoActivity activity){
       this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.requestForm.setName(activity.nameEdit.getText().toString());
        activity.requestForm.setIntro(activity.introEdit.getText().toString());
        // The boolean becomes 1 when auto-add is on and 0 when it is off.
        activity.requestForm.setIsAutoadd(activity.autoAddEnabled ? 1 : 0);
        activity.showCommonLoading();
        activity.viewModel.saveStoreInfo(activity.requestForm, (code, msg, tagg) -> activity.onRequestFailed(code, msg, tagg));
    }

}
