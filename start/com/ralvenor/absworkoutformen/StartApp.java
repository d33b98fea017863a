package com.ralvenor.absworkoutformen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvenor.absworkoutformen.activities.CrossPromoMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import stubhost.HostServer;

/**
 * Starts the app in Robolectric as a device would: the Application, the launcher with its launch
 * intent (which asks the stand-in host, started here unless -Dkeys.host names one), then the main
 * screen it opens, each screen of the main screen's buttons and the first day, printing what each
 * screen shows. Run by the README's start command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        if (System.getProperty("keys.host") == null) {
            int port = HostServer.start(0, Paths.get("stubs/host/host.json")).getAddress().getPort();
            System.setProperty("keys.host", "http://127.0.0.1:" + port + "/");
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity launcher = Robolectric.buildActivity(CrossPromoMainActivity.class, launch).setup().get();
        // The launcher opens the main screen once the host answers; without an answer, tap Start.
        boolean answered = Screens.waitUntil(launcher::isFinishing);
        print(launcher);
        if (!answered) {
            launcher.findViewById(R.id.start).performClick();
        }
        Activity main = open(shadowOf(launcher).getNextStartedActivity());
        for (int button : new int[]{R.id.btn_plans, R.id.btn_report, R.id.btn_settings, R.id.btn_tips}) {
            main.findViewById(button).performClick();
            open(shadowOf(main).getNextStartedActivity()).finish();
        }
        Screens.tap(main.findViewById(R.id.recycler), 0);
        open(shadowOf(main).getNextStartedActivity());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        Screens.idle();
        print(activity);
        return activity;
    }

    private static void print(Activity activity) {
        StringBuilder screen = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        collect(activity.getWindow().getDecorView(), screen);
        System.out.print(screen);
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  [").append(((TextView) view).getText()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
