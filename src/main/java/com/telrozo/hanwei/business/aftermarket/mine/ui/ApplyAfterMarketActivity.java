/*
 * Runs the after-sale application form for one order line. initContent asks the view model for a
 * return preview. The confirmReturnResult observer then fills the type row and the goods and
 * detail lists, and for return type 3 also the editable shipping address. Tapping the reason row
 * loads reasons, and their observer opens a picker. Each picker choice stores an index and a code,
 * then refreshes the submit button. Submitting first uploads the pictures through the base class;
 * onUploadSuccess then builds ApplyAfterMarketForm from the stored choices and sends it, and
 * applyResult opens the new record's detail page.
 */
package com.telrozo.hanwei.business.aftermarket.mine.ui;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.util.CountdownHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.R;
import aftermarket.adapter.RemarkTextWatcher;
import aftermarket.adapter.ReturnConfirmAdapter;
import aftermarket.adapter.ReturnDetailAdapter;
import com.telrozo.hanwei.business.aftermarket.mine.api.ApplyAfterMarketForm;
import com.telrozo.hanwei.business.aftermarket.mine.api.ConfirmReturnForm;
import com.telrozo.hanwei.business.aftermarket.mine.model.AfterMarketAddressBean;
import com.telrozo.hanwei.business.aftermarket.mine.model.ConfirmReturnBean;
import app.aftermarket.viewmodel2.AfterMarketViewModel;
import com.telrozo.hanwei.common.uploadimage.ui.UploadImageBaseActivity;
import com.telrozo.hanwei.widget.dialog.BottomSelectDialogFragment;
import com.telrozo.hanwei.widget.dialog.CommonBottomSelectBean;
import com.telrozo.hanwei.widget.uploadpictures.UploadPicturesBean;
import com.telrozo.hanwei.widget.uploadpictures.UploadPicturesView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 申请售后界面
 */
