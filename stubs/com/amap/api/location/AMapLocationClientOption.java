// Stand-in for the AMap location SDK (served, but it needs the device's position and its maker's servers):
// only the members this app calls.
package com.amap.api.location;

/**
 * Location settings; only stored, since the stand-in reports one fix whatever they are.
 */
public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public enum AMapLocationPurpose {
        Sport
    }

    private AMapLocationMode mLocationMode;
    private boolean mOnceLocation;
    private AMapLocationPurpose mLocationPurpose;

    public void setLocationMode(AMapLocationMode locationMode) {
        mLocationMode = locationMode;
    }

    public void setOnceLocation(boolean onceLocation) {
        mOnceLocation = onceLocation;
    }

    public void setLocationPurpose(AMapLocationPurpose locationPurpose) {
        mLocationPurpose = locationPurpose;
    }
}
