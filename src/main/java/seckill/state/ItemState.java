/*
 * Holds an integer key paired with a boolean flag, each exposed through a getter.
 */
package seckill.state;

public class ItemState {
    public int key;
    public boolean value;

    public int getKey() {
        return key;
    }

    public boolean getValue() {
        return value;
    }
}
