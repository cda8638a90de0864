/*
 * Fills a flat list with blood-oxygen readings. Each item is a map holding integer "time" and
 * "value" entries. getView formats the time with DateUtil.getSpo2hTimeString, using the 12/24-hour
 * flag. It shows the value with a percent sign and picks one of four level icons from fixed
 * percentage bands. Rows reuse their views through a view holder kept in the row's tag.
 */
package com.calratro.getfitone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calratro.getfitone.R;
import com.calratro.getfitone.util.DateUtil;

import java.util.List;
import java.util.Map;

public class Spo2hDetailAdapter extends BaseAdapter {

    boolean mModelIs24 = false;
    LayoutInflater mLayoutInflater;
    /**
     * Every map must hold both "time" and "value". getView unboxes them to int, so a missing key
     * throws NullPointerException.
     */
    List<Map<String, Integer>> spo2hValue;

    public Spo2hDetailAdapter(Context context, List<Map<String, Integer>> spo2hValue, boolean mModelIs24) {
        super();
        this.spo2hValue = spo2hValue;
        this.mModelIs24 = mModelIs24;
        // The inflater is fetched once here and reused for every new row.
        mLayoutInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return spo2hValue.size();
    }

    @Override
    public Object getItem(int position) {
        return spo2hValue.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Spo2hHolder mSpo2hHolder;
        // Only a row that is not recycled is inflated and gets a new holder; a recycled row
        // supplies its holder from the tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_sp_child_detail, null);
            mSpo2hHolder = new Spo2hHolder();
            // time
            mSpo2hHolder.spTime = (TextView) convertView.findViewById(R.id.item_sp_child_detail_time);
            // value
            mSpo2hHolder.spValue = (TextView) convertView.findViewById(R.id.item_sp_child_detail_value);
            // image
            mSpo2hHolder.splevelImg = (ImageView) convertView.findViewById(R.id.item_sp_child_detail_levelimg);
            convertView.setTag(mSpo2hHolder);
        } else {
            mSpo2hHolder = (Spo2hHolder) convertView.getTag();
        }

        int time, value;
        value = spo2hValue.get(position).get("value");
        time = spo2hValue.get(position).get("time");
        int nImageSourceId = getImgId(value);
        String spo2hTimeString;

        // The flag is passed through, so the formatting choice stays in DateUtil.
        spo2hTimeString = DateUtil.getSpo2hTimeString(time, mModelIs24);

        mSpo2hHolder.spTime.setText(spo2hTimeString);
        mSpo2hHolder.spValue.setText(value + "%");
        mSpo2hHolder.splevelImg.setImageResource(nImageSourceId);

        return convertView;
    }

    /**
     * Bands are checked from the bottom up: below 70 gives the error icon, 70–89 too low, 90–94
     * low, and 95 or more normal. For example, 92 fails the first two tests and gets the low icon,
     * while 95 gets the normal icon.
     */
    private int getImgId(int value) {
        int imgId;
        if (value < 70) {
            imgId = R.drawable.sp_level_0_err;
        } else if (value < 90) {
            imgId = R.drawable.sp_level_1_toolow;
        } else if (value < 95) {
            imgId = R.drawable.sp_level_2_low;
        } else {
            imgId = R.drawable.sp_level_3_normal;
        }
        return imgId;
    }

    static class Spo2hHolder {
        TextView spTime;
        TextView spValue;
        ImageView splevelImg;
    }
}
