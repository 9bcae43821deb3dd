/*
 * Sends WeChat Pay requests through the WeChat Open SDK. init creates one shared instance,
 * registered with the app ID, and later calls reuse it. pay first checks that WeChat is installed
 * and supports payments. It then checks that every field of the server's signed prepay data is
 * present. If either check fails it reports an error code through the callback; otherwise it sends
 * a PayReq.
 */
package app.pay.wechat;

import android.content.Context;
import android.text.TextUtils;

import com.telrozo.hanwei.pay.model.WxPayBean;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxPayManager {
    public IWXAPI wxApi;
    public WxPayCallback  callback;
    /**
     * Set only by init; it stays null until init is called.
     */
    public static WxPayManager instance;

    public interface WxPayCallback{

       void onError(int code);

       void onSuccess();

       void onCancel();
   }
    public WxPayManager(Context context) {
        wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), null);
        // Registration must happen before sendReq, or WeChat will not accept requests from this
        // app.
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Later calls keep the first instance, so a different context passed afterwards is ignored.
     */
    public static void init(Context context){
        if(instance == null){
            instance = new WxPayManager(context);
        }
    }

   /**
    * The callback is kept in a field and is replaced on each call; this method itself only ever
    * calls onError.
    */
   public void pay(WxPayBean result, WxPayCallback callback){
        this.callback = callback;
        // Code 1 is reported when WeChat is missing or its supported API level is below
        // PAY_SUPPORTED_SDK_INT.
        boolean isPaySupported = wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        if(!isPaySupported){
            if(this.callback != null){
                this.callback.onError(1);
            }
            return;
        }
        // Code 2 is reported when the bean is null or any of the seven signed fields is empty,
        // because PayReq needs them all.
        if(result == null
                || TextUtils.isEmpty(result.getAppId()) || TextUtils.isEmpty(result.getPartnerId()) || TextUtils.isEmpty(result.getPrepayId())
                || TextUtils.isEmpty(result.getPackageX())|| TextUtils.isEmpty(result.getNonceStr())
                || TextUtils.isEmpty(result.getTimesTamp()) || TextUtils.isEmpty(result.getSign())){
            if(this.callback != null){
                this.callback.onError(2);
            }
            return;
        }

       PayReq req = new PayReq();
       //应用ID
       req.appId = result.getAppId();
       //商户号
       req.partnerId = result.getPartnerId();
       //预支付交易会话ID
       req.prepayId = result.getPrepayId();
       //扩展字段
       req.packageValue = result.getPackageX();
       //随机字符串
       req.nonceStr = result.getNonceStr();
       //时间戳
       req.timeStamp = result.getTimesTamp();
       //签名
       req.sign = result.getSign();
       // The result of sendReq is not checked here; the payment outcome is not reported through
       // this method.
       wxApi.sendReq(req);
   }
}
