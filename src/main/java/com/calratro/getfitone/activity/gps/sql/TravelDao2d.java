/*
 * Gives the same ActiveAndroid access to Travel and LocationPoint rows as TravelDao, behind its
 * own lazily created singleton, with every per-track query filtered on travelIds. Unlike
 * TravelDao, its all-travels query returns rows without sorting, it logs nothing, and it has no
 * two-argument position lookup.
 */
package com.calratro.getfitone.activity.gps.sql;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.amap.api.maps.model.LatLng;
import com.calratro.getfitone.modle.LocationPoint;
import com.calratro.getfitone.modle.Travel;

import java.util.Collections;
import java.util.List;

public class TravelDao2d {
    private static final String TAG = "TravelDao";
    /**
     * Shared instance that getInstance fills on the first call; volatile makes the write visible
     * across threads.
     */
    private volatile static TravelDao2d instance;

    public static TravelDao2d getInstance() {
        if (instance == null) {
            synchronized (TravelDao2d.class) {
                instance = new TravelDao2d();
            }
        }
        return instance;
    }

    /**
     * 根据travelIds获取轨迹
     */
    public List<Travel> getTravel(String travelIds) {
        List<Travel> entities = new Select().from(Travel.class)
                .where("travelIds = ?", travelIds).execute();
        return entities;
    }

    public List<Travel> getTravel() {
        // Returns all Travel rows in the order the query yields them; no sort is applied here.
        List<Travel> entities = new Select().from(Travel.class)
                .execute();
        return entities;
    }

    /**
     * 根据travelIds获取轨迹点
     */
    public List<LocationPoint> getLoactionPoint(String travelIds) {
        List<LocationPoint> entities = new Select().from(LocationPoint.class)
                .where("travelIds = ?", travelIds).execute();
        return entities;
    }

    /**
     * 保存一条轨迹
     */
    public void saveTravel(Travel travel) {
        travel.save();
    }

    /**
     * 删除一条轨迹
     */
    public List<Travel> deleteTravel(String travelIds) {
        // Deletes only Travel rows; also call deleteLocationPoint to remove the track's points.
        return new Delete().from(Travel.class).where("travelIds = ?", travelIds)
                .execute();
    }

    /**
     * 保存一个轨迹点
     */
    public void saveLoactionPoint(LocationPoint locationPoint) {
        locationPoint.save();
    }

    /**
     * 删除轨迹点
     */
    public void deleteLocationPoint(String travelIds) {
        new Delete().from(LocationPoint.class).where("travelIds = ?", travelIds)
                .execute();
    }

    /**
     * 获取轨迹第一个点的时间
     */
    public String getFistPointTime(String travelIds){
        // The first point is the one stored with distances equal to 0; executeSingle gives back
        // one row, or null when none match.
        LocationPoint lp= new Select().from(LocationPoint.class).where("travelIds = ?", travelIds)
                .where("distances = ?", 0).executeSingle();
        if (lp!=null) {
            return lp.getTime();
        }
        return "";
    }

    /**
     * 获取当前轨迹最后一个点的时间,当只有一个点的时候，为起点的时间
     */
    public String getLastPointTime(String travelIds){
        String datas = "";
        // More than one point: element 0 after sorting supplies the latest time. One point or
        // none: falls back to the start point's time, or to an empty string.
        List<LocationPoint> list = new Select().from(LocationPoint.class)
                .where("travelIds = ?", travelIds).execute();
        Collections.sort(list);
        if (list!=null&&list.size()>1) {
            datas = list.get(0).getTime();
        }else{
            datas = getFistPointTime(travelIds);
        }
        return datas;
    }


    public LatLng getLastLatLng(String travelIds){
        // Returns null unless at least two points exist, so a track holding only its start point
        // has no last position.
        List<LocationPoint> list = new Select().from(LocationPoint.class)
                .where("travelIds = ?", travelIds).execute();
        Collections.sort(list);
        LatLng latLng = null;
        if (list!=null&&list.size()>1) {
            LocationPoint locationPoint = list.get(0);
            latLng =  new LatLng(locationPoint.getLatitude(),locationPoint.getLongitutde());
        }
        return latLng;
    }

    public  List<Travel> getTravel( int year,int month){
        // The month is zero-padded and the LIKE pattern ends with a wildcard, so month 3 gives
        // "year-03%".
        String date = year+"-"+(month < 10 ? "0" : "")+month;
        List<Travel>  travels = new Select().from(Travel.class)
                .where("startTimes like ?", date + "%").execute();
        return travels;
    }

}
