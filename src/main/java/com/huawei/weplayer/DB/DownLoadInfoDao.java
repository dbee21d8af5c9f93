/*
 * Maps DownLoadInfo objects to rows of DOWN_LOAD_INFO for greenDAO. Writes go through bindValues,
 * which binds the fields to statement slots 1 to 9 in column order. Reads go through readEntity,
 * which takes cursor columns offset to offset+8 in that same order. Properties, the CREATE TABLE
 * column list, bindValues and readEntity must keep one order, because changing one alone shifts
 * every later value. After an insert, updateKeyAfterInsert copies the row id into the entity.
 */
package com.huawei.weplayer.DB;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWN_LOAD_INFO".
 */
public class DownLoadInfoDao extends AbstractDao<DownLoadInfo, Long> {

    public static final String TABLENAME = "DOWN_LOAD_INFO";

    /**
     * Properties of entity DownLoadInfo; read by DaoConfig through reflection.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key, mapped to "_id", the column name Android's CursorAdapter
         * requires.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property State = new Property(1, Integer.class, "state", false, "STATE");
        public final static Property Compelete_progress = new Property(2, Long.class, "compelete_progress", false, "COMPELETE_PROGRESS");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        /**
         * Primitive boolean, which matches the NOT NULL IS_SHOW column.
         */
        public final static Property IsShow = new Property(4, boolean.class, "isShow", false, "IS_SHOW");
        public final static Property TotalSize = new Property(5, Long.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property Speed = new Property(6, Long.class, "speed", false, "SPEED");
        public final static Property DownLoadSize = new Property(7, Long.class, "downLoadSize", false, "DOWN_LOAD_SIZE");
        public final static Property DownLoadPath = new Property(8, String.class, "downLoadPath", false, "DOWN_LOAD_PATH");
    }

    public DownLoadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id stops SQLite from reusing the id of a deleted row, and IS_SHOW is
        // the only NOT NULL column.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_LOAD_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"STATE\" INTEGER," +
                "\"COMPELETE_PROGRESS\" INTEGER," +
                "\"URL\" TEXT," +
                "\"IS_SHOW\" INTEGER NOT NULL ," +
                "\"TOTAL_SIZE\" INTEGER," +
                "\"SPEED\" INTEGER," +
                "\"DOWN_LOAD_SIZE\" INTEGER," +
                "\"DOWN_LOAD_PATH\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table causes no error, and DevOpenHelper's upgrade depends
        // on that.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_LOAD_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownLoadInfo entity) {
        // Statements are reused, so clearing comes first: a null field skips its bind, and without
        // clearing that slot would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // With no id bound, slot 1 stays NULL and SQLite assigns the next rowid on insert.
            stmt.bindLong(1, id);
        }
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(2, state);
        }
        Long compeleteProgress = entity.getCompelete_progress();
        if (compeleteProgress != null) {
            stmt.bindLong(3, compeleteProgress);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        // isShow is bound on every call, as 1 or 0, so the NOT NULL column never receives NULL.
        stmt.bindLong(5, entity.getIsShow() ? 1L : 0L);
        Long totalSize = entity.getTotalSize();
        if (totalSize != null) {
            stmt.bindLong(6, totalSize);
        }
        Long speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindLong(7, speed);
        }
        Long downLoadSize = entity.getDownLoadSize();
        if (downLoadSize != null) {
            stmt.bindLong(8, downLoadSize);
        }
        String downLoadPath = entity.getDownLoadPath();
        if (downLoadPath != null) {
            stmt.bindString(9, downLoadPath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownLoadInfo entity) {
        // Same binding as the DatabaseStatement overload but for the platform SQLiteStatement, so
        // any edit must be made to both.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(2, state);
        }
        Long compeleteProgress = entity.getCompelete_progress();
        if (compeleteProgress != null) {
            stmt.bindLong(3, compeleteProgress);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        stmt.bindLong(5, entity.getIsShow() ? 1L : 0L);
        Long totalSize = entity.getTotalSize();
        if (totalSize != null) {
            stmt.bindLong(6, totalSize);
        }
        Long speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindLong(7, speed);
        }
        Long downLoadSize = entity.getDownLoadSize();
        if (downLoadSize != null) {
            stmt.bindLong(8, downLoadSize);
        }
        String downLoadPath = entity.getDownLoadPath();
        if (downLoadPath != null) {
            stmt.bindString(9, downLoadPath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column sits at offset itself, and NULL there gives a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DownLoadInfo readEntity(Cursor cursor, int offset) {
        DownLoadInfo entity = new DownLoadInfo();
        // Delegates so that both read paths fill the fields the same way.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownLoadInfo entity, int offset) {
        // Column offset+i holds Properties ordinal i; for example, with offset 0, STATE is column
        // 1 and DOWN_LOAD_PATH is column 8.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setState(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCompelete_progress(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // No null check, because the column is NOT NULL; any non-zero value reads as true.
        entity.setIsShow(cursor.getShort(offset + 4) != 0);
        entity.setTotalSize(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setSpeed(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setDownLoadSize(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setDownLoadPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(DownLoadInfo entity, long rowId) {
        // rowId is the value SQLite returned for the insert, and writing it back lets later update
        // or delete calls find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownLoadInfo entity) {
        // A null entity gives a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DownLoadInfo entity) {
        // True once the entity has been inserted or loaded, or once its id has been set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls for this entity type.
        return true;
    }
}
