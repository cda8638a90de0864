/*
 * Runs an AMap location client for as long as the service lives and rebroadcasts each successful
 * fix inside the app as an intent with latitude, longitude and accuracy extras. The client is
 * built and started in onCreate, reports back to onLocationChanged, and is released in onDestroy.
 * The service cannot be bound, so it works only when started.
 */
package com.calratro.getfitone.activity.gps.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Sends every location fix as a Constants.INTENT_ACTION_UPDATE_DATA broadcast to the recording
 * screens, which start it while they are open.
 */
public class LocationService extends Service implements AMapLocationListener {
    private AMapLocationClient mlocationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        mlocationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // High-accuracy mode is set on the option before it is handed to the client, and the
        // listener and option are both in place before startLocation is called.
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mlocationClient.setLocationListener(this);
        mlocationClient.setLocationOption(option);
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A nonzero error code marks a failed fix, so it is dropped and receivers only get
        // coordinates from successful fixes.
        if (aMapLocation.getErrorCode() != 0) {
            return;
        }
        Intent intent = new Intent(Constants.INTENT_ACTION_UPDATE_DATA);
        // Setting the package limits delivery to receivers in this app.
        intent.setPackage(getPackageName());
        intent.putExtra(Constants.INTENT_ACTION_UPDATE_DATA_EXTRA_LATITUDE, aMapLocation.getLatitude());
        intent.putExtra(Constants.INTENT_ACTION_UPDATE_DATA_EXTRA_LONGITUDE, aMapLocation.getLongitude());
        intent.putExtra(Constants.INTENT_ACTION_UPDATE_DATA_EXTRA_ACCURACY, aMapLocation.getAccuracy());
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the client created in onCreate.
        mlocationClient.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means components can start this service but not bind to it.
        return null;
    }
}
