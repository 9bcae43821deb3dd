/*
 * Receives the data string of a bridge message.
 */
package jsbridge.webview;

public interface MessageCallback {

	void handle(String data);
}
