/*
 * Third-plan version of the day grid: it shows overall progress, a percent score and days left,
 * and opens a day or rest screen on tap. The first view creation seeds this plan's rows once under
 * their own preference flag. It then loads the plan's progress list, totals it and shows it in a
 * three-column AllDayAdapter grid. A tap stores the tile index in workoutPosition. A later workout
 * broadcast updates that entry's progress and date, recomputes totalPercent and completedDays, and
 * refreshes the grid. The receiver is registered with the view and unregistered when the view is
 * destroyed.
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
import com.ralvenor.absworkoutformen.activities.DayActivity_thired;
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
public class AllCategory_Thierd extends Fragment {

    private int dayCounter;
    private DatabaseOperations database;
    private List<WorkoutData> workoutDataList;
    View rootView;
    private SharedPreferences launchDataPreferences;
    AllDayAdapter  dayAdapter;
    ArrayList<String>dayLabels;
    private LosebellyDataAdpter losebellydataadapter;
    private MainActivity activity;

    /**
     * Days at progress 99 or more plus one rest day for every three of them, rebuilt from zero
     * whenever totals are computed.
     */
    int completedDays = 0;
    public int squareSize;
    /**
     * Tile index of the last tap; stays -1 until a tile is tapped, and the progress receiver
     * writes into this entry.
     */
    private int workoutPosition = -1;

    public int width;
    private String planid="";

    ProgressBar progressBar ;
    private TextView percentText;
    private TextView daysLeftText;
    RecyclerView recyclerView;
    private GridLayoutManager manager;
    public int position=-1;
    private UserSessionManager session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.selectplan3_activity, container, false);
        try{
            // A host that is not a MainActivity makes this cast throw; the exception is printed
            // and activity remains null.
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
        // Undoes the registration made in onCreateView, so rebuilding the view does not leave an
        // extra registration behind.
        getActivity().unregisterReceiver(progressReceiver);
    }

    /**
     * Depends on rootView from onCreateView; it loads this plan's data, fills the progress
     * widgets, sets up the grid and saves the score.
     */
    public void setAllcode(){
         session= new UserSessionManager(activity);

        percentText = rootView.findViewById(R.id.percentScore);
        daysLeftText  = rootView.findViewById(R.id.daysLeft);

        launchDataPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        database = new DatabaseOperations(getActivity());
        // The "daysInserted3" key is separate from other plans' flags, so this plan's rows are
        // seeded once, independently of the rest.
        if(!launchDataPreferences.getBoolean("daysInserted3", false)){
            try {
                database.insertExcALLDayData_plan3();
            } catch (Exception e) {
                e.printStackTrace();
            }
            SharedPreferences.Editor editor = launchDataPreferences.edit();
            editor.putBoolean("daysInserted3", true);
            editor.apply();
            Log.e("daysInserted3","daysInserted3");
        }

        try {
            // Per-day progress for this plan in day order; both the totals loop and the click
            // listener index it by tile position.
            workoutDataList = database.getAllDaysProgress_plan3();
        } catch (Exception e) {
            e.printStackTrace();
        }

        progressBar = rootView.findViewById(R.id.progress);
        progressBar.setScaleY(1.5f);
        progressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.progressfill), PorterDuff.Mode.SRC_IN);

        // Reset first, as the view may be built again on the same fragment.
        totalPercent = 0;
        completedDays = 0;
        // If the list is shorter than Constants.TOTAL_DAYS, the exception is printed and the
        // totals keep whatever was summed before it.
        try{
            for (int i = 0; i < Constants.TOTAL_DAYS; i++) {
                // Each day adds progress × 4.348 / 100, for example 4.348 for a day at 100 and
                // 1.087 for a day at 25.
                totalPercent = (float) (totalPercent + ((workoutDataList.get(i).getProgress()*4.348)/100));
                if(workoutDataList.get(i).getProgress() >= 99){
                    completedDays++;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }



        // every fourth day is a rest day, count those as done too
        completedDays = completedDays + (completedDays/3);
        progressBar.setProgress(((int)totalPercent));

        percentText.setText(((int)totalPercent) + "%");
        // With 6 finished days, integer division adds 2 rest days for 8, so the text reads
        // Constants.TOTAL_DAYS minus 8 with " Days left".
        daysLeftText.setText((Constants.TOTAL_DAYS - completedDays) + " Days left");

        recyclerView =  rootView.findViewById(R.id.recycler);
        dayAdapter = new AllDayAdapter(getActivity(),workoutDataList);

        // Three tiles per row; tap handling is attached separately through
        // RecyclerItemClickListener.
        manager = new GridLayoutManager(getActivity(), 3);
        dayLabels = new ArrayList<String>();

        recyclerView.setAdapter(dayAdapter);
        recyclerView.setLayoutManager(manager);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),new DayOpenClickListener(activity)));

        dayCounter = 0;
        // Adds TOTAL_DAYS + 1 labels, "Day 0" to "Day TOTAL_DAYS", so the listener's position + 1
        // lookup stays in range for every tile.
        while(dayCounter <= Constants.TOTAL_DAYS){
            dayLabels.add("Day " + dayCounter);
            dayCounter++;
        }
        // Saves the shown percent string, such as "12%", through the plan-3 session setter.
        session.saveWorkout3(percentText.getText().toString());
    }

    /**
     * Takes the progress extra (default 0) for the last tapped day, stamps it with the current
     * time and recomputes the same totals as setAllcode.
     */
    class ProgressReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            double value = intent.getDoubleExtra(AppUtils.KEY_PROGRESS, 0);
            try {
                // With workoutPosition still -1, this get throws; the Throwable catch logs it and
                // no widget changes.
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

                // The adapter shares this list, so the redraw shows the changed entry directly.
                dayAdapter.notifyDataSetChanged();
                Log.i("progress broadcast", "" + value);
            } catch (Throwable e) {
                Log.e("error", "" + e);
            }
        }
    }

    /**
     * Current local time, formatted as day, month, four-digit year, then hours on the 24-hour
     * clock and minutes.
     */
    private String getCurruntDateTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("dd MM yyyy, HH:mm");
        String currentDateTimeString = sdf.format(Calendar.getInstance().getTime());
        Log.e("date frag",currentDateTimeString);
        return currentDateTimeString;
    }

    private BroadcastReceiver progressReceiver = new ProgressReceiver();
    /**
     * Package-private running total, shared by setAllcode and the receiver and reset to 0 before
     * each recount.
     */
    double totalPercent = 0;

    /**
     * Handles grid taps. It saves the index in workoutPosition before launching anything, so a
     * later broadcast updates that entry.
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
            // A tile opens the rest-day screen when position + 1 is a multiple of 4, as at
            // positions 3, 7 and 11.
            if((workoutPosition+1) % 4 == 0){
                openDay = new Intent(activity, RestDayActivity.class);
            }else{
                // A day at 99 or more is treated as done, so the tap returns without starting an
                // activity.
                if (workoutDataList.get(position).getProgress() < 99) {
                    try {
                        openDay = new Intent(activity, DayActivity_thired.class);
                        // position + 1 skips the "Day 0" label, so the first tile sends "Day 1",
                        // while day_num stays zero-based and dat_frag marks the launch as "frag3".
                        openDay.putExtra("day", dayLabels.get(position + 1));
                        openDay.putExtra("day_num", position);
                        openDay.putExtra("dat_frag","frag3");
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
