/*
 * Shows blood-pressure history in a RecyclerView, one row per BPBean: the time, the reading as
 * "high/low", and an icon for its level. Rows are inflated from item_history_bp and bound through
 * ItemViewHolder_historybp, whose fields ButterKnife fills. The list is kept by reference, so
 * later changes to it appear only after the caller notifies the adapter.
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
import com.calratro.getfitone.modle.BPBean;
import com.calratro.getfitone.modle.TimeBean;
import com.calratro.getfitone.util.BaseUtil;

import java.util.List;

public class HistoryBPBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mLayoutInflater;
    List<BPBean> itemData;
    boolean mModelIs24;
    /**
     * These three values are what BaseUtil.getBloodLevel's result is compared against in
     * onBindViewHolder to pick the icon.
     */
    int result_low=-1;
    int result_normal=0;
    int result_high=1;
    int result_err=0xFF;

    public HistoryBPBaseAdapter(Context context, List<BPBean> itemData,boolean model24){
        mLayoutInflater= LayoutInflater.from(context);
        this.itemData=itemData;
        mModelIs24=model24;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder_historybp(mLayoutInflater.inflate(R.layout.item_history_bp, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int  highValue= itemData.get(position).getHighValue();
        int  lowValue=itemData.get(position).getLowValue();
        TimeBean time= itemData.get(position).getTime();
        String  strTiem;
        time.getColck();
        // The 24-hour flag selects getColck; otherwise the 12-hour getColck12 text is shown.
        if(mModelIs24){
            strTiem=time.getColck();
        }else{
            strTiem= time.getColck12();
        }
        ItemViewHolder_historybp billViewHolder = (ItemViewHolder_historybp) holder;
        billViewHolder.mTime.setText(strTiem);
        // For example, a high value of 120 and a low value of 80 show as "120/80".
        billViewHolder.mValue.setText(highValue+"/"+lowValue);

        // A level that matches none of the three constants leaves imageId at 0.
        int bloodLevel= BaseUtil.getBloodLevel(highValue,lowValue);
        int  imageId=0;
        if(bloodLevel==result_low){
            imageId=R.drawable.history_bplist_low;
        }else if(bloodLevel==result_normal){
            imageId=R.drawable.history_bplist_normal;
        }else if(bloodLevel==result_high){
            imageId=R.drawable.history_bplist_high;
        }

        billViewHolder.mImg.setImageResource(imageId);

    }

    @Override
    public int getItemCount() {
        return itemData.size();
    }




    public static class ItemViewHolder_historybp extends RecyclerView.ViewHolder {
        @BindView(R.id.history_bp_time)
        TextView mTime;
        @BindView(R.id.history_bp_img)
        ImageView mImg;
        @BindView(R.id.history_bp_vlaue)
        TextView mValue;
        ItemViewHolder_historybp(View view) {
            super(view);
            // Fills the @BindView fields from the inflated row, so the holder's views are ready
            // before any bind.
            ButterKnife.bind(this, view);
        }
    }
}
