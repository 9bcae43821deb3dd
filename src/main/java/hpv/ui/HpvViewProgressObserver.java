/*
 * LiveData observer that feeds detection progress steps into the progress screen's adapter by
 * replacing its items and redrawing the whole list. It leaves the current list untouched when the
 * helper reports the new value null or empty.
 */
package hpv.ui;

import androidx.lifecycle.Observer;

import b.s.CommonUtils;

import com.telrozo.hanwei.business.elneRia.model.AdvanceBean;
import com.telrozo.hanwei.business.elneRia.ui.HpvViewProgressActivity;

import java.util.List;

public class HpvViewProgressObserver implements Observer {

    public final HpvViewProgressActivity activity;

    public HpvViewProgressObserver(HpvViewProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        List<AdvanceBean> bean = (List<AdvanceBean>) o;
        if (!CommonUtils.isNullOrEmpty(bean))
        {
            activity.adapter.items = bean;
            activity.adapter.notifyDataSetChanged();
        }
    }
}
