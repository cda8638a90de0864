/*
 * Feeds an ExpandableListView with group titles and, under each title, rows of FtgBean readings.
 * groupData and childData are parallel lists: the list at childData index i holds the rows shown
 * under the title at groupData index i, so the two must have the same length. The four level
 * labels are read from resources once, in the constructor. Each child row then maps its level to
 * one of those labels and to a tea-level drawable, and formats its time according to the
 * 12/24-hour flag.
 */
package com.calratro.getfitone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calratro.getfitone.R;
import com.calratro.getfitone.modle.FtgBean;

import java.util.List;

public class FtgExpandListAdapter extends BaseExpandableListAdapter{
	Context context;
	/**
	 * True shows child times as clock with seconds; false shows the 12-hour text.
	 */
	boolean mModelIs24;
	String mStrFtg1;
	String mStrFtg2;
	String mStrFtg3;
	String mStrFtg4;
	public List<List<FtgBean>> childData;
	public List<String> groupData;
	public FtgExpandListAdapter(Context context,List<String> groupData,
			List<List<FtgBean>> childData,boolean model24) {
		super();
		this.childData = childData;
		this.groupData = groupData;
		this.context = context;
		this.mModelIs24 = model24;
		// The labels are loaded here so that getStateStr can return them on every bind without
		// needing a Context.
		getResouce(context);
	}
	
	private  void  getResouce(Context context){
		mStrFtg1= context.getResources().getString(R.string.ftg_level_1);
		mStrFtg2= context.getResources().getString(R.string.ftg_level_2);
		mStrFtg3= context.getResources().getString(R.string.ftg_level_3);
		mStrFtg4= context.getResources().getString(R.string.ftg_level_4);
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
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupHolder groupHolder;
		View view;
		// A null convertView means there is no row to recycle. A new view is inflated, its child
		// views are looked up once, and they are kept in a holder tagged on the view; recycled
		// views reuse that holder.
		if(convertView == null) {
			groupHolder = new GroupHolder();
			view = View.inflate(context, R.layout.item_sp_group, null);
			groupHolder.grounpText = (TextView) view.findViewById(R.id.item_sp_group_tv);
			groupHolder.arrow = (ImageView)view.findViewById(R.id.item_sp_group_arrow);
			view.setTag(groupHolder);
		} else {
			groupHolder = (GroupHolder) convertView.getTag();
			view = convertView;
		}
		groupHolder.grounpText.setText(getGroup(groupPosition).toString());	
		// The arrow is set on every bind because a recycled view may still show the arrow for the
		// other state.
		if(isExpanded)
			groupHolder.arrow.setImageResource(R.drawable.fgm_setting_arrow_down);
		else
			groupHolder.arrow.setImageResource(R.drawable.fgm_setting_arrow);
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildHolder cViewHolder;
		if (convertView == null) {
			cViewHolder = new ChildHolder();
			convertView = View.inflate(context, R.layout.item_sp_child, null);
			cViewHolder.spTime = (TextView) convertView.findViewById(R.id.item_sp_child_time);
			cViewHolder.splevelImg = (ImageView) convertView.findViewById(R.id.item_sp_child_levelimg); 
			cViewHolder.spValue = (TextView) convertView.findViewById(R.id.item_sp_child_value);
			convertView.setTag(cViewHolder);
		} else {
			cViewHolder = (ChildHolder) convertView.getTag();
		}
		
		FtgBean bean=childData.get(groupPosition).get(childPosition);
		// The flag chooses which TimeBean text is shown: getColck12 when false, getColckAndSecond
		// when true.
		if(!mModelIs24){
			String colck12= bean.getTime().getColck12();
			cViewHolder.spTime.setText(colck12);
		}else{
			String colckAndSecond= bean.getTime().getColckAndSecond();
			cViewHolder.spTime.setText(colckAndSecond);
		}
		// The same level drives both the icon and the label, but the two helpers handle
		// out-of-range levels differently.
		cViewHolder.splevelImg.setImageResource(getImageSourceId(bean.getLevel()));
		cViewHolder.spValue.setText(getStateStr(bean.getLevel()));
		return convertView;
	}
	
	/**
	 * Levels 1 to 4 map to their own labels; any other level, such as 0 or 5, falls back to the
	 * level-1 label.
	 */
	private  String  getStateStr(int level){
		String strFtg=null;
		if(level==1){
			strFtg=mStrFtg1;
		}else if(level==2){
			strFtg=mStrFtg2;
		}else if(level==3){
			strFtg=mStrFtg3;
		}else if(level==4){
			strFtg=mStrFtg4;
		}else{
			strFtg=mStrFtg1;
		}
		return strFtg;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public void onGroupExpanded(int groupPosition) {
		super.onGroupExpanded(groupPosition);
	}
	
	static class GroupHolder {
		TextView grounpText;
		ImageView arrow;
	}
	
	static class ChildHolder {
		TextView spTime;
		ImageView splevelImg;
		TextView spValue;
	}
	/**
	 * Levels 0 and 1 share the first tea drawable, and levels 2 to 4 each get their own; any other
	 * value leaves id at 0.
	 */
	private  int  getImageSourceId(int level){
		int id=0;
		switch(level){
		 case 0:
		 case 1:
			 id=R.drawable.ftg_level_tea_1;
			 break;
		 case 2:
			 id=R.drawable.ftg_level_tea_2;
			 break;
		 case 3:
			 id=R.drawable.ftg_level_tea_3;
			 break;
		 case 4:
			 id=R.drawable.ftg_level_tea_4;
			 break;	
		}
		return id;
	}

}
