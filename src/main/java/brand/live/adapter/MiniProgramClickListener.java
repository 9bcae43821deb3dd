package brand.live.adapter;

import android.view.View;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens a WeChat mini program at the page path of the tapped live entry. The adapter's activity is
 * the context, and the entry's position was fixed when the row was bound.
 */
public class MiniProgramClickListener implements View.OnClickListener {
    public final LiveListAdapter adapter;
    public final int position;

    public MiniProgramClickListener(LiveListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Creates a new IWXAPI on every tap and passes false for the signature check.
        IWXAPI api = WXAPIFactory.createWXAPI(adapter.context, "YOUR_WECHAT_APP_ID", false);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        // The path is read at click time, so the entry must still be at the stored position in the
        // adapter's list.
        req.path = adapter.liveList.get(position).getPageUrl();
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }
}
