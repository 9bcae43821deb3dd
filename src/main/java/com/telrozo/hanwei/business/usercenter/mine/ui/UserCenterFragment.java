/*
 * Drives the app's "mine" page. initContentView binds the views, creates three view models and the
 * WeChat API handle, wires click navigation and then calls initData, which registers LiveData
 * observers and starts the first loads. The user-info observer does most of the work: it fills the
 * order badges, asks the view model for the service grid, picks a progress display by level, may
 * open the invite-code dialog, and copies the user into MainActivity and UserManager. Account
 * switching goes through loginWithUserId and then the selectUserIdResult observer, which stores
 * the new token and reloads user info. progressValue is shared by updateTargetInfo and
 * updateQpvProgress, and the invite-dialog flags carry state across reloads.
 */
package com.telrozo.hanwei.business.usercenter.mine.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.aldetec.hanwei.common.widgets.CircularImageView;
import com.aldetec.hanwei.common.widgets.process.MyProgress;
import com.aldetec.udesk.UdeskSDKManager;
import com.telrozo.hanwei.MainActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.login.api.LoginBySelectUserIdForm;
import com.telrozo.hanwei.business.login.api.LoginByWeChatForm;
import com.telrozo.hanwei.business.login.model.LoginBySelectUserIdBean;
import com.telrozo.hanwei.business.message.mine.model.MessageCenterBean;
import com.telrozo.hanwei.business.usercenter.invitecode.ui.InviteCodeDialogFragment;
import com.telrozo.hanwei.business.usercenter.mine.model.MineCenterUserInfoBean;
import com.telrozo.hanwei.business.usercenter.mine.model.MineGridItem;
import com.telrozo.hanwei.business.usercenter.mine.model.ReqWeChatBindForm;
import com.telrozo.hanwei.business.usercenter.mine.model.WeChatBindBean;
import com.telrozo.hanwei.business.usercenter.userinfo.model.GetNickNameRequestForm;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import common.rx.RxHelper;
import app.imageloader.config.ImageRequest;
import app.util.ServiceFactory;
import app.common.util.SpHelper;
import app.account.TokenHolder;
import user.data.UserManager;
import app.core.ui.widget.progress.callback.ProgressCallBack;
import app.logging.Logger;
import app.login.viewmodel.LoginViewModel;
import pay.complete.viewmodel.PayCompleteViewModel;
import app.usercenter.mine.listener.DismissWhenShowingRunnable;
import app.usercenter.mine.listener.EarnedClickListener;
import app.usercenter.mine.listener.IncomeClickListener;
import app.usercenter.mine.listener.MainTabClickListener;
import app.usercenter.mine.listener.PopupDismissListener;
import app.usercenter.mine.listener.ProgressUpdateListener;
import app.usercenter.mine.listener.UserCenterErrorListener;
import app.usercenter.mine.listener.WeChatBindClickListener;
import app.usercenter.mine.viewmodel.UserCenterViewModel;
import app.web.AboutUsUrls;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * APP我的页面fragment
 */
public class UserCenterFragment extends BaseFragment {

    public CircularImageView avatarView;
    public TextView totalEarnText;
    public AppCompatImageView levelIcon;
    public AppCompatTextView levelNameText;
    public AppCompatTextView nicknameText;
    public TextView customerNumText;
    public AppCompatImageView cxoIcon;
    public AppCompatTextView svipOrderCountText;
    public TextView waitingPaidBadge;
    public TextView waitingDeliveredBadge;
    public TextView waitingReceivedBadge;
    public TextView messageBadgeText;
    public RelativeLayout ordersLayout;
    public RelativeLayout balanceLayout;
    public RelativeLayout walletLayout;
    public TextView walletCreditText;
    public RelativeLayout waitingPaidLayout;
    public RelativeLayout waitingDeliveredLayout;
    public RelativeLayout afterSaleLayout;
    public RelativeLayout customizePendingLayout;
    public RelativeLayout customizeShippedLayout;
    public RelativeLayout customizeReceivedLayout;
    public RelativeLayout couponLayout;
    public SmartRefreshLayout refreshLayout;
    public TextView allOrdersText;
    public TextView customizeAllText;
    public LinearLayout promotionCodeLayout;
    public RelativeLayout promotionLayout;
    public LinearLayout levelBackgroundLayout;
    public RelativeLayout progressLayout;
    //pv升级进度条布局
    public ConstraintLayout pvProgressLayout;
    /**
     * Single bar reused by every level branch; its max and text progress are reset on each
     * user-info emission by updateTargetInfo or updateQpvProgress.
     */
    public MyProgress targetProgress;
    public TextView qpvValueText;
    public ImageView levelBadgeIcon;
    public View levelDivider;
    public TextView accumulatedText;
    public TextView progressAmountText;
    public TextView vipLabelText;
    //多账号切换
    public LinearLayout switchLayout;
    public View lighteningView;
    public ImageView lighteningIcon;
    public TextView lighteningText;
    public TextView lighteningActionText;

    public RecyclerView serviceRecycler;
    /**
     * Starts out backed by gridItems, which is empty; each emission of mineViewModel.gridItems
     * replaces its data through setNewData.
     */
    public MineServiceItemAdapter serviceAdapter;
    //item数据源
    public List<MineGridItem> gridItems = new ArrayList<>();
    /**
     * Created in initContentView before initData runs, so every observer registered in initData
     * can use it.
     */
    public UserCenterViewModel mineViewModel;
    public PayCompleteViewModel orderViewModel;
    public LoginViewModel loginViewModel;
    /**
     * Value drawn as the bar's text progress. Callers set it first, and updateTargetInfo or
     * updateQpvProgress then lowers it to the bar's max if it is larger.
     */
    public float progressValue;
    /**
     * Last user id seen in user info. showMultiAccountDialog passes it to the dialog, and
     * loginWithUserId falls back to it when it gets an id of 0.
     */
    public long userId;
    //是否能够显示添加推荐人弹窗
    public boolean canShowInviteDialog = true;
    //是否显示了添加推荐人弹窗
    public boolean inviteDialogShown;
    //添加推荐人弹窗是否已关闭
    public boolean inviteDialogDismissed;
    /**
     * Set from the coupon observer's num. The grid observer copies it into the items whose name is
     * empty, so it only reaches grid data that is emitted after the coupon count arrives.
     */
    public int unreadMessageCount;
    /**
     * level, userKind and isBuyGene cache the latest user-info values; level picks the progress
     * and background branches.
     */
    public int level;
    public String userKind;
    public int isBuyGene;
    //微信授权请求
    public SendAuth.Req wxAuthRequest;
    //是否在等待微信授权结果
    public boolean awaitingWeChatAuth = false;

