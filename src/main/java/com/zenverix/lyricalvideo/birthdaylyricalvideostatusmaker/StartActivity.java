/*
 * Home screen: it starts the ad SDK, loads a native ad and an interstitial, and fills a two-column
 * grid from the shared appList. Its two main cards lead to image selection or to saved creations.
 * Each card first checks the storage permissions; once they are granted, it records its target in
 * adTarget and shows the interstitial if loaded, or else opens the next screen directly. Because
 * appList is static, the network fetch runs only while the list is empty and later instances reuse
 * the loaded entries. A back press asks for confirmation before finishing, and onDestroy frees
 * both ads.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.ApiErrorListener;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.MyCreation.MyCreationActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.gallery.ImageSelectActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.gallery.MyApplication;
import com.PermissionHandler;
import com.PermissionHelper;
import com.MainAdapter;
import com.StringTriple;
import com.BaseActivity;
import com.InterstitialAdLoadListener;
import com.NativeAdLoadListener;
import com.AppListResponseListener;

import java.io.File;
import java.util.ArrayList;

public class StartActivity extends BaseActivity {


    /**
     * Static, so its entries outlive this activity. onCreate only fetches while it is empty.
     */
    public static ArrayList<StringTriple> appList = new ArrayList<>();
    public InterstitialAd interstitialAd;
    public ImageLoader imageLoader;
    /**
     * 0 for the square video card and 1 for the creations card, set just before the interstitial
     * is shown.
     */
    public int adTarget;

    public static int pendingAction;
    public CardView myWorkCard;
    public CardView squareVideoCard;
    public NativeAd nativeAd;

    /**
     * The storage permissions that both cards check before moving on.
     */
    public String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static Activity currentActivity;
    public RecyclerView adsRecycler;
    public MainAdapter adsAdapter;
    public LinearLayout bannerContainer;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // The ad SDK is started before any ad object is built later in onCreate.
        AudienceNetworkAds.initialize(this);
        currentActivity = this;
        myWorkCard = findViewById(R.id.mywork);
        bannerContainer = findViewById(R.id.banner);
        squareVideoCard = findViewById(R.id.square_video);
        squareVideoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both cards check the storage permissions first. onGranted() here continues to
                // the next screen, and onDenied() only shows a toast.
                PermissionHelper.check(StartActivity.this, permissions, null, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        adTarget = 0;
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {
                            // Opens the picker first, then asks MyApplication to load the images.
                            startActivity(new Intent(getApplicationContext(), ImageSelectActivity.class));
                            MyApplication.instance.loadImages();
                        }
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        Toast.makeText(StartActivity.this, "Allow Permission First !", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        myWorkCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.check(StartActivity.this, permissions, null, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        adTarget = 1;
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {
                            startActivity(new Intent(StartActivity.this, MyCreationActivity.class));
                        }
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        Toast.makeText(StartActivity.this, "Allow Permission First !", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this);
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.considerExifParams(true);
        config.defaultDisplayImageOptions(builder.build());
        // Same loader setup as the theme screen: memory and disk caching with EXIF handling as the
        // default options.
        imageLoader.init(config.build());
        adsRecycler = findViewById(R.id.recAds);
        adsAdapter = new MainAdapter(this, appList, new MainAdapter.OnItemClickListener() {
        });
        adsRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        adsRecycler.setFocusable(false);
        adsRecycler.setAdapter(adsAdapter);
        // An empty list means nothing has been loaded yet in this process, so a JSON array request
        // is queued, with the response and error listeners both given this activity. Otherwise the
        // adapter just redraws the entries already kept.
        if (appList.size() == 0) {
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("https://apps.example/api/app-list.php", new AppListResponseListener(this), new ApiErrorListener(this));
            MyApplication application = MyApplication.instance;
            // The tag lets every request carrying it be cancelled together through the queue's
            // cancelAll.
            jsonArrayRequest.setTag(MyApplication.TAG);
            // The queue is created lazily on the application object and reused by later requests.
            if (application.requestQueue == null) {
                application.requestQueue = Volley.newRequestQueue(application.getApplicationContext());
            }
            application.requestQueue.add(jsonArrayRequest);
        } else {
            adsAdapter.notifyDataSetChanged();
        }
        // A new native ad is built and loaded each time this screen is created, and onDestroy
        // destroys it.
        nativeAd = new NativeAd(this, getResources().getString(R.string.fb_native));
        nativeAd.setAdListener(new NativeAdLoadListener(StartActivity.this));
        nativeAd.loadAd();
        // interstitialAd is an instance field, so it is null in every new instance and a fresh ad
        // is built and loaded here.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(getApplicationContext(), getString(R.string.fb_Interstitial));
            interstitialAd.loadAd();
            interstitialAd.setAdListener(new InterstitialAdLoadListener(StartActivity.this));

        }
        // Makes the grid unfocusable so that initial focus goes to the native ad container
        // instead.
        findViewById(R.id.recAds).setFocusable(false);
        findViewById(R.id.native_ad_container).requestFocus();
    }

    public static StartActivity getInstance() {
        return null;
    }



    public void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // Clears the static reference only if no newer instance has taken it over.
        if (currentActivity == this) {
            currentActivity = null;
        }
    }


    public static void deleteRecursive(File file) {
        // Children are deleted before their directory, because File.delete fails on a directory
        // that is not empty. For a/b/c.txt the order is c.txt, then b, then a. A plain file skips
        // the loop and is deleted directly.
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the app at once: YES finishes the activity and NO only closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit App ?");
        builder.setMessage("Are you sure?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                StartActivity.this.finish();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
