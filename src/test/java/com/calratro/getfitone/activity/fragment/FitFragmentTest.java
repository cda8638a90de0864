/*
 * Drives the fitness tab inside a plain FragmentActivity. Runs are written through TravelDao as a
 * Travel row plus its location points. The tab's expandable list must group them by month, newest
 * month first, and its start button must open Main2dActivity. In edit mode it must delete a run's
 * row and points. A tapped run opens GpsHistoryActivity, whose labels and map markers come from
 * that run's stored figures and fixes.
 */
package com.calratro.getfitone.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.gps.GpsHistoryActivity;
import com.calratro.getfitone.activity.gps.Main2dActivity;
import com.calratro.getfitone.activity.gps.sql.TravelDao;
import com.calratro.getfitone.modle.LocationPoint;
import com.calratro.getfitone.modle.Travel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The fitness tab's trip list, hosted as MainActivity hosts it, and the trip detail it opens. */
@RunWith(RobolectricTestRunner.class)
public class FitFragmentTest {
    /**
     * Used to seed runs before the tab is shown and to check what a deletion leaves.
     */
    private final TravelDao dao = TravelDao.getInstance();

    /** A 2.5 km run of 15 minutes through three stored fixes. */
    private void saveRun(String travelId, String startTime, String endTime, String description) {
        // The fixes go north 0.01 degree at a time: 30.00, 30.01 and 30.02. All are at longitude
        // 120 and all carry the start time.
        for (int i = 0; i < 3; i++) {
            LocationPoint point = new LocationPoint();
            point.setTravelId(travelId);
            point.setLatitude(30 + i * 0.01);
            point.setLongitutde(120);
            point.setTime(startTime);
            // The first fix has no distance and each later one 1250 m, 2500 m in all, matching the
            // 2.5 km saved on the travel.
            point.setDistance(i == 0 ? 0 : 1250);
            dao.saveLoactionPoint(point);
        }
        Travel travel = new Travel();
        travel.setTravelId(travelId);
        travel.setStartTime(startTime);
        travel.setEndTime(endTime);
        // The detail's speed follows from these: 2.5 km over 15 minutes, a quarter hour, is 10.0
        // km/h.
        travel.setDistnce(2.5);
        travel.setCal(163.5);
        travel.setUseTime("00:15:00");
        travel.setPeiSu("06'00''");
        travel.setDescription(description);
        dao.saveTravel(travel);
    }

    private ExpandableListView showTab(FragmentActivity host) {
        // commitNow attaches the fragment and creates its views at once, so the list can be looked
        // up right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FitFragment()).commitNow();
        return host.findViewById(R.id.fragment_fitness_list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void startsARunAndListsRunsByMonthNewestFirstAndDeletesOne() {
        // April is saved before May, so newest-first order has to come from the tab itself.
        saveRun("april", "2024-04-20 18:00:00", "2024-04-20 18:15:00", "Park");
        saveRun("may", "2024-05-02 07:00:00", "2024-05-02 07:15:00", "River");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExpandableListView list = showTab(host);
        host.findViewById(R.id.fragment_fitness_start).performClick();
        assertEquals(Main2dActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // ButterKnife takes one click a frame.
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Groups are keyed by year and month, and the newer month leads.
        assertEquals(2, adapter.getGroupCount());
        assertEquals("2024-05", adapter.getGroup(0));
        View row = adapter.getChildView(0, 0, false, null, list);
        assertEquals("River", text(row, R.id.tv_gps_description));
        assertEquals("2.5", text(row, R.id.tv_gps_distance));

        // Clicks the header's right icon first, then the delete button of the May run, which is
        // child 0 of group 0.
        host.findViewById(R.id.head_img_right).performClick();
        adapter.getChildView(0, 0, false, null, list).findViewById(R.id.btn_delete).performClick();

        // The same adapter reflects the deletion, and both the travel and its location points are
        // gone from the store.
        assertEquals(1, adapter.getGroupCount());
        assertEquals("2024-04", adapter.getGroup(0));
        assertEquals(0, dao.getTravel("may").size());
        assertEquals(0, dao.getLoactionPoint("may").size());
    }

    @Test
    public void aTappedRunOpensItsDetailWithItsFiguresAndTrack() {
        saveRun("may", "2024-05-02 07:00:00", "2024-05-02 07:15:00", "River");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExpandableListView list = showTab(host);
        // Flat position 1 is the first run under the first month's header, with that group shown
        // expanded.
        list.performItemClick(null, 1, 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(GpsHistoryActivity.class.getName(), intent.getComponent().getClassName());

        GpsHistoryActivity detail = Robolectric.buildActivity(GpsHistoryActivity.class, intent).setup().get();

        View root = detail.getWindow().getDecorView();
        assertEquals("2.5", text(root, R.id.tv_diantance_history));
        assertEquals("00:15:00", text(root, R.id.tv_use_time));
        // The stored pace gets a /km suffix and the speed a km/h suffix.
        assertEquals("06'00''/km", text(root, R.id.tv_peisu));
        assertEquals("163.5", text(root, R.id.tv_use_cal));
        assertEquals("10.0km/h", text(root, R.id.tv_shi_su));
        AMap map = ((MapView) detail.findViewById(R.id.map)).getMap();
        // The first marker is the first fix and the second is the last fix, 30.02. The camera is
        // centred on that last fix.
        assertEquals(new LatLng(30, 120), map.getMapScreenMarkers().get(0).getPosition());
        assertEquals(new LatLng(30.02, 120), map.getMapScreenMarkers().get(1).getPosition());
        assertEquals(new LatLng(30.02, 120), map.getCameraPosition().target);
    }
}
