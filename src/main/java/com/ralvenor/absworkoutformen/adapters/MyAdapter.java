/*
 * Binds LaunchDataModel items to RecyclerView rows that show each app's name and an icon Picasso
 * loads from its URL. The list is read on every bind, so it must stay non-null and match what was
 * last reported to the RecyclerView.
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

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder>
{
    private ArrayList<LaunchDataModel> arrayList;
    private Context context;

    public MyAdapter(Context context, ArrayList<LaunchDataModel> launchDataModels)
    {
        this.arrayList = launchDataModels;
        this.context = context;
    }

    @Override
    public int getItemCount()
    {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        LaunchDataModel launchDataModel = arrayList.get(position);
        String app_name = launchDataModel.getApp_name();
        String icon_url = launchDataModel.getIcon_url();

        holder.nameText.setText(app_name);
        // The image is resized to 400 by 400 pixels, and the progress drawable shows until it
        // loads. Both memory policies bypass Picasso's memory cache for reads and writes, so a
        // rebind starts a fresh load.
        Picasso.with(context)
                .load(icon_url)
                .resize(400, 400)
                .placeholder(R.drawable.progress_animation)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(holder.iconImage);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching so that RecyclerView can add the row itself; the parent only
        // supplies layout parameters.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView nameText;
        ImageView iconImage;

        ViewHolder(View itemView)
        {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv1);
            iconImage = itemView.findViewById(R.id.absW);
        }
    }
}
