/*
 * Dialog anchored to the bottom and inflated from dialog_show_back_list. MessageVerifyActivity
 * creates it once and reuses it on each back-list tap, and its return-list text only dismisses it.
 */
package com.telrozo.hanwei.business.usercenter.income.messageverify.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;

public class ShowBackListDialog extends BaseDialogFragment {


    @Override
    public void exInitFragmentDialog(View view) {
        TextView returnListText = view.findViewById(R.id.return_list_text_view);
        returnListText.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.dialog_show_back_list;
    }

    @Override
    public int exInitFragmentDialogGravity() {
        // Gravity.BOTTOM asks for the dialog to sit at the lower edge of the screen.
        return Gravity.BOTTOM;
    }


}
