/*
 * Every activity in the app's own package that answers a MAIN intent in the LAUNCHER category is
 * found through the package manager and run through Robolectric's full start-up with that intent.
 * Each one must show its toolbar and add its action bar title to a list. The count and the titles
 * are checked only after the loop, so a launcher that fails to start breaks the test first.
 */
package com.teltetra.pregnancycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: every MAIN/LAUNCHER activity the manifest declares, found through the package
 * manager and started on its real layout.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void startsEveryLauncherActivity() throws Exception {
        // setPackage limits resolution to this app, so no other package's launcher is counted.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);

        List<String> titles = new ArrayList<>();
        for (ResolveInfo entry : entries) {
            // asSubclass throws ClassCastException if the declared name is not an Activity.
            Class<? extends Activity> type = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
            // The cast assumes every launcher is an AppCompatActivity; setup() runs create, start,
            // resume and visible, so the layout is attached before the toolbar is looked up.
            AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(type, launcher).setup().get();
            assertTrue(activity.findViewById(R.id.toolbar).isShown());
            // A null support action bar or title throws NullPointerException here.
            titles.add(activity.getSupportActionBar().getTitle().toString());
        }
        // Exactly two launchers are allowed: an added or a lost one fails here.
        assertEquals(2, entries.size());
        assertTrue(titles.contains("Pregnancy Calculator"));
        assertTrue(titles.contains("Weekly Photo Frame Album"));
    }
}
