/*
 * Declares a callback that reports an integer progress value.
 */
package com.welvitor.funnywalk.callback;

public interface IntCallback {

    void onProgress(int progress);

}
