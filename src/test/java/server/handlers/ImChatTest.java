package server.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dalvenix.core.CoreBootstrap;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.HttpDnsResolver;
import com.dalvenix.core.connect.service.ConnectService;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.http.HttpManager;
import com.telbenia.rpc.FriendExtRequest;
import com.telbenia.rpc.ProtoRequest;
import com.telbenia.rpc.UserStatusExtRequest;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.telbenia.telbenia.service.im.bean.TextMessage;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.telbenia.service.im.callback.MessageCallback;
import com.telbenia.telbenia.service.im.message.TimImCtrl;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMPacket;
import com.tencent.imsdk.TIMSdkConfig;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import app.room.RoomMessages2;
import proto.client.nano.Logic;
import server.Accounts;
import server.ReplacementServer;

/**
 * A private message: the sender's chat controller (TimImCtrl) sends it through the IM stand-in to the
 * server, the receiver finds it in its conversations when it signs in, and a message sent while the
 * receiver is online arrives as a push and is posted to the chat as a new message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImChatTest {
    private ReplacementServer server;
    private ConnectService connect;
    private Accounts accounts;
    private final BlockingQueue<Object> events = new ArrayBlockingQueue<>(8);

    @Before
    public void setUp() throws Exception {
        server = ReplacementServer.start(0, 0);
        System.setProperty(HostConfigProvider.PROP_HOST, "localhost");
        System.setProperty(HostConfigProvider.PROP_PORT, String.valueOf(server.getHttpPort()));
        System.setProperty(HostConfigProvider.PROP_LONG_PORT, String.valueOf(server.getLongLinkPort()));
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        CoreBootstrap.attach(app);
        CoreBootstrap.init(app);
        HttpManager.init(app, new HttpDnsResolver.HttpDnsLookup(), false);
        HostConfigProvider provider = new HostConfigProvider();
        provider.loadConfig();
        provider.applyConfig();
        connect = new ConnectService();
        connect.onStart();
        accounts = server.state(Accounts.class);
        TIMManager.getInstance().init(app, new TIMSdkConfig(1400000000));
        CoreEvents.register(this);
    }

    @After
    public void tearDown() {
        CoreEvents.unregister(this);
        connect.stopConnect();
        server.stop();
    }

    @Subscribe
    public void onMessage(MessageWrappers.TimMessageEntry entry) {
        events.add(entry);
    }

    @Subscribe
    public void onFans(MessageWrappers.FanListResult result) {
        events.add(result);
    }

    @Subscribe
    public void onFollows(MessageWrappers.FollowListResult result) {
        events.add(result);
    }

    private Object take() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        Object value = null;
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            value = events.poll(50, TimeUnit.MILLISECONDS);
        }
        assertNotNull("nothing came in time", value);
        return value;
    }

    /** Binds the long link to the account, then logs in to IM with the signature the app asks for. */
    private void signIn(final Accounts.Account account) throws Exception {
        Logic.SCS000000 login = new Logic.SCS000000();
        login.key = accounts.issueToken(account);
        new UserStatusExtRequest.LoginRequest(login) {
            @Override
            public void onResponse(Logic.LoginRes response, boolean fromCache) {
                events.add(response);
            }
        }.execute();
        take();
        new FriendExtRequest.UserSigRequest(new RoomMessages2.EmptyReply2()) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                TIMManager.getInstance().login(String.valueOf(account.id), ((RoomMessages2.SignatureMessage) response).sig, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        events.add(code + " " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        events.add("logged in");
                    }
                });
            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                events.add(e);
            }
        }.execute();
        assertEquals("logged in", take());
    }

    private void sendAs(Accounts.Account from, Accounts.Account to, String text) throws Exception {
        TIMPacket packet = new TIMPacket();
        packet.peer = String.valueOf(to.id);
        packet.body = "[{\"t\":\"Text\",\"text\":\"" + text + "\"}]";
        AppCall.send(server, from.id, new ProtoRequest<TIMPacket, TIMPacket>(packet) {
            @Override
            public String getServantName() {
                return TIMManager.SERVANT;
            }

            @Override
            public String getFuncName() {
                return "SendMsg";
            }

            @Override
            public TIMPacket getRspProxy() {
                return new TIMPacket();
            }
        });
    }

    @Test
    public void fansAndFollowsListWhoFollowedWhom() throws Exception {
        Accounts.Account me = accounts.create(86, "13800000041");
        Accounts.Account fan = accounts.create(86, "13800000042");
        RoomMessages2.IdOperation follow = new RoomMessages2.IdOperation();
        follow.id = me.id;
        follow.oper = 1;
        AppCall.send(server, fan.id, new FriendExtRequest.FriendOperRequest(follow));
        signIn(me);
        com.telbenia.telbenia.service.im.message.FriendshipController friends =
                new com.telbenia.telbenia.service.im.message.FriendshipController(new com.telbenia.telbenia.service.im.ImStore());

        friends.querySocialList(5, 1);
        MessageWrappers.FanListResult fans = (MessageWrappers.FanListResult) take();
        assertEquals(1, fans.getFriends().size());
        assertEquals(fan.id, fans.getFriends().get(0).getId());

        friends.querySocialList(1, 1);
        assertEquals(0, ((MessageWrappers.FollowListResult) take()).getFriends().size());
    }

    @Test
    public void conversationListShowsNewestFirstWithLastMessageAndUnread() throws Exception {
        Accounts.Account me = accounts.create(86, "13800000031");
        Accounts.Account ann = accounts.create(86, "13800000032");
        Accounts.Account ben = accounts.create(86, "13800000033");
        new TimImCtrl(null);
        signIn(me);
        sendAs(ann, me, "早");
        take();
        Thread.sleep(1100); // message times are in seconds
        sendAs(ben, me, "晚上好");
        take();
        sendAs(ben, me, "明天见");
        take();
        java.util.List<com.telbenia.telbenia.service.im.bean.Conversation> rows = new java.util.ArrayList<>();
        for (TIMConversation c : TIMManager.getInstance().getConversationList()) {
            com.telbenia.telbenia.service.im.bean.NomalConversation row = new com.telbenia.telbenia.service.im.bean.NomalConversation(c);
            TIMMessage[] last = new TIMMessage[1];
            c.getMessage(1, null, new com.tencent.imsdk.TIMValueCallBack<java.util.List<TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(java.util.List<TIMMessage> list) {
                    last[0] = list.get(0);
                }
            });
            row.setLastMessage(new TextMessage(last[0]));
            rows.add(row);
        }
        java.util.Collections.sort(rows);
        assertEquals(String.valueOf(ben.id), rows.get(0).getIdentify());
        assertEquals("明天见", rows.get(0).getLastMessageSummary());
        assertEquals(2, rows.get(0).getUnreadNum());
        assertEquals("早", rows.get(1).getLastMessageSummary());
        rows.get(0).readAllMessage();
        assertEquals(0, rows.get(0).getUnreadNum());
    }

    @Test
    public void privateMessageReachesTheOtherSide() throws Exception {
        Accounts.Account alice = accounts.create(86, "13800000021");
        Accounts.Account bob = accounts.create(86, "13800000022");
        TimImCtrl chat = new TimImCtrl(null);

        signIn(alice);
        chat.sendTextMessage(bob.id, "你好", new MessageCallback() {
            @Override
            public void onError(int code, String desc) {
                events.add(code + " " + desc);
            }

            @Override
            public void onSuccess(TIMMessage message) {
                events.add(message);
            }
        });
        Object sent = take();
        assertTrue(String.valueOf(sent), sent instanceof TIMMessage);

        // Bob signs in on this device and finds the message in his chat with Alice.
        signIn(bob);
        TIMConversation withAlice = TIMManager.getInstance().getConversation(com.tencent.imsdk.TIMConversationType.C2C, String.valueOf(alice.id));
        withAlice.getMessage(1, null, new com.tencent.imsdk.TIMValueCallBack<java.util.List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(java.util.List<TIMMessage> list) {
                events.add(new TextMessage(list.get(0)).getSummary());
            }
        });
        assertEquals("你好", take());

        // Alice (elsewhere) answers while Bob is online: the push reaches Bob's chat as a new message.
        TIMPacket answer = new TIMPacket();
        answer.peer = String.valueOf(bob.id);
        answer.body = "[{\"t\":\"Text\",\"text\":\"在吗\"}]";
        AppCall.send(server, alice.id, new ProtoRequest<TIMPacket, TIMPacket>(answer) {
            @Override
            public String getServantName() {
                return TIMManager.SERVANT;
            }

            @Override
            public String getFuncName() {
                return "SendMsg";
            }

            @Override
            public TIMPacket getRspProxy() {
                return new TIMPacket();
            }
        });
        MessageWrappers.TimMessageEntry entry = (MessageWrappers.TimMessageEntry) take();
        assertEquals(String.valueOf(alice.id), entry.getMessage().getSender());
        assertEquals("在吗", new TextMessage(entry.getMessage()).getSummary());
    }

    /** The services the IM screens reach through ServiceHelper, as the app registers them. */
    private void startImServices() {
        com.dalsarel.KerryEnvironment.init(RuntimeEnvironment.getApplication());
        com.dalsarel.KerryEnvironment.setDatabase(new com.telbenia.app.LivePlayDbHelper(RuntimeEnvironment.getApplication()));
        com.dalvenix.core.service.ServiceCenter.getInstance().init(false);
        com.dalvenix.core.service.ServiceCenter.getInstance().registerService(
                com.telbenia.telbenia.service.im.ImServiceAccessor.class, com.telbenia.telbenia.service.im.ImService.class.getName());
        com.dalvenix.core.service.ServiceCenter.getInstance().registerService(
                com.telbenia.telbenia.service.user.UserServiceApi.class, "com.telbenia.telbenia.service.user.UserService");
        com.dalvenix.core.service.ServiceCenter.getInstance().registerService(
                com.telbenia.serviceapi.im.ImManagerProvider.class, "com.telbenia.app.im.service.ImSvr");
    }

    @Subscribe
    public void onStrangers(MessageWrappers.NomalConversationListHolder holder) {
        events.add(holder);
    }

    @Test
    public void strangerInboxListsTheStrangerWhoWroteWithHisLastMessage() throws Exception {
        Accounts.Account me = accounts.create(86, "13800000061");
        Accounts.Account ann = accounts.create(86, "13800000062");
        startImServices();
        signIn(me);
        sendAs(ann, me, "认识一下");
        take();

        com.dalvenix.core.service.ServiceHelper.getService(com.telbenia.serviceapi.im.ImManagerProvider.class)
                .getIConversationMgr().loadConversations();
        Object event = take();
        while (!(event instanceof MessageWrappers.NomalConversationListHolder)) {
            event = take();
        }
        java.util.List<com.telbenia.telbenia.service.im.bean.NomalConversation> inbox =
                ((MessageWrappers.NomalConversationListHolder) event).getConversations();
        assertEquals(1, inbox.size());
        assertEquals(String.valueOf(ann.id), inbox.get(0).getIdentify());
        assertEquals("认识一下", inbox.get(0).getLastMessageSummary());
        assertEquals(1, inbox.get(0).getUnreadNum());
    }

    @Test
    public void fansScreenListsWhoFollowedMe() throws Exception {
        Accounts.Account me = accounts.create(86, "13800000081");
        Accounts.Account fan = accounts.create(86, "13800000082");
        RoomMessages2.IdOperation follow = new RoomMessages2.IdOperation();
        follow.id = me.id;
        follow.oper = 1;
        AppCall.send(server, fan.id, new FriendExtRequest.FriendOperRequest(follow));
        startImServices();
        signIn(me);

        com.telbenia.app.im.ui.fans.FansPresenter fans = new com.telbenia.app.im.ui.fans.FansPresenter();
        fans.onCreate();
        fans.onCreateView();
        take(); // the fans page the screen asked for reached the app
        long end = System.currentTimeMillis() + 5000;
        while (fans.getSortedFans().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        java.util.List<Long> ids = new java.util.ArrayList<>();
        for (com.telbenia.telbenia.service.im.bean.FriendItem item : fans.getSortedFans()) {
            ids.add(item.getId());
        }
        assertTrue(String.valueOf(ids), ids.contains(fan.id));
    }

    @Test
    public void chatScreenSendsTextToAFriendWhoReadsItInHisChat() throws Exception {
        Accounts.Account alice = accounts.create(86, "13800000051");
        Accounts.Account bob = accounts.create(86, "13800000052");
        startImServices();
        signIn(alice);

        // The chat screen's presenter with Bob as the friend, sending what was typed.
        com.telbenia.app.im.ui.chat.fragment.ChatFragmentPresenter chat = new com.telbenia.app.im.ui.chat.fragment.ChatFragmentPresenter(
                com.telbenia.telbenia.service.im.bean.FriendBean.createSimpleBean(bob.id, "", "Bob"),
                com.tencent.imsdk.TIMConversationType.C2C, RuntimeEnvironment.getApplication(), 0);
        chat.sendMessage(new TextMessage("晚上一起开黑").getMessage());
        MessageWrappers.TimMessageEntry sent = (MessageWrappers.TimMessageEntry) take();
        assertEquals(String.valueOf(bob.id), sent.getMessage().getConversation().getPeer());

        // Bob's chat with Alice holds the text, and only the text: the typing-end notice went online.
        signIn(bob);
        TIMConversation withAlice = TIMManager.getInstance().getConversation(com.tencent.imsdk.TIMConversationType.C2C, String.valueOf(alice.id));
        withAlice.getMessage(20, null, new com.tencent.imsdk.TIMValueCallBack<java.util.List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                events.add(code + " " + desc);
            }

            @Override
            public void onSuccess(java.util.List<TIMMessage> list) {
                events.add(list);
            }
        });
        java.util.List<?> history = (java.util.List<?>) take();
        assertEquals(1, history.size());
        assertEquals("晚上一起开黑", new TextMessage((TIMMessage) history.get(0)).getSummary());
    }
    @Test
    public void voiceMessageFromAFriendPlaysInHisChatAndCountsAsHeard() throws Exception {
        Accounts.Account alice = accounts.create(86, "13800000071");
        Accounts.Account bob = accounts.create(86, "13800000072");
        startImServices();
        com.dalvenix.core.service.ServiceCenter.getInstance().registerService(
                com.telbenia.telbenia.service.room.RoomServiceApi.class, "com.telbenia.telbenia.service.room.RoomService");
        com.dalvenix.core.service.ServiceCenter.getInstance().registerService(
                com.fenlario.lib.liveapi.ExtendedLiveManager.class, "com.fenlario.lib.liveimpl.LiveSvr");
        signIn(alice);
        java.io.File clip = java.io.File.createTempFile("voice", ".amr");
        java.nio.file.Files.write(clip.toPath(), new byte[]{1, 2, 3});
        new com.telbenia.app.im.ui.chat.fragment.ChatFragmentPresenter(
                com.telbenia.telbenia.service.im.bean.FriendBean.createSimpleBean(bob.id, "", "Bob"),
                com.tencent.imsdk.TIMConversationType.C2C, RuntimeEnvironment.getApplication(), 0)
                .sendMessage(new com.telbenia.app.im.model.VoiceMessage2(clip.getPath(), 3).getMessage());
        take();

        // Bob opens his chat with Alice: the clip is a voice bubble; tapping it plays it to the end.
        signIn(bob);
        TIMManager.getInstance().getConversation(com.tencent.imsdk.TIMConversationType.C2C, String.valueOf(alice.id))
                .getMessage(1, null, new com.tencent.imsdk.TIMValueCallBack<java.util.List<TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                        events.add(code + " " + desc);
                    }

                    @Override
                    public void onSuccess(java.util.List<TIMMessage> list) {
                        events.add(list.get(0));
                    }
                });
        com.telbenia.telbenia.service.im.bean.TMessage row = com.telbenia.app.im.model.MessageFactory.create((TIMMessage) take());
        com.telbenia.app.im.model.VoiceMessage2 voice = (com.telbenia.app.im.model.VoiceMessage2) row;
        com.telbenia.app.im.ui.chat.fragment.ChatAdapter adapter = new com.telbenia.app.im.ui.chat.fragment.ChatAdapter(
                RuntimeEnvironment.getApplication(), com.telbenia.telbenia.service.im.bean.FriendBean.createSimpleBean(alice.id, "", "Alice"));
        adapter.addMessages(java.util.Collections.singletonList(voice));
        voice.setMessageAdpater(adapter);
        String path = ((com.tencent.imsdk.TIMSoundElem) voice.getMessage().getElement(0)).getPath();
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource(RuntimeEnvironment.getApplication(), android.net.Uri.parse(path)),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        voice.play(voice);
        assertEquals(com.telbenia.app.im.model.VoiceMessage2.PlayState.Playing, voice.getPlayState());
        assertEquals(1, voice.getMessage().getCustomInt());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertEquals(com.telbenia.app.im.model.VoiceMessage2.PlayState.Normal, voice.getPlayState());
    }
}
