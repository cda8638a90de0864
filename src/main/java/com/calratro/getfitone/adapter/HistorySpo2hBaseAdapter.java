/*
 * Lists blood-oxygen readings in a RecyclerView and reports row taps. Each entry is a map: its
 * "value" key holds the percentage, and its "time" key holds the time, which is formatted by
 * DateUtil.getSpo2hTimeString using the 12/24-hour flag. Rows come from item_sp_child_history. A
 * tapped row's position goes to the callback set with setBleItemOnclick, and getItemTime can turn
 * that position back into the entry's time.
 */
package com.calratro.getfitone.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.callback.OnRecycleViewClickCallback;
import com.calratro.getfitone.util.DateUtil;

import java.util.List;
import java.util.Map;

public class HistorySpo2hBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mLayoutInflater;
    List<Map<String, Integer>> spo2hValue;
    OnRecycleViewClickCallback  mOnClickCallback;
    boolean mModelIs24;

    public HistorySpo2hBaseAdapter(Context context, List<Map<String, Integer>> spo2hValue, boolean model24) {
        mLayoutInflater = LayoutInflater.from(context);
        this.spo2hValue = spo2hValue;
        this.mModelIs24=model24;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder_historySpo2h(mLayoutInflater.inflate(R.layout.item_sp_child_history, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both keys must be present, because each Integer is unboxed to int here.
        int value= spo2hValue.get(position).get("value");
        int time= spo2hValue.get(position).get("time");
        int  imgId=getImgId(value);
        String  strTime=DateUtil.getSpo2hTimeString(time,mModelIs24);
        ItemViewHolder_historySpo2h billViewHolder = (ItemViewHolder_historySpo2h) holder;
        // For example, a value of 97 shows as "97%".
        billViewHolder.spValue.setText(value+"%");
        billViewHolder.spTime.setText(strTime);
        billViewHolder.splevelImg.setImageResource(imgId);
    }

    @Override
    public int getItemCount() {
        return spo2hValue.size();
    }

    /**
     * Returns the raw "time" value of the entry at the given position, such as a position received
     * by the click callback.
     */
    public  int  getItemTime(int potion){
        int time= spo2hValue.get(potion).get("time");
        return time;
    }

    private  int getImgId(int value){
        int imgId=0;
        // The bands are checked in rising order: below 70 is error, 70 to 89 is too low, 90 to 94
        // is low, and 95 and above is normal. For example, 94 gives the low icon and 95 the normal
        // one.
        if(value<70){
            imgId=R.drawable.sp_level_0_err;
        }else if(value<90){
            imgId=R.drawable.sp_level_1_toolow;
        }else if (value<95){
            imgId=R.drawable.sp_level_2_low;
        }else{
            imgId=R.drawable.sp_level_3_normal;
        }
        return imgId;
    }


    public  void  setBleItemOnclick(OnRecycleViewClickCallback callback){
        mOnClickCallback=callback;
    }

    /**
     * This class is non-static so the click listener can read the adapter's mOnClickCallback.
     */
    public class ItemViewHolder_historySpo2h extends RecyclerView.ViewHolder {
        @BindView(R.id.item_sp_child_history_time)
        TextView spTime;
        @BindView(R.id.item_sp_child_history_levelimg)
        ImageView splevelImg;
        @BindView(R.id.item_sp_child_history_value)
        TextView spValue;

        ItemViewHolder_historySpo2h(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is called without a null check, so setBleItemOnclick must be
                    // called before any row is tapped.
                    mOnClickCallback.OnRecycleViewClick(getPosition());
                    Log.d("NormalTextViewHolder","onClick--> position = " + getPosition());
                }
            });
        }
    }
}
