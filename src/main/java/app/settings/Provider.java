/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package app.settings;

public interface Provider {
}
