// Stand-in for the Baidu Map SDK's map controller: no map is rendered; it keeps what it is given
// (location layer on/off, location data, map status) so it can be read back.
package com.baidu.mapapi.map;

public class BaiduMap {

    private boolean mMyLocationEnabled;
    private MyLocationData mLocationData;
    private MapStatus mMapStatus = new MapStatus.Builder().build();

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        mLocationData = data;
    }

    public MyLocationData getLocationData() {
        return mLocationData;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        mMapStatus = update.status;
    }

    public MapStatus getMapStatus() {
        return mMapStatus;
    }
}
