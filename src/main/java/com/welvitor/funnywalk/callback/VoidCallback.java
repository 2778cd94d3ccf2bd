/*
 * Declares a callback with a single no-argument completion notification.
 */
package com.welvitor.funnywalk.callback;

public interface VoidCallback {

    void onDone();

}
