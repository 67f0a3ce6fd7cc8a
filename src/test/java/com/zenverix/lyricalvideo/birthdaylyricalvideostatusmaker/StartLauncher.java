/*
 * Runs as a JUnit test so that it gets the same Robolectric host as the tests. The server and
 * media store are ready before StartActivity opens, and the run waits for the app list before any
 * layout. The same laid-out view tree is then both walked for its texts and drawn.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start on the Robolectric host: serves the app-list stand-in, registers the MediaStore
 * stand-in with sample photos, grants storage, opens StartActivity, prints the screen's texts and
 * writes target/start-screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLauncher {
    @Test
    public void start() throws Exception {
        AppHost.startAppListServer();
        AppHost.registerMediaStore();
        AppHost.samplePhotos(10);
        AppHost.grantStorage();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The result is ignored, so the screen is still captured if no row arrives in time.
        AppHost.idleUntil(() -> StartActivity.appList.size() > 0, 10000);
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force the decor view to the full 1080 by 1920 frame, whatever size its
        // content asks for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        printTexts(root);
        Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The path is relative to the working directory; if target does not exist,
        // FileOutputStream throws FileNotFoundException.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Buttons and other TextView subclasses also pass this check; hidden or empty views print
        // nothing, though groups are still walked depth first.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("| " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
