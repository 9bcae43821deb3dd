/*
 * Shows the detail of a received point red packet. The autowired order number and ext are copied
 * into a request form, and GivePointDetailViewModel loads the detail. An observer then fills in
 * the owner's avatar, name, remark, packet type badge, amount and times. Loading is shown before
 * the request and hidden either by the observer or by the failure callback, which also closes the
 * screen.
 */
package com.telrozo.hanwei.business.usercenter.point.getpointdetail.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.CircularImageView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.point.givepointdetail.model.RedPacketDetailRequestForm;

import app.imageloader.config.ImageRequest;
import app.point.detail.viewmodel.GivePointDetailViewModel;
import app.util.ServiceFactory;

/**
 * 获取的积分红包详情页面
 */
@Route(path = "/view/getPointDetail")
public class GetPointDetailActivity extends BaseActivity {
    @Autowired(name = "third_order_no")
    public String thirdOrderNo;
    @Autowired(name = "ext")
    public String ext;
    public RedPacketDetailRequestForm requestForm = new RedPacketDetailRequestForm();

    public GivePointDetailViewModel viewModel;

    public CircularImageView ownerAvatarView;
    public TextView ownerNameView;
    public TextView packetTypeView;
    public TextView amountView;
    public TextView receivedDateView;
    public TextView createDateView;
    public TextView remarkView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_point_detail;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_app_activity_get_point_detail;
    }

    @Override
    public void initContent() {
        // 设置第三方订单号和扩展信息
        requestForm.setThirdOrderNo(thirdOrderNo);
        requestForm.setExt(ext);

        // 初始化视图
        ownerAvatarView = findViewById(R.id.ownerAvatarView);
        ownerNameView = findViewById(R.id.ownerNameView);
        packetTypeView = findViewById(R.id.packetTypeView);
        amountView = findViewById(R.id.amountView);
        receivedDateView = findViewById(R.id.receivedDateView);
        createDateView = findViewById(R.id.createDateView);
        remarkView = findViewById(R.id.remarkView);

        // 初始化ViewModel
        viewModel = ViewModelProviders.of(GetPointDetailActivity.this)
                .get(GivePointDetailViewModel.class);

        // 设置详情数据观察者
        viewModel.detailData.observe(GetPointDetailActivity.this, detail -> {
            if (detail != null) {
                // Packet type 1 shows the type label; any other value hides it.
                packetTypeView.setVisibility(detail.getPacketType() == 1 ? View.VISIBLE : View.GONE);
                ownerNameView.setText(getString(R.string.point_get_someone_red_packet, detail.getOwnerUserName()));
                remarkView.setText(detail.getRemark());

                ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                builder.target = ownerAvatarView;
                builder.url = detail.getOwnerUserImg();
                // The placeholder avatar covers loading and an empty owner image URL.
                builder.placeholder = R.drawable.placeholder_avatar;
                builder.build().submit();

                // Amount and dates are only set when a received packet is present; otherwise those
                // views keep their current text.
                if (detail.getReceivedPacket() != null) {
                    amountView.setText(ServiceFactory.removeDecimal(ServiceFactory.formatAmount(GetPointDetailActivity.this,
                            String.valueOf(detail.getReceivedPacket().getReceivedAmount()), 34f, 34f).toString()));
                    // Date and hour are joined with two spaces.
                    receivedDateView.setText(detail.getReceivedPacket().getReceivedDate() + "  " + detail.getReceivedPacket().getReceivedHour());
                    createDateView.setText(detail.getReceivedPacket().getCreateDate() + "  " + detail.getReceivedPacket().getCreateHour());
                }
            }

            // Loading is hidden for every emission, including a null detail.
            hideCommonLoading();
        });

        showCommonLoading();
        // The callback hides loading, shows the message and then closes the screen.
        viewModel.loadRedPacketDetail(requestForm, (code, showMessageResId, message) -> {
            hideCommonLoading();
            showMessage(message);

            finish();
        });
    }
}
