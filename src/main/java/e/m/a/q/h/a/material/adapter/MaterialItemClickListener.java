/*
 * Handles child clicks in the material list of GoodsDetailMaterialSelectDialogFragment. A click on
 * the status view flips that item's selection. Any child click redraws the list and enables the
 * save button only while at least one item is selected.
 */
package e.m.a.q.h.a.material.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.material.model.MaterialSelectItemBean;
import com.telrozo.hanwei.business.goods.goodsdetail.material.ui.GoodsDetailMaterialSelectDialogFragment;

public class MaterialItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final GoodsDetailMaterialSelectDialogFragment fragment;

    public MaterialItemClickListener(GoodsDetailMaterialSelectDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_status:
                // Falls through to default, which only breaks.
                fragment.data.get(position).setSelectedStatus(
                        !fragment.data.get(position).isSelectedStatus());
            default:
                break;
        }
        fragment.adapter.notifyDataSetChanged();
        boolean flag = false;
        // ORs every item's flag: [false, true] gives true, while an empty list gives false and
        // leaves the button disabled.
        for (MaterialSelectItemBean bean : fragment.data) {
            flag |= bean.isSelectedStatus();
        }
        if (flag) {
            fragment.btnSave.setTextColor(Color.parseColor("#0087FF"));
            fragment.btnSave.setEnabled(true);
        } else {
            fragment.btnSave.setTextColor(fragment.getResources().getColor(R.color.app_purchase_button_disable_color));
            fragment.btnSave.setEnabled(false);
        }
    }
}
