/*
 * Sorts rendered frame paths so numbered frames come in numeric order. compare asks frameNumber
 * for the digits after "anim" in each file name and falls back to case-insensitive text order.
 */
package com;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.VideoEditActivity;

import java.io.File;
import java.util.Comparator;

/**
 * Orders rendered frame paths by the number after "anim" (anim2.jpg before anim10.jpg); names
 * without a number are ordered as text, ignoring case.
 */
public class AnimPathComparator implements Comparator<String> {
    public final VideoEditActivity activity;

    public AnimPathComparator(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(String first, String second) {
        int a = frameNumber(first);
        int b = frameNumber(second);
        // Numbers decide only when both names have one and they differ. Equal numbers, as in
        // anim3.jpg and anim3.png, fall through to the text compare, which keeps the order
        // consistent.
        if (a >= 0 && b >= 0 && a != b) {
            return Integer.compare(a, b);
        }
        return first.compareToIgnoreCase(second);
    }

    private static int frameNumber(String path) {
        String name = new File(path).getName();
        int start = name.indexOf("anim");
        if (start < 0) {
            return -1;
        }
        start += 4;
        int end = start;
        while (end < name.length() && Character.isDigit(name.charAt(end))) {
            end++;
        }
        // Runs of more than nine digits give -1, which keeps parseInt within int range. "anim.jpg"
        // has no digits and also gives -1.
        return end == start || end - start > 9 ? -1 : Integer.parseInt(name.substring(start, end));
    }
}
