package room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.request2.WireMessages;
import com.dalvenix.core.service.SC;
import com.google.protobuf.nano.MessageNano;
import com.telbenia.app.room.activitys.dyactivityentrance.RoomRightToolEntranceView;
import com.telbenia.app.room.setting.RoomBlackListActivity;
import com.telbenia.app.widgets.chat.MessageAdapter;
import com.telbenia.telbenia.service.music.Music;
import com.telbenia.telbenia.service.music.MusicPlayer;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.telbenia.service.user.UserServiceApi;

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

import app.room.RoomMessages3;
import server.Accounts;
import server.ReplacementServer;
import server.handlers.AppCall;
import start.Host;

/**
 * The room features' jobs, each run in the host against the replacement server: the app is booted
 * from its launcher, signed in by phone, and opens its owner's room from the hall. Run one job per
 * JVM by RoomPlusJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomPlusSession {
    private static final String PHONE = "13800000081";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ReplacementServer server;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private Host host;

    @Before
    public void setUp() throws Exception {
        if (System.getProperty("start.log") != null) {
            org.robolectric.shadows.ShadowLog.stream = System.err;
        }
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
        host.until(() -> host.top() instanceof com.telbenia.app.room.RoomActivity, 30000);
        host.settle(1000);
    }

    /** The room lays out with its right-hand tool column (egg, vote, dispatch entrances). */
    @Test
    public void roomLaysOutWithRightTools() {
        String tree = host.tree();
        assertTrue(log + tree, host.top() instanceof com.telbenia.app.room.RoomActivity);
        View decor = host.top().getWindow().getDecorView();
        assertTrue(tree, decor.getWidth() > 0 && decor.getHeight() > 0);
        View tools = find(decor, RoomRightToolEntranceView.class);
        assertTrue(tree, tools != null && tools.isLaidOut() && tools.getWidth() > 0);
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The owner kicks a guest out; the room's black list (settings, black list) shows the guest,
     * and Cancel takes them off it on the server and on the screen.
     */
    @Test
    public void blackListShowsAKickedGuestAndTakesThemOff() throws Exception {
        Accounts.Account guest = server.state(Accounts.class).create(86, "13800000082");
        guest.nickname = "Kicked guest";
        SC.get(RoomServiceApi.class).getRoomBasicMgr().setRoomId(guest.id);
        host.settle(1000);
        ARouter.getInstance().build("/room/roomSettings/RoomSettingActivity").navigation(host.top());
        host.settle(1000);
        host.tap("layoutRoomBlack");
        host.settle(2000);
        String tree = host.tree();
        assertTrue(log + tree, host.top() instanceof RoomBlackListActivity);
        assertTrue(log + tree, tree.contains("Kicked guest"));
        host.tap("tvCancel");
        host.settle(2000);
        tree = host.tree();
        assertEquals(log + tree, View.VISIBLE, host.find("tvEmpty").getVisibility());
        assertTrue(log + tree, !tree.contains("Kicked guest"));
    }

    /**
     * On a chair, the emoji button opens the emoji panel with the server's emotions (downloaded at
     * sign-in); the dice picked there is sent, and its animation plays on my chair and the number
     * thrown comes into the room's chat.
     */
    @Test
    public void diceFromTheEmojiPanelShowsOnMyChairAndInTheChat() {
        long me = SC.get(UserServiceApi.class).getUserSession().getProfile().getId();
        SC.get(RoomServiceApi.class).getRoomBasicMgr().getSeatMgr().sitChair(me, 1);
        host.settle(2000);
        assertTrue(log + host.tree(), host.tap("ibt_emoji"));
        host.settle(1000);
        String tree = host.tree();
        assertTrue(log + tree, tree.contains("emoji_viewpager") && tree.contains("Laugh"));
        assertTrue(log + tree, host.tap("Dice"));
        host.back();
        host.settle(4000);
        tree = host.tree();
        assertTrue(log + tree, playing(host.top().getWindow().getDecorView()));
        // the chat list is laid out with no height here: its lines are read from its adapter
        MessageAdapter chat = (MessageAdapter) ((RecyclerView) host.find("recyclerView")).getAdapter();
        boolean thrown = false;
        for (Object line : chat.getItems()) {
            thrown |= ((TalkMessage) line).getContent().startsWith("Emoji screen content dice");
        }
        assertTrue(log + tree, thrown);
    }

    /** Whether some chair's emotion view holds an animation. */
    private static boolean playing(View view) {
        if (view.getId() == com.telbenia.app.modules.room.R.id.emoji_lottie) {
            return ((com.airbnb.lottie.LottieAnimationView) view).getComposition() != null;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (playing(((android.view.ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Music played from a chair pauses when I leave the chair (the mic goes off). */
    @Test
    public void musicPausesWhenILeaveMyChair() throws Exception {
        long me = SC.get(UserServiceApi.class).getUserSession().getProfile().getId();
        SC.get(RoomServiceApi.class).getRoomBasicMgr().getSeatMgr().sitChair(me, 1);
        host.settle(2000);
        java.io.File song = tmp.newFile("song.mp3");
        MusicPlayer player = SC.get(MusicPlayer.class);
        player.play(new Music("Night song", song.getPath(), "Night song", "Me", song.length(), 180000));
        host.settle(500);
        assertTrue(log.toString(), player.getMusicContext().isPlaying());
        SC.get(RoomServiceApi.class).getRoomBasicMgr().getSeatMgr().leaveChair(me, 1);
        host.settle(2000);
        assertTrue(log.toString(), !player.getMusicContext().isPlaying());
    }

    /** The room's music (the toolbox's music route): a search finds a song, over the dimmed room background. */
    @Test
    public void musicSearchFindsASongOverTheRoomBackground() {
        ARouter.getInstance().build("/music/song").navigation(host.top());
        host.settle(1000);
        host.tap("search_ll");
        host.settle(1000);
        host.type("music_search_et", "后来");
        host.tap("music_search_iv");
        host.settle(2000);
        String tree = host.tree();
        assertTrue(log + tree, host.top() instanceof com.telbenia.app.music.ui.search.MusicSearchActivity);
        View background = host.find("iv_room_bg");
        assertTrue(log + tree, background != null && ((android.widget.ImageView) background).getColorFilter() != null);
        assertTrue(log + tree, tree.contains("后来"));
    }

    /**
     * The dating round on seats: the owner switches the room to the dating template (pattern 60), a
     * guest and the owner sit, the round is started from chair 1, each chooses the other, and the
     * next start publishes it: the chairs show whom each chose and the chat tells of the match.
     */
    @Test
    public void datingRoundOnSeatsShowsTheMatch() throws Exception {
        long me = SC.get(UserServiceApi.class).getUserSession().getProfile().getId();
        long room = SC.get(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId();
        SC.get(RoomServiceApi.class).getRoomBasicMgr().getChatMgr().changeRoomModel(60);
        host.settle(2000);
        assertEquals(log.toString(), 60, SC.get(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomPattern());
        Accounts.Account guest = server.state(Accounts.class).create(86, "13800000083");
        guest.nickname = "Lily";
        RoomMessages3.EnterRoomRequest enter = new RoomMessages3.EnterRoomRequest();
        enter.roomId = room;
        assertEquals(0, send(guest.id, "EnterRoom", enter));
        RoomMessages3.SitChangeNotice sit = new RoomMessages3.SitChangeNotice();
        sit.chairId = 2;
        assertEquals(0, send(guest.id, "SitChair", sit));
        SC.get(RoomServiceApi.class).getRoomBasicMgr().getSeatMgr().sitChair(me, 1);
        host.settle(2000);

        // the round's start (the start icon's task), its lead-in, then the guest's and my choice
        Runnable start = (Runnable) construct("com.telbenia.telbenia.service.room.control.StartMateChoiceTask");
        start.run();
        host.waitFor(5000);
        assertTrue(log.toString(), SC.get(RoomServiceApi.class).getRoomSession().getRoomRank().isMateChoiceActive());
        assertTrue(log.toString(), chat().contains("现在可以选择自己的心动对象啦~"));
        RoomMessages3.PlayerRef choice = new RoomMessages3.PlayerRef();
        choice.playerId = me;
        assertEquals(0, send(guest.id, "MateChoiceChair", choice));
        // DatingDialog's pick (UserChairPresenter.requestMicDown)
        SC.get(RoomServiceApi.class).getRoomBasicMgr().getGameMgr().onMemberChanged(guest.id);
        host.settle(2000);
        assertEquals(log.toString(), 2, SC.get(RoomServiceApi.class).getRoomSession().getRoomRank().getMateNum());

        start.run();
        host.settle(2000);
        String tree = host.tree();
        assertTrue(log + tree, !SC.get(RoomServiceApi.class).getRoomSession().getRoomRank().isMateChoiceActive());
        assertEquals(log + tree, 2, SC.get(RoomServiceApi.class).getRoomSession().getRoomAttr().getChairBeans().get(1).getTargetId());
        // my chair shows the chair number of the one I chose
        assertTrue(log + tree, shows(host.top().getWindow().getDecorView(), "2"));
        assertTrue(log + tree, chat().contains("成功交友牵手"));
    }

    /** Whether some chair shows the dating label text. */
    private static boolean shows(View view, String text) {
        if (view instanceof com.telbenia.app.room.home.chair.userchair.RoomChairItemView) {
            android.widget.TextView label = ((com.telbenia.app.room.home.chair.userchair.RoomChairItemView) view).dateDescText;
            return label != null && label.getVisibility() == View.VISIBLE && text.contentEquals(label.getText());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The room chat's lines, read from its adapter. */
    private String chat() {
        MessageAdapter chat = (MessageAdapter) ((RecyclerView) host.find("recyclerView")).getAdapter();
        StringBuilder lines = new StringBuilder();
        for (Object line : chat.getItems()) {
            lines.append(((TalkMessage) line).getContent()).append('\n');
        }
        return lines.toString();
    }

    private static Object construct(String name) throws Exception {
        java.lang.reflect.Constructor<?> c = Class.forName(name).getDeclaredConstructor();
        c.setAccessible(true);
        return c.newInstance();
    }

    /** A room call to the server as user uid, as another user's app sends it; returns the reply's error code. */
    private int send(long uid, String func, MessageNano req) throws Exception {
        return call(uid, func, req).ret;
    }

    private WireMessages.ResponseWrapper call(long uid, String func, MessageNano req) throws Exception {
        return call(uid, "room.RoomExtObj", func, req);
    }

    private WireMessages.ResponseWrapper call(long uid, String servant, String func, MessageNano req) throws Exception {
        WireMessages.RequestWrapper wrapper = new WireMessages.RequestWrapper();
        wrapper.obj = servant;
        wrapper.func = func;
        wrapper.req = MessageNano.toByteArray(req);
        wrapper.opt = new java.util.HashMap<>();
        wrapper.opt.put("uid", String.valueOf(uid));
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:"
                + server.getHttpPort() + ReplacementServer.SHORT_LINK_PATH).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (java.io.OutputStream out = connection.getOutputStream()) {
            out.write(MessageNano.toByteArray(wrapper));
        }
        try (java.io.InputStream in = connection.getInputStream()) {
            return MessageNano.mergeFrom(new WireMessages.ResponseWrapper(), readAll(in));
        }
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Configure my room on its settings screen: a password, asked of another user who enters the
     * room, and the high voice quality, which the room keeps and hands to the voice engine.
     */
    @Test
    public void passwordAndVoiceQualityFromTheSettingsScreen() throws Exception {
        long room = SC.get(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId();
        ARouter.getInstance().build("/room/roomSettings/RoomSettingActivity").navigation(host.top());
        host.settle(1000);
        host.tap("layoutRoomLock");
        host.settle(1000);
        host.type("hcPayPsdInputView", "2468");
        host.tap("confirm");
        host.settle(2000);
        String tree = host.tree();
        assertEquals(log + tree, "2468", ((android.widget.TextView) host.find("tvRoomPwd")).getText().toString());

        Accounts.Account guest = server.state(Accounts.class).create(86, "13800000084");
        RoomMessages3.EnterRoomRequest enter = new RoomMessages3.EnterRoomRequest();
        enter.roomId = room;
        assertEquals(240005, send(guest.id, "EnterRoom", enter));
        enter.password = "2468";
        assertEquals(0, send(guest.id, "EnterRoom", enter));

        org.robolectric.shadows.ShadowLog.clear();
        host.tap("tvHighQualityVoice");
        host.settle(2000);
        tree = host.tree();
        assertTrue(log + tree, host.find("tvHighQualityVoice").isSelected());
        RoomMessages3.RoomInfo2 info = MessageNano.mergeFrom(new RoomMessages3.RoomInfo2(), call(guest.id, "EnterRoom", enter).rsp);
        assertEquals(2, info.voice);
        boolean handed = false;
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
            handed |= item.msg != null && item.msg.contains("changeAudioProfile");
        }
        assertTrue(log + tree, handed);
    }

    /**
     * A room vote: the launcher (LaunchVoteDialog, which no screen of the app opens) starts a
     * one-minute vote on my chair; the vote dialog opens from the push, I cast a vote, and when
     * the time is up the owner publishes the result into the chat and the room's vote record.
     */
    @Test
    public void aVoteIsStartedCastAndPublishedIntoTheChat() {
        long me = SC.get(UserServiceApi.class).getUserSession().getProfile().getId();
        SC.get(RoomServiceApi.class).getRoomBasicMgr().getSeatMgr().sitChair(me, 1);
        host.settle(2000);
        new com.telbenia.app.room.plugin.vote.LaunchVoteDialog()
                .show(((androidx.fragment.app.FragmentActivity) host.top()).getSupportFragmentManager(), "vote");
        host.settle(1000);
        host.type("et_vote_name", "Best singer");
        ((android.widget.RadioGroup) host.find("rg_time")).getChildAt(0).performClick();
        host.tap("bt_launch_vote");
        host.until(() -> host.tree().contains("Best singer") && host.tree().contains("0票"), 20000);
        String tree = host.tree();
        assertTrue(log + tree, tree.contains("Best singer") && tree.contains("0票"));
        android.widget.GridView players = (android.widget.GridView) host.find("gv_player_list");
        players.performItemClick(players.getChildAt(0), 0, 0);
        host.tap("tv_vote");
        host.until(() -> host.tree().contains("1票"), 20000);
        tree = host.tree();
        assertTrue(log + tree, tree.contains("1票"));
        host.waitFor(61000);
        host.until(() -> host.tree().contains("Vote result button"), 20000);
        assertTrue(log + host.tree(), host.tap("Vote result button"));
        host.settle(2000);
        MessageAdapter chat = (MessageAdapter) ((RecyclerView) host.find("recyclerView")).getAdapter();
        boolean published = false;
        for (Object line : chat.getItems()) {
            published |= ((TalkMessage) line).getContent().contains("得1票");
        }
        assertTrue(log + host.tree(), published);
        ARouter.getInstance().build("/room/VoteRecordController").navigation(host.top());
        host.settle(2000);
        tree = host.tree();
        assertTrue(log + tree, tree.contains("Best singer"));
    }

    /**
     * A room lucky draw: the toolbox offers me (the owner) the draw, its settings open a sign-up
     * draw, a guest in the room signs up and the count shows; I draw, the one drawn shows, and
     * publishing shows the winner.
     */
    @Test
    public void aSignUpDrawShowsItsWinner() throws Exception {
        Accounts.Account guest = server.state(Accounts.class).create(86, "13800000083");
        guest.nickname = "Lucky guest";
        comesIntoMyRoom(guest.id);
        host.tap("ibt_tools");
        host.settle(2000);
        assertTrue(log + host.tree(), host.tap("Draw"));
        host.settle(1000);
        assertTrue(log + host.tree(), host.tap("room_name_draw"));
        host.settle(2000);
        assertTrue(log + host.tree(), host.tree().contains("Draw people num 0"));
        AppCall.send(server, guest.id, new com.telbenia.rpc.RoomCall.LuckyDrawSignUpCall(new app.room.RoomMessages3.EmptyUpdate()));
        host.settle(2000);
        assertTrue(log + host.tree(), host.tree().contains("Draw people num 1"));
        host.tap("start_draw");
        host.settle(2000);
        assertTrue(log + host.tree(), host.find("room_draw_result") != null && host.tree().contains("Lucky guest"));
        host.tap("room_draw_result");
        host.settle(2000);
        String tree = host.tree();
        assertTrue(log + tree, host.find("svga_draw_bg_single") != null && tree.contains("Lucky guest"));
    }

    /** The player comes into my room (its EnterRoom call). */
    private void comesIntoMyRoom(long uid) throws Exception {
        RoomMessages3.EnterRoomRequest enter = new RoomMessages3.EnterRoomRequest();
        enter.roomId = SC.get(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId();
        assertEquals(0, send(uid, "EnterRoom", enter));
    }

    /**
     * Joining a draw: an admin of my room opens a sign-up draw; its sign-up shows on my screen and I
     * sign up there; the admin draws and publishes, and I see the drawing and myself as the winner.
     */
    @Test
    public void iSignUpForAnAdminsDrawAndWin() throws Exception {
        Accounts.Account admin = server.state(Accounts.class).create(86, "13800000084");
        comesIntoMyRoom(admin.id);
        long me = SC.get(UserServiceApi.class).getUserSession().getProfile().getId();
        app.room.RoomMessages3.AdminToPlayer makeAdmin = new app.room.RoomMessages3.AdminToPlayer();
        makeAdmin.toPlayerId = admin.id;
        makeAdmin.adminType = 15;
        AppCall.send(server, me, new com.telbenia.rpc.RoomCall.SetRoomAdminCall(makeAdmin));
        app.room.RoomMessages3.TypedOptions signUp = new app.room.RoomMessages3.TypedOptions();
        signUp.type = 2;
        AppCall.send(server, admin.id, new com.telbenia.rpc.RoomCall.LuckyDrawStartCall(signUp));
        host.settle(2000);
        assertTrue(log + host.tree(), host.find("room_cancle") != null);
        host.tap("room_name_draw");
        host.settle(2000);
        AppCall.send(server, admin.id, new com.telbenia.rpc.RoomCall.LuckyDrawMakeResultCall(new app.room.RoomMessages3.EmptyRequest10()));
        host.settle(2000);
        assertTrue(log + host.tree(), host.find("svga_drawing_bg") != null);
        app.room.RoomMessages3.OptionMessage publish = new app.room.RoomMessages3.OptionMessage();
        publish.option = 2;
        AppCall.send(server, admin.id, new com.telbenia.rpc.RoomCall.LuckyDrawEndCall(publish));
        host.settle(2000);
        String tree = host.tree();
        assertTrue(log + tree, host.find("svga_draw_bg_single") != null && tree.contains("Draw id " + me));
    }

    /**
     * The matchmaker room (template 100): a guest and I sit, the host steps the blind date on to
     * the choosing, we choose each other, and publishing all seats makes us a match in the room.
     */
    @Test
    public void matchmakerRoomPublishesAMatch() throws Exception {
        long me = SC.get(UserServiceApi.class).getUserSession().getProfile().getId();
        long room = SC.get(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId();
        SC.get(RoomServiceApi.class).getRoomBasicMgr().getChatMgr().changeRoomModel(100);
        host.settle(2000);
        Accounts.Account guest = server.state(Accounts.class).create(86, "13800000085");
        guest.nickname = "Mia";
        RoomMessages3.EnterRoomRequest enter = new RoomMessages3.EnterRoomRequest();
        enter.roomId = room;
        assertEquals(0, send(guest.id, "EnterRoom", enter));
        RoomMessages3.SitChangeNotice sit = new RoomMessages3.SitChangeNotice();
        sit.chairId = 2;
        assertEquals(0, send(guest.id, "SitChair", sit));
        SC.get(RoomServiceApi.class).getRoomBasicMgr().getSeatMgr().sitChair(me, 1);
        host.settle(2000);
        String tree = host.tree();
        com.talrelin.miya.module.cp.view.CpChairsView chairs = (com.talrelin.miya.module.cp.view.CpChairsView)
                find(host.top().getWindow().getDecorView(), com.talrelin.miya.module.cp.view.CpChairsView.class);
        assertTrue(log + tree, chairs != null);
        com.talrelin.miya.module.cp.view.CpChairsViewPresenter presenter = com.talrelin.miya.module.cp.view.CpChairsView.presenterOf(chairs);

        // the step strip's confirmations (CpChairsView), a seat's heart, and the guest's choice
        presenter.setCurState(4);
        host.settle(2000);
        assertEquals(log.toString(), 4, presenter.currentState());
        presenter.chooseInterestPlayer(2, 1);
        app.room.BlindDateProto.ChooseRequest choose = new app.room.BlindDateProto.ChooseRequest();
        choose.chooseId = me;
        choose.type = 1;
        assertEquals(0, call(guest.id, "blinddate.BlindDateExtObj", "ChooseLove", choose).ret);
        presenter.setCurState(5);
        host.settle(2000);
        presenter.publishAll();
        host.settle(4000);
        tree = host.tree();
        com.telbenia.telbenia.service.cpdating.CpDatingSession session =
                SC.get(com.telbenia.telbenia.service.cpdating.CpDatingProvider.class).getCpDatingSession();
        assertEquals(log + tree, guest.id, session.getChairMessage(me).matchUid);
        assertEquals(log + tree, 1, session.getChairMessage(guest.id).publicState);
    }

    @After
    public void tearDown() {
        server.stop();
    }
}
