package com.telbenia.app.room.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.CoreBootstrap;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.service.ServiceCenter;
import com.telbenia.app.ServiceRegistry;
import com.telbenia.telbenia.service.draw.DrawService;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.user.UserServiceApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.room.RoomMessages3;

/**
 * A room lucky draw as the room's draw controller hears it: the draw pushes go through the draw
 * service and the event handler to the controller's callback, as the events the controller shows
 * (the sign-up prompt, the owner's sign-up count, the owner's cancel).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LuckyDrawEventsTest {
    private final List<RoomBeans.PayloadBase> shown = new ArrayList<>();
    private LuckyDrawEventHandler handler;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        CoreBootstrap.attach(app);
        CoreBootstrap.init(app);
        KerryEnvironment.init(app);
        ServiceCenter.getInstance().init(false);
        ServiceCenter.getInstance().registerServices(new ServiceRegistry());
        SC.get(UserServiceApi.class);
        shadowOf(Looper.getMainLooper()).idle();
        handler = new LuckyDrawEventHandler(new LuckyDrawCallback() {
            @Override
            public void onResult(RoomBeans.PayloadBase result) {
                shown.add(result);
            }
        });
    }

    @After
    public void tearDown() {
        handler.destroy();
    }

    @Test
    public void drawPushesReachTheControllerAsItsEvents() {
        DrawService draw = new DrawService();
        RoomMessages3.ExcludePlayersMessage start = new RoomMessages3.ExcludePlayersMessage();
        start.excludePlayerId = new long[]{5}; // the owner; this user is asked to sign up
        draw.onPush(100157, start, null);
        RoomMessages3.ParticipantCountMessage count = new RoomMessages3.ParticipantCountMessage();
        count.participatorCount = 3;
        draw.onPush(100159, count, null);
        RoomMessages3.RoomOwnerMessage cancel = new RoomMessages3.RoomOwnerMessage();
        cancel.ownerId = 5;
        draw.onPush(100160, cancel, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, shown.size());
        assertTrue(shown.get(0) instanceof RoomBeans.GameStartPayload);
        assertEquals(3, ((RoomBeans.NoticePayload) shown.get(1)).getNotice().participatorCount);
        assertTrue(shown.get(2) instanceof RoomBeans.GameClosePayload);
    }
}
