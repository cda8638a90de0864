package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Stand-in for ShareSDK's OnekeyShare (a sharing service no registry serves): the members the app
 * calls. show hands the image on to the platform's share chooser.
 */
public class OnekeyShare {
    private String imagePath;

    public void disableSSOWhenAuthorize() {
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void show(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
