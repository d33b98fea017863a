/*
 * Shows the second plan as a three-column grid of days, with a progress bar, percent score and
 * days-left count that stay current while its view exists. setAllcode seeds the plan's day rows
 * once, loads them into workoutDataList and computes the totals. DayClickListener stores the
 * tapped index in workoutPosition and opens a rest or workout screen. ProgressReceiver later
 * writes broadcast progress into that same index and recomputes the totals. The receiver is
 * registered after setAllcode in onCreateView and removed in onDestroyView, so it needs the list
 * loaded and a day tapped first.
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
import com.ralvenor.absworkoutformen.activities.DayActivity_Second;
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
public class AllCategory_second extends Fragment{
    RecyclerView recyclerView;
    AllDayAdapter dayAdapter;
    GridLayoutManager manager;
    ArrayList<String> dayLabels;
    View rootView;
    public int squareSize;
    public int width;
    private UserSessionManager session;
    public TextView percentScore,daysLeftView;
    private LosebellyDataAdpter losebellydataadapter;
    private SharedPreferences launchDataPreferences;
    private DatabaseOperations database;
    private List<WorkoutData> workoutDataList;
    /**
     * Index of the last tapped day, -1 until a tap. A broadcast that arrives before any tap makes
     * get(-1) throw, and the receiver's catch only logs it.
     */
    private int workoutPosition=-1;
    private String planid="";
    private MainActivity activity;
    private ProgressBar progressBar;
    public int position=-1;


    private BroadcastReceiver progressReceiver = new ProgressReceiver();
    int completedDays=0;
    double progressPercent=0;
    private int dayIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rock_ads_frag, container, false);
        try {
            // If the host is not MainActivity the cast throws and activity stays null; setup still
            // continues, passing null to the session, the database and the click listener.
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
        // Pairs with the registration in onCreateView; without it the receiver stays on the
        // activity after the widgets it updates are gone.
        getActivity().unregisterReceiver(progressReceiver);
    }

    public void setAllcode() {
        session = new UserSessionManager(activity);
        percentScore=rootView.findViewById(R.id.percentScore);
        daysLeftView=rootView.findViewById(R.id.daysLeft);
        //get shared preference of launching app
        launchDataPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        //create the list of all days of workout
        database = new DatabaseOperations(activity);
        // The flag is written after the insert whether or not it threw, so seeding is tried once
        // per preference store and a failed insert is never retried.
        if (!launchDataPreferences.getBoolean("daysInserted2", false)) {
            try {
                database.insertExcALLDayData_plan2();
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            SharedPreferences.Editor editor = launchDataPreferences.edit();
            editor.putBoolean("daysInserted2", true);
            editor.apply();
            Log.e("daysInserted2","daysInserted2");
        }
        try {
            workoutDataList = database.getAllDaysProgress_plan2();
        }catch (Exception e){
            e.printStackTrace();
        }
        progressBar=rootView.findViewById(R.id.progress);
        progressBar.setScaleY(1.5f);
        progressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.progressfill), PorterDuff.Mode.SRC_IN);
        // Reset first, as the view may be built again on the same fragment.
        progressPercent=0;
        completedDays=0;
        for (int i=0;i< Constants.TOTAL_DAYS;i++) {
            // Each day adds 4.348 × progress / 100, so a day at 50 adds 2.174 and one at 100 adds
            // 4.348. The loop needs at least TOTAL_DAYS entries, and each partial sum is narrowed
            // to float.
            progressPercent=(float)(progressPercent+((4.348*(workoutDataList.get(i).getProgress()))/100));
            if(workoutDataList.get(i).getProgress()>=99){
                completedDays++;
            }
        }
        // Adds a third of the completed count using integer division: 5 completed days become 5 +
        // 1 = 6, and 6 become 6 + 2 = 8. Days left is TOTAL_DAYS minus this figure.
        completedDays=completedDays+completedDays/3;
        // The int cast truncates, so 42.9 shows as 42 on both the bar and the label.
        progressBar.setProgress((int)progressPercent);
        percentScore.setText((int)progressPercent +"%");
        daysLeftView.setText((Constants.TOTAL_DAYS - completedDays)+" Days left");
        recyclerView = rootView.findViewById(R.id.recycler);
        dayAdapter = new AllDayAdapter(getActivity(),workoutDataList);
        manager = new GridLayoutManager(getActivity(),3);
        dayLabels = new ArrayList<>();
        recyclerView.setAdapter(dayAdapter);
        recyclerView.setLayoutManager(manager);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new DayClickListener(activity)));
        // Runs from 0 through TOTAL_DAYS inclusive, giving TOTAL_DAYS + 1 labels that start at
        // "Day 0". The listener's get(position + 1) therefore labels grid position 0 as "Day 1".
        for (dayIndex=0;dayIndex<=Constants.TOTAL_DAYS;dayIndex++)
            dayLabels.add("Day "+ dayIndex);
        // Saves the label text just set, such as "42%", through the session manager.
        session.saveWorkout2(percentScore.getText().toString());

    }

    private String getCurruntDateTime() {
        // Two-digit day and month, four-digit year and 24-hour time, in the default locale and
        // time zone.
        String date_n = new SimpleDateFormat("dd MM yyyy, HH:mm").format(Calendar.getInstance().getTime());
        Log.e("date frag",date_n);
        return date_n;
    }

    //class for daily activity click

    class DayClickListener implements RecyclerItemClickListener.onItemClickListener {
        final MainActivity activity;

        DayClickListener(MainActivity activity) {
            this.activity = activity;
        }
        /**
         * The tapped index is stored for ProgressReceiver before any screen is chosen, including
         * when the tap ends up opening nothing.
         */
        @Override
        public void OnItem(View view, int position) {
            Intent intent = null;
            workoutPosition=position;
            // Positions 3, 7, 11 and so on open RestDayActivity, whatever their progress.
            if((workoutPosition+1)%4==0)
            {
                intent=new Intent(activity, RestDayActivity.class);

            }else{
                // A day at 99 or more counts as done, and the tap returns without opening
                // anything. Otherwise the workout screen gets the day label, the zero-based index,
                // a "frag2" tag and the current progress.
                if(workoutDataList.get(position).getProgress()<99){
                    try{
                        intent = new Intent(activity, DayActivity_Second.class);
                        intent.putExtra("day",dayLabels.get(position+1));
                        intent.putExtra("day_num",position);
                        intent.putExtra("dat_frag","frag2");
                        intent.putExtra("progress",workoutDataList.get(position).getProgress());
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                else return;
            }
            startActivity(intent);
        }
    }

    class ProgressReceiver  extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0.0, which resets the tapped day to zero.
            double progress=intent.getDoubleExtra(AppUtils.KEY_PROGRESS,0.0);
            Log.e("progress",""+progress);
            try {
                // Changes only the in-memory entry at workoutPosition and stamps it with the
                // current time.
                workoutDataList.get(workoutPosition).setProgress((float) progress);
                workoutDataList.get(workoutPosition).setDate(getCurruntDateTime());
                // Same totals as setAllcode, recomputed so the bar, score and days left show the
                // new value.
                progressPercent=0;
                completedDays=0;
                for( int i=0;i<Constants.TOTAL_DAYS;i++) {
                    progressPercent=(float)(progressPercent+((4.348*(workoutDataList.get(i).getProgress()))/100));
                    if(workoutDataList.get(i).getProgress()>=99){
                        completedDays++;
                    }
                }
                completedDays=completedDays+completedDays/3;
                progressBar.setProgress((int)progressPercent);
                percentScore.setText((int)progressPercent +"%");
                daysLeftView.setText((Constants.TOTAL_DAYS - completedDays)+" Days left");
                dayAdapter.notifyDataSetChanged();
                Log.i("progress broadcast", "" + progress);
            }catch (Throwable e)
            {
                Log.e("error",""+e);
            }
        }

    }
}
