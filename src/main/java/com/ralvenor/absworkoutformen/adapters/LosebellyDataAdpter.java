/*
 * Feeds a list of day-name strings into an AdapterView, one text row per entry. Recycled rows are
 * reused through a holder stored as the row's tag.
 */
package com.ralvenor.absworkoutformen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvenor.absworkoutformen.R;

import java.util.ArrayList;

public class LosebellyDataAdpter extends BaseAdapter
{
	Context context;
	ArrayList<String> daysname;
	/**
	 * Caches the row's text view so a recycled row skips the findViewById lookup.
	 */
	static class ViewHolder
	{
		TextView txtName;
	}

	
	public LosebellyDataAdpter(Context mContext, ArrayList<String> days)
	{
		context=mContext;
		daysname=days;
	}

	@Override
	public int getCount() {
		return daysname.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View vi, ViewGroup parent)
	{
		ViewHolder holder=null;
		View row=vi;
		// A fresh row gets a new holder stored as its tag. A recycled row already carries one,
		// which is read back instead.
		if(row==null)
		{
			holder=new ViewHolder();
			row= LayoutInflater.from(context).inflate(R.layout.raw_losebellyfat_banner, parent, false);
			holder.txtName = row.findViewById(R.id.txt_daysname);
			row.setTag(holder);
		}
		else
		{
			holder=	(ViewHolder)row.getTag();
		}
		holder.txtName.setText(daysname.get(position));

		return row;
	}



}
