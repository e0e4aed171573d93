package user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.room.ImageProtos;
import server.Accounts;
import server.ReplacementServer;
import server.handlers.UserAlbumHandlers;
import start.Host;

/**
 * The album jobs of the user part, each run in the host against the replacement server after the
 * user agreed to the terms and signed in with an SMS code. One job per JVM, from AlbumJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AlbumSession {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ReplacementServer server;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private Host host;
    private PrintStream stdout;

    @Before
    public void setUp() throws Exception {
        stdout = System.out;
        System.setOut(new PrintStream(log, true));
        server = ReplacementServer.start(0, 0);
        System.setProperty("telbenia.server.host", "127.0.0.1");
        System.setProperty("telbenia.server.port", String.valueOf(server.getHttpPort()));
        System.setProperty("telbenia.server.longport", String.valueOf(server.getLongLinkPort()));
        host = new Host(new PrintStream(log, true), tmp.newFolder().toPath());
        host.boot();
        host.tap("Agree");
        host.waitFor(4000);
    }

    @After
    public void tearDown() {
        server.stop();
        System.setOut(stdout);
        stdout.println(log);
    }

    private Accounts.Account signIn(String phone) {
        host.tap("tvPhoneLogin");
        host.tap("tv_protocol_submit");
        host.type("et_phone_id", phone);
        host.tap("btn_next");
        Matcher code = Pattern.compile("SMS code for \\S*" + phone + ": (\\d+)").matcher("");
        for (int i = 0; i < 20 && !code.reset(log.toString()).find(); i++) {
            host.waitFor(500);
        }
        assertTrue(log.toString(), code.find(0));
        host.type("verification_code_view", code.group(1));
        host.waitFor(2000);
        // a newcomer: the hall offers the newcomer pack; closed
        host.until(() -> host.find("dismissBtn") != null, 10000);
        host.tap("dismissBtn");
        return server.state(Accounts.class).byPhone(86, phone);
    }

    /**
     * From my zone the photo section's "more" opens my album; its add tile picks a picture (the
     * system picker hands back a file), which is uploaded and shown; "set cover" then a tap on the
     * photo and "done" saves that photo as a cover of my zone; the photo then opens the viewer, whose
     * delete removes it from my album.
     */
    @Test
    public void uploadAPhotoAndSetItAsCover() throws Exception {
        Accounts.Account me = signIn("13800000121");
        java.io.File picture = tmp.newFile("album.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        host.tap("ll_hall_info");
        host.waitFor(2000);
        host.tap("user_info_head_iv");
        host.waitFor(3000);
        host.tap("iv_more");
        host.waitFor(2000);
        android.app.Activity album = host.top();
        assertTrue(log + host.tree(), album instanceof com.telbenia.app.user.ui.mewo.album.AlbumDetailActivity);
        // my empty album: only the add tile
        assertTrue(log + host.tree(), host.tap("photo_item_layout"));
        host.waitFor(500);
        // the first time the app asks for storage (the host taps Allow); the person taps the tile again
        host.tap("photo_item_layout");
        host.waitFor(500);
        assertTrue(log.toString(), log.toString().contains("act=android.intent.action.GET_CONTENT"));
        assertTrue(log.toString(), host.pick(picture.getPath()));
        host.waitFor(3000);
        String tree = host.tree();
        assertTrue(log + tree, tree.contains("#album_count \"1/50\u5f20\""));
        ImageProtos.Image[] photos = server.state(UserAlbumHandlers.Images.class).list(me.id, UserAlbumHandlers.TYPE_ALBUM);
        assertEquals(log + tree, 1, photos.length);

        // "set cover", the photo (the first tile), "done"
        host.tap("tv_menu");
        host.tap("photo_item_layout");
        tree = host.tree();
        assertTrue(log + tree, tree.contains("#selected_state"));
        host.tap("tv_menu");
        host.waitFor(2000);
        ImageProtos.Image[] covers = server.state(UserAlbumHandlers.Images.class).list(me.id, 17);
        assertEquals(log + host.tree(), 1, covers.length);
        assertEquals(photos[0].url, covers[0].url);
        // out of select mode, the photo opens the picture viewer
        host.tap("photo_item_layout");
        host.waitFor(1000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.me.personal.ImagePagerActivity);
        // the viewer's delete removes it on the server and, back in the album, from the grid
        assertTrue(log + host.tree(), host.tap("\u5220\u9664"));
        host.waitFor(2000);
        assertEquals(log + host.tree(), 0, server.state(UserAlbumHandlers.Images.class).list(me.id, UserAlbumHandlers.TYPE_ALBUM).length);
        assertTrue(log + host.tree(), host.top() == album);
        androidx.recyclerview.widget.RecyclerView grid = album.findViewById(com.telbenia.app.modules.user.R.id.rv_data);
        assertEquals(log + host.tree(), 1, grid.getAdapter().getItemCount());
    }
}
