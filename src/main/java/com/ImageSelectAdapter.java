/*
 * Shows the images of the application's first bucket as a grid of square tiles. Each tile is an
 * image loaded by Universal Image Loader, with a corner badge showing its selection count. The
 * data is read from MyApplication.instance at every bind and count rather than copied, so the grid
 * follows whatever that album list holds. Tap handling, including the selection limit and the call
 * to listener, is done by ImageTileClickListener.
 */
package com;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.gallery.MyApplication;

/**
 * The photo grid of the gallery: the images of the current album, each with a badge of how often
 * it is selected.
 */
public class ImageSelectAdapter extends RecyclerView.Adapter<ImageSelectAdapter.Holder> {
    public final MyApplication application = MyApplication.instance;
    /**
     * -1 means no tile has been tapped yet; ImageTileClickListener sets this to the tapped
     * position.
     */
    public int selectedPosition = -1;
    public ItemCallback<Object> listener;
    private final Context context;
    /**
     * Thumbnails are cached in memory and on disk and are rotated according to their EXIF
     * orientation.
     */
    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView countText;

        public Holder(FrameLayout itemView) {
            super(itemView);
            imageView = new ImageView(itemView.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            itemView.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            countText = new TextView(itemView.getContext());
            countText.setBackgroundColor(0xFFE91E63);
            countText.setTextColor(Color.WHITE);
            // The badge is added after the image so that it draws on top, in the top-end corner.
            itemView.addView(countText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
    }

    public ImageSelectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(context);
        // Tiles are a third of the screen width on a side: 360 pixels on a 1080-pixel-wide screen.
        int size = context.getResources().getDisplayMetrics().widthPixels / 3;
        frame.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new Holder(frame);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The bucket's list is looked up again on every bind, so position indexes its current
        // contents.
        ImageItem item = application.getImagesForBucket(application.firstBucketId).get(position);
        ImageLoader.getInstance().displayImage("file:///" + item.path, holder.imageView, options);
        // A zero count shows no number.
        holder.countText.setText(item.selectedCount > 0 ? String.valueOf(item.selectedCount) : "");
        holder.itemView.setOnClickListener(new ImageTileClickListener(this, position, holder, item));
    }

    @Override
    public int getItemCount() {
        // A null bucketIds means no images have been loaded, and the grid stays empty rather than
        // querying a bucket.
        return application.bucketIds == null ? 0 : application.getImagesForBucket(application.firstBucketId).size();
    }
}
