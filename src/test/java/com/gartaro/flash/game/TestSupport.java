package com.gartaro.flash.game;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.gartaro.flash.game.ui.activitys.MainActivity;
import com.sun.net.httpserver.HttpServer;

import gameserver.GameServer;

import java.io.IOException;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Waits for the app's background work, and signs in on the main screen as a player would. */
final class TestSupport {
    private static final List<ActivityController<?>> launched = new ArrayList<>();

    private TestSupport() {
    }

    static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    /** Destroys what a test launched, so that its subscribers leave the event bus. */
    static void destroyLaunched() {
        for (ActivityController<?> controller : launched) {
            controller.destroy();
        }
        launched.clear();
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

    /** A tap; ButterKnife takes the next tap only once the main looper has run again. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches MainActivity and taps the sign-in overlay; the game-server stand-in must be running. */
    static MainActivity signIn() throws InterruptedException {
        MainActivity activity = launch(MainActivity.class, null);
        final View overlay = activity.findViewById(R.id.rl_choose_login);
        shadowOf(Looper.getMainLooper()).idle();
        click(overlay);
        waitFor(() -> overlay.getVisibility() == View.GONE);
        return activity;
    }

    /** Runs the game-server stand-in for a test, then destroys what the test launched. */
    static final class GameServerRule extends ExternalResource {
        private HttpServer server;

        @Override
        protected void before() throws IOException {
            server = GameServer.start(GameServer.PORT);
        }

        @Override
        protected void after() {
            destroyLaunched();
            stop();
        }

        void stop() {
            if (server != null) {
                server.stop(0);
                server = null;
            }
        }
    }
}
