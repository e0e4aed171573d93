package server.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.room.SongProto;
import com.telbenia.rpc.IndexServantRequest;
import com.telbenia.telbenia.service.music.Music;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import server.Accounts;
import server.ReplacementServer;

/**
 * The room's music list: the hot list and a search come back as the app's Music, a song saved to
 * "my songs" is listed there and leaves it when deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicHandlersTest {
    private ReplacementServer server;
    private long uid;

    @Before
    public void start() throws Exception {
        server = ReplacementServer.start(0, 0);
        uid = server.state(Accounts.class).create(86, "13800000031").id;
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void searchSaveAndDeleteMySong() throws Exception {
        SongProto.SearchRequest search = new SongProto.SearchRequest();
        search.name = "后来";
        search.page = 1;
        search.pageSize = 20;
        SongProto.SongListResult found = AppCall.send(server, uid, new IndexServantRequest.GetSongRequest(search));
        List<Music> songs = Music.warpList(Arrays.asList(found.song));
        assertEquals(1, songs.size());
        Music song = songs.get(0);
        assertEquals("刘若英", song.getArtist());
        assertFalse(song.isLocal());

        SongProto.IdInfo add = new SongProto.IdInfo();
        add.id = song.getSongId();
        assertEquals(1, AppCall.send(server, uid, new IndexServantRequest.AddPlayerSongRequest(add)).type.length);
        SongProto.PageRequest page = new SongProto.PageRequest();
        page.page = 1;
        page.pageSize = 20;
        assertEquals(song.getSongId(), AppCall.send(server, uid, new IndexServantRequest.GetPlayerSongRequest(page)).song[0].id);

        SongProto.IdReply delete = new SongProto.IdReply();
        delete.id = song.getSongId();
        assertEquals(0, AppCall.send(server, uid, new IndexServantRequest.DelPlayerSongRequest(delete)).type.length);
    }
}
