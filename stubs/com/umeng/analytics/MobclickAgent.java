// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common is served, but its classes fail the
// JDK 17 bytecode verifier, so they cannot load here): only the members this app calls.
package com.umeng.analytics;

import android.content.Context;

/**
 * Session analytics; there is no analytics service here, so nothing is recorded.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
