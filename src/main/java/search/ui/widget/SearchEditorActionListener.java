/*
 * Starts a search when the keyboard's search action fires or an Enter key event arrives on the
 * search field.
 */
package search.ui.widget;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telrozo.hanwei.business.search.ui.SearchActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            String keyword = activity.searchEdit.getText();
            // Stars are removed because '*' separates a hot keyword's value from its key; null or
            // empty input becomes "", which still reaches handleKeyword.
            keyword = !TextUtils.isEmpty(keyword) ? keyword.replace("*", "") : "";
            activity.handleKeyword(keyword);
        }
        // Returning false lets the default editor-action handling continue.
        return false;
    }
}
