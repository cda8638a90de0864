/*
 * Feeds a RecyclerView of settings rows built from a list of SettingItemContent, where each item
 * chooses one of six row layouts. getItemViewType turns the item's type into a ListItemType
 * ordinal. onCreateViewHolder turns that ordinal into a layout and holder, and onBindViewHolder
 * copies the item's fields into whichever holder class it receives. Clickable rows send their
 * position to mBleCallback, and the toggle row's ToggleButton sends its position and checked state
 * to mToggleOnclick. Both callbacks must be set through their setters before a matching row is
 * tapped.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.callback.OnRecycleViewClickCallback;
import com.calratro.getfitone.activity.callback.OnRecycleViewToggleCallback;
import com.calratro.getfitone.modle.SettingItemContent;

import java.util.List;

public class RecleViewBaseAdapterSetting extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater mLayoutInflater;
    /**
     * The list is stored as passed in, not copied, so getItemCount and every bind read the
     * caller's list directly.
     */
    List<SettingItemContent> itemData;
    /**
     * Called by the one-content, two-content, toggle, battery and button rows with the clicked
     * position. The listeners use it without a null check.
     */
    OnRecycleViewClickCallback mBleCallback;
    /**
     * Used only by the toggle row's ToggleButton listener, and set through setToggleOnclick.
     */
    OnRecycleViewToggleCallback mToggleOnclick;
    public RecleViewBaseAdapterSetting(Context context, List<SettingItemContent> itemData) {
        mLayoutInflater = LayoutInflater.from(context);
        this.itemData = itemData;
    }
    /**
     * The view type is a ListItemType ordinal from getItemViewType. Inflating with attachToRoot
     * false leaves RecyclerView to attach the row itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ListItemType.ITEM_TOGGLE.ordinal()){
            return new RecleViewBaseAdapterSetting.ItemViewHolder_Toggle(mLayoutInflater.inflate(R.layout.item_connect_type_toggle, parent, false));
        }else if(viewType == ListItemType.ITEM_1CONTENT.ordinal()){
            return new RecleViewBaseAdapterSetting.ItemViewHolder_1content(mLayoutInflater.inflate(R.layout.item_setting_type_1content, parent, false));
        }else if(viewType == ListItemType.ITEM_TITLE.ordinal()){
            return new RecleViewBaseAdapterSetting.ItemViewHolder_Title(mLayoutInflater.inflate(R.layout.item_setting_type_title, parent, false));
        }else if(viewType == ListItemType.ITEM_2CONTENT.ordinal()){
            return new RecleViewBaseAdapterSetting.ItemViewHolder_2content(mLayoutInflater.inflate(R.layout.item_setting_type_2content, parent, false));
        }else if(viewType == ListItemType.ITEM_BUTTON.ordinal()){
            return new RecleViewBaseAdapterSetting.ItemViewHolder_Button(mLayoutInflater.inflate(R.layout.item_setting_type_button, parent, false));
        }
        else if(viewType == ListItemType.ITEM_BATTERY.ordinal()){
            return new RecleViewBaseAdapterSetting.ItemViewHolder_battery(mLayoutInflater.inflate(R.layout.item_setting_type_battery, parent, false));
        }
        // Any view type that matches none of the six ordinals falls back to the one-content row.
        return new RecleViewBaseAdapterSetting.ItemViewHolder_1content(mLayoutInflater.inflate(R.layout.item_setting_type_1content, parent, false));
    }

    /**
     * The branch is chosen by the holder's class, so the holder built for
     * getItemViewType(position) must match the item at that position. Each field re-reads
     * itemData.get(position). A holder of an unlisted class is left untouched.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemViewHolder_1content){
            RecleViewBaseAdapterSetting.ItemViewHolder_1content viewHolder = (RecleViewBaseAdapterSetting.ItemViewHolder_1content)holder;
            viewHolder.mSettingImg.setImageResource(itemData.get(position).getImgId());
            viewHolder.mSettingContent.setText( itemData.get(position).getContent0());
        }else  if (holder instanceof ItemViewHolder_Title){
            RecleViewBaseAdapterSetting.ItemViewHolder_Title viewHolder = (RecleViewBaseAdapterSetting.ItemViewHolder_Title)holder;
            viewHolder.mSettingListTitle.setText( itemData.get(position).getTitle());
        }else  if (holder instanceof ItemViewHolder_Toggle){
            RecleViewBaseAdapterSetting.ItemViewHolder_Toggle viewHolder = (RecleViewBaseAdapterSetting.ItemViewHolder_Toggle)holder;
            viewHolder.mConnectImg.setImageResource(itemData.get(position).getImgId());
            viewHolder.mConnectContent.setText( itemData.get(position).getContent0());
            // A recycled toggle row keeps the checked state of the item it last showed, so the
            // stored state is applied on every bind. setChecked does not fire the toggle's
            // OnClickListener, so no toggle callback results from this.
            viewHolder.mConnectToggle.setChecked( itemData.get(position).isChecked());
        }else  if (holder instanceof ItemViewHolder_2content){
            RecleViewBaseAdapterSetting.ItemViewHolder_2content viewHolder = (RecleViewBaseAdapterSetting.ItemViewHolder_2content)holder;
            viewHolder.mConnectImg.setImageResource(itemData.get(position).getImgId());
            viewHolder.mConnectContent0.setText( itemData.get(position).getContent0());
            viewHolder.mConnectContent1.setText( itemData.get(position).getContent1());
        }else  if (holder instanceof ItemViewHolder_Button){
            RecleViewBaseAdapterSetting.ItemViewHolder_Button viewHolder = (RecleViewBaseAdapterSetting.ItemViewHolder_Button)holder;
            // Button rows show only the item's button name, with no image or content text.
            viewHolder.mButton.setText( itemData.get(position).getButtonName());
        }else  if (holder instanceof ItemViewHolder_battery){
            RecleViewBaseAdapterSetting.ItemViewHolder_battery viewHolder = (RecleViewBaseAdapterSetting.ItemViewHolder_battery)holder;
            viewHolder.mSettingImg0.setImageResource(itemData.get(position).getImgId());
            viewHolder.mSettingContent0.setText( itemData.get(position).getContent0());
            // The battery icon is a second drawable resource id taken from the item, set
            // separately from the row icon.
            viewHolder.mSettingBattery.setImageResource( itemData.get(position).getBatteryImgId());
        }
    }

    @Override
    public int getItemCount() {
        return itemData.size();
    }
    /**
     * The item's type enum is mapped case by case to a ListItemType ordinal, which
     * onCreateViewHolder compares against. A type outside these cases leaves itemType at 0. A null
     * type makes the switch throw NullPointerException.
     */
    @Override
    public int getItemViewType(int position) {
        int itemType  = 0;
        switch (itemData.get(position).getItemType()){
            case ITEM_1CONTENT:
                itemType  = ListItemType.ITEM_1CONTENT.ordinal();
                break;
            case ITEM_2CONTENT:
                itemType  = ListItemType.ITEM_2CONTENT.ordinal();
                break;
            case ITEM_TITLE:
                itemType  = ListItemType.ITEM_TITLE.ordinal();
                break;
            case ITEM_TOGGLE:
                itemType  = ListItemType.ITEM_TOGGLE.ordinal();
                break;
            case ITEM_BUTTON:
                itemType  =  ListItemType.ITEM_BUTTON.ordinal();
                break;
            case ITEM_BATTERY:
                itemType  =  ListItemType.ITEM_BATTERY.ordinal();
                break;
            default:
                break;
        }
        return itemType;
    }

    public class ItemViewHolder_1content extends RecyclerView.ViewHolder {
        @BindView(R.id.setting_list_img)
        ImageView mSettingImg;
        @BindView(R.id.setting_list_content)
        TextView mSettingContent;
        ItemViewHolder_1content(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so it reflects where the holder
                    // sits now rather than where it was first bound.
                    mBleCallback.OnRecycleViewClick(getPosition());
                    Log.d("NormalTextViewHolder", "onClick--> position = " + getPosition());
                }
            });
        }
    }

    public class ItemViewHolder_2content extends RecyclerView.ViewHolder {
        @BindView(R.id.setting_list_img0)
        ImageView mConnectImg;
        @BindView(R.id.setting_list_content_0)
        TextView mConnectContent0;
        @BindView(R.id.setting_list_content_1)
        TextView mConnectContent1;
        ItemViewHolder_2content(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBleCallback.OnRecycleViewClick(getPosition());
                    Log.d("NormalTextViewHolder", "onClick--> position = " + getPosition());
                }
            });
        }
    }
    /**
     * Only the Button carries a listener, so a tap elsewhere on the row reports nothing. The
     * callback gets the row position, not the button label.
     */
    public class ItemViewHolder_Button extends RecyclerView.ViewHolder {
        @BindView(R.id.setting_list_but)
        Button mButton;
        ItemViewHolder_Button(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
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
     * Static because it touches no adapter state. Title rows get no click listener and never call
     * either callback.
     */
    public static class ItemViewHolder_Title extends RecyclerView.ViewHolder {
        @BindView(R.id.setting_list_title)
        TextView mSettingListTitle;
        ItemViewHolder_Title(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The row as a whole reports through mBleCallback, while the ToggleButton has its own listener
     * reporting through mToggleOnclick. A tap landing on the clickable toggle is handled by the
     * toggle's listener, not the row's.
     */
    public class ItemViewHolder_Toggle extends RecyclerView.ViewHolder {
        @BindView(R.id.item_connnect_img)
        ImageView mConnectImg;
        @BindView(R.id.item_connnect_content)
        TextView mConnectContent;
        @BindView(R.id.item_connnect_toggle)
        ToggleButton mConnectToggle;
        ItemViewHolder_Toggle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBleCallback.OnRecycleViewClick(getPosition());
                    Log.d("NormalTextViewHolder", "onClick--> position = " + getPosition());
                }
            });
            // 設置單獨的onClick警聽事件
            itemView.findViewById(R.id.item_connnect_toggle).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // The ToggleButton has already flipped its state before its click listener
                    // runs, so isChecked passes the new value.
                    mToggleOnclick.OnRecycleViewToggleClick(getPosition(),mConnectToggle.isChecked());
                }
            });

        }
    }

    /**
     * Behaves like the one-content row for clicks. It adds a battery image that onBindViewHolder
     * sets from getBatteryImgId.
     */
    public class ItemViewHolder_battery extends RecyclerView.ViewHolder {
        @BindView(R.id.setting_list_img0)
        ImageView mSettingImg0;
        @BindView(R.id.setting_list_content_0)
        TextView mSettingContent0;
        @BindView(R.id.setting_list_img_battery)
        ImageView mSettingBattery;
        ItemViewHolder_battery(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBleCallback.OnRecycleViewClick(getPosition());
                    Log.d("NormalTextViewHolder", "onClick--> position = " + getPosition());
                }
            });
        }
    }
    /**
     * This replaces any earlier callback. Holders read the field at click time, so rows already on
     * screen use the new callback.
     */
    public void setBleItemOnclick(OnRecycleViewClickCallback callback) {
        this.mBleCallback = callback;
    }
    /**
     * Like the click setter, this takes effect for existing toggle rows on their next tap.
     */
    public void setToggleOnclick(OnRecycleViewToggleCallback callback) {
        this.mToggleOnclick = callback;
    }
}
