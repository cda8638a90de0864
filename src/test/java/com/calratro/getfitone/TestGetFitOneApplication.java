package com.calratro.getfitone;

import com.calratro.getfitone.sql.SqlHelperUtil;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * Robolectric starts this in place of GetFitOneApplication (it looks for the "Test" name). Each
 * test is a fresh start of the app, but static fields outlive it in the test JVM: SqlHelperUtil
 * keeps the first start's context, so its singleton is dropped before the app sets it up again.
 */
public class TestGetFitOneApplication extends GetFitOneApplication {
    @Override
    public void onCreate() {
        try {
            Field instance = SqlHelperUtil.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            // ButterKnife's click debounce is static too: a click in the last test turned it off and
            // its re-enabling post went with that test's looper.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
