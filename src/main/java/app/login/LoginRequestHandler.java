package app.login;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.App;

import app.net.retrofit.ApiConverterFactory;
import app.net.retrofit.ApiErrorHandler;
import app.network.api.ApiService;
import app.network.api.TokenHolder;
import user.data.UserManager;

import h.m;

import l.j_2;

public class LoginRequestHandler extends ApiService {
    public LoginRequestHandler(LoginConfig config) {
    }

    @Override
    public m createClient() {
        super.createClient();
        return null;
    }

    /**
     * Errors pass through ApiConverterFactory, and only code 10000 is acted on.
     */
    @Override
    public j_2.a_2 createCallback() {
        ApiErrorHandler callback = new ApiErrorHandler() {
            @Override
            public void onError(int code, String msg) {
                // Code 10000 forces re-login: clear the token, log out, then open the login screen
                // with the server message.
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
