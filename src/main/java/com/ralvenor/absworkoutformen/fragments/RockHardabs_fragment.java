/*
 * Builds only the header of the plan view. It seeds the plan's day rows once, loads their
 * progress, and shows the overall percent and days left. All of this runs in setAllcode, called
 * from onCreateView. No recycler is filled and no receiver is registered, so the figures change
 * only when the view is rebuilt. The seeding flag is "daysInserted", a different key from
 * "daysInserted2", so this check is independent of the grid fragment's check even though both call
 * insertExcALLDayData_plan2.
 */
package com.ralvenor.absworkoutformen.fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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
import android.widget.Toast;

import com.ralvenor.absworkoutformen.R;
import com.ralvenor.absworkoutformen.activities.MainActivity;
import com.ralvenor.absworkoutformen.adapters.AllDayAdapter_Plan2;
import com.ralvenor.absworkoutformen.adapters.LosebellyDataAdpter;
import com.ralvenor.absworkoutformen.database.DatabaseOperations;
import com.ralvenor.absworkoutformen.model.WorkoutData;
import com.ralvenor.absworkoutformen.sessionmanager.UserSessionManager;
import com.ralvenor.absworkoutformen.utils.AppUtils;
import com.ralvenor.absworkoutformen.utils.Constants;
import com.ralvenor.absworkoutformen.utils.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that computes the overall workout progress and shows it with a progress label.
 */
@SuppressLint("NewApi")
public class RockHardabs_fragment extends Fragment {
    RecyclerView recyclerView;
    AllDayAdapter_Plan2 dayAdapter;
    GridLayoutManager manager;
    ArrayList<String> dayLabels;
    ArrayList<String> dayLabelsPlan2;
    View rootView;
    public int squareSize;
    public int width;
    public TextView percentScore,daysLeftView;
    private UserSessionManager session;
    private LosebellyDataAdpter losebellydataadapter;
    private SharedPreferences launchDataPreferences;
    private DatabaseOperations database;
    /**
     * Filled by getAllDaysProgress_plan2; the loop in setAllcode needs at least TOTAL_DAYS
     * entries.
     */
    private List<WorkoutData> workoutDataList_rockads;
    private int workoutPosition=-1;
    private String planid="";
    private MainActivity activity;
    private ProgressBar progressBar;
    private int dayIndex;
    public int position=-1;
    int completedDays=0;
    double progressPercent=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rock_ads_frag, container, false);
        try {
            // Stays null if the host is not MainActivity; setAllcode calls getActivity() directly
            // and does not read this field.
            activity = (MainActivity) getActivity();
        }catch (Exception e){
            e.printStackTrace();
        }
        setAllcode();

        return rootView;
    }

    public void setAllcode() {
        percentScore=rootView.findViewById(R.id.percentScore);
        daysLeftView=rootView.findViewById(R.id.daysLeft);

        launchDataPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        database = new DatabaseOperations(getActivity());
        // Set after the insert whether or not it threw, so seeding is tried once per preference
        // store.
        if (!launchDataPreferences.getBoolean("daysInserted", false)) {
            try {
                database.insertExcALLDayData_plan2();
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            SharedPreferences.Editor editor = launchDataPreferences.edit();
            editor.putBoolean("daysInserted", true);
            editor.apply();
        }
        try {
            workoutDataList_rockads = database.getAllDaysProgress_plan2();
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
            // Each day adds 4.348 × progress / 100, so a day at 25 adds 1.087. Each partial sum is
            // narrowed to float before it is stored back.
            progressPercent=(float)(progressPercent+((4.348*(workoutDataList_rockads.get(i).getProgress()))/100));
            if(workoutDataList_rockads.get(i).getProgress()>=99){
                completedDays++;
            }
        }
        // Integer division adds a third of the completed count: 4 done days give 4 + 1 = 5, so
        // days left is TOTAL_DAYS − 5.
        completedDays=completedDays+completedDays/3;

        // Truncated to int for both the bar and the label, so 17.9 shows as 17%.
        progressBar.setProgress((int)progressPercent);
        percentScore.setText((int)progressPercent +"%");
        daysLeftView.setText((Constants.TOTAL_DAYS - completedDays)+" Days left");
        Log.i("progress broadcast", "");
    }

    class RockClickListener implements RecyclerItemClickListener.onItemClickListener {

        @Override
        public void OnItem(View view, int position) {

            Toast.makeText(getContext(),"onitem"+position,Toast.LENGTH_SHORT).show();
            getActivity().startActivity(null);

        }

    }

    class ProgressReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0.0.
            double progress = intent.getDoubleExtra(AppUtils.KEY_PROGRESS, 0.0);


}

    }
}
