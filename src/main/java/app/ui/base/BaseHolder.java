/*
 * Empty abstract class with no members, serving only as a shared supertype.
 */
package app.ui.base;

public abstract class BaseHolder {

}
