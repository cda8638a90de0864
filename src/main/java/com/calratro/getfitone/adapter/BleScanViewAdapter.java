/*
 * Shows BLE scan results as RecyclerView rows holding each device's name, address and signal
 * strength. Every row is inflated from item_connect_device and bound through ButterKnife. A tap on
 * a row passes its adapter position to the callback set with setBleItemOnclick.
 */
package com.calratro.getfitone.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calratro.getfitone.R;
import com.calratro.getfitone.activity.callback.OnRecycleViewClickCallback;
import com.calratro.getfitone.modle.BLEDevice;

import java.util.List;

public class BleScanViewAdapter extends RecyclerView.Adapter<BleScanViewAdapter.NormalTextViewHolder> {

    private final LayoutInflater mLayoutInflater;
    OnRecycleViewClickCallback mBleCallback;
    List<BLEDevice> itemData;

    public BleScanViewAdapter(Context context, List<BLEDevice> data) {
        // Keeps the caller's list itself, so changes the caller makes to it show up after the next
        // notify call.
        itemData = data;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public NormalTextViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        return new NormalTextViewHolder(mLayoutInflater.inflate(
                R.layout.item_connect_device, parent, false));
    }

    @Override
    public void onBindViewHolder(NormalTextViewHolder holder, int position) {
        holder.mBleName.setText(itemData.get(position).getName());
        holder.mBleAddress.setText(itemData.get(position).getAddress());
        // An RSSI of exactly 0 leaves the text empty; any other value, such as -67, is shown as
        // its decimal string "-67".
        if (itemData.get(position).getRssi() == 0) {
            holder.mBleRssi.setText(""+"");
        }else{
            holder.mBleRssi.setText(""+itemData.get(position).getRssi());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called to read from it.
        return (null == itemData ? 0 : itemData.size());
    }

    public void setBleItemOnclick(OnRecycleViewClickCallback mBleCallback) {
        this.mBleCallback = mBleCallback;
    }

    /**
     * Not static, so the click listener can reach the adapter's mBleCallback.
     */
    public class NormalTextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ble_list_name)
        TextView mBleName;
        @BindView(R.id.ble_list_address) TextView mBleAddress;
        @BindView(R.id.ble_list_rssi) TextView mBleRssi;

        NormalTextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setBleItemOnclick must be called before the first tap, because a null
                    // callback throws here.
                    mBleCallback.OnRecycleViewClick(getPosition());
                    Log.d("NormalTextViewHolder", "onClick--> position = "+getPosition());
                }
            });
        }
    }
}
