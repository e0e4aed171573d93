/*
 * Creates and migrates the local SQLite database "liveplay.db", which holds seven tables covering
 * friends, chat messages, assets, play messages, deleted songs, past accounts and local music. A
 * fresh install runs onCreate, which builds every table with its full current column set and never
 * passes through the upgrade steps. An existing install runs onUpgrade, which replays one schema
 * change for each version between the stored version and the current one. A schema change
 * therefore has to go both into the onCreate statements and into a new upgrade case. The version
 * number in the constructor must also be raised.
 */
package com.telbenia.app;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LivePlayDbHelper extends SQLiteOpenHelper {

    public LivePlayDbHelper(Context context) {
        // Version 9 is the current schema version, and onUpgrade's cases cover steps 1 through 8.
        // Raising this number makes the helper call onUpgrade with the version stored on the
        // device.
        super(context, "liveplay.db", null, 9);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each statement here already includes every column that later upgrade steps add, such as
        // isSuccess, routeUrl, reward and the msgId..hyperlink group in IMMessage.
        db.execSQL("CREATE TABLE if not exists Friend(id INTEGER PRIMARY KEY AUTOINCREMENT,playerId INTEGER,name varchar ,type INTEGER,sex INTEGER ,alias varchar ,state INTEGER ,count INTEGER ,content text ,chatMark INTEGER ,avatarUrl varchar ,resTime varchar ,accountId INTEGER ,updateDate INTEGER ,createDate INTEGER ,sortKey varchar )");
        db.execSQL("CREATE TABLE if not exists IMMessage(id INTEGER PRIMARY KEY AUTOINCREMENT,name varchar ,type INTEGER ,content text ,sendTime INTEGER ,formId INTEGER ,formName varchar ,toId INTEGER ,toName varchar ,state INTEGER ,accessory text ,addon varchar ,videoUrl varchar ,voiceUrl varchar ,pictureUrl varchar ,accountId INTEGER ,sessionId varchar ,isSuccess INTEGER , routeUrl VARCHAR ,reward VARCHAR ,msgId INTEGER ,pictureRouter VARCHAR ,maskText VARCHAR ,bottomText VARCHAR ,bottomRouter VARCHAR ,msgTitle VARCHAR ,hyperlink VARCHAR )");
        db.execSQL("CREATE TABLE if not exists AssetManager(id INTEGER PRIMARY KEY AUTOINCREMENT,name varchar ,type INTEGER ,content text ,state INTEGER ,urlPath varchar ,filePath varchar ,videoUrl varchar ,voiceUrl varchar ,pictureUrl varchar ,accountId INTEGER ,createDate INTEGER )");
        db.execSQL("CREATE TABLE if not exists PlayMessage(id INTEGER PRIMARY KEY AUTOINCREMENT,name varchar ,type INTEGER ,sex INTEGER ,wealth INTEGER ,certif INTEGER ,duration INTEGER ,iocn text ,postscript text ,state INTEGER ,orderId varchar ,playerId varchar ,creatorOwner INTEGER ,createDate INTEGER )");
        db.execSQL("CREATE TABLE if not exists DeletedSong(id INTEGER PRIMARY KEY AUTOINCREMENT,songName varchar)");
        db.execSQL("CREATE TABLE if not exists HistoryAccount(id INTEGER PRIMARY KEY AUTOINCREMENT ,accountId INTEGER ,accountId2 INTEGER ,loginType INTEGER ,phoneNumber varchar ,accountPswd varchar ,accountName varchar ,accountIcon varchar )");
        db.execSQL("CREATE TABLE if not exists LocalMusic(id INTEGER PRIMARY KEY AUTOINCREMENT ,name varchar ,path varchar ,album varchar ,artist varchar ,uploader varchar ,cloudpath varchar ,islocal INTEGER ,songid INTEGER ,userid INTEGER ,duration INTEGER ,size  INTEGER)");
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        int i = oldVersion;
        // Each pass applies the step that moves the schema from version i to i+1, so the steps run
        // in order. For example, with old 6 and new 9, i=6 creates HistoryAccount, i=7 creates
        // LocalMusic and i=8 adds the extra IMMessage columns.
        while (i < newVersion) {
            switch (i) {
                case 1:
                    addIsSuccessColumn(db);
                    break;
                case 2:
                    createDeletedSongTable(db);
                    break;
                case 3:
                // Steps 3 and 4 both add routeUrl, and the hasColumn guard makes the second run a
                // no-op. For example, upgrading from 3 adds the column at i=3 and skips it at i=4.
                case 4:
                    addRouteUrlColumn(db);
                    break;
                case 5:
                    addRewardColumn(db);
                    break;
                case 6:
                    createHistoryAccountTable(db);
                    break;
                case 7:
                    createLocalMusicTable(db);
                    break;
                case 8:
                    addIMMessageExtraColumns(db);
                    break;
                // Versions with no case, such as 0 or anything from 9 up, change nothing.
                default:
                    break;
            }
            i++;
        }
    }

    private void createHistoryAccountTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE if not exists HistoryAccount(id INTEGER PRIMARY KEY AUTOINCREMENT ,accountId INTEGER ,accountId2 INTEGER ,loginType INTEGER ,phoneNumber varchar ,accountPswd varchar ,accountName varchar ,accountIcon varchar )");
    }

    private void createLocalMusicTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE if not exists LocalMusic(id INTEGER PRIMARY KEY AUTOINCREMENT ,name varchar ,path varchar ,album varchar ,artist varchar ,uploader varchar ,cloudpath varchar ,islocal INTEGER ,songid INTEGER ,userid INTEGER ,duration INTEGER ,size  INTEGER)");
    }

    /**
     * These ALTER statements have no existence check, and SQLite rejects adding a column that
     * already exists. They therefore rely on step 8 running only once per database.
     */
    private void addIMMessageExtraColumns(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE IMMessage ADD COLUMN msgId INTEGER");
        db.execSQL("ALTER TABLE IMMessage ADD COLUMN pictureRouter VARCHAR");
        db.execSQL("ALTER TABLE IMMessage ADD COLUMN maskText VARCHAR");
        db.execSQL("ALTER TABLE IMMessage ADD COLUMN bottomText VARCHAR");
        db.execSQL("ALTER TABLE IMMessage ADD COLUMN bottomRouter VARCHAR");
        db.execSQL("ALTER TABLE IMMessage ADD COLUMN msgTitle VARCHAR");
        db.execSQL("ALTER TABLE IMMessage ADD COLUMN hyperlink VARCHAR");
    }

    private void createDeletedSongTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE if not exists DeletedSong(id INTEGER PRIMARY KEY AUTOINCREMENT,songName varchar)");
    }

    private void addIsSuccessColumn(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE IMMessage ADD COLUMN isSuccess INTEGER");
    }

    private void addRouteUrlColumn(SQLiteDatabase db) {
        if (!hasColumn(db, "IMMessage", "routeUrl")) {
            db.execSQL("ALTER TABLE IMMessage ADD COLUMN routeUrl VARCHAR");
        }
    }

    private void addRewardColumn(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE IMMessage ADD COLUMN reward VARCHAR");
    }

    /**
     * Reports whether tableName currently has columnName by reading the column layout of an empty
     * result. It returns false when the query throws an Exception, for example when the table does
     * not exist. The cursor is closed on every path, and any non-Exception Throwable is rethrown
     * after closing. The table name is concatenated straight into the SQL, so it must be a plain
     * table identifier.
     */
    private boolean hasColumn(SQLiteDatabase db, String tableName, String columnName) {
        Cursor cursor = null;
        boolean result = false;
        try {
            // LIMIT 0 returns no rows, only the table's column layout
            cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            // getColumnIndex gives -1 for a name that is not among the result's columns.
            if (cursor != null && cursor.getColumnIndex(columnName) != -1) {
                result = true;
            }
        } catch (Exception e) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return result;
        } catch (Throwable th) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            throw th;
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return result;
    }
}
