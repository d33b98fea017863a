/*
 * Robolectric tests that open the day screen from the main screen's grid. They cover finishing
 * every exercise of the first day, doing one exercise of a third-plan day, and checking that
 * speech stops once the sound preference is off.
 */
package com.ralvenor.absworkoutformen;

import static com.ralvenor.absworkoutformen.Screens.idle;
import static com.ralvenor.absworkoutformen.Screens.tap;
import static com.ralvenor.absworkoutformen.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import com.ralvenor.absworkoutformen.activities.DayActivity;
import com.ralvenor.absworkoutformen.activities.DayActivity_thired;
import com.ralvenor.absworkoutformen.activities.MainActivity;
import com.ralvenor.absworkoutformen.database.DatabaseOperations;
import com.ralvenor.absworkoutformen.model.WorkoutData;
import com.ralvenor.absworkoutformen.sessionmanager.UserSessionManager;
import com.ralvenor.absworkoutformen.utils.AbsWomenApplication;
import com.ralvenor.absworkoutformen.utils.Shared_Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DayActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the main screen and taps the first day of the shown plan. */
    private DayActivity openFirstDay(MainActivity main) {
        // Lets the plan fragment committed in onResume attach and fill its grid before a cell is
        // tapped.
        idle();
        tap(main.findViewById(R.id.recycler), 0);
        Intent day = shadowOf(main).getNextStartedActivity();
        // Builds the exact class the grid started, so the activity under test is the one that
        // would really open.
        Class<? extends DayActivity> screen = day.getComponent().getClassName().equals(DayActivity_thired.class.getName())
                ? DayActivity_thired.class : DayActivity.class;
        return Robolectric.buildActivity(screen, day).setup().get();
    }

    @Test
    public void doingEveryExerciseOfDayOneStoresItDoneAndTheGridCountsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DayActivity day = openFirstDay(main);
        // exerciseDone finishes after the last exercise, so the number of clicks follows the
        // length of the day's data file.
        while (!day.isFinishing()) {
            day.findViewById(R.id.btn_done).performClick();
        }
        // Lets the progress broadcasts reach the still-open main screen's grid.
        idle();

        WorkoutData stored = new DatabaseOperations(app).getAllDaysProgress().get(0);
        // 100 means every exercise was done. Only the date part is compared, because the time
        // differs between the write and the check.
        assertEquals(100f, stored.getProgress(), 0);
        assertTrue(stored.getDate().startsWith(new SimpleDateFormat("dd MM yyyy").format(new Date())));
        // One finished day of thirty leaves 29.
        assertEquals("29 Days left", ((TextView) main.findViewById(R.id.daysLeft)).getText().toString());
    }

    @Test
    public void oneExerciseOfAPlanThreeDayStoresItsShareInPlanThreeAlone() {
        // The plan must be stored before MainActivity resumes, because onResume picks the grid
        // fragment from it.
        new UserSessionManager(app).createUserLoginSession("3");
        DayActivity day = openFirstDay(Robolectric.buildActivity(MainActivity.class).setup().get());
        day.findViewById(R.id.btn_done).performClick();

        DatabaseOperations db = new DatabaseOperations(app);
        // One tap storing 20 implies five exercises in the day file: 1 * 100 / 5 = 20.
        assertEquals(20f, db.getExcDayProgress_plan3("Day 1"), 0);
        assertEquals("Six Pack Abs", db.getAllDaysProgress_plan3().get(0).getType());
        // The first plan's table stays empty, so the write went to the third plan alone.
        assertEquals(0, db.getAllDaysProgress().size());
        // One of five done, so the screen stays open on the second exercise.
        assertFalse(day.isFinishing());
    }

    @Test
    public void withTheSoundSwitchOffNothingIsSpoken() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The speech engine is created asynchronously, so the test polls until it exists.
        assertTrue(waitUntil(() -> AbsWomenApplication.getInstance().textToSpeech != null));
        TextToSpeech speech = AbsWomenApplication.getInstance().textToSpeech;
        DayActivity day = openFirstDay(main);
        int spoken = shadowOf(speech).getSpokenTextList().size();
        // Opening the day already speaks the first exercise's name and cycle count.
        assertTrue(spoken > 0);

        // With sound off, the tap still advances to the next exercise, yet the spoken list must
        // not grow.
        Shared_Preferences.writeBoolean(app, Shared_Preferences.sound_option, false);
        day.findViewById(R.id.btn_done).performClick();
        assertEquals(spoken, shadowOf(speech).getSpokenTextList().size());
    }
}
