/*
 * Fills a grid with the saved photos' thumbnails and reloads the path list in onResume. initData
 * builds an adapter that reads the mImages field on every call, so onResume can swap in a new list
 * and notify it; thumbnails come from the shared ImageLoader cache by path. onResume depends on
 * initData having created mAdapter first.
 */
package com.calratro.getfitone.activity.connected.camera;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos the remote camera saved (FileUtil's, newest first) as a grid of thumbnails; a tap
 * opens that photo full screen in ImageDetailsActivity.
 */
public class ShowPictureActivity extends BaseActivity {
    private static final String TAG_UMENT = "相册界面";
    private Context mContext = this;
    private List<String> mImages = new ArrayList<>();
    private BaseAdapter mAdapter;

    @Override
    public View initVew() {
        return LayoutInflater.from(mContext).inflate(R.layout.activity_show_picture, null);
    }

    @Override
    public void initData() {
        initHeadView(getString(R.string.show_picture_title));
        GridView grid = findViewById(R.id.show_picture_grid);
        // Each cell is a square a third of the screen width, e.g. 360 px on a 1080 px screen.
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public Object getItem(int position) {
                return mImages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is an ImageView this adapter made, so the cast holds; only new
                // cells get their size and crop mode set.
                ImageView image = (ImageView) convertView;
                if (image == null) {
                    image = new ImageView(mContext);
                    image.setLayoutParams(new GridView.LayoutParams(size, size));
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                // A path is decoded on its first display and later served from ImageLoader's
                // memory cache; a file that cannot be decoded gives null and an empty cell.
                image.setImageBitmap(ImageLoader.getInstance().decodeSampledBitmapFromResource(mImages.get(position)));
                return image;
            }
        };
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the index goes across, so the details screen must list photos in this same
                // order.
                startActivity(new Intent(mContext, ImageDetailsActivity.class).putExtra("image_position", position));
            }
        });
    }

    /** Reloaded on each return, so a photo taken meanwhile shows. */
    @Override
    protected void onResume() {
        super.onResume();
        // A new list replaces the old one; the adapter sees it because it reads the field, not a
        // captured copy.
        mImages = FileUtil.addImageUrl();
        mAdapter.notifyDataSetChanged();
        onResume(this, TAG_UMENT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPause(this, TAG_UMENT);
    }
}
