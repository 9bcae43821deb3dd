// Stand-in for the UnionPay payment SDK's settings (app.sdk.pay.support.config): statistics are off.
package app.sdk.pay.support.config;

public final class Config {

    public static boolean statsEnabled = false;

    private Config() {
    }
}
