/*
 * Screen for adding a new delivery address or editing an existing one, chosen by whether
 * editAddressBean arrived through routing. jumpResource further adjusts the title bar, submit text
 * and bottom area. updateValidFlag keeps a four-bit validity mask and enables submit only when all
 * four bits are set. Deletion runs through EditAddressViewModel and its deleteResult LiveData,
 * then broadcasts the id on LiveEventBus and closes the screen. The success and failure callbacks
 * hide the loading view and show a message; on success they also finish with RESULT_OK.
 */
package com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.ui;

import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.model.BaseBean;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogListener;
import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.confirmorder.model.AddressIdEventBean;
import com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.api.AddressRequestForm;
import app.address.ui.AddressPickerClickListener;
import com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.listener.DetailAddressTextWatcher;
import com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.listener.MobileTextWatcher;
import com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.listener.NameTextWatcher;
import app.address.ui.SaveAddressClickListener;
import com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.model.EditAddressBean;
import editaddress.viewmodel.EditAddressViewModel;
import com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.model.MyAddressBean;
import com.telrozo.hanwei.widget.addresspicker.dialogfragment.AddressPickerDialogFragment;
import com.telrozo.hanwei.widget.inputview.InputEditTextView;
import com.telrozo.hanwei.widget.inputview.SelectSingleView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 编辑、新增收货地址界面
 */
@Route(path = "/view/addAddress")
public class EditAddressActivity extends BaseActivity {

    /**
     * 0 is the default. 1 shows a plain modify title and hides the bottom layout. 2 relabels
     * submit as save-and-use and pre-checks the default box.
     */
    @Autowired(name = "jump_resource")
    public int jumpResource;
    /**
     * Reused for the save request; in edit mode it carries the existing address id.
     */
    public AddressRequestForm requestForm = new AddressRequestForm();
    public SelectSingleView regionSelectView;
    public TextView submitView;
    @Autowired(name = "edit_address_bean_key")
    public MyAddressBean.AddressListBean editAddressBean;
    /**
     * Four-bit mask of validity flags. 0x0f is the only value that enables submit.
     */
    public int validFlags;
    public InputEditTextView nameInput;
    public InputEditTextView mobileInput;
    public EditText detailAddressInput;
    public CheckBox defaultCheckBox;
    public LinearLayout bottomLayout;
    public EditAddressViewModel viewModel;
    /**
     * Region names and ids of the current selection, seeded from editAddressBean in edit mode.
     */
    public String provinceName, cityName, districtName, streetName;
    public long provinceId, cityId, districtId, streetId;
    /**
     * When true and no address is being edited, the default checkbox starts checked.
     */
    @Autowired(name = "address_is_empty")
    public boolean addressIsEmpty;
    public AddressPickerDialogFragment addressPickerDialog;
    public InputMethodManager inputMethodManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    public int getTitleResId() {
        return R.string.address_order;
    }

