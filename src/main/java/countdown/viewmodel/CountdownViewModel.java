/*
 * Counts down 2, 1, 0 into the observable seconds value, one step every half second starting at
 * once, with the subscription bound to this view model so it stops when the view model's scope
 * ends.
 */
package countdown.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;

import app.rx.IoMainSingleTransformer;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.FlowableSubscribeProxy;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

public class CountdownViewModel extends BaseViewModel {

    public MutableLiveData<Long> seconds = new MutableLiveData<>();

    public CountdownViewModel(Application application) {
        super(application);
    }

    /**
     * Each call starts a separate sequence, so calling it twice interleaves two countdowns into
     * the same seconds value.
     */
    public void startCountdown() {
        //每500毫秒发射一次, 依次为2、1、0
        ((FlowableSubscribeProxy) Flowable.intervalRange(0L, 3L, 0L, 500L, TimeUnit.MILLISECONDS)
                .compose(new IoMainSingleTransformer())
                .doOnNext(aLong -> {
                    // aLong runs 0, 1, 2, so this gives 2 at 0 ms, 1 at 500 ms and 0 at 1000 ms;
                    // setValue needs the main thread, which the transformer upstream must provide.
                    seconds.setValue(2L - (Long) aLong);
                })
                .as(AutoDispose.autoDisposable(this))).subscribe();
    }
}
