/*
 * Shows a grid of workout days with an overall progress bar, a percent score and a days-left
 * count, and opens the matching screen when a day is tapped. When the view is created, it seeds
 * the day rows in the database once, loads every day's progress, totals it, and binds the list to
 * an AllDayAdapter in a three-column grid. A tap stores the day's index in workoutPosition. A
 * later workout broadcast writes the new progress and date into that same list entry, recomputes
 * the totals and redraws the grid. setAllcode and ProgressReceiver share workoutDataList,
 * totalPercent and completedDays.
 */
package com.ralvenor.absworkoutformen.fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvenor.absworkoutformen.R;
import com.ralvenor.absworkoutformen.activities.DayActivity;
import com.ralvenor.absworkoutformen.activities.MainActivity;
import com.ralvenor.absworkoutformen.activities.RestDayActivity;
import com.ralvenor.absworkoutformen.adapters.AllDayAdapter;
import com.ralvenor.absworkoutformen.adapters.LosebellyDataAdpter;
import com.ralvenor.absworkoutformen.database.DatabaseOperations;
import com.ralvenor.absworkoutformen.model.WorkoutData;
import com.ralvenor.absworkoutformen.sessionmanager.UserSessionManager;
import com.ralvenor.absworkoutformen.utils.AppUtils;
import com.ralvenor.absworkoutformen.utils.Constants;
import com.ralvenor.absworkoutformen.utils.RecyclerItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressLint("NewApi")
public class AllCategory extends Fragment {

    private int dayCounter;
    private DatabaseOperations database;
    private List<WorkoutData> workoutDataList;
    /**
     * Finished days (progress 99 or more) plus the rest days credited for them; recomputed from
     * zero on every load and every broadcast.
     */
    int completedDays = 0;
    View rootView;
    private SharedPreferences launchDataPreferences;
    AllDayAdapter dayAdapter;
    ArrayList<String> dayLabels;
    private LosebellyDataAdpter losebellydataadapter;
    private MainActivity activity;

    public int squareSize;
    /**
     * Index of the most recently tapped tile, -1 until the first tap; the progress receiver writes
     * into this entry.
     */
    private int workoutPosition = -1;

    private String planid="";

