package com.welvitor.funnywalk.util;

import android.app.Activity;

/**
 * What happens when the user finally refuses the permissions the step counter needs.
 */
public class PermissionHelper {

    /**
     * Tells the user that steps can't be counted and closes the screen.
     */
    public static void onPermissionDenied(Activity activity) {
        ToastUtil.show("未授予权限，无法计步");
        activity.finish();
    }
}
