package com.calratro.getfitone.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the condensed medium face that the app's big numbers use (assets/fonts).
 */
public class Dincondmediumfont extends TextView {

    public Dincondmediumfont(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DINCond-Medium.ttf"));
    }
}
