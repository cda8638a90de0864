/*
 * Edits the signed-in user's profile: avatar, nickname, sex, birthday, height, weight, skin color
 * and the women's-health toggle. It saves the result locally, to the server and to a connected
 * watch. initData loads the UserBean and fills the labels. Row clicks open picker popups, and
 * their selections come back through OnPopClickC into the pending string fields, kept in the units
 * on screen. The save button runs updatePersonDate, which converts those fields back to metric and
 * stores them in the UserBean: at once for tourists, otherwise only after the server accepts them.
 * updateToWatch then sends person info, the watch setting command and the women status in a timed
 * sequence, while avatar changes go through camera or gallery, the system crop screen and
 * updateIcon.
 */
package com.calratro.getfitone.activity.setting;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.activity.account.SettingPerWomenActivity;
import com.calratro.getfitone.activity.callback.OnPopClickCallback;
import com.calratro.getfitone.activity.callback.OnRecycleViewClickCallback;
import com.calratro.getfitone.ble.readmanager.PersonHandle;
import com.calratro.getfitone.ble.readmanager.WomenHandler;
import com.calratro.getfitone.httputil.CHttpUtilCommon;
import com.calratro.getfitone.httputil.bean.TUserBean;
import com.calratro.getfitone.modle.PopDataBean;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.modle.WomenBean;
import com.calratro.getfitone.modle.WomenStatus;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.BleInfoUtil;
import com.calratro.getfitone.util.DateUtil;
import com.calratro.getfitone.util.FileUtil;
import com.calratro.getfitone.util.LButil;
import com.calratro.getfitone.util.SettingUtil;
import com.calratro.getfitone.util.SpUtil;
import com.calratro.getfitone.util.SportUtil;
import com.calratro.getfitone.view.HeadIconCircleImg;
import com.calratro.getfitone.view.PopTime1;
import com.calratro.getfitone.view.PopTime2;
import com.calratro.getfitone.view.PopTime3;
import com.calratro.getfitone.view.SelectPicPopupWindow;
import com.calratro.getfitone.view.SkinSettingDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Subscriber;

