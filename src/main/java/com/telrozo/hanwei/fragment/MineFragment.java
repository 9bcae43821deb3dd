/*
 * Shows the signed-in user's profile page: avatar, name, member ID, point and commission totals,
 * and per-status order count badges, each filled from an asynchronous UserApi call. Loading goes
 * through initData, which fetches user info and order counts side by side. The user-info success
 * path then chains the points query using the user's cpId. A later visibility change or a
 * login-success event triggers a full load, while an order-status event refreshes only the counts.
 * The loaded UserBean and PointsTotalBean stay in fields for the click and event handlers. The
 * EventBus registration made in onCreateView is released in onDestroy.
 */
package com.telrozo.hanwei.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.telrozo.hanwei.IntentManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.OrderStatusBean;
import com.telrozo.hanwei.bean.PointTotalBean;
import com.telrozo.hanwei.bean.PointsTotalBean;
import com.telrozo.hanwei.bean.UserBean;
import com.telrozo.hanwei.bean.event.LoginSuccessEvent;
import com.telrozo.hanwei.bean.event.OrderStatusEvent;
import com.telrozo.hanwei.bean.event.UserInfoUpdateEvent;
import com.telrozo.hanwei.http.UserApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.ui.AutofitTextView;
import com.telrozo.hanwei.util.ImageUtil;
import com.telrozo.hanwei.util.RetrofitUtil;
import com.telrozo.hanwei.util.SPUtil;
import com.telrozo.hanwei.util.Utils;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class MineFragment extends BaseFragment {
    @BindView(R.id.iv_user_avatar)
    CircularImageView ivUserAvatar;
    @BindView(R.id.look_order)
    TextView mLookOrder;
    @BindView(R.id.rl_address)
    AutoRelativeLayout rlAddress;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.tv_mine_name)
    TextView tvName;
    @BindView(R.id.tv_mine_point)
    AutofitTextView tvPoint;
    @BindView(R.id.tv_mine_commission)
    AutofitTextView tvCommission;
    @BindView(R.id.rl_performance)
    RelativeLayout rlPerformance;
    @BindView(R.id.rl_income)
    RelativeLayout rlIncome;
    @BindView(R.id.tv_obligation_number)
    TextView tvObliNumber;
    @BindView(R.id.tv_shipments_number)
    TextView tvShipNumber;
    @BindView(R.id.tv_receiving_number)
    TextView tvReceNumber;
    @BindView(R.id.tv_evaluate_number)
    TextView tvEvalNumber;
    @BindView(R.id.tv_sale_number)
    TextView tvSaleNumber;
    @BindView(R.id.ll_sale)
    LinearLayout llSale;
    @BindView(R.id.ll_receiving)
    LinearLayout llReceiving;
    @BindView(R.id.ll_shipments)
    LinearLayout llShipments;
    @BindView(R.id.ll_obligation)
    LinearLayout llObligation;
    @BindView(R.id.tv_member_id)
    TextView tvMenmber;

    /**
     * Last user fetched by getUserInfo; it stays null until a fetch returns data, and infoUpdate
     * ignores events until then.
     */
    private UserBean userBean;
    private UserApi mUserApi;
    /**
     * Totals stored by queryPoint; the two integral entries open only once this is non-null, and
     * the whole bean is passed to that screen.
     */
    private PointsTotalBean pointsTotalBean;
    /**
     * True until the first setUserVisibleHint call, which consumes it without loading anything.
     */
    private boolean isFirst;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    /**
     * The API proxy is created per instance, so it exists before any lifecycle callback or event
     * handler can use it.
     */
    public MineFragment() {
        mUserApi = RetrofitUtil.createApi(UserApi.class);
        isFirst = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView can run again for the same instance when its view is recreated, while
        // onDestroy runs only once, so the check avoids a second register call that EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The performance entry is shown only when both stored flags are true; when hasIdentity is
        // false its visibility is left as the layout sets it. The income entry is hidden in every
        // case.
        boolean isLighten = SPUtil.getBoolean(getContext(), "isLighten");
        boolean hasIdentity = SPUtil.getBoolean(getContext(), "hasIdentity");
        if (hasIdentity){
            rlPerformance.setVisibility(isLighten ? View.VISIBLE: View.GONE);
        }
        rlIncome.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isFirst) {
            initData();
        } else {
            isFirst = false;
        }
    }

    /**
     * On data it fills avatar, name and member ID, saves yundou to preferences, then starts
     * queryPoint with the user's cpId, so totals are requested only after user info arrives. A
     * null payload and a failure both show the same toast and leave the views as they were.
     */
    private void getUserInfo() {
        mUserApi.getInfo().enqueue(new MyCallBack<BaseCallModel<UserBean>>(this) {
            @Override
            public void onSuccess(Response<BaseCallModel<UserBean>> response) {
                userBean = response.body().getData();
                if (userBean != null) {
                    ImageUtil.loadUrl(getContext(), userBean.getAvatar(), ivUserAvatar, false);
                    tvName.setText(userBean.getName());
                    SPUtil.put(getContext(),"yundou",userBean.getYundou());
                    tvMenmber.setText("会员ID： " + userBean.getCustomerNumber());
                    queryPoint(userBean.getCpId());
                } else {
                    showToast("获取用户信息失败");
                }

            }

            @Override
            public void onFail(String msg) {
                showToast("获取用户信息失败");
            }
        });
    }

    /**
     * Renders each total as the cut-out number followed by one unit character, shrinking only that
     * last character to 24 px. If cutOutNumber gave "1200", the text has five characters and the
     * span covers index 4 to 5.
     */
    private void queryPoint(long id) {
        mUserApi.getPoints(id).enqueue(new MyCallBack<BaseCallModel<PointsTotalBean>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<PointsTotalBean>> response) {
                pointsTotalBean = response.body().getData();
                if (pointsTotalBean != null){
                    PointTotalBean pointTotalBean1 = pointsTotalBean.getPointTotal();
                    PointTotalBean pointTotalBean2 = pointsTotalBean.getCommissionTotal();
                    SpannableString spannableStringPoint = new SpannableString(Utils.cutOutNumber(pointTotalBean1.getTotal()) + "分");
                    SpannableString spannableStringCommission = new SpannableString(Utils.cutOutNumber(pointTotalBean2.getTotal()) + "分");
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(24);
                    // One span object is set on both strings; each Spannable keeps its own range,
                    // and EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at
                    // its edges.
                    spannableStringPoint.setSpan(sizeSpan, spannableStringPoint.length()-1, spannableStringPoint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringCommission.setSpan(sizeSpan, spannableStringCommission.length() - 1, spannableStringCommission.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvPoint.setText(spannableStringPoint);
                    tvCommission.setText(spannableStringCommission);
                }
            }

            // Failure is ignored, so the point and commission views keep whatever they showed
            // before.
            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * The two requests are independent and may finish in either order.
     */
    private void initData() {
        getUserInfo();
        getOrderStatus();
    }

    private void getOrderStatus() {
        mUserApi.getOrderStatus().enqueue(new MyCallBack<BaseCallModel<OrderStatusBean>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<OrderStatusBean>> response) {
                OrderStatusBean data = response.body().getData();
                updateOrderStatus(data);
            }

            @Override
            public void onFail(String msg) {
                showToast("获取订单状态失败");
            }
        });
    }

    /**
     * Each badge shows its raw count, takes the plural background from 10 upward and is hidden at
     * zero. Example: submitted 12 gives "12", plural background, visible; paid 0 gives "0",
     * singular background, gone.
     */
    private void updateOrderStatus(OrderStatusBean data) {
        tvObliNumber.setText(String.valueOf(data.getSubmitted()));
        tvShipNumber.setText(String.valueOf(data.getPaid()));
        tvReceNumber.setText(String.valueOf(data.getShipped()));
        tvSaleNumber.setText(String.valueOf(data.getRefunding()));
        tvObliNumber.setBackgroundResource(data.getSubmitted() >= 10 ? R.drawable.shape_mine_order_plural : R.drawable.shape_mine_order_singular);
        tvShipNumber.setBackgroundResource(data.getPaid() >= 10 ? R.drawable.shape_mine_order_plural : R.drawable.shape_mine_order_singular);
        tvReceNumber.setBackgroundResource(data.getShipped() >= 10 ? R.drawable.shape_mine_order_plural : R.drawable.shape_mine_order_singular);
        tvSaleNumber.setBackgroundResource(data.getRefunding() >= 10 ? R.drawable.shape_mine_order_plural : R.drawable.shape_mine_order_singular);
        tvSaleNumber.setVisibility(data.getRefunding() == 0 ? View.GONE : View.VISIBLE);
        tvReceNumber.setVisibility(data.getShipped() == 0 ? View.GONE : View.VISIBLE);
        tvShipNumber.setVisibility(data.getPaid() == 0 ? View.GONE : View.VISIBLE);
        tvObliNumber.setVisibility(data.getSubmitted() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Order entries open the order management screen with a tab index: 0 for the look-order link,
     * then 1 to 5 for the obligation, shipments, receiving, evaluate and sale rows.
     */
    @OnClick({R.id.look_order, R.id.rl_address, R.id.ll_integral, R.id.ll_score, R.id.rl_performance, R.id.rl_income,
            R.id.ll_sale, R.id.ll_receiving, R.id.tv_logout, R.id.ll_evaluate, R.id.ll_shipments, R.id.ll_obligation, R.id.tl_collect, R.id.rl_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.look_order:
                IntentManager.toOrderManagementActivity(getContext(), 0);
                break;
            case R.id.rl_address:
                IntentManager.toReceiveAddressActivity(getContext(),false);
                break;
            case R.id.ll_integral:
                // Both integral entries do nothing until queryPoint has stored totals; ll_integral
                // passes "commission" and ll_score passes "points" with the same bean.
                if (pointsTotalBean != null){
                    IntentManager.toIntegralActivity(getContext(),"commission", pointsTotalBean);
                }
                break;
            case R.id.ll_score:
                if (pointsTotalBean != null){
                    IntentManager.toIntegralActivity(getContext(),"points", pointsTotalBean);
                }
                break;
            case R.id.tl_collect:
                IntentManager.toCollectListActivity(getContext());
                break;
            case R.id.rl_performance:
                IntentManager.toPerformanceActivity(getContext());
                break;
            case R.id.rl_income:
                IntentManager.toIncomeActivity(getContext());
                break;
            case R.id.rl_help:
                IntentManager.toHelpActivity(getContext());
                break;
            case R.id.ll_obligation:
                IntentManager.toOrderManagementActivity(getContext(), 1);
                break;
            case R.id.ll_shipments:
                IntentManager.toOrderManagementActivity(getContext(), 2);
                break;
            case R.id.ll_receiving:
                IntentManager.toOrderManagementActivity(getContext(), 3);
                break;
            case R.id.ll_evaluate:
                IntentManager.toOrderManagementActivity(getContext(), 4);
                break;
            case R.id.ll_sale:
                IntentManager.toOrderManagementActivity(getContext(), 5);
                break;
            case R.id.tv_logout:
                // Cookies and stored preferences are cleared before the login screen opens, so the
                // next session starts without the old cookies or saved flags.
                RetrofitUtil.removeAllCookie();
                SPUtil.clearAll(getContext());
                mUserApi.logout();
                IntentManager.toLoginActivity(getContext());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in onCreateView; after this no events reach the
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void infoUpdate(UserInfoUpdateEvent event) {
        if (userBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(event.getAvatar())){
            userBean.setAvatar(event.getAvatar());
        }else if (!TextUtils.isEmpty(event.getName())){
            userBean.setName(event.getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginSuccess(LoginSuccessEvent event) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderRefresh(OrderStatusEvent event) {
        getOrderStatus();
    }
}
