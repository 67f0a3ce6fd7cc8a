package com;

import android.text.Layout;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.VideoEditActivity;

/**
 * The text step of one preview frame: builds the lyric boxes of lyric_txt2 in add_text_lay1 at the
 * frame's corner, as the matching save step does with lyric_txt1 and add_text_lay.
 */
public abstract class PreviewTextRunnable implements Runnable {
    public final VideoEditActivity activity;

    public PreviewTextRunnable(VideoEditActivity activity) {
        this.activity = activity;
    }

    /** Scales a size of the 1080-pixel-wide design to this screen. */
    public static int scaled(int size) {
        return (VideoEditActivity.screenWidth * size) / 1080;
    }

    /** A box with the lyric's typeface and colour, the given text, background and size. */
    public TextView newBox(String text, int backgroundRes, float textSize) {
        TextView box = new TextView(activity);
        box.setTypeface(VideoEditActivity.lyric_txt2.getTypeface());
        box.setTextColor(VideoEditActivity.lyric_txt2.getCurrentTextColor());
        box.setText(text);
        box.setBackgroundResource(backgroundRes);
        box.setTextSize(textSize);
        box.setAllCaps(activity.capsSettings.isAllCaps());
        return box;
    }

    /**
     * Puts add_text_lay1 at the frame's corner (0/4 top left, 1/5 top right, 2/6 bottom right, 3/7
     * bottom left; a fixed corner wins unless the position is random) and gives the box margins of
     * side and vertical on the corner's sides.
     */
    public void placeAtCorner(LinearLayout.LayoutParams params, int side, int vertical) {
        if (!VideoEditActivity.randomPosition) {
            activity.previewLine = activity.chosenPosition;
        }
        int line = activity.previewLine % 4;
        boolean right = line == 1 || line == 2;
        boolean bottom = line >= 2;
        activity.add_text_lay1.setGravity((right ? Gravity.RIGHT : Gravity.LEFT) | (bottom ? Gravity.BOTTOM : Gravity.TOP));
        params.setMargins(right ? 0 : side, bottom ? 0 : vertical, right ? side : 0, bottom ? vertical : 0);
    }

    /**
     * One box per laid-out line of lyric_txt2. With a delay step, each box starts invisible and is
     * revealed by the given kind of runnable, step milliseconds after the one before.
     */
    public void addLineBoxes(int backgroundRes, int step, boolean zoomIn) {
        Layout layout = VideoEditActivity.lyric_txt2.getLayout();
        if (layout == null) {
            return;
        }
        String text = VideoEditActivity.lyric_txt2.getText().toString();
        int lineStart = 0;
        for (int i = 0; i < VideoEditActivity.lyric_txt2.getLineCount(); i++) {
            int lineEnd = layout.getLineEnd(i);
            activity.lineQueue.add(text.substring(lineStart, lineEnd));
            lineStart = lineEnd;
        }
        int padding = scaled(15);
        for (int i = 0; i < activity.lineQueue.size(); i++) {
            TextView box = newBox(activity.lineQueue.get(i), backgroundRes, 20.0f);
            activity.add_text_lay1.addView(box);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            placeAtCorner(params, padding, padding);
            box.setLayoutParams(params);
            box.setPadding(padding, padding, padding, padding);
            if (step > 0) {
                box.setVisibility(View.INVISIBLE);
                activity.uiHandler.postDelayed(zoomIn ? new TextAnimationStarter(activity, box)
                        : new ShowViewRunnable(activity, box), i * step);
            }
        }
    }

    /** One centred box holding the whole lyric, width by height, with the given animation. */
    public TextView addPanel(int backgroundRes, float textSize, int width, int height, int margin, int animRes) {
        TextView box = newBox(VideoEditActivity.lyric_txt2.getText().toString(), backgroundRes, textSize);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        placeAtCorner(params, margin, margin);
        box.setLayoutParams(params);
        box.setGravity(Gravity.CENTER);
        box.startAnimation(AnimationUtils.loadAnimation(activity, animRes));
        activity.add_text_lay1.addView(box);
        return box;
    }
}
