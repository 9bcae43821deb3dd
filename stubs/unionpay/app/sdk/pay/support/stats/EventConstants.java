// Stand-in for the UnionPay payment SDK's statistics keys (app.sdk.pay.support.stats): the parameter
// names of the events its form rows send, one name for each value the callers pass.
package app.sdk.pay.support.stats;

public final class EventConstants {

    public static final String[] toggleKeys = {"checked"};
    public static final String[] installmentKeys = {"index"};
    public static final String[] reduceActivityKeys = {"type", "index", "label"};

    private EventConstants() {
    }
}
