/*
 * Keeps the intro editor's character counter in step with the text. After each change it also
 * tells the activity, through setCheckFlag with index 2, whether the intro is non-empty.
 */
package garvevik.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.telrozo.hanwei.business.usercenter.garvevik.ui.EditGarveVikInfoActivity;

/**
 *@function  编辑器输入监听
 */
public class IntroTextWatcher implements TextWatcher {
    public final EditGarveVikInfoActivity activity;

    public  IntroTextWatcher(EditGarveVikInfoActivity activity){

       this.activity = activity;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after each edit. Empty text shows 0; otherwise the counter shows the length, so "abc"
     * shows 3.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
            int count = s.length();
            activity.countText.setText(String.valueOf(count));
        } else {
            activity.countText.setText("0");
        }

        // The flag is worked out again on every change, so clearing the text sets it back to
        // false.
        EditGarveVikInfoActivity.setCheckFlag(activity, 2, !TextUtils.isEmpty(s.toString()));

    }
}
