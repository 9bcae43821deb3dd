/*
 * Adapts an RxJava Consumer to StateCallback. Each emitted AuthState is cast and becomes
 * onComplete when granted; otherwise it becomes onStateChanged(false), whether or not a rationale
 * should be shown.
 */
package app.events;

import io.reactivex.functions.Consumer;

import app.auth.AuthState;

public final class StateConsumer implements Consumer {

    public final StateCallback listener;

    public StateConsumer(StateCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object o) throws Exception {
        AuthState s = (AuthState) o;
        if (s.granted) {
            listener.onComplete();
        } else if (s.shouldShowRationale) {
            listener.onStateChanged(false);
        } else {
            listener.onStateChanged(false);
        }
    }

}
