/*
 * Builds a Music from the tags of an audio file at a path, using MediaMetadataRetriever and
 * releasing it afterwards.
 */
package com.telbenia.app.music.util;

import android.media.MediaMetadataRetriever;

import com.telbenia.telbenia.service.music.Music;
import com.dalvenix.core.util.StringUtils;

public class MusicMetadataReader {

    public static Music parse(String path) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
        // A path that cannot be opened throws here, and the exception reaches the caller after the
        // finally block releases the retriever.
        mediaMetadataRetriever.setDataSource(path);
        String songName = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
        String album = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
        mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
        String artist = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
        String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
        mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE);
        Music music = new Music();
        // A missing title, album or artist becomes an empty string, so those fields are never
        // null.
        music.setName(StringUtils.isEmpty(songName) ? "" : songName);
        music.setAlbum(StringUtils.isEmpty(album) ? "" : album);
        music.setArtist(StringUtils.isEmpty(artist) ? "" : artist);
        // Duration is required: with no duration tag or a non-numeric one, Integer.valueOf throws
        // NumberFormatException and no Music is returned.
        music.setDuration(Integer.valueOf(duration));
        music.setPath(path);
        return music;
        } finally {
            try {
                // Errors from release are swallowed so they cannot replace the result or an
                // exception already thrown.
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
            }
        }

    }

}
