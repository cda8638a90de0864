/*
 * Wires CameraActivity to its layout in the Butter Knife style. The constructor finds each view by
 * id and stores it in the activity's package-private fields. It gives the four buttons debouncing
 * click listeners that all forward to onCamerOnclick, and loads the four bound strings. unbind
 * clears the view fields and listeners, and a second call throws IllegalStateException.
 */
package com.calratro.getfitone.activity.connected.camera;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity_ViewBinding;

public class CameraActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind; its being null is how a repeated unbind is detected.
     */
    private CameraActivity target;

    /**
     * Kept only so that unbind can detach the click listeners from these four views.
     */
    private View viewImg;
    private View viewFlash;
    private View viewShutter;
    private View viewChange;

    @UiThread
    public CameraActivity_ViewBinding(CameraActivity target) {
        // Binds against the window's decor view, so every id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CameraActivity_ViewBinding(final CameraActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The description string names the field in the error raised when the id is missing from
        // the layout.
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.camera_surfaceview, "field 'surfaceView'", CameraSurfaceView.class);

        view = Utils.findRequiredView(source, R.id.camera_btn_img, "field 'mImageView' and method 'onCamerOnclick'");
        target.mImageView = Utils.castView(view, R.id.camera_btn_img, "field 'mImageView'", ImageView.class);
        viewImg = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a fast double tap on a button fires only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCamerOnclick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.camera_btn_flash, "field 'mImageFlash' and method 'onCamerOnclick'");
        target.mImageFlash = Utils.castView(view, R.id.camera_btn_flash, "field 'mImageFlash'", ImageView.class);
        viewFlash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCamerOnclick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.camera_btn_shutter, "field 'mShutterBtn' and method 'onCamerOnclick'");
        target.mShutterBtn = Utils.castView(view, R.id.camera_btn_shutter, "field 'mShutterBtn'", ImageView.class);
        viewShutter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCamerOnclick(p0);
            }
        });

        // The switch button has a click handler but no field, so only its listener is kept.
        view = Utils.findRequiredView(source, R.id.camera_btn_change, "method 'onCamerOnclick'");
        viewChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCamerOnclick(p0);
            }
        });

        Resources res = source.getContext().getResources();
        // The strings are read once here from the source view's resources; unbind leaves them in
        // place.
        target.mStrHeadTitle = res.getString(R.string.title_camera);
        target.mStrNopermission = res.getString(R.string.camera_no_permission);
        target.mSettingSuccess = res.getString(R.string.command_setting_success);
        target.openFail = res.getString(R.string.command_setting_fail);
    }

    @Override
    public void unbind() {
        CameraActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are nulled; the string fields keep their values.
        target.surfaceView = null;
        target.mImageView = null;
        target.mImageFlash = null;
        target.mShutterBtn = null;

        viewImg.setOnClickListener(null);
        viewImg = null;
        viewFlash.setOnClickListener(null);
        viewFlash = null;
        viewShutter.setOnClickListener(null);
        viewShutter = null;
        viewChange.setOnClickListener(null);
        viewChange = null;

        super.unbind();
    }
}
