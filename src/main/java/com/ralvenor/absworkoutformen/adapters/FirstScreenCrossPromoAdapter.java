/*
 * Lists promoted apps from LaunchDataModel items in a RecyclerView. Each row gives the app name
 * and an icon that Picasso fetches from the item's icon URL.
 */
package com.ralvenor.absworkoutformen.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvenor.absworkoutformen.R;
import com.ralvenor.absworkoutformen.utils.LaunchDataModel;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FirstScreenCrossPromoAdapter extends RecyclerView.Adapter<FirstScreenCrossPromoAdapter.FirstScreenCrossPromoHolder> {

    Context context;
    ArrayList<LaunchDataModel> launchItems;

    public FirstScreenCrossPromoAdapter(Context context, ArrayList<LaunchDataModel> launchDataModels) {
        this.context = context;
        this.launchItems = launchDataModels;
    }

    @Override
    public int getItemCount() {
        // launchItems must be non-null, because the size is read without a null check.
        return launchItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FirstScreenCrossPromoHolder holder, int position) {
        holder.appNameText.setText(launchItems.get(position).getApp_name());
        // The icon is decoded at 280 by 280 pixels. The two memory policies make Picasso skip its
        // memory cache on lookup and not store the result there, so each bind loads the image
        // again instead of reusing a bitmap held in memory.
        Picasso.with(context).load(launchItems.get(position).getIcon_url()).
                resize(280, 280).
                memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).
                into(holder.icon);
    }

    @NonNull
    @Override
    public FirstScreenCrossPromoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only to generate layout parameters.
        return new FirstScreenCrossPromoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_firstscreen_crosspromo, parent, false));
    }

    class FirstScreenCrossPromoHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView appNameText;

        FirstScreenCrossPromoHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imageCrossPromoFirst);
            appNameText = itemView.findViewById(R.id.tvCrossPromoFirst);
        }
    }
}
