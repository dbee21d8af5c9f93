/*
 * Creates and versions the SQLite file that holds a single history table. The column names come
 * from NetDbAdapter's constants, so the schema follows whatever those constants hold. The row id
 * autoincrements and the other three columns are text.
 */
package com.huawei.weplayer.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 网络播放历史数据库，表history供NetDbAdapter使用
 */
public class NetbaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "net_history.db";
    /**
     * Raising this number triggers onUpgrade, which drops the history table and all its rows and
     * then recreates it empty.
     */
    private static final int DB_VERSION = 1;

    public NetbaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS history (" + NetDbAdapter.KEY_ROWID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + NetDbAdapter.KEY_PATH + " TEXT, " + NetDbAdapter.KEY_TYPE + " TEXT, " + NetDbAdapter.KEY_CREATED + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS history");
        onCreate(db);
    }
}