/**
 * Acts as three listeners at once: View.OnClickListener for the nickname dialog and photo popup
 * buttons, OnPopClickCallback for picker results, and OnCheckedChangeListener for the women
 * toggle.
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener, OnPopClickCallback, CompoundButton.OnCheckedChangeListener {

    private final String TAG = ProfileActivity.class.getSimpleName();
    /**
     * Request codes let onActivityResult tell a gallery pick, a camera shot and a crop result
     * apart; only the crop result carries the final bitmap.
     */
    private static final int REQUESTCODE_PICK = 0;
    private static final int REQUESTCODE_TAKE = 1;
    private static final int REQUESTCODE_CUTTING = 2;
    /**
     * The camera writes to this name in the public DCIM folder, and onActivityResult rebuilds the
     * same path to crop it, so both places must use this constant.
     */
    private static final String IMAGE_FILE_NAME = "avatarImage.jpg";
    /**
     * Folder under the external "hband" directory where a tourist's avatar is written by
     * getImageToView and read back by initAvatar.
     */
    public static final String TOURISTFILE = "tourist";
    /**
     * Page label passed to the BaseActivity onResume and onPause overloads.
     */
    private static final String TAG_UMENT = "个人资料设置界面";
    private Context mContext = this;
    /**
     * Created fresh on every avatar click; the takePhoto, pickPhoto and cancel branches of onClick
     * dismiss it, so they rely on that click having happened first.
     */
    private SelectPicPopupWindow menuWindow;
    /**
     * popTime1 shows one column (sex, metric height), popTime2 two columns (inch height, weight)
     * and popTime3 the three birthday parts.
     */
    PopTime1 popTime1;
    PopTime2 popTime2;
    PopTime3 popTime3;
    @BindView(R.id.profile_headicon)
    HeadIconCircleImg mHeadIcon;
    @BindView(R.id.profile_nickname_content)
    TextView contentNickname;
    @BindView(R.id.profile_sex_content)
    TextView contentSex;
    @BindView(R.id.profile_women_layout)
    RelativeLayout mWomanLayout;
    @BindView(R.id.profile_women)
    ImageView mProfileWomenImg;
    @BindView(R.id.profile_birthday_content)
    TextView contentBirthday;
    @BindView(R.id.profile_weight_content)
    TextView contentWeight;
    @BindView(R.id.profile_height_content)
    TextView contentHeight;
    @BindView(R.id.profile_bmi_content)
    TextView contentBmi;
    @BindView(R.id.profile_skincolor_content)
    ImageView contentSkin;
    @BindView(R.id.profile_women_line)
    View mWomanLine;
    @BindView(R.id.profile_women_toggle)
    ToggleButton mToggleButton;
    @BindString(R.string.womendetail_furture)
    String mCannotOverToday;
    @BindString(R.string.profile_updateimg_success)
    String updateImgSuccess;
    @BindString(R.string.profile_pop_sex)
    String mStrpopsex;
    @BindString(R.string.profile_pop_birthday)
    String mStrpopbirthday;
    @BindString(R.string.profile_pop_height)
    String mStrpopheight;
    @BindString(R.string.profile_pop_weight)
    String mStrpopweight;
    @BindString(R.string.profile_sex_f)
    String mStrsexF;
    @BindString(R.string.profile_sex_m)
    String mStrsexM;
    @BindString(R.string.profile_update_success)
    String mUpdateSuccess;
    @BindString(R.string.command_network_err)
    String mSettingFail;
    @BindString(R.string.head_title_profile)
    String mStrHeadTitle;
    @BindString(R.string.profile_nickname_dialog_titile)
    String mStrNickName;
    @BindString(R.string.profile_nickname_dialog_no)
    String mStrProfileno;
    @BindString(R.string.profile_nickname_dialog_yes)
    String mStrProfileyes;
    @BindString(R.string.profile_dialog_contentf)
    String mStringContentF;
    @BindString(R.string.profile_dialog_contentm)
    String mStringContentM;
    @BindString(R.string.main_oad_dialog_ok)
    String mStringOk;
    @BindString(R.string.fgm_home_binder_dialog_no)
    String mStringNo;
    @BindString(R.string.main_oad_dialog_title)
    String mStringTitle;
    private TextView no;
    private TextView yes;
    private EditText mEdit;
    private Dialog mDialog;
    private TextView title;
    /**
     * Pending edits in the units shown on screen; nothing reaches usebean until updatePersonDate
     * copies and converts them.
     */
    private String nickNameValue, sexValue, birthdayValue, heightValue, weightValue;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    /**
     * Path returned by FileUtil.saveFile for the most recently cropped avatar.
     */
    private String urlpath;
    UserBean usebean;
    /**
     * Last value computed by updateBmi, handed to BMIActivity when the BMI row is clicked.
     */
    double bmi;
    /**
     * Skin color index; values 1 to 6 pick an image, and the same value decides the wear-detect
     * preference and byte 11 of the watch command.
     */
    int skinValue;
    /**
     * Metric height picker bounds in cm, giving 201 entries from 50 to 250.
     */
    private static final int HEIGHT_MIN = 50;
    private static final int HEIGHT_MAX = 250;
    /**
     * Inch-mode height picker: feet run from 1 to 7 and the inch column from 0 to 11.
     */
    private static final int HEIGHT_ONE_MAX_INCH = 7;
    private static final int HEIGHT_ONE_MIN_INCH = 1;
    private static final int HEIGHT_TWO_MAX_INCH = 11;
    private static final int HEIGHT_TWO_MIN_INCH = 0;
    /**
     * Weight picker whole-number bounds: 25 to 300 in metric mode, 50 to 605 when isOpenInch is
     * set.
     */
    public static final int WEIGHT_MIN = 25;
    public static final int WEIGHT_MAX = 300;
    public static final int WEIGHT_MIN_AN = 50;
    public static final int WEIGHT_MAX_AN = 605;
    /**
     * Tourists save only to the local database and files; no server request is made for profile or
     * avatar.
     */
    boolean isTourist;
    AlertDialog mAlertDialogF;
    AlertDialog mAlertDialogM;
    /**
     * Prefix for the fraction column labels ".0" to ".9"; OnPopClickC parses the chosen label back
     * as a fraction.
     */
    String formatDot = ".";

    /**
     * When true, weight is shown in Lbs and height as feet and inches, and every value is
     * converted back to kg and cm before saving.
     */
    boolean isOpenInch = false;

    /**
     * Feet and inches currently shown for height; OnPopClickC recombines them as feet * 12 +
     * inches.
     */
    int inchHeightOne = 0;
    int inchHeightTwo = 0;
    /**
     * Whole part and tenths digit of the last picked weight, stored on save so initTvContent can
     * show that exact value again.
     */
    int inchWeightOne = 0;
    int inchWeightTwo = 0;

    /**
     * Starts as NONE and changes only when a stored WomenBean is read.
     */
    WomenStatus mWomenStatus = WomenStatus.NONE;

    /**
     * Request code for the camera permission; onRequestPermissionsResult only acts on this code.
     */
    public static final int RC_CAMERA = 108;

    @Override
    public View initVew() {
        // Inflated with no parent, so BaseActivity decides how the returned view is attached.
        return LayoutInflater.from(mContext).inflate(R.layout.activity_profile, null);
    }


    @Override
    public void initData() {
        isTourist = SpUtil.getBoolean(mContext, "account_is_tourist", false);
        isOpenInch = SpUtil.getBoolean(mContext, "is_open_fuction_inch", false);
        // usebean must be loaded before initAvatar and initTvContent read it. setEditDialog copies
        // the nickname label, so it runs after initTvContent has set that label.
        usebean = SqlHelperUtil.getUserbean();

        initHeadView(mStrHeadTitle);

        initAvatar();

        initTvContent();

        setEditDialog();

        // Builds mAlertDialogF and mAlertDialogM ahead of time; showChangeSexDialog and
        // onCheckedChanged only show or dismiss them.
        initDialog();

        // Asks for the camera permission as the screen opens rather than when the camera button is
        // pressed.
        checkCamerPermiss();
    }

    /**
     * Shows the server avatar URL if usebean has one, then, for tourists, the local head.jpg if it
     * exists. Because both calls target mHeadIcon, the tourist file takes the place of the server
     * image.
     */
    public void initAvatar() {
        mHeadIcon.setBorderColor(getResources().getColor(R.color.white));
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(mContext);
        options = new DisplayImageOptions.Builder() //
                .cacheInMemory(true) //
                .cacheOnDisc(true) //
                .displayer(new RoundedBitmapDisplayer(5))//
                .build();
        //初始化加载图片需要的参数
        imageLoader = ImageLoader.getInstance();
        // The singleton loader is initialised with a default configuration and the caching options
        // above are passed with each display call.
        imageLoader.init(configuration);
        if (usebean != null) {
            if (!TextUtils.isEmpty(usebean.getIcon())) {
                imageLoader.displayImage(usebean.getIcon(), mHeadIcon, options);
            }
        }
        if (isTourist) {
            // This local variable hides the urlpath field. The path matches the folder and name
            // getImageToView writes for tourists.
            String urlpath = Environment.getExternalStorageDirectory() + File.separator + "hband"
                    + File.separator + TOURISTFILE + File.separator + "head.jpg";
            File file = new File(urlpath);
            if (file.exists()) {
                String uri = android.net.Uri.fromFile(new File(urlpath)).toString();
                imageLoader.displayImage(uri, mHeadIcon, options);
            }
        }
    }

    private void checkCamerPermiss() {
        // Runtime permissions exist only above API 22, so on older versions the manifest grant is
        // enough and nothing is requested.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_DENIED) {
                //检查是否已经赋予权限，第一次安装后第一次启动 ，肯定没有赋予，需要请求权限
                Logger.t(TAG).i("requestPermission,存储权限没有被开启");
                requestPermission();
            }
        }
    }

    /**
     * Either explains the need through the settings dialog or asks the system directly. The
     * outcome arrives in onRequestPermissionsResult with RC_CAMERA.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(ProfileActivity.this,
                    Manifest.permission.CAMERA)) {
                // 返回值：
                // 如果用户之前拒绝过此权限，再次弹出权限申请对话框时，出现不再提示的复选框，勾选后，会返回false，其他情况返回true
                // 如果之前没有申请过此权限，返回false
                // 如果是权限申请被禁止，也会返回false
                settngCamera();
                Logger.t(TAG).i("requestPermission,权限被永久拒绝过");
            } else {
                Logger.t(TAG).i("requestPermission,请求权限");
                ActivityCompat.requestPermissions(ProfileActivity.this,
                        new String[]{Manifest.permission.CAMERA},
                        RC_CAMERA);
            }
        } else {
            Logger.t(TAG).i("requestPermission,权限被允许");
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case RC_CAMERA: {
                Logger.t(TAG).i("onRequestPermissionsResult,MY_PERMISSIONS_REQUEST_READ_CONTACTS ");
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    settngCamera();
                }
                return;
            }
        }
    }

    /**
     * The dialog cannot be cancelled and has only a positive button, so the user must press it,
     * which opens the system settings screen through SettingUtil.
     */
    private void settngCamera() {
        String mStringMess = getResources().getString(R.string.camera_no_permission);
        new AlertDialog.Builder(mContext).setTitle(mStringTitle)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setCancelable(false)
                .setMessage(mStringMess)
                .setPositiveButton(mStringOk, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SettingUtil settingUtil = new SettingUtil(ProfileActivity.this);
                        settingUtil.toSettingUI();
                    }
                }).create().show();
    }


    /**
     * Seeds the pending fields and labels from usebean, so usebean must be non-null here. The
     * stored sex code ("F"/"M") becomes its display label through FMChangeSex, since later code
     * compares sexValue against the labels.
     */
    public void initTvContent() {
        nickNameValue = usebean.getNickname();
        Logger.t(TAG).e("lastVlaue,sexValue=" + usebean.getSex());
        sexValue = FMChangeSex(usebean.getSex());
        birthdayValue = usebean.getBirthDate();
        skinValue = usebean.getSkinColor();
        contentSkin.setImageResource(getSkinImg(skinValue));

        Logger.t(TAG).e("lastVlaue,sexValue=" + sexValue);
        contentNickname.setText(nickNameValue);
        contentSex.setText(sexValue);
        contentBirthday.setText(birthdayValue);

        float floatWeightValue = BaseUtil.getFloatValue(usebean.getWeight());
        float floatHeightValue = BaseUtil.getFloatValue(usebean.getStature());
        if (isOpenInch) {
            // Restores the exact weight last picked in inch mode: e.g. saved digits 143 and 3 give
            // 143 + 3/10 = 143.3. It is used only when the kg value saved alongside still equals
            // the stored weight and the result is above zero; otherwise the kg weight is converted
            // with LButil.
            float lastVlaue = SpUtil.getFloat(mContext, "laster_inch_weight", 0);
            float lastInch = SpUtil.getInt(mContext, "laster_inch_weight_one", 0)
                    + (float) SpUtil.getInt(mContext, "laster_inch_weight_two", 0) / 10;
            Logger.t(TAG).e("lastVlaue,身高=" + lastVlaue);
            Logger.t(TAG).e("floatWeightValue,身高=" + floatWeightValue);
            if (lastVlaue == floatWeightValue) {
                if (lastInch > 0) {

                } else {
                    lastInch = LButil.kgToLBKG(floatWeightValue);
                }
            } else {
                lastInch = LButil.kgToLBKG(floatWeightValue);
            }
            weightValue = lastInch + "";
            contentWeight.setText(weightValue + "Lbs");


        } else {
            weightValue = floatWeightValue + "";
            contentWeight.setText(weightValue + "kg");
        }

        if (isOpenInch) {
            // In inch mode heightValue holds the converted value that is split by 12. For example,
            // 70 gives inchHeightOne = 5 and inchHeightTwo = 10, shown as 5'10".
            float lbCm = LButil.cmToLBCM(floatHeightValue);
            heightValue = lbCm + "";
            int height = (int) lbCm;
            inchHeightOne = height / 12;
            inchHeightTwo = height % 12;
            contentHeight.setText(inchHeightOne + "'" + inchHeightTwo + "\"");
        } else {
            // Metric height is truncated to whole cm so it matches the integer entries of the
            // height picker.
            heightValue = "" + (int) floatHeightValue;
            contentHeight.setText(heightValue + "cm");
        }
        // Must run after heightValue and weightValue are set, because updateBmi parses those two
        // strings.
        updateBmi();
    }


    /**
     * Maps skin index 1 to 6 to its image. Any other value, such as 0 for an unset color, shows
     * image 1 while skinValue keeps the original number.
     */
    private int getSkinImg(int skinValue) {
        switch (skinValue) {
            case 1:
                return R.drawable.register_skibn_color_1;
            case 2:
                return R.drawable.register_skibn_color_2;
            case 3:
                return R.drawable.register_skibn_color_3;
            case 4:
                return R.drawable.register_skibn_color_4;
            case 5:
                return R.drawable.register_skibn_color_5;
            case 6:
                return R.drawable.register_skibn_color_6;
            default:
                return R.drawable.register_skibn_color_1;
        }
    }

    private void initDialog() {
        initDialogSexM();
        initDialogSexF();
    }


    /**
     * Rebuilds the women row from stored state each time the screen resumes. The row is hidden
     * when no watch has been connected or when the pending sex is not the female label.
     */
    private void initWomenPictureAndToggle() {
        boolean isConnect = SpUtil.getBoolean(mContext, "fuction_have_connect_watch", false);
        if (!isConnect) {
            mProfileWomenImg.setVisibility(View.GONE);
            mWomanLayout.setVisibility(View.GONE);
            mWomanLine.setVisibility(View.GONE);
            return;
        }
        // sexValue is compared to the localized label, so this relies on initTvContent and the
        // dialogs keeping sexValue in label form.
        if (sexValue.equals(mStrsexF)) {
            mWomanLayout.setVisibility(View.VISIBLE);
            mWomanLine.setVisibility(View.VISIBLE);
            WomenBean wome = SqlHelperUtil.getInstance(mContext).getWomen();
            if (wome != null) {
                mWomenStatus = WomenStatus.getStatusByValue(wome.getWomenstatus());
            } else {
                // With no stored record, a status-0 record is created for the current account
                // name; mWomenStatus is not updated, so on the first pass it stays NONE and the
                // image is hidden.
                String usename = SpUtil.getString(mContext, "info_account_name", "");
                WomenBean womenBean = new WomenBean();
                womenBean.setAccount(usename);
                womenBean.setWomenstatus(0);
                womenBean.save();
            }
            // The women-detail preference defaults to true when it has never been written.
            boolean isMenestureSetting = SpUtil.getBoolean(mContext, "fuction_womendetail", true);
            mProfileWomenImg.setVisibility(View.VISIBLE);
            // The image and a checked toggle appear only when a non-NONE status exists and the
            // preference is on; any other combination unchecks the toggle and hides the image.
            if (mWomenStatus != WomenStatus.NONE && isMenestureSetting) {
                if (mWomenStatus == WomenStatus.MENES) {
                    mProfileWomenImg.setImageResource(R.drawable.register_menes);
                    mToggleButton.setChecked(true);
                } else if (mWomenStatus == WomenStatus.PREREADY) {
                    mProfileWomenImg.setImageResource(R.drawable.register_menes_preready);
                    mToggleButton.setChecked(true);
                } else if (mWomenStatus == WomenStatus.PREING) {
                    mProfileWomenImg.setImageResource(R.drawable.register_preing);
                    mToggleButton.setChecked(true);
                } else if (mWomenStatus == WomenStatus.MAMAMI) {
                    mToggleButton.setChecked(true);
                    mProfileWomenImg.setImageResource(R.drawable.register_mamami);
                }
            } else {
                mToggleButton.setChecked(false);
                mProfileWomenImg.setVisibility(View.GONE);
                mProfileWomenImg.setImageResource(R.drawable.register_menes);
            }
            Logger.t(TAG).i("setWomenStatus,initWomenPictureAndToggle");
            if (mProfileWomenImg.getVisibility() == View.VISIBLE) {
                if (!mToggleButton.isChecked()) {
                }

            }
        } else {
            mProfileWomenImg.setVisibility(View.GONE);
            mWomanLayout.setVisibility(View.GONE);
            mWomanLine.setVisibility(View.GONE);
        }
        // The listener is attached after the setChecked calls above, so the first pass does not
        // fire onCheckedChanged. On later resumes the listener is already set and those calls do
        // fire it.
        mToggleButton.setOnCheckedChangeListener(this);

    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (button.getId()) {
            case R.id.profile_women_toggle:
                if (isChecked) {
                    Logger.t(TAG).i(" mAlertDialogF.show()-->onCheckedChanged");
                    WomenBean womenBean = SqlHelperUtil.getInstance(mContext).getWomen();
                    if (womenBean == null) {
                        mAlertDialogF.show();
                    } else {
                        if (womenBean.getWomenstatus() == 0 || womenBean.getWomenstatus() == 1) {
                            mAlertDialogF.show();
                        } else {
                            mProfileWomenImg.setVisibility(View.VISIBLE);
                            mWomenStatus = WomenStatus.getStatusByValue(womenBean.getWomenstatus());
                            if (mWomenStatus == WomenStatus.NONE) {
                                mProfileWomenImg.setImageResource(R.drawable.register_menes);
                            } else if (mWomenStatus == WomenStatus.MENES) {
                                mProfileWomenImg.setImageResource(R.drawable.register_menes);
                            } else if (mWomenStatus == WomenStatus.PREREADY) {
                                mProfileWomenImg.setImageResource(R.drawable.register_menes_preready);
                            } else if (mWomenStatus == WomenStatus.PREING) {
                                mProfileWomenImg.setImageResource(R.drawable.register_preing);
                            } else if (mWomenStatus == WomenStatus.MAMAMI) {
                                mProfileWomenImg.setImageResource(R.drawable.register_mamami);
                            }
                            Logger.t(TAG).i(" mAlertDialogF.show()-->onCheckedChanged,save true");
                        }
                    }
                } else {
                    mProfileWomenImg.setVisibility(View.GONE);
                    Logger.t(TAG).i(" mAlertDialogF.show()-->onCheckedChanged,save fasle");
                }
                break;
        }
    }

    /**
     * Converts the displayed strings back to metric in inch mode before computing BMI. Values of 1
     * or less fall back to 176 cm and 65 kg, so an empty or zero field still yields a number
     * instead of dividing by a zero height.
     */
    private void updateBmi() {
        Logger.t(TAG).e("heightValue=" + heightValue);
        Logger.t(TAG).e("weightValue=" + weightValue);
        float height = BaseUtil.getFloatValue(heightValue);
        float weight = BaseUtil.getFloatValue(weightValue);
        if (isOpenInch) {
            weight = LButil.lbkgToKG(weight);
            height = LButil.lbcmToCM(height);
        }
        if (height <= 1) {
            height = 176;
        }
        if (weight <= 1) {
            weight = 65;
        }
        bmi = SportUtil.getBMI(height, weight);
        contentBmi.setText(bmi + "");
    }

    /**
     * Builds the nickname dialog once; onClickEvent refills the text each time it is shown, and
     * onClick receives the yes and no buttons through this activity.
     */
    private void setEditDialog() {
        mDialog = new Dialog(this, R.style.loading_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_connect_pop, null);
        mEdit = (EditText) view.findViewById(R.id.conect_dialog_edit);
        title = (TextView) view.findViewById(R.id.connect_dialog_txt);
        yes = (TextView) view.findViewById(R.id.connect_dialog_yes);
        no = (TextView) view.findViewById(R.id.connect_dialog_no);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        title.setText(mStrNickName);
        mEdit.setInputType(InputType.TYPE_CLASS_TEXT);

        // 最大长度15
        String textContent = contentNickname.getText().toString().trim();
        mEdit.setText(textContent);

        // Limits typed nicknames to 15 characters; onClickEvent cuts a longer existing nickname to
        // the same length before showing it.
        InputFilter[] filters = {new InputFilter.LengthFilter(15)}; //允许的最大长度
        mEdit.setFilters(filters);
        yes.setText(mStrProfileyes);
        no.setText(mStrProfileno);
    }


    /**
     * One picker column listing the female label then the male label, with the current sexValue
     * preselected.
     */
    private List<PopDataBean> getSexPopData() {
        List<PopDataBean> listpops = new ArrayList<>();
        List<String> updatasex = new ArrayList<>();
        updatasex.add(mStrsexF);
        updatasex.add(mStrsexM);
        PopDataBean sex = new PopDataBean(sexValue, updatasex);
        listpops.add(sex);
        return listpops;
    }


    /**
     * Two columns, feet 1 to 7 and inches 0 to 11, preselected with the values initTvContent or
     * the last pick stored.
     */
    private List<PopDataBean> getHeightPopDataInch() {
        List<PopDataBean> listpops = new ArrayList<>();
        List<String> height1 = new ArrayList<>();
        for (int i = HEIGHT_ONE_MIN_INCH; i <= HEIGHT_ONE_MAX_INCH; i++) {
            height1.add(i + "");
        }
        PopDataBean popDataBean1 = new PopDataBean(inchHeightOne + "", height1);
        listpops.add(popDataBean1);
        List<String> height2 = new ArrayList<>();
        for (int i = HEIGHT_TWO_MIN_INCH; i <= HEIGHT_TWO_MAX_INCH; i++) {
            height2.add(i + "");
        }
        PopDataBean popDataBean2 = new PopDataBean(inchHeightTwo + "", height2);
        listpops.add(popDataBean2);
        return listpops;
    }

    /**
     * Single column from 50 to 250 cm; the preselected entry is heightValue parsed as an integer.
     */
    private List<PopDataBean> getHeightPopData() {
        List<PopDataBean> listpops = new ArrayList<>();
        List<String> heightpop = new ArrayList<>();
        int minheight = HEIGHT_MIN;
        int maxheight = HEIGHT_MAX;
        for (int i = minheight; i <= maxheight; i++) {
            heightpop.add(i + "");
        }
        int position = BaseUtil.getInterValue(heightValue);
        PopDataBean height = new PopDataBean(position + "", heightpop);
        listpops.add(height);
        return listpops;
    }

    /**
     * Two columns: whole units in the range for the current unit mode, and a tenths column ".0" to
     * ".9". For weightValue "65.4" the first preselects "65"; the second is the remainder after
     * getPositionDouble times ten, rounded by getPositionDoubleUP, which selects ".4" if those
     * helpers round as their use here implies.
     */
    private List<PopDataBean> getWeightPopData() {
        List<PopDataBean> listpops = new ArrayList<>();
        List<String> weightInt = new ArrayList<>();
        if (isOpenInch) {
            for (int i = WEIGHT_MIN_AN; i <= WEIGHT_MAX_AN; i++) {
                weightInt.add(i + "");
            }
        } else {
            for (int i = WEIGHT_MIN; i <= WEIGHT_MAX; i++) {
                weightInt.add(i + "");
            }
        }
        float weightPosition = BaseUtil.getFloatValue(weightValue);
        PopDataBean weight = new PopDataBean((int) weightPosition + "", weightInt);
        List<String> weightPlot = new ArrayList<>();//小数对应的map转换成两个string list
        for (int i = 0; i <= 9; i++) {
            weightPlot.add(formatDot + i);
        }
        int weightPlotPosition = (int) LButil.getPositionDoubleUP((weightPosition - BaseUtil.getPositionDouble(weightPosition, 0)) * 10, 0);
        PopDataBean weightPlotbean = new PopDataBean(formatDot + weightPlotPosition, weightPlot);
        listpops.add(weight);
        listpops.add(weightPlotbean);
        return listpops;
    }


    /**
     * Set by onClickEvent just before a picker opens, so OnPopClickC knows which field the
     * returned strings belong to.
     */
    ProfileClick mProClick;

    enum ProfileClick {
        SEX,
        BIRTHDAY,
        WEIGHT,
        HEIGHT;
    }


    /**
     * Converts in both directions: "F" or "M" becomes the matching label, a label becomes "F" or
     * "M", and anything else becomes "F". The argument must not be null because equals is called
     * on it.
     */
    private String FMChangeSex(String sex) {
        if (sex.equals("F")) {
            return mStrsexF;
        } else if (sex.equals("M")) {
            return mStrsexM;
        } else if (sex.equals(mStrsexF)) {
            return "F";
        } else if (sex.equals(mStrsexM)) {
            return "M";
        } else {
            return "F";
        }
    }


    @OnClick({R.id.profile_but, R.id.profile_sex, R.id.profile_skincolor, R.id.profile_headicon, R.id.profile_height
            , R.id.profile_birthday, R.id.profile_nickname, R.id.profile_weight, R.id.profile_women, R.id.profile_bmi})
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.profile_bmi:
                Intent intent = new Intent(this, BMIActivity.class);
                intent.putExtra("bmivalue", bmi);
                startActivity(intent);
                break;
            case R.id.profile_but:
                updatePersonDate();
                break;
            case R.id.profile_sex:
                mProClick = ProfileClick.SEX;
                popTime1 = new PopTime1(mContext, mStrpopsex, getSexPopData(), this);
                popTime1.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.profile_skincolor:
                SkinSettingDialog skinSettingDialog = new SkinSettingDialog(mContext);
                // The chosen skin only updates skinValue and the image here; it is stored when
                // updatePersonDate runs.
                skinSettingDialog.setOnDialogDismissListener(new OnRecycleViewClickCallback() {
                    @Override
                    public void OnRecycleViewClick(int clickItem) {
                        Logger.t(TAG).i("选择的图片是:" + clickItem);
                        skinValue = clickItem;
                        contentSkin.setImageResource(getSkinImg(skinValue));
                    }
                }, skinValue);
                skinSettingDialog.show();
                break;

            case R.id.profile_headicon:
                //实例化SelectPicPopupWindow
                menuWindow = new SelectPicPopupWindow(mContext, this);
                //显示窗口
                menuWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置

                break;
            case R.id.profile_women:
                startActivity(new Intent(this, SettingPerWomenActivity.class));
                break;
            case R.id.profile_birthday:
                mProClick = ProfileClick.BIRTHDAY;
                // Preselects the birthday picker from the label; a label shorter than ten
                // characters falls back to the defaults in getBirthdayString.
                String[] birthdayPop = getBirthdayString(contentBirthday.getText().toString().trim());
                popTime3 = new PopTime3(mContext, mStrpopbirthday, birthdayPop, this);
                popTime3.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.profile_height:
                mProClick = ProfileClick.HEIGHT;
                if (isOpenInch) {
                    popTime2 = new PopTime2(mContext, mStrpopheight, getHeightPopDataInch(), this);
                    popTime2.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    popTime1 = new PopTime1(mContext, mStrpopheight, getHeightPopData(), this);
                    popTime1.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.profile_nickname:
                // Keeps the prefilled text within the 15-character filter and places the cursor at
                // its end.
                String content = contentNickname.getText().toString().trim();
                if (content.length() > 15) {
                    content = content.substring(0, 15);
                }
                mEdit.setText(content);
                mEdit.setSelection(content.length(), content.length());
                mDialog.show();
                break;
            case R.id.profile_weight:
                mProClick = ProfileClick.WEIGHT;
                popTime2 = new PopTime2(mContext, mStrpopweight, getWeightPopData(), this);
                popTime2.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.connect_dialog_yes:
                String editContext = mEdit.getText().toString();
                // An empty entry keeps the current nickname instead of clearing it.
                if (TextUtils.isEmpty(editContext)) {
                    editContext = contentNickname.getText().toString().trim();
                }
                contentNickname.setText(editContext);
                nickNameValue = editContext;
                mDialog.dismiss();
                break;
            case R.id.connect_dialog_no:
                mDialog.dismiss();
                break;
            case R.id.takePhotoBtn:// 拍照
                menuWindow.dismiss();
                // 激活相机
                Intent intentPic = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 判断存储卡是否可用，存储照片文件
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    intentPic.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(file,
                            IMAGE_FILE_NAME)));
                }
                startActivityForResult(intentPic, REQUESTCODE_TAKE);
                break;
            case R.id.pickPhotoBtn:// 选择照片
                menuWindow.dismiss();
                // Opens the gallery limited to images; the selected URI comes back in the result
                // data.
                Intent intentSelect = new Intent(Intent.ACTION_PICK, null);
                intentSelect.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intentSelect, REQUESTCODE_PICK);
                break;
            case R.id.cancelBtn:// 取消
                menuWindow.dismiss();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCodes, int resultCodes, Intent date) {
        switch (requestCodes) {
            case REQUESTCODE_PICK:// 直接从相册获取
                try {
                    // Cancelling the gallery returns null data, and the resulting
                    // NullPointerException is caught so no crop starts.
                    startPhotoZoom(date.getData());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case REQUESTCODE_TAKE:// 调用相机拍照
                // A cancelled camera shot stops here, before the DCIM file is used.
                if (resultCodes != Activity.RESULT_OK) {
                    return;
                }
                // 判断存储卡是否可以用，可用进行存储
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    Uri mUri = Uri.fromFile(new File(file,
                            IMAGE_FILE_NAME));
                    // Crops the file the camera wrote through EXTRA_OUTPUT; the camera result
                    // intent is not read.
                    startPhotoZoom(mUri);
                } else {
                    Toast.makeText(getApplicationContext(), "未找到存储卡，无法存储照片！",
                            Toast.LENGTH_SHORT).show();
                }
                break;

            case REQUESTCODE_CUTTING:// 取得裁剪后的图片
                if (date != null) {
                    // The crop result may be null on cancel; the bitmap travels in its extras
                    // because startPhotoZoom requests return-data.
                    getImageToView(date);
                }
                break;
        }
        super.onActivityResult(requestCodes, resultCodes, date);
    }

    /**
     * 获取图片
     */
    private void getImageToView(Intent data) {
        // Reads the cropped bitmap from the "data" extra, saves it to a file and passes it to
        // updateIcon for display and upload.
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            Bitmap bitmap = (Bitmap) bundle.getParcelable("data");
            if (bitmap != null) {
                if (isTourist) {
                    Logger.t(TAG).i("getImageToView isTourist");
                    String urlpath = Environment.getExternalStorageDirectory() + File.separator + "hband"
                            + File.separator + TOURISTFILE + File.separator;
                    creatFile(urlpath);
                    // Tourists save to the same hband/tourist/head.jpg path that initAvatar reads
                    // on the next visit.
                    this.urlpath = FileUtil.saveFile(this, urlpath, "head.jpg", bitmap);
                } else {
                    this.urlpath = FileUtil.saveFile(this, "head.jpg", bitmap);
                }
                updateIcon(bitmap);
            }
        }
    }


    /**
     * mkdir creates only the last path segment, so it succeeds only when the parent directory
     * already exists.
     */
    private void creatFile(String path) {
        File file = new File(path);
        if (!file.exists()) file.mkdir();
    }

    /**
     * 裁剪图片方法实现
     */
    public void startPhotoZoom(Uri uri) {
        // Sends the image to the system crop action with a 1:1 ratio and a 300 by 300 output, and
        // the result returns with REQUESTCODE_CUTTING.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // Makes the crop screen return the bitmap inside the result intent rather than writing a
        // file.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUESTCODE_CUTTING);
    }

    @Override
    public void OnPopClickC(String[] str) {
        Logger.t(TAG).d(Arrays.toString(str));
        switch (mProClick) {
            case BIRTHDAY:
                // The three picker parts are joined as year-month-day, e.g. "2012", "02", "04"
                // gives "2012-02-04", the same layout getBirthdayString splits.
                contentBirthday.setText(str[0] + "-" + str[1] + "-" + str[2]);
                birthdayValue = str[0] + "-" + str[1] + "-" + str[2];
                break;
            case SEX:
                contentSex.setText(str[0]);
                // With a watch connected, showChangeSexDialog decides whether sexValue changes and
                // which dialog appears; otherwise the pick is taken directly.
                boolean isConnect = SpUtil.getBoolean(mContext, "fuction_have_connect_watch", false);
                if (isConnect) {
                    showChangeSexDialog(str[0]);
                } else {
                    sexValue = str[0];
                }
                break;
            case WEIGHT:
                // For "65" and ".4": one = 65 and two = 0.4, so inchWeightOne = 65, inchWeightTwo
                // = 4 and weightValue = "65.4". This happens in both unit modes, and the suffix
                // below follows isOpenInch.
                int one = BaseUtil.getInterValue(str[0]);
                float two = BaseUtil.getFloatValue(str[1]);
                inchWeightOne = one;
                inchWeightTwo = (int) (two * 10f);
                weightValue = "" + (one + two);
                Logger.t(TAG).i("weightValue=" + weightValue);
                if (isOpenInch) {
                    contentWeight.setText(weightValue + "Lbs");
                } else {
                    contentWeight.setText(weightValue + "kg");
                }
                updateBmi();
                break;
            case HEIGHT:
                if (isOpenInch) {
                    inchHeightOne = BaseUtil.getInterValue(str[0]);
                    inchHeightTwo = BaseUtil.getInterValue(str[1]);
                    // Stores total inches, e.g. 5 feet and 10 inches gives "70", which updateBmi
                    // and updatePersonDate convert back to cm.
                    heightValue = "" + (inchHeightOne * 12 + inchHeightTwo);
                    contentHeight.setText(inchHeightOne + "'" + inchHeightTwo + "\"");
                } else {
                    heightValue = str[0];
                    int h = BaseUtil.getInterValue(heightValue);
                    contentHeight.setText(h + "cm");
                }
                updateBmi();
                break;

        }

    }


    /**
     * Dismisses both dialogs first so at most one is showing. It acts only when the picked sex
     * differs from sexValue, and sets sexValue to the new label.
     */
    private void showChangeSexDialog(String sex) {
        if (mAlertDialogF.isShowing()) {
            mAlertDialogF.dismiss();
        }
        if (mAlertDialogM.isShowing()) {
            mAlertDialogM.dismiss();
        }
        if (TextUtils.equals(sex, mStrsexF)) {
            // Switching to female ensures a status-0 women record exists, then asks through the
            // female dialog.
            if (!TextUtils.equals(sex, sexValue)) {
                WomenBean wome = SqlHelperUtil.getInstance(mContext).getWomen();
                if (wome == null) {
                    String usename = SpUtil.getString(mContext, "info_account_name", "");
                    WomenBean womenBean = new WomenBean();
                    womenBean.setAccount(usename);
                    womenBean.setWomenstatus(0);
                    womenBean.save();
                }
                Logger.t(TAG).i(" mAlertDialogF.show()-->showChangeSexDialog");
                mAlertDialogF.show();
                sexValue = mStrsexF;
            }
        } else if (TextUtils.equals(sex, mStrsexM)) {
            // Switching to male hides the women row at once when there is no record or its status
            // is 0 or 1; any other status asks through the male dialog, which resets it.
            if (!TextUtils.equals(sex, sexValue)) {
                WomenBean wome = SqlHelperUtil.getInstance(mContext).getWomen();
                if (wome != null) {
                    if (wome.getWomenstatus() == 0 || wome.getWomenstatus() == 1) {
                        sexValue = mStrsexM;
                        mWomanLayout.setVisibility(View.GONE);
                        mWomanLine.setVisibility(View.GONE);
                        mProfileWomenImg.setVisibility(View.GONE);
                    } else {
                        mAlertDialogM.show();
                        sexValue = mStrsexM;
                    }
                } else {
                    sexValue = mStrsexM;
                    mWomanLayout.setVisibility(View.GONE);
                    mWomanLine.setVisibility(View.GONE);
                    mProfileWomenImg.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Female dialog: OK stores sex "F" in usebean immediately, before the save button, and opens
     * the women settings screen. Cancel stores the sex from the current label, keeps the women row
     * visible, unchecks the toggle and hides the image.
     */
    private void initDialogSexF() {
        AlertDialog.Builder builder
                = new AlertDialog.Builder(mContext).setTitle(mStringTitle)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setCancelable(false)
                .setMessage(mStringContentF).setPositiveButton(mStringOk, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        usebean.setSex("F");
                        usebean.save();
                        startActivity(new Intent(mContext, SettingPerWomenActivity.class));
                    }
                }).setNegativeButton(mStringNo, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mWomanLayout.setVisibility(View.VISIBLE);
                        usebean.setSex(FMChangeSex(contentSex.getText().toString()));
                        usebean.save();
                        mWomanLine.setVisibility(View.VISIBLE);
                        mToggleButton.setChecked(false);
                        mProfileWomenImg.setVisibility(View.GONE);
                    }
                });
        mAlertDialogF = builder.create();
        mAlertDialogF.setCanceledOnTouchOutside(false);
    }


    /**
     * Male dialog: OK resets the stored women status to 0, sends it to the watch if connected, and
     * rebuilds the women row, which is now hidden because sexValue already holds the male label.
     * Cancel puts the label and sexValue back to female.
     */
    private void initDialogSexM() {
        AlertDialog.Builder builder
                = new AlertDialog.Builder(mContext).setTitle(mStringTitle)
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setCancelable(false)
                .setMessage(mStringContentM).setPositiveButton(mStringOk, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WomenBean wome = SqlHelperUtil.getInstance(mContext).getWomen();
                        if (wome != null) {
                            wome.setWomenstatus(0);
                            wome.save();
                            Logger.t(TAG).i("setWomenStatus,initDialogSexM");
                            setWomenStatus(wome);
                        }
                        initWomenPictureAndToggle();
                    }
                }).setNegativeButton(mStringNo, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sexValue = mStrsexF;
                        contentSex.setText(sexValue);
                    }
                });
        mAlertDialogM = builder.create();
        mAlertDialogM.setCanceledOnTouchOutside(false);
    }


    /**
     * Copies the pending fields into usebean, converting to metric in inch mode, and refuses to
     * save a birthday that is not before today. It then saves locally for tourists, or sends the
     * fields to the server and saves only when the server returns success.
     */
    private void updatePersonDate() {
        Logger.t(TAG).d("usebean=" + usebean.getSex());
        Logger.t(TAG).d("nickNameValue=" + nickNameValue);
        Logger.t(TAG).d("sexValue=" + sexValue);
        Logger.t(TAG).d("birthdayValue=" + birthdayValue);
        Logger.t(TAG).d("heightValue=" + heightValue);
        usebean.setNickname(nickNameValue);
        usebean.setSkinColor(skinValue);
        // Skin 1 to 4 turns wear-detect on, 0 and 5 to 6 turn it off, and values above 6 turn it
        // on again; the same split chooses byte 11 in personWatchSetting.
        if (skinValue > 0 && skinValue <= 4) {
            SpUtil.saveBoolean(mContext, "is_open_wear_detect_skin", true);
        } else if (skinValue <= 6) {
            SpUtil.saveBoolean(mContext, "is_open_wear_detect_skin", false);
        } else {
            SpUtil.saveBoolean(mContext, "is_open_wear_detect_skin", true);
        }

        String today = DateUtil.getToday();
        // A day difference of zero or more (today or a later date) shows a message and stops the
        // save; fields already copied into usebean above are not saved.
        int day = DateUtil.getDiffDaybetweenDate(today, birthdayValue);
        if (day >= 0) {
            Toast.makeText(mContext, mCannotOverToday, Toast.LENGTH_SHORT).show();
            return;
        }
        usebean.setBirthDate(birthdayValue);
        usebean.setAge(BaseUtil.getAge(birthdayValue));
        // Sex is read from the label rather than sexValue, so the picker's shown choice decides
        // the stored code, and any label other than female is stored as "M".
        sexValue = contentSex.getText().toString();
        if (sexValue.equals(mStrsexF)) {
            Logger.t(TAG).i("mStrsexF,f");
            usebean.setSex("F");
        } else {
            Logger.t(TAG).i("mStrsexM,M");
            usebean.setSex("M");
        }
        // usebean receives metric values, while heightValue and weightValue keep the displayed
        // units.
        if (isOpenInch) {
            float lbCMValue = BaseUtil.getFloatValue(heightValue);
            lbCMValue = LButil.lbcmToCM(lbCMValue);
            usebean.setStature(lbCMValue + "");
        } else {
            usebean.setStature(heightValue);
        }
        if (isOpenInch) {
            float lbkgValue = BaseUtil.getFloatValue(weightValue);
            Logger.t(TAG).d("LASTER_INCH_ONE=" + inchWeightOne + ",LASTER_INCH_TWO=" + inchWeightTwo);
            lbkgValue = LButil.lbkgToKG(lbkgValue);
            usebean.setWeight(lbkgValue + "");
            // Stores the converted kg together with the picked whole and tenths digits, which
            // initTvContent uses to show the same pounds value next time.
            SpUtil.saveFloat(mContext, "laster_inch_weight", lbkgValue);
            SpUtil.saveInt(mContext, "laster_inch_weight_one", inchWeightOne);
            SpUtil.saveInt(mContext, "laster_inch_weight_two", inchWeightTwo);
        } else {
            usebean.setWeight(weightValue);
        }
        Logger.t(TAG).d("isOpenInch=" + isOpenInch + ",weightValue=" + weightValue);
        // Tourists skip the server: the record is saved, the watch updated and the screen closed
        // straight away.
        if (isTourist) {
            Logger.t(TAG).i("usebean,save");
            usebean.save();
            updateToWatch();
            Toast.makeText(mContext, mUpdateSuccess, Toast.LENGTH_SHORT).show();
            Logger.t(TAG).d("usebean=" + SqlHelperUtil.getUserbean().getSex());
            finish();
            return;
        }
        Subscriber<Response<TUserBean>> subscriber = new Subscriber<Response<TUserBean>>() {
            @Override
            public void onCompleted() {
                this.unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                Logger.t(TAG).e("update info FAIL");
                Toast.makeText(mContext, mSettingFail, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Response<TUserBean> value) {
                if (value.isSuccessful()) {
                    Logger.t(TAG).d("update info success");
                    // The local record is saved only when the server response succeeds; a failed
                    // response or error leaves the database as it was and keeps the screen open.
                    usebean.save();
                    Toast.makeText(mContext, mUpdateSuccess, Toast.LENGTH_SHORT).show();
                    updateToWatch();
                    finish();
                } else {
                    Toast.makeText(mContext, mSettingFail, Toast.LENGTH_SHORT).show();
                }
            }
        };

        // The request body is built from usebean after the assignments above, so it carries the
        // converted metric values.
        CHttpUtilCommon.getInstance().updatePersonInfo(getStringMap(), subscriber);

    }

    /**
     * Sends person info now, the watch setting command after 150 ms and the women status after 300
     * ms, so the three sends happen one after another. The posted steps still run after finish(),
     * since nothing removes them.
     */
    private void updateToWatch() {
        Logger.t(TAG).i("updateToWatch");
        personInfoWatch();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                Logger.t(TAG).i("personWatchSetting");
                personWatchSetting();
            }
        }, 150);
        handler.postDelayed(new Runnable() {
            public void run() {
                Logger.t(TAG).i("updateWomen");
                updateWomen();
            }
        }, 300);
    }

    /**
     * A visible image with a checked toggle sends the stored record and keeps the women-detail
     * preference on. Any other state sends a new status-0 bean and turns the preference off.
     */
    private void updateWomen() {
        if (mProfileWomenImg.getVisibility() == View.VISIBLE && mToggleButton.isChecked()) {
            SpUtil.saveBoolean(mContext, "fuction_womendetail", true);
            WomenBean wome = SqlHelperUtil.getInstance(mContext).getWomen();
            if (wome != null) {
                Logger.t(TAG).i("setWomenStatus,updatePersonDate,setWomenStatus");
                setWomenStatus(wome);
            }
        } else {
            WomenBean wome = new WomenBean();
            wome.setWomenstatus(0);
            Logger.t(TAG).i("setWomenStatus,updatePersonDate");
            setWomenStatus(wome);
            SpUtil.saveBoolean(mContext, "fuction_womendetail", false);
        }
    }

    /**
     * Skips the watch when the stored connection flag is false; otherwise WomenHandler sends the
     * given status.
     */
    private void setWomenStatus(WomenBean WomenBean) {
        if (!isConnected()) return;
        Logger.t(TAG).i("setWomenStatus=" + WomenBean.toString());
        WomenHandler womenHandler = new WomenHandler(mContext);
        womenHandler.settingWomenStatus(WomenBean);
    }

    private void personInfoWatch() {
        if (!isConnected()) return;
        PersonHandle personHandle = new PersonHandle(mContext);
        personHandle.setPerson();
    }

    /**
     * Sets byte 11 of the B8 command from skinValue when the skin function is enabled, or to 0
     * otherwise, and broadcasts it locally. Unlike the other watch steps it does not check
     * isConnected.
     */
    public void personWatchSetting() {
        byte[] cmd = BleInfoUtil.getB8Cmd(mContext);
        if (SpUtil.getBoolean(mContext, "fuction_skin", false)) {
            if (skinValue > 0 && skinValue <= 4) {
                cmd[11] = (byte) (0x01);
            } else if (skinValue <= 6) {
                cmd[11] = (byte) (0x02);
            } else {
                cmd[11] = (byte) (0x01);
            }
        } else {
            cmd[11] = (byte) (0x00);
        }
        // The command goes out as a local broadcast on the "bbc_batter_server" action, with the
        // bytes under "ble_cmd" and a label under "ble_optinon".
        Intent intent = new Intent("bbc_batter_server");
        intent.putExtra("ble_cmd", cmd);
        intent.putExtra("ble_optinon", "手表个性化设置");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * Reads the stored connection flag rather than querying the Bluetooth stack.
     */
    private boolean isConnected() {
        boolean isConnect = SpUtil.getBoolean(mContext, "ble_is_connect_device_success", false);
        return isConnect;
    }

    /**
     * Tourists get the new avatar on screen right away. Other users get it only after the server
     * accepts the Base64 upload, which then stores the icon value returned in the response.
     */
    private void updateIcon(Bitmap bitmap) {
        //把bitmap转换成字符串
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
        if (isTourist) {
            Logger.i("i");
            BitmapDrawable drawable = new BitmapDrawable(null, bitmap);  //可以根据情况进行转换
            mHeadIcon.setImageDrawable(drawable);
            // Clears the loader caches so a later display of the old avatar URL does not come from
            // cache.
            imageLoader.clearMemoryCache();
            imageLoader.clearDiscCache();
            Toast.makeText(mContext, updateImgSuccess, Toast.LENGTH_SHORT).show();
            return;
        }
        String IconBase64 = Base64.encodeToString(bStream.toByteArray(), Base64.DEFAULT);
        Subscriber<Response<TUserBean>> subscriber = new Subscriber<Response<TUserBean>>() {
            @Override
            public void onCompleted() {
                this.unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, mSettingFail, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Response<TUserBean> value) {
                if (value.isSuccessful()) {
                    Logger.t(TAG).d("update icon success");
                    BitmapDrawable drawable = new BitmapDrawable(null, bitmap);  //可以根据情况进行转换
                    mHeadIcon.setImageDrawable(drawable);
                    imageLoader.clearMemoryCache();
                    imageLoader.clearDiscCache();
                    usebean.setIcon(value.body().getIcon());
                    usebean.save();
                    Toast.makeText(mContext, updateImgSuccess, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, mSettingFail, Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Only the Icon field is sent, so avatar upload does not depend on the profile save
        // button.
        Map<String, String> iMap = new HashMap<>();
        iMap.put("Icon", IconBase64);
        CHttpUtilCommon.getInstance().updatePersonInfo(iMap, subscriber);
    }

    @NonNull
    private Map<String, String> getStringMap() {
        Map<String, String> sMap = new HashMap<>();
        sMap.put("Nickname", usebean.getNickname());
        sMap.put("Sex", usebean.getSex());
        sMap.put("BirthDate", usebean.getBirthDate());
        sMap.put("Stature", usebean.getStature());
        sMap.put("Weight", usebean.getWeight());
        sMap.put("SkinColor", usebean.getSkinColor() + "");
        return sMap;
    }


    /**
     * Splits a "yyyy-MM-dd" label into year, month and day, e.g. "2012-02-04" gives "2012", "02",
     * "04". Shorter text returns the default parts.
     */
    private String[] getBirthdayString(String time) {
        String[] birdays = new String[]{"1895", "01", "05"};
        if (time.length() < 10) {
            return birdays;
        }
        //2012-02-04
        birdays[0] = time.substring(0, 4);
        birdays[1] = time.substring(5, 7);
        birdays[2] = time.substring(8, 10);
        return birdays;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding the women row here picks up changes made in SettingPerWomenActivity when the
        // user returns.
        onResume(this, TAG_UMENT);
        initWomenPictureAndToggle();
    }

    @Override
    public void onPause() {
        super.onPause();
        onPause(this, TAG_UMENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
