/*
 * Builds the editor's effect thumbnails: each tile layers one effect asset over the current photo.
 * A tap puts a fresh copy of that effect into the activity's effectImage, or clears it for
 * position 0. Tiles come from FrameAdapter.thumbnail and pictures from FrameAdapter.assetDrawable,
 * so the frame and effect lists share one tile look and one asset loader.
 */
package com;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.ImageEditActivity;

/**
 * The effect list of the editor: the photo with each assets/effect picture over it. A tap lays
 * that effect over the photo; the first one takes it off.
 */
public class EffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ImageEditActivity activity;
    public final String[] names;
    public final Bitmap photo;

    public EffectAdapter(ImageEditActivity activity, String[] names, Bitmap photo) {
        this.activity = activity;
        this.names = names;
        this.photo = photo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return FrameAdapter.thumbnail(activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The same Drawable object serves as the tile's top layer and as the source for the
        // click's copy, so the asset is read once per bind.
        final Drawable effect = FrameAdapter.assetDrawable(activity, "effect/" + names[position]);
        ((ImageView) holder.itemView).setImageDrawable(new LayerDrawable(new Drawable[]{new BitmapDrawable(activity.getResources(), photo), effect}));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 means no effect whatever its asset holds: its tile still shows the
                // picture, but a tap clears the overlay. Other positions get a new Drawable from
                // the constant state, so the overlay is a separate object from the tile's layer.
                activity.effectImage.setImageDrawable(position == 0 ? null : effect.getConstantState().newDrawable());
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.length;
    }
}
