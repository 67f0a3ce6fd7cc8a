/*
 * Orders String objects alphabetically while ignoring letter case; the activity passed to the
 * constructor is not kept.
 */
package com;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.VideoEditActivity;

import java.util.Comparator;

public class CaseInsensitiveComparator implements Comparator {
    public CaseInsensitiveComparator(VideoEditActivity videoEditActivity) {
       // IGNORING VideoEditActivity
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Arguments that are not String throw ClassCastException.
        return ((String) o1).compareToIgnoreCase((String) o2);
    }
}
