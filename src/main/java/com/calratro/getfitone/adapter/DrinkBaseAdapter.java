/*
 * Lists drink records in a RecyclerView, one item_drink row for each DrinkBean. The constructor
 * caches the localised allergy and level strings; onBindViewHolder fills the date, the start-wake
 * clock range, the level, the allergy flag and a duration worked out from the parsed start and
 * wake timestamps.
 */
package com.calratro.getfitone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calratro.getfitone.R;
import com.calratro.getfitone.modle.DrinkBean;
import com.calratro.getfitone.util.BaseUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DrinkBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mLayoutInflater;
    List<DrinkBean> itemData;
    /**
     * Resolved once in getString, so binding a row does no resource lookups.
     */
    String  isAllergy,notAllergy,drinkLelel1,drinkLelel2,drinkLelel3,drinkLelel4;

    public DrinkBaseAdapter(Context context, List<DrinkBean> itemd) {
        mLayoutInflater = LayoutInflater.from(context);
        getString(context);
        itemData=itemd;
    }

    private void getString(Context context){
        isAllergy=context.getString(R.string.drink_allergy_true);
        notAllergy=context.getString(R.string.drink_allergy_false);
        drinkLelel1=context.getString(R.string.drink_level1);
        drinkLelel2=context.getString(R.string.drink_level2);
        drinkLelel3=context.getString(R.string.drink_level3);
        drinkLelel4=context.getString(R.string.drink_level4);
        
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder_Drink(mLayoutInflater.inflate(R.layout.item_drink, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Stays 0 if either timestamp fails to parse, so the row then shows "0H0".
        int timePoor=0;
        String startTime=itemData.get(position).getDrinkStartTime().getColck();
        String wakeTime=itemData.get(position).getDrinkWakeupTime().getColck();
        ItemViewHolder_Drink drinkHolder= ((ItemViewHolder_Drink)holder);
        drinkHolder.mDate.setText(itemData.get(position).getDrinkStartTime().getDateForDb());
        drinkHolder.mLevel.setText(getLevelString(itemData.get(position).getDrinkLevel()));
        drinkHolder.mIsAllergy.setText(isAllergy(itemData.get(position).getIsDrinkAllergy()));
        // mStartTime shows both clocks joined by a dash; mWakeTime is used below for the duration
        // instead.
        drinkHolder.mStartTime.setText(startTime+"-"+wakeTime);
        String startTimeD = itemData.get(position).getDrinkStartTime().getDateAndClockForDb();
        String wakeTimeD = itemData.get(position).getDrinkWakeupTime().getDateAndClockForDb();
        // The strings from getDateAndClockForDb have to match this pattern or parse throws and the
        // duration falls back to 0.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd-HH:mm");
        try {
            Date startTimeDate=sf.parse(startTimeD);
            Date wakeTimeDate=sf.parse(wakeTimeD);
            timePoor = BaseUtil.getDatePoor(wakeTimeDate,startTimeDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The value is split by 60 with no zero padding: 450 gives "7H30" and 425 gives "7H5".
        drinkHolder.mWakeTime.setText(timePoor/60+"H"+timePoor%60);
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list given to the constructor must not be null.
        return itemData.size();
    }

    private String isAllergy(boolean isAllergy) {
        return isAllergy?this.isAllergy:this.notAllergy;
    }

    /**
     * Levels 1 to 4 map to their strings; any other value, such as 0 or 5, falls back to the
     * level-1 string.
     */
    private String getLevelString(int level) {
        String leve=this.drinkLelel1;
        switch (level){
            case 1:
                leve=this.drinkLelel1;
                break;
            case 2:
                leve=this.drinkLelel2;
                break;
            case 3:
                leve=this.drinkLelel3;
                break;
            case 4:
                leve=this.drinkLelel4;
                break;
        }
        return leve;
    }
    /**
     * Static holder whose five TextViews are filled by the generated ButterKnife binding when
     * ButterKnife.bind runs in the constructor.
     */
    public static class ItemViewHolder_Drink extends  RecyclerView.ViewHolder{
        @BindView(R.id.drink_date) TextView mDate;
        @BindView(R.id.drink_startttime_content) TextView mStartTime;
        @BindView(R.id.drink_wakeuptime_content) TextView mWakeTime;
        @BindView(R.id.drink_drinklevel_content) TextView mLevel;
        @BindView(R.id.drink_isdrinkallergy_content) TextView mIsAllergy;

        ItemViewHolder_Drink(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
