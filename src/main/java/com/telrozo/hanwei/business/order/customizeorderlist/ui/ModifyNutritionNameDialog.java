/*
 * Lets the user rename a nutrition recipe, chosen by id, in a centered dialog 80% of the screen
 * wide. newInstance packs the id into the arguments and exInitFragmentDialog reads it back. It
 * then fetches the current name through CustomizeOrderViewModel and submits a new one on complete.
 * Results come back through two LiveData streams whose observers receive this dialog.
 */
package com.telrozo.hanwei.business.order.customizeorderlist.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import common.util.CountdownHelper;

import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;

import core.app.main.business.order.customize.observer.NickNameObserver;
import core.app.main.business.order.customize.observer.UpdateNpNameObserver;
import app.order.customize.viewmodel.CustomizeOrderViewModel;
import app.util.ServiceFactory;

/**
 * 修改营养食谱的名字
 */
public class ModifyNutritionNameDialog extends BaseDialogFragment {
    public String nutritionId;
    public CustomizeOrderViewModel viewModel;

    public EditText nameInput;
    public TextView titleView;

    /**
     * Only the id is stored, under key_nutrition_id. A dialog built without this factory has null
     * arguments, so the read in exInitFragmentDialog throws.
     */
    public static ModifyNutritionNameDialog newInstance(String id, String name) {
        ModifyNutritionNameDialog dialog = new ModifyNutritionNameDialog();
        Bundle args = new Bundle();
        args.putString("key_nutrition_id", id);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int dialogFragmentWidth() {
        //窗口宽度
        return ServiceFactory.getScreenWidth(getActivity()) * 8 / 10;
    }

    @Override
    public void exInitFragmentDialog(View view) {
        nutritionId = getArguments().getString("key_nutrition_id");
        // Scoped to this fragment, so the view model lives and ends with the dialog rather than
        // with the host activity.
        viewModel = ViewModelProviders.of(this).get(CustomizeOrderViewModel.class);
        titleView = view.findViewById(R.id.title);
        nameInput = view.findViewById(R.id.order_customize_detail_nickname_et);
        view.findViewById(R.id.back).setOnClickListener(v -> {
            dismiss();
        });
        view.findViewById(R.id.complete).setOnClickListener(v -> {
            // Blank input stops here with a toast and sends no request.
            if (CountdownHelper.isEmpty(nameInput.getText().toString())) {
                showCommonToast("新的昵称不能为空。");
                return;
            }
            viewModel.updateNpName(nutritionId, nameInput.getText().toString(), (code, status, message) -> {
                hideCommonLoading();
                showCommonToast(message);
            });
        });

        // The load starts before the observers attach. LiveData hands its latest value to an
        // observer once that observer is active, so an early result is still delivered.
        viewModel.loadOrderNickName(nutritionId);//加载订单名字
        viewModel.orderNickNameData.observe(this, new NickNameObserver(this)); //获取昵称

        viewModel.updateNpNameData.observe(this, new UpdateNpNameObserver(this));//修改昵称
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.dialog_customize_detail_modify_nickname;
    }


    @Override
    public int exInitFragmentDialogGravity() {
        //窗口位置
        return Gravity.CENTER;
    }
}
