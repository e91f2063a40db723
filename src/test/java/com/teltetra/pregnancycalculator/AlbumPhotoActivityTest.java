/*
 * Robolectric tests for the photo album flow across activities. The album's add button opens the
 * calculator in photo frame mode, and the calculator passes the week along to CaptureActivity. A
 * camera result is then framed and stored, and the refresh broadcast makes the open album show it.
 * The tests also check that a cancelled camera adds no row and that stored frames are listed by
 * week, with the placeholder returning once the table is emptied.
 */
package com.teltetra.pregnancycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltetra.pregnancycalculator.database.FrameDatabaseHelper;
import com.teltetra.pregnancycalculator.database.dao.FrameDao;
import com.teltetra.pregnancycalculator.database.entity.WeeklyFrame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AlbumPhotoActivityTest {

    /**
     * getChildAt counts laid-out child views, not adapter positions, so this matches the position
     * only while the grid shows its items from the first one.
     */
    private static String weekText(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tvWeek)).getText().toString();
    }

    /** The capture screen as the album's add button and the calculator open it, 80 days along. */
    private static CaptureActivity openCapture(AlbumPhotoActivity album) {
        album.findViewById(R.id.fabButton).performClick();
        Intent toCalculator = shadowOf(album).getNextStartedActivity();
        assertEquals(CalculatorActivity.class.getName(), toCalculator.getComponent().getClassName());
        // The album asks for mode 2, and when opened with it the calculator's button reads Start
        // Photo Frame.
        assertEquals(2, toCalculator.getIntExtra("key_action", 0));

        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class, toCalculator).setup().get();
        assertEquals("Start Photo Frame", ((Button) calculator.findViewById(R.id.btCalculate)).getText().toString());
        Calendar c = Calendar.getInstance();
        // 80 days back gives 80 / 7 = 11 full weeks with 3 days left over, hence weeksAlong 11.
        c.add(Calendar.DAY_OF_YEAR, -80);
        ((TextView) calculator.findViewById(R.id.etDateCycle)).setText(new SimpleDateFormat("MM/dd/yyyy").format(c.getTime()));
        calculator.findViewById(R.id.btCalculate).performClick();
        Intent toCapture = shadowOf(calculator).getNextStartedActivity();
        assertEquals(11, toCapture.getIntExtra("weeksAlong", 0));
        // setup runs onCreate with a null saved state, so CaptureActivity sends its camera request
        // at once.
        return Robolectric.buildActivity(CaptureActivity.class, toCapture).setup().get();
    }

    @Test
    public void aNewFrameGoesFromTheCameraIntoTheOpenAlbum() {
        AlbumPhotoActivity album = Robolectric.setupActivity(AlbumPhotoActivity.class);
        assertEquals(View.VISIBLE, album.findViewById(R.id.linearProgress).getVisibility());
        assertEquals("No Photos Found", ((TextView) album.findViewById(R.id.tvProgressTitle)).getText().toString());

        CaptureActivity capture = openCapture(album);
        ShadowActivity.IntentForResult camera = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A 120 x 90 bitmap goes back under the "data" extra, the key CaptureActivity reads. Its
        // border works out to max(4, 90 / 20) = 4 pixels.
        Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        shadowOf(capture).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertTrue(capture.isFinishing());
        // The refresh broadcast is delivered through the main looper, so the album only reloads
        // after the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, album.findViewById(R.id.linearProgress).getVisibility());
        assertEquals(View.VISIBLE, album.findViewById(R.id.layoutContent).getVisibility());
        RecyclerView list = album.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Week 11", weekText(list, 0));

        // Clicking the first cell must make the album start FullScreenViewActivity with the frame
        // under key_photos.
        list.getChildAt(0).performClick();
        Intent toFullScreen = shadowOf(album).getNextStartedActivity();
        WeeklyFrame frame = (WeeklyFrame) toFullScreen.getSerializableExtra("key_photos");
        assertEquals(11, frame.getWeek());
        // The saved path must point at a real file, because CaptureActivity writes the PNG before
        // inserting the row.
        assertTrue(new File(frame.getPhotoPath()).isFile());

        FullScreenViewActivity full = Robolectric.buildActivity(FullScreenViewActivity.class, toFullScreen).setup().get();
        assertEquals("Week 11", full.getSupportActionBar().getTitle().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) full.findViewById(R.id.image)).getDrawable()).getBitmap());
        shadowOf(full).clickMenuItem(android.R.id.home);
        assertTrue(full.isFinishing());
    }

    @Test
    public void aCancelledCameraStoresNothing() {
        AlbumPhotoActivity album = Robolectric.setupActivity(AlbumPhotoActivity.class);
        CaptureActivity capture = openCapture(album);
        ShadowActivity.IntentForResult camera = shadowOf(capture).getNextStartedActivityForResult();
        // RESULT_CANCELED with null data skips saving, but CaptureActivity still finishes.
        shadowOf(capture).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertTrue(capture.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();

        // No broadcast is sent on cancel, so the album still shows its placeholder.
        assertEquals(View.VISIBLE, album.findViewById(R.id.linearProgress).getVisibility());
        FrameDatabaseHelper dbHelper = new FrameDatabaseHelper(RuntimeEnvironment.getApplication());
        dbHelper.open();
        // The count of 0 expects each test to start with an empty database.
        assertEquals(0, new FrameDao(dbHelper).getAllFrames().size());
    }

    @Test
    public void storedFramesAreListedInWeekOrder() {
        FrameDatabaseHelper dbHelper = new FrameDatabaseHelper(RuntimeEnvironment.getApplication());
        dbHelper.open();
        FrameDao dao = new FrameDao(dbHelper);
        // These rows are inserted out of order and before the album opens, so its first load must
        // sort them. The paths point nowhere, so the cells show blank images but still carry week
        // labels.
        dao.insertFrame(20, "/nowhere/20.png");
        dao.insertFrame(5, "/nowhere/5.png");

        AlbumPhotoActivity album = Robolectric.setupActivity(AlbumPhotoActivity.class);
        assertEquals(View.VISIBLE, album.findViewById(R.id.layoutContent).getVisibility());
        RecyclerView list = album.findViewById(R.id.recyclerView);
        assertEquals("Week 5", weekText(list, 0));
        assertEquals("Week 20", weekText(list, 1));

        // A reload that finds no frames empties the grid and brings the placeholder back.
        dbHelper.getDatabase().delete(FrameDatabaseHelper.TABLE_FRAMES, null, null);
        album.sendBroadcast(new Intent(AlbumPhotoActivity.ACTION_REFRESH_PHOTO_LIST));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, album.findViewById(R.id.linearProgress).getVisibility());
        assertEquals(View.GONE, album.findViewById(R.id.layoutContent).getVisibility());
    }
}