    public ProgressBar progressBar ;
    public TextView percentText;
    public TextView daysLeftText;
    /**
     * Sum over all days of progress × 4.348 / 100; the bar and the percent text show it truncated
     * to an int.
     */
    public double totalPercent = 0;
    RecyclerView recyclerView;
    private GridLayoutManager manager;
    public int width;
    private UserSessionManager session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_activity, container, false);
        try{
            // If the host is not a MainActivity, the cast throws, the exception is only printed,
            // and activity stays null for the session manager and the click listener.
            activity = (MainActivity) getActivity();
        }catch (Exception e){
            e.printStackTrace();
        }

        setAllcode();
        // Lives as long as the view, so a progress broadcast updates the tapped day.
        getActivity().registerReceiver(progressReceiver, new IntentFilter(AppUtils.WORKOUT_BROADCAST_FILTER));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so each view instance holds exactly one
        // registration of this receiver.
        getActivity().unregisterReceiver(progressReceiver);
    }

    /**
     * Reads rootView, so it must run after inflation; it builds every piece of view state and the
     * totals from the stored progress.
     */
    public void setAllcode(){
        session = new UserSessionManager(activity);

        percentText = rootView.findViewById(R.id.percentScore);
        daysLeftText  = rootView.findViewById(R.id.daysLeft);

        launchDataPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        database = new DatabaseOperations(getActivity());
        // The flag lives in the default shared preferences, so the day rows are inserted on the
        // first run only.
        if(!launchDataPreferences.getBoolean("daysInserted", false)){
            try {
                database.insertExcALLDayData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            SharedPreferences.Editor editor = launchDataPreferences.edit();
            editor.putBoolean("daysInserted", true);
            editor.apply();
            Log.e("daysInserted","daysInserted");
        }
        try {
            // One WorkoutData per day in day order; the loop below reads the first
            // Constants.TOTAL_DAYS entries by index.
            workoutDataList = database.getAllDaysProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }

        progressBar = rootView.findViewById(R.id.progress);
        progressBar.setScaleY(1.5f);
        progressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.progressfill), PorterDuff.Mode.SRC_IN);
        // Reset first, as the view may be built again on the same fragment.
        totalPercent = 0;
        completedDays = 0;
        for (int i = 0; i < Constants.TOTAL_DAYS; i++) {
            // Example: a day at 100 adds 4.348 and a day at 50 adds 2.174, with the running sum
            // cast through float on each step.
            totalPercent = (float) (totalPercent + ((workoutDataList.get(i).getProgress()*4.348)/100));
            if(workoutDataList.get(i).getProgress() >= 99){
                completedDays++;
            }
        }

        // every fourth day is a rest day, count those as done too
        completedDays = completedDays + (completedDays/3);
        progressBar.setProgress(((int)totalPercent));

        percentText.setText(((int)totalPercent) + "%");
        // Uses the rest-adjusted count, where integer division gives 9 finished days plus 3 for
        // 12, and 2 finished days plus 0; the text is Constants.TOTAL_DAYS minus that, followed by
        // " Days left".
        daysLeftText.setText((Constants.TOTAL_DAYS - completedDays) + " Days left");

        recyclerView =  rootView.findViewById(R.id.recycler);
        dayAdapter = new AllDayAdapter(getActivity(),workoutDataList);

        // Three columns; taps are handled by the RecyclerItemClickListener below rather than by
        // the adapter.
        manager = new GridLayoutManager(getActivity(), 3);
        dayLabels = new ArrayList<String>();

        recyclerView.setAdapter(dayAdapter);
        recyclerView.setLayoutManager(manager);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),new DayOpenClickListener(activity)));

        dayCounter = 0;
        // Builds labels from "Day 0" through "Day TOTAL_DAYS" inclusive, so index n holds "Day n".
        while(dayCounter <= Constants.TOTAL_DAYS){
                dayLabels.add("Day " + dayCounter);
            dayCounter++;
        }
        // Stores the displayed text, such as "43%", rather than the numeric total.
        session.saveWorkout(percentText.getText().toString());
    }

    /**
     * Applies the progress extra (0 when absent) to the tile tapped last, then repeats the totals
     * from setAllcode and redraws the grid.
     */
    class ProgressReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            double value = intent.getDoubleExtra(AppUtils.KEY_PROGRESS, 0);
            try {
                // Before any tap, workoutPosition is -1, so this get throws and the catch below
                // only logs it, leaving the list and the labels as they were.
                workoutDataList.get(workoutPosition).setProgress((float) value);
                workoutDataList.get(workoutPosition).setDate(getCurruntDateTime());
                totalPercent = 0;
                completedDays = 0;
                for (int i = 0; i < Constants.TOTAL_DAYS; i++) {
                    totalPercent = (float) (totalPercent + ((workoutDataList.get(i).getProgress()*4.348)/100));
                    if(workoutDataList.get(i).getProgress() >= 99){
                        completedDays++;
                    }
                }

                completedDays = completedDays + (completedDays/3);
                progressBar.setProgress(((int) totalPercent));
                percentText.setText(((int) totalPercent) + "%");
                daysLeftText.setText((Constants.TOTAL_DAYS - completedDays) + " Days left");

                // The adapter was given this same list object, so the redraw picks up the updated
                // entry.
                dayAdapter.notifyDataSetChanged();
                Log.i("progress broadcast", "" + value);
            } catch (Throwable e) {
                Log.e("error", "" + e);
            }
        }
    }

    /**
     * Formats the current time as two-digit day, two-digit month, four-digit year, then 24-hour
     * hours and minutes, in the device's default time zone.
     */
    private String getCurruntDateTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("dd MM yyyy, HH:mm");
        String currentDateTimeString = sdf.format(Calendar.getInstance().getTime());
        Log.e("date frag",currentDateTimeString);
        return currentDateTimeString;
    }
    private BroadcastReceiver progressReceiver = new ProgressReceiver();

    /**
     * Opens the screen for a tapped tile. It records the tap in workoutPosition first, so the
     * progress receiver knows which entry to update.
     */
    class DayOpenClickListener implements RecyclerItemClickListener.onItemClickListener {
        final MainActivity activity;

        DayOpenClickListener(MainActivity _activity){
            activity = _activity;
        }
        @Override
        public void OnItem(View v, int position) {

            workoutPosition = position;
            Intent openDay= null;
            // Positions 3, 7, 11 and so on, where position + 1 is divisible by 4, open the
            // rest-day screen whatever their progress.
            if((workoutPosition+1) % 4 == 0){
                openDay = new Intent(activity, RestDayActivity.class);
            }else{
                // Days at 99 or more use the same threshold as the completed count and open
                // nothing.
                if (workoutDataList.get(position).getProgress() < 99) {
                    try {
                        openDay = new Intent(activity, DayActivity.class);
                        // Index position + 1 is used because labels start at "Day 0", so position
                        // 0 is sent as "Day 1", while day_num stays zero-based and dat_frag marks
                        // this fragment as "frag1".
                        openDay.putExtra("day", dayLabels.get(position + 1));
                        openDay.putExtra("day_num", position);
                        openDay.putExtra("dat_frag","frag1");
                        openDay.putExtra("progress", workoutDataList.get(position).getProgress());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    return;
                }
            }
            startActivity(openDay);
        }
    }
}
