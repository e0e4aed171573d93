package com.fenlario.lib.liveimpl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.fenlario.lib.liveapi.DefaultChannelParams;
import com.fenlario.lib.liveapi.ExtendedLiveManager;
import com.fenlario.lib.liveapi.config.ServerConfig;
import com.dalvenix.core.CoreEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LiveSvrJoinTest {

    /** A room join on the Agora manager (sdk type 2): the session carries the room's key as the channel token and the join completes. */
    @Test
    public void joinChannelCompletesWithTheRoomKey() throws Exception {
        CoreEnv.tag = "telbenia"; // as CoreEnv.initTag sets it at app start
        ServerConfig.productUrl = "voice-app";
        ServerConfig.testUrl = "voice-app";
        LiveSvr svr = new LiveSvr();
        svr.onStart();
        svr.setHandler(new Handler(Looper.getMainLooper()));
        final CountDownLatch joined = new CountDownLatch(1);
        final int[] result = {0};
        svr.joinChannel(new DefaultChannelParams() {
            @Override
            public String getToken() {
                return "4711";
            }

            @Override
            public long getUserId() {
                return 42L;
            }

            @Override
            public int getChannelProfile() {
                return 2;
            }

            @Override
            public String getExtra() {
                return "room-key";
            }
        }, new ExtendedLiveManager.ChannelCallback() {
            @Override
            public void onComplete() {
                joined.countDown();
            }

            @Override
            public void onResult(int code) {
                result[0] = code;
                joined.countDown();
            }
        });
        // The engine answers on its own thread and the manager hands on through the main handler.
        for (int i = 0; i < 100 && joined.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            joined.await(50, TimeUnit.MILLISECONDS);
        }

        assertEquals(0, joined.getCount());
        assertEquals(0, result[0]);
        assertEquals("room-key", svr.getLiveSessionImpl().getToken());
        assertEquals("4711", svr.getLiveSessionImpl().getRoomId());
        assertEquals(2, svr.getLiveManager().getSdkType());
    }
}
