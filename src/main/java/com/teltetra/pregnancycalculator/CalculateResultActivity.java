/*
 * Shows pregnancy calculator results that arrive as intent extras: due, trimester and last-period
 * dates, time passed and time left, day counts, and fetal development content for one week.
 * onCreate copies the extras into fields and calls showWeek. It then runs buildResultText,
 * formatDuration, updatePregnancyDays and showResultRows, in that order, to fill the summary rows.
 * The next and previous week listeners change the shared counters (currentWeek, weeksAlong,
 * daysPregnant, moreDaysPreg, weeksToGo) and rerun the same sequence. A screen-bright wake lock is
 * held from the end of onCreate until onDestroy, and from week 38 on a name field, a check button
 * and a top-anchored prompt appear.
 */
package com.teltetra.pregnancycalculator;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.teltetra.pregnancycalculator.data.BabyDevelopmentResources;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Holds both the view references and the mutable pregnancy counters, so the inner listener classes
 * can read and update them directly.
 */
public class CalculateResultActivity extends AppCompatActivity {

    /**
     * Acquired as the last step of onCreate and released in onDestroy; onDestroy assumes it is
     * non-null.
     */
    private PowerManager.WakeLock wakeLock;

    private ScrollView scrollView;

    private TextView descView;
    private TextView trim2View;
    private TextView trim3View;
    private TextView lastPeriodView;
    private TextView outputDateView;
    private TextView farAlongView;
    private TextView toGoView;
    private TextView pregDaysPassedView;
    private TextView pregDaysLeftView;

    private LinearLayout farAlongLayout;
    private TextView farAlongTitleView;
    private LinearLayout remainingLayout;
    private LinearLayout pregDayPassedLayout;
    private TextView pregDayPassedTitleView;
    private LinearLayout pregDaysLeftLayout;
    private TextView pregDaysLeftTitleView;
    private ImageView devBabyImage;
    private TextView weekTitleView;
    private LinearLayout devBabyTitleLayout;


    private TextView astroView;
    private TextView pregnancyTestView;

    private Button numerButton;
    private Button nextWeekButton;
    private Button prevWeekButton;

    private TextView linkLabel;
    private EditText messageEdit;
    /**
     * Starts null, so the shared alert builder has no message until NameCheckListener sets one
     * before showing it.
     */
    public String alertMessage;
    /**
     * Assigned inside showWeek rather than in onCreate's lookup block, so they stay null until
     * showWeek has run once.
     */
    private ImageView fetalImage, fetalImage2;

    private String babyName;
    /**
     * Reset to empty at the start of every buildResultText call and rebuilt there.
     */
    private String resultText;
    /**
     * Keeps the last sign zodiacFor computed; a month outside 1 to 12 leaves it unchanged, which
     * is null before any match.
     */
    private String zodiacSign;
    private int dueDay, dueMonth, dueYear;
    private int startDay, startMonth, startYear;
    private String dueDate;
    private String trim2Date;
    private String trim3Date;
    private String lastPeriodDate;
    private int weeksAlong;
    private int daysAlong;
    private int weeksToGo;
    private int daysToGo;
    /**
     * The week on screen; it starts equal to weeksAlong and the week buttons move both together,
     * within 0 to 40.
     */
    private int currentWeek;
    /**
     * Day count since the start; updatePregnancyDays formats it only for values 1 to 279, then
     * clamps it to 0 to 280.
     */
    private int daysPregnant;
    /**
     * Days left until birth; the week buttons move it by 7 in the opposite direction to
     * daysPregnant.
     */
    private int moreDaysPreg;
    /**
     * Both texts are written only by updatePregnancyDays and stay empty outside its day range,
     * which hides their rows.
     */
    private String pregnantDaysText;
    private String daysUntilBirthText;

