/*
 * Runs a keyboard's settings screen with three panels switched by touch and buttons that open the
 * system input-method settings or picker. It also has two start/stop toggles over frame
 * animations, plus a group of three size buttons and a group of ten theme buttons. Each size or
 * theme choice is stored as an integer in private shared preferences: sizekey 0..2 in "sizeData"
 * and themekey 0..9 in "themeData", with the same number also written to a counter file.
 * sizeButtonColor and themeButtonsLookMethod rebuild the buttons' look from those stored numbers
 * at creation and after every change. A theme tap records its button in onAdClosedIndex. If an
 * interstitial ad is ready, the tap shows it and leaves the write to the ad's close callback;
 * otherwise the choice is written at once.
 */
package com.norvara.marshmellokeyboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Activity behind R.layout.activity_main. Its public methods taking a single View have the shape
 * Android requires for click handlers named in a layout's onClick attribute, and nothing in this
 * class calls them. If the layout names them, renaming one here fails only at run time, not at
 * compile time.
 */
public class MainActivity extends Activity {

    /**
     * Created and loaded once in onCreate, then reloaded from its own close callback, so a new ad
     * is requested after each one is dismissed. Until a load finishes isLoaded() is false, and
     * theme taps then write their choice directly.
     */
    InterstitialAd mInterstitialAd;
    // theme button (1..10) picked before the interstitial was shown
    int onAdClosedIndex;
    /**
     * Toggle states for the abcd and efg buttons, each flipping between 0 and 1. As plain int
     * fields they start at 0 every time the activity is created, so unlike the size and theme
     * choices they are not kept in preferences.
     */
    int abcdscore, efgscore;

