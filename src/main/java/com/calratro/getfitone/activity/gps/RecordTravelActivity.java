/*
 * Records a GPS exercise track on a map and saves it as a Travel with its location points.
 * Position fixes come in two ways: the map's own location client only moves the blue dot and
 * camera, while broadcasts from LocationService carry the points that, while isStart is true, are
 * filtered, stored through TravelDao under the current travelId and drawn as one polyline. A
 * one-second Timer runs on its own thread, recomputes totals from the stored points and posts
 * formatted strings to a main-thread Handler. Dragging the pull-up handle down pauses the run and
 * offers end, continue or done; done saves the Travel, and every ending path goes through
 * sportOver, which resets the screen for a new run.
 */
package com.calratro.getfitone.activity.gps;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.gps.service.Constants;
import com.calratro.getfitone.activity.gps.service.LocationService;
import com.calratro.getfitone.activity.gps.sql.TravelDao;
import com.calratro.getfitone.activity.gps.util.DialogUtils;
import com.calratro.getfitone.activity.gps.util.GPSUtil;
import com.calratro.getfitone.activity.gps.util.ScreenShot;
import com.calratro.getfitone.activity.gps.util.TimeUtil;
import com.calratro.getfitone.modle.LocationPoint;
import com.calratro.getfitone.modle.TimeDisBean;
import com.calratro.getfitone.modle.Travel;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.SpUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * GPS 运动轨迹记录界面
 */
public class RecordTravelActivity extends Activity implements View.OnClickListener, LocationSource, AMapLocationListener, View.OnTouchListener, AMap.OnMapScreenShotListener {

    /**
     * Page name passed to the analytics page start and end calls in onResume and onPause.
     */
    private static final String     TAG_UMENT               = "Gps轨迹界面";
    @BindView(R.id.tv_pull_up_btn)
    TextView                        mPullUpBtn;
    @BindView(R.id.tv_use_time)
    TextView                        mTVUseTime;
    @BindView(R.id.tv_gongli)
    TextView                        mTVDiantance;
    @BindView(R.id.tv_use_cal)
    TextView                        mTVcal;
    @BindView(R.id.ll_gps_desc)
    LinearLayout                    mGpsBackgroup;
    @BindView(R.id.tv_gps_signal_desc)
    TextView                        mGPSSignalDesc;
    @BindView(R.id.tv_gps_ruo_desc)
    TextView                        mGpsRuoDesc;
    @BindView(R.id.fl_contaner)
    FrameLayout                     mContaner;
    @BindView(R.id.rl_start_moving)
    TextView                        mStartMoveBtn;
    @BindView(R.id.ll_show_runing_info)
    LinearLayout                    mShowRuningInfo;
    @BindView(R.id.tv_peisu)
    TextView                        mTVPeiSu;
    @BindView(R.id.tv_shi_su)
    TextView                        mSpeed;

    @BindView(R.id.ll_buttons)
    LinearLayout                    mRlButtons;
    /**
     * Not bound by annotation; init looks it up and hides it.
     */
    TextView                        mLocationErrText;
    @BindView(R.id.btn_cancle_thing)
    Button                          mBtnCancle;
    @BindView(R.id.btn_over_sport)
    Button                          mBtnOverSport;
    @BindView(R.id.btn_jixu)
    Button                          mBtnJiXu;
    @BindView(R.id.btn_done)
    Button                          mBtnDone;
    @BindView(R.id.tv_fenxiang)
    TextView                        mShare;
    @BindView(R.id.title_back)
    ImageView                       mBack;
    @BindView(R.id.et_descriptiom)
    EditText                        mETGpsDesc;
    /**
     * Message codes for the handler. Each one carries a ready-made string in msg.obj and names the
     * text view it goes to.
     */
    protected static final int      TIME                    = 1;

    protected static final int      PEI_SU                  = 2;

    protected static final int      DISTANCE                = 3;

    protected static final int      CAL                     = 4;
    protected static final int      SPEED                   = 5;