    @Override
    public View createTitleBar(TitleBarFactory titleBarFactory) {
        NormalTitleBar titleBar;
        // Edit entry with jumpResource 0 gets the modify title plus a right-hand delete action.
        if (editAddressBean != null && jumpResource == 0) {
            // 513: normal title bar type
            titleBar = (NormalTitleBar) titleBarFactory.createTitleBar(513);
            titleBar.label.setText(getResources().getString(R.string.modify_address));
            titleBar.rightIcon.setVisibility(View.VISIBLE);
            titleBar.rightIcon.setText(getResources().getString(R.string.delete));
            titleBar.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDeleteClick(EditAddressActivity.this);
                }
            });
            return titleBar.rootView;
        } else if (jumpResource == 1) {
            titleBar = (NormalTitleBar) titleBarFactory.createTitleBar(513);
            titleBar.label.setText(getResources().getString(R.string.modify_address));
            return titleBar.rootView;
        }
        // Any other combination, such as adding with jumpResource 0 or any case with jumpResource
        // 2, falls back to the base title bar.
        return super.createTitleBar(titleBarFactory);
    }

    @Override
    public void initContent() {
        defaultCheckBox = findViewById(R.id.cb_set_default);
        nameInput = findViewById(R.id.input_name);
        // The emoji filter runs before the length cap, so rejected input reaches the 10-character
        // filter as empty text.
        nameInput.getInputNum().setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(10)});
        nameInput.getInputNum().addTextChangedListener(new NameTextWatcher(this));
        mobileInput = findViewById(R.id.input_mobile);
        mobileInput.getInputNum().addTextChangedListener(new MobileTextWatcher(this));
        detailAddressInput = findViewById(R.id.et_address);
        // Same emoji check with a 60-character cap. Turning off horizontal scrolling and setting
        // four max lines makes the text wrap over up to four lines.
        detailAddressInput.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(60)});
        detailAddressInput.setHorizontallyScrolling(false);
        detailAddressInput.setMaxLines(4);
        detailAddressInput.addTextChangedListener(new DetailAddressTextWatcher(this));
        regionSelectView = findViewById(R.id.region_select_view);
        regionSelectView.setOnClickRightListener(new AddressPickerClickListener(this));
        submitView = findViewById(R.id.tv_submit);
        submitView.setOnClickListener(new SaveAddressClickListener(this));
        bottomLayout = findViewById(R.id.bottom_layout);
        viewModel = ViewModelProviders.of(this).get(EditAddressViewModel.class);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Edit mode copies the region, contact and default data into the fields and widgets.
        if (editAddressBean != null) {
            provinceName = editAddressBean.getProvinceName();
            cityName = editAddressBean.getCityName();
            districtName = editAddressBean.getDistricName();

            // A null or empty street becomes "" so the formatted region text never shows null in
            // its last slot. For example, A, B, C with no street shows "A B C ".
            if (TextUtils.isEmpty(editAddressBean.getStreetName())) {
                streetName = "";
            } else {
                streetName = editAddressBean.getStreetName();
            }
            provinceId = editAddressBean.getProvinceId();
            cityId = editAddressBean.getCityId();
            districtId = editAddressBean.getDistrictId();
            streetId = editAddressBean.getStreetId();
            regionSelectView.setRightText(String.format("%1$s %2$s %3$s %4$s", provinceName, cityName, districtName, streetName));
            nameInput.setInputNum(editAddressBean.getName());
            mobileInput.setInputNum(editAddressBean.getMobile());
            detailAddressInput.setText(editAddressBean.getAddress());
            defaultCheckBox.setChecked(editAddressBean.getIsDefault() == 1);
            // Every input is prefilled, so all four flags start valid and submit is enabled at
            // once.
            this.validFlags = 0x0f;
            submitView.setEnabled(true);

            // Gives the save request the id of the address being edited.
            requestForm.setAddressId(editAddressBean.getAddressId());
        } else {
            // Add mode: the checkbox starts checked only when addressIsEmpty is true.
            defaultCheckBox.setChecked(addressIsEmpty);
        }
        // This runs after both branches, so jumpResource 2 forces the default box checked even
        // over an edited address's stored flag.
        if (jumpResource == 2) {
            submitView.setText(getResources().getString(R.string.save_and_use));
            defaultCheckBox.setChecked(true);
        } else if (jumpResource == 1) {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets or clears the given bits, then enables submit only at exactly 0x0f. For example, 0x07
     * with validFlag 0x08 valid gives 0x0f (enabled); then clearing 0x02 gives 0x0d (disabled).
     */
    public static void updateValidFlag(EditAddressActivity activity, int validFlag, boolean isValid) {
        if (isValid) {
            activity.validFlags = activity.validFlags | validFlag;
        } else {
            activity.validFlags = activity.validFlags & (~validFlag);
        }
        activity.submitView.setEnabled(activity.validFlags == 0x0f);
    }

    public static void onDeleteClick(EditAddressActivity activity) {
        activity.showDeleteConfirmDialog();
    }

    public final void showDeleteConfirmDialog() {
        ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
        builder.title = getString(R.string.delete_address);
        builder.cancelMsg = getString(R.string.delete_address_hint);
        builder.confirmMsg = getString(R.string.confirm_dialog_text_cancel);
        // The deletion is started from onCancel, the callback paired with cancelMsg; onConfirm
        // does nothing here.
        builder.listener = new ConfirmDialogListener() {
            @Override
            public void onCancel() {
                deleteAddress(EditAddressActivity.this);
            }

            @Override
            public void onConfirm() {

            }
        };
        builder.show(getSupportFragmentManager());
    }

    /**
     * Shows loading, starts the request and registers a deleteResult observer. An error hides
     * loading and shows the server message, and the screen stays open.
     */
    public static void deleteAddress(EditAddressActivity activity) {
        activity.showCommonLoading();
        activity.viewModel.deleteAddress(
                activity.editAddressBean.getAddressId(),
                (throwable, errCode, errMsg) -> {
                    activity.hideCommonLoading();
                    activity.showMessage(errMsg);
                });
        // Observes with the activity's lifecycle. Success hides loading, broadcasts the deleted id
        // on edit_address_delete, then sets RESULT_OK and finishes.
        activity.viewModel.deleteResult.observe(activity, responseBean -> {
            activity.hideCommonLoading();
            activity.showMessage(activity.getResources().getString(R.string.delete_address_success));
            AddressIdEventBean eventBean = new AddressIdEventBean();
            eventBean.setAddressId(activity.editAddressBean.getAddressId());
            //通知删除地址成功
            LiveEventBus.get()
                    .with("edit_address_delete")
                    .post(eventBean);
            activity.setResult(RESULT_OK);
            activity.finish();
        });
    }

    /**
     * Add path: the result carries RESULT_OK but no intent data.
     */
    public void onAddSuccess(EditAddressBean data) {
        hideCommonLoading();
        showMessage(getResources().getString(R.string.add_address_success));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Returns the edited bean under edit_address_bean_key with trimmed name, mobile and detail
     * address. Region ids and the default flag in the bean are not updated here.
     */
    public void onUpdateSuccess(BaseBean data) {
        hideCommonLoading();
        showMessage(getResources().getString(R.string.edit_address_success));
        Intent intent = new Intent();
        // Needs a non-null editAddressBean, so this applies only to edit mode.
        editAddressBean.setName(nameInput.getEditTextContent().trim());
        editAddressBean.setMobile(mobileInput.getEditTextContent().trim());
        editAddressBean.setAddress(detailAddressInput.getText().toString().trim());
        intent.putExtra("edit_address_bean_key", editAddressBean);
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * Like onAddSuccess, it ends with RESULT_OK and no intent data.
     */
    public void onEditSuccess(EditAddressBean data) {
        hideCommonLoading();
        showMessage(getResources().getString(R.string.edit_address_success));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * All three failure handlers behave the same: they hide loading, show the error message and
     * keep the screen open.
     */
    public void onDeleteFailure(Throwable throwable, int errCode, String errMsg) {
        hideCommonLoading();
        showMessage(errMsg);
    }

    public void onUpdateFailure(Throwable throwable, int errCode, String errMsg) {
        hideCommonLoading();
        showMessage(errMsg);
    }

    public void onSaveFailure(Throwable throwable, int errCode, String errMsg) {
        hideCommonLoading();
        showMessage(errMsg);
    }

    /**
     * Shared by the name and detail-address inputs.
     */
    public InputFilter emojiFilter = new InputFilter() {
        public Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);

            // Any match rejects the whole inserted chunk: returning "" drops it and shows a
            // warning, while null keeps the input unchanged. Pasted text containing one emoji
            // therefore inserts nothing.
            if (emojiMatcher.find()) {
                showMessage(getResources().getString(R.string.error_input_emoji));
                return "";
            }
            return null;
        }
    };
}
