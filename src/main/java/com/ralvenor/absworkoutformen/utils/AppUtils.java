/*
 * Shared string keys for progress, a broadcast filter and cross-promotion preferences.
 */
package com.ralvenor.absworkoutformen.utils;

public class AppUtils {
    public static String KEY_PROGRESS = "Progress";
    /**
     * All three progress keys hold "Progress", so they name the same stored entry.
     */
    public static  String KEY_PROGRESS2 = "Progress";
    public static  String KEY_PROGRESS3 = "Progress";
    public static String WORKOUT_BROADCAST_FILTER = "com.android.absworkout";
    public static String FCM_CROSS_PROMO_PREF = "fcm_cross_promo_pref";
    public static String APP_BANNER_URL = "app_banner_url";
    public static String APP_PACKAGE_NAME = "app_package_name";
}