@Route(path = "/view/applyAfterMarket")
public class ApplyAfterMarketActivity extends UploadImageBaseActivity {
    @Autowired(name = "parent_code")
    public String parentCode;
    @Autowired(name = "osl_seq")
    public String oslSeq;
    @Autowired(name = "return_type")
    public int returnType;
    @Autowired(name = "ono_seq")
    public String onoSeq;
    public TextView receiverName;
    public TextView receiverMobile;
    public TextView addressText;
    public TextView typeText;
    public RelativeLayout typeLayout;
    public IconFontTextView typeIcon;
    public RelativeLayout reasonLayout;
    public TextView reasonLabel;
    public TextView reasonText;
    public RecyclerView goodsList;
    public RecyclerView detailList;
    public RelativeLayout addressLayout;
    public AppCompatEditText remarkEdit;
    public TextView submitButton;
    public UploadPicturesView picturesView;
    public TextView typeLabel;
    public AfterMarketViewModel viewModel2;
    /**
     * Any match of this pattern anywhere in typed or pasted text makes the remark filter reject
     * the whole insertion.
     */
    public Pattern emojiPattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
    /**
     * Read from the "item_bean" intent extra and passed unchanged to submitConfirmReturn; it can
     * be an empty list when the caller sent no items.
     */
    public ArrayList<ConfirmReturnForm.ItemsBean> itemBeans;
    /**
     * Latest preview from confirmReturnResult; its goods return list supplies the type choices,
     * and for type 3 its goods list supplies the items sent with the application.
     */
    public ConfirmReturnBean confirmBean;
    public ReturnConfirmAdapter goodsAdapter;
    public ReturnDetailAdapter detailAdapter;
    /**
     * Each index stays -1 until the user picks something, and updateSubmitButton treats any
     * negative value as not chosen; reasonCode and receivedCode carry the picked codes into the
     * application form.
     */
    public int reasonIndex = -1;
    public String reasonCode = "";
    public int typeIndex = -1;
    public int receivedCode = -1;
    public int goodsIndex = -1;
    /**
     * Used only as a flag: 0 once at least one picture is selected, -1 when none are.
     */
    public int pictureIndex = -1;
    /**
     * Created only for return type 3 when a preview arrives; for other types it stays null and
     * null is sent as the address info.
     */
    public ApplyAfterMarketForm.OcInfoBean ocInfo;
    public TextView labelView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_after_market;
    }

    @Override
    public void initContent() {
        super.initContent();
        viewModel2 = ViewModelProviders.of(this).get(AfterMarketViewModel.class);
        // The items list comes straight from the intent extra rather than through injection.
        itemBeans = getIntent().getParcelableArrayListExtra("item_bean");
        typeLabel = findViewById(R.id.type_label);
        typeText = findViewById(R.id.type_text);
        typeLayout = findViewById(R.id.type_layout);
        typeIcon = findViewById(R.id.type_icon);
        reasonLayout = findViewById(R.id.reason_layout);
        reasonLabel = findViewById(R.id.reason_label);
        reasonText = findViewById(R.id.reason_text);
        remarkEdit = findViewById(R.id.edit_remark);
        labelView = findViewById(R.id.shop_label);
        addressLayout = findViewById(R.id.address_layout);
        receiverName = findViewById(R.id.receiver_name);
        receiverMobile = findViewById(R.id.receiver_mobile);
        addressText = findViewById(R.id.receiver_address);
        submitButton = findViewById(R.id.submit_button);
        goodsList = findViewById(R.id.goods_list);
        goodsList.setNestedScrollingEnabled(false);
        goodsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        goodsAdapter = new ReturnConfirmAdapter(this, returnType);
        goodsList.setAdapter(goodsAdapter);
        detailList = findViewById(R.id.detail_list);
        detailList.setNestedScrollingEnabled(false);
        detailList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        detailAdapter = new ReturnDetailAdapter(this);
        detailList.setAdapter(detailAdapter);
        // Type 3 hides the per-item detail list; the other types show it.
        if (returnType == 3) {
            detailList.setVisibility(View.GONE);
        } else {
            detailList.setVisibility(View.VISIBLE);
        }
        // Returning "" discards the inserted text and null keeps it. The length check adds the
        // insertion's end index to the current length without subtracting any replaced range: with
        // 195 characters present, pasting 6 gives 195 + 6 = 201 > 200, so the whole paste is
        // dropped rather than cut short.
        remarkEdit.setFilters(new InputFilter[]{(charSequence, start, end, spanned, dstart, dend) -> {
            Matcher emojiMatcher = emojiPattern.matcher(charSequence);
            if (emojiMatcher.find()) {
                showMessage(getString(R.string.tx_not_support_emoji));
                return "";
            } else if (spanned.length() + end > 200) {
                showMessage(getString(R.string.tx_you_input_length_too_up_200));
                return "";
            }
            return null;
        }});
        remarkEdit.addTextChangedListener(new RemarkTextWatcher(this));
        typeLayout.setOnClickListener(view -> {
            // The picker opens only with two or more return options; a single option is preset by
            // the preview observer and cannot be changed here.
            if (confirmBean != null && confirmBean.getGoodsReturnList() != null && confirmBean.getGoodsReturnList().size() > 1) {
                List<CommonBottomSelectBean> itemList = new ArrayList<>();
                for (int i = 0; i < confirmBean.getGoodsReturnList().size(); i++) {
                    // Entries with code -1 are left out of the choices; the preview observer uses
                    // such an entry's name as hint text instead.
                    if (confirmBean.getGoodsReturnList().get(i).getCode() != -1) {
                        CommonBottomSelectBean bean = new CommonBottomSelectBean();
                        bean.setItemText(confirmBean.getGoodsReturnList().get(i).getName());
                        bean.setCode(confirmBean.getGoodsReturnList().get(i).getCode());
                        itemList.add(bean);
                    }
                }
                BottomSelectDialogFragment dialogFragment = new BottomSelectDialogFragment();
                dialogFragment.setTitle(getString(R.string.tx_item_count, ""));
                dialogFragment.setSubtitle(getString(R.string.tx_please_select_after_market_type));
                dialogFragment.setSelectedIndex(typeIndex);
                dialogFragment.setItems(itemList);
                dialogFragment.setOnItemSelectListener(selectItemIndex -> {
                    // selectItemIndex indexes the filtered itemList, not the full goods return
                    // list, so typeIndex is a position among selectable entries only.
                    typeIndex = selectItemIndex;
                    receivedCode = itemList.get(selectItemIndex).getCode();
                    typeText.setText(itemList.get(selectItemIndex).getItemText());
                    updateSubmitButton();
                });
                dialogFragment.show(getSupportFragmentManager(), "");
            }
        });
        if (returnType == 3) {
            reasonLabel.setText(getString(R.string.tx_item_count_send, "(必选)"));
            reasonText.setText(getString(R.string.tx_please_select_send_reason));
        } else {
            reasonLabel.setText(getString(R.string.tx_item_count_return, "(必选)"));
            reasonText.setText(getString(R.string.tx_please_select_apply_reason));
        }
        reasonLayout.setOnClickListener(view -> {
            // A tap only requests the reasons; the dialog is opened by the reasonResult observer
            // once they arrive, and a failure just shows the message.
            viewModel2.loadAfterMarketReasons(parentCode, (errorCode, code, message) -> {
                showMessage(message);
            });
        });

        picturesView = findViewById(R.id.add_image_view);
        // Picture choices made through this picker come back through onImagesSelected.
        pickImages(picturesView, getString(R.string.tx_please_upload_pictures_remark), 5);
        // The click checks reason, type and goods but not pictures; uploadImages hands control to
        // the base class, and the application itself is sent from onUploadSuccess.
        submitButton.setOnClickListener(view -> {
            if (reasonIndex >= 0 && typeIndex >= 0 && goodsIndex >= 0) {
                uploadImages();
            } else {
                showMessage(getString(R.string.tx_please_select_after_market_something));
            }
        });
        // Sets the initial unselected look, since every index starts at -1.
        updateSubmitButton();
        // Receives the preview requested at the end of initContent.
        viewModel2.confirmReturnResult.observe(this, bean -> {
            hideCommonLoading();
            confirmBean = bean;
            if (confirmBean != null && confirmBean.getGoodsReturnList() != null && confirmBean.getGoodsReturnList().size() != 0) {
                // With exactly one option it is preselected: typeIndex becomes 0, its code becomes
                // receivedCode, and the arrow icon is hidden.
                if (confirmBean.getGoodsReturnList().size() == 1) {
                    typeIndex = 0;
                    receivedCode = confirmBean.getGoodsReturnList().get(0).getCode();
                    typeText.setText(confirmBean.getGoodsReturnList().get(0).getName());
                    typeLabel.setText(getString(R.string.tx_item_count, ""));
                    typeIcon.setVisibility(View.GONE);
                } else {
                    // With several options the type stays unselected; the name of the last entry
                    // with code -1 becomes the hint text, or the text is empty when there is no
                    // such entry.
                    String leftText = "";
                    for (int i = 0; i < confirmBean.getGoodsReturnList().size(); i++) {
                        if (confirmBean.getGoodsReturnList().get(i).getCode() == -1) {
                            leftText = confirmBean.getGoodsReturnList().get(i).getName();
                        }
                    }
                    typeText.setText(leftText);
                    typeLabel.setText(getString(R.string.tx_item_count, "(必选)"));
                    typeIcon.setVisibility(View.VISIBLE);
                }
            }
            goodsAdapter.goods = bean.getList();
            goodsAdapter.notifyDataSetChanged();
            detailAdapter.details = bean.getReturnDetail();
            detailAdapter.notifyDataSetChanged();
            // A fresh ocInfo is made on each preview; if the preview has no address, its fields
            // stay unset until the user edits one.
            if (returnType == 3) {
                ocInfo = new ApplyAfterMarketForm.OcInfoBean();
                addressLayout.setVisibility(View.VISIBLE);
                // 257 is the request code that onActivityResult matches to read the edited address
                // back.
                addressLayout.setOnClickListener(view -> {
                    ARouter.getInstance().build("/view/editAddress")
                            .withSerializable("edit_address_info", bean.getUserOcSeqInfo())
                            .navigation(this, 257);
                });
                if (bean.getUserOcSeqInfo() != null) {
                    receiverName.setText(bean.getUserOcSeqInfo().getName());
                    receiverMobile.setText(bean.getUserOcSeqInfo().getMobile());
                    // Parts are joined with no separator, in province, city, district, street,
                    // detail order.
                    String address = bean.getUserOcSeqInfo().getProvinceName() + bean.getUserOcSeqInfo().getCityName()
                            + bean.getUserOcSeqInfo().getDistricName() + bean.getUserOcSeqInfo().getStreetName() + bean.getUserOcSeqInfo().getAddress();
                    addressText.setText(address);
                    ocInfo.setName(bean.getUserOcSeqInfo().getName());
                    ocInfo.setMobile(bean.getUserOcSeqInfo().getMobile());
                    ocInfo.setAddress(bean.getUserOcSeqInfo().getAddress());
                    ocInfo.setTel(bean.getUserOcSeqInfo().getTel());
                    ocInfo.setZipcode(bean.getUserOcSeqInfo().getZipcode());
                    ocInfo.setDistrictId(bean.getUserOcSeqInfo().getDistrictId());
                    ocInfo.setCityId(bean.getUserOcSeqInfo().getCityId());
                    ocInfo.setProvinceId(bean.getUserOcSeqInfo().getProvinceId());
                }
            } else {
                addressLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bean.getCombineSkuToast())) {
                showMessage(bean.getCombineSkuToast());
            }
        });

        // Each emission builds and shows a new dialog, and an empty or missing list shows none.
        // The dialog rows match bean.getList() one to one, so the chosen index maps straight to
        // its reason code.
        viewModel2.reasonResult.observe(this, bean -> {
            if (bean != null && bean.getList() != null && bean.getList().size() != 0) {
                List<CommonBottomSelectBean> itemList = new ArrayList<>();
                for (int i = 0; i < bean.getList().size(); i++) {
                    CommonBottomSelectBean selectBean = new CommonBottomSelectBean();
                    selectBean.setItemText(bean.getList().get(i).getReasonName());
                    itemList.add(selectBean);
                }
                BottomSelectDialogFragment dialogFragment = new BottomSelectDialogFragment();
                String title, subTitle;
                if (returnType == 3) {
                    title = getString(R.string.tx_item_count_send, "");
                    subTitle = getString(R.string.tx_please_select_the_send_reason);
                } else {
                    title = getString(R.string.tx_item_count_return, "");
                    subTitle = getString(R.string.tx_please_select_the_applyreturn_reason);
                }
                dialogFragment.setTitle(title);
                dialogFragment.setSubtitle(subTitle);
                dialogFragment.setSelectedIndex(reasonIndex);
                dialogFragment.setItems(itemList);
                dialogFragment.setOnItemSelectListener(selectItemIndex -> {
                    reasonIndex = selectItemIndex;
                    reasonCode = bean.getList().get(selectItemIndex).getReasonCode();
                    reasonText.setText(bean.getList().get(selectItemIndex).getReasonName());
                    updateSubmitButton();
                });
                dialogFragment.show(getSupportFragmentManager(), "");
            }
        });
        // A successful application opens its detail page by the returned roSeq; this screen is not
        // finished here but by the event bus observer below.
        viewModel2.applyResult.observe(this, bean -> {
            hideCommonLoading();
            ARouter.getInstance().build("/view/afterMarketDetail")
                    .withString("ro_seq", bean.getRoSeq())
                    .navigation();
        });
        showCommonLoading();
        // Starts the preview request; its result arrives through confirmReturnResult, and a
        // failure hides the loader and shows the message.
        viewModel2.submitConfirmReturn(oslSeq, onoSeq, returnType, itemBeans, (errorCode, code, message) -> {
            hideCommonLoading();
            showMessage(message);
        });

        // Any String posted on this key closes the screen; the observer is bound to this
        // activity's lifecycle.
        LiveEventBus.get()
                .with("after_market_event_bus_key", String.class)
                .observe(this,
                        (s -> finish()));
    }

    /**
     * Sets only the button's selected look, which needs all four indexes, including the picture
     * flag, to be non-negative.
     */
    public final void updateSubmitButton() {
        if (reasonIndex >= 0 && typeIndex >= 0 && goodsIndex >= 0 && pictureIndex >= 0) {
            submitButton.setSelected(true);
        } else {
            submitButton.setSelected(false);
        }
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public View createTitleBar(TitleBarFactory titleBarFactory) {
        NormalTitleBar commonBar = ((NormalTitleBar) titleBarFactory.createTitleBar(513));
        String title = "";
        // Types 1 and 5 get the same title; any other value leaves the title empty.
        switch (returnType) {
            case 1:
                title = "仅退款";
                break;
            case 2:
                title = "退货退款";
                break;
            case 3:
                title = "补发商品";
                break;
            case 5:
                title = "仅退款";
                break;
            default:
                break;
        }
        commonBar.label.setText(title);
        return commonBar.rootView;
    }

    @Override
    public void onImagesSelected(List<UploadPicturesBean> selectList) {
        super.onImagesSelected(selectList);
        // A non-empty selection sets the flag to 0 and an empty one back to -1, then the button
        // state is recomputed.
        if (CountdownHelper.isEmpty(selectList)) {
            pictureIndex = -1;
        } else {
            pictureIndex = 0;
        }
        updateSubmitButton();
    }

    @Override
    public void onUploadSuccess(List<String> imgUrlList) {
        super.onUploadSuccess(imgUrlList);
        // Builds url;suffix pairs joined by commas with no trailing comma: URLs A and B give
        // A;obs-prd,B;obs-prd. A null or empty list gives an empty string.
        StringBuffer tempBuffer = new StringBuffer();
        if (imgUrlList != null && imgUrlList.size() > 0) {
            for (int i = 0; i < imgUrlList.size(); i++) {
                tempBuffer.append(imgUrlList.get(i));
                tempBuffer.append(";");
                tempBuffer.append("obs-prd");
                if (i < imgUrlList.size() - 1) {
                    tempBuffer.append(",");
                }
            }
        }
        String imgUrls = tempBuffer.toString();
        ApplyAfterMarketForm applyForm = new ApplyAfterMarketForm();
        applyForm.setOslSeq(oslSeq);
        applyForm.setOno(onoSeq);
        applyForm.setReturnType(returnType);
        // Only type 3 sends items, one per goods entry of the preview with its quantity and oiSeq;
        // other types leave items unset.
        if (returnType == 3) {
            List<ApplyAfterMarketForm.ItemsBean> items = new ArrayList<>();
            if (confirmBean != null && confirmBean.getList() != null) {
                for (int i = 0; i < confirmBean.getList().size(); i++) {
                    ApplyAfterMarketForm.ItemsBean itemsBean = new ApplyAfterMarketForm.ItemsBean();
                    itemsBean.setNum(confirmBean.getList().get(i).getQty());
                    itemsBean.setOiSeq(confirmBean.getList().get(i).getOiSeq());
                    items.add(itemsBean);
                }
            }
            applyForm.setItems(items);
        }
        // receivedCode is still -1 unless a type was picked or preset by the preview.
        applyForm.setIsGoodsReceived(receivedCode);
        applyForm.setReturnReason(reasonCode);
        applyForm.setImgBucketKey(imgUrls);
        // The remark has already passed the emoji and 200-character input filter.
        applyForm.setRemark(remarkEdit.getText().toString());
        applyForm.setOcInfo(ocInfo);
        showCommonLoading();
        // Failures hide the loader and show the message; success arrives through applyResult.
        viewModel2.applyAfterMarket(applyForm, (errorCode, code, message) -> {
            hideCommonLoading();
            showMessage(message);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used when opening the address editor; a missing result or extra
        // leaves the shown address and ocInfo unchanged.
        if (requestCode == 257) {
            if (data != null) {
                AfterMarketAddressBean addressBean = (AfterMarketAddressBean) data.getSerializableExtra("back_edit_address");
                if (addressBean != null) {
                    receiverName.setText(addressBean.getName());
                    receiverMobile.setText(addressBean.getMobile());
                    // Same joining order as the preview observer, so the shown address keeps its
                    // form after an edit.
                    StringBuilder addressBuilder = new StringBuilder();
                    addressBuilder.append(addressBean.getProvinceName());
                    addressBuilder.append(addressBean.getCityName());
                    addressBuilder.append(addressBean.getDistricName());
                    addressBuilder.append(addressBean.getStreetName());
                    addressBuilder.append(addressBean.getAddress());
                    String address = addressBuilder.toString();
                    addressText.setText(address);
                    ocInfo.setName(addressBean.getName());
                    ocInfo.setMobile(addressBean.getMobile());
                    ocInfo.setAddress(addressBean.getAddress());
                    ocInfo.setTel(addressBean.getTel());
                    ocInfo.setZipcode(addressBean.getZipcode());
                    ocInfo.setDistrictId(addressBean.getDistrictId());
                    ocInfo.setCityId(addressBean.getCityId());
                    ocInfo.setProvinceId(addressBean.getProvinceId());
                }
            }
        }
    }
}
