// Stand-in for AMap's location SDK (com.amap.api.location): the client's settings.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    /** The stand-in client reads the GPS provider in every mode. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }
}
