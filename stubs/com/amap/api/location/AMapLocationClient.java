// Stand-in for the AMap location SDK (served, but it needs the device's position and its maker's servers):
// only the members this app calls.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for the device's positioning: startLocation posts one fix to the main thread. Its
 * district is the system property "amap.district"; without it the fix carries error code
 * NO_FIX.
 */
public class AMapLocationClient {
    private static final int NO_FIX = 1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption;
    private AMapLocationListener mListener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        mHandler.post(() -> {
            String district = System.getProperty("amap.district");
            AMapLocation location = district == null ? new AMapLocation(NO_FIX, null) : new AMapLocation(0, district);
            if (mListener != null) {
                mListener.onLocationChanged(location);
            }
        });
    }

    /**
     * Drops a fix not yet delivered.
     */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
    }
}
