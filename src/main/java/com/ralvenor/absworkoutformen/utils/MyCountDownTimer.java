/*
 * Logs a countdown on the calling thread's Handler, ticking once per interval until the remaining
 * time is used up.
 */
package com.ralvenor.absworkoutformen.utils;

import android.os.Handler;
import android.util.Log;

class MyCountDownTimer {
    private long millisInFuture;
    private long countDownInterval;

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }
    public void Start(){
        Handler handler = new Handler();

        Log.v("status","starting");
        // The first tick comes one interval after Start. E.g. 3000 and 1000 log 3, 2 and 1 seconds
        // remaining, then "done" on the fourth tick.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (millisInFuture <= 0) {
                    Log.v("status", "done");
                } else {
                    Log.v("status", Long.toString(millisInFuture / 1000) + " seconds remain");
                    millisInFuture -= countDownInterval;
                    handler.postDelayed(this, countDownInterval);
                }
            }
        }, countDownInterval);
    }

}
