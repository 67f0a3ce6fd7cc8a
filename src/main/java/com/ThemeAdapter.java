package com;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The theme grid: one picture per animation style, from assets/theme.
 */
public class ThemeAdapter extends BaseAdapter {
    public final Context context;
    public final String[] themeFiles;

    public ThemeAdapter(Context context, String[] themeFiles) {
        this.context = context;
        this.themeFiles = themeFiles;
    }

    @Override
    public int getCount() {
        return themeFiles.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the file name, so getItem hands back an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled ImageView is reused; any other convertView, null included, gets a new one.
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // Half the screen width, e.g. 540 px on a 1080 px screen, so two tiles side by side span
        // the width.
        int size = context.getResources().getDisplayMetrics().widthPixels / 2;
        image.setLayoutParams(new AbsListView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Descriptions count from 1, so position 0 reads "Theme 1".
        image.setContentDescription("Theme " + (position + 1));
        ImageLoader.getInstance().displayImage("assets://theme/" + themeFiles[position], image);
        return image;
    }
}
