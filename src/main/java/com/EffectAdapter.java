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

import java.io.IOException;
import java.io.InputStream;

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
        RecyclerView.ViewHolder holder = FrameAdapter.thumbnail(activity, "effect/" + names[viewType]);
        ImageView image = (ImageView) holder.itemView;
        image.setImageDrawable(new LayerDrawable(new Drawable[]{new BitmapDrawable(activity.getResources(), photo), image.getDrawable()}));
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position == 0) {
                    activity.effectImage.setImageDrawable(null);
                    return;
                }
                try (InputStream in = activity.getAssets().open("effect/" + names[position])) {
                    activity.effectImage.setImageDrawable(Drawable.createFromStream(in, null));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.length;
    }
}
