/*
 * Shows a centred dialog, 300dp wide, with one line per material in materialSet and a saved or
 * failed label on each line. setMaterialSet must be called before the view is built, because
 * exInitFragmentDialog reads the set only once; a null set leaves the text empty.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.material.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.material.model.MaterialSelectItemBean;

import java.util.Set;

import app.util.ServiceFactory;

/**
 * Tells the user which materials were saved to the gallery and which failed.
 */
public class GoodsDetailMaterialStutasDialogFragment extends BaseDialogFragment {

    public Set<MaterialSelectItemBean> materialSet;

    public void setMaterialSet(Set<MaterialSelectItemBean> materialSet) {
        this.materialSet = materialSet;
    }

    @Override
    public int dialogFragmentWidth() {
        // Turns 300dp into pixels for the screen's density, for example 900 px at density 3.
        return ServiceFactory.dp2px(getActivity(), 300f);
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.dialog_goods_detail_material_status;
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void exInitFragmentDialog(View view) {
        StringBuilder text = new StringBuilder();
        if (materialSet != null) {
            for (MaterialSelectItemBean item : materialSet) {
                // Only saveStatus 1 counts as saved; every other value, 0 included, shows the
                // failed label. Lines follow the set's iteration order, with two spaces between
                // the title and the label.
                text.append(item.getTitle()).append("  ")
                        .append(getString(item.getSaveStatus() == 1 ? R.string.goods_detail_material_saved
                                : R.string.goods_detail_material_save_failed))
                        .append('\n');
            }
        }
        TextView statusText = view.findViewById(R.id.tv_desc);
        // The trim drops the final newline. An empty or null set shows an empty string.
        statusText.setText(text.toString().trim());
        view.findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }
}
