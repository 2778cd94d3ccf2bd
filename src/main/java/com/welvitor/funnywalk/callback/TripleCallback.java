/*
 * Declares a callback with three no-argument notifications: start, stop and reset.
 */
package com.welvitor.funnywalk.callback;

public interface TripleCallback {

    void onStart();

    void onStop();

    void onReset();

}
