/*
 * Shows a list of SettingItemContent entries in a RecyclerView, giving each entry one of six row
 * layouts based on its item type. getItemViewType turns the entry's type into a ListItemType
 * ordinal, onCreateViewHolder inflates the matching layout into a holder, and onBindViewHolder
 * copies the entry's fields into that holder's views. Taps on rows report the adapter position to
 * the callback set by setBleItemOnclick. Taps on a toggle report the position and the new checked
 * state to the callback set by setToggleOnclick. Title rows take no taps.
 */
package com.calratro.getfitone.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class RecleViewBaseAdapterPWSetting extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private final LayoutInflater mLayoutInflater;

    /**
     * Kept by reference, not copied, so callers who change this list must notify the adapter for
     * the count and the bindings to follow.
     */
    List<SettingItemContent> itemData;
    /**
     * Receives row taps from every holder except title rows; it stays null until setBleItemOnclick
     * is called.
     */
    OnRecycleViewClickCallback mBleCallback;
    /**
     * Receives toggle taps only; it stays null until setToggleOnclick is called.
     */
    OnRecycleViewToggleCallback mToggleOnclick;

    public RecleViewBaseAdapterPWSetting(Context context, List<SettingItemContent> itemData) {
        mLayoutInflater = LayoutInflater.from(context);
        this.itemData = itemData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType is a ListItemType ordinal from getItemViewType, and each branch pairs it with
        // the layout whose ids its holder binds.
        if (viewType == ListItemType.ITEM_TOGGLE.ordinal()) {
            holder = new ItemViewHolder_Toggle(mLayoutInflater.inflate(R.layout.item_connect_type_toggle, parent, false));
        } else if (viewType == ListItemType.ITEM_1CONTENT.ordinal()) {
            holder = new ItemViewHolder_1content(mLayoutInflater.inflate(R.layout.item_setting_type_1content, parent, false));
        } else if (viewType == ListItemType.ITEM_TITLE.ordinal()) {
            holder = new ItemViewHolder_Title(mLayoutInflater.inflate(R.layout.item_setting_type_title, parent, false));
        } else if (viewType == ListItemType.ITEM_2CONTENT.ordinal()) {
            holder = new ItemViewHolder_2content(mLayoutInflater.inflate(R.layout.item_setting_type_2content, parent, false));
        } else if (viewType == ListItemType.ITEM_BUTTON.ordinal()) {
            holder = new ItemViewHolder_Button(mLayoutInflater.inflate(R.layout.item_setting_type_button, parent, false));
        }else if (viewType == ListItemType.ITEM_BATTERY.ordinal()) {
            holder = new ItemViewHolder_battery(mLayoutInflater.inflate(R.layout.item_setting_type_battery, parent, false));
        }else {
            holder = new ItemViewHolder_1content(mLayoutInflater.inflate(R.layout.item_setting_type_1content, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Chooses the branch by holder class, not by item type, and reads the entry at position.
        // Each branch sets every view it owns, because a recycled holder still shows the last
        // entry's values. For toggle rows the checked state comes from isChecked on each bind, so
        // a toggle tap that is not written back to the entry is undone when the row is rebound.
        // The arrow is made invisible on every bind.
        if (holder instanceof ItemViewHolder_1content) {
            ((ItemViewHolder_1content) holder).mSettingImg.setImageResource(itemData.get(position).getImgId());
            ((ItemViewHolder_1content) holder).mSettingContent.setText(itemData.get(position).getContent0());
        } else if (holder instanceof ItemViewHolder_Title) {
            ((ItemViewHolder_Title) holder).mSettingListTitle.setText(itemData.get(position).getTitle());
        } else if (holder instanceof ItemViewHolder_Toggle) {
            ((ItemViewHolder_Toggle) holder).mConnectImg.setImageResource(itemData.get(position).getImgId());
            ((ItemViewHolder_Toggle) holder).mConnectContent.setText(itemData.get(position).getContent0());
            ((ItemViewHolder_Toggle) holder).mConnectToggle.setChecked(itemData.get(position).isChecked());
            ((ItemViewHolder_Toggle) holder).mArrowImg.setVisibility(View.INVISIBLE);
        } else if (holder instanceof ItemViewHolder_2content) {
            ((ItemViewHolder_2content) holder).mConnectImg.setImageResource(itemData.get(position).getImgId());
            ((ItemViewHolder_2content) holder).mConnectContent0.setText(itemData.get(position).getContent0());
            ((ItemViewHolder_2content) holder).mConnectContent1.setText(itemData.get(position).getContent1());
        } else if (holder instanceof ItemViewHolder_Button) {
            ((ItemViewHolder_Button) holder).mButton.setText(itemData.get(position).getButtonName());
        } else if (holder instanceof ItemViewHolder_battery){
            ((ItemViewHolder_battery) holder).mSettingImg0.setImageResource(itemData.get(position).getImgId());
            ((ItemViewHolder_battery) holder).mSettingContent0.setText(itemData.get(position).getContent0());
            ((ItemViewHolder_battery) holder).mSettingBattery.setImageResource(itemData.get(position).getBatteryImgId());
        }

    }

    @Override
    public int getItemCount() {
        return itemData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the entry's type to a ListItemType ordinal, which onCreateViewHolder decodes; a
        // null type makes this switch throw NullPointerException.
        switch (itemData.get(position).getItemType()) {
            case ITEM_1CONTENT:         return ListItemType.ITEM_1CONTENT.ordinal();
            case ITEM_2CONTENT:         return ListItemType.ITEM_2CONTENT.ordinal();
            case ITEM_TITLE:            return ListItemType.ITEM_TITLE.ordinal();
            case ITEM_TOGGLE:           return ListItemType.ITEM_TOGGLE.ordinal();
            case ITEM_BUTTON:           return ListItemType.ITEM_BUTTON.ordinal();
            case ITEM_BATTERY:          return ListItemType.ITEM_BATTERY.ordinal();
            default:
        }
        // Types without a case above land here; 0 is the ordinal of ListItemType's first constant.
        return 0;
    }

    /**
     * Row with one icon and one text. It is an inner, non-static class so its click listener can
     * reach the adapter's mBleCallback.
     */
    public class ItemViewHolder_1content extends RecyclerView.ViewHolder {
        @BindView(R.id.setting_list_img)
        ImageView mSettingImg;
        @BindView(R.id.setting_list_content)
        TextView mSettingContent;

        ItemViewHolder_1content(View view) {
            super(view);
            // Fills the @BindView fields from this row view and throws if a view is missing, so
            // after this call both fields are non-null.
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so a recycled holder reports the row it
                    // shows now; the callback gets that index into itemData.
                    mBleCallback.OnRecycleViewClick(getPosition());
                    Log.d("NormalTextViewHolder", "onClick--> position = " + getPosition());
                }
            });
        }
    }

    /**
     * Static because it needs no adapter state; title rows register no click listener.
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
     * Row with an icon, label, toggle and arrow; the whole row and the toggle each get their own
     * listener.
     */
    public class ItemViewHolder_Toggle extends RecyclerView.ViewHolder {
        @BindView(R.id.item_connnect_img)
        ImageView mConnectImg;
        @BindView(R.id.item_connnect_content)
        TextView mConnectContent;
        @BindView(R.id.item_connnect_toggle)
        ToggleButton mConnectToggle;
        @BindView(R.id.item_connnect_toggle_arrow)
        ImageView mArrowImg;

        ItemViewHolder_Toggle(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBleCallback.OnRecycleViewClick(getPosition());
                    Log.d("NormalTextViewHolder", "onClick--> position = " + getPosition());
                }
            });
            // The toggle's own listener takes taps on the toggle itself, so those taps go to
            // mToggleOnclick rather than to the row listener above. The ToggleButton has already
            // flipped its state when onClick runs, so isChecked gives the new value.
            view.findViewById(R.id.item_connnect_toggle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mToggleOnclick.OnRecycleViewToggleClick(getPosition(), mConnectToggle.isChecked());
                }
            });
        }
    }


    /**
     * Row with an icon and two texts, reported to mBleCallback when tapped anywhere.
     */
    public class ItemViewHolder_2content extends RecyclerView.ViewHolder {
        @BindView(R.id.setting_list_img0)
        ImageView mConnectImg;
        @BindView(R.id.setting_list_content_0)
        TextView mConnectContent0;
        @BindView(R.id.setting_list_content_1)
        TextView mConnectContent1;

        ItemViewHolder_2content(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBleCallback.OnRecycleViewClick(getPosition());
                    Log.d("NormalTextViewHolder", "onClick--> position = " + getPosition());
                }
            });
        }
    }

    /**
     * Row with an icon, a text and a battery image whose drawable comes from getBatteryImgId on
     * each bind.
     */
    public class ItemViewHolder_battery extends RecyclerView.ViewHolder {
        @BindView(R.id.setting_list_img0)
        ImageView mSettingImg0;
        @BindView(R.id.setting_list_content_0)
        TextView mSettingContent0;
        @BindView(R.id.setting_list_img_battery)
        ImageView mSettingBattery;

        ItemViewHolder_battery(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBleCallback.OnRecycleViewClick(getPosition());
                    Log.d("NormalTextViewHolder", "onClick--> position = " + getPosition());
                }
            });
        }
    }

    /**
     * Row holding one Button; only the button reports taps, not the rest of the row.
     */
    public class ItemViewHolder_Button extends RecyclerView.ViewHolder {
        @BindView(R.id.setting_list_but)
        Button mButton;

        ItemViewHolder_Button(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBleCallback.OnRecycleViewClick(getPosition());
                    Log.d("NormalTextViewHolder", "onClick--> position = " + getPosition());
                }
            });
        }
    }

    /**
     * Must be set before any row can be tapped, since every row tap handler calls this callback
     * directly.
     */
    public void setBleItemOnclick(OnRecycleViewClickCallback callback) {
        mBleCallback = callback;
    }

    /**
     * The same rule holds for toggle rows. It can be replaced at any time because holders read the
     * field on each click.
     */
    public void setToggleOnclick(OnRecycleViewToggleCallback callback) {
        mToggleOnclick = callback;
    }

}
