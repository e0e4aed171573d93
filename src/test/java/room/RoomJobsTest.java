package room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.room.RoomMessages3;
import com.dalvenix.core.request2.WireMessages;
import com.google.protobuf.nano.MessageNano;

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
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.Accounts;
import server.ReplacementServer;
import start.Host;

/**
 * Rooms from the hall, as a person does them in the start host (one boot): a new account (in the
 * server's clan) makes a room with a cover from the picker and enters it, takes a seat, mutes and
 * unmutes the room by its sound switch (its picture follows), chats
 * (words, and a picture from the picker that a guest's chat has too); a guest in the mic queue
 * shows in one row, whose 移出 takes him off after asking, and whom 抱上麦 seats and takes off the
 * queue; a guest's card (the online list's avatar) opens the seat picker by 抱上麦, whose seat seats
 * him, and his chair's card shows his level badges as soon as his charm and wealth leave 0; a free
 * flower to a seated guest counts on his chair's charm, which clears when he leaves it;
 * locks, opens and mutes chairs and sends an emoji and the dice; makes a seated guest admin and
 * takes it back, bans his mic and lifts the ban, forbids his chat, kicks him out and blacklists
 * another (the settings list admins and the black
 * list); renames the room and sets its notice from the settings; then it follows another user from
 * the search into his locked room, typing a wrong password once and then the right one, and the
 * title bar shows that room and its chat his recent line, then his welcome; while its owner has the
 * public chat closed my line is refused; in his mic queue mode my tap on a free chair opens the
 * queue, whose 马上排麦 queues me; seated there, its owner bans my mic and my chair and chat show it at
 * once; back closes the gift panel, then minimises, and the hall's bubble brings me back to my
 * chair; the toolbox's Minimize closes the toolbox, then the room, whose bubble lies clear of a
 * private chat's Send. The other users' own steps (their rooms, password, queue mode, coming in, sitting down, the ban) go
 * to the server as their calls.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomJobsTest {
    private static final String PHONE = "13800000081";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ReplacementServer server;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private Host host;
    /** The address of the picture I sent to my room's chat, as my chat shows it. */
    private String sentPicture;

    @Before
    public void setUp() throws Exception {
        server = ReplacementServer.start(0, 0);
        System.setProperty("telbenia.server.host", "127.0.0.1");
        System.setProperty("telbenia.server.port", String.valueOf(server.getHttpPort()));
        System.setProperty("telbenia.server.longport", String.valueOf(server.getLongLinkPort()));
        host = new Host(new PrintStream(log, true), tmp.newFolder().toPath());
        host.boot();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String seen() {
        return log + host.tree();
    }

    private String text(String id) {
        TextView view = (TextView) host.find(id);
        return view == null ? null : view.getText().toString();
    }

    /** The other user's own call to the room servant, by its account id. */
    private <T extends MessageNano> T call(long uid, String func, MessageNano req, T rsp) throws Exception {
        return MessageNano.mergeFrom(rsp, wrapped(uid, func, req).rsp);
    }

    /** The answer's code to that user's own call. */
    private int send(long uid, String func, MessageNano req) throws Exception {
        return wrapped(uid, func, req).ret;
    }

    private WireMessages.ResponseWrapper wrapped(long uid, String func, MessageNano req) throws Exception {
        return wrapped(uid, "room.RoomExtObj", func, req);
    }

    private WireMessages.ResponseWrapper wrapped(long uid, String servant, String func, MessageNano req) throws Exception {
        WireMessages.RequestWrapper request = new WireMessages.RequestWrapper();
        request.obj = servant;
        request.func = func;
        request.req = MessageNano.toByteArray(req);
        Map<String, String> opt = new HashMap<>();
        opt.put("uid", String.valueOf(uid));
        request.opt = opt;
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getHttpPort() + ReplacementServer.SHORT_LINK_PATH).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(MessageNano.toByteArray(request));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) {
                body.write(chunk, 0, n);
            }
        }
        return MessageNano.mergeFrom(new WireMessages.ResponseWrapper(), body.toByteArray());
    }

    /** The picture each chair shows, in order (a drawable id, or the seated player's address). */
    private List<String> chairPictures() {
        List<String> pictures = new ArrayList<>();
        Matcher m = Pattern.compile("#civ_gv_head_img\\b(?: image(?: failed| loading)?=\"([^\"]*)\")?").matcher(host.tree());
        while (m.find()) {
            pictures.add(String.valueOf(m.group(1)));
        }
        return pictures;
    }

    /** The owner taps chair n (1 is the host's) and picks an item of its menu. */
    private void chairMenu(int n, String item) {
        host.tap("flt_vv@" + n);
        host.settle(1000);
        assertTrue(seen(), host.tap(item));
        host.settle(2000);
    }

    /**
     * Seats from the owner's side: a chair locked and opened, every chair locked and opened, a
     * chair's voice closed and opened; the seated owner's emoji and dice show on the chair.
     */
    private void seatsFromTheOwnersSide() {
        String lock = String.valueOf(com.telbenia.app.R.drawable.lock);
        String free = chairPictures().get(1);
        // the last chair, free, is the boss seat of a room with a pattern (isMagicWandRoomPattern)
        String bossSeat = chairPictures().get(8);
        chairMenu(2, "Lock the seat");
        assertEquals(seen(), lock, chairPictures().get(1));
        chairMenu(2, "Unlock the seat");
        assertEquals(seen(), free, chairPictures().get(1));
        chairMenu(3, "Lock seats");
        assertEquals(seen(), Collections.nCopies(8, lock), chairPictures().subList(1, 9));
        chairMenu(3, "Unlock seats");
        assertEquals(seen(), bossSeat, chairPictures().get(8));
        chairMenu(3, "闭麦");
        assertTrue(seen(), host.find("iv_ban_mic_flag") != null);
        chairMenu(3, "开麦");
        assertTrue(seen(), host.find("iv_ban_mic_flag") == null);
        host.tap("ibt_emoji");
        host.settle(1000);
        host.tap("Laugh");
        assertTrue(seen(), host.until(() -> host.find("emoji_lottie") != null, 3000));
        host.settle(3000);
        // the panel stays open for the next face; back closes it
        host.tap("Dice");
        assertTrue(seen(), host.until(() -> host.find("iv_dragonball_one") != null, 3000));
        host.settle(3000);
        host.back();
    }

    /**
     * The toolbox's voice effects list the effects of the app's effect asset; the chosen one is the
     * room session's. The mic queue's clear asks first.
     */
    private void voiceEffectAndMicQueue() throws Exception {
        host.tap("ibt_tools");
        host.settle(1000);
        host.tap("Voice effect");
        host.settle(1000);
        assertTrue(seen(), host.tap("大叔"));
        host.settle(500);
        assertEquals(seen(), 2, com.dalvenix.core.service.ServiceHelper.getService(com.telbenia.telbenia.service.room.RoomServiceApi.class)
                .getRoomSession().getVoiceSettings().getSoundType());
        host.back();
        host.settle(1000);
        // a guest comes in and joins the mic queue (his own calls): the queue shows him in one row,
        // whose 移出 takes him off after asking
        long room = Long.parseLong(text("tv_roomId").substring(3));
        Accounts.Account queued = server.state(Accounts.class).create(86, "13800000085");
        queued.nickname = "Queue guest";
        RoomMessages3.EnterRoomRequest enter = new RoomMessages3.EnterRoomRequest();
        enter.roomId = room;
        assertEquals(seen(), 0, send(queued.id, "EnterRoom", enter));
        RoomMessages3.SitAction join = new RoomMessages3.SitAction();
        assertEquals(seen(), 0, send(queued.id, "OptChairQueue", join));
        host.settle(1000);
        host.tap("ibt_operation");
        host.settle(1000);
        int[] name = new int[2];
        int[] remove = new int[2];
        host.find("tv_rank_name").getLocationOnScreen(name);
        host.find("room_rank_iv_remove").getLocationOnScreen(remove);
        assertTrue(seen(), "Queue guest".equals(text("tv_rank_name")) && remove[0] > name[0]
                && Math.abs(remove[1] - name[1]) < host.find("room_rank_iv_remove").getHeight());
        host.tap("room_rank_iv_remove");
        host.settle(500);
        assertTrue(seen(), host.tree().contains("确定把 Queue guest 移出排麦吗？"));
        host.tap("tv_submit");
        host.settle(1500);
        assertTrue(seen(), host.find("tv_rank_name") == null);
        // queued again, 抱上麦 seats him on the chair picked, and the queue no longer lists him
        assertEquals(seen(), 0, send(queued.id, "OptChairQueue", join));
        host.settle(1000);
        assertTrue(seen(), host.tap("抱上麦"));
        host.settle(1000);
        host.tap("ivSeatBg@3");
        host.tap("tvOk");
        host.settle(2000);
        assertTrue(seen(), host.tree().contains("#tv_gv_head_name \"Queue guest\""));
        host.tap("ibt_operation");
        host.settle(1000);
        assertTrue(seen(), host.find("tv_rank_name") == null && host.find("room_tv_clear_rank") != null);
        assertEquals(seen(), 0, send(queued.id, "LeaveRoom", new RoomMessages3.PlayerDevice()));
        assertTrue(seen(), host.tap("room_tv_clear_rank"));
        host.settle(500);
        assertTrue(seen(), host.tree().contains("确定清空排麦列表吗？"));
        host.tap("tv_cancel");
        host.settle(500);
        host.back();
        host.settle(1000);
    }

    /**
     * 抱上麦 from a guest's card: the owner opens the card of a guest who came in (the online list's
     * avatar), taps 抱上麦, and the seat picker opens for him; the seat chosen seats him.
     */
    private void holdOntoTheMicFromTheCard() throws Exception {
        Accounts.Account held = server.state(Accounts.class).create(86, "13800000087");
        held.nickname = "Card guest";
        RoomMessages3.EnterRoomRequest enter = new RoomMessages3.EnterRoomRequest();
        enter.roomId = Long.parseLong(text("tv_roomId").substring(3));
        assertEquals(seen(), 0, send(held.id, "EnterRoom", enter));
        host.settle(1000);
        host.tap("ivRank");
        host.settle(1500);
        host.tap("iv_avatar@2");
        host.settle(1500);
        assertTrue(seen(), host.tap("抱上麦"));
        host.settle(1000);
        assertTrue(seen(), host.find("tvOk") != null && host.tree().contains("\"Card guest\""));
        host.tap("ivSeatBg@4");
        host.tap("tvOk");
        host.settle(2000);
        assertTrue(seen(), host.tree().contains("#tv_gv_head_name \"Card guest\""));
        host.back();
        host.settle(500);
        // his charm and wealth leave level 0 after his card showed him at 0: his chair's card shows
        // both badges at once
        held.charm = held.wealth = 100;
        host.tap("flt_vv@5");
        host.settle(1500);
        assertTrue(seen(), host.find("ivCharmLevel") != null && host.find("ivWealthLevel") != null);
        host.back();
        host.settle(500);
        assertEquals(seen(), 0, send(held.id, "LeaveRoom", new RoomMessages3.PlayerDevice()));
        host.settle(1000);
    }

    /** Whether the image view shows that drawable's picture. */
    private boolean shows(String id, int drawable) {
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) host.find(id)).getDrawable()).getBitmap();
        return shown.sameAs(((android.graphics.drawable.BitmapDrawable) host.top().getDrawable(drawable)).getBitmap());
    }

    /**
     * Admins, kick and black list from a seated guest's card: the owner makes the guest an admin
     * (the settings' admin list shows him) and takes it back; kicks him out (the chat says so, and
     * he cannot come back); blacklists another seated guest, whom the black list shows and who is
     * refused when he comes again.
     */
    private void adminsKickAndBlacklistFromTheCard() throws Exception {
        // the room's id as its title bar shows it
        long room = Long.parseLong(text("tv_roomId").substring(3));
        Accounts.Account guest = server.state(Accounts.class).create(86, "13800000083");
        guest.nickname = "Guest one";
        // he sits, then wears the frame he owns: his chair shows it on my screen
        comesAndSits(guest.id, room);
        // my top bar counts him in
        assertEquals(seen(), "2", text("tvRoomHeat"));
        assertTrue(seen(), !host.tree().contains("/assets/frame/7.png"));
        server.state(server.handlers.UserDecorHandlers.Effects.class).give(guest.id, 7);
        app.room.GameMessages.UseItemInfo wear = new app.room.GameMessages.UseItemInfo();
        wear.id = 7;
        wear.useType = 1;
        assertEquals(seen(), 0, wrapped(guest.id, "assets.AssetsExtObj", "UseEffect", wear).ret);
        // the picture I sent is in the room's chat that the guest's app loads as he comes in
        RoomMessages3.ChatHistory chat = call(guest.id, "GetNewestSendChat", new RoomMessages3.EmptyNotice7(), new RoomMessages3.ChatHistory());
        String pictureFile = sentPicture.substring(sentPicture.lastIndexOf('/') + 1);
        boolean hasPicture = false;
        for (RoomMessages3.ChatMessage line : chat.chats) {
            hasPicture |= new String(MessageNano.toByteArray(line), java.nio.charset.StandardCharsets.UTF_8).contains(pictureFile);
        }
        assertTrue(seen() + sentPicture, hasPicture);
        assertTrue(seen(), host.until(() -> host.tree().contains("/assets/frame/7.png"), 5000));
        host.tap("flt_vv@2");
        host.settle(1500);
        assertTrue(seen(), host.tap("设为管理员"));
        host.settle(2000);
        assertTrue(seen(), log.toString().contains("> toast: 设置成功"));
        host.tap("ibt_tools");
        host.settle(1000);
        host.tap("Operation");
        host.settle(2000);
        assertEquals(seen(), "1/50", text("tvAdminAmount"));
        host.tap("layoutRoomAdmin");
        host.settle(2000);
        assertEquals(seen(), "Guest one", text("tvAdminName"));
        host.tap("btnBack");
        host.settle(500);
        host.tap("btnBack");
        host.settle(1000);
        host.tap("flt_vv@2");
        host.settle(1500);
        assertTrue(seen(), host.tap("取消管理员"));
        host.settle(2000);
        assertTrue(seen(), log.toString().contains("> toast: 取消成功"));
        // his mic banned from the card: the card then offers the lift, and after the lift the ban
        host.tap("flt_vv@2");
        host.settle(1500);
        assertTrue(seen(), host.tap("禁止说话"));
        host.settle(2000);
        host.tap("flt_vv@2");
        host.settle(1500);
        assertTrue(seen(), host.tap("允许说话"));
        host.settle(2000);
        // his chat is forbidden: what he says is refused
        host.tap("flt_vv@2");
        host.settle(1500);
        assertTrue(seen(), host.find("禁止说话") != null);
        assertTrue(seen(), host.tap("禁言"));
        host.settle(2000);
        RoomMessages3.PrivateMessage line = new RoomMessages3.PrivateMessage();
        line.content = "hi";
        assertEquals(seen(), 240008, send(guest.id, "SendChat", line));
        host.tap("flt_vv@2");
        host.settle(1500);
        assertTrue(seen(), host.find("设为管理员") != null);
        host.tap("踢出房间");
        host.settle(1000);
        host.tap("Submit");
        host.settle(2000);
        assertTrue(seen(), host.until(() -> java.util.regex.Pattern.compile("Guest one 被 .+ 踢出了房间").matcher(host.tree()).find(), 3000));
        // his card, opened from his name in the chat after he left, still offers the owner's actions
        assertTrue(seen(), host.tap("Guest one"));
        assertTrue(seen(), host.until(() -> host.find("设为管理员") != null, 3000));
        host.back();
        host.settle(1000);
        RoomMessages3.EnterRoomRequest enter = new RoomMessages3.EnterRoomRequest();
        enter.roomId = room;
        assertEquals(seen(), 240006, send(guest.id, "EnterRoom", enter));

        Accounts.Account other = server.state(Accounts.class).create(86, "13800000084");
        other.nickname = "Guest two";
        comesAndSits(other.id, room);
        host.tap("flt_vv@2");
        host.settle(1500);
        host.tap("拉黑");
        host.settle(1000);
        host.tap("Submit");
        host.settle(2000);
        host.tap("ibt_tools");
        host.settle(1000);
        host.tap("Operation");
        host.settle(2000);
        host.tap("layoutRoomBlack");
        host.settle(2000);
        assertTrue(seen(), host.tree().contains("Guest one") && host.tree().contains("Guest two"));
        host.back();
        host.settle(500);
        host.tap("btnBack");
        host.settle(1000);
        assertEquals(seen(), 0, send(other.id, "LeaveRoom", new RoomMessages3.PlayerDevice()));
        assertEquals(seen(), 240006, send(other.id, "EnterRoom", enter));
    }

    private boolean checked(String id) {
        return ((com.telbenia.app.widgets.view.SwitchButton) host.find(id)).isChecked();
    }

    /**
     * The settings' display switches (the public chat and the home display on at first): the
     * chairs' charm and the mic queue turn on, the public chat and the home display off; the room's
     * chat says so, the toolbox offers the reverse, and the settings read them back on reopening.
     */
    private void roomDisplaySwitches(long me) throws Exception {
        assertEquals(seen(), "false/false/true/true", checked("sbRoomCharm") + "/" + checked("sbRoomRank") + "/"
                + checked("sbRoomPublicChat") + "/" + checked("sbHomeDisplay"));
        for (String row : new String[]{"layoutRoomCharm", "layoutRoomRank", "layoutRoomPublicChat", "layoutHomeDisplay"}) {
            host.tap(row);
            host.settle(1500);
        }
        assertEquals(seen(), "true/true/false/false", checked("sbRoomCharm") + "/" + checked("sbRoomRank") + "/"
                + checked("sbRoomPublicChat") + "/" + checked("sbHomeDisplay"));
        host.tap("btnBack");
        host.settle(1000);
        // the public chat closed clears the chat: its closing and the home display's are what it shows
        String tree = host.tree();
        assertTrue(seen(), tree.contains("关闭了公屏") && tree.contains("关闭了首页展示") && !tree.contains("hello den"));
        host.tap("ibt_tools");
        host.settle(1000);
        // the toolbox offers the reverse of each: hide the charm, close the queue
        assertTrue(seen(), host.find("隐藏麦位魅力") != null && host.find("关闭排麦") != null);
        host.tap("Operation");
        host.settle(2000);
        assertEquals(seen(), "true/true/false/false", checked("sbRoomCharm") + "/" + checked("sbRoomRank") + "/"
                + checked("sbRoomPublicChat") + "/" + checked("sbHomeDisplay"));
    }

    /** The guest's own steps: he comes into the room and takes its first free chair. */
    private void comesAndSits(long uid, long room) throws Exception {
        RoomMessages3.EnterRoomRequest enter = new RoomMessages3.EnterRoomRequest();
        enter.roomId = room;
        assertEquals(0, send(uid, "EnterRoom", enter));
        RoomMessages3.SitChangeNotice sit = new RoomMessages3.SitChangeNotice();
        sit.chairId = 1;
        assertEquals(0, send(uid, "SitChair", sit));
        host.settle(2000);
    }

    @Test
    public void roomJobsFromTheHall() throws Exception {
        // sign in by phone: a new account, in the server's clan
        host.tap("Agree");
        host.settle(1000);
        host.tap("tvPhoneLogin");
        host.tap("tv_protocol_submit");
        host.type("et_phone_id", PHONE);
        host.tap("btn_next");
        host.settle(1000);
        host.type("verification_code_view", server.state(Accounts.class).sentSmsCode(86, PHONE));
        host.settle(2000);
        // the hall loads the new account's profile (its clan) while the person looks at it
        host.waitFor(5000);
        host.settle(1000);
        // a newcomer: the hall offers the newcomer pack; closed
        host.until(() -> host.find("dismissBtn") != null, 10000);
        host.tap("dismissBtn");

        // 1. the room list offers a new room; without a cover it is refused, with one it is made
        // the hall's home button offers the room list once the profile (with its clan) has come
        host.until(() -> com.dalvenix.core.service.ServiceHelper.getService(com.telbenia.telbenia.service.user.UserServiceApi.class)
                .getUserSession().getProfile().getClanId() > 0, 10000);
        host.tap("iv_nav_home");
        host.settle(2000);
        assertEquals(seen(), "新建房间", text("tv_menu"));
        host.tap("tv_menu");
        host.settle(1000);
        host.type("etRoomName", "My den");
        host.tap("btnCreate");
        host.settle(500);
        assertTrue(seen(), host.find("btnCreate") != null);
        File cover = tmp.newFile("cover.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // the person takes the cover with the camera, the photo-source panel's first row below the
        // album: the first try asks the camera permission (the host answers Allow), the next opens it
        for (int tries = 0; tries < 2 && !log.toString().contains("> picker open"); tries++) {
            host.tap("ivRoomCover");
            host.settle(500);
            host.tap("拍照");
            host.settle(500);
        }
        assertTrue(seen(), host.pick(cover.getPath()));
        host.tap("btnCreate");
        host.settle(3000);
        assertEquals(seen(), 1, ((RecyclerView) host.find("rvRoomList")).getAdapter().getItemCount());
        host.tap("My den");
        host.settle(3000);
        assertTrue(seen(), host.top() instanceof com.telbenia.app.room.RoomActivity);

        // 2. the app explains why it wants the microphone; the person agrees
        host.tap("tv_submit");
        host.settle(500);
        // the owner takes the first seat from its menu; its chat line shows in the chat list
        host.tap("flt_vv");
        host.settle(1000);
        host.tap("Take the seat");
        host.settle(2000);
        long me = server.state(Accounts.class).byPhone(86, PHONE).id;
        assertEquals(seen(), "用户" + me, text("tv_gv_head_name"));
        // the sound switch mutes the room, and its picture follows it both ways
        assertTrue(seen(), shows("ivRoomSoundStatus", com.telbenia.app.R.drawable.house_btn_public));
        host.tap("声音");
        assertTrue(seen(), shows("ivRoomSoundStatus", com.telbenia.app.R.drawable.house_btn_public2));
        host.tap("声音");
        assertTrue(seen(), shows("ivRoomSoundStatus", com.telbenia.app.R.drawable.house_btn_public));
        host.tap("ll_chat");
        host.settle(500);
        host.type("message", "hello den");
        host.tap("enter");
        host.settle(2000);
        host.back();
        host.settle(500);
        RecyclerView chat = (RecyclerView) host.find("recyclerView");
        // the line comes back as the room's push, handled while the app idles
        assertTrue(seen(), chat.getHeight() > 0);
        assertTrue(seen(), host.until(() -> host.tree().contains("hello den"), 3000));
        // the chat's picture button: the picked picture is uploaded and shows in my chat (the first
        // pick asks for the storage permission, which is allowed, and the person picks again)
        File picture = tmp.newFile("den.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        host.tap("ll_chat");
        host.settle(500);
        Pattern shown = Pattern.compile("#civ_photo_imag[^\\n]*image=\"([^\"]+)\"");
        for (int tries = 0; tries < 2 && !shown.matcher(host.tree()).find(); tries++) {
            host.tap("iv_photo_send");
            host.settle(500);
            assertTrue(seen(), host.pick(picture.getPath()));
            host.settle(3000);
        }
        host.back();
        host.settle(500);
        Matcher photo = shown.matcher(host.tree());
        assertTrue(seen(), photo.find() && photo.group(1).contains("/upload/"));
        sentPicture = photo.group(1);
        seatsFromTheOwnersSide();
        voiceEffectAndMicQueue();
        holdOntoTheMicFromTheCard();
        adminsKickAndBlacklistFromTheCard();

        // 4. rename the room and set its notice from the toolbox's settings
        host.tap("ibt_tools");
        host.settle(1000);
        host.tap("Operation");
        host.settle(2000);
        host.tap("layoutRoomName");
        host.settle(1000);
        host.type("editText", "Night den");
        host.tap("toolbarSave");
        host.settle(2000);
        host.tap("layoutRoomNotice");
        host.settle(1000);
        host.type("edt_input", "Be kind");
        // the notice page's save lies where a finger reaches it
        assertTrue(seen(), host.tap("tvSave"));
        host.settle(2000);
        host.tap("btnBack");
        host.settle(500);
        roomDisplaySwitches(me);
        // the lock: a tap on its switch asks for the password, as its row does (too short is
        // refused); the next tap unlocks
        host.tap("sbRoomLock");
        host.settle(1000);
        host.tap("confirm");
        assertTrue(seen(), log.toString().contains("> toast: 请输入4位密码"));
        // the dialog asks for the room's password; its field holds four digits
        assertTrue(seen(), host.tree().contains("房间密码"));
        host.type("hcPayPsdInputView", "13579");
        assertEquals(seen(), "1357", text("hcPayPsdInputView"));
        host.tap("confirm");
        host.settle(2000);
        assertEquals(seen(), "1357", text("tvRoomPwd"));
        assertEquals(seen(), "1357", call(me, "GetRoomConf", new RoomMessages3.EmptyRequest9(), new RoomMessages3.RoomInfo3()).password);
        host.tap("sbRoomLock");
        host.settle(2000);
        host.tap("btnBack");
        host.settle(1000);
        RoomMessages3.RoomInfo3 conf = call(me, "GetRoomConf", new RoomMessages3.EmptyRequest9(), new RoomMessages3.RoomInfo3());
        assertEquals(seen(), "Night den/Be kind/", conf.roomName + "/" + conf.notice + "/" + conf.password);
        // the chairs' charm (on): a free flower I give a seated guest counts on his chair; it clears
        // when he leaves the chair
        Accounts.Account fan = server.state(Accounts.class).create(86, "13800000086");
        comesAndSits(fan.id, Long.parseLong(text("tv_roomId").substring(3)));
        host.tap("ibt_gift");
        host.settle(2000);
        host.tap("主持");
        host.tap("btn_Send");
        host.settle(2000);
        host.back();
        host.settle(1000);
        assertEquals(seen(), "1", text("tv_chair_charm@2"));
        assertEquals(seen(), 0, send(fan.id, "LeaveChair", new RoomMessages3.LeaveChairRequest()));
        RoomMessages3.SitChangeNotice sit = new RoomMessages3.SitChangeNotice();
        sit.chairId = 1;
        assertEquals(seen(), 0, send(fan.id, "SitChair", sit));
        host.settle(2000);
        assertEquals(seen(), "0", text("tv_chair_charm@2"));

        // 3. another user's locked room: found in search, a wrong password is refused, the right one enters
        Accounts.Account other = server.state(Accounts.class).create(86, "13800000082");
        RoomMessages3.PlayerRoom create = new RoomMessages3.PlayerRoom();
        create.name = "Locked den";
        long locked = call(other.id, "CreateNewRoom", create, new RoomMessages3.RoomInfoHolder()).roomInfoExt.roomId;
        RoomMessages3.EnterRoomRequest enter = new RoomMessages3.EnterRoomRequest();
        enter.roomId = locked;
        call(other.id, "EnterRoom", enter, new RoomMessages3.RoomInfo2());
        RoomMessages3.PasswordRequest password = new RoomMessages3.PasswordRequest();
        password.password = "2468";
        call(other.id, "SetRoomPassword", password, new RoomMessages3.SuccessResult2());
        host.tap("ivOperation");
        host.settle(500);
        host.tap("tvExitRoom");
        host.settle(2000);
        host.back();
        host.settle(1000);
        host.tap("iv_search");
        host.settle(1000);
        // search lists a locked room without entering it; its owner's row enters the room he is in
        host.type("etSearch", other.nickname);
        host.tap("tvSearch");
        host.settle(2000);
        host.tap("用户");
        host.settle(1000);
        host.tap("search_room_status");
        host.settle(3000);
        assertTrue(seen(), host.find("hcPayPsdInputView") != null);
        host.type("hcPayPsdInputView", "1357");
        host.tap("confirm");
        host.settle(3000);
        assertTrue(seen(), host.find("hcPayPsdInputView") != null);
        // he says a line and sets his welcome: one who enters sees the line, then the welcome
        RoomMessages3.PrivateMessage said = new RoomMessages3.PrivateMessage();
        said.content = "anyone home";
        // his app sends the line's look (TalkBean) with it
        said.options = "{}".getBytes();
        assertEquals(0, send(other.id, "SendChat", said));
        RoomMessages3.StringValue welcome = new RoomMessages3.StringValue();
        welcome.value = "Welcome to my den";
        assertEquals(0, send(other.id, "SetReception", welcome));
        host.type("hcPayPsdInputView", "2468");
        host.tap("confirm");
        host.settle(3000);
        assertTrue(seen(), host.top() instanceof com.telbenia.app.room.RoomActivity && host.find("hcPayPsdInputView") == null);
        // the title bar shows the room entered after the retry
        assertEquals(seen(), "ID " + locked, text("tv_roomId"));
        assertTrue(seen(), host.until(() -> host.tree().matches("(?s).*#recyclerView\n.*anyone home\".*\n.*#tv_blank_content \"Welcome to my den\".*"), 3000));
        // its owner closes the public chat: my line is refused in its words and shows nowhere; open
        // again, my line goes out
        RoomMessages3.PublicScreenFlag screen = new RoomMessages3.PublicScreenFlag();
        assertEquals(seen(), 0, send(other.id, "SetRoomPublicScreen", screen));
        host.settle(1000);
        host.tap("ll_chat");
        host.settle(500);
        host.type("message", "quiet den");
        host.tap("enter");
        host.settle(2000);
        assertTrue(seen(), log.toString().contains("> toast: 公屏已关闭") && !host.tree().contains("quiet den"));
        screen.isPublicScreen = true;
        assertEquals(seen(), 0, send(other.id, "SetRoomPublicScreen", screen));
        host.type("message", "open den");
        host.tap("enter");
        host.settle(2000);
        host.back();
        host.settle(500);
        assertTrue(seen(), host.until(() -> host.tree().contains("open den"), 3000));
        RoomMessages3.PageRequest2 page = new RoomMessages3.PageRequest2();
        page.pageNo = 1;
        page.pageSize = 20;
        other.wealth = 100;
        RoomMessages3.VipRoomList players = call(other.id, "GetPlayerList", page, new RoomMessages3.VipRoomList());
        assertEquals(seen(), 2, players.totalNum);
        // his row carries his wealth level (1 at 100), which the online list draws as a badge
        assertEquals(seen(), 1, players.value[players.value[0].playerId == other.id ? 0 : 1].wealthLevel);

        // in his mic queue mode my tap on a free chair opens the queue, whose 马上排麦 queues me;
        // he then frees the chairs
        RoomMessages3.ChairModeResponse queueMode = new RoomMessages3.ChairModeResponse();
        queueMode.chairMode = 1;
        assertEquals(seen(), 0, send(other.id, "SetRoomMode", queueMode));
        host.settle(1000);
        host.tap("flt_vv@2");
        host.settle(1000);
        assertTrue(seen(), host.tap("马上排麦"));
        host.settle(1500);
        assertEquals(seen(), "用户" + me, text("tv_rank_name"));
        host.back();
        queueMode.chairMode = 0;
        assertEquals(seen(), 0, send(other.id, "SetRoomMode", queueMode));
        host.settle(1000);

        // 5. seated in his room, he bans my mic: my chair and my chat show it at once; back closes
        // the gift panel, then minimises the room, and the hall's bubble brings me back to my chair
        host.tap("flt_vv@2");
        host.settle(2000);
        host.tap("tv_submit");
        host.settle(500);
        String mySeat = "#tv_gv_head_name \"用户" + me + "\"";
        assertTrue(seen(), host.tree().contains(mySeat));
        RoomMessages3.BanSpeakTarget ban = new RoomMessages3.BanSpeakTarget();
        ban.targetId = me;
        ban.chairBanSpeak = true;
        assertEquals(seen(), 0, send(other.id, "SetChairSpeak", ban));
        assertTrue(seen(), host.until(() -> host.find("iv_ban_mic_flag") != null && host.tree().contains(" 禁麦"), 3000));
        host.tap("ibt_gift");
        host.settle(2000);
        assertTrue(seen(), host.find("gift_receiver_select_view") != null);
        host.back();
        host.settle(1000);
        assertTrue(seen(), host.top() instanceof com.telbenia.app.room.RoomActivity && host.find("gift_receiver_select_view") == null);
        host.back();
        host.settle(1000);
        host.back();
        host.settle(2000);
        host.tap("暂不开启");
        host.tap("civ_float_imag");
        host.settle(3000);
        assertTrue(seen(), host.top() instanceof com.telbenia.app.room.RoomActivity && host.tree().contains(mySeat));
        // the tool bar's back closes the room to its bubble too
        host.tap("layout_back");
        assertTrue(seen(), host.until(() -> host.top() instanceof com.telbenia.app.hall.hall.HallActivity, 5000));
        host.tap("civ_float_imag");
        host.settle(3000);
        assertTrue(seen(), host.top() instanceof com.telbenia.app.room.RoomActivity && host.tree().contains(mySeat));
        // the toolbox's Minimize: the toolbox slides away, then the room closes onto the hall, whose back goes on
        host.tap("ibt_tools");
        host.settle(1000);
        host.tap("Minimize");
        assertTrue(seen(), host.until(() -> host.top() instanceof com.telbenia.app.hall.hall.HallActivity, 10000));
        // the gift bill, which hears the same marker, is not opened on the closing room (its window
        // would be leaked over the hall)
        assertTrue(seen(), org.robolectric.shadows.ShadowLog.getLogsForTag("WindowManager").stream()
                .noneMatch(line -> line.throwable != null && line.throwable.getClass().getSimpleName().equals("WindowLeaked")));
        // a private chat (from his zone, by the message tab's search) shows the bubble clear of
        // its Send: it lay on the Send, its 关闭 where a finger sends
        host.tap("ll_hall_msg");
        host.settle(1000);
        host.tap("ll_search");
        host.settle(1000);
        host.type("edt_search_text", other.nickname);
        host.tap("tv_search_cancel");
        host.settle(2000);
        host.tap("civ_search_item_head");
        host.settle(2000);
        host.tap("llUserHome");
        host.settle(2000);
        host.tap("user_zone_chat_btn");
        host.settle(2000);
        android.graphics.Rect bubble = new android.graphics.Rect();
        android.graphics.Rect send = new android.graphics.Rect();
        assertTrue(seen(), host.top() instanceof com.telbenia.app.im.ui.chat.ChatActivity
                && host.find("float_layout").getGlobalVisibleRect(bubble) && host.find("sendText").getGlobalVisibleRect(send));
        assertTrue(seen() + bubble + send, !android.graphics.Rect.intersects(bubble, send));
        for (int i = 0; i < 3; i++) {
            host.back();
            host.settle(1000);
        }
        // the bubble's close leaves the room: its owner is alone in it
        host.settle(1000);
        assertTrue(seen(), host.tap("ll_close"));
        host.settle(2000);
        assertEquals(seen(), 1, call(other.id, "GetPlayerList", page, new RoomMessages3.VipRoomList()).totalNum);
        host.back();
        assertTrue(seen(), log.toString().contains("> the app went to the background") && !log.toString().contains("not attached to window manager"));
    }

    /** The online list of a room with a super admin (40), a demoted admin (10) and members of two wealth levels sorts. */
    @Test
    public void memberListWithSuperAndDemotedAdminsSorts() {
        RoomMessages3.VipRoomList page = new RoomMessages3.VipRoomList();
        page.value = new RoomMessages3.PlayerInfo3[33];
        for (int i = 0; i < page.value.length; i++) {
            page.value[i] = new RoomMessages3.PlayerInfo3();
            page.value[i].id = i + 1;
            page.value[i].adminType = new int[] {0, 10, 40}[i % 3];
            page.value[i].wealthLevel = i % 2;
        }
        new com.telbenia.telbenia.service.room.control.RoomMemberList().updateMembers(page);
    }
}
