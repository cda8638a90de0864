/*
 * Shows a settings list in a RecyclerView whose rows use one of six layouts: title, icon with one
 * text, icon with two texts, button, icon with toggle switch, and icon with text and battery
 * image. getItemViewType maps each item's type to its enum ordinal, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder fills the holder from the item at that
 * position. Every row but the title reports clicks with its position to the click callback. Toggle
 * taps report position and checked state to the toggle callback, and both callbacks are set after
 * construction.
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

public class WomanSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built once from the context. Every holder inflates through it with attachToRoot false,
     * because RecyclerView adds the row views itself.
     */
    private final LayoutInflater mLayoutInflater;
    /**
     * Held by reference, so edits to the caller's list show on the next size or bind call. The
     * caller must still notify the adapter of those edits.
     */
    List<SettingItemContent> itemData;
    /**
     * Receives clicks from every row type except the title, and stays null until setBleItemOnclick
     * is called.
     */
    OnRecycleViewClickCallback mBleCallback;
    /**
     * Receives only toggle switch clicks, and stays null until setToggleOnclick is called.
     */
    OnRecycleViewToggleCallback mToggleOnclick;

    public WomanSettingAdapter(Context context, List<SettingItemContent> data) {
        mLayoutInflater = LayoutInflater.from(context);
        this.itemData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the ordinal that getItemViewType returned, so each branch here must pair
        // with a case there.
        if (viewType == ListItemType.ITEM_TOGGLE.ordinal()) {
            return new ItemViewHolder_Toggle(mLayoutInflater.inflate(R.layout.item_connect_type_toggle, parent, false));
        } else if (viewType == ListItemType.ITEM_1CONTENT.ordinal()) {
            return new ItemViewHolder_1content(mLayoutInflater.inflate(R.layout.item_setting_type_1content, parent, false));
        } else if (viewType == ListItemType.ITEM_TITLE.ordinal()) {
            return new ItemViewHolder_Title(mLayoutInflater.inflate(R.layout.item_setting_type_title, parent, false));
        } else if (viewType == ListItemType.ITEM_2CONTENT.ordinal()) {
            return new ItemViewHolder_2content(mLayoutInflater.inflate(R.layout.item_setting_type_2content, parent, false));
        } else if (viewType == ListItemType.ITEM_BUTTON.ordinal()) {
            return new ItemViewHolder_Button(mLayoutInflater.inflate(R.layout.item_setting_type_button, parent, false));
        } else if (viewType == ListItemType.ITEM_BATTERY.ordinal()) {
            return new ItemViewHolder_battery(mLayoutInflater.inflate(R.layout.item_setting_type_battery, parent, false));
        } else {
            // Any other value falls back to the one-content layout instead of failing.
            return new ItemViewHolder_1content(mLayoutInflater.inflate(R.layout.item_setting_type_1content, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The branches test the holder class, not the view type, so each holder only gets fields
        // its own layout has. Item fields a row does not use are ignored, such as content1 for a
        // one-content row or the title for a button row. For a toggle item, the icon, the first
        // text and isChecked are copied, so on rebind the switch shows the stored state rather
        // than the last tap.
        if (holder instanceof ItemViewHolder_1content) {
            ((ItemViewHolder_1content) holder).mSettingImg.setImageResource(itemData.get(position).getImgId());
            ((ItemViewHolder_1content) holder).mSettingContent.setText(itemData.get(position).getContent0());

        } else if (holder instanceof ItemViewHolder_Title) {
            ((ItemViewHolder_Title) holder).mSettingListTitle.setText(itemData.get(position).getTitle());
        } else if (holder instanceof ItemViewHolder_Toggle) {
            ((ItemViewHolder_Toggle) holder).mConnectImg.setImageResource(itemData.get(position).getImgId());
            ((ItemViewHolder_Toggle) holder).mConnectContent.setText(itemData.get(position).getContent0());
            ((ItemViewHolder_Toggle) holder).mConnectToggle.setChecked(itemData.get(position).isChecked());
        } else if (holder instanceof ItemViewHolder_2content) {
            ((ItemViewHolder_2content) holder).mConnectImg.setImageResource(itemData.get(position).getImgId());
            ((ItemViewHolder_2content) holder).mConnectContent0.setText(itemData.get(position).getContent0());
            ((ItemViewHolder_2content) holder).mConnectContent1.setText(itemData.get(position).getContent1());
        } else if (holder instanceof ItemViewHolder_Button) {
            ((ItemViewHolder_Button) holder).mButton.setText(itemData.get(position).getButtonName());
        } else if (holder instanceof ItemViewHolder_battery) {
            ((ItemViewHolder_battery) holder).mSettingImg0.setImageResource(itemData.get(position).getImgId());
            ((ItemViewHolder_battery) holder).mSettingContent0.setText(itemData.get(position).getContent0());
            ((ItemViewHolder_battery) holder).mSettingBattery.setImageResource(itemData.get(position).getBatteryImgId());
        }
    }

    @Override
    public int getItemCount() {
        // Each list entry is exactly one row, with no extra header or footer rows, and an empty
        // list shows nothing.
        return itemData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Converts the item's enum to its ordinal, so onCreateViewHolder can turn the int view
        // type back into a layout.
        switch (itemData.get(position).getItemType()) {
            case ITEM_1CONTENT:
                return ListItemType.ITEM_1CONTENT.ordinal();
            case ITEM_2CONTENT:
                return ListItemType.ITEM_2CONTENT.ordinal();
            case ITEM_TITLE:
                return ListItemType.ITEM_TITLE.ordinal();
            case ITEM_TOGGLE:
                return ListItemType.ITEM_TOGGLE.ordinal();
            case ITEM_BUTTON:
                return ListItemType.ITEM_BUTTON.ordinal();
            case ITEM_BATTERY:
                return ListItemType.ITEM_BATTERY.ordinal();
            // Returns 0 for any other type, which onCreateViewHolder treats as whichever
            // ListItemType has ordinal 0.
            default:
                return 0;
        }
    }

    /**
     * Must be called before the user can tap a row, because the holders call mBleCallback without
     * a null check.
     */
    public void setBleItemOnclick(OnRecycleViewClickCallback bleItemOnclick) {
        this.mBleCallback = bleItemOnclick;
    }
    /**
     * Must be set before any toggle tap, for the same reason.
     */
    public void setToggleOnclick(OnRecycleViewToggleCallback toggleOnclick) {
        this.mToggleOnclick = toggleOnclick;
    }

    /**
     * item0 带滑动开关的界面布局显示
     *
     */
    public class ItemViewHolder_Toggle extends RecyclerView.ViewHolder {
        @BindView(R.id.item_connnect_img)
        ImageView mConnectImg;
        @BindView(R.id.item_connnect_content)
        TextView mConnectContent;
        @BindView(R.id.item_connnect_toggle)
        ToggleButton mConnectToggle;

        ItemViewHolder_Toggle(View view) {
            super(view);
            // Fills the BindView fields through the matching _ViewBinding class. They are null
            // until this returns, so listeners are attached only after it.
            ButterKnife.bind(this, view);
            // Reads the position when clicked rather than at construction, because one holder is
            // reused for many positions.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBleCallback.OnRecycleViewClick(getPosition());
                    Log.d("NormalTextViewHolder", "onClick--> position = "
                            + getPosition());
                }
            });
            // The switch has its own listener, so taps on it reach the toggle callback instead of
            // the row callback.
            view.findViewById(R.id.item_connnect_toggle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ToggleButton has already flipped when this runs, so isChecked gives the
                    // new state: a switch that was off reports true.
                    mToggleOnclick.OnRecycleViewToggleClick(getPosition(),mConnectToggle.isChecked());
                }
            });
        }
    }

    /**
     *
     * 01 TITLE 标题栏
     */
    public static class ItemViewHolder_Title extends RecyclerView.ViewHolder {
        @BindView(R.id.setting_list_title)
        TextView mSettingListTitle;

        /**
         * Header rows get no click listener, so tapping a title reaches neither callback.
         */
        ItemViewHolder_Title(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     *02 带一个内容的点击跳转布局
     */
    public class ItemViewHolder_1content extends RecyclerView.ViewHolder {
        @BindView(R.id.setting_list_img)
        ImageView mSettingImg;
        @BindView(R.id.setting_list_content)
        TextView mSettingContent;

        ItemViewHolder_1content(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBleCallback.OnRecycleViewClick(getPosition());
                    Log.d("NormalTextViewHolder", "onClick--> position = "
                            + getPosition());
                }
            });
        }
    }

    /**
     * 03 带两个内容的显示编辑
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
                    Log.d("NormalTextViewHolder", "onClick--> position = "
                            + getPosition());
                }
            });
        }
    }

    /**
     * 04 带按钮的显示编辑
     */
    public class ItemViewHolder_Button extends RecyclerView.ViewHolder {
        @BindView(R.id.setting_list_but)
        Button mButton;

        ItemViewHolder_Button(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Only the button itself is clickable here, so taps elsewhere on the row are not
            // reported.
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBleCallback.OnRecycleViewClick(getPosition());
                    Log.d("NormalTextViewHolder", "onClick--> position = "
                            + getPosition());
                }
            });
        }
    }

    /**
     * 05 带电池的显示编辑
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
                    Log.d("NormalTextViewHolder", "onClick--> position = "
                            + getPosition());
                }
            });
        }
    }
}
