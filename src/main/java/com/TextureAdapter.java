/*
 * Serves a list of texture asset paths to a list view. Each tile is a square one eighth of the
 * screen width, and its picture is decoded from the asset at a quarter of its size. The tile at
 * position 0 is described as no texture.
 */
package com;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The texture list of the text dialog: one tile per texture picture, the first meaning none.
 */
public class TextureAdapter extends BaseAdapter {
    public final ArrayList<String> assetPaths;
    public final Activity activity;

    public TextureAdapter(ArrayList<String> assetPaths, Activity activity) {
        this.assetPaths = assetPaths;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return assetPaths.size();
    }

    @Override
    public Object getItem(int position) {
        return assetPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // One eighth of the screen width, e.g. 135 px on a 1080 px screen. A new ImageView is
        // built on every call and convertView is not reused.
        int size = activity.getResources().getDisplayMetrics().widthPixels / 8;
        ImageView image = new ImageView(activity);
        image.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        image.setPadding(4, 4, 4, 4);
        image.setContentDescription(position == 0 ? "No texture" : "Texture " + position);
        try (InputStream in = activity.getAssets().open(assetPaths.get(position))) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Sample size 4 keeps a quarter of the width and height, so a 1024×1024 picture
            // decodes to 256×256 and takes one sixteenth of the memory.
            options.inSampleSize = 4;
            image.setImageBitmap(BitmapFactory.decodeStream(in, null, options));
        } catch (IOException e) {
            // If the asset can't be opened, the trace is printed and the tile is returned with no
            // picture.
            e.printStackTrace();
        }
        return image;
    }
}
