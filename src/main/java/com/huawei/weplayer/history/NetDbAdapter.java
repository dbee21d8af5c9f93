/*
 * Keeps a history of paths with a type and a creation timestamp in the SQLite table "history",
 * opened through NetbaseHelper. open must run before any other method, because every query and
 * write goes through the database it obtains. createDate always inserts a new row, so getData and
 * updateData let a caller refresh an existing path instead of adding a duplicate, and getAllData
 * lists rows newest first.
 */
package com.huawei.weplayer.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.Calendar;
import java.util.Locale;

public class NetDbAdapter {

    public static final String KEY_ROWID = "_id";
    public static final String KEY_PATH = "path";
    public static final String KEY_TYPE = "type";
    public static final String KEY_CREATED = "created";

    private Context context;
    private NetbaseHelper databaseHelper;
    private SQLiteDatabase sqliteDatabase;

    public NetDbAdapter(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new helper; if a writable database cannot be opened it falls back to a
     * readable one.
     */
    public void open() {
        this.databaseHelper = new NetbaseHelper(this.context);
        try {
            this.sqliteDatabase = this.databaseHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            this.sqliteDatabase = this.databaseHelper.getReadableDatabase();
        }
    }

    /**
     * Throws NullPointerException if open was never called.
     */
    public void close() {
        this.sqliteDatabase.close();
    }

    public long createDate(String path, String type) {
        ContentValues values = new ContentValues();
        values.put(KEY_PATH, path);
        values.put(KEY_TYPE, type);
        Calendar localCalendar = Calendar.getInstance();
        // Calendar months are 0-based, hence the +1. The fields are zero-padded, so the text
        // sorts in time order.
        String str = String.format(Locale.ROOT, "%d/%02d/%02d %02d:%02d:%02d", localCalendar.get(Calendar.YEAR),
                1 + localCalendar.get(Calendar.MONTH), localCalendar.get(Calendar.DAY_OF_MONTH),
                localCalendar.get(Calendar.HOUR_OF_DAY), localCalendar.get(Calendar.MINUTE),
                localCalendar.get(Calendar.SECOND));
        values.put(KEY_CREATED, str);
        // Returns the new row id, or -1 if SQLite rejects the insert.
        return this.sqliteDatabase.insert("history", null, values);
    }

    public Cursor getAllData() {
        // Sorting is on the text of created, which is zero-padded. The caller owns the returned
        // cursor.
        Cursor localCursor = this.sqliteDatabase.query("history", new String[] {
                KEY_ROWID, KEY_PATH,
                KEY_CREATED }, null, null, null, null,
                "created DESC");
        return localCursor;
    }

    /**
     * True when at least one row has exactly this path; the cursor is closed in finally even after
     * the early return.
     */
    public boolean getData(String path) {
        String[] columns = new String[] { KEY_ROWID, KEY_CREATED,
                KEY_PATH };
        String selection = KEY_PATH + "=?";
        Cursor localCursor = this.sqliteDatabase
                .query(true, "history", columns, selection, new String[] { path }, null, null, null, null);
        try {
            if (localCursor.getCount() > 0) {
                return true;
            }
            return false;
        } finally {
            localCursor.close();
        }
    }

    /**
     * Rewrites type and timestamp on every row with this path, so the row moves to the top of
     * getAllData; returns false when no row matched, nothing is inserted in that case.
     */
    public boolean updateData(String path, String type) {
        ContentValues values = new ContentValues();
        values.put(KEY_PATH, path);
        values.put(KEY_TYPE, type);
        Calendar localCalendar = Calendar.getInstance();
        // Same format as createDate so updated and inserted rows sort together.
        String str = String.format(Locale.ROOT, "%d/%02d/%02d %02d:%02d:%02d", localCalendar.get(Calendar.YEAR),
                1 + localCalendar.get(Calendar.MONTH), localCalendar.get(Calendar.DAY_OF_MONTH),
                localCalendar.get(Calendar.HOUR_OF_DAY), localCalendar.get(Calendar.MINUTE),
                localCalendar.get(Calendar.SECOND));
        values.put(KEY_CREATED, str);
        String selection = KEY_PATH + "=?";
        if (this.sqliteDatabase.update("history", values, selection, new String[] { path }) > 0) {
            return true;
        }
        return false;
    }

}
