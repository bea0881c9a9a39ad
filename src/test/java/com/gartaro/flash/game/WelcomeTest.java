/*
 * Checks the welcome screen's countdown and skip paths. The skip label counts down from 3 as
 * looper time passes, and when it ends, or when the player taps to skip, the activity finishes and
 * starts MainActivity exactly once. After each test every activity launched through
 * TestSupport.launch is destroyed.
 */
package com.gartaro.flash.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.gartaro.flash.game.ui.activitys.MainActivity;
import com.gartaro.flash.game.ui.activitys.WelcomeActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @After
    public void destroy() {
        TestSupport.destroyLaunched();
    }

    private static void assertOpensMainOnce(ShadowActivity welcome) {
        Intent next = welcome.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A second null read proves there was only one start, so a timer and a tap could not both
        // have opened MainActivity.
        assertNull(welcome.getNextStartedActivity());
    }

    @Test
    public void countdownOpensMainScreenWhenItEnds() {
        WelcomeActivity activity = TestSupport.launch(WelcomeActivity.class, null);
        TextView skipTime = activity.findViewById(R.id.tv_skip_time);
        assertEquals("跳过 3", skipTime.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过 2", skipTime.getText().toString());
        // After one second the countdown has not ended, so nothing has been started yet.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
        // Three more seconds let any timer tick still pending fire, so a late second start would
        // be caught.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertOpensMainOnce(shadowOf(activity));
    }

    @Test
    public void skipOpensMainAtOnceAndOnlyOnce() {
        WelcomeActivity activity = TestSupport.launch(WelcomeActivity.class, null);
        TestSupport.click(activity.findViewById(R.id.rl_skip));
        // Three different controls are tapped in turn, and all of them together must still start
        // MainActivity only once.
        TestSupport.click(activity.findViewById(R.id.startBtn));
        TestSupport.click(activity.findViewById(R.id.tv_login));
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertOpensMainOnce(shadowOf(activity));
    }
}
