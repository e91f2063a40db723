/*
 * Owns the SQLite file frames.db and its single frames table, and holds one writable connection
 * for FrameDao. Callers construct the helper, call open, hand it to a FrameDao and close it
 * afterwards. The column constants are shared with the DAO and the tests.
 */
package com.teltetra.pregnancycalculator.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the weekly photo frames in one table.
 */
public class FrameDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "frames.db";
    private static final int DATABASE_VERSION = 1;

    public static final String TABLE_FRAMES = "frames";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_WEEK = "week";
    public static final String COLUMN_PHOTO_PATH = "photo_path";

    private SQLiteDatabase database;

    public FrameDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * getWritableDatabase creates the file and runs onCreate on first use. Until open runs,
     * getDatabase returns null.
     */
    public void open() {
        database = getWritableDatabase();
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_FRAMES + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_WEEK + " INTEGER NOT NULL, "
                + COLUMN_PHOTO_PATH + " TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
