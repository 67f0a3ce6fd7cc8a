package com.tmall.ultraviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Small replacement for the looping view pager library, which no registry serves: a RelativeLayout
 * around a ViewPager. With the infinite loop on, the adapter is wrapped so that pages repeat, and
 * getCurrentItem() always gives the index into the real adapter.
 */
public class UltraViewPager extends RelativeLayout {
    public enum ScrollMode { HORIZONTAL, VERTICAL }

    private static final int LOOP_COPIES = 400;
    private final ViewPager pager;
    private ScrollMode scrollMode = ScrollMode.HORIZONTAL;
    private boolean infiniteLoop;
    private float pageRatio = 1f;
    private PagerAdapter realAdapter;

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UltraViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(-1, -1));
    }

    /**
     * The mode is stored but never read in this stub, so pages always scroll horizontally; the
     * library's UltraViewPager can also scroll vertically.
     */
    public void setScrollMode(ScrollMode mode) {
        scrollMode = mode;
    }

    public void setInfiniteLoop(boolean loop) {
        infiniteLoop = loop;
    }

    public void setMultiScreen(float ratio) {
        pageRatio = ratio;
    }

    public void setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    public void setAdapter(PagerAdapter adapter) {
        realAdapter = adapter;
        pager.setAdapter(adapter == null ? null : new LoopAdapter());
        setCurrentItem(0);
    }

    public void setCurrentItem(int item) {
        int count = realAdapter == null ? 0 : realAdapter.getCount();
        if (count == 0) {
            return;
        }
        int offset = infiniteLoop ? count * (LOOP_COPIES / 2) : 0;
        pager.setCurrentItem(offset + item % count, false);
    }

    public int getCurrentItem() {
        int count = realAdapter == null ? 0 : realAdapter.getCount();
        return count == 0 ? 0 : pager.getCurrentItem() % count;
    }

    public ViewPager getViewPager() {
        return pager;
    }

    private class LoopAdapter extends PagerAdapter {
        private int realCount() {
            return realAdapter.getCount();
        }

        @Override
        public int getCount() {
            return infiniteLoop && realCount() > 0 ? realCount() * LOOP_COPIES : realCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return realAdapter.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return realAdapter.instantiateItem(container, position % realCount());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            realAdapter.destroyItem(container, position % realCount(), object);
        }

        @Override
        public float getPageWidth(int position) {
            return pageRatio;
        }
    }
}
