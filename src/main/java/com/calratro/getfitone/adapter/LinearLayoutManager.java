package com.calratro.getfitone.adapter;

import android.content.Context;

/**
 * The vertical list layout the app's lists use.
 */
public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
