package com.teltetra.pregnancycalculator.database.entity;

import java.io.Serializable;

/**
 * One weekly photo frame: the week along it was made for and the path of its saved framed photo.
 * Serializable, so it can travel as an intent extra.
 */
public class WeeklyFrame implements Serializable {

    private int week;
    private String photoPath;

    public WeeklyFrame(int week, String photoPath) {
        this.week = week;
        this.photoPath = photoPath;
    }

    public int getWeek() {
        return week;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
