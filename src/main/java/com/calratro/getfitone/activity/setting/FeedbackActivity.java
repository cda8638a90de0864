/*
 * Collects feedback text, an optional contact and up to five screenshots, then posts them as one
 * JSON object. The screenshots live in mBitmap1 to mBitmap5, one per image slot. clickPosition
 * records the slot last tapped and is read later by the gallery result, the compression callback
 * and onClick, so a slot must be tapped before any of those run. Tapping an empty slot opens the
 * system picker, and the picked file is compressed with Luban and decoded into that slot. Tapping
 * a filled slot opens a preview popup, and onClick clears that slot and packs the rest to the
 * front. postFeedback adds app, phone and device details, encodes each image as Base64 PNG and
 * shows a progress bar until the request answers.
 */
package com.calratro.getfitone.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.httputil.HttpUtil;
import com.calratro.getfitone.modle.UserBean;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.calratro.getfitone.util.BaseUtil;
import com.calratro.getfitone.util.BleInfoUtil;
import com.calratro.getfitone.util.RealPathUtil;
import com.calratro.getfitone.util.SpUtil;
import com.calratro.getfitone.view.ShowPicPopupWindow;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Subscriber;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    private Context mContext = this;
    private static final String TAG = FeedbackActivity.class.getSimpleName();
    @BindView(R.id.feedback_content)
    EditText mFeedbackContent;
    @BindView(R.id.feedback_content_count)
    TextView feedbackContentCount;
    @BindView(R.id.feedback_contact)
    EditText mFeedbackContact;

    @BindView(R.id.feedback_img1)
    ImageView feedbackImg1;
    @BindView(R.id.feedback_img2)
    ImageView feedbackImg2;
    @BindView(R.id.feedback_img3)
    ImageView feedbackImg3;
    @BindView(R.id.feedback_img4)
    ImageView feedbackImg4;
    @BindView(R.id.feedback_img5)
    ImageView feedbackImg5;

    @BindView(R.id.feedback_img_count)
    TextView feedbackImgCount;
    @BindView(R.id.feedback_imglayout)
    LinearLayout feedbackImglayout;
    @BindView(R.id.feedback_progress)
    ProgressBar progressBar;
    /**
     * Slot number 1 to 5 of the last tapped image; it stays 0 until a slot is tapped, and
     * getImageToImageView and onClick do nothing to any slot for 0.
     */
    private int clickPosition = 0;
    private static final int REQUESTCODE_PICK = 0; // 相册选图标记

    private static final int MAX_CONTENT_LENGTH = 200;
    private static final int MAX_CONTACT_LENGTH = 20;
    private static final String TAG_UMENT="意见反馈界面";
    /**
     * Slot contents; reShowPic packs the non-null ones into the lowest slots, and postFeedback
     * sends them in slot order.
     */
    private Bitmap mBitmap1, mBitmap2, mBitmap3, mBitmap4, mBitmap5;
    ShowPicPopupWindow showpicturePopwindow;//获取用户提的问题截图，显示popwindow
    @BindString(R.string.feedback_success)
    String mFeedbackSuccess;
    @BindString(R.string.command_network_err)
    String mNetworkErr;
    @BindString(R.string.command_network_err_conectoutime)
    String mNetworkOvertimeErr;
    @BindString(R.string.feedback_content_notnull)
    String mFeedbackContentNotnull;
    @BindString(R.string.setting_fragment_feedback)
    String mStrHeadTitle;
    /**
     * Root view kept as the anchor for the preview popup.
     */
    View view;

    @Override
    public View initVew() {
        view = LayoutInflater.from(mContext).inflate(R.layout.activity_feedback, null);
        return view;
    }

    @Override
    public void initData() {
        initHeadView(mStrHeadTitle);
        // The watcher only updates the counter; the length filter below is what caps input at 200
        // characters.
        mFeedbackContent.addTextChangedListener(this);//最大200字限制，设置监听器
        mFeedbackContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_CONTENT_LENGTH)});
        mFeedbackContact.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_CONTACT_LENGTH)});

        //设置滚动监听事件
        mFeedbackContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the finger is down on the content box, its parent is told not to
                // intercept, so dragging scrolls the text inside the box instead of the
                // surrounding view; ACTION_UP gives scrolling back to the parent. Returning false
                // lets the EditText still handle the touch.
                if ((v.getId() == R.id.feedback_content)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * 提交反馈意见
     */
    @OnClick(R.id.feedback_ok)
    public void postFeedback() {
        Logger.t(TAG).d("postFeedback");
        String content = mFeedbackContent.getText().toString().trim();
        String contact = mFeedbackContact.getText().toString().trim();
        // Content is trimmed first, so text of only whitespace counts as empty and nothing is
        // sent; contact may be empty.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(mContext, mFeedbackContentNotnull, Toast.LENGTH_SHORT).show();
            return;
        }
        // Shown before the request is built; only the subscriber's onNext or onError hides it
        // again.
        progressBar.setVisibility(View.VISIBLE);
        JsonObject feedbackObj = new JsonObject();
        feedbackObj.addProperty("Content", content);
        feedbackObj.addProperty("Mobile", contact);
        String versionName = BaseUtil.getAppVersion(mContext);//APP的版本信息
        feedbackObj.addProperty("AppVer", versionName);
        String phoneType = Build.MODEL;//手机型号
        feedbackObj.addProperty("MobilePhoneType", phoneType);
        String system = Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT;
        feedbackObj.addProperty("SysVersion", system);
        String deviceNumber = BleInfoUtil.getDeviceNumber(mContext);//设备名称
        feedbackObj.addProperty("QuestionType", "运动类APP");
        // Falls back to "00.01.01" when no device version has been stored.
        String deviceVersion = SpUtil.getString(mContext, "info_oadverison", "00.01.01");//设备OAD升级版本号
        feedbackObj.addProperty("Product", deviceNumber);//设备名称
        feedbackObj.addProperty("ProductVer", deviceVersion);
        UserBean userBean = SqlHelperUtil.getUserbean();
        // UserName is sent only when a local user record exists.
        if (userBean != null) {
            feedbackObj.addProperty("UserName", userBean.getAccount());
        }

        JsonArray imgs = new JsonArray();//截图
        // If encoding one image throws, the remaining slots are skipped, but the request still
        // goes out with the images added so far.
        try {
            if (mBitmap1 != null) {
                imgs.add(getBitmapString(mBitmap1));
            }
            if (mBitmap2 != null) {
                imgs.add(getBitmapString(mBitmap2));
            }
            if (mBitmap3 != null) {
                imgs.add(getBitmapString(mBitmap3));
            }
            if (mBitmap4 != null) {
                imgs.add(getBitmapString(mBitmap4));
            }
            if (mBitmap5 != null) {
                imgs.add(getBitmapString(mBitmap5));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        feedbackObj.add("Icons", imgs);
        // On a successful HTTP status the screen closes; any other status or a transport error
        // keeps it open with a toast.
        Subscriber<Response<String>> subscriber = new Subscriber<Response<String>>() {
            @Override
            public void onCompleted() {
                unsubscribe();
                Logger.t(TAG).d("onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, mNetworkOvertimeErr, Toast.LENGTH_SHORT).show();
                Logger.t(TAG).d("onError,update icon fail");
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onNext(Response<String> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    Logger.t(TAG).d("update icon success");
                    Toast.makeText(mContext, mFeedbackSuccess, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Logger.t(TAG).d("onNext,update icon fail");
                    Toast.makeText(mContext, mNetworkErr, Toast.LENGTH_SHORT).show();
                }
            }
        };
        HttpUtil.getInstance().feedback(feedbackObj, subscriber);
    }

    /**
     * Wraps one image as {"icon": base64}. PNG is lossless, so the quality argument 100 has no
     * effect, and Base64.DEFAULT inserts line breaks into the text.
     */
    private JsonObject getBitmapString(Bitmap bm) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byte[] bs = bos.toByteArray();
        String base64 = Base64.encodeToString(bs, Base64.DEFAULT);
        JsonObject jsonpObject = new JsonObject();
        jsonpObject.addProperty("icon", base64);
        return jsonpObject;
    }

    /**
     * 点击增加图片,目前只支持5张
     */
    @OnClick({R.id.feedback_img1, R.id.feedback_img2, R.id.feedback_img3,
            R.id.feedback_img4, R.id.feedback_img5})
    public void addImgClick(View view) {
        // An unmatched id leaves clickPosition as it was.
        switch (view.getId()) {
            case R.id.feedback_img1:
                clickPosition = 1;
                break;
            case R.id.feedback_img2:
                clickPosition = 2;
                break;
            case R.id.feedback_img3:
                clickPosition = 3;
                break;
            case R.id.feedback_img4:
                clickPosition = 4;
                break;
            case R.id.feedback_img5:
                clickPosition = 5;
                break;
            default:
                break;
        }
        startPickUpImg(clickPosition);
    }

    /**
     * An empty slot starts the gallery picker; a filled one opens the preview, from which onClick
     * can remove it.
     */
    public void startPickUpImg(int clickPosition) {
        Bitmap bitmap = null;
        switch (clickPosition) {
            case 1:
                bitmap = mBitmap1;
                break;
            case 2:
                bitmap = mBitmap2;
                break;
            case 3:
                bitmap = mBitmap3;
                break;
            case 4:
                bitmap = mBitmap4;
                break;
            case 5:
                bitmap = mBitmap5;
                break;
        }
        if (bitmap == null) {
            selectPicture();
        } else {
            popImg(bitmap);
        }
    }

    /**
     * 选择图片
     */
    private void selectPicture() {
        Intent pickImgIntent = new Intent(Intent.ACTION_PICK, null);
        // Asks for a pick from external image storage; the result comes back to onActivityResult
        // with REQUESTCODE_PICK.
        pickImgIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickImgIntent, REQUESTCODE_PICK);
    }

    /**
     * 点击图片放大
     */
    private void popImg(Bitmap bitmap) {
        // The activity itself is passed in, and its onClick removes the image at clickPosition.
        showpicturePopwindow = new ShowPicPopupWindow(mContext, bitmap, this);
        showpicturePopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUESTCODE_PICK) {
            // A null intent, as when the picker closes without a choice, leaves every slot
            // unchanged.
            if (intent == null) {
                super.onActivityResult(requestCode, resultCode, intent);
                return;
            }
            try {
                // A URISyntaxException from the path lookup is only logged, so the slot stays as
                // it was.
                getImage(intent.getData());
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void getImage(Uri data) throws URISyntaxException {
        // Turns the content Uri into a file path, because Luban takes a File.
        String pathResult = RealPathUtil.getFilePath(mContext, data);
        // 利用realPath来创建File对象
        File firstFile = new File(pathResult);
        // Compression runs asynchronously, and onSuccess puts the result into whatever slot
        // clickPosition names when it fires. onError does nothing, so a failed compression leaves
        // the slot unchanged.
        Luban.get(this)
                .load(firstFile)// 传人要压缩的图片
                .putGear(3)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // decodeFile returns null for a file it cannot decode, and
                        // getImageToImageView ignores null.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                        try {
                            getImageToImageView(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    /**
     * 设置图片
     */
    private void getImageToImageView(Bitmap bitmapOrg) throws IOException {
        if (bitmapOrg == null) {
            return;
        } else {
            // Fills the chosen slot, shows the next slot as the next add button and sets the
            // counter from the slot number, so slot 2 gives "2/5"; slot 5 has no next slot to
            // show.
            switch (clickPosition) {
                case 1:
                    mBitmap1 = bitmapOrg;
                    feedbackImgCount.setText("1/5");
                    feedbackImg1.setImageBitmap(bitmapOrg);
                    feedbackImg2.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mBitmap2 = bitmapOrg;
                    feedbackImgCount.setText("2/5");
                    feedbackImg2.setImageBitmap(bitmapOrg);
                    feedbackImg3.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mBitmap3 = bitmapOrg;
                    feedbackImgCount.setText("3/5");
                    feedbackImg3.setImageBitmap(bitmapOrg);
                    feedbackImg4.setVisibility(View.VISIBLE);
                    // feedbackImglayout becomes visible once a third image is placed, which
                    // matches the three-or-more rule in reShowPic.
                    feedbackImglayout.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    mBitmap4 = bitmapOrg;
                    feedbackImgCount.setText("4/5");
                    feedbackImg4.setImageBitmap(bitmapOrg);
                    feedbackImg5.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    mBitmap5 = bitmapOrg;
                    feedbackImgCount.setText("5/5");
                    feedbackImg5.setImageBitmap(bitmapOrg);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clears the slot being previewed, then rebuilds every slot so no gap is left.
        switch (clickPosition) {
            case 1:
                mBitmap1 = null;
                break;
            case 2:
                mBitmap2 = null;
                break;
            case 3:
                mBitmap3 = null;
                break;
            case 4:
                mBitmap4 = null;
                break;
            case 5:
                mBitmap5 = null;
                break;
            default:
                break;
        }
        reShowPic();
        // Closes the preview once the slot is cleared.
        if (showpicturePopwindow.isShowing()) {
            showpicturePopwindow.dismiss();
        }

    }

    /**
     * 重新显示全部图片
     */
    private void reShowPic() {
        //全部图片
        List<Bitmap> bitmaps = new ArrayList<>();
        // Collects the remaining images in slot order and then redraws. All five views reset to
        // the add icon and slots 2 to 5 are hidden. The images then refill the leading views and
        // fields, and the next view shows the add icon. Example: with slots 1 to 3 filled and slot
        // 2 deleted, the list is [1, 3], the counter reads "2/5" and feedbackImglayout hides.
        // Views 1 and 2 then show images 1 and 3, and view 3 becomes the add button.
        List<ImageView> imageViews = new ArrayList<>();
        imageViews.add(feedbackImg1);
        imageViews.add(feedbackImg2);
        imageViews.add(feedbackImg3);
        imageViews.add(feedbackImg4);
        imageViews.add(feedbackImg5);
        if (mBitmap1 != null) {
            bitmaps.add(mBitmap1);
        }
        if (mBitmap2 != null) {
            bitmaps.add(mBitmap2);
        }
        if (mBitmap3 != null) {
            bitmaps.add(mBitmap3);
        }
        if (mBitmap4 != null) {
            bitmaps.add(mBitmap4);
        }
        if (mBitmap5 != null) {
            bitmaps.add(mBitmap5);
        }
        feedbackImgCount.setText(bitmaps.size() + "/5");
        if (bitmaps.size() >= 3) {
            feedbackImglayout.setVisibility(View.VISIBLE);
        } else {
            feedbackImglayout.setVisibility(View.GONE);
        }
        // Fields are cleared before the refill so that slots beyond the remaining count end up
        // null.
        mBitmap1 = mBitmap2 = mBitmap3 = mBitmap4 = mBitmap5 = null;
        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).setImageResource(R.drawable.feedback_add);
            if (i != 0) {
                imageViews.get(i).setVisibility(View.GONE);
            }
        }
        for (int j = 0; j < bitmaps.size(); j++) {
            imageViews.get(j).setVisibility(View.VISIBLE);
            imageViews.get(j).setImageBitmap(bitmaps.get(j));
            switch (j) {
                case 0:
                    mBitmap1 = bitmaps.get(j);
                    break;
                case 1:
                    mBitmap2 = bitmaps.get(j);
                    break;
                case 2:
                    mBitmap3 = bitmaps.get(j);
                    break;
                case 3:
                    mBitmap4 = bitmaps.get(j);
                    break;
                case 4:
                    mBitmap5 = bitmaps.get(j);
                    break;
                default:
                    break;
            }
        }
        // The index equals the image count, so this reopens the first free view as the add button.
        imageViews.get(bitmaps.size()).setVisibility(View.VISIBLE);
        imageViews.get(bitmaps.size()).setImageResource(R.drawable.feedback_add);
    }

    /**
     * 动态统计文本字数
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length against the cap, so 12 characters give "12/200".
        feedbackContentCount.setText(s.length() + "/" + MAX_CONTENT_LENGTH);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes this screen's label to BaseActivity's two-argument onResume; onPause passes the
        // same label.
        onResume(this,TAG_UMENT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPause(this,TAG_UMENT);
    }
}
