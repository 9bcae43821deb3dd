// Stand-in for the backend's share endpoints (part of the backend stand-in, see BackendServer):
// the share card of a page or activity, and the share info of a report page.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Base64;

public final class ShareEndpoints {

    private ShareEndpoints() {
    }

    public static void register(BackendServer server) {
        String base = server.baseUrl();

        // CommonShareForm {params, share_type, page, is_hyaline} -> CommonShareBean
        server.on("/v1_activity_share/share", request -> {
            Store.User user = request.requireUser();
            String shareType = request.required("缺少分享类型", "share_type", "shareType");
            String params = request.str("params");
            String page = request.str("page");
            String path = (page == null || page.isEmpty() ? "pages/share/index" : page)
                    + "?type=" + shareType + "&uid=" + user.id + (params == null ? "" : "&params=" + params);
            String title = "来自" + (user.nickname == null ? user.phone : user.nickname) + "的分享";
            JSONObject data = new JSONObject(true);
            data.put("share_url", path);
            data.put("share_title_wechat", title);
            data.put("share_title_poster", title);
            data.put("share_image_wechat", base + "/static/share_" + shareType + ".png");
            data.put("share_image_poster", base + "/static/poster_" + shareType + ".png");
            data.put("share_slogan", "长按识别小程序码");
            data.put("mp_qrcode", "data:image/png;base64," + qrcode(path));
            data.put("user_id", String.valueOf(user.id));
            data.put("is_add_to_store", 0);
            return data;
        });

        // ShareReportForm {report_url, sample_code} -> ShareReportBean
        server.on("/v1_of_index/shareInfo", request -> {
            String reportUrl = request.required("缺少报告地址", "report_url", "reportUrl");
            String sampleCode = request.str("sample_code", "sampleCode");
            JSONObject data = new JSONObject(true);
            data.put("title", sampleCode == null || sampleCode.isEmpty() ? "我的健康报告" : "我的健康报告 " + sampleCode);
            data.put("content", "点击查看完整报告");
            data.put("img_url", base + "/static/report.png");
            data.put("share_url", reportUrl);
            return data;
        });
    }

    /** The mini-program code picture for path, as base64 PNG. */
    private static String qrcode(String path) {
        try {
            return Base64.getEncoder().encodeToString(BackendServer.png(path));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
