/*
 * Shows the items and total of an order passed in by the launching intent, takes a refund reason,
 * a remark and up to three voucher images, and submits a refund request. initData reads the order,
 * then initView fills the item list and presets the order id and refund fee on the shared request.
 * Tapping a voucher slot records the slot in voucher_type and opens a one-photo picker.
 * onActivityResult hands the chosen file to updateImgToQN, which previews it in that slot, uploads
 * it and stores the returned URL for the slot. confirm joins the URLs, fills reason and memo,
 * sends the request and on success broadcasts the refunding order and closes.
 */
package com.telrozo.hanwei.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.adapter.RefundCauseAdapter;
import com.telrozo.hanwei.adapter.RefundOrderAdapter;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.OrderBean;
import com.telrozo.hanwei.bean.RefundOrderRequest;
import com.telrozo.hanwei.bean.UpdateImageBean;
import com.telrozo.hanwei.bean.event.OrderListRefreshEvent;
import com.telrozo.hanwei.http.OrderApi;
import com.telrozo.hanwei.http.ShopApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.ui.AttributesShow;
import com.telrozo.hanwei.ui.DividerLinearItemDecoration;
import com.telrozo.hanwei.ui.MyDialog;
import com.telrozo.hanwei.util.AppManager;
import com.telrozo.hanwei.util.RetrofitUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class RefundOrderDetailActivity extends BaseActivity {


    @BindView(R.id.rv_refund_mode)
    RecyclerView rvRefund;
    @BindView(R.id.tv_refund_cause)
    TextView tvCause;
    @BindView(R.id.tv_refund_fee)
    TextView tvRefundFee;
    @BindView(R.id.ed_refund_remark)
    EditText edRemark;


    private OrderBean orderBean;
    /**
     * Used only by confirm to send the refund request.
     */
    private OrderApi mOrderApi = RetrofitUtil.createApi(OrderApi.class);
    /**
     * Used only by updateImgToQN to upload voucher images.
     */
    private ShopApi mShopApi = RetrofitUtil.createApi(ShopApi.class);
    /**
     * URLs of uploaded voucher images, in the order each slot's first upload finished. confirm
     * joins them with commas.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Slot of each entry in mList, at the same index.
     */
    private List<String> mSlots = new ArrayList<>();
    /**
     * Shared by all three voucher slots; the slot a result belongs to is told apart by
     * voucher_type, not by this code.
     */
    private static final int REQUEST_CROP_AVATAR = 910;
    /**
     * Reason texts listed in the bottom dialog; the tapped entry becomes cause and is sent as the
     * refund reason.
     */
    private String[] strings = {"买错了/不喜欢", "实物与商品描叙不符", "卖家发错货", "商品质量问题", "生产日期/保质期描叙不符", "其他原因"};
    /**
     * Null until a reason is chosen in showDialog; the confirm button refuses to submit while it
     * is empty.
     */
    String cause = null;
    /**
     * Filled in two stages: initView sets order id and fee, confirm sets reason, memo and image
     * list just before sending.
     */
    private RefundOrderRequest request = new RefundOrderRequest();
    @BindView(R.id.ll_refund_one)
    LinearLayout llOne;
    @BindView(R.id.ll_refund_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_refund_three)
    LinearLayout llThree;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.iv_one)
    ImageView ivOne;

    /**
     * Read by updateImgToQN when the picker result arrives, so each slot click sets it before
     * starting the picker.
     */
    private String voucher_type = "0";  //当前选择的凭证图片位: 1, 2, 3


    @Override
    protected int getChileLayout() {
        return R.layout.activity_refund_order_detail;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            orderBean = intent.getParcelableExtra("order_bean");
        }
    }

    @Override
    protected void initView() {
        // With no order in the intent, the list, fee text and request ids are left unset.
        if (orderBean != null) {
            RefundOrderAdapter adapter = new RefundOrderAdapter(R.layout.item_order_goods, orderBean.getOrderItems());
            LinearLayoutManager layoutManager = new LinearLayoutManager(RefundOrderDetailActivity.this);
            rvRefund.setLayoutManager(layoutManager);
            rvRefund.setAdapter(adapter);
            tvRefundFee.setText("退款金额 : " + orderBean.getTotalFee());
            request.setOrderId(orderBean.getId());
            // The refund fee is always the whole order total; the screen offers no partial amount.
            request.setRefundFee(orderBean.getTotalFee());
        }
    }

    @OnClick({R.id.rl_back, R.id.btn_refund_confirm, R.id.tv_refund_cause, R.id.ll_refund_one, R.id.ll_refund_two, R.id.ll_refund_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_refund_confirm:
                // Submitting requires a chosen reason; images and remark are optional.
                if (TextUtils.isEmpty(cause)) {
                    showToast("请选择退款原因");
                    return;
                }
                confirm();
                break;
            case R.id.tv_refund_cause:
                showDialog();
                break;
            case R.id.ll_refund_one:
                // The picker result comes back later with only the request code, so the slot is
                // remembered here first.
                voucher_type = "1";
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .start(RefundOrderDetailActivity.this, REQUEST_CROP_AVATAR);
                break;
            case R.id.ll_refund_two:
                voucher_type = "2";
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .start(RefundOrderDetailActivity.this, REQUEST_CROP_AVATAR);
                break;
            case R.id.ll_refund_three:
                voucher_type = "3";
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .start(RefundOrderDetailActivity.this, REQUEST_CROP_AVATAR);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and results for other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CROP_AVATAR) {
            ArrayList<String> arrayList = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            // An empty path shows a failure toast and nothing is previewed or uploaded.
            if (TextUtils.isEmpty(arrayList.get(0))) {
                showToast(getString(R.string.get_pic_fail));
                return;
            }
            File imgFile = new File(arrayList.get(0));
            updateImgToQN(imgFile);

        }
    }

    private void updateImgToQN(File file) {
        Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
        // The preview replaces the slot's background and hides its placeholder icon; it appears
        // before the upload finishes.
        switch (voucher_type) {
            case "1":
                llOne.setBackground(new BitmapDrawable(bm));
                ivOne.setVisibility(View.GONE);
                break;
            case "2":
                llTwo.setBackground(new BitmapDrawable(bm));
                ivTwo.setVisibility(View.GONE);
                break;
            case "3":
                llThree.setBackground(new BitmapDrawable(bm));
                ivThree.setVisibility(View.GONE);
                break;
        }


        // Copied into a final local because voucher_type can change while the upload runs; if slot
        // 2 is tapped before slot 1's upload returns, the URL is still stored under slot "1".
        final String slot = voucher_type;
        RequestBody fileBody = RequestBody.create(
                MediaType.parse("multipart/form-data"), file);
        // Uploaded as multipart under the file's own name with the fixed category "PRODUCT".
        mShopApi.uploadImgToQN(file.getName(), "PRODUCT", fileBody).enqueue(new MyCallBack<BaseCallModel<List<UpdateImageBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseCallModel<List<UpdateImageBean>>> response) {
                // Only the first returned entry's URL is kept. An empty URL adds nothing to mList.
                // A URL for a slot that already has one replaces it.
                String imgUrl = response.body().getData().get(0).getUrl();
                if (!TextUtils.isEmpty(imgUrl)) {
                    // Example: uploads for slots 1, 3, then 1 again give mSlots [1, 3] and mList
                    // [second slot-1 URL, slot-3 URL].
                    int index = mSlots.indexOf(slot);
                    if (index >= 0) {
                        mList.set(index, imgUrl);
                    } else {
                        mSlots.add(slot);
                        mList.add(imgUrl);
                    }
                }
            }

            @Override
            public void onFail(String error) {
                // The slot keeps its preview, but no URL is stored for this upload.
                showToast("图片上传失败");
            }
        });

    }

    private void showDialog() {
        final MyDialog myDialog = new MyDialog(this, R.style.dialog_bottom, AttributesShow.BOTTOM, 1.0, 0.0);
        myDialog.show();
        // Tapping outside does not close the dialog; choosing a reason does.
        myDialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(this).inflate(R.layout.view_refund_cause, null);
        myDialog.setCustomView(view);
        RecyclerView rvCause = (RecyclerView) view.findViewById(R.id.rv_cause);
        RefundCauseAdapter adapter = new RefundCauseAdapter(R.layout.item_refund_text_view, Arrays.asList(strings));
        LinearLayoutManager layoutManager = new LinearLayoutManager(RefundOrderDetailActivity.this);
        DividerLinearItemDecoration mDividerDecoration = new DividerLinearItemDecoration(RefundOrderDetailActivity.this, R.drawable.line_one_px, 1);
        rvCause.setLayoutManager(layoutManager);
        rvCause.addItemDecoration(mDividerDecoration);
        rvCause.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked text is both stored for the request and shown on the screen.
                cause = (String) adapter.getData().get(position);
                tvCause.setText(cause);
                if (myDialog.isShowing()) {
                    myDialog.dismiss();
                }
            }
        });

    }


    private void confirm() {
        // Example: mList [a, b] builds "a,b," and the last comma is removed to give "a,b"; with no
        // uploads an empty string is sent.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mList.size(); i++) {
            stringBuilder.append(mList.get(i));
            stringBuilder.append(",");
        }
        if (!TextUtils.isEmpty(stringBuilder)) {
            // drop the trailing comma
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }

        request.setRefundReason(cause);
        // Trimmed remark; it may be empty.
        request.setRefundMemo(edRemark.getText().toString().trim());
        request.setRefundImg(stringBuilder.toString());
        mOrderApi.refundConfirm(request).enqueue(new MyCallBack<BaseCallModel>() {
            @Override
            public void onSuccess(Response<BaseCallModel> response) {
                // The status is changed on the local bean so that EventBus subscribers get the
                // updated order with the event.
                orderBean.setStatus("REFUNDING");
                OrderListRefreshEvent event = new OrderListRefreshEvent(orderBean);
                EventBus.getDefault().post(event);
                finish();
            }

            @Override
            public void onFail(String error) {
                // On failure the screen stays open with all inputs kept, so confirm can be tapped
                // again.
                showToast("申请退款失败");
            }
        });
    }
}
