/*
 * Supplies the lyrics pager with exactly one page, a LyricsListFragment that is built new whenever
 * the pager asks for it.
 */
package com;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The lyrics pager: one page, the list of songs.
 */
public class LyricsPagerAdapter extends FragmentPagerAdapter {
    public LyricsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return new LyricsListFragment();
    }

    @Override
    public int getCount() {
        // A count of one matches getItem, which ignores its position.
        return 1;
    }
}
