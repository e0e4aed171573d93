/*
 * Persists download tasks in one SQLite table and converts each row to and from a TaskBundle whose
 * keys are the column names, so a bundle read by loadAll carries the same keys that insert binds.
 * Scalar fields get their own typed columns, while the bundle's extra entries travel as one
 * serialized string in extmap via toExtString and parseExtString. The table is created on the
 * first open of the database file, which happens inside whichever method calls getWritableDatabase
 * first. Deletes and partial updates locate rows by the url column, and every method catches its
 * own exceptions, logs them and reports failure through its return value instead of throwing.
 */
package com.galdador.downloadcenter.backgroundprocess.taskcache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;

import com.dalvenix.core.log.Logger;
import com.galdador.downloadcenter.backgroundprocess.task.TaskBundle;

import java.util.ArrayList;

/**
 * Visible only within this package; DownloadTaskManager builds it and keeps its in-memory task
 * list in step with the rows written here.
 */
class DownloadTaskDbHelper extends SQLiteOpenHelper {

    /**
     * Single table shared by the create, query, insert, delete and update statements.
     */
    private static final String TABLE_NAME = "downloadtask_list_table";

    /**
     * The name and version go straight to SQLiteOpenHelper, which compares the version with the
     * one stored in the file to decide whether onCreate, onUpgrade or onDowngrade runs.
     */
    public DownloadTaskDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        //数据库名称、版本号
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.log("DownloadTask SQL onCreate start:", "");
        try {
            StringBuilder buf = new StringBuilder();
            /**
             * 创建表
             */
            buf.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME);
            buf.append("(");
            // No column carries a key or unique constraint, so two rows may share an id or url;
            // delete2 and the update methods act on every row whose url matches.
            buf.append("id").append(" INTEGER,");
            //任务类型
            buf.append("type").append(" INTEGER,");
            //任务分组
            buf.append("dgroup").append(" INTEGER,");
            // 任务执行状态
            buf.append("state").append(" INTEGER,");
            // 分发任务最大映射次数
            buf.append("mrtimes").append(" INTEGER,");
            //任务在校验文件出错时的的重试次数
            buf.append("crtimes").append(" INTEGER,");
            // Column order here need not match insert, which names its columns explicitly, and
            // loadAll looks each column up by name.
            buf.append("ctrans").append(" INTEGER,");
            //任务是否有配对的解压任务
            buf.append("unzip").append(" INTEGER,");
            buf.append("tgabove").append(" INTEGER,");
            //文件的大小
            buf.append("size").append(" BIGINT,");
            //已传输的文件大小
            buf.append("cursize").append(" BIGINT,");
            //时间戳
            buf.append("ctime").append(" BIGINT,");
            //存储分发任务的唯一标识码
            buf.append("label").append(" TEXT,");
            //文件的完整名称(包括扩展名)
            buf.append("filename").append(" TEXT,");
            // 文件的路径
            buf.append("path").append(" TEXT,");
            // 下载的url
            buf.append("url").append(" TEXT,");
            // 文件的etag
            buf.append("etagkey").append(" TEXT,");
            // 下载的错误
            buf.append("errorinfo").append(" TEXT,");
            // 扩展Bundle
            buf.append("extmap").append(" TEXT");
            buf.append(")");
            // IF NOT EXISTS makes rerunning this statement harmless when the table is already in
            // the file.
            db.execSQL(buf.toString());
        } catch (Exception e) {
            // The error is only logged and not rethrown, so SQLiteOpenHelper still records the
            // version as created; later statements against a missing table then fail inside each
            // method's own catch.
            Logger.log("DownloadTask SQL onCreate error:", e);
        }
    }

    /**
     * Empty, so changing the version passed to the constructor leaves the existing table and rows
     * as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Overriding with an empty body replaces SQLiteOpenHelper's default, which throws on a
     * downgrade, so opening with a lower version keeps the data.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Stores the value under the column's own name, which is the key insert later reads back with
     * getInt.
     */
    private void readIntColumn(TaskBundle nt, Cursor cursor, String columnName) {
        int value = cursor.getInt(cursor.getColumnIndex(columnName));
        nt.putInt(columnName, value);
    }

    /**
     * Same as readIntColumn but for the BIGINT columns, so sizes above 2^31 - 1 bytes keep their
     * full value.
     */
    private void readLongColumn(TaskBundle nt, Cursor cursor, String columnName) {
        long value = cursor.getLong(cursor.getColumnIndex(columnName));
        nt.putLong(columnName, value);
    }

    /**
     * A NULL column comes back from the cursor as a null string and is put into the bundle as
     * null.
     */
    private void readStringColumn(TaskBundle nt, Cursor cursor, String columnName) {
        String value = cursor.getString(cursor.getColumnIndex(columnName));
        nt.putString(columnName, value);
    }

    /**
     * 读取所有分发任务
     *
     * @return 所有分发任务
     */
    public ArrayList<TaskBundle> loadAll() {
        // Stays null when the table has no rows or the query itself fails, so callers must check
        // for null; if a row fails midway, the rows already added are still returned.
        ArrayList<TaskBundle> localTasks = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            // Reads all columns of all rows with no ORDER BY, so row order is whatever SQLite
            // returns.
            cursor = db.query(TABLE_NAME, null, null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                localTasks = new ArrayList<>();
                while (cursor.moveToNext()) {
                    // A fresh Bundle per row keeps tasks from sharing entries.
                    TaskBundle bundle = TaskBundle.fromBundle(new Bundle());
                    readIntColumn(bundle, cursor, "id");
                    readIntColumn(bundle, cursor, "type");
                    readIntColumn(bundle, cursor, "dgroup");
                    readIntColumn(bundle, cursor, "state");
                    readIntColumn(bundle, cursor, "mrtimes");
                    readIntColumn(bundle, cursor, "crtimes");
                    readIntColumn(bundle, cursor, "ctrans");
                    readIntColumn(bundle, cursor, "unzip");
                    readIntColumn(bundle, cursor, "tgabove");
                    readLongColumn(bundle, cursor, "size");
                    readLongColumn(bundle, cursor, "cursize");
                    readLongColumn(bundle, cursor, "ctime");
                    readStringColumn(bundle, cursor, "label");
                    readStringColumn(bundle, cursor, "filename");
                    readStringColumn(bundle, cursor, "path");
                    readStringColumn(bundle, cursor, "url");
                    readStringColumn(bundle, cursor, "etagkey");
                    readStringColumn(bundle, cursor, "errorinfo");
                    // extmap is not stored as a plain key; parseExtString turns it back into the
                    // extra entries that toExtString produced in insert.
                    String mapStr = cursor.getString(cursor.getColumnIndex("extmap"));
                    bundle.parseExtString(mapStr);
                    localTasks.add(bundle);
                }
            }
        } catch (Exception e) {
            Logger.log("DownloadTask SQL load error:", e);
        } finally {
            // Closed on success and on failure so no cursor is leaked.
            if (cursor != null) {
                cursor.close();
            }
        }
        return localTasks;
    }

    /**
     * Always adds a trailing comma, which is why the last column, extmap, is appended separately
     * with the closing parenthesis.
     */
    private void appendColumn(StringBuilder sb, String columnName) {
        sb.append(columnName);
        sb.append(",");
    }

    /**
     * 插入一个分发任务
     *
     * @param task 任务描述
     * @return true代表插入成功，否则失败
     */
    public boolean insert(TaskBundle task) {
        // A null task or a database that cannot be opened returns false without touching the
        // table.
        if (task == null) {
            return false;
        }
        boolean success = false;
        SQLiteDatabase db = null;
        boolean beginTran = false;
        SQLiteStatement statement = null;
        try {
            db = getWritableDatabase();
            if (db == null) {
                return false;
            }
            StringBuilder buf = new StringBuilder();
            buf.append("INSERT INTO ").append(TABLE_NAME);
            buf.append("(");
            appendColumn(buf, "id");
            appendColumn(buf, "type");
            appendColumn(buf, "dgroup");
            appendColumn(buf, "state");
            appendColumn(buf, "mrtimes");
            appendColumn(buf, "crtimes");
            appendColumn(buf, "ctrans");
            appendColumn(buf, "unzip");
            appendColumn(buf, "tgabove");
            appendColumn(buf, "size");
            appendColumn(buf, "cursize");
            appendColumn(buf, "ctime");
            appendColumn(buf, "label");
            appendColumn(buf, "filename");
            appendColumn(buf, "path");
            appendColumn(buf, "url");
            appendColumn(buf, "etagkey");
            appendColumn(buf, "errorinfo");
            buf.append("extmap").append(")");
            // Nineteen placeholders bound by position 1 to 19 in the column order listed above, so
            // adding a column means changing the list, this count and the bind indices together.
            buf.append("VALUES ( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            db.beginTransaction();
            // Records that a transaction is open so the finally block calls endTransaction only
            // when there is one to end.
            beginTran = true;
            statement = db.compileStatement(buf.toString());
            // bindLong widens each int value; SQLite stores integers as 64-bit values either way.
            statement.bindLong(1, task.getInt("id"));
            statement.bindLong(2, task.getInt("type"));
            statement.bindLong(3, task.getInt("dgroup"));
            statement.bindLong(4, task.getInt("state"));
            statement.bindLong(5, task.getInt("mrtimes"));
            statement.bindLong(6, task.getInt("crtimes"));
            statement.bindLong(7, task.getInt("ctrans"));
            statement.bindLong(8, task.getInt("unzip"));
            statement.bindLong(9, task.getInt("tgabove"));
            statement.bindLong(10, task.getLong("size"));
            statement.bindLong(11, task.getLong("cursize"));
            statement.bindLong(12, task.getLong("ctime"));
            statement.bindString(13, task.getString2("label"));
            statement.bindString(14, task.getString2("filename"));
            statement.bindString(15, task.getString2("path"));
            statement.bindString(16, task.getString2("url"));
            statement.bindString(17, task.getString2("etagkey"));
            statement.bindString(18, task.getString2("errorinfo"));
            // The bundle's extra entries go in as one string that loadAll parses back with
            // parseExtString.
            statement.bindString(19, task.toExtString());
            statement.executeInsert();
            // Without this mark endTransaction rolls the insert back, which is what happens when
            // anything above throws.
            db.setTransactionSuccessful();
            success = true;
        } catch (Exception e) {
            Logger.log("DownloadTask SQL addTask:", e);
        } finally {
            if (statement != null) {
                // The compiled statement is released whether the insert succeeded or not, before
                // the transaction ends.
                statement.close();
            }
            if (beginTran) {
                db.endTransaction();
            }
        }
        return success;
    }

    /**
     * 删除一个分发任务的数据表数据
     *
     * @param task 任务描述
     * @return true代表删除表数据成功
     */
    public boolean delete2(TaskBundle task) {
        if (task == null) {
            return false;
        }
        boolean success = false;
        try {
            SQLiteDatabase db = getWritableDatabase();
            // Every row whose url equals the task's url is removed; true means at least one row
            // went, and zero matches gives false.
            int count = db.delete(TABLE_NAME, "url = ?", new String[]{task.getString2("url")});
            if (count > 0) {
                success = true;
            }
        } catch (Exception e) {
            Logger.log("DownloadTask SQL deleteTask:", e);
        }
        return success;
    }

    /**
     * 更新已存在的任务数据表数据
     *
     * @param task 任务描述
     * @return true代表更新数据表数据成功
     */
    public boolean updateState(TaskBundle task) {
        if (task == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        boolean success = false;
        // Only the state column is rewritten; the other columns keep their stored values.
        values.put("state", task.getInt("state"));
        try {
            SQLiteDatabase db = getWritableDatabase();
            // Rows are matched by url, so a task whose url has no stored row updates nothing and
            // returns false.
            int count = db.update(TABLE_NAME, values, "url = ?", new String[]{task.getString2("url")});
            if (count > 0) {
                success = true;
            }
        } catch (Exception e) {
            Logger.log("DownloadTask SQL updateState:", e);
        }
        return success;
    }

    /**
     * 更新已存在的任务数据表数据
     *
     * @param task 任务描述
     * @return true代表更新数据表数据成功
     */
    public boolean updateProgress(TaskBundle task) {
        if (task == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        boolean success = false;
        // size and cursize are written in one update so a reload sees both values from the same
        // call.
        values.put("size", task.getLong("size"));
        values.put("cursize", task.getLong("cursize"));
        try {
            SQLiteDatabase db = getWritableDatabase();
            int count = db.update(TABLE_NAME, values, "url = ?", new String[]{task.getString2("url")});
            if (count > 0) {
                success = true;
            }
        } catch (Exception e) {
            Logger.log("DownloadTask SQL updateProgress:", e);
        }
        return success;
    }

    /**
     * 更新已存在的任务数据表数据
     *
     * @param task 任务描述
     * @return true代表更新数据表数据成功
     */
    public boolean updateRetryTimes(TaskBundle task) {
        if (task == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        boolean success = false;
        // Only crtimes changes; row matching and the return value work as in updateState.
        values.put("crtimes", task.getInt("crtimes"));
        try {
            SQLiteDatabase db = getWritableDatabase();
            int count = db.update(TABLE_NAME, values, "url = ?", new String[]{task.getString2("url")});
            if (count > 0) {
                success = true;
            }
        } catch (Exception e) {
            Logger.log("DownloadTask SQL updateRetryTimes:", e);
        }
        return success;
    }

}
