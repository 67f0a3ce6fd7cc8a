package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker;

import android.Manifest;
import android.app.Application;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import standin.AppListServer;
import standin.MediaStoreStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests and the launcher set up around the app: storage permission, the MediaStore and
 * app-list stand-ins, and sample photos.
 */
public class AppHost {
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void grantStorage() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    public static void registerMediaStore() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        Robolectric.buildContentProvider(MediaStoreStandIn.class).create(info);
    }

    public static void startAppListServer() throws Exception {
        AppListServer.start(new File("stubs/app-list"));
    }

    /** Writes a JPEG of one colour, w by h, into a folder under external storage. */
    public static File photo(String folder, String name, int w, int h, int color) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Sample photos in two albums. */
    public static void samplePhotos(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            photo(i % 2 == 0 ? "DCIM/Camera" : "Pictures/Party", "photo" + i + ".jpg", 64 + i, 48 + i, Color.rgb(40 * i % 255, 90, 200 - 10 * i));
        }
    }

    /** Lays a view out at the given size, as a screen would. */
    public static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** Runs the main looper until the condition holds or the time is up; background threads go on. */
    public static boolean idleUntil(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return false;
    }
}
