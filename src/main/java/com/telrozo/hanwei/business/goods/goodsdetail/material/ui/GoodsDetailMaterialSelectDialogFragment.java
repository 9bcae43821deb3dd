/*
 * Builds a bottom sheet that lists the downloadable materials for one goods and, on save, hands
 * them to a MaterialSelector. exInitFragmentDialog fills data with the goods-image row and the
 * QR-poster row, adds the price-poster rows by user level, and binds them to a list. Taps on each
 * row's status view go to a MaterialItemClickListener that is given this fragment. setGoodsDetail,
 * setCommonShareBean and setOnDownloadFinishListener must be called before save runs, because save
 * copies their values into a new selector. The sheet dismisses itself right after starting the
 * selection, and the finish callback uses a listener captured at that moment.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.material.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.material.model.MaterialSelectItemBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.telrozo.hanwei.common.share.model.CommonShareBean;
import e.m.a.q.h.a.material.MaterialSelector;
import e.m.a.q.h.a.material.adapter.MaterialItemClickListener;
import user.data.UserManager;

/**
 * The "download material" sheet of the goods detail: the user ticks the goods images and the
 * posters to save, and the save button hands them to MaterialSelector, which writes them to the
 * gallery. When every ticked material is saved, the download-finish listener gets the set.
 */
public class GoodsDetailMaterialSelectDialogFragment extends BaseDialogFragment {

    /**
     * Receives the materials after the selector finishes. The set comes from the selector, not
     * from this sheet.
     */
    public interface OnDownloadFinishListener {
        void onDownloadFinish(Set<MaterialSelectItemBean> materials);
    }

    public GoodsDetailBean goodsDetail;
    public CommonShareBean commonShareBean;
    public OnDownloadFinishListener onDownloadFinishListener;
    /**
     * One instance shared with the adapter, so it is refilled in place rather than replaced.
     */
    public List<MaterialSelectItemBean> data = new ArrayList<>();
    public BaseQuickAdapter<MaterialSelectItemBean, BaseViewHolder> adapter;
    public TextView btnSave;

    public void setGoodsDetail(GoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public void setCommonShareBean(CommonShareBean commonShareBean) {
        this.commonShareBean = commonShareBean;
    }

    public void setOnDownloadFinishListener(OnDownloadFinishListener listener) {
        this.onDownloadFinishListener = listener;
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.dialog_goods_detail_material_select;
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void exInitFragmentDialog(View view) {
        // The same fragment can build its view again; without clearing, the rows would be added a
        // second time.
        data.clear();
        data.add(new MaterialSelectItemBean(getString(R.string.goods_detail_material_images), 1));
        data.add(new MaterialSelectItemBean(getString(R.string.goods_detail_material_qr_poster), 2));
        // The price posters are for members who sell: vip price from level 3, agent price from 4.
        int level = UserManager.getInstance().getUserInfo(getActivity()).getLevel();
        // Worked through: level 2 sees two rows, level 3 sees three (adds the vip poster), and
        // level 4 or higher sees all four.
        if (level >= 3) {
            data.add(new MaterialSelectItemBean(getString(R.string.goods_detail_material_vip_poster), 3));
        }
        if (level >= 4) {
            data.add(new MaterialSelectItemBean(getString(R.string.goods_detail_material_agent_poster), 4));
        }
        RecyclerView list = view.findViewById(R.id.rv_material);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<MaterialSelectItemBean, BaseViewHolder>(R.layout.item_goods_detail_material, data) {
            @Override
            protected void convert(BaseViewHolder helper, MaterialSelectItemBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                // The row's tick is the status view's selected state, taken from isSelectedStatus
                // on every bind.
                helper.getView(R.id.tv_status).setSelected(item.isSelectedStatus());
                // Only taps on the status view reach the item-child listener set below; taps
                // elsewhere on the row do nothing.
                helper.addOnClickListener(R.id.tv_status);
            }
        };
        adapter.setOnItemChildClickListener(new MaterialItemClickListener(this));
        list.setAdapter(adapter);
        btnSave = view.findViewById(R.id.btn_save);
        // Starts disabled; nothing in this class enables it.
        btnSave.setEnabled(false);
        btnSave.setOnClickListener(v -> save());
        view.findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }

    public final void save() {
        MaterialSelector selector = new MaterialSelector(getActivity(), goodsDetail);
        selector.shareBean = commonShareBean;
        // Every row is copied over, each one carrying its own selected flag.
        selector.materials.addAll(data);
        // Read into a local so the callback uses the listener set at save time, not a later value
        // of the field.
        OnDownloadFinishListener listener = onDownloadFinishListener;
        selector.prepareSelection(materials -> {
            if (listener != null) {
                listener.onDownloadFinish(materials);
            }
        });
        // Dismisses at once instead of waiting for the selection to finish.
        dismiss();
    }
}
