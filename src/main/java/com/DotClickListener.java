/*
 * Each page dot keeps the index of its page, and a click makes the lyrics viewPager show that
 * page.
 */
package com;

import android.view.View;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.SelectLyricsActivity;

/**
 * A page dot of the lyrics pager: shows its page.
 */
public class DotClickListener implements View.OnClickListener {
    public final SelectLyricsActivity activity;
    /**
     * Zero-based page position.
     */
    public final int index;

    public DotClickListener(SelectLyricsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.viewPager.setCurrentItem(index);
    }
}
