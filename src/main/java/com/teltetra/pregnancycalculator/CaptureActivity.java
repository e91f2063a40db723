package com.teltetra.pregnancycalculator;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import com.teltetra.pregnancycalculator.database.FrameDatabaseHelper;
import com.teltetra.pregnancycalculator.database.dao.FrameDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Asks the camera app for a picture, draws the week frame on it, saves it in the app's own files,
 * stores it as a weekly frame and tells an open album to reload. A cancelled camera stores nothing.
 */
public class CaptureActivity extends AppCompatActivity {

    private static final int REQUEST_IMAGE_CAPTURE = 1;

    private int weeksAlong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The calculator's extras: weeksAlong is the week the frame is made for.
        weeksAlong = getIntent().getIntExtra("weeksAlong", 0);

        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK && data != null) {
            // Without an output uri the camera app returns a small bitmap under "data".
            Bitmap photo = data.getParcelableExtra("data");
            if (photo != null) {
                try {
                    saveFrame(drawFrame(photo));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        finish();
    }

    /**
     * Draws a border and "Week N" on a copy of the photo.
     */
    private Bitmap drawFrame(Bitmap photo) {
        Bitmap framed = photo.copy(Bitmap.Config.ARGB_8888, true);
        int width = framed.getWidth();
        int height = framed.getHeight();
        float border = Math.max(4, Math.min(width, height) / 20);

        Canvas canvas = new Canvas(framed);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(233, 30, 99));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(border);
        canvas.drawRect(border / 2, border / 2, width - border / 2, height - border / 2, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(height / 8f);
        canvas.drawText("Week " + weeksAlong, border * 2, height - border * 2, paint);
        return framed;
    }

    private void saveFrame(Bitmap framed) throws IOException {
        File file = new File(getFilesDir(), "frame_week" + weeksAlong + "_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            framed.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }

        FrameDatabaseHelper dbHelper = new FrameDatabaseHelper(this);
        dbHelper.open();
        new FrameDao(dbHelper).insertFrame(weeksAlong, file.getAbsolutePath());
        dbHelper.close();

        sendBroadcast(new Intent(AlbumPhotoActivity.ACTION_REFRESH_PHOTO_LIST));
    }
}
