/*
 * Robolectric tests for CalculatorActivity's date field and calculate button. A valid past date
 * starts CalculateResultActivity with the computed dates and counts, and is saved so the next
 * launch shows it again. A future or unparsable date shows an alert, starts nothing and saves
 * nothing. A last test checks how a picked date is written into the field.
 */
package com.teltetra.pregnancycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {

    /**
     * Shifts today by a signed number of days and formats it, so expected values follow the day
     * the tests run.
     */
    private static String daysFromToday(int days, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    private static CalculatorActivity calculate(String date) {
        CalculatorActivity activity = Robolectric.setupActivity(CalculatorActivity.class);
        ((TextView) activity.findViewById(R.id.etDateCycle)).setText(date);
        activity.findViewById(R.id.btCalculate).performClick();
        return activity;
    }

    @Test
    public void pastDateGivesResultScreenAndIsPrefilledNextTime() {
        String lastPeriod = daysFromToday(-80, "MM/dd/yyyy");
        CalculatorActivity activity = calculate(lastPeriod);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalculateResultActivity.class.getName(), next.getComponent().getClassName());
        Bundle extras = next.getExtras();
        assertEquals(daysFromToday(200, "dd-MMMM-yyyy"), extras.getString("dueDatePass"));
        // 4 days ahead is day 84 of the pregnancy and 88 days ahead is day 168. These are the two
        // trimester dates for a last period 80 days ago.
        assertEquals(daysFromToday(4, "dd-MMMM-yyyy"), extras.getString("Trim2DatePass"));
        assertEquals(daysFromToday(88, "dd-MMMM-yyyy"), extras.getString("Trim3DatePass"));
        assertEquals(daysFromToday(-80, "dd-MMMM-yyyy"), extras.getString("LastPeriodDate"));
        // 80 days along: 11 weeks 3 days, and 28 weeks 4 days to go
        assertEquals(11, extras.getInt("weeksAlong"));
        assertEquals(3, extras.getInt("daysAlong"));
        assertEquals(28, extras.getInt("weeksToGo"));
        assertEquals(4, extras.getInt("daysToGo"));
        assertEquals(80, extras.getInt("dayHarayon"));
        assertEquals(200, extras.getInt("moredaysPreg"));
        // The calculator finishes after starting the result screen.
        assertEquals(true, activity.isFinishing());

        // A fresh activity reads the date stored on the valid calculation and puts the same text
        // back in the field.
        CalculatorActivity again = Robolectric.setupActivity(CalculatorActivity.class);
        assertEquals(lastPeriod, ((TextView) again.findViewById(R.id.etDateCycle)).getText().toString());
    }

    @Test
    public void futureOrUnparsableDateShowsAlertAndStartsNothing() {
        // Three days ahead fails as a future date and "not a date" fails to parse, and both get
        // the same alert.
        String[] inputs = {daysFromToday(3, "MM/dd/yyyy"), "not a date"};
        for (String input : inputs) {
            CalculatorActivity activity = calculate(input);
            assertNull(shadowOf(activity).getNextStartedActivity());
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals("please select a valid date", message.getText().toString());
        }
        // Nothing valid was saved, so the field shows today.
        CalculatorActivity again = Robolectric.setupActivity(CalculatorActivity.class);
        Calendar today = Calendar.getInstance();
        // With nothing saved the field holds today as M/d/yyyy without zero padding.
        // Calendar.MONTH counts from 0, hence the + 1.
        assertEquals((today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.DAY_OF_MONTH) + "/" + today.get(Calendar.YEAR),
                ((TextView) again.findViewById(R.id.etDateCycle)).getText().toString());
    }

    @Test
    public void datePickerFillsTheField() {
        CalculatorActivity activity = Robolectric.setupActivity(CalculatorActivity.class);
        // The click handler is called directly with a null view.
        activity.onDateButtonClicked(null);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January, so the field reads 1/5 followed by the year.
        shadowOf(picker).getOnDateSetListenerCallback().onDateSet(picker.getDatePicker(), 2026, 0, 5);
        assertEquals("1/5/2026", ((TextView) activity.findViewById(R.id.etDateCycle)).getText().toString());
    }
}
