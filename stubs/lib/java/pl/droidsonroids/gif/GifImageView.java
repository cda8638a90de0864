/*
 * Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif). The served library
 * decodes through a native library built for Android only, which can't load under Robolectric, so
 * this plain ImageView shows a resource through the GifDrawable stand-in beside it.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageResource(int resId) {
        setImageDrawable(new GifDrawable(getResources(), resId));
    }
}
