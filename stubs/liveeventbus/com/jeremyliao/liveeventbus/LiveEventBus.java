// Stand-in for LiveEventBus 1.4/1.5 (com.jeremyliao.liveeventbus): a keyed event bus on androidx LiveData.
// get().with(key[, type]) gives the channel of that key; post(value) delivers on the main thread to the
// observers registered before the post. observe(owner, ..) follows the owner's lifecycle (delivers while it
// is started, the latest event on its return, removed when it is destroyed); with
// config().lifecycleObserverAlwaysActive(true) it delivers while the owner lives, started or not.
// Written from the app's callers.
package com.jeremyliao.liveeventbus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public final class LiveEventBus {

    private static final LiveEventBus INSTANCE = new LiveEventBus();

    private final Map<String, Observable<Object>> bus = new HashMap<>();
    private final Config config = new Config();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean lifecycleObserverAlwaysActive = true;
    private Context appContext;

    private LiveEventBus() {
    }

    public static LiveEventBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> with(String key, Class<T> type) {
        Observable<Object> observable = bus.get(key);
        if (observable == null) {
            observable = new Observable<>();
            bus.put(key, observable);
        }
        return (Observable<T>) observable;
    }

    public Observable<Object> with(String key) {
        return with(key, Object.class);
    }

    public Config config() {
        return config;
    }

    /** Bus-wide settings. */
    public final class Config {

        /** Keeps the application context; the app posts only in-process, so no broadcast is sent. */
        public Config supportBroadcast(Context context) {
            appContext = context.getApplicationContext();
            return this;
        }

        /** true: observers bound to an owner receive events while it is alive, even when not started. */
        public Config lifecycleObserverAlwaysActive(boolean active) {
            lifecycleObserverAlwaysActive = active;
            return this;
        }
    }

    /** One channel of the bus. */
    public final class Observable<T> {

        private final MutableLiveData<T> liveData = new MutableLiveData<>();
        private int version;

        /** Delivers value to the channel's observers on the main thread. */
        public void post(final T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(value);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setValue(value);
                    }
                });
            }
        }

        private void setValue(T value) {
            version++;
            liveData.setValue(value);
        }

        /** Receives the events posted from now on, as the owner's lifecycle allows. */
        public void observe(LifecycleOwner owner, Observer<T> observer) {
            final Observer<T> wrapper = wrap(observer);
            if (!lifecycleObserverAlwaysActive) {
                liveData.observe(owner, wrapper);
                return;
            }
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            liveData.observeForever(wrapper);
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        liveData.removeObserver(wrapper);
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
        }

        private Observer<T> wrap(final Observer<T> observer) {
            final int since = version;
            return new Observer<T>() {
                @Override
                public void onChanged(T value) {
                    // The value already held when the observer came is not delivered to it.
                    if (version > since) {
                        observer.onChanged(value);
                    }
                }
            };
        }
    }
}
