package com.calratro.getfitone;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.calratro.getfitone.adapter.AuthImageDownloader;
import com.calratro.getfitone.sql.SqlHelperUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * Sets up, once per start, what the screens and services use: the database, SqlHelperUtil's
 * context, the log, and the image loader, which fetches avatars through AuthImageDownloader.
 */
public class GetFitOneApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        ActiveAndroid.initialize(this);
        SqlHelperUtil.getInstance(this);
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .imageDownloader(new AuthImageDownloader(this)).build());
    }
}
