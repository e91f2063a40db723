/*
 * Runs a screen where the user types a name and gets a single-digit numerology number with a text
 * meaning, and it also carries a banner ad and a delayed interstitial ad. onCreate binds the
 * views, hides the result, wait and progress areas, loads the banner and posts a task that loads
 * the interstitial 30 seconds later. onCheckNameClicked stores the trimmed name in the babyName
 * field, switches to the wait view and starts an icon animation. When that animation ends,
 * showResult reads the same field, capitalizes it and passes it through calculateNumerology, which
 * calls letterToNumber once per character. getNumberMeaning then turns the reduced number into
 * text, so babyName must be set before the animation starts.
 */
package com.teltetra.pregnancycalculator;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * Screen controller whose only input is the name field; all the work runs on the main thread
 * through view callbacks, the animation listener and the Handler.
 */
public class PrepareBabyNameActivity extends AppCompatActivity
{
    private EditText babyNameInput;
    private LinearLayout formLayout, waitLayout;
    private ImageView iconImage;
    /**
     * Result views filled by showResult: the capitalized name, the reduced number and its meaning
     * text.
     */
    private TextView babyNameText, numerologyValueText, meaningText;
    /**
     * progressCard is shown while the animation runs and resultCard once the result is ready;
     * onCheckNameClicked and showResult swap them.
     */
    private CardView progressCard, resultCard;
    /**
     * Trimmed text from the input set in onCheckNameClicked, then replaced in showResult by its
     * capitalized form; it is the only state passed from the click to the end of the animation.
     */
    private String babyName ;
    /**
     * Built once in onCreate and reused by both the banner and the interstitial, so it must exist
     * before the delayed task calls scheduleInterstitial.
     */
    private AdRequest adRequest;
    /**
     * Stays null until the delayed task runs scheduleInterstitial; showInterstitialAd is reached
     * only from this ad's listener, after it has been assigned.
     */
    private InterstitialAd interstitial;
    /**
     * Rebuilt on every check, because startResultAnimation creates a new instance with the current
     * screen width.
     */
    private  Animation translateAnimation ;
    /**
     * Posts the 30 second interstitial task; onDestroy clears it so the task never runs after the
     * screen is gone.
     */
    private Handler handler;

    /**
     * Uppercases the first letter of each whitespace-separated word and leaves all other
     * characters as they are, so it never lowercases anything: "anna maria" becomes "Anna Maria"
     * and "mcDONALD" becomes "McDONALD".
     */
    public static String capitalizeWords(String str){
        char[] charArray = str.toCharArray();
        // Starts true, so the first letter of the string is raised even when spaces come before
        // it: "  ben" becomes "  Ben".
        boolean foundSpace = true;

        for (int i = 0; i < charArray.length; i++) {

            // Only letters can be raised; a letter that is not the first one after whitespace
            // leaves the flag as it is.
            if (Character.isLetter(charArray[i])) {

                if (foundSpace) {
                    charArray[i] = Character.toUpperCase(charArray[i]);
                    foundSpace = false;
                }
            }
            else {
                // Only whitespace re-arms capitalization; any other non-letter disarms it. So
                // "o'neil" becomes "O'neil", "anna-maria" becomes "Anna-maria" and "2pac" stays
                // "2pac", because the digit clears the flag before the p.
                foundSpace = Character.isWhitespace(charArray[i]);
            }
        }
        // Builds a new String from the edited array; empty input gives an empty string.
        return String.valueOf(charArray);
    }

