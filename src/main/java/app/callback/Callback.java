/*
 * Declares an empty interface with no methods, so implementers take on no obligations.
 */
package app.callback;

public interface Callback {
}
