// Stand-in for the RxPermissions library (not served here): only the members this app calls.
package com.tbruyelle.rxpermissions3;

/**
 * The combined answer for a set of permissions.
 */
public class Permission {
    /**
     * True when every permission asked for is granted.
     */
    public final boolean granted;
    /**
     * True when a denied permission may still be asked for again (the system would show a
     * rationale for it).
     */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
