package com;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.R;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.VideoEditActivity;

/**
 * Style 2 preview text: one black box with the whole lyric, sliding up from below at a top corner
 * and down from above at a bottom corner, pushed a little past the corner's side.
 */
public class SetGravityRunnable extends PreviewTextRunnable {
    public SetGravityRunnable(VideoEditActivity activity) {
        super(activity);
    }

    @Override
    public void run() {
        int padding = scaled(15);
        TextView box = newBox(VideoEditActivity.lyric_txt2.getText().toString(), R.drawable.textview_bg_black, 20.0f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) (VideoEditActivity.screenWidth * 0.7), LinearLayout.LayoutParams.WRAP_CONTENT);
        placeAtCorner(params, -padding * 2, padding * 2);
        boolean bottom = activity.previewLine % 4 >= 2;
        if (activity.previewLine % 4 == 2) {
            // The bottom right box keeps a small top margin, as the save step gives it.
            params.topMargin = padding;
        }
        box.startAnimation(AnimationUtils.loadAnimation(activity, bottom ? R.anim.slide_from_top : R.anim.slide_from_bot));
        box.setLayoutParams(params);
        box.setGravity(Gravity.CENTER);
        ((GradientDrawable) box.getBackground().getCurrent()).setCornerRadii(new float[]{
                padding, padding, padding, padding, padding, padding, padding, padding});
        int inner = scaled(40);
        box.setPadding(inner, inner, inner, inner);
        activity.add_text_lay1.addView(box);
    }
}
