/*
 * Holds process-wide static configuration: service base URLs, a persistent device ID, device and
 * OS details, and the app's channel and version. loadBaseUrls reads each URL from preferences,
 * falling back to a built-in default, and registers a request handler per URL in
 * ServiceCreator.providers. initDeviceInfo resolves the device ID from preferences first, then
 * from a file on storage, and otherwise hashes hardware identifiers and saves the result to both
 * places. initAppInfo records channel and version, and readChannelFromApk extracts the channel
 * from data packed into the APK. All fields are public statics that stay null or zero until the
 * matching init method has run.
 */
package app.device;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.net.service.ApiService;
import app.channel.NamedMap;
import app.login.LoginRequestHandler;
import app.util.ServiceFactory;
import app.common.util.SpHelper;
import app.net.retrofit.ServiceCreator;
import user.data.UserManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceHelper {

    /**
     * h5项目基地址
     */
    public static String h5BaseUrl;
    /**
     * Like the other base URLs, null until loadBaseUrls runs; afterwards it holds the stored
     * preference or its default.
     */
    public static String hdBaseUrl;
    public static String pcBaseUrl;
    /**
     * 社区基地址
     */
    public static String communityBaseUrl;
    /**
     * 更新基地址
     */
    public static String upgradeBaseUrl;

    /**
     * Stored by setApplication, which also resets initialized to false.
     */
    public static Application application;
    /**
     * Set by initDeviceInfo: either the text found in preferences or the ID file, or a freshly
     * generated 32-character lowercase hex MD5.
     */
    public static String deviceId;
    public static String deviceModel;
    public static String osVersion;
    public static String appVersionName;
    /**
     * A long so it can hold getLongVersionCode on Android P and later; older releases fill it from
     * the int versionCode.
     */
    public static long versionCode;

    public static void setApplication(Application application) {
        DeviceHelper.application = application;
        initialized = false;
    }

    public static UserManager getSession() {
        return UserManager.getInstance();
    }

    /**
     * Cleared by every setApplication call; no method in this class sets it to true.
     */
    public static boolean initialized;

    /**
     * Every value comes from a preference key with a default, so a stored override always wins
     * over the built-in address.
     */
    public static void loadBaseUrls(Context context) {
        final String primaryBaseUrl = SpHelper.getInstance(context).getString("sp_key_primary_base_url", "https://api.service.example");
        h5BaseUrl = SpHelper.getInstance(context).getString("sp_key_h5_base_url", "https://h5.service.example");
        hdBaseUrl = SpHelper.getInstance(context).getString("sp_key_hd_base_url", "https://hd.partner.example");
        pcBaseUrl = SpHelper.getInstance(context).getString("sp_key_pc_base_url", "https://pc.service.example");
        communityBaseUrl = SpHelper.getInstance(context).getString("sp_key_community_base_url", "https://community.service.example");
        upgradeBaseUrl = SpHelper.getInstance(context).getString("sp_key_upgrade_base_url", "http://api.service.example");
        final String imageBaseUrl = SpHelper.getInstance(context).getString("sp_key_image_base_url", "https://api.service.example");
        // 为各基地址注册请求处理器
        ServiceCreator.providers.put(upgradeBaseUrl, new ApiService());
        // Providers are keyed by URL string, so a later put with an equal URL replaces the earlier
        // one. With the defaults, image and primary share one URL and that entry ends up holding
        // LoginRequestHandler.
        ServiceCreator.providers.put(imageBaseUrl, new ApiService());
        // The assignment inside the argument publishes the primary URL as ServiceFactory.baseUrl
        // and uses it as the key. Because this put runs last, its handler wins whenever the key
        // matches an earlier one.
        ServiceCreator.providers.put(ServiceFactory.baseUrl = primaryBaseUrl, new LoginRequestHandler(null));
    }

    public static void initDeviceInfo(final Context context) {
        // A non-empty ID in preferences skips all of the file and hardware work below.
        String uniqueID = SpHelper.getInstance(context).getString("uniqueId-sadifwenvjasdfiemadavdaei");
        if (TextUtils.isEmpty(uniqueID)) {
            // 首先从"aray/cache/devices/.DEVICES"文件读取唯一id
            File deviceIdFile = getDeviceIdFile(context);
            StringBuffer mszBuf = new StringBuffer();
            try {
                // A missing file throws FileNotFoundException, which is an IOException, so the
                // catch sets uniqueID to null and generation takes over.
                FileInputStream in = new FileInputStream(deviceIdFile);
                Reader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                int c;
                // Reads one char at a time, so the whole file content, including any trailing
                // whitespace, becomes the ID.
                while ((c = reader.read()) > -1) {
                    mszBuf.append((char) c);
                }
                reader.close();
                uniqueID = mszBuf.toString();
            } catch (IOException e) {
                e.printStackTrace();
                uniqueID = null;
            }
            if (TextUtils.isEmpty(uniqueID)) {
                mszBuf = new StringBuffer();
                // 根据{IMEI+AndroidId+MAC地址}生成唯一id
                try {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // Any exception, such as one thrown for a missing phone permission, is caught,
                    // so the Android ID and MAC can still contribute.
                    String imei = tm.getDeviceId();
                    mszBuf.append(imei);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (!TextUtils.isEmpty(androidId)) {
                    mszBuf.append(androidId);
                }
                String mac = null;
                try {
                    // getMacAddress returns "" when no interface is found, which appends nothing;
                    // colons are stripped, so "0A:1B" becomes "0A1B".
                    mac = getMacAddress().replace(":", "");
                    mszBuf.append(mac);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Used only when IMEI, Android ID and MAC all gave nothing, so such a device gets
                // a random ID, which is kept from then on by the save below.
                if (mszBuf.length() <= 0) {
                    String uuid = UUID.randomUUID().toString();
                    uuid = uuid.replace("-", "");
                    mszBuf.append(uuid);
                }
                // The concatenation is hashed so the saved ID has a fixed length, however many
                // parts were collected.
                final String md5Str = mszBuf.toString();
                // Reset to "" so that a digest failure stores and returns an empty ID, not the raw
                // concatenation.
                uniqueID = "";
                try {
                    MessageDigest algorithm = MessageDigest.getInstance("MD5");
                    // getBytes() without a charset uses the platform default encoding.
                    byte[] defaultBytes = algorithm.digest(md5Str.getBytes());
                    StringBuffer hexBuf = new StringBuffer();
                    for (int i = 0; i < defaultBytes.length; i++) {
                        // Java bytes are signed, so adding 256 maps -1 to 255, shown as "ff".
                        // Values under 16 get a leading zero (10 becomes "0a"), so each of the 16
                        // digest bytes yields exactly two characters, 32 in all.
                        int tmp = defaultBytes[i];
                        if (tmp < 0) {
                            tmp += 256;
                        }
                        if (tmp < 16) {
                            hexBuf.append("0");
                        }
                        hexBuf.append(Integer.toHexString(tmp));
                    }
                    uniqueID = hexBuf.toString().toLowerCase();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mszBuf.length() > 0) {
                    // Saving to preferences lets the next call return early at the first check.
                    // The file copy lets the ID be recovered after the preferences are cleared.
                    SpHelper.getInstance(context).putString("uniqueId-sadifwenvjasdfiemadavdaei", uniqueID);
                    // 把唯一ID号写入文件
                    deviceIdFile = getDeviceIdFile(context);
                    FileOutputStream out;
                    try {
                        // Replaces any earlier content of the file; a write failure is only
                        // logged, and the preference copy is kept.
                        out = new FileOutputStream(deviceIdFile);
                        Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
                        writer.write(uniqueID);
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        deviceId = uniqueID;

        // For example, a model string "X1" gives "Android-X1".
        deviceModel = "Android-" + Build.MODEL;

        // 系统版本
        osVersion = Build.VERSION.RELEASE;

        final String manufacturer = Build.MANUFACTURER;
        String fingerPrint = null;
        try {
            // Uses reflection to call Build's non-public static getString and read the
            // ro.build.description system property; any failure leaves fingerPrint null.
            Class<? extends Object> buildClass = Class.forName("android.os.Build");
            Method get = buildClass.getDeclaredMethod("getString", Class.forName("java.lang.String"));
            if (!get.isAccessible()) {
                get.setAccessible(true);
            }
            Object finger = get.invoke(new Build(), "ro.build.description");
            fingerPrint = (String) finger;
        } catch (Exception e) {
            e.printStackTrace();
        }
        final int screenLayout = context.getResources().getConfiguration().screenLayout;
    }

    /**
     * When external storage is mounted, the directory is created under its root; otherwise it goes
     * under the app's internal files directory. The returned .DEVICES file may not exist yet;
     * mkdirs' result is ignored, so a failure shows up later as an IOException in the caller.
     */
    public static File getDeviceIdFile(final Context context) {
        // 首先判断是否能够获取系统外置SD卡的地址
        String filePath = null;
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            // 如果状态不是mounted，无法读写
            filePath = Environment.getExternalStorageDirectory().toString();
        } else {
            filePath = context.getFilesDir().toString();
        }
        // 如果外置存储可用，首先从外置存储读取设备的ID
        final File dirDeviceId = new File(filePath + "/aray/cache/devices");
        if (!dirDeviceId.exists()) {
            dirDeviceId.mkdirs();
        }
        return new File(dirDeviceId, ".DEVICES");
    }

    public static String channel;

    /**
     * A null or empty channel falls back to "develop".
     */
    public static void initAppInfo(final Context context, String channel) {
        if (TextUtils.isEmpty(channel)) {
            DeviceHelper.channel = "develop";
        } else {
            DeviceHelper.channel = channel;
        }
        final PackageManager pm = context.getPackageManager();
        try {
            final PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            if (info != null) {
                appVersionName = info.versionName;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    versionCode = info.getLongVersionCode();
                } else {
                    versionCode = info.versionCode;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取APK中写入的渠道名
     */
    public static String readChannelFromApk(Context context) {
        String sourceDir;
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
                sourceDir = applicationInfo.sourceDir;
            } else {
                sourceDir = null;
            }
        } catch (Throwable e) {
            sourceDir = null;
        }
        NamedMap channelInfo;
        if (!TextUtils.isEmpty(sourceDir)) {
            File apkFile = new File(sourceDir);
            Map<String, String> map;
            try {
                String json = ServiceFactory.readChannelFromFile(apkFile);
                if (json != null) {
                    JSONObject object = new JSONObject(json);
                    Iterator<String> keys = object.keys();
                    map = new HashMap<>();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // If any value can't be read as a string, a JSONException discards the
                        // whole map, and the result is null.
                        map.put(key, object.getString(key));
                    }
                } else {
                    map = null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                map = null;
            }
            if (map != null) {
                // A missing "channel" key gives null here. The remaining entries go into the
                // NamedMap, and its name is what the method returns.
                String value = map.get("channel");
                map.remove("channel");
                channelInfo = new NamedMap(value, map);
            } else {
                channelInfo = null;
            }
        } else {
            channelInfo = null;
        }
        return channelInfo != null ? channelInfo.name : null;
    }

    /**
     * 获取MAC地址
     */
    public static String getMacAddress() {
        StringBuffer strBuf = new StringBuffer();
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName("eth1");
            if (networkInterface == null) {
                networkInterface = NetworkInterface.getByName("wlan0");
            }
            // 如果还是没有获得mac地址，则退出
            if (networkInterface == null) {
                return "";
            }
            byte[] addr = networkInterface.getHardwareAddress();
            if (addr == null) {
                return "";
            }
            for (byte b : addr) {
                // Each byte becomes two uppercase hex digits plus a colon, such as 0x0A giving
                // "0A:". The trailing colon is removed below, so {0x0A, 0x1B} gives "0A:1B".
                strBuf.append(String.format("%02X:", b));
            }
            if (strBuf.length() > 0) {
                strBuf.deleteCharAt(strBuf.length() - 1);
            }
            return strBuf.toString();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

}
