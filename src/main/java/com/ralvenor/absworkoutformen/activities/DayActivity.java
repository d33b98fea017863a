/*
 * Builds the day's exercise list from a whitespace-separated raw text file into WorkoutData
 * objects, shows it in a RecyclerView and announces the current exercise by speech. One index,
 * done, drives the highlighted exercise, the stored progress and the broadcast value.
 * readExercises must run before done is taken from the progress extra, because that conversion
 * divides by the list's size. Each tap on the done button writes one row through
 * DatabaseOperations to the table that dat_frag selects. It then either shows the next exercise or
 * finishes the screen.
 */
package com.ralvenor.absworkoutformen.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralvenor.absworkoutformen.R;
import com.ralvenor.absworkoutformen.adapters.IndividualDayAdapter;
import com.ralvenor.absworkoutformen.database.DatabaseOperations;
import com.ralvenor.absworkoutformen.model.WorkoutData;
import com.ralvenor.absworkoutformen.utils.AbsWomenApplication;
import com.ralvenor.absworkoutformen.utils.AppUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * One day of a plan: lists the day's exercises (res/raw/day_exercises) and takes the user through
 * them one at a time. Each exercise done stores the day's progress in the plan's table and tells
 * the open plan grid through a progress broadcast. Extras: day (the label in the plan's table),
 * day_num, dat_frag (frag1, frag2 or frag3) and progress (0 to 100).
 */
public class DayActivity extends AppCompatActivity {
    /**
     * Filled once by readExercises in file order and shared with the adapter, so list positions
     * and done refer to the same entries.
     */
    private final ArrayList<WorkoutData> exercises = new ArrayList<>();
    private String day;
    private String datFrag;
    /**
     * Count of finished exercises and also the index of the current one; reaching exercises.size()
     * ends the screen.
     */
    private int done;
    private TextView currentText;
    private RecyclerView exerciseList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day);
        day = getIntent().getStringExtra("day");
        datFrag = getIntent().getStringExtra("dat_frag");
        setTitle(day);
        // Must run before done is computed. With five exercises and progress 40, done becomes
        // round(40 * 5 / 100) = 2, so the third exercise is shown first.
        readExercises();
        // A day opened with progress resumes after the exercises already done.
        done = Math.round(getIntent().getFloatExtra("progress", 0) * exercises.size() / 100);

        currentText = findViewById(R.id.currentExercise);
        exerciseList = findViewById(R.id.exerciseList);
        exerciseList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list object and the screen width in pixels.
        exerciseList.setAdapter(new IndividualDayAdapter(this, day, exercises,
                getResources().getDisplayMetrics().widthPixels));
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exerciseDone();
            }
        });
        showCurrent();
    }

    /** Each line of the data file: name, cycles, then the drawable names of its frames. */
    private void readExercises() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getResources().openRawResource(R.raw.day_exercises)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Trimming and splitting on runs of whitespace allow any spacing between fields. A
                // blank line splits into one empty field and is dropped by the length check.
                String[] fields = line.trim().split("\\s+");
                if (fields.length < 2) continue;
                WorkoutData exercise = new WorkoutData();
                exercise.setExcName(fields[0]);
                // A cycles field that is not an integer throws NumberFormatException out of
                // onCreate.
                exercise.setExcCycles(Integer.parseInt(fields[1]));
                int[] frames = new int[fields.length - 2];
                for (int i = 0; i < frames.length; i++) {
                    // getIdentifier returns 0 for a name with no matching drawable, so a misspelt
                    // frame becomes id 0 rather than failing here.
                    frames[i] = getResources().getIdentifier(fields[i + 2], "drawable", getPackageName());
                }
                exercise.setImageIdList(frames);
                exercises.add(exercise);
            }
        } catch (IOException e) {
            // A read failure aborts creation with an unchecked exception instead of opening a day
            // with no exercises.
            throw new IllegalStateException(e);
        }
    }

    private void showCurrent() {
        WorkoutData exercise = exercises.get(done);
        // Underscores become spaces for both the label and the speech, so plank_twist with 20
        // cycles shows as PLANK TWIST x20.
        String name = exercise.getExcName().replace("_", " ");
        currentText.setText(name.toUpperCase() + " x" + exercise.getExcCycles());
        exerciseList.scrollToPosition(done);
        AbsWomenApplication.getInstance().speak(name);
        AbsWomenApplication.getInstance().speakint(exercise.getExcCycles());
    }

    private void exerciseDone() {
        AbsWomenApplication.getInstance().playEarcon();
        done++;
        // The float literal avoids integer division. One of three exercises gives 33.33, not 33,
        // and with five exercises the second tap gives 2 * 100 / 5 = 40.
        float progress = done * 100f / exercises.size();
        // The timestamp holds day, month, year, hour and minute as text for the date column.
        String date = new SimpleDateFormat("dd MM yyyy, HH:mm").format(Calendar.getInstance().getTime());
        DatabaseOperations database = new DatabaseOperations(this);
        // A null or unknown dat_frag falls through to the first plan's table. Each branch writes
        // its plan's fixed type string.
        if ("frag2".equals(datFrag)) {
            database.insertExcDayData_pan2(day, progress, date, "Rock Hard Abs");
        } else if ("frag3".equals(datFrag)) {
            database.insertExcDayData_pan3(day, progress, date, "Six Pack Abs");
        } else {
            database.insertExcDayData(day, progress, date, "Lose Belly Fat");
        }
        // The broadcast goes out on every tap, not only at the end, so an open grid gets each
        // partial share.
        sendBroadcast(new Intent(AppUtils.WORKOUT_BROADCAST_FILTER).putExtra(AppUtils.KEY_PROGRESS, (double) progress));
        // After the last exercise the screen finishes instead of reading past the end of the list.
        if (done < exercises.size()) {
            showCurrent();
        } else {
            AbsWomenApplication.getInstance().speak("Well done");
            finish();
        }
    }
}
