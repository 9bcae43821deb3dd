/*
 * Holds the state shared by every SKU picker bottom bar variant: kind, status, mode, goodsDetail
 * and the listener and dialog callbacks, which the owner assigns through the setters. Subclasses
 * read this state in initContentView and redraw through updateState, refresh and disable, which do
 * nothing here.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom;

import android.view.View;
import android.widget.TextView;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import sku.picker.callbacks.marker.SkuAddonMarker;
import sku.picker.callbacks.marker.SkuStateMarker;

public abstract class SkuPickerBaseBottomeFragment extends BaseFragment {

    public int kind;
    public int status;
    public int mode;
    public boolean locked;

    public TextView button;

    public SkuAddonMarker listener;

    public SkuStateMarker dialogAction;

    public GoodsDetailBean goodsDetail;

    public SkuPickerBaseBottomeFragment(int status) {
        this.status = status;

    }

    /**
     * For any status other than -1, stores the new value and calls updateState at once. That call
     * may come before initContentView has bound any views.
     */
    public void setStatus(int status) {
        // status -1 is final and is not overwritten
        if (this.status == -1) return;
        this.status = status;
        updateState();
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Mode falls back to 0 once the fragment is destroyed.
        mode = 0;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setListener(SkuAddonMarker listener) {
        this.listener = listener;
    }

    public void setGoodsDetail(GoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public void setDialogAction(SkuStateMarker dialogAction) {
        this.dialogAction = dialogAction;
    }

    @Override public void initContentView(View view) {

    }

    public void onMessage(String msg) {

    }

    public void refresh(){

    }

    public void disable(){

    }

    public void updateState(){

    }
}
