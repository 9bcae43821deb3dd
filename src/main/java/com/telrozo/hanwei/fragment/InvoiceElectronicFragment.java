/*
 * Collects the details of an ELECTRONIC-type invoice for a person or a company and hands them to
 * listeners on the default EventBus. The radio group defaults to the person option, and choosing
 * the company option reveals the llFirm and llDetail blocks. On a click of the common button,
 * onViewClicked reads whichever radio button is checked, validates the needed inputs, builds a
 * BillBean holding a PersonalBillBean or CompanyBillBean, posts an OrderBillEvent and finishes the
 * host activity. The phone and mail inputs are shared by both options.
 */
package com.telrozo.hanwei.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.BillBean;
import com.telrozo.hanwei.bean.CompanyBillBean;
import com.telrozo.hanwei.bean.PersonalBillBean;
import com.telrozo.hanwei.bean.event.OrderBillEvent;

import org.greenrobot.eventbus.EventBus;

public class InvoiceElectronicFragment extends BaseFragment {
    private Unbinder unbinder;
    @BindView(R.id.rg_invoice)
    RadioGroup radioGroup;
    @BindView(R.id.ll_firm)
    LinearLayout llFirm;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    /**
     * Phone and mail are read for both options, so the radio listener never hides them.
     */
    @BindView(R.id.ed_personal_phone)
    EditText edPersonalPhone;
    @BindView(R.id.ed_personal_mail)
    EditText edPersonalMail;
    @BindView(R.id.ed_company_name)
    EditText edCompanyName;
    @BindView(R.id.ed_company_number)
    EditText edCompanyNumber;
    @BindView(R.id.ed_company_detail)
    EditText edCompanyDetail;

    public static InvoiceElectronicFragment newInstance() {
        return new InvoiceElectronicFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_electronic, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Checked before the listener is set, so the listener does not run here and the two blocks
        // keep the visibility given in the layout.
        radioGroup.check(R.id.rb_person);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_person:
                        // The person option hides both company-only blocks; the two are always
                        // hidden or shown together.
                        llDetail.setVisibility(View.GONE);
                        llFirm.setVisibility(View.GONE);
                        break;
                    case R.id.rb_firm:
                        llDetail.setVisibility(View.VISIBLE);
                        llFirm.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.btn_common)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_common:
                BillBean billBean = new BillBean();
                // This returns -1 when nothing is checked, which matches no case, so the click is
                // ignored.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_person:
                        String mail = edPersonalMail.getText().toString().trim();
                        String phone = edPersonalPhone.getText().toString().trim();
                        // Mail is checked before phone, so with both empty only the mail toast is
                        // shown.
                        if (TextUtils.isEmpty(mail)) {
                            showToast("请输入邮箱");
                            return;
                        }
                        if (TextUtils.isEmpty(phone)) {
                            showToast("请输入手机号");
                            return;
                        }
                        PersonalBillBean personalBillBean = new PersonalBillBean();
                        personalBillBean.setReceivePhone(phone);
                        personalBillBean.setType("ELECTRONIC");
                        personalBillBean.setReceiveMail(mail);
                        billBean.setBillFormType("PERSONAL");
                        billBean.setPersonalBillBean(personalBillBean);
                        EventBus.getDefault().post(new OrderBillEvent(billBean, "个人电子发票"));
                        getActivity().finish();
                        break;
                    case R.id.rb_firm:
                        String cName = edCompanyName.getText().toString().trim();
                        // The company branch reuses the person phone and mail inputs as the
                        // receiving contact for the company invoice.
                        String cPhone = edPersonalPhone.getText().toString().trim();
                        String cMail = edPersonalMail.getText().toString().trim();
                        String cNumber = edCompanyNumber.getText().toString().trim();
                        String cDetail = edCompanyDetail.getText().toString().trim();
                        // All five values are trimmed and required; a single generic toast covers
                        // any missing one, and nothing is posted.
                        if (TextUtils.isEmpty(cName) || TextUtils.isEmpty(cPhone) || TextUtils.isEmpty(cMail) || TextUtils.isEmpty(cNumber) || TextUtils.isEmpty(cDetail)) {
                            showToast("请填写完整信息");
                            return;
                        }
                        CompanyBillBean companyBillBean = new CompanyBillBean();
                        companyBillBean.setName(cName);
                        companyBillBean.setType("ELECTRONIC");
                        companyBillBean.setIdentifyNumber(cNumber);
                        companyBillBean.setProductDetail(cDetail);
                        companyBillBean.setReceiveMail(cMail);
                        companyBillBean.setReceivePhone(cPhone);
                        billBean.setBillFormType("COMPANY");
                        billBean.setCompanyBillBean(companyBillBean);
                        // Posting comes before finish(), so the event carries the bean and its
                        // display label out before the host activity closes.
                        EventBus.getDefault().post(new OrderBillEvent(billBean, "公司电子发票"));
                        getActivity().finish();
                        break;
                }
                break;
        }
    }
}
