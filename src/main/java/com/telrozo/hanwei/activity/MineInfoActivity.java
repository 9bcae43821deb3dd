/*
 * Shows the user's profile and lets the user change the avatar or open name editing. The profile
 * comes from the "user_bean" intent extra, or from a server request when that extra is absent;
 * loadView then fills the avatar, name and phone. Changing the avatar follows a fixed chain: pick
 * one photo, crop it to a square PNG, upload the file, send the returned URL as the new avatar,
 * then post a UserInfoUpdateEvent on EventBus. infoUpdate handles that event type on the main
 * thread, updating both userBean and the views. userBean is the shared state, and the name and
 * avatar actions do nothing while it is null.
 */
package com.telrozo.hanwei.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrozo.hanwei.IntentManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.UpdateImageBean;
import com.telrozo.hanwei.bean.UserBean;
import com.telrozo.hanwei.bean.event.UserInfoUpdateEvent;
import com.telrozo.hanwei.http.ShopApi;
import com.telrozo.hanwei.http.UserApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.util.ImageUtil;
import com.telrozo.hanwei.util.RetrofitUtil;
import com.telrozo.hanwei.util.Utils;
import com.lzy.widget.CircleImageView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class MineInfoActivity extends BaseActivity {

    /**
     * The two request codes let onActivityResult tell the photo picker's result from the cropper's
     * result.
     */
    private static final int REQUEST_AVATAR = 900;
    private static final int REQUEST_CROP_AVATAR = 910;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_user_avatar)
    CircleImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    private UserApi mUserApi = RetrofitUtil.createApi(UserApi.class);
    private ShopApi mShopApi = RetrofitUtil.createApi(ShopApi.class);
    /**
     * Null until the intent extra is read or the fetch succeeds. Name and avatar clicks are
     * ignored while it is null.
     */
    private UserBean userBean;

    @Override
    protected void initData() {
        // A profile passed in by the caller skips the network request entirely.
        userBean = getIntent().getParcelableExtra("user_bean");
        if (userBean == null) {
            showLoadingDialog();
            mUserApi.getInfo().enqueue(new MyCallBack<BaseCallModel<UserBean>>(this) {
                @Override
                public void onSuccess(Response<BaseCallModel<UserBean>> response) {
                    // Assigned from the response, and only then is loadView called, since loadView
                    // reads userBean's getters.
                    userBean = response.body().getData();
                    loadView();
                }

                @Override
                public void onFail(String mDescription) {
                    showToast(mDescription);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    closeLoadingDialog();
                }
            });
        } else {
            loadView();
        }
    }


    private void loadView() {
        ImageUtil.loadUrl(this, userBean.getAvatar(), ivUserAvatar, false);
        tvUserName.setText(userBean.getName());
        tvPhone.setText(userBean.getPhone());
    }

    @Override
    protected void initView() {
        tvTitle.setText("个人信息");
    }

    @Override
    protected int getChileLayout() {
        return R.layout.activity_mine_info;
    }


    /**
     * The address, QR code, sex and phone rows are bound for clicks but their cases take no
     * action.
     */
    @OnClick({R.id.iv_back, R.id.rl_user_name, R.id.rl_user_avatar,
            R.id.rl_user_qrcode, R.id.rl_user_sex, R.id.rl_user_address, R.id.rl_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_user_name:

                if (userBean == null) {
                    return;
                }

                IntentManager.toModifyNameActivity(this, userBean.getName());
                break;
            case R.id.rl_user_address:
                break;
            case R.id.rl_user_qrcode:
                break;
            case R.id.rl_user_sex:
                break;
            case R.id.rl_phone:
                break;
            case R.id.rl_user_avatar:

                if (userBean == null) {
                    return;
                }

                // The picker is limited to one photo, so cropAvatar only reads index 0 of the
                // returned list.
                PhotoPicker.builder().setPhotoCount(1).start(this, REQUEST_AVATAR);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker or crop, is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_AVATAR:
                    if (data == null) {
                        return;
                    }
                    ArrayList<String> photos =
                            data.getStringArrayListExtra("SELECTED_PHOTOS");

                    cropAvatar(photos);
                    break;
                case REQUEST_CROP_AVATAR:

                    // UCrop.getOutput reads the destination Uri the cropper wrote to. The
                    // media-scan broadcast makes that new file visible to other apps' media
                    // queries.
                    final Uri resultUri = UCrop.getOutput(data);
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, resultUri));

                    // The upload needs a File, so the Uri is turned into a path. An empty path
                    // stops the chain with a toast, and nothing is uploaded.
                    String resultImagePath = Utils.getRealFilePath(this, resultUri);

                    if (TextUtils.isEmpty(resultImagePath)) {
                        showToast(getString(R.string.get_pic_fail));
                    } else {
                        updateImgToQN(new File(resultImagePath));
                    }

                    break;
            }
        }
    }

    /**
     * The source is the first picked photo, and the destination is a new file in the picture
     * directory named by current milliseconds plus ".png". The crop is locked to 1:1 with a cap of
     * 1080 by 1080. For example, a 3000x2000 photo yields a square of at most 1080x1080, saved as
     * PNG.
     */
    private void cropAvatar(ArrayList<String> photos) {

        UCrop.Options options = new UCrop.Options();

        options.setCompressionFormat(Bitmap.CompressFormat.PNG);

        options.setToolbarTitle(getString(R.string.crop_and_update));
        options.setToolbarColor(Color.BLACK);
        options.setStatusBarColor(Color.BLACK);

        UCrop.of(Uri.fromFile(new File(photos.get(0))),
                Uri.fromFile(new File(Utils.getPicDir(this) + "/" + System.currentTimeMillis() + ".png")))
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(1080, 1080)
                .withOptions(options)
                .start(this, REQUEST_CROP_AVATAR);
    }


    /**
     * 更新头像到七牛
     */
    private void updateImgToQN(File mImageFile) {

        // The whole file is sent as the request body with content type multipart/form-data. The
        // file name and the fixed "PRODUCT" label are passed as the other arguments.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), mImageFile);
        mShopApi.uploadImgToQN(mImageFile.getName(), "PRODUCT", requestBody).enqueue(new MyCallBack<BaseCallModel<List<UpdateImageBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseCallModel<List<UpdateImageBean>>> response) {
                // Only the first element of the returned list is used, and its URL becomes the new
                // avatar.
                UpdateImageBean updateImageBean = response.body().getData().get(0);
                String imgId = updateImageBean.getId();
                String imgUrl = updateImageBean.getUrl();
                updateAvatarToServer(imgId, imgUrl);
            }

            @Override
            public void onFail(String mDescription) {

                showToast(mDescription);
            }
        });
    }


    /**
     * 更新选择的图片到服务器中
     */
    private void updateAvatarToServer(String imgId, final String imgUrl) {
        // Only the third argument carries a value, the new avatar URL; the other three are passed
        // as null.
        mShopApi.update(null, null, imgUrl, null).enqueue(new MyCallBack<BaseCallModel<Boolean>>(this) {
            @Override
            public void onSuccess(Response<BaseCallModel<Boolean>> response) {

                // true means the server accepted the change and the event is posted; false shows
                // the server's extra message instead, and the displayed avatar is left unchanged.
                boolean flag = response.body().getData();
                if (flag) {
                    UserInfoUpdateEvent userInfoUpdateEvent = new UserInfoUpdateEvent();
                    userInfoUpdateEvent.setAvatar(imgUrl);
                    EventBus.getDefault().post(userInfoUpdateEvent);
                } else {
                    showToast(response.body().getMoreInfo());
                }
            }

            @Override
            public void onFail(String mDescription) {

                showToast(mDescription);
            }
        });
    }

    /**
     * An event carrying an avatar updates only the avatar, even if it also carries a name. The
     * name branch runs only when the avatar is empty; for example, avatar "" with name "Li"
     * changes only the name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void infoUpdate(UserInfoUpdateEvent userInfoUpdateEvent) {
        if (!TextUtils.isEmpty(userInfoUpdateEvent.getAvatar())) {
            userBean.setAvatar(userInfoUpdateEvent.getAvatar());
            ImageUtil.loadUrl(this, userInfoUpdateEvent.getAvatar(), ivUserAvatar, false);
        } else if (!TextUtils.isEmpty(userInfoUpdateEvent.getName())) {
            userBean.setName(userInfoUpdateEvent.getName());
            tvUserName.setText(userInfoUpdateEvent.getName());
        }
    }

}
