/*
 * Runs raw SQL through the inherited query and getWriteableDatabase helpers and turns the
 * resulting Cursor into simple results: a long count, one MapBean for the first, last or an
 * indexed row, or a list of MapBeans for every row. Each row becomes a MapBean keyed by column
 * name, whose values are the Integer column positions in the cursor. Every read method closes its
 * cursor before returning. The batch overloads run several writes in one transaction, commit only
 * if every statement succeeds, and then close the database.
 */
package com.dalsarel.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SqlDatabase<R extends SqlDatabase> extends Database<R> {

    public SqlDatabase(SQLiteOpenHelper sqlHelper) {
        super(sqlHelper);
    }

    /**
     * 无法转参数的sql
     */
    public long getCount(String sql) {
        // The SQL is expected to yield one numeric column such as COUNT(*); the result is the
        // first column of the first row read as a long, e.g. SELECT COUNT(*) FROM t over 7 rows
        // gives 7.
        Cursor cusor = query(sql);
        cusor.moveToFirst();
        long ll = cusor.getLong(0);
        cusor.close();
        return ll;
    }

    /**
     * Same as the form above, but passes addSelectionArgs along with the SQL to query, for
     * statements that use ? placeholders.
     */
    public long getCount(String sql, String... addSelectionArgs) {
        Cursor cusor = query(sql, addSelectionArgs);
        cusor.moveToFirst();
        long ll = cusor.getLong(0);
        cusor.close();
        return ll;
    }

    public MapBean queryToFirst(String sql) {
        MapBean bean = null;
        Cursor cusor = query(sql);
        // With no rows the result is null, so callers must check for it; otherwise the bean maps
        // each column name to its index, e.g. SELECT id, name gives {id=0, name=1}, and two
        // columns with the same name collapse into one key.
        if (cusor.moveToFirst()) {
            bean = new MapBean();
            for (int i = 0; i < cusor.getColumnCount(); i++) {
                String column = cusor.getColumnName(i);
                bean.put(column, Integer.valueOf(cusor.getColumnIndex(column)));
            }
        }
        cusor.close();
        return bean;
    }

    public MapBean queryToFirst(String sql, String... addSelectionArgs) {
        MapBean bean = null;
        Cursor cusor = query(sql, addSelectionArgs);
        if (cusor.moveToFirst()) {
            bean = new MapBean();
            for (int i = 0; i < cusor.getColumnCount(); i++) {
                String column = cusor.getColumnName(i);
                bean.put(column, Integer.valueOf(cusor.getColumnIndex(column)));
            }
        }
        cusor.close();
        return bean;
    }

    public MapBean queryToLast(String sql) {
        MapBean bean = null;
        Cursor cusor = query(sql);
        // Moves to the final row instead of the first; with no rows moveToLast fails and null is
        // returned.
        if (cusor.moveToLast()) {
            bean = new MapBean();
            for (int i = 0; i < cusor.getColumnCount(); i++) {
                String column = cusor.getColumnName(i);
                bean.put(column, Integer.valueOf(cusor.getColumnIndex(column)));
            }
        }
        cusor.close();
        return bean;
    }

    public MapBean queryToLast(String sql, String... addSelectionArgs) {
        MapBean bean = null;
        Cursor cusor = query(sql, addSelectionArgs);
        if (cusor.moveToLast()) {
            bean = new MapBean();
            for (int i = 0; i < cusor.getColumnCount(); i++) {
                String column = cusor.getColumnName(i);
                bean.put(column, Integer.valueOf(cusor.getColumnIndex(column)));
            }
        }
        cusor.close();
        return bean;
    }

    public MapBean queryToPosition(int position, String sql) {
        MapBean bean = null;
        Cursor cusor = query(sql);
        // moveToPosition is zero-based and fails for a negative position or one at or past the row
        // count, in which case null is returned; e.g. position 2 on a 2-row result yields null.
        if (cusor.moveToPosition(position)) {
            bean = new MapBean();
            for (int i = 0; i < cusor.getColumnCount(); i++) {
                String column = cusor.getColumnName(i);
                bean.put(column, Integer.valueOf(cusor.getColumnIndex(column)));
            }
        }
        cusor.close();
        return bean;
    }

    public MapBean queryToPosition(int position, String sql, String... addSelectionArgs) {
        MapBean bean = null;
        Cursor cusor = query(sql, addSelectionArgs);
        if (cusor.moveToPosition(position)) {
            bean = new MapBean();
            for (int i = 0; i < cusor.getColumnCount(); i++) {
                String column = cusor.getColumnName(i);
                bean.put(column, Integer.valueOf(cusor.getColumnIndex(column)));
            }
        }
        cusor.close();
        return bean;
    }

    public List<MapBean> queryToList(String sql) {
        List<MapBean> list = new ArrayList<MapBean>();
        Cursor cusor = query(sql);
        // The cursor starts before the first row, so moveToNext visits each row once; an empty
        // result gives an empty list rather than null.
        while (cusor.moveToNext()) {
            MapBean bean = new MapBean();
            for (int i = 0; i < cusor.getColumnCount(); i++) {
                String column = cusor.getColumnName(i);
                bean.put(column, Integer.valueOf(cusor.getColumnIndex(column)));
            }
            list.add(bean);
        }
        cusor.close();
        return list;
    }

    public List<MapBean> queryToList(String sql, String... addSelectionArgs) {
        List<MapBean> list = new ArrayList<MapBean>();
        Cursor cusor = query(sql, addSelectionArgs);
        while (cusor.moveToNext()) {
            MapBean bean = new MapBean();
            for (int i = 0; i < cusor.getColumnCount(); i++) {
                String column = cusor.getColumnName(i);
                bean.put(column, Integer.valueOf(cusor.getColumnIndex(column)));
            }
            list.add(bean);
        }
        cusor.close();
        return list;
    }
    public void batch(String... aryObj) {
        SQLiteDatabase db = getWriteableDatabase();
        db.beginTransaction();
        try {
            // All statements share one transaction: setTransactionSuccessful is reached only after
            // the last execSQL, so an exception from any statement leaves it unmarked and
            // endTransaction rolls back the earlier statements too.
            for (String sql : aryObj) {
                db.execSQL(sql);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        db.close();
    }
    /**
     * Lets a caller run its own statements against the open database inside the transaction
     * managed by batch(BatchCallback).
     */
    public interface BatchCallback {
        void execute(SQLiteDatabase db);
    }
    public void batch(List<String> aryObj) {
        SQLiteDatabase db = getWriteableDatabase();
        db.beginTransaction();
        try {
            for (int i = 0; i < aryObj.size(); i++) {
                String sql = aryObj.get(i);
                // Each entry is SQL followed by comma-separated bind values, split at the first
                // comma, so the SQL part itself must contain no comma; e.g. "DELETE FROM t WHERE
                // a=? AND b=?,1,2" runs the delete with arguments "1" and "2", while an entry
                // without a comma runs as plain SQL.
                int index = sql.indexOf(",");
                if (index < 0) {
                    db.execSQL(sql);
                    continue;
                }
                String temp = sql.substring(index + 1, sql.length());
                db.execSQL(sql.substring(0, index), temp.split(","));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        db.close();
    }

    public void batch(BatchCallback callback) {
        SQLiteDatabase db = getWriteableDatabase();
        db.beginTransaction();
        try {
            // Statements the callback runs on db join this transaction; if it throws, nothing is
            // committed and the exception propagates to the caller.
            callback.execute(db);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        db.close();
    }

}
