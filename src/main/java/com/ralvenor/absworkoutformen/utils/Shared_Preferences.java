package com.ralvenor.absworkoutformen.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static helpers for the "absworkout" file, which is separate from "PrefsFile",
 * "AndroidExamplePref" and the package-named file used elsewhere.
 */
public class Shared_Preferences {
    public static String lang_id="lang_id";
    public static String sound_option="sound_option";
    public static String voice_lng="voice_lng";
    public static final String PREF_NAME = "absworkout";
    public static final int MODE = Context.MODE_PRIVATE;

    /**
     * Writes value into SharedPreference for the given key.
     *
     * @param context
     * @param key     String value for the name of the item
     * @param value   Boolean value to write for the given item
     */
    public static void writeBoolean(Context context, String key, boolean value) {
        // commit blocks the calling thread until the write reaches disk, so calling this on the
        // main thread can stall the UI.
        getEditor(context).putBoolean(key, value).commit();
    }

    /**
     * Reads value from SharedPreference for the given key.
     *
     * @param context
     * @param key      String value for the name of the item
     * @param defValue Boolean value returned when the item is missing
     */
    public static boolean readBoolean(Context context, String key, boolean defValue) {
        // Reading a key with a different type than it was written with throws ClassCastException
        // instead of returning the default.
        return getPreferences(context).getBoolean(key, defValue);
    }

    /**
     * Writes value into SharedPreference for the given key.
     *
     * @param context
     * @param key     String value for the name of the item
     * @param value   Integer value to write for the given item
     */
    public static void writeInteger(Context context, String key, int value) {
        getEditor(context).putInt(key, value).commit();
    }

    /**
     * Reads value from SharedPreference for the given key.
     *
     * @param context
     * @param key      String value for the name of the item
     * @param defValue Integer value returned when the item is missing
     */
    public static int readInteger(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    /**
     * Writes value into SharedPreference for the given key.
     *
     * @param context
     * @param key     String value for the name of the item
     * @param value   String value to write for the given item
     */
    public static void writeString(Context context, String key, String value) {
        getEditor(context).putString(key, value).commit();
    }

    /**
     * Reads value from SharedPreference for the given key.
     *
     * @param context
     * @param key      String value for the name of the item
     * @param defValue String value returned when the item is missing
     */
    public static String readString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    /**
     * Writes value into SharedPreference for the given key.
     *
     * @param context
     * @param key     String value for the name of the item
     * @param value   Float value to write for the given item
     */
    public static void writeFloat(Context context, String key, float value) {
        getEditor(context).putFloat(key, value).commit();
    }

    /**
     * Reads value from SharedPreference for the given key.
     *
     * @param context
     * @param key      String value for the name of the item
     * @param defValue Float value returned when the item is missing
     */
    public static float readFloat(Context context, String key, float defValue) {
        return getPreferences(context).getFloat(key, defValue);
    }

    /**
     * Writes value into SharedPreference for the given key.
     *
     * @param context
     * @param key     String value for the name of the item
     * @param value   Long value to write for the given item
     */
    public static void writeLong(Context context, String key, long value) {
        getEditor(context).putLong(key, value).commit();
    }

    /**
     * Reads value from SharedPreference for the given key.
     *
     * @param context
     * @param key      String value for the name of the item
     * @param defValue Long value returned when the item is missing
     */
    public static long readLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    /**
     * Gets an instance of SharedPreferences
     *
     * @param context The application context
     * @return SharedPreferences
     */
    public static SharedPreferences getPreferences(Context context) {
        // The framework returns the same SharedPreferences instance for a given name, so repeated
        // calls see each other's writes.
        return context.getSharedPreferences(PREF_NAME, MODE);
    }

    /**
     * Gets an instance of the SharedPreferences editor
     *
     * @param context The application context
     * @return An instance of SharedPreferences.Editor
     */
    public static SharedPreferences.Editor getEditor(Context context) {
        // Each call returns a fresh editor, so every write method here commits its own single
        // change.
        return getPreferences(context).edit();
    }
}
