/*
 * Shows saved runs in an expandable list grouped by month, and lets the user open, delete or start
 * a run. The root view is inflated and bound once and reused across view recreations. onResume and
 * each delete rebuild groupData and childData from TravelDao and notify the adapter, which holds
 * those same two lists. The head's right icon toggles the adapter's delete-button flag, and a
 * child tap sends the run's stored values to GpsHistoryActivity.
 */
package com.calratro.getfitone.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.gps.GpsHistoryActivity;
import com.calratro.getfitone.activity.gps.Main2dActivity;
import com.calratro.getfitone.activity.gps.sql.TravelDao;
import com.calratro.getfitone.activity.gps.sql.TravelUtils;
import com.calratro.getfitone.adapter.MyExpandableListAdapter;
import com.calratro.getfitone.modle.Travel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fitness tab: the saved runs grouped by month, newest first. The head's right icon switches the
 * delete buttons on and off, a tap on a run opens its detail, and the start button records a new
 * run.
 */
public class FitFragment extends Fragment implements ExpandableListView.OnChildClickListener {
    /**
     * Fields are package-private because the generated binding writes them directly.
     */
    @BindView(R.id.head_img_left)
    ImageView mHeadImgLeft;
    @BindView(R.id.head_tv_center)
    TextView mHeadTv;
    @BindView(R.id.head_img_right)
    ImageView mHeadImgRight;
    @BindView(R.id.fragment_fitness_list)
    ExpandableListView mTravelList;
    @BindView(R.id.fragment_fitness_historynull)
    TextView mHistoryNull;
    @BindString(R.string.main_tab_fitness)
    String mStrFitnessTitle;

    private static final String TAG_UMENT = "运动主界面";
    private final TravelDao dao = TravelDao.getInstance();
    /**
     * Shared with the adapter by reference, so they are cleared and refilled in place, never
     * replaced.
     */
    private final List<Map<String, String>> groupData = new ArrayList<>();
    private final List<List<Travel>> childData = new ArrayList<>();
    private MyExpandableListAdapter adapter;
    private View fitRootView;

    /**
     * The delete button's tag is "group,child": the run's Travel row and its points go.
     */
    private final View.OnClickListener deleteClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is parsed on each click, e.g. "1,2" gives the third run of the second month.
            String[] position = view.getTag().toString().split(",");
            Travel travel = childData.get(Integer.parseInt(position[0])).get(Integer.parseInt(position[1]));
            // Both deletes finish before updateTravelList reads the table again.
            dao.deleteTravel(travel.getTravelId());
            dao.deleteLocationPoint(travel.getTravelId());
            updateTravelList();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating and binding only once keeps the adapter and list state across tab switches.
        if (fitRootView == null) {
            fitRootView = inflater.inflate(R.layout.fragment_fitness, null);
            ButterKnife.bind(this, fitRootView);
            mHeadImgLeft.setVisibility(View.GONE);
            mHeadTv.setText(mStrFitnessTitle);
            mHeadImgRight.setContentDescription(getString(R.string.gps_delete));
            adapter = new MyExpandableListAdapter(getActivity(), groupData, childData, null, deleteClick);
            mTravelList.setAdapter(adapter);
            mTravelList.setOnChildClickListener(this);
        }
        // A reused view may still sit in the previous container, and a view can have only one
        // parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) fitRootView.getParent();
        if (parent != null) {
            parent.removeView(fitRootView);
        }
        return fitRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG_UMENT);
        updateTravelList();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG_UMENT);
    }

    /**
     * One group per "yyyy-MM" of the start times, in the newest-first order of TravelDao.getTravel().
     */
    private void updateTravelList() {
        groupData.clear();
        childData.clear();
        List<Travel> travels = dao.getTravel();
        for (Travel travel : travels) {
            // The first seven characters of the start time must be its year and month, as in
            // "yyyy-MM" of "yyyy-MM-dd HH:mm".
            String yearMonth = travel.getStartTime().substring(0, 7);
            // A group starts only when the month differs from the last group added, so
            // newest-first rows from months M, M, N give two groups; each month's list is fetched
            // once, at its first row.
            if (groupData.isEmpty() || !yearMonth.equals(groupData.get(groupData.size() - 1).get("group_text"))) {
                Map<String, String> group = new HashMap<>();
                group.put("group_text", yearMonth);
                groupData.add(group);
                childData.add(TravelUtils.getMonthTravel(travels, yearMonth));
            }
        }
        // The empty-history text shows only when there are no runs at all.
        mHistoryNull.setVisibility(travels.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        // Every group is expanded after each rebuild, so runs show without a tap.
        for (int i = 0; i < groupData.size(); i++) {
            mTravelList.expandGroup(i);
        }
    }

    @OnClick({R.id.head_img_right, R.id.fragment_fitness_start})
    public void onClickEvent(View view) {
        if (view.getId() == R.id.fragment_fitness_start) {
            startActivity(new Intent(getActivity(), Main2dActivity.class));
        } else {
            // Flips the adapter's flag to its other state; notifyDataSetChanged then redraws the
            // rows with or without delete buttons.
            if (adapter.getFlag()) {
                adapter.setInVisibilityFlag();
            } else {
                adapter.setVisibilityFlag();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Travel travel = childData.get(groupPosition).get(childPosition);
        Intent intent = new Intent(getActivity(), GpsHistoryActivity.class);
        // GpsHistoryActivity must read these keys exactly as written, including "diantance" and
        // "peisu".
        intent.putExtra("travelId", travel.getTravelId());
        intent.putExtra("diantance", travel.getDistnce());
        intent.putExtra("usetime", travel.getUseTime());
        intent.putExtra("peisu", travel.getPeiSu());
        intent.putExtra("cal", travel.getCal());
        intent.putExtra("StartTime", travel.getStartTime());
        intent.putExtra("EndTime", travel.getEndTime());
        startActivity(intent);
        // True marks the click as handled.
        return true;
    }
}
