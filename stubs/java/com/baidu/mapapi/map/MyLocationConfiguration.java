// Stand-in for the Baidu Map SDK's location-layer configuration; the app names only its mode.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL
    }
}
