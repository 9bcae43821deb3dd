/*
 * Calls WriteLogisticsActivity.validateForm with the given activity after every edit of the
 * logistics number; the other two callbacks do nothing.
 */
package aftermarket.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.telrozo.hanwei.business.aftermarket.mine.ui.WriteLogisticsActivity;

/**
 * 类名: LogisticsNumberWatcher</br>
 * 描述: 物流单号输入监听, refreshes the submit button's state</br>
 */
public class LogisticsNumberWatcher implements TextWatcher {

    public final WriteLogisticsActivity activity;

    public LogisticsNumberWatcher(WriteLogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after the text has changed, so validation sees the new content on each keystroke.
        WriteLogisticsActivity.validateForm(activity);
    }
}
