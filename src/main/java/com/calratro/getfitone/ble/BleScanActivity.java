/*
 * Scans for nearby Bluetooth LE devices, lists the ones whose advertisement carries one of three
 * accepted 16-bit service UUIDs, and starts a connection when the user taps one. Scans run on
 * startup, on pull-to-refresh, after location permission is granted and whenever the adapter turns
 * on; each scan first broadcasts a disconnect request, clears the list, seeds it with bonded
 * devices and then runs for a fixed time. Connecting is driven by local broadcasts: this screen
 * asks a service to connect, then answers its replies by sending the default password, prompting
 * for a four-digit one, or opening MainActivity.
 */
package com.calratro.getfitone.ble;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.activity.MainActivity;
import com.calratro.getfitone.activity.callback.OnRecycleViewClickCallback;
import com.calratro.getfitone.activity.gps.util.GPSUtil;
import com.calratro.getfitone.adapter.BleScanViewAdapter;
import com.calratro.getfitone.adapter.DividerItemDecoration;
import com.calratro.getfitone.ble.readmanager.PwdHandler;
import com.calratro.getfitone.modle.BLEDevice;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.ConvertHelper;
import com.calratro.getfitone.util.PhoneUtil;
import com.calratro.getfitone.util.SettingUtil;
import com.calratro.getfitone.util.SpUtil;
import com.calratro.getfitone.view.CustomProgressDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 设备连接界面
 */
