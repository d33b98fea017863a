/*
 * Opens the app's local SQLite database and, on first creation, builds three tables of identical
 * shape from one statement template.
 */
package com.ralvenor.absworkoutformen.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the three plan tables: table_name_1 for the first plan, table_name for the second and
 * table_name_3 for the third. Each row holds a day label, its progress, the date and the type.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "absworkout.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * First plan's table and column names. The second and third groups repeat the same column
     * names, so a query built from any group reaches the same columns.
     */
    public static final String table_name_1 = "plan1_days";
    public static final String day_field = "day";
    public static final String progress_field = "progress";
    public static final String date = "date";
    public static final String type = "type";

    /**
     * Second plan's table; its tab_field_ constants match the first group's column names one for
     * one.
     */
    public static final String table_name = "plan2_days";
    public static final String tab_field_1 = "day";
    public static final String tab_field_2 = "progress";
    public static final String tab_field_3 = "date";
    public static final String tab_field_4 = "type";

    /**
     * Third plan's table, with the same four columns again.
     */
    public static final String table_name_3 = "plan3_days";
    public static final String tab_field_3_1 = "day";
    public static final String tab_field_3_2 = "progress";
    public static final String tab_field_3_3 = "date";
    public static final String tab_field_3_4 = "type";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Every table gets an autoincrement _id key. Progress is REAL so fractional shares such as
     * 33.33 survive, while day, date and type are TEXT.
     */
    private static String createTable(String table, String day, String progress, String date, String type) {
        return "CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + day + " TEXT, "
                + progress + " REAL, " + date + " TEXT, " + type + " TEXT)";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All three tables are created in the same onCreate call, so a freshly created database
        // holds every plan table.
        db.execSQL(createTable(table_name_1, day_field, progress_field, date, type));
        db.execSQL(createTable(table_name, tab_field_1, tab_field_2, tab_field_3, tab_field_4));
        db.execSQL(createTable(table_name_3, tab_field_3_1, tab_field_3_2, tab_field_3_3, tab_field_3_4));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
