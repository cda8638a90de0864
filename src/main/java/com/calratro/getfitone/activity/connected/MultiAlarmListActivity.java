/*
 * Shows the connected device's stored alarms and lets the user add, open or toggle them. Each time
 * the screen resumes, setMultiAlarmData rereads the alarms from the database and splits them into
 * repeating and one-off groups. It also finds the lowest free id from 1 to 20 for a new alarm,
 * then rebuilds the rows the RecyclerView adapter draws, with repeating alarms first. Tapping a
 * row or the header add button opens MultiAlarmSettingActivity with an alarm id, and flipping a
 * toggle sends the changed alarm to the device through MultiAlarmHandler. The device's replies
 * arrive as local broadcasts, which show a toast and, on success, rebuild the list.
 */
package com.calratro.getfitone.activity.connected;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.activity.callback.OnRecycleViewClickCallback;
import com.calratro.getfitone.activity.callback.OnRecycleViewToggleCallback;
import com.calratro.getfitone.adapter.DividerItemDecoration;
import com.calratro.getfitone.adapter.LinearLayoutManager;
import com.calratro.getfitone.adapter.ListItemType;
import com.calratro.getfitone.adapter.RecleViewBaseAdapterAlarm;
import com.calratro.getfitone.ble.readmanager.MultiAlarmHandler;
import com.calratro.getfitone.modle.MultiAlarmBean;
import com.calratro.getfitone.modle.SettingItemContent;
import com.calratro.getfitone.modle.TimeBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.SpUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 新闹钟界面多个
 */


public class MultiAlarmListActivity extends BaseActivity implements View.OnClickListener, OnRecycleViewClickCallback ,OnRecycleViewToggleCallback {

    @BindView(R.id.multialarm_list)
    RecyclerView mMultiAlarmRecycleView;
    private Context mContext=this;
    private static final String TAG = "MultiAlarmListActivity";
    /**
     * Holds the last database read; it is null until the first load and replaced on each refresh.
     */
    private List<MultiAlarmBean> multiAlarmBeanList=null;
    /**
     * One-off alarms (repeat status 0), rebuilt from multiAlarmBeanList on every refresh;
     * looperAlarmBeanList below holds the repeating ones.
     */
    private List<MultiAlarmBean> singleAlarmBeanList=new ArrayList<>();
    private List<MultiAlarmBean> looperAlarmBeanList=new ArrayList<>();
    /**
     * Rows the adapter shows, with an optional title row before each group; refreshes clear and
     * refill this same list rather than assigning a new one.
     */
    private List<SettingItemContent> mMultiAlarmDataList=new ArrayList<>();
    /**
     * Alarm ids run from 1 to this value, so at most 20 alarms can exist.
     */
    final int MULTI_ALARM_MAX=20;
    /**
     * Ids of stored alarms, plus the free id reserved for the next add once clacMultiAlarm has
     * run.
     */
    private Set<Integer> mExistAlarmIds=new HashSet<>();
    /**
     * Stays -1 until the alarms are first loaded.
     */
    private int   mAlarmIdsForAdd=-1;
    /**
     * True only when ids 1 to 20 are all taken; the add button then shows a toast instead of
     * opening the editor.
     */
    boolean isAlarmFull=false;
    @BindString(R.string.head_title_alarm) String mStrHeadTitle;
    @BindString(R.string.multialarm_single_remind) String singleAlarm;
    @BindString(R.string.multialarm_repeat_remind) String looperAlarm;
    @BindString(R.string.multialarm_over_count) String mStrOverCount;
    @BindString(R.string.command_setting_success) String mStrSettingSuccess;
    @BindString(R.string.command_setting_fail) String mStrSettingFail;
    @BindString(R.string.multialarm_delete_success) String mStrDeleteSuccess;
    @BindString(R.string.multialarm_delete_fail) String mStrDeleteFail;
    @BindString(R.string.multialarm_everyday) String mMultiEveryDay;
    @BindString(R.string.multialarm_1)  String mMultiString1;
    @BindString(R.string.multialarm_2)  String mMultiString2;
    @BindString(R.string.multialarm_3)  String mMultiString3;
    @BindString(R.string.multialarm_4)  String mMultiString4;
    @BindString(R.string.multialarm_5)  String mMultiString5;
    @BindString(R.string.multialarm_6)  String mMultiString6;
    @BindString(R.string.multialarm_7)  String mMultiString7;
    /**
     * Drawable ids indexed by scene number; chosen in initSceneSrc and recycled in onDestroy.
     */
    TypedArray sceneSrc;
    RecleViewBaseAdapterAlarm mAlarmAdapter;
    private static final String TAG_UMENT="新闹钟列表界面";
    /**
     * Scene set read from the multi_alarm_type preference: 1, 2 and 3 each pick an array, and any
     * other value falls back to the same array as 2.
     */
    int sceneType=0;
    int sceneTypeJiaMei=1;
    int sceneTypeGongband=2;
    int sceneTypeGongband2=3;

