package com.calratro.getfitone;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/** Sets up, once per start, what the screens and services use: the database, SqlHelperUtil's context and the log. */
public class GetFitOneApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        ActiveAndroid.initialize(this);
        SqlHelperUtil.getInstance(this);
    }
}
