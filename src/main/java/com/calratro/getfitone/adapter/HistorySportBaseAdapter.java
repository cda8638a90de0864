/*
 * Shows a list of sport-history rows, each with a time, an icon and one value. Every row reads
 * from the same list of string maps. The current type picks which map key fills the value and
 * which icon is drawn, so calling setDatatype switches every row at once.
 */
package com.calratro.getfitone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.history.SportHistroyActivity;

import java.util.List;
import java.util.Map;

public class HistorySportBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater mLayoutInflater;
    /**
     * One map per row. "time" is always read; the other keys read are "value_step", "value_dis"
     * and "value_burn".
     */
    List<Map<String, String>> itemData;
    /**
     * Picks the value key and the icon for all rows. It can be changed later through setDatatype.
     */
    SportHistroyActivity.SportListItem type;

    public HistorySportBaseAdapter(Context context, List<Map<String, String>> itemData,SportHistroyActivity.SportListItem type) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.type=type;
        this.itemData = itemData;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params. attachToRoot is false because RecyclerView
        // attaches the row itself.
        final View view=mLayoutInflater.inflate(R.layout.item_history_sport,parent,false);
        return new ItemViewHolder_historysport(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ItemViewHolder_historysport vh = (ItemViewHolder_historysport) holder1;


        vh.mTime.setText(itemData.get(position).get("time"));

        int imgsource;
        // Example: with DISTANCE, row 0 shows the distance icon and
        // itemData.get(0).get("value_dis"). Any type other than STEP or DISTANCE, null included,
        // takes the else branch.
        if (type==SportHistroyActivity.SportListItem.STEP){
            imgsource= R.drawable.history_sport_step;

            vh.mValue.setText(itemData.get(position).get("value_step"));

        }
        else if(type==SportHistroyActivity.SportListItem.DISTANCE){
            imgsource= R.drawable.history_sport_distance;

            vh.mValue.setText(itemData.get(position).get("value_dis"));

        }
        else{
            imgsource= R.drawable.history_sport_kcal;

            vh.mValue.setText(itemData.get(position).get("value_burn"));

        }
        vh.mImg.setImageResource(imgsource);


    }

    @Override
    public int getItemCount() {
        return itemData.size();
    }

    public static class ItemViewHolder_historysport extends RecyclerView.ViewHolder {
        @BindView(R.id.history_sport_img)
        ImageView mImg;
        @BindView(R.id.history_sport_time)
        TextView mTime;
        @BindView(R.id.history_sport_vlaue)
        TextView mValue;
        ItemViewHolder_historysport(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }



    /**
     * Every bound row depends on type, so the whole list is re-bound rather than single items.
     */
    public void setDatatype(SportHistroyActivity.SportListItem listitem) {
        type=listitem;
        notifyDataSetChanged();
    }
}
