/*
 * Lists half-hour heart-rate records in a RecyclerView. Each HalfHourRate becomes a row inflated
 * from item_history_heart that shows its time in the chosen clock format, its rate, and an icon
 * picked from its sport value by fixed thresholds. The row views are reached through
 * ItemViewHolder_historyheart, which ButterKnife binds when the holder is created.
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
import com.calratro.getfitone.modle.HalfHourRate;

import java.util.List;

public class HistoryHearteBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mLayoutInflater;
    List<HalfHourRate> itemData;
    boolean mModelIs24;
    public HistoryHearteBaseAdapter(Context context, List<HalfHourRate> itemData,boolean model24){
        mLayoutInflater= LayoutInflater.from(context);
        this.itemData=itemData;
        mModelIs24=model24;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder_historyheart(mLayoutInflater.inflate(R.layout.item_history_heart, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String  strTiem;
        // The 24-hour flag selects getColck; otherwise the 12-hour getColck12 text is used.
        if(mModelIs24){
            strTiem=itemData.get(position).getTime().getColck();
        }else{
            strTiem= itemData.get(position).getTime().getColck12();
        }
        ItemViewHolder_historyheart billViewHolder = (ItemViewHolder_historyheart) holder;
        billViewHolder.mHeartTime.setText(strTiem);
        int rate= itemData.get(position).getRate();
        // A rate of 0 is shown as "--" instead of a number.
        if(rate==0){
            billViewHolder.mHeartValue.setText("--");
        }else{
            billViewHolder.mHeartValue.setText(""+rate);
        }
        int sportVaue= itemData.get(position).getSportValue();
        int imgId=0;
        // The thresholds are inclusive upper bounds checked in rising order: 220 or less is rest,
        // up to 700 is move, up to 1400 is moderate, up to 3200 is mass, and anything above is
        // strenuous. For example, 700 gives the move icon and 701 gives the moderate one.
        if(sportVaue<=220){
            imgId=R.drawable.history_heart_rest;
        }else if(sportVaue<=700){
            imgId=R.drawable.history_heart_move;
        }else if(sportVaue<=1400){
            imgId=R.drawable.history_heart_moderrate;
        }else if(sportVaue<=3200){
            imgId=R.drawable.history_heart_mass;
        }else{
            imgId=R.drawable.history_heart_strenuous;
        }
        billViewHolder.mSportVauleImg.setImageResource(imgId);

    }

    @Override
    public int getItemCount() {
        return itemData.size();
    }




    public static class ItemViewHolder_historyheart extends RecyclerView.ViewHolder {
        @BindView(R.id.history_heart_time)
        TextView mHeartTime;
        @BindView(R.id.history_heart_sportvalue)
        ImageView mSportVauleImg;
        @BindView(R.id.history_heart_vlaue)
        TextView mHeartValue;
        ItemViewHolder_historyheart(View view) {
            super(view);
            // Binds the annotated fields to the row's child views right after the holder is built.
            ButterKnife.bind(this, view);
        }
    }
}
