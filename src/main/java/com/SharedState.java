/*
 * Static fields shared across the process: the current image choice, bitmaps, selected paths and
 * index, kept until overwritten or the process ends.
 */
package com;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;

public class SharedState {
    public static boolean imageSelected = false;
    public static Uri imageUri;
    public static Bitmap backgroundBitmap;
    public static Bitmap foregroundBitmap;
    public static ArrayList<String> selectedImages = new ArrayList<>();
    public static String imagePath;
    public static int selectedIndex;

}
