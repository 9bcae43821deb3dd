/*
 * Shows a bottom-anchored dialog that lists service scope explanations in a vertical RecyclerView,
 * with a close button that dismisses it.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.addition.ui;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;

/**
 * @类描述：服务范围说明。
 */
public class ServiceExplainDialogFragment extends BaseDialogFragment {


    /**
     * Public so that an adapter can be attached from outside. This class gives the list only its
     * layout manager, and does so after the view is built.
     */
    public RecyclerView recyclerView;

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.BOTTOM;
    }



    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.dialog_service_explain;
    }



    @Override
    public void exInitFragmentDialog(View view) {
        recyclerView = view.findViewById(R.id.service_list);
        view.findViewById(R.id.close).setOnClickListener(v->{
            dismiss();
        });
        // getActivity() supplies the context for the layout manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }



}
