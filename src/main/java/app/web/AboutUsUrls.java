/*
 * Builds the H5 page addresses from DeviceHelper.h5BaseUrl and appends query parameters to them.
 * The static fields are computed when the class is first initialised, so they keep whatever
 * h5BaseUrl held at that moment. Later changes to h5BaseUrl do not update them, while page() reads
 * it again on every call.
 */
package app.web;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

import app.device.DeviceHelper;

/**
 * Addresses of the app's H5 pages. They hang off DeviceHelper.h5BaseUrl (set by
 * DeviceHelper.loadBaseUrls at start), so they are read once the base URLs are loaded.
 */
public class AboutUsUrls {

    public static final String H5_APP = "/h5app/#/";

    public static String userAgreementUrl = page("rule?type=user_agreement");
    public static String userServiceUrl = page("rule?type=user_service");
    public static String privacyUrl = page("rule?type=privacy_policy");
    public static String agreementUrl = page("rule?type=agent_agreement");
    public static String groupUrl = page("rule?type=group_buy");
    public static String bargainUrl = page("rule?type=bargain");
    public static String fullPresellUrl = page("rule?type=full_presell");
    public static String COUPON_RULE_URL = page("rule?type=coupon");
    public static String REPEAT_PURCHASE_URL = page("rule?type=repeat_purchase");
    /**
     * Built without H5_APP, so the route follows "/#/" directly on the base URL.
     */
    public static String upgradeUrl = DeviceHelper.h5BaseUrl + "/#/upgradeagency";
    public static String VIP_URL = page("vipequity");
    public static String vipTaskUrl = page("vipTask");
    public static String url = page("taskCenter");
    public static String goodsModeUrl = page("goodsMode");
    public static String QUESTIONNAIRE_URL = page("questionnaire");
    public static String samplePageUrl = page("sampleDetail");
    public static String sampleReportUrl = page("sampleReport");
    public static String customizeEntryUrl = page("customize");
    public static String customizeReportUrl = page("customizeReport");
    public static String hpvH5Url = page("hpv");
    public static String scanResultUrl = page("scanResult");
    public static String DEFAULT_BANNER_LINK = page("activity");

    /**
     * Joins the base, H5_APP and the route; for example, route "vipTask" gives h5BaseUrl +
     * "/h5app/#/vipTask".
     */
    public static String page(String route) {
        return DeviceHelper.h5BaseUrl + H5_APP + route;
    }

    /**
     * Adds each entry as a query parameter (URL-encoded). For a hash-routed page the parameters go
     * after the route, where the H5 router reads them; a null or empty map leaves the URL as it is.
     */
    public static String buildUrl(String baseUrl, Map<String, String> params) {
        if (baseUrl == null || params == null || params.isEmpty()) {
            return baseUrl;
        }
        StringBuilder builder = new StringBuilder(baseUrl);
        // The '?' search starts at the '#', so a query before the hash is not counted. For
        // example, ".../#/rule?type=coupon" gets '&', ".../#/vipTask" gets '?', and "p?a=1#/x"
        // gets '?' after the route.
        int hash = baseUrl.indexOf('#');
        boolean hasQuery = baseUrl.indexOf('?', hash < 0 ? 0 : hash) >= 0;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries with a null or empty key are skipped, and a null value is sent as an empty
            // string.
            if (TextUtils.isEmpty(entry.getKey())) {
                continue;
            }
            builder.append(hasQuery ? '&' : '?');
            hasQuery = true;
            builder.append(Uri.encode(entry.getKey())).append('=')
                    .append(Uri.encode(entry.getValue() == null ? "" : entry.getValue()));
        }
        return builder.toString();
    }
}
