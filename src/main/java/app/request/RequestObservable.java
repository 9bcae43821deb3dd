/*
 * An Observable that subscribes to the wrapped source through AutoDispose on every subscription,
 * so the subscription is disposed when the scope CompletableSource completes.
 */
package app.request;

import com.uber.autodispose.AutoDispose;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * 绑定作用域的请求：订阅上游，作用域结束（如 ViewModel 清除、页面销毁）时自动取消订阅
 */
public class RequestObservable<T> extends Observable<T> {

    public final ObservableSource<T> source;
    public final CompletableSource scope;

    public RequestObservable(ObservableSource<T> source, CompletableSource scope) {
        this.source = source;
        this.scope = scope;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Observable.wrap adapts a plain ObservableSource, and each subscriber gets its own
        // subscription to source.
        Observable.wrap(source).as(AutoDispose.<T>autoDisposable(scope)).subscribe(observer);
    }
}
