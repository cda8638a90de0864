/*
 * Shows a dialog with six skin swatches and reports which one the user confirms. The caller passes
 * a callback and the current 1-based skin number through setOnDialogDismissListener. show() then
 * enlarges that swatch to 0.8 scale and leaves the others at 0.6. Tapping a swatch moves the
 * highlight and updates selectSkin. OK hands selectSkin to the callback and closes the dialog,
 * while cancel just closes it. The setter must run before show(): otherwise selectSkin is 0, the
 * index becomes -1, and no swatch is highlighted.
 */
package com.calratro.getfitone.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Printer;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.callback.OnRecycleViewClickCallback;

import java.util.ArrayList;
import java.util.List;

public class SkinSettingDialog extends Dialog implements View.OnClickListener {
    /**
     * Skin number counted from 1, matching swatch color1..color6; it stays 0 until the setter or a
     * tap assigns it.
     */
    private int selectSkin;
    private static final String TAG = SkinSettingDialog.class.getSimpleName();
    ImageView color1, color2, color3, color4, color5, color6;
    TextView ok, cancle;
    TextView title;
    OnRecycleViewClickCallback mOnRecycleListener;
    /**
     * Filled in swatch order, so a list index equals the skin number minus one.
     */
    private List<ImageView> imageList = new ArrayList<>(6);

    public SkinSettingDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_skinsetting);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setTitle("title");
        // With back-key cancel and outside-touch cancel both off, the OK and cancel buttons are
        // the only way to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }

    /**
     * Despite the name, this only stores the callback used by the OK button and the skin to
     * highlight when the dialog is shown.
     */
    public void setOnDialogDismissListener(OnRecycleViewClickCallback mOnRecycleListener, int selectSkin) {
        this.mOnRecycleListener = mOnRecycleListener;
        this.selectSkin = selectSkin;
        Logger.t(TAG).i("选择的图片是:" + selectSkin);
    }

    private void initView() {
        initTextView();
        initImagView();
    }

    @Override
    public void show() {
        super.show();
        // Converts the 1-based skin number to a list index, e.g. selectSkin 3 enlarges color3.
        makeImaScalx(selectSkin - 1);
    }

    private void initImagView() {
        color1 = findViewById(R.id.dialog_skin_color_1);
        color2 = findViewById(R.id.dialog_skin_color_2);
        color3 = findViewById(R.id.dialog_skin_color_3);
        color4 = findViewById(R.id.dialog_skin_color_4);
        color5 = findViewById(R.id.dialog_skin_color_5);
        color6 = findViewById(R.id.dialog_skin_color_6);
        imageList.add(color1);
        imageList.add(color2);
        imageList.add(color3);
        imageList.add(color4);
        imageList.add(color5);
        imageList.add(color6);
        // All swatches start at the 0.6 unselected scale, so only the one picked in show() or
        // onClick stands out.
        for (ImageView image : imageList) {
            image.setScaleX(0.6f);
            image.setScaleY(0.6f);
        }
        setImgClick();
    }

    private void setImgClick() {
        color1.setOnClickListener(this);
        color2.setOnClickListener(this);
        color3.setOnClickListener(this);
        color4.setOnClickListener(this);
        color5.setOnClickListener(this);
        color6.setOnClickListener(this);
    }

    private void initTextView() {
        ok = findViewById(R.id.dialog_skin_ok);
        cancle = findViewById(R.id.dialog_skin_cancel);
        initDialogListener();
    }


    @Override
    public void onClick(View v) {
        // If the id matched none of the cases, index 0 and skin 1 would be chosen.
        int selectImg = 0;
        switch (v.getId()) {
            case R.id.dialog_skin_color_1:
                selectImg = 0;
                break;
            case R.id.dialog_skin_color_2:
                selectImg = 1;
                break;
            case R.id.dialog_skin_color_3:
                selectImg = 2;
                break;
            case R.id.dialog_skin_color_4:
                selectImg = 3;
                break;
            case R.id.dialog_skin_color_5:
                selectImg = 4;
                break;
            case R.id.dialog_skin_color_6:
                selectImg = 5;
                break;
        }
        // Stored back as 1-based, e.g. tapping color4 gives selectImg 3 and selectSkin 4.
        selectSkin = selectImg + 1;
        makeImaScalx(selectImg);


    }

    // Enlarges the image at index i and shrinks all others
    private void makeImaScalx(int i) {
        Logger.t(TAG).i("选择的图片是:" + i);
        // An index outside 0..5, such as -1, matches no image, so all six stay at 0.6.
        for (int j = 0; j < imageList.size(); j++) {
            ImageView image = imageList.get(j);
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (j == i) {
                image.setScaleX(0.8f);
                image.setScaleY(0.8f);
            } else {
                image.setScaleX(0.6f);
                image.setScaleY(0.6f);
            }
        }

    }

    private void initDialogListener() {
        ok.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without a callback, OK only closes the dialog; with one, it receives the 1-based
                // skin number.
                if (mOnRecycleListener != null) {
                    mOnRecycleListener.OnRecycleViewClick(selectSkin);
                }
                SkinSettingDialog.this.dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SkinSettingDialog.this.dismiss();
            }
        });
    }


}
