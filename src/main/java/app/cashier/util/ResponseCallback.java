/*
 * Reports one request outcome as a success result or a failure message.
 */
package app.cashier.util;

public interface ResponseCallback {

    void onSuccess(String result);

    void onFailure(String error);
}
