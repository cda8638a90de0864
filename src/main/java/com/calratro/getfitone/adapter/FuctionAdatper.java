package com.calratro.getfitone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calratro.getfitone.R;

import java.util.List;
import java.util.Map;

/**
 * Grid adapter that shows one image per entry. Each map must hold an "imageid" key whose value is
 * a drawable resource id, and a "wordid" key with the string resource of its word.
 */
public class FuctionAdatper extends BaseAdapter {

	LayoutInflater mLayoutInflater;
	private  List<Map<String,Integer>> mImageData;
	public FuctionAdatper(Context context,List<Map<String,Integer>> mImageData){
		this.mImageData=mImageData;
		mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		
		return mImageData.size();
	}

	@Override
	public Object getItem(int position) {

		return mImageData.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridHold hold;
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_homefuctionview,
					null);
			hold = new GridHold();
			hold.mImageView=(ImageView)convertView.findViewById(R.id.item_gridview_fuctionview);
			convertView.setTag(hold);
		} else {
			hold = (GridHold) convertView.getTag();
		}
		Map<String,Integer> map= mImageData.get(position);
		// map.get returns an Integer, so a missing "imageid" key unboxes null and throws
		// NullPointerException.
		hold.mImageView.setImageResource(map.get("imageid"));
		hold.mImageView.setContentDescription(convertView.getContext().getString(map.get("wordid")));
		return convertView;
		}
		
	static class GridHold {
		ImageView mImageView;
	}

}
