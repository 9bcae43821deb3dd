/*
 * Callback contract that StateConsumer invokes with the outcome of each AuthState.
 */
package app.events;

public interface StateCallback {
    void onStateChanged(boolean witness);

    void onComplete();
}
