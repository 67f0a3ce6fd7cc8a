/*
 * Holds the app's process-wide gallery state. On start it publishes itself in a static field,
 * scans device images into per-bucket lists when storage access is allowed, and configures the
 * shared Universal Image Loader. The selection list and bucket maps live here so other code can
 * reach them through the static instance. The bucket fields stay null until loadImages runs, so
 * getImagesForBucket needs that scan first.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.gallery;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import com.android.volley.RequestQueue;
import com.ImageItem;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.HashMap;

public class MyApplication extends Application {
    /**
     * Assigned in onCreate, so it is null before the application object is created.
     */
    public static MyApplication instance;
    public final ArrayList<ImageItem> selectedImages = new ArrayList<>();
    public HashMap<String, ArrayList<ImageItem>> bucketImages;
    public ArrayList<String> bucketIds;
    public int maxSelection = Integer.MAX_VALUE;
    public RequestQueue requestQueue;
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Stays empty when the query returns no rows. It is set from the first row even if that row is
     * a GIF.
     */
    public String firstBucketId = "";
    public static final String TAG = MyApplication.class.getSimpleName();

    // Groups all external images, except GIFs, by their bucket id.
    public void loadImages() {
        // Fresh containers on each call, so a repeated scan replaces earlier results instead of
        // adding to them.
        bucketIds = new ArrayList<>();
        bucketImages = new HashMap<>();
        // Rows come sorted by bucket name descending, so bucketIds follows that order of first
        // appearance.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id", "bucket_display_name", "bucket_id", "datetaken"}, null, null, "bucket_display_name DESC");
        if (cursor.moveToFirst()) {
            int bucketNameColumn = cursor.getColumnIndex("bucket_display_name");
            int bucketIdColumn = cursor.getColumnIndex("bucket_id");
            this.firstBucketId = cursor.getString(bucketIdColumn);
            do {
                String path = cursor.getString(cursor.getColumnIndex("_data"));
                ImageItem imageItem = new ImageItem();
                imageItem.path = path;
                if (!path.endsWith(".gif")) {
                    String bucketName = cursor.getString(bucketNameColumn);
                    String bucketId = cursor.getString(bucketIdColumn);
                    // Keeps bucketIds free of duplicates while preserving first-seen order.
                    if (!this.bucketIds.contains(bucketId)) {
                        this.bucketIds.add(bucketId);
                    }
                    ArrayList<ImageItem> bucket = this.bucketImages.get(bucketId);
                    if (bucket == null) {
                        bucket = new ArrayList<>();
                    }
                    // name carries the bucket's display name, not the file name.
                    imageItem.name = bucketName;
                    bucket.add(imageItem);
                    // Needed for a newly created list. For an existing one it stores the same
                    // reference again.
                    this.bucketImages.put(bucketId, bucket);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    public ArrayList<ImageItem> getImagesForBucket(String bucketId) {
        ArrayList<ImageItem> bucket = this.bucketImages.get(bucketId);
        // Unknown ids yield a new empty list rather than null. Known ids return the stored list
        // itself, so changes to it show up in bucketImages.
        return bucket == null ? new ArrayList<>() : bucket;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PreferenceManager.getDefaultSharedPreferences(this);
        // Below API 23, permissions are granted at install, so the scan always runs. On newer
        // versions it runs only when write access is already granted.
        boolean permissionMissing = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
        if (!permissionMissing) {
            loadImages();
        }
        Context applicationContext = getApplicationContext();
        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(applicationContext);
        builder.threadPriority(3);
        builder.denyCacheImageMultipleSizesInMemory();
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 52428800 bytes is 50 × 1024 × 1024, a 50 MiB disk cache.
        builder.diskCacheSize(52428800);
        // LIFO starts the most recently requested images first.
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        builder.writeDebugLogs();
        imageLoader.init(builder.build());
    }

    public void removeImageAt(int i) {
        // Indexes at or past the end are ignored. The removed item's selectedCount drops by one.
        if (i < this.selectedImages.size()) {
            this.selectedImages.remove(i).selectedCount--;
        }
    }
}
