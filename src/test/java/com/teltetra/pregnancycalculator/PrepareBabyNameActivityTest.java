/*
 * PrepareBabyNameActivity is driven through Robolectric by typing a name and calling its check
 * handler, advancing the main looper past the waiting phase, clicking the info menu item, and
 * calling its numerology helpers directly. Each test sets up a fresh activity, so no state carries
 * from one test to the next.
 */
package com.teltetra.pregnancycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PrepareBabyNameActivityTest {

    /**
     * The handler gets a null View, so it must not read its argument; each call builds a new
     * activity.
     */
    private static PrepareBabyNameActivity checkName(String name) {
        PrepareBabyNameActivity activity = Robolectric.setupActivity(PrepareBabyNameActivity.class);
        ((TextView) activity.findViewById(R.id.etBabyName)).setText(name);
        activity.onCheckNameClicked(null);
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aNameShowsItsNumberAndMeaningOnceTheAnimationEnds() {
        PrepareBabyNameActivity activity = checkName("anna");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lnPleaseWait).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cvResult).getVisibility());

        // Nine seconds of looper time must cover every delay the activity posts before it swaps
        // the wait panel for cvResult, otherwise the next assertions fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));

        assertEquals(View.GONE, activity.findViewById(R.id.lnPleaseWait).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cvResult).getVisibility());
        View root = activity.findViewById(R.id.cvResult);
        // The typed "anna" comes back capitalized as "Anna".
        assertEquals("Anna", text(root, R.id.tvBabyName));
        assertEquals("3", text(root, R.id.tvNumerologyvalues));
        // The meaning is read from the numer3 resource, so the test follows any change to that
        // text.
        assertEquals(activity.getString(R.string.numer3), text(root, R.id.tvMeaning));
    }

    @Test
    public void aBlankNameAsksForOne() {
        // Spaces alone count as blank: the form stays visible and the wait panel never appears.
        PrepareBabyNameActivity activity = checkName("   ");
        View decor = activity.getWindow().getDecorView();
        assertEquals("Please insert your baby's name", text(decor, R.id.tvMessage));
        assertTrue(decor.findViewById(R.id.tvMessage).isShown());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lnFormBabyName).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lnPleaseWait).getVisibility());
    }

    @Test
    public void theInfoItemExplainsNumerology() {
        PrepareBabyNameActivity activity = Robolectric.setupActivity(PrepareBabyNameActivity.class);
        // clickMenuItem routes action_info through the activity's menu handling; the OK button
        // must then be on screen.
        shadowOf(activity).clickMenuItem(R.id.action_info);
        View ok = activity.getWindow().getDecorView().findViewById(R.id.btOK);
        assertTrue(ok.isShown());
    }

    @Test
    public void numerologyFoldsEveryScriptsLettersToOneDigit() {
        PrepareBabyNameActivity activity = Robolectric.setupActivity(PrepareBabyNameActivity.class);
        // Latin, case-blind: A 1 + n 5 + n 5 + a 1 = 12 -> 3
        assertEquals(3, activity.calculateNumerology("Anna"));
        assertEquals(3, activity.calculateNumerology("ANNA"));
        // Hebrew place values: tav 400 -> 40 -> 4; yod 10 + kaf 20 = 30 -> 3
        assertEquals(4, activity.calculateNumerology("ת"));
        assertEquals(3, activity.calculateNumerology("יכ"));
        // Greek: omega 6 + alpha 1
        assertEquals(7, activity.calculateNumerology("Ωα"));
        // Arabic hah and khah keep their own values
        assertEquals(6, activity.calculateNumerology("ح"));
        assertEquals(7, activity.calculateNumerology("خ"));
        // Digits count at face value; spaces and unlisted chars add 0
        assertEquals(6, activity.calculateNumerology("Al2"));
        // Input that adds up to zero returns 0 rather than being folded to another digit, so 0 is
        // a possible result.
        assertEquals(0, activity.calculateNumerology("  -"));
        // 8 * 4 = 32 -> 5; 999 -> 27 -> 9
        assertEquals(5, activity.calculateNumerology("zzzz"));
        assertEquals(9, activity.calculateNumerology("999"));

        // Only the first letter after a space is raised, so "ann" after the hyphen and "neil"
        // after the apostrophe stay lowercase.
        assertEquals("Mary-ann O'neil", PrepareBabyNameActivity.capitalizeWords("mary-ann o'neil"));
        // A number with no meaning, such as 10, gives an empty string rather than throwing.
        assertEquals("", activity.getNumberMeaning(10));
    }
}
