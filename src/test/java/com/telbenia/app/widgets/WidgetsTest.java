/*
 * Drives three widgets directly in a resumed FragmentActivity. A StableEditText is built the way
 * inflation would build it. A BaseAnimator subclass is restarted after its listener is cleared. A
 * CenterToolbar is laid out with one always-shown action. Time and layout move forward only when
 * the main looper's shadow is idled.
 */
package com.telbenia.app.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.FragmentActivity;

import com.telbenia.app.widgets.animation.BaseAnimator;
import com.telbenia.app.widgets.view.CenterToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Widgets that no screen's job reaches today, driven as a layout or a dialog would drive them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity, brought
     * to the resumed state by setup().
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void inflatedStableEditTextHasTheEditTextLook() {
        // a layout file inflates through the two-argument constructor
        StableEditText field = new StableEditText(activity, Robolectric.buildAttributeSet().build());
        // An empty attribute set still takes the two-argument constructor path; a non-null
        // background is the check for the look.
        assertNotNull(field.getBackground());
    }

    @Test
    public void animatorStartedAgainWithoutListenerLeavesTheOldOneOut() {
        View view = new View(activity);
        BaseAnimator animator = new BaseAnimator() {
            @Override
            public void applyAnimation(View v) {
                // Fills BaseAnimator's animatorSet with one alpha fade on the given view.
                animatorSet.playTogether(ObjectAnimator.ofFloat(v, "alpha", 0f, 1f));
            }
        };
        // A one-element array lets the anonymous listener change a count that the test method can
        // still read.
        final int[] ends = {0};
        animator.setListener(new BaseAnimator.AnimationListener() {
            @Override public void onAnimationStart(Animator a) {}
            @Override public void onAnimationRepeat(Animator a) {}
            @Override public void onAnimationEnd(Animator a) { ends[0]++; }
            @Override public void onAnimationCancel(Animator a) {}
        });
        animator.start(view);
        // 600 ms of main-looper time lets the first run finish, so its end reaches the listener
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        animator.setListener(null);
        animator.start(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Exactly one end: the second run, started after setListener(null), must not report to the
        // earlier listener.
        assertEquals(1, ends[0]);
    }

    @Test
    public void centerToolbarPlacesItsMenuAtTheEnd() {
        CenterToolbar toolbar = new CenterToolbar(activity);
        toolbar.setTitle("Title");
        toolbar.getMenu().add("Go").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        activity.setContentView(toolbar);
        // Idling runs the pending measure and layout, so widths and positions are set before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        View menu = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ActionMenuView) menu = toolbar.getChildAt(i);
        }
        // The menu's right edge must meet the toolbar's inner edge: a 480-wide toolbar with 16
        // right padding needs menu.getRight() of 464.
        assertEquals(toolbar.getWidth() - toolbar.getPaddingRight(), menu.getRight());
        assertEquals(true, menu.getWidth() > 0);
    }
}
