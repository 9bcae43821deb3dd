/*
 * Declares the splash screen endpoint, a POST with no body whose GeneralEntity wraps a SplashBean.
 * SplashViewModel calls it from loadSplash.
 */
package app.splash.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.splash.model.SplashBean;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface SplashApi {
    @POST("/app_index/getFlashScreen")
    Observable<GeneralEntity<SplashBean>> getFlashScreen();
}
