// Stand-in for AMap's 3D map SDK (com.amap.api.maps): the distance between two points, measured by the platform.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {
    /** Distance in metres on the WGS84 ellipsoid. */
    public static float calculateLineDistance(LatLng start, LatLng end) {
        float[] results = new float[1];
        Location.distanceBetween(start.latitude, start.longitude, end.latitude, end.longitude, results);
        return results[0];
    }
}
