/*
 * Receives the outcome of a payment request: success, or failure with a message.
 */
package app.cashier.pay;

public interface PayCallback {
    void onSuccess();

    void onFailure(String msg);
}
