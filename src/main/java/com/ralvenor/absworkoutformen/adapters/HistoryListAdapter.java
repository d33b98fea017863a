/*
 * Adapts WorkoutData history entries for a BaseAdapter-backed list, filling each row with the
 * entry's type, date and day as text. Rows are inflated through the hosting HistoryActivity's
 * layout inflater.
 */
package com.ralvenor.absworkoutformen.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvenor.absworkoutformen.R;
import com.ralvenor.absworkoutformen.activities.HistoryActivity;
import com.ralvenor.absworkoutformen.model.WorkoutData;

import java.util.List;

public class HistoryListAdapter extends BaseAdapter {
    private HistoryActivity context;
    private List<WorkoutData> historyList;

    public HistoryListAdapter(HistoryActivity context, List<WorkoutData> historyList) {
        super();
        this.context = context;
        this.historyList = historyList;
    }

    @Override
    public int getCount() {
        // historyList must not be null.
        return historyList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the WorkoutData, so callers must look entries up in the
        // list they passed in.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused. With a null root, the
        // attach flag has no effect and no layout parameters are generated from a parent.
        final View row = context.getLayoutInflater().inflate(R.layout.raw_history_report, null, true);
        LinearLayout mainLayout = row.findViewById(R.id.linear_main);
        TextView reportType = row.findViewById(R.id.txt_historyname);
        TextView reportDate = row.findViewById(R.id.txt_historydate);
        TextView reportDay = row.findViewById(R.id.txt_historyday);
        // Concatenating with an empty string turns each value into text, and a null field shows as
        // the word null.
        reportType.setText("" + historyList.get(position).getType());
        reportDate.setText("" + historyList.get(position).getDate());
        reportDay.setText("" + historyList.get(position).getDay());
        return row;

    }
}
