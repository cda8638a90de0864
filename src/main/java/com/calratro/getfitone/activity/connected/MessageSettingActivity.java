/*
 * Lets the user choose which call, message and app notifications should be sent on to a connected
 * device, and sends those choices as one 20-byte command. On start it reads saved "open" flags and
 * device "support" flags from SpUtil preferences into fields. It then draws each app row, hiding
 * rows that are not supported, and only after that attaches the shared toggle listener. Each
 * toggle change saves its flag, reloads every field, builds the command from the fields and sends
 * it as a local broadcast with the action bbc_batter_server. A local receiver for
 * device_msg_oprate shows a success toast. App toggles, but not the two phone toggles, need this
 * app to hold notification-listener access, which is checked against the system's secure settings
 * list.
 */
package com.calratro.getfitone.activity.connected;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.ble.BleProfile;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.SpUtil;

/**
 * The activity is its own OnCheckedChangeListener, so one onCheckedChanged handles all twenty
 * toggles, telling them apart by view id.
 */
public class MessageSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Page label passed to the base class's two-argument onResume and onPause hooks; the two calls
     * form a pair.
     */
    private static final String TAG_UMENT = "信息提醒开关设置界面";
    /**
     * ButterKnife binds these toggles by layout id, and onCheckedChanged switches on the same ids,
     * so renaming an id means changing it in both places.
     */
    @BindView(R.id.msg_setting_phonecalltoggle)
    ToggleButton mTogglePhonecall;
    @BindView(R.id.msg_setting_phonenotetoggle)
    ToggleButton mTogglePhonenote;
    @BindView(R.id.msg_setting_wechattoggle)
    ToggleButton mToggleWechat;
    @BindView(R.id.msg_setting_twitter)
    ToggleButton mToggleTwitter;
    @BindView(R.id.msg_setting_sinatoggle)
    ToggleButton mToggleSina;
    @BindView(R.id.msg_setting_qqtoggle)
    ToggleButton mToggleQQ;
    @BindView(R.id.msg_setting_linkedin)
    ToggleButton mToggleLinkIn;
    @BindView(R.id.msg_setting_facebook)
    ToggleButton mToggleFacebook;
    @BindView(R.id.msg_setting_lines)
    ToggleButton mToggleLines;
    @BindView(R.id.msg_setting_instagram)
    ToggleButton mToggleInstagram;
    @BindView(R.id.msg_setting_snapchat)
    ToggleButton mToggleSnapChat;
    @BindView(R.id.msg_setting_skype)
    ToggleButton mToggleSkype;
    @BindView(R.id.msg_setting_other)
    ToggleButton mToggleOther;
    @BindView(R.id.msg_setting_gmail)
    ToggleButton mToggleGmail;
    @BindView(R.id.msg_setting_flickr)
    ToggleButton mToggleFlickr;
    @BindView(R.id.msg_setting_whatsapp)
    ToggleButton mToggleWhatsApp;
    @BindView(R.id.msg_setting_aliwawa)
    ToggleButton mToggleAliwawa;
    @BindView(R.id.msg_setting_dindin)
    ToggleButton mToggleDindin;
    @BindView(R.id.msg_setting_companyqq)
    ToggleButton mToggleCompanyQQ;
    @BindView(R.id.msg_setting_companywechat)
    ToggleButton mToggleCompanyWeChat;
    /**
     * The two phone flags have no matching support flag, so the phone rows are never hidden and
     * their command bytes are always 1 or 2.
     */
    boolean isOpenCall;
    boolean isOpenNote;
    /**
     * Support flags come from the msg_is_support_* preferences and default to false when unset;
     * false hides the app's row and encodes that app as 0 in the command.
     */
    boolean isSupportOther;
    boolean isSupportWechat;
    boolean isSupportQQ;
    boolean isSupportSina;
    boolean isSupportFacebook;
    boolean isSupportTwiiter;
    boolean isSupportFlickr;
    boolean isSupportLinkedIn;
    boolean isSupportWhatsapp;
    boolean isSupportLine;
    boolean isSupportInstagram;
    boolean isSupportSnapchat;
    boolean isSupportSkype;
    boolean isSupportGmail;
    boolean isSupportAliwawa;
    boolean isSupportdindin;
    boolean isSupportCompanyQQ;
    boolean isSupportCompanyWeChat;
    /**
     * Cached copies of the saved app choices; getCurrentStatus refreshes them before every
     * command, so the command follows the preferences rather than just the toggle that changed.
     */
    boolean isOpenOther;
    boolean isOpenWechat;
    boolean isOpenQQ;
    boolean isOpenSina;
    boolean isOpenFackbook;
    boolean isOpenTwitter;
    boolean isOpenFlickr;
    boolean isOpenLinkedIn;
    boolean isOpenWhatsapp;
    boolean isOpenLine;
    boolean isOpenInstagram;
    boolean isOpenSnapchat;
    boolean isOpenSkype;
    boolean isOpenGmail;
    boolean isOpenAliwawa;
    boolean isOpendindin;
    boolean isOpenCompanyQQ;
    boolean isOpenCompanyWeChat;
    private static final String TAG = "MessageSettingActivity";
    /**
     * Row containers that setShowView sets to GONE for unsupported apps.
     */
    @BindView(R.id.msg_setting_msg_lay)
    RelativeLayout mLayMsg;
    @BindView(R.id.msg_setting_phone_lay)
    RelativeLayout mLayPhone;
    @BindView(R.id.msg_setting_other_lay)
    RelativeLayout mLayOtherApp;
    @BindView(R.id.msg_setting_wechat_lay)
    RelativeLayout mLayWechat;
    @BindView(R.id.msg_setting_qq_lay)
    RelativeLayout mLayQQ;
    @BindView(R.id.msg_setting_sina_lay)
    RelativeLayout mLaySina;
    @BindView(R.id.msg_setting_facebook_lay)
    RelativeLayout mLayFacebook;
    @BindView(R.id.msg_setting_twitter_lay)
    RelativeLayout mLayTwitter;
    @BindView(R.id.msg_setting_linkedin_lay)
    RelativeLayout mLayLinkIn;
    @BindView(R.id.msg_setting_flickr_lay)
    RelativeLayout mLayFlicker;
    @BindView(R.id.msg_setting_whatsapp_lay)
    RelativeLayout mLayWhatsApp;
    @BindView(R.id.msg_setting_lines_lay)
    RelativeLayout mLayLinesApp;
    @BindView(R.id.msg_setting_instagram_lay)
    RelativeLayout mLayInstagramApp;
    @BindView(R.id.msg_setting_snapchat_lay)
    RelativeLayout mLaySnapchatApp;
    @BindView(R.id.msg_setting_skype_lay)
    RelativeLayout mLaySkypeApp;
    @BindView(R.id.msg_setting_gmail_lay)
    RelativeLayout mLayGmailApp;
    @BindView(R.id.msg_setting_aliwawa_lay)
    RelativeLayout mLayAliwawaApp;
    @BindView(R.id.msg_setting_dindin_lay)
    RelativeLayout mLayDindinApp;
    @BindView(R.id.msg_setting_companyqq_lay)
    RelativeLayout mLayCompanyQQApp;
    @BindView(R.id.msg_setting_companywechat_lay)
    RelativeLayout mLayCompanyWeChatApp;

    /**
     * Divider views, hidden together with their row so that no stray separator stays behind when a
     * row is gone.
     */
    @BindView(R.id.msg_setting_phone_line)
    View mLinePhone;
    @BindView(R.id.msg_setting_msg_line)
    View mLineMsg;
    @BindView(R.id.msg_setting_other_line)
    View mLineOtherApp;
    @BindView(R.id.msg_setting_wechat_line)
    View mLineWechat;
    @BindView(R.id.msg_setting_qq_line)
    View mLineQQ;
    @BindView(R.id.msg_setting_sina_line)
    View mLineSina;
    @BindView(R.id.msg_setting_facebook_line)
    View mLineFacebook;
    @BindView(R.id.msg_setting_twitter_line)
    View mLineTwitter;
    @BindView(R.id.msg_setting_linkedin_line)
    View mLineLinkIn;
    @BindView(R.id.msg_setting_flickr_line)
    View mLineFlicker;
    @BindView(R.id.msg_setting_whatsapp_line)
    View mLineWhatsApp;
    @BindView(R.id.msg_setting_line_line)
    View mLineLinesApp;
    @BindView(R.id.msg_setting_instagram_line)
    View mLineInstagramApp;
    @BindView(R.id.msg_setting_snapchat_line)
    View mLineSnapchatApp;
    @BindView(R.id.msg_setting_skype_line)
    View mLineSkypeApp;
    @BindView(R.id.msg_setting_gmail_line)
    View mLineGmailApp;
    @BindView(R.id.msg_setting_aliwawa_line)
    View mLineAliwawaApp;
    @BindView(R.id.msg_setting_dindin_line)
    View mLineDindinApp;
    @BindView(R.id.msg_setting_companyqq_line)
    View mLineCompanyQQApp;
    @BindView(R.id.msg_setting_companywechat_line)
    View mLineCompanyWeChatApp;

    /**
     * Row icons whose image setShowView sets from the drawable passed to it; the id numbers follow
     * the layout, not the field order.
     */
    @BindView(R.id.item_connnect_img2)
    ImageView imgWechat;
    @BindView(R.id.item_connnect_img3)
    ImageView imgQQ;
    @BindView(R.id.item_connnect_img4)
    ImageView imgSina;
    @BindView(R.id.item_connnect_img5)
    ImageView imgFacebook;
    @BindView(R.id.item_connnect_img6)
    ImageView imgTwitter;
    @BindView(R.id.item_connnect_img7)
    ImageView imgFlickr;
    @BindView(R.id.item_connnect_img8)
    ImageView imgLinkedIn;
    @BindView(R.id.item_connnect_img9)
    ImageView imgWhatsApp;
    @BindView(R.id.item_connnect_img10)
    ImageView imgLine;
    @BindView(R.id.item_connnect_img11)
    ImageView imgInstagram;
    @BindView(R.id.item_connnect_img12)
    ImageView imgSnapchat;
    @BindView(R.id.item_connnect_img13)
    ImageView imgSkype;
    @BindView(R.id.item_connnect_img14)
    ImageView imgGmail;
    @BindView(R.id.item_connnect_img15)
    ImageView imgAliwawa;
    @BindView(R.id.item_connnect_img16)
    ImageView imgDindin;
    @BindView(R.id.item_connnect_img17)
    ImageView imgCompanyQQ;
    @BindView(R.id.item_connnect_img18)
    ImageView imgCompanyWeChat;
    @BindView(R.id.item_connnect_img19)
    ImageView imgOther;

    /**
     * Row labels, coloured with supportColor or unSupportColor depending on the app's support
     * flag.
     */
    @BindView(R.id.item_connnect_content2)
    TextView tvWechat;
    @BindView(R.id.item_connnect_content3)
    TextView tvQQ;
    @BindView(R.id.item_connnect_content4)
    TextView tvSina;
    @BindView(R.id.item_connnect_content5)
    TextView tvFacebook;
    @BindView(R.id.item_connnect_content6)
    TextView tvTwitter;
    @BindView(R.id.item_connnect_content7)
    TextView tvFlicker;
    @BindView(R.id.item_connnect_content8)
    TextView tvLinkIn;
    @BindView(R.id.item_connnect_content9)
    TextView tvWhatsApp;
    @BindView(R.id.item_connnect_content10)
    TextView tvLines;
    @BindView(R.id.item_connnect_content11)
    TextView tvInstagram;
    @BindView(R.id.item_connnect_content12)
    TextView tvSnapchat;
    @BindView(R.id.item_connnect_content13)
    TextView tvSkype;
    @BindView(R.id.item_connnect_content14)
    TextView tvGmail;
    @BindView(R.id.item_connnect_content15)
    TextView tvAliwawa;
    @BindView(R.id.item_connnect_content16)
    TextView tvDindin;
    @BindView(R.id.item_connnect_content17)
    TextView tvCompanyQQ;
    @BindView(R.id.item_connnect_content18)
    TextView tvCompanyWeChat;
    @BindView(R.id.item_connnect_content19)
    TextView tvOther;

    /**
     * Header title, the toast text shown when the device_msg_oprate broadcast arrives, and the two
     * label colours used by setShowView.
     */
    @BindString(R.string.head_title_msgetting)
    String mStrHeadTitle;
    @BindString(R.string.setting_longseat_open_success)
    String openSuccess;
    @BindColor(R.color.item_setting_content)
    int supportColor;
    @BindColor(R.color.text_second)
    int unSupportColor;
    /**
     * The activity itself, set when the object is built; it is used for inflating, preferences,
     * toasts and the local broadcast manager.
     */
    private Context mContext = MessageSettingActivity.this;
    @BindString(R.string.command_ble_disconnect_toast)
    String isNotConnected;

    @Override
    public View initVew() {
        // Inflates with a null root, so the layout's root gets no layout params from a parent at
        // this point.
        return LayoutInflater.from(mContext).inflate(R.layout.activity_msgsetting, null);
    }

    @Override
    public void initData() {
        // Order matters: the header is set up, the receiver is registered, and the preferences are
        // loaded before setDefaultView reads the fields. If access is missing, the listener
        // settings screen opens on top of the already filled page.
        initHeadView(mStrHeadTitle);
        // The right header icon is the one onSettingMsg handles, so tapping it always opens the
        // notification-listener settings.
        baseImgRight.setImageResource(R.drawable.bleconnect_scan_help);
        baseImgRight.setContentDescription(getString(R.string.main_tab_setting));
        baseImgRight.setVisibility(View.VISIBLE);
        // Paired with unregisterBroadcaseter in onDestroy.
        registerBroadcaseter();
        // Must come before setDefaultView; without it every support flag is still false and every
        // app row would be hidden.
        getCurrentStatus();
        setDefaultView();
        if (!isEnabled()) {
            startToNotifiyActivity();
        }
    }

    //设置选中状态
    private void setDefaultView() {
        // All checked states are set before any listener is attached below, so these setChecked
        // calls neither save preferences nor send a command.
        mTogglePhonecall.setChecked(isOpenCall);
        mTogglePhonenote.setChecked(isOpenNote);
        // Each call fills one app row from its support flag and open flag; the rows do not depend
        // on each other, so the order of these calls has no effect.
        setShowView(isSupportOther, isOpenOther, mToggleOther, mLayOtherApp, mLineOtherApp, R.drawable.msg_setting_other, tvOther, imgOther);
        setShowView(isSupportWechat, isOpenWechat, mToggleWechat, mLayWechat, mLineWechat, R.drawable.msg_setting_wechat, tvWechat, imgWechat);
        setShowView(isSupportQQ, isOpenQQ, mToggleQQ, mLayQQ, mLineQQ, R.drawable.msg_setting_qq, tvQQ, imgQQ);
        setShowView(isSupportSina, isOpenSina, mToggleSina, mLaySina, mLineSina, R.drawable.msg_setting_sina, tvSina, imgSina);
        setShowView(isSupportFacebook, isOpenFackbook, mToggleFacebook, mLayFacebook, mLineFacebook, R.drawable.msg_setting_facebook, tvFacebook, imgFacebook);
        setShowView(isSupportTwiiter, isOpenTwitter, mToggleTwitter, mLayTwitter, mLineTwitter, R.drawable.msg_setting_twitter, tvTwitter, imgTwitter);
        setShowView(isSupportFlickr, isOpenFlickr, mToggleFlickr, mLayFlicker, mLineFlicker, R.drawable.msg_setting_flickr, tvFlicker, imgFlickr);
        setShowView(isSupportLinkedIn, isOpenLinkedIn, mToggleLinkIn, mLayLinkIn, mLineLinkIn, R.drawable.msg_setting_link, tvLinkIn, imgLinkedIn);
        setShowView(isSupportWhatsapp, isOpenWhatsapp, mToggleWhatsApp, mLayWhatsApp, mLineWhatsApp, R.drawable.msg_setting_whatapp, tvWhatsApp, imgWhatsApp);
        setShowView(isSupportLine, isOpenLine, mToggleLines, mLayLinesApp, mLineLinesApp, R.drawable.msg_setting_line, tvLines, imgLine);
        setShowView(isSupportInstagram, isOpenInstagram, mToggleInstagram, mLayInstagramApp, mLineInstagramApp, R.drawable.msg_setting_instagram, tvInstagram, imgInstagram);
        setShowView(isSupportSnapchat, isOpenSnapchat, mToggleSnapChat, mLaySnapchatApp, mLineSnapchatApp, R.drawable.msg_setting_snapchat, tvSnapchat, imgSnapchat);
        setShowView(isSupportSkype, isOpenSkype, mToggleSkype, mLaySkypeApp, mLineSkypeApp, R.drawable.msg_setting_skype, tvSkype, imgSkype);
        setShowView(isSupportGmail, isOpenGmail, mToggleGmail, mLayGmailApp, mLineGmailApp, R.drawable.msg_setting_gmail, tvGmail, imgGmail);
        // Aliwawa, dindin, company QQ and company WeChat all reuse the msg_setting_whatapp
        // drawable as their icon.
        setShowView(isSupportAliwawa, isOpenAliwawa, mToggleAliwawa, mLayAliwawaApp, mLineAliwawaApp, R.drawable.msg_setting_whatapp, tvAliwawa, imgAliwawa);
        setShowView(isSupportdindin, isOpendindin, mToggleDindin, mLayDindinApp, mLineDindinApp, R.drawable.msg_setting_whatapp, tvDindin, imgDindin);
        setShowView(isSupportCompanyQQ, isOpenCompanyQQ, mToggleCompanyQQ, mLayCompanyQQApp, mLineCompanyQQApp, R.drawable.msg_setting_whatapp, tvCompanyQQ, imgCompanyQQ);
        setShowView(isSupportCompanyWeChat, isOpenCompanyWeChat, mToggleCompanyWeChat, mLayCompanyWeChatApp, mLineCompanyWeChatApp, R.drawable.msg_setting_whatapp, tvCompanyWeChat, imgCompanyWeChat);


        // Listeners are attached last. Attaching them earlier would make each setChecked above
        // call onCheckedChanged, which would write preferences and send a command for each row.
        mTogglePhonecall.setOnCheckedChangeListener(this);
        mTogglePhonenote.setOnCheckedChangeListener(this);
        mToggleOther.setOnCheckedChangeListener(this);
        mToggleWechat.setOnCheckedChangeListener(this);
        mToggleQQ.setOnCheckedChangeListener(this);
        mToggleSina.setOnCheckedChangeListener(this);
        mToggleFacebook.setOnCheckedChangeListener(this);
        mToggleTwitter.setOnCheckedChangeListener(this);
        mToggleFlickr.setOnCheckedChangeListener(this);
        mToggleLinkIn.setOnCheckedChangeListener(this);
        mToggleWhatsApp.setOnCheckedChangeListener(this);
        mToggleLines.setOnCheckedChangeListener(this);
        mToggleInstagram.setOnCheckedChangeListener(this);
        mToggleSnapChat.setOnCheckedChangeListener(this);
        mToggleSkype.setOnCheckedChangeListener(this);
        mToggleGmail.setOnCheckedChangeListener(this);
        mToggleAliwawa.setOnCheckedChangeListener(this);
        mToggleDindin.setOnCheckedChangeListener(this);
        mToggleCompanyQQ.setOnCheckedChangeListener(this);
        mToggleCompanyWeChat.setOnCheckedChangeListener(this);

    }

    /**
     * First checks the toggle from isOpen, then for an unsupported app forces it unchecked and not
     * clickable and hides the row and its divider. For example, isSupport false with isOpen true
     * ends with an unchecked, hidden toggle, while the saved open preference stays true;
     * getSupportCmd still encodes such an app as 0.
     */
    public void setShowView(boolean isSupport, boolean isOpen, ToggleButton toggle, RelativeLayout layout, View viewLine, int resId, TextView tv, ImageView img) {
        toggle.setChecked(isOpen);
        img.setImageResource(resId);
        if (isSupport) {
            tv.setTextColor(supportColor);
            toggle.setClickable(true);
            layout.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            tv.setTextColor(unSupportColor);
            toggle.setClickable(false);
            // When called from setDefaultView this unchecking does not reach the preferences,
            // because no listener is attached yet.
            toggle.setChecked(false);
            layout.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    public void setSupportView(boolean isSupport, ImageView img, int upResId, int unSuportResId, TextView tv, ToggleButton toggle, boolean isOpen) {
        toggle.setChecked(isOpen);
        if (isSupport) {
            img.setImageResource(upResId);
            tv.setTextColor(supportColor);
            toggle.setClickable(true);
        } else {
            img.setImageResource(unSuportResId);
            tv.setTextColor(unSupportColor);
            toggle.setClickable(false);
            toggle.setChecked(false);
        }
    }

    private boolean isConnected() {
        return SpUtil.getBoolean(mContext, "ble_is_connect_device_success", false);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


        // The phone toggles are handled first and skip the notification-access check below: each
        // one saves its flag, reloads every field, sends the command and returns.
        switch (buttonView.getId()) {
            case R.id.msg_setting_phonecalltoggle:
                SpUtil.saveBoolean(mContext, "msg_is_open_phonecall", isChecked);
                Logger.t(TAG).i("phone call toggle：" + isChecked);
                // Reloading from preferences means the command is built from the value just saved
                // plus the latest support flags.
                getCurrentStatus();
                settingMessage();
                return;

            case R.id.msg_setting_phonenotetoggle:
                Logger.t(TAG).i("phone note toggle：" + isChecked);
                SpUtil.saveBoolean(mContext, "msg_is_open_phonenote", isChecked);
                getCurrentStatus();
                settingMessage();
                return;
        }

        // App toggles go on only while this app holds notification-listener access; otherwise the
        // settings screen opens and nothing is saved or sent for this change.
        if (!isEnabled()) {
            startToNotifiyActivity();
            return;
        }
        switch (buttonView.getId()) {

            case R.id.msg_setting_wechattoggle:
                SpUtil.saveBoolean(mContext, "msg_is_open_wechat", isChecked);
                Logger.t(TAG).i("wechat toggle：" + isChecked);
                // This sets the state the button already has; CompoundButton notifies listeners
                // only when the state actually changes, so this does not call the handler again.
                mToggleWechat.setChecked(isChecked);
                break;

            case R.id.msg_setting_twitter:
                SpUtil.saveBoolean(mContext, "msg_is_open_twitter", isChecked);
                mToggleTwitter.setChecked(isChecked);
                Logger.t(TAG).i("twitter call toggle：" + isChecked);
                break;
            case R.id.msg_setting_sinatoggle:
                SpUtil.saveBoolean(mContext, "msg_is_open_sina", isChecked);
                mToggleSina.setChecked(isChecked);
                Logger.t(TAG).i("sina call toggle：" + isChecked);
                break;
            case R.id.msg_setting_qqtoggle:
                SpUtil.saveBoolean(mContext, "msg_is_open_qq", isChecked);
                mToggleQQ.setChecked(isChecked);
                Logger.t(TAG).i("qq call toggle：" + isChecked);
                break;

            case R.id.msg_setting_linkedin:
                SpUtil.saveBoolean(mContext, "msg_is_open_linkedin", isChecked);
                mToggleLinkIn.setChecked(isChecked);
                Logger.t(TAG).i("linkedin call toggle：" + isChecked);
                break;
            case R.id.msg_setting_facebook:
                SpUtil.saveBoolean(mContext, "msg_is_open_facebook", isChecked);
                mToggleFacebook.setChecked(isChecked);
                Logger.t(TAG).i("facebook call toggle：" + isChecked);
                break;

            case R.id.msg_setting_lines:
                SpUtil.saveBoolean(mContext, "msg_is_open_line", isChecked);
                mToggleLines.setChecked(isChecked);
                Logger.t(TAG).i("line call toggle：" + isChecked);
                break;
            case R.id.msg_setting_instagram:
                SpUtil.saveBoolean(mContext, "msg_is_open_instagram", isChecked);
                mToggleInstagram.setChecked(isChecked);
                Logger.t(TAG).i("instagram call toggle：" + isChecked);
                break;
            case R.id.msg_setting_snapchat:
                SpUtil.saveBoolean(mContext, "msg_is_open_snapchat", isChecked);
                mToggleSnapChat.setChecked(isChecked);
                Logger.t(TAG).i("snapchat call toggle：" + isChecked);
                break;
            case R.id.msg_setting_skype:
                SpUtil.saveBoolean(mContext, "msg_is_open_skype", isChecked);
                mToggleSkype.setChecked(isChecked);
                Logger.t(TAG).i("skype call toggle：" + isChecked);
                break;
            case R.id.msg_setting_gmail:
                SpUtil.saveBoolean(mContext, "msg_is_open_gmail", isChecked);
                mToggleGmail.setChecked(isChecked);
                Logger.t(TAG).i("gmail call toggle：" + isChecked);
                break;
            case R.id.msg_setting_whatsapp:
                SpUtil.saveBoolean(mContext, "msg_is_open_whatsapp", isChecked);
                mToggleWhatsApp.setChecked(isChecked);
                Logger.t(TAG).i("whatsapp call toggle：" + isChecked);
                break;
            case R.id.msg_setting_flickr:
                SpUtil.saveBoolean(mContext, "msg_is_open_flickr", isChecked);
                mToggleFlickr.setChecked(isChecked);
                Logger.t(TAG).i("flickr call toggle：" + isChecked);
                break;
            case R.id.msg_setting_other:
                SpUtil.saveBoolean(mContext, "msg_is_open_other", isChecked);
                mToggleOther.setChecked(isChecked);
                Logger.t(TAG).i("other app toggle：" + isChecked);
                break;
            case R.id.msg_setting_aliwawa:
                SpUtil.saveBoolean(mContext, "msg_is_open_aliwawa", isChecked);
                mToggleAliwawa.setChecked(isChecked);
                Logger.t(TAG).i("aliwawa call toggle：" + isChecked);
                break;
            case R.id.msg_setting_dindin:
                SpUtil.saveBoolean(mContext, "msg_is_open_dindin", isChecked);
                mToggleDindin.setChecked(isChecked);
                Logger.t(TAG).i("dindin call toggle：" + isChecked);
                break;

            case R.id.msg_setting_companyqq:
                SpUtil.saveBoolean(mContext, "msg_is_open_company_qq", isChecked);
                mToggleCompanyQQ.setChecked(isChecked);
                Logger.t(TAG).i("companyqq call toggle：" + isChecked);
                break;

            case R.id.msg_setting_companywechat:
                SpUtil.saveBoolean(mContext, "msg_is_open_company_wechat", isChecked);
                mToggleCompanyWeChat.setChecked(isChecked);
                Logger.t(TAG).i("company wechat call toggle：" + isChecked);
                break;

        }
        // Access is checked again before reloading the fields and sending the command that now
        // includes the saved change.
        if (isEnabled()) {
            getCurrentStatus();
            settingMessage();
        }


    }

    private void startToNotifiyActivity() {
        // This action string is the value of Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, the
        // system screen where the user grants or revokes notification-listener access.
        startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    }

    //判断是否允许通知
    private boolean isEnabled() {

        // The secure setting holds a colon-separated list of flattened component names, for
        // example "com.calratro.getfitone/.X:other.pkg/.Y". Splitting it gives two entries, and
        // the first one unflattens to this package, so the result is true. A null or empty setting
        // returns false, entries that fail to unflatten are skipped, and the match uses the
        // package only, so any listener component in this package counts.
        String pkgName = getPackageName();
        final String flat = Settings.Secure.getString(getContentResolver(),
                "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @OnClick(R.id.head_base_img_right)
    public void onSettingMsg() {
        // Opens the listener settings whether or not access is already granted, so the user can
        // grant or revoke it from here.
        startToNotifiyActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hands TAG_UMENT to the base class's hook; the matching call is in onPause.
        onResume(this, TAG_UMENT);
    }

    @Override
    public void onPause() {
        super.onPause();
        onPause(this, TAG_UMENT);
    }

    private void getCurrentStatus() {

        // Only the phone-call flag defaults to true. On a first run the command therefore carries
        // 1 for calls, 2 for the other phone flag and 0 for every app.
        isOpenCall = SpUtil.getBoolean(mContext, "msg_is_open_phonecall", true);
        isOpenNote = SpUtil.getBoolean(mContext, "msg_is_open_phonenote", false);
        // This file only reads the msg_is_support_* keys; none of its code writes them.
        isSupportOther = SpUtil.getBoolean(mContext, "msg_is_support_other", false);
        isSupportWechat = SpUtil.getBoolean(mContext, "msg_is_support_wechat", false);
        isSupportQQ = SpUtil.getBoolean(mContext, "msg_is_support_qq", false);
        isSupportSina = SpUtil.getBoolean(mContext, "msg_is_support_sina", false);
        isSupportFacebook = SpUtil.getBoolean(mContext, "msg_is_support_facebook", false);
        isSupportTwiiter = SpUtil.getBoolean(mContext, "msg_is_support_twitter", false);
        isSupportFlickr = SpUtil.getBoolean(mContext, "msg_is_support_flickr", false);
        isSupportLinkedIn = SpUtil.getBoolean(mContext, "msg_is_support_linkedin", false);
        isSupportWhatsapp = SpUtil.getBoolean(mContext, "msg_is_support_whatsapp", false);
        isSupportLine = SpUtil.getBoolean(mContext, "msg_is_support_line", false);
        isSupportInstagram = SpUtil.getBoolean(mContext, "msg_is_support_instagram", false);
        isSupportSnapchat = SpUtil.getBoolean(mContext, "msg_is_support_snapchat", false);
        isSupportSkype = SpUtil.getBoolean(mContext, "msg_is_support_skype", false);
        isSupportGmail = SpUtil.getBoolean(mContext, "msg_is_support_gmail", false);
        isSupportAliwawa = SpUtil.getBoolean(mContext, "msg_is_support_aliwawa", false);
        isSupportdindin = SpUtil.getBoolean(mContext, "msg_is_support_dindin", false);
        isSupportCompanyQQ = SpUtil.getBoolean(mContext, "msg_is_support_company_qq", false);
        isSupportCompanyWeChat = SpUtil.getBoolean(mContext, "msg_is_support_company_wechat", false);

        // These keys must match the strings saved in onCheckedChanged exactly; a mismatch would
        // silently read back the default false.
        isOpenOther = SpUtil.getBoolean(mContext, "msg_is_open_other", false);
        isOpenWechat = SpUtil.getBoolean(mContext, "msg_is_open_wechat", false);
        isOpenQQ = SpUtil.getBoolean(mContext, "msg_is_open_qq", false);
        isOpenSina = SpUtil.getBoolean(mContext, "msg_is_open_sina", false);
        isOpenFackbook = SpUtil.getBoolean(mContext, "msg_is_open_facebook", false);
        isOpenTwitter = SpUtil.getBoolean(mContext, "msg_is_open_twitter", false);
        isOpenFlickr = SpUtil.getBoolean(mContext, "msg_is_open_flickr", false);
        isOpenLinkedIn = SpUtil.getBoolean(mContext, "msg_is_open_linkedin", false);
        isOpenWhatsapp = SpUtil.getBoolean(mContext, "msg_is_open_whatsapp", false);
        isOpenLine = SpUtil.getBoolean(mContext, "msg_is_open_line", false);
        isOpenInstagram = SpUtil.getBoolean(mContext, "msg_is_open_instagram", false);
        isOpenSnapchat = SpUtil.getBoolean(mContext, "msg_is_open_snapchat", false);
        isOpenSkype = SpUtil.getBoolean(mContext, "msg_is_open_skype", false);
        isOpenGmail = SpUtil.getBoolean(mContext, "msg_is_open_gmail", false);
        isOpenAliwawa = SpUtil.getBoolean(mContext, "msg_is_open_aliwawa", false);
        isOpendindin = SpUtil.getBoolean(mContext, "msg_is_open_dindin", false);
        isOpenCompanyQQ = SpUtil.getBoolean(mContext, "msg_is_open_company_qq", false);
        isOpenCompanyWeChat = SpUtil.getBoolean(mContext, "msg_is_open_company_wechat", false);
    }

    /**
     * 获取设置消息提醒命令
     */
    private byte[] getMsgSettingCmd() {
        // Byte 0 is the BleProfile header and byte 1 is always 1. Bytes 2 and 3 are the phone
        // flags. Bytes 4 to 16 hold, in order, wechat, qq, sina, facebook, twitter, flickr,
        // linkedin, whatsapp, line, instagram, snapchat, skype and gmail, and byte 19 holds other.
        // Bytes 17 and 18 keep the zero that a new Java array starts with. For example, wechat
        // supported and on gives byte 4 = 1, and qq supported but off gives byte 5 = 2.
        byte[] setMeg = new byte[20];
        setMeg[0] = BleProfile.HEAD_DEVICE_MSG_FUNCTION;
        setMeg[1] = 1;
        setMeg[2] = getPhoneMsgCmd(isOpenCall);
        setMeg[3] = getPhoneMsgCmd(isOpenNote);
        setMeg[4] = getSupportCmd(isSupportWechat, isOpenWechat);
        setMeg[5] = getSupportCmd(isSupportQQ, isOpenQQ);
        setMeg[6] = getSupportCmd(isSupportSina, isOpenSina);
        setMeg[7] = getSupportCmd(isSupportFacebook, isOpenFackbook);
        setMeg[8] = getSupportCmd(isSupportTwiiter, isOpenTwitter);
        setMeg[9] = getSupportCmd(isSupportFlickr, isOpenFlickr);
        setMeg[10] = getSupportCmd(isSupportLinkedIn, isOpenLinkedIn);
        setMeg[11] = getSupportCmd(isSupportWhatsapp, isOpenWhatsapp);
        setMeg[12] = getSupportCmd(isSupportLine, isOpenLine);
        setMeg[13] = getSupportCmd(isSupportInstagram, isOpenInstagram);
        setMeg[14] = getSupportCmd(isSupportSnapchat, isOpenSnapchat);
        setMeg[15] = getSupportCmd(isSupportSkype, isOpenSkype);
        setMeg[16] = getSupportCmd(isSupportGmail, isOpenGmail);
        setMeg[19] = getSupportCmd(isSupportOther, isOpenOther);
        return setMeg;
    }

    public void settingMessage() {
        // The command is built from the cached fields, so callers must run getCurrentStatus first,
        // as both callers in onCheckedChanged do.
        byte[] setCmd = getMsgSettingCmd();
        Intent intent = new Intent("bbc_batter_server");
        intent.putExtra("ble_cmd", setCmd);
        intent.putExtra("ble_optinon", "设置信息提醒");
        // LocalBroadcastManager delivers only inside this process, to receivers registered for
        // bbc_batter_server; the extras carry the command bytes under ble_cmd and a label under
        // ble_optinon.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        // Logs the command in the readable hex form that ConvertHelper produces.
        Logger.t(TAG).e(ConvertHelper.byte2HexToIntForShow(setCmd));
    }

    /**
     * The filter holds only device_msg_oprate, so for this registration the action check always
     * passes and the toast is shown.
     */
    private final BroadcastReceiver mMsgSettingBroadcaster = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("device_msg_oprate")) {
                Toast.makeText(mContext, openSuccess, Toast.LENGTH_LONG).show();
            }
        }
    };

    private void registerBroadcaseter() {
        // LocalBroadcastManager keeps one instance per application, so this same instance is the
        // one unregisterBroadcaseter uses later.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMsgSettingBroadcaster, getFilter());
    }

    private IntentFilter getFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("device_msg_oprate");
        return filter;
    }

    public void unregisterBroadcaseter() {
        // Removes the receiver that initData registered, so no toast is shown for this activity
        // after onDestroy.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMsgSettingBroadcaster);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterBroadcaseter();
    }

    public byte getPhoneMsgCmd(boolean isOpen) {
        // The phone flags use two states, 1 for on and 2 for off, and are never 0 because the
        // phone rows have no support flag.
        return isOpen ? (byte) 0x01 : (byte) 0x02;
    }


    public byte getSupportCmd(boolean isSupport, boolean isOpen) {
        // Three states: 0 when the app is unsupported, whatever the open flag says; otherwise 1
        // for on and 2 for off. For example, (false, true) gives 0 and (true, false) gives 2.
        byte isopenCmd;
        if (isSupport) {
            isopenCmd = isOpen ? (byte) 0x01 : (byte) 0x02;
        } else {
            isopenCmd = (byte) 0x00;
        }
        return isopenCmd;
    }


}
