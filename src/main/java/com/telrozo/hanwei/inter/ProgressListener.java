/*
 * Reports a received count against a total, plus a flag marking completion.
 */
package com.telrozo.hanwei.inter;

public interface ProgressListener {
    void onProgress(long received, long total, boolean done);
}
