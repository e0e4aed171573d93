package com.telbenia.app.music.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvenix.core.service.SC;
import com.telbenia.app.gift.RoomJobHost;
import com.telbenia.telbenia.service.music.MusicPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import server.Accounts;

/**
 * Room music as the owner plays it from the host seat, in his room left and entered again: the
 * toolbox's songs open the music screen, whose empty "My songs" shows its empty view; two hot songs
 * are downloaded from the server's song files, land in My songs and the first plays (the voice
 * stand-in keeps the playing state); back in the room, the host seat shows the accompaniment (its
 * speaking ring), the player's panel opens from its small entry, next goes on to the other song,
 * and pause takes the ring off the seat; the music screen opened again still holds both songs, and
 * its play goes on with the paused one.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class MusicDownloadJobTest {
    private static final String PHONE = "13800000093";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private RoomJobHost app;

    @Before
    public void setUp() throws Exception {
        app = new RoomJobHost(tmp);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void aHotSongIsDownloadedIntoMySongsAndPlays() throws Exception {
        app.server.state(Accounts.class).create(86, PHONE);
        app.signInAndMakeARoom(PHONE, "Music den");
        // the room is left with the toolbox's Exit room and entered again from the room list: the
        // voice channel is joined again, so the song below is heard from the seat
        app.host.tap("确定");
        app.host.tap("ibt_tools");
        app.host.settle(1000);
        assertTrue(app.seen(), app.host.tap("Exit room"));
        app.host.settle(2000);
        assertTrue(app.seen(), app.host.tap("Music den"));
        app.host.settle(3000);
        // the room's mic request, answered first
        app.host.tap("确定");
        app.host.tap("flt_vv@1");
        assertTrue(app.seen(), app.host.tap("Take the seat"));
        app.host.settle(2000);
        assertTrue(app.seen(), !app.host.tree().contains("room_chair_speaking_ring"));
        app.host.tap("ibt_tools");
        app.host.settle(1000);
        assertTrue(app.seen(), app.host.tap("Songs"));
        app.host.settle(3000);
        assertTrue(app.seen(), app.host.tree().contains("No songs yet"));

        // both hot songs, each from the first download button shown (a downloaded song shows play)
        for (int i = 0; i < 2; i++) {
            app.host.tap("tv_music_hotsong_title");
            app.host.settle(3000);
            assertTrue(app.seen(), app.host.tap("iv_download"));
            app.host.settle(5000);
            app.host.tap("tv_music_mysong_title");
            app.host.settle(3000);
        }
        assertTrue(app.seen(), app.host.tree().contains("晴天") && app.host.tree().contains("后来"));
        assertTrue(app.seen(), app.host.tap("iv_player_play"));
        app.host.settle(2000);
        assertTrue(app.seen(), SC.get(MusicPlayer.class).getMusicContext().isPlaying());
        String first = SC.get(MusicPlayer.class).getMusicContext().getCurrentMusic().getName();

        app.host.back();
        app.host.settle(2000);
        assertTrue(app.seen(), app.host.tree().contains("room_chair_speaking_ring"));
        assertTrue(app.seen(), app.host.tap("room_small_player_rl"));
        assertTrue(app.seen(), app.host.tap("player_next_iv"));
        app.host.settle(2000);
        String next = SC.get(MusicPlayer.class).getMusicContext().getCurrentMusic().getName();
        assertEquals(app.seen(), "后来".equals(first) ? "晴天" : "后来", next);
        assertTrue(app.seen(), app.host.tap("player_iv"));
        app.host.settle(2000);
        assertTrue(app.seen(), !app.host.tree().contains("room_chair_speaking_ring"));

        // My songs opened again keeps both songs (play on their rows), and the page's play goes on
        // with the song the room left paused
        app.host.tap("ibt_tools");
        app.host.settle(1000);
        assertTrue(app.seen(), app.host.tap("Songs"));
        app.host.settle(3000);
        String tree = app.host.tree();
        assertTrue(app.seen(), tree.contains("晴天") && tree.contains("后来") && !tree.contains("iv_download"));
        assertTrue(app.seen(), app.host.tap("palyer_option_play"));
        app.host.settle(2000);
        assertTrue(app.seen(), SC.get(MusicPlayer.class).getMusicContext().isPlaying());
        assertEquals(app.seen(), next, SC.get(MusicPlayer.class).getMusicContext().getCurrentMusic().getName());
    }
}
