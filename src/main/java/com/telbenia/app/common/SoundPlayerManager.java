/*
 * Plays sounds by path through a small pool of MediaPlayer objects, keyed by the resolved URL.
 * play gets a player from obtainPlayer, prepares it asynchronously and records it in three maps,
 * guarded by cacheLock: path to player, player to path, and path to callback. A non-looping player
 * that finishes is unmapped and returned to the idle queue, while a player that errors is
 * released. stop, stopAll and isPlaying resolve paths the same way play does, so their lookups
 * match the stored keys.
 */
package com.telbenia.app.common;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.lansabex.utils.TextUtil;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;

import java.io.File;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

public class SoundPlayerManager {
    private static SoundPlayerManager instance;

    public static SoundPlayerManager getInstance() {
        // Calling the empty method forces the holder class to load, and its static block creates
        // the single instance; the JVM runs that block once.
        InstanceHolder.ensureLoaded();
        return instance;
    }

    private static class InstanceHolder {
        static {
            instance = new SoundPlayerManager();
        }

        private static void ensureLoaded() {

        }
    }

    private SoundPlayerManager() {
        playingCount = 0;
        // The queue holds up to three players; offer returns false once it is full.
        idlePlayers = new ArrayBlockingQueue<>(3);
        playersByPath = new ConcurrentHashMap<>();
        pathByPlayer = new ConcurrentHashMap<>();
        callbacksByPath = new ConcurrentHashMap<>();
        cacheLock = new Object();
    }

    /**
     * Counts players created and not yet released; obtainPlayer creates new ones only while this
     * is below three.
     */
    private int playingCount;
    private Queue<MediaPlayer> idlePlayers;
    private Map<String, MediaPlayer> playersByPath;
    private Map<MediaPlayer, String> pathByPlayer;
    private Map<String, PlayCallback> callbacksByPath;
    private Object cacheLock;

    public boolean canPlay() {
        return true;
    }

    private String resolveUrl(String path) {
        // local files and http urls are used as they are, anything else is relative to the host
        if (!TextUtil.isEmpty(path) && (new File(path).exists() || path.toLowerCase().startsWith("http"))) {
            return path;
        }

        // For example, "a/b.mp3" becomes the host followed by "/a/b.mp3".
        String urlPath = HostConfigProvider.getOssHost() + "/" + path;
        return urlPath;
    }

