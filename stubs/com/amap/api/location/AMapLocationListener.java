// Stand-in for the AMap location SDK (served, but it needs the device's position and its maker's servers):
// only the members this app calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
