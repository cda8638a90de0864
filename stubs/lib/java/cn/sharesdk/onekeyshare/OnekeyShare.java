/*
 * Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare), which no registry serves: it hands
 * the image at the given path to the platform's share chooser, through the app's FileProvider.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class OnekeyShare {
    private String imagePath;

    /** The SDK's own log-in screens are not used here, so there is nothing to switch off. */
    public void disableSSOWhenAuthorize() {
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void show(Context context) {
        Uri image = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                new File(imagePath));
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, image)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