    /**
     * This method, obtainPlayer, stop, recycle and isIdle all lock the same monitor.
     */
    public synchronized void play(String path, boolean isLoop, final PlayCallback callback) {
        MediaPlayer mp = null;
        try {
            if (!canPlay()) {
                return;
            }

            // Returns null when no idle player is free and three players already exist; the call
            // then plays nothing and does not call back.
            mp = obtainPlayer();
            Logger.debug(this, "startPlay %s,loop %b,mp %s", path, isLoop, mp);
            String urlPath = resolveUrl(path);
            if (mp != null) {
                // reset puts a reused player back into its idle state, so setDataSource is allowed
                // again.
                mp.reset();
                mp.setDataSource(BaseApp.getContext(), Uri.parse(urlPath));
                // Playback starts only once asynchronous preparation finishes.
                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        player.start();
                    }
                });
                mp.setLooping(isLoop);
                mp.prepareAsync();
                // Playing the same path again overwrites that path's player and callback. The
                // earlier player keeps only its player-to-path entry.
                addToCache(urlPath, mp, callback);
            }
        } catch (Exception e) {
            CoreEvents.crashIfDebug(e, "startPlay error");
            // On failure the player is unmapped and released, which also lowers playingCount.
            if (mp != null) {
                removeFromCacheByPlayer(mp);
                release(mp);
            }
            if (callback != null) {
                callback.onError();
            }
        }

    }

    private synchronized MediaPlayer obtainPlayer() {
        MediaPlayer mediaPlayer = idlePlayers.poll();
        // An idle player is reused unless the queue was empty or the polled player is still
        // playing.
        if ((mediaPlayer == null || mediaPlayer.isPlaying()) && playingCount < 3) {
            mediaPlayer = new MediaPlayer();
            Logger.debug(this, "new MediaPlayer:%s,size:%d", mediaPlayer, idlePlayers.size());
            // Listeners are attached only when a player is created, so reused players keep them.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    // Looping players stay mapped until stop or stopAll.
                    if (player == null || player.isLooping()) {
                        return;
                    }
                    Logger.info(this, "onCompletion %s,size:%d", player, idlePlayers.size());
                    PlayCallback callback = getCallback(player);
                    if (callback != null) {
                        callback.onComplete();
                    }
                    removeFromCacheByPlayer(player);
                    // A finished player goes back to the idle queue for reuse instead of being
                    // released.
                    recycle(player);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer player, int what, int extra) {
                    if (player != null) {
                        Logger.info(this, "onError %s,what:%d,extra:%d", player, what, extra);
                        PlayCallback callback = getCallback(player);
                        if (callback != null) {
                            callback.onError();
                        }
                        removeFromCacheByPlayer(player);
                        // A player that reports an error is released rather than recycled, which
                        // frees a slot for a new player.
                        release(player);
                    }
                    return false;
                }
            });
            playingCount++;
        }
        return mediaPlayer;
    }

    private PlayCallback getCallback(MediaPlayer player) {
        String path = pathByPlayer.get(player);
        // An earlier player of a path played again no longer owns that path's callback.
        return path != null && playersByPath.get(path) == player ? callbacksByPath.get(path) : null;
    }

    public synchronized void stop(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            Logger.info(this, "stopPlay %s", path);
            // Resolving the path here makes the key match the one play stored.
            path = resolveUrl(path);
            MediaPlayer mp = null;
            // cacheLock is taken inside this object's monitor, the same order that play uses
            // through addToCache.
            synchronized (cacheLock) {
                mp = playersByPath.get(path);
            }
            if (mp != null) {
                Logger.debug(this, "real stop");
                // Each stopped player is reset so that recycle queues it in its idle state.
                mp.stop();
                mp.reset();
                recycle(mp);
                removeFromCache(path);
            }
        } catch (Exception e) {
            CoreEvents.crashIfDebug(e, "startPlay error");
        }
    }

    public void stopAll() {
        Logger.debug(this, "stopAllMediaPlayer");
        synchronized (cacheLock) {
            // Walking pathByPlayer also reaches earlier players of paths that were played again,
            // which have no entry in playersByPath.
            for (Map.Entry<MediaPlayer, String> entry : pathByPlayer.entrySet()) {
                MediaPlayer player = entry.getKey();
                player.stop();
                recycle(player);
            }
            // clearCache empties all three maps while cacheLock is still held.
            clearCache();
        }
    }

    public boolean isPlaying(String path) {
        MediaPlayer mp = null;
        synchronized (cacheLock) {
            // A player that is still preparing reports false, as does a path with no mapped
            // player.
            path = resolveUrl(path);
            mp = playersByPath.get(path);
        }
        if (mp == null) {
            return false;
        } else {
            return mp.isPlaying();
        }
    }

    private void addToCache(String path, MediaPlayer mp, PlayCallback callback) {
        Logger.info(this, "addCache %s:%s size:%d-%d", path, mp, pathByPlayer.size(), playersByPath.size());
        synchronized (cacheLock) {
            playersByPath.put(path, mp);
            pathByPlayer.put(mp, path);
            if (callback != null) {
                callbacksByPath.put(path, callback);
            }
        }
    }

    private void removeFromCache(String path) {
        synchronized (cacheLock) {
            // The player-to-path entry is removed only for the player the path currently maps to.
            MediaPlayer mp = playersByPath.get(path);
            if (mp != null) {
                Logger.info(this, "removeCache %s,size:%d-%d", mp, pathByPlayer.size(), playersByPath.size());
                pathByPlayer.remove(mp);
            }
            playersByPath.remove(path);
            callbacksByPath.remove(path);
        }
    }

    private void removeFromCacheByPlayer(MediaPlayer player) {
        synchronized (cacheLock) {
            String path = pathByPlayer.get(player);
            // Only the player the path maps to removes the path's entries; an earlier player of the
            // same path keeps its own entry until it ends, so stopAll still reaches it.
            if (path != null && playersByPath.get(path) == player) {
                Logger.info(this, "removeCache %s,size:%d-%d", player, pathByPlayer.size(), playersByPath.size());
                playersByPath.remove(path);
                callbacksByPath.remove(path);
            }
            pathByPlayer.remove(player);
        }
    }

    /**
     * The three maps are cleared together so that none is left holding entries the others have
     * dropped.
     */
    private void clearCache() {
        pathByPlayer.clear();
        playersByPath.clear();
        callbacksByPath.clear();
    }

    private void release(MediaPlayer mediaPlayer) {
        Logger.info(this, "release %s", mediaPlayer);
        mediaPlayer.release();
        // Lowering the count lets obtainPlayer create a new player in place of this one.
        playingCount--;
    }

    private synchronized void recycle(MediaPlayer mediaPlayer) {
        // Skips a player that is already queued, so it is never queued twice. When the queue is
        // full, offer leaves the player out.
        if (!isIdle(mediaPlayer)) {
            Logger.info(this, "offerMediaPlayer %s", mediaPlayer);
            idlePlayers.offer(mediaPlayer);
        }
    }

    private synchronized boolean isIdle(MediaPlayer player) {
        boolean result = false;
        // Compares by identity over at most three queued players.
        for (MediaPlayer elem : idlePlayers) {
            if (elem == player) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * onComplete runs when a non-looping sound ends. onError runs when setup throws or the player
     * reports an error.
     */
    public interface PlayCallback {
        void onComplete();

        void onError();
    }
}
