/*
 * Shows each frame asset as a square tile. Its two static helpers, the tile builder and the asset
 * loader, are shared with the effect list. Taps go to a FrameClickListener that holds this adapter
 * and the position.
 */
package com;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The frame list of the editor: a thumbnail of each assets/image_frame picture.
 */
public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public String[] names;

    public FrameAdapter(Context context, String[] names) {
        this.context = context;
        this.names = names;
    }

    /** A square thumbnail tile. */
    public static RecyclerView.ViewHolder thumbnail(Context context) {
        // Each tile is a sixth of the screen width on a side, so six fit across; on a
        // 1080-pixel-wide screen that is 180 pixels.
        int size = context.getResources().getDisplayMetrics().widthPixels / 6;
        ImageView image = new ImageView(context);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setBackgroundColor(0xFFEEEEEE);
        image.setPadding(4, 4, 4, 4);
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    /** The picture of an asset, or null when it can't be read. */
    public static Drawable assetDrawable(Context context, String asset) {
        // try-with-resources closes the stream even when decoding fails. A missing or unreadable
        // asset is logged and gives null, which leaves the tile empty.
        try (InputStream in = context.getAssets().open(asset)) {
            return Drawable.createFromStream(in, null);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return thumbnail(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageDrawable(assetDrawable(context, "image_frame/" + names[position]));
        holder.itemView.setOnClickListener(new FrameClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return names.length;
    }
}
