/*
 * Robolectric tests for the start screen: the app list it fills from the server AppHost starts,
 * the parsing in AppListResponseListener, the storage check that guards the square_video button,
 * and the exit prompt. The denied case is driven by hand: the test takes the intent the screen
 * started, builds that PermissionsActivity itself and feeds it a permission result.
 */
package com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.MyCreation.MyCreationActivity;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.gallery.ImageSelectActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.AppListResponseListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private StartActivity activity;

    @Before
    public void setUp() throws Exception {
        // appList is static and keeps its rows past a single test, so it is emptied before each
        // one.
        StartActivity.appList.clear();
        AppHost.registerMediaStore();
        AppHost.startAppListServer();
    }

    private StartActivity open() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        return controller.get();
    }

    @Test
    public void appListFillsFromServerAndSkipsThisApp() throws Exception {
        activity = open();
        // The list fills asynchronously, so the looper runs until the first row arrives; the
        // served data must give exactly 2 rows.
        assertTrue(AppHost.idleUntil(() -> StartActivity.appList.size() > 0, 10000));
        assertEquals(2, StartActivity.appList.size());
        RecyclerView list = activity.findViewById(R.id.recAds);
        // A RecyclerView creates its row views only on layout; the raw 1000 read as a MeasureSpec
        // has mode UNSPECIFIED and size 1000.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Party Planner", ((TextView) list.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
    }

    @Test
    public void entryMissingKeyKeepsEarlierRows() throws Exception {
        activity = open();
        // The second of three entries lacks app_icon and app_links: A is kept, parsing stops at B
        // and C is never added, which leaves 1 row.
        new AppListResponseListener(activity).onResponse(new JSONArray(
                "[{\"apps_name\":\"A\",\"app_icon\":\"i\",\"app_links\":\"l\"},{\"apps_name\":\"B\"},{\"apps_name\":\"C\",\"app_icon\":\"i\",\"app_links\":\"l\"}]"));
        assertEquals(1, StartActivity.appList.size());
        assertEquals("A", StartActivity.appList.get(0).name);
    }

    @Test
    public void deniedPermissionShowsToastAndOpensNothing() {
        activity = open();
        activity.findViewById(R.id.square_video).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        com.nabinbhandari.android.permissions.PermissionsActivity permissions = Robolectric.buildActivity(
                com.nabinbhandari.android.permissions.PermissionsActivity.class, request).setup().get();
        // 6937 is the request code the permission screen uses; -1 is PERMISSION_DENIED, one result
        // for each of the two storage permissions, matched to them by index.
        permissions.onRequestPermissionsResult(6937, AppHost.STORAGE, new int[]{-1, -1});
        // Denied for good: the settings dialog comes up, and its cancel button denies.
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Allow Permission First !", ShadowToast.getTextOfLatestToast());
        // Every intent still queued must have no component, so no screen of the app was opened
        // after the denial.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());
        }
    }

    @Test
    public void grantedPermissionOpensGalleryAndMyCreations() {
        // With storage granted first, the check calls onGranted at once and starts no permission
        // screen, so the next started intent is the gallery.
        AppHost.grantStorage();
        activity = open();
        activity.findViewById(R.id.square_video).performClick();
        assertEquals(ImageSelectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.mywork).performClick();
        assertEquals(MyCreationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeExit() {
        activity = open();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button must leave the activity running; the positive one below must finish
        // it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
