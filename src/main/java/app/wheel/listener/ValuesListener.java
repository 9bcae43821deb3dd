/*
 * Callback receiving a variable number of integer values after a change.
 */
package app.wheel.listener;

public interface ValuesListener {
    void onValuesChanged(int... value);
}
