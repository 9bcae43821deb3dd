/*
 * Starts the app process in a fixed order. ARouter's route cache is primed before the base class's
 * onCreate, and the channel and base URLs are loaded before any network use. Activity tracking,
 * push pre-init and the cashier's WeChat API follow. Device info, statistics and push start only
 * once the stored privacy flag is true. startStatistics and initPushApis are static and read
 * instance, so they rely on onCreate having set it first.
 */
package com.telrozo.hanwei;

import com.tellevik.upbc.cashier.TellevikPayConfig;

import com.alibaba.android.arouter.utils.Consts;
import com.alibaba.android.arouter.utils.PackageUtils;
import com.aldetec.hanwei.common.base.BaseApplication;
import com.baidu.mobstat.StatService;
import com.syverio.pushlib.PushApi;
import com.syverio.pushlib.PushApiHelper;
import com.syverio.pushlib.PushManager;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import app.common.util.SpHelper;
import app.device.DeviceHelper;
import app.main.ActivityStack;
import app.push.ManufacturerPushClickHandler;
import app.push.PassThroughPushClickHandler;
import app.push.PushClickHandler;

/**
 * 应用入口
 */
public class App extends BaseApplication {

    /**
     * Assigned at the very start of onCreate; the static helpers below use it, and they would pass
     * null if they ran before then.
     */
    public static App instance;

    @Override
    public void onCreate() {
        instance = this;
        // Must run before BaseApplication initialises the router.
        cacheRouteTables();
        super.onCreate();

        DeviceHelper.initAppInfo(this, DeviceHelper.readChannelFromApk(this));
        // 基地址, before any API call
        DeviceHelper.loadBaseUrls(this);

        // ActivityStack sees only activities created after this registration.
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());

        PushManager.initPushPre(this);
        // 收银台: the WeChat API the cashier hands mini-program payments to
        TellevikPayConfig.builder().createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // Device info, statistics and push start only once the privacy agreement is accepted
        // (AcceptAgreementClickListener does the same on acceptance).
        if (SpHelper.getInstance(this).getBoolean("app_user_secret_agreement", false)) {
            DeviceHelper.initDeviceInfo(this);
            startStatistics();
            initPushApis();
            StatService.start(this);
        }
    }

    /**
     * 统计
     */
    public static void startStatistics() {
        StatService.setAppChannel(instance, DeviceHelper.channel, true);
    }

    /**
     * 推送: starts the push SDK and registers the app's click handlers with pushlib.
     */
    public static void initPushApis() {
        // The SDK is started first, and then one click handler is registered for each of the three
        // push API interfaces.
        PushManager.initPush(instance);
        PushApiHelper.registerPushApi(PushApi.PushClickApi.class, new PushClickHandler());
        PushApiHelper.registerPushApi(PushApi.PassThroughPushClickApi.class, new PassThroughPushClickHandler());
        PushApiHelper.registerPushApi(PushApi.ManufacturerPushClickApi.class, new ManufacturerPushClickHandler());
    }

    /**
     * ARouter finds its route tables by scanning the APK's dex files. Where the classes come from
     * the class path instead (a JVM host, which has no dex files), the tables found there are
     * written to ARouter's own cache, which it reads while the app version is unchanged.
     */
    private void cacheRouteTables() {
        // A set, so a route class found under two class-path roots is stored only once.
        Set<String> tables = new HashSet<>();
        try {
            // Resource lookup takes a slash-separated path, so the package's dots become slashes;
            // each class-path root that holds that package yields one URL.
            Enumeration<URL> dirs = App.class.getClassLoader().getResources(Consts.ROUTE_ROOT_PAKCAGE.replace('.', '/'));
            while (dirs.hasMoreElements()) {
                URL dir = dirs.nextElement();
                // Only plain directories can be listed; a jar or any other kind of URL gives null
                // and adds nothing, and so does a directory that File.list cannot read.
                String[] files = "file".equals(dir.getProtocol()) ? new File(dir.toURI()).list() : null;
                for (int i = 0; files != null && i < files.length; i++) {
                    // E.g. Root.class becomes the route package name followed by .Root; replace
                    // removes every occurrence of the suffix.
                    tables.add(Consts.ROUTE_ROOT_PAKCAGE + "." + files[i].replace(".class", ""));
                }
            }
        } catch (Exception e) {
            // Any failure, such as a bad URI, keeps the tables gathered up to that point, and
            // startup carries on.
            e.printStackTrace();
        }
        // When nothing is found, ARouter's cache is left as it is.
        if (!tables.isEmpty()) {
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so the router reading them right after sees the set.
            getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables).apply();
            // isNewVersion reads the running version, which updateVersion then records.
            PackageUtils.isNewVersion(this);
            PackageUtils.updateVersion(this);
        }
    }
}
