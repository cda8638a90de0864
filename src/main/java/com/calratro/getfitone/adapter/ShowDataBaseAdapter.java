/*
 * Shows a list of strings in a RecyclerView, one text row per string. onCreateViewHolder always
 * inflates the same show-data row, and onBindViewHolder writes the string at the row's position
 * into it. Rows have no click handling.
 */
package com.calratro.getfitone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calratro.getfitone.R;

import java.util.List;

public class ShowDataBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater mLayoutInflater;
    List<String> itemData;
    public ShowDataBaseAdapter(Context context, List<String> itemData) {
        mLayoutInflater = LayoutInflater.from(context);
        this.itemData = itemData;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, so every row has view type 0 and shares this single
        // layout.
        return new ShowDataBaseAdapter.ItemViewHolder_showcontent(mLayoutInflater.inflate(R.layout.item_setting_showdata, parent, false));
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder builds only ItemViewHolder_showcontent.
            ShowDataBaseAdapter.ItemViewHolder_showcontent viewHolder = (ShowDataBaseAdapter.ItemViewHolder_showcontent)holder;
            viewHolder.mSettingContent.setText(itemData.get(position));
    }

    @Override
    public int getItemCount() {
        return itemData.size();
    }

    /**
     * Static because the holder needs no adapter state. It only exposes the bound text view.
     */
    public static class ItemViewHolder_showcontent extends RecyclerView.ViewHolder {
        @BindView(R.id.showdata_list_content)
        TextView mSettingContent;
        ItemViewHolder_showcontent(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
