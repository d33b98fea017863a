/*
 * Binds a list of WorkoutData days to RecyclerView rows that show either a rest marker or a
 * localized day label with a progress bar. Every fourth row up to position 27 becomes a rest row
 * whatever its data holds. Every other row reads its day text and progress from the item at the
 * same position.
 */
package com.ralvenor.absworkoutformen.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ralvenor.absworkoutformen.R;
import com.ralvenor.absworkoutformen.model.WorkoutData;

import java.util.List;

public class AllDayAdapter extends RecyclerView.Adapter<AllDayAdapter.ViewHolder> {

    Context context;
    List<WorkoutData> workouts;

    public AllDayAdapter(Context context, List<WorkoutData> workouts) {
        this.context = context;
        this.workouts = workouts;
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return workouts == null ? 0 : workouts.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.progressBar.setMax(100);
        // Positions 3, 7, 11 and so on up to 27 (the 4th through 28th rows) become rest rows.
        // Position 31 also passes the modulo test, but it is past 27, so it shows as a workout
        // day.
        if (((position + 1) % 4 == 0) && position <= 27) {
            holder.progressBar.setVisibility(View.GONE);
            holder.dayText.setText(context.getResources().getString(R.string.str_rest));
            holder.restImage.setVisibility(View.VISIBLE);
        } else {
            holder.restImage.setVisibility(View.GONE);
            // Expects getDay() to hold at least two space-separated words. Only the second word is
            // kept and joined to the localized day word, so "Day 5" shows as that word plus "5".
            String[] dayStr = workouts.get(position).getDay().split(" ");
            String dayStrString = context.getResources().getString(R.string.str_day);
            holder.dayText.setText(dayStrString + " " + dayStr[1]);
            holder.progressBar.setVisibility(View.VISIBLE);
            // Progress is truncated to int before the test, so 96.4 becomes 96 and shows as a full
            // 100, while 95.9 becomes 95 and shows as is.
            if ((int) workouts.get(position).getProgress() >= 96)
                holder.progressBar.setProgress(100);
            else {
                Log.e("progress", workouts.get(position).getProgress() + "");
                holder.progressBar.setProgress((int) workouts.get(position).getProgress());
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.all_days_row, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView dayText;
        CardView cardView;
        ImageView restImage;
        NumberProgressBar progressBar;

        ViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.row_day);
            cardView = itemView.findViewById(R.id.cardviewone);
            restImage = itemView.findViewById(R.id.restImageView);
            progressBar = itemView.findViewById(R.id.progressbar);

        }
    }
}
