package server.handlers;

import app.room.SongProto;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The song calls of index.IndexExtObj (MusicService): the songs on the server, searched by name or
 * singer (an empty name lists them all, the hot list), and each user's own list of songs, to which a
 * song is added or from which it is removed; lists come in pages (page counts from 1). Each song's
 * file is served here (SONG_FILES, an absolute address on this server): SONG_BYTES plain bytes, which
 * the app's stand-in player takes as the song. ReportSong keeps a user's report of a song (the app
 * sends only the song) for the staff and answers type 0, the app's success.
 */
public class MusicHandlers implements HandlerGroup {
    static final String INDEX = "index.IndexExtObj";
    static final int ERR_NO_SUCH_SONG = 34001;
    static final String SONG_FILES = "/song/";
    static final int SONG_BYTES = 200_000;

    /** Names each song's file by its absolute address on this server. */
    static SongProto.Song[] located(Call call, SongProto.Song[] songs) {
        String base = "http://" + System.getProperty("telbenia.server.host", "localhost") + ":" + call.server.getHttpPort() + SONG_FILES;
        for (SongProto.Song song : songs) {
            song.url = base + song.id + ".mp3";
        }
        return songs;
    }

    /** The songs on the server, each user's own list and who reported each song. */
    public static class Songs {
        final Map<Integer, SongProto.Song> songs = new LinkedHashMap<>();
        final Map<Long, Set<Integer>> mine = new HashMap<>();
        final Map<Integer, Set<Long>> reports = new LinkedHashMap<>();
        private int nextId = 1;

        public Songs() {
            add("晴天", "周杰伦", "", SONG_BYTES, 269_000);
            add("后来", "刘若英", "", SONG_BYTES, 341_000);
        }

        public synchronized SongProto.Song add(String name, String singer, String uploader, int size, int duration) {
            SongProto.Song song = new SongProto.Song();
            song.id = nextId++;
            song.name = name;
            song.singer = singer;
            song.uploader = uploader;
            song.size = size;
            song.duration = duration;
            songs.put(song.id, song);
            return song;
        }

        synchronized Set<Integer> of(long uid) {
            Set<Integer> ids = mine.get(uid);
            if (ids == null) {
                ids = new LinkedHashSet<>();
                mine.put(uid, ids);
            }
            return ids;
        }

        synchronized SongProto.Song[] listOf(long uid) {
            List<SongProto.Song> list = new ArrayList<>();
            for (int id : of(uid)) {
                list.add(songs.get(id));
            }
            return list.toArray(new SongProto.Song[0]);
        }
    }

    static SongProto.Song[] page(List<SongProto.Song> all, int page, int pageSize) {
        int size = pageSize > 0 ? pageSize : 20;
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        if (from >= all.size()) {
            return new SongProto.Song[0];
        }
        return all.subList(from, Math.min(all.size(), from + size)).toArray(new SongProto.Song[0]);
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.http(SONG_FILES, new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
                try {
                    if (!exchange.getRequestURI().getPath().matches(SONG_FILES + "[0-9]+\\.mp3")) {
                        exchange.sendResponseHeaders(404, -1);
                        return;
                    }
                    exchange.getResponseHeaders().set("Content-Type", "audio/mpeg");
                    exchange.sendResponseHeaders(200, SONG_BYTES);
                    try (java.io.OutputStream out = exchange.getResponseBody()) {
                        out.write(new byte[SONG_BYTES]);
                    }
                } finally {
                    exchange.close();
                }
            }
        });
        registry.on(INDEX, "GetSong", SongProto.SearchRequest.class, new Handler<SongProto.SearchRequest>() {
            @Override
            public SongProto.SongListResult handle(Call call, SongProto.SearchRequest req) {
                String word = req.name.trim().toLowerCase(Locale.ROOT);
                Songs songs = call.state(Songs.class);
                List<SongProto.Song> found = new ArrayList<>();
                synchronized (songs) {
                    for (SongProto.Song song : songs.songs.values()) {
                        if (song.name.toLowerCase(Locale.ROOT).contains(word) || song.singer.toLowerCase(Locale.ROOT).contains(word)) {
                            found.add(song);
                        }
                    }
                }
                SongProto.SongListResult rsp = new SongProto.SongListResult();
                rsp.song = located(call, page(found, req.page, req.pageSize));
                return rsp;
            }
        });
        registry.on(INDEX, "GetPlayerSong", SongProto.PageRequest.class, new Handler<SongProto.PageRequest>() {
            @Override
            public SongProto.SongListReply handle(Call call, SongProto.PageRequest req) throws RpcError {
                Accounts.Account user = call.requireUser();
                List<SongProto.Song> list = new ArrayList<>();
                for (SongProto.Song song : call.state(Songs.class).listOf(user.id)) {
                    list.add(song);
                }
                SongProto.SongListReply rsp = new SongProto.SongListReply();
                rsp.song = located(call, page(list, req.page, req.pageSize));
                return rsp;
            }
        });
        registry.on(INDEX, "AddPlayerSong", SongProto.IdInfo.class, new Handler<SongProto.IdInfo>() {
            @Override
            public SongProto.SignedTypeInfo handle(Call call, SongProto.IdInfo req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Songs songs = call.state(Songs.class);
                synchronized (songs) {
                    if (!songs.songs.containsKey(req.id)) {
                        throw new RpcError(ERR_NO_SUCH_SONG, "歌曲不存在");
                    }
                    songs.of(user.id).add(req.id);
                }
                SongProto.SignedTypeInfo rsp = new SongProto.SignedTypeInfo();
                rsp.type = located(call, songs.listOf(user.id));
                return rsp;
            }
        });
        registry.on(INDEX, "ReportSong", SongProto.IdRequest.class, new Handler<SongProto.IdRequest>() {
            @Override
            public SongProto.SignedTypeRequest handle(Call call, SongProto.IdRequest req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Songs songs = call.state(Songs.class);
                synchronized (songs) {
                    if (!songs.songs.containsKey(req.id)) {
                        throw new RpcError(ERR_NO_SUCH_SONG, "歌曲不存在");
                    }
                    Set<Long> who = songs.reports.get(req.id);
                    if (who == null) {
                        who = new LinkedHashSet<>();
                        songs.reports.put(req.id, who);
                    }
                    who.add(user.id);
                }
                return new SongProto.SignedTypeRequest();
            }
        });
        registry.on(INDEX, "DelPlayerSong", SongProto.IdReply.class, new Handler<SongProto.IdReply>() {
            @Override
            public SongProto.SignedTypeReply handle(Call call, SongProto.IdReply req) throws RpcError {
                Accounts.Account user = call.requireUser();
                Songs songs = call.state(Songs.class);
                songs.of(user.id).remove(req.id);
                SongProto.SignedTypeReply rsp = new SongProto.SignedTypeReply();
                rsp.type = located(call, songs.listOf(user.id));
                return rsp;
            }
        });
    }
}
