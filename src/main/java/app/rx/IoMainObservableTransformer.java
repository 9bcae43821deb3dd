/*
 * Reusable transformer for Observable streams: subscription work runs on the RxJava io scheduler,
 * and downstream events are delivered on the Android main thread.
 */
package app.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class IoMainObservableTransformer implements ObservableTransformer {

    // 指定订阅线程与观察线程
    @Override
    public ObservableSource apply(Observable upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
