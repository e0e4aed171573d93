/*
 * Feeds two fly-screen beans to a GiftTrackManager built on an empty FrameLayout and checks that
 * they are shown one after the other. Only one GiftTrackView is added for both. At first it shows
 * the first sender, receiver and count. After 15 seconds of main looper time, the same view shows
 * the second sender.
 */
package com.telbenia.app.gift.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvenix.core.CoreBootstrap;
import com.dalvenix.core.app.BaseApp;
import com.telbenia.app.common.data.FlyScreenBean;
import com.telbenia.app.gift.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Fly-screen banners in a room: a gift banner flies in with the sender, the receiver and the
 * count; a second banner waits until the first has left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftTrackJobTest {

    /**
     * Only the names and the count are set; every other field keeps its default.
     */
    private static FlyScreenBean gift(String from, String to, int number) {
        FlyScreenBean bean = new FlyScreenBean();
        bean.setFromName(from);
        bean.setToName(to);
        bean.setGiftNumber(number);
        return bean;
    }

    @Test
    public void giftBannersFlyOneAtATime() {
        BaseApp.gContext = RuntimeEnvironment.getApplication();
        CoreBootstrap.attach(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        FrameLayout room = new FrameLayout(activity);
        activity.setContentView(room);
        // The manager adds its banner views as children of this layout, which the test inspects
        // below.
        GiftTrackManager tracks = new GiftTrackManager(room);

        tracks.addFlyScreen(gift("alice", "bob", 5));
        tracks.addFlyScreen(gift("carol", "dave", 1));

        // One child after two adds shows that the second banner waits in a queue instead of
        // getting its own view.
        assertEquals(1, room.getChildCount());
        GiftTrackView track = (GiftTrackView) room.getChildAt(0);
        assertTrue(track.isTrackActive());
        assertEquals("alice", ((TextView) track.findViewById(R.id.tvSenderName)).getText().toString());
        assertEquals("bob", ((TextView) track.findViewById(R.id.tvReceiverName)).getText().toString());
        // The count is shown with an "x " prefix, so 5 reads as "x 5".
        assertEquals("x 5", ((TextView) track.findViewById(R.id.tvGiftNum)).getText().toString());

        // The main looper is paused, so this advances its clock by 15 seconds and runs everything
        // scheduled in that time, letting the first banner leave and the second one enter.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(15));
        // The same track reference is read again, so this passes only if the view is reused for
        // the next banner.
        assertEquals("carol", ((TextView) track.findViewById(R.id.tvSenderName)).getText().toString());
    }
}
