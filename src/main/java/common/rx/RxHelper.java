/*
 * Static shortcuts shared by screens: Rx calls pass through applySchedulers for threading and
 * handleResult to unwrap GeneralEntity replies, and ARouter routes are opened by path with an
 * optional int extra. The other methods wrap string building, colour lookup, inflation, Base64
 * decoding and logging. No state is kept; every method works only on its arguments, except
 * openService, which reads the shared ActivityStack.
 */
package common.rx;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syverio.networklib.entity.GeneralEntity;
import com.syverio.networklib.network.GeneralResponseFunc;

import java.util.List;

import app.main.ActivityStack;
import app.rx.IoMainObservableTransformer;
import app.util.ServiceFactory;

import io.reactivex.Observable;

/**
 * 常用的静态辅助方法：请求线程切换与结果解包、页面跳转、文本与视图处理
 */
public final class RxHelper {

    /**
     * 在 IO 线程订阅，在主线程接收结果
     */
    @SuppressWarnings("unchecked")
    public static <T> Observable<T> applySchedulers(Observable<T> source) {
        return source.compose(new IoMainObservableTransformer());
    }

    /**
     * 把接口返回的 GeneralEntity 解包为 data；code 非 0 时以 ServerException 结束
     */
    public static <T> Observable<T> handleResult(Observable<GeneralEntity<T>> source) {
        return source.map(new GeneralResponseFunc<T>());
    }

    public static void navigate(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public static void navigate(String path, String key, int value) {
        build(path, key, value).navigation();
    }

    /**
     * Returns the Postcard without navigating, so callers can add more extras or options before
     * calling navigation(), as navigate(path, key, value) does.
     */
    public static Postcard build(String path, String key, int value) {
        return ARouter.getInstance().build(path).withInt(key, value);
    }

    public static void setTextColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static String concat(Object first, Object second) {
        return new StringBuilder().append(first).append(second).toString();
    }

    public static String appendSelected(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * 在已有文本后追加字符串资源
     */
    public static String formatLabel(Context context, int stringRes, StringBuilder builder) {
        return builder.append(context.getString(stringRes)).toString();
    }

    public static String buildUrl(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third).toString();
    }

    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        // The context comes from parent, while root decides attachment: with attachToRoot true and
        // a non-null root, LayoutInflater returns root rather than the inflated view.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    /**
     * 取列表倒数第 fromEnd 项
     */
    public static Object getItem(List<?> list, int fromEnd) {
        // fromEnd 1 gives the last item; for a list of 5, fromEnd 2 reads index 3. fromEnd must
        // lie in 1..size, or List.get throws IndexOutOfBoundsException.
        return list.get(list.size() - fromEnd);
    }

    /**
     * 解码 "前缀,内容" 形式的 Base64 数据（如 data:image/png;base64,...）
     */
    public static byte[] decodeBase64(String data, String separator, int flags) {
        // separator is a regular expression for String.split, and only the piece after its first
        // match is decoded; a string without the separator makes index 1 throw
        // ArrayIndexOutOfBoundsException.
        return Base64.decode(data.split(separator)[1], flags);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * 从当前页面打开在线客服
     */
    public static void openService(String userId) {
        List<Activity> activities = ActivityStack.activities;
        // With no activity on the stack nothing happens; otherwise userId goes to
        // ServiceFactory.copyToClipboard together with the last entry of the list.
        if (!activities.isEmpty()) {
            ServiceFactory.copyToClipboard(userId, activities.get(activities.size() - 1));
        }
    }
}
