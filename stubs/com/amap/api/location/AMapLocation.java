// Stand-in for the AMap location SDK (served, but it needs the device's position and its maker's servers):
// only the members this app calls.
package com.amap.api.location;

/**
 * A location fix: error code 0 and a district, or a non-zero error code.
 */
public class AMapLocation {
    private final int mErrorCode;
    private final String mDistrict;

    AMapLocation(int errorCode, String district) {
        mErrorCode = errorCode;
        mDistrict = district;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getDistrict() {
        return mDistrict;
    }
}
