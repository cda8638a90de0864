// Stand-in for AMap's 3D map SDK (com.amap.api.maps), a renderer: it keeps the camera, markers,
// polylines and the location layer it is given, and draws nothing of them.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<Polyline> polylines = new ArrayList<Polyline>();
    private CameraPosition camera;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;
    private final LocationSource.OnLocationChangedListener myLocationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    myLocation = location;
                }
            };

    AMap(MapView view) {
        this.view = view;
    }

    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target, update.zoom);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition());
        markers.add(marker);
        return marker;
    }

    /**
     * Returns every marker ever added, as the live list, whatever the camera shows; the AMap SDK
     * returns only the markers currently on screen.
     */
    public List<Marker> getMapScreenMarkers() {
        return markers;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options.getPoints());
        polylines.add(polyline);
        return polyline;
    }

    /**
     * The style is dropped here, while the AMap SDK applies it to the location layer.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Turning the layer on activates the location source, turning it off deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        if (locationSource != null && enabled != myLocationEnabled) {
            if (enabled) {
                locationSource.activate(myLocationListener);
            } else {
                locationSource.deactivate();
            }
        }
        myLocationEnabled = enabled;
    }

    public Location getMyLocation() {
        return myLocation;
    }

    /** Draws the map view into a bitmap and hands it to the listener. */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        // Only the plain view is drawn, at once and on the calling thread, so the bitmap holds no
        // map; the AMap SDK captures the rendered map instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        listener.onMapScreenShot(bitmap);
    }
}
