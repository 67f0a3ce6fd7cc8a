/*
 * Pager adapter with one page per image path. Each page inflates a layout, loads the file into a
 * rounded image, sizes the image and its frame from the screen width, and wires an edit button.
 * The edit button goes through the hosting PreViewImageActivity, which the context must be, to
 * open CropImageActivity for the image currently shown.
 */
package com;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.CropImageActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.PreViewImageActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.sticker.RoundedImageView;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<String> imagePaths;

    public ImagePagerAdapter(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The page count follows the list's current size, so changing the list needs
        // notifyDataSetChanged.
        return imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated root, so the page object is that view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated unattached and then added to the container by hand before it is
        // returned.
        View viewLayout = inflater.inflate(R.layout.page_adapter, container, false);

        RoundedImageView photoView = viewLayout
                .findViewById(R.id.imageView);

        ImageView edit = viewLayout.findViewById(R.id.edit);

        ImageView frameView = viewLayout.findViewById(R.id.bg_img);

        String path = imagePaths.get(position);

        // Sizes scale from a 1080-pixel-wide design. On a screen 720 pixels wide, cornerRadius =
        // 720*40/1080 = 26, because integer division drops the fraction.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        int cornerRadius = screenWidth*40/1080;




        DisplayImageOptions config = new DisplayImageOptions.Builder().build();
        // The path gets a file scheme prefix so the loader reads it as a local file.
        ImageLoader.getInstance().displayImage("file:///" + path, photoView, config);

        // The image side is 655/1080 of the screen width: a screen 720 pixels wide gives
        // 720*655/1080 = 436.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth*655/1080, screenWidth*655/1080);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        photoView.setLayoutParams(params);

        // The frame side is 751/1080 of the screen width, which is 500 on a 720-pixel screen. Both
        // are centred, and the frame is larger, so it reaches past the image on every side.
        RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(screenWidth*751/1080, screenWidth*751/1080);
        frameParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        frameView.setLayoutParams(frameParams);

        edit.setVisibility(View.VISIBLE);

        photoView.setCornerRadius(cornerRadius);

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreViewImageActivity activity = (PreViewImageActivity) context;
                // This uses the pager's current item rather than this page's position, and records
                // it on the activity before its path is read.
                int current = activity.currentPosition = PreViewImageActivity.viewPager.getCurrentItem();
                activity.savePath = activity.imagePaths.get(current);
                // This is set before CropImageActivity starts, so the new URI is already stored
                // when that screen launches.
                SharedState.imageUri = Uri.parse(StringHelper.newBuilder("file:///").append(activity.savePath).toString());
                activity.startActivityForResult(new Intent(activity.getApplicationContext(), CropImageActivity.class), activity.editRequestCode);
            }
        });


        container.addView(viewLayout);
        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the page layout's root to be a RelativeLayout; any other root throws
        // ClassCastException here.
        container.removeView((RelativeLayout) object);

    }
}
