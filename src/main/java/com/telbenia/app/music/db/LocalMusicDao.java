/*
 * Reads and writes Music rows in the LocalMusic table through the shared DKerry SQL helper, as a
 * lazily created singleton. Each query opens a cursor, maps every row with fromCursor and closes
 * the cursor. Each write maps a Music with toContentValues, whose keys match the columns
 * fromCursor reads, except id, which only reads use. Rows are matched by id for deletion and by
 * songid for lookup and update.
 */
package com.telbenia.app.music.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telbenia.telbenia.service.music.Music;
import com.dalsarel.data.DKerry;

import java.util.ArrayList;
import java.util.List;

public class LocalMusicDao extends BaseDao<com.telbenia.telbenia.service.music.Music> {
    /**
     * volatile so the double-checked lock in getInstance never hands out a partly built instance.
     */
    private static volatile LocalMusicDao instance;

    private LocalMusicDao() {
        // Table name used by every statement except insert2, which spells the name out itself.
        super("LocalMusic");
    }

    public static LocalMusicDao getInstance() {
        if (instance == null) {
            synchronized (LocalMusicDao.class) {
                if (instance == null) {
                    instance = new LocalMusicDao();
                }
            }
        }
        return instance;
    }

    public List<Music> getAll() {
        // Highest id first, so the most recently inserted rows come first when ids grow on insert.
        String sql = "select * from " + tableName + " order by id desc ;";
        Cursor cursor = DKerry.sql().query(sql);
        List<Music> list = new ArrayList<>();
        // A null cursor yields an empty list rather than an exception.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Music music = fromCursor(cursor);
                list.add(music);
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    public Music getBySongId(int songid) {
        // Only the first matching row is mapped; with no match or a null cursor the result is
        // null.
        String sql = "select * from " + tableName + " where songid=" + songid;
        Cursor cursor = DKerry.sql().query(sql);
        if (cursor != null && cursor.moveToFirst()) {
            Music music = fromCursor(cursor);
            cursor.close();
            return music;
        }

        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    public List<Music> getUploaded() {
        // Any uploader value, even an empty string, counts as uploaded; getNotUploaded takes
        // exactly the other rows.
        String sql = "select * from " + tableName + " where uploader IS NOT NULL";
        Cursor cursor = DKerry.sql().query(sql);
        List<Music> list = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Music music = fromCursor(cursor);
                list.add(music);
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    public List<Music> getNotUploaded() {
        String sql = "select * from " + tableName + " where uploader IS NULL";
        Cursor cursor = DKerry.sql().query(sql);

        List<Music> list = new ArrayList<>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                Music music = fromCursor(cursor);
                list.add(music);
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return list;
    }

    public void insert2(Music music) {
        // The row id is not among the values, so the insert leaves it to the table.
        ContentValues contentValues = toContentValues(music);

        DKerry.sql().insert("LocalMusic", contentValues);
    }

    public void update2(Music music) {

        ContentValues contentValues = toContentValues(music);
        // Matches on songid, so every row with that songid receives all ten values; id is left as
        // it is.
        String where = "songid=?";
        String[] whereArgs = {String.valueOf(music.getSongId())};
        DKerry.sql().update(tableName, contentValues, where, whereArgs);
    }

    /**
     * Copies the ten data fields; a null string such as a missing uploader is stored as SQL NULL,
     * which is what getUploaded and getNotUploaded test.
     */
    private ContentValues toContentValues(Music music) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", music.getName());
        contentValues.put("path", music.getPath());
        contentValues.put("album", music.getAlbum());
        contentValues.put("artist", music.getArtist());
        contentValues.put("duration", music.getDuration());
        contentValues.put("size", music.getSize());
        contentValues.put("uploader", music.getUploader());
        contentValues.put("cloudpath", music.getCloudPath());
        contentValues.put("songid", music.getSongId());
        contentValues.put("userid", music.getUserid());

        return contentValues;
    }

    public void insertAll(List<Music> musics) {
        // Inserts the whole list in one transaction, so a large batch costs one commit instead of
        // one per row.
        SQLiteDatabase sqLiteDatabase = DKerry.sql().getWriteableDatabase();
        sqLiteDatabase.beginTransaction();
        for (Music t : musics) {
            ContentValues contentValues = toContentValues(t);
            sqLiteDatabase.insert(tableName, null, contentValues);
        }
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();

        // The database obtained from getWriteableDatabase is closed here, after the transaction
        // has ended.
        sqLiteDatabase.close();
    }


    public void deleteById(Music music) {
        // Matches the table's id column, so the Music passed should carry the id read back by
        // fromCursor, not only a songid.
        String where = "id=?";
        String[] whereArgs = {String.valueOf(music.getId())};

        DKerry.sql().delete(tableName, where, whereArgs);
    }

    public void deleteAll() {
        DKerry.sql().delete(tableName, null);
    }


    public Music fromCursor(Cursor cursor) {
        Music music = new Music();

        // Columns are looked up by name, so their order in the table does not matter; the names
        // must match those written by toContentValues plus id.
        Integer id = cursor.getInt(cursor.getColumnIndex("id"));
        String name = cursor.getString(cursor.getColumnIndex("name"));
        String path = cursor.getString(cursor.getColumnIndex("path"));
        String album = cursor.getString(cursor.getColumnIndex("album"));
        String artist = cursor.getString(cursor.getColumnIndex("artist"));
        String uploader = cursor.getString(cursor.getColumnIndex("uploader"));
        String cloudPath = cursor.getString(cursor.getColumnIndex("cloudpath"));
        Integer songid = cursor.getInt(cursor.getColumnIndex("songid"));

        Integer size = cursor.getInt(cursor.getColumnIndex("size"));
        Integer duration = cursor.getInt(cursor.getColumnIndex("duration"));
        Integer userid = cursor.getInt(cursor.getColumnIndex("userid"));

        music.setId(id);
        music.setSize(size.intValue());
        music.setName(name);
        music.setUploader(uploader);
        music.setAlbum(album);
        music.setArtist(artist);
        music.setDuration(duration);
        music.setPath(path);
        music.setCloudPath(cloudPath);
        music.setSongId(songid);
        music.setUserid(userid);
        return music;
    }

}
