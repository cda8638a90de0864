// Stand-in for ShareSDK's OnekeyShare, the share panel that signs in to social networks: a plain
// stand-in that opens no panel.
package cn.sharesdk.onekeyshare;

import android.content.Context;

public class OnekeyShare {
    public void disableSSOWhenAuthorize() {
    }

    public void setImagePath(String imagePath) {
    }

    public void show(Context context) {
    }
}
