/*
 * Shows an agreement text read from the app's assets. When the user taps agree, it records consent
 * and related flags in preferences and signs in as the local "tourister" account. It then opens
 * either the skin-colour registration screen or MainActivity, depending on whether the stored
 * tourister profile is complete, and closes itself. Page analytics are opened in onResume and
 * closed in onPause.
 */
package com.calratro.getfitone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Select;
import com.umeng.analytics.MobclickAgent;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.account.RegisterPerSkinColorActivity;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.util.SpUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ProtocolActivity extends Activity {

    private static final String TAG_UMENT = "协议界面";
    private final String TAG = ProtocolActivity.class.getSimpleName();
    private Context mContext = this;
    @BindView(R.id.protocol_content)
    TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG_UMENT);
        MobclickAgent.onResume(this);
        // The text is read from the asset again on every resume, not once in onCreate.
        content.setText(getAssertText());
    }


    @OnClick(R.id.agree)
    public void agreeProtocol() {
        SpUtil.saveBoolean(mContext, "is_agree_protocol", true);
        // The consent flag is written before navigation, so it is already stored when the next
        // screen starts.
        selectNext();
    }


    private void selectNext() {
        SpUtil.saveBoolean(mContext,"is_open_fuction_inch",true);
        logginTourister();
        // finish() runs after startActivity, so this screen is not left behind the next one.
        finish();
    }


    private void logginTourister() {
        // executeSingle gives null when no row has Accounts equal to "tourister"; a fresh bean
        // then stands in so the checks below need no null test.
        UserBean bean = new Select().from(UserBean.class).where("Accounts=?","tourister").executeSingle();
        if (bean == null) {
            bean = new UserBean();
        }
        SpUtil.saveBoolean(mContext, "is_firstime_use", false);
        SpUtil.saveBoolean(mContext, "is_logginout", false);
        SpUtil.saveString(mContext, "info_account_name", "tourister");
        SpUtil.saveBoolean(mContext, "account_is_tourist", true);
        // An empty birth date or a skin colour of 0 counts as an incomplete profile and sends the
        // user to registration, flagged as register_by_tourist.
        if(TextUtils.isEmpty(bean.getBirthDate()) || bean.getSkinColor() == 0) {
            SpUtil.saveBoolean(mContext, "register_by_tourist", true);
            defaultTourister();
            startActivity(new Intent(mContext, RegisterPerSkinColorActivity.class));
        }else {
            startActivity(new Intent(mContext, MainActivity.class));
        }
    }

    private void defaultTourister(){
        //设置默认值
        UserBean userBean = new UserBean();
        // This is reached only when the birth date is empty or the skin colour is 0, so the copy
        // branch runs only for a profile with a birth date but skin colour 0; skin colour is
        // neither copied nor set here.
        UserBean oldUserBean = new Select().from(UserBean.class).where("Accounts=?","tourister").executeSingle();
        userBean.setOnlyOne(false);
        userBean.setAccount("tourister");
        userBean.setNickname("Android");
        if (oldUserBean != null && !TextUtils.isEmpty(oldUserBean.getBirthDate())){
            userBean.setUUID(oldUserBean.getUUID());
            userBean.setSex(oldUserBean.getSex());
            userBean.setWeight(oldUserBean.getWeight());
            userBean.setStature(oldUserBean.getStature());
            userBean.setTargetStep(oldUserBean.getTargetStep());
            userBean.setTargetSleepTime(oldUserBean.getTargetSleepTime());
            userBean.setBirthDate(oldUserBean.getBirthDate());
        }else {
            userBean.setUUID("");
            userBean.setSex("F");
            userBean.setWeight("60.0");
            userBean.setStature("175");
            userBean.setTargetStep("10000");
            userBean.setTargetSleepTime("8.0");
        }
        userBean.save();

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG_UMENT);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each line gets a trailing '\n', including the last one. On an IOException the text read so
     * far is returned, which is empty if protocol.txt could not be opened. Errors while closing
     * the reader are ignored.
     */
    private String getAssertText(){
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        try {
            br = new BufferedReader(new InputStreamReader(getAssets().open("protocol.txt")));
            String line;
            while ((line = br.readLine()) != null){
                sb.append(line);
                sb.append('\n');
            }
        }catch (IOException e){
            e.printStackTrace();
        }finally {
            try {
                if (br!=null){
                    br.close();
                }
            }catch (IOException e){
                // ignored
            }
        }
        return sb.toString();
    }

}