@TargetApi(21)
public class BleScanActivity extends BaseActivity implements
		View.OnClickListener,SwipeRefreshLayout.OnRefreshListener,OnRecycleViewClickCallback,BluetoothAdapter.LeScanCallback, DialogInterface.OnKeyListener {

	protected static final int OPEN_FINSHED = 1;

	private final String TAG = BleScanActivity.class.getSimpleName();
	private Context mContext = BleScanActivity.this;

	@BindString(R.string.head_title_bleconnect)
	String mStrHeadTitle;
	@BindString(R.string.bleconnected_item_pairaccount)
	String mBinderDevice;
	@BindString(R.string.ble_connect_cannot_find_server)
	String mCannotFindServer;
	@BindString(R.string.ble_connect_last_disconnect)
	String mStrLastConnect;
	@BindView(R.id.bleconnect_itemsRecyclerView)
	RecyclerView mRecycleView;
	@BindView(R.id.bleconnect_swipeRefreshLayout)
	SwipeRefreshLayout mSwipefreshlayout;
	BleScanViewAdapter bleConnectAdatpter;
	AlertDialog alertDialog;

	private CustomProgressDialog mInfoDialog;
	/**
	 * Only scan results with an RSSI strictly above this value are listed: -90 is added, -95 and
	 * -96 are dropped.
	 */
	final int RSSI_LIMMIT = -95;
	private final int REQUEST_CODE = 1;
	/**
	 * How long one LE scan runs before it is stopped: 6 s for pull-to-refresh, 2 s for automatic
	 * scans.
	 */
	private final int SCAN_TIME_SLOW = 6000;
	private final int SCAN_TIME_QUICK = 2000;
	private Dialog mDialog;
	private EditText mEdit;
	private TextView yes;
	private TextView no;

	private final int RC_FINE_LOCATION = 101;
	private AtomicBoolean isCancleScaning = new AtomicBoolean();
	/**
	 * True while no LE scan is pending; scanBle clears it after a scan starts and refreshComlete
	 * sets it again, so scans never overlap.
	 */
	private boolean isCanScan = true;
	private BluetoothAdapter mBAdapter;
	private BluetoothManager mBManager;
	private BluetoothLeScanner mBScanner;
	private boolean isBlueOpen = false;

	/**
	 * Addresses already shown, kept alongside mBleList so each device appears only once per scan.
	 */
	List<String> mBleAddressList = new ArrayList<String>();
	List<BLEDevice> mBleList = new ArrayList<BLEDevice>();
	/**
	 * True only when the password came from the dialog, so the error toast is shown for a typed
	 * password but not for the default one.
	 */
	boolean isHandClickConnect = false;

	@Override
	public View initVew() {
		return LayoutInflater.from(mContext).inflate(
				R.layout.activity_bleconnect, null);
	}

	/**
	 * Views and dialogs are built before the receivers are registered, because the connection
	 * receiver uses mInfoDialog, mDialog and mEdit.
	 */
	@Override
	public void initData() {
		initGps();
		initHeadView();
		initRecyleView();
		initBLE();

		setInfoDialog();
		setEditDialog();
		LocalBroadcastManager.getInstance(this).registerReceiver(
				BleConnectBroadcast, getFilter());
		registerSysBroadCaster();

		mSwipefreshlayout.setOnRefreshListener(this);
	}

	/**
	 * Applies only where BaseUtil.isOppoOrVivo() is true; everywhere else it returns true. There
	 * it returns the current GPS state and, if GPS is off, shows a non-cancelable prompt that can
	 * open the location settings.
	 */
	private boolean initGps(){
		if (!BaseUtil.isOppoOrVivo()){
			return true;
		}
		boolean isOpenGPS = GPSUtil.isOPen(mContext);
		if (!isOpenGPS){
			AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
			dialog.setCancelable(false);
			dialog.setMessage(getString(R.string.gps_open_gps));
			dialog.setPositiveButton(getString(R.string.gps_sure), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					startActivityForResult(intent, 1);
				}
			});
			dialog.setNeutralButton(getString(R.string.gps_cancle), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,
									int which) {
					dialog.dismiss();
				}
			});
			dialog.show();
		}
		return isOpenGPS;
	}

	private void setInfoDialog() {
		mInfoDialog = new CustomProgressDialog(BleScanActivity.this);
		mInfoDialog.setCanceledOnTouchOutside(false);
		mInfoDialog.setOnKeyListener(this);
	}

	/**
	 * The password dialog accepts digits only and at most four of them; its two buttons are
	 * handled in onClick.
	 */
	private void setEditDialog() {
		mDialog = new Dialog(BleScanActivity.this, R.style.loading_dialog);
		View view = LayoutInflater.from(BleScanActivity.this).inflate(
				R.layout.dialog_connect_pop, null);
		mEdit = (EditText) view.findViewById(R.id.conect_dialog_edit);
		yes = (TextView) view.findViewById(R.id.connect_dialog_yes);
		no = (TextView) view.findViewById(R.id.connect_dialog_no);
		mDialog.setContentView(view);
		mDialog.setCancelable(false);
		mEdit.setText("");
		mEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		mEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
		mDialog.setCanceledOnTouchOutside(false);

		yes.setOnClickListener(this);
		no.setOnClickListener(this);
	}

	private void initHeadView() {
		baseHeadTv.setText(mStrHeadTitle);
		baseImgRight.setImageResource(R.drawable.bleconnect_scan_help);
		baseImgRight.setContentDescription(getString(R.string.head_right_help));
		baseImgRight.setVisibility(View.VISIBLE);
	}

	@OnClick(R.id.base_img_right)
	public void toBleScanHelp() {
		Intent intent = new Intent(mContext, BleScanHelpActivity.class);
		startActivity(intent);
	}

	/**
	 * The LE scanner is taken only on API 21+ with an adapter present; the first quick scan runs
	 * only if Bluetooth is already on, otherwise checkBLE asks to enable it and the state receiver
	 * starts the scan.
	 */
	private void initBLE() {
		mBManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
		if (mBManager != null) {
			mBAdapter = mBManager.getAdapter();
		}

		startScan3();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && mBAdapter != null) {
			mBScanner = mBAdapter.getBluetoothLeScanner();
		}

		isBlueOpen = checkBLE();
		if (isBlueOpen) {
			scanBle(SCAN_TIME_QUICK);
		}
	}

	/**
	 * 主动打开蓝牙
	 */
	private boolean checkBLE() {
		// 判断蓝牙的开启.
		if (mBAdapter == null) {
			return false;
		}
		// A disabled adapter is switched on from a background thread and false is returned at
		// once; the scan starts later, when BluetoothOpen sees the adapter enabled.
		if (!mBAdapter.isEnabled()) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					BluetoothAdapter.getDefaultAdapter().enable();
				}
			}).start();

			return false;
		}

		return true;
	}

	private void initRecyleView() {
		// 设置RecyclerView的布局
		mRecycleView.setLayoutManager(new LinearLayoutManager(this));
		// 初始化适配器
		bleConnectAdatpter = new BleScanViewAdapter(this, mBleList);
		// 给适配器设置监听器
		bleConnectAdatpter.setBleItemOnclick(this);
		// 给RecyclerView设置适配器
		mRecycleView.setAdapter(bleConnectAdatpter);
		mRecycleView.setItemAnimator(new DefaultItemAnimator());
		mRecycleView.addItemDecoration(new DividerItemDecoration(mContext,
				1));
	}

	/**
	 * 注册系统广播 (通过开启打开蓝牙)
	 */
	private void registerSysBroadCaster() {
		// ACTION_STATE_CHANGED is sent for every adapter state change, so the receiver checks
		// isEnabled rather than the state extra.
		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		registerReceiver(BluetoothOpen, filter);
	}

	private void unRegisterSysBroadCaster() {
		unregisterReceiver(BluetoothOpen);
	}

	/**
	 * 在特定的 vivo 设备上启动经典蓝牙发现
	 */
	private void startScan3() {
		// Classic discovery runs only on vivo at API 19 or below; calling this while discovery is
		// already running cancels it instead.
		if (!isSpeacailDevice()) {
			return;
		}

		if (!mBAdapter.isDiscovering()) {
			mBAdapter.startDiscovery();
		} else {
			stopScan3();
		}
	}

	private void stopScan3() {
		if (!isSpeacailDevice()) {
			return;
		}

		if (mBAdapter.isDiscovering()) {
			mBAdapter.cancelDiscovery();
		}
	}

	private boolean isSpeacailDevice() {
		String manufacturer = Build.MANUFACTURER;
		int apiVersion = Build.VERSION.SDK_INT;
		return (manufacturer.equals("vivo") && apiVersion <= 19);
	}

	/**
	 * The swipe spinner is stopped on each early exit so that it never keeps spinning when no scan
	 * starts.
	 */
	@Override
	public void onRefresh() {
		Logger.t(TAG).i("onRefresh");
		isBlueOpen = checkBLE();
		boolean tag = initGps();
		if (!tag){
			refreshComlete();
			return;
		}

		if (isBlueOpen) {
			isHaveAddhistory = false;
			scanBle(SCAN_TIME_SLOW);
		} else {
			refreshComlete();
		}

	}

	/**
	 * Each scan drops any current connection, stops classic discovery and rebuilds the list from
	 * bonded devices before new results arrive.
	 */
	void scanBle(int time) {
		sendBroadCastToUSForDisConnect(); // 刷新前断开已连接

		stopScan3();
		clearBleList();

		// From API 23 on, LE scans need location permission; without it the scan is dropped and
		// permission is requested, and the scan is retried in onRequestPermissionsResult.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			int selfPermission = ContextCompat.checkSelfPermission(mContext,
					Manifest.permission.ACCESS_COARSE_LOCATION);
			if (selfPermission == PackageManager.PERMISSION_DENIED) {
				Logger.t(TAG).i("requestPermission,定位权限没有被开启");
				requestPermission();
				return;
			}
		}

		Logger.t(TAG).i("refresh=" + PhoneUtil.getAPIVersion());
		if (isCanScan) {
			boolean tag = mBAdapter.startLeScan(this);
			if (tag) {
				isCanScan = false;

				// After the given time the LE scan is stopped, classic discovery resumes on the
				// special devices, and refreshComlete reopens the scan gate.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (mBAdapter != null) {
							mBAdapter.stopLeScan(BleScanActivity.this);
						}
						startScan3();
						refreshComlete();
					}
				}, time);
			} else {
				refreshComlete();
			}
		}
	}

	/**
	 * Stops the spinner and sets isCanScan, letting the next scanBle call start an LE scan.
	 */
	void refreshComlete() {
		Logger.t(TAG).i("refreshComlete");
		if (mSwipefreshlayout.isRefreshing()){
			mSwipefreshlayout.setRefreshing(false);
		}
		isCanScan = true;
	}

	/**
	 * When Android says a rationale should be shown, the user has denied before, so the settings
	 * dialog is shown instead of asking again.
	 */
	private void requestPermission() {
		if (ContextCompat.checkSelfPermission(mContext,
				Manifest.permission.ACCESS_COARSE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(this,
					Manifest.permission.ACCESS_COARSE_LOCATION)) {
				dialogToUI();
				Logger.t(TAG).i("requestPermission,权限被永久拒绝过");
			} else {
				Logger.t(TAG).i("requestPermission,请求权限");
				ActivityCompat
						.requestPermissions(
								this,
								new String[] { Manifest.permission.ACCESS_COARSE_LOCATION },
								RC_FINE_LOCATION);
			}
		} else {
			Logger.t(TAG).i("requestPermission,权限被允许");
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		switch (requestCode) {
		case RC_FINE_LOCATION: {
			Logger.t(TAG).i(
					"onRequestPermissionsResult,MY_PERMISSIONS_REQUEST_READ_CONTACTS ");
			// An empty result array means the request was cancelled; it is handled as a denial.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				scanBle(SCAN_TIME_QUICK);
			} else {
				dialogToUI();
			}
			break;
		}
		}
	}

	private void dialogToUI() {
		String title = getString(R.string.main_oad_dialog_title);
		String message = getString(R.string.open_location_permission);
		String ok = getString(R.string.command_pop_ok);

		// Dismissing the previous dialog keeps repeated denials from stacking several copies.
		if (alertDialog != null) {
			alertDialog.dismiss();
		}

		alertDialog = new AlertDialog.Builder(mContext)
				.setTitle(title)
				.setIconAttribute(android.R.attr.alertDialogIcon)
				.setCancelable(false)
				.setMessage(message)
				.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int i) {
						new SettingUtil(BleScanActivity.this).toSettingUI();
					}
				}).create();
		alertDialog.show();
	}

	/**
	 * A tap is ignored while Bluetooth is off or while the progress dialog is showing, so a double
	 * tap sends only one connect request.
	 */
	@Override
	public void OnRecycleViewClick(int position) {
		boolean isOpenBLE = checkBLE();
		if (!isOpenBLE) {
			return;
		}

		Logger.t(TAG).i("position=" + position);
		if (mInfoDialog.isShowing()) {
			return;
		} // 表明点击了两次。

		String mBtName = mBleList.get(position).getName();
		String mBtaddress = mBleList.get(position).getAddress();

		SqlHelperUtil.clearAllUnBinder();

		// The connect request goes to the service by broadcast; its replies come back through
		// BleConnectBroadcast.
		sendBroadCastToUSForConnect(mBtaddress, mBtName);
		saveBleDeviceName(mBtName);

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mInfoDialog.show(getString(R.string.ble_connect_activity_having_connecting));
			}
		});
	}

	/**
	 * An empty name is saved as "None"; a name equal to the mStrLastConnect resource string is not
	 * saved.
	 */
	private void saveBleDeviceName(String mBtName) {
		if (TextUtils.isEmpty(mBtName)) {
			mBtName = "None";
		}

		if (TextUtils.equals(mBtName, mStrLastConnect)) {
			return;
		}

		SpUtil.saveString(mContext,
				"ble_last_connect_name", mBtName);
	}

	@Override
	public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

		Logger.t(TAG).i(
				"name=" + device.getName() + ",address=" + device.getAddress()
						+ ",bytes[]=,"
						+ Arrays.toString(ConvertHelper.byte2HexToStrArr(scanRecord)));

		// A truncated advertisement makes scanFilter read past the end of the array; that device
		// is logged and skipped.
		try {
			scanFilter(device, rssi, scanRecord);
		} catch (ArrayIndexOutOfBoundsException e) {
			Logger.t(TAG).e(
					"scanFilter scan exception address=" + device.getAddress()
							+ ",name=" + device.getName());
		}
	}

	/**
	 * 逐段解析广播数据，按服务 UUID 过滤设备
	 */
	private void scanFilter(BluetoothDevice newDevice, int rssi,
			byte[] scanRecord) {
		int[] iScanRecord = null;
		int length = scanRecord.length;
		iScanRecord = ConvertHelper.byte2HexToIntArr(scanRecord);
		String deviceName = "";
		
		try {
			deviceName = BleUtil.parseAdertisedData(scanRecord).getName();
		} catch (IllegalArgumentException e1) {
			e1.printStackTrace();
		}

		Logger.t(TAG).i(
				"scanFilter scan address=" + newDevice.getAddress() + ",name="
						+ newDevice.getName());

		// The record is a series of AD structures, each a length byte, a type byte and length-1
		// data bytes. j points at the start of the current structure and i counts up until it
		// reaches j. Example: for 02 01 06 03 03 ..., the structure at j=0 has length 2, so j
		// becomes 3 and the one at index 3 is checked next.
		for (int i = 0, j = 0; i < length;) {
			if (j == i) {
				Logger.t(TAG).i(
						"position=" + j + ",length=" + iScanRecord[j] + "");

				// A zero length byte marks the zero padding that ends the significant data.
				if (scanRecord[j] == 0x00) {
					Logger.t(TAG).i("scanFilter byte 0x00 stop");
					break;
				}

				// Type 0x03 is the complete list of 16-bit service UUIDs; only its first UUID, at
				// j+2 and j+3, is compared against the three accepted byte pairs.
				if (scanRecord[j + 1] == 0x03) {
					byte m1 = scanRecord[j + 2];
					byte m2 = scanRecord[j + 3];
					if (m1 == (byte) 0xff && m2 == (byte) 0xff) {
						addBleList(rssi, newDevice, deviceName);
						Logger.t(TAG)
								.i("scanFilter aadd address="
										+ newDevice.getAddress());
						return;
					} else if (m1 == (byte) 0xe7 && m2 == (byte) 0xfe) {
						addBleList(rssi, newDevice, deviceName);
						Logger.t(TAG)
								.i("scanFilter aadd address="
										+ newDevice.getAddress());
						return;
					} else if (m1 == (byte) 0x01 && m2 == (byte) 0x00) {
						addBleList(rssi, newDevice, deviceName);
						Logger.t(TAG)
								.i("scanFilter aadd address="
										+ newDevice.getAddress());
						return;
					}
				}

				i++;
				// Jump over the length byte and its data bytes: a length of 2 at j=0 moves j to 3.
				j = j + iScanRecord[j] + 1;

				continue;
			}
			i++;
		}

		return;
	}

	/**
	 * The name from the system is preferred; the name parsed from the advertisement is used only
	 * when that one is empty.
	 */
	private void addBleList(int rssi, BluetoothDevice newDevice,
			String deviceName) {
		String title = newDevice.getName();
		String address = newDevice.getAddress();
		title = !TextUtils.isEmpty(title) ? title : deviceName;
		SpUtil.getString(mContext, "ble_last_connect_address", "");

		final String fTitle = title;
		final String fAddress = address;
		final int fRssi = rssi;
		// The lists behind the adapter are changed only on the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Addresses seeded from bonded devices also block duplicates here, so a bonded
				// device is not listed twice.
				if (!mBleAddressList.contains(fAddress) && fRssi > RSSI_LIMMIT) {
					mBleAddressList.add(fAddress);
					mBleList.add(new BLEDevice(fRssi, fTitle, fAddress));
					try {
						Collections.sort(mBleList);//排序
					} catch (Exception e) {
						e.printStackTrace();
					}
					bleConnectAdatpter.notifyDataSetChanged();
				}
			}
		});
	}

	boolean isHaveAddhistory = false;

	/**
	 * 清空扫描列表，并加入已绑定的设备
	 */
	private void clearBleList() {
		isHaveAddhistory = false;
		if (mBleAddressList != null && !mBleAddressList.isEmpty()) {
			mBleAddressList.clear();
		}

		if (mBleList != null && !mBleList.isEmpty()) {
			mBleList.clear();
		}
		addContainBindDevice();
	}

	/**
	 * The adapter's connection state is read through reflection on getConnectionState. Only when
	 * it is STATE_CONNECTED are all bonded devices added, each with RSSI 0; any reflection failure
	 * is logged and no bonded devices are added.
	 */
	private void addContainBindDevice() {
		BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
		Set<BluetoothDevice> devices = defaultAdapter.getBondedDevices();
		try {
			Method method = BluetoothAdapter.class.getDeclaredMethod(
					"getConnectionState", (Class[]) null);
			method.setAccessible(true);
			int state = (Integer) method.invoke(defaultAdapter, (Object[]) null);

			if (state == BluetoothAdapter.STATE_CONNECTED) {
				for (BluetoothDevice device : devices) {
					mBleAddressList.add(device.getAddress());
					mBleList.add(new BLEDevice(0, device.getName(), device
							.getAddress()));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 告诉蓝牙服务连接这个设备
	 */
	private void sendBroadCastToUSForConnect(String address, String name) {
		Logger.i("sendBroadCastToUSForConnect..");
		// The action name and extra keys must match the ones the receiving service reads;
		// connect_type is always 1 here.
		Intent intent = new Intent("bbc_want_connect_device");
		intent.putExtra("ble_device_address", address);
		intent.putExtra("ble_device_name", name);
		intent.putExtra("ble_optinon", "我想要连接设备");
		intent.putExtra("connect_type",
				1);
		LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
	}

	private void sendBroadCastToUSForDisConnect() {
		Logger.t(TAG).d("WANT_DISCONNECTING_DEVICE");
		Intent intent = new Intent("bbc_want_disconnecting_device");
		intent.putExtra("ble_optinon", "我想要断开设备");
		LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
	}

	/**
	 * Handles the service's replies in the order of a connection: link made, password check,
	 * success or failure.
	 */
	private final BroadcastReceiver BleConnectBroadcast = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("bbc_connecting_device")) {
				Logger.t(TAG).i("CONNECTING_DEVICE_AND_FINDER_SERVER..");
				// The default password "0000" is sent 600 ms after the link is reported, and
				// isHandClickConnect is cleared so a failure does not show the error toast.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						isHandClickConnect = false;
						new PwdHandler(mContext).comfirmPassWord("0000");// 默认密码
					}
				}, 600);
			}

			// On a failed check the progress dialog is replaced by an empty password dialog; the
			// toast appears only when the user typed the password.
			if (action.equals("bbc_check_pasword_fail")) {
				if (mInfoDialog.isShowing()) {
					mInfoDialog.dismiss();
				}

				mEdit.setText("");
				mDialog.show();
				if (isHandClickConnect) {
					Toast.makeText(mContext, getString(R.string.ble_connect_pwd_error),
							Toast.LENGTH_SHORT).show();
				}
			}

			if (action.equals("bbc_connecting_device_success")) {
				Logger.t(TAG).i("CONNECTED_DEVICE_SUCCESS..");
				if (mInfoDialog.isShowing()) {
					mInfoDialog.dismiss();
				}
				if (mDialog.isShowing()) {
					mDialog.dismiss();
				}

				// On success both dialogs are closed and MainActivity is opened.
				Intent intentToMain = new Intent(mContext,
						MainActivity.class);
				startActivity(intentToMain);
			}

			if (action.equals("bbc_disconnected_device_success")) {
				Logger.t(TAG).i("DISCONNECTED_DEVICE_SUCCESS..");
				if (mInfoDialog.isShowing()) {
					mInfoDialog.dismiss();
				}
				if (mDialog.isShowing()) {
					mDialog.dismiss();
				}
			}

			// Also closes both dialogs, then shows the server error toast.
			if (action.equals("bbc_server_problem")) {
				if (mInfoDialog.isShowing()) {
					mInfoDialog.dismiss();
				}
				if (mDialog.isShowing()) {
					mDialog.dismiss();
				}
				Toast.makeText(mContext, mCannotFindServer, Toast.LENGTH_SHORT)
						.show();
			}

		}
	};

	/**
	 * 蓝牙广播接收器
	 */
	private final BroadcastReceiver BluetoothOpen = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			// Turning the adapter on starts a quick scan; any other state ends the refresh.
			if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
				if (mBAdapter.isEnabled()) {
					scanBle(SCAN_TIME_QUICK);
				} else {
					refreshComlete();
				}

			}
		}
	};

	/**
	 * 接收工程返回的信息
	 */

	private IntentFilter getFilter() {
		// These actions must match the ones sent by the service for BleConnectBroadcast to receive
		// them.
		IntentFilter filter = new IntentFilter();
		filter.addAction("bbc_connecting_device");
		filter.addAction("bbc_connecting_device_success");
		filter.addAction("bbc_disconnected_device_success");
		filter.addAction("bbc_check_pasword_fail");
		filter.addAction("bbc_server_problem");
		return filter;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(
				BleConnectBroadcast);
		unRegisterSysBroadCaster();
	}

	/**
	 * Set on the progress dialog: the first Back press sends a disconnect request; repeated key
	 * events do not send more.
	 */
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK // 拦截返回键
				&& event.getRepeatCount() == 0) {
			sendBroadCastToUSForDisConnect();
		}
		// Returning false leaves the key event unconsumed, so the dialog still handles Back
		// itself.
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.connect_dialog_yes:
			isHandClickConnect = true;
			String strPwd = mEdit.getText().toString();
			// Exactly four digits are required; the length filter prevents more, so only shorter
			// input is rejected.
			if (strPwd.length() == 4) {
				new PwdHandler(mContext).comfirmPassWord(strPwd);
			} else {
				Toast.makeText(mContext,getString(R.string.ble_connect_pwd_illegal),
						Toast.LENGTH_SHORT).show();
			}
			break;
		// Declining the password drops the pending link before the dialog closes.
		case R.id.connect_dialog_no:
			sendBroadCastToUSForDisConnect(); // 断开链接
			mDialog.dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Passes this screen's label to BaseActivity's own onResume(Context, String).
		onResume(this,TAG_UMENT);
	}

	private final static String TAG_UMENT = "设备扫描界面";

	@Override
	public void onPause() {
		super.onPause();
		onPause(this,TAG_UMENT);
		// The LE scan is stopped when the screen leaves the foreground; a pending stop runnable
		// from scanBle still runs later and resets the refresh state.
		if (mBAdapter != null && mBAdapter.isEnabled()){
			mBAdapter.stopLeScan(BleScanActivity.this);
		}
	}

}
