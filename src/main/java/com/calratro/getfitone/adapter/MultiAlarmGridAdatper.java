/*
 * Feeds a grid of alarm images from a list of ImageState entries. Each cell shows the entry's
 * drawable as its background and marks itself selected when the entry is checked. Recycled cells
 * reuse the HolderImage stored in their tag.
 */
package com.calratro.getfitone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calratro.getfitone.R;
import com.calratro.getfitone.modle.ImageState;

import java.util.List;

public class MultiAlarmGridAdatper extends BaseAdapter {
    Context mContext;
    List<ImageState> imageStates;
    public MultiAlarmGridAdatper(Context context, List<ImageState> imageStates){
        this.mContext=context;
        this.imageStates=imageStates;
    }
    @Override
    public int getCount() {
        // The cell count tracks the list's current size. The grid redraws only when it asks again.
        return imageStates.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderImage holder=null;
        // A new cell is inflated only when there is no recycled view. Its holder is kept as the
        // tag so later calls can skip the lookup.
        if(convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_multi_alarm,null);
            holder=new HolderImage();
            holder.image=(ImageView)convertView.findViewById(R.id.item_multi_alarm_img);
            convertView.setTag(holder);
        }else{
            holder=(HolderImage) convertView.getTag();
        }
        // Both background and selection are set on every call. A recycled cell therefore never
        // keeps the look of the entry it showed before. The selected flag mirrors isCheck, so a
        // state-list background can show the checked look.
        holder.image.setBackgroundResource(imageStates.get(position).getDrawableID());
        holder.image.setSelected(imageStates.get(position).isCheck());
        return convertView;
    }
}
