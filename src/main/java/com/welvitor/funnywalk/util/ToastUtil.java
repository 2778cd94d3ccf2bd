/*
 * Shows short toasts through the application context, cancelling the previous one so new messages
 * are not queued behind older ones.
 */
package com.welvitor.funnywalk.util;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class ToastUtil {
    private static Context appContext;
    private static List<Toast> toasts;

    public static void init(Context appContext) {
        ToastUtil.appContext = appContext;
        toasts = new ArrayList<>();
    }

    public static void show(String msg) {
        // Calls made before init are silently dropped.
        if (appContext == null) return;
        Toast toast = Toast.makeText(appContext, msg, Toast.LENGTH_SHORT);
        toasts.add(toast);

        // After this step the list holds one toast: a second show cancels and removes the first.
        if (toasts.size() > 1) {
            Toast t2cancel = toasts.get(0);
            toasts.remove(0);
            t2cancel.cancel();
        }

        toast.show();

    }
}