    /**
     * Builds the screen in a fixed order: inflate the layout, set the starting panel and wire the
     * panel-switching touch listeners. Then it starts the banner and interstitial loads, starts
     * the abcd animation, and finally paints the size and theme buttons from stored preferences.
     * Every findViewById call depends on setContentView having run first; before it they return
     * null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Three panel containers; the touch listeners below keep them switching so that one is
        // shown at a time.
        final ConstraintLayout cl1 = findViewById(R.id.ConstraintLayout1);
        final ConstraintLayout cl2 = findViewById(R.id.ConstraintLayout2);
        final ConstraintLayout cl3 = findViewById(R.id.ConstraintLayout3);

        // Panel 1 starts visible and panel 2 hidden. Panel 3 is not set here, so its starting
        // visibility is whatever the layout gives it, and only themes2 ever makes it visible.
        cl1.setVisibility(View.VISIBLE);
        cl2.setVisibility(View.GONE);

        Button themes = findViewById(R.id.themes);
        Button back1 = findViewById(R.id.back1);
        Button themes2 = findViewById(R.id.themes2);
        Button back2 = findViewById(R.id.back2);


        // Moves from panel 1 to panel 2 as soon as the finger goes down, not when it lifts.
        themes.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {

                    cl1.setVisibility(View.GONE);
                    cl2.setVisibility(View.VISIBLE);

                }
                // Returning false leaves the event unconsumed, so the button's own touch handling
                // still runs for the rest of the gesture; returning true would swallow it.
                return false;
            }
        });


        // Reverses themes: panel 2 hidden, panel 1 shown again.
        back1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {

                    cl2.setVisibility(View.GONE);
                    cl1.setVisibility(View.VISIBLE);

                }
                return false;
            }
        });


        // Steps forward from panel 2 to panel 3.
        themes2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {

                    cl2.setVisibility(View.GONE);
                    cl3.setVisibility(View.VISIBLE);

                }
                return false;
            }
        });


        // Steps back from panel 3 to panel 2. The panels form a chain 1, 2, 3 in which each button
        // moves only one place.
        back2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {

                    cl3.setVisibility(View.GONE);
                    cl2.setVisibility(View.VISIBLE);

                }
                return false;
            }
        });

        // One AdRequest, built once, serves the banner, the first interstitial load and every
        // reload in onAdClosed. It is declared final because the anonymous listener captures it.
        AdView mAdView = findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Loading is asynchronous, so theme taps that arrive before it completes take the direct
        // branch in first through ten.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(adRequest);

        // Attached after loadAd. It only matters once an ad has been shown, which cannot happen
        // before a theme tap.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The reload comes before the theme is applied, so the next theme tap has a chance
                // to find an ad ready.
                mInterstitialAd.loadAd(adRequest);
                // Applies the theme that was held back while the ad was on screen, reading which
                // button from onAdClosedIndex, which the tapped handler set before calling show().
                onAdClosedMethod();


            }
        });

        // The abcd button gets the custom_button1 background, and its animation starts at once, so
        // abcdscore 0 means running. The cast throws ClassCastException if custom_button1 is not
        // an AnimationDrawable.
        Button abcdButton = findViewById(R.id.abcd);

        abcdButton.setBackgroundResource(R.drawable.custom_button1);
        AnimationDrawable frameAnimation1 = (AnimationDrawable) abcdButton.getBackground();
        frameAnimation1.start();

        // Painting from preferences rather than from fields lets the last chosen size and theme
        // show again whenever the activity is recreated.
        sizeButtonColor();
        themeButtonsLookMethod();
    }

    /**
     * Opens the system screen where input methods are enabled, with request code 0. This class has
     * no onActivityResult, so returning from that screen just resumes the activity.
     */
    public void keyboard(View v){
        startActivityForResult(new Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
    }
    /**
     * Shows the system dialog for switching the active input method among those already enabled.
     */
    public void keyboard2(View v) {
        InputMethodManager imeManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imeManager.showInputMethodPicker();
    }


    /**
     * Flips abcdscore and the animation together. The background is set from custom_button1 again
     * on every call, and the drawable fetched right after is the one started or stopped. Trace:
     * abcdscore 0 (running since onCreate) leads to stop, score 1 and label START; the next tap
     * leads to start, score 0 and label STOP. Any other score would match neither branch, but only
     * 0 and 1 are ever assigned.
     */
    public void abcd(View v){
        Button abcdButton = findViewById(R.id.abcd);

        abcdButton.setBackgroundResource(R.drawable.custom_button1);
        AnimationDrawable frameAnimation1 = (AnimationDrawable) abcdButton.getBackground();
        if(abcdscore == 0) {
            frameAnimation1.stop();
            abcdscore = abcdscore + 1;
            abcdButton.setText("START");
        }else if(abcdscore == 1){
            frameAnimation1.start();
            abcdscore = 0;
            abcdButton.setText("STOP");
        }
    }



    /**
     * Same toggle as abcd with the opposite starting phase. efg's animation is not started in
     * onCreate, so efgscore 0 means stopped. The first tap starts it, sets score 1 and labels the
     * button STOP; the second tap stops it and sets the score back to 0.
     */
    public void efg(View v){
        Button efgButton = findViewById(R.id.efg);

        efgButton.setBackgroundResource(R.drawable.custom_button2);
        AnimationDrawable frameAnimation2 = (AnimationDrawable) efgButton.getBackground();
        if(efgscore == 0) {
            frameAnimation2.start();
            efgscore = efgscore + 1;
            efgButton.setText("STOP");
        }else if(efgscore == 1){
            frameAnimation2.stop();
            efgscore = 0;
            efgButton.setText("START");
        }

    }

    /**
     * Stores size value 0 in both sizekey and scounterkey, then repaints. apply() updates the
     * in-memory preferences at once and writes to disk in the background, so the read inside
     * sizeButtonColor already sees 0.
     */
    public void sizebig (View view) {

        //bakalým mevcut deðer ne?
        int sizekey = getSharedPreferences("sizeData", MODE_PRIVATE).getInt("sizekey", 0);
        SharedPreferences sizePref = getSharedPreferences("sizeData",MODE_PRIVATE);
        SharedPreferences.Editor etSize = sizePref.edit();
        etSize.putInt("sizekey", 0);
        etSize.apply();
        // The counter file mirrors sizekey, receiving the same number.
        SharedPreferences scounterPref = getSharedPreferences("scounterData",MODE_PRIVATE);
        int scounterkey = getSharedPreferences("scounterData", MODE_PRIVATE).getInt("scounterkey", 0);
        SharedPreferences.Editor etSCounter = scounterPref.edit();
        etSCounter.putInt("scounterkey", 0);
        etSCounter.apply();

        sizeButtonColor();
    }

    /**
     * Same as sizebig but stores 1 in both files, marking the middle button.
     */
    public void sizeaverage (View view) {

        //bakalým mevcut deðer ne?
        int sizekey = getSharedPreferences("sizeData", MODE_PRIVATE).getInt("sizekey", 0);
        SharedPreferences sizePref = getSharedPreferences("sizeData",MODE_PRIVATE);
        SharedPreferences.Editor etSize = sizePref.edit();
        etSize.putInt("sizekey", 1);
        etSize.apply();
        SharedPreferences scounterPref = getSharedPreferences("scounterData",MODE_PRIVATE);
        int scounterkey = getSharedPreferences("scounterData", MODE_PRIVATE).getInt("scounterkey", 0);
        SharedPreferences.Editor etSCounter = scounterPref.edit();
        etSCounter.putInt("scounterkey", 1);
        etSCounter.apply();

        sizeButtonColor();
    }

    /**
     * Same as sizebig but stores 2. Together, values 0, 1 and 2 from these three methods cover
     * every sizekey that sizeButtonColor draws.
     */
    public void sizesmall (View view) {

        //bakalým mevcut deðer ne?
        int sizekey = getSharedPreferences("sizeData", MODE_PRIVATE).getInt("sizekey", 0);
        SharedPreferences sizePref = getSharedPreferences("sizeData",MODE_PRIVATE);
        SharedPreferences.Editor etSize = sizePref.edit();
        etSize.putInt("sizekey", 2);
        etSize.apply();
        SharedPreferences scounterPref = getSharedPreferences("scounterData",MODE_PRIVATE);
        int scounterkey = getSharedPreferences("scounterData", MODE_PRIVATE).getInt("scounterkey", 0);
        SharedPreferences.Editor etSCounter = scounterPref.edit();
        etSCounter.putInt("scounterkey", 2);
        etSCounter.apply();

        sizeButtonColor();
    }


    /**
     * Theme handlers number their buttons from 1 but store one less: first stores 0 and ten stores
     * 9. onAdClosedIndex is set before the check because the close callback reads it later, after
     * the ad is dismissed. If an ad is loaded it is shown and nothing is written yet; otherwise
     * themekey and tcounterkey are written and the buttons repainted straight away.
     */
    public void first (View view) {

        onAdClosedIndex = 1;

        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }else {


            //bakalým mevcut deðer ne?
            int themekey = getSharedPreferences("themeData", MODE_PRIVATE).getInt("themekey", 0);
            // apply() puts the new value in memory immediately, so themeButtonsLookMethod below
            // reads 0, not the old theme.
            SharedPreferences themePref = getSharedPreferences("themeData", MODE_PRIVATE);
            SharedPreferences.Editor etTheme = themePref.edit();
            etTheme.putInt("themekey", 0);
            etTheme.apply();
            // The counter file receives the same number as themekey, here 0.
            SharedPreferences tcounterPref = getSharedPreferences("tcounterData", MODE_PRIVATE);
            int tcounterkey = getSharedPreferences("tcounterData", MODE_PRIVATE).getInt("tcounterkey", 0);
            SharedPreferences.Editor etCounter = tcounterPref.edit();
            etCounter.putInt("tcounterkey", 0);
            etCounter.apply();

            // Repainting happens only in this branch. In the ad branch the buttons keep the old
            // look until the ad closes and onAdClosedMethod repaints them.
            themeButtonsLookMethod();
        }
    }

