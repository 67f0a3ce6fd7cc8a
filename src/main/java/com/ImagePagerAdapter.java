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
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.StartActivity;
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
        return imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast requires every page object to be a RelativeLayout. instantiateItem returns the
        // inflated root, so the page_adapter root must be one.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View viewLayout = inflater.inflate(R.layout.page_adapter, container, false);

        RoundedImageView imgView = viewLayout
                .findViewById(R.id.imageView);

        RoundedImageView img = viewLayout
                .findViewById(R.id.bg_imageView);

        ImageView edit = viewLayout.findViewById(R.id.edit);

        ImageView bgImg = viewLayout.findViewById(R.id.bg_img);

        String path = imagePaths.get(position);

        // Sizes scale from a 1080-pixel-wide design. On a screen 720 pixels wide, r = 720*40/1080
        // = 26, because integer division drops the fraction.
        int w = context.getResources().getDisplayMetrics().widthPixels;
        int h = context.getResources().getDisplayMetrics().heightPixels;

        int r = w*40/1080;

        int mar = w*75/1080;




        DisplayImageOptions config = new DisplayImageOptions.Builder().build();
        ImageLoader.getInstance().displayImage("file:///" + path, imgView, config);

        int action = StartActivity.pendingAction;

        // The image is a centred square, 655/1080 of the screen width. On a 1080-pixel screen it
        // is 655 pixels, and the 751-pixel frame behind it leaves 48 pixels on each side.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w*655/1080, w*655/1080);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        imgView.setLayoutParams(params);

        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(w*751/1080, w*751/1080);
        p.addRule(RelativeLayout.CENTER_IN_PARENT);
        bgImg.setLayoutParams(p);

        edit.setVisibility(View.VISIBLE);

        imgView.setCornerRadius(r);

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context must be a PreViewImageActivity, or a ClassCastException is thrown. The
                // path comes from the pager's current item at click time, not from this page's
                // position.
                PreViewImageActivity activity = (PreViewImageActivity) context;
                int current = activity.currentPosition = PreViewImageActivity.viewPager.getCurrentItem();
                activity.savePath = activity.imagePaths.get(current);
                // The crop screen takes its source from this static field, so the field has to be
                // set before the activity starts.
                SharedState.imageUri = Uri.parse(StringHelper.newBuilder("file:///").append(activity.savePath).toString());
                activity.startActivityForResult(new Intent(activity.getApplicationContext(), CropImageActivity.class), activity.editRequestCode);
            }
        });


        // Adding the view and returning it lets isViewFromObject and destroyItem match it later.
        container.addView(viewLayout);
        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);

    }
}