    /**
     * Must run after setContentView, since the toolbar is looked up in the inflated layout. The
     * title comes from a string resource, and the up arrow enabled here reaches
     * onOptionsItemSelected as android.R.id.home.
     */
    private void setupToolbar() {

        String headertitle = getString(R.string.label_weeklyphotoframealbum);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just called
        // with the layout's toolbar.
        getSupportActionBar().setTitle(headertitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Runs once per screen instance, from the task onCreate posts with a 30000 ms delay. It
     * creates the interstitial with the ad unit id from resources, starts loading it with the
     * shared adRequest and shows it as soon as loading finishes.
     */
    private void scheduleInterstitial() {
        String interstitialId = getResources().getString(R.string.intrestrial_id);
        // Prepare the Interstitial Ad
        interstitial = new InterstitialAd(PrepareBabyNameActivity.this);
        // Insert the Ad Unit ID
        interstitial.setAdUnitId(interstitialId);
        interstitial.loadAd(adRequest);
        // The listener turns the asynchronous load into an immediate show, and showInterstitialAd
        // checks whether the screen is still usable at that moment.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Call showInterstitialAd() function
                showInterstitialAd();
            }
        });
    }

    /**
     * Opens a top-anchored, cancelable DialogPlus with the numerology info layout; its OK button
     * only dismisses it. The menu's action_info item reaches it through onOptionsItemSelected.
     */
    private void showInfoDialog(){
        final ViewHolder viewHolder = new ViewHolder(R.layout.dialog_infonumerology);
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(viewHolder)
                .setGravity(Gravity.TOP)
                .setCancelable(true)
                .create();

        // The button is looked up in the holder view, so it must be searched after create() has
        // inflated the content layout.
        Button btOK = dialog.getHolderView().findViewById(R.id.btOK);
        btOK.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Moves the icon horizontally from its own position by the screen width minus 200 px over 8
     * seconds and uses the animation end as the trigger for showResult. On a 1080 px wide screen
     * it moves 880 px.
     */
    private void startResultAnimation(){
        // Get the screen size
        DisplayMetrics metrics = new DisplayMetrics();
        // Reads the default display's metrics into the local object; only widthPixels is used.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // make the width 200px less that the
        //available screen width
        int animationWidth = width - 200;

        // Translate animation from 0,0
        // to the calculated width
        translateAnimation = new TranslateAnimation(0, animationWidth, 0, 0);
        // 8000 ms is the whole wait between the click and the result, because the result appears
        // only when the animation ends.
        translateAnimation.setDuration(8000);
        // fillAfter keeps the icon at its end position after the animation stops instead of
        // snapping back.
        translateAnimation.setFillAfter(true);

        // Of the three callbacks, only onAnimationEnd has work to do, and it is the only route to
        // showResult.
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs on the main thread when the translation finishes, so the views can be
                // updated directly.
                showResult();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // do the translate animation
        // on the icon
        iconImage.startAnimation(translateAnimation);
    }

    /**
     * Reverses what onCheckNameClicked did: the form and result card come back and the wait layout
     * and progress card are hidden, so another name can be checked at once.
     */
    private void showResult(){
        // Inverse the layouts
        formLayout.setVisibility(View.VISIBLE);
        waitLayout.setVisibility(View.GONE);
        resultCard.setVisibility(View.VISIBLE);
        progressCard.setVisibility(View.GONE);

        // babyName now holds the capitalized form, so both the label and the numerology use it;
        // capitalization does not change the sum, since upper and lower case share values in the
        // letter table.
        babyName = capitalizeWords(babyName);
        babyNameText.setText(babyName);

        // Value is always 0 to 9 here, so getNumberMeaning always finds a matching branch.
        int value = calculateNumerology(babyName);
        numerologyValueText.setText(String.valueOf(value));

        meaningText.setText(getNumberMeaning(value));
    }

    /**
     * Adds the value of every character, then reduces the total to one digit. Example: "Anna"
     * gives 1+5+5+1 = 12, and 12 reduces to 3. Characters missing from the table add 0, so a name
     * made only of those gives 0. name must be non-null.
     */
    public int calculateNumerology(String name){
        int result = 0;

        for (int x = 0; x < name.length(); x++) {
            // Each char is turned into a one-character String, because letterToNumber compares
            // Strings with equals.
            result = result + letterToNumber(name.charAt(x) + "");
        }// for

        // reduce the sum to a single digit
        while (result > 9) {
            // Adds the tens part to the last digit until one digit is left. 12 becomes 1+2 = 3, 99
            // becomes 18 and then 9, and 400 (one Hebrew letter) becomes 40+0 = 40 and then 4. For
            // totals of 100 or more, result/10 still has several digits, so the loop runs again.
            result = (result / 10) + (result % 10);
        }// while

        // Always 0 to 9 after the loop; it is 0 only when the sum itself was 0.
        return result;
    }

    /**
     * Maps a digit from 0 to 9 to its meaning string resource, numer0 to numer9. Any other value
     * leaves meaning as "". Every if is tested, but at most one can match.
     */
    public String getNumberMeaning(int value){
        String meaning = "";
        if (value == 1) {
            meaning = (String) getResources().getText(R.string.numer1);
        }
        if (value == 2) {
            meaning = (String) getResources().getText(R.string.numer2);
        }
        if (value == 3) {
            meaning = (String) getResources().getText(R.string.numer3);
        }
        if (value == 4) {
            meaning = (String) getResources().getText(R.string.numer4);
        }
        if (value == 5) {
            meaning = (String) getResources().getText(R.string.numer5);
        }
        if (value == 6) {
            meaning = (String) getResources().getText(R.string.numer6);
        }
        if (value == 7) {
            meaning = (String) getResources().getText(R.string.numer7);
        }
        if (value == 8) {
            meaning = (String) getResources().getText(R.string.numer8);
        }
        if (value == 9) {
            meaning = (String) getResources().getText(R.string.numer9);
        }
        if (value == 0) {
            meaning = (String) getResources().getText(R.string.numer0);
        }
        return meaning;
    }

    /**
     * Called from the interstitial's onAdLoaded. isFinishing stops the ad from appearing over a
     * screen that is closing, and isLoaded makes sure show() has something to display.
     */
    public void showInterstitialAd() {

        if (!isFinishing())
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
    }

    /**
     * Returns the numerology value of one character passed as a String, and 0 for anything not
     * listed. There is no early return: every check runs, and the last one that matches sets the
     * result.
     */
    public int letterToNumber(String a) {
        // Default for unmatched input: punctuation, unlisted letters and any String longer than
        // one character from calculateNumerology all add 0 to the sum.
        int letNum = 0;
        //Here are common values of each letter.
        //You can add much more to cover all languages.
        if (a.equals("א")) {
            letNum = 1;
        }
        if (a.equals("ב")) {
            letNum = 2;
        }
        if (a.equals("ג")) {
            letNum = 3;
        }
        if (a.equals("ד")) {
            letNum = 4;
        }
        if (a.equals("ה")) {
            letNum = 5;
        }
        if (a.equals("ו")) {
            letNum = 6;
        }
        if (a.equals("ז")) {
            letNum = 7;
        }
        if (a.equals("ח")) {
            letNum = 8;
        }
        if (a.equals("ט")) {
            letNum = 9;
        }
        // Hebrew letters continue with tens after the first nine units (yod 10 up to tsadi 90),
        // and each final form gets the same value as its regular form, for example both kaf forms
        // give 20.
        if (a.equals("י")) {
            letNum = 10;

        }
        if (a.equals("כ")) {
            letNum = 20;

        }
        if (a.equals("ך")) {
            letNum = 20;

        }
        if (a.equals("ל")) {
            letNum = 30;

        }
        if (a.equals("מ")) {
            letNum = 40;

        }
        if (a.equals("ם")) {
            letNum = 40;

        }
        if (a.equals("נ")) {
            letNum = 50;

        }
        if (a.equals("ן")) {
            letNum = 50;

        }
        if (a.equals("ס")) {
            letNum = 60;

        }
        if (a.equals("ע")) {
            letNum = 70;

        }
        if (a.equals("פ")) {
            letNum = 80;

        }
        if (a.equals("ף")) {
            letNum = 80;

        }
        if (a.equals("צ")) {
            letNum = 90;

        }
        if (a.equals("ץ")) {
            letNum = 90;

        }
        // The last four Hebrew letters carry hundreds, 100 to 400, so a single one of them can
        // push the sum well past two digits before reduction.
        if (a.equals("ק")) {
            letNum = 100;

        }
        if (a.equals("ר")) {
            letNum = 200;

        }
        if (a.equals("ש")) {
            letNum = 300;

        }
        if (a.equals("ת")) {
            letNum = 400;

        }
        // Greek letters in both cases, counted 1 to 9 from alpha to iota.
        if (a.equals("α")) {
            letNum = 1;
        }
        if (a.equals("Α")) {
            letNum = 1;
        }
        if (a.equals("β")) {
            letNum = 2;
        }
        if (a.equals("Β")) {
            letNum = 2;
        }
        if (a.equals("γ")) {
            letNum = 3;
        }
        if (a.equals("Γ")) {
            letNum = 3;
        }
        if (a.equals("δ")) {
            letNum = 4;
        }
        if (a.equals("Δ")) {
            letNum = 4;
        }
        if (a.equals("ε")) {
            letNum = 5;
        }
        if (a.equals("Ε")) {
            letNum = 5;
        }
        if (a.equals("ζ")) {
            letNum = 6;
        }
        if (a.equals("Ζ")) {
            letNum = 6;
        }
        if (a.equals("η")) {
            letNum = 7;
        }
        if (a.equals("Η")) {
            letNum = 7;
        }
        if (a.equals("θ")) {
            letNum = 8;
        }
        if (a.equals("Θ")) {
            letNum = 8;
        }
        if (a.equals("ι")) {
            letNum = 9;
        }
        if (a.equals("Ι")) {
            letNum = 9;
        }
        // Greek restarts at 1 with kappa, so the values cycle through 1 to 9 instead of rising as
        // in Hebrew.
        if (a.equals("κ")) {
            letNum = 1;

        }
        if (a.equals("Κ")) {
            letNum = 1;

        }
        if (a.equals("λ")) {
            letNum = 2;

        }
        if (a.equals("Λ")) {
            letNum = 2;

        }
        if (a.equals("μ")) {
            letNum = 3;

        }
        if (a.equals("Μ")) {
            letNum = 3;

        }
        if (a.equals("ν")) {
            letNum = 4;

        }
        if (a.equals("Ν")) {
            letNum = 4;

        }
        if (a.equals("ξ")) {
            letNum = 5;

        }
        if (a.equals("Ξ")) {
            letNum = 5;

        }
        if (a.equals("ο")) {
            letNum = 6;

        }
        if (a.equals("Ο")) {
            letNum = 6;

        }
        if (a.equals("π")) {
            letNum = 7;

        }
        if (a.equals("Π")) {
            letNum = 7;

        }
        if (a.equals("ρ")) {
            letNum = 8;
        }
        if (a.equals("Ρ")) {
            letNum = 8;
        }
        // All three sigma forms (final, lower and upper) give 9.
        if (a.equals("ς")) {
            letNum = 9;
        }
        if (a.equals("σ")) {
            letNum = 9;
        }
        if (a.equals("Σ")) {
            letNum = 9;
        }
        if (a.equals("τ")) {
            letNum = 1;

        }
        if (a.equals("Τ")) {
            letNum = 1;

        }
        if (a.equals("υ")) {
            letNum = 2;

        }
        if (a.equals("Υ")) {
            letNum = 2;

        }
        if (a.equals("φ")) {
            letNum = 3;

        }
        if (a.equals("Φ")) {
            letNum = 3;

        }
        if (a.equals("χ")) {
            letNum = 4;

        }
        if (a.equals("Χ")) {
            letNum = 4;

        }
        if (a.equals("ψ")) {
            letNum = 5;

        }
        if (a.equals("Ψ")) {
            letNum = 5;

        }
        if (a.equals("ω")) {
            letNum = 6;
        }
        if (a.equals("Ω")) {
            letNum = 6;
        }
        // German umlauts and sharp s, in both cases.
        if (a.equals("ä")) {
            letNum = 1;
        }
        if (a.equals("Ä")) {
            letNum = 1;
        }
        if (a.equals("ö")) {
            letNum = 6;
        }
        if (a.equals("Ö")) {
            letNum = 6;
        }
        if (a.equals("ü")) {
            letNum = 3;
        }
        if (a.equals("Ü")) {
            letNum = 3;
        }
        if (a.equals("ß")) {
            letNum = 1;
        }
        // Cyrillic letters in both cases, counted 1 to 9 and restarting at 1 after every ninth
        // letter, with yo counted as a letter of its own.
        if (a.equals("а")) {
            letNum = 1;

        }
        if (a.equals("А")) {
            letNum = 1;

        }
        if (a.equals("б")) {
            letNum = 2;

        }
        if (a.equals("Б")) {
            letNum = 2;

        }
        if (a.equals("в")) {
            letNum = 3;

        }
        if (a.equals("В")) {
            letNum = 3;

        }
        if (a.equals("г")) {
            letNum = 4;

        }
        if (a.equals("Г")) {
            letNum = 4;

        }
        if (a.equals("д")) {
            letNum = 5;

        }
        if (a.equals("Д")) {
            letNum = 5;

        }
        if (a.equals("е")) {
            letNum = 6;

        }
        if (a.equals("Е")) {
            letNum = 6;

        }
        if (a.equals("ё")) {
            letNum = 7;

        }
        if (a.equals("Ё")) {
            letNum = 7;

        }
        if (a.equals("ж")) {
            letNum = 8;
        }
        if (a.equals("Ж")) {
            letNum = 8;
        }
        if (a.equals("з")) {
            letNum = 9;
        }
        if (a.equals("З")) {
            letNum = 9;
        }
        if (a.equals("и")) {
            letNum = 1;

        }
        if (a.equals("И")) {
            letNum = 1;

        }
        if (a.equals("Й")) {
            letNum = 2;

        }
        if (a.equals("й")) {
            letNum = 2;

        }
        if (a.equals("к")) {
            letNum = 3;

        }
        if (a.equals("К")) {
            letNum = 3;

        }
        if (a.equals("л")) {
            letNum = 4;

        }
        if (a.equals("Л")) {
            letNum = 4;

        }
        if (a.equals("м")) {
            letNum = 5;

        }
        if (a.equals("М")) {
            letNum = 5;

        }
        if (a.equals("н")) {
            letNum = 6;

        }
        if (a.equals("Н")) {
            letNum = 6;

        }
        if (a.equals("о")) {
            letNum = 7;

        }
        if (a.equals("О")) {
            letNum = 7;

        }
        if (a.equals("п")) {
            letNum = 8;

        }
        if (a.equals("П")) {
            letNum = 8;

        }
        if (a.equals("р")) {
            letNum = 9;

        }
        if (a.equals("Р")) {
            letNum = 9;

        }
        if (a.equals("с")) {
            letNum = 1;

        }
        if (a.equals("С")) {
            letNum = 1;

        }
        if (a.equals("т")) {
            letNum = 2;

        }
        if (a.equals("Т")) {
            letNum = 2;

        }
        if (a.equals("у")) {
            letNum = 3;

        }
        if (a.equals("У")) {
            letNum = 3;

        }
        if (a.equals("ф")) {
            letNum = 4;

        }
        if (a.equals("Ф")) {
            letNum = 4;

        }
        if (a.equals("х")) {
            letNum = 5;

        }
        if (a.equals("Х")) {
            letNum = 5;

        }
        if (a.equals("ц")) {
            letNum = 6;

        }
        if (a.equals("Ц")) {
            letNum = 6;

        }
        if (a.equals("ч")) {
            letNum = 7;

        }
        if (a.equals("Ч")) {
            letNum = 7;

        }
        if (a.equals("ш")) {
            letNum = 8;

        }
        if (a.equals("Ш")) {
            letNum = 8;

        }
        if (a.equals("щ")) {
            letNum = 9;

        }
        if (a.equals("Щ")) {
            letNum = 9;

        }
        if (a.equals("ъ")) {
            letNum = 1;

        }
        if (a.equals("Ъ")) {
            letNum = 1;

        }
        if (a.equals("ы")) {
            letNum = 2;

        }
        if (a.equals("Ы")) {
            letNum = 2;

        }
        if (a.equals("ь")) {
            letNum = 3;

        }
        if (a.equals("Ь")) {
            letNum = 3;

        }
        if (a.equals("э")) {
            letNum = 4;

        }
        if (a.equals("Э")) {
            letNum = 4;

        }
        if (a.equals("ю")) {
            letNum = 5;

        }
        if (a.equals("Ю")) {
            letNum = 5;

        }
        if (a.equals("я")) {
            letNum = 6;
        }
        if (a.equals("Я")) {
            letNum = 6;
        }

        // Further Cyrillic letters, continuing the same 1 to 9 cycle.
        if (a.equals("і")) {
            letNum = 7;
        }
        if (a.equals("І")) {
            letNum = 7;
        }
        if (a.equals("ѳ")) {
            letNum = 8;
        }
        if (a.equals("Ѳ")) {
            letNum = 8;
        }
        if (a.equals("ѣ")) {
            letNum = 9;
        }
        if (a.equals("Ѣ")) {
            letNum = 9;
        }
        if (a.equals("ѵ")) {
            letNum = 1;
        }
        if (a.equals("Ѵ")) {
            letNum = 1;
        }
        if (a.equals("Ѯ")) {
            letNum = 6;
        }
        if (a.equals("ѯ")) {
            letNum = 6;
        }
        if (a.equals("ѱ")) {
            letNum = 7;
        }
        if (a.equals("Ѱ")) {
            letNum = 7;
        }
        if (a.equals("ѡ")) {
            letNum = 8;
        }
        if (a.equals("Ѡ")) {
            letNum = 8;
        }
        if (a.equals("ѫ")) {
            letNum = 9;
        }
        if (a.equals("Ѫ")) {
            letNum = 9;
        }
        if (a.equals("ѧ")) {
            letNum = 1;
        }
        if (a.equals("Ѧ")) {
            letNum = 1;
        }
        if (a.equals("ѭ")) {
            letNum = 2;
        }
        if (a.equals("Ѭ")) {
            letNum = 2;
        }
        if (a.equals("ѩ")) {
            letNum = 3;
        }
        if (a.equals("Ѩ")) {
            letNum = 3;
        }
        // French accented letters and ligatures in both cases, each mapped to a single digit from
        // 1 to 9.
        if (a.equals("à")) {
            letNum = 1;

        }
        if (a.equals("À")) {
            letNum = 1;

        }
        if (a.equals("â")) {
            letNum = 1;

        }
        if (a.equals("Â")) {
            letNum = 1;

        }
        if (a.equals("æ")) {
            letNum = 1;

        }
        if (a.equals("Æ")) {
            letNum = 1;

        }
        if (a.equals("ç")) {
            letNum = 3;

        }
        if (a.equals("Ç")) {
            letNum = 3;

        }
        if (a.equals("ï")) {
            letNum = 9;
        }
        if (a.equals("Ï")) {
            letNum = 9;
        }
        if (a.equals("î")) {
            letNum = 9;
        }
        if (a.equals("Î")) {
            letNum = 9;
        }
        if (a.equals("ô")) {
            letNum = 6;
        }
        if (a.equals("Ô")) {
            letNum = 6;
        }
        if (a.equals("œ")) {
            letNum = 6;
        }
        if (a.equals("Œ")) {
            letNum = 6;
        }
        if (a.equals("ô")) {
            letNum = 6;
        }
        if (a.equals("Ô")) {
            letNum = 6;
        }
        if (a.equals("œ")) {
            letNum = 6;
        }
        if (a.equals("Œ")) {
            letNum = 6;
        }
        if (a.equals("Ù")) {
            letNum = 3;
        }
        if (a.equals("ù")) {
            letNum = 3;
        }
        if (a.equals("Û")) {
            letNum = 3;
        }
        if (a.equals("û")) {
            letNum = 3;
        }
        if (a.equals("ü")) {
            letNum = 3;
        }
        if (a.equals("Ü")) {
            letNum = 3;
        }
        if (a.equals("ÿ")) {
            letNum = 7;
        }
        if (a.equals("Ÿ")) {
            letNum = 7;
        }
        // Spanish n with tilde in both cases gives 6.
        if (a.equals("ñ")) {
            letNum = 6;
        }
        if (a.equals("Ñ")) {
            letNum = 6;
        }


        // Arabic letters cycling 1 to 9 from alif; since calculateNumerology passes one character
        // at a time, only the one-character entries can match.
        if (a.equals("ا")) {
            letNum = 1;
        }
        if (a.equals("ـا")) {
            letNum = 1;
        }

        if (a.equals("ب")) {
            letNum = 2;
        }
        if (a.equals("بـ")) {
            letNum = 2;
        }
        if (a.equals("ـبـ")) {
            letNum = 2;
        }
        if (a.equals("ـب")) {
            letNum = 2;
        }
        if (a.equals("ب")) {
            letNum = 2;
        }

        if (a.equals("ت")) {
            letNum = 3;
        }
        if (a.equals("تـ")) {
            letNum = 3;
        }
        if (a.equals("ـتـ")) {
            letNum = 3;
        }
        if (a.equals("ـت")) {
            letNum = 3;
        }

        if (a.equals("ث")) {
            letNum = 4;
        }
        if (a.equals("ثـ")) {
            letNum = 4;
        }
        if (a.equals("ـثـ")) {
            letNum = 4;
        }
        if (a.equals("ـث")) {
            letNum = 4;
        }

        if (a.equals("ج")) {
            letNum = 5;

        }
        if (a.equals("جـ")) {
            letNum = 5;

        }
        if (a.equals("ـجـ")) {
            letNum = 5;
        }
        if (a.equals("ـج")) {
            letNum = 5;

        }

        if (a.equals("ح")) {
            letNum = 6;
        }
        if (a.equals("حـ")) {
            letNum = 6;
        }
        if (a.equals("ـحـ")) {
            letNum = 6;
        }
        if (a.equals("ـح")) {
            letNum = 6;

        }

        if (a.equals("خ")) {
            letNum = 7;
        }
        if (a.equals("خـ")) {
            letNum = 7;
        }
        if (a.equals("ـخ")) {
            letNum = 7;
        }

        if (a.equals("د")) {
            letNum = 8;
        }

        if (a.equals("ذ")) {
            letNum = 9;
        }

        if (a.equals("ر")) {
            letNum = 1;
        }

        if (a.equals("ز")) {
            letNum = 2;
        }

        if (a.equals("س")) {
            letNum = 3;
        }

        if (a.equals("ش")) {
            letNum = 4;
        }

        if (a.equals("ص")) {
            letNum = 5;
        }

        if (a.equals("ض")) {
            letNum = 6;
        }

        if (a.equals("ط")) {
            letNum = 7;
        }

        if (a.equals("ظ")) {
            letNum = 8;
        }

        if (a.equals("ع")) {
            letNum = 9;
        }

        if (a.equals("غ")) {
            letNum = 1;
        }

        if (a.equals("ف")) {
            letNum = 2;
        }

        if (a.equals("ق")) {
            letNum = 3;
        }

        if (a.equals("ك")) {
            letNum = 4;
        }

        if (a.equals("ل")) {
            letNum = 5;
        }

        if (a.equals("م")) {
            letNum = 6;
        }

        if (a.equals("ن")) {
            letNum = 7;
        }

        if (a.equals("ه")) {
            letNum = 8;
        }

        if (a.equals("و")) {
            letNum = 9;
        }

        if (a.equals("ي")) {
            letNum = 1;
        }

        // Korean consonant jamo, then vowel jamo, in one running 1 to 9 cycle; only these exact
        // standalone characters match.
        if (a.equals("ㄱ")) {
            letNum = 1;
        }

        if (a.equals("ㄴ")) {
            letNum = 2;
        }

        if (a.equals("ㄷ")) {
            letNum = 3;
        }

        if (a.equals("ㄹ")) {
            letNum = 4;
        }

        if (a.equals("ㅁ")) {
            letNum = 5;
        }

        if (a.equals("ㅂ")) {
            letNum = 6;
        }

        if (a.equals("ㅅ")) {
            letNum = 7;
        }

        if (a.equals("ㅇ")) {
            letNum = 8;
        }

        if (a.equals("ㅈ")) {
            letNum = 9;
        }


        if (a.equals("ㅊ")) {
            letNum = 1;
        }

        if (a.equals("ㅋ")) {
            letNum = 2;
        }

        if (a.equals("ㅌ")) {
            letNum = 3;
        }

        if (a.equals("ㅍ")) {
            letNum = 4;
        }

        if (a.equals("ㅎ")) {
            letNum = 5;
        }

        if (a.equals("ㄲ")) {
            letNum = 6;
        }

        if (a.equals("ㄸ")) {
            letNum = 7;
        }

        if (a.equals("ㅃ")) {
            letNum = 8;
        }
        if (a.equals("ㅆ")) {
            letNum = 9;
        }
        if (a.equals("ㅉ")) {
            letNum = 1;
        }
        if (a.equals("ㅏ")) {
            letNum = 2;
        }
        if (a.equals("ㅐ")) {
            letNum = 3;
        }
        if (a.equals("ㅑ")) {
            letNum = 4;
        }
        if (a.equals("ㅒ")) {
            letNum = 5;
        }

        if (a.equals("ㅓ")) {
            letNum = 6;
        }

        if (a.equals("ㅔ")) {
            letNum = 7;
        }

        if (a.equals("ㅕ")) {
            letNum = 8;
        }

        if (a.equals("ㅖ")) {
            letNum = 9;
        }
        if (a.equals("ㅗ")) {
            letNum = 1;
        }
        if (a.equals("ㅘ")) {
            letNum = 2;
        }

        if (a.equals("ㅙ")) {
            letNum = 3;
        }

        if (a.equals("ㅚ")) {
            letNum = 4;
        }

        if (a.equals("ㅛ")) {
            letNum = 5;
        }

        if (a.equals("ㅜ")) {
            letNum = 6;
        }

        if (a.equals("ㅝ")) {
            letNum = 7;
        }

        if (a.equals("ㅞ")) {
            letNum = 8;
        }


        if (a.equals("ㅟ")) {
            letNum = 9;
        }

        if (a.equals("ㅠ")) {
            letNum = 1;
        }

        if (a.equals("ㅡ")) {
            letNum = 2;
        }

        if (a.equals("ㅢ")) {
            letNum = 3;
        }

        if (a.equals("ㅣ")) {
            letNum = 4;
        }

        // Japanese hiragana, including the voiced and half-voiced forms, in one running 1 to 9
        // cycle.
        if (a.equals("あ")) {
            letNum = 1;
        }
        if (a.equals("い")) {
            letNum = 2;
        }
        if (a.equals("う")) {
            letNum = 3;
        }
        if (a.equals("え")) {
            letNum = 4;
        }
        if (a.equals("お")) {
            letNum = 5;
        }
        if (a.equals("は")) {
            letNum = 6;
        }
        if (a.equals("ひ")) {
            letNum = 7;
        }
        if (a.equals("ふ")) {
            letNum = 8;
        }
        if (a.equals("へ")) {
            letNum = 9;
        }
        if (a.equals("ほ")) {
            letNum = 1;
        }
        if (a.equals("か")) {
            letNum = 2;
        }
        if (a.equals("き")) {
            letNum = 3;
        }
        if (a.equals("く")) {
            letNum = 4;
        }
        if (a.equals("け")) {
            letNum = 5;
        }
        if (a.equals("こ")) {
            letNum = 6;
        }
        if (a.equals("ま")) {
            letNum = 7;
        }
        if (a.equals("み")) {
            letNum = 8;
        }
        if (a.equals("む")) {
            letNum = 9;
        }
        if (a.equals("め")) {
            letNum = 1;
        }
        if (a.equals("も")) {
            letNum = 2;
        }
        if (a.equals("さ")) {
            letNum = 3;
        }
        if (a.equals("し")) {
            letNum = 4;
        }
        if (a.equals("す")) {
            letNum = 5;
        }
        if (a.equals("せ")) {
            letNum = 6;
        }
        if (a.equals("そ")) {
            letNum = 7;
        }
        if (a.equals("や")) {
            letNum = 8;
        }
        if (a.equals("ゆ")) {
            letNum = 9;
        }
        if (a.equals("よ")) {
            letNum = 1;
        }
        if (a.equals("た")) {
            letNum = 2;
        }
        if (a.equals("ち")) {
            letNum = 3;
        }
        if (a.equals("つ")) {
            letNum = 4;
        }
        if (a.equals("て")) {
            letNum = 5;
        }
        if (a.equals("と")) {
            letNum = 6;
        }
        if (a.equals("ら")) {
            letNum = 7;
        }
        if (a.equals("り")) {
            letNum = 8;
        }
        if (a.equals("る")) {
            letNum = 9;
        }
        if (a.equals("れ")) {
            letNum = 1;
        }
        if (a.equals("ろ")) {
            letNum = 2;
        }
        if (a.equals("な")) {
            letNum = 3;
        }
        if (a.equals("に")) {
            letNum = 4;
        }
        if (a.equals("ぬ")) {
            letNum = 5;
        }
        if (a.equals("ね")) {
            letNum = 6;
        }
        if (a.equals("の")) {
            letNum = 7;
        }
        if (a.equals("わ")) {
            letNum = 8;
        }
        if (a.equals("ゐ")) {
            letNum = 9;
        }
        if (a.equals("ん")) {
            letNum = 1;
        }
        if (a.equals("ゑ")) {
            letNum = 2;
        }
        if (a.equals("を")) {
            letNum = 3;
        }
        if (a.equals("が")) {
            letNum = 4;
        }
        if (a.equals("ぎ")) {
            letNum = 5;
        }
        if (a.equals("ぐ")) {
            letNum = 6;
        }
        if (a.equals("げ")) {
            letNum = 7;
        }
        if (a.equals("ご")) {
            letNum = 8;
        }
        if (a.equals("ざ")) {
            letNum = 9;
        }
        if (a.equals("じ")) {
            letNum = 1;
        }
        if (a.equals("ず")) {
            letNum = 2;
        }
        if (a.equals("ぜ")) {
            letNum = 3;
        }
        if (a.equals("ぞ")) {
            letNum = 4;
        }
        if (a.equals("だ")) {
            letNum = 5;
        }
        if (a.equals("ぢ")) {
            letNum = 6;
        }
        if (a.equals("づ")) {
            letNum = 7;
        }
        if (a.equals("で")) {
            letNum = 8;
        }
        if (a.equals("ど")) {
            letNum = 9;
        }
        if (a.equals("ば")) {
            letNum = 1;
        }
        if (a.equals("び")) {
            letNum = 2;
        }
        if (a.equals("ぶ")) {
            letNum = 3;
        }
        if (a.equals("べ")) {
            letNum = 4;
        }
        if (a.equals("ぼ")) {
            letNum = 5;
        }
        if (a.equals("ぱ")) {
            letNum = 6;
        }
        if (a.equals("ぴ")) {
            letNum = 7;
        }
        if (a.equals("ぷ")) {
            letNum = 8;
        }
        if (a.equals("ぺ")) {
            letNum = 9;
        }
        if (a.equals("ぽ")) {
            letNum = 1;
        }
        // Latin letters in both cases, counted a=1 to i=9, j=1 to r=9 and s=1 to z=8. Example:
        // "Max" gives 4+1+6 = 11, which reduces to 2.
        if (a.equals("a")) {
            letNum = 1;
        }
        if (a.equals("A")) {
            letNum = 1;
        }
        if (a.equals("b")) {
            letNum = 2;
        }
        if (a.equals("B")) {
            letNum = 2;
        }
        if (a.equals("c")) {
            letNum = 3;
        }
        if (a.equals("C")) {
            letNum = 3;
        }
        if (a.equals("d")) {
            letNum = 4;
        }
        if (a.equals("D")) {
            letNum = 4;
        }
        if (a.equals("e")) {
            letNum = 5;
        }
        if (a.equals("E")) {
            letNum = 5;
        }
        if (a.equals("f")) {
            letNum = 6;
        }
        if (a.equals("F")) {
            letNum = 6;
        }
        if (a.equals("g")) {
            letNum = 7;
        }
        if (a.equals("G")) {
            letNum = 7;
        }
        if (a.equals("h")) {
            letNum = 8;
        }
        if (a.equals("H")) {
            letNum = 8;
        }
        if (a.equals("i")) {
            letNum = 9;
        }
        if (a.equals("I")) {
            letNum = 9;
        }
        if (a.equals("j")) {
            letNum = 1;
        }
        if (a.equals("J")) {
            letNum = 1;
        }
        if (a.equals("k")) {
            letNum = 2;
        }
        if (a.equals("K")) {
            letNum = 2;
        }
        if (a.equals("l")) {
            letNum = 3;
        }
        if (a.equals("L")) {
            letNum = 3;
        }
        if (a.equals("m")) {
            letNum = 4;
        }
        if (a.equals("M")) {
            letNum = 4;
        }
        if (a.equals("n")) {
            letNum = 5;
        }
        if (a.equals("N")) {
            letNum = 5;
        }
        if (a.equals("o")) {
            letNum = 6;
        }
        if (a.equals("O")) {
            letNum = 6;
        }
        if (a.equals("p")) {
            letNum = 7;
        }
        if (a.equals("P")) {
            letNum = 7;
        }
        if (a.equals("q")) {
            letNum = 8;
        }
        if (a.equals("Q")) {
            letNum = 8;
        }
        if (a.equals("r")) {
            letNum = 9;
        }
        if (a.equals("R")) {
            letNum = 9;
        }
        if (a.equals("s")) {
            letNum = 1;
        }
        if (a.equals("S")) {
            letNum = 1;
        }
        if (a.equals("t")) {
            letNum = 2;
        }
        if (a.equals("T")) {
            letNum = 2;
        }
        if (a.equals("u")) {
            letNum = 3;
        }
        if (a.equals("U")) {
            letNum = 3;
        }
        if (a.equals("v")) {
            letNum = 4;
        }
        if (a.equals("V")) {
            letNum = 4;
        }
        if (a.equals("w")) {
            letNum = 5;
        }
        if (a.equals("W")) {
            letNum = 5;
        }
        if (a.equals("x")) {
            letNum = 6;
        }
        if (a.equals("X")) {
            letNum = 6;
        }
        if (a.equals("y")) {
            letNum = 7;
        }
        if (a.equals("Y")) {
            letNum = 7;
        }
        if (a.equals("z")) {
            letNum = 8;
        }
        if (a.equals("Z")) {
            letNum = 8;
        }
        // Digits count as their own value, so "2" adds 2 and "0" adds nothing.
        if (a.equals("1")) {
            letNum = 1;
        }
        if (a.equals("2")) {
            letNum = 2;
        }
        if (a.equals("3")) {
            letNum = 3;
        }
        if (a.equals("4")) {
            letNum = 4;
        }
        if (a.equals("5")) {
            letNum = 5;
        }
        if (a.equals("6")) {
            letNum = 6;
        }
        if (a.equals("7")) {
            letNum = 7;
        }
        if (a.equals("8")) {
            letNum = 8;
        }
        if (a.equals("9")) {
            letNum = 9;
        }
        if (a.equals("0")) {
            letNum = 0;
        }
        // A space adds 0, so in multi-word names only the letters are counted.
        if (a.equals(" ")) {
            letNum = 0;
        }
        if (a.equals("")) {
            letNum = 0;
        }

        // Always a value from 0 to 400; the largest comes from the Hebrew hundreds.
        return letNum;
    }

    ////////////////////////////////////////////////////////////////////////////
    // Form handler
    ////////////////////////////////////////////////////////////////////////////

    public void onCheckNameClicked(View view)
    {
        // Click handler that takes the clicked View. Whitespace-only input trims to empty and gets
        // the message dialog; otherwise the screen switches to the wait state and the animation
        // starts, with the result shown only when it ends. The trimmed name is stored in the
        // field, where showResult reads it once the animation ends.
        babyName = babyNameInput.getText().toString().trim();

        /* Procedure for checking if data in the form is valid */
        if(babyName.isEmpty()){
            // Message to the user.
            final ViewHolder holder = new ViewHolder(R.layout.dialog_message);
            // Uses the same top-anchored, cancelable DialogPlus pattern as showInfoDialog, but
            // with the message layout.
            final DialogPlus dialog = DialogPlus.newDialog(this)
                    .setContentHolder(holder)
                    .setGravity(Gravity.TOP)
                    .setCancelable(true)
                    .create();

            TextView tvMessage = dialog.getHolderView().findViewById(R.id.tvMessage);
            // The message text is set in code, not taken from a string resource.
            tvMessage.setText("Please insert your baby's name");

            Button btOK = dialog.getHolderView().findViewById(R.id.btOK);
            btOK.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        else{
            // Hides the result of any earlier check before the wait state, so an old result is
            // never shown next to the progress card.
            resultCard.setVisibility(View.GONE);
            // hide the form
            formLayout.setVisibility(View.GONE);
            //show the waiting message
            waitLayout.setVisibility(View.VISIBLE);
            progressCard.setVisibility(View.VISIBLE);
            // animate the heart from the beginning
            // to the end. The result is shown at
            // the end of animation
            startResultAnimation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView and any view lookup.
        super.onCreate(savedInstanceState);

        // Link variables to the elements in the xml-layout.
        setContentView(R.layout.activity_preparebabyname);
        // Called after setContentView, because it needs the toolbar view from this layout.
        setupToolbar();

        // Link form variables to the UI elements
        babyNameInput = findViewById(R.id.etBabyName);
        // The form, wait and progress views are the ones onCheckNameClicked and showResult switch
        // on and off.
        formLayout = findViewById(R.id.lnFormBabyName);
        waitLayout = findViewById(R.id.lnPleaseWait);
        // The icon that startResultAnimation moves across the screen.
        iconImage = findViewById(R.id.Img_icon);
        progressCard = findViewById(R.id.cvHeartProgress);
        resultCard = findViewById(R.id.cvResult);
        // result form
        babyNameText = findViewById(R.id.tvBabyName);
        numerologyValueText = findViewById(R.id.tvNumerologyvalues);
        meaningText = findViewById(R.id.tvMeaning);
        //set the view intilially to have the form
        // and hide everything else
        progressCard.setVisibility(View.VISIBLE);
        // In the end the result card, wait layout and progress card are all hidden, and only the
        // form keeps the visibility set in its layout.
        resultCard.setVisibility(View.GONE);
        waitLayout.setVisibility(View.GONE);
        // This overrides the VISIBLE set a few lines above, so the progress card starts hidden.
        progressCard.setVisibility(View.GONE);

        // Ads
        // Ad view
        AdView mAdView = findViewById(R.id.adView);
        // Create an ad request. Check logcat output for the hashed device ID to
        // get test ads on a physical device. e.g.
        // "Use AdRequest.Builder.addTestDevice("ABCDEF012345") to get test ads on this device."
        adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("CC5F2C72DF2B356BBF0DA198")
                .build();
        // start loading the add
        mAdView.loadAd(adRequest);
        // set a 30 second delay for the intersitial ad
        // a task to schedule it
        handler = new Handler();
        // Posted on the main-thread handler, so scheduleInterstitial and the ad calls it makes run
        // on the UI thread once 30000 ms have passed.
        Runnable task = new Runnable() {
            public void run() {
                // schedule interstirial to be shown
                scheduleInterstitial();
            }
        };
        // delay the task for 30 sec
        handler.postDelayed(task, 30000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen that is gone before the 30 seconds are up loads no ad.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.numero_menu, menu);
        // Returning true makes the inflated menu appear, including the info action handled below.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId())
        {
            // Opens the numerology info dialog and consumes the event.
            case R.id.action_info:
                showInfoDialog();
                return true;
            // The up arrow enabled in setupToolbar acts like the back key.
            case android.R.id.home:
                this.onBackPressed();
                return true;
            default:
                // Any other item goes to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }
}// End Class