    /**
     * Created in initContentView; the fields next to it hold the WeChat auth request and the flag
     * that gates the authorization event.
     */
    public IWXAPI wxApi;

    public UserCenterFragment() {
        new GetNickNameRequestForm();
    }

    /**
     * Must run after the view models and views are set up (initContentView calls it last but one).
     * All observers are bound to this fragment's lifecycle, so they stop when it is destroyed.
     */
    public final void initData() {
        //获取优惠券未读数量
        mineViewModel.coupon.observe(this, unreadCouponCountBean -> {
            // Each data observer hides the loading shown in initContentView, so whichever emission
            // comes first ends the spinner.
            hideCommonLoading();
            unreadMessageCount = unreadCouponCountBean.getNum();
        });
        mineViewModel.gridItems.observe(this, new Observer<List<MineGridItem>>() {
            @Override
            public void onChanged(List<MineGridItem> mineGridItems) {
                hideCommonLoading();
                // Items with an empty name show the unread count and every other item is reset to
                // 0, so a stale count is not kept after a reload. getName() must not be null,
                // because equals is called on it.
                for (int i = 0; i < mineGridItems.size(); i++) {
                    //name 为空的项显示未读数量
                    if (mineGridItems.get(i).getName().equals("")) {
                        mineGridItems.get(i).setNum(unreadMessageCount);
                    } else {
                        mineGridItems.get(i).setNum(0);
                    }
                }
                // setNewData replaces the adapter's list with the emitted one rather than merging
                // into gridItems.
                serviceAdapter.setNewData(mineGridItems);
            }
        });
        mineViewModel.userInfo.observe(this, new Observer<MineCenterUserInfoBean>() {
            @Override
            public void onChanged(MineCenterUserInfoBean mineCenterUserInfoBean) {
                MineCenterUserInfoBean.UserInfoBean userInfo = mineCenterUserInfoBean.getUserInfo();
                MineCenterUserInfoBean.WalletInfoBean walletInfo = mineCenterUserInfoBean.getWalletInfo();
                MineCenterUserInfoBean.OrderInfoBean orderInfo = mineCenterUserInfoBean.getOrderInfo();
                MineCenterUserInfoBean.TargetInfoBean targetInfo = mineCenterUserInfoBean.getTargetInfo();
                // The three badges use the same rule. Zero or less hides the badge. 1 to 9 shows
                // the number on the one-digit background. 10 to 98 shows the number on the
                // two-digit background. 99 or more shows "99+". For example, 7 shows "7", 42 shows
                // "42", and both 99 and 150 show "99+".
                if (orderInfo != null) {
                    if (orderInfo.getWaitingPaid() > 0) {
                        waitingPaidBadge.setVisibility(View.VISIBLE);
                        if (orderInfo.getWaitingPaid() < 10) {
                            waitingPaidBadge.setText(String.valueOf(orderInfo.getWaitingPaid()));
                            waitingPaidBadge.setBackgroundResource(R.drawable.bg_order_badge_one_digit);
                        } else if (orderInfo.getWaitingPaid() < 99) {
                            waitingPaidBadge.setText(String.valueOf(orderInfo.getWaitingPaid()));
                            waitingPaidBadge.setBackgroundResource(R.drawable.bg_order_badge_two_digits);
                        } else {
                            waitingPaidBadge.setText("99+");
                            waitingPaidBadge.setBackgroundResource(R.drawable.bg_order_badge_two_digits);
                        }
                    } else {
                        waitingPaidBadge.setVisibility(View.GONE);
                    }
                    // Same badge thresholds as the waiting-paid badge above.
                    if (orderInfo.getWaitingDelivered() > 0) {
                        waitingDeliveredBadge.setVisibility(View.VISIBLE);
                        if (orderInfo.getWaitingDelivered() < 10) {
                            waitingDeliveredBadge.setText(String.valueOf(orderInfo.getWaitingDelivered()));
                            waitingDeliveredBadge.setBackgroundResource(R.drawable.bg_order_badge_one_digit);
                        } else if (orderInfo.getWaitingDelivered() < 99) {
                            waitingDeliveredBadge.setText(String.valueOf(orderInfo.getWaitingDelivered()));
                            waitingDeliveredBadge.setBackgroundResource(R.drawable.bg_order_badge_two_digits);
                        } else {
                            waitingDeliveredBadge.setText("99+");
                            waitingDeliveredBadge.setBackgroundResource(R.drawable.bg_order_badge_two_digits);
                        }
                    } else {
                        waitingDeliveredBadge.setVisibility(View.GONE);
                    }
                    // Same badge thresholds again, applied to the waiting-received count.
                    if (orderInfo.getWaitingReceived() > 0) {
                        waitingReceivedBadge.setVisibility(View.VISIBLE);
                        if (orderInfo.getWaitingReceived() < 10) {
                            waitingReceivedBadge.setText(String.valueOf(orderInfo.getWaitingReceived()));
                            waitingReceivedBadge.setBackgroundResource(R.drawable.bg_order_badge_one_digit);
                        } else if (orderInfo.getWaitingReceived() < 99) {
                            waitingReceivedBadge.setText(String.valueOf(orderInfo.getWaitingReceived()));
                            waitingReceivedBadge.setBackgroundResource(R.drawable.bg_order_badge_two_digits);
                        } else {
                            waitingReceivedBadge.setText("99+");
                            waitingReceivedBadge.setBackgroundResource(R.drawable.bg_order_badge_two_digits);
                        }
                    } else {
                        waitingReceivedBadge.setVisibility(View.GONE);
                    }
                }

                //获取当前等级与用户类型
                int userLevel = mineCenterUserInfoBean.getUserInfo() == null ? 0 : mineCenterUserInfoBean.getUserInfo().getLevel();
                String userKind = mineCenterUserInfoBean.getUserInfo() == null ? "" : mineCenterUserInfoBean.getUserInfo().getUserKind();
                //获取gridItem的标题名称
                String[] names = Objects.requireNonNull(getActivity()).getResources().getStringArray(R.array.user_center_service_grid);
                // The acting (agent) state is passed as 1 or 0. The grid result comes back through
                // the gridItems observer above, and the empty error callback means a failed grid
                // load changes nothing on screen.
                boolean isAgent = ServiceFactory.isActing(activity);
                mineViewModel.loadGridItems(mineCenterUserInfoBean.getAccessInfoBean(), userKind, userLevel, names, isAgent ? 1 : 0, (throwable, errorCode, errorMsg) -> {
                });

                if (userInfo != null) {
                    // A user id that differs from the one MainActivity holds means the account has
                    // changed, so the main tabs are rebuilt. Levels up to 5, except 4, go to tab 2
                    // and everything else goes to tab 3. For example, level 5 gives tab 2, while
                    // level 4 or 6 gives tab 3. MainActivity's id is updated further down, so this
                    // happens once per change.
                    if (((MainActivity) getActivity()).userInfo.getUserId() != userInfo.getUserId()) {
                        if (userInfo.getLevel() <= 5 && userInfo.getLevel() != 4) {
                            switchMainTab(2);
                        } else {
                            switchMainTab(3);
                        }
                    }

                    // The lightening row appears only for parent accounts. State 1 shows the done
                    // icon with no action, state 2 shows the pending icon and a click that starts
                    // WeChat binding, and any other value hides the row.
                    if (userInfo.getIsParent() == 1) {
                        if (userInfo.getIsLightening() == 1) {
                            lighteningView.setVisibility(View.VISIBLE);
                            lighteningIcon.setImageResource(R.drawable.ic_lightening_done);
                            lighteningText.setText(getString(R.string.user_center_lighten));
                            lighteningActionText.setVisibility(View.GONE);
                        } else if (userInfo.getIsLightening() == 2) {
                            lighteningView.setVisibility(View.VISIBLE);
                            lighteningIcon.setImageResource(R.drawable.ic_lightening_pending);
                            lighteningText.setText(getString(R.string.user_center_lighten_to_light));
                            lighteningActionText.setVisibility(View.VISIBLE);
                            lighteningView.setOnClickListener(new WeChatBindClickListener(UserCenterFragment.this, userInfo));
                        } else {
                            lighteningView.setVisibility(View.GONE);
                        }
                        // The observer is re-registered on each emission while wxAuthRequest is
                        // null. removeObservers comes first so bind results are not handled twice,
                        // and the new lambda captures the latest userInfo, which openUserPage
                        // opens after a successful bind.
                        if (wxAuthRequest == null) {
                            mineViewModel.wechatBind.removeObservers(UserCenterFragment.this);
                            mineViewModel.wechatBind.observe(UserCenterFragment.this, new Observer<WeChatBindBean>() {
                                @Override
                                public void onChanged(WeChatBindBean item) {
                                    hideCommonLoading();
                                    if (item.getResult() == 1) {
                                        showCommonToast(getString(R.string.bind_weixin_success));
                                        openUserPage(userInfo);
                                    } else {
                                        showCommonToast(getResources().getString(R.string.bind_weixin_fail));
                                    }
                                }
                            });
                        }
                    } else {
                        lighteningView.setVisibility(View.GONE);
                    }

                    // These cached values are read later by the switch, badge and promotion logic
                    // and by showMultiAccountDialog.
                    level = userInfo.getLevel();
                    UserCenterFragment.this.userKind = userInfo.getUserKind();
                    isBuyGene = userInfo.getIsBuyGene();
                    UserCenterFragment.this.userId = userInfo.getUserId();
                    //设置头像
                    ImageRequest.ImageRequestBuilder requestBuilder = new ImageRequest.ImageRequestBuilder();
                    requestBuilder.target = avatarView;
                    requestBuilder.url = userInfo.getImgUrl();
                    requestBuilder.placeholder = R.drawable.placeholder_avatar;
                    requestBuilder.build().submit();
                    // When there is no nickname, the phone value is shown instead.
                    if (TextUtils.isEmpty(userInfo.getNickname())) {
                        nicknameText.setText(RxHelper.newBuilder("").append(userInfo.getPhone()).toString());
                    } else {
                        nicknameText.setText(RxHelper.newBuilder("").append(userInfo.getNickname()).toString());
                    }
                    customerNumText.setText(userInfo.getCustomerNum());
                    // A non-empty level name is shown on two lines with the old level name in
                    // parentheses, for example "A\n(B)". getLevelName() must not be null.
                    if (!userInfo.getLevelName().equals("")) {
                        levelIcon.setImageResource(R.drawable.ic_user_level_named);
                        levelNameText.setText(userInfo.getLevelName() + "\n(" + userInfo.getOldLevelName() + ")");
                    } else {
                        levelIcon.setImageResource(R.drawable.ic_user_level_plain);
                        levelNameText.setText(userInfo.getLevelName());
                    }
                    if (userInfo.getIsCxo() == 1) {
                        cxoIcon.setVisibility(View.VISIBLE);
                    }
                    // Level 2 and level 3 use the monthly target info and show the accumulated
                    // amount, and only level 3 shows the "VIP" label. Level 5 uses the QPV values,
                    // and every other level uses the PV values.
                    if (level == 2) {
                        updateTargetInfo(mineCenterUserInfoBean.getTargetInfo());
                        pvProgressLayout.setVisibility(View.GONE);
                        accumulatedText.setVisibility(View.VISIBLE);
                        vipLabelText.setText("");
                        //显示累计金额
                        if (!TextUtils.isEmpty(mineCenterUserInfoBean.getAccumulatedAmount())) {
                            accumulatedText.setText(RxHelper.newBuilder("").append(mineCenterUserInfoBean.getAccumulatedAmount()).append("").toString());
                        } else {
                            accumulatedText.setText("");
                        }
                    } else if (level == 3) {
                        updateTargetInfo(mineCenterUserInfoBean.getTargetInfo());
                        pvProgressLayout.setVisibility(View.GONE);
                        accumulatedText.setVisibility(View.VISIBLE);
                        vipLabelText.setText("VIP");
                        if (!TextUtils.isEmpty(mineCenterUserInfoBean.getAccumulatedAmount())) {
                            accumulatedText.setText(RxHelper.newBuilder("").append(mineCenterUserInfoBean.getAccumulatedAmount()).append("").toString());
                        } else {
                            accumulatedText.setText("");
                        }
                    } else if (level == 5) {
                        //隐藏进度条布局，显示qpv值
                        progressLayout.setVisibility(View.GONE);
                        pvProgressLayout.setVisibility(View.GONE);
                        accumulatedText.setVisibility(View.GONE);
                        // For level 5, progressValue is set from the truncated QPV value before
                        // updateQpvProgress caps it. For example, a QPV of 1200 with a bar value
                        // of 1000 gives a max of 1000 and a progress of 1000.
                        accumulatedText.setText(RxHelper.newBuilder("").append((int) mineCenterUserInfoBean.getMonthVpValue()).toString());
                        progressAmountText.setText("" + mineCenterUserInfoBean.getQpvProgressBarValue());
                        vipLabelText.setText("");
                        progressValue = (int) mineCenterUserInfoBean.getQpvValue();
                        qpvValueText.setText("" + (int) mineCenterUserInfoBean.getQpvValue());
                        updateQpvProgress((float) mineCenterUserInfoBean.getQpvProgressBarValue());
                    } else {
                        // The PV bar layout is hidden when its bar value is 0 and shown otherwise.
                        if (mineCenterUserInfoBean.getPvProgressBarValue() == 0) {
                            pvProgressLayout.setVisibility(View.GONE);
                        } else {
                            pvProgressLayout.setVisibility(View.VISIBLE);
                        }
                        accumulatedText.setVisibility(View.GONE);
                        accumulatedText.setText(RxHelper.newBuilder("").append((int) mineCenterUserInfoBean.getMonthVpValue()).toString());
                        progressAmountText.setText(getResources().getString(R.string.spell_group_product_user_center_price, mineCenterUserInfoBean.getPvProgressBarValue()));
                        vipLabelText.setText("");
                        // The same cap rule applies here. For example, a PV value of 300 with a
                        // bar value of 500 keeps a progress of 300 on a max of 500.
                        progressValue = (int) mineCenterUserInfoBean.getPvValue();
                        qpvValueText.setText(getResources().getString(R.string.spell_group_product_user_center_price, mineCenterUserInfoBean.getPvValue()));
                        updateQpvProgress(mineCenterUserInfoBean.getPvProgressBarValue());
                    }

                    // The background is chosen by level: 2, 3 and 5 have their own drawables and
                    // every other level uses the default one.
                    if (level == 2) {
                        levelBackgroundLayout.setBackgroundResource(R.drawable.bg_user_level_2);
                    } else if (level == 3) {
                        levelBackgroundLayout.setBackgroundResource(R.drawable.bg_user_level_3);
                    } else if (level == 5) {
                        levelBackgroundLayout.setBackgroundResource(R.drawable.bg_user_level_5);
                    } else {
                        levelBackgroundLayout.setBackgroundResource(R.drawable.bg_user_level_default);
                    }
                    //是否开启多账号切换；代办账号开启时跳过以下设置
                    switchSettings:
                    {
                        if (userInfo.getIsSwitch() > 0) {
                            if (ServiceFactory.isActing(getActivity())) {
                                switchLayout.setVisibility(View.INVISIBLE);
                                break switchSettings;
                            }
                            switchLayout.setVisibility(View.VISIBLE);
                        } else {
                            switchLayout.setVisibility(View.INVISIBLE);
                        }
                        switchLayout.setOnClickListener(v -> {
                            showMultiAccountDialog();
                        });
                        // The divider is hidden for both kinds. Accounts that are not "viiva" also
                        // get a badge icon: the low one for levels up to 3 and the high one above
                        // 3.
                        if ("viiva".equals(userKind)) {
                            levelDivider.setVisibility(View.GONE);
                        } else {
                            levelDivider.setVisibility(View.GONE);
                            if (level <= 3) {
                                levelBadgeIcon.setImageResource(R.drawable.ic_user_level_badge_low);
                            } else {
                                levelBadgeIcon.setImageResource(R.drawable.ic_user_level_badge_high);
                            }
                        }

                        // The promotion rows are shown only when isBuyGene is 1.
                        if (isBuyGene == 1) {
                            promotionLayout.setVisibility(View.VISIBLE);
                            promotionCodeLayout.setVisibility(View.VISIBLE);
                        } else {
                            promotionLayout.setVisibility(View.GONE);
                            promotionCodeLayout.setVisibility(View.GONE);
                        }

                        // The saved preference defaults to true, so the dialog is allowed until
                        // something stores false under this key.
                        boolean dialogIsShow = SpHelper.getInstance(getActivity()).getBoolean("key_user_info_promotion_code_dialog_show", true);
                        //判断当前tab
                        boolean viewUserCenter = false;
                        // Tab index 4 is taken to be this page, so the dialog is not shown while
                        // another tab is on screen.
                        if (((MainActivity) getActivity()).currentTab == 4) {
                            viewUserCenter = true;
                        }
                        // The dialog needs every condition: the server asks for it, the local flag
                        // and the preference allow it, this tab is current, the level is below 4,
                        // and the account is not an acting account. Clearing canShowInviteDialog
                        // limits it to once per fragment until a successful account switch sets
                        // the flag back to true.
                        if (userInfo.getIsShowBind() == 1 && canShowInviteDialog && dialogIsShow && viewUserCenter && userInfo.getLevel() < 4 && !ServiceFactory.isActing(activity)) {
                            canShowInviteDialog = false;
                            inviteDialogShown = true;
                            InviteCodeDialogFragment.Builder builder = InviteCodeDialogFragment.Builder.create();
                            builder.setTitle(userInfo.getAlertTitle());
                            builder.showTips = true;
                            builder.dismissListener = new InviteDismissListener(UserCenterFragment.this);
                            builder.show(getChildFragmentManager());
                        }
                    }

                    //记录登录用户信息
                    ((MainActivity) getActivity()).userInfo.setNickname(userInfo.getNickname());
                    ((MainActivity) getActivity()).userInfo.setImgUrl(userInfo.getImgUrl());
                    ((MainActivity) getActivity()).userInfo.setLevel(userInfo.getLevel());
                    ((MainActivity) getActivity()).userInfo.setLevelName(userInfo.getLevelName());
                    ((MainActivity) getActivity()).userInfo.setPhone(userInfo.getPhone());
                    ((MainActivity) getActivity()).userInfo.setUserId(userInfo.getUserId());
                    ((MainActivity) getActivity()).userInfo.setPhoneUnencrypted(userInfo.getPhoneUnencrypted());
                    ((MainActivity) getActivity()).userInfo.setChildrenCount(userInfo.getChildrenCount());
                    ((MainActivity) getActivity()).userInfo.setIsParent(userInfo.getIsParent());
                    ((MainActivity) getActivity()).userInfo.setIsBuyQuanyi(userInfo.getIsBuyQuanyi());
                    ((MainActivity) getActivity()).userInfo.setIsPlacement(userInfo.getIsPlacement());
                    // UserManager persists the updated user so that other screens read the same
                    // values.
                    UserManager.getInstance().updateUserInfo(getActivity(), ((MainActivity) getActivity()).userInfo);
                }
                if (walletInfo != null) {
                    // The credit text is formatted by ServiceFactory with 14.0 passed for both
                    // size arguments.
                    walletCreditText.setText(ServiceFactory.formatAmount(getActivity(), walletInfo.getCredit(), 14.0F, 14.0F));
                }
                // ")" is appended after the SVIP order count.
                svipOrderCountText.setText(RxHelper.newBuilder("").append(mineCenterUserInfoBean.getUserSvipOrderCount()).append(")").toString());
                // The total is converted to whole fen by multiplying by 100 and truncating, then
                // split into yuan and fen. For example, 12.5 becomes 1250, which gives yuan "12"
                // and fen "50", shown as the formatted "12" plus ".50". Totals below 0.01,
                // including negatives, show "0.00".
                double income = mineCenterUserInfoBean.getTotalEarn() * 100;
                int incInt = (int) income;
                if (incInt > 0) {
                    String yuan = String.valueOf(incInt / 100);
                    String fen = String.valueOf(incInt % 100);
                    // A one-digit fen value goes through RxHelper.concat, and longer values are
                    // used as they are.
                    String tempFen = TextUtils.isEmpty(fen) || fen.length() != 1 ? fen : RxHelper.concat(fen, "");
                    totalEarnText.setText(ServiceFactory.formatDecimal(yuan) + "." + tempFen);
                } else {
                    totalEarnText.setText("0.00");
                }
            }
        });
        mineViewModel.messageCenter.observe(this, new Observer<MessageCenterBean>() {
            @Override
            public void onChanged(MessageCenterBean messageCenterBean) {
                // The unread total is the sum of messageTotal over the list entries, plus the
                // customer-service unread count from Udesk. A null or empty list adds nothing.
                int messageTotal = 0;
                List<MessageCenterBean.ListBean> list = messageCenterBean.getList();
                if (list != null && messageCenterBean.getList().size() > 0) {
                    for (MessageCenterBean.ListBean listBean : messageCenterBean.getList()) {
                        messageTotal += listBean.getMessageTotal();
                    }
                }
                //客服消息
                int udeskMessageCount = UdeskSDKManager.getInstance().getCurrentConnectUnReadMsgCount(getContext());
                messageTotal += udeskMessageCount;
                // INVISIBLE keeps the badge's space in the layout. Counts up to 9 are shown as
                // digits, and 10 or more show the max_unread_count string.
                messageBadgeText.setVisibility(messageTotal > 0 ? View.VISIBLE : View.INVISIBLE);
                if (messageTotal < 10) {
                    messageBadgeText.setText(messageTotal + "");
                } else {
                    messageBadgeText.setText(getResources().getText(R.string.max_unread_count));
                }
            }
        });
        // These are the first loads. Results arrive through the observers registered above, and on
        // failure the callbacks only hide the loading.
        mineViewModel.loadUserInfo((throwable, errorCode, errorMsg) -> {
            hideCommonLoading();
        });
        mineViewModel.loadCouponUnread((throwable, errorCode, errorMsg) -> {
            hideCommonLoading();
        });
        orderViewModel.loadFreshTrack();
        // A result with an empty token changes nothing. With a token, the invite-dialog
        // preferences and flag are reset so the new account can be prompted. The token is stored
        // in memory and in preferences before user info is reloaded, so the reload uses the new
        // account.
        loginViewModel.selectUserIdResult.observe(this, new Observer<LoginBySelectUserIdBean>() {
            @Override
            public void onChanged(LoginBySelectUserIdBean result) {
                hideCommonLoading();
                String token = result.getToken();
                if (TextUtils.isEmpty(token)) {
                    result.getSignature();
                } else {
                    //重置添加推荐人弹窗标识
                    SpHelper.getInstance(getActivity()).putBoolean("key_user_info_promotion_code_dialog_show", true);
                    SpHelper.getInstance(getActivity()).putBoolean("key_user_info_train_promotion_code_dialog_show", true);
                    canShowInviteDialog = true;
                    if (TextUtils.isEmpty(token)) {
                        showCommonToast("");
                    } else {
                        TokenHolder.token = token;
                        SpHelper.getInstance(getActivity()).putString("hanwei_user_token", token);
                        // Loading is shown again for the reload. UserCenterErrorListener receives
                        // any failure, and a success goes back through the userInfo observer,
                        // which rebuilds the tabs because the user id has changed.
                        showCommonLoading();
                        mineViewModel.loadUserInfo(new UserCenterErrorListener(UserCenterFragment.this));
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_center;
    }

    @Override
    public void initContentView(View root) {
        View statusBarView = root.findViewById(R.id.status_bar_view);
        int statusBarHeight = ServiceFactory.getStatusBarHeight(activity);
        statusBarView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
        mineViewModel = ViewModelProviders.of(this).get(UserCenterViewModel.class);
        orderViewModel = ViewModelProviders.of(this).get(PayCompleteViewModel.class);
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        wxApi = WXAPIFactory.createWXAPI(activity, "", false);
        // This loading is cleared by the first data observer or load failure in initData.
        showCommonLoading();

        balanceLayout = root.findViewById(R.id.income_layout);
        walletLayout = root.findViewById(R.id.earned_layout);
        walletCreditText = root.findViewById(R.id.credit_amount_text);
        totalEarnText = root.findViewById(R.id.cumulative_commission_text);

        waitingPaidBadge = root.findViewById(R.id.waiting_paid_badge);
        waitingDeliveredBadge = root.findViewById(R.id.waiting_delivered_badge);
        waitingReceivedBadge = root.findViewById(R.id.waiting_received_badge);

        // The income and earnings rows get listener objects that hold this fragment.
        balanceLayout.setOnClickListener(new IncomeClickListener(this));
        walletLayout.setOnClickListener(new EarnedClickListener(this));

        refreshLayout = root.findViewById(R.id.refresh_layout);
        avatarView = root.findViewById(R.id.avatar);
        levelIcon = root.findViewById(R.id.vip_icon);

        levelNameText = root.findViewById(R.id.level_name_text);
        nicknameText = root.findViewById(R.id.nickname_text);
        customerNumText = root.findViewById(R.id.customer_num_text);
        messageBadgeText = root.findViewById(R.id.message_badge_text);

        cxoIcon = root.findViewById(R.id.cxo_icon);
        ConstraintLayout userInfoLayout = root.findViewById(R.id.user_info_layout);
        LinearLayoutCompat agreementLayout = root.findViewById(R.id.agreement_layout);
        ordersLayout = root.findViewById(R.id.orders_layout);
        waitingPaidLayout = root.findViewById(R.id.waiting_paid_layout);
        waitingDeliveredLayout = root.findViewById(R.id.waiting_delivered_layout);
        afterSaleLayout = root.findViewById(R.id.after_sale_layout);
        allOrdersText = root.findViewById(R.id.all_orders_layout);
        customizeAllText = root.findViewById(R.id.customize_all_layout);
        customizePendingLayout = root.findViewById(R.id.customize_waiting_paid_layout);
        customizeShippedLayout = root.findViewById(R.id.customize_waiting_delivered_layout);
        customizeReceivedLayout = root.findViewById(R.id.customize_waiting_received_layout);
        lighteningView = root.findViewById(R.id.lightening_view);
        lighteningIcon = root.findViewById(R.id.lightening_icon);
        lighteningText = root.findViewById(R.id.lightening_value);
        lighteningActionText = root.findViewById(R.id.lightening_action_value);
        levelDivider = root.findViewById(R.id.tv_operation_level_divider);
        levelBadgeIcon = root.findViewById(R.id.tv_operation_level_side_tag);
        promotionLayout = root.findViewById(R.id.promotion_layout);
        promotionCodeLayout = root.findViewById(R.id.promotion_code_layout);
        //业绩进度条 start
        targetProgress = root.findViewById(R.id.target_progress);
        //业绩进度条里进度数字
        qpvValueText = root.findViewById(R.id.qpv_progress);
        //进度条下面左边进度数字
        progressAmountText = root.findViewById(R.id.progress_amount_text);
        //进度条下面右边文本
        accumulatedText = root.findViewById(R.id.accumulated_text);
        vipLabelText = root.findViewById(R.id.vip_label_text);
        //业绩进度条 end
        //显示目标进度条的线性布局
        progressLayout = root.findViewById(R.id.progress_layout);
        levelBackgroundLayout = root.findViewById(R.id.level_background_layout);
        //pv进度条
        pvProgressLayout = root.findViewById(R.id.pv_progress_layout);
        switchLayout = root.findViewById(R.id.switch_layout);
        TextView commentText = root.findViewById(R.id.agreement_text);
        svipOrderCountText = root.findViewById(R.id.svip_orders_count);
        couponLayout = root.findViewById(R.id.coupons_layout);

        root.findViewById(R.id.message_layout).setOnClickListener(v -> {
            RxHelper.navigate("/view/messageCenter");
        });

        root.findViewById(R.id.user_center_user_info_entry).setOnClickListener(v -> RxHelper.navigate("/view/userInfo"));

        serviceRecycler = root.findViewById(R.id.service_recyclerView);
        // Nested scrolling is disabled so the grid moves with the surrounding NestedScrollView
        // instead of scrolling by itself.
        serviceRecycler.setNestedScrollingEnabled(false);
        NestedScrollView scrollView = root.findViewById(R.id.scroll_view);

        // The service grid has four columns.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        serviceRecycler.setLayoutManager(manager);
        serviceAdapter = new MineServiceItemAdapter(R.layout.item_mine_service, gridItems);
        serviceRecycler.setAdapter(serviceAdapter);
        serviceRecycler.setFocusable(false);
        // An item with no route shows its name as a toast. The customer-management route is opened
        // with type 2. The coupon list is blocked for acting accounts with a toast. Any other
        // route is opened as it is.
        serviceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Logger.logError(RxHelper.newBuilder("").append(serviceAdapter.getData().get(position).getRoute()).toString());
            String route = serviceAdapter.getData().get(position).getRoute();
            String name = serviceAdapter.getData().get(position).getName();
            if (TextUtils.isEmpty(route)) {
                showCommonToast(RxHelper.newBuilder("").append(serviceAdapter.getData().get(position).getName()).toString());
            } else if (route.equals("/view/customerManagement")) {
                RxHelper.navigate(route, "type", 2);
            } else if (route.equals("/view/myCouponList") && ServiceFactory.isActing(activity)) {
                showCommonToast("代办会员不可使用");
            } else {
                RxHelper.navigate(route);
            }
        });

        // The divider view opens the privacy URL, although it is hidden in every user-info branch
        // above.
        root.findViewById(R.id.tv_operation_level_divider).setOnClickListener(v -> ServiceFactory.openUrl(getContext(), AboutUsUrls.privacyUrl, null));

        // Copying is skipped while the customer number is still empty, for example before user
        // info has loaded.
        root.findViewById(R.id.user_center_copy_customer_num).setOnClickListener(view -> {
            if (!TextUtils.isEmpty(customerNumText.getText())) {
                ServiceFactory.copyToClipboard(customerNumText.getText(), getActivity());
                showCommonToast(getString(R.string.order_detail_ono_copy_success));
            }
        });
        long currentTimeMillis = System.currentTimeMillis();
        //超过该时间点后隐藏协议模块
        if (currentTimeMillis > 1580745600000L) {
            agreementLayout.setVisibility(View.GONE);
        } else {
            agreementLayout.setVisibility(View.VISIBLE);
            agreementLayout.setOnClickListener(view -> ServiceFactory.openUrl(getContext(), AboutUsUrls.agreementUrl, null));
        }

        // initData is called here, after every view and view model it uses has been assigned.
        initData();

        refreshLayout.setEnableLoadMore(false);

        // Pull to refresh ends the spinner at once, without waiting for the loads. It reloads user
        // info, unread coupons and the tracking data, but not messages.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            //fragment内需要下拉刷新的数据
            refreshLayout.finishRefresh();
            mineViewModel.loadUserInfo((throwable, errorCode, errorMsg) -> hideCommonLoading());
            mineViewModel.loadCouponUnread((throwable, errorCode, errorMsg) -> hideCommonLoading());
            orderViewModel.loadFreshTrack();
        });

        // Each order entry opens the order list with its own type: 1, 2 and 3 for the status rows
        // and 0 for the full list.
        ordersLayout.setOnClickListener(view -> RxHelper.navigate("/view/orderList", "order_list_type", 1));
        waitingPaidLayout.setOnClickListener(view -> RxHelper.navigate("/view/orderList", "order_list_type", 2));
        waitingDeliveredLayout.setOnClickListener(view -> RxHelper.navigate("/view/orderList", "order_list_type", 3));
        afterSaleLayout.setOnClickListener(view -> RxHelper.navigate("/view/refundAfterMarket"));
        allOrdersText.setOnClickListener(view -> RxHelper.navigate("/view/orderList", "order_list_type", 0));

        // The customized-order entries use the same 1, 2, 3 and 0 numbering under their own extra
        // key.
        customizePendingLayout.setOnClickListener(v -> RxHelper.navigate("/view/customizeOrderList", "customize_order_list_type", 1));
        customizeShippedLayout.setOnClickListener(v -> RxHelper.navigate("/view/customizeOrderList", "customize_order_list_type", 2));
        customizeReceivedLayout.setOnClickListener(v -> RxHelper.navigate("/view/customizeOrderList", "customize_order_list_type", 3));
        customizeAllText.setOnClickListener(v -> RxHelper.navigate("/view/customizeOrderList", "customize_order_list_type", 0));

        couponLayout.setOnClickListener(new MainTabClickListener(this));
        // The icon is disabled while the popup is up so repeated taps cannot stack popups. The
        // popup is shown 30 px to the left of the icon, and after 3000 ms
        // DismissWhenShowingRunnable is run with the popup.
        cxoIcon.setOnClickListener(v -> {
            //弹窗显示期间禁用点击
            cxoIcon.setEnabled(false);
            FragmentActivity activity = getActivity();
            EasyPopup popup = EasyPopup.create(activity)
                    .setContentView(R.layout.popup_user_center)
                    .setFocusAndOutsideEnable(false)
                    .setOnDismissListener(new PopupDismissListener(this))
                    .apply();
            popup.showAsDropDown(cxoIcon, -30, 0);
            cxoIcon.postDelayed(new DismissWhenShowingRunnable(this, popup), 3000L);
        });

        //监听微信授权回调
        LiveEventBus
                .get()
                .with("event_bus_weinxin_authorization", String.class)
                .observe(UserCenterFragment.this, new Observer<String>() {
                    @Override
                    public void onChanged(String code) {
                        if (!awaitingWeChatAuth) {
                            return;
                        }
                        awaitingWeChatAuth = false;
                        if (TextUtils.isEmpty(code)) {
                            showCommonToast(getResources().getString(R.string.bind_weixin_fail));
                            return;
                        }
                        LoginByWeChatForm loginByWeChatForm = new LoginByWeChatForm();
                        loginByWeChatForm.setCode(code);
                        showCommonLoading();
                        ReqWeChatBindForm reqWeChatBindForm = new ReqWeChatBindForm();
                        reqWeChatBindForm.setCode(code);
                        mineViewModel.bindWeChat(reqWeChatBindForm, (throwable, errorCode, errorMsg) -> {
                            hideCommonLoading();
                            showCommonToast(errorMsg);
                        });
                    }
                });
    }

    /**
     * 多账号
     */
    public void showMultiAccountDialog() {
        long userId = this.userId;
        MultiAccountDialogFragment.ConfirmDialogListener listener = new MultiAccountDialogFragment.ConfirmDialogListener() {
            @Override
            public void onConfirm(long selectedUserId, String signature) {
                loginWithUserId(selectedUserId, signature);
            }
        };
        FragmentManager manager = getActivity().getSupportFragmentManager();
        MultiAccountDialogFragment dialogFragment = new MultiAccountDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("key_title", userId);
        bundle.putSerializable("click_item_listener", listener);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(manager, "");
    }

    /**
     * With null target info, the texts are cleared, the max is set to 0 and progress to 0.
     * Otherwise the progress is the month total capped at the target. For example, a target of
     * "5000" and a month total of "6200" give a max of 5000 and a progress of 5000. Both amounts
     * must parse as floats or parsing throws.
     */
    public final void updateTargetInfo(MineCenterUserInfoBean.TargetInfoBean targetInfoBean) {
        if (targetInfoBean == null) {
            progressAmountText.setText("");
            qpvValueText.setText("");
            progressValue = 0;
            targetProgress.setMax(0);
            accumulatedText.setText("");
        } else {
            progressAmountText.setText(RxHelper.newBuilder("").append(targetInfoBean.getTargetAmount()).toString());
            qpvValueText.setText(RxHelper.newBuilder("").append(targetInfoBean.getMonthTotalAmount()).toString());
            progressValue = Float.valueOf(targetInfoBean.getMonthTotalAmount());
            //进度条最大设置为目标
            float targetFloat = Float.parseFloat(targetInfoBean.getTargetAmount());
            if (targetFloat < progressValue) {
                progressValue = targetFloat;
            }
            targetProgress.setMax((int) targetFloat);
            accumulatedText.setText(RxHelper.newBuilder("").append(targetInfoBean.getTargetAmount()).toString());
        }

        // After either branch, the text progress and the callback are set so the value label
        // follows the bar through updateProgressLabel.
        targetProgress.setTextProgress((int) progressValue);
        targetProgress.setCallBackI(new ProgressCallBack() {
            @Override
            public void onProgress(int value) {
                updateProgressLabel(targetProgress, qpvValueText, value);
            }
        });
    }

    /**
     * 设置qpv进度条最大值及当前进度
     *
     * @param mQPVcurrent qpv值
     */
    public final void updateQpvProgress(float mQPVcurrent) {
        if (mQPVcurrent < progressValue) {
            progressValue = mQPVcurrent;
        }
        targetProgress.setMax((int) mQPVcurrent);

        targetProgress.setTextProgress((int) progressValue);
        targetProgress.setCallBackI(new ProgressUpdateListener(this));
    }

    /**
     * The label is centred over the progress position: offset = bar width × value / max, and the
     * left margin is offset minus half the label's measured width, clamped at 0. For example, a
     * width of 600, value 250 and max 1000 give an offset of 150, and an 80 px label then gets a
     * margin of 110. A max of 0 skips the division and uses a margin of 0.
     */
    public final void updateProgressLabel(MyProgress targetProgress, TextView previewTooltip, int currentValue) {
        // 处理预览框的位置
        int deltaX = 0;
        // 进度条最大值为0时不偏移
        if (targetProgress.getMax() != 0) {
            int offset = targetProgress.getmWidth() * currentValue / targetProgress.getMax();
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // Measuring with UNSPECIFIED specs gives the label's natural width even before it is
            // laid out.
            previewTooltip.measure(w, h);
            int width = previewTooltip.getMeasuredWidth();
            deltaX = offset - width / 2;
        }

        // The cast requires the label to sit inside a ConstraintLayout.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) previewTooltip.getLayoutParams();
        lp.leftMargin = deltaX < 0 ? 0 : deltaX;
        previewTooltip.setLayoutParams(lp);
    }

    /**
     * The page URL is built from the user id followed by the "_needsNavigationBar=0" parameter and
     * opened through ServiceFactory.
     */
    public final void openUserPage(MineCenterUserInfoBean.UserInfoBean userInfo) {
        //打开用户H5页面
        String url = RxHelper.newBuilder("").append(userInfo.getUserId()).append("&_needsNavigationBar=0").toString();
        ServiceFactory.openUrl(getContext(), url, null);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            SharedPreferences subcpid = getActivity().getSharedPreferences("subcpid", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = subcpid.edit();
            String cpid = subcpid.getString("sub_cpid", "");
            String sign = subcpid.getString("sub_sign", "");
            if (cpid != null && !cpid.equals("")) {
                // The saved id must be numeric or parseLong throws.
                loginWithUserId(Long.parseLong(cpid), sign);
                edit.clear();
                edit.commit();
            } else {
                mineViewModel.loadMessages();
                mineViewModel.loadUserInfo((throwable, errorCode, errorMsg) -> {
                });
                orderViewModel.loadFreshTrack();
                mineViewModel.loadCouponUnread((throwable, errorCode, errorMsg) -> {
                });
            }

        }
    }

    /**
     * An id of 0 means the current userId. Success is handled by the selectUserIdResult observer
     * in initData, and failure hides the loading and shows the server message.
     */
    public final void loginWithUserId(long cpid, String sign) {
        LoginBySelectUserIdForm loginBySelectUserIdForm = new LoginBySelectUserIdForm();
        if (cpid == 0) {
            loginBySelectUserIdForm.setUserId(userId);
        } else {
            loginBySelectUserIdForm.setUserId(cpid);
        }
        loginBySelectUserIdForm.setSignature(sign);
        showCommonLoading();
        loginViewModel.loginBySelectUserId(loginBySelectUserIdForm, (throwable, errorCode, errorMsg) -> {
            hideCommonLoading();
            showCommonToast(errorMsg);
        });
    }

    /**
     * The call is skipped when the fragment is detached. Otherwise MainActivity rebuilds its views
     * at the given tab position.
     */
    public void switchMainTab(int position) {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).recreateViews(position);
        }
    }
}
