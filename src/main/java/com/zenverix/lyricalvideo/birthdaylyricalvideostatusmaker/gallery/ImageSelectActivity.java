/*
 * Loads the gallery's albums into MyApplication if needed, clears any earlier selection, and wires
 * three lists to that shared application state. The lists are a horizontal album row, a
 * three-column photo grid run by ImageSelectAdapter, and a horizontal strip of the selected
 * photos. ThumbAdapter serves both rows. A tap on an album stores its bucket id as firstBucketId,
 * a tap on a selected photo removes it, and either tap then calls that row's callback.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.gallery;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.BaseActivity;
import com.ImageItem;
import com.ImageSelectAdapter;
import com.GalleryBackClickListener;
import com.AlbumClickListener;
import com.ItemCallback;
import com.NextClickListener;
import com.SelectionCountListener;
import com.SelectionUpdateListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;

/**
 * Gallery: albums on top, the photos of the current album in a grid, and the selected photos in a
 * strip. Exactly 8 photos lead on to the preview.
 */
public class ImageSelectActivity extends BaseActivity {
    public MyApplication application;
    public TextView countText;
    public boolean isForResult;
    public ImageSelectAdapter imageAdapter;
    public RecyclerView.Adapter<?> albumAdapter;
    public RecyclerView.Adapter<?> selectedAdapter;

    /**
     * Static entry that runs the activity's usual back handling.
     */
    public static void handleBackClick(ImageSelectActivity activity) {
        activity.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select);
        application = MyApplication.instance;
        // Images are loaded only while bucketIds is still null, so a later opening reuses what
        // MyApplication already holds.
        if (application.bucketIds == null) {
            application.loadImages();
        }
        // The selection is emptied on each create, so the count starts at (0/8) even when the
        // albums are reused.
        application.selectedImages.clear();
        countText = findViewById(R.id.count);
        countText.setText("(0/8)");
        findViewById(R.id.dBack).setOnClickListener(new GalleryBackClickListener(this));
        findViewById(R.id.done).setOnClickListener(new NextClickListener(this));

        albumAdapter = new ThumbAdapter(true, new AlbumClickListener(this));
        RecyclerView albums = findViewById(R.id.albumList);
        albums.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        albums.setAdapter(albumAdapter);

        imageAdapter = new ImageSelectAdapter(this);
        imageAdapter.listener = new SelectionCountListener(this);
        RecyclerView grid = findViewById(R.id.imageGrid);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(imageAdapter);

        selectedAdapter = new ThumbAdapter(false, new SelectionUpdateListener(this));
        RecyclerView strip = findViewById(R.id.selectedList);
        strip.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(selectedAdapter);
    }

    /** The album row (a click shows that album) or the selected strip (a click removes the photo). */
    class ThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final boolean albums;
        final ItemCallback<Object> listener;

        ThumbAdapter(boolean albums, ItemCallback<Object> listener) {
            this.albums = albums;
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each thumbnail is a square one fifth of the screen width, e.g. 216 px on a 1080 px
            // screen, with the single-line name below it at its own height.
            int size = getResources().getDisplayMetrics().widthPixels / 5;
            LinearLayout item = new LinearLayout(ImageSelectActivity.this);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setLayoutParams(new RecyclerView.LayoutParams(size, RecyclerView.LayoutParams.WRAP_CONTENT));
            ImageView image = new ImageView(ImageSelectActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            item.addView(image, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(ImageSelectActivity.this);
            name.setSingleLine(true);
            item.addView(name);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            LinearLayout item = (LinearLayout) holder.itemView;
            // Only the album row has a bucket id; the strip passes null to its callback.
            final String bucketId = albums ? application.bucketIds.get(position) : null;
            // An album is shown by its first photo, so getImagesForBucket needs at least one photo
            // for each bucket id.
            ImageItem image = albums ? application.getImagesForBucket(bucketId).get(0) : application.selectedImages.get(position);
            ImageLoader.getInstance().displayImage("file:///" + image.path, (ImageView) item.getChildAt(0));
            ((TextView) item.getChildAt(1)).setText(albums ? image.name : "");
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (albums) {
                        application.firstBucketId = bucketId;
                    } else {
                        // position is the one captured at bind time. notifyDataSetChanged rebinds
                        // every item, so later taps use the shifted positions.
                        application.removeImageAt(position);
                        notifyDataSetChanged();
                    }
                    // The callback runs after firstBucketId is set or the photo is removed, so it
                    // sees the new state.
                    listener.onItemClick(view, bucketId);
                }
            });
        }

        @Override
        public int getItemCount() {
            if (!albums) {
                return application.selectedImages.size();
            }
            // A null bucket list gives an empty album row instead of an exception.
            return application.bucketIds == null ? 0 : application.bucketIds.size();
        }
    }
}
