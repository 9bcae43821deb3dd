/*
 * Static helpers shared across the app, grouped around a few flows: turning link strings into
 * navigation (the in-app web page, router paths, the dialer or a WeChat mini program), starting
 * order payment through Alipay, WeChat or a payment plugin chosen by a numeric pay type, building
 * and committing fragment transactions from arguments stored on the fragment, running the
 * app-update check, and reading a channel string from an APK's v2 signing block. The link
 * dispatchers all pass through normalizeUrl first; addFragment and replaceFragment write a
 * container id and flags into the fragment's arguments, which operateFragment later reads;
 * readChannelFromFile chains findSigningBlock and then parseSigningBlocks. The remaining methods
 * cover view measuring and scroll hit-testing, bitmap decoding and saving, file and cache sizes,
 * date and amount formatting, and JSON and Base64 helpers. Shared state lives in public static
 * fields: baseUrl for service creation, and the update-check flag and parameters.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.tellevik.upbc.cashier.TellevikPayChannel;
import com.tellevik.upbc.cashier.TellevikPayPlugin;
import com.tellevik.upbc.cashier.TellevikPayRequest;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.sharelib.sns.config.SnsPlatform;
import com.syverio.upgrade.UpdateAppBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.business.login.ActivityJumpEventBean;
import com.telrozo.hanwei.pay.PaySmallProgramForm;
import com.telrozo.hanwei.pay.model.PreparePayResultBean;
import com.telrozo.hanwei.upgrade.UpdateAppHttpUtil;
import com.telrozo.hanwei.web.AppH5Activity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.meituan.android.walle.SignatureNotFoundException;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.account.TokenHolder;
import app.common.util.SpHelper;
import app.device.DeviceHelper;
import common.rx.RxHelper;
import app.net.retrofit.ServiceCreator;
import payment.result.OrderPayCallback;
import payment.result.PayResultCallback;
import app.pay.alipay.AlipayTask;
import app.pay.alipay.PayRunnable;
import app.pay.wechat.WxPayManager;
import app.settings.GlobalHolder;
import app.main.module.web.ShareAction;
import app.share.ShareActionRunnable;
import app.share.callback.ShareCallback;
import app.share.content2.ShareContent;
import app.share.sns.TencentMultiShare;
import app.share.sns.TencentTextShare;
import e.l.f.h.share.WeixinSessionShare;
import e.l.f.h.share.WeixinTimelineShare;
import app.upgrade.NoOpDialogListener;
import e.l.upgrade.UpdateParams;
import app.channel.Pair;
import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.UnknownHostException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

public class ServiceFactory {

    public static String cachedText;
    /**
     * Base address that create reads at call time, so a change affects only services created
     * afterwards.
     */
    public static String baseUrl;
    public static String extraText;

    /**
     * Delegates to ServiceCreator with whatever baseUrl holds at the moment of the call.
     */
    public static <T> T create(Class<T> service){
        return ServiceCreator.createService(baseUrl,service);
    }

    /**
     * Hands a prepared order to the payment plugin: pay type 14 sends the channel URL from
     * getChanpay on the Alipay channel, and 13 sends it on the WeChat channel. A null payData or
     * any other pay type does nothing, and no result callback is registered here.
     */
    public static void launchPay(Context context, PreparePayResultBean payData){
        if (payData != null) {
            if (payData.getPayType() == 14) {//14为支付宝
                TellevikPayRequest req = new TellevikPayRequest();
                req.chnlUrl = payData.getChanpay();
                req.payChannel = TellevikPayChannel.ALIPAY;
                TellevikPayPlugin.sendPayRequest(context, req);
            } else if (payData.getPayType() == 13) {
                TellevikPayRequest req = new TellevikPayRequest();
                req.chnlUrl = payData.getChanpay();
                req.payChannel = TellevikPayChannel.WXPAY;
                TellevikPayPlugin.sendPayRequest(context, req);
            }
        }
    }

    /**
     * Shorthand for the six-argument startPay with openWeb false, so the pay type in payData
     * decides the route.
     */
    public static void startPay(Context context,PreparePayResultBean payData,String ono,boolean isHome,
                           BaseViewModel.OnCompleteListener listener){
        startPay(context,false,payData,ono,isHome,listener);
    }

    /**
     * Returns true when isLoggedIn finds a token; otherwise it opens the login route through
     * RxHelper and returns false, so callers should stop their action on false.
     */
    public static boolean checkLogin(Context context){
        if (!isLoggedIn(context)) {
            RxHelper.navigate("/view/login");
            return false;
        }
        return true;
    }

    /**
     * Routes a payment. openWeb forces the WeChat mini-program path even when payData is null.
     * Otherwise type 14 runs the Alipay SDK task, and type 13 goes to the mini program, ignoring
     * the other payData fields. For example, openWeb false with type 14 and an empty getAliPay()
     * string starts nothing and gives no callback.
     */
    public static void startPay(Context context, boolean openWeb, PreparePayResultBean payData, String ono, boolean isHome,
                                   final BaseViewModel.OnCompleteListener viewModelListener) {
        //payType：13:微信；14:支付宝
        if (openWeb) {
            payWxMiniProgram(context, ono);
            return;
        }
        if (payData != null) {
            if (payData.getPayType() == 14 ) {
                if(!TextUtils.isEmpty(payData.getAliPay())) {
                    AlipayTask alipayTask = new AlipayTask(context,payData.getAliPay(),new PayResultCallback(ono, viewModelListener, isHome));
                    // new Handler() binds to the calling thread's Looper and throws on a thread
                    // without one, so this branch must be entered from a Looper thread such as the
                    // main thread; the task itself runs on the separate thread started below.
                    Handler alipayThreadHandler = new Handler();
                    PayRunnable payRunnable = new PayRunnable(alipayTask,alipayThreadHandler);
                    new Thread(payRunnable).start();
                }
            } else if (payData.getPayType() == 13) {
                //小程序
                payWxMiniProgram(context, ono);
            }
        }
    }

    /**
     * Acts only when the prepared result carries WeChat pay data; orderPayInfo itself must be
     * non-null because it is dereferenced first. WxPayManager.init runs on every call before the
     * shared instance is used, and OrderPayCallback carries the order number, listener and
     * fromMain flag through to the result.
     */
    public static void payWechat(Context context, PreparePayResultBean orderPayInfo, String orderNo, boolean fromMain,
                                 final BaseViewModel.OnCompleteListener viewModelListener){
        if (orderPayInfo.getWechatPay() != null) {
            WxPayManager.init(context);
            WxPayManager.instance.pay(orderPayInfo.getWechatPay(), new OrderPayCallback(orderNo, viewModelListener, fromMain));
        }
    }

    /**
     * 通过微信小程序支付
     */
    public static void payWxMiniProgram(Context context, String orderNo){
        // Opens the payment mini program on a page whose query parameter param holds the JSON form
        // built below. The user token comes only from TokenHolder.token in memory, so it can be
        // empty even when isLoggedIn succeeds through the saved preference.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context,"YOUR_WECHAT_APP_ID",false);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_PAY_MINI_PROGRAM_ID";
        PaySmallProgramForm mInfo = new PaySmallProgramForm();
        mInfo.setFrom("a");
        mInfo.setOno(orderNo);
        mInfo.setPayUserToken(TokenHolder.token);
        // The JSON is appended to the query exactly as toJsonStringFor returns it; that method
        // writes repeated references in full instead of fastjson '$ref' markers.
        req.path = "/packages/order/pages/autoToPay/index"+"?param="+toJsonStringFor(mInfo);//小程序的页面路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版

        msgApi.sendReq(req);

    }

    public static String normalizeUrl(String url) {
        if (url.startsWith("sample://service/main")) {
            url = url.replace("sample://service/main", "sample://view/main");
        }
        return url.equals("sample://view/main") ? "sample://view/main?selectTab=0" : url;
    }

    /**
     * Central dispatcher for link strings. After trimming and normalizing, the two wrapper forms
     * are unwrapped first, and then the first matching prefix picks the target. A null or empty
     * url does nothing, and an unrecognized form is only logged.
     */
    public static void openUrl(Context context, String url, String triggerPage) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        url = normalizeUrl(url.trim());
        // Login-gated link. When no token exists, checkLogin has already opened the login page,
        // and the still-wrapped url is posted on the event bus together with triggerPage, so a
        // listener can reopen it after login. Without a triggerPage nothing is posted and the link
        // is dropped.
        if (url.startsWith("sample://service/login?url=")) {
            if (!ServiceFactory.checkLogin(context)) {
                if (!TextUtils.isEmpty(triggerPage)) {//登录后页面跳转事件
                    ActivityJumpEventBean eventBean = new ActivityJumpEventBean();
                    eventBean.setTriggerPage(triggerPage);
                    eventBean.setUrl(url);
                    LiveEventBus.get().with("event_bus_login_jump_proxy").post(eventBean);
                }
                return;
            }
            //"sample://service/login?url=".length == 27
            url = Uri.decode(url.substring(27));
        } else if (url.startsWith("sample://view/webview?_url=")) {
            url = Uri.decode(url.substring(27));
        }

        // 'http' also matches 'https'. The unwrapped target goes through this same chain, so a
        // wrapped link can lead to a route or a dialer link as well as a web page.
        if (url.startsWith("http")) {
            openWebPage(context,url);
        } else if (url.startsWith("sample://") || url.startsWith("hanwei://")) {
            // Both app schemes go to ARouter, which resolves the page from the parsed Uri.
            ARouter.getInstance().build(Uri.parse(url)).navigation();
        } else if (url.startsWith("tel")) {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call, so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse(url));
            context.startActivity(intent);
        } else if (url.startsWith("pages/")) {
            // A bare 'pages/...' link is treated as a page path inside one fixed mini program and
            // is passed unchanged, query included, as the launch path.
            final IWXAPI msgApi = WXAPIFactory.createWXAPI(context,"YOUR_WECHAT_APP_ID",false);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
            req.path = url;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            msgApi.sendReq(req);
        } else {
            // Unrecognized links are only logged; callers get no failure signal.
            String errorMsg = "startActivityByUrl Unkown url :" + url;
            Logger.d(errorMsg);
        }

    }

    /**
     * Same dispatch as openUrl, with one added branch: a link containing the marker text
     * MiniParagma names its own mini program through an appId part. That branch is tested before
     * 'pages/', so a pages link carrying the marker takes it. Plain pages links fall through to
     * openUrl, which normalizes again (no change for such a link) and reaches its own mini-program
     * branch.
     */
    public static void openUrlWithMiniProgramParams(Context context, String url, String triggerPage) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        url = normalizeUrl(url.trim());
        if (url.startsWith("sample://service/login?url=")) {
            if (!ServiceFactory.checkLogin(context)) {
                if (!TextUtils.isEmpty(triggerPage)) {//登录后页面跳转事件
                    ActivityJumpEventBean eventBean = new ActivityJumpEventBean();
                    eventBean.setTriggerPage(triggerPage);
                    eventBean.setUrl(url);
                    LiveEventBus.get().with("event_bus_login_jump_proxy").post(eventBean);
                }
                return;
            }
            //"sample://service/login?url=".length == 27
            url = Uri.decode(url.substring(27));
        } else if (url.startsWith("sample://view/webview?_url=")) {
            url = Uri.decode(url.substring(27));
        }

        if (url.startsWith("http")) {
            openWebPage(context,url);
        } else if (url.startsWith("sample://") || url.startsWith("hanwei://")) {
            ARouter.getInstance().build(Uri.parse(url)).navigation();
        } else if (url.startsWith("tel")) {
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse(url));
            context.startActivity(intent);
        } else if (url.contains("MiniParagma")) {
            // Splits the whole link on '&' and rebuilds it without the jumpType part. For
            // 'pages/a?MiniParagma=1&appId=abc&jumpType=2&id=5', userName becomes 'abc' and path
            // becomes 'pages/a?MiniParagma=1&id=5'. Matching uses contains, and substring(6) drops
            // the six characters of 'appId=', so that text must start its part.
            String[] params = url.split("&");
            final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            StringBuilder path = new StringBuilder();
            //去掉jumpType参数，appId参数作为小程序原始id，其余拼成小程序页面路径
            for (int i = 0; i < params.length; i++) {
                if (!params[i].contains("jumpType=")) {
                    if (params[i].contains("appId=")) {
                        req.userName = params[i].substring(6);
                    } else if (i == 0) {
                        path.append(params[i]);
                    } else {
                        path.append("&");
                        path.append(params[i]);
                    }
                }
            }
            req.path = path.toString();
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            msgApi.sendReq(req);
        } else if (url.startsWith("pages/")) {
            openUrl(context, url, triggerPage);
        } else {
            String errorMsg = "startActivityByUrl Unkown url :" + url;
            Logger.d(errorMsg);
        }

    }

    /**
     * Opens the in-app web page activity with the address under the 'url' extra. No NEW_TASK flag
     * is added, so context should be an Activity; openH5PageWithFlags is the variant that takes
     * flags.
     */
    public static void openWebPage(Context context,String url) {
        Intent intent = new Intent(context, AppH5Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Narrower dispatcher than openUrl: it does no login or webview unwrapping and has no dialer
     * or mini-program branch. It returns false only when the link is neither http nor an app
     * scheme, and url must be non-null because it is trimmed first. A non-zero flags value is
     * added to the web intent, for example FLAG_ACTIVITY_NEW_TASK when starting from a
     * non-Activity context.
     */
    public static boolean openLink(Context context, String url, int flags) {
        url = normalizeUrl(url.trim());
        if (url.startsWith("http")) {
            if (flags != 0) {
                openH5PageWithFlags(context,url, flags);
            } else {
                openWebPage(context,url);
            }
        } else if (url.startsWith("sample://") || url.startsWith("hanwei://")) {
            ARouter.getInstance().build(Uri.parse(url)).navigation();
        } else {
            String errorMsg = "startActivityByUrl Unkown url :" + url;
            Logger.d(errorMsg);
            return false;
        }

        return true;
    }

    /**
     * Same intent as openWebPage, with flags OR-ed onto the intent before it starts.
     */
    public static void openH5PageWithFlags(Context context,String url, int flags) {
        Intent intent = new Intent(context, AppH5Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * Walks the touch path from view down to the innermost child under vector. It returns true
     * only if no visible view on that path can scroll up and none is tagged 'fixed'. vector is in
     * view's coordinates; it is shifted into each child's space for the recursive call and shifted
     * back afterwards, so the caller's point is unchanged on return.
     */
    public static boolean canScrollAtPoint(View view, PointF vector) {
        if (canScrollUp(view)&& view.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (view instanceof ViewGroup && vector != null) {

            ViewGroup group = (ViewGroup) view;

            final int count = group.getChildCount();

            PointF point2 = new PointF();

            // Children are tested from the last index down, that is from the topmost drawn child,
            // and only the first one containing the point is followed; siblings underneath are
            // ignored.
            for (int i = count; i > 0; i--) {
                View child = group.getChildAt(i - 1);

                if (isPointInChild(group, child, vector.x, vector.y, point2)) {
                    if ("fixed".equals(child.getTag())) {
                        return false;
                    }

                    // point2 now holds the shift from this view's coordinates to the child's, as
                    // set by isPointInChild.
                    vector.offset(point2.x, point2.y);

                    boolean temp = canScrollAtPoint(child, vector);

                    // Restored before returning, because the same PointF belongs to the caller and
                    // to every higher level of the recursion.
                    vector.offset(-point2.x, -point2.y);

                    return temp;
                }
            }
        }
        return true;
    }

    /**
     * Stricter variant. A visible view that can scroll down ends the walk with false, the descent
     * stops at the first scrollable view, and children are tested in index order from first to
     * last. When no child decides, the result is true if selfOnly is set, else whether this view
     * can scroll up. For example, a ScrollView at its top that cannot scroll down returns true
     * with selfOnly and false without.
     */
    public static boolean canScrollAtPointStrict(View view, PointF vector, boolean selfOnly) {
        if (view.canScrollVertically(1)&& view.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (view instanceof ViewGroup && vector != null && !isScrollableView(view)) {

            ViewGroup group = (ViewGroup) view;

            final int count = group.getChildCount();

            PointF point2 = new PointF();

            for (int i = 0; i < count; i++) {
                View child = group.getChildAt(i);

                if (isPointInChild(group, child, vector.x, vector.y, point2)) {
                    if ("fixed".equals(child.getTag())) {
                        return false;
                    }

                    vector.offset(point2.x, point2.y);

                    boolean temp = canScrollAtPointStrict(child, vector, selfOnly);

                    vector.offset(-point2.x, -point2.y);

                    return temp;
                }
            }
        }

        return selfOnly || canScrollUp(view);
    }

    /**
     * A negative direction asks whether the content can move toward its start, that is whether the
     * view is not at its top.
     */
    public static boolean canScrollUp(View view) {
        return view.canScrollVertically(-1);
    }

    /**
     * Maps (x, y) from view's coordinates into child's by adding view's scroll and subtracting
     * child's left and top, then checks the result against the child's size. Example: scrollY 100,
     * child top 300 and y 350 give a child y of 150, which is inside if the child is taller than
     * 150; offset then gets a y shift of -200. A child that is not visible never matches, and
     * offset is written only on a hit.
     */
    public static boolean isPointInChild(View view, View child, float x, float y, PointF offset) {
        if(child.getVisibility() != View.VISIBLE){
            return false;
        }
        float[] point = new float[]{x, y};

        point[0] += view.getScrollX() - child.getLeft();
        point[1] += view.getScrollY() - child.getTop();

        final boolean ret = point[0] >= 0 && point[1] >= 0 && point[0] < child.getWidth() && point[1] < child.getHeight();

        if (ret && null != offset) offset.set(point[0] - x, point[1] - y);

        return ret;
    }

    /**
     * Adds ViewPager and NestedScrollingParent to the views matched by isScrollableView.
     */
    public static boolean isScrollableContainer(View view) {
        return isScrollableView(view) || view instanceof ViewPager || view instanceof NestedScrollingParent;
    }

    /**
     * Decodes an image file so that its longer side fits max_size, in two passes. A bounds-only
     * decode reads the size, then a sampled decode loads the pixels in RGB_565, which uses two
     * bytes per pixel and has no alpha. Returns null for an empty path, an unreadable file or an
     * out-of-memory decode.
     */
    public static final Bitmap decodeSampledBitmap(String path,
                                                   int max_size) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sampleSize = 1;
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        int image_width = options.outWidth;
        int image_height = options.outHeight;
        // outWidth and outHeight stay -1 when the bounds pass could not read the file.
        if (options.mCancel || image_width == -1
                || image_height == -1) {
            return null;
        }
        int longSide = (image_width > image_height) ? image_width
                : image_height;

        options.inPreferredConfig = android.graphics.Bitmap.Config.RGB_565;


        if (longSide > max_size) {
            //按最大像素数计算采样率
            int maxPixels = max_size * max_size;
            double width = options.outWidth;
            double height = options.outHeight;
            int ratio;
            if (maxPixels == -1) {
                ratio = 1;
            } else {
                // The sample ratio makes the pixel count fit max_size squared: 4000x3000 with max
                // 1000 gives sqrt(12,000,000 / 1,000,000) ≈ 3.46, which rounds up to 4.
                ratio = (int) Math.ceil(Math.sqrt(width * height / maxPixels));
            }
            if (128 >= ratio && maxPixels == -1) {
                ratio = 1;
            }
            // Ratios up to 8 round up to a power of two (4 stays 4, 5 becomes 8), and larger ones
            // round up to a multiple of 8 (10 becomes 16). The 4000x3000 example above therefore
            // decodes at 1000x750.
            if (ratio <= 8) {
                while (sampleSize < ratio) {
                    sampleSize <<= 1;
                }
            } else {
                sampleSize = (ratio + 7) / 8 * 8;
            }
            options.inSampleSize = sampleSize;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            return null;
        }
        // After a real decode, outWidth and outHeight describe the sampled bitmap. Sampling alone
        // can leave the long side too big: 1500x100 with max 1000 gives ratio 1, decodes 1500
        // wide, and is then scaled by 1000/1500 below.
        longSide = (options.outWidth > options.outHeight) ? options.outWidth
                : options.outHeight;

        if (longSide > max_size) {
            Matrix m = new Matrix();

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float temp = ((float) max_size) / (width > height ? width : height);
            m.postScale(temp, temp);
            Bitmap bitmap_newSize = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), m, true);
            return bitmap_newSize;
        }
        return bitmap;
    }

    /**
     * Reads only the image bounds and reports whether the longer side exceeds max_height or the
     * shorter side exceeds max_width. Example: 1920x1080 against 720 and 1280 is true, because
     * 1080 > 720. An empty path or an unreadable file gives false, and the RGB_565 setting below
     * does not affect the result.
     */
    public static boolean needsCompression(String path, int max_width,
                                           int max_height) {
        boolean result = false;

        if (TextUtils.isEmpty(path)) {
            return result;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        int image_width = options.outWidth;
        int image_height = options.outHeight;
        if (options.mCancel || image_width == -1
                || image_height == -1) {
            return result;
        }
        int longSide = (image_width > image_height) ? image_width
                : image_height;
        int shortSide = (image_width < image_height) ? image_width
                : image_height;

        Log.i("openSDK_LOG.AsynScaleCompressImage", "longSide="
                + longSide + "shortSide=" + shortSide);

        options.inPreferredConfig = android.graphics.Bitmap.Config.RGB_565;

        if (longSide > max_height || shortSide > max_width) {
            result = true;
        }

        return result;
    }

    /**
     * Appends count tab characters; zero or a negative count appends nothing.
     */
    public static void appendTabs(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append('\t');
        }
    }

    /**
     * Recomputes each spec item's status for the current selection, where currentValueMap maps a
     * spec name to its chosen value. The status is 1 when the item's value is selected, 2 when no
     * SKU remains, and 0 when it can still be chosen. For each group, the SKU ids of the selected
     * items in the other groups are intersected. Example: Color{Red:[1,2], Blue:[3]} and
     * Size{S:[1,3], M:[2]} with Blue chosen give a Size filter of [3], so S is 0 and M is 2.
     */
    public static void updateSkuStatus(HashMap<String, String> currentValueMap,
                                       List<GoodsDetailBean.GoodsSkuPackageBean> goodDetailPackageSkuList) {
        HashMap<String, List<Long>> skuMap = findSkuMap(currentValueMap, goodDetailPackageSkuList);
        for (GoodsDetailBean.GoodsSkuPackageBean goodsSkuListBeanNewPackage : goodDetailPackageSkuList) {
            String currentSkuName = goodsSkuListBeanNewPackage.getValue();
            List<Long> filterList = new ArrayList<>();
            for (Map.Entry<String, List<Long>> entry : skuMap.entrySet()) {
                String key = entry.getKey();
                List<Long> list = entry.getValue();
                // The group's own selection is left out, so its current choice does not block
                // switching to another item in the same group.
                if (!key.equals(currentSkuName)) {
                    if (filterList.size() == 0) {
                        // addAll copies into the new list, so the later retainAll never modifies
                        // the SKU lists held by the items.
                        filterList.addAll(list);
                    } else {
                        filterList.retainAll(list);
                    }
                }
            }

            for (GoodsDetailBean.GoodsSkuPackageBean.ItemsBean item : goodsSkuListBeanNewPackage.getItems()) {
                List<Long> currentList = item.getSkuList();
                // containsValue checks against the values chosen in every group, not only in this
                // one.
                if (currentValueMap.containsValue(item.getValue())) {
                    item.setCurrentStatus(1);
                } else {
                    if (currentList == null || currentList.size() == 0) {
                        item.setCurrentStatus(2);
                    } else {
                        // With an empty filter, for instance when no other group has a selection,
                        // every item that has at least one SKU is left choosable.
                        if (filterList.size() == 0) {
                            item.setCurrentStatus(0);
                        } else {
                            // Each miss writes 2, and the first hit writes 0 and stops, so the
                            // final status is 0 if any of the item's SKU ids is in the filter and
                            // 2 otherwise.
                            for (Long t : currentList) {
                                if (filterList.contains(t)) {
                                    item.setCurrentStatus(0);
                                    break;
                                } else {
                                    item.setCurrentStatus(2);
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    //需要计算的key是否在json中有对应的sku数据
    public static HashMap<String, List<Long>> findSkuMap(HashMap<String, String> currentValueMap,
                                                          List<GoodsDetailBean.GoodsSkuPackageBean> goodDetailPackageSkuList) {
        // Maps each group name present as a key in currentValueMap to the SKU ids of that group's
        // first item whose value is among the selected values. Groups without a selection are
        // absent, so updateSkuStatus leaves them out when intersecting.
        HashMap<String, List<Long>> skuMap = new HashMap<>(8);
        for (GoodsDetailBean.GoodsSkuPackageBean goodsSkuListBeanNewPackage : goodDetailPackageSkuList) {
            if (currentValueMap.containsKey(goodsSkuListBeanNewPackage.getValue())) {//包含指定key
                List<GoodsDetailBean.GoodsSkuPackageBean.ItemsBean> items = goodsSkuListBeanNewPackage.getItems();
                for (GoodsDetailBean.GoodsSkuPackageBean.ItemsBean item : items) {
                    if (currentValueMap.containsValue(item.getValue())) {//包含指定value
                        skuMap.put(goodsSkuListBeanNewPackage.getValue(), item.getSkuList());
                        break;
                    }
                }
            }
        }
        return skuMap;
    }


    /**
     * Unix time in whole seconds, truncated from milliseconds.
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Parses 'yyyy-MM-dd' as local midnight in the default time zone and returns epoch
     * milliseconds. If parsing fails, the initial new Date() is kept, so the current time is
     * returned instead of an error.
     */
    public static long parseDateMillis(String date) {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }

    public static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int currentMonth() {
        // Calendar.MONTH is zero-based, so adding 1 gives 1 for January through 12 for December.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int currentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 两个时间是否为同一天
     */
    public static boolean isSameDay(long time1, long time2) {
        // Compares year, month and day of month in the device's default time zone, so the same two
        // instants can give different answers in different zones.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(new Date(time1));
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(new Date(time2));
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                & calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
                & calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Adds the internal cache size and, when mounted, the external cache size, then picks the
     * first unit below 1024. For example, 1,572,864 bytes is 1536 KB and then 1.5 MB, printed as
     * '1.50MB'. Values are rounded half-up to two decimals, and anything under 1 KB, including an
     * empty cache, returns '0M'.
     */
    public static String getCacheSize(Context context) throws Exception {
        long fileSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            fileSize += getFolderSize(context.getExternalCacheDir());
        }
        double fileSizeDouble = fileSize;
        double fileSizeK = fileSizeDouble / 1024;
        if (fileSizeK < 1) {
            return "0M";
        }
        double fileSieM = fileSizeK / 1024;
        if (fileSieM < 1) {
            // Double.toString keeps the short decimal text, so BigDecimal rounds the number that
            // is printed rather than the binary fraction behind it.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(fileSizeK));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double fileSizeG = fileSieM / 1024;
        if (fileSizeG < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(fileSieM));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double fileSizeT = fileSizeG / 1024;
        if (fileSizeT < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(fileSizeG));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        } else {
            BigDecimal bigDecimal = new BigDecimal(fileSizeT);
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "TB";
        }
    }

    /**
     * Sums file lengths recursively. Any exception, including a null listing for an unreadable or
     * missing directory or a null file, ends the loop and returns the size counted so far.
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return size;

    }

    /**
     * Always posts, even when called on the main thread, so the runnable runs on a later loop turn
     * rather than inline.
     */
    public static void runOnMainThread(Runnable runnable){
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * 网络是否可用，取不到Context或查询出错时视为可用
     */
    public static boolean isNetworkConnected() {
        // The application comes from getAppContext, so callers need no Context. Only a missing or
        // disconnected active network gives false; a missing context or any exception counts as
        // connected.
        Context context = getAppContext();
        boolean connected = true;
        if (context == null) {
            return true;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                return connected;
            }
            connected = false;
        } catch (Exception e) {
        }
        return connected;
    }

    /**
     * 读取系统属性
     */
    public static String getSystemProperty(String key) {
        // Runs the getprop shell command and returns its first output line, or null when the
        // process cannot start or prints nothing.
        BufferedReader reader = null;
        try {
            Process process = Runtime.getRuntime().exec("getprop " + key);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            return reader.readLine();
        } catch (IOException e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 是否登录
     *
     * @param context
     * @return
     */
    public static boolean isLoggedIn(Context context) {
        // The in-memory token is checked first, and the token saved in preferences is the
        // fallback; either non-empty value counts as logged in.
        String tempVar = TokenHolder.token;
        if (!TextUtils.isEmpty(tempVar)) {
            return true;
        } else {
            tempVar = SpHelper.getInstance(context).getString("hanwei_user_token", "");
            if (!TextUtils.isEmpty(tempVar)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isActing(Context context) {
        // Any non-empty stored string counts as true; the value is not interpreted further.
        String token = SpHelper.getInstance(context).getString("hanwei_user_is_acting", "");
        if (!TextUtils.isEmpty(token)) {
            return true;
        }
        return false;
    }

    /**
     * Glide ties the returned manager to the lifecycle of an Activity or FragmentActivity context,
     * pausing and clearing requests with it.
     */
    public static RequestManager getRequestManager(Context context) {
        return Glide.with(context);
    }

    /**
     * 是否在前台
     *
     * @param context
     * @return
     */
    public static boolean isAppForeground(Context context) {
        // Only the process whose name equals the package name is examined, so secondary processes
        // such as ':remote' do not count. A null process list is treated as background.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : appProcesses) {
            if (runningAppProcessInfo.processName.equals(packageName) && runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 过滤掉不可打印的字符
     *
     * @param str
     * @return
     */
    public static String filterPrintable(String str) {
        // Keeps only printable ASCII, code points 0x20 to 0x7E, so tabs, newlines and all
        // non-ASCII text are dropped: 'aé\nb' becomes 'ab'.
        final StringBuilder filtered = new StringBuilder();
        final int length = str.length();
        for (int i = 0; i < length; i++) {
            final char current = str.charAt(i);
            if (current > 0x1F && current < 0x7F) {
                filtered.append(current);
            }
        }
        return filtered.toString();
    }

    /**
     * 去掉小数部分
     */
    public static String removeDecimal(String value) {
        // Truncates and never rounds: '12.99' becomes '12', '-0.5' becomes '-0', and a string
        // without '.' is returned unchanged.
        return value.contains(".") ? value.substring(0, value.indexOf(".")) : value;
    }

    /**
     * get App version name
     */
    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo != null ? packageInfo.versionName : "";
    }

    /**
     * get App name
     */
    public static String getAppName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        // loadLabel gives the label as the user sees it, resolving a resource id when the label is
        // one; an empty string is returned when the package info is missing.
        return packageInfo != null ? packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString() : "";
    }

    /**
     * get AppContext
     */
    public static Context getAppContext() {
        // Reaches the current Application by reflection through ActivityThread.currentApplication,
        // so it works without any Context. Any failure, including a null application early in
        // startup, is caught and yields null.
        Context context = null;
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");

            Method currentApplication = activityThread.getMethod("currentApplication");

            Application app = (Application) currentApplication.invoke(null, null);

            context = app.getApplicationContext();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return context;
    }
    /**
     * 获取应用程序包信息
     */
    public static PackageInfo getPackageInfo(Context context) {
        // Looks up the app's own package; NameNotFoundException is only logged, leaving null,
        // which getVersionName and getAppName turn into an empty string.
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * Uses the app-specific Pictures directory on external storage. When external storage is
     * unavailable that call returns null and the internal cache path is used instead; mkdir
     * creates only the last level.
     */
    public static String getDownloadDir(Context context) {
        File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (externalFilesDir == null) {
            return context.getCacheDir().getAbsolutePath();
        }
        if (!externalFilesDir.exists()) {
            externalFilesDir.mkdir();
        }
        return externalFilesDir.getAbsolutePath();
    }

    /**
     * 设置文字，为空则设置空字符串
     *
     * @param textView
     * @param str
     */
    public static void setText(TextView textView, String str) {
        textView.setText(TextUtils.isEmpty(str) ? "" : str);
    }

    /**
     * 设置资源文字
     *
     * @param context
     * @param textView
     * @param id
     */
    public static void setText(Context context, TextView textView, int id) {
        textView.setText(context.getResources().getString(id));
    }

    /**
     * 设置strike划线。如果new<=old，隐藏strike
     *
     * @param strike
     * @param oldValue
     * @param newValue
     */
    public static void showMarkingPrice(TextView strike, String oldValue, String newValue) {
        // Hides strike when the new price is less than or equal to the old one, for example old
        // '99' and new '79.5'. It never makes the view visible again, so a reused view must be
        // reset by the caller. Unparseable or null values leave the view untouched.
        try {
            float oldV = Float.valueOf(oldValue);
            float newV = Float.valueOf(newValue);
            if (newV <= oldV) {
                strike.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 比较两个数值字符串，value大于other时返回true
     */
    public static boolean isMarkingPriceHigher(String value, String other) {
        // Compares as floats after an exact-text shortcut: '10' against '9.5' is true, and '1.0'
        // against '1' is false because the floats are equal. Empty, null or unparseable input
        // gives false.
        boolean result = false;
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(other)) {
            if (value.equals(other)) {
                return false;
            }
            try {
                if (Float.valueOf(value) > Float.valueOf(other)) {
                    result = true;
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 获取temp备存目录
     *
     * @param context
     * @return
     */
    public static String getImageDir(Context context) {
        // Builds '<root>/temp' under external storage when it is mounted, else under the internal
        // cache; the directory is not created here.
        String path;
        if (getSdcardPath() == null) {
            path = context.getCacheDir().getAbsolutePath() + File.separator + "temp";
        } else {
            path = getSdcardPath() + File.separator + "temp";
        }
        RxHelper.logDebug("temp path:",path);
        return path;
    }

    /**
     * 获取sdcard地址
     *
     * @return
     */
    public static String getSdcardPath() {
        // Returns the shared storage root only when it is mounted read-write; read-only media give
        // null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    /**
     * sdcard不可用返回null
     *
     * @return
     */
    public static String getExternalStorageDirOrNull() {
        // Same check and result as getSdcardPath.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    /**
     * 获取外部存储的总空间和可用空间，不可用返回null
     */
    public static StorageInfo getExternalStorageInfo() {
        String externalStorageState = Environment.getExternalStorageState();
        // Unlike the path helpers, read-only media are accepted here as well.
        if (!"mounted".equals(externalStorageState) && !"mounted_ro".equals(externalStorageState)) {
            return null;
        }
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        StorageInfo storageInfo = new StorageInfo();
        storageInfo.directory = externalStorageDirectory;
        StatFs statFs = new StatFs(externalStorageDirectory.getAbsolutePath());
        long blockSize = statFs.getBlockSize();
        long blockCount = statFs.getBlockCount();
        long availableBlocks = statFs.getAvailableBlocks();
        // Totals are block counts times block size in long arithmetic: 1,000,000 blocks of 4096
        // bytes give 4,096,000,000, which would overflow an int.
        storageInfo.totalBytes = blockCount * blockSize;
        storageInfo.availableBytes = availableBlocks * blockSize;
        return storageInfo;
    }

    /**
     * String转File
     *
     * @param filePath
     * @return
     */
    public static File toFile(String filePath) {
        // A null or empty path yields null; otherwise a File object is made without touching the
        // disk.
        return TextUtils.isEmpty(filePath) ? null : new File(filePath);
    }


    /**
     * 分享到指定平台
     *
     * @param platform
     */
    public static void share(Activity activity, SnsPlatform platform, ShareContent content, ShareCallback callback) {
        // Chooses the sharer by the platform's enum position, 0 to 3 in the order listed, so
        // reordering the SnsPlatform constants changes which sharer runs.
        int ordinal = platform.ordinal();
        (ordinal == 0 ? new WeixinSessionShare(activity, platform)        //微信会话 分享给好友
                : ordinal == 1 ? new WeixinTimelineShare(activity, platform)    //微信朋友圈
                : ordinal == 2 ? new TencentMultiShare(activity, platform)
                : ordinal == 3 ? new TencentTextShare(activity, platform)
                : null).share(content, callback);
    }

    /**
     * 延时分享
     *
     * @param shareAction
     */
    public static void runAction(ShareAction shareAction) {
        // Posts the action to the main thread 50 ms later through ShareActionRunnable, so it runs
        // after the current main-thread work even when called from the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new ShareActionRunnable(shareAction), 50);
    }

    /**
     * 复制文字到剪贴板
     */
    public static void copyToClipboard(CharSequence text, Context context) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 获取底部虚拟导航栏高度，没有则返回0
     *
     * @param activity
     * @return
     */
    public static int getNavigationBarHeight(Activity activity) {
        // getSize gives the area available to the app and getRealSize gives the whole display.
        // Their height gap counts as a bottom bar when it is within 10 px of the system dimension.
        // Example: real 2340 and size 2214 give a gap of 126; with a 126 px dimension, 126 > 116,
        // so 126 is returned. A bar at the side leaves no height gap and gives 0.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        int navigationBarHeightDefault = resources.getDimensionPixelSize(id);
        if (realSize.y - size.y > navigationBarHeightDefault - 10) {
            return navigationBarHeightDefault;
        }
        return 0;
    }

    /**
     * 判断是否有底部虚拟导航栏
     */
    public static boolean hasNavigationBar(Activity activity) {
        // Looks for a decor child whose resource entry name is 'navigationBarBackground'. Children
        // without an id are skipped so that getResourceEntryName is never asked about NO_ID, which
        // it cannot resolve.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (decorView != null) {
            for (int i = 0; i < decorView.getChildCount(); i++) {
                decorView.getChildAt(i).getContext().getPackageName();
                if (decorView.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground"
                        .equals(activity.getResources().getResourceEntryName(decorView.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * dp转px
     *
     * @param context
     * @param dpVal
     * @return
     */
    public static int dp2px(Context context, float dpVal) {
        // Adding 0.5 before the int cast rounds positive results to the nearest integer: 10 dp at
        // density 2.75 is 27.5, giving 28. Negative values are rounded toward zero after the shift
        // instead.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dp转px
     *
     * @param dpValue
     * @param context
     * @return
     */
    public static int dpToPxInt(int dpValue, Context context) {
        // Same rounding as dp2px, for an int input.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);

    }

    /**
     * sp转px
     */
    public static float spToPx(Context context, float spValue) {
        // scaledDensity includes the user's font-size setting; the float result is not rounded.
        return spValue * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int getScreenWidth(Context context) {
        // Width of the current display metrics in pixels; it follows the current orientation.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        //屏幕宽度，单位pix
        int sW = metrics.widthPixels;
        return sW;
    }


    /**
     * 取屏幕高度
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        // getScreenRealHeight reads getRealMetrics instead, which covers the whole display.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        //屏幕高度，单位pix
        int sY = metrics.heightPixels;
        return sY;
    }

    public static int getScreenRealHeight(Context context) {
        WindowManager wm;
        // An Activity's own WindowManager is preferred, otherwise the system service is used; 0 is
        // returned if no display can be obtained.
        if (context instanceof Activity) {
            wm = ((Activity) context).getWindowManager();
        } else {
            wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        Display display = null;
        if (wm != null) {
            display = wm.getDefaultDisplay();
        }
        int sY = 0;
        if (display != null) {
            DisplayMetrics dm = new DisplayMetrics();
            display.getRealMetrics(dm);
            //屏幕真实高度，单位pix
            sY = dm.heightPixels;
        }
        return sY;

    }

    /**
     * 取状态栏高度
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Reads the system dimension by name; an id of 0 means the platform has none, and 0 is
        // returned.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * 测量View高度
     *
     * @param view
     * @return
     */
    public static int measureViewHeight(View view) {
        // Measures a view that need not be attached. Without layout params it is treated as
        // match-parent width and wrap-content height. A positive layout height is measured
        // exactly, while match-parent and wrap-content heights are both measured unconstrained, so
        // the natural content height is returned.
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childHeightSpec;
        // With a parent spec of 0 (UNSPECIFIED, size 0), a positive layout width is measured
        // exactly and any other width gets an unspecified spec.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        if (p.height > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(p.height, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(childWidthSpec, childHeightSpec);
        return view.getMeasuredHeight();
    }

    /**
     * 将View绘制成白底的Bitmap
     */
    public static Bitmap viewToBitmap(View view) {
        // Measures and lays out the view at its natural size so it can be captured even when it is
        // not on screen; the white fill makes transparent areas come out white. A view that
        // measures to zero width or height makes createBitmap throw.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 是否为可滚动的视图
     *
     * @param view
     * @return
     */
    public static boolean isScrollableView(View view) {
        // Types whose content scrolls inside them; canScrollAtPointStrict stops descending at
        // these.
        return view instanceof AbsListView ||
                view instanceof ScrollView ||
                view instanceof ScrollingView ||
                view instanceof WebView ||
                view instanceof NestedScrollingChild;
    }

    /**
     * Any parse error is caught and printed, so null means either bad input or a JSON null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        T result;
        try {
            result = JSON.parseObject(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Returns null if serialization throws.
     */
    public static String toJsonString(Object obj) {
        String s = null;
        try {
            s = JSON.toJSONString(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Writes repeated references to the same object in full instead of fastjson '$ref' markers, so
     * the output is plain JSON readable without fastjson; the mini-program query uses it. Returns
     * null on failure.
     */
    public static String toJsonStringFor(Object obj) {
        String s = null;
        try {
            s = JSON.toJSONString(obj, SerializeConfig.globalInstance, null, null,
                    JSON.DEFAULT_GENERATE_FEATURE, SerializerFeature.DisableCircularReferenceDetect);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * 格式化为带千分位逗号的整数
     *
     * @param priceStr
     * @return
     */
    public static String formatDecimal(String priceStr) {
        // ',###' groups by thousands and prints no decimals, rounding half-even: '1234567.8' gives
        // '1,234,568'. The grouping symbol follows the default locale, and a non-numeric string
        // throws NumberFormatException.
        DecimalFormat decimalFormat = new DecimalFormat(",###");//格式化设置
        return decimalFormat.format(Double.parseDouble(priceStr));
    }

    /**
     * 格式化日期
     *
     * @param data
     * @return
     */
    public static String formatDate(Date data, String formatStr) {
        // A new SimpleDateFormat is made for each call because instances are not thread-safe;
        // formatting uses the default time zone and locale.
        DateFormat formatter = new SimpleDateFormat(formatStr);
        return formatter.format(data);
    }

    /**
     * Millisecond-epoch overload of the one above, with the same per-call formatter.
     */
    public static String formatDate(long timeCurrent, String formatStr) {
        DateFormat formatter = new SimpleDateFormat(formatStr);
        Date data = new Date(timeCurrent);
        return formatter.format(data);
    }

    /**
     * isThisMonth takes precedence and picks month, day and time; otherwise isThisDay picks day
     * and time; otherwise only hours and minutes are shown.
     */
    public static String formatDate(long timeMillis, boolean isThisMonth, boolean isThisDay) {
        DateFormat formatter = null;
        if (isThisMonth) {
            formatter = new SimpleDateFormat("MM\u6708dd\u65e5 HH:mm");
        } else if (isThisDay) {
            formatter = new SimpleDateFormat("dd\u65e5 HH:mm");
        } else {
            formatter = new SimpleDateFormat("HH:mm");
        }
        Date data = new Date(timeMillis);
        return formatter.format(data);
    }

    /**
     * 用分隔符拼接字符串数组，数组为null时返回null
     */
    public static String joinStrings(String[] array, String separator) {
        // Null elements add nothing but keep their separators: {'a', null, 'c'} with ',' gives
        // 'a,,c'. An empty array gives ''. The capacity is only an estimate based on the first
        // element's length, or 16 when it is null.
        if (array == null) {
            return null;
        }
        int noOfItems = array.length;
        int delimLength = (separator == null || separator.equals(""))  ? 0 : separator.length();
        int bufSize = (noOfItems == 0 ? 0 : (noOfItems * ( (array[0] == null ? 16 : array[0].length()) + delimLength)));
        StringBuilder buf = new StringBuilder(bufSize);

        for (int i = 0; i < noOfItems; i++) {
            if (i > 0) {
                buf.append(separator);
            }
            if (array[i] != null) {
                buf.append(array[i]);
            }
        }
        return buf.toString();
    }


    /**
     * getFragments returns the list reversed, and this loop walks it backwards again, so fragments
     * are removed in the original order of fm.getFragments(). Each removal is its own transaction.
     */
    public static void removeFragments(FragmentManager fragmentManager) {
        final List<Fragment> fragments = getFragments(fragmentManager);
        if (fragments.isEmpty()) {
            return;
        }

        for (int i = fragments.size() - 1; i >= 0; i--) {
            final Fragment fragment = fragments.get(i);
            if (fragment != null) {
                removeFragment(fragment);
            }
        }
    }

    /**
     * 递归移除所有已添加的Fragment及其子Fragment
     */
    public static void clearFragments(FragmentManager fragmentManager) {
        // Children are cleared before their parent is removed, so each nested manager is emptied
        // while its host is still added. Fragments that are not added are skipped together with
        // their children.
        final List<Fragment> fragments = getFragments(fragmentManager);
        if (fragments.isEmpty()) {
            return;
        }

        for (int i = fragments.size() - 1; i >= 0; i--) {
            final Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isAdded()) {
                clearFragments(fragment.getChildFragmentManager());
                removeFragment(fragment);
            }
        }
    }

    /**
     * The fragment is added shown and without a back-stack entry; the return value is the
     * fragment, or null when fragmentManager is null.
     */
    public static Fragment addFragment(FragmentManager fragmentManager, Fragment fragment
            , int containerViewId) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        // The container ID and flags travel in the fragment's arguments because operateFragment
        // reads them from there. Existing arguments are kept, but these three keys are
        // overwritten.
        args.putInt("args_id", containerViewId);
        args.putBoolean("args_is_hide", false);
        args.putBoolean("args_is_add_stack", false);

        return operateFragment(fragmentManager, null, fragment, 1);
    }

    /**
     * Uses the fragment's own manager; a fragment with no manager is left as it is, because
     * operateFragment returns early.
     */
    public static void removeFragment(Fragment fragment) {
        operateFragment(fragment.getFragmentManager(), null, fragment, 2);
    }

    /**
     * Same argument setup as addFragment, but replace first removes the fragments currently in the
     * container, and addToBackStack lets back navigation undo it.
     */
    public static Fragment replaceFragment(FragmentManager fragmentManager, int containerViewId, Fragment fragment, boolean addToBackStack) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        args.putInt("args_id", containerViewId);
        args.putBoolean("args_is_hide", false);
        args.putBoolean("args_is_add_stack", addToBackStack);

        return operateFragment(fragmentManager, null, fragment, 8);
    }

    /**
     * Returns null and does nothing when from == to, when from is being removed, or when fm is
     * null. Otherwise it builds one transaction, ends with commitAllowingStateLoss(), and returns to. Unknown codes
     * still reach commitAllowingStateLoss().
     */
    public static Fragment operateFragment(FragmentManager fm,
                                          Fragment from, Fragment to,
                                          int transaction,
                                          SharedElement... sharedElements) {
        // Numeric codes: 1 add, 2 remove, 4 remove the fragments listed before to, 8 replace, 16
        // pop the back stack and then add, 32 hide, 64 show, 128 hide from and show to.
        if (from == to) {
            return null;
        }

        if (from != null && from.isRemoving()) {
            return null;
        }

        // The tag is the class name, so every instance of one fragment class shares the same tag
        // and back-stack entry name.
        final String toTag = to.getClass().getName();
        // Codes 1, 8 and 16 read the container ID and flags from these arguments, so to must have
        // them. addFragment and replaceFragment always set them.
        final Bundle args = to.getArguments();
        if (fm == null) {
            return null;
        }

        final FragmentTransaction transactionImpl = fm.beginTransaction();

        // Shared-element transitions need API 21. When any are given, the default open transition
        // is not set, so on older versions the transaction runs without an animation.
        if (sharedElements != null && sharedElements.length != 0) {
            for (SharedElement sharedElement : sharedElements) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    transactionImpl.addSharedElement(sharedElement.sharedElement, sharedElement.name);
                }
            }
        } else {
            transactionImpl.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }

        switch (transaction) {

            case 1:
                transactionImpl.add(args.getInt("args_id"), to, toTag);
                if (args.getBoolean("args_is_hide")) {
                    transactionImpl.hide(to);
                }
                if (args.getBoolean("args_is_add_stack")) {
                    transactionImpl.addToBackStack(toTag);
                }
                break;

            case 2:
                transactionImpl.remove(to);
                break;

            case 4: {
                List<Fragment> fragments = getFragments(fm);
                // Walks the list in fm.getFragments() order up to to. to itself is included only when from is
                // non-null.
                for (int i = fragments.size() - 1; i >= 0; i--) {
                    Fragment fragment = fragments.get(i);
                    if (fragment == to) {
                        if (from != null) {
                            transactionImpl.remove(fragment);
                        }
                        break;
                    }
                    transactionImpl.remove(fragment);
                }
                break;
            }

            // replace removes every fragment currently in the container before adding to.
            case 8:
                transactionImpl.replace(args.getInt("args_id"), to, toTag);
                if (args.getBoolean("args_is_add_stack")) {
                    transactionImpl.addToBackStack(toTag);
                }
                break;

            case 16:
                // popBackStackImmediate runs at once, outside the transaction begun above, so the
                // pop has finished before the add is committed.
                fm.popBackStackImmediate();
                transactionImpl.add(args.getInt("args_id"), to, toTag);
                if (args.getBoolean("args_is_add_stack")) {
                    transactionImpl.addToBackStack(toTag);
                }
                break;

            case 32:
                transactionImpl.hide(to);
                break;

            case 64:
                transactionImpl.show(to);
                break;

            case 128:
                // from must be non-null for this code.
                transactionImpl.hide(from);
                transactionImpl.show(to);
                break;

            default:
                break;
        }
        // commitAllowingStateLoss does not throw after the activity has saved its state, but such
        // a change can be lost if the activity is recreated. The commit is also asynchronous, so
        // to is not yet attached when it is returned.
        transactionImpl.commitAllowingStateLoss();
        return to;
    }

    public static List<Fragment> getFragments(FragmentManager fm) {
        final List<Fragment> fragments = fm.getFragments();
        if (fragments == null || fragments.isEmpty()) {
            // The empty result is immutable. A non-empty result is a new list in reverse order of
            // fm.getFragments(), without nulls.
            return Collections.emptyList();
        }
        final List<Fragment> result = new ArrayList<>();
        //倒序收集非空的Fragment
        for (int i = fragments.size() - 1; i >= 0; i--) {
            final Fragment fragment = fragments.get(i);
            if (fragment != null) {
                result.add(fragment);
            }
        }
        return result;
    }

    /**
     * Handle of the most recently started update check, replaced on each check.
     */
    public static UpdateParams updateParams;
    /**
     * Toggled by checkAppUpdate: it is set after a check starts and cleared by the next call,
     * which then returns without checking. Repeated calls therefore alternate between checking and
     * skipping unless other code resets the flag.
     */
    public static boolean updateChecking;

    /**
     * Builds the update parameters for the given activity and starts the check. The activity is
     * held weakly, so the update flow does not keep it alive. It throws NullPointerException when
     * the context, HTTP manager or update URL is missing, so DeviceHelper.upgradeBaseUrl has to be
     * set first.
     */
    public static void checkAppUpdate(Activity activity) {
        if (updateChecking) {
            updateChecking = false;
            return;
        }
        UpdateParams.Builder builder = new UpdateParams.Builder();
        builder.activityRef = new WeakReference<>(activity);
        builder.showDialog = true;
        builder.updateUrl = DeviceHelper.upgradeBaseUrl;
        GlobalHolder.setInstance(new NoOpDialogListener());
        builder.httpManager = new UpdateAppHttpUtil();
        if (builder.getContext() == null || builder.getHttpManager() == null || TextUtils.isEmpty(builder.getUpdateUrl())) {
            throw new NullPointerException("\u5fc5\u8981\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a");
        }
        //未设置下载目录时使用缓存目录
        if (TextUtils.isEmpty(builder.getTargetPath())) {
            String absolutePath;
            // The internal cache is used only when external storage is both unmounted and
            // removable. Otherwise the external cache is used, then the public Downloads folder if
            // that path comes back empty or its lookup throws.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && Environment.isExternalStorageRemovable()) {
                absolutePath = builder.getContext().getCacheDir().getAbsolutePath();
            } else {
                try {
                    absolutePath = builder.getContext().getExternalCacheDir().getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                    absolutePath = "";
                }
                if (TextUtils.isEmpty(absolutePath)) {
                    absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            .getAbsolutePath();
                }
            }
            builder.targetPath = absolutePath;
        }
        //未设置appKey时从manifest的meta-data读取
        if (TextUtils.isEmpty(builder.getAppKey())) {
            Context context = builder.getContext();
            String appKey;
            try {
                // Missing meta-data leaves metaData null; the catch turns that into a null key,
                // and the builder's key stays unset.
                appKey = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData
                        .getString("UPDATE_APP_KEY");
            } catch (Exception e) {
                e.printStackTrace();
                appKey = null;
            }
            if (!TextUtils.isEmpty(appKey)) {
                builder.appKey = appKey;
            }
        }
        updateParams = new UpdateParams(builder, null);
        updateParams.start();
        updateChecking = true;
    }

    public static String parseAmount(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return value.replaceAll(",", "");
    }

    /**
     * Starts the package installer for a result, with request code 99, when some activity can
     * handle the intent. It returns true even when none can and nothing starts, and false only
     * when an exception occurs. Stack traces are printed only when GlobalHolder.instance is set.
     */
    public static boolean installApk(final Activity activity, final File file){
        boolean isStart = true;
        try {
            final Intent intent = getInstallIntent(activity,file);

            final List<ResolveInfo> resInfos = activity.getPackageManager()
                    .queryIntentActivities(intent, 0);
            if (resInfos.size() > 0) {
                activity.startActivityForResult(intent, 99);
            }

        } catch (final Exception e) {
            isStart = false;
            if (GlobalHolder.instance != null) {
                e.printStackTrace();
            }
        }
        return isStart;
    }

    /**
     * Same as installApk, but without a result. The intent already carries FLAG_ACTIVITY_NEW_TASK,
     * which startActivity needs when called from a non-Activity context.
     */
    public static boolean installApkFromContext(final Context activity, final File file){
        boolean isStart = true;
        try {
            final Intent intent = getInstallIntent(activity,file);

            final List<ResolveInfo> resInfos = activity.getPackageManager()
                    .queryIntentActivities(intent, 0);
            if (resInfos.size() > 0) {
                activity.startActivity(intent);
            }

        } catch (final Exception e) {
            isStart = false;
            if (GlobalHolder.instance != null) {
                e.printStackTrace();
            }
        }
        return isStart;
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static void hideSoftInput(Activity activity,EditText editText) {//隐藏键盘（软件盘）
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static Intent getInstallIntent(Context context,File apkFile){
        Intent intent = null;
        try {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(context, context.getApplicationContext().
                        getPackageName() + ".fileProvider", apkFile);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile),
                        "application/vnd.android.package-archive");
            }
        }catch (final Exception e) {
            intent = null;
            if (GlobalHolder.instance != null) {
                e.printStackTrace();
            }
        }
        return intent;
    }

    /**
     * The path is targetPath/folderName/fileName: '/cache' with 'update' and 'app.apk' gives
     * '/cache/update/app.apk'.
     */
    public static File getApkFile(UpdateAppBean update) {
        final String apkFileName = getApkFileName(update);
        final File apkFile = new File(update.targetPath
                .concat(File.separator + update.folderName)
                .concat(File.separator + apkFileName));
        return apkFile;
    }


    public static String getApkFileName(UpdateAppBean update) {
        final String url = update.apkUrl;
        String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
        if(!fileName.endsWith(".apk")){
            //服务器文件名不对的时候
            fileName = "temp.apk";
        }
        return fileName;
    }

    /**
     * Closes and only logs an IOException; null is ignored. closeQuietly2 does the same.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gets the contents of the APK Signing Block.
     *
     * @param apkSigningBlock APK signing block
     *
     * @return APK signing block entries.
     */
    public static Map<Integer, ByteBuffer> parseSigningBlocks(ByteBuffer apkSigningBlock)
            throws SignatureNotFoundException {
        // Little-endian is required because every length inside the block is stored that way.
        if (apkSigningBlock.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }

        // FORMAT:
        // OFFSET       DATA TYPE  DESCRIPTION
        // * @+0  bytes uint64:    size in bytes (excluding this field)
        // * @+8  bytes pairs
        // * @-24 bytes uint64:    size in bytes (same as the one above)
        // * @-16 bytes uint128:   magic
        int sizeFieldSize = 8;
        // The footer is the trailing copy of the size (8 bytes) plus the 16-byte magic, and the
        // pairs run from after the leading size field up to the footer. For a capacity of 4120,
        // end is 4096 and the pairs region is bytes 8 to 4096, which is 4088 bytes.
        int footerSize = sizeFieldSize + 16;
        final int end = apkSigningBlock.capacity() - footerSize;

        if (end < sizeFieldSize) {
            throw new IllegalArgumentException("end < start: " + end + " < " + sizeFieldSize);
        }
        int capacity = apkSigningBlock.capacity();
        if (end > apkSigningBlock.capacity()) {
            throw new IllegalArgumentException("end > capacity: " + end + " > " + capacity);
        }
        // The caller's position and limit are saved and restored in finally, so apkSigningBlock is
        // left as it was found even when slicing fails.
        final int originalLimit = apkSigningBlock.limit();
        final int originalPosition = apkSigningBlock.position();

        final ByteBuffer pairs;

        try {
            apkSigningBlock.position(0);
            apkSigningBlock.limit(end);
            apkSigningBlock.position(sizeFieldSize);
            // slice shares content with apkSigningBlock but has its own position and limit
            // starting at 0. Its byte order must be set again because a slice defaults to
            // big-endian.
            pairs = apkSigningBlock.slice();
            pairs.order(apkSigningBlock.order());
        } finally {
            apkSigningBlock.position(0);
            apkSigningBlock.limit(originalLimit);
            apkSigningBlock.position(originalPosition);
        }

        int index = 0;
        Map<Integer, ByteBuffer> keyValues = new LinkedHashMap<>();

        while (pairs.hasRemaining()) {
            index++;
            if (pairs.remaining() >= 8) {
                // Each pair is an 8-byte length followed by a 4-byte id and the value, and the
                // length covers both id and value; a length of 12 means an id plus an 8-byte
                // value. Lengths below 4 cannot hold an id and are rejected.
                final long pairLengthLong = pairs.getLong();
                if (pairLengthLong >= 4 && pairLengthLong <= Integer.MAX_VALUE) {
                    final int pairLength = (int) pairLengthLong;
                    // Computed right after the length field, so the next pair starts pairLength
                    // bytes past this point whatever the value slicing does to the position.
                    int pairEndIndex = pairs.position() + pairLength;
                    if (pairLength <= pairs.remaining()) {
                        final int id = pairs.getInt();
                        ByteBuffer byteBuffer;
                        int valueLength = pairLength - 4;
                        if(valueLength < 0){
                            throw new IllegalArgumentException("size: " + valueLength);
                        }

                        int limit = pairs.limit();
                        int position = pairs.position();
                        int newPosition = position + valueLength;
                        if (newPosition < position || newPosition > limit) {
                            throw new BufferUnderflowException();
                        }

                        // Limiting the buffer to the end of the value makes slice cover exactly
                        // this value; the limit is restored in finally so later pairs stay
                        // readable.
                        pairs.limit(newPosition);
                        try {
                            ByteBuffer result = pairs.slice();
                            result.order(pairs.order());
                            pairs.position(newPosition);
                            byteBuffer = result;
                        } finally {
                            pairs.limit(limit);
                        }

                        // LinkedHashMap keeps file order, and a repeated id replaces the earlier
                        // value.
                        keyValues.put(id, byteBuffer);
                        pairs.position(pairEndIndex);
                    } else {
                        throw new SignatureNotFoundException("APK Signing Block entry #" + index + " size out of range: " + pairLength + ", available: " + pairs.remaining());
                    }
                } else {
                    throw new SignatureNotFoundException("APK Signing Block entry #" + index + " size out of range: " + pairLengthLong);
                }
            } else {
                throw new SignatureNotFoundException("Insufficient data to read size of APK Signing Block entry #" + index);
            }
        }

        return keyValues;
    }



    /**
     * Finds the v2 signing block by locating the ZIP End of Central Directory record, reading the
     * central directory offset from it, and checking the block footer just before that offset. It
     * returns the whole block, both size fields included, together with its file offset.
     */
    public static Pair<ByteBuffer, Long> findSigningBlock(FileChannel fileChannel) throws IOException, SignatureNotFoundException {
        long fileSize = fileChannel.size();
        int MAGIC_SIZE = 16;
        // 22 bytes is the fixed EOCD size with an empty comment, so a smaller file cannot hold
        // one.
        if (fileSize < MAGIC_SIZE + 6) {
            throw new IOException("APK too small for ZIP End of Central Directory (EOCD) record");
        }
        long eocdOffset = fileSize - 22;
        long maxCommentLength = Math.min(eocdOffset, 65535);
        // The EOCD ends the file but may be followed by a comment of up to 65535 bytes, so
        // candidate starts are tried from fileSize - 22 backwards, one byte at a time.
        for (int i = 0; i <= maxCommentLength; i++) {
            eocdOffset = fileSize - (22 + i);
            ByteBuffer ints = ByteBuffer.allocate(4);
            fileChannel.position(eocdOffset);
            fileChannel.read(ints);
            ints.order(ByteOrder.LITTLE_ENDIAN);
            int value = ints.getInt(0);
            // The EOCD signature, compared as a little-endian int.
            if (value == 101010256) {
                //寻找到EOCD
                ByteBuffer eocdLen = ByteBuffer.allocate(2);
                fileChannel.position(eocdOffset + 20);
                fileChannel.read(eocdLen);
                eocdLen.order(ByteOrder.LITTLE_ENDIAN);
                short eocdLength = eocdLen.getShort(0);
                //注释长度与当前偏移一致时才是真正的EOCD
                if (eocdLength == i) {
                    //读到中央偏移值
                    ByteBuffer cdOffset = ByteBuffer.allocate(4);
                    cdOffset.order(ByteOrder.LITTLE_ENDIAN);
                    // size - commentLength - 6 equals eocdOffset + 16, where the 4-byte central
                    // directory offset sits. With i = 0 and a 1000-byte file, the EOCD starts at
                    // 978 and this field is read at 994.
                    fileChannel.position(fileChannel.size() - eocdLength - 2 - 4);
                    fileChannel.read(cdOffset);
                    long centralDirOffset = cdOffset.getInt(0);//把它作为int读取...
                    if (centralDirOffset < 32) {
                        throw new SignatureNotFoundException("APK too small for APK Signing Block. ZIP Central Directory offset: "
                                + centralDirOffset);
                    }
                    //尝试定位和解析APK签名块
                    ByteBuffer footer = ByteBuffer.allocate(8 + MAGIC_SIZE);
                    // The 24 bytes right before the central directory hold the block size (8
                    // bytes) and the 16-byte magic, which is checked below as two little-endian
                    // longs.
                    fileChannel.position(centralDirOffset - footer.capacity());
                    fileChannel.read(footer);
                    footer.order(ByteOrder.LITTLE_ENDIAN);
                    long requestedByte = footer.getLong(8);
                    long bitMask = footer.getLong(16);
                    if (requestedByte != 2334950737559900225L || bitMask != 3617552046287187010L) {
                        throw new SignatureNotFoundException("No APK Signing Block before ZIP Central Directory");
                    }
                    long apkSignBlockInBytes = footer.getLong(0);
                    if (apkSignBlockInBytes < footer.capacity() || apkSignBlockInBytes > Integer.MAX_VALUE - 8) {
                        throw new SignatureNotFoundException("APK Signing Block size out of range: " + apkSignBlockInBytes);
                    }
                    // The stored size leaves out the leading 8-byte size field, so 8 is added
                    // back: a central directory at 100,000 with size 4,088 gives a 4,096-byte
                    // block starting at 95,904.
                    int totalSize = (int) (apkSignBlockInBytes + 8);
                    long apkSignBlockOffset = centralDirOffset - totalSize;
                    if (apkSignBlockOffset < 0) {
                        throw new SignatureNotFoundException("APK Signing Block offset out of range: " + apkSignBlockOffset);
                    }

                    fileChannel.position(apkSignBlockOffset);
                    ByteBuffer apkSignBlock = ByteBuffer.allocate(totalSize);
                    fileChannel.read(apkSignBlock);
                    apkSignBlock.order(ByteOrder.LITTLE_ENDIAN);
                    // The header and footer copies of the size must agree before the block is
                    // accepted.
                    long apkSignBlockInBytes2 = apkSignBlock.getLong(0);
                    if (apkSignBlockInBytes2 != apkSignBlockInBytes) {
                        throw new SignatureNotFoundException("APK Signing Block sizes in header and footer do not match: "
                                + apkSignBlockInBytes2 + " vs " + apkSignBlockInBytes);
                    } else {
                        return new Pair<>(apkSignBlock, apkSignBlockOffset);
                    }
                }
            }
        }
        // Reached when no candidate had the signature together with a matching comment length.
        throw new IOException("ZIP End of Central Directory (EOCD) record not found");

    }

    /**
     * 从APK文件读取渠道信息
     * @param apkFile 进行读取的原始APK文件
     * @return 渠道信息
     * @note APK签名必须是V2版本，否则无法读取渠道信息
     */
    public static String readChannelFromFile(File apkFile) {
        // Reads the channel string stored in the signing block under a fixed id; any I/O or format
        // problem gives null instead of an exception.
        Map<Integer, ByteBuffer> allBlocks;
        FileChannel fileChannel = null;
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(apkFile, "r");
            fileChannel = file.getChannel();
            allBlocks = parseSigningBlocks(findSigningBlock(fileChannel).first);
        } catch (IOException e) {
            allBlocks = null;
        } catch (SignatureNotFoundException e1) {
            allBlocks = null;
        } finally {
            // Both are closed separately; closing the RandomAccessFile also closes its channel, so
            // the order does not matter.
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e) {
                }
            }
            if (file != null) {
                try {
                    file.close();
                } catch (IOException e) {
                }
            }
        }

        byte[] bytes = null;
        if (allBlocks != null) {
            final ByteBuffer value = allBlocks.get(1903654775);
            if (value != null) {
                // The value is a slice of a heap buffer, so array() returns the whole backing
                // array, and arrayOffset plus position and limit select just this value's bytes.
                byte[] buf = value.array();
                int arrayOffset = value.arrayOffset();
                bytes = Arrays.copyOfRange(buf, arrayOffset + value.position(), arrayOffset + value.limit());
            }
        }
        String ret = null;
        if (bytes != null) {
            try {
                // Decoded as UTF-8; when there is no entry, ret stays null.
                ret = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public static Calendar getCalendar(long timeMillis) {
        final Date date = new Date(timeMillis);
        // Uses the default time zone and locale.
        final Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * path is joined to fileName with no separator, so it must end with one: '/a/b/' with 'c.jpg'
     * gives '/a/b/c.jpg'. An existing file is deleted first. On success the bitmap is recycled and
     * must not be used afterwards. Returns the saved path, or null when bm is null or writing
     * fails.
     */
    public static final String saveJpeg(Bitmap bm, String path, String fileName) {
        File f = new File(path);
        if (!f.exists()) {
            f.mkdirs();
        }

        StringBuffer buffer = new StringBuffer(path).append(fileName);
        File myCaptureFile =  new File(buffer.toString());
        if (myCaptureFile.exists()) {
            myCaptureFile.delete();
        }

        if (bm != null) {
            FileOutputStream fos;
            try {
                fos = new FileOutputStream(myCaptureFile);
                // JPEG at quality 80, so any alpha channel is dropped.
                bm.compress(Bitmap.CompressFormat.JPEG, 80, fos);


                fos.flush();
                fos.close();

                bm.recycle();

                return buffer.toString();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }


    /**
     * Writes the bitmap as path/title with an extension taken from the format, .png for PNG and
     * .jpg otherwise, and asks the media scanner to index it. An empty path defaults to '<external
     * root>/sample/Pictures', or '<cache>/Pictures' without external storage. The File is returned
     * even when bitmap is null or writing failed, so callers should check that it exists.
     */
    public static File saveBitmap(Context context,Bitmap bitmap, String path, String title,
                              Bitmap.CompressFormat format){
        if(TextUtils.isEmpty(path)){
            StringBuilder builder = new StringBuilder();
            String basePath;
            if (ServiceFactory.getExternalStorageDirOrNull() == null) {
                basePath = context.getCacheDir().getAbsolutePath();
            } else {
                File baseDir = new File(ServiceFactory.getExternalStorageDirOrNull() + File.separator + "sample");
                if (!baseDir.exists()) {
                    baseDir.mkdir();
                }
                basePath = baseDir.getAbsolutePath();
            }
            path = builder.append(basePath).append(File.separator).append(Environment.DIRECTORY_PICTURES).toString();
        }
        String suffix = format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
        final File file = new File(path, title + suffix);
        file.mkdirs();
        if (file.exists()) {
            file.delete();
        }
        OutputStream outputStream = null;
        if(bitmap == null){
            return file;
        }
        try{
            file.createNewFile();
            outputStream= new FileOutputStream(file);
            // Quality 100; PNG is lossless and ignores the quality value.
            bitmap.compress(format,100,outputStream);
            outputStream.flush();
            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.parse("file:///" + file.getAbsolutePath());
            // The media-scanner broadcast makes gallery apps see the new file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            closeQuietly2(outputStream);
        }

        return file;
    }

    /**
     * 保存图片，未指定目录时保存到以包名命名的目录下
     */
    public static File saveBitmapToAppDir(Context context, Bitmap bitmap, String path, String title,
                                          Bitmap.CompressFormat format){
        // Same flow as saveBitmap; the default directory is '<external root>/<package name>', or
        // the internal cache.
        if(TextUtils.isEmpty(path)){
            if (getSdcardPath() == null) {
                path = context.getCacheDir().getAbsolutePath();
            } else {
                File baseDir = new File(getSdcardPath() + File.separator + context.getPackageName());
                if (!baseDir.exists()) {
                    baseDir.mkdir();
                }
                path = baseDir.getAbsolutePath();
            }
        }
        String suffix = format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
        final File file = new File(path, title + suffix);
        file.mkdirs();
        if (file.exists()) {
            file.delete();
        }
        OutputStream outputStream = null;
        if(bitmap == null){
            return file;
        }
        try{
            file.createNewFile();
            outputStream= new FileOutputStream(file);
            bitmap.compress(format,100,outputStream);
            outputStream.flush();
            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.parse("file:///" + file.getAbsolutePath());
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            closeQuietly(outputStream);
        }

        return file;
    }

    /**
     * Re-encodes as JPEG with falling quality until the encoded size is at most sizeInKb: quality
     * 100 first, then 80, 70 and so on down to 0, stopping after 0 even if still too large. Size
     * is counted in whole KB by integer division, so 1023 bytes counts as 0. The returned bitmap
     * is decoded from those bytes, so it has the same pixel size with lower quality.
     */
    public static Bitmap scale(Bitmap image,int sizeInKb){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 80;
        int value=10;
        while ((baos.toByteArray().length / 1024)>sizeInKb) {    //循环判断压缩后图片是否大于sizeInKb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= value;//每次减少10
            if (options < 0 ) {
                break;
            }
        }
        ByteArrayInputStream isBm;
        isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * Formats an amount as a span in which the integer part uses priceNumSize and the '.' plus
     * decimals use priceSymbolSize, both in sp. The amount is multiplied by 100 and truncated to
     * whole cents: '12.345' becomes 1234, shown as '12.34'. Null or empty input is treated as 0.
     */
    public static SpannableStringBuilder formatAmount(Context context, String mon, float priceNumSize, float priceSymbolSize){

        if (TextUtils.isEmpty(mon)) {
            mon = "0";
        }
        long cents = (long)new BigDecimal(mon).multiply(new BigDecimal(100)).doubleValue();
        // Zero shows '0.00', and only the first character gets the large size.
        if(cents == 0) {
            String mom2 = "0.00";
            SpannableStringBuilder builder2 = new SpannableStringBuilder(mom2);
            builder2.setSpan(new AbsoluteSizeSpan((int)(priceNumSize * context.getResources().getDisplayMetrics().scaledDensity)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder2.setSpan(new AbsoluteSizeSpan((int)(priceSymbolSize * context.getResources().getDisplayMetrics().scaledDensity)), 1, mom2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder2;
        }
        String numStr = "";
        // From 100000 cents (1000.00) the integer part gets thousand separators: 123456789 cents
        // gives '1,234,567.89', while 99999 cents stays '999.99' in the last branch.
        if(cents > 99999) {
            mon = BigDecimal.valueOf(cents).toString();
            numStr = ServiceFactory.formatDecimal(mon.substring(0, mon.length()-2)) + "." + mon.substring(mon.length()-2);
            SpannableStringBuilder builder = new SpannableStringBuilder(numStr);
            builder.setSpan(new AbsoluteSizeSpan((int)(priceNumSize * context.getResources().getDisplayMetrics().scaledDensity)), 0, numStr.indexOf("."), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan((int)(priceSymbolSize * context.getResources().getDisplayMetrics().scaledDensity)), numStr.indexOf("."), numStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder;
        } else if(cents < 100) {
            mon = BigDecimal.valueOf(cents).toString();
            if(mon.length() < 2){
                numStr = "0.0" + mon;
            }else{
                numStr = "0." + mon.substring(mon.length()-2);
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(numStr);
            builder.setSpan(new AbsoluteSizeSpan((int)(priceNumSize * context.getResources().getDisplayMetrics().scaledDensity)), 0, numStr.indexOf("."), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan((int)(priceSymbolSize * context.getResources().getDisplayMetrics().scaledDensity)), numStr.indexOf("."), numStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder;
        }
        mon = BigDecimal.valueOf(cents).toString();
        // From 100 to 99999 cents, the last two digits become the decimals: 12345 gives '123.45'.
        numStr = mon.substring(0, mon.length()-2) + "." + mon.substring(mon.length()-2);
        SpannableStringBuilder builder = new SpannableStringBuilder(numStr);
        builder.setSpan(new AbsoluteSizeSpan((int)(priceNumSize * context.getResources().getDisplayMetrics().scaledDensity)), 0, numStr.indexOf("."), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan((int)(priceSymbolSize * context.getResources().getDisplayMetrics().scaledDensity)), numStr.indexOf("."), numStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }


    public static void closeQuietly2(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取异常堆栈信息，网络不可达(UnknownHostException)时返回空字符串
     */
    public static String getStackTraceString(Throwable throwable) {
        // Returns '' when any cause in the chain is an UnknownHostException, so offline failures
        // log no trace; otherwise the full printStackTrace text is returned, causes included.
        if (throwable == null) {
            return "";
        }
        for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
            if (cause instanceof UnknownHostException) {
                return "";
            }
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return stringWriter.toString();
    }


    /**
     * CRC-32 of bytes from offset up to offset + length; the unsigned 32-bit result fits in the
     * long.
     */
    public static long crc32(byte[] bytes, int offset, int length) {
        final CRC32 crc32 = new CRC32();
        crc32.update(bytes, offset, length);
        return crc32.getValue();
    }

    public static String bytesToHex(byte[] bytes) {
        // Two uppercase hex digits per byte: {0x0A, (byte) 0xFF} gives '0AFF'.
        final char[] hexDigits = new char[bytes.length << 1];
        final char[] digitChars = new char[]{
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        for (int i = 0, index = 0; i < bytes.length; i++) {
            // & 0xFF undoes sign extension; without it, a negative byte shifted by >>> 4 would
            // give an index far past 15.
            final int current = bytes[i] & 0xFF;
            hexDigits[index++] = digitChars[current >>> 4];
            hexDigits[index++] = digitChars[current & 0x0F];
        }
        return new String(hexDigits);
    }

    public static String base64Encode(String str){
        String ret = null;
        try {
            final byte[] bytes = str.getBytes("utf-8");
            // URL_SAFE uses '-' and '_' in place of '+' and '/', NO_WRAP omits line breaks, and
            // '=' padding is kept, so 'hi' encodes to 'aGk='. Null would be returned only if UTF-8
            // were unsupported.
            ret = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static byte[] base64Decode(String str){
        byte[] ret = null;
        // The flags must match base64Encode; Base64.decode throws IllegalArgumentException on
        // malformed input.
        ret = Base64.decode(str, Base64.URL_SAFE | Base64.NO_WRAP);
        return ret;
    }

    /**
     * 递归删除文件夹
     *
     * @param dir
     * @return
     */
    public static boolean deleteRecursively(File dir) {
        // Deletes depth-first, children before their directory, because File.delete fails on a
        // non-empty directory. It stops at the first failure and leaves the rest. A null argument
        // gives true, while a path that does not exist reaches delete and gives false.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && !dir.isDirectory()) {
            return dir.delete();
        } else {
            return true;
        }
    }

    /**
     * 删除文件夹下的所有文件，文件夹本身保留
     *
     * @param dirPath
     * @return
     */
    public static boolean deleteFolderContents(String dirPath) {
        // Empties the directory but keeps it. Returns false for an empty path, a regular file, or
        // at the first child that cannot be removed, and true when the path does not exist or
        // every child was removed.
        File dir;
        if (TextUtils.isEmpty(dirPath)) {
            dir = null;
        } else {
            dir = new File(dirPath);
        }
        if (dir == null) {
            return false;
        }
        if (dir.exists()) {
            if (dir.isDirectory()) {
                File[] children = dir.listFiles();
                if (children != null && children.length != 0) {
                    for (File file : children) {
                        if (file.isFile()) {
                            if (!isDeletableFile(file)) {
                                return false;
                            }
                        } else if (file.isDirectory()) {
                            if (!isDeletableFolder(file)) {
                                return false;
                            }
                        }
                    }
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * 删除文件，文件不存在也视为成功
     *
     * @param file
     * @return
     */
    public static boolean isDeletableFile(File file) {
        // Despite the name, this deletes: it returns true if the file is already absent, or if it
        // is a regular file and was deleted; a directory gives false.
        return file != null && (!file.exists() || (file.isFile() && file.delete()));
    }

    /**
     * 删除文件夹及其中的文件，文件夹不存在也视为成功
     *
     * @param file
     * @return
     */
    public static boolean isDeletableFolder(File file) {
        // Deletes the folder and its contents, children first, and returns true if the folder is
        // already absent. A regular file, or any child that cannot be removed, gives false,
        // possibly after part of the content is already gone.
        if (file == null) {
            return false;
        } else if (!file.exists()) {
            return true;
        } else {
            if (!file.isDirectory()) {
                return false;
            }
            File[] listFiles = file.listFiles();
            if (listFiles != null && listFiles.length != 0) {
                for (File child : listFiles) {
                    if (child.isFile()) {
                        if (!isDeletableFile(child)) {
                            return false;
                        }
                    } else if (child.isDirectory()) {
                        if (!isDeletableFolder(child)) {
                            return false;
                        }
                    }
                }
            }
            return file.delete();
        }
    }

    /**
     * True while the activity can still show UI: not null, not finishing and not destroyed.
     */
    public static boolean isAlive(Activity activity) {
        // Both checks are needed, because an activity destroyed by a configuration change is not
        // finishing.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Dismisses every dialog fragment the activity is showing.
     */
    public static void dismissDialog(FragmentActivity activity) {
        // Only fragments in the activity's own support manager are checked, so dialogs hosted by
        // child fragments stay open. Allowing state loss lets this run after onSaveInstanceState.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Build type shown beside the version: "debug" for a debuggable build, else "release".
     */
    public static String getVersionFlag() {
        Context context = getAppContext();
        // FLAG_DEBUGGABLE reflects the manifest's debuggable setting, which debug builds turn on;
        // 'release' is also returned when no context can be found.
        if (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            return "debug";
        }
        return "release";
    }

    /**
     * External storage root with its total and free space in bytes.
     */
    public static class StorageInfo {
        public File directory;
        public long totalBytes;
        public long availableBytes;
    }

    /**
     * A view shared with the next fragment in a transaction, under its transition name.
     */
    public static class SharedElement {
        /**
         * Passed to addSharedElement, with name as the transition name that the entering
         * fragment's view must use.
         */
        public View sharedElement;
        public String name;
    }
}
