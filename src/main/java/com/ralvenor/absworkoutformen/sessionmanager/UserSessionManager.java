/*
 * Wraps the "AndroidExamplePref" preferences file, which holds the chosen plan id, up to three
 * workout data strings, seven per-day count strings and one weight/date pair. One editor is
 * created in the constructor and reused by every save, and each save ends with a synchronous
 * commit. The screen and day flags are written in the same commit as their data, so later reads
 * can tell whether that data was saved.
 */
package com.ralvenor.absworkoutformen.sessionmanager;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class UserSessionManager{

	SharedPreferences pref;
	SharedPreferences.Editor editor;
	Context _context;
	int PRIVATE_MODE = Context.MODE_PRIVATE;
	private static final String PREFER_NAME = "AndroidExamplePref";
	private static final String IS_DAYNAME = "is_day";
	private static final String IS_SCREEN3 = "is_screen3";
	private static final String IS_SCREEN2 = "is_screen2";
	public static final String KEY_MONDAYCOUNT = "mon";
	public static final String KEY_TUSDAYCOUNT = "tus";
	public static final String KEY_WENDAYCOUNT = "wen";
	public static final String KEY_THURDAYCOUNT = "thu";
	public static final String KEY_FRIYSUNDAYCOUNT = "fri";
	public static final String KEY_SATDAYCOUNT = "sat";
	public static final String KEY_SUNDAYCOUNT = "sun";
	public static final String KEY_PLANID="PLANID";

	public static final String KEY_WORKOUTPLAN1="workout1";
	public static final String KEY_WORKOUTPLAN2="workout2";
	public static final String KEY_WORKOUTPLAN3="workout3";

	public static final String KEY_DATE="date";
	public static final String KEY_WEIGHT="weight";
	

	public UserSessionManager(Context context){
		this._context = context;
		pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
		// The editor is shared, so pending edits would build up across calls until a commit; every
		// writer here commits before returning.
		editor = pref.edit();
	}

	public HashMap<String, String> getUserDetails(){

		HashMap<String, String> user = new HashMap<>();
		// The value is null when no plan id was ever saved.
		user.put(KEY_PLANID, pref.getString(KEY_PLANID, null));
		return user;
	}



	public boolean isScreen3() {
		return pref.getBoolean(IS_SCREEN3, false);
	}

	public boolean isScreen2() {
		return pref.getBoolean(IS_SCREEN2, false);
	}
	
	public boolean isdayHistory(){
		return pref.getBoolean(IS_DAYNAME, false);
	}
	
	public String get_single_pref_data(String key){
		// Reads any stored string, such as a day count or workout under the public KEY_ constants;
		// null when the key is absent.
		return pref.getString(key, null);
	}
	
	public void createUserLoginSession(String planid){
	try{
		editor.putString(KEY_PLANID, planid);
		editor.commit();
	}catch(Exception e){
		e.printStackTrace();
	}

	}

	public void saveWorkout(String data){
	try{
		// Unlike saveWorkout2 and saveWorkout3, no flag is set here, so no isScreen check reports
		// this slot.
		editor.putString(KEY_WORKOUTPLAN1, data);
		editor.commit();
	}catch(Exception e){
		e.printStackTrace();
	}
	}


	public void saveWorkout2(String data){
	try{
		// Flag and data go in one commit, so isScreen2 turns true together with the data being
		// written.
		editor.putBoolean(IS_SCREEN2, true);
		editor.putString(KEY_WORKOUTPLAN2, data);
		editor.commit();
	}catch(Exception e){
		e.printStackTrace();
	}
	}

	public void saveWorkout3(String data){
	try{
		editor.putBoolean(IS_SCREEN3, true);
		editor.putString(KEY_WORKOUTPLAN3, data);
		editor.commit();
	}catch(Exception e){
		e.printStackTrace();
	}
	}
	
	public void clear_login_pref(){
		// Removes every entry in this file, not just the plan id: workouts, day counts, flags and
		// weight data go too.
		editor.clear();
		editor.commit();
	}

	public void createdatNameSession(String sun,String mon,String tus,String wen,String thu,String fri,String sat){
   try{
		// isdayHistory reads this flag to know the seven day values have been stored.
		editor.putBoolean(IS_DAYNAME, true);
		editor.putString(KEY_SUNDAYCOUNT, sun);
		editor.putString(KEY_MONDAYCOUNT,mon);
		editor.putString(KEY_TUSDAYCOUNT, tus);
		editor.putString(KEY_WENDAYCOUNT, wen);
		editor.putString(KEY_THURDAYCOUNT, thu);
		editor.putString(KEY_FRIYSUNDAYCOUNT, fri);
		editor.putString(KEY_SATDAYCOUNT, sat);
		editor.commit();
   }catch(Exception e){
	   e.printStackTrace();
   }
	}
	
	public void saveWeightdata(String weight,String date){
           editor.putString(KEY_WEIGHT, weight);
           editor.putString(KEY_DATE, date);
           editor.commit(); 
	}
}
