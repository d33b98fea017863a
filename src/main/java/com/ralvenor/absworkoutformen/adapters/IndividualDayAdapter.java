/*
 * Lists the exercises of one workout day in a RecyclerView. Each row plays a looping frame
 * animation built from the exercise's image ids, next to its formatted name and repeat count. The
 * adapter reports one more row than there are exercises, and that trailing row keeps its card
 * hidden, so the list ends with an empty slot.
 */
package com.ralvenor.absworkoutformen.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvenor.absworkoutformen.R;
import com.ralvenor.absworkoutformen.model.WorkoutData;

import java.util.ArrayList;
import java.util.HashMap;

import kr.pe.burt.android.lib.faimageview.FAImageView;

public class IndividualDayAdapter extends RecyclerView.Adapter<IndividualDayAdapter.ViewHolder> {

    private Context context;
    private int screenWidth;
    private String day;
    private ArrayList<WorkoutData> workoutDataList;
    private HashMap<String, ArrayList<Integer>> arrayListHashMap;

    public IndividualDayAdapter(Context context, String day, ArrayList<WorkoutData> workoutDataList, int screenWidth) {
        this.context = context;
        this.screenWidth = screenWidth;
        this.day = day;
        this.workoutDataList = workoutDataList;
    }

    @Override
    public int getItemCount() {
        // The extra last row maps to no WorkoutData. onBindViewHolder checks the position against
        // the list size before indexing into it.
        return workoutDataList.size() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position < workoutDataList.size()) {
            holder.animationView.setInterval(1000);
            holder.animationView.setLoop(true);
            // Reset before adding frames, so a recycled holder does not append this exercise's
            // images to the frames of the exercise it showed before.
            holder.animationView.reset();
            // Visibility is restored here because the holder may last have been used for the
            // trailing row, which hides the card.
            holder.cardView.setVisibility(View.VISIBLE);
            for (int i : workoutDataList.get(position).getImageIdList()) {
                holder.animationView.addImageFrame(i);
            }
            holder.animationView.startAnimation();
            // Underscores become spaces and the text is upper-cased, so an exercise named
            // "side_plank" shows as "SIDE PLANK".
            holder.exerciseNameText.setText(workoutDataList.get(position).getExcName().replace("_", " ").toUpperCase());
            // The cycle count gets an x prefix, so 15 becomes "x15".
            holder.cyclesText.setText("x" + workoutDataList.get(position).getExcCycles());
        } else
            holder.cardView.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_days, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView exerciseNameText, cyclesText;
        FAImageView animationView;
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            exerciseNameText = itemView.findViewById(R.id.exerciseName);
            cyclesText = itemView.findViewById(R.id.rotation);
            animationView = itemView.findViewById(R.id.animation);
            cardView = itemView.findViewById(R.id.cardViewInRecycler);
        }
    }
}
