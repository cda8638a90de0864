/*
 * Screen listing drink records from the local SQL store. initData sets the header, loads the list
 * through SqlHelperUtil and then builds the RecyclerView around that list. The list is read only
 * once, in initData, so it is not reloaded when the screen resumes.
 */
package com.calratro.getfitone.activity.connected;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.BaseActivity;
import com.calratro.getfitone.adapter.DividerItemDecoration;
import com.calratro.getfitone.adapter.DrinkBaseAdapter;
import com.calratro.getfitone.adapter.LinearLayoutManager;
import com.calratro.getfitone.modle.DrinkBean;
import com.calratro.getfitone.sql.SqlHelperUtil;

import java.util.ArrayList;
import java.util.List;

public class DrinkActivity extends BaseActivity {
    private static final String TAG = DrinkActivity.class.getSimpleName();
    private static final String TAG_UMENT = "饮酒界面";


    @BindView(R.id.drink_list) RecyclerView mDrinkRecycleView;
    @BindString(R.string.head_title_drink) String mStrHeadTitle;

    private Context mContext=this;
    /**
     * This empty list is replaced by the one SqlHelperUtil returns, and that returned list is what
     * the adapter displays.
     */
    private List<DrinkBean> mDrinkDataList=new ArrayList<>(16);
    DrinkBaseAdapter drinkAdaper;

    @Override
    public View initVew() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_drink, null);

        return view;
    }

    @Override
    public void initData() {
        initHeadView(mStrHeadTitle);
        // Loading must come before initRecyleView, because the adapter is built with the current
        // list reference and a later reassignment would not reach it.
        initDrinkData();
        initRecyleView();

    }
    private void initDrinkData(){
        mDrinkDataList= SqlHelperUtil.getInstance(mContext).getDrinkList();
    }

    private void initRecyleView(){
        // Uses the app's own LinearLayoutManager from its adapter package rather than the androidx
        // class.
        mDrinkRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        drinkAdaper=new DrinkBaseAdapter(mContext,mDrinkDataList);
        mDrinkRecycleView.setAdapter(drinkAdaper);
        mDrinkRecycleView.setItemAnimator(new DefaultItemAnimator());
        // Each row is separated by the app's DividerItemDecoration, configured with the values 1
        // and true.
        mDrinkRecycleView.addItemDecoration(new DividerItemDecoration(mContext,1,true));
    }



    @Override
    public void onResume() {
        super.onResume();
        onResume(this,TAG_UMENT);
    }

    @Override
    public void onPause() {
        super.onPause();
        onPause(this,TAG_UMENT);
    }


}
