/*
 * Turns single taps on RecyclerView rows into OnItem callbacks by watching touches before the list
 * handles them, without consuming any.
 */
package com.ralvenor.absworkoutformen.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private onItemClickListener mListener;
    GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, onItemClickListener listener) {
        mListener = listener;
        // The detector's listener returns true only for a single tap-up, so onTouchEvent reports
        // true only on that tap's release.
        gestureDetector = new GestureDetector(context, new TapGestureListener());
    }

    public interface onItemClickListener{
        void OnItem(View view, int position);
    }

    // reports a single tap so the touched item counts as clicked
    class TapGestureListener extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        View childView = rv.findChildViewUnder(e.getX(),e.getY());
        if(childView!=null && mListener!=null && gestureDetector.onTouchEvent(e)){
            // The position can be RecyclerView.NO_POSITION if the tapped view has no adapter
            // position at that moment.
            mListener.OnItem(childView, rv.getChildAdapterPosition(childView));
        }
        // Always false, so scrolling and child touches proceed as if this listener were absent.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
