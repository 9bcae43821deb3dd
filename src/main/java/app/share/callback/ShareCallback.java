package app.share.callback;

public interface ShareCallback {

    /** Before share */
    void onStart();

    /**
     * Share result
     * 
     * @param errorCode  result code
     */
    void onError(int errorCode, String message);
    
    /**
     * Adds success and cancel outcomes to the start and error callbacks.
     */
    interface ShareResultCallback extends ShareCallback {

        /** share result */
        void onSuccess();

        /** cancel */
        void onCancel();
    }
}
