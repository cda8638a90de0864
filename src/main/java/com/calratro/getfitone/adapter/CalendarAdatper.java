/*
 * Binds calendar cells in a GridView from a list of CalendarDataBean. Each cell is either a title,
 * drawn in the prediction red, or a day whose text colour and background come from its month and
 * its period status. The constructor caches the colours and the current user's account; the
 * account is also used by getCalendarDataBydate to look up one stored day.
 */
package com.calratro.getfitone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.calratro.getfitone.R;
import com.calratro.getfitone.modle.CalendarDataBean;
import com.calratro.getfitone.modle.TimeBean;
import com.calratro.getfitone.sql.SqlHelperUtil;

import java.util.List;

public class CalendarAdatper extends BaseAdapter {
    private List<CalendarDataBean> mCalendarData;
    LayoutInflater mLayoutInflater;
    private int colorOvlationYellow,colorOvlationGray,colorSecurityBlack,colorPrdictMenseRed,colorBgWhite;

    private String account;

    public CalendarAdatper(Context context, List<CalendarDataBean> CalendarData) {
        this.mCalendarData = CalendarData;
        // The account is read once here, so a later change of user is not seen by
        // getCalendarDataBydate.
        account=SqlHelperUtil.getUserbean().getAccount();
        mLayoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        getColor(context);
    }
    /**
     * Colours are resolved once so that getView does not reach into resources for every cell.
     */
    private void getColor(Context context){
        colorPrdictMenseRed=context.getResources().getColor(R.color.calendar_prdictmense_red);
        colorOvlationYellow=context.getResources().getColor(R.color.calendar_ovulation_yellow);
        colorOvlationGray=context.getResources().getColor(R.color.calendar_ovulation_gray);
        colorSecurityBlack=context.getResources().getColor(R.color.calendar_ovulation_black);
        colorBgWhite=context.getResources().getColor(R.color.white);
    }


    @Override
    public int getCount() {
        return mCalendarData.size();
    }

    @Override
    public Object getItem(int position) {
        return mCalendarData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridHold holder=null;
        if (convertView==null) {
            //利用静态内部类，提高gridview效率
            convertView = mLayoutInflater.inflate(R.layout.item_calendargridview, null);
            holder = new GridHold();
            holder.calendarClickBg = (ImageView) convertView.findViewById(R.id.item_gridview_bg_click);
            holder.calendarDay = (TextView) convertView.findViewById(R.id.item_gridview_day);
            convertView.setTag(holder);
        }else{
            // A recycled cell reuses the holder it was tagged with when it was first inflated.
            holder = (GridHold) convertView.getTag();
        }
        CalendarDataBean bean=mCalendarData.get(position);
        // Clears backgrounds left over from the day the recycled cell showed last, since later
        // steps only set backgrounds and never clear them.
        holder.calendarDay.setBackgroundResource(0);
        holder.calendarClickBg.setBackgroundResource(0);
        if (bean.isTitle()) {
            holder.calendarDay.setTextColor(colorPrdictMenseRed);
            holder.calendarDay.setText(""+bean.getTiltle());

        } else {
            TimeBean timeBean =bean.getTimeBean();
            if (timeBean==null) {
                // With no TimeBean the cell keeps the text and colour left from its previous use.
                return convertView;
            }
            holder.calendarDay.setText("" + timeBean.getDay());
            // The order counts: the month colour is set first, and the status method may then
            // overwrite it. For example, a current-month ovulation day starts black and ends white
            // on the ovulation-day circle.
            setTextBackgroundByMonth(holder, bean);
            setTextBackgroundByWomendetailStatus(holder, bean);

        }
        return convertView;
    }
    /**
     * Days from the previous and next months are grey and current-month days black; a bean with
     * none of these flags keeps its previous colour.
     */
    private void setTextBackgroundByMonth(GridHold holder,CalendarDataBean bean){
        if(bean.isLasterMonth()){
            holder.calendarDay.setTextColor(colorOvlationGray);
        }else if (bean.isCurrnetMohth()) {
            holder.calendarDay.setTextColor(colorSecurityBlack);
        } else if(bean.isNextMonth()){
            holder.calendarDay.setTextColor(colorOvlationGray);
        }
    }
    private void setTextBackgroundByWomendetailStatus(GridHold holder,CalendarDataBean bean){
        // Only one of mense, predicted mense and ovulation applies, in that order of priority.
        if(bean.isMensePeriod()){
            holder.calendarDay.setTextColor(colorBgWhite);
            holder.calendarDay.setBackgroundResource(R.drawable.womendetail_circle_bg_mense);
        }else if (bean.isMensePeriodPridiction()) {
            holder.calendarDay.setTextColor(colorPrdictMenseRed);
        }else if (bean.isOvluationPeriod()) {
            if(bean.isOvluationDay()){
                holder.calendarDay.setTextColor(colorBgWhite);
                holder.calendarDay.setBackgroundResource(R.drawable.womendetail_circle_bg_ovulationday);
            }else{
                holder.calendarDay.setTextColor(colorOvlationYellow);
            }
        }
        // Selection and predicted baby day both come after the period status, so either one makes
        // the text white on the calendarview_today background, while a period circle set above
        // stays on the day text.
        if(bean.isSelected()){
            holder.calendarClickBg.setBackgroundResource(R.drawable.calendarview_today);
            holder.calendarDay.setTextColor(colorBgWhite);
        }
        if(bean.isPridictionBabyDay()) {
            holder.calendarClickBg.setBackgroundResource(R.drawable.calendarview_today);
            holder.calendarDay.setTextColor(colorBgWhite);
        }

    }

    /**
     * Runs an ActiveAndroid query on the CalendarDataBean table, filtered by the cached account
     * and the given date string, and returns one row from executeSingle.
     */
    public CalendarDataBean getCalendarDataBydate(String date){
        return  new Select()
                .from(CalendarDataBean.class)
                .where("Accounts=?", account)
                .where("Dates=?", date)
                .executeSingle();
    }
    /**
     * Static holder stored as the view tag, so the two child views are looked up only once for
     * each inflated cell.
     */
    static class GridHold{
        ImageView calendarClickBg;
        TextView calendarDay;
    }
}
