package com.calratro.getfitone.activity.connected;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Target of the DFU progress notification. Opened in the app's running task, it only brings that
 * task forward; when the app's screens are gone, it opens the firmware update screen again.
 */
public class NotificationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTaskRoot()) {
            startActivity(new Intent(this, OadActivity.class));
        }
        finish();
    }
}
