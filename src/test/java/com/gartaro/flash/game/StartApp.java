/*
 * Runs the app's start-up path once and prints each screen's visible views rather than asserting
 * anything. It starts the game server, gets the launcher intent from the package manager and
 * builds that activity. It prints the activity before and after one second of looper time, then
 * runs two more seconds so that the activity starts its successor. That successor is built from
 * the started intent and printed once its rl_sp_logo view is gone. The server is stopped in
 * finally, even when a step throws.
 */
package com.gartaro.flash.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import gameserver.GameServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: the app under Robolectric, its host here. It starts the game-server
 * stand-in, launches the manifest's launcher activity as Android would and prints each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = GameServer.start(GameServer.PORT);
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The class name comes from the launch intent, so this follows whichever activity the
            // manifest marks as launcher.
            Activity welcome = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            print(welcome);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            print(welcome);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // next is null if no activity was started, and the println below would then throw.
            Intent next = shadowOf(welcome).getNextStartedActivity();
            System.out.println("welcome finishing: " + welcome.isFinishing() + ", next: " + next.getComponent().getClassName());
            Activity main = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            View splash = main.findViewById(R.id.rl_sp_logo);
            // waitFor makes up to 300 rounds, each running the looper 50 ms and sleeping 20 ms of
            // real time so background threads can finish, which is 15 s of looper time in all
            // before it fails.
            TestSupport.waitFor(() -> splash.getVisibility() == View.GONE);
            print(main);
        } finally {
            server.stop(0);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree, even children
        // that are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Only views with an id or text get a line, for example TextView #tv_name "QQ好友". Children
        // are still walked one indent deeper even when their parent printed nothing.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
