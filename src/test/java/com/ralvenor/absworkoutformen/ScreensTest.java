/*
 * Robolectric tests that drive the app's screens as a user would: each test builds activities,
 * clicks or taps their views, idles the main looper through Screens, then checks what views,
 * shared preferences or Robolectric shadows now hold. State passes from one screen to the next
 * only through storage, such as days done on MainActivity's grid that ReportActivity later counts,
 * or a weight typed in a dialog that a newly built report reads. Intents a click starts are caught
 * with shadowOf(activity).getNextStartedActivity() and handed to Robolectric.buildActivity, since
 * Robolectric records started activities without launching them.
 */
package com.ralvenor.absworkoutformen;

import static com.ralvenor.absworkoutformen.Screens.idle;
import static com.ralvenor.absworkoutformen.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvenor.absworkoutformen.activities.DayActivity;
import com.ralvenor.absworkoutformen.activities.HistoryActivity;
import com.ralvenor.absworkoutformen.activities.MainActivity;
import com.ralvenor.absworkoutformen.activities.ReportActivity;
import com.ralvenor.absworkoutformen.activities.SettingActivity;
import com.ralvenor.absworkoutformen.activities.TipsActivity;
import com.ralvenor.absworkoutformen.database.DatabaseOperations;
import com.ralvenor.absworkoutformen.sessionmanager.UserSessionManager;
import com.ralvenor.absworkoutformen.utils.SharedPrefernceUtility;
import com.ralvenor.absworkoutformen.utils.Shared_Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Robolectric gives every test a fresh Application, so this database and the preferences read
     * below start empty in each test and no test sees another's days or weight.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final DatabaseOperations db = new DatabaseOperations(app);

    /**
     * setup() takes the activity through create, start, resume and visible; the extra idle runs
     * work those steps posted to the main looper, so views are filled before a test reads them.
     */
    private <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Does every exercise of the day at position on the main screen's grid, then comes back. */
    private void doDay(ActivityController<MainActivity> main, int position) {
        // Screens.tap dispatches a touch down and up near the item's corner and idles, so the
        // grid's click handling has run before the started intent is read.
        tap(main.get().findViewById(R.id.recycler), position);
        Intent day = shadowOf(main.get()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(DayActivity.class, day).setup().get();
        // Done is clicked until the day screen finishes itself, so the number of clicks follows
        // however many exercises the day holds; the loop has no other way out.
        while (!screen.isFinishing()) {
            screen.findViewById(R.id.btn_done).performClick();
        }
        // Runs MainActivity's onPause and onResume, as coming back from the day screen would on a
        // device, then runs what they posted.
        main.pause().resume();
        idle();
    }

    private ReportActivity openReport(MainActivity main) {
        main.findViewById(R.id.btn_report).performClick();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return report;
    }

    @Test
    public void reportSumsTheDaysDoneOnPlanOneAloneAndThenWithPlanTwo() {
        // Kept as a controller rather than opened through open(), so doDay and the session
        // switches can pause and resume this same MainActivity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        doDay(main, 0);
        doDay(main, 1);
        ReportActivity report = openReport(main.get());
        // The expected numbers keep calories at four times the workout count: 32 for 8 after two
        // days, then 48 for 12 once a third day is done under the other session.
        assertEquals("8", text(report, R.id.txt_workout_count));
        assertEquals("32", text(report, R.id.txt_kcal_report_count));

        // Session "2" and then "1" switch plans, as the test name has it; each switch is followed
        // by pause and resume so MainActivity is resumed again before the next tap or report.
        new UserSessionManager(app).createUserLoginSession("2");
        main.pause().resume();
        doDay(main, 0);
        new UserSessionManager(app).createUserLoginSession("1");
        main.pause().resume();
        report = openReport(main.get());
        assertEquals("12", text(report, R.id.txt_workout_count));
        assertEquals("48", text(report, R.id.txt_kcal_report_count));

        // Only the stored workout value changes here, yet a freshly opened report is expected to
        // count 16, so that count depends on this value and not only on the days done.
        new UserSessionManager(app).saveWorkout("12.5%");
        assertEquals("16", text(openReport(main.get()), R.id.txt_workout_count));
    }

    @Test
    public void historyListsDatedDaysOfAllPlansAndTheReportMarksTheirWeekday() {
        db.insertExcALLDayData();
        db.insertExcALLDayData_plan2();
        db.insertExcALLDayData_plan3();
        db.insertExcDayData("Day 1", 100f, "17 12 2026, 10:00", "Lose Belly Fat");
        db.insertExcDayData_pan2("Day 2", 40f, "18 12 2026, 10:00", "Rock Hard Abs");
        db.insertExcDayData_pan3("Day 3", 20f, "19 12 2026, 10:00", "Six Pack Abs");

        HistoryActivity history = open(HistoryActivity.class);
        ListView list = history.findViewById(R.id.lst_historydata);
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Rock Hard Abs", ((TextView) row.findViewById(R.id.txt_historyname)).getText().toString());
        // The history screen is expected to keep per-weekday counts as strings in its own
        // preferences: one day on Thursday, none on Monday.
        assertEquals("1", history.getSharedPreferences(HistoryActivity.MyPREFERENCES, 0).getString("KEY_THURDAYCOUNT", null));
        assertEquals("0", history.getSharedPreferences(HistoryActivity.MyPREFERENCES, 0).getString("KEY_MONDAYCOUNT", null));

        new UserSessionManager(app).saveWorkout("0%");
        ReportActivity report = open(ReportActivity.class);
        // getCreatedFromResId tells which drawable resource the ImageView was given, so checked
        // and unchecked radio icons are told apart without comparing bitmaps.
        assertEquals(R.drawable.ic_radio_button_checked,
                shadowOf(((ImageView) report.findViewById(R.id.img_radio_thur)).getDrawable()).getCreatedFromResId());
        assertEquals("1", text(report, R.id.txt_thur_count));
        assertEquals("0", text(report, R.id.txt_sunday_count));
        assertEquals(R.drawable.ic_radio_button_unchecked,
                shadowOf(((ImageView) report.findViewById(R.id.img_radio_monday)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void weightDialogAsksForAWeightThenShowsAndKeepsIt() {
        new UserSessionManager(app).saveWorkout("0%");
        ReportActivity report = open(ReportActivity.class);
        report.findViewById(R.id.img_weight_plus).performClick();
        // getLatestDialog returns the most recently shown dialog; the second plus click opens
        // another one, so it is fetched again before typing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        assertEquals("Enter Weight", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(report, R.id.txt_currunt_weight));

        report.findViewById(R.id.img_weight_plus).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_weight)).setText("72");
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        assertEquals("72", text(report, R.id.txt_currunt_weight));
        // A newly built report is expected to show 72 as well, so the weight must have been stored
        // and not only set on the first screen's view.
        assertEquals("72", text(open(ReportActivity.class), R.id.txt_weightdot));
    }

    @Test
    public void settingsSaveSoundAndVoiceLanguageAndTestVoiceSpeaks() {
        SettingActivity settings = open(SettingActivity.class);
        SwitchCompat sound = settings.findViewById(R.id.switch1);
        assertTrue(sound.isChecked());
        sound.performClick();
        assertFalse(Shared_Preferences.readBoolean(app, Shared_Preferences.sound_option, true));

        settings.findViewById(R.id.ll_voice_lan).performClick();
        AlertDialog languages = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = languages.getListView();
        items.performItemClick(items.getAdapter().getView(3, null, items), 3, 3);
        assertEquals("French", Shared_Preferences.readString(app, Shared_Preferences.voice_lng, null));

        settings.findViewById(R.id.ll_testvoice).performClick();
        android.speech.tts.TextToSpeech speech = ReflectionHelpers.getField(settings, "textToSpeech");
        assertEquals("Checking You the test voice", shadowOf(speech).getLastSpokenText());

        settings.findViewById(R.id.ll_share).performClick();
        // The share button starts a chooser, so the intent carrying the text sits in the chooser's
        // EXTRA_INTENT extra.
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Abs Workout (Open it in Google Play Store to Download the Application)", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tipsShowTheThirdTipOnPageThree() {
        TipsActivity tips = open(TipsActivity.class);
        ViewPager pager = tips.findViewById(R.id.viewPager);
        pager.setCurrentItem(2);
        idle();
        String third = app.getResources().getStringArray(R.array.tips)[2];
        boolean shown = false;
        // A ViewPager keeps neighbouring pages as children too and their order need not match page
        // order, so every child is checked and one match is enough.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            shown |= ((TextView) page.findViewById(R.id.tipsserialno)).getText().toString().equals("Tip 3")
                    && ((TextView) page.findViewById(R.id.tipsdescription)).getText().toString().equals(third);
        }
        assertTrue(shown);
    }

    @Test
    public void adsStatusChoosesTheGoogleOrTheFacebookBanner() {
        SharedPrefernceUtility ads = new SharedPrefernceUtility(app);
        // Each open builds a new TipsActivity, which is expected to pick its banner from the
        // stored status: "0" gives a Google AdView, "1" the Facebook AdView.
        ads.setAdsStaus("0");
        ViewGroup banner = open(TipsActivity.class).findViewById(R.id.ad_view);
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        ads.setAdsStaus("1");
        banner = open(TipsActivity.class).findViewById(R.id.ad_view);
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
    }
}
