package com.telbenia.app.push.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.service.ServiceHelper;
import com.google.protobuf.nano.MessageNano;
import com.telbenia.app.push.FollowPushDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.room.RoomMessages2;

/**
 * A follow push from the server (200205) goes through PushService and PushManagerImpl to the
 * follow dialog on the resumed screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushServiceTest {
    @Test
    public void aFollowPushShowsTheFollowDialogOnTheResumedScreen() throws Exception {
        ServiceCenter.getInstance().init(true);
        ServiceCenter.getInstance().registerService(PushManagerProvider.class, PushService.class.getName());
        ServiceHelper.getService(PushManagerProvider.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseApp.gStack.setResumed(activity);

        RoomMessages2.FansInfo fans = new RoomMessages2.FansInfo();
        fans.fansUid = 42;
        fans.fansNickname = "Ann";
        fans.msg = "follows you";
        PushDispatcher.getInstance().onReceiveMessage(200205, MessageNano.toByteArray(fans));

        Dialog shown = null;
        for (int i = 0; i < 100 && !(shown instanceof FollowPushDialog); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown = ShadowDialog.getLatestDialog();
        }
        assertTrue(String.valueOf(shown), shown instanceof FollowPushDialog && shown.isShowing());
    }
}
