/*
 * Keeps alarm settings for one or more bands as a JSON array string held in memory by the
 * instance, with one object per alarm. Each public call reads that string, parses it into a
 * JSONArray, and edits or filters it; the write calls then serialize it back through
 * saveMultiString. Alarms are matched on an MAFlag key built as address + "-" + alarmId, so saving
 * the same address and id twice updates one entry instead of adding another. Reads filter on the
 * stored BluetoothAddress field and rebuild beans from the same keys that getJsonObject writes.
 */
package com.calratro.getfitone.util;

import androidx.annotation.NonNull;

import com.calratro.getfitone.modle.MultiAlarmBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiAlarmSp {
	private static final String MULTIALARM = "multialarm";
	/**
	 * The whole store as JSON array text; the empty string means no alarms are stored.
	 */
	private String jsonString = "";


	/**
	 * Inserts or updates one alarm: the current string goes through getAlarmJson, and the result
	 * replaces the stored string.
	 */
	public void saveMultiAlarmOne(MultiAlarmBean multialarm) {
		String str_alarms = getMultiString();
		String json = "";

		try {
			json = getAlarmJson(str_alarms, multialarm);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		saveMultiString(json);

	}

	/**
	 * Saves the alarms one at a time, so each alarm parses and rewrites the full string once; a
	 * null or empty list leaves the store unchanged.
	 */
	public void saveMultiAlarmList(List<MultiAlarmBean> mListmaSettings) {
		if (mListmaSettings == null || mListmaSettings.isEmpty())
			return;
		for (MultiAlarmBean multiAlarm : mListmaSettings) {
			saveMultiAlarmOne(multiAlarm);
		}

	}

	/**
	 * Returns the alarms whose stored address equals bluetoothAddress, in stored order. If parsing
	 * fails, including when an entry lacks any key that is read, the result is an empty immutable
	 * list rather than null.
	 */
	public List<MultiAlarmBean> getMultiAlarmSetting(
			String bluetoothAddress) {

		String str_alarms = getMultiString();
		List<MultiAlarmBean> mListmaSettings = null;

		try {
			mListmaSettings = getMultiListByJson(str_alarms, bluetoothAddress);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (mListmaSettings == null) {
			mListmaSettings = Collections.emptyList();
		}
		return mListmaSettings;
	}

	/**
	 * Removes every alarm for the given address and keeps the entries of other addresses in their
	 * order.
	 */
	public void deleteAllAlarmMac(String mac) {
		String str_alarms = getMultiString();
		try {
			saveMultiString(deleteAllalarm(str_alarms, mac));
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Removes the first alarm whose MAFlag equals mac + "-" + alarmId; the array is unchanged when
	 * no entry matches.
	 */
	public void deleteAlarmId(String mac, int alarmId) {
		String str_alarms = getMultiString();
		String json = null;
		try {
			json = deleteOneAlarm(str_alarms, mac, alarmId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		saveMultiString(json);
	}

	private void saveMultiString(String value) {
		// Null is turned into the empty string, so jsonString is never null.
		if(isEmpty(value))
			value = "";
		jsonString = value;
	}

	public String getMultiString() {
		return jsonString;
	}

	private String getAlarmJson(String str_alarms, MultiAlarmBean multialarm)
			throws JSONException {
		// Without an address no MAFlag can be formed, so the string is returned untouched.
		if (multialarm == null || isEmpty(multialarm.getBluetoothAddress()))
			return str_alarms;

		// 判断是否有
		JSONArray array = null;
		if (isEmpty(str_alarms)) {
			// 长度为0

			array = new JSONArray();

			JSONObject targetObject = getJsonObject(multialarm,
					null);

			array.put(targetObject);
			return array.toString();

		} else {

			boolean isHasThisbracelet = false;
			// Example: address "X" with alarmId 3 gives the key "X-3"; the loop stops at the first
			// entry with that key, so only that entry is updated.
			String mac = multialarm.getBluetoothAddress()+"-"+multialarm.getAlarmId();
			int position = 0;
			array = new JSONArray(str_alarms);

			for (int i = 0; i < array.length(); i++) {
				JSONObject jsonObject = (JSONObject) array.get(i);
				if (jsonObject.getString("MAFlag").equals(mac)) {
					isHasThisbracelet = true;
					position = i;
					break;
				}
			}
			if (isHasThisbracelet) {
				JSONObject rightJsonObject = (JSONObject) array.get(position);
				// Passing the existing object makes getJsonObject overwrite its fields in place,
				// so the array already holds the update at the same position.
				getJsonObject(multialarm, rightJsonObject);

			} else {
				// 不存在

				JSONObject targetObject = getJsonObject(multialarm,
						null);
				array.put(targetObject);

			}

		}
		return array.toString();

	}

	private String deleteAllalarm(String str, String mac)
			throws JSONException {
		// An empty store has nothing to remove and stays empty.
		if (isEmpty(str))
			return "";
		JSONArray array = null;

		array = new JSONArray(str);
		JSONArray newArray = new JSONArray();
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = (JSONObject) array.get(i);
			if (!o.getString("BluetoothAddress").equals(mac)) {
				newArray.put(o);
			}

		}
		return newArray.toString();
	}

	private String deleteOneAlarm(String str_alarms, String mac,
			int alarmId) throws JSONException {

		if (isEmpty(str_alarms))
			return "";
		String MAflag = mac+"-"+alarmId;
		JSONArray array = new JSONArray(str_alarms);
		boolean isExist = false;
		int position = 0;
		for (int i = 0; i < array.length(); i++) {
			JSONObject jsonObject = (JSONObject) array.get(i);

			if (jsonObject.getString("MAFlag").equals(MAflag)) {
				position = i;
				isExist = true;
				break;
			}
		}

		if (isExist)
			array.remove(position);

		return array.toString();
	}

	private String getMultiAlarmJson(
			List<MultiAlarmBean> mListmaSettings)
			throws JSONException {
		if (mListmaSettings == null || mListmaSettings.isEmpty())
			return "";
		JSONArray array = null;
		array = new JSONArray();

		for (int i = 0; i < mListmaSettings.size(); i++) {
			JSONObject targetObject = getJsonObject(
					mListmaSettings.get(i), null);
			array.put(targetObject);
		}
		return array.toString();
	}

	private List<MultiAlarmBean> getMultiListByJson(
			String str_multi, String mac) throws JSONException {

		List<MultiAlarmBean> list = new ArrayList<MultiAlarmBean>();
		if (isEmpty(str_multi))
			return list;
		JSONArray array = new JSONArray(str_multi);

		for (int i = 0; i < array.length(); i++) {
			JSONObject object = (JSONObject) array.get(i);
			// equals is called on mac, so mac must not be null once the store holds any entry.
			if (mac.equals(object.getString("BluetoothAddress"))) {
				list.add(getMultiAlarmSetting(object));
			}
		}

		return list;
	}

	/**
	 * Builds a bean from one stored object; getString, getInt and getBoolean throw JSONException
	 * when a key is missing or has the wrong type, which aborts the read of the whole list.
	 */
	@NonNull
	private MultiAlarmBean getMultiAlarmSetting(
			JSONObject jsonObject) throws JSONException {
		MultiAlarmBean alarm = new MultiAlarmBean();
		String mac = jsonObject.getString("BluetoothAddress");
		String MAflag = jsonObject.getString("MAFlag");
		int alarmId = jsonObject.getInt("alarmId");
		int alarmHour = jsonObject.getInt("alarmHour");
		int alarmMinute = jsonObject.getInt("alarmMinute");
		String repeatStatus = jsonObject.getString("repeatStatus");
		int scene = jsonObject.getInt("scene");
		String unRepeatData = jsonObject.getString("unRepeatDate");
		boolean isOpen = jsonObject.getBoolean("isOpen");
		alarm.setBluetoothAddress(mac);
		alarm.setMAFlag(MAflag);
		alarm.setAlarmId(alarmId);
		alarm.setAlarmHour(alarmHour);
		alarm.setAlarmMinute(alarmMinute);
		alarm.setRepeatStatus(repeatStatus);
		alarm.setScene(scene);
		alarm.setUnRepeatDate(unRepeatData);
		alarm.setOpen(isOpen);
		return alarm;
	}

	/**
	 * Fills the object, creating it when it is null, with the nine keys that getMultiAlarmSetting
	 * reads back; MAFlag is always recomputed from the address and id, so it stays in step with
	 * them.
	 */
	private JSONObject getJsonObject(MultiAlarmBean multialarm,
			JSONObject object) throws JSONException {
		if (object == null) {
			object = new JSONObject();
		}

		object.put("MAFlag", multialarm.getBluetoothAddress()+"-"+multialarm.getAlarmId());

		object.put("BluetoothAddress", multialarm.getBluetoothAddress());
		object.put("alarmId", multialarm.getAlarmId());
		object.put("alarmHour", multialarm.getAlarmHour());
		object.put("alarmMinute", multialarm.getAlarmMinute());
		object.put("repeatStatus", multialarm.getRepeatStatus());
		object.put("scene", multialarm.getScene());

		object.put("unRepeatDate", multialarm.getUnRepeatDate());
		object.put("isOpen", multialarm.isOpen());
		return object;
	}

	public static boolean isEmpty(CharSequence cs) {

		return cs == null || cs.length() == 0;

	}
}
