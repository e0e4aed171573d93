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
 * Room music as the owner plays it: the toolbox's songs open the music screen, whose empty "My
 * songs" shows its empty view; a hot song is downloaded from the server's song file, lands in My
 * songs and plays (the voice stand-in keeps the playing state).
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
        app.host.tap("ibt_tools");
        app.host.settle(1000);
        assertTrue(app.seen(), app.host.tap("Songs"));
        app.host.settle(3000);
        assertTrue(app.seen(), app.host.tree().contains("No songs yet"));

        app.host.tap("tv_music_hotsong_title");
        app.host.settle(3000);
        assertTrue(app.seen(), app.host.tap("iv_download"));
        app.host.settle(5000);
        app.host.tap("tv_music_mysong_title");
        app.host.settle(3000);
        assertTrue(app.seen(), app.host.tree().contains("晴天"));
        assertTrue(app.seen(), app.host.tap("iv_player_play"));
        app.host.settle(2000);
        assertTrue(app.seen(), SC.get(MusicPlayer.class).getMusicContext().isPlaying());
    }
}
