/*
 * Launches the company page of a WeChat mini program on click. Each click builds a fresh IWXAPI
 * from the activity returned by MaterialLibraryFragment.getAttachedActivity, with signature
 * checking off. It then sends a launch request naming the mini program, the company page path and
 * the release build.
 */
package app.material.listener;

import android.view.View;

import com.telrozo.hanwei.business.materiallibrary.ui.MaterialLibraryFragment;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class CompanyMiniProgramClickListener implements View.OnClickListener {

    public final MaterialLibraryFragment fragment;

    public CompanyMiniProgramClickListener(MaterialLibraryFragment fragment) {
        this.fragment= fragment;
    }

    @Override
    public void onClick(View v) {
        IWXAPI api = WXAPIFactory.createWXAPI(MaterialLibraryFragment.getAttachedActivity(fragment), "YOUR_WECHAT_APP_ID", false);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 拉起的小程序的username
        req.path = "pages/home/company/company"; // 拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

}
