/*
 * Binds WorkoutData days to the same all-days row layout, with the same choice between a rest row
 * and a day row. The rest label here is a fixed English string, and the day label is the item's
 * full getDay() text.
 */
package com.ralvenor.absworkoutformen.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ralvenor.absworkoutformen.R;
import com.ralvenor.absworkoutformen.model.WorkoutData;

import java.util.List;

public class AllDayAdapter_Plan2 extends RecyclerView.Adapter<AllDayAdapter_Plan2.ViewHolder> {

    List<WorkoutData> workouts;

    public AllDayAdapter_Plan2(Context context, List<WorkoutData> workouts) {
        this.workouts = workouts;
    }


    @Override
    public int getItemCount() {
        // Returns zero for a null list, so an adapter built before its data arrives shows nothing.
        return workouts == null ? 0 : workouts.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The maximum is set on every bind so the 0 to 100 scale holds for recycled holders.
        holder.progressBar.setMax(100);
        // Every fourth row from position 3 through 27 is a rest row, and those rows never read
        // their WorkoutData, so its day and progress are ignored.
        if (((position + 1) % 4 == 0) && position <= 27) {
            holder.progressBar.setVisibility(View.GONE);
            holder.dayText.setText("Rest Day");
            holder.restImage.setVisibility(View.VISIBLE);
        } else {
            holder.restImage.setVisibility(View.GONE);
            // The day string is shown whole, without splitting it into words.
            holder.dayText.setText(workouts.get(position).getDay());
            holder.progressBar.setVisibility(View.VISIBLE);
            // Values of 96 or more after truncation snap to 100, so 97.2 becomes 97 and then shows
            // as 100.
            if ((int) workouts.get(position).getProgress() >= 96)
                holder.progressBar.setProgress(100);
            else
                holder.progressBar.setProgress((int) workouts.get(position).getProgress());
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
