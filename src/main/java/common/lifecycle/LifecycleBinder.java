/*
 * Builds AutoDispose converters that end subscriptions when a scope completes. The ScopeProvider
 * form turns the provider into a completable and calls the other form. Observables are wrapped in
 * RequestPair together with the scope instead of the standard AutoDispose proxy. Flowable,
 * ParallelFlowable, Maybe, Single and Completable sources go through AutoDispose's own converter
 * for the same scope.
 */
package common.lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.CompletableSubscribeProxy;
import com.uber.autodispose.FlowableSubscribeProxy;
import com.uber.autodispose.MaybeSubscribeProxy;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ParallelFlowableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.Scopes;
import com.uber.autodispose.SingleSubscribeProxy;

import app.request.RequestPair;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.parallel.ParallelFlowable;

/**
 * 把请求绑定到作用域（ViewModel 或页面生命周期），作用域结束时自动取消订阅。
 * 用法：observable.as(LifecycleBinder.bind(this))，Observable 得到 RequestPair。
 */
public final class LifecycleBinder {

    public static <T> AutoDisposeConverter<T> bind(ScopeProvider provider) {
        return bind(Scopes.completableOf(provider));
    }

    public static <T> AutoDisposeConverter<T> bind(final CompletableSource scope) {
        // The standard converter is built once per bind call and is shared by all the branches
        // except Observable.
        final AutoDisposeConverter<T> converter = AutoDispose.autoDisposable(scope);
        return new AutoDisposeConverter<T>() {
            @Override
            public ObservableSubscribeProxy<T> apply(Observable<T> upstream) {
                // Only Observable goes through RequestPair, which receives the raw scope, so any
                // change to how Observable subscriptions end must be made there.
                return new RequestPair<>(upstream, scope);
            }

            @Override
            public FlowableSubscribeProxy<T> apply(Flowable<T> upstream) {
                return converter.apply(upstream);
            }

            @Override
            public ParallelFlowableSubscribeProxy<T> apply(ParallelFlowable<T> upstream) {
                return converter.apply(upstream);
            }

            @Override
            public MaybeSubscribeProxy<T> apply(Maybe<T> upstream) {
                return converter.apply(upstream);
            }

            @Override
            public SingleSubscribeProxy<T> apply(Single<T> upstream) {
                return converter.apply(upstream);
            }

            @Override
            public CompletableSubscribeProxy apply(Completable upstream) {
                return converter.apply(upstream);
            }
        };
    }
}
