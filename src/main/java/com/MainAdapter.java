/*
 * Shows StringTriple entries in a RecyclerView, each row with the entry's name and an icon that
 * Glide loads from its iconUrl. Rows are inflated from main_adapter, and binding attaches a
 * MainItemClickListener holding the adapter and row position. The list is kept by reference, so a
 * caller that changes it must notify the adapter.
 */
package com;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.StartActivity;

import java.util.ArrayList;

public class MainAdapter extends RecyclerView.Adapter {
    public StartActivity activity;
    public OnItemClickListener itemClickListener;
    public ArrayList<StringTriple> items;

    /**
     * Declares no methods; the adapter only keeps the instance in itemClickListener.
     */
    public interface OnItemClickListener {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imgIcon);
            name = itemView.findViewById(R.id.txtName);
        }
    }

    public MainAdapter(StartActivity activity, ArrayList<StringTriple> items, OnItemClickListener itemClickListener) {
        this.activity = activity;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).name.setText(items.get(position).name);
        ((ViewHolder) holder).name.setSelected(true);
        // Glide ties the load to the activity's lifecycle and replaces any earlier request on this
        // recycled ImageView.
        Glide.with(activity)
                .load(items.get(position).iconUrl)
                .into(((ViewHolder) holder).icon);
        ((ViewHolder) holder).itemView.setOnClickListener(new MainItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Uses the shared list's size, so an empty list shows no rows.
        return items.size();
    }
}
