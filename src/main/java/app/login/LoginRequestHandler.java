/*
 * Customizes ApiService for the login flow: the base client setup still runs but no cache is
 * returned, and responses go through a converter factory carrying an error callback.
 */
package app.login;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.App;

import app.net.retrofit.ApiConverterFactory;
import app.net.retrofit.ApiErrorHandler;
import app.net.service.ApiService;
import app.account.TokenHolder;
import user.data.UserManager;

import okhttp3.Cache;

import retrofit2.Converter;

public class LoginRequestHandler extends ApiService {
    public LoginRequestHandler(LoginConfig config) {
    }

    @Override
    public Cache createClient() {
        super.createClient();
        return null;
    }

    @Override
    public Converter.Factory createCallback() {
        ApiErrorHandler callback = new ApiErrorHandler() {
            @Override
            public void onError(int code, String msg) {
                // Only code 10000 is handled: the token is blanked and the user logged out before
                // routing to the login screen with the server message and a flag to go to main;
                // other codes are ignored.
                if (code == 10000) {
                    App app = App.instance;
                    TokenHolder.token = "";
                    UserManager.getInstance().logout(app);
                    ARouter.getInstance().build("/view/login")
                            .withBoolean("key_to_main", true)
                            .withString("key_error_msg", msg)
                            .navigation();
                }
            }
        };
        return new ApiConverterFactory(callback);
    }
}
