/*
 * Turns rows of the frames table into WeeklyFrame objects and back, using the connection a
 * FrameDatabaseHelper holds after open. Without open, getDatabase is null and each call fails with
 * a NullPointerException.
 */
package com.teltetra.pregnancycalculator.database.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.teltetra.pregnancycalculator.database.FrameDatabaseHelper;
import com.teltetra.pregnancycalculator.database.entity.WeeklyFrame;

import java.util.ArrayList;

/**
 * Reads and stores weekly photo frames. The helper must be opened first.
 */
public class FrameDao {

    private FrameDatabaseHelper dbHelper;

    public FrameDao(FrameDatabaseHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /**
     * Every stored frame, ordered by week.
     */
    public ArrayList<WeeklyFrame> getAllFrames() {
        ArrayList<WeeklyFrame> frames = new ArrayList<>();
        // Sorts by week and then by _id, so frames of the same week keep insertion order, since
        // AUTOINCREMENT ids only grow. Inserting week 20 and then week 5 still lists 5 first. An
        // empty table yields an empty list, not null.
        Cursor cursor = dbHelper.getDatabase().query(FrameDatabaseHelper.TABLE_FRAMES,
                null, null, null, null, null,
                FrameDatabaseHelper.COLUMN_WEEK + ", " + FrameDatabaseHelper.COLUMN_ID);
        try {
            while (cursor.moveToNext()) {
                frames.add(new WeeklyFrame(
                        cursor.getInt(cursor.getColumnIndexOrThrow(FrameDatabaseHelper.COLUMN_WEEK)),
                        cursor.getString(cursor.getColumnIndexOrThrow(FrameDatabaseHelper.COLUMN_PHOTO_PATH))));
            }
        } finally {
            cursor.close();
        }
        return frames;
    }

    /**
     * Stores a frame for the given week.
     */
    public void insertFrame(int week, String photoPath) {
        ContentValues values = new ContentValues();
        values.put(FrameDatabaseHelper.COLUMN_WEEK, week);
        values.put(FrameDatabaseHelper.COLUMN_PHOTO_PATH, photoPath);
        // The row id that insert returns (-1 on failure) is not read.
        dbHelper.getDatabase().insert(FrameDatabaseHelper.TABLE_FRAMES, null, values);
    }
}
