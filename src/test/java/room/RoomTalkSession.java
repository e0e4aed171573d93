package room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.service.SC;
import com.telbenia.app.widgets.chat.MessageAdapter;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.telbenia.service.user.UserServiceApi;

import app.room.RoomMessages3;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import server.Accounts;
import server.ReplacementServer;
import start.Host;

/**
 * The room screen's chat and seat-hold jobs, in the host against the replacement server, from the
 * room opened as RoomScreenSession opens it. One job per JVM (main), from RoomTalkJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomTalkSession {
    private static final String PHONE = "13800000072";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ReplacementServer server;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private Host host;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(RoomTalkSession.class, args[0]));
        result.getFailures().forEach(f -> System.out.println("! " + f.getTrace()));
        System.out.println(result.wasSuccessful() ? "> job passed" : "> job failed");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Before
    public void setUp() throws Exception {
        server = ReplacementServer.start(0, 0);
        System.setProperty("telbenia.server.host", "127.0.0.1");
        System.setProperty("telbenia.server.port", String.valueOf(server.getHttpPort()));
        System.setProperty("telbenia.server.longport", String.valueOf(server.getLongLinkPort()));
        host = new Host(new PrintStream(log, true), tmp.newFolder().toPath());
        host.boot();
        host.tap("Agree");
        host.settle(1000);
        host.tap("tvPhoneLogin");
        host.tap("tv_protocol_submit");
        host.type("et_phone_id", PHONE);
        host.tap("btn_next");
        host.settle(1000);
        host.type("verification_code_view", server.state(Accounts.class).newSmsCode(86, PHONE));
        host.settle(2000);
        SC.get(RoomServiceApi.class).getRoomBasicMgr().putExtra("Night talk", "");
        host.settle(1000);
        host.tap("iv_nav_home");
        host.settle(3000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.app.room.RoomActivity);
    }

    /**
     * The chat field opens the input dialog; a typed line is sent, comes back from the server into
     * the room's chat list and its row shows it.
     */
    @Test
    public void chatInTheRoom() {
        host.tap("ll_chat");
        host.settle(1000);
        host.type("message", "hello room");
        host.tap("enter");
        host.settle(3000);
        // the chat list is laid out with no height here: its rows are read from its adapter
        RecyclerView list = (RecyclerView) host.find("recyclerView");
        MessageAdapter adapter = (MessageAdapter) list.getAdapter();
        int pos = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if ("hello room".equals(((TalkMessage) adapter.getItems().get(i)).getContent())) {
                pos = i;
            }
        }
        assertTrue(log + host.tree(), pos >= 0);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(pos));
        adapter.onBindViewHolder(row, pos);
        TextView content = row.itemView.findViewById(com.telbenia.app.modules.room.R.id.tvChatContent);
        assertTrue(content.getText().toString(), content.getText().toString().endsWith("：hello room"));
    }

    /**
     * The chat input's photo button (shown to the owner) opens the picker for an image.
     */
    @Test
    public void pickAPictureForTheChat() {
        host.tap("ll_chat");
        host.settle(1000);
        host.tap("iv_photo_send");
        host.settle(1000);
        // the host has no picker app: it logs the picker's intent
        assertTrue(log + host.tree(), log.toString().contains("act=android.intent.action.GET_CONTENT"));
    }

    /**
     * The owner taps an empty chair and picks "hold a user": the room's user list opens with the
     * one user in the room, me; tapping me seats me on that chair.
     */
    @Test
    public void holdAUserOnAChair() {
        // chair 1's row, made by the grid's own adapter (the grid is laid out with no height here)
        RecyclerView grid = (RecyclerView) host.find("gv_player_list");
        RecyclerView.Adapter chairs = grid.getAdapter();
        RecyclerView.ViewHolder chair = chairs.createViewHolder(grid, chairs.getItemViewType(1));
        chairs.bindViewHolder(chair, 1);
        chair.itemView.findViewById(com.telbenia.app.modules.room.R.id.flt_vv).performClick();
        host.settle(1000);
        // the owner's menu: "hold a user" is its second row
        ListView menu = (ListView) host.find("chair_oper_lv");
        menu.performItemClick(menu.getChildAt(1), 1, menu.getItemIdAtPosition(1));
        host.settle(3000);
        ListView users = (ListView) host.find("lv_room_userlist_listview");
        assertEquals(log + host.tree(), 1, users.getAdapter().getCount());
        users.getAdapter().getView(0, null, users).performClick();
        host.settle(3000);
        RoomMessages3.PlayerInfo3 seated = SC.get(RoomServiceApi.class).getRoomSession().getRoomAttr()
                .getChairBean(1).getChair().player;
        assertTrue(log + host.tree(), seated != null && seated.id == SC.get(UserServiceApi.class).getUserSession().getProfile().getId());
    }

    @After
    public void tearDown() {
        server.stop();
    }
}