    static final String             TAG                     = "MainActivity";
    /**
     * Used as the context for the save toast shown from inside a dialog click listener.
     */
    Context                         mContext                = this;
    PopupWindow                     mPopupWindow;
    MapView                         mapView;
    AMap                            aMap;
    LocationSource.OnLocationChangedListener mListener;
    AMapLocationClient              mlocationClient;
    AMapLocationClientOption        mLocationOption;
    /**
     * True while a run is recording: the receiver draws points only when it is set. pauseTimer and
     * sportOver clear it; startSportInit and sportContinue set it.
     */
    boolean                         isStart                 = false;
    /**
     * When true, timer ticks neither refresh the display nor count seconds, so paused time is left
     * out of secondCount.
     */
    boolean                         isTimePause             = false;
    /**
     * Last accuracy from a LocationService broadcast. It starts at 0, so a run can start at once
     * before any broadcast arrives; startSport needs below 30 and the signal display needs below
     * 50.
     */
    float                           accuracy;
    Timer                           mTimer;
    TimerTask                       mTimerTask;
    /**
     * Ticks counted by the timer task since the run started; stopTimer sets it back to 0.
     */
    int                             secondCount             = 0;
    Receiver                        receiver;
    Travel                          travel;
    TravelDao                       dao;
    String                          travelId;
    /**
     * Points of the current run in arrival order, used to test each new point against the previous
     * one and to build the polyline; cleared at every start and end.
     */
    ArrayList<LatLng>               points;
    Polyline                        mPolyline;
    /**
     * Collects every point drawn on mPolyline; a fresh instance is made for each run so the new
     * line does not carry the old run's points.
     */
    PolylineOptions                 options;
    MarkerOptions                   startIcon;
    ScreenShot                      shoot;
    /**
     * Created while the activity is built, which happens on the main thread, so messages sent from
     * the timer thread are handled there and may touch views. Each case adds its unit to the value
     * string before showing it.
     */
    Handler                         handler                 = new Handler() {
                                                                @SuppressWarnings("deprecation")
                                                                @Override
                                                                public void handleMessage(android.os.Message msg) {
                                                                    super.handleMessage(msg);
                                                                    switch (msg.what) {
                                                                        case TIME:
                                                                            String strTime = (String) msg.obj;
                                                                            mTVUseTime.setText(strTime);
                                                                            break;

                                                                        case PEI_SU:
                                                                            strTime = (String) msg.obj;
                                                                            mTVPeiSu.setText(strTime + "/km");
                                                                            break;
                                                                        case DISTANCE:
                                                                            strTime = (String) msg.obj;
                                                                            mTVDiantance.setText(strTime);
                                                                            break;
                                                                        case CAL:
                                                                            strTime = (String) msg.obj;
                                                                            mTVcal.setText(strTime + getString(R.string.gps_kcal_s));
                                                                            break;
                                                                        case SPEED:
                                                                            strTime = (String) msg.obj;
                                                                            mSpeed.setText(strTime + "km/h");
                                                                            break;
                                                                        case 11:
                                                                            bitmap2 = getBitmap("sdcard/share.png", true);
                                                                            Log.i("xxx", "resultData handler:" + resultData);
                                                                            Log.i("xxx", "网站：" + resultData.subSequence(resultData.indexOf("http"),resultData.indexOf(".jpg")+4).toString());
                                                                            url = resultData.subSequence(resultData.indexOf("http"),resultData.indexOf(".jpg")+4).toString();

                                                                            isFinishing();
                                                                            break;
                                                                        default:
                                                                            break;
                                                                    }
                                                                }

                                                            };

    /**
     * Set when the end dialog is opened from the back key or back arrow; sportOver then leaves the
     * start button hidden, since the screen is about to finish, and clears the flag.
     */
    boolean                         isBack                  = false;

