/*
 * Forwards every finished edit of the search box to the activity. TextWatcher also fires on
 * setText from code, so filling or clearing the field in code requests suggestions too.
 */
package search.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.telrozo.hanwei.business.search.ui.SearchActivity;

/**
 * Asks for suggestions each time the search text changes.
 */
public class SearchTextWatcher implements TextWatcher {

    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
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
        activity.onInputChanged();
    }
}
