/*
 * Shows one recorded GPS workout. onCreate fills the summary labels from intent extras, derives
 * average speed from the start and end times, and prepares the blue polyline style. init then
 * loads the stored points for travelId from TravelDao, and drawLine places start and end markers
 * and the route on the AMap. The map view's lifecycle is forwarded from the activity callbacks,
 * and page timing is reported to MobclickAgent between onResume and onPause.
 */
package com.calratro.getfitone.activity.gps;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.gps.sql.TravelDao;
import com.calratro.getfitone.activity.gps.util.TimeUtil;
import com.calratro.getfitone.modle.LocationPoint;
import com.calratro.getfitone.modle.TimeDisBean;
import com.calratro.getfitone.util.BaseUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class GpsHistoryActivity extends Activity {
    private static final String TAG = GpsHistoryActivity.class.getSimpleName();
    /**
     * Page name reported to MobclickAgent; the same value is passed to onPageStart and onPageEnd
     * so the two calls pair up.
     */
    private static final String TAG_UMENT = "Gps运动历史列表界面";
    private TravelDao dao;

    private TextView mDistance;
    private TextView mSpeed;
    private TextView mUserTime;
    private TextView mPeiSu;
    private TextView mKcal;
    private String travelId;

    /**
     * Built once in onCreate with the line style; drawLine adds the points to it, so it must exist
     * before init runs.
     */
    private PolylineOptions options;
    /**
     * Set by drawLine to the last route point.
     */
    private LatLng pt;
    Polyline mPolyline;
    private MapView mapView;
    private AMap aMap;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps_history);

        mapView = (MapView) findViewById(R.id.map);
        mapView.setDrawingCacheEnabled(true);
        // The map view gets the saved state here, before init calls getMap on it.
        mapView.onCreate(savedInstanceState);


        mDistance = (TextView)findViewById(R.id.tv_diantance_history);
        mUserTime = (TextView)findViewById(R.id.tv_use_time);
        mPeiSu = (TextView)findViewById(R.id.tv_peisu);
        mKcal = (TextView)findViewById(R.id.tv_use_cal);
        mSpeed = (TextView)findViewById(R.id.tv_shi_su);


        // Identifies the route whose points init loads; a missing extra gives null.
        travelId = getIntent().getStringExtra("travelId");

        // Distance and calories fall back to 0.0 when the extras are absent, so their labels still
        // show a number.
        double diantance = getIntent().getDoubleExtra("diantance", 0.0);
        String usetime = getIntent().getStringExtra("usetime");
        String peixu = getIntent().getStringExtra("peisu");
        double cal = getIntent().getDoubleExtra("cal", 0.0);
        mDistance.setText(String.valueOf(BaseUtil.getPositionDouble(diantance, 2)));
        mUserTime.setText(usetime);
        mPeiSu.setText(peixu+"/km");
        mKcal.setText(String.valueOf(BaseUtil.getPositionDouble(cal, 2)));

        // Both times are passed as strings to TimeUtil.getTimeDis; a ParseException skips the
        // speed calculation and leaves that label untouched.
        String starttime = getIntent().getStringExtra("StartTime");
        String endtime = getIntent().getStringExtra("EndTime");
        try {
            TimeDisBean timeDis = TimeUtil.getTimeDis(starttime, endtime);
            // Builds the elapsed seconds from hour, minute and second parts, then converts to
            // hours for km/h. For example, 1 h 2 min 30 s gives 3750 s, about 1.0417 h. A 5 km
            // trip then shows 4.8 km/h. If start and end are equal, time is 0 and the speed is
            // not set.
            double time = (timeDis.getMin() * 60) + timeDis.getS() + (timeDis.getHour()*60*60);
            if (time > 0) {
                // Dividing seconds by 60 twice gives hours, so the result is distance per hour.
                double shisu = diantance / (time / 60 / 60);
                String  _shisu= String.valueOf(BaseUtil.getPositionDouble(shisu, 1));
                mSpeed.setText(_shisu+"km/h");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Width 8, geodesic segments, blue colour; created before init because drawLine appends to
        // this object.
        options = new PolylineOptions()
                .width(8).geodesic(true).color(Color.BLUE);

        init();
    }


    /**
     * The null check on aMap means the load and draw happen only on the first call; later calls do
     * nothing.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
            dao = TravelDao.getInstance();
            List<LocationPoint> loactionPoint = dao.getLoactionPoint(travelId);
            Logger.t(TAG).i("travelId :" + travelId);
            // Logging the size dereferences the returned list, so the DAO result must not be null.
            Logger.t(TAG).i("loactionPoint :" + loactionPoint.size());
            drawLine(loactionPoint);
        }
    }

    /**
     * Draws nothing when the list is empty. The second moveCamera replaces the first, so the view
     * ends centred on the end point at zoom 16.
     */
    public void drawLine(List<LocationPoint> list) {
        List<LatLng> points = new ArrayList<LatLng>();
        int size = list.size();
        if (size == 0) {
            return;
        }
        for (int i = 0; i < size; i++) {
            LatLng point = new LatLng(list.get(i).getLatitude(), list.get(i).getLongitutde());
            points.add(point);
        }
        int size1 = points.size();
        Logger.t(TAG).i("size :" + size1);
        pt = points.get(size1 - 1);
        //画开始marker
        LatLng startPoint = points.get(0);
        MarkerOptions startMark = new MarkerOptions()
                .position(startPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.fit_start_point));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                startPoint, 16));
        aMap.addMarker(startMark);
        //画结束marker
        LatLng endpoint = points.get(size1 - 1);
        MarkerOptions endpointMark = new MarkerOptions()
                .position(endpoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.fit_end_point));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                endpoint, 16));
        aMap.addMarker(endpointMark);

        // All points go into the one options object, and a single polyline is added and kept in
        // mPolyline.
        options.addAll(points);
        mPolyline = aMap.addPolyline(options);
    }



    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG_UMENT); //统计页面
        MobclickAgent.onResume(this);          //统计时长
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        MobclickAgent.onPageEnd(TAG_UMENT);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }


}
