/*
 * Abstract base that wraps an SQLiteOpenHelper. It opens the readable and writable databases
 * lazily and separately, each with double-checked locking on one lock. close clears both cached
 * handles and closes the helper, so the next getter call reopens through the helper. The execute,
 * insert, update and delete helpers use the writable database, and the query helpers use the
 * readable one.
 */
package com.dalsarel.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.Closeable;
import java.io.IOException;

@SuppressWarnings("unchecked")
public abstract class Database<R extends Database> implements Closeable {

    volatile boolean logging;
    /**
     * Guards the lazy opening of both handles and close, so close cannot interleave with an open.
     */
    private final Object databaseLock = new Object();
    protected final SQLiteOpenHelper helper;
    private volatile SQLiteDatabase readableDatabase;
    private volatile SQLiteDatabase writeableDatabase;

    public Database(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase getReadableDatabase() {
        if (readableDatabase == null) {
            synchronized (databaseLock) {
                if (readableDatabase == null) {
                    // The fields are volatile, so other threads see the opened handle after the
                    // first unlocked check.
                    readableDatabase = helper.getReadableDatabase();
                }
            }
        }
        return readableDatabase;
    }

    public SQLiteDatabase getWriteableDatabase() {
        if (writeableDatabase == null) {
            synchronized (databaseLock) {
                if (writeableDatabase == null) {
                    writeableDatabase = helper.getWritableDatabase();
                }
            }
        }
        return writeableDatabase;
    }

    /**
     * Nulling the fields makes the getters reopen on their next call, not reuse closed handles.
     */
    @Override public void close() throws IOException {
        synchronized (databaseLock) {
            readableDatabase = null;
            writeableDatabase = null;
            helper.close();
        }
    }

    //****************************** 执行 ******************************

    public void execute(String sql) {
        getWriteableDatabase().execSQL(sql);
    }

    public void execute(String sql, Object... bindArgs) {
        getWriteableDatabase().execSQL(sql, bindArgs);
    }

    /**
     * The returned Cursor belongs to the caller, who must close it.
     */
    public Cursor query(String sql) {
        return getReadableDatabase().rawQuery(sql, null);
    }

    public Cursor query(String sql, String... args) {
        return getReadableDatabase().rawQuery(sql, args);
    }

    public long insert(String table, ContentValues values) {
        // CONFLICT_NONE is the default; pass another algorithm such as CONFLICT_REPLACE through
        // the overload below.
        return insert(table, values, SQLiteDatabase.CONFLICT_NONE);
    }

    public long insert(String table, ContentValues values, int conflictAlgorithm) {
        return getWriteableDatabase().insertWithOnConflict(table, null, values, conflictAlgorithm);
    }

    public int update(String table, ContentValues values) {
        // With a null where clause, every row in the table is updated.
        return getWriteableDatabase().updateWithOnConflict(table, values, null, null, SQLiteDatabase.CONFLICT_NONE);
    }

    public int update(String table, ContentValues values, String whereClause, String... whereArgs) {
        return update(table, values, SQLiteDatabase.CONFLICT_NONE, whereClause, whereArgs);
    }

    public int update(String table, ContentValues values, int conflictAlgorithm, String whereClause, String... whereArgs) {
        return getWriteableDatabase().updateWithOnConflict(table, values, whereClause, whereArgs, conflictAlgorithm);
    }

    /**
     * A null whereClause deletes every row in the table.
     */
    public int delete(String table, String whereClause, String... whereArgs) {
        return getWriteableDatabase().delete(table, whereClause, whereArgs);
    }

}
