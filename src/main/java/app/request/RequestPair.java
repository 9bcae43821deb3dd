/*
 * Holds an upstream Observable and its scope, and implements AutoDispose's
 * ObservableSubscribeProxy so callers can use the usual subscribe, subscribeWith and test
 * overloads. Every overload builds a fresh RequestObservable through observable() and forwards to
 * the matching Observable method. The scope-bound disposal therefore applies whichever overload is
 * used.
 */
package app.request;

import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.TestObserver;

/**
 * LifecycleBinder 转换得到的结果：上游请求与其作用域，订阅时交给 RequestObservable
 */
public class RequestPair<T> implements ObservableSubscribeProxy<T> {

    public final Observable<T> upstream;
    public final CompletableSource scope;

    public RequestPair(Observable<T> upstream, CompletableSource scope) {
        this.upstream = upstream;
        this.scope = scope;
    }

    /**
     * Builds a new wrapper on every call, so each subscribe starts a separate subscription to
     * upstream. A cold upstream, such as a network call, runs once per subscribe.
     */
    public RequestObservable<T> observable() {
        return new RequestObservable<>(upstream, scope);
    }

    @Override
    public Disposable subscribe() {
        return observable().subscribe();
    }

    @Override
    public Disposable subscribe(Consumer<? super T> onNext) {
        return observable().subscribe(onNext);
    }

    @Override
    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return observable().subscribe(onNext, onError);
    }

    @Override
    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
                                Action onComplete) {
        return observable().subscribe(onNext, onError, onComplete);
    }

    @Override
    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
                                Action onComplete, Consumer<? super Disposable> onSubscribe) {
        return observable().subscribe(onNext, onError, onComplete, onSubscribe);
    }

    @Override
    public void subscribe(Observer<? super T> observer) {
        observable().subscribe(observer);
    }

    @Override
    public <E extends Observer<? super T>> E subscribeWith(E observer) {
        return observable().subscribeWith(observer);
    }

    @Override
    public TestObserver<T> test() {
        return observable().test();
    }

    /**
     * With dispose set to true, the TestObserver is disposed right after subscribing, as RxJava's
     * test(boolean) does.
     */
    @Override
    public TestObserver<T> test(boolean dispose) {
        return observable().test(dispose);
    }
}
