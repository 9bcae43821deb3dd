/*
 * Sends a click on any view it is attached to straight to the adapter's confirm dialog; the
 * adapter is its only state.
 */
package garvevik.listener;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikProductListAdapter;

public class AdapterActionClickListener implements View.OnClickListener {
    public final GarveVikProductListAdapter adapter;

    public AdapterActionClickListener(GarveVikProductListAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.showConfirmDialog();
    }
}
