// Stand-in for AMap's 3D map SDK (com.amap.api.maps): the map's controls, which the renderer stand-in doesn't draw.
package com.amap.api.maps;

public class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
