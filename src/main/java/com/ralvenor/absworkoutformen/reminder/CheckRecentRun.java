/*
 * Acts as a short-lived started service for come-back reminders. On creation it reads an enable
 * flag and the last-run time from "PrefsFile", and posts a notification if the last run is older
 * than the delay. It then re-arms a wake-up alarm that starts this service again, and stops
 * itself. The alarm is re-armed even when notifications are disabled.
 */
package com.ralvenor.absworkoutformen.reminder;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import com.ralvenor.absworkoutformen.R;
import com.ralvenor.absworkoutformen.activities.MainActivity;

public class CheckRecentRun extends Service {
    private static final String TAG = "CheckRecentPlay";
	private static long MILLISECS_PER_DAY = 24 * 60 * 60 * 1000L;
	/**
	 * Three days: 86,400,000 × 3 = 259,200,000 ms.
	 */
	private static long delay = MILLISECS_PER_DAY * 3;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	public void setAlarm() {
		// FLAG_CANCEL_CURRENT with a fixed request code cancels any earlier pending start, so one
		// reminder alarm stays scheduled.
		final PendingIntent pending = PendingIntent.getService(this, 131313, new Intent(this, CheckRecentRun.class), PendingIntent.FLAG_CANCEL_CURRENT);
		final AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
		alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, pending);
		
		Log.v(TAG, "Alarm set");
	}
	
	public void sendNotification() {
		final Intent intent = new Intent(this, MainActivity.class);
		final Notification notification = new Notification.Builder(this)
				.setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(this, 131314, intent, PendingIntent.FLAG_UPDATE_CURRENT))
				.setContentTitle("Hello Good Morning..your time to start exercise !")
				.setContentText("Lunching again.")
				.setDefaults(Notification.DEFAULT_ALL)
				.setSmallIcon(R.mipmap.ic_launcher)
				.setTicker("reminder come back")
				.setWhen(System.currentTimeMillis())
				.getNotification();
		final NotificationManager noticeManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// A fixed id makes a new reminder replace one still shown.
		noticeManager.notify(131315, notification);
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		Log.v(TAG, "Service started");
		
		final SharedPreferences prefs = getSharedPreferences("PrefsFile", MODE_PRIVATE);
		if (prefs.getBoolean("enabled", true)) {
			// E.g. a lastRun four days old is below now minus three days, so the notification is
			// sent; a missing lastRun defaults to Long.MAX_VALUE and never passes.
			if (prefs.getLong("lastRun", Long.MAX_VALUE) < System.currentTimeMillis() - delay) {
				sendNotification();
			}
		} else {
			Log.i(TAG, "Notifications are disabled");
		}
		
		setAlarm();
		
		Log.v(TAG, "Service stopped");
		
		this.stopSelf();
	}
}
