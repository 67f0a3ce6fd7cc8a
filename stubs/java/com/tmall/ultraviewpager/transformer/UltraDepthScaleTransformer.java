package com.tmall.ultraviewpager.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Small replacement for the looping view pager library's depth transformer: pages away from the
 * centre shrink toward half size and turn a little.
 */
public class UltraDepthScaleTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - 0.5f * distance;
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setRotationY(-15f * Math.max(-1f, Math.min(1f, position)));
    }
}
