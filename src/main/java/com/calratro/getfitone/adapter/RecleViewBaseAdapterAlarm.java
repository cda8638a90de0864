/*
 * Shows a list of SettingItemContent entries as three kinds of row: section titles, rows with an
 * image, two texts and a toggle, and rows with an image and three texts. getItemViewType maps each
 * entry's item type to a ListItemType ordinal. onCreateViewHolder inflates the layout for that
 * ordinal, and onBindViewHolder fills the holder from the entry at the same position. Row taps and
 * toggle taps go out through two callback fields that are set on the adapter.
 */
package com.calratro.getfitone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.callback.OnRecycleViewClickCallback;
import com.calratro.getfitone.activity.callback.OnRecycleViewToggleCallback;
import com.calratro.getfitone.modle.SettingItemContent;

import java.util.List;

public class RecleViewBaseAdapterAlarm extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater mLayoutInflater;
    /**
     * The caller's list is kept as given rather than copied, so later changes to it show up only
     * after the adapter is notified.
     */
    List<SettingItemContent> itemData;

    public RecleViewBaseAdapterAlarm(Context context, List<SettingItemContent> itemData) {
        mLayoutInflater = LayoutInflater.from(context);
        this.itemData = itemData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is an ordinal returned by getItemViewType. Any value that matches none of the
        // three branches falls to the connect-toggle layout, which still gets an
        // ItemViewHolder_Toggle.
        if (viewType == ListItemType.ITEM_TOGGLE.ordinal()) {
            View view = mLayoutInflater.inflate(R.layout.item_alarm_type_toggle, parent, false);
            return new ItemViewHolder_Toggle(view);
        } else if (viewType == ListItemType.ITEM_TITLE.ordinal()) {
            View view = mLayoutInflater.inflate(R.layout.item_setting_type_title, parent, false);
            return new ItemViewHolder_Title(view);
        } else if (viewType == ListItemType.ITEM_2CONTENT.ordinal()) {
            View view = mLayoutInflater.inflate(R.layout.item_alarm_type_2content, parent, false);
            return new ItemViewHolder_2content(view);
        } else {
            View view = mLayoutInflater.inflate(R.layout.item_connect_type_toggle, parent, false);
            return new ItemViewHolder_Toggle(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type, so both toggle layouts are filled the
        // same way. A toggle row never shows getContent1, and a two-content row ignores isChecked.
        if (holder instanceof ItemViewHolder_Title) {
            ((ItemViewHolder_Title) holder).mSettingListTitle.setText(itemData.get(position).getTitle());
        } else if (holder instanceof ItemViewHolder_Toggle) {
            ((ItemViewHolder_Toggle) holder).mConnectImg.setImageResource(itemData.get(position).getImgId());
            ((ItemViewHolder_Toggle) holder).mConnectContent.setText(itemData.get(position).getContent0());
            ((ItemViewHolder_Toggle) holder).mConnectContent1.setText(itemData.get(position).getContent0_1());
            ((ItemViewHolder_Toggle) holder).mConnectToggle.setChecked(itemData.get(position).isChecked());

        } else if (holder instanceof ItemViewHolder_2content) {
            ((ItemViewHolder_2content) holder).mConnectImg.setImageResource(itemData.get(position).getImgId());
            ((ItemViewHolder_2content) holder).mConnectContent0.setText(itemData.get(position).getContent0());
            ((ItemViewHolder_2content) holder).mConnectContent0_1.setText(itemData.get(position).getContent0_1());
            ((ItemViewHolder_2content) holder).mConnectContent1.setText(itemData.get(position).getContent1());

        }
    }

    @Override
    public int getItemCount() {
        return itemData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The default branch returns 0, which is the ordinal of the first ListItemType constant,
        // so such an entry is inflated as whichever row that constant selects.
        switch (itemData.get(position).getItemType()) {
            case ITEM_TITLE:
                return ListItemType.ITEM_TITLE.ordinal();
            case ITEM_TOGGLE:
                return ListItemType.ITEM_TOGGLE.ordinal();
            case ITEM_2CONTENT:
                return ListItemType.ITEM_2CONTENT.ordinal();

            default:
                return 0;

        }
    }


    /**
     * Gets the adapter position of a tapped toggle row or two-content row.
     */
    OnRecycleViewClickCallback mBleCallback;

    public void setBleItemOnclick(OnRecycleViewClickCallback mBleCallback) {
        this.mBleCallback = mBleCallback;
    }
    /**
     * Gets the position and the new checked state when a row's toggle is tapped.
     */
    OnRecycleViewToggleCallback mToggleOnclick;

    public void setToggleOnclick(OnRecycleViewToggleCallback toggleOnclick) {
        this.mToggleOnclick = toggleOnclick;
    }

    /**
     * Static because it sets no listeners and so needs no reference to the adapter.
     */
    public static class ItemViewHolder_Title extends RecyclerView.ViewHolder {
        @BindView(R.id.setting_list_title)
        TextView mSettingListTitle;


        ItemViewHolder_Title(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * An inner class rather than a static one, so its listeners can read the adapter's callback
     * fields at tap time.
     */
    public class ItemViewHolder_Toggle extends RecyclerView.ViewHolder {
        @BindView(R.id.item_connnect_img)
        ImageView mConnectImg;
        @BindView(R.id.item_connnect_content)
        TextView mConnectContent;
        @BindView(R.id.item_connnect_content_1)
        TextView mConnectContent1;
        @BindView(R.id.item_connnect_toggle)
        ToggleButton mConnectToggle;

        ItemViewHolder_Toggle(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the row is tapped, so a recycled holder reports
                    // the row it shows now, not the row it was created for.
                    mBleCallback.OnRecycleViewClick(getPosition());

                }

            });
            view.findViewById(R.id.item_connnect_toggle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ToggleButton flips its checked state before the click listener runs, so
                    // isChecked here is the state after the tap.
                    mToggleOnclick.OnRecycleViewToggleClick(getPosition(),mConnectToggle.isChecked());
                }
            });


        }
    }

    /**
     * An inner class so its listener can reach mBleCallback. This row has no toggle, so only
     * whole-row taps are reported.
     */
    public class ItemViewHolder_2content extends RecyclerView.ViewHolder {

        @BindView(R.id.setting_list_img0)
        ImageView mConnectImg;
        @BindView(R.id.setting_list_content_0)
        TextView mConnectContent0;
        @BindView(R.id.setting_list_content_0_1)
        TextView mConnectContent0_1;
        @BindView(R.id.setting_list_content_1)
        TextView mConnectContent1;

        ItemViewHolder_2content(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBleCallback.OnRecycleViewClick(getPosition());
                }
            });


        }
    }

}
