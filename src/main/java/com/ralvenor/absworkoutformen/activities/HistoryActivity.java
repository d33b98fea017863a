/*
 * Builds the workout history screen by merging progress records from three plan queries, listing
 * them and marking their dates on a calendar. Records whose date is "d" are dropped before
 * anything else sees them. The same pass counts records per weekday, and the seven counts are
 * written both to the "MyPrefs" preferences and to the user session. onCreate must call setContent
 * before setOnClick and setCode, since both use the views and session it looks up.
 */
package com.ralvenor.absworkoutformen.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvenor.absworkoutformen.R;
import com.ralvenor.absworkoutformen.adapters.HistoryListAdapter;
import com.ralvenor.absworkoutformen.database.DatabaseOperations;
import com.ralvenor.absworkoutformen.model.WorkoutData;
import com.ralvenor.absworkoutformen.sessionmanager.UserSessionManager;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RequiresApi(api = Build.VERSION_CODES.O)
public class HistoryActivity extends AppCompatActivity {
    private MaterialCalendarView calendarView;
    private ImageView img_backsettings;
    private TextView txtName;
    private ListView lst_historydata;
    private DatabaseOperations databaseo;
    private List<WorkoutData> allDaysProgress = null;
    public List<WorkoutData> dateList;
    private HistoryListAdapter historylistadapter;
    /**
     * Per-weekday tallies; they start at zero and only setCode increments them, so they reflect
     * the records counted by this activity instance.
     */
    private int sundaycount = 0, thurcount = 0, satcount = 0, mondaycount = 0, tuscount = 0, fricount = 0, wencount = 0;
    public static final String MyPREFERENCES = "MyPrefs";
    UserSessionManager session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        setContent();
        setOnClick();
        setCode();
    }

    /**
     * Merges the three plan lists in order (plan 1, plan 2, plan 3), shows them, then walks the
     * merged list once to select calendar dates and tally weekdays before saving the tallies.
     */
    private void setCode() {
        /*We Fetch Data From DB*/
        try {
            databaseo = new DatabaseOperations(HistoryActivity.this);
            allDaysProgress = databaseo.getAllDaysProgress();
            dateList = new ArrayList<>();

            for (int i = 0; i < allDaysProgress.size(); i++) {
                // A date equal to "d", ignoring case, is excluded, so such records are neither
                // listed, parsed nor counted.
                if (!allDaysProgress.get(i).getDate().equalsIgnoreCase("d")){

                    dateList.add(allDaysProgress.get(i));
                }
            }
            List<WorkoutData> allDaysProgress_plan2 = databaseo.getAllDaysProgress_plan2();
            for (int i = 0; i < allDaysProgress_plan2.size(); i++) {
                if (!allDaysProgress_plan2.get(i).getDate().equalsIgnoreCase("d")) {
                    dateList.add(allDaysProgress_plan2.get(i));

                }
            }

            List<WorkoutData> allDaysProgress_plan3 = databaseo.getAllDaysProgress_plan3();
            for (int i = 0; i < allDaysProgress_plan3.size(); i++) {
                if (!allDaysProgress_plan3.get(i).getDate().equalsIgnoreCase("d")) {
                    dateList.add(allDaysProgress_plan3.get(i));

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The adapter is attached only when at least one record survived filtering; with none,
            // the list is left without an adapter.
            if (dateList.size() != 0) {
                historylistadapter = new HistoryListAdapter(HistoryActivity.this, dateList);
                lst_historydata.setAdapter(historylistadapter);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The pattern expects day, month and year separated by spaces, for example "05 03 2021".
        SimpleDateFormat format = new SimpleDateFormat("dd MM yyyy", Locale.US);

        for (int i = 0; i < dateList.size(); i++) {
            String pass = dateList.get(i).getDate();

            // Keeps at most the first ten characters, so text after the date is cut: "05 03 2021
            // 10:30" becomes "05 03 2021", while a shorter string is kept whole.
            String passmain = pass.substring(0, Math.min(pass.length(), 10));

            Date myDate = null;
            try {
                myDate = format.parse(passmain);
                Log.e("myDate date", "" + myDate);
                String str = String.valueOf(myDate);
                Log.e("myDate str", "" + str);
                // Date.toString starts with the English three-letter weekday, so 5 March 2021
                // gives "Fri Mar 05 ..." and customString is "Fri", which raises fricount.
                String customString = str.substring(0, Math.min(str.length(), 3));
                Log.e("myDate 3 char", "" + customString);

                if (customString.equalsIgnoreCase("Thu")) {
                    thurcount = thurcount + 1;
                    Log.e("thurcount", "" + thurcount);
                }

                if (customString.equalsIgnoreCase("Sat")) {
                    satcount = satcount + 1;
                    Log.e("satcount", "" + satcount);
                }

                if (customString.equalsIgnoreCase("Sun")) {
                    sundaycount = sundaycount + 1;
                    Log.e("sundaycount", "" + sundaycount);
                }

                if (customString.equalsIgnoreCase("Mon")) {
                    mondaycount = mondaycount + 1;
                    Log.e("mondaycount", "" + mondaycount);
                }

                if (customString.equalsIgnoreCase("Tue")) {
                    tuscount = tuscount + 1;
                }

                if (customString.equalsIgnoreCase("Wed")) {
                    wencount = wencount + 1;
                }

                if (customString.equalsIgnoreCase("Fri")) {
                    fricount = fricount + 1;
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Selection mode is NONE, so this programmatic selection is the only way dates get
            // highlighted; each record's date is marked.
            calendarView.setDateSelected(myDate, true);

        }
        // Counts are stored as strings under these exact keys, so readers of "MyPrefs" must use
        // the same names and parse the values back to numbers.
        SharedPreferences preferences = getSharedPreferences(HistoryActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("KEY_SUNDAYCOUNT", String.valueOf(sundaycount));
        editor.putString("KEY_MONDAYCOUNT", String.valueOf(mondaycount));
        editor.putString("KEY_TUSDAYCOUNT", String.valueOf(tuscount));
        editor.putString("KEY_WENDAYCOUNT", String.valueOf(wencount));
        editor.putString("KEY_THURDAYCOUNT", String.valueOf(thurcount));
        editor.putString("KEY_FRIYSUNDAYCOUNT", String.valueOf(fricount));
        editor.putString("KEY_SATDAYCOUNT", String.valueOf(satcount));
        // commit writes synchronously, so the values are on disk before the session is updated.
        editor.commit();
        // The arguments follow the week from Sunday through Saturday.
        session.createdatNameSession(String.valueOf(sundaycount), String.valueOf(mondaycount), String.valueOf(tuscount), String.valueOf(wencount), String.valueOf(thurcount), String.valueOf(fricount), String.valueOf(satcount));

    }

    private void setOnClick() {
        img_backsettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

    }

    private void setContent() {
        img_backsettings = findViewById(R.id.img_closesettings);
        txtName = findViewById(R.id.txtName);
        lst_historydata = findViewById(R.id.lst_historydata);
        txtName.setText("History");
        txtName.setTextColor(Color.WHITE);
        calendarView = findViewById(R.id.calendarView);
        // Disables user selection; dates are highlighted only from setCode.
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_NONE);
        // The session is created here because setCode, which runs later, writes the weekday counts
        // into it.
        session = new UserSessionManager(getActivity());
    }

    /**
     * Adds days to the current date (a negative value goes back) and formats the result with the
     * given pattern in the default locale and time zone; with "dd MM yyyy" and -1 it returns
     * yesterday's date.
     */
    public static String getCalculatedDate(String dateFormat, int days) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat s = new SimpleDateFormat(dateFormat);
        cal.add(Calendar.DAY_OF_YEAR, days);
        return s.format(new Date(cal.getTimeInMillis()));
    }

    /**
     * Gives the anonymous click listener a handle on this activity, since "this" inside it refers
     * to the listener.
     */
    private HistoryActivity getActivity() {
        return HistoryActivity.this;
    }
}
