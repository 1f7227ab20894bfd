/*
 * Checks the splash screen's timing under both network states by advancing the main looper's
 * virtual clock instead of sleeping. When online it must start MainActivity at exactly 2500 ms and
 * finish. When offline it shows a toast at once and a second one later, then closes without
 * starting anything.
 */
package com.norvara.marshmellokeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    @Test
    public void onlineSplashOpensMainActivityAfter2500ms() {
        long start = SystemClock.uptimeMillis();
        FirstActivity splash = Robolectric.buildActivity(FirstActivity.class).setup().get();

        // The idle time is measured from before setup so the total comes to 2499 ms; if setup
        // advanced the clock by 10 ms, this idles 2489 ms. peekNextStartedActivity does not
        // consume the intent, so it stays available for the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 2499 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // One more millisecond reaches 2500 ms, the first moment the start is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));

        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineSplashToastsTwiceThenCloses() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the activity's connectivity check sees as offline.
        shadowOf(cm).setActiveNetworkInfo(null);

        FirstActivity splash = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // The first toast appears during setup itself, before any time is advanced.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Error, need INTERNET connection.", ShadowToast.getTextOfLatestToast());

        // By 1500 ms a second toast has appeared but the activity is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(splash.isFinishing());

        // By 3500 ms in total the activity is finishing and has started no other screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
