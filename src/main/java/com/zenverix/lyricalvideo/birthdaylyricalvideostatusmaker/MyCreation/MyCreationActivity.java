/*
 * Lists the videos saved under the app's Video folder in a grid and opens a tapped one in an
 * external video player. onCreate fetches the file paths through CommonUtils, then shows either
 * the grid backed by a CreationListAdapter or the empty-state text, wires the item click to an
 * ACTION_VIEW intent, and starts loading a native banner ad. onDestroy releases that ad and the
 * adapter's metadata retriever, and clears the shared empty-state view reference.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.MyCreation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.BaseActivity;
import com.CommonUtils;
import com.CreationListAdapter;
import com.CreationsBannerAdListener;
import com.facebook.ads.NativeBannerAd;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;

import java.io.IOException;

public class MyCreationActivity extends BaseActivity {

    /**
     * Static, so it outlives this instance and can be read or replaced from other classes;
     * onDestroy clears it only if it still points at this activity's view.
     */
    public static TextView noVideoText;
    /**
     * Set to true on every grid tap and never reset in this class.
     */
    public static boolean itemClicked = false;
    public ImageView backButton;
    public GridView videoGrid;
    public CreationListAdapter videoAdapter;

    public NativeBannerAd nativeBannerAd;

    @Override
    public void onBackPressed() {
        backPressedDispatcher.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        noVideoText = findViewById(R.id.tvNoVideo);
        videoGrid = findViewById(R.id.lstfavouriteVideo);
        backButton = findViewById(R.id.dBck);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The grid is shown only when the folder yields at least one path; with zero paths no
        // adapter is created and the empty-state text takes the grid's place.
        if (CommonUtils.getFilePaths("/BirthdayLyricalVideoStatusMaker//Video").size() > 0) {
            videoAdapter = new CreationListAdapter(this, CommonUtils.getFilePaths("/BirthdayLyricalVideoStatusMaker/Video"));
            videoGrid.setAdapter(videoAdapter);
            videoGrid.setVisibility(View.VISIBLE);
            noVideoText.setVisibility(View.GONE);
        } else {
            noVideoText.setVisibility(View.VISIBLE);
            videoGrid.setVisibility(View.GONE);
        }

        videoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes a freshly fetched list, so this relies on getFilePaths
                // returning the same paths in the same order as the list the adapter was built
                // from.
                String path = CommonUtils.getFilePaths("/BirthdayLyricalVideoStatusMaker/Video").get(position);

                itemClicked = true;

                Bundle bundle = new Bundle();
                bundle.putString("key", path);

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(CommonUtils.getFilePaths("/BirthdayLyricalVideoStatusMaker//Video").get(position)));
                intent.setDataAndType(Uri.parse(path), "video/*");
                startActivity(intent);
            }
        });
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_native_banner_2));
        CreationsBannerAdListener nativeAdListener = new CreationsBannerAdListener(this);
        nativeBannerAd.setAdListener(nativeAdListener);
        nativeBannerAd.loadAd();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        if (videoAdapter != null) {
            try {
                // The adapter's retriever exists only when the grid was filled; a release failure
                // is only logged, so the static cleanup below still runs.
                videoAdapter.metadataRetriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Clears the static reference only when it is this activity's own view, so a newer
        // instance that has already stored its view is left untouched.
        if (noVideoText == findViewById(R.id.tvNoVideo)) {
            noVideoText = null;
        }
    }
}
