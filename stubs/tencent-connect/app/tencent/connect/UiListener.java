package app.tencent.connect;

/**
 * Stand-in for the QQ Connect SDK's result listener (com.tencent.tauth.IUiListener).
 */
public interface UiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
