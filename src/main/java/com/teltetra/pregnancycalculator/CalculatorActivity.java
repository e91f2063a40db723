/*
 * Turns a last-period date, typed or picked as month/day/year text, into a due date 280 days
 * later, trimester starts at 84 and 168 days, and how far along and how long to go. The field
 * starts with the last saved date, or today's date if none is saved. calculate parses and checks
 * the date, then runs computeRange, which fills the shared counters read by calculate. It packs
 * everything into a Bundle, saves the input, starts either the results screen or the capture
 * screen depending on key_action, and finishes. An unparsable or future date shows an alert
 * instead.
 */
package com.teltetra.pregnancycalculator;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.teltetra.pregnancycalculator.util.DateStorage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class CalculatorActivity extends AppCompatActivity {


    private TextView dateView;
    private Date dueDateTime;
    private Date trimester2DateTime;
    private Date trimester3DateTime;
    private Date lastPeriodDateTime;
    private String dateInput;
    private String dueDate;
    private String trimester2Date;
    private String trimester3Date;
    private String lastPeriodDate;
    private Calendar nowCal;
    private Calendar dueCal;
    private Calendar trimester2Cal;
    private Calendar trimester3Cal;
    private Calendar lastPeriodCal;
    private int weeksAlong;
    private int daysAlong;
    private int weeksToGo;
    private int daysToGo;
    private long daysBetween;
    private long daysRemaining;
    private long daysElapsed;
    private int weeksPart;
    private int daysPart;
    private int selectedDay;
    private int selectedMonth;
    private int selectedYear;
    private Button calculateButton;

    /**
     * 1, the default, leads to the results screen; 2 leads to the photo-frame capture screen.
     */
    private int action;
    private String title;
    private String savedDate;

    private Calendar today;
    private Calendar pregnancyCal;
    private Calendar endCal;

    private AdRequest adRequest;

    private void initToolbar(){

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Calendar.MONTH counts from 0, so 1 is added to build the same month/day/year text that the
     * picker writes.
     */
    private void loadSavedDate(){
        Calendar dateToday = Calendar.getInstance();
        int year = dateToday.get(Calendar.YEAR);
        int month = dateToday.get(Calendar.MONTH);
        int day = dateToday.get(Calendar.DAY_OF_MONTH);

        String date = (month + 1) + "/" + day + "/" + year;
        savedDate = DateStorage.loadDate(this);

        if (savedDate == null)
            savedDate = date;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calc);

        Intent intent = getIntent();
        action = intent.getIntExtra("key_action", 1);

        loadSavedDate();

        today     =  Calendar.getInstance();

        selectedYear = today.get(Calendar.YEAR);
        selectedMonth = today.get(Calendar.MONTH);
        selectedDay = today.get(Calendar.DAY_OF_MONTH);

        daysBetween =0L;

        dateView = findViewById(R.id.etDateCycle);
        dateView.setText(savedDate);

        title = getString(R.string.label_calculator);
        calculateButton = findViewById(R.id.btCalculate);

        // The title is set here, before initToolbar runs at the end of onCreate, because
        // initToolbar reads this field.
        if (action == 2){
            calculateButton.setText("Start Photo Frame");
            title = getString(R.string.label_weeklyphotoframealbum);
        }

        AdView adView = this.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("CC5F2C72DF2B356BBF0DA198")
                .build();
        adView.loadAd(adRequest);

        initToolbar();
    }

    public void onCalculateClicked(View v){

        calculate();
    }

    /**
     * The picker always opens at today's date, not at the date shown in the field.
     */
    public void onDateButtonClicked(View v){
        Calendar c = Calendar.getInstance();
        selectedYear = c.get(Calendar.YEAR);
        selectedMonth = c.get(Calendar.MONTH);
        selectedDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                selectedYear = year;
                selectedMonth = monthOfYear;
                selectedDay = dayOfMonth;

                // monthOfYear is zero-based, so 1 is added before writing the text that calculate
                // parses.
                dateView.setText(""+ (selectedMonth + 1) + "/"+ selectedDay + "/" + selectedYear);
            }
        }, selectedYear, selectedMonth, selectedDay);

        dpd.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch(item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    public void calculate() {

        // The alert is built on every call but is shown only from the catch block.
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("please select a valid date");
        alert.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });

        try {

            dateInput = dateView.getText().toString();

            // Each calendar starts at the current time; all except nowCal are then moved to the
            // parsed date, at midnight.
            lastPeriodCal = new GregorianCalendar();
            nowCal = new GregorianCalendar();
            dueCal = new GregorianCalendar();
            trimester2Cal = new GregorianCalendar();
            trimester3Cal = new GregorianCalendar();

            // Strict parsing: an out-of-range field such as month 13 fails instead of rolling over
            // into another date.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            sdf.setLenient(false);
            Date lastPeriod = sdf.parse(dateInput);

            dueCal.setTime(lastPeriod);
            lastPeriodCal.setTime(lastPeriod);
            trimester2Cal.setTime(lastPeriod);
            trimester3Cal.setTime(lastPeriod);

            long lastPeriodTime = lastPeriodCal.getTimeInMillis();
            long nowTime = nowCal.getTimeInMillis();


            // A last period date in the future is rejected
            if (lastPeriodTime > nowTime) {

                throw new Exception("dateException");

            }

            // addDueDate changes the calendar passed to it, while the trimester helpers change the
            // fields directly; these are the same objects passed here.
            addDueDate(dueCal);
            addTrimester2Days(trimester2Cal);
            addTrimester3Days(trimester3Cal);

            dueDateTime = dueCal.getTime();
            trimester2DateTime = trimester2Cal.getTime();
            trimester3DateTime = trimester3Cal.getTime();
            lastPeriodDateTime = lastPeriodCal.getTime();

            // Counts the days from now until the due date, which fills daysRemaining, daysElapsed,
            // weeksPart and daysPart for the lines below.
            computeRange(nowCal, dueCal);

            weeksAlong = weeksPart;
            daysAlong = daysPart;
            // For example, 100 days remaining gives 14 weeks and 2 days to go.
            weeksToGo = (int) (daysRemaining / 7);
            daysToGo = (int) (daysRemaining % 7);

            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
            dueDate = formatter.format(dueDateTime);

            formatter = new SimpleDateFormat("dd-MMMM-yyyy");
            String dueDateTo = formatter.format(dueDateTime);
            trimester2Date = formatter.format(trimester2DateTime);
            trimester3Date = formatter.format(trimester3DateTime);
            lastPeriodDate = formatter.format(lastPeriodDateTime);

            formatter = new SimpleDateFormat("dd");
            String dueDayStr = formatter.format(dueDateTime);

            formatter = new SimpleDateFormat("MM");
            String dueMonthStr = formatter.format(dueDateTime);

            formatter = new SimpleDateFormat("dd");
            String startDayStr = formatter.format(lastPeriodDateTime);

            formatter = new SimpleDateFormat("MM");
            String startMonthStr = formatter.format(lastPeriodDateTime);

            int startDay = Integer.parseInt(startDayStr);
            int startMonth = Integer.parseInt(startMonthStr);
            // Date.getYear returns the year minus 1900, so the year extras hold that offset,
            // unlike the day and month extras.
            int startYear = lastPeriodDateTime.getYear();

            int dueDay = Integer.parseInt(dueDayStr);
            int dueMonth = Integer.parseInt(dueMonthStr);
            int dueYear = dueDateTime.getYear();


            Intent in = null;

            Bundle b = new Bundle();
            b.putString("dueDatePass", dueDateTo);

            b.putString("Trim2DatePass", trimester2Date);
            b.putString("Trim3DatePass", trimester3Date);
            b.putString("LastPeriodDate", lastPeriodDate);
            b.putInt("weeksAlong", weeksAlong);
            b.putInt("daysAlong", daysAlong);
            b.putInt("weeksToGo", weeksToGo);
            b.putInt("daysToGo", daysToGo);
            b.putInt("dayHarayon", (int)daysElapsed);
            b.putInt("moredaysPreg", (int)daysRemaining);
            b.putInt("intDay", dueDay);
            b.putInt("intMonth", dueMonth);
            b.putInt("intYear", dueYear);
            b.putInt("intDay1start", startDay);
            b.putInt("intMonth1start", startMonth);
            b.putInt("intYear1start", startYear);

            if (action == 1){
                in = new Intent(this, CalculateResultActivity.class);

            }
            else if (action == 2){
                in = new Intent(this, CaptureActivity.class);


            }

            in.putExtras(b);
            // Storing the raw input lets the next launch prefill the field through loadSavedDate.
            saveDate();
            startActivity(in);
            // Finishing means Back from the next screen skips this form.
            this.finish();
        }

        catch (Exception e) {

            // Any failure ends up here, including a parse error and the future-date exception, and
            // the user stays on the form.
            alert.show();
            return;
        }
    }

    /**
     * The start is cloned so that the day-by-day loop advances a copy and leaves nowCal unchanged.
     */
    public void computeRange(Calendar startDate, Calendar endDate) {
        this.pregnancyCal = (Calendar)startDate.clone();
        this.endCal = endDate;
        computeDuration();
    }

    // Counts the days left until the due date and splits the rest of the 280 days into weeks and days
    private void computeDuration() {
        this.daysBetween = 0L;
        // The loop steps whole days from the current time of day toward the due date's midnight,
        // so a partial day counts as a full one: from day X at 15:00 to day X+3 at 00:00 it counts
        // 3.
        while (pregnancyCal.before(endCal)) {
            pregnancyCal.add(Calendar.DAY_OF_MONTH, 1);
            this.daysBetween += 1L;
        }
        // The future-date check limits daysBetween to at most 280, so daysElapsed stays within 0
        // to 280.
        daysElapsed = 280 - daysBetween;
        daysRemaining = daysBetween;

        // For example, 45 elapsed days give 6 weeks and 3 days, and 42 give 6 weeks and 0 days.
        if (daysElapsed % 7 == 0) {
            weeksPart = (int) (daysElapsed / 7);
            daysPart = 0;
        } else {
            weeksPart = (int) (daysElapsed / 7);
            daysPart = (int) (daysElapsed % 7);
        }
    }

    protected void addDueDate(Calendar now) {
        // add, unlike roll, carries into the next year, so 280 days (40 weeks) always lands on the
        // correct later date.
        now.add(Calendar.DAY_OF_YEAR, 280);
    }

    protected void addTrimester2Days(Calendar now) {
        // 84 days is 12 weeks after the last period.
        trimester2Cal.add(Calendar.DAY_OF_YEAR, +84);
    }

    protected void addTrimester3Days(Calendar now) {
        // 168 days is 24 weeks after the last period.
        trimester3Cal.add(Calendar.DAY_OF_YEAR, +168);
    }

    public void saveDate(){
        // Saves whatever text calculate last read from the field, so it must run after a
        // successful parse.
        DateStorage.saveDate(this, dateInput);
    }
}