    /**
     * As first, for button 2: index 2, stored value 1, and second gets its alternate drawable t21.
     */
    public void second (View view) {

        onAdClosedIndex = 2;

        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }else {


            //bakalým mevcut deðer ne?
            int themekey = getSharedPreferences("themeData", MODE_PRIVATE).getInt("themekey", 0);
            SharedPreferences themePref = getSharedPreferences("themeData", MODE_PRIVATE);
            SharedPreferences.Editor etTheme = themePref.edit();
            etTheme.putInt("themekey", 1);
            etTheme.apply();
            SharedPreferences tcounterPref = getSharedPreferences("tcounterData", MODE_PRIVATE);
            int tcounterkey = getSharedPreferences("tcounterData", MODE_PRIVATE).getInt("tcounterkey", 0);
            SharedPreferences.Editor etCounter = tcounterPref.edit();
            etCounter.putInt("tcounterkey", 1);
            etCounter.apply();

            themeButtonsLookMethod();
        }
    }


    /**
     * As first, for button 3: index 3, stored value 2.
     */
    public void third (View view) {

        onAdClosedIndex = 3;

        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }else {


            //bakalým mevcut deðer ne?
            int themekey = getSharedPreferences("themeData", MODE_PRIVATE).getInt("themekey", 0);
            SharedPreferences themePref = getSharedPreferences("themeData", MODE_PRIVATE);
            SharedPreferences.Editor etTheme = themePref.edit();
            etTheme.putInt("themekey", 2);
            etTheme.apply();
            SharedPreferences tcounterPref = getSharedPreferences("tcounterData", MODE_PRIVATE);
            int tcounterkey = getSharedPreferences("tcounterData", MODE_PRIVATE).getInt("tcounterkey", 0);
            SharedPreferences.Editor etCounter = tcounterPref.edit();
            etCounter.putInt("tcounterkey", 2);
            etCounter.apply();

            themeButtonsLookMethod();
        }
    }


    /**
     * As first, for button 4: index 4, stored value 3.
     */
    public void four (View view) {

        onAdClosedIndex = 4;

        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }else {


            //bakalým mevcut deðer ne?
            int themekey = getSharedPreferences("themeData", MODE_PRIVATE).getInt("themekey", 0);
            SharedPreferences themePref = getSharedPreferences("themeData", MODE_PRIVATE);
            SharedPreferences.Editor etTheme = themePref.edit();
            etTheme.putInt("themekey", 3);
            etTheme.apply();
            SharedPreferences tcounterPref = getSharedPreferences("tcounterData", MODE_PRIVATE);
            int tcounterkey = getSharedPreferences("tcounterData", MODE_PRIVATE).getInt("tcounterkey", 0);
            SharedPreferences.Editor etCounter = tcounterPref.edit();
            etCounter.putInt("tcounterkey", 3);
            etCounter.apply();

            themeButtonsLookMethod();
        }
    }


    /**
     * As first, for button 5: index 5, stored value 4.
     */
    public void five (View view) {

        onAdClosedIndex = 5;

        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }else {


            //bakalým mevcut deðer ne?
            int themekey = getSharedPreferences("themeData", MODE_PRIVATE).getInt("themekey", 0);
            SharedPreferences themePref = getSharedPreferences("themeData", MODE_PRIVATE);
            SharedPreferences.Editor etTheme = themePref.edit();
            etTheme.putInt("themekey", 4);
            etTheme.apply();
            SharedPreferences tcounterPref = getSharedPreferences("tcounterData", MODE_PRIVATE);
            int tcounterkey = getSharedPreferences("tcounterData", MODE_PRIVATE).getInt("tcounterkey", 0);
            SharedPreferences.Editor etCounter = tcounterPref.edit();
            etCounter.putInt("tcounterkey", 4);
            etCounter.apply();

            themeButtonsLookMethod();
        }
    }


    /**
     * As first, for button 6: index 6, stored value 5.
     */
    public void six (View view) {

        onAdClosedIndex = 6;

        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }else {


            //bakalým mevcut deðer ne?
            int themekey = getSharedPreferences("themeData", MODE_PRIVATE).getInt("themekey", 0);
            SharedPreferences themePref = getSharedPreferences("themeData", MODE_PRIVATE);
            SharedPreferences.Editor etTheme = themePref.edit();
            etTheme.putInt("themekey", 5);
            etTheme.apply();
            SharedPreferences tcounterPref = getSharedPreferences("tcounterData", MODE_PRIVATE);
            int tcounterkey = getSharedPreferences("tcounterData", MODE_PRIVATE).getInt("tcounterkey", 0);
            SharedPreferences.Editor etCounter = tcounterPref.edit();
            etCounter.putInt("tcounterkey", 5);
            etCounter.apply();

            themeButtonsLookMethod();
        }
    }


    /**
     * As first, for button 7: index 7, stored value 6.
     */
    public void seven (View view) {

        onAdClosedIndex = 7;

        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }else {

            //bakalým mevcut deðer ne?
            int themekey = getSharedPreferences("themeData", MODE_PRIVATE).getInt("themekey", 0);
            SharedPreferences themePref = getSharedPreferences("themeData", MODE_PRIVATE);
            SharedPreferences.Editor etTheme = themePref.edit();
            etTheme.putInt("themekey", 6);
            etTheme.apply();
            SharedPreferences tcounterPref = getSharedPreferences("tcounterData", MODE_PRIVATE);
            int tcounterkey = getSharedPreferences("tcounterData", MODE_PRIVATE).getInt("tcounterkey", 0);
            SharedPreferences.Editor etCounter = tcounterPref.edit();
            etCounter.putInt("tcounterkey", 6);
            etCounter.apply();

            themeButtonsLookMethod();
        }
    }


    /**
     * As first, for button 8: index 8, stored value 7.
     */
    public void eight (View view) {

        onAdClosedIndex = 8;

        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }else {


            //bakalým mevcut deðer ne?
            int themekey = getSharedPreferences("themeData", MODE_PRIVATE).getInt("themekey", 0);
            SharedPreferences themePref = getSharedPreferences("themeData", MODE_PRIVATE);
            SharedPreferences.Editor etTheme = themePref.edit();
            etTheme.putInt("themekey", 7);
            etTheme.apply();
            SharedPreferences tcounterPref = getSharedPreferences("tcounterData", MODE_PRIVATE);
            int tcounterkey = getSharedPreferences("tcounterData", MODE_PRIVATE).getInt("tcounterkey", 0);
            SharedPreferences.Editor etCounter = tcounterPref.edit();
            etCounter.putInt("tcounterkey", 7);
            etCounter.apply();

            themeButtonsLookMethod();
        }
    }


    /**
     * As first, for button 9: index 9, stored value 8.
     */
    public void nine (View view) {

        onAdClosedIndex = 9;

        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }else {


            //bakalým mevcut deðer ne?
            int themekey = getSharedPreferences("themeData", MODE_PRIVATE).getInt("themekey", 0);
            SharedPreferences themePref = getSharedPreferences("themeData", MODE_PRIVATE);
            SharedPreferences.Editor etTheme = themePref.edit();
            etTheme.putInt("themekey", 8);
            etTheme.apply();
            SharedPreferences tcounterPref = getSharedPreferences("tcounterData", MODE_PRIVATE);
            int tcounterkey = getSharedPreferences("tcounterData", MODE_PRIVATE).getInt("tcounterkey", 0);
            SharedPreferences.Editor etCounter = tcounterPref.edit();
            etCounter.putInt("tcounterkey", 8);
            etCounter.apply();

            themeButtonsLookMethod();
        }
    }


    /**
     * As first, for button 10: index 10, stored value 9, the highest themekey that
     * themeButtonsLookMethod draws.
     */
    public void ten (View view) {

        onAdClosedIndex = 10;

        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }else {


            //bakalým mevcut deðer ne?
            int themekey = getSharedPreferences("themeData", MODE_PRIVATE).getInt("themekey", 0);
            SharedPreferences themePref = getSharedPreferences("themeData", MODE_PRIVATE);
            SharedPreferences.Editor etTheme = themePref.edit();
            etTheme.putInt("themekey", 9);
            etTheme.apply();
            SharedPreferences tcounterPref = getSharedPreferences("tcounterData", MODE_PRIVATE);
            int tcounterkey = getSharedPreferences("tcounterData", MODE_PRIVATE).getInt("tcounterkey", 0);
            SharedPreferences.Editor etCounter = tcounterPref.edit();
            etCounter.putInt("tcounterkey", 9);
            etCounter.apply();

            themeButtonsLookMethod();
        }
    }


    /**
     * Paints all ten theme buttons from themekey, which defaults to 0, so the first button is set
     * apart before any choice is stored. Every branch sets all ten backgrounds, not just the
     * chosen one, because the previously chosen button must go back to its plain drawable. The
     * chosen button gets the plain drawable name with 1 appended. For example, themekey 3 gives
     * four R.drawable.t41, while the others get t1, t2, t3 and t5 through t10. A value outside
     * 0..9 matches no branch and leaves the backgrounds as they were.
     */
    private void themeButtonsLookMethod(){
        //bakalým mevcut deðer ne?
        int themekey = getSharedPreferences("themeData", MODE_PRIVATE).getInt("themekey", 0);
        //belli deðere göre
        Button first = findViewById(R.id.first);
        Button second = findViewById(R.id.second);
        Button third = findViewById(R.id.third);
        Button four = findViewById(R.id.four);
        Button five = findViewById(R.id.five);
        Button six = findViewById(R.id.six);
        Button seven = findViewById(R.id.seven);
        Button eight = findViewById(R.id.eight);
        Button nine = findViewById(R.id.nine);
        Button ten = findViewById(R.id.ten);

        // Branch n gives button n+1 its alternate drawable, so themekey 0 pairs with first and
        // t11.
        if(themekey == 0){
            first.setBackgroundResource(R.drawable.t11);
            second.setBackgroundResource(R.drawable.t2);
            third.setBackgroundResource(R.drawable.t3);
            four.setBackgroundResource(R.drawable.t4);
            five.setBackgroundResource(R.drawable.t5);
            six.setBackgroundResource(R.drawable.t6);
            seven.setBackgroundResource(R.drawable.t7);
            eight.setBackgroundResource(R.drawable.t8);
            nine.setBackgroundResource(R.drawable.t9);
            ten.setBackgroundResource(R.drawable.t10);
        }else if(themekey == 1){
            first.setBackgroundResource(R.drawable.t1);
            second.setBackgroundResource(R.drawable.t21);
            third.setBackgroundResource(R.drawable.t3);
            four.setBackgroundResource(R.drawable.t4);
            five.setBackgroundResource(R.drawable.t5);
            six.setBackgroundResource(R.drawable.t6);
            seven.setBackgroundResource(R.drawable.t7);
            eight.setBackgroundResource(R.drawable.t8);
            nine.setBackgroundResource(R.drawable.t9);
            ten.setBackgroundResource(R.drawable.t10);
        }else if(themekey == 2){
            first.setBackgroundResource(R.drawable.t1);
            second.setBackgroundResource(R.drawable.t2);
            third.setBackgroundResource(R.drawable.t31);
            four.setBackgroundResource(R.drawable.t4);
            five.setBackgroundResource(R.drawable.t5);
            six.setBackgroundResource(R.drawable.t6);
            seven.setBackgroundResource(R.drawable.t7);
            eight.setBackgroundResource(R.drawable.t8);
            nine.setBackgroundResource(R.drawable.t9);
            ten.setBackgroundResource(R.drawable.t10);
        }else if(themekey == 3){
            first.setBackgroundResource(R.drawable.t1);
            second.setBackgroundResource(R.drawable.t2);
            third.setBackgroundResource(R.drawable.t3);
            four.setBackgroundResource(R.drawable.t41);
            five.setBackgroundResource(R.drawable.t5);
            six.setBackgroundResource(R.drawable.t6);
            seven.setBackgroundResource(R.drawable.t7);
            eight.setBackgroundResource(R.drawable.t8);
            nine.setBackgroundResource(R.drawable.t9);
            ten.setBackgroundResource(R.drawable.t10);
        }else if(themekey == 4){
            first.setBackgroundResource(R.drawable.t1);
            second.setBackgroundResource(R.drawable.t2);
            third.setBackgroundResource(R.drawable.t3);
            four.setBackgroundResource(R.drawable.t4);
            five.setBackgroundResource(R.drawable.t51);
            six.setBackgroundResource(R.drawable.t6);
            seven.setBackgroundResource(R.drawable.t7);
            eight.setBackgroundResource(R.drawable.t8);
            nine.setBackgroundResource(R.drawable.t9);
            ten.setBackgroundResource(R.drawable.t10);
        }else if(themekey == 5){
            first.setBackgroundResource(R.drawable.t1);
            second.setBackgroundResource(R.drawable.t2);
            third.setBackgroundResource(R.drawable.t3);
            four.setBackgroundResource(R.drawable.t4);
            five.setBackgroundResource(R.drawable.t5);
            six.setBackgroundResource(R.drawable.t61);
            seven.setBackgroundResource(R.drawable.t7);
            eight.setBackgroundResource(R.drawable.t8);
            nine.setBackgroundResource(R.drawable.t9);
            ten.setBackgroundResource(R.drawable.t10);
        }else if(themekey == 6){
            first.setBackgroundResource(R.drawable.t1);
            second.setBackgroundResource(R.drawable.t2);
            third.setBackgroundResource(R.drawable.t3);
            four.setBackgroundResource(R.drawable.t4);
            five.setBackgroundResource(R.drawable.t5);
            six.setBackgroundResource(R.drawable.t6);
            seven.setBackgroundResource(R.drawable.t71);
            eight.setBackgroundResource(R.drawable.t8);
            nine.setBackgroundResource(R.drawable.t9);
            ten.setBackgroundResource(R.drawable.t10);
        }else if(themekey == 7){
            first.setBackgroundResource(R.drawable.t1);
            second.setBackgroundResource(R.drawable.t2);
            third.setBackgroundResource(R.drawable.t3);
            four.setBackgroundResource(R.drawable.t4);
            five.setBackgroundResource(R.drawable.t5);
            six.setBackgroundResource(R.drawable.t6);
            seven.setBackgroundResource(R.drawable.t7);
            eight.setBackgroundResource(R.drawable.t81);
            nine.setBackgroundResource(R.drawable.t9);
            ten.setBackgroundResource(R.drawable.t10);
        }else if(themekey == 8){
            first.setBackgroundResource(R.drawable.t1);
            second.setBackgroundResource(R.drawable.t2);
            third.setBackgroundResource(R.drawable.t3);
            four.setBackgroundResource(R.drawable.t4);
            five.setBackgroundResource(R.drawable.t5);
            six.setBackgroundResource(R.drawable.t6);
            seven.setBackgroundResource(R.drawable.t7);
            eight.setBackgroundResource(R.drawable.t8);
            nine.setBackgroundResource(R.drawable.t91);
            ten.setBackgroundResource(R.drawable.t10);
        }else if(themekey == 9){
            first.setBackgroundResource(R.drawable.t1);
            second.setBackgroundResource(R.drawable.t2);
            third.setBackgroundResource(R.drawable.t3);
            four.setBackgroundResource(R.drawable.t4);
            five.setBackgroundResource(R.drawable.t5);
            six.setBackgroundResource(R.drawable.t6);
            seven.setBackgroundResource(R.drawable.t7);
            eight.setBackgroundResource(R.drawable.t8);
            nine.setBackgroundResource(R.drawable.t9);
            ten.setBackgroundResource(R.drawable.t101);
        }
    }






    /**
     * Paints the three size buttons from sizekey, which defaults to 0, so sizebig is set apart
     * before any choice is stored. The chosen button gets #11FF00 and the other two #DEE1DE. All
     * three are set each time so the button chosen before loses its colour. Values outside 0..2
     * leave the colours unchanged.
     */
    private void sizeButtonColor(){
        int sizekey = getSharedPreferences("sizeData", MODE_PRIVATE).getInt("sizekey", 0);
        //belli deðere göre
        Button sizebig = findViewById(R.id.sizebig);
        Button sizeaverage = findViewById(R.id.sizeaverage);
        Button sizesmall = findViewById(R.id.sizesmall);

        if(sizekey == 0){
            // Color.parseColor accepts #RRGGBB strings and throws IllegalArgumentException for a
            // malformed one, so editing these literals is checked only at run time.
            sizebig.setBackgroundColor(Color.parseColor( "#11FF00"));
            sizeaverage.setBackgroundColor(Color.parseColor( "#DEE1DE"));
            sizesmall.setBackgroundColor(Color.parseColor( "#DEE1DE"));
        }else if(sizekey == 1){
            sizebig.setBackgroundColor(Color.parseColor( "#DEE1DE"));
            sizeaverage.setBackgroundColor(Color.parseColor( "#11FF00"));
            sizesmall.setBackgroundColor(Color.parseColor( "#DEE1DE"));
        }else if(sizekey == 2){
            sizebig.setBackgroundColor(Color.parseColor( "#DEE1DE"));
            sizeaverage.setBackgroundColor(Color.parseColor( "#DEE1DE"));
            sizesmall.setBackgroundColor(Color.parseColor( "#11FF00"));
        }
    }

    // applies the theme that was picked before the interstitial was shown
    private void onAdClosedMethod(){

        // Maps onAdClosedIndex 1..10 to themekey 0..9 exactly as the direct branches of first
        // through ten do, so the stored value is the same whether or not an ad was shown. An index
        // of 0, the field's default, matches no branch. That case is not reached from onAdClosed,
        // because only the theme handlers call show() and each sets the index first.
        if(onAdClosedIndex == 1){

            //bakalým mevcut deðer ne?
            int themekey = getApplication().getSharedPreferences("themeData", MODE_PRIVATE).getInt("themekey", 0);
            // Preferences are taken through the application context here rather than the activity.
            // Named preference files are shared across the whole app, so these writes reach the
            // same "themeData" and "tcounterData" stores the rest of the class reads.
            SharedPreferences themePref = getApplicationContext().getSharedPreferences("themeData", MODE_PRIVATE);
            SharedPreferences.Editor etTheme = themePref.edit();
            etTheme.putInt("themekey", 0);
            etTheme.apply();
            SharedPreferences tcounterPref = getApplicationContext().getSharedPreferences("tcounterData", MODE_PRIVATE);
            int tcounterkey = getApplicationContext().getSharedPreferences("tcounterData", MODE_PRIVATE).getInt("tcounterkey", 0);
            SharedPreferences.Editor etCounter = tcounterPref.edit();
            etCounter.putInt("tcounterkey", 0);
            etCounter.apply();

            // Repaints the ten buttons now that the deferred value is stored. The index is not
            // reset afterwards, but every later show() is preceded by a handler setting it again.
            themeButtonsLookMethod();

        }else if(onAdClosedIndex == 2){

            //bakalým mevcut deðer ne?
            int themekey = getApplication().getSharedPreferences("themeData", MODE_PRIVATE).getInt("themekey", 0);
            SharedPreferences themePref = getApplicationContext().getSharedPreferences("themeData", MODE_PRIVATE);
            SharedPreferences.Editor etTheme = themePref.edit();
            // Index 2 stores 1, matching what second writes when no ad is ready.
            etTheme.putInt("themekey", 1);
            etTheme.apply();
            SharedPreferences tcounterPref = getApplicationContext().getSharedPreferences("tcounterData", MODE_PRIVATE);
            int tcounterkey = getApplicationContext().getSharedPreferences("tcounterData", MODE_PRIVATE).getInt("tcounterkey", 0);
            SharedPreferences.Editor etCounter = tcounterPref.edit();
            etCounter.putInt("tcounterkey", 1);
            etCounter.apply();

            themeButtonsLookMethod();

        }else if(onAdClosedIndex == 3){

            //bakalým mevcut deðer ne?
            int themekey = getApplication().getSharedPreferences("themeData", MODE_PRIVATE).getInt("themekey", 0);
            SharedPreferences themePref = getApplicationContext().getSharedPreferences("themeData", MODE_PRIVATE);
            SharedPreferences.Editor etTheme = themePref.edit();
            // Index 3 stores 2, so third gets t31 on the repaint below.
            etTheme.putInt("themekey", 2);
            etTheme.apply();
            SharedPreferences tcounterPref = getApplicationContext().getSharedPreferences("tcounterData", MODE_PRIVATE);
            int tcounterkey = getApplicationContext().getSharedPreferences("tcounterData", MODE_PRIVATE).getInt("tcounterkey", 0);
            SharedPreferences.Editor etCounter = tcounterPref.edit();
            etCounter.putInt("tcounterkey", 2);
            etCounter.apply();

            themeButtonsLookMethod();

        }else if(onAdClosedIndex == 4){

            //bakalým mevcut deðer ne?
            int themekey = getApplication().getSharedPreferences("themeData", MODE_PRIVATE).getInt("themekey", 0);
            SharedPreferences themePref = getApplicationContext().getSharedPreferences("themeData", MODE_PRIVATE);
            SharedPreferences.Editor etTheme = themePref.edit();
            etTheme.putInt("themekey", 3);
            etTheme.apply();
            SharedPreferences tcounterPref = getApplicationContext().getSharedPreferences("tcounterData", MODE_PRIVATE);
            int tcounterkey = getApplicationContext().getSharedPreferences("tcounterData", MODE_PRIVATE).getInt("tcounterkey", 0);
            SharedPreferences.Editor etCounter = tcounterPref.edit();
            etCounter.putInt("tcounterkey", 3);
            etCounter.apply();

            themeButtonsLookMethod();

        }else if(onAdClosedIndex == 5){

            //bakalým mevcut deðer ne?
            int themekey = getApplication().getSharedPreferences("themeData", MODE_PRIVATE).getInt("themekey", 0);
            SharedPreferences themePref = getApplicationContext().getSharedPreferences("themeData", MODE_PRIVATE);
            SharedPreferences.Editor etTheme = themePref.edit();
            etTheme.putInt("themekey", 4);
            etTheme.apply();
            SharedPreferences tcounterPref = getApplicationContext().getSharedPreferences("tcounterData", MODE_PRIVATE);
            int tcounterkey = getApplicationContext().getSharedPreferences("tcounterData", MODE_PRIVATE).getInt("tcounterkey", 0);
            SharedPreferences.Editor etCounter = tcounterPref.edit();
            etCounter.putInt("tcounterkey", 4);
            etCounter.apply();

            themeButtonsLookMethod();

        }else if(onAdClosedIndex == 6){

            //bakalým mevcut deðer ne?
            int themekey = getApplication().getSharedPreferences("themeData", MODE_PRIVATE).getInt("themekey", 0);
            SharedPreferences themePref = getApplicationContext().getSharedPreferences("themeData", MODE_PRIVATE);
            SharedPreferences.Editor etTheme = themePref.edit();
            etTheme.putInt("themekey", 5);
            etTheme.apply();
            SharedPreferences tcounterPref = getApplicationContext().getSharedPreferences("tcounterData", MODE_PRIVATE);
            int tcounterkey = getApplicationContext().getSharedPreferences("tcounterData", MODE_PRIVATE).getInt("tcounterkey", 0);
            SharedPreferences.Editor etCounter = tcounterPref.edit();
            etCounter.putInt("tcounterkey", 5);
            etCounter.apply();

            themeButtonsLookMethod();

        }else if(onAdClosedIndex == 7){

            //bakalým mevcut deðer ne?
            int themekey = getApplication().getSharedPreferences("themeData", MODE_PRIVATE).getInt("themekey", 0);
            SharedPreferences themePref = getApplicationContext().getSharedPreferences("themeData", MODE_PRIVATE);
            SharedPreferences.Editor etTheme = themePref.edit();
            etTheme.putInt("themekey", 6);
            etTheme.apply();
            SharedPreferences tcounterPref = getApplicationContext().getSharedPreferences("tcounterData", MODE_PRIVATE);
            int tcounterkey = getApplicationContext().getSharedPreferences("tcounterData", MODE_PRIVATE).getInt("tcounterkey", 0);
            SharedPreferences.Editor etCounter = tcounterPref.edit();
            etCounter.putInt("tcounterkey", 6);
            etCounter.apply();

            themeButtonsLookMethod();

        }else if(onAdClosedIndex == 8){

            //bakalým mevcut deðer ne?
            int themekey = getApplication().getSharedPreferences("themeData", MODE_PRIVATE).getInt("themekey", 0);
            SharedPreferences themePref = getApplicationContext().getSharedPreferences("themeData", MODE_PRIVATE);
            SharedPreferences.Editor etTheme = themePref.edit();
            // Index 8 stores 7, giving eight its t81 drawable.
            etTheme.putInt("themekey", 7);
            etTheme.apply();
            SharedPreferences tcounterPref = getApplicationContext().getSharedPreferences("tcounterData", MODE_PRIVATE);
            int tcounterkey = getApplicationContext().getSharedPreferences("tcounterData", MODE_PRIVATE).getInt("tcounterkey", 0);
            SharedPreferences.Editor etCounter = tcounterPref.edit();
            etCounter.putInt("tcounterkey", 7);
            etCounter.apply();

            themeButtonsLookMethod();

        }else if(onAdClosedIndex == 9){

            //bakalým mevcut deðer ne?
            int themekey = getApplication().getSharedPreferences("themeData", MODE_PRIVATE).getInt("themekey", 0);
            SharedPreferences themePref = getApplicationContext().getSharedPreferences("themeData", MODE_PRIVATE);
            SharedPreferences.Editor etTheme = themePref.edit();
            etTheme.putInt("themekey", 8);
            etTheme.apply();
            SharedPreferences tcounterPref = getApplicationContext().getSharedPreferences("tcounterData", MODE_PRIVATE);
            int tcounterkey = getApplicationContext().getSharedPreferences("tcounterData", MODE_PRIVATE).getInt("tcounterkey", 0);
            SharedPreferences.Editor etCounter = tcounterPref.edit();
            etCounter.putInt("tcounterkey", 8);
            etCounter.apply();

            themeButtonsLookMethod();

        }else if(onAdClosedIndex == 10){

            //bakalým mevcut deðer ne?
            int themekey = getApplication().getSharedPreferences("themeData", MODE_PRIVATE).getInt("themekey", 0);
            SharedPreferences themePref = getApplicationContext().getSharedPreferences("themeData", MODE_PRIVATE);
            SharedPreferences.Editor etTheme = themePref.edit();
            // Index 10 stores 9, the last value themeButtonsLookMethod draws, so ten gets t101.
            etTheme.putInt("themekey", 9);
            etTheme.apply();
            SharedPreferences tcounterPref = getApplicationContext().getSharedPreferences("tcounterData", MODE_PRIVATE);
            int tcounterkey = getApplicationContext().getSharedPreferences("tcounterData", MODE_PRIVATE).getInt("tcounterkey", 0);
            SharedPreferences.Editor etCounter = tcounterPref.edit();
            etCounter.putInt("tcounterkey", 9);
            etCounter.apply();

            themeButtonsLookMethod();

        }

    }




}
