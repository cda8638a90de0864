/*
 * Shows blood-oxygen readings in an ExpandableListView, grouped under string headings. Each group
 * row shows its label and an arrow that points down while the group is open. Each child row shows
 * the reading's time, a level icon and its percentage value. groupData and childData are parallel
 * lists read on every call, so both must stay the same length. Rows follow the view-holder
 * pattern: views are looked up once at inflation, then reused through the row's tag.
 */
package com.calratro.getfitone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calratro.getfitone.R;
import com.calratro.getfitone.modle.SPBean;

import java.util.List;

public class SpExpandListAdapter extends BaseExpandableListAdapter {

    /**
     * Holds one inner list per entry of groupData, in the same order. getChildrenCount and
     * getChildView index it by group position, so a shorter outer list throws
     * IndexOutOfBoundsException.
     */
    public List<List<SPBean>> childData;
    public List<String> groupData;
    Context context;
    /**
     * Picks the child time text: false uses getColck12, true uses getColckAndSecond.
     */
    boolean mModelIs24 = false;

    public SpExpandListAdapter(Context context, List<String> groupData,
                               List<List<SPBean>> childData, boolean mModelIs24) {
        super();
        this.childData = childData;
        this.groupData = groupData;
        this.context = context;
        this.mModelIs24 = mModelIs24;
    }

    @Override
    public int getGroupCount() {
        return groupData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childData.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupData.get(groupPosition).toString();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; hasStableIds below reports them as stable.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is used, so child 0 of every group gets id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        GroupHolder holder;

        // Inflation and findViewById run only when no recycled row is given. The holder saved as
        // the tag lets later calls skip both.
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = View.inflate(context, R.layout.item_sp_group, null);
            holder.grounpText = (TextView) convertView
                    .findViewById(R.id.item_sp_group_tv);
            holder.arrow = (ImageView) convertView
                    .findViewById(R.id.item_sp_group_arrow);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        holder.grounpText.setText(getGroup(groupPosition).toString());

        // Set on every call, because a recycled row may still show the arrow from a group in the
        // other state.
        if (isExpanded) {
            holder.arrow.setImageResource(R.drawable.fgm_setting_arrow_down);
        } else {
            holder.arrow.setImageResource(R.drawable.fgm_setting_arrow);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        ChildHolder holder;

        if (convertView == null) {
            holder = new ChildHolder();
            convertView = View.inflate(context, R.layout.item_sp_child, null);
            holder.spTime = (TextView) convertView
                    .findViewById(R.id.item_sp_child_time);
            holder.splevelImg = (ImageView) convertView
                    .findViewById(R.id.item_sp_child_levelimg);
            holder.spValue = (TextView) convertView
                    .findViewById(R.id.item_sp_child_value);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        SPBean mSPBean = childData.get(groupPosition).get(childPosition);

        // When false, the 12-hour clock string is shown; when true, the clock-with-seconds string
        // is shown.
        if (!mModelIs24) {
            String colck12 = mSPBean.getTime().getColck12();
            holder.spTime.setText(colck12);
        } else {
            String colckAndSecond = mSPBean.getTime().getColckAndSecond();
            holder.spTime.setText(colckAndSecond);
        }
        holder.splevelImg.setImageResource(getImageSourceId(mSPBean.getLevel()));
        // A value of 97 displays as "97%".
        holder.spValue.setText(mSPBean.getSpvalue() + "%");
        return convertView;
    }

    /**
     * Maps a reading's level to its icon: 0 and -1 share the error icon, while 1, 2 and 3 map to
     * the too-low, low and normal icons. Any other level leaves level at 0, and that 0 is passed
     * to setImageResource.
     */
    private int getImageSourceId(int apneaLevel) {
        int level = 0;
        switch (apneaLevel) {
            case 0:
            case -1:
                level = R.drawable.sp_level_0_err;
                break;
            case 1:
                //level 1
                level = R.drawable.sp_level_1_toolow;
                break;
            case 2:
                //level 2
                level = R.drawable.sp_level_2_low;
                break;
            case 3:
                //level 3
                level = R.drawable.sp_level_3_normal;
                break;
        }
        return level;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the group row's label and arrow views, so rebinding a recycled row needs no view
     * lookups.
     */
    static class GroupHolder {
        TextView grounpText;
        ImageView arrow;
    }

    /**
     * Caches the child row's time, level icon and value views for reuse.
     */
    static class ChildHolder {
        TextView spTime;
        ImageView splevelImg;
        TextView spValue;
    }
}
