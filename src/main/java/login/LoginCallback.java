/*
 * One-method callback interface; onDone takes no arguments and returns nothing.
 */
package login;

public interface LoginCallback {

    void onDone();

}