    private AdRequest adRequest;


@Override
protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_calcresult);
    setupToolbar();

    AdView mAdView = findViewById(R.id.adView);
    // The emulator and the one listed device are registered as test devices, so they receive test
    // ads instead of live ones.
    adRequest = new AdRequest.Builder()
            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
            .addTestDevice("CC5F2C72DF2B356BBF0DA198").build();
    mAdView.loadAd(adRequest);

    scrollView = findViewById(R.id.scrollView);

    descView = findViewById(R.id.fDesc);
    trim2View = findViewById(R.id.trim2);
    trim3View = findViewById(R.id.trim3);
    lastPeriodView = findViewById(R.id.LastPeriod);
    outputDateView = findViewById(R.id.outputDateTextBox);
    farAlongView = findViewById(R.id.farAlongTextView);
    toGoView = findViewById(R.id.toGoTextView);
    pregDaysPassedView = findViewById(R.id.PregDaysPassed);
    pregDaysLeftView = findViewById(R.id.PregDaysLeft);

    astroView = findViewById(R.id.Astro);
    numerButton = findViewById(R.id.NumerButton);
    nextWeekButton = findViewById(R.id.NextWeek);
    prevWeekButton = findViewById(R.id.PrevWeek);
    linkLabel = findViewById(R.id.link1_lbl);
    messageEdit = findViewById(R.id.edit_message);
    pregnancyTestView = findViewById(R.id.PregnancyTest);

    farAlongLayout = findViewById(R.id.linearFarAlong);
    farAlongTitleView = findViewById(R.id.farAlongTitle);
    remainingLayout = findViewById(R.id.linearRemaining);
    pregDayPassedTitleView = findViewById(R.id.tvPregDayPassedTitle);
    pregDayPassedLayout = findViewById(R.id.linearPregDayPassed);
    pregDaysLeftTitleView = findViewById(R.id.tvPregDaysLeftTitle);
    pregDaysLeftLayout = findViewById(R.id.linearPregDaysLeft);
    devBabyImage = findViewById(R.id.ivDevBaby);
    weekTitleView = findViewById (R.id.tvTitleWeek);
    devBabyTitleLayout = findViewById(R.id.linearTitleDevBaby);


    // The launching intent must carry extras; getExtras() returns null otherwise, and the reads
    // below would then throw.
    Bundle bundle = getIntent().getExtras();

    dueDate = bundle.getString("dueDatePass");
    trim2Date = bundle.getString("Trim2DatePass");
    trim3Date = bundle.getString("Trim3DatePass");
    lastPeriodDate = bundle.getString("LastPeriodDate");
    // getInt returns the 0 default for any missing key, so absent counts read as zero weeks or
    // days.
    weeksAlong = bundle.getInt("weeksAlong", 0);
    daysAlong = bundle.getInt("daysAlong", 0);
    weeksToGo = bundle.getInt("weeksToGo", 0);
    daysToGo = bundle.getInt("daysToGo", 0);
    dueDay = bundle.getInt("intDay", 0);
    dueMonth = bundle.getInt("intMonth", 0);
    dueYear = bundle.getInt("intYear", 0);
    startDay = bundle.getInt("intDay1start", 0);
    startMonth = bundle.getInt("intMonth1start", 0);
    startYear = bundle.getInt("intYear1start", 0);
    daysPregnant = bundle.getInt("dayHarayon", 0);
    moreDaysPreg = bundle.getInt("moredaysPreg", 0);

    // currentWeek drives the week content while weeksAlong drives the "passed" text; they start
    // equal and change together.
    currentWeek = weeksAlong;

    // Must run before the listeners below, because showWeek is what assigns fetalImage and
    // fetalImage2; without it the next line would throw.
    showWeek(currentWeek);

    fetalImage.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            // The number tells the full-screen screen which of the two fetal image sets to show.
            openBabyImage(1);
        }
    });

    fetalImage2.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            openBabyImage(2);
        }
    });

    // Also sets the "passed" row title as a side effect, so it must run before the row is shown.
    String farAlongString = buildResultText(weeksAlong, daysAlong);
    String toGoString = formatDuration(weeksToGo, daysToGo);
    // Must precede showResultRows, which reads the two day texts this call fills.
    updatePregnancyDays();
    showResultRows(dueDate, farAlongString, toGoString,
            pregnantDaysText, daysUntilBirthText);
    trim2View.setText(trim2Date);
    trim3View.setText(trim3Date);
    lastPeriodView.setText(lastPeriodDate);


    nextWeekButton.setOnClickListener(new NextWeekListener());
    prevWeekButton.setOnClickListener(new PrevWeekListener());

    // One builder is shared with NameCheckListener, which replaces the message before each show.
    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(alertMessage);
    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    });

    numerButton.setOnClickListener(new NameCheckListener(builder));

    /********** set wake lock ***********/
    wakeLock = acquireWakeLock();
}

    /**
     * Shows each result row only when its text is longer than two characters, and the two bare day
     * counts whenever they are not empty. An empty string, as produced for zero or out-of-range
     * values, hides both the row layout and its value view.
     */
    private void showResultRows (String outputDate,
                                 String farAlong,
                                 String toGo,
                                 String pregDaysPassed,
                                 String pregDaysLeft) {
        // A threshold above two characters hides rows whose text is empty or just a stray
        // character.
        if (outputDate.length()>2) {
            outputDateView.setVisibility(View.VISIBLE);
            outputDateView.setText(outputDate);

        }
        else {
            outputDateView.setVisibility(View.GONE);
        }
        if (farAlong.length()>2) {
            farAlongLayout.setVisibility(View.VISIBLE);
            farAlongView.setVisibility(View.VISIBLE);
            farAlongView.setText(farAlong);
        } else {
            farAlongLayout.setVisibility(View.GONE);
            farAlongView.setVisibility(View.GONE);
        }
        if (toGo.length()>2){
            remainingLayout.setVisibility(View.VISIBLE);
            toGoView.setVisibility(View.VISIBLE);
            toGoView.setText(toGo);
        }
        else {
            remainingLayout.setVisibility(View.GONE);
            toGoView.setVisibility(View.GONE);
        }
        if (pregDaysPassed.length()>0) {
            pregDayPassedLayout.setVisibility(View.VISIBLE);
            pregDaysPassedView.setVisibility(View.VISIBLE);
            pregDaysPassedView.setText(pregDaysPassed);
        }
        else {
            pregDayPassedLayout.setVisibility(View.GONE);
            pregDaysPassedView.setVisibility(View.GONE);
        }
        if (pregDaysLeft.length()>0){
            pregDaysLeftLayout.setVisibility(View.VISIBLE);
            pregDaysLeftView.setVisibility(View.VISIBLE);
            // Only the days-left count gets a unit appended; the passed-days count is shown bare.
            pregDaysLeftView.setText(pregDaysLeft + " " + getString(R.string.days));
        }
        else {
            pregDaysLeftLayout.setVisibility(View.GONE);
            pregDaysLeftView.setVisibility(View.GONE);
        }
    }

    /**
     * Picks a wording from the zero cases, so (0,0) gives "", (0,5) gives "5" plus the days label,
     * (3,0) gives "3" plus the weeks label, and (2,3) gives both parts joined by the weeks_and
     * label. A negative week count with nonzero days skips the positive branch and falls through
     * to the days-only text, so (-1,2) gives "2" plus the days label.
     */
    private String formatDuration(int weeks, int days) {
        if ((weeks == 0) && (days == 0)) {
            return "";
        } else if (weeks == 0) {
            return days + " " + getString(R.string.days);
        } else if (days == 0) {
            return weeks + " " + getString(R.string.weeks);
        } else if (weeks > 0) {
            return weeks + " " + getString(R.string.weeks_and) + " " + days + " " + getString(R.string.days);
        }
        return days + " " + getString(R.string.days);
    }

    /**
     * Must run after setContentView, since the toolbar is looked up in the inflated layout; the up
     * arrow it enables is handled in onOptionsItemSelected.
     */
    private void setupToolbar() {
        String title = getString(R.string.label_weeklyphotoframealbum);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Sets the row title and the main text from the zero cases, with singular or plural units:
     * (0,1) gives "1 day" and (3,0) gives "3 weeks". Week 40 then overrides both with the
     * congratulation text. It also computes the calendar date reached after weeks*7+days from the
     * stored start date. That date is appended on a second line only while weeks is below 40.
     */
    private String buildResultText(int weeks, int days) {
        String unit;
        resultText = "";
        if (weeks == 0 && days==0) {
            farAlongTitleView.setText("Congrate!!");
            resultText=getString(R.string.You_just_got_pregnant);
        } else {
            if (weeks == 0){
                farAlongTitleView.setText(getString(R.string.Days_passed));
                unit = days >1 ? " days" : " day";
                resultText = String.valueOf(days) + unit;
            } else if (days == 0) {
                farAlongTitleView.setText(getString(R.string.Weeks_passed));
                unit = weeks >1 ? " weeks" : " week";
                resultText = String.valueOf(weeks) + unit;
            } else {
                farAlongTitleView.setText(getString(R.string.Passed));
                resultText = weeks + " " + getString(R.string.weeks_and) + " " + days + " " + getString(R.string.days);
            }
        }
        if (weeks == 40) {
            farAlongTitleView.setText("Congrate!!");
            resultText=getString(R.string.Congratulations_you_have_a_baby);
        }

        // Day and month are padded to two digits; the year goes in unpadded, and SimpleDateFormat
        // reads a "yy" year with more than two digits literally, so 2023 stays 2023.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
        Calendar c = Calendar.getInstance();
        try{
            c.setTime(sdf.parse(twoDigits(startDay) + "/" + twoDigits(startMonth) + "/" + startYear));
        }catch(ParseException pe){
            pe.printStackTrace();
        }
        // Adding to DAY_OF_WEEK moves the date by whole days across month and year ends. For
        // example, 01/03/2023 with 2 weeks and 3 days gives 17 days later, shown as 18-03-23.
        c.add(Calendar.DAY_OF_WEEK,weeks*7 + days);
        sdf = new SimpleDateFormat("dd-MM-yy");
        String relatedate = sdf.format(c.getTime());
        return weeks < 40 ? resultText + "\n" + getString(R.string.Relatetodate) + " " + relatedate : resultText;
    }

    /**
     * Fills the two day texts only for 1 to 279 days. At 280 or more, or at 0 or below, both stay
     * empty and showResultRows hides their rows. The clamp afterwards keeps the stored count
     * within 0 to 280 before a week button next adds or subtracts 7.
     */
    private void updatePregnancyDays() {
        pregnantDaysText = "";
        daysUntilBirthText = "";
        if ((daysPregnant > 0) && (daysPregnant < 280)) {
            pregDayPassedTitleView.setText(getString(R.string.Pregnent_days));
            pregnantDaysText = "" + daysPregnant;
            pregDaysLeftTitleView.setText(getString(R.string.Days_until_the_birth));
            daysUntilBirthText = "" + moreDaysPreg;
        } else {
            pregnantDaysText = "";
            daysUntilBirthText = "";
        }
        if (daysPregnant >= 280) {
            daysPregnant = 280;
        }
        if (daysPregnant <= 0) {
            daysPregnant = 0;
        }
    }

    /**
     * Sends weeksAlong, which the week buttons keep equal to currentWeek, so the full-screen view
     * opens at the displayed week.
     */
    private void openBabyImage(int versionNum) {
        Bundle bundle = new Bundle();
        bundle.putInt("weekalong", weeksAlong);
        bundle.putInt("versionNum", versionNum);
        Intent i = new Intent(this, BabyFullScreenActivity.class);
        i.putExtras(bundle);
        startActivity(i);
    }

    /**
     * Pads single digits for the date parser, so 3 becomes "03" and 12 stays "12".
     */
    private static String twoDigits(int n) {
        return (n<=9) ? ("0"+n) : String.valueOf(n);
    }

    /*****************Acquire wake lock ******************************/
    public PowerManager.WakeLock acquireWakeLock() {
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness. acquire() without a
        // timeout holds it until release() is called on the returned lock, which onDestroy does,
        // and the app needs the WAKE_LOCK permission.
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock= powerManager.newWakeLock (PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "Numerology");
        wakeLock.acquire ();
        return wakeLock;
    }

    /**
     * Compares the day against each month's cutoff; for example March 20 gives Pisces and March 21
     * gives Aries. It is called with the due date fields, so the same sign shows for every week
     * the user moves to.
     */
    public String zodiacFor (int month, int day) {
        if (month == 1) { if (day < 21) { zodiacSign = this.getResources().getString(R.string.CAPRICORN); } else { zodiacSign = this.getResources().getString(R.string.AQUARIUS);}} //Jan.
        if (month == 2) { if (day < 19) { zodiacSign = this.getResources().getString(R.string.AQUARIUS); } else { zodiacSign = this.getResources().getString(R.string.PISCES);}} // Feb.
        if (month == 3) { if (day < 21) { zodiacSign = this.getResources().getString(R.string.PISCES); } else { zodiacSign = this.getResources().getString(R.string.ARIES);}} // March
        if (month == 4) { if (day < 21) { zodiacSign = this.getResources().getString(R.string.ARIES); } else { zodiacSign = this.getResources().getString(R.string.TAURUS);}} // April
        if (month == 5) { if (day < 21) { zodiacSign = this.getResources().getString(R.string.TAURUS); } else { zodiacSign = this.getResources().getString(R.string.GEMINI);}} // May
        if (month == 6) { if (day < 22) { zodiacSign = this.getResources().getString(R.string.GEMINI); } else { zodiacSign = this.getResources().getString(R.string.CANCER);}} //Jun
        if (month == 7) { if (day < 23) { zodiacSign = this.getResources().getString(R.string.CANCER); } else { zodiacSign = this.getResources().getString(R.string.LEO);}} // July
        if (month == 8) { if (day < 23) { zodiacSign = this.getResources().getString(R.string.LEO); } else { zodiacSign = this.getResources().getString(R.string.VIRGO);}} // Aug
        if (month == 9) { if (day < 23) { zodiacSign = this.getResources().getString(R.string.VIRGO); } else { zodiacSign = this.getResources().getString(R.string.LIBRA);}} // Sept
        if (month == 10) { if (day < 24) { zodiacSign = this.getResources().getString(R.string.LIBRA); } else { zodiacSign = this.getResources().getString(R.string.SCORPIO);}} // Oct
        if (month == 11) { if (day < 22) { zodiacSign = this.getResources().getString(R.string.SCORPIO); } else { zodiacSign = this.getResources().getString(R.string.SAGITTARIUS);}} // Nov
        if (month == 12) { if (day < 22) { zodiacSign = this.getResources().getString(R.string.SAGITTARIUS); } else { zodiacSign = this.getResources().getString(R.string.CAPRICORN);}} // Dec
        return zodiacSign;
    }

    /**
     * Rebuilds all week-dependent content and is called on every week change. It fills a height
     * and weight table for weeks 0 to 41, then picks the development image, the fetal images and
     * the week description. It also picks the test advice, the zodiac text and, last, the name
     * prompt.
     */
    public void showWeek(int week) {
        fetalImage=findViewById (R.id.fiv);
        fetalImage2=findViewById (R.id.fiv2);

        String heightInCM = "";
        String weightInGram = "";
        if (week == 41) {heightInCM ="50 cm"; weightInGram="2800 - 3900 grams"; }
        if (week == 40) {heightInCM ="50 cm"; weightInGram="2800 - 3900 grams"; }
        if (week == 39) {heightInCM ="48 cm"; weightInGram="2680 - 3800 grams"; }
        if (week == 38) {heightInCM ="46.5 cm"; weightInGram="2500 - 3650 grams"; }
        if (week == 37) {heightInCM ="45 cm"; weightInGram="2280 - 3500 grams"; }
        if (week == 36) {heightInCM ="43 cm"; weightInGram="2050 - 3320 grams"; }
        if (week == 35) {heightInCM ="42.5 cm"; weightInGram="1850 - 3150 grams"; }
        if (week == 34) {heightInCM ="40.5 cm"; weightInGram="1650 - 2930 grams"; }
        if (week == 33) {heightInCM ="39 cm"; weightInGram="1450 - 2720 grams"; }
        if (week == 32) {heightInCM ="37 cm"; weightInGram="1290 - 2500 grams"; }
        if (week == 31) {heightInCM ="36 cm"; weightInGram="1130 - 2330 grams"; }
        if (week == 30) {heightInCM ="35 cm"; weightInGram="990 - 2070 grams"; }
        if (week == 29) {heightInCM ="34 cm"; weightInGram="850 - 1870 grams"; }
        if (week == 28) {heightInCM ="33 cm"; weightInGram="750 - 1690 grams"; }
        if (week == 27) {heightInCM ="32 cm"; weightInGram="620 - 1500 grams"; }
        if (week == 26) {heightInCM ="30 cm"; weightInGram="520 - 1350 grams"; }
        if (week == 25) {heightInCM ="28 cm"; weightInGram="450 - 1200 grams"; }
        if (week == 24) {heightInCM ="26 cm"; weightInGram="390 - 1070 grams"; }
        if (week == 23) {heightInCM ="24 cm"; weightInGram="310 - 950 grams"; }
        if (week == 22) {heightInCM ="22.5 cm"; weightInGram="290 - 830 grams"; }
        if (week == 21) {heightInCM ="21.5 cm"; weightInGram="400 grams"; }
        if (week == 20) {heightInCM ="20 cm"; weightInGram="340 grams"; }
        if (week == 19) {heightInCM ="19 cm"; weightInGram="290 grams"; }
        if (week == 18) {heightInCM ="17.5 cm"; weightInGram="220 grams"; }
        if (week == 17) {heightInCM ="16 cm"; weightInGram="170 grams"; }
        if (week == 16) {heightInCM ="14 cm"; weightInGram="110 grams"; }
        if (week == 15) {heightInCM ="12 cm"; weightInGram="65 grams"; }
        if (week == 14) {heightInCM ="10 cm"; weightInGram="45 grams"; }
        if (week == 13) {heightInCM ="8.5 cm"; weightInGram="28 grams"; }
        if (week == 12) {heightInCM ="7.5 cm"; weightInGram="18 grams"; }
        if (week == 11) {heightInCM ="5.5 cm"; weightInGram="10 grams"; }
        if (week == 10) {heightInCM ="3.4 cm"; weightInGram="3 grams"; }
        if (week == 9) {heightInCM ="2.3 cm"; weightInGram="2 grams"; }
        if (week == 8) {heightInCM ="1.6 cm"; weightInGram="1.5 grams"; }
        if (week == 7) {heightInCM ="1 cm"; weightInGram=".5 grams"; }
        if (week == 6) {heightInCM ="0.5 cm"; weightInGram=""; }
        if (week == 5) {heightInCM ="1.5 mm"; weightInGram=""; }
        if (week == 4) {heightInCM ="0.2 mm"; weightInGram=""; }
        if (week == 3) {heightInCM ="0.015 mm"; weightInGram=""; }
        if (week == 2) {heightInCM =""; weightInGram=""; }
        if (week == 1) {heightInCM =""; weightInGram=""; }
        if (week == 0) {heightInCM =""; weightInGram=""; }

        String heightResult = "";
        String weightResult = "";

        // The length filter drops the empty entries, so weeks 0 to 2 get no size line and weeks 3
        // to 6 get no weight line.
        if (heightInCM.length() > 2) {
            heightResult = getString(R.string.your_baby_size) + " ~  " + heightInCM +  "\n" ;
        }
        if (weightInGram.length() > 2) {
            weightResult = getString(R.string.your_baby_weight) + " ~  " + weightInGram +  "\n" ;
        }

        // Week 0 and week 1 both map to index 0, and every other week maps to week-1; for example,
        // week 5 reads index 4 of each resource array.
        int weekIndex = week == 0 ? 0 : week-1;
        weekTitleView.setText ("Week " + week);
        int devImage;
        if (week == 0) {
            devBabyTitleLayout.setVisibility(View.GONE);
        } else {
            // Weeks 1 to 8 each have their own image from the array; later weeks share one image
            // per range.
            if (week < 9) {
                devImage = BabyDevelopmentResources.devBabyImages[weekIndex];
            } else if ((week >= 9) && (week <= 15)) {
                devImage =  R.drawable.devweek9;
            } else if ((week >= 16) && (week <=19)) {
                devImage = R.drawable.devweek1619;
            } else if ((week >=20) && (week <=36)) {
                devImage = R.drawable.devweek2036;
            } else if (week >= 37) {
                devImage = R.drawable.devweek3740;
            } else {
                devImage = 0;
            }
            devBabyImage.setImageResource(devImage);
            devBabyTitleLayout.setVisibility(View.VISIBLE);
        }
        // These lookups run for week 0 too, using index 0, even though the development title row
        // is hidden for that week.
        fetalImage.setImageResource(BabyDevelopmentResources.fetalImages[weekIndex]);
        fetalImage2.setImageResource(BabyDevelopmentResources.fetalImages2[weekIndex]);
        String weekText = getString(BabyDevelopmentResources.weekDescriptions[weekIndex]);
        String pregnancyTest = "";
        if (week == 4) {pregnancyTest = getString(R.string.Test_pregnancy_w4);}
        if (week == 5) {pregnancyTest = getString(R.string.Test_pregnancy_w5);}
        if (week == 6) {pregnancyTest = getString(R.string.Test_pregnancy_w6);}
        // The ranges below overlap, and the later assignment wins; weeks 18 and 19 match both the
        // 16 to 19 and the 18 to 22 checks and end with the 18 to 22 text.
        if ((week >=7) && (week <=9)) {pregnancyTest = getString(R.string.Test_pregnancy_w7_9);}
        if ((week >= 10) && (week <=13)) {pregnancyTest = getString(R.string.Test_pregnancy_w10_13);}
        if ((week >= 14) && (week <=15)) {pregnancyTest = getString(R.string.Test_pregnancy_w14_15);}
        if ((week >= 16) && (week <=19)) {pregnancyTest = getString(R.string.Test_pregnancy_w16_19);}
        if ((week >= 18) && (week <=22)) {pregnancyTest = getString(R.string.Test_pregnancy_w18_22);}
        if ((week >=24) && (week <=28)) {pregnancyTest = getString(R.string.Test_pregnancy_w24_28);}
        if ((week >=32) && (week <=34)) {pregnancyTest = getString(R.string.Test_pregnancy_w30_32);}

        // The week-specific line, when there is one, goes above the general advice that every week
        // shows.
        StringBuilder pregTestBuilder = new StringBuilder();
        if (!pregnancyTest.isEmpty()){
            pregTestBuilder.append(pregnancyTest).append("\n");
        }
        pregTestBuilder.append(getString(R.string.Test_pregnancy_all));
        pregnancyTestView.setText(pregTestBuilder.toString());
        // dueMonth and dueDay default to 0 when absent from the extras, which matches no month.
        astroView.setText(zodiacFor(dueMonth, dueDay));
        // Size and weight are prefixed only when both exist, so weeks 3 to 6, which have a size
        // but no weight, show only the week description.
        if ((heightResult.length()>2) && (weightResult.length()>2)) {
            descView.setText(heightResult + weightResult + "\n" + weekText);
        } else {
            descView.setText(weekText);
        }
        // Called on every week change, so stepping between weeks at 38 or later opens a fresh
        // prompt each time.
        showNameDialog(week);
    }

    public void showNameDialog (final int week) {
        // These three views show only from week 38 on.
        if (week < 38) {
            linkLabel.setVisibility(View.GONE);
            messageEdit.setVisibility(View.GONE);
            numerButton.setVisibility(View.GONE);
        } else {
            linkLabel.setVisibility(View.VISIBLE);
            messageEdit.setVisibility(View.VISIBLE);
            numerButton.setVisibility(View.VISIBLE);
            // Each call builds a new prompt anchored at the top of the screen; the user can cancel
            // it by tapping outside.
            ViewHolder holder = new ViewHolder(R.layout.dialog_messagebabyname);
            final DialogPlus dialog = DialogPlus.newDialog(this)
                    .setContentHolder(holder)
                    .setGravity(Gravity.TOP)
                    .setCancelable(true)
                    .create();
            Button prepareBabyNameButton = dialog.getHolderView().findViewById(R.id.btGoto);
            prepareBabyNameButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    //Initiate an intent to go to the baby name screen.
                    Intent intent = new Intent(CalculateResultActivity.this, PrepareBabyNameActivity.class);
                    startActivity(intent);
                    // Finishing this screen triggers onDestroy, which releases the wake lock held
                    // here.
                    finish();
                }
            });
            Button notNowButton = dialog.getHolderView().findViewById(R.id.btLater);
            notNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the lock that onCreate acquired; a new screen acquires its own.
        wakeLock.release();
    }

    @Override
     public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow enabled in setupToolbar acts like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Advances one week while currentWeek is at most 39, so the screen never passes week 40.
     * showWeek gets the new week before weeksAlong is updated; the day counts shift by 7 in each
     * direction, and moreDaysPreg is floored at 0. daysAlong and daysToGo never change, so for
     * example 12 weeks and 3 days becomes 13 weeks and 3 days.
     */
    private class NextWeekListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (currentWeek <= 39) {
                currentWeek = currentWeek + 1;
                showWeek(currentWeek);
                weeksAlong = weeksAlong +1;
                daysPregnant = daysPregnant + 7;
                if (currentWeek >= 40) {
                    currentWeek = 40;
                    weeksAlong = 40;
                }
                moreDaysPreg = moreDaysPreg - 7;
                if (moreDaysPreg < 0){
                    moreDaysPreg = 0;
                }
                // weeksToGo has no floor here; a value of zero or less goes straight to
                // formatDuration.
                weeksToGo = weeksToGo -1;
                String farAlongString = buildResultText(weeksAlong, daysAlong);
                String toGoString = formatDuration(weeksToGo, daysToGo);
                updatePregnancyDays();
                showResultRows(dueDate, farAlongString, toGoString,
                        pregnantDaysText, daysUntilBirthText);

                // Jumps back to the top so the new week's content is seen from its start.
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        }
    }

    /**
     * Steps back one week unless already at week 0. It mirrors NextWeekListener: daysPregnant
     * drops by 7 and moreDaysPreg rises by 7, capped at 280. The same refresh sequence runs, with
     * the "passed" text and the day rows rebuilt from the shifted counters.
     */
    private class PrevWeekListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if ((currentWeek != 0) && (currentWeek <= 40)) {
                currentWeek = currentWeek -1;
                showWeek(currentWeek);
                weeksAlong = weeksAlong - 1;
                daysPregnant = daysPregnant - 7;
                if (currentWeek >=40) {
                    currentWeek = 40;
                    weeksAlong = 40;
                }
                if (currentWeek <=0) {
                    currentWeek = 0;
                    weeksAlong = 0;
                }
                moreDaysPreg = moreDaysPreg + 7;
                if (moreDaysPreg < 0) {
                    moreDaysPreg = 0;
                }
                if (moreDaysPreg >=280) {
                    moreDaysPreg = 280;
                }
                weeksToGo = weeksToGo +1;
                String farAlongString = buildResultText(weeksAlong, daysAlong);
                String toGoString = formatDuration(weeksToGo, daysToGo);
                updatePregnancyDays();
                showResultRows(dueDate, farAlongString, toGoString,
                        pregnantDaysText, daysUntilBirthText);
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        }
    }

    /**
     * Checks the name typed into the field shown from week 38 on, and uses the builder made in
     * onCreate to show a warning.
     */
    private class NameCheckListener implements View.OnClickListener {

        AlertDialog.Builder builder;

        public NameCheckListener(AlertDialog.Builder builder) {
            this.builder = builder;
        }

        /**
         * Matches by exact, case-sensitive equals against a fixed list of literal strings,
         * including non-Latin ones. Spellings or letter cases not listed do not match. It expects
         * babyName to be already set, which onClick does just before calling it.
         */
        private boolean isBadName() {
            return babyName.equals("idiot") ||
                    babyName.equals("IDIOT") ||
                    babyName.equals("Idiot") ||
                    babyName.equals("Fuck") ||
                    babyName.equals("fuck") ||
                    babyName.equals("fucky") ||
                    babyName.equals("fucked") ||
                    babyName.equals("fuckd") ||
                    babyName.equals("f u c k") ||
                    babyName.equals("FUCK") ||
                    babyName.equals("F UC K") ||
                    babyName.equals("F U C K") ||
                    babyName.equals("F  U C K") ||
                    babyName.equals("ASS") ||
                    babyName.equals("BUTT") ||
                    babyName.equals("SHIT") ||
                    babyName.equals("DIC") ||
                    babyName.equals("SLUT") ||
                    babyName.equals("PUSSY") ||
                    babyName.equals("FUCKED") ||
                    babyName.equals("VAGINA") ||
                    babyName.equals("CUNT") ||
                    babyName.equals("BASTARD") ||
                    babyName.equals("BITCHY") ||
                    babyName.equals("BITCH") ||
                    babyName.equals("Fucker") ||
                    babyName.equals("FUCKER") ||
                    babyName.equals("Whore") ||
                    babyName.equals("WHORE") ||
                    babyName.equals("Maniac") ||
                    babyName.equals("maniac") ||
                    babyName.equals("pee pee") ||
                    babyName.equals("MANIAC") ||
                    babyName.equals("garbage") ||
                    babyName.equals("garbag") ||
                    babyName.equals("Garbage") ||
                    babyName.equals("urine") ||
                    babyName.equals("pee") ||
                    babyName.equals("piss") ||
                    babyName.equals("pisser") ||
                    babyName.equals("hate") ||
                    babyName.equals("Hate") ||
                    babyName.equals("Depression") ||
                    babyName.equals("depression") ||
                    babyName.equals("depress") ||
                    babyName.equals("depressed") ||
                    babyName.equals("Son of a bitch") ||
                    babyName.equals("son of a bitch") ||
                    babyName.equals("son of bitch") ||
                    babyName.equals("sonofbitch") ||
                    babyName.equals("sonofabitch") ||
                    babyName.equals("Ass") ||
                    babyName.equals("moron") ||
                    babyName.equals("ass") ||
                    babyName.equals("dumb") ||
                    babyName.equals("asshole") ||
                    babyName.equals("dope") ||
                    babyName.equals("stupid") ||
                    babyName.equals("Supid") ||
                    babyName.equals("dumbbell") ||
                    babyName.equals("zombie") ||
                    babyName.equals("imbecile") ||
                    babyName.equals("obtuse") ||
                    babyName.equals("Silly") ||
                    babyName.equals("silly") ||
                    babyName.equals("JERK") ||
                    babyName.equals("jerk") ||
                    babyName.equals("Jerk") ||
                    babyName.equals("butt") ||
                    babyName.equals("shit") ||
                    babyName.equals("Shit") ||
                    babyName.equals("SHIT") ||
                    babyName.equals("dic") ||
                    babyName.equals("slut") ||
                    babyName.equals("pussy") ||
                    babyName.equals("Pussy") ||
                    babyName.equals("fucked") ||
                    babyName.equals("vagina") ||
                    babyName.equals("cunt") ||
                    babyName.equals("bastard") ||
                    babyName.equals("bitchy") ||
                    babyName.equals("fucker") ||
                    babyName.equals("Carcass") ||
                    babyName.equals("carcass") ||
                    babyName.equals("corpse") ||
                    babyName.equals("carrion") ||
                    babyName.equals("carrion") ||
                    babyName.equals("evil") ||
                    babyName.equals("malice") ||
                    babyName.equals("Witch") ||
                    babyName.equals("witch") ||
                    babyName.equals("מנובל") ||
                    babyName.equals("נבלה") ||
                    babyName.equals("מנוש") ||
                    babyName.equals("תחת") ||
                    babyName.equals("פיפי") ||
                    babyName.equals("שתן") ||
                    babyName.equals("שטן") ||
                    babyName.equals("אלוקים") ||
                    babyName.equals("אלוהים") ||
                    babyName.equals("רוע") ||
                    babyName.equals("קקי") ||
                    babyName.equals("קקה") ||
                    babyName.equals("זין") ||
                    babyName.equals("זיין") ||
                    babyName.equals("זיון") ||
                    babyName.equals("חרה") ||
                    babyName.equals("חרא") ||
                    babyName.equals("נדפקת") ||
                    babyName.equals("דפיקה") ||
                    babyName.equals("נדפקנו") ||
                    babyName.equals("נדפקתי") ||
                    babyName.equals("זונה") ||
                    babyName.equals("בן זונה") ||
                    babyName.equals("בן זנונים") ||
                    babyName.equals("מניאק") ||
                    babyName.equals("מנייאק") ||
                    babyName.equals("דיכי") ||
                    babyName.equals("דכאון") ||
                    babyName.equals("דיכאון") ||
                    babyName.equals("whore");
        }

        @Override
        public void onClick(View view) {
            // Reads the field by id at click time, so the current text is checked and not a value
            // saved earlier.
            babyName = ((EditText) findViewById(R.id.edit_message)).getText().toString();
            // The length test runs first, so a name of zero or one character alerts without
            // consulting the list; a name that passes both checks produces no action here.
            if ((babyName.length() < 2) || isBadName()) {
                alertMessage = "Please enter a valid name!";
                // Only names longer than two characters are repeated in the message; a listed
                // two-character name gets the generic text.
                if (babyName.length() > 2) {
                    alertMessage = "Please enter a valid name:\n"+babyName+" is not a valid baby name!";
                }
                builder.setMessage(alertMessage);
                builder.show();
            }
        }
    }
}
