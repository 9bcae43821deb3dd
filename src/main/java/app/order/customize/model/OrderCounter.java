/*
 * Holds a text label and a count starting at zero.
 */
package app.order.customize.model;

public class OrderCounter {
    public String text;

    public int getCount() {
        return count;
    }

    public int count = 0;

}
