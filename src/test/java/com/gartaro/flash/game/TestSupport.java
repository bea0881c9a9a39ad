package com.gartaro.flash.game;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.gartaro.flash.game.ui.activitys.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Waits for the app's background work, and signs in on the main screen as a player would. */
final class TestSupport {
    private TestSupport() {
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached");
    }

    /** Launches MainActivity and taps the sign-in overlay; the game-server stand-in must be running. */
    static MainActivity signIn() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View overlay = activity.findViewById(R.id.rl_choose_login);
        shadowOf(Looper.getMainLooper()).idle();
        overlay.performClick();
        waitFor(() -> overlay.getVisibility() == View.GONE);
        return activity;
    }
}
