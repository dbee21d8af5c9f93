/*
 * Keeps a history of played items (path, type, name) in one SQLite table, reached through a nested
 * SQLiteOpenHelper. A caller builds an instance with a Context, calls open() to obtain the
 * writable database held in mDb, then uses the insert, update, lookup, delete and fetch methods,
 * and finally calls close(). The data methods all go through mDb, so open() must run before them.
 * Path acts as the lookup key: update, lookup and single delete all match on the path column.
 */
package com.huawei.weplayer.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.weplayer.util.ItemEntity;
import com.huawei.weplayer.util.LogUtils;

import java.util.ArrayList;

public class HistoryDB {

    public static final String KEY_PATH = "path";
    public static final String KEY_TYPE = "type";
    public static final String KEY_NAME = "name";
    public static final String KEY_ROWID = "_id";
    static final String SQLITE_TABLE = "HistoryTable";
    private final Context mCtx;
    private DatabaseHelper mDbHelper;
    /**
     * Stays null until open() runs.
     */
    private SQLiteDatabase mDb;
    private static final int DATABASE_VERSION = 1;

    public HistoryDB(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Each call builds a new helper; getWritableDatabase may run the helper's onCreate or
     * onUpgrade first. Returning this allows new HistoryDB(ctx).open().
     */
    public HistoryDB open() throws SQLException {
        mDbHelper = new DatabaseHelper(mCtx);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closing the helper closes the database, but mDb keeps its old reference.
     */
    public void close() {
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }

    /**
     * Create a history entry using the data provided. Returns the new rowId,
     * -1 if the insert failed, or 0 if an exception was thrown.
     */
    public long createHistory(String path, String type,
                              String name) {
        long result = 0;
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_PATH, path);
        initialValues.put(KEY_TYPE, type);
        initialValues.put(KEY_NAME, name);
        try {
            result = mDb.insert(SQLITE_TABLE, null, initialValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Update the entry with the given path.
     * @return true if at least one row was updated, false otherwise
     */
    public boolean updateHistory(String path, String type, String  name) {
        boolean result = false;
        ContentValues newValues = new ContentValues();
        newValues.put(KEY_PATH, path);
        newValues.put(KEY_TYPE, type);
        newValues.put(KEY_NAME, name);
        try {
            // The WHERE clause uses the same path that is written, so the path column keeps its
            // value. Since createHistory never checks for an existing path, several rows can match
            // and all are changed.
            int update = mDb.update(SQLITE_TABLE, newValues, KEY_PATH + "=?", new String[] {path});
            if (update > 0) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * An empty table or a caught exception both leave doneDelete at 0, so either gives false.
     */
    public boolean deleteAllHistorys() {
        int doneDelete = 0;
        try {
            doneDelete = mDb.delete(SQLITE_TABLE, null, null);
            LogUtils.w(Integer.toString(doneDelete));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return doneDelete > 0;
    }

    /**
     * The argument is compared with the path column, not _id. The method only reports whether any
     * matching row exists.
     */
    public boolean getData(String id) {
        boolean result = false;
        String[] columns = new String[] {KEY_ROWID, KEY_PATH, KEY_TYPE, KEY_NAME};
        Cursor mCursor = mDb.query(true, SQLITE_TABLE, columns,
                KEY_PATH + "=?", new String[] {id},
                null, null, null, null);

        if (mCursor.getCount() > 0) {
            result = true;
        }
        mCursor.close();
        return result;
    }

    public boolean deleteHistoryByPath(String id) {
        String[] args = {id};
        // Unlike the other write methods, this has no try block, so a database exception reaches
        // the caller.
        int isDelete = mDb.delete(SQLITE_TABLE, "path=?", args);
        LogUtils.w("isDelete:" + isDelete + "||ticketID" + "=" + id);
        return isDelete > 0;
    }

    public ArrayList<ItemEntity> fetchAll() {
        ArrayList<ItemEntity> histroyList = new ArrayList<ItemEntity>();
        ItemEntity entity = null;
        String columns[] = {KEY_ROWID, KEY_PATH, KEY_TYPE, KEY_NAME};
        // No orderBy is given, so the row order is up to SQLite. The _id column is read but never
        // copied into the entity.
        Cursor cursor = mDb.query(SQLITE_TABLE, columns, null, null, null, null, null);
        // moveToFirst is false for an empty table, so an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                entity = new ItemEntity();
                entity.setPlayUrl(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PATH)));
                entity.setType(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TYPE)));
                entity.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NAME)));
                histroyList.add(entity);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return histroyList;
    }

    public void insertSomeTickets() {

    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            // Opens a database file named "myDatabase" at DATABASE_VERSION.
            super(context, "myDatabase", null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

        }

        /**
         * Runs when the stored version is lower than DATABASE_VERSION. For example, a stored 1 and
         * a constant of 2 drop the history table and its rows, then hand off to onCreate.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            LogUtils.w("Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
            db.execSQL("DROP TABLE IF EXISTS " + SQLITE_TABLE);
            onCreate(db);
        }

    }

}
