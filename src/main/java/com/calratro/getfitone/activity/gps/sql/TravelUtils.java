package com.calratro.getfitone.activity.gps.sql;

import com.calratro.getfitone.modle.Travel;

import java.util.ArrayList;
import java.util.List;

public class TravelUtils {

    /**
     * Compares the first 7 characters of each start time, so yearMonth must be 7 characters long
     * to match.
     */
    public static List<Travel> getMonthTravel (List<Travel> allList ,String yearMonth){

        List<Travel> arrayList = new ArrayList<Travel>();
        for (Travel travel : allList) {
            String monthTravel = travel.getStartTime().subSequence(0, 7).toString();
            if (monthTravel.equals(yearMonth)) {
                arrayList.add(travel);
            }
        }
        return  arrayList;
    }

    public  static  int getMonthCount(List<Travel> allList){
        // Throws on an empty list, and on any start time shorter than 7 characters.
        String yearMonth = allList.get(0).getStartTime().substring(0, 7);
        // Starts at 1, then adds 1 for each travel whose month differs from the first; for
        // example, months A, A, B, B give 3.
        int monthCount = 1;
        for (Travel travel : allList) {
            String  monthTravel = travel.getStartTime().subSequence(0, 7).toString();
            if (!monthTravel.equals(yearMonth)) {
                monthCount ++;
            }
        }
        return  monthCount;
    }


    public  static  int getMonthTravelCount(List<Travel> allList){
        String yearMonth = allList.get(0).getStartTime().substring(0, 7);
        // Starts at 1 and also counts the first element itself; for example, months A, A, B give
        // 3.
        int monthCount = 1;
        for (Travel travel : allList) {
            String  monthTravel = travel.getStartTime().subSequence(0, 7).toString();
            if (monthTravel.equals(yearMonth)) {
                monthCount ++;
            }
        }
        return  monthCount;
    }

}
