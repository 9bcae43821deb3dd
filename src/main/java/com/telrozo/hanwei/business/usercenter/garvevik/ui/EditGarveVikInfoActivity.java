/*
 * Screen for editing a store's name and intro. `initContent` attaches watchers to both fields and
 * a listener to the auto-add switch, then fills the inputs from `storeInfoBean` when one was
 * passed in. The watchers report through `setCheckFlag`, which turns the save button on or off
 * from the shared `checkFlags` bits. A successful save arrives through the view model's
 * `storeInfoSaveResult`; the screen then stores the switch state in preferences, shows a message,
 * returns `RESULT_OK` and closes. `onRequestFailed` only hides the spinner and shows the server
 * message.
 */
package com.telrozo.hanwei.business.usercenter.garvevik.ui;

import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.garvevik.model.SetGarveVikInfoRequestForm;
import com.telrozo.hanwei.business.usercenter.garvevik.model.GarveVikInfoBean;

import garvevik.listener.AutoAddCheckListener;
import garvevik.listener.IntroTextWatcher;
import garvevik.listener.NameTextWatcher;
import garvevik.listener.SaveInfoClickListener;
import app.garvevik.viewmodel.GarveVikViewModel;
import widget.ui.MaxLengthTextWatcher;
import app.common.util.SpHelper;

/**
 * 编辑虚拟店铺信息
 */
@Route(path = "/view/garveVikSet")
public class EditGarveVikInfoActivity extends BaseActivity {

    /**
     * Set from the intent extra with the same key. When no extra was passed it stays null, so the
     * inputs start empty and the switch keeps its layout default.
     */
    @Autowired(name = "virtual_store_info_bean_key")
    public GarveVikInfoBean storeInfoBean;

    public EditText nameEdit;
    public EditText introEdit;
    public TextView saveButton;
    public TextView countText;
    public Switch autoAddSwitch;

    public GarveVikViewModel viewModel;
    public SetGarveVikInfoRequestForm requestForm = new SetGarveVikInfoRequestForm();
    /**
     * Written to preferences only in the save observer. It stays false when no bean was passed in.
     */
    public boolean autoAddEnabled;
    /**
     * Bit set of passed input checks. The value 3 means bits 1 and 2 are both set.
     */
    public int checkFlags;


    @Override
    public int getTitleResId() {
        return R.string.tv_virtual_store_edit_title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_virtual_store;
    }

    @Override
    public void initContent() {

        nameEdit = findViewById(R.id.nameEdit);
        // Caps the name at 20 characters alongside the name check watcher.
        nameEdit.addTextChangedListener(new MaxLengthTextWatcher(20, nameEdit));
        nameEdit.addTextChangedListener(new NameTextWatcher(this));

        introEdit = findViewById(R.id.introEdit);
        countText = findViewById(R.id.count_tv);
        introEdit.addTextChangedListener(new IntroTextWatcher(this));

        autoAddSwitch = findViewById(R.id.autoAddSwitch);
        autoAddSwitch.setOnCheckedChangeListener(new AutoAddCheckListener(this));

        saveButton = findViewById(R.id.saveButton);
        saveButton.setOnClickListener(new SaveInfoClickListener(this));

        if (storeInfoBean != null) {
            nameEdit.setText(storeInfoBean.getName());
            introEdit.setText(storeInfoBean.getIntro());

            // Defaults to true when the preference has never been written.
            autoAddEnabled = SpHelper.getInstance(this).getBoolean("share_auto_add_virtual_store", true);
            autoAddSwitch.setChecked(autoAddEnabled);
        }

        viewModel = ViewModelProviders.of(this).get(GarveVikViewModel.class);
        viewModel.storeInfoSaveResult.observe(this, bean -> {
            // 只有在该页成功保存信息时，更改自动添加开关数据
            SpHelper.getInstance(EditGarveVikInfoActivity.this).putBoolean("share_auto_add_virtual_store", autoAddEnabled);
            hideCommonLoading();
            showMessage(getResources().getString(R.string.tv_virtual_store_save_success));
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sets or clears the `code` bits, then enables save only on an exact value of 3. For example,
     * flags 1 with code 2 set gives 3 and enables the button; clearing code 1 then leaves 2 and
     * disables it. Any extra bit would also keep the button disabled.
     */
    public static void setCheckFlag(EditGarveVikInfoActivity activity, int code, boolean set) {
        if (set) {
            activity.checkFlags |= code;
        } else {
            activity.checkFlags &= (~code);
        }

        // 名称与简介两项都满足时才可保存
        activity.saveButton.setEnabled(activity.checkFlags == 3);
    }

    /**
     * Failure path: the screen stays open so the user can retry.
     */
    public void onRequestFailed(Throwable t, int code, String msg) {
        hideCommonLoading();
        showMessage(msg);
    }
}
