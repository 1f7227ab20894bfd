/*
 * Drives MainActivity's three panels and its buttons, and checks the choices they save to
 * SharedPreferences. JUnit builds a new instance per test method, so each test starts from a
 * freshly set-up activity. Panel buttons are exercised with a raw touch-down, while the other
 * buttons use performClick. Size and theme choices are each written under two preference files. A
 * second activity built within the same test must read these choices back and show them.
 */
package com.norvara.marshmellokeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void touch(int id) {
        // Only an ACTION_DOWN event at (0, 0) is dispatched, with no matching up event, so these
        // buttons pass the test only if they act on the touch-down itself; a click listener alone
        // would never fire.
        activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /**
     * Exactly one of the three panels must be VISIBLE and the other two GONE; INVISIBLE counts as
     * a failure.
     */
    private void assertPanel(int shown) {
        int[] panels = {R.id.ConstraintLayout1, R.id.ConstraintLayout2, R.id.ConstraintLayout3};
        for (int panel : panels) {
            assertEquals(panel == shown ? View.VISIBLE : View.GONE, activity.findViewById(panel).getVisibility());
        }
    }

    private int backgroundColor(int id) {
        // The cast assumes a solid-colour background and throws ClassCastException for any other
        // drawable.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    private int backgroundRes(MainActivity screen, int id) {
        return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void themesAndBackButtonsSwitchPanels() {
        assertPanel(R.id.ConstraintLayout1);
        touch(R.id.themes);
        assertPanel(R.id.ConstraintLayout2);
        touch(R.id.themes2);
        assertPanel(R.id.ConstraintLayout3);
        touch(R.id.back2);
        assertPanel(R.id.ConstraintLayout2);
        touch(R.id.back1);
        assertPanel(R.id.ConstraintLayout1);
    }

    @Test
    public void enableKeyboardOpensInputMethodSettings() {
        // performClick runs the click listener directly, without going through touch dispatch.
        activity.findViewById(R.id.enable).performClick();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, started.intent.getAction());
        // The settings screen is started for a result with request code 0.
        assertEquals(0, started.requestCode);
    }

    @Test
    public void animatedButtonsToggleTheirAnimationAndLabel() {
        Button abcd = activity.findViewById(R.id.abcd);
        // abcd's animation is running from setup onward, while efg starts stopped with the label
        // START; each click toggles both the animation and the label.
        assertTrue(((AnimationDrawable) abcd.getBackground()).isRunning());
        abcd.performClick();
        assertFalse(((AnimationDrawable) abcd.getBackground()).isRunning());
        assertEquals("START", abcd.getText().toString());
        abcd.performClick();
        assertTrue(((AnimationDrawable) abcd.getBackground()).isRunning());
        assertEquals("STOP", abcd.getText().toString());

        Button efg = activity.findViewById(R.id.efg);
        assertEquals("START", efg.getText().toString());
        efg.performClick();
        assertTrue(((AnimationDrawable) efg.getBackground()).isRunning());
        assertEquals("STOP", efg.getText().toString());
        efg.performClick();
        assertFalse(((AnimationDrawable) efg.getBackground()).isRunning());
        assertEquals("START", efg.getText().toString());
    }

    @Test
    public void sizeButtonSavesSizeAndMarksItself() {
        // #11FF00 marks the selected size, and big is selected before any click.
        assertEquals(Color.parseColor("#11FF00"), backgroundColor(R.id.sizebig));

        activity.findViewById(R.id.sizesmall).performClick();

        // Choosing small stores 2 under both sizeData and scounterData, and resets every other
        // size button to #DEE1DE.
        assertEquals(2, activity.getSharedPreferences("sizeData", Context.MODE_PRIVATE).getInt("sizekey", -1));
        assertEquals(2, activity.getSharedPreferences("scounterData", Context.MODE_PRIVATE).getInt("scounterkey", -1));
        assertEquals(Color.parseColor("#DEE1DE"), backgroundColor(R.id.sizebig));
        assertEquals(Color.parseColor("#DEE1DE"), backgroundColor(R.id.sizeaverage));
        assertEquals(Color.parseColor("#11FF00"), backgroundColor(R.id.sizesmall));
    }

    @Test
    public void themeButtonWithNoAdSavesThemeAndMarksOnlyItself() {
        // Before any click, the first theme button shows its marked drawable t11.
        assertEquals(R.drawable.t11, backgroundRes(activity, R.id.first));

        activity.findViewById(R.id.seven).performClick();

        // seven stores 6, its zero-based position among the ten theme buttons, in both themeData
        // and tcounterData.
        assertEquals(6, activity.getSharedPreferences("themeData", Context.MODE_PRIVATE).getInt("themekey", -1));
        assertEquals(6, activity.getSharedPreferences("tcounterData", Context.MODE_PRIVATE).getInt("tcounterkey", -1));
        int[] buttons = {R.id.first, R.id.second, R.id.third, R.id.four, R.id.five,
                R.id.six, R.id.seven, R.id.eight, R.id.nine, R.id.ten};
        int[] plain = {R.drawable.t1, R.drawable.t2, R.drawable.t3, R.drawable.t4, R.drawable.t5,
                R.drawable.t6, R.drawable.t71, R.drawable.t8, R.drawable.t9, R.drawable.t10};
        // After the click, every button shows the drawable listed at the same index in plain;
        // seven's entry is t71.
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(plain[i], backgroundRes(activity, buttons[i]));
        }
    }

    @Test
    public void newScreenShowsSavedSizeAndTheme() {
        activity.findViewById(R.id.sizeaverage).performClick();
        activity.findViewById(R.id.ten).performClick();

        // A fresh activity reads the saved choices during setup: sizeaverage is marked green, ten
        // shows t101 and first is back to t1.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(Color.parseColor("#11FF00"), ((ColorDrawable) again.findViewById(R.id.sizeaverage).getBackground()).getColor());
        assertEquals(R.drawable.t101, backgroundRes(again, R.id.ten));
        assertEquals(R.drawable.t1, backgroundRes(again, R.id.first));
    }
}
