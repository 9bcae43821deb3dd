/*
 * Lets the user pick one customer profile from those passed in a BaseProfilesBean and logs in with
 * it. initData fills the list from the "selected_user" extra, and tapping a row marks just that
 * profile as checked. The confirm button sends a login request for each checked profile, using the
 * bean's token and code with the profile's id. A successful login stores the user, then opens
 * phone binding when the user has no phone, or otherwise posts a cart count event and opens the
 * main screen. A login success event follows in both cases.
 */
package com.telrozo.hanwei.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.IntentManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.adapter.SelectedUserAdapter;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.BaseProfilesBean;
import com.telrozo.hanwei.bean.UserBean;
import com.telrozo.hanwei.bean.event.CartCountEvent;
import com.telrozo.hanwei.bean.event.LoginSuccessEvent;
import com.telrozo.hanwei.http.UserApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.util.RetrofitUtil;
import com.telrozo.hanwei.util.SPUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class SelectedUserActivity extends BaseActivity {

    private UserApi mUserApi = RetrofitUtil.createApi(UserApi.class);

    @BindView(R.id.rv_user_list)
    RecyclerView rvUser;

    /**
     * Kept for login, which reads the token and code from it.
     */
    private BaseProfilesBean bean;
    /**
     * Shared with the adapter, so changing check flags here changes what the rows display.
     */
    private List<BaseProfilesBean.Profiles> profiles;

    @Override
    protected void initData() {

        // The extra must be present, since getProfiles is called on it right away.
        bean = (BaseProfilesBean) getIntent().getSerializableExtra("selected_user");
        profiles = bean.getProfiles();

        SelectedUserAdapter userAdapter = new SelectedUserAdapter(R.layout.item_selected_user, profiles);
        rvUser.setLayoutManager(new LinearLayoutManager(this));
        rvUser.setAdapter(userAdapter);

        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Leaves only the tapped row checked. Example: with three profiles and a tap on
                // position 1, the flags become false, true, false.
                for (int i = 0; i < profiles.size(); i++) {
                    if (i == position) {
                        profiles.get(i).setCheck(true);
                    } else {
                        profiles.get(i).setCheck(false);
                    }
                }
                // Redraws every row, since the row that was checked before also changed.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getChileLayout() {
        return R.layout.activity_seletced_user;
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm) {

            // The loop variable shadows the field of the same name. One request goes out per
            // checked profile: after a tap that is exactly one, and before any tap it depends on
            // the flags the bean arrived with.
            for (BaseProfilesBean.Profiles profiles : profiles) {
                if (profiles.isCheck()) {
                    login(profiles);
                }
            }
        }
    }

    private void login(BaseProfilesBean.Profiles profiles) {
        mUserApi.login_wx("CUSTOMER_PROFILE", bean.getCpToken(), profiles.getCpId(), bean.getCode())
                .enqueue(new MyCallBack<BaseCallModel<UserBean>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<UserBean>> response) {
                        // The returned user is stored before either screen opens.
                        UserBean data = response.body().getData();
                        SPUtil.saveUserInfo(SelectedUserActivity.this, data);
                        // An empty phone sends the user to phone binding instead of the main
                        // screen.
                        if (TextUtils.isEmpty(data.getPhone())) {
                            IntentManager.toBindPhoneActivity(SelectedUserActivity.this, data);
                        } else {
                            EventBus.getDefault().post(new CartCountEvent());
                            IntentManager.toMainUIActivity(SelectedUserActivity.this);
                        }
                        EventBus.getDefault().post(new LoginSuccessEvent());
                    }

                    @Override
                    public void onFail(String msg) {
                        // Shows a toast when the login call fails.
                        showToast("登录失败");
                    }
                });
    }
}
