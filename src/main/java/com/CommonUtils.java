/*
 * Static helpers for the screens: finding saved videos, copying a stream to a file, duration text,
 * drawing the picker's swatches, relaxing StrictMode and making a UTC calendar. None of them keeps
 * state or calls another.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.StrictMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;

/**
 * Helpers shared by the screens.
 */
public class CommonUtils {

    /** The MP4 files in a folder under external storage, newest first; empty when there is none. */
    public static ArrayList<String> getFilePaths(String dir) {
        ArrayList<String> paths = new ArrayList<>();
        // dir is appended straight to the storage root, so it must begin with a separator.
        // listFiles returns null when the folder is missing or unreadable.
        File[] files = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + dir).listFiles();
        if (files == null) {
            return paths;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Comparing b to a puts the newest first. Equal times fall back to the name, so
                // the order is the same on every call.
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
            }
        });
        for (File file : files) {
            if (file.getName().endsWith(".mp4")) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    /** Writes the stream into the file and closes both. */
    public static File copyStream(InputStream in, File target) throws IOException {
        byte[] buffer = new byte[8192];
        // The output is closed and then the input, even when a read or write fails. A failure
        // leaves a partial target file.
        try (InputStream source = in; OutputStream out = new FileOutputStream(target)) {
            for (int n; (n = source.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return target;
    }

    /** "mm:ss", or "h:mm:ss" from one hour up. */
    public static String formatDuration(long millis) {
        // The time is truncated to whole seconds. 3,725,400 ms is 3725 s, which gives "1:02:05";
        // 65,999 ms gives "01:05".
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Draws rings of small swatches: hue by angle, saturation by ring. */
    public static ColorRenderer getRenderer(ColorPickerShape.Shape shape) {
        return new ColorRenderer() {
            @Override
            public void draw(Canvas canvas, float centerX, float centerY, float radius, int density) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // Each ring is one step wide and drawn at the middle of its band. With radius 100
                // and density 10, step is 10 and the distances are 5, 15, …, 95.
                float step = radius / density;
                for (int ring = 1; ring <= density; ring++) {
                    float distance = step * ring - step / 2;
                    // There is about one swatch per step of circumference. The ring at 5 gets
                    // (int)(2π·5/10) = 3 swatches and the ring at 95 gets 59. max keeps at least
                    // one.
                    int count = Math.max(1, (int) (2 * Math.PI * distance / step));
                    for (int i = 0; i < count; i++) {
                        double angle = 2 * Math.PI * i / count;
                        paint.setColor(Color.HSVToColor(new float[]{(float) Math.toDegrees(angle), distance / radius, 1f}));
                        canvas.drawCircle(centerX + (float) (distance * Math.cos(angle)), centerY + (float) (distance * Math.sin(angle)), step * 0.4f, paint);
                    }
                }
            }
        };
    }

    /** Runs the call with disk reads allowed on this thread. */
    public static <T> T obtain(Callable<T> callable) throws Exception {
        // allowThreadDiskReads returns the previous policy, which finally restores even when call
        // throws.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            return callable.call();
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }

    /** A cleared calendar in UTC. */
    public static Calendar newCalendar() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        return calendar;
    }
}
