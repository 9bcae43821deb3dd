/*
 * Carries a single empty flag that EmptyStateObserver reads to adjust banner scrolling.
 */
package seckill.state;

public class SecKillStatus {
    public boolean empty;
}
