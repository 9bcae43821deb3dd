/*
 * Opens the shop preview through the ListActionListener held by the adapter. A click while the
 * adapter has no listener does nothing.
 */
package garvevik.listener;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikProductListAdapter;

/**
 *@function  预览点击
 */
public class PreviewClickListener  implements View.OnClickListener {
    public final GarveVikProductListAdapter adapter;

    public PreviewClickListener(GarveVikProductListAdapter adapter){
        this.adapter = adapter;
    }


    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            ((ListActionListener) (adapter.listener)).openPreview();
        }
    }
}
