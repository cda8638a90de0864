/*
 * Backs an expandable list of trips grouped under text headers, with a delete mode. Group rows
 * come from groupData, and child rows come from the matching list in childData. Both kinds of row
 * reuse recycled views through holder objects kept in the view tag. In delete mode each child row
 * shows a delete button, and its checkbox reports to rowCheckListener, which records the row key
 * and then forwards the change to the caller's listener.
 */
package com.calratro.getfitone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.calratro.getfitone.R;
import com.calratro.getfitone.modle.Travel;
import com.calratro.getfitone.util.BaseUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 自定义适配器，重写BaseExpandableListAdapter中的方法
 */
public class MyExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Each map's "group_text" value is the header label.
     */
    public List<Map<String, String>> groupData;
    /**
     * Indexed in parallel with groupData: childData.get(i) holds the trips under group i. It needs
     * at least one list per group, or getChildrenCount throws an IndexOutOfBoundsException.
     */
    public List<List<Travel>> childData;
    Context context;
    private CompoundButton.OnCheckedChangeListener onCheckedChangeclickListener;
    private View.OnClickListener onclickListener;
    /**
     * True while delete mode is on. getChildView reads it through getFlag.
     */
    private boolean visiblityFlag=false;
    /**
     * Keys of checked rows, written as "group,child". For example, group 1 child 3 gives "1,3".
     * The keys are positional, so they name whatever row currently sits at that position.
     */
    private final Set<String> checkedRows = new HashSet<String>();
    /**
     * Reads the row key from the checkbox tag, updates checkedRows, and then calls the caller's
     * listener if one was given. The tag is set later in getChildView, but it is in place before
     * any user click can fire this.
     */
    private final CompoundButton.OnCheckedChangeListener rowCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                checkedRows.add((String) buttonView.getTag());
            } else {
                checkedRows.remove(buttonView.getTag());
            }
            if (onCheckedChangeclickListener != null) {
                onCheckedChangeclickListener.onCheckedChanged(buttonView, isChecked);
            }
        }
    };

    public MyExpandableListAdapter(Context context, List<Map<String, String>> groupData,
                                   List<List<Travel>> childData,
                                   CompoundButton.OnCheckedChangeListener onCheckedChangeclickListener,
                                   View.OnClickListener onclickListener) {
        this.childData = childData;
        this.groupData = groupData;
        this.context = context;
        this.onCheckedChangeclickListener = onCheckedChangeclickListener;
        this.onclickListener = onclickListener;
    }

    // 获取组的个数
    @Override
    public int getGroupCount() {
        return groupData.size();
    }

    // 获取指定组中的子元素个数
    @Override
    public int getChildrenCount(int groupPosition) {
        return childData.get(groupPosition).size();
    }

    @Override
    //获取指定组对象
    public Object getGroup(int groupPosition) {
        // A group map without "group_text" makes toString throw a NullPointerException.
        return groupData.get(groupPosition).get("group_text").toString();
    }

    //获取指定组中的指定子元素的数据
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childData.get(groupPosition).get(childPosition);
    }

    //获取指定组的Id
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    //获取子元素的Id
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    //获取显示指定组的试图对象
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = View.inflate(context, R.layout.item_fitness_history, null);

            holder.month = (TextView) convertView.findViewById(R.id.tv_list_month);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_list_img);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        holder.month.setText(getGroup(groupPosition).toString());
        // The arrow points down for an expanded group and left for a collapsed one.
        if (isExpanded) {
            holder.image.setBackgroundResource(R.drawable.fgm_fitness_arrow_down);
        } else {
            holder.image.setBackgroundResource(R.drawable.fgm_fitness_arrow_left);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            childHolder = new ChildHolder();
            convertView = View.inflate(context, R.layout.item_fitness_histroy_child, null);
            childHolder.starTtime = (TextView) convertView.findViewById(R.id.tv_gps_start_time);
            childHolder.description = (TextView) convertView.findViewById(R.id.tv_gps_description);
            childHolder.distance = (TextView) convertView.findViewById(R.id.tv_gps_distance);
            childHolder.userTime = (TextView) convertView.findViewById(R.id.tv_gps_usetime);
            childHolder.deleteStatue = (CheckBox) convertView.findViewById(R.id.cb_state);
            childHolder.deleteBtn = (Button) convertView.findViewById(R.id.btn_delete);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        // In delete mode the listener is detached while the row's remembered check state is
        // restored, so rebinding a recycled view does not report a change to the shared listener.
        if(getFlag()){
                // Only the delete button's visibility changes here. The checkbox keeps the
                // visibility its layout gives it.
                setCheckBoxVis(childHolder.deleteStatue,childHolder.deleteBtn);
                childHolder.deleteStatue.setOnCheckedChangeListener(null);
                childHolder.deleteStatue.setChecked(checkedRows.contains(groupPosition + "," + childPosition));
                childHolder.deleteStatue.setOnCheckedChangeListener(rowCheckListener);
                // The caller's click listener can read the button's "group,child" tag to tell
                // which row was tapped.
                childHolder.deleteBtn.setOnClickListener(onclickListener);
        }else{
            setCheckBoxInVis(childHolder.deleteStatue,childHolder.deleteBtn);
        }

        // Both tags are refreshed on every bind. A recycled row therefore reports its current
        // position, for example "0,2" for the third trip of the first group.
        childHolder.deleteStatue.setTag(groupPosition + "," + childPosition);
        childHolder.deleteBtn.setTag(groupPosition + "," + childPosition);
        childHolder.starTtime.setText(childData.get(groupPosition).get(childPosition).getStartTime());
        childHolder.description.setText(childData.get(groupPosition).get(childPosition).getDescription());
        // Appending "" turns the value returned by getPositionDouble into a String for setText.
        childHolder.distance.setText(BaseUtil.getPositionDouble(childData.get(groupPosition).get(childPosition).getDistnce(), 2) + "");
        childHolder.userTime.setText(childData.get(groupPosition).get(childPosition).getUseTime());

        return convertView;
    }


    /**
     * Each delete session starts with nothing checked. No notify call is made here, so rows change
     * only when the list next redraws.
     */
    public void setVisibilityFlag(){
        checkedRows.clear();
        visiblityFlag=true;
    }

    /**
     * checkedRows is left as is; it is cleared when delete mode is next entered.
     */
    public void setInVisibilityFlag(){
        visiblityFlag=false;
    }

    public boolean getFlag(){
        return visiblityFlag;
    }


    /**
     * Removing by index shifts later children up, so checkedRows keys past that index would then
     * point at different trips.
     */
    private void deleteTravel(int groupPosition, int childPosition) {
        childData.get(groupPosition).remove(childPosition);
    }


    public boolean getCheckBoxStatue(CheckBox deleteStatue) {
        return deleteStatue.isChecked();
    }

    public void setCheckBoxVis(CheckBox deleteStatue,Button button) {
        button.setVisibility(View.VISIBLE);
    }

    public void setCheckBoxInVis(CheckBox deleteStatue,Button button) {
        button.setVisibility(View.GONE);
    }

    /**
     * Cached header views, stored as the group row's tag.
     */
    static class GroupHolder {
        TextView month;
        ImageView image;
    }

    /**
     * Cached child-row views, stored as the child row's tag.
     */
    static class ChildHolder {
        TextView starTtime;
        TextView description;
        TextView distance;
        TextView userTime;
        CheckBox deleteStatue;
        Button deleteBtn;

    }

}
