package com.calratro.getfitone;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.internal.DebouncingOnClickListener;

import com.calratro.getfitone.sql.SqlHelperUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;

/**
 * Robolectric starts this in place of GetFitOneApplication (it looks for the "Test" name). Each
 * test is a fresh start of the app, but static fields outlive it in the test JVM: SqlHelperUtil,
 * the local broadcast manager and the image loader keep an earlier start's state, so they are
 * dropped before the app sets them up again.
 */
public class TestGetFitOneApplication extends GetFitOneApplication {
    @Override
    public void onCreate() {
        try {
            Field instance = SqlHelperUtil.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            // Receivers that earlier tests' screens and services left registered would hear this
            // test's broadcasts.
            Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
            // A click re-enables ButterKnife's clicks through the main looper, which the next test
            // starts empty.
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
            if (ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().destroy();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
