/*
 * Feeds a RecyclerView of settings rows from a list of SettingItemContent, with one of six row
 * layouts per item. getItemViewType maps each item's type to a ListItemType ordinal,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder copies the
 * item's image, text, check state or button label into that holder's views. Taps on rows go to the
 * callback set by setBleItemOnclick, and taps on toggles go to the one set by setToggleOnclick.
 * The holders call these callbacks without a null check, so each must be set before a row that
 * uses it is tapped.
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

public class RecleViewBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created once from the constructor's context and used to inflate every row.
     */
    private final LayoutInflater mLayoutInflater;
    /**
     * Stored by reference, not copied, so the caller's later changes show up on the next count or
     * bind. Every callback reads it by adapter position.
     */
    List<SettingItemContent> itemData;

    public RecleViewBaseAdapter(Context context, List<SettingItemContent> data) {
        mLayoutInflater = LayoutInflater.from(context);
        this.itemData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        if( viewType == ListItemType.ITEM_TOGGLE.ordinal()) {
            View itemView = mLayoutInflater.inflate(R.layout.item_connect_type_toggle,parent,false);
            viewHolder = new ItemViewHolder_Toggle(itemView);
        } else if( viewType == ListItemType.ITEM_1CONTENT.ordinal()) {
            View itemView = mLayoutInflater.inflate(R.layout.item_setting_type_1content,parent,false);
            viewHolder = new ItemViewHolder_1content(itemView);
        } else if( viewType == ListItemType.ITEM_TITLE.ordinal() ) {
            View itemView = mLayoutInflater.inflate(R.layout.item_setting_type_title,parent,false);
            viewHolder = new ItemViewHolder_Title(itemView);
        } else if( viewType == ListItemType.ITEM_2CONTENT.ordinal() ) {
            View itemView = mLayoutInflater.inflate(R.layout.item_setting_type_2content,parent,false);
            viewHolder = new ItemViewHolder_2content(itemView);
        } else if( viewType == ListItemType.ITEM_BUTTON.ordinal() ) {
            View itemView = mLayoutInflater.inflate(R.layout.item_setting_type_button,parent,false);
            viewHolder = new ItemViewHolder_Button(itemView);
        } else if( viewType == ListItemType.ITEM_BATTERY.ordinal() ) {
            View itemView = mLayoutInflater.inflate(R.layout.item_setting_type_battery,parent,false);
            viewHolder = new ItemViewHolder_battery(itemView);
        } else{
            View itemView = mLayoutInflater.inflate(R.layout.item_setting_type_1content,parent,false);
            viewHolder = new ItemViewHolder_1content(itemView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {


        if( viewHolder instanceof ItemViewHolder_1content) {
            ItemViewHolder_1content viewHolder_1content = (ItemViewHolder_1content) viewHolder;
            viewHolder_1content.mSettingImg.setImageResource(itemData.get(position).getImgId());
            viewHolder_1content.mSettingContent.setText(itemData.get(position).getContent0());
        } else if( viewHolder instanceof ItemViewHolder_Title) {
            ItemViewHolder_Title viewHolder_Title = (ItemViewHolder_Title) viewHolder;
            viewHolder_Title.mSettingListTitle.setText(itemData.get(position).getTitle());

        } else if( viewHolder instanceof ItemViewHolder_Toggle) {
            ItemViewHolder_Toggle viewHolder_Toggle = (ItemViewHolder_Toggle) viewHolder;
            viewHolder_Toggle.mConnectImg.setImageResource(itemData.get(position).getImgId());
            viewHolder_Toggle.mConnectContent.setText(itemData.get(position).getContent0());
            // The toggle's state is reset from the model on every bind, so a recycled holder never
            // keeps another row's state. setChecked does not fire the OnClickListener, so binding
            // never reaches mToggleOnclick.
            viewHolder_Toggle.mConnectToggle.setChecked(itemData.get(position).isChecked());
            // A row whose image is the connect_success_pair drawable hides the arrow but keeps its
            // space, since INVISIBLE is used rather than GONE. Every other row shows the arrow.
            // Both cases are set explicitly because a recycled holder may carry the previous row's
            // visibility.
            if( itemData.get(position).getImgId() == R.drawable.connect_success_pair ) {
                viewHolder_Toggle.mArrowImg.setVisibility(View.INVISIBLE);
            }else{
                viewHolder_Toggle.mArrowImg.setVisibility(View.VISIBLE);
            }


        } else if( viewHolder instanceof ItemViewHolder_2content){
            ItemViewHolder_2content viewHolder_2content = (ItemViewHolder_2content) viewHolder;
            viewHolder_2content.mConnectImg.setImageResource(itemData.get(position).getImgId());
            viewHolder_2content.mConnectContent0.setText(itemData.get(position).getContent0());
            viewHolder_2content.mConnectContent1.setText(itemData.get(position).getContent1());

        } else if( viewHolder instanceof ItemViewHolder_Button){
            ItemViewHolder_Button viewHolder_button = (ItemViewHolder_Button) viewHolder;
            viewHolder_button.mButton.setText(itemData.get(position).getButtonName());

        } else if( viewHolder instanceof ItemViewHolder_battery ){
            ItemViewHolder_battery viewHolder_battery = (ItemViewHolder_battery) viewHolder;
            viewHolder_battery.mSettingImg0.setImageResource(itemData.get(position).getImgId());
            viewHolder_battery.mSettingContent0.setText(itemData.get(position).getContent0());
            viewHolder_battery.mSettingBattery.setImageResource(itemData.get(position).getBatteryImgId());
        }

    }

    @Override
    public int getItemCount() {
        // The row count is the list's size at the time of the call, so an empty list shows no
        // rows.
        return itemData.size();
    }

    @Override
    public int getItemViewType(int position) {
       switch ( itemData.get(position).getItemType() ){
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

       }

       // Reached when the type matches none of the six cases. 0 then goes through the same
       // comparisons in onCreateViewHolder, which falls back to the one-content row if 0 matches
       // none of them.
       return 0;
    }


    /**
     * Receives the position of a tapped row from every holder kind except the title row. For
     * button rows, only a tap on the button itself counts.
     */
    OnRecycleViewClickCallback mBleCallback;
    public void setBleItemOnclick(OnRecycleViewClickCallback callback) {
        mBleCallback = callback;
    }

    /**
     * Receives the position and the toggle's new state, and only from toggle rows.
     */
    OnRecycleViewToggleCallback mToggleOnclick;
    public void setToggleOnclick(OnRecycleViewToggleCallback callback) {
        mToggleOnclick = callback;
    }

    public class ItemViewHolder_1content extends RecyclerView.ViewHolder {
        @BindView(R.id.setting_list_img) ImageView mSettingImg;
        @BindView(R.id.setting_list_content) TextView mSettingContent;

        ItemViewHolder_1content(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getPosition is read when the tap happens, not when the row was bound, so a
                    // recycled holder reports the row it shows now.
                    mBleCallback.OnRecycleViewClick(getPosition());
                    Log.d("NormalTextViewHolder", "onClick--> position = " + getPosition());

                }
            });

        }
    }

    /**
     * Static because it has no click handling and never touches the adapter's callbacks.
     */
    public static class ItemViewHolder_Title extends RecyclerView.ViewHolder {
        @BindView(R.id.setting_list_title) TextView mSettingListTitle;

        ItemViewHolder_Title(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class ItemViewHolder_Toggle extends RecyclerView.ViewHolder {
        @BindView(R.id.item_connnect_img) ImageView mConnectImg;
        @BindView(R.id.item_connnect_content) TextView mConnectContent;
        @BindView(R.id.item_connnect_toggle) ToggleButton mConnectToggle;
        @BindView(R.id.item_connnect_toggle_arrow) ImageView mArrowImg;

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
            // The toggle has its own listener, so a tap on it goes to mToggleOnclick rather than
            // the row callback. isChecked is read inside onClick, after the ToggleButton has
            // already flipped, so the callback receives the new state.
            view.findViewById(R.id.item_connnect_toggle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mToggleOnclick.OnRecycleViewToggleClick(getPosition(),mConnectToggle.isChecked());
                }
            });


        }
    }

    public class ItemViewHolder_2content extends RecyclerView.ViewHolder {
        @BindView(R.id.setting_list_img0) ImageView mConnectImg;
        @BindView(R.id.setting_list_content_0) TextView mConnectContent0;
        @BindView(R.id.setting_list_content_1) TextView mConnectContent1;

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

    public class ItemViewHolder_Button extends RecyclerView.ViewHolder {
        @BindView(R.id.setting_list_but) Button mButton;

        ItemViewHolder_Button(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Only the button takes clicks; the row around it has no listener.
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBleCallback.OnRecycleViewClick(getPosition());
                    Log.d("NormalTextViewHolder", "onClick--> position = " + getPosition());

                }
            });
        }
    }

    public class ItemViewHolder_battery extends RecyclerView.ViewHolder {
        /**
         * These ids are the same as those in ItemViewHolder_2content, but here they are looked up
         * in the battery layout.
         */
        @BindView(R.id.setting_list_img0) ImageView mSettingImg0;
        @BindView(R.id.setting_list_content_0) TextView mSettingContent0;
        @BindView(R.id.setting_list_img_battery) ImageView mSettingBattery;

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


}
