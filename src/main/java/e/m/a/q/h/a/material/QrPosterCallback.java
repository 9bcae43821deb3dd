/*
 * Receives the result of saving one rendered poster. A success asks the owning MaterialSelector to
 * notify if every material is in; an error marks the item 1 and a cancel marks it -1.
 */
package e.m.a.q.h.a.material;

import com.telrozo.hanwei.business.goods.goodsdetail.material.model.MaterialSelectItemBean;

import app.share.callback.ShareCallback;

public class QrPosterCallback implements ShareCallback.ShareResultCallback {
    public final MaterialSelector owner;
    public final MaterialSelectItemBean item;

    public QrPosterCallback(MaterialSelector owner, MaterialSelectItemBean item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess() {
        // The save status set when the item was queued is left unchanged here.
        MaterialSelector.notifyIfComplete(owner);
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // No notification is tried; the item remains counted in the selected set.
        item.setSaveStatus(1);
    }

    @Override
    public void onCancel() {
        item.setSaveStatus(-1);
    }
}
