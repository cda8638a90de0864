/*
 * Shows a list of on/off switches for watch features and turns each switch change into a command
 * for the watch. initData builds the rows from SpUtil flags: a row appears only when its support
 * flag is set, and its switch starts from the matching stored "is_open" flag. It then wires the
 * adapter and registers a local receiver. A toggle click either calls a feature handler (find
 * phone, check wear, night turn) or builds a 20-byte settings frame and sends it as a local
 * broadcast. Replies on the four listened actions re-read stored flags into the rows and refresh
 * the adapter.
 */
package com.calratro.getfitone.activity.connected;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.calratro.getfitone.adapter.RecleViewBaseAdapterPWSetting;
import com.calratro.getfitone.ble.BleProfile;
import com.calratro.getfitone.ble.readmanager.CheckWearHanlder;
import com.calratro.getfitone.ble.readmanager.FindWathchByPhoneHanlder;
import com.calratro.getfitone.ble.readmanager.NightTurnWristHandler;
import com.calratro.getfitone.modle.SettingItemContent;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <ul>
 * 《手表个性化设置》
 * <li>Description:《手表个性化设置》</li>
 * </ul>
 *
 */
public class PersonWatchSettingActivity extends BaseActivity implements
		OnRecycleViewClickCallback ,OnRecycleViewToggleCallback {

	private static final String TAG = PersonWatchSettingActivity.class
			.getSimpleName();
	/**
	 * Label handed, with the activity, to the base class's two-argument onResume and onPause
	 * calls.
	 */
	private static final String TAG_UMENT = "开关设置界面";
	private Context mContext = PersonWatchSettingActivity.this;

	@BindView(R.id.personwatchsetting_list)
	RecyclerView mPwsettingRecylerView;

	RecleViewBaseAdapterPWSetting pwSettingAdaper;
	/**
	 * Backing list handed to the adapter in initRecyleView. Rows are changed in place and the
	 * adapter is told through notifyDataSetChanged, so this list object is the one the adapter
	 * shows.
	 */
	List<SettingItemContent> mConnectDataList = new ArrayList<SettingItemContent>(8);

	/**
	 * The titles below also act as row identifiers. Toggle handling, getIsCheck and the refresh
	 * methods compare getContent0 against them, so two features with equal text would be mistaken
	 * for each other.
	 */
	@BindString(R.string.head_title_personwatchsetting)
	String mStrHeadTitle;
	@BindString(R.string.bleconnected_item_checkwear)
	String checkWear;
	@BindString(R.string.bleconnected_item_nightTurnWirst)
	String nightTurnWirst;
	@BindString(R.string.bleconnected_item_findphone)
	String findPhone;
	@BindString(R.string.pwsetting_hour24)
	String hour24;
	@BindString(R.string.pwsetting_heart)
	String fiveHeart;
	@BindString(R.string.pwsetting_bp)
	String fiveBp;
	@BindString(R.string.pwsetting_overremain)
	String sportOverRemain;
	@BindString(R.string.pwsetting_voicebpheart)
	String voicebpheart;
	@BindString(R.string.pwsetting_findphoneui)
	String findphoneui;
	@BindString(R.string.pwsetting_stopwatch)
	String stopwatch;
	@BindString(R.string.command_ble_disconnect_toast)
	String isNotConnected;
	@BindString(R.string.pwsetting_remain)
	String mStringContent;
	@BindString(R.string.main_oad_dialog_title)
	String mStringTitle;
	@BindString(R.string.main_oad_dialog_ok)
	String mStringOk;
	@BindString(R.string.command_setting_success)
	String mSettingSuccess;
	@Override
	public View initVew() {
		return LayoutInflater.from(mContext).inflate(
				R.layout.activity_personwatchsetting, null);
	}

	@Override
	public void initData() {
		initHeadView(mStrHeadTitle);
		// The recycler and adapter are set up before the receiver is registered. Every reply path
		// ends in pwSettingAdaper.notifyDataSetChanged, which needs the adapter to exist.
		initRecyleView();
		registerBroadcaseter();
	}

	private void initRecyleView() {
		initDataList();
		mPwsettingRecylerView
				.setLayoutManager(new LinearLayoutManager(mContext));
		pwSettingAdaper = new RecleViewBaseAdapterPWSetting(mContext,
				mConnectDataList);
		pwSettingAdaper.setBleItemOnclick(this);
		pwSettingAdaper.setToggleOnclick(this);
		mPwsettingRecylerView.setHasFixedSize(true);
		mPwsettingRecylerView.setAdapter(pwSettingAdaper);
		mPwsettingRecylerView.setItemAnimator(new DefaultItemAnimator());
		DividerItemDecoration decor = new DividerItemDecoration(mContext,
				1, true);
		mPwsettingRecylerView.addItemDecoration(decor);
	}

	private void registerBroadcaseter() {
		LocalBroadcastManager.getInstance(PersonWatchSettingActivity.this)
				.registerReceiver(mPWSettingBroadcaster, getFilter());
	}

	/**
	 * Each of these four actions carries its payload as a "ble_cmd" byte array, which onReceive
	 * reads.
	 */
	private IntentFilter getFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("night_turn_opeate");
		filter.addAction("find_watch_by_phon_oprate");
		filter.addAction("check_wear_oprate");
		filter.addAction("person_watch_setting_oprate");
		return filter;
	}

	public void unregisterBroadcaseter() {
		LocalBroadcastManager.getInstance(PersonWatchSettingActivity.this)
				.unregisterReceiver(mPWSettingBroadcaster);
	}

	private void initDataList() {
		// Clearing first lets the method run again without duplicating rows.
		if (!mConnectDataList.isEmpty()) {
			mConnectDataList.clear();
		}
		//佩戴检测，夜间转腕，24小时制
		addToggle("fuction_check_wear", checkWear, SpUtil.getBoolean(mContext, "is_open_check_wear", false));
		addToggle("nightTurnsettingFuction", nightTurnWirst, SpUtil.getBoolean(mContext, "is_night_trun_wrist", false));
		// The hour row's switch follows the phone's system 24-hour setting, not a stored flag,
		// which is why updateTogglePWSetting skips it.
		addToggle("fuction_hour_format", hour24, DateFormat.is24HourFormat(mContext));
		//查找手机
		boolean isFindPhoneFuction = SpUtil.getBoolean(mContext,"fuction_find_phone",false);
		boolean isCHeck = SpUtil.getBoolean(mContext, "is_open_find_phone", false);
		// Same pattern for each icon row below: the "fuction_" support flag decides whether the
		// row exists, and the "is_open_" flag sets its starting state. Both default to false, so
		// with nothing stored no row is added.
		if (isFindPhoneFuction) {
			mConnectDataList.add(new SettingItemContent.Builder()
					.setItemType(ListItemType.ITEM_TOGGLE)
					.setImg(R.drawable.connect_success_findphone)
					.setContent0(findPhone)
					.setCheck(isCHeck)
					.build());
		}
		// function
		boolean isFiveHeartFuction = SpUtil.getBoolean(mContext,
				"fuction_fivemiute_heart", false);
		boolean isFiveHeartCheck = SpUtil.getBoolean(mContext,
				"is_open_fuction_fiveminute_heart",false);
		if (isFiveHeartFuction) {
			mConnectDataList.add(new SettingItemContent.Builder()
					.setItemType(ListItemType.ITEM_TOGGLE)
					.setImg(R.drawable.pwsetting_fiveheart)
					.setContent0(fiveHeart)
					.setCheck(isFiveHeartCheck)
					.build());
		}
		// function
		boolean isFunFiveBp = SpUtil.getBoolean(mContext,
				"fuction_fivemiute_bp", false);
		boolean isFiveBpCheck = SpUtil.getBoolean(mContext,
				"is_open_fuction_fiveminute_bp",false);
		if (isFunFiveBp) {
			mConnectDataList.add(new SettingItemContent.Builder()
					.setItemType(ListItemType.ITEM_TOGGLE)
					.setImg(R.drawable.pwsetting_fivebp)
					.setContent0(fiveBp)
					.setCheck(isFiveBpCheck)
					.build());
		}
		// function
		boolean isOverSportReFuction = SpUtil.getBoolean(mContext,
				"fuction_sport_over_remain", false);
		boolean isOverRemainCheck = SpUtil.getBoolean(mContext,
				"is_open_sport_over_remain",false);
		if (isOverSportReFuction) {
			mConnectDataList.add(new SettingItemContent.Builder()
					.setItemType(ListItemType.ITEM_TOGGLE)
					.setImg(R.drawable.pwsetting_oversport)
					.setContent0(sportOverRemain)
					.setCheck(isOverRemainCheck)
					.build());
		}
		// function
		boolean isVoiceBpHeartFuction = SpUtil.getBoolean(mContext,
				"fuction_voice_bp_heart", false);
		boolean isVoiceBoHeartCheck = SpUtil.getBoolean(mContext,
				"is_open_voice_bp_heart",false);
		if (isVoiceBpHeartFuction) {
			mConnectDataList.add(new SettingItemContent.Builder()
					.setItemType(ListItemType.ITEM_TOGGLE)
					.setImg(R.drawable.pwsetting_voice)
					.setContent0(voicebpheart)
					.setCheck(isVoiceBoHeartCheck)
					.build());
		}
		// function
		boolean isFindphoneuiFuction = SpUtil.getBoolean(mContext,
				"fuction_find_phone_ui", false);
		boolean isFindphoneuiCheck = SpUtil.getBoolean(mContext,
				"is_open_find_phone_ui",false);
		if (isFindphoneuiFuction) {
			mConnectDataList.add(new SettingItemContent.Builder()
					.setItemType(ListItemType.ITEM_TOGGLE)
					.setImg(R.drawable.pwsetting_findphoneui)
					.setContent0(findphoneui)
					.setCheck(isFindphoneuiCheck)
					.build());
		}
		// function
		boolean isStopWatchFuction = SpUtil.getBoolean(mContext,
				"fuction_stop_watch", false);
		boolean isStopWatchCheck = SpUtil.getBoolean(mContext,
				"is_open_stop_watch",false);
		if (isStopWatchFuction) {
			mConnectDataList.add(new SettingItemContent.Builder()
					.setItemType(ListItemType.ITEM_TOGGLE)
					.setImg(R.drawable.pwsetting_stopwatch)
					.setContent0(stopwatch)
					.setCheck(isStopWatchCheck)
					.build());
		}
	}

	/**
	 * A row without an icon, shown when the watch reports the feature.
	 */
	private void addToggle(String supportKey, String title, boolean isCheck) {
		// An unset support key reads as false, so no row is added. Later title lookups for that
		// feature then find nothing; for example, getIsCheck returns 0.
		if (SpUtil.getBoolean(mContext, supportKey, false)) {
			mConnectDataList.add(new SettingItemContent.Builder().setItemType(ListItemType.ITEM_TOGGLE)
					.setContent0(title).setCheck(isCheck).build());
		}
	}

	private boolean isConnected(){
		// Reads the persisted connection flag rather than a live Bluetooth state. With no stored
		// value it returns false, and every toggle is refused with a toast.
		boolean isConnected = SpUtil.getBoolean(mContext,
				"ble_is_connect_device_success", false);
		return isConnected;
	}

	@Override
	protected void onResume() {
		super.onResume();
		onResume(PersonWatchSettingActivity.this,TAG_UMENT);
	}

	@Override
	public void onPause() {
		super.onPause();
		onPause(PersonWatchSettingActivity.this, TAG_UMENT);
	}

	/**
	 * 弹出提醒用户
	 */
	private void showRemandDialog() {
		// The dialog can't be cancelled or dismissed by an outside touch. Only the OK button
		// closes it, and its listener adds nothing beyond the default dismissal.
		AlertDialog mAlertDialog = new AlertDialog.Builder(PersonWatchSettingActivity.this)
				.setTitle(mStringTitle)
				.setIconAttribute(android.R.attr.alertDialogIcon)
				.setCancelable(false)
				.setMessage(mStringContent)
				.setPositiveButton(mStringOk,new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).create();
		mAlertDialog.setCanceledOnTouchOutside(false);
		mAlertDialog.show();
	}

	private final BroadcastReceiver mPWSettingBroadcaster = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			if (action.equals("night_turn_opeate")) {
				byte[] data = intent.getByteArrayExtra("ble_cmd");
				Logger.t(TAG).e(
						"data=" + ConvertHelper.byte2HexForShow(data));
				// The handler consumes the reply first, and only then is the row reloaded from
				// "is_night_trun_wrist". The check-wear and find-phone branches below keep the
				// same order with their own flags.
				NightTurnWristHandler nightTurnWirstHandler = new NightTurnWristHandler(PersonWatchSettingActivity.this);
				nightTurnWirstHandler.getReturnData(data);
				updateToggleNightTure();
			} else if (action.equals("find_watch_by_phon_oprate")) {
				byte[] data = intent.getByteArrayExtra("ble_cmd");
				Logger.t(TAG).e(
						"data=" + ConvertHelper.byte2HexForShow(data));
				FindWathchByPhoneHanlder findWathchByPhoneHanlder = new FindWathchByPhoneHanlder(PersonWatchSettingActivity.this);
				findWathchByPhoneHanlder.handler(data);
				updateToggleFindphone();
			} else if (action.equals("check_wear_oprate")) {
				byte[] data = intent.getByteArrayExtra("ble_cmd");
				Logger.t(TAG).e(
						"data=" + ConvertHelper.byte2HexForShow(data));
				CheckWearHanlder checkWearHandler = new CheckWearHanlder(PersonWatchSettingActivity.this);
				checkWearHandler.handlerCheckWear(data);
				// updata checkwear ui
				updateToggleCheckWear();
			} else if (action.equals("person_watch_setting_oprate")) {
				byte[] data = intent.getByteArrayExtra("ble_cmd");
				Logger.t(TAG).e(
						"data=" + ConvertHelper.byte2HexForShow(data));
				// For the general settings reply the payload is only logged. Every feature row
				// except the hour row is reloaded from stored flags before the success toast.
				updateTogglePWSetting();
				Toast.makeText(mContext, mSettingSuccess, Toast.LENGTH_LONG).show();
			} else if (action.equals("bbc_disconnected_device_success")) {

			}
		}
	};

	@Override
	public void OnRecycleViewClick(int position) {

	}

	@Override
	public void OnRecycleViewToggleClick(int position,boolean isChecked) {
		//手表不在连接上，作出提示
		if(!isConnected()){
			Toast.makeText(mContext,isNotConnected,Toast.LENGTH_SHORT).show();
			return;
		}
		// position indexes mConnectDataList, the same list the adapter shows. The row's title then
		// selects the action, compared against the bound strings.
		String selectTitle = mConnectDataList.get(position).getContent0();
		if (selectTitle.equals(findPhone)) {
			if(isChecked){
				FindWathchByPhoneHanlder findWathchByPhoneHanlder = new FindWathchByPhoneHanlder(mContext);
				findWathchByPhoneHanlder.openFindphone();
			}else {
				FindWathchByPhoneHanlder findWathchByPhoneHanlder = new FindWathchByPhoneHanlder(mContext);
				findWathchByPhoneHanlder.closeFindphone();
			}
		}
		if (selectTitle.equals(checkWear)) {
			if(isChecked){
				CheckWearHanlder checkWearHandler = new CheckWearHanlder(mContext);
				checkWearHandler.openCheckOpen();
			}else {
				CheckWearHanlder checkWearHandler = new CheckWearHanlder(mContext);
				checkWearHandler.closeCheckOpen();
			}
		}
		if (selectTitle.equals(nightTurnWirst)) {//夜间转腕
			if (isChecked) {
				NightTurnWristHandler nightTurnWirstHandler = new NightTurnWristHandler(mContext);
				nightTurnWirstHandler.open();
			} else {
				NightTurnWristHandler nightTurnWirstHandler = new NightTurnWristHandler(	mContext);
				nightTurnWirstHandler.close();
			}
		}
		//单纯的修改个性化设置
		if (selectTitle.equals(hour24) || selectTitle.equals(fiveHeart)
				|| selectTitle.equals(fiveBp) || selectTitle.equals(sportOverRemain)
				|| selectTitle.equals(voicebpheart) || selectTitle.equals(findphoneui)
				|| selectTitle.equals(stopwatch)) {
			// The hour row and the six feature rows all send the full settings frame, so one
			// toggle also resends the current value of every other setting in that frame.
			byte[]  cmdArray = getPWSettingCmd(selectTitle,isChecked);
			personWatchSetting(cmdArray);
		}

		// The reminder only appears when one of these two features is switched on, and it comes
		// after its command has been broadcast.
		if(selectTitle.equals(findphoneui) || selectTitle.equals(voicebpheart)){
			if(isChecked){
				showRemandDialog();//提醒用户
			}
		}
	}

	public void personWatchSetting(byte[] cmdArray) {
		// Nothing is written to Bluetooth here. The frame leaves this class only through this
		// local broadcast, under "ble_cmd", with a text label under "ble_optinon".
		Intent intent = new Intent("bbc_batter_server");
		intent.putExtra("ble_cmd", cmdArray);
		intent.putExtra("ble_optinon",
				"手表个性化设置");
		LocalBroadcastManager
				.getInstance(PersonWatchSettingActivity.this)
				.sendBroadcast(intent);
	}

	private byte[] getPWSettingCmd(String selectTitle, boolean isCheck) {
		// Frame layout: byte 0 is the header and byte 1 is 0x01. Byte 2 is the inch setting and
		// byte 3 the clock format. Bytes 4–9 are the six feature switches (heart, bp, sport-over,
		// voice, find-phone UI, stopwatch) and byte 11 is skin. Bytes 10 and 12–19 keep the
		// array's zero initial value.
		byte[] cmdArray = new byte[20];
		cmdArray[0] = BleProfile.HEAD_PERSON_WATCH_SETTING;
		cmdArray[1] = 0x01;

		// Each feature byte first takes its row's current state from getIsCheck: 1 on, 2 off, 0
		// when there is no row. whichBeingSelect later overwrites the byte of the toggled title
		// with isCheck.
		cmdArray[4] = getIsCheck(fiveHeart);
		cmdArray[5] = getIsCheck(fiveBp);
		cmdArray[6] = getIsCheck(sportOverRemain);
		cmdArray[7] = getIsCheck(voicebpheart);
		cmdArray[8] = getIsCheck(findphoneui);
		cmdArray[9] = getIsCheck(stopwatch);

		boolean isInchVisible = SpUtil.getBoolean(mContext,
				"fuction_inch", false);
        boolean isInchCheck = SpUtil.getBoolean(mContext, "is_open_fuction_inch", false);
		// Inch encoding: feature unsupported 0, supported and off 1, supported and on 2.
		if (isInchVisible) {
			if(isInchCheck){
				cmdArray[2] = 2;
			}else {
				cmdArray[2] = 1;
			}
		} else {
			cmdArray[2] = (byte) 0x0;
		}
		boolean isSkinVisible = SpUtil.getBoolean(mContext,
				"fuction_skin", false);
        boolean isSkinCheck = SpUtil.getBoolean(mContext, "is_open_wear_detect_skin", false);
		// Skin uses the opposite on/off values to inch: on 1, off 2, unsupported 0. For example,
		// supported and checked gives byte 11 = 1.
		if (isSkinVisible) {
			if(isSkinCheck){
				cmdArray[11] = 1;
			}else {
				cmdArray[11] = 2;
			}
		} else {
			cmdArray[11] = (byte) 0x0;
		}

		// Byte 3 always mirrors the phone's current system setting, and whichBeingSelect has no
		// hour case. When the hour row is toggled, its isCheck is therefore only logged, never
		// written.
		if (DateFormat.is24HourFormat(this)) {//24小时制
			cmdArray[3] = 1;
		} else {//12小时制
			cmdArray[3] = 2;
		}
		Logger.t(TAG).i("person_watch_setting_oprate,select="+selectTitle+":"+isCheck);
		//响应用户相应的开关动作
		whichBeingSelect(selectTitle, isCheck, cmdArray);
		return cmdArray;
	}

	private void whichBeingSelect(String selectTitle, boolean isCheck,byte[] cmdArray) {
		// For each feature, a supported feature has only the selected title's byte overwritten.
		// For example, toggling fiveBp on sets byte 5 = 1, and bytes 4 and 6–9 keep their
		// getIsCheck values. An unsupported feature has its byte forced to 0.
		boolean isFiveHeartFuction = SpUtil.getBoolean(mContext,
				"fuction_fivemiute_heart",
				false);
		if (isFiveHeartFuction) {
			if (selectTitle.equals(fiveHeart)) {
				if (isCheck) {
					cmdArray[4] = 1;
				} else {
					cmdArray[4] = 2;
				}
			}
		} else {
			cmdArray[4] = (byte) 0x0;
		}

		boolean isFiveBpFuction = SpUtil.getBoolean(mContext,
				"fuction_fivemiute_bp",
				false);
		if (isFiveBpFuction) {
			if (selectTitle.equals(fiveBp)) {
				if (isCheck) {
					cmdArray[5] = 1;
				} else {
					cmdArray[5] = 2;
				}
			}
		} else {
			cmdArray[5] = (byte) 0x0;
		}

		boolean isSportOverRemainFuction = SpUtil.getBoolean(mContext,
				"fuction_sport_over_remain",
				false);
		if (isSportOverRemainFuction) {
			if (selectTitle.equals(sportOverRemain)) {
				if (isCheck) {
					cmdArray[6] = 1;
				} else {
					cmdArray[6] = 2;
				}
			}
		} else {
			cmdArray[6] = (byte) 0x0;
		}

		boolean isVoiceBpHeart = SpUtil.getBoolean(mContext,
				"fuction_voice_bp_heart", false);
		if (isVoiceBpHeart) {
			if (selectTitle.equals(voicebpheart)) {
				if (isCheck) {
					cmdArray[7] = 1;
				} else {
					cmdArray[7] = 2;
				}
			}
		} else {
			cmdArray[7] = (byte) 0x0;
		}

		boolean isFindPhoneUiFuction = SpUtil.getBoolean(mContext,
				"fuction_find_phone_ui", false);
		if (isFindPhoneUiFuction) {
			if (selectTitle.equals(findphoneui)) {
				if (isCheck) {
					cmdArray[8] = 1;
				} else {
					cmdArray[8] = 2;
				}
			}
		} else {
			cmdArray[8] = (byte) 0x0;
		}

		boolean isStopWatch = SpUtil.getBoolean(mContext,
				"fuction_stop_watch", false);
		if (isStopWatch) {
			if (selectTitle.equals(stopwatch)) {
				if (isCheck) {
					cmdArray[9] = 1;
				} else {
					cmdArray[9] = 2;
				}
			}
		} else {
			cmdArray[9] = (byte) 0x0;
		}
	}

	private byte getIsCheck(String selectListItemTitle){
		// Scans every row, and the last matching title wins. Returns 0 when no row carries the
		// title, as when the feature's row was never added.
		byte cmd = 0x0;
		for( SettingItemContent represent  : mConnectDataList){
			if(represent.getContent0().equals(selectListItemTitle)){
				Logger.t(TAG).i("person_watch_setting_oprate,"+selectListItemTitle+":"+represent.isChecked());
				if(represent.isChecked()){
					cmd = 1;
				}else {
					cmd = 2;
				}
			}
		}
		return cmd;
	}

	public void updateToggleNightTure() {
		// The loop stops at the first matching row. The adapter is refreshed even if no row
		// matched, and the two update methods below work the same way.
		for( SettingItemContent represent  : mConnectDataList){
			if(represent.getContent0().equals(nightTurnWirst)){
				represent.setCheck(SpUtil.getBoolean(mContext,
						"is_night_trun_wrist", false));
				break;
			}
		}
		pwSettingAdaper.notifyDataSetChanged();
	}

	public void updateToggleFindphone() {
		for( SettingItemContent represent  : mConnectDataList){
			if(represent.getContent0().equals(findPhone)){
				represent.setCheck(SpUtil.getBoolean(mContext,
						"is_open_find_phone", false));
				break;
			}
		}
		pwSettingAdaper.notifyDataSetChanged();
	}

	public void updateToggleCheckWear() {
		for( SettingItemContent represent  : mConnectDataList){
			if(represent.getContent0().equals(checkWear)){
				represent.setCheck(SpUtil.getBoolean(mContext,
						"is_open_check_wear", false));
				break;
			}
		}
		pwSettingAdaper.notifyDataSetChanged();
	}

	public void updateTogglePWSetting() {
		// The hour row is skipped because its state comes from the system setting. Rows matching
		// none of these titles (check wear, night turn, find phone) keep their current state.
		for( SettingItemContent represent  : mConnectDataList){
			if (represent.getContent0().equals(hour24)) {
				continue;
			} else if (represent.getContent0().equals(fiveHeart)) {
				represent.setCheck(SpUtil.getBoolean(mContext,
						"is_open_fuction_fiveminute_heart", false));
			} else if (represent.getContent0().equals(fiveBp)) {
				represent.setCheck(SpUtil.getBoolean(mContext,
						"is_open_fuction_fiveminute_bp", false));
			} else if (represent.getContent0().equals(sportOverRemain)) {
				represent.setCheck(SpUtil.getBoolean(mContext,
						"is_open_sport_over_remain",false));
			} else if (represent.getContent0().equals(voicebpheart)) {
				represent.setCheck(SpUtil.getBoolean(mContext,
						"is_open_voice_bp_heart", false));
			} else if (represent.getContent0().equals(findphoneui)) {
				represent.setCheck(SpUtil.getBoolean(mContext,
						"is_open_find_phone_ui", false));
			} else if (represent.getContent0().equals(stopwatch)) {
				represent.setCheck(SpUtil.getBoolean(mContext,
						"is_open_stop_watch", false));
			}
		}
		pwSettingAdaper.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration made in initData, so the receiver stops getting replies once
		// the activity is destroyed.
		unregisterBroadcaseter();
	}
}
