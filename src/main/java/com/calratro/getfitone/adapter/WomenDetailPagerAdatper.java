/*
 * Pages through a fixed list of prebuilt views. Each page's view is also its page key: it is added
 * to the container when shown and removed when destroyed.
 */
package com.calratro.getfitone.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class WomenDetailPagerAdatper extends PagerAdapter {

    private List<View> mListViews;

    public WomenDetailPagerAdatper(List<View> views) {
        this.mListViews = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mListViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so destroyItem must have removed it before it is added
        // again.
        container.addView(mListViews.get(position), 0);
        return mListViews.get(position);
    }

    @Override
    public int getCount() {
        return mListViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
