/*
 * Collects the details for a special VAT invoice: seven text fields plus an authorisation image.
 * Tapping the add area opens PhotoPicker for one photo. The result comes back through
 * onActivityResult, which shows a preview and uploads the file. A successful upload stores the
 * returned URL in addedImg. Saving requires every field and addedImg to be non-empty. It then
 * builds a BillBean that wraps an AddedTaxBillBean, posts it in an OrderBillEvent over EventBus,
 * and finishes the host activity.
 */
package com.telrozo.hanwei.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.AddedTaxBillBean;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.BillBean;
import com.telrozo.hanwei.bean.UpdateImageBean;
import com.telrozo.hanwei.bean.event.OrderBillEvent;
import com.telrozo.hanwei.http.ShopApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.util.RetrofitUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class InvoiceAddedFragment extends BaseFragment {
    private static final int REQUEST_AVATAR = 900;
    /**
     * Works out to 910; this is the code the picker is started with and the one onActivityResult
     * uploads for.
     */
    private static final int REQUEST_CROP_AVATAR = REQUEST_AVATAR + 10;
    @BindView(R.id.ed_added_mail)
    EditText edMail;
    @BindView(R.id.ed_added_name)
    EditText edName;
    @BindView(R.id.ed_added_number)
    EditText edNumber;
    @BindView(R.id.ed_added_address)
    EditText edAddress;
    @BindView(R.id.ed_added_phone)
    EditText edPhone;
    @BindView(R.id.ed_added_bank_name)
    EditText edBankName;
    @BindView(R.id.ed_added_bank_number)
    EditText edBankNumber;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    private Unbinder unbinder;
    /**
     * Stays empty until an upload succeeds, and an empty value blocks saving.
     */
    private String addedImg = "";
    private ShopApi mShopApi = RetrofitUtil.createApi(ShopApi.class);

    public static InvoiceAddedFragment newInstance() {
        return new InvoiceAddedFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tallage, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("* 根据国家税务条例，开具增值税专用发票需要提供授权委托书");
        // Colours only index 0, the leading asterisk, with the main colour. The next span starts
        // at index 2, so the space at index 1 gets neither colour.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#404040")),2,spannableStringBuilder.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(spannableStringBuilder);
    }

    @OnClick({R.id.btn_common, R.id.ll_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_common:
                saveBillDetail();
                break;
            case R.id.ll_add:
                // The picker is limited to one photo and started from the host activity with the
                // 910 request code.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .start(getActivity(), REQUEST_CROP_AVATAR);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so cancelling the picker changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_AVATAR:
                    if (data == null) {
                        return;
                    }
                    break;
                case REQUEST_CROP_AVATAR:
                    // Only the first selected path is used; an empty path shows the failure toast
                    // and stops there.
                    ArrayList<String> pathArr = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (TextUtils.isEmpty(pathArr.get(0))) {
                        showToast(getString(R.string.get_pic_fail));
                        return;
                    }
                    File file = new File(pathArr.get(0));
                    updateImgToQN(file);
                    break;
            }
        }
    }

    /**
     * 上传图片
     */
    private void updateImgToQN(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // The preview replaces the add area's background before the upload finishes. A failed
        // upload leaves the preview in place but addedImg unchanged.
        llAdd.setBackground(new BitmapDrawable(bitmap));
        ivAdd.setVisibility(View.GONE);
        // The file goes up as a multipart body, with its own name and the fixed "PRODUCT" tag.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        mShopApi.uploadImgToQN(file.getName(), "PRODUCT", requestFile)
                .enqueue(new MyCallBack<BaseCallModel<List<UpdateImageBean>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseCallModel<List<UpdateImageBean>>> response) {
                        // Only the URL of the first returned item is kept.
                        String data = response.body().getData().get(0).getUrl();
                        addedImg = data;
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                    }
                });
    }


    private void saveBillDetail() {
        String mail = edMail.getText().toString().trim();
        String name = edName.getText().toString().trim();
        String number = edNumber.getText().toString().trim();
        String address = edAddress.getText().toString().trim();
        String phone = edPhone.getText().toString().trim();
        String bankName = edBankName.getText().toString().trim();
        String bankNumber = edBankNumber.getText().toString().trim();
        // Every field is trimmed before this check, so input made only of whitespace counts as
        // empty.
        if (TextUtils.isEmpty(mail) || TextUtils.isEmpty(name) || TextUtils.isEmpty(number)
                || TextUtils.isEmpty(address) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(bankName)
                || TextUtils.isEmpty(bankNumber) || TextUtils.isEmpty(addedImg)) {
            showToast("请填写完整信息");
            return;
        }
        BillBean billBean = new BillBean();
        AddedTaxBillBean addedTaxBillBean = new AddedTaxBillBean();
        addedTaxBillBean.setBank(bankName);
        addedTaxBillBean.setName(name);
        addedTaxBillBean.setIdentifyNumber(number);
        // The inner bill type is "NORMAL", while the outer form type below is "ADDED".
        addedTaxBillBean.setType("NORMAL");
        addedTaxBillBean.setBankAccount(bankNumber);
        addedTaxBillBean.setCompanyAddress(address);
        addedTaxBillBean.setReceiveMail(mail);
        addedTaxBillBean.setReceivePhone(phone);
        addedTaxBillBean.setAttorneyImg(addedImg);
        billBean.setBillFormType("ADDED");
        billBean.setAddedTaxBillBean(addedTaxBillBean);
        // The bill goes to any EventBus subscriber together with a display label, and then the
        // host activity closes.
        EventBus.getDefault().post(new OrderBillEvent(billBean, "增值税专用发票"));
        getActivity().finish();
    }
}
