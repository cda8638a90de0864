/*
 * Builds a read-only diagnostic screen that dumps the app's stored state into one text view.
 * initData calls a fixed series of private section builders, and each one appends a titled block,
 * set off by dash lines, to the shared StringBuffer sb. Only after all sections are appended is
 * the whole buffer set on userinfo, in one setText call. Sections read TrafficStats counters for
 * the app's uid, ActiveAndroid tables for user and login records, and SpUtil preference keys with
 * per-key defaults, so a missing key shows its default instead of failing. The order of calls in
 * initData is the order of sections on screen.
 */
package com.calratro.getfitone.activity.connected;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.os.Binder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.activeandroid.query.Select;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.modle.LoginBean;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.util.BleInfoUtil;
import com.calratro.getfitone.util.SpUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class ShowSPUActivity extends BaseActivity {
    /**
     * Holds the activity itself, assigned in the constructor so every section builder can pass it
     * to SpUtil and LayoutInflater.
     */
    private Context mContext;
    private static final String TAG = "ShowSPUActivity";

    @BindView(R.id.back_userinfo)
    TextView userinfo;
    /**
     * Accumulates the whole report across the section builders; it is never cleared, so a second
     * call to initData would append a second full copy after the first.
     */
    StringBuffer sb = new StringBuffer();

    public ShowSPUActivity() {
        mContext= this;
    }

    @Override
    public View initVew() {
        // Inflates with a null parent, so the view comes back unattached and its root layout
        // params are not resolved against any parent here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.show_spu, null);
        return view;
    }

    @Override
    public void initData() {
        initHeadView("配置信息");

        // The sections appear on screen in this call order; getTrafficStats ends without a
        // newline, and setuserinfo opens with one to start its header on a fresh line.
        getTrafficStats();
        setuserinfo();
        loginInfo();
        bleInfo();
        functionInfo();
        settingInfo();
        nightHandler();
        alarmInfo();
        bpInfo();
        other();
        newyear();
        // Runs last so the text view receives the finished buffer once; userinfo must already be
        // bound here or this call fails.
        userinfo.setText(sb.toString());
    }
    
    private void getTrafficStats(){
        sb.append("流量信息"+"\n");
        sb.append("-------------------------"+"\n"); 
        // The uid comes from the package record, so the counters below cover all traffic charged
        // to this app rather than to one process.
        int uid = getUid();
        long bytesRX = TrafficStats.getUidRxBytes(uid);// 接收总量
        sb.append("\t\t流量信息:pid="+uid);
        sb.append("\n"); 
        // Each unit is plain integer division on the same byte count, so values truncate: 3500000
        // B prints as 3417 KB and 3 MB.
        sb.append("App收到的="+"["+bytesRX+"B]="+"["+(bytesRX/1024)+"KB]="+"["+(bytesRX/1024/1024)+"MB]");
        
        long bytesTX =TrafficStats.getUidTxBytes(uid);// 发送总量
        sb.append("\n"); 
        sb.append("App发送的="+"["+bytesTX+"B]="+"["+(bytesTX/1024)+"KB]="+"["+(bytesTX/1024/1024)+"MB]");
        sb.append("\n"); 
        // The total is the plain sum of the received and sent counters read above, shown in the
        // same three units.
        long bytes= bytesRX + bytesTX;
        sb.append("App总共流量="+"["+bytes+"B]="+"["+(bytes/1024)+"KB]="+"["+(bytes/1024/1024)+"MB]");  
    }

    /**
     * Looks up the app's own uid through PackageManager using its package name, falling back to
     * the value from Binder.getCallingPid() only when the lookup throws NameNotFoundException.
     */
    private int getUid() {
        PackageManager pm = getPackageManager();
        int uid = Binder.getCallingPid();
        try {
            PackageInfo pkgInfo = pm.getPackageInfo(getPackageName(), 0);
            // On success this replaces the fallback, so the fallback is returned only from the
            // catch path.
            uid = pkgInfo.applicationInfo.uid;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return uid;
    }

    private Long getTotalBytesManual(int uid) {
        // Sum of the received and sent TCP byte counters in /proc/uid_stat
        Long ret = Long.valueOf(0);
        List<String> list = Arrays.asList(new File("/proc/uid_stat/").list());
        if (list.contains(String.valueOf(uid))) {
            File uidFileDir = new File("/proc/uid_stat/" + String.valueOf(uid));
            File uidActualFileReceived = new File(uidFileDir, "tcp_rcv");
            File uidActualFileSent = new File(uidFileDir, "tcp_snd");
            String textReceived = "0";
            String textSent = "0";
            try {
                BufferedReader brReceived = new BufferedReader(new FileReader(uidActualFileReceived));
                BufferedReader brSent = new BufferedReader(new FileReader(uidActualFileSent));
                String receivedLine;
                String sentLine;
                if ((receivedLine = brReceived.readLine()) != null) {
                    textReceived = receivedLine;
                }
                if ((sentLine = brSent.readLine()) != null) {
                    textSent = sentLine;
                }
            } catch (IOException e) {
                
            }
            ret = Long.valueOf(textReceived) + Long.valueOf(textSent);
        }
        return ret;
    }

    private void  setuserinfo(){
        // Loads every UserBean row and prints each through its toString, one indented line per
        // row.
        List<UserBean> result = new Select().from(UserBean.class).execute();
        sb.append("\n"+"个人信息" + "\n");
        sb.append("-------------------------"+"\n");
        // With no rows, the section still prints its title and both dash lines, with nothing
        // between them.
        for(int i=0;i<result.size();i++){
            sb.append("\t\t" + result.get(i).toString()); 
            sb.append("\n");
        }
        sb.append("-------------------------"+"\n");
    }

    private void loginInfo(){
        // executeSingle yields one row or null; with no stored login, the whole section, title
        // included, is left out of the report.
        LoginBean bean = new Select().from(LoginBean.class).executeSingle();
        if (bean==null){
            return;
        }
        sb.append("登录信息"+"\n");
        sb.append("-------------------------"+"\n");
        sb.append("\t\t" + bean.toString()); 
        sb.append("\n");
        sb.append("-------------------------"+"\n");
    }

    private void bleInfo(){
        // String settings default to "无" and flags to false, so a device that never connected
        // still produces a complete line.
        String addr = SpUtil.getString(mContext, "ble_last_connect_address", "无");
        String password = SpUtil.getString(mContext, "ble_last_connect_pwd", "无");

        String name = SpUtil.getString(mContext, "ble_last_connect_name", "无");
        boolean cdsuccess = SpUtil.getBoolean(mContext, "ble_is_connect_device_success", false);
        boolean success = SpUtil.getBoolean(mContext, "ble_is_binder", false);

        String oadverison = SpUtil.getString(mContext, "info_oadverison", "无");
        String oadverison_fortest = SpUtil.getString(mContext, "info_oadverison_fortest", "无");

        // Battery level defaults to 0 when never stored, which prints the same as a stored zero.
        int battery_level = SpUtil.getInt(mContext, "info_battery_level", 0);

        String devicenumber = BleInfoUtil.getDeviceNumber(mContext);

        // All Bluetooth fields go on one indented line, separated by full-width commas, before a
        // single newline.
        sb.append("蓝牙信息"+"\n");
        sb.append("-------------------------"+"\n");
        sb.append("\t\t地址："+addr);
        sb.append("，密码："+password);
        sb.append("，名字："+name);
        sb.append("，连接成功："+cdsuccess);
        sb.append("，绑定："+success);
        sb.append("，正式版本："+oadverison);
        sb.append("，测试版本："+oadverison_fortest);
        sb.append("，电池等级："+battery_level);
        sb.append("，设备号："+devicenumber);
        sb.append("\n");
        sb.append("-------------------------"+"\n");
    }

    private void functionInfo(){
        sb.append("功能信息"+"\n");
        sb.append("-------------------------"+"\n");
        // Every capability flag here defaults to false, so an unset key reads as unsupported.
        boolean bp =  SpUtil.getBoolean(mContext, "fuction_bp", false);
        boolean longseat =  SpUtil.getBoolean(mContext, "fuction_longseat", false);
        boolean heatwaring =  SpUtil.getBoolean(mContext, "fuction_heatwaring", false);
        boolean drink =  SpUtil.getBoolean(mContext, "fuction_drink", false);
        boolean support_wechat = SpUtil.getBoolean(mContext, "msg_is_support_wechat",false);
        boolean support_qq = SpUtil.getBoolean(mContext, "msg_is_support_qq",false);
        boolean support_sina = SpUtil.getBoolean(mContext, "msg_is_support_sina",false);
        boolean support_facebook = SpUtil.getBoolean(mContext, "msg_is_support_facebook",false);
        boolean support_twitter = SpUtil.getBoolean(mContext, "msg_is_support_twitter",false);
        boolean support_flickr = SpUtil.getBoolean(mContext, "msg_is_support_flickr",false);
        boolean support_linkedin = SpUtil.getBoolean(mContext, "msg_is_support_linkedin",false);
        boolean support_whatsapp = SpUtil.getBoolean(mContext, "msg_is_support_whatsapp",false);
        boolean messageFind =  SpUtil.getBoolean(mContext, "fuction_find_phone", false);
        boolean checkWear =  SpUtil.getBoolean(mContext, "fuction_check_wear", false);
        // These "open" flags pair with the "support" flags above and print beside them as "是否开启="
        // on the same line.
        boolean open_wechat = SpUtil.getBoolean(mContext, "msg_is_open_wechat",false);
        boolean open_qq = SpUtil.getBoolean(mContext, "msg_is_open_qq",false);
        boolean open_sina = SpUtil.getBoolean(mContext, "msg_is_open_sina",false);
        boolean open_facebook = SpUtil.getBoolean(mContext, "msg_is_open_facebook",false);
        boolean open_twitter = SpUtil.getBoolean(mContext, "msg_is_open_twitter",false);
        boolean open_flickr = SpUtil.getBoolean(mContext, "msg_is_open_flickr",false);
        boolean open_linkedin = SpUtil.getBoolean(mContext, "msg_is_open_linkedin",false);
        boolean open_whatsapp = SpUtil.getBoolean(mContext, "msg_is_open_whatsapp",false);
        boolean messageFindOpen =  SpUtil.getBoolean(mContext, "is_open_find_phone", false);
        boolean checkWearOpen =  SpUtil.getBoolean(mContext, "is_open_check_wear", false);

        // Only the first entry is indented; each later entry starts its own line after a comma
        // plus newline.
        sb.append("\t\t血压功能："+bp);
        sb.append("，"+"\n");
        sb.append("久坐功能："+longseat);
        sb.append("，"+"\n");
        sb.append("心率警告："+heatwaring);
        sb.append("，"+"\n");
        sb.append("饮酒功能："+drink);
        sb.append("，"+"\n");
        sb.append("防丢功能："+messageFind+",是否开启="+messageFindOpen);
        sb.append("，"+"\n");
        sb.append("佩戴检测："+checkWear+",是否开启="+checkWearOpen);

        sb.append("，"+"\n");
        sb.append("微信功能："+support_wechat+",是否开启="+open_wechat);
        sb.append("，"+"\n");
        sb.append("QQ功能："+support_qq+",是否开启="+open_qq);
        sb.append("，"+"\n");
        sb.append("新浪功能："+support_sina+",是否开启="+open_sina);
        sb.append("，"+"\n");
        sb.append("facebook功能："+support_facebook+",是否开启="+open_facebook);
        sb.append(","+"\n");
        sb.append("twitter功能："+support_twitter+",是否开启="+open_twitter);
        sb.append("，"+"\n");
        sb.append("flickr功能："+support_flickr+",是否开启="+open_flickr);
        sb.append("，"+"\n");
        sb.append("linkedin功能："+support_linkedin+",是否开启="+open_linkedin);
        sb.append("，"+"\n");
        sb.append("whatsapp功能："+support_whatsapp+",是否开启="+open_whatsapp);
        sb.append("\n");
        sb.append("-------------------------"+"\n");
    }

    private void settingInfo(){
        sb.append("久坐信息"+"\n");
        sb.append("-------------------------"+"\n");
        boolean open_longseat =  SpUtil.getBoolean(mContext, "is_open_longseat", false);
        // Times and interval are printed as the raw stored ints, with no conversion to clock
        // format; each defaults to 0.
        int starttime =  SpUtil.getInt(mContext, "long_seat_start_time", 0);
        int endtime =  SpUtil.getInt(mContext, "long_seat_end_time", 0);
        int howlong =  SpUtil.getInt(mContext, "long_seat_howlong_time", 0);
        sb.append("\t\t打开久坐："+open_longseat);
        sb.append("，开始久坐："+starttime);
        sb.append("，结束久坐："+endtime);
        sb.append("，间隔："+howlong);
        sb.append("\n");
        sb.append("-------------------------"+"\n");
    }

    private void nightHandler(){
        sb.append("转腕信息"+"\n");
        sb.append("-------------------------"+"\n");
        // Reads the same key that other() prints later, so both sections always show the same
        // wrist-turn flag.
        boolean open_nightturn =  SpUtil.getBoolean(mContext, "is_night_trun_wrist", false);
        int starttime =  SpUtil.getInt(mContext, "night_turn_start_time", 0);
        int endtime =  SpUtil.getInt(mContext, "night_turn_end_time", 0);
        sb.append("\t\t打开转腕："+open_nightturn);
        sb.append("，开始转腕："+starttime);
        sb.append("，结束转腕："+endtime);
        sb.append("\n");
        sb.append("-------------------------"+"\n");
    }

    private void alarmInfo(){
        sb.append("闹钟信息"+"\n");
        sb.append("-------------------------"+"\n");
        // The three alarm slots are read as separate open flags and raw int times, all defaulting
        // to false or 0.
        boolean isalarm_oepn_1 =  SpUtil.getBoolean(mContext, "alarm_open_1", false);
        boolean isalarm_oepn_2 =  SpUtil.getBoolean(mContext, "alarm_open_2", false);
        boolean isalarm_oepn_3 =  SpUtil.getBoolean(mContext, "alarm_open_3", false);
        int alarm_time_1 =  SpUtil.getInt(mContext, "alarm_time_1", 0);
        int alarm_time_2 =  SpUtil.getInt(mContext, "alarm_time_2", 0);
        int alarm_time_3 =  SpUtil.getInt(mContext, "alarm_time_3", 0);
        sb.append("\t\t闹钟1打开："+isalarm_oepn_1);
        sb.append("，闹钟1："+alarm_time_1);
        sb.append("，闹钟2打开："+isalarm_oepn_2);
        sb.append("，闹钟2："+alarm_time_2);
        sb.append("，闹钟3打开："+isalarm_oepn_3);
        sb.append("，闹钟3："+alarm_time_3);
        sb.append("\n");
        sb.append("-------------------------"+"\n");
    }

    private void bpInfo(){
        sb.append("血压信息"+"\n");
        sb.append("-------------------------"+"\n");
        // Blood-pressure settings are stored as strings and default to empty, so an unset value
        // leaves nothing after its label.
        String bpModel =  SpUtil.getString(mContext, "bp_setting_model", "");
        String bpHight =  SpUtil.getString(mContext, "bp_setting_hight", "");
        String bpLow =  SpUtil.getString(mContext, "bp_setting_low", "");

        sb.append("\t\t血压模式（0=通用）："+bpModel);
        sb.append("，血压高："+bpHight);
        sb.append("，血压底："+bpLow);
        sb.append("\n");
        sb.append("-------------------------"+"\n");

    }

    private void other(){
        sb.append("夜间转腕信息"+"\n");
        sb.append("-------------------------"+"\n");
        // Same preference key as in nightHandler, printed again under its own header.
        boolean nightfuction =  SpUtil.getBoolean(mContext, "is_night_trun_wrist", false);
        sb.append("\t\t夜间转腕："+nightfuction);
        sb.append("\n");

        // Unlike the other flags, call notification defaults to true, so it shows true until
        // explicitly stored as false.
        boolean msg_isopenphonecall =  SpUtil.getBoolean(mContext, "msg_is_open_phonecall", true);
        boolean msg_isopenphonenote =  SpUtil.getBoolean(mContext, "msg_is_open_phonenote", false);
        sb.append("-------------------------"+"\n");
        sb.append("电话信息"+"\n");
        sb.append("-------------------------"+"\n");
        sb.append("\t\t电话："+msg_isopenphonecall);
        sb.append("，信息："+msg_isopenphonenote);
        sb.append("\n");
        sb.append("-------------------------"+"\n");

    }

    private void newyear(){
        sb.append("新年改版信息"+"\n");
        sb.append("-------------------------"+"\n");

        boolean connectWomanFunction =  SpUtil.getBoolean(mContext, "fuction_have_connect_watch", false);
        sb.append("\t\t是否连接有女性功能有表："+connectWomanFunction);
        sb.append("\n");

        // Boxed Boolean from SpUtil.getBoolean; it prints as true or false like the primitive
        // flags.
        Boolean is_custom_service = SpUtil.getBoolean(mContext, "is_custom_service",false);
        String custom_service_host = SpUtil.getString(mContext, "custom_service_host","");
        sb.append("-------------------------"+"\n");
        sb.append("\n是否使用客户服务器："+is_custom_service);
        sb.append("\n客户服务器主机："+custom_service_host);
        sb.append("\n");

        // The packet count defaults to 4 when the key was never written.
        int msg_post_number =  SpUtil.getInt(mContext, "msgPostNumber", 4);
        sb.append("\n总共传多少包："+msg_post_number);
        sb.append("\n");

        // Defaults to false, so an unset key shows the old distance and calorie calculation.
        boolean kmIsNew = SpUtil.getBoolean(mContext, "km_is_new",false);
        sb.append("\nkm,kcal是否用的新算法："+kmIsNew);
        sb.append("\n");

        sb.append("-------------------------"+"\n");
    }

 }
