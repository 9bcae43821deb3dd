/*
 * Opens the link of a tapped sub-block item through BigPromotionBinder.openLink.
 */
package app.home.bigpromotion.listener;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.business.home.bigpromotion.ui.ParallelConvertionAdapter;

public class SubBlockClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final BigPromotionBinder binder;
    public final ParallelConvertionAdapter adapter;

    public SubBlockClickListener(BigPromotionBinder binder, ParallelConvertionAdapter adapter) {
        this.binder = binder;
        this.adapter = adapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The item is looked up in the adapter's current data by position. Items with an empty
        // link are skipped here, and openLink also checks for emptiness.
        if (!TextUtils.isEmpty(adapter.getData().get(position).getLink())) {
            binder.openLink(adapter.getData().get(position).getLink());
        }
    }
}
