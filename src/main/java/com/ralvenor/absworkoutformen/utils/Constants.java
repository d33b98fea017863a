/*
 * Static settings read elsewhere: plan length, rest time and ad unit id strings. Only the
 * interstitial ids are final, so the other fields can be reassigned at runtime.
 */
package com.ralvenor.absworkoutformen.utils;

public class Constants {
    public static int TOTAL_DAYS = 30; // number of days shown in the plan
    public static int REST_TIME = 30;

    // AdMob ad unit ids
    public static  String ad1 = "ca-app-pub-3940256099942544/6300978111";
    /**
     * ad1 and ad2 hold the same id, as do ad3 and appid; the four interstitial ids below also
     * share one value.
     */
    public static  String ad2 = "ca-app-pub-3940256099942544/6300978111";
    public static  String ad3 = "ca-app-pub-3940256099942544/2247696110";

    public static  String appid = "ca-app-pub-3940256099942544/2247696110";
    public static final String INTERSTITIAL_AT_LAUNCH = "ca-app-pub-3940256099942544/1033173712";
    public static final String INTERSTITIAL_AT_START_EXE = "ca-app-pub-3940256099942544/1033173712";
    public static final String INTERSTITIAL_AT_MAIN_EXE_BACK_PRESS = "ca-app-pub-3940256099942544/1033173712";
    public static final String INTERSTITIAL_AT_DAY_EXE_COMPLETE = "ca-app-pub-3940256099942544/1033173712";

}
