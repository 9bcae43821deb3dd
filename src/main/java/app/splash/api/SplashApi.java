package app.splash.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.splash.model.SplashBean;

import f.a.Observable;

import l.c0.l_2;

public interface SplashApi {
    @l_2("/app_index/getFlashScreen")
    Observable<GeneralEntity<SplashBean>> getFlashScreen();
}
