package com.calratro.getfitone.modle;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * One GPS fix of a travel (keyed by travelIds): its time ("yyyy-MM-dd HH:mm:ss") and the distance in
 * metres from the fix before (0 for the first). Sorted, the newest fix comes first.
 */
@Table(name = "LocationPoints")
public class LocationPoint extends Model implements Comparable<LocationPoint> {
    @Column(name = "travelIds")
    private String travelId;
    @Column(name = "latitudes")
    private double latitude;
    @Column(name = "longitutdes")
    private double longitutde;
    @Column(name = "times")
    private String time;
    @Column(name = "distances")
    private double distance;

    public LocationPoint() {
        super();
    }

    public void setTravelId(String travelId) {
        this.travelId = travelId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitutde() {
        return longitutde;
    }

    public void setLongitutde(double longitutde) {
        this.longitutde = longitutde;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    @Override
    public int compareTo(LocationPoint other) {
        return other.time.compareTo(time);
    }
}
