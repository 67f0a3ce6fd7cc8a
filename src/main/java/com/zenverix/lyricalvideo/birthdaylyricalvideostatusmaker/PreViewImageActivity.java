/*
 * Copies each selected image into a temp folder on external storage as zim<N>.jpg, then shows
 * those copies in a looping carousel. onCreate configures ImageLoader and starts LoadImageTask,
 * which shows the progress dialog and calls loadNextImage. Each successful load saves one file and
 * calls loadNextImage again with imageIndex advanced. When imageIndex passes imageCount, the
 * dialog is cancelled and refreshImages rebuilds the pager adapter from the folder.
 * onActivityResult chains an edit result into ImageEditActivity and, when its save result returns,
 * writes SharedState.foregroundBitmap to savePath. Done opens ArrangeImageActivity, and two kinds
 * of ads are loaded in onCreate.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.AdsHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.facebook.ads.NativeBannerAd;
import com.ImageItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.SharedState;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ImageLoadingListener;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.gallery.MyApplication;
import com.ImagePagerAdapter;
import com.PreviewAdListener;
import com.AdLoadListener;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraDepthScaleTransformer;
import com.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class PreViewImageActivity extends BaseActivity
{
    public MyApplication app;
    public String appName;
    public ImageView backButton, doneButton;
    public int screenWidth;
    /**
     * Static pager; onDestroy clears it only when the instance being destroyed is the current one.
     */
    public static UltraViewPager viewPager;
    public File[] imageFiles = null;
    public ArrayList<String> imagePaths = new ArrayList<String>();
    public ImagePagerAdapter adapter;
    public int currentPosition;
    /**
     * Static reference to the most recently created instance of this screen, cleared when that
     * instance is destroyed.
     */
    public static Activity instance;
    /**
     * A RESULT_OK for editRequestCode opens ImageEditActivity under saveRequestCode; a RESULT_OK
     * for saveRequestCode writes the edited bitmap.
     */
    public int editRequestCode = 1111, saveRequestCode = 2222;
    public Handler handler = new Handler();
    public ProgressDialog progressDialog;
    /**
     * imageIndex is 1-based and counts the next image to copy; imageCount is the selection size
     * taken in onCreate.
     */
    public int imageIndex, imageCount;
    /**
     * File overwritten when a save-request result comes back; it has to hold a path by then.
     */
    public String savePath;
    public ImageLoader imageLoader;
    public DisplayImageOptions displayOptions;
    public NativeBannerAd nativeBannerAd;
    public ImageView selectedImage;

    public PreViewImageActivity()
    {
        // a second handler is created and not kept
        new Handler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);

        screenWidth = getResources().getDisplayMetrics().widthPixels;

        appName = getResources().getString(R.string.app_name);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

        app = MyApplication.instance;
        instance = this;

        currentPosition = 0;
        imageIndex = 1;
        imageCount = app.selectedImages.size();

        backButton = findViewById(R.id.dBack);
        doneButton = findViewById(R.id.done);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        selectedImage = findViewById(R.id.selected_image);
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                startActivity(new Intent(getApplicationContext(), ArrangeImageActivity.class));
            }
        });

        // Infinite loop wraps the pages around; 0.65f makes each page that fraction of the pager
        // width so neighbours show at the sides, scaled by the depth transformer.
        viewPager.setInfiniteLoop(true);
        viewPager.setMultiScreen(0.65f);
        viewPager.setPageTransformer(false, new UltraDepthScaleTransformer());

        imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this);

        DisplayImageOptions.Builder optionBuilder = new DisplayImageOptions.Builder();
        // Default options cache in memory and on disk and follow EXIF orientation; they apply only
        // to calls that pass no options of their own.
        optionBuilder.cacheInMemory(true);
        optionBuilder.cacheOnDisk(true);
        optionBuilder.considerExifParams(true);
        config.defaultDisplayImageOptions(optionBuilder.build());
        imageLoader.init(config.build());

        LoadImageTask task = new LoadImageTask();
        task.execute();

        selectedImage.setVisibility(View.INVISIBLE);

        try
        {
            // Lazily creates the shared AdsHelper; any exception while creating it or loading is
            // printed so the screen still opens.
            if(AdsHelper.instance == null) {
                AdsHelper.instance = new AdsHelper(this);
            }
            AdsHelper.instance.loadAd(new AdLoadListener(this));
        }

        catch(Exception e)
        {
            e.printStackTrace();
        }

        // The native banner uses the ad placement id from resources, and its events go to a
        // PreviewAdListener given this activity.
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_native_banner_2));
        nativeBannerAd.setAdListener(new PreviewAdListener(this));
        nativeBannerAd.loadAd();
    }

    public void loadNextImage()
    {
        try
        {
            // Options passed here are used instead of the cached defaults set in onCreate.
            displayOptions = new DisplayImageOptions.Builder().build();

            // an index past the end of the list falls back to an empty item
            ArrayList<ImageItem> images = app.selectedImages;
            // Converts the 1-based counter to a list index: imageIndex 3 reads element 2.
            int index = imageIndex - 1;
            ImageItem item = images.size() <= index ? new ImageItem() : images.get(index);
            // The bitmap is decoded into the hidden selectedImage view; only the completion
            // callback saves it and moves the chain on.
            imageLoader.displayImage("file:///"+item.path, new ImageViewAware(selectedImage), displayOptions, new ImageLoadingListener()
            {
                @Override
                public void onLoadingCancelled(String imageUri, View view)
                {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason)
                {
                    Log.e("Load :","Fail");
                    // A failed load cancels the dialog, and imageIndex does not advance, so no
                    // later image is copied.
                    progressDialog.cancel();
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
                {
                    Log.e("Load :", "complete "+imageIndex);

                    // Target folder is <external storage>/<app name>/<temp folder name>; mkdirs
                    // creates any missing levels.
                    String saveDir = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name);
                    // File names follow the 1-based counter, e.g. imageIndex 2 gives zim2.jpg, the
                    // prefix refreshImages filters on.
                    String saveName = "zim"+imageIndex+".jpg";
                    String tempFolderPath = saveDir + File.separator + getString(R.string.temp_folder);

                    File dir = new File(tempFolderPath);
                    dir.mkdirs();

                    File imageFile = new File(dir, saveName);
                    // Removes a copy with the same name before writing the new one.
                    if(imageFile.exists())
                    {
                        imageFile.delete();
                    }

                    try (FileOutputStream out = new FileOutputStream(imageFile))
                    {
                        // JPEG at quality 90.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        out.flush();
                        // The counter moves only after a successful write.
                        imageIndex++;

                        // With imageCount 3, saving the third image makes imageIndex 4, equal to
                        // 3+1, so the chain ends; otherwise the next image loads from inside this
                        // callback.
                        if(imageIndex == (imageCount+1))
                        {
                            selectedImage.setVisibility(View.INVISIBLE);
                            // Dialog cancel and pager rebuild run 100 ms later on the main
                            // handler.
                            handler.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    progressDialog.cancel();
                                    refreshImages();
                                }
                            }, 100);

                        }
                        else
                            loadNextImage();
                    }

                    catch (Exception e)
                    {
                        Log.e("Save : ","Failed");
                        // As with a failed load, the dialog is cancelled and later images are not
                        // saved.
                        progressDialog.cancel();
                    }
                }

                @Override
                public void onLoadingStarted(String imageUri, View view)
                {
                    Log.e("Load :","Start");
                }
            }, null);
        }

        catch(Exception e)
        {
            e.toString();
        }
    }

    public void refreshImages()
    {
        // The list is cleared and rebuilt, so it reflects only what is in the folder now.
        imagePaths.clear();
        File sdCard = Environment.getExternalStorageDirectory();
        File folder = new File(sdCard, appName + "/" + getString(R.string.temp_folder));

        // If the folder is missing, the adapter is built over an empty list.
        if (folder.isDirectory())
        {
            imageFiles = folder.listFiles();
            for (int i = 0; i < imageFiles.length; i++)
            {
                // Any name containing "zim" counts; listFiles gives no guaranteed order and the
                // list is not sorted, so pages follow the order the file system returns.
                if (imageFiles[i].getName().contains("zim"))
                {
                    imagePaths.add(imageFiles[i].getAbsolutePath());
                }
            }
        }

        adapter = new ImagePagerAdapter(this, imagePaths);
        viewPager.setAdapter(adapter);
        // Returns to currentPosition, which onCreate sets to 0.
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == editRequestCode && resultCode == RESULT_OK)
        {
            // The editor's own result comes back here under saveRequestCode.
            startActivityForResult(new Intent(getApplicationContext(), ImageEditActivity.class), saveRequestCode);
        }

        if (requestCode == saveRequestCode && resultCode == RESULT_OK)
        {
            // Overwrites the file at savePath and refreshes the pager so the edited copy shows; a
            // failure is only logged and the pager is left as it was.
            try (FileOutputStream out = new FileOutputStream(new File(savePath)))
            {
                SharedState.foregroundBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                refreshImages();
            }

            catch (Exception e)
            {
                Log.e("Save : ","Failed");
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        backPressedDispatcher.onBackPressed();
        // The activity is finished explicitly after dispatching back.
        finish();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if (nativeBannerAd!=null)
            nativeBannerAd.destroy();
        // Statics are cleared only if they still point at this instance, so a newer instance keeps
        // its references.
        if (instance == this)
        {
            instance = null;
            viewPager = null;
        }
    }

    /**
     * Starts the copy chain: onPreExecute shows the progress dialog before doInBackground calls
     * loadNextImage; the callbacks cancel the dialog, and the returned null is unused.
     */
    public class LoadImageTask extends AsyncTask<String, Void, String>
    {
        public LoadImageTask()
        {

        }

        @Override
        public String doInBackground(String... params)
        {
            loadNextImage();
            return null;
        }

        @Override
        public void onPostExecute(String result)
        {
            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute()
        {
            progressDialog.show();
            super.onPreExecute();
        }
    }
}
