/*
 * Drives the splash screen with three tasks: a per-second countdown, loading the splash data, and
 * downloading the splash image to local storage. Each task publishes its result through its own
 * LiveData field. All three chains pass through LifecycleBinder.bind(this). The image download
 * runs on the io scheduler and returns its result to the main thread.
 */
package app.splash.viewmodel;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.splash.model.SplashBean;

import app.util.ServiceFactory;
import common.rx.RxHelper;
import common.lifecycle.LifecycleBinder;
import com.uber.autodispose.FlowableSubscribeProxy;
import app.request.RequestObservable;
import app.request.RequestPair;
import app.rx.IoMainSingleTransformer;
import app.splash.api.SplashApi;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.TimeUnit;

public class SplashViewModel extends BaseViewModel {
    public SplashApi splashApi = ServiceFactory.create(SplashApi.class);

    public MutableLiveData<Long> countdown = new MutableLiveData<>();
    public MutableLiveData<SplashBean> splash = new MutableLiveData<>();
    public MutableLiveData<Boolean> imageSaved = new MutableLiveData<>();

    /**
     * The application context, used by the download to find the download folder and to save the
     * bitmap.
     */
    public Context appContext;

    public SplashViewModel(Application application) {
        super(application);
        appContext = application.getApplicationContext();
    }

    /**
     * intervalRange emits 0 through countDown one second apart, with the first emission at once,
     * so countdown runs from countDown down to 0. With 3 it posts 3, 2, 1, 0 over three seconds.
     */
    public void startCountdown(final int countDown) {
        ((FlowableSubscribeProxy) Flowable.intervalRange(0L, countDown + 1, 0L, 1L, TimeUnit.SECONDS)
                .compose(new IoMainSingleTransformer())
                .doOnNext(l -> countdown.setValue(countDown - (Long) l))
                .as(LifecycleBinder.bind(this)))
                .subscribe();
    }

    /**
     * Unlike the bargain loads, the bean is posted without a null check, and errorListener
     * receives every server failure.
     */
    public void loadSplash(OnErrorListener errorListener) {
        RequestPair pair = (RequestPair) RxHelper.handleResult(RxHelper.applySchedulers(splashApi.getFlashScreen()))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable e, int status, String msg) {
                errorListener.onError(e, status, msg);
            }

            @Override
            public void handleServerSuccess(Object o) {
                SplashBean splashBean = (SplashBean) o;
                splash.setValue(splashBean);
            }
        };
        new RequestObservable<>(pair.upstream, pair.scope).subscribe(subscriber);
    }

    /**
     * Emits a single Boolean that is true only when the image was downloaded, decoded and written.
     * The caller sees false for an empty URL, an undecodable stream or a caught exception.
     */
    public void saveSplashImage(String targetUrl, String fileName) {
        RequestPair pair = (RequestPair) Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            Context context = appContext;
            String imgUrl = targetUrl;
            String cacheDir = ServiceFactory.getDownloadDir(appContext);
            // Images go to a splash subfolder of the download directory, named by fileName and
            // encoded as PNG.
            String path = cacheDir + "/splash";
            String imgName = fileName;
            Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;

            boolean result = false;
            try {
                Bitmap b = null;
                if (!TextUtils.isEmpty(imgUrl)) {
                    InputStream is = new URL(imgUrl).openStream();
                    b = BitmapFactory.decodeStream(is);
                    is.close();
                }

                // only a decoded bitmap is written to the splash folder
                if (b != null) {
                    // Success is judged by whether the returned file exists after the save.
                    result = ServiceFactory.saveBitmap(context, b, path, imgName, format).exists();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This line is also reached after a caught exception, since both catch blocks fall
            // through to it.
            emitter.onNext(result);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(LifecycleBinder.bind(this));
        // The value arrives on the main thread through observeOn, which LiveData.setValue
        // requires.
        pair.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean saved) throws Exception {
                imageSaved.setValue(saved);
            }
        });
    }
}
