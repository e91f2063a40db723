/*
 * Robolectric tests for the result screen, each reaching it the way a user does. A last-period
 * date is typed into CalculatorActivity, the calculate button is clicked, and the intent it starts
 * is fed to CalculateResultActivity. The tests check the computed rows, the week pictures and
 * text, stepping the shown week within its limits, the full-screen picture, the baby name check
 * and zodiac boundaries.
 */
package com.teltetra.pregnancycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CalculateResultActivityTest {

    /** The result screen as the calculator opens it for a last period this many days ago. */
    private static CalculateResultActivity resultFor(int daysAgo) {
        return screenFor(daysAgo).get();
    }

    /**
     * Formats the date as MM/dd/yyyy, the pattern typed into the calculator's field here. Returns
     * the controller so a test can also drive destroy.
     */
    private static ActivityController<CalculateResultActivity> screenFor(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -daysAgo);
        CalculatorActivity calculator = Robolectric.setupActivity(CalculatorActivity.class);
        ((TextView) calculator.findViewById(R.id.etDateCycle)).setText(new SimpleDateFormat("MM/dd/yyyy").format(c.getTime()));
        calculator.findViewById(R.id.btCalculate).performClick();
        Intent intent = shadowOf(calculator).getNextStartedActivity();
        return Robolectric.buildActivity(CalculateResultActivity.class, intent).setup();
    }

    private static String text(CalculateResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int imageRes(android.app.Activity activity, int id) {
        // Robolectric's shadow records the resource id a drawable was loaded from, which is how
        // these tests check which week's picture is shown.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheRowsAndTheWeekAlong() {
        ActivityController<CalculateResultActivity> screen = screenFor(80);
        CalculateResultActivity activity = screen.get();
        Calendar due = Calendar.getInstance();
        // 80 days along plus 200 days to go makes 280 days, so the due date is 200 days from
        // today.
        due.add(Calendar.DAY_OF_YEAR, 200);

        assertEquals(new SimpleDateFormat("dd-MMMM-yyyy").format(due.getTime()), text(activity, R.id.outputDateTextBox));
        // 80 = 11 × 7 + 3 and 200 = 28 × 7 + 4. The far-along row also carries today's date in
        // dd-MM-yy.
        assertEquals("11 weeks and 3 days\nRelated to date: " + new SimpleDateFormat("dd-MM-yy").format(Calendar.getInstance().getTime()),
                text(activity, R.id.farAlongTextView));
        assertEquals("28 weeks and 4 days", text(activity, R.id.toGoTextView));
        assertEquals("80", text(activity, R.id.PregDaysPassed));
        assertEquals("200 days", text(activity, R.id.PregDaysLeft));
        assertEquals(activity.zodiacFor(due.get(Calendar.MONTH) + 1, due.get(Calendar.DAY_OF_MONTH)), text(activity, R.id.Astro));
        // Week 11 gets the Test_pregnancy_w10_13 advice followed by the general advice.
        assertEquals(activity.getString(R.string.Test_pregnancy_w10_13) + "\n" + activity.getString(R.string.Test_pregnancy_all),
                text(activity, R.id.PregnancyTest));
        assertEquals("Week 11", text(activity, R.id.tvTitleWeek));
        assertEquals("Your baby's size ~  5.5 cm\nYour baby's weight ~  10 grams\n\n" + activity.getString(R.string.desc_week11),
                text(activity, R.id.fDesc));
        // Pictures are indexed by week - 1, so week 11 reads entry 10 of fetalImages and
        // fetalImages2.
        assertEquals(R.drawable.fetal_week11, imageRes(activity, R.id.fiv));
        assertEquals(R.drawable.fetal2_week11, imageRes(activity, R.id.fiv2));
        assertEquals(R.drawable.devweek9, imageRes(activity, R.id.ivDevBaby));
        assertEquals(View.GONE, activity.findViewById(R.id.NumerButton).getVisibility());
        // The screen holds a wake lock while it exists, and destroying the controller must release
        // it.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        screen.destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void nextAndPrevStepTheWeek() {
        CalculateResultActivity activity = resultFor(80);
        // Each step moves 7 days. 80 → 87 is week 12 day 3, and two steps back, 87 → 80 → 73, is
        // week 10 day 3 (73 = 10 × 7 + 3).
        activity.findViewById(R.id.NextWeek).performClick();
        assertEquals("Week 12", text(activity, R.id.tvTitleWeek));
        assertTrue(text(activity, R.id.farAlongTextView).startsWith("12 weeks and 3 days"));
        assertEquals("87", text(activity, R.id.PregDaysPassed));
        assertEquals(R.drawable.fetal_week12, imageRes(activity, R.id.fiv));
        activity.findViewById(R.id.PrevWeek).performClick();
        activity.findViewById(R.id.PrevWeek).performClick();
        assertEquals("Week 10", text(activity, R.id.tvTitleWeek));
        assertEquals("73", text(activity, R.id.PregDaysPassed));
    }

    @Test
    public void weekStepsStopAtZeroAndForty() {
        // 273 = 39 × 7, so the screen opens on week 39 with no extra days.
        CalculateResultActivity late = resultFor(273);
        assertEquals("Week 39", text(late, R.id.tvTitleWeek));
        late.findViewById(R.id.NextWeek).performClick();
        // The second click tests the cap: the week stays at 40 instead of reaching 41.
        late.findViewById(R.id.NextWeek).performClick();
        assertEquals("Week 40", text(late, R.id.tvTitleWeek));
        assertEquals("Congratulations, you have a baby!", text(late, R.id.farAlongTextView));

        // 7 days along is week 1. The first Prev reaches week 0, and the second tests the floor.
        CalculateResultActivity early = resultFor(7);
        assertEquals("Week 1", text(early, R.id.tvTitleWeek));
        early.findViewById(R.id.PrevWeek).performClick();
        early.findViewById(R.id.PrevWeek).performClick();
        assertEquals("Week 0", text(early, R.id.tvTitleWeek));
        // At week 0 the developing-baby title row is hidden.
        assertEquals(View.GONE, early.findViewById(R.id.linearTitleDevBaby).getVisibility());
        early.findViewById(R.id.NextWeek).performClick();
        assertEquals("Week 1", text(early, R.id.tvTitleWeek));
    }

    @Test
    public void tappingAPictureOpensItFullScreen() {
        CalculateResultActivity activity = resultFor(80);
        int[] pictures = {R.id.fiv, R.id.fiv2};
        int[] expected = {R.drawable.fetal_week11, R.drawable.fetal2_week11};
        // Versions 1 and 2 select fiv and fiv2 and arrive as versionNum. The full screen then
        // shows entry 10 of fetalImages or fetalImages2 for week 11.
        for (int version = 1; version <= 2; version++) {
            activity.findViewById(pictures[version - 1]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(BabyFullScreenActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(11, intent.getIntExtra("weekalong", 0));
            assertEquals(version, intent.getIntExtra("versionNum", 0));

            BabyFullScreenActivity full = Robolectric.buildActivity(BabyFullScreenActivity.class, intent).setup().get();
            assertEquals("Week 11", full.getTitle().toString());
            assertEquals(expected[version - 1], imageRes(full, R.id.image));
            // No ad loads here, so Up finishes straight away.
            shadowOf(full).clickMenuItem(android.R.id.home);
            assertTrue(full.isFinishing());
        }
    }

    @Test
    public void nameCheckRejectsListedWordsAndOneLetterNames() {
        // 266 days is 38 × 7, week 38, where the test clicks the name button.
        CalculateResultActivity activity = resultFor(266);
        TextView name = activity.findViewById(R.id.edit_message);
        name.setText("idiot");
        activity.findViewById(R.id.NumerButton).performClick();
        // A listed word is named back in the message, while a single letter gets the shorter
        // message.
        assertEquals("Please enter a valid name:\nidiot is not a valid baby name!", dialogMessage());
        name.setText("A");
        activity.findViewById(R.id.NumerButton).performClick();
        assertEquals("Please enter a valid name!", dialogMessage());
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void fromWeek38TheNameDialogLeadsToTheNameScreen() {
        CalculateResultActivity activity = resultFor(266);
        assertEquals("Week 38", text(activity, R.id.tvTitleWeek));
        // Looked up through the decor view and required to be shown, so the test uses the button
        // the user can see.
        View go = activity.getWindow().getDecorView().findViewById(R.id.btGoto);
        assertTrue(go.isShown());
        go.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrepareBabyNameActivity.class.getName(), intent.getComponent().getClassName());
        // Going to the name screen also finishes the result screen, so Back does not return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void zodiacSignChangesOnTheFirstDayOfTheLaterSign() {
        CalculateResultActivity activity = resultFor(80);
        // Each boundary is tested on both sides: Jan 20 stays Capricorn, Jan 21 becomes Aquarius,
        // and Dec 22 already counts as Capricorn.
        assertEquals("Capricorn", activity.zodiacFor(1, 20));
        assertEquals("Aquarius", activity.zodiacFor(1, 21));
        assertEquals("Capricorn", activity.zodiacFor(12, 22));
        // A month outside 1 to 12 keeps the last sign.
        assertEquals("Capricorn", activity.zodiacFor(13, 1));
    }
}
