/*
 * Base class for marquee row adapters. Subclasses create and fill row views, while the data list
 * and the change listener are public fields that the caller sets.
 */
package widget.ui.marquee;

import android.view.View;

import com.aldetec.hanwei.common.widgets.marqueeview.XMarqueeView;

import java.util.List;

/**
 * Supplies the rows of an XMarqueeView. After setting data, call dataChangedListener so the view
 * builds its rows again.
 */
public abstract class FlipperAdapter<T> {

    public interface OnDataChangedListener {
        void onDataChanged();
    }

    public List<T> data;
    public OnDataChangedListener dataChangedListener;

    public int getItemCount() {
        // A null list counts as empty, so the marquee can ask for the count before any data is
        // set.
        return data == null ? 0 : data.size();
    }

    public abstract View createView(XMarqueeView parent);

    public abstract void bindView(View parent, View view, int position);
}
