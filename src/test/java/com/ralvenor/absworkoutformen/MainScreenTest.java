/*
 * Robolectric tests of the main screen and its plan grids. They cover which plan fragment is
 * shown, what tapping grid cells opens, how the progress broadcast moves the percentage and
 * days-left labels, that a grid rebuilt on the same fragment shows the same totals, and the
 * three-day idle reminder. Tests that seed rows themselves also set the matching daysInserted
 * flags in the default shared preferences. The plan is stored through UserSessionManager before
 * MainActivity is built, because MainActivity reads it in onResume.
 */
package com.ralvenor.absworkoutformen;

import static com.ralvenor.absworkoutformen.Screens.idle;
import static com.ralvenor.absworkoutformen.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralvenor.absworkoutformen.activities.DayActivity;
import com.ralvenor.absworkoutformen.activities.MainActivity;
import com.ralvenor.absworkoutformen.activities.RestDayActivity;
import com.ralvenor.absworkoutformen.activities.Select_PlansActivity;
import com.ralvenor.absworkoutformen.database.DatabaseOperations;
import com.ralvenor.absworkoutformen.fragments.AllCategory;
import com.ralvenor.absworkoutformen.fragments.AllCategory_Thierd;
import com.ralvenor.absworkoutformen.fragments.RockHardabs_fragment;
import com.ralvenor.absworkoutformen.reminder.CheckRecentRun;
import com.ralvenor.absworkoutformen.sessionmanager.UserSessionManager;
import com.ralvenor.absworkoutformen.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<MainActivity> openMain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the fragment transaction committed in onResume run and the grid fill before
        // assertions.
        idle();
        return main;
    }

    @Test
    public void showsPlanOneByDefaultAndPlanThreeAfterChoosingIt() {
        ActivityController<MainActivity> main = openMain();
        MainActivity activity = main.get();
        // With no stored plan, the first plan's grid is shown.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.plan_container) instanceof AllCategory);
        // Creating the main screen also starts the reminder service.
        assertEquals(CheckRecentRun.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        activity.findViewById(R.id.btn_plans).performClick();
        Intent plans = shadowOf(activity).getNextStartedActivity();
        Select_PlansActivity select = Robolectric.buildActivity(Select_PlansActivity.class, plans).setup().get();
        // Choosing a plan closes the selection screen.
        select.findViewById(R.id.rltv_selectLang_sixpackABS).performClick();
        assertTrue(select.isFinishing());

        // Running the lifecycle through restart and resume makes onResume read the new plan and
        // replace the fragment.
        main.pause().stop().restart().start().resume();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.plan_container) instanceof AllCategory_Thierd);
    }

    @Test
    public void tappingCellsOpensTheDayTheRestDayOrNothingForAFinishedDay() {
        new DatabaseOperations(app).insertExcALLDayData();
        // Day 2 at 100 marks that day as finished in the first plan's table.
        new DatabaseOperations(app).insertExcDayData("Day 2", 100f, "17 12 2026, 10:00", "Lose Belly Fat");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("daysInserted", true).commit();
        MainActivity activity = openMain().get();
        RecyclerView grid = activity.findViewById(R.id.recycler);

        tap(grid, 0);
        Intent day = shadowOf(activity).getNextStartedActivity();
        assertEquals(DayActivity.class.getName(), day.getComponent().getClassName());
        assertEquals("Day 1", day.getStringExtra("day"));
        // day_num is zero-based: cell 0 is Day 1 with day_num 0.
        assertEquals(0, day.getIntExtra("day_num", -1));
        // frag1 makes DayActivity write to the first plan's table.
        assertEquals("frag1", day.getStringExtra("dat_frag"));

        // Cell 3, the fourth day, is a rest day in this grid.
        tap(grid, 3);
        Intent rest = shadowOf(activity).getNextStartedActivity();
        assertEquals(RestDayActivity.class.getName(), rest.getComponent().getClassName());
        RestDayActivity restDay = Robolectric.buildActivity(RestDayActivity.class, rest).setup().get();
        restDay.findViewById(R.id.btn_back).performClick();
        assertTrue(restDay.isFinishing());

        tap(grid, 1);
        // The finished Day 2 in cell 1 starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void progressBroadcastUpdatesPercentageAndDaysLeft() {
        MainActivity activity = openMain().get();
        TextView percent = activity.findViewById(R.id.percentScore);
        TextView daysLeft = activity.findViewById(R.id.daysLeft);
        assertEquals("0%", percent.getText().toString());

        // A day is tapped first, since a real progress broadcast only follows opening a day.
        tap(activity.findViewById(R.id.recycler), 0);
        app.sendBroadcast(new Intent(AppUtils.WORKOUT_BROADCAST_FILTER).putExtra(AppUtils.KEY_PROGRESS, 100.0));
        idle();
        // One full day of thirty is 3.33 percent and shows as 4%, so the label rounds up; 30 - 1
        // leaves 29 days.
        assertEquals("4%", percent.getText().toString());
        assertEquals("29 Days left", daysLeft.getText().toString());
    }

    @Test
    public void eachPlanGridBuiltAgainOnTheSameFragmentKeepsItsTotalsAndDayLabels() {
        DatabaseOperations database = new DatabaseOperations(app);
        database.insertExcALLDayData();
        database.insertExcALLDayData_plan2();
        database.insertExcALLDayData_plan3();
        database.insertExcDayData("Day 2", 100f, "17 12 2026, 10:00", "Lose Belly Fat");
        database.insertExcDayData_pan2("Day 2", 100f, "17 12 2026, 10:00", "Rock Hard Abs");
        database.insertExcDayData_pan3("Day 2", 100f, "17 12 2026, 10:00", "Six Pack Abs");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("daysInserted", true)
                .putBoolean("daysInserted2", true).putBoolean("daysInserted3", true).commit();
        for (String plan : new String[]{"1", "2", "3"}) {
            new UserSessionManager(app).createUserLoginSession(plan);
            MainActivity activity = openMain().get();
            FragmentManager fragments = activity.getSupportFragmentManager();
            Fragment grid = fragments.findFragmentById(R.id.plan_container);
            // Detaching and attaching rebuild the view on the same fragment instance, the case
            // where totals could be counted twice.
            fragments.beginTransaction().detach(grid).commitNow();
            fragments.beginTransaction().attach(grid).commitNow();

            // Day 2 at 100 in each plan's table gives the same 4% and 29 days as one broadcast
            // does, and the rebuild does not change them.
            assertEquals("4%", ((TextView) activity.findViewById(R.id.percentScore)).getText().toString());
            assertEquals("29 Days left", ((TextView) activity.findViewById(R.id.daysLeft)).getText().toString());
            tap(activity.findViewById(R.id.recycler), 0);
            // After the rebuild, the grid's labels still start at Day 1.
            assertEquals("Day 1", shadowOf(activity).getNextStartedActivity().getStringExtra("day"));
        }
        MainActivity activity = openMain().get();
        // Placing this grid fragment directly shows the same totals from the seeded rows.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.plan_container, new RockHardabs_fragment()).commitNow();
        assertEquals("4%", ((TextView) activity.findViewById(R.id.percentScore)).getText().toString());
        assertEquals("29 Days left", ((TextView) activity.findViewById(R.id.daysLeft)).getText().toString());
    }

    @Test
    public void planThreeIgnoresProgressBeforeADayIsTapped() {
        new UserSessionManager(app).createUserLoginSession("3");
        MainActivity activity = openMain().get();
        // No day was tapped, so the third plan's grid must leave its percentage at 0%.
        app.sendBroadcast(new Intent(AppUtils.WORKOUT_BROADCAST_FILTER).putExtra(AppUtils.KEY_PROGRESS, 100.0));
        idle();
        assertEquals("0%", ((TextView) activity.findViewById(R.id.percentScore)).getText().toString());
    }

    @Test
    public void reminderNotifiesAfterThreeIdleDaysOnly() {
        // One day in milliseconds.
        long day = 24 * 60 * 60 * 1000L;
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        app.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE).edit()
                .putLong("lastRun", System.currentTimeMillis() - day).commit();
        Robolectric.setupService(CheckRecentRun.class);
        assertEquals(0, shadowOf(notifications).size());

        app.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE).edit()
                .putLong("lastRun", System.currentTimeMillis() - 3 * day - 60_000).commit();
        Robolectric.setupService(CheckRecentRun.class);
        assertEquals(1, shadowOf(notifications).size());
    }
}
