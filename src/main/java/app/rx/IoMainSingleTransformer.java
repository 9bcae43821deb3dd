/*
 * Same scheduling as the Observable variant, but for Flowable: it subscribes on the io scheduler
 * and observes emissions on the Android main thread.
 */
package app.rx;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import org.reactivestreams.Publisher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class IoMainSingleTransformer implements FlowableTransformer {

    // 指定订阅线程与观察线程
    @Override
    public Publisher apply(Flowable upstream) {

        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
