package com.calratro.getfitone.activity.gps.sql;

import com.calratro.getfitone.modle.Travel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
        // Starts at 1, then adds 1 for each distinct month other than the first's; for
        // example, months A, A, B, B give 2.
        int monthCount = 1;
        Set<String> months = new HashSet<String>();
        for (Travel travel : allList) {
            String  monthTravel = travel.getStartTime().subSequence(0, 7).toString();
            if (!monthTravel.equals(yearMonth) && months.add(monthTravel)) {
                monthCount ++;
            }
        }
        return  monthCount;
    }


    public  static  int getMonthTravelCount(List<Travel> allList){
        String yearMonth = allList.get(0).getStartTime().substring(0, 7);
        // Counts the travels in the first element's month; for example, months A, A, B give
        // 2.
        int monthCount = 0;
        for (Travel travel : allList) {
            String  monthTravel = travel.getStartTime().subSequence(0, 7).toString();
            if (monthTravel.equals(yearMonth)) {
                monthCount ++;
            }
        }
        return  monthCount;
    }

}
