/*
 * Stores ad-network ids, an ads status and a data string in a preferences file named after the
 * app's package, with one key per getter/setter pair. Setters use apply, so the value is visible
 * at once and reaches disk in the background. Getters return an empty string for anything never
 * set, so an unset value cannot be told from a saved empty one.
 */
package com.ralvenor.absworkoutformen.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefernceUtility {
    SharedPreferences sharedpref;

    public SharedPrefernceUtility(Context context) {
        // Naming the file after the package keeps it apart from the fixed-name preference files
        // used elsewhere in the app.
        sharedpref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public void setFBbannerid(String bannerid) {
        sharedpref.edit().putString("fbbannerid",bannerid).apply();
    }

    public String getFBbannerid() {
        return sharedpref.getString("fbbannerid","");
    }

    public void setFBintertialid(String intertialid) {
        sharedpref.edit().putString("fbintertialid",intertialid).apply();
    }

    public String getFBintertialid() {
        return sharedpref.getString("fbintertialid","");
    }

    public void setFbnative(String native_id) {
        sharedpref.edit().putString("fbnative",native_id).apply();
    }

    public String getFbnative() {
        return sharedpref.getString("fbnative","");
    }

    public void setAppid(String appid) {
        sharedpref.edit().putString("appid",appid).apply();
    }

    public String getAppid() {
        return sharedpref.getString("appid","");
    }

    public void setbannerid(String bannerid) {
        sharedpref.edit().putString("bannerid",bannerid).apply();
    }

    public String getbannerid() {
        return sharedpref.getString("bannerid","");
    }

    public void setintertialid(String intertialid) {
        sharedpref.edit().putString("intertialid",intertialid).apply();

    }

    public String getintertialid() {
        return sharedpref.getString("intertialid","");
    }

    /**
     * Holds an arbitrary string under the key "data"; no parsing happens here.
     */
    public void setData(String data) {
        sharedpref.edit().putString("data",data).apply();
    }

    public String getData() {
        return sharedpref.getString("data","");
    }

    public void setAdsStaus(String status) {
        sharedpref.edit().putString("AdsStaus",status).apply();
    }

    public String getAdsStaus() {
        return sharedpref.getString("AdsStaus","");
    }

}
