/*
 * Keeps per-day progress rows in three parallel SQLite tables, reached through a DatabaseHelper.
 * Each table has its own set of methods: one empties it, one seeds it with rows "Day 1" to "Day
 * N", one updates a row found by its day label, one reads a single progress value, and one reads
 * every row into WorkoutData objects. Each method gets a fresh handle from the helper, stores it
 * in the shared sqlite field and closes it before returning, so no connection stays open between
 * calls. Updates only change rows that already exist, so a table must be seeded before its per-day
 * updates have any effect.
 */
package com.ralvenor.absworkoutformen.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvenor.absworkoutformen.model.WorkoutData;
import com.ralvenor.absworkoutformen.utils.Constants;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DatabaseOperations {

    /**
     * Source of every database handle; built once in the constructor and reused by all methods.
     */
    private DatabaseHelper dbHelper;

    /**
     * Each method overwrites this with a new handle and closes it before returning, so it holds
     * nothing useful between calls.
     */
    private SQLiteDatabase sqlite;

    public DatabaseOperations(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    /**
     * Formats the current local time as year-month-day and a 24-hour clock time, using the
     * device's default locale.
     */
    private String getDateTime() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return dateFormat.format(new Date());
    }

    /**
     * Clears table_name_1, the table used by the methods without a plan suffix; the null where
     * clause matches every row.
     */
    public int deleteTable() {
        sqlite = dbHelper.getWritableDatabase();
        int rowsDeleted = sqlite.delete(DatabaseHelper.table_name_1, null, null);
        sqlite.close();
        return rowsDeleted;
    }
    /**
     * Clears table_name, the table used by the plan2, pan2 and rock methods.
     */
    public int deleteTable1() {
        sqlite = dbHelper.getWritableDatabase();
        int rowsDeleted = sqlite.delete(DatabaseHelper.table_name, null, null);
        sqlite.close();
        return rowsDeleted;
    }
    /**
     * Clears table_name_3, the table used by the plan3 and pan3 methods.
     */
    public int deleteTable2() {
        sqlite = dbHelper.getWritableDatabase();
        int rowsDeleted = sqlite.delete(DatabaseHelper.table_name_3, null, null);
        sqlite.close();
        return rowsDeleted;
    }

    /**
     * Seeds table_name_1 with one row per day, each starting at progress 0; calling it again adds
     * a second set of rows rather than replacing the first.
     */
    public long insertExcALLDayData() {
        long rows = 0;
        try {
            sqlite = dbHelper.getWritableDatabase();
            // Labels run from 1 to TOTAL_DAYS inclusive, so a value of 3 would give "Day 1", "Day
            // 2" and "Day 3"; these labels are the keys the update and read methods match on.
            for (int i = 1; i <= Constants.TOTAL_DAYS; i++) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(DatabaseHelper.day_field, "Day " + i);
                contentValues.put(DatabaseHelper.progress_field, 0.0);
                // Date and type start as the literal strings "d" and "t" until an update
                // overwrites them.
                contentValues.put(DatabaseHelper.date, "d");
                contentValues.put(DatabaseHelper.type, "t");
                if (sqlite != null) {
                    // A failed insert is swallowed here so the loop goes on with the next day.
                    try {
                        rows = sqlite.insert(DatabaseHelper.table_name_1, null, contentValues);
                    } catch (Throwable ignored) {
                    }
                }
            }
            sqlite.close();
        } catch (Throwable ignored) {
            sqlite.close();
        }
        // Holds only the row id from the last insert (-1 if that insert failed), or 0 if the loop
        // never ran or opening the database threw.
        return rows;
    }

    /**
     * Does the same seeding for table_name, writing the labels, zero progress and placeholder
     * strings into tab_field_1 to tab_field_4.
     */
    public long insertExcALLDayData_plan2() {
        long rows = 0;
        try {
            sqlite = dbHelper.getWritableDatabase();
            for (int i = 1; i <= Constants.TOTAL_DAYS; i++) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(DatabaseHelper.tab_field_1, "Day " + i);
                contentValues.put(DatabaseHelper.tab_field_2, 0.0);
                contentValues.put(DatabaseHelper.tab_field_3, "d");
                contentValues.put(DatabaseHelper.tab_field_4, "t");
                if (sqlite != null) {
                    try {
                        rows = sqlite.insert(DatabaseHelper.table_name, null, contentValues);
                    } catch (Throwable ignored) {
                    }
                }
            }
            sqlite.close();
        } catch (Throwable ignored) {
            sqlite.close();
        }
        return rows;
    }

    /**
     * Does the same seeding for table_name_3, using the tab_field_3_1 to tab_field_3_4 columns.
     */
    public long insertExcALLDayData_plan3() {
        long rows = 0;
        try {
            sqlite = dbHelper.getWritableDatabase();
            for (int i = 1; i <= Constants.TOTAL_DAYS; i++) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(DatabaseHelper.tab_field_3_1, "Day " + i);
                contentValues.put(DatabaseHelper.tab_field_3_2, 0.0);
                contentValues.put(DatabaseHelper.tab_field_3_3, "d");
                contentValues.put(DatabaseHelper.tab_field_3_4, "t");
                if (sqlite != null) {
                    try {
                        rows = sqlite.insert(DatabaseHelper.table_name_3, null, contentValues);
                    } catch (Throwable ignored) {
                    }
                }
            }
            sqlite.close();
        } catch (Throwable ignored) {
            sqlite.close();
        }
        return rows;
    }

    /**
     * Changes the progress, date and type of the table_name_1 row whose day label equals id; no
     * row is added. Returns the number of rows changed, which is 0 when no row has that label or
     * when an exception was swallowed.
     */
    public int insertExcDayData(String id, float progress, String date, String type) {
        int rows = 0;
        try {
            sqlite = dbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(DatabaseHelper.progress_field, progress);
            contentValues.put(DatabaseHelper.date, date);
            contentValues.put(DatabaseHelper.type, type);
            if (sqlite != null) {
                String UPDATE = "UPDATE " + DatabaseHelper.table_name_1 +
                        " SET " + DatabaseHelper.progress_field + " = " + progress +
                        " SET " + DatabaseHelper.date + " = " + date +
                        " SET " + DatabaseHelper.type + " = " + type +
                        " WHERE " + DatabaseHelper.day_field + " = " + "'" + id + "'";
                // The label is bound to the "=?" placeholder, so it is compared as a plain value,
                // for example "Day 4".
                rows = sqlite.update(DatabaseHelper.table_name_1, contentValues, DatabaseHelper.day_field + "=?",
                        new String[]{String.valueOf(id)});
            }
            sqlite.close();
        } catch (Throwable ignored) {
            sqlite.close();
        }
        return rows;
    }

    /**
     * Same update against table_name, matching the label in tab_field_1 and writing tab_field_2 to
     * tab_field_4.
     */
    public int insertExcDayData_pan2(String id, float progress, String date, String type) {
        int rows = 0;
        try {
            sqlite = dbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(DatabaseHelper.tab_field_2, progress);
            contentValues.put(DatabaseHelper.tab_field_3, date);
            contentValues.put(DatabaseHelper.tab_field_4, type);
            if (sqlite != null) {
                String UPDATE = "UPDATE " + DatabaseHelper.table_name +
                        " SET " + DatabaseHelper.tab_field_2 + " = " + progress +
                        " SET " + DatabaseHelper.tab_field_3 + " = " + date +
                        " SET " + DatabaseHelper.tab_field_4 + " = " + type +
                        " WHERE " + DatabaseHelper.tab_field_1 + " = " + "'" + id + "'";
                rows = sqlite.update(DatabaseHelper.table_name, contentValues,
                        DatabaseHelper.tab_field_1 + "=?", new String[]{String.valueOf(id)});
            }
            sqlite.close();
        } catch (Throwable ignored) {
            sqlite.close();
        }
        return rows;
    }

    /**
     * Same update against table_name_3, matching the label in tab_field_3_1 and writing
     * tab_field_3_2 to tab_field_3_4.
     */
    public int insertExcDayData_pan3(String id, float progress, String date, String type) {
        int rows = 0;
        try {
            sqlite = dbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(DatabaseHelper.tab_field_3_2, progress);
            contentValues.put(DatabaseHelper.tab_field_3_3, date);
            contentValues.put(DatabaseHelper.tab_field_3_4, type);
            if (sqlite != null) {
                String UPDATE = "UPDATE " + DatabaseHelper.table_name_3 +
                        " SET " + DatabaseHelper.tab_field_3_2 + " = " + progress +
                        " SET " + DatabaseHelper.tab_field_3_3 + " = " + date +
                        " SET " + DatabaseHelper.tab_field_3_4 + " = " + type +
                        " WHERE " + DatabaseHelper.tab_field_3_1 + " = " + "'" + id + "'";
                rows = sqlite.update(DatabaseHelper.table_name_3, contentValues,
                        DatabaseHelper.tab_field_3_1 + "=?", new String[]{String.valueOf(id)});
            }
            sqlite.close();
        } catch (Throwable ignored) {
            sqlite.close();
        }
        return rows;
    }

    /**
     * Returns the stored progress for one day label in table_name_1, or 0 when no row matches. For
     * example, after setting "Day 2" to 0.5, calling this with "Day 2" returns 0.5.
     */
    public float getExcDayProgress(String id) {
        sqlite = dbHelper.getReadableDatabase();
        float progress_cal = 0;
        if (sqlite != null) {
            Cursor cursor = sqlite.rawQuery("select * from " + DatabaseHelper.table_name_1 + " where " + DatabaseHelper.day_field +
                    " = ?", new String[]{String.valueOf(id)});
            // Only the first matching row is read; if seeding ran twice and left duplicate labels,
            // the later copies are ignored.
            if (cursor.moveToFirst()) {
                progress_cal = cursor.getFloat(cursor.getColumnIndex(DatabaseHelper.progress_field));
            }
            cursor.close();
            sqlite.close();
        }
        return progress_cal;
    }

    /**
     * Same lookup in table_name, reading progress from tab_field_2.
     */
    public float getExcDayProgress_rock(String id) {
        sqlite = dbHelper.getReadableDatabase();
        float progress_cal = 0;
        if (sqlite != null) {
            Cursor cursor = sqlite.rawQuery("select * from " + DatabaseHelper.table_name + " where " + DatabaseHelper.tab_field_1 +
                    " = ?", new String[]{String.valueOf(id)});
            if (cursor.moveToFirst()) {
                progress_cal = cursor.getFloat(cursor.getColumnIndex(DatabaseHelper.tab_field_2));
            }
            cursor.close();
            sqlite.close();
        }
        return progress_cal;
    }

    /**
     * Same lookup in table_name_3, reading progress from tab_field_3_2.
     */
    public float getExcDayProgress_plan3(String id) {
        sqlite = dbHelper.getReadableDatabase();
        float progress_cal = 0;
        if (sqlite != null) {
            Cursor cursor = sqlite.rawQuery("select * from " + DatabaseHelper.table_name_3 + " where " + DatabaseHelper.tab_field_3_1 +
                    " = ?", new String[]{String.valueOf(id)});
            if (cursor.moveToFirst()) {
                progress_cal = cursor.getFloat(cursor.getColumnIndex(DatabaseHelper.tab_field_3_2));
            }
            cursor.close();
            sqlite.close();
        }
        return progress_cal;
    }

    /**
     * Builds one WorkoutData per row of table_name_1, in the order the query returns them; an
     * empty table gives an empty list.
     */
    public List<WorkoutData> getAllDaysProgress() {
        List<WorkoutData> list = new ArrayList<>();
        sqlite = dbHelper.getReadableDatabase();
        if (sqlite != null) {
            Cursor cursor = null;
            try {
                cursor = sqlite.rawQuery("select * from " + DatabaseHelper.table_name_1, null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // moveToFirst returns false on an empty result, which skips the loop.
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    WorkoutData data = new WorkoutData();
                    data.setDay(cursor.getString(cursor.getColumnIndex(DatabaseHelper.day_field)));
                    data.setProgress(cursor.getFloat(cursor.getColumnIndex(DatabaseHelper.progress_field)));
                    data.setDate(cursor.getString(cursor.getColumnIndex(DatabaseHelper.date)));
                    data.setType(cursor.getString(cursor.getColumnIndex(DatabaseHelper.type)));
                    // Moving the cursor before adding is harmless, since every field of data has
                    // already been read from the current row.
                    cursor.moveToNext();
                    list.add(data);
                }
            }
            cursor.close();
            sqlite.close();
        }
        return list;
    }

    /**
     * Reads every row of table_name into WorkoutData objects. The whole body runs inside one try
     * block, so an exception part-way through still returns the rows collected up to that point.
     */
    public List<WorkoutData> getAllDaysProgress_plan2() {
        List<WorkoutData> list = null;
        try {
            list = new ArrayList<>();
            sqlite = dbHelper.getReadableDatabase();
            if (sqlite != null) {
                Cursor cursor = sqlite.rawQuery("select * from " + DatabaseHelper.table_name, null);
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        WorkoutData data = new WorkoutData();
                        data.setDay(cursor.getString(cursor.getColumnIndex(DatabaseHelper.tab_field_1)));
                        data.setProgress(cursor.getFloat(cursor.getColumnIndex(DatabaseHelper.tab_field_2)));
                        data.setDate(cursor.getString(cursor.getColumnIndex(DatabaseHelper.tab_field_3)));
                        data.setType(cursor.getString(cursor.getColumnIndex(DatabaseHelper.tab_field_4)));
                        cursor.moveToNext();
                        list.add(data);
                    }
                }
                cursor.close();
                sqlite.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Does the same for table_name_3, with the same behaviour on exceptions: the list is returned
     * with whatever rows were read before the failure.
     */
    public List<WorkoutData> getAllDaysProgress_plan3() {
        List<WorkoutData> list = null;
        try {
            list = new ArrayList<>();
            sqlite = dbHelper.getReadableDatabase();
            if (sqlite != null) {
                Cursor cursor = sqlite.rawQuery("select * from " + DatabaseHelper.table_name_3, null);
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        WorkoutData data = new WorkoutData();
                        data.setDay(cursor.getString(cursor.getColumnIndex(DatabaseHelper.tab_field_3_1)));
                        data.setProgress(cursor.getFloat(cursor.getColumnIndex(DatabaseHelper.tab_field_3_2)));
                        data.setDate(cursor.getString(cursor.getColumnIndex(DatabaseHelper.tab_field_3_3)));
                        data.setType(cursor.getString(cursor.getColumnIndex(DatabaseHelper.tab_field_3_4)));
                        cursor.moveToNext();
                        list.add(data);
                    }
                }
                cursor.close();
                sqlite.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

}
