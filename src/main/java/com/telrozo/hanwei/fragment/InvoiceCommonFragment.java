/*
 * Collects the details of a NORMAL-type invoice for either a person or a company and hands them to
 * listeners on the default EventBus. The radio group picks which input block is visible. When the
 * common button is clicked, onViewClicked reads the checked radio button, validates the matching
 * fields, wraps them in a BillBean, posts an OrderBillEvent and finishes the host activity. The
 * view fields are filled by ButterKnife in onCreateView, so they are only usable from
 * onViewCreated on.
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

public class InvoiceCommonFragment extends BaseFragment {
    private Unbinder unbinder;
    @BindView(R.id.rg_invoice)
    RadioGroup radioGroup;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.ll_firm)
    LinearLayout llFirm;
    @BindView(R.id.ed_personal_name)
    EditText edPersonalName;
    @BindView(R.id.ed_company_name)
    EditText edCompanyName;
    @BindView(R.id.ed_company_number)
    EditText edCompanyNumber;

    public static InvoiceCommonFragment newInstance() {
        return new InvoiceCommonFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_common, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The default selection is made before the listener is attached, so this call does not run
        // the listener, and the initial visibility of the two blocks comes from the layout.
        radioGroup.check(R.id.rb_person);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Exactly one of the two blocks is shown at a time; any other id leaves both
                // visibilities unchanged.
                switch (checkedId) {
                    case R.id.rb_person:
                        llPerson.setVisibility(View.VISIBLE);
                        llFirm.setVisibility(View.GONE);
                        break;
                    case R.id.rb_firm:
                        llFirm.setVisibility(View.VISIBLE);
                        llPerson.setVisibility(View.GONE);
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
                // If no button is checked the id is -1, no case matches, and the click does
                // nothing.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_person:
                        PersonalBillBean personalBillBean = new PersonalBillBean();
                        String name = edPersonalName.getText().toString().trim();
                        // The text is trimmed first, so a name made only of spaces counts as
                        // empty: the toast is shown and no event is posted.
                        if (TextUtils.isEmpty(name)) {
                            showToast("请填写姓名");
                            return;
                        }
                        personalBillBean.setName(name);
                        personalBillBean.setType("NORMAL");
                        billBean.setBillFormType("PERSONAL");
                        billBean.setPersonalBillBean(personalBillBean);
                        // The event is posted before finish(), carrying the bean and a display
                        // label for the chosen invoice kind.
                        EventBus.getDefault().post(new OrderBillEvent(billBean, "个人普通发票"));
                        getActivity().finish();
                        break;
                    case R.id.rb_firm:
                        CompanyBillBean billItemBean = new CompanyBillBean();
                        String cName = edCompanyName.getText().toString().trim();
                        String cNumber = edCompanyNumber.getText().toString().trim();
                        // Checks run in order and stop at the first failure, so with both fields
                        // empty only the company-name toast appears.
                        if (TextUtils.isEmpty(cName)) {
                            showToast("请填写公司名称");
                            return;
                        }
                        if (TextUtils.isEmpty(cNumber)) {
                            showToast("请填写纳税人识别号");
                            return;
                        }
                        billItemBean.setName(cName);
                        billItemBean.setIdentifyNumber(cNumber);
                        billItemBean.setType("NORMAL");
                        billBean.setBillFormType("COMPANY");
                        billBean.setCompanyBillBean(billItemBean);
                        EventBus.getDefault().post(new OrderBillEvent(billBean, "公司普通发票"));
                        getActivity().finish();
                        break;
                }
                break;
        }
    }

}
