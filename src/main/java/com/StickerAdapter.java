/*
 * Backs the editor's sticker grid with one square picture for each drawable id in the given list,
 * in list order.
 */
package com;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

import java.util.ArrayList;

/**
 * The sticker list of the editor: one picture per sticker drawable.
 */
public class StickerAdapter extends BaseAdapter {
    public final ImageEditActivity activity;
    public final ArrayList<Integer> drawableIds;

    public StickerAdapter(ImageEditActivity activity, ArrayList<Integer> drawableIds) {
        this.activity = activity;
        this.drawableIds = drawableIds;
    }

    @Override
    public int getCount() {
        return drawableIds.size();
    }

    @Override
    public Object getItem(int position) {
        // The item is the boxed drawable id at that position.
        return drawableIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A sixth of the screen width per cell, e.g. 180 pixels on a screen 1080 pixels wide.
        int size = activity.getResources().getDisplayMetrics().widthPixels / 6;
        // A new ImageView is built on every call, and convertView is not used.
        ImageView image = new ImageView(activity);
        image.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        image.setPadding(6, 6, 6, 6);
        image.setImageResource(drawableIds.get(position));
        return image;
    }
}