    /**
     * Read once in initMultiAlarm from the system setting; it picks 24-hour or 12-hour text for
     * each row.
     */
    boolean mAlarmModelIs24=true;
    @Override
    public View initVew()
    {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_multialarm_list,null);
        // The scene array is loaded before any rows are built, because getSceneImg reads it.
        initSceneSrc();
        return view;
    }

    @Override
    public void initData()
    {
        initHeadView(mStrHeadTitle);
        // The receiver stays registered until onDestroy, so replies that arrive while the screen
        // is paused still refresh the list.
        registerBroadcaseter();
        // The title overload comes from the base class; this no-argument one turns the right
        // header image into the add button.
        initHeadView();
        initMultiAlarm();
    }
    private void initHeadView()
    {
        baseImgRight.setImageResource(R.drawable.multi_alarm_add);
        baseImgRight.setContentDescription(getString(R.string.head_right_add));
        baseImgRight.setVisibility(View.VISIBLE);
        baseImgRight.setOnClickListener(this);
    }
    private void initSceneSrc()
    {
        // A missing preference reads as 0, which takes the else branch.
        sceneType= SpUtil.getInt(mContext,"multi_alarm_type",0);
        if(sceneType==sceneTypeJiaMei)
        {
            sceneSrc=getResources().obtainTypedArray(R.array.multi_alarm_scene_jiamei_select);
        }
        else if (sceneType==sceneTypeGongband)
        {
            sceneSrc=getResources().obtainTypedArray(R.array.multi_alarm_scene_gongban_select);
        }
        else if (sceneType==sceneTypeGongband2)
        {
            sceneSrc=getResources().obtainTypedArray(R.array.multi_alarm_scene_gongban2_select);
        }
        else{
            sceneSrc=getResources().obtainTypedArray(R.array.multi_alarm_scene_gongban_select);
        }
    }
    private void initMultiAlarm()
    {
        mAlarmModelIs24 = DateFormat.is24HourFormat(mContext);
        // The adapter is handed mMultiAlarmDataList once; setMultiAlarmData later refills that
        // list and calls notifyDataSetChanged.
        mAlarmAdapter = new RecleViewBaseAdapterAlarm(mContext, mMultiAlarmDataList);
        mMultiAlarmRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mAlarmAdapter.setBleItemOnclick(this);
        mAlarmAdapter.setToggleOnclick(this);
        mMultiAlarmRecycleView.setHasFixedSize(true);
        mMultiAlarmRecycleView.setAdapter(mAlarmAdapter);
        mMultiAlarmRecycleView.setItemAnimator(new DefaultItemAnimator());
        mMultiAlarmRecycleView.addItemDecoration(new DividerItemDecoration(
                mContext, 1, true));
    }
    /**
     * Runs in onResume and again after a successful set or clear reply.
     */
    private void setMultiAlarmData()
    {
        // Clearing first stops rows and ids from the previous load from being counted twice.
        clearArrayList();
        multiAlarmBeanList=SqlHelperUtil.getInstance(mContext).getMultiAlarmListbyMac();
        if(multiAlarmBeanList==null||multiAlarmBeanList.isEmpty()){
            // Every id is free, so a new alarm takes the first.
            mAlarmIdsForAdd=1;
            isAlarmFull=false;
            mAlarmAdapter.notifyDataSetChanged();
            return;
        }
        // Order matters: clacMultiAlarm fills the two groups the add methods read, and adding the
        // repeating group first places it above the one-off group.
        clacMultiAlarm();
        addLooperAlarm();
        addSingleAlarm();
        mAlarmAdapter.notifyDataSetChanged();
    }

    /**
     * Empties every working list and the id set; the size checks only skip clear calls on lists
     * that are already empty.
     */
    private void clearArrayList()
    {
        if(multiAlarmBeanList!=null&&multiAlarmBeanList.size()>0)
        {
            multiAlarmBeanList.clear();
        }
        if(singleAlarmBeanList!=null&&singleAlarmBeanList.size()>0)
        {
            singleAlarmBeanList.clear();
        }
        if(looperAlarmBeanList!=null&&looperAlarmBeanList.size()>0)
        {
            looperAlarmBeanList.clear();
        }
        if(mMultiAlarmDataList!=null&&mMultiAlarmDataList.size()>0)
        {
            mMultiAlarmDataList.clear();
        }
        if(mExistAlarmIds!=null&&mExistAlarmIds.size()>0)
        {
            mExistAlarmIds.clear();
        }
    }

    private void clacMultiAlarm()
    {
        Logger.t(TAG).i( "setMultiAlarmData size="+multiAlarmBeanList.size());
        // A repeat status of 0 marks a one-off alarm; any other value counts as repeating.
        for (MultiAlarmBean bean : multiAlarmBeanList) {
            mExistAlarmIds.add(bean.getAlarmId());
            if (bean.getRepeatIntStatus() == 0) {
                singleAlarmBeanList.add(bean);
            }
            else looperAlarmBeanList.add(bean);
        }
        // Finds the lowest free id by trying to insert each id, since add returns true only for an
        // id not yet present. Example: with stored ids 1, 2 and 4, the loop fails at 1 and 2,
        // setting isAlarmFull to true, then succeeds at 3, which resets it and saves 3. If all 20
        // ids are taken, the loop ends with isAlarmFull true and mAlarmIdsForAdd unchanged.
        for (int i = 1; i <= MULTI_ALARM_MAX; ++i) {
            if (mExistAlarmIds.add(i)) {
                isAlarmFull = false;//没有满
                mAlarmIdsForAdd = i;//保存最小的可用ID
                break;
            }
            isAlarmFull = true;//可能是满了
        }
    }
    private void addSingleAlarm()
    {
        // A title row is added only when the group has alarms, so an empty group leaves no
        // heading.
        if(!singleAlarmBeanList.isEmpty()){
            mMultiAlarmDataList.add(new SettingItemContent.Builder()
                    .setItemType(ListItemType.ITEM_TITLE)
                    .setTitle(singleAlarm)
                    .build());
        }
        for (MultiAlarmBean bean : singleAlarmBeanList) {
            TimeBean timeBean=new TimeBean();
            timeBean.setHour(bean.getAlarmHour());
            timeBean.setMinute(bean.getAlarmMinute());
            // Uses 24-hour text by default, replaced with the 12-hour form when the system uses
            // 12-hour time.
            String sTime=timeBean.getColck();
            if(!mAlarmModelIs24)
            {
                sTime=timeBean.getColck12();
            }
            // One-off rows have no toggle; their second line shows the alarm's stored
            // non-repeating date.
            mMultiAlarmDataList.add(new SettingItemContent.Builder()
                    .setItemType(ListItemType.ITEM_2CONTENT)
                    .setImg(getSceneImg(bean.getScene()))
                    .setAlarmId(bean.getAlarmId())
                    .setContent0(sTime)
                    .setContent0_1(bean.getUnRepeatDate())
                    .setContent1("")
                    .build());
        }
    }
    private void addLooperAlarm()
    {
        if(!looperAlarmBeanList.isEmpty())
        {
            mMultiAlarmDataList.add(new SettingItemContent.Builder()
                    .setItemType(ListItemType.ITEM_TITLE)
                    .setTitle(looperAlarm)
                    .build());
        }
        for (MultiAlarmBean bean : looperAlarmBeanList) {
            TimeBean timeBean=new TimeBean();
            timeBean.setHour(bean.getAlarmHour());
            timeBean.setMinute(bean.getAlarmMinute());
            String sTime=timeBean.getColck();
            if(!mAlarmModelIs24)
            {
                sTime=timeBean.getColck12();
            }
            // A seven-character string of 0s and 1s, turned into day names by translateStr.
            String weekDays=bean.getRepeatStatus();
            // Repeating rows carry a toggle whose state comes from the alarm's open flag.
            mMultiAlarmDataList.add(new SettingItemContent.Builder()
                    .setItemType(ListItemType.ITEM_TOGGLE)
                    .setImg(getSceneImg(bean.getScene()))
                    .setAlarmId(bean.getAlarmId())
                    .setContent0(sTime)
                    .setContent0_1(translateStr(weekDays))
                    .setCheck(bean.isOpen())
                    .build());
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Removes the receiver added in initData and frees the scene array.
        unregisterBroadcaseter();
        if(sceneSrc!=null)
        {
            sceneSrc.recycle();
        }
    }
    @Override
    public void onResume()
    {
        super.onResume();
        onResume(this,TAG_UMENT);
        // Reloads on every resume, so the list matches the database whenever the screen comes back
        // to the front.
        setMultiAlarmData();
    }
    @Override
    public void onPause() {
        super.onPause();
        onPause(this,TAG_UMENT);
    }
    private int getSceneImg(int index)
    {
        // An index with no resource yields -1, which falls back to the generic scene drawable.
        int imgSrc=sceneSrc.getResourceId(index,-1);
        if(imgSrc==-1)
        {
            imgSrc=R.drawable.mulit_alarm_select;
        }
        return imgSrc;
    }
    @Override
    public void OnRecycleViewClick(int pos)
    {
        // Positions index mMultiAlarmDataList, so title rows are counted too; clicks on them do
        // nothing.
        SettingItemContent content=mMultiAlarmDataList.get(pos);
        ListItemType itemType=content.getItemType();
        if(itemType==ListItemType.ITEM_TOGGLE||itemType==ListItemType.ITEM_2CONTENT)
        {
            int mAlarmId=content.getAlarmId();
            Logger.t(TAG).i("position="+pos+",alarms id="+mAlarmId);
            startActivity(mAlarmId);
        }
    }

    @Override
    public void OnRecycleViewToggleClick(int pos, boolean isCheck)
    {
        SettingItemContent content=mMultiAlarmDataList.get(pos);
        ListItemType itemType=content.getItemType();
        if(itemType==ListItemType.ITEM_TOGGLE||itemType==ListItemType.ITEM_2CONTENT)
        {
            int mAlarmId=content.getAlarmId();
            Logger.t(TAG).i("position="+pos+",alarms id="+mAlarmId+",flag="+isCheck);
            // Reads the stored alarm again by id, changes only its open flag and sends it to the
            // device; the list itself is rebuilt when the success reply arrives.
            MultiAlarmBean bean=SqlHelperUtil.getInstance(mContext).getMultiAlarmbyId(mAlarmId);
            bean.setOpen(isCheck);
            new MultiAlarmHandler(mContext).settingAlarm(bean);
        }
    }

    @Override
    public void onClick(View v)
    {
        // Runs for the header add button, the only view this activity registers as a click
        // listener.
        if(isAlarmFull)
        {
            Logger.t(TAG).i( "mAlarmIdsForAdd FULL="+mExistAlarmIds.size());
            Toast.makeText(mContext,mStrOverCount, Toast.LENGTH_SHORT).show();
        }
        else
        {
            Logger.t(TAG).i( "mAlarmIdsForAdd="+mAlarmIdsForAdd+",mExistAlarmIds.size()="+mExistAlarmIds.size());
            // Opens the editor with the lowest free id from clacMultiAlarm, or 1 when no alarms
            // are stored.
            startActivity(mAlarmIdsForAdd);
        }
    }

    /**
     * Adding and editing use the same screen; only the id in the alarmsid extra differs.
     */
    private void startActivity(int mAlarmId)
    {
        Intent intent=new Intent(this,MultiAlarmSettingActivity.class);
        intent.putExtra("alarmsid",mAlarmId);
        startActivity(intent);
    }

    private void registerBroadcaseter()
    {
        // LocalBroadcastManager delivers only broadcasts sent within this app's process.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMultiAlarmBroadcaster, getFilter());
    }
    public void unregisterBroadcaseter(){
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMultiAlarmBroadcaster);
    }
    private IntentFilter getFilter()
    {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("multi_alarm_oprate");
        return intentFilter;
    }
    private final BroadcastReceiver mMultiAlarmBroadcaster = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("multi_alarm_oprate")) {
                byte[] data = intent.getByteArrayExtra("ble_cmd");
                // Packets of exactly 20 bytes with 2 in the fifth byte are dropped before logging
                // or handling.
                if(data.length==20&&data[4]==2)
                {
                    return;
                }
                Logger.t(TAG).e("data=" + ConvertHelper.byte2HexForShow(data));
                // The handler parses the raw bytes into an outcome; only the set and clear
                // outcomes below change the screen.
                MultiAlarmHandler.MultiAlarmOprate  mAlarmOprate=new MultiAlarmHandler(mContext).handlerMultiAlarm(data);
                switch (mAlarmOprate)
                {
                    case SETTING_SUCCESS:
                        Toast.makeText(mContext,mStrSettingSuccess, Toast.LENGTH_SHORT).show();
                        // A success reloads the list from the database; failures only show a
                        // toast.
                        setMultiAlarmData();
                        break;
                    case SETTING_FAIL:
                        Toast.makeText(mContext,mStrSettingFail, Toast.LENGTH_SHORT).show();
                        break;
                    case CLEAR_SUCCESS:
                        setMultiAlarmData();
                        Toast.makeText(mContext,mStrDeleteSuccess, Toast.LENGTH_SHORT).show();
                        break;
                    case CLEAR_FAIL:
                        Toast.makeText(mContext,mStrDeleteFail, Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        }
    };
    /**
     * Turns a seven-character repeat string into day names. All ones gives the every-day text, and
     * any other length gives an empty string. Otherwise characters are read from last to first,
     * and each 1 appends getWeekStr of its index. Example: 0000011 hits index 6 and then 5, giving
     * mMultiString1 followed by mMultiString2.
     */
    private String translateStr(String weekDays)
    {
        StringBuffer mbuffer=new StringBuffer();
        if(weekDays.equals("1111111"))
        {
            return mMultiEveryDay;
        }
        else if(weekDays.length()!=7)
        {
            return "";
        }
        char[] chars=weekDays.toCharArray();
        for (int i = chars.length-1;i>=0;i--)
        {
            if(chars[i]=='1'){
                mbuffer.append(getWeekStr(i));
            }
        }
        return mbuffer.toString();
    }
    /**
     * Maps indexes to names in reverse, so index 6 gives mMultiString1 and index 0 gives
     * mMultiString7. Each name ends with the \b escape, and indexes outside 0 to 6 fall back to
     * mMultiString1.
     */
    private String getWeekStr(int index)
    {
        String strCN=mMultiString1+"\b";
        switch (index) {
            case 0:
                strCN=mMultiString7+"\b";
                break;
            case 1:
                strCN=mMultiString6+"\b";
                break;
            case 2:
                strCN=mMultiString5+"\b";
                break;
            case 3:
                strCN=mMultiString4+"\b";
                break;
            case 4:
                strCN=mMultiString3+"\b";
                break;
            case 5:
                strCN=mMultiString2+"\b";
                break;
            case 6:
                strCN=mMultiString1+"\b";
                break;
            default:
                break;
        }
        return strCN;
    }

}
