/*
 * Shows one day's blood-oxygen history: it reads that day's records through SqlHelperUtil, wraps
 * them in a Spo2hUtil, and from that fills the RecyclerView of grouped averages, the line chart
 * and the daily average text. initData styles the header and then setDefaultView takes the date
 * from the "day" intent extra, sets up the list and chart, and performs the first load. The arrow
 * handlers move the shared date field by one day and reload through updateSpo2hView, which also
 * replaces spo2hUtil and spo2hBaseAdapter. A list tap later reads both of those to open a detail
 * dialog. The share button draws the root layout into a PNG file and opens the share panel on that
 * file.
 */
package com.calratro.getfitone.activity.history;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.activity.callback.OnRecycleViewClickCallback;
import com.calratro.getfitone.adapter.DividerItemDecoration;
import com.calratro.getfitone.adapter.HistorySpo2hBaseAdapter;
import com.calratro.getfitone.adapter.LinearLayoutManager;
import com.calratro.getfitone.adapter.Spo2hDetailAdapter;
import com.calratro.getfitone.config.SputilVari;
import com.calratro.getfitone.modle.SpohHistoryBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.util.ImageUtils;
import com.calratro.getfitone.util.SpUtil;
import com.calratro.getfitone.util.Spo2hUtil;
import com.calratro.getfitone.view.SPo2hMarkerView;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class Spo2hHistoryActivity extends BaseActivity implements OnRecycleViewClickCallback {
    private static final String TAG = Spo2hHistoryActivity.class.getSimpleName();
    private static final String TAG_UMENT = "血氧主界面";

    /**
     * Fixed lower and upper bounds of the left Y axis; the axis formatter prints the lower bound
     * under another label.
     */
    private static final int LOW_SPO2H_VALUE = 88;
    private static final int HIGH_SPO2H_VALUE = 100;

    @BindView(R.id.history_spo2h_date)
    TextView mDateTv;
    @BindView(R.id.history_spo2h_chartview_nodata)
    TextView mNoData;
    @BindView(R.id.history_spo2h_chartview)
    LineChart mChartView;
    @BindView(R.id.spo2h_top_right)
    ImageView mDayRightImg;
    @BindView(R.id.history_spo2h_list)
    RecyclerView mSpo2hList;
    @BindView(R.id.history_spo2h_average)
    TextView mAverage;
    @BindView(R.id.history_spo2h_layout)
    LinearLayout rootview;

    /**
     * Day currently shown, kept in the string form DateUtil produces and compares; yesterDay is
     * computed once when the page opens.
     */
    String date;
    String yesterDay;

    @BindColor(R.color.app_color_helper_sp)
    int mSpo2hBackColor;

    @BindString(R.string.command_nodata)
    String mStrNodata;

    /**
     * Field initialisers run after the activity object exists, so the activity can serve as its
     * own Context here.
     */
    private Context       mContext     = this;
    // markview and historyadapter
    SPo2hMarkerView       mMarkview;
    HistorySpo2hBaseAdapter spo2hBaseAdapter;
    String                 mac;
    boolean                isBinder;
    String                 mStrHeadTitle = "血氧";
    Spo2hUtil spo2hUtil     = null;

    /**
     * Read once in setDefaultView and handed to the marker, both adapters and the X-axis
     * formatter, so a later change of the system clock format shows only after the page is
     * reopened.
     */
    boolean   mModelIs24    = true;
    /**
     * Time in milliseconds of the last accepted share click; 0 lets the first click through.
     */
    private long mPressedTime=0;

    @Override
    public View initVew() {
        return LayoutInflater.from(mContext).inflate(R.layout.activity_history_spo2h, null);
    }

    @Override
    public void initData() {
        initHeadView(mStrHeadTitle);
        baseImgRight.setVisibility(View.INVISIBLE);
        baseImgRight.setImageResource(R.drawable.app_share);
        mHeadLayout.setBackgroundColor(mSpo2hBackColor);

        setDefaultView();
    }

    /**
     * @Title: setDefaultView
     * @Description：Set defaults
     */
    private void setDefaultView() {
        // The "day" extra must be present, because equals is called on it directly below.
        date = getIntent().getStringExtra("day");

        // Opening on today greys out and disables the right arrow, so navigation cannot go past
        // today.
        if (date.equals(DateUtil.getToday())) {
            mDayRightImg.setEnabled(false);
            mDayRightImg.setImageResource(R.drawable.healthrepo_see_right_gray);

        }

        mDateTv.setText(date);

        yesterDay = DateUtil.getYesterday();
        isBinder = SpUtil.getBoolean(mContext, "ble_is_binder", true);
        mModelIs24 = DateFormat.is24HourFormat(mContext);
        mac = SpUtil.getString(Spo2hHistoryActivity.this, "ble_last_connect_address", "");
        mSpo2hList.setLayoutManager(new LinearLayoutManager(mContext));
        mSpo2hList.addItemDecoration(new DividerItemDecoration(mContext, 1, true));
        initChartView();

        updateSpo2hView(date);
    }

    /**
     * @Title: onClickLeft
     * @Description: Edit to the previous
     */
    @OnClick(R.id.spo2h_top_left)
    public void onClickLeft() {
        // Going back one day always leaves a later day to return to, so the right arrow is
        // re-enabled if it was off.
        date = DateUtil.getOffsetDate(date, -1);
        if (!mDayRightImg.isEnabled()) {
            mDayRightImg.setImageDrawable(getResources().getDrawable(R.drawable.healthrepo_see_right));
            mDayRightImg.setEnabled(true);
        }
        mDateTv.setText(date);
        updateSpo2hView(date);

    }

    /**
     * @Title: onClickRight
     * @Description: Enter the next edit
     */
    @OnClick(R.id.spo2h_top_right)
    public void onClickRight() {

        // This check uses the date before it is advanced: moving from yesterday lands on today, so
        // the arrow is disabled in the same click.
        if (date.equals(yesterDay)) {
            mDayRightImg.setImageDrawable(getResources().getDrawable(R.drawable.healthrepo_see_right_gray));
            mDayRightImg.setEnabled(false);
        }

        date = DateUtil.getOffsetDate(date, +1);

        mDateTv.setText(date);
        updateSpo2hView(date);
    }

    /**
     * @Title: initChartView 头血氧图表
     */
    private void initChartView() {
        // The marker must exist before setChartView, which attaches it to the chart.
        mMarkview = new SPo2hMarkerView(this, R.layout.activity_spo2h_markerview, mModelIs24);
        setChartView();
    }

    /**
     * @Title: setChartView
     * @Description:头血氧图表
     */
    private void setChartView() {
        mChartView.setDrawGridBackground(false);
        mChartView.setNoDataText(mStrNodata);
        //描述
        mChartView.getDescription().setEnabled(false);

        mChartView.setTouchEnabled(true);
        mChartView.setExtraRightOffset(5);
        mChartView.setDragEnabled(true);  //可拖动
        mChartView.setScaleEnabled(false);//不可缩放
        mChartView.setPinchZoom(false);
        mChartView.setBackgroundColor(mSpo2hBackColor);
        mChartView.setMarker(mMarkview); // Set the marker to the chart

        setXview();
        setYview();
        mChartView.animateX(1000);
        Legend legend = mChartView.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
        legend.setYOffset(-5f);
        // An empty LineData is set so that updateChartView can fetch it with getData() and add its
        // data set to it.
        LineData data = new LineData();
        // add empty data
        mChartView.setData(data);
    }

    /**
     * Configures the X axis; each unit is a 10-minute slot starting at 22:00.
     */
    private void setXview() {
        XAxis xAxis = mChartView.getXAxis();
        //是否绘制X轴上的网格线（背景里面的竖线）
        xAxis.setDrawGridLines(false);
        //字体大小
        xAxis.setTextSize(8f);
        //是否绘制坐标轴的线，即含有坐标的那条线（左侧边长，右侧边长，底边长）
        xAxis.setDrawAxisLine(false);
        //是否绘制X轴上的对应值(标签)
        xAxis.setDrawLabels(true);
        //设置X轴值为在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置X轴名称个数
        xAxis.setLabelCount(6, true);

        //设置 第一个对象和最后一个 也就是极值对象是否贴合边缘，true：贴合，false：不贴合
        xAxis.setAvoidFirstLastClipping(false);
        //不居中绘制轴标签
        xAxis.setCenterAxisLabels(false);
        //设置X轴文字颜色
        xAxis.setTextColor(Color.WHITE);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // 1320 minutes is 22:00, so X value 0 maps there and each unit adds 10 minutes.
                // For example 12 gives 1440 % 1440 = 0, i.e. 00:00, and 60 gives 1920 % 1440 =
                // 480, i.e. 08:00. The float is cast to int first, dropping any fraction.
                int xValue = 1320;
                // Time format converted to 10 minutes
                xValue += ((int) value * 10);
                xValue %= (24 * 60);
                return DateUtil.getSpo2hTimeString(xValue, mModelIs24);
            }
        });
    }

    /**
     * Configures the left Y axis and the 94 limit line; the right axis is hidden.
     */
    private void setYview() {
        //设置限制线
        LimitLine limitLine = new LimitLine(94, " ");
        // The limit line at 94 has a blank label, so only the dashed red line is drawn.
        limitLine.setLineWidth(1f);
        limitLine.enableDashedLine(10f, 1f, 0f);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        limitLine.setTextSize(10f);
        limitLine.setTextColor(Color.RED);
        YAxis leftAxis = mChartView.getAxisLeft();//设置y轴
        //移除所有的限制线
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(limitLine);
        // With the range fixed at 88–100 and 5 forced labels, the labels fall every (100 − 88) / 4
        // = 3 units: 88, 91, 94, 97, 100. The granularity of 3 matches this spacing.
        leftAxis.setAxisMaximum(HIGH_SPO2H_VALUE);
        //设置Y轴名称个数
        leftAxis.setLabelCount(5, true);
        //设置Y轴最小值
        leftAxis.setAxisMinimum(LOW_SPO2H_VALUE);
        //设置间隔粒度
        leftAxis.setGranularity(3);

        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels are truncated to int before printing.
                int v = (int) value;
                // The bottom label is shown as 70
                if (v == LOW_SPO2H_VALUE) {
                    v = 70;
                }
                return String.valueOf(v);
            }
        });
        //是否绘制坐标轴的线，即含有坐标的那条线
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridColor(Color.WHITE);
        leftAxis.setTextColor(Color.WHITE);
        //是否绘制限制线
        leftAxis.setDrawLimitLinesBehindData(false);

        // Hidden right y axis
        YAxis rightaxis = mChartView.getAxisRight();
        rightaxis.setEnabled(false);

    }

    /**
     * Creates the styled line data set for the chart.
     */
    private LineDataSet createSet() {

        // The set starts with no entries; updateChartView adds points to it later as data set
        // index 0.
        LineDataSet set = new LineDataSet(null, "");
        set.setDrawIcons(false);
        set.setColor(getResources().getColor(R.color.white_80));
        set.setCircleColor(Color.WHITE);
        set.setDrawCircles(false);
        set.setCubicIntensity(0.2f);//曲线平滑度
        set.setDrawHighlightIndicators(false);

        set.setHighlightLineWidth(2f);

        // Cubic Bézier mode uses the 0.2 intensity set above, so the line is drawn as a smooth
        // curve between the slot points.
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setLineWidth(2f);
        set.setCircleRadius(1f);
        set.setDrawCircleHole(false);

        set.setFormLineWidth(1f);
        set.setDrawValues(false);

        set.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set.setFormSize(8.f);
        return set;
    }

    /**
     * Loads the records of the given day and refreshes list, chart and average.
     */
    private void updateSpo2hView(String day) {
        // The Spo2hUtil built here stays in spo2hUtil, so the dialog opened from the list reads
        // the same day's data.
        List<SpohHistoryBean> spo2hListTemp = SqlHelperUtil.getInstance(mContext).getSpohHistoryListTenTest(day);
        spo2hUtil = new Spo2hUtil(spo2hListTemp);
        updateListView(spo2hUtil.getListAveragerData());
        updateChartView(spo2hUtil.getChartData());
        mAverage.setText("今日平均血氧 " + spo2hUtil.getAverageOneDayValue());
    }

    /**
     * @Title: updateListView
     * @Description: Update record List
     */
    private void updateListView(List<Map<String, Integer>> listAveragerData) {
        // A new adapter is built for every day. It registers this activity as its click callback,
        // which is how OnRecycleViewClick is reached.
        spo2hBaseAdapter = new HistorySpo2hBaseAdapter(mContext, listAveragerData, mModelIs24);
        spo2hBaseAdapter.setBleItemOnclick(this);
        mSpo2hList.setAdapter(spo2hBaseAdapter);
        spo2hBaseAdapter.notifyDataSetChanged();
    }

    /**
     * Groups the values into 10-minute slots from 22:00, keeping the lowest value per slot, and redraws the chart.
     */
    private void updateChartView(List<Map<String, Float>> listChartData) {

        // With no chart data the chart is hidden, but the method still runs on: the old data set
        // is replaced by an empty one, so stale points are not kept.
        if (listChartData == null || listChartData.isEmpty()) {
            mChartView.setVisibility(View.GONE);
            mNoData.setVisibility(View.VISIBLE);
        } else {
            mChartView.setVisibility(View.VISIBLE);
            mNoData.setVisibility(View.GONE);
        }
        // The data set at index 0 is the only one on the chart and is recreated on every call.
        LineData data = mChartView.getData();
        ILineDataSet set = data.getDataSetByIndex(0);

        if (set != null) {
            data.removeDataSet(0);
        }
        set = createSet();
        data.addDataSet(set);

        // The arrays are indexed by 10-minute slot. Only indexes 0–59 are filled (22:00 up to
        // 07:59), and 0 marks an empty slot.
        float[] heartData = new float[60 + 1];
        float[] timeData = new float[60 + 1];
        for (int i = 0; i < listChartData.size(); i++) {
            float y = listChartData.get(i).get("value");
            float xTime = listChartData.get(i).get("time");
            // Minutes after midnight are shifted so that 22:00 becomes 0, then split into
            // 10-minute slots. For example 1330 (22:10) gives (1330 + 120) % 1440 / 10 = 1, 30
            // (00:30) gives 150 / 10 = 15, and 1319 (21:59) gives 143, which is dropped by the
            // check below.
            int x = (((int) xTime + 1440 - 1320) % 1440) / 10;
            if (x < 60) {
                // An empty slot takes the first reading; after that a reading replaces it only if
                // it is lower, and its time moves with it.
                if (heartData[x] == 0) {
                    heartData[x] = y;
                    timeData[x] = xTime;
                } else {
                    // Take the minimum value
                    if (y < heartData[x]) {
                        heartData[x] = y;
                        timeData[x] = xTime;
                    }
                }
            }
        }
        // Each filled slot becomes one point with the slot index as x and the slot's lowest value
        // as y. The original minute time is attached as entry data.
        for (int i = 0; i < heartData.length; i++) {
            if (heartData[i] < 1) {
                continue;
            }
            Entry addEntry = new Entry(i, heartData[i]);
            addEntry.setData(timeData[i]);
            data.addEntry(addEntry, 0);
        }

        // Finds the first filled slot. Because the axis minimum is the data minimum less spaceMin,
        // setting spaceMin to that index pins the axis start to slot 0 (22:00).
        int min = 0;
        for (int i = 0; i < heartData.length; i++) {
            if (heartData[i] > 1) {
                min = i;
                break;
            }
        }
        mChartView.getXAxis().setSpaceMin(min);

        int max = 60;
        // Finds the last filled slot. A spaceMax of 60 − max pushes the axis end to slot 60
        // (08:00). For example, filled slots 3 to 45 give an axis from 0 to 60, and the 6 forced
        // labels read 22:00, 00:00, 02:00, 04:00, 06:00, 08:00.
        for (int i = heartData.length - 1; i > 0; i--) {
            if (heartData[i] > 1) {
                max = i;
                break;
            }
        }

        Logger.t(TAG).i("max=" + max + ",min=" + min);
        // When a single slot is filled, no extra space is added to the right.
        if (min == max) {
            mChartView.getXAxis().setSpaceMax(0);
        } else {
            mChartView.getXAxis().setSpaceMax(60 - max);
        }

        // fitScreen clears any drag offset left over from the previous day before the chart is
        // redrawn.
        mChartView.setData(data);
        data.notifyDataChanged();
        mChartView.animateX(1000);
        mChartView.fitScreen();
        mChartView.notifyDataSetChanged();
        mChartView.invalidate();
    }


    @OnClick(R.id.head_img_right)
    public void onClick() {
        Logger.t(TAG).e("Click Share");
        long curTime=System.currentTimeMillis();
        // Clicks within 2000 ms of the last accepted one are ignored. For example, a click at 1500
        // ms after one that opened the panel does nothing, and a click at 2100 ms opens it again.
        if (curTime - mPressedTime > 2000) {
            showShareView();
            mPressedTime=curTime;
        }
    }


    /**
     * Saves a screenshot of the page and opens the share panel.
     */
    private void showShareView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The root layout must already have been laid out, because Bitmap.createBitmap
                // rejects a zero width or height. This is called from a click on the UI thread, so
                // runOnUiThread runs it at once and the screenshot is written before the share
                // panel below reads the same file path.
                Bitmap bitmap = Bitmap.createBitmap(rootview.getWidth(),
                        rootview.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                rootview.draw(canvas);
                try {
                    ImageUtils
                            .saveImage(mContext, SputilVari.SHARE_PNG_PATH, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        // The share panel picks up the image from SHARE_PNG_PATH, the same path the screenshot
        // above was written to.
        OnekeyShare oks = new OnekeyShare();
        // Close Sso if authorizing
        oks.disableSSOWhenAuthorize();
        // Configuration Screenshot path
        oks.setImagePath(SputilVari.SHARE_PNG_PATH);
        oks.show(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResume(this, TAG_UMENT);
    }

    @Override
    public void onPause() {
        super.onPause();
        onPause(this, TAG_UMENT);
    }


    @Override
    public void OnRecycleViewClick(int position) {

        // The row's time is divided by 10 in integer arithmetic to get the key for getDetailList;
        // for example 1335 becomes 133.
        int itemTime = spo2hBaseAdapter.getItemTime(position);
        showDialog(spo2hUtil.getDetailList(itemTime / 10));

    }

    private void showDialog(List<Map<String, Integer>> detailList) {
        //弹出详情对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setIcon(0);
        builder.setTitle("");
        // The dialog layout holds the max/min/average summary line above a list of the detail
        // values.
        View view = getLayoutInflater().inflate(R.layout.activity_history_spo2h_dialoglist, null);
        TextView viewById = view.findViewById(R.id.diglog_average);
        viewById.setText(getAver(detailList));

        builder.setView(view);
        ListView listView = view.findViewById(R.id.history_spo2h_dialog_list);
        Spo2hDetailAdapter adapter = new Spo2hDetailAdapter(mContext, detailList, mModelIs24);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // show() both displays the dialog and returns it, so the item listener can close it:
        // tapping any row dismisses the dialog.
        final AlertDialog show = builder.show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                show.dismiss();
                                            }
                                        }
        );
    }


    /**
     * detailList must be non-empty, because the average divides by its size. The first value sets
     * both max and min.
     */
    private String getAver(List<Map<String, Integer>> detailList) {
        int max = 0, min = 0, total = 0;
        for (int i = 0; i < detailList.size(); i++) {
            int value = detailList.get(i).get("value");
            if (i == 0) {
                max = value;
                min = max;
            } else {
                if (max < value) {
                    max = value;
                }
                if (min > value) {
                    min = value;
                }

            }
            total += value;
        }
        // total / size is integer division, so the average is truncated before rounding. For
        // example 95, 97 and 98 give 290 / 3 = 96.
        return "max=" + max + ",min=" + min + ",ave=" + (Spo2hUtil.getPositionDoubleUP(total / detailList.size()));
    }

}