    /**
     * Guards registration, because onStart runs each time the screen comes back to the foreground
     * but the receiver must be registered just once.
     */
    boolean                         receiverRegistered      = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mapView.onCreate has to run before init calls getMap. The location service started here
        // sends the broadcasts the receiver draws from, and onDestroy stops it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_travel);
        ButterKnife.bind(this);

        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);// 此方法必须调用
        init();
        setOnclkListerner();
        startService(new Intent(this, LocationService.class));
    }

    /**
     * Runs after init, where popwindowInit has already pointed mBtnOverSport and mBtnCancle at the
     * popup's buttons, so those two listeners land on the popup buttons.
     */
    void setOnclkListerner() {
        mShare.setOnClickListener(this);
        mStartMoveBtn.setOnClickListener(this);
        mPullUpBtn.setOnTouchListener(this);
        mBtnOverSport.setOnClickListener(this);
        mBtnCancle.setOnClickListener(this);
        mBtnDone.setOnClickListener(this);
        mBtnJiXu.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // receiver is created in init during onCreate, so it is non-null by the time onStart runs.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constants.INTENT_ACTION_UPDATE_DATA);
        if (!receiverRegistered) {
            registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
    }

    /**
     * 初始化AMap对象
     */
    void init() {
        // Sets up the map once; a second call keeps the existing AMap and its listeners.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        // 显示错误信息
        mLocationErrText = (TextView) findViewById(R.id.location_errInfo_text);
        mLocationErrText.setVisibility(View.GONE);
        receiver = new Receiver();
        // Keeps the display on while this screen is visible, so recording is not cut off by the
        // screen timing out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        points = new ArrayList<LatLng>();
        dao = TravelDao.getInstance();
        popwindowInit();
        // Appended track points reuse these width 8, geodesic, blue options. startSportInit begins
        // new ones for each run.
        options = new PolylineOptions().width(8).geodesic(true).color(Color.BLUE);
    }

    /**
     * Builds the popup shown by pullUpAil when a run has no distance yet. It fills the width and
     * is focusable; its end and continue buttons come back to onClick.
     */
    void popwindowInit() {
        LayoutInflater inflater = getLayoutInflater();
        View pwView = inflater.inflate(R.layout.popwindow_layout, null);
        mBtnOverSport = (Button) pwView.findViewById(R.id.btn_over_sport);
        mBtnCancle = (Button) pwView.findViewById(R.id.btn_cancle_thing);
        mPopupWindow = new PopupWindow(pwView, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        mBtnCancle.setOnClickListener(this);
        mBtnOverSport.setOnClickListener(this);
    }

    /**
     * Makes the location accuracy circle invisible and registers this activity as the location
     * source, so the map calls activate and deactivate to start and stop fixes.
     */
    void setUpMap() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.fit_move_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        // 自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(0);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    /**
     * Adds one broadcast position to the current run, stores it with the current time and extends
     * the drawn line. The travelId and travel set up by startSportInit must exist, which is why
     * the receiver calls this only while isStart is true.
     */
    void drawLine(Intent intent) {

        double lat = intent.getDoubleExtra(Constants.INTENT_ACTION_UPDATE_DATA_EXTRA_LATITUDE, 20d);
        double lon = intent.getDoubleExtra(Constants.INTENT_ACTION_UPDATE_DATA_EXTRA_LONGITUDE, 20d);
        Date date = new Date();
        LocationPoint point = new LocationPoint();
        point.setTravelId(travelId);
        point.setLatitude(lat);
        point.setLongitutde(lon);
        point.setTime(TimeUtil.formmaterDate(date));
        LatLng latLng = new LatLng(lat, lon);
        points.add(latLng);
        double distance = 0;
        // The first point gets distance 0 and also fixes the run's start time on travel.
        if (points.size() == 1) {
            point.setDistance(0);
            travel.setTravelId(travelId);
            travel.setStartTime(point.getTime());
            dao.saveLoactionPoint(point);

        } else {
            // 计算距离
            double reviceDist = pointValit(points.get(points.size() - 1), points.get(points.size() - 2));
            // A repeat of the previous point, or a jump of 100 m or more, is dropped from the list
            // and nothing is saved or drawn. Example: with the last kept point 150 m away the fix
            // is discarded, and the next fix is measured against that same kept point.
            if (latLng.equals(points.get(points.size() - 2)) || reviceDist >= 100) {
                points.remove(points.get(points.size() - 1));
                return;

            } else {
                Logger.t(TAG).i("现在的点：" + points.get(points.size() - 1).latitude + "," + points.get(points.size() - 1).longitude);
                Logger.t(TAG).i("上一个的点：" + points.get(points.size() - 2).latitude + "," + points.get(points.size() - 2).longitude);
                // Same value as reviceDist; at this point the two coordinates differ.
                distance = pointValit(points.get(points.size() - 1), points.get(points.size() - 2));
                // Only points with a positive step are saved, but the point stays in the list and
                // is still drawn. isHaveDistance relies on these positive steps.
                if (distance > 0) {
                    point.setDistance(distance);
                    dao.saveLoactionPoint(point);
                }
            }
        }
        drawPointsOld(points);
    }

    /**
     * Draws by list size: one point places the start marker and zooms to level 16, two points
     * create the polyline, and from three on the newest point is appended and the whole point list
     * is set again. mPolyline exists from size two onward because drawLine adds points one at a
     * time.
     */
    void drawPointsOld(List<LatLng> points) {
        int pointsSize = points.size();
        LatLng latLngEnd = points.get(pointsSize - 1);
        if (pointsSize == 1) {
            startIcon = new MarkerOptions().position(latLngEnd).icon(BitmapDescriptorFactory.fromResource(R.drawable.fit_start_point));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngEnd, 16));
            aMap.addMarker(startIcon);
        } else if (pointsSize == 2) {
            options.addAll(points);
            mPolyline = aMap.addPolyline(options);
        } else {
            options.add(latLngEnd);
            mPolyline.setPoints(options.getPoints());
        }
    }

    /**
     * 两点确定距离
     */
    double pointValit(LatLng startPoint, LatLng endPoint) {
        // Returns -1 for identical coordinates and otherwise the straight-line distance in metres
        // from the map library. -1 falls below the 100 m limit in drawLine, so the equals check
        // there is what rejects repeats.
        double startLat = startPoint.latitude;
        double startLng = startPoint.longitude;
        double endLat = endPoint.latitude;
        double endLng = endPoint.longitude;
        if (startLat == endLat && startLng == endLng) {
            return -1;
        }

        return AMapUtils.calculateLineDistance(startPoint, endPoint);
    }

    @Override
    public void onClick(View v) {
        // Click handling for the end popup (end without saving, or continue), the done and
        // continue row, sharing and the back arrow.
        switch (v.getId()) {
            case R.id.title_back:
                callbackEvent();
                break;
            case R.id.rl_start_moving:
                startSport();
                break;
            case R.id.btn_over_sport:
                // Ends the run from the popup shown when nothing has been covered: the line is
                // removed and the time display reset before the shared reset in sportOver.
                if (mPolyline != null) {
                    mPolyline.remove();
                }
                mPopupWindow.dismiss();
                mTVUseTime.setText("00:00:00");
                sportOver();
                break;
            case R.id.btn_cancle_thing:
                mPopupWindow.dismiss();
                sportContinue();
                mPullUpBtn.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_done:
                sportFinsh();
                break;
            case R.id.btn_jixu:
                sportContinue();
                mPullUpBtn.setVisibility(View.VISIBLE);
                mRlButtons.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_fenxiang:
                // Asks the map for a screenshot; the single-argument onMapScreenShot below writes
                // it to a file.
                aMap.getMapScreenShot(this);
                break;
            default:
                break;
        }
    }

    /**
     * Stops the timer, marks the last stored point with the end marker, then shows a dialog that
     * cannot be dismissed by back, so the user must either discard or save. It is reached through
     * the done button, which pullUpAil shows only after a point with distance has been stored, so
     * the last point exists.
     */
    @SuppressWarnings("deprecation")
    void sportFinsh() {
        pauseTimer();
        stopTimer();// 移动停止

        LatLng lastLatLng = dao.getLastLatLng(travelId);// 最后一个点
        MarkerOptions endIcon = new MarkerOptions().position(lastLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.fit_end_point));

        // 缩放到最后一个点
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lastLatLng, 16));

        aMap.addMarker(endIcon);

        final Dialog dialog = new Dialog(this, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(RecordTravelActivity.this);
        View v = inflater.inflate(R.layout.fit_dialog, null);
        Button cancle = (Button) v.findViewById(R.id.btn_cancle);
        TextView content = (TextView) v.findViewById(R.id.tv_content);
        TextView title = (TextView) v.findViewById(R.id.tv_title);
        final EditText pDesc = (EditText) v.findViewById(R.id.et_descriptiom);
        Button ok = (Button) v.findViewById(R.id.btn_ok);

        content.setVisibility(View.GONE);
        pDesc.setVisibility(View.VISIBLE);
        content.setText("");
        dialog.setCancelable(false);
        dialog.setContentView(v);
        dialog.show();

        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dao.deleteLocationPoint(travelId);
                travelId = "";
                mRlButtons.setVisibility(View.INVISIBLE);
                // The screen is reset as the end popup resets it, so another run can start.
                if (mPolyline != null) {
                    mPolyline.remove();
                }
                mTVUseTime.setText("00:00:00");
                sportOver();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // The end time, distance, calories, used time and pace all read the points stored
                // under travelId, so travelId must stay set until the save below.
                travel.setEndTime(dao.getLastPointTime(travelId));// 最后一个点
                double distance = getZongDistance();
                travel.setDistnce(distance);
                // 消耗卡路里
                double allcal = getCal(distance);
                travel.setCal(allcal);
                // If a stored time can't be parsed, the used time and pace stay unset but the
                // Travel is still saved.
                try {
                    Logger.t(TAG).i("getEndTime:" + travel.getEndTime() + "getStartTime:" + travel.getStartTime());
                    TimeDisBean timeDis = TimeUtil.getTimeDis(travel.getStartTime(), travel.getEndTime());
                    String useTime = TimeUtil.TimeBean2String(timeDis);
                    travel.setUseTime(useTime);
                    String speed = GPSUtil.getPeiSu(distance, timeDis);
                    travel.setPeiSu(speed);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Logger.t(TAG).i("desc :" + pDesc.getText().toString());
                travel.setDescription(pDesc.getText().toString());
                dao.saveTravel(travel);
                Toast.makeText(mContext, getString(R.string.gps_save_success), Toast.LENGTH_SHORT).show();
                // Cleared only after the save, since every total above reads the points stored
                // under it.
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
     * Calories are the distance in km times 65.4, passed to BaseUtil.getPositionDouble with 2
     * places. Example: 2.5 km gives 163.5.
     */
    public double getCal(double dis) {
        double allcal = dis * 65.4;
        return BaseUtil.getPositionDouble(allcal, 2);
    }

    /**
     * Sums the metres stored with each point of the current run and returns kilometres; an empty
     * run gives 0. Example: steps of 400, 350 and 250 m give 1.0. Called from the timer thread
     * every two seconds and once when saving.
     */
    double getZongDistance() {
        double distance = 0;
        List<LocationPoint> points = dao.getLoactionPoint(travelId);
        for (int i = 0; i < points.size(); i++) {
            LocationPoint p = points.get(i);
            distance += p.getDistance();
        }
        return distance / 1000;
    }

    /**
     * Starts at once when accuracy is below 30; otherwise a warning dialog lets the user start
     * anyway or stay stopped.
     */
    void startSport() {
        if (accuracy < 30) {
            startSportInit();
        } else {
            DialogUtils.showDialog(RecordTravelActivity.this, getString(R.string.gps_remaining), getString(R.string.gps_out_sport), false, new DialogUtils.CallBack() {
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
     * Resets everything for one run. travelId is a random UUID followed by the stored account
     * name, so each run's points are kept apart. The start time is set later, when drawLine gets
     * the first point.
     */
    void startSportInit() {

        isStart = true;
        isTimePause = false;
        mStartMoveBtn.setVisibility(View.INVISIBLE);
        mShare.setVisibility(View.VISIBLE);
        showSportInfoView();
        points.clear();
        options = new PolylineOptions().width(8).geodesic(true).color(Color.BLUE);
        travel = new Travel();
        String userName = SpUtil.getString(this, "info_account_name", "");
        travelId = UUID.randomUUID().toString() + userName;
        startTimer();
    }

    /**
     * The task first fires after one second and then every second on the Timer's own thread, which
     * is why results go through the handler. secondCount is raised after referSportInfo, so the
     * first tick reports with a count of 0.
     */
    void startTimer() {
        TimeUtil.setMinHuot2Zero();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {

            @Override
            public void run() {
                if (!isTimePause) {
                    referSportInfo();
                    secondCount++;
                }
            }

        };

        mTimer.schedule(mTimerTask, 1000, 1000);
    }

    /**
     * Sends the time every tick and, on even counts (0, 2, 4 and so on), the distance, calories,
     * pace and speed. These come from the stored points, and elapsed time for pace and speed is
     * the span between the first and last stored point, not the timer count.
     */
    void referSportInfo() {
        String strTime = TimeUtil.CalculateTime(secondCount % 60);
        android.os.Message msg = android.os.Message.obtain();
        msg.what = TIME;
        msg.obj = strTime;
        handler.sendMessage(msg);
        if (secondCount % 2 == 0) {// 两秒刷新一次距离，速度
            double distance = getZongDistance();

            android.os.Message msg2 = android.os.Message.obtain();
            msg2.what = DISTANCE;
            msg2.obj = String.valueOf(BaseUtil.getPositionDouble(distance, 2));
            handler.sendMessage(msg2);

            double allcal = getCal(distance);
            android.os.Message msg3 = android.os.Message.obtain();
            msg3.what = CAL;
            msg3.obj = String.valueOf(allcal);
            handler.sendMessage(msg3);

            String startTime = dao.getFistPointTime(travelId);// 第一个点
            String endTime = dao.getLastPointTime(travelId);// 最后一个点
            try {
                TimeDisBean timeDis = TimeUtil.getTimeDis(startTime, endTime);
                double sum = timeDis.getMin() * 60 + timeDis.getS();// 秒
                sum += timeDis.getHour() * 60 * 60;
                // With no points or only one, the span is 0: pace shows 00'00'' and speed keeps
                // its last value, which avoids dividing by zero.
                if (sum == 0) {
                    android.os.Message msg4 = android.os.Message.obtain();
                    msg4.what = PEI_SU;
                    msg4.obj = "00'00''";
                    handler.sendMessage(msg4);

                } else {
                    String speed = GPSUtil.getPeiSu(distance, timeDis);
                    android.os.Message msg4 = android.os.Message.obtain();
                    msg4.what = PEI_SU;
                    msg4.obj = speed;
                    handler.sendMessage(msg4);

                    // Kilometres divided by hours. Example: 1.2 km over 600 s is 1.2 / (600 /
                    // 3600) = 7.2 km/h, passed to BaseUtil.getPositionDouble with 1 place.
                    String speedKMH = String.valueOf(BaseUtil.getPositionDouble(distance / (sum / 60 / 60), 1));
                    android.os.Message msg5 = android.os.Message.obtain();
                    msg5.what = SPEED;
                    msg5.obj = speedKMH;
                    handler.sendMessage(msg5);

                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The timer keeps running; ticks are skipped and broadcasts are no longer drawn until
     * sportContinue sets both flags back.
     */
    public void pauseTimer() {
        isStart = false;
        isTimePause = true;

    }

    /**
     * Dereferences mTimer and mTimerTask without checks, so sportOver and onDestroy call it only
     * when mTimer is set; nulling both is what those checks test.
     */
    public void stopTimer() {
        secondCount = 0;
        TimeUtil.setMinHuot2Zero();
        mTimer.cancel();
        mTimerTask.cancel();
        mTimer = null;
        mTimerTask = null;

    }

    /**
     * Slides the info panel up from one panel-height below and drops the handle from the top of
     * the container; fillAfter keeps both at their end positions.
     */
    void showSportInfoView() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, mShowRuningInfo.getHeight(), 0);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        mShowRuningInfo.startAnimation(translateAnimation);
        mPullUpBtn.setVisibility(View.VISIBLE);
        TranslateAnimation ani = new TranslateAnimation(0, 0, -(mContaner.getHeight() - mShowRuningInfo.getHeight()), 0);
        ani.setDuration(1000);
        ani.setFillAfter(true);
        mPullUpBtn.startAnimation(ani);

    }

    /**
     * Strong-signal look, used when broadcast accuracy is below 50.
     */
    void GPSIsHeight() {
        mGPSSignalDesc.setText("GPS " + getString(R.string.gsp_qiang));
        mGPSSignalDesc.setBackgroundResource(R.drawable.fit_gps_qiang_img);
        mGpsBackgroup.setBackgroundColor(Color.TRANSPARENT);
        mGpsRuoDesc.setVisibility(View.INVISIBLE);
    }

    /**
     * Weak-signal look, used for accuracy of 50 or more and for failed map fixes.
     */
    void GPSIsLow() {
        int color = getResources().getColor(R.color.touming_gray);
        mGPSSignalDesc.setText("GPS " + getString(R.string.gsp_ruo));
        mGPSSignalDesc.setBackgroundResource(R.drawable.fit_gps_ruo_img);
        mGpsBackgroup.setBackgroundColor(color);
        mGpsRuoDesc.setVisibility(View.VISIBLE);

    }

    /**
     * Called by the map once the location layer is enabled. The client is built once and reports
     * to onLocationChanged in high-accuracy mode until deactivate destroys it.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            // 设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();// 启动定位
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // mlocationClient is set back to null so a later activate builds a new client.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        // Fixes count only between activate and deactivate. Error code 0 means success: the dot
        // moves and the camera recentres at zoom 16 on every fix. These fixes are never stored;
        // the track comes from the broadcasts.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                mLocationErrText.setVisibility(View.GONE);
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()), 16));
            } else {
                GPSIsLow();

            }
        }
    }

    /**
     * 自定义接收器
     */
    public class Receiver extends BroadcastReceiver {
        /**
         * Registered at the first onStart and unregistered in onDestroy. Only the update-data
         * action is handled.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (Constants.INTENT_ACTION_UPDATE_DATA.equals(intent.getAction())) {
                disposeUpdateDataAction(intent);
            }
        }

        /**
         * 处理位置数据更新广播.
         */
        void disposeUpdateDataAction(Intent intent) {
            double lat = intent.getDoubleExtra(Constants.INTENT_ACTION_UPDATE_DATA_EXTRA_LATITUDE, 0);
            double lon = intent.getDoubleExtra(Constants.INTENT_ACTION_UPDATE_DATA_EXTRA_LONGITUDE, 0);
            // Stored on the activity so startSport can check it; a broadcast without the extra
            // counts as 20, which shows the strong look.
            accuracy = intent.getFloatExtra("accuracy", 20);
            if (accuracy < 50) {
                GPSIsHeight();
            } else {
                GPSIsLow();
            }
            // drawLine reads the coordinates from the intent itself.
            if (isStart) {
                drawLine(intent);
            }
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Dragging moves the handle only up or down, kept inside the container. lastX and lastY
        // hold the previous position for each step, while startY and endY measure the whole drag.
        // Returning true consumes every event, so the handle never gets a click.
        if (v == mPullUpBtn) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    startX = event.getRawX();
                    startY = event.getRawY();
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 获取触摸事件触摸位置的原始X坐标
                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();
                    int dx = rawX - lastX;
                    int dy = rawY - lastY;
                    // 只在竖直方向移动
                    int left = v.getLeft();
                    int top = v.getTop() + dy;
                    int right = v.getRight();
                    int bottom = v.getBottom() + dy;
                    // 设置不能出界
                    if (left < 0) {
                        left = 0;
                        right = left + v.getWidth();
                    }
                    if (right > mContaner.getWidth()) {
                        right = mContaner.getWidth();
                        left = right - v.getWidth();
                    }
                    if (top < 0) {
                        top = 0;
                        bottom = top + v.getHeight();
                    }
                    if (bottom > mContaner.getHeight()) {
                        bottom = mContaner.getHeight();
                        top = bottom - v.getHeight();
                    }
                    v.layout(left, top, right, bottom);
                    // 将当前的位置再次设置
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    endX = event.getRawX();
                    endY = event.getRawY();

                    // Only a release more than 200 px below the press opens the end choices.
                    // Example: press at y 500 and release at 760 gives 260, so pullUpAil runs; an
                    // upward or shorter drag does nothing more.
                    if ((endY - startY) > 200) {
                        pullUpAil();
                    }
                    break;

                default:
                    break;
            }

        }
        return true;
    }

    /**
     * Raw screen positions: the start and end values span one whole drag, and the last values
     * track the previous move event.
     */
    float startX;
    float startY;
    float endX;
    float endY;
    int   lastX;
    int   lastY;

    /**
     * Pauses first, then picks the choice by whether any stored point has positive distance.
     * Without distance the popup offers end or continue and the handle slides out 300 px. With
     * distance the handle slides by the drag length and the done and continue row appears when
     * that animation ends. Both branches hide the handle; the continue buttons show it again.
     */
    void pullUpAil() {
        pauseTimer();
        if (!isHaveDistance(travelId)) {// 没有距离
            mPopupWindow.showAtLocation((View) findViewById(R.id.rl_recordtravel), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 20, 20);

            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 300);
            translateAnimation.setDuration(500);
            translateAnimation.setFillAfter(false);
            mPullUpBtn.startAnimation(translateAnimation);
            mPullUpBtn.setVisibility(View.INVISIBLE);
        } else {
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, endY - startY);
            translateAnimation.setDuration(500);
            translateAnimation.setFillAfter(false);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mRlButtons.setVisibility(View.VISIBLE);
                }
            });
            mPullUpBtn.startAnimation(translateAnimation);
            mPullUpBtn.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * 是否有距离
     */
    public boolean isHaveDistance(String travelId) {
        // Returns at the first stored point with a positive distance. The first point of a run is
        // saved with 0, so a single point gives false, as does an empty or cleared run.
        List<LocationPoint> points = dao.getLoactionPoint(travelId);
        for (int i = 0; i < points.size(); i++) {
            LocationPoint point = points.get(i);
            if (point.getDistance() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The map view must get its activity lifecycle calls forwarded; this and
        // onSaveInstanceState pass them on.
        mapView.onResume();

        MobclickAgent.onPageStart(TAG_UMENT);
        MobclickAgent.onResume(this);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG_UMENT);
        MobclickAgent.onPause(this);

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The timer is stopped only if one exists, and receiver is set to null after unregistering
        // so it is never unregistered twice. Stopping LocationService ends the broadcasts.
        mapView.onPause();
        mapView.onDestroy();
        if (mTimer != null) {
            stopTimer();
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        stopService(new Intent(this, LocationService.class));
    }

    /**
     * While running, back pauses the timer and shows the end dialog. Other keys leave the run going.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isStart) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                isBack = true;
                pauseTimer();
                // Yes ends the run without saving and closes the screen; no resumes recording and
                // ticking.
                DialogUtils.showDialog(this, getString(R.string.gps_remaining), getString(R.string.gps_gps_over), false, new DialogUtils.CallBack() {
                    @Override
                    public void doPositiveButtonthing() {
                        sportOver();
                        finish();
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
     * Back arrow in the title: while a run is recording it shows the same end dialog as the back
     * key; otherwise it closes the screen at once.
     */
    void callbackEvent() {
        if (isStart) {
            isBack = true;
            pauseTimer();
            DialogUtils.showDialog(this, getString(R.string.gps_remaining), getString(R.string.gps_gps_over), false, new DialogUtils.CallBack() {
                @Override
                public void doPositiveButtonthing() {
                    sportOver();
                    finish();
                }

                @Override
                public void doNegativeButtonthing() {
                    sportContinue();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Shared reset after the end popup, the discard and save buttons of the finish dialog, and
     * leaving through back. The popup is dismissed even when it isn't showing. The info panel
     * slides down by its own height and stays there.
     */
    void sportOver() {
        isTimePause = true;// 暂停
        isStart = false;// 停止运动
        if ((points != null) && (points.size() > 0)) {
            points.clear();

        }
        mPopupWindow.dismiss();
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, mShowRuningInfo.getHeight());
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        mShowRuningInfo.startAnimation(translateAnimation);
        // The start button returns only when the user stays on the screen; isBack is then cleared
        // for the next run.
        if (!isBack) {
            mStartMoveBtn.setVisibility(View.VISIBLE);
        }
        isBack = false;
        travelId = "";
        // After done the timer is stopped already.
        if (mTimer != null) {
            stopTimer();
        }
    }

    /**
     * Resumes both the tick counting and point recording. The user stays on the screen, so the
     * start button comes back when the run ends.
     */
    void sportContinue() {
        // Does not reset secondCount, so the time display continues from where the pause left it.
        isStart = true;
        isTimePause = false;
        isBack = false;
    }

    @Override
    public void onMapScreenShot(Bitmap arg0) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            FileOutputStream fos = new FileOutputStream("sdcard/share.png");
            boolean b = arg0.compress(Bitmap.CompressFormat.PNG, 30, fos);
            try {
                Log.i("xxx", "截图成功");
                Log.i("xxx", "上传成功");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
    Bitmap bitmap2;

    String resultData;

    String url = "http://www.sample-site.example";

    ImageLoader  imageLoader;

    /**
     * Decodes the image twice: first for its size only, then with inSampleSize set to the ceiling
     * of the larger of height/500 and width/500. Example: 1080 wide by 1920 high gives 1920/500 =
     * 3.84 against 2.16, so scale 4, and the bitmap comes out near 270 by 480.
     */
    public Bitmap getBitmap(String b, boolean arg) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(b, opts);
        final int REQUIRED_WIDTH = 500;
        final int REQUIRED_HIGHT = 500;
        int scale = 1;
        int picwidth = opts.outHeight;
        int picheight = opts.outWidth;
        float scH = (float) picwidth / REQUIRED_WIDTH;
        float scW = (float) picheight / REQUIRED_HIGHT;

        if (scH < scW) {
            scale = (int) Math.ceil(scW);
        } else {
            scale = (int) Math.ceil(scH);

        }
        opts.inSampleSize = scale;// 比例压缩
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(b, opts);
    }

    /**
     * Encodes the bitmap as JPEG at quality 100 and returns the encoded bytes.
     */
    public byte[] GetPictureData(Bitmap imageBitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();// 初始化一个流对象
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 把bitmap100%高质量压缩
        // 把压缩后的数据baos存放到ByteArray中
        byte[] array = baos.toByteArray();
        return array;
    }

    /**
     * Re-encodes at quality 50 if the quality-100 JPEG is over 1024 KB, then picks a sample size.
     * Wider images over 480 px use width/480 and taller images over 800 px use height/800; square
     * or small images stay at 1. Example: 1920 by 1080 gives 4, and 1080 by 1920 gives 1920/800 =
     * 2.4, cut to 2. RGB_565 uses two bytes per pixel instead of four. The result is then shrunk
     * further by compressImage.
     */
    Bitmap comp(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if (baos.toByteArray().length / 1024 > 1024) {// 判断如果图片大于1兆,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, 50, baos);// 这里压缩50%,把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;// 只读取图片尺寸
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;// 这里设置高度为800f
        float ww = 480f;// 这里设置宽度为480f
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;// 设置缩放比例
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        // 压缩好比例大小后再进行质量压缩
        return compressImage(bitmap);
    }

    /**
     * Lowers JPEG quality in steps of 10 from 100 until the encoded size, in whole KB, is 100 or
     * less, then decodes that data. Example: 150 KB at 100 and 95 KB at 90 stops after one step at
     * quality 90.
     */
    Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            options -= 10;// 每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * Left empty, so all screenshot work is done by the single-argument callback.
     */
    @Override
    public void onMapScreenShot(Bitmap arg0, int arg1) {

    }
}
