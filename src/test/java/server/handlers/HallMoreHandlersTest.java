package server.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.room.GameMessages2;
import app.trends.ConfigProtos;
import com.fenlario.module.hallpage.service.request.HallBaseRequest;
import com.telbenia.rpc.RoomCall;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Accounts;
import server.ReplacementServer;

/**
 * The rules the hall's nearby list and dispatch window rest on, through the app's own calls.
 */
@RunWith(RobolectricTestRunner.class)
public class HallMoreHandlersTest {
    private ReplacementServer server;
    private Accounts accounts;

    @Before
    public void start() throws Exception {
        server = ReplacementServer.start(0, 0);
        accounts = server.state(Accounts.class);
    }

    @After
    public void stop() {
        server.stop();
    }

    private void report(Accounts.Account who, double latitude) throws Exception {
        ConfigProtos.LocationResult where = new ConfigProtos.LocationResult();
        where.info = new ConfigProtos.AddressInfo();
        where.info.latitude = latitude;
        where.info.longitude = 121.47;
        AppCall.send(server, who.id, new HallBaseRequest.PeopleNearbyRequest(where));
    }

    private ConfigProtos.UserProfile[] nearby(Accounts.Account me, int sex) throws Exception {
        ConfigProtos.NavEntry entry = new ConfigProtos.NavEntry();
        entry.modId = HallMoreHandlers.MODULE_NEARBY;
        entry.modClassify = sex;
        ConfigProtos.RouteItem data = AppCall.send(server, me.id, new HallBaseRequest.HomeCtrlBtnRequest(entry));
        return ConfigProtos.UserList.parseFrom(data.dataByte).list;
    }

    @Test
    public void nearbyListsOnlyForACallerWhoToldWhereAndFiltersBySex() throws Exception {
        Accounts.Account me = accounts.create(86, "13800000081");
        Accounts.Account boy = accounts.create(86, "13800000082");
        boy.sex = 1;
        Accounts.Account girl = accounts.create(86, "13800000083");
        girl.sex = 2;
        report(boy, 31.20);
        report(girl, 31.21);
        assertEquals(0, nearby(me, 0).length);

        report(me, 31.2);
        ConfigProtos.UserProfile[] all = nearby(me, 0);
        assertEquals(2, all.length);
        assertEquals(boy.id, all[0].id);
        assertEquals(0, all[0].distances);
        assertEquals(girl.id, all[1].id);
        assertTrue("distance " + all[1].distances, all[1].distances > 1000 && all[1].distances < 1200);
        ConfigProtos.UserProfile[] girls = nearby(me, HallMoreHandlers.ONLY_GIRLS);
        assertEquals(1, girls.length);
        assertEquals(girl.id, girls[0].id);

        AppCall.send(server, me.id, new HallBaseRequest.LocationOffRequest(new ConfigProtos.EmptyResponse()));
        assertEquals(0, nearby(me, 0).length);
    }

    @Test
    public void theDispatchWindowIsOfferedOncePerCoolDownAndSendsToARoomOfTheKindAsked() throws Exception {
        Accounts.Account dispatcher = accounts.create(86, "13800000084");
        Accounts.Account boss = accounts.create(86, "13800000085");
        Accounts.Account me = accounts.create(86, "13800000086");
        RoomHandlers.Rooms rooms = server.state(RoomHandlers.Rooms.class);
        RoomHandlers.Room room = rooms.create(dispatcher.id, "game hall", "");
        rooms.enter(room, dispatcher.id);
        GameMessages2.BossOrderInfo send = new GameMessages2.BossOrderInfo();
        send.opt = 1;
        send.bossId = boss.id;
        // skill 1 is a game
        send.skillId = 1;
        send.orderNum = 1;
        AppCall.send(server, dispatcher.id, new com.telbenia.app.order.service.request.GiftExtRequest.BillSendOptRequest(send));

        GameMessages2.NextTimeInfo first = (GameMessages2.NextTimeInfo) AppCall.send(server, me.id, new RoomCall.IfDispatchWindowCall(new GameMessages2.EmptyResponse2()));
        assertTrue("next " + first.nextUnix, first.nextUnix > System.currentTimeMillis() / 1000);
        GameMessages2.NextTimeInfo again = (GameMessages2.NextTimeInfo) AppCall.send(server, me.id, new RoomCall.IfDispatchWindowCall(new GameMessages2.EmptyResponse2()));
        assertEquals(0, again.nextUnix);

        GameMessages2.DispatchInfo voice = new GameMessages2.DispatchInfo();
        voice.dispatchType = HallMoreHandlers.DISPATCH_VOICE;
        try {
            AppCall.send(server, me.id, new RoomCall.DispatchWindowEnterCall(voice));
            fail("a voice room was found where only a game dispatch sits");
        } catch (Exception expected) {
        }
        GameMessages2.DispatchInfo game = new GameMessages2.DispatchInfo();
        game.dispatchType = HallMoreHandlers.DISPATCH_GAME;
        GameMessages2.RoomRef ref = (GameMessages2.RoomRef) AppCall.send(server, me.id, new RoomCall.DispatchWindowEnterCall(game));
        assertEquals(room.id, ref.roomId);
    }
}
