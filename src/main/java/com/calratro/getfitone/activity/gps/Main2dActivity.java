/*
 * Records a GPS run on a map. The screen's own AMap location client feeds the map's location
 * layer, while LocationService, started here, broadcasts position updates to a Receiver. The
 * Receiver sets the signal-strength UI and, once a sport has started, saves the position as a
 * LocationPoint under the current travelId and extends a blue polyline. A Timer ticks every second
 * off the UI thread, recomputing time, distance, calories, pace and speed from the stored points
 * and posting them as Messages to two main-thread Handlers. The flags isStart and isTimePause,
 * travelId, points and options carry one run through start, pause by dragging or back, continue,
 * abandon (sportOver) and finish (sportFinsh).
 */
package com.calratro.getfitone.activity.gps;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.gps.service.Constants;
import com.calratro.getfitone.activity.gps.service.LocationService;
import com.calratro.getfitone.activity.gps.sql.TravelDao2d;
import com.calratro.getfitone.activity.gps.util.DialogUtils;
import com.calratro.getfitone.activity.gps.util.GPSUtil;
import com.calratro.getfitone.activity.gps.util.ScreenShot;
import com.calratro.getfitone.activity.gps.util.TimeUtil;
import com.calratro.getfitone.config.SputilVari;
import com.calratro.getfitone.modle.LocationPoint;
import com.calratro.getfitone.modle.TimeDisBean;
import com.calratro.getfitone.modle.Travel;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.ImageUtils;
import com.calratro.getfitone.util.LButil;
import com.calratro.getfitone.util.SpUtil;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class Main2dActivity extends Activity implements View.OnClickListener,LocationSource,
        AMapLocationListener ,View.OnTouchListener{
    /**
     * init reads views bound by ButterKnife, so bind must come first. The service is started last;
     * its broadcasts reach the Receiver that onStart registers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2d);
        ButterKnife.bind(this);
        mapView = (MapView) findViewById(R.id.map);
        // The MapView must get the saved state here, and the lifecycle forwarding further down, to
        // render and restore.
        mapView.onCreate(savedInstanceState);// 创建地图
        // The same imperial-units preference key is read again on every timer tick, so changing it
        // mid-run changes the units of later updates.
        if (SpUtil.getBoolean(mContext, "is_open_fuction_inch",false)){
            mSpeed.setText("0.0mile");
            mTVDiantanceUnit.setText("mile");
        }else {
            mSpeed.setText("0.0km/h");
            mTVDiantanceUnit.setText("km");
        }
        init();
        setOnclkListerner();
        startService(new Intent(this, LocationService.class));
    }

    /**
     * The pull-up handle gets a touch listener rather than a click listener, because dragging it
     * down is what pauses the run.
     */
    void setOnclkListerner(){
        mStartMoveBtn.setOnClickListener(this);
        mPullUpBtn.setOnTouchListener(this);
        mBtnDone.setOnClickListener(this);
        mBtnJiXu.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only the position-update action is accepted; the Receiver checks the action again before
        // using the extras.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constants.INTENT_ACTION_UPDATE_DATA);
        // Registered at the first start only, and unregistered in onDestroy.
        if (!receiverRegistered) {
            registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
    }

    /**
     * onCreate calls this before onStart, so receiver already exists when onStart registers it.
     * The map and its location layer are set up only when aMap is still null.
     */
    void init(){
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        mLocationErrText = (TextView)findViewById(R.id.location_errInfo_text);
        mLocationErrText.setVisibility(View.GONE);

        receiver = new Receiver();
        // The flag keeps the screen on for the whole life of this activity, not only while a run
        // records.
        Main2dActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        points = new ArrayList();
        dao = TravelDao2d.getInstance();

        // The popup is built once and reused for every run's end prompt.
        popwindowInit();
        // The run's polyline is drawn from these options, and points are appended to them as they
        // arrive. startSportInit begins new ones for each run.
        options = new PolylineOptions().width(8).geodesic(true).color(Color.BLUE);
        rightView.setVisibility(View.INVISIBLE);
    }

    /**
     * Both popup buttons go to onClick(View) under the ids btn_over_sport and btn_cancle_thing.
     * The last constructor argument makes the popup focusable.
     */
    void popwindowInit(){
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_layout,null);
        Button btnOver = (Button)view.findViewById(R.id.btn_over_sport);
        Button btnCancle = (Button)view.findViewById(R.id.btn_cancle_thing);
        mPopupWindow = new PopupWindow(view,WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,true);
        btnCancle.setOnClickListener(Main2dActivity.this);
        btnOver.setOnClickListener(Main2dActivity.this);
    }

    /**
     * The accuracy circle is made invisible, so only the custom point icon shows.
     */
    void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.fit_move_point));

        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        aMap.setMyLocationStyle(myLocationStyle);

        // Registering this activity as the LocationSource makes the map call activate and
        // deactivate below.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
    }

    /**
     * Grades an accuracy value: below 15 is GOOD, from 15 up to below 35 is NOTBAD, and 35 or more
     * is BAD. For example, 20 gives NOTBAD. The accuracy field is 0 until the first broadcast
     * arrives, so an early start counts as GOOD.
     */
    private GpsLevel gpsIsGood(float accuracy){
        if (accuracy <15 ){
            return GpsLevel.GOOD;
        }else if (accuracy <35){
            return GpsLevel.NOTBAD;
        }else {
            return GpsLevel.BAD;
        }
    }

    /**
     * The grade decides both the signal UI and whether drawLine keeps a point.
     */
    enum GpsLevel{
        GOOD,NOTBAD,BAD
    }


    /**
     * Adds the position to points first, then removes it again if rejected, so the list ends with
     * the latest accepted position. The first point of a run is saved with distance 0 and fixes
     * the travel's id and start time. A later point is measured against the previous one in
     * meters. It is saved when GOOD, or when NOTBAD and strictly between 2 and 100 m. It is
     * dropped when BAD or when the distance is not positive.
     */
    synchronized void drawLine(Intent intent,GpsLevel gpsLevel){
        // Missing extras default to 20 here, unlike the 0 default the Receiver uses.
        double latitude = intent.getDoubleExtra(Constants.INTENT_ACTION_UPDATE_DATA_EXTRA_LATITUDE, 20);
        double longitude = intent.getDoubleExtra(Constants.INTENT_ACTION_UPDATE_DATA_EXTRA_LONGITUDE, 20);
        // Only a position with both coordinates exactly 0 is skipped.
        if (latitude == longitude && latitude == 0) {
            return ;
        }
        Date date = new Date();
        LocationPoint locationPoint = new LocationPoint();
        locationPoint.setTravelId(travelId);
        locationPoint.setLatitude(latitude);
        locationPoint.setLongitutde(longitude);
        locationPoint.setTime(TimeUtil.formmaterDate(date));
        LatLng nowPoint = new LatLng(latitude, longitude);
        points.add(nowPoint);
        double distance;

        // The first point also sets the start time that sportFinsh later uses for the travel's
        // duration.
        if (points.size() == 1) {
            locationPoint.setDistance(0);
            travel.setTravelId(travelId);
            travel.setStartTime(locationPoint.getTime());
            dao.saveLoactionPoint(locationPoint);
        } else {
            // The last element is the new point and the one before it is the previous accepted
            // point. pointValit gives -1 when they are identical.
            distance = pointValit(points.get(points.size() - 1), points.get(points.size() - 2));
            // An exact repeat of the previous position is dropped, and the method returns before
            // drawing.
            if (nowPoint.equals(points.get(points.size() - 2))) {
                points.remove(points.get(points.size() - 1));
                return;
            } else {
                if (distance > 0) {
                    locationPoint.setDistance(distance);
                    if (gpsLevel==GpsLevel.GOOD){
                        dao.saveLoactionPoint(locationPoint);
                    }else if (gpsLevel==GpsLevel.NOTBAD){
                        // Example: a NOTBAD point 50 m away is saved. One 150 m away is not saved,
                        // yet it stays in points and is drawn, so it does not count toward the
                        // stored distance.
                        if (distance<100&&distance>2){
                            dao.saveLoactionPoint(locationPoint);
                        }
                    }else {
                        // A BAD point is taken back out of the list. Drawing still runs below on
                        // the list as it now stands.
                        points.remove(points.get(points.size() - 1));
                    }

                } else {
                    points.remove(points.get(points.size() - 1));
                }
            }
        }
        // Any path that did not return draws the list's current last element.
        drawPointsOld(points);
    }

    /**
     * Draws only the newest point of the list. The first point of a run places the start marker.
     * The second point creates the polyline from the whole list. Every later point is appended to
     * options and pushed to the existing polyline.
     */
    synchronized void drawPointsOld(List<LatLng> list) {
        if (list == null || list.size() < 1) {
            return ;
        }
        int nowpoint = list.size()- 1;
        LatLng newLatLng = list.get(nowpoint);

        // startSportInit sets startIcon back to null, so each run's first point places a fresh
        // start marker and zooms the camera to 16.
        if (nowpoint == 0&&startIcon==null) {
            //起点
            startIcon = new MarkerOptions()
                    .position(newLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.fit_start_point));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(newLatLng,16));
            aMap.addMarker(startIcon);
        }else if (nowpoint==1&&mPolyline==null){
            // With exactly two points, both go into options at once and the polyline is created.
            options.addAll(list);
            mPolyline = aMap.addPolyline(options);
        }else
        {
            options.add(newLatLng);
            if (mPolyline!=null){
                mPolyline.setPoints(options.getPoints());
            }else {
                // Reached when more than two points exist but no polyline has been created yet.
                // The whole list is added after the newest point.
                options.addAll(list);
                mPolyline = aMap.addPolyline(options);
            }
        }
    }

    /**
     * Returns -1 for identical coordinates; otherwise it returns AMap's straight-line distance in
     * meters between the two points.
     */
    double pointValit(LatLng startPoint,LatLng endPoint){
        double startLat = startPoint.latitude;
        double startLng = startPoint.longitude;
        double endLat = endPoint.latitude;
        double endLng = endPoint.longitude;
        if (startLat == endLat&&startLng==endLng) {
            return -1;
        }
        return AMapUtils.calculateLineDistance(startPoint, endPoint);
    }

    /**
     * Two-second debounce. With mPressedTime starting at 0 the first click passes. A click 1500 ms
     * later is ignored, and one 2500 ms later shares again.
     */
    @OnClick(R.id.head_gps_img_right)
    public void onClick() {
        Logger.t(TAG).e("Click Share");
        // 防抖处理
        long currentTime = System.currentTimeMillis();
        if (currentTime - mPressedTime > 2000) {
            showShareView();
            mPressedTime = currentTime;
        }
    }

    private void showShareView() {
        // The screenshot is saved to SputilVari.SHARE_PNG_PATH. A click calls this on the UI
        // thread, so runOnUiThread runs it at once and the file is written before the share opens.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The bitmap has rootview's current size, and the whole rl_recordtravel layout is
                // drawn into it.
                Bitmap b = Bitmap.createBitmap(rootview.getWidth(), rootview.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                rootview.draw(c);
                // An IOException is only printed; the share sheet still opens on whatever file is
                // at the path.
                try {
                    ImageUtils.saveImage(mContext, SputilVari.SHARE_PNG_PATH, b);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        // 授权并分享
        OnekeyShare oks = new OnekeyShare();

        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 分享图片路径
        oks.setImagePath(SputilVari.SHARE_PNG_PATH);

        // 启动分享GUI
        oks.show(mContext);
    }

    /**
     * Dispatches the view clicks wired in setOnclkListerner and popwindowInit. The share icon goes
     * to the no-argument onClick instead.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_start_moving:
                startSport();
                break;
            // Ending from the popup clears the track line and time label; sportOver then resets
            // the rest of the run state.
            case R.id.btn_over_sport:
                if (mPolyline!=null){
                    mPolyline.remove();
                }
                mPopupWindow.dismiss();
                mTVUseTime.setText("00:00:00");
                sportOver();
                break;
            // Cancelling resumes the paused run and brings back the handle that pullUpAil hid.
            case R.id.btn_cancle_thing:
                mPopupWindow.dismiss();
                sportContinue();
                mPullUpBtn.setVisibility(View.VISIBLE);
                break;
            // The done button is only shown by pullUpAil when a positive distance is stored.
            case R.id.btn_done:
                sportFinsh();
                break;
            // Continues from the done/continue row and hides the row again.
            case  R.id.btn_jixu:
                sportContinue();
                mPullUpBtn.setVisibility(View.VISIBLE);
                mRlButtons.setVisibility(View.INVISIBLE);
                break;
            case R.id.title_back:
                callbackEvent();
                break;
            default:
                break;
        }
    }

    /**
     * Stops the timer, marks the last stored point with an end marker, and asks for a description
     * in a non-cancelable dialog. Cancel deletes the run's points; OK saves a Travel summary. Both
     * paths reset the screen. It is reached through btn_done, which pullUpAil shows only after
     * isHaveDistance found a point with positive distance.
     */
    void sportFinsh(){
        // pauseTimer clears isStart so no more points are recorded. stopTimer needs the Timer that
        // startTimer created for this run.
        pauseTimer();
        stopTimer();
        // The end marker is placed at the last point stored in the DAO, not at points' last
        // element.
        LatLng lastPoint = dao.getLastLatLng(travelId);
        MarkerOptions endMarker = new MarkerOptions()
                .position(lastPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.fit_end_point));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lastPoint,16));
        aMap.addMarker(endMarker);

        final Dialog dialog1 = new Dialog(this,R.style.dialog);
        final View view1 = LayoutInflater.from(this).inflate(R.layout.fit_dialog,null);
        final Button btnCancle = (Button)view1.findViewById(R.id.btn_cancle);
        final TextView tvContent = (TextView)view1.findViewById(R.id.tv_content);
        final TextView tvTitle = (TextView)view1.findViewById(R.id.tv_title);
        final EditText description = (EditText)view1.findViewById(R.id.et_descriptiom);
        final Button btnOk = (Button)view1.findViewById(R.id.btn_ok);
        tvContent.setVisibility(View.GONE);
        description.setVisibility(View.VISIBLE);
        tvContent.setText("");
        // With cancel disabled, only the two buttons can close the dialog.
        dialog1.setCancelable(false);
        dialog1.setContentView(view1);
        dialog1.show();
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                // Removes every point stored under this run's id before the id is cleared.
                dao.deleteLocationPoint(travelId);
                travelId = "";
                mRlButtons.setVisibility(View.INVISIBLE);
                // The screen is reset as the end popup resets it, so another sport can start.
                if (mPolyline != null) {
                    mPolyline.remove();
                }
                mTVUseTime.setText("00:00:00");
                sportOver();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                // The end time is the last stored point's time, not the time of the click.
                travel.setEndTime(dao.getLastPointTime(travelId));
                // Stored meter distances summed and converted to kilometers. Calories are derived
                // from that figure.
                double gongLi = getZongDistance();
                travel.setDistnce(gongLi);
                travel.setCal(getCal(gongLi));

                try {
                    // On a ParseException, useTime and peiSu stay unset but the travel is still
                    // saved below.
                    TimeDisBean timeDisBean = TimeUtil.getTimeDis(travel.getStartTime(),travel.getEndTime());
                    String userTime = TimeUtil.TimeBean2String(timeDisBean);
                    travel.setUseTime(userTime);
                    String pSu = GPSUtil.getPeiSu(gongLi,timeDisBean);
                    travel.setPeiSu(pSu);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                travel.setDescription(description.getText().toString());

                // The summary is saved before travelId is cleared, because the calls above look up
                // points by that id.
                dao.saveTravel(travel);

                travelId = "";
                mRlButtons.setVisibility(View.INVISIBLE);
                if (mPolyline != null) {
                    mPolyline.remove();
                }
                mTVUseTime.setText("00:00:00");
                sportOver();
            }
        });
    }

    /**
     * Calories are kilometers times 65.4, then passed with 2 to BaseUtil.getPositionDouble. For
     * example, 3.2 km gives 209.28 before that call.
     */
    public double getCal(double dis){
        return BaseUtil.getPositionDouble(dis * 65.4, 2);
    }

    /**
     * Sums the distance of every stored point for the current id and divides by 1000. Example: 0,
     * 120, 380 and 500 m give 1.0. Rejected points were never stored, so they add nothing, and an
     * empty list gives 0.
     */
    double getZongDistance(){
        List<LocationPoint> lpList= dao.getLoactionPoint(travelId);
        double gongLi = 0;
        for (int i = 0; i < lpList.size(); i++) {
            gongLi+=lpList.get(i).getDistance();
        }
        gongLi = gongLi/1000;
        return gongLi;
    }

    /**
     * Uses the accuracy from the latest broadcast. A weaker signal than GOOD asks first, and the
     * positive button starts anyway.
     */
    void startSport() {
        if (gpsIsGood(accuracy)== GpsLevel.GOOD){
            startSportInit();
        }else {
            DialogUtils.showDialog(Main2dActivity.this, getString(R.string.gps_remaining),
                    getString(R.string.gps_out_sport),
                    false, new DialogUtils.CallBack() {
                @Override
                public void doPositiveButtonthing() {
                    startSportInit();
                }

                @Override
                public void doNegativeButtonthing() {
                    isStart = false;
                }
            });
        }
    }

    /**
     * Resets every per-run value before startTimer, because the first tick already reads travelId.
     * Each run gets a fresh random id under which the DAO stores its points.
     */
    void startSportInit(){
        isStart = true;
        isTimePause = false;
        mStartMoveBtn.setVisibility(View.INVISIBLE);
        showSportInfoView();
        points.clear();
        startIcon = null;
        mPolyline = null;
        options = new PolylineOptions().width(8).geodesic(true).color(Color.BLUE);
        travel = new Travel();
        travelId = UUID.randomUUID().toString();
        startTimer();
    }
    /**
     * The first tick comes after 1 s, then one every second, on the Timer's own thread. Paused
     * ticks do nothing and do not advance secondCount.
     */
    void startTimer(){
        TimeUtil.setMinHuot2Zero();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (!isTimePause){
                    // Reporting runs before the increment, so the first tick reports with
                    // secondCount 0.
                    referSportInfo();
                    secondCount++;
                }
            }
        };
        mTimer.schedule(mTimerTask, 1000, 1000);
    }

    /**
     * Runs on the Timer thread, so it must not touch views. Every result goes to a Handler created
     * on the UI thread. The time goes out every tick; distance, calories, pace and speed go out on
     * even counts only.
     */
    void referSportInfo(){
        String useTime = TimeUtil.CalculateTime(secondCount%60);
        Message message = Message.obtain();
        message.what = TIME;
        message.obj = useTime;
        handler.sendMessage(message);
        // Even counts (0, 2, 4, …) recompute from the database, so those figures refresh every two
        // seconds.
        if (secondCount%2==0){
            double gongLi = getZongDistance();
            boolean isInch =SpUtil.getBoolean(mContext, "is_open_fuction_inch",false);
            String dis ;
            // The distance label shows the kilometer value passed with 2 to getPositionDouble,
            // converted by LButil when imperial units are on.
            double gongLi2 = BaseUtil.getPositionDouble(gongLi,2);
            if (isInch){
                dis = String.valueOf(LButil.kmToLBKM1(gongLi2));
            }else {
                dis = gongLi2 + "";
            }

            Message message3 = Message.obtain();
            message3.what = DISTANCE;
            message3.obj = dis;
            handler.sendMessage(message3);

            double cal = getCal(gongLi);
            Message message4 = Message.obtain();
            message4.what = CAL;
            message4.obj = String.valueOf(cal);
            handler.sendMessage(message4);
            // Pace and speed use the span between the first and last stored points, not the timer
            // count.
            String st = dao.getFistPointTime(travelId);
            String et = dao.getLastPointTime(travelId);
            try {
                TimeDisBean bean = TimeUtil.getTimeDis(st,et);
                long s = bean.getS();
                // Converts the span to seconds. For example, 0 h 5 min 30 s gives 330.
                double sf = s+bean.getMin()*60.00+bean.getHour()*60*60;
                // A span of 0, as with a single stored point, shows a zero pace and leaves the
                // speed label unchanged.
                if (sf!=0) {
                    String peiSu = GPSUtil.getPeiSu(gongLi, bean);
                    Message message1 = Message.obtain();
                    message1.what = PEI_SU;
                    message1.obj = peiSu;
                    // Pace goes to mhandler; every other figure goes to handler.
                    mhandler.sendMessage(message1);
                    // Kilometers divided by hours. For example, 1.1 km over 330 s is 1.1 / 0.0917
                    // h, which is 12.0 km/h after rounding to one place.
                    double shisu = gongLi / ((sf / 60) / 60);
                    shisu = BaseUtil.getPositionDouble(shisu, 1);

                    String spd = String.valueOf(shisu);
                    if (SpUtil.getBoolean(mContext, "is_open_fuction_inch",false)){
                        spd = String.valueOf(LButil.kmToLBKM1(shisu)) + "mile/h";
                    }else {
                        spd = shisu + "km/h";
                    }
                    Message message2 = Message.obtain();
                    message2.what = SPEED;
                    message2.obj = spd;
                    handler.sendMessage(message2);
                }else {
                    Message message1 = Message.obtain();
                    message1.what = PEI_SU;
                    message1.obj = "00'00''";
                    mhandler.sendMessage(message1);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * These what codes are shared between referSportInfo and the two Handlers.
     */
    protected static final  int TIME = 1;
    protected static final  int PEI_SU = 2;
    protected static final  int DISTANCE = 3;
    protected static final  int CAL = 4;
    protected static final  int SPEED = 5;
    protected static final  int URL_OK = 6;

    /**
     * Created at field initialization on the UI thread, so handleMessage runs there and may set
     * views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case TIME:
                    String time = (String)msg.obj;

                    mTVUseTime.setText(time);
                    break;
                case DISTANCE:
                    mTVDiantance.setText((String) msg.obj);
                    break;
                case CAL:
                    // Appends the localized calorie unit to the number sent from the timer thread.
                    mTVcal.setText((String) msg.obj + Main2dActivity.this.getString(R.string.gps_kcal_s));
                    break;
                case SPEED:
                    mSpeed.setText((String) msg.obj);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Handles only PEI_SU; pace updates are sent here rather than to handler.
     */
    Handler mhandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case PEI_SU:
                    mTVPeiSu.setText(""+msg.obj);
                    break;
            }
        }
    };

    /**
     * Only sets flags. The Timer keeps firing but skips its work, and with isStart false the
     * Receiver stops recording points until sportContinue.
     */
    public void pauseTimer() {
        isStart = false;
        isTimePause = true;
    }
    /**
     * Needs a non-null mTimer. onDestroy and sportOver check for that, and sportFinsh runs only
     * after startTimer. Nulling the fields lets those checks tell that the timer has stopped.
     */
    public void stopTimer(){
        secondCount = 0;
        TimeUtil.setMinHuot2Zero();
        mTimer.cancel();
        mTimerTask.cancel();
        mTimer = null;
        mTimerTask = null;
    }

    void showSportInfoView(){
        // Heights are read when called, after layout. The info panel slides up from its own height
        // and the handle slides down from the top of the container. setFillAfter keeps the end
        // positions.
        TranslateAnimation animation1 = new TranslateAnimation(0,0,mShowRuningInfo.getHeight(),0);
        animation1.setDuration(500);
        animation1.setFillAfter(true);
        mShowRuningInfo.startAnimation(animation1);
        mPullUpBtn.setVisibility(View.VISIBLE);
        TranslateAnimation animation2 = new TranslateAnimation(0,0,-(mContaner.getHeight()-mShowRuningInfo.getHeight()),0);
        animation2.setDuration(1000);
        animation2.setFillAfter(true);
        mPullUpBtn.startAnimation(animation2);
    }

    //GPS信号强
    void GPSIsHeight(){
        // Strong signal: removes the gray overlay and hides the weak-signal hint.
        mGPSSignalDesc.setText("GPS "+getString(R.string.gsp_qiang));
        mGPSSignalDesc.setBackgroundResource(R.drawable.fit_gps_qiang_img);
        mGpsBackgroup.setBackgroundColor(Color.TRANSPARENT);
        mGpsRuoDesc.setVisibility(View.INVISIBLE);
    }
    /**
     * Weak signal: a translucent gray overlay and the hint become visible. Location errors in
     * onLocationChanged also lead here.
     */
    void GPSIsLow(){
        int touming = this.getResources().getColor(R.color.touming_gray);
        mGPSSignalDesc.setText("GPS "+getString(R.string.gsp_ruo));
        mGPSSignalDesc.setBackgroundResource(R.drawable.fit_gps_ruo_img);
        mGpsBackgroup.setBackgroundColor(touming);
        mGpsRuoDesc.setVisibility(View.VISIBLE);
    }

    /**
     * Drags the handle within the container using raw screen coordinates. Releasing more than 200
     * px below the press point pauses via pullUpAil. Example: press at y 300 and release at 560
     * gives 260, which pauses. Returning true consumes every event, so the handle gets no click.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view == mPullUpBtn){
            switch (motionEvent.getAction()){
                case MotionEvent.ACTION_DOWN:
                    startX = motionEvent.getRawX();
                    startY = motionEvent.getRawY();
                    lastX = (int) motionEvent.getRawX();
                    lastY = (int) motionEvent.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    endX = motionEvent.getRawX();
                    endY = motionEvent.getRawY();
                    // Only downward travel counts; dragging up or sideways never pauses.
                    if (endY-startY>200){
                        pullUpAil();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only dy moves the view; the horizontal edges come from the view's current
                    // position.
                    int dx = (int)(motionEvent.getRawX() - lastX);//这是移动的值
                    int dy = (int)(motionEvent.getRawY() - lastY);
                    int left = view.getLeft();//这是view的左上角横坐标
                    int top  = view.getTop() + dy;//加上移动的值就好了
                    int right = view.getRight();
                    int bottom = view.getBottom() + dy;

                    //容器的边缘检测
                    if (left < 0) {
                        // The clamps keep the view inside mContaner. Example: container 1200 px
                        // high, view 100 px, bottom moved to 1250 gives bottom 1200 and top 1100.
                        left = 0;
                        right = left + view.getWidth();
                    }

                    if (right > mContaner.getWidth()) {
                        right = mContaner.getWidth();
                        left = right - view.getWidth();
                    }

                    if (top < 0) {
                        top = 0;
                        bottom = top + view.getHeight();
                    }
                    if (bottom > mContaner.getHeight()) {
                        bottom = mContaner.getHeight();
                        top = bottom - view.getHeight();
                    }

                    view.layout(left, top, right, bottom);
                    lastX = (int) motionEvent.getRawX();
                    lastY = (int) motionEvent.getRawY();
                    break;
            }
        }
        return true;
    }
    /**
     * Pauses first. With no stored point of positive distance there is nothing worth saving, so
     * the end popup opens. Otherwise the handle slides down by the drag distance and the
     * done/continue row appears when the slide ends.
     */
    void pullUpAil(){
        pauseTimer();
        if (!isHaveDistance(travelId)){
            // The popup is anchored to the root layout at bottom center, offset 20 px on each
            // axis.
            mPopupWindow.showAtLocation((View) findViewById(R.id.rl_recordtravel), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,20,20);
            TranslateAnimation animation = new TranslateAnimation(0,0,0,300);
            animation.setDuration(500);
            animation.setFillAfter(false);
            mPullUpBtn.startAnimation(animation);
            mPullUpBtn.setVisibility(View.INVISIBLE);
        }
        else {
            TranslateAnimation animation = new TranslateAnimation(0,0,0,endY-startY);
            animation.setDuration(500);
            animation.setFillAfter(false);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mRlButtons.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mPullUpBtn.startAnimation(animation);
            mPullUpBtn.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * True once any stored point for the id has positive distance. The first point of a run is
     * stored with 0, so at least one accepted move is needed.
     */
    public boolean isHaveDistance(String travelID){
        List<LocationPoint> list = dao.getLoactionPoint(travelID);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDistance()>0){
                return true;
            }
        }
        return false;
    }
    /**
     * Resumes the map and starts analytics page tracking under TAG_UMENT.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        MobclickAgent.onPageStart(TAG_UMENT);
        MobclickAgent.onResume(this);

    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG_UMENT);
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
    /**
     * Tears down in order: the map, the timer if still running, the receiver, and the
     * LocationService started in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onPause();
        mapView.onDestroy();
        if (mTimer != null) {
            stopTimer();
        }
        // receiver is nulled after unregistering so a second pass cannot unregister it again.
        if (receiver!=null){
            unregisterReceiver(receiver);
            receiver = null;
        }
        stopService(new Intent(this, LocationService.class));
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a sport runs, the back key pauses the timer and asks whether to end the sport.
        // Other keys leave the sport running.
        if (isStart){
            // Dialog positive ends the run and closes the screen; negative resumes it.
            if (keyCode == KeyEvent.KEYCODE_BACK )
            {
                // isBack keeps sportOver from showing the start button on a screen that is about
                // to finish.
                isBack = true;
                pauseTimer();
                DialogUtils.showDialog(this,getString(R.string.gps_remaining),getString(R.string.gps_gps_over), false, new DialogUtils.CallBack() {
                    @Override
                    public void doPositiveButtonthing() {
                        sportOver();
                        Main2dActivity.this.finish();
                    }
                    @Override
                    public void doNegativeButtonthing() {
                        sportContinue();
                    }
                });
                // Handled here, so the default back handling does not finish the screen at once.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The title back button behaves like the back key. With no run in progress it finishes at
     * once.
     */
    void callbackEvent(){
        if (isStart){
            isBack = true;
            pauseTimer();
            DialogUtils.showDialog(this,getString(R.string.gps_remaining),getString(R.string.gps_gps_over), false, new DialogUtils.CallBack() {
                @Override
                public void doPositiveButtonthing() {
                    sportOver();
                    Main2dActivity.this.finish();
                }
                @Override
                public void doNegativeButtonthing() {
                    sportContinue();
                }
            });
        }else {
            this.finish();
        }


    }

    /**
     * Clears the track, hides the info panel and stops the timer unless done has stopped it
     * already. travelId is reset to "" before stopTimer runs.
     */
    void sportOver(){
        // isTimePause makes any remaining ticks idle until stopTimer below cancels the timer.
        isTimePause = true;
        isStart = false;
        if (points != null&&points.size() > 0) {
            points.clear();
        }
        mPopupWindow.dismiss();
        TranslateAnimation animation1 = new TranslateAnimation(0,0,0,mShowRuningInfo.getHeight());
        animation1.setDuration(500);
        animation1.setFillAfter(true);
        mShowRuningInfo.startAnimation(animation1);
        // When leaving by back, the start button stays hidden. sportContinue is what clears isBack
        // when the run resumes instead.
        if (!isBack){
            mStartMoveBtn.setVisibility(View.VISIBLE);
            isBack = false;
        }
        // Cleared so the next run works under a new id set by startSportInit.
        travelId = "";
        if (mTimer != null) {
            stopTimer();
        }
    }

    /**
     * The Timer was never cancelled during the pause, so ticks resume counting, and recording
     * resumes with the next broadcast.
     */
    void sportContinue(){
        isStart = true;
        isTimePause = false;
        isBack = false;
    }

    /**
     * The map calls this when its location layer is enabled. The client is created once, in
     * high-accuracy mode. Its fixes only move the location dot and camera; run recording comes
     * from LocationService broadcasts.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // A second activate while the client exists only swaps the listener.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 开始定位
            mlocationClient.startLocation();
        }
    }

    /**
     * Stops and destroys the client; a later activate builds a new one.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }
    /**
     * Only forwards; Android calls this overload for activities set to persist across restarts.
     */
    @Override
    public void onCreate(Bundle savedState, PersistableBundle persistentState) {
        super.onCreate(savedState, persistentState);
    }
    /**
     * On error code 0, the fix is passed to the map's listener and the camera recenters at zoom 16
     * on every fix, during a run as well. Any other code switches the UI to weak signal.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
                Logger.t(TAG).d( "onLocationChanged,CODE=" + aMapLocation.getErrorCode());
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                Logger.t(TAG).d( "onLocationChanged,CODE=" + aMapLocation.getErrorCode());
                mLocationErrText.setVisibility(View.GONE);
                mListener.onLocationChanged(aMapLocation);// 显示定位点
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(),
                        aMapLocation.getLongitude()), 16));
            } else {
                // Only logged; mLocationErrText stays hidden.
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Logger.t(TAG).d( errText);
                Main2dActivity.this.GPSIsLow();
            }
        }
    }
    /**
     * Registered in onStart for the update action only; it runs on the main thread.
     */
    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (Constants.INTENT_ACTION_UPDATE_DATA.equals(action)) {
                disposeUpdateDataAction(intent);
            }
        }

        /**
         * Stores the broadcast accuracy in the shared field that startSport reads, updates the
         * signal UI, then records the point only while a run is active.
         */
        void disposeUpdateDataAction(Intent intent) {
            double latitude = intent.getDoubleExtra(Constants.INTENT_ACTION_UPDATE_DATA_EXTRA_LATITUDE, 0);
            double longitude = intent.getDoubleExtra(Constants.INTENT_ACTION_UPDATE_DATA_EXTRA_LONGITUDE, 0);
            // A missing accuracy extra defaults to 20, which grades as NOTBAD.
            accuracy = intent.getFloatExtra("accuracy", 20);
            GpsLevel gpsLevel = gpsIsGood(accuracy);
            if (gpsLevel == GpsLevel.GOOD) {
                GPSIsHeight();
            }else {
                GPSIsLow();
            }
            // drawLine reads the coordinates again from the intent itself, with its own defaults.
            if (isStart){
                drawLine(intent,gpsLevel);
            }

        }
    }

    // 拖拽的时候的坐标
    int lastX ;
    /**
     * Previous raw touch position during a drag, updated after each move.
     */
    int lastY ;
    /**
     * True while a run records points; the Receiver and onKeyDown check it.
     */
    boolean isStart = false;
    /**
     * Read by the Timer thread every tick. The secondCount field counts only ticks where this was
     * false, and stopTimer resets it.
     */
    boolean isTimePause = false;
    // 拖拽向上的起始坐标
    float startX;
    /**
     * Press and release raw y of a drag. Their difference decides pausing and also sets the
     * handle's slide-out distance.
     */
    float startY;
    float endX;
    float endY;
    // Gps改变的Receiver
    Receiver receiver;
    // 记录每秒的运行秒数
    int secondCount= 0;
    AMapLocationClient mlocationClient;
    AMapLocationClientOption mLocationOption;
    OnLocationChangedListener mListener;
    MarkerOptions startIcon;
    AMap aMap;
    MapView mapView;
    /**
     * Filled in stages: id and start time by drawLine's first point, the rest by sportFinsh's OK
     * button.
     */
    Travel travel ;
    /**
     * Key under which the DAO stores points. It is "" between runs and null before the first one.
     */
    String travelId;
    TravelDao2d dao;
    /**
     * Accepted positions of the current run. drawPointsOld reads only the last one or two entries.
     */
    ArrayList<LatLng> points;
    Timer mTimer;
    TimerTask mTimerTask;
    Bitmap bitmap2;
    String resultData;
    String authorization;
    PopupWindow mPopupWindow;
    ScreenShot shoot;
    /**
     * Accumulates every drawn point; mPolyline is updated from its point list.
     */
    PolylineOptions options;
    /**
     * Latest broadcast accuracy; it is 0 before any update arrives.
     */
    float accuracy;
    /**
     * Null until a run's second point, and reset to null by startSportInit.
     */
    Polyline mPolyline;

    /**
     * Field initialization runs after the superclass constructor, so this is already the activity.
     */
    private Context mContext = Main2dActivity.this;

    @BindView(R.id.head_gps_img_right)
    ImageView rightView;
    @BindView(R.id.rl_recordtravel)
    RelativeLayout rootview;
    @BindView(R.id.tv_gongli)
    TextView mTVDiantance;
    @BindView(R.id.tv_peisu)
    TextView mTVPeiSu;
    @BindView(R.id.tv_use_time)
    TextView mTVUseTime;
    @BindView(R.id.tv_use_cal)
    TextView mTVcal;
    @BindView(R.id.tv_shi_su)
    TextView mSpeed;
    @BindView(R.id.tv_gongli_unit)
    TextView mTVDiantanceUnit;
    @BindView(R.id.rl_start_moving)
    TextView mStartMoveBtn;
    @BindView(R.id.ll_show_runing_info)
    LinearLayout mShowRuningInfo;
    @BindView(R.id.tv_pull_up_btn)
    TextView mPullUpBtn;
    @BindView(R.id.ll_buttons)
    LinearLayout mRlButtons;
    @BindView(R.id.tv_gps_signal_desc)
    TextView mGPSSignalDesc;
    @BindView(R.id.tv_gps_ruo_desc)
    TextView mGpsRuoDesc;
    @BindView(R.id.ll_gps_desc)
    LinearLayout mGpsBackgroup;
    @BindView(R.id.fl_contaner)
    FrameLayout mContaner;
    @BindView(R.id.btn_done)
    Button mBtnDone;
    @BindView(R.id.btn_jixu)
    Button mBtnJiXu;
    @BindView(R.id.title_back)
    RelativeLayout mBack;

    private static final String TAG_UMENT = "Gps界面";
    /**
     * Time of the last accepted share click, used by the two-second debounce.
     */
    private long mPressedTime = 0;

    static final String TAG="Main2dActivity";
    TextView mLocationErrText;
    boolean isBack = false;
    /**
     * Prevents a second registration when onStart runs again after the screen was stopped.
     */
    boolean receiverRegistered = false;
}
