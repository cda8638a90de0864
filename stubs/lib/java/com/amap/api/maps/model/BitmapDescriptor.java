// Stand-in for AMap's 3D map SDK (com.amap.api.maps.model): an icon, kept as its drawable resource.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
