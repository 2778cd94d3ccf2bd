// Stand-in for the GSYVideoPlayer library's network utility (not served here): only the member this
// app calls.
package com.shuyu.gsyvideoplayer.i;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class g_2 {
    /**
     * Whether the device has a connected network.
     */
    public static boolean c(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
