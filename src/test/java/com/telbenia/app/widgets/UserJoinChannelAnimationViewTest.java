package com.telbenia.app.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.room.RoomMessages3;

/** W6: a user who enters a room without an entrance effect is announced by the text banner, then it hides. */
@RunWith(RobolectricTestRunner.class)
public class UserJoinChannelAnimationViewTest {

    @Test
    public void userWithoutEntranceEffectGetsTheNameBanner() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserJoinChannelAnimationView view = new UserJoinChannelAnimationView(activity);
        activity.setContentView(view);
        RoomMessages3.PlayerInfo3 player = new RoomMessages3.PlayerInfo3();
        player.name = "Alice";

        view.showPlayer(player);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        TextView banner = null;
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().startsWith("Alice")) {
                banner = (TextView) child;
            }
        }
        assertNotNull(banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // once the banner has slid in and out, the empty queue hides the view
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.GONE, view.getVisibility());
    }
}
