/*
 * Reads audio rows from the device's external MediaStore table and turns each into a Music object
 * for local playback. One shared instance keeps the ContentResolver taken from the first Context
 * passed to getInstance, and any later Context is ignored. loadLocalMusic queries the table and
 * skips rows whose file is gone. It tags each song with the session user's id, then keeps only
 * audio/mpeg tracks of at least thirty seconds.
 */
package com.telbenia.telbenia.service.music;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LocalMusicLoader {

    private static LocalMusicLoader instance;
    private static Object lock = new Object();
    private static Context context;
    private static ContentResolver contentResolver;

    /**
     * Double-checked creation under the lock. The context and resolver are set only when the
     * instance is first built, so loadLocalMusic depends on that first call having already
     * happened.
     */
    public static LocalMusicLoader getInstance(Context context) {

        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LocalMusicLoader();
                    LocalMusicLoader.context = context;
                    contentResolver = context.getContentResolver();
                }
            }
        }
        return instance;

    }

    public List<Music> loadLocalMusic() {
        Cursor c = null;
        List<Music> musicList = new ArrayList<>();
        // Rows arrive sorted by title key. Any exception thrown in this block, including one from
        // a null cursor or a failing user-session lookup, is caught below. The method then returns
        // whatever rows it had collected up to that point.
        try {
            // 获得Media URI
            c = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.TITLE_KEY);
            while (c.moveToNext()) {
                // 路径全程
                String data = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA));
                // A row whose DATA path no longer exists on disk is skipped before any other
                // column is read.
                if (!new File(data).exists()) {
                    continue;
                }

                String musicName = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME));
                String nameKey = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE));
                String mimeType = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.MIME_TYPE));
                String album = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM));
                // 艺术家名称
                String artistName = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST));
                // 文件大小
                long size = c.getLong(c.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.SIZE));
                // 歌曲总时长（毫秒）
                int duration = c.getInt(c.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION));

                int songId = c.getInt(c.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns._ID));
                // 专辑图片的ID
                int albumId = c.getInt(c.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM_ID));

                //创建自定义的歌曲Music对象
                Music music = new Music(musicName, data, nameKey, artistName, size, duration);
                // The MediaStore _ID is shifted by 500000, so row id 12 becomes song id 500012.
                music.setSongId(songId + 500000);
                // Every song gets the id of the current session profile, narrowed from its
                // getter's type to int.
                music.setUserid((int) (ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId()));
                music.setMimeType(mimeType);
                musicList.add(music);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                // Closed in finally, so the cursor is released even when the loop throws.
                c.close();
            }
        }
        for (Iterator<Music> i = musicList.iterator(); i.hasNext(); ) { //这里过滤音频文件类型和时长，只能播放30秒以上的mp3
            Music music = i.next();
            // Filtering runs after the cursor is closed. A 29999 ms track is removed and a 30000
            // ms one is kept, and the MIME type must equal audio/mpeg exactly.
            if (music.getDuration() < 30000
                    || !StringUtils.equals("audio/mpeg", music.getMimeType())) {
                i.remove();
            }
        }
        return musicList;
    }


}
