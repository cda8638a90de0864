/*
 * Reads and writes Travel and LocationPoint rows through ActiveAndroid queries, and every
 * per-track lookup filters on the travelIds column. Callers reach it through the getInstance
 * singleton. Saving goes through each model's own save(). Deleting a track and deleting its points
 * are separate calls, so removing a whole track takes both. The time and position helpers re-query
 * a track's points and pick one row from them.
 */
package com.calratro.getfitone.activity.gps.sql;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.amap.api.maps.model.LatLng;
import com.orhanobut.logger.Logger;
import com.calratro.getfitone.modle.LocationPoint;
import com.calratro.getfitone.modle.Travel;

import java.util.Collections;
import java.util.List;

public class TravelDao {
private final static String TAG = "TravelDao";
	/**
	 * The single shared instance, which getInstance creates lazily; it is volatile so that a write
	 * by one thread is visible to other threads.
	 */
	private volatile static TravelDao instance;

	/**
	 * Creates the instance on the first call and returns that same object on later calls.
	 */
	public static TravelDao getInstance() {
		if (instance == null) {
			synchronized (TravelDao.class) {
				instance = new TravelDao();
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
		// Loads every Travel row and orders the list with Travel's own compareTo, so the result
		// order depends on that model's Comparable implementation.
		List<Travel> entities = new Select().from(Travel.class)
				.execute();
		Collections.sort(entities);
		return entities;
	}

	/**
	 * 根据travelIds获取轨迹点
	 */
	public List<LocationPoint> getLoactionPoint(String travelIds) {

		List<LocationPoint> entities = new Select().from(LocationPoint.class)
				.where("travelIds = ?", travelIds).execute();
		Logger.t(TAG).i("size:"+entities.size());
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
		// Removes each Travel with this travelIds; its LocationPoint rows remain until
		// deleteLocationPoint is called with the same id.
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
    	// The starting point is found by a distances value of 0 rather than by time; executeSingle
    	// gives back one row, or null if none match.
    	LocationPoint lp= new Select().from(LocationPoint.class).where("travelIds = ?", travelIds)
    			.where("distances = ?", 0).executeSingle();
    	if (lp!=null) {
			return lp.getTime();
		}
    	// With no such point, the caller gets an empty string, not null.
    	return "";
    }
    
    /**
     * 获取当前轨迹最后一个点的时间,当只有一个点的时候，为起点的时间
     */
    public String getLastPointTime(String travelIds){
    	String datas = "";
		// With more than one point, element 0 after sorting by LocationPoint's natural order is
		// taken as the latest; with one point or none, it defers to getFistPointTime, so an empty
		// track gives an empty string.
		List<LocationPoint> list = new Select().from(LocationPoint.class)
				.where("travelIds = ?", travelIds).execute();
		Logger.t(TAG).i(TAG+":"+list.size());
		Collections.sort(list);
        if (list!=null&&list.size()>1) {
        	Logger.t(TAG).i(TAG+":"+1);
        	datas = list.get(0).getTime();
        	Logger.t(TAG).i("最后一条记录的时间1:"+datas);
		}else{
			Logger.t(TAG).i(TAG+"1:"+2);
			datas = getFistPointTime(travelIds);
			Logger.t(TAG).i("最后一条记录的时间:"+datas);
		}
		return datas;
    }
    
    
    /**
     * Returns null when the track has fewer than two points; otherwise it returns element 0's
     * coordinates after the same sort getLastPointTime uses.
     */
    public LatLng getLastLatLng(String travelIds){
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
    public LatLng getLastLatLng(String travelIds,String str){
    	// Works like the one-argument form but without sorting, so element 0 is whichever row the
    	// query returns first.
    	List<LocationPoint> list = new Select().from(LocationPoint.class)
				.where("travelIds = ?", travelIds).execute();
		LatLng latLng = null;
        if (list!=null&&list.size()>1) {
        	LocationPoint locationPoint = list.get(0);
        	latLng =  new LatLng(locationPoint.getLatitude(),locationPoint.getLongitutde());
		}
		return latLng;
    }

	/**
	 * Matches travels whose startTimes begins with "year-MM"; the month is zero-padded, so month 3
	 * gives the pattern "year-03%".
	 */
	public  List<Travel>  getTravel(int year,int month){
		String date = year+"-"+(month<10?"0"+month:String.valueOf(month))+"%";
		// LIKE with a trailing percent matches any startTimes text that begins with the year and
		// month, whatever day or time follows.
		List<Travel>  travels = new Select().from(Travel.class)
				.where("startTimes like ?", date).execute();
		return travels;
	}

}
