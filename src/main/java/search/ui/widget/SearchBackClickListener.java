/*
 * Hides the soft keyboard for the search field, then closes the search activity.
 */
package search.ui.widget;

import android.view.View;

import com.telrozo.hanwei.business.search.ui.SearchActivity;

import app.util.ServiceFactory;

public class SearchBackClickListener implements View.OnClickListener {

    public final SearchActivity activity;

    public SearchBackClickListener(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before finish(), while the activity and its field are still
        // active.
        ServiceFactory.hideSoftInput(activity, activity.searchEdit.getEditext());
        activity.finish();
    }
}
