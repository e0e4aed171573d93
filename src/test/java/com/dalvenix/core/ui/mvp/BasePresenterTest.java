/*
 * A presenter subclass launches named blocks on the main dispatcher with a delay, and the test
 * drives the Robolectric main looper to see which blocks ran. The work due now runs. The delayed
 * work is still pending when onDestroy is called, and it must never run afterwards, even when the
 * clock passes its delay. View attach and detach are checked around this.
 */
package com.dalvenix.core.ui.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The presenter base of the MVP screens: it holds its view while attached, runs launched work on
 * the main thread, and drops work still waiting when it is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasePresenterTest {

    /**
     * ran records the names of the blocks that actually ran, in order.
     */
    static class CountingPresenter extends BasePresenter<Object> {
        final List<String> ran = new ArrayList<>();

        void run(final String name, long delayMillis) {
            // The Function2 stands in for a suspend block from Java. It records the name and
            // returns Unit.INSTANCE as the block's result.
            launch(Dispatchers.getMain(), delayMillis, new Function2<CoroutineScope, Continuation<? super Unit>, Object>() {
                @Override
                public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                    ran.add(name);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Test
    public void aPresenterServesItsViewAndStopsItsWorkWhenDestroyed() {
        CountingPresenter presenter = new CountingPresenter();
        Object view = new Object();
        presenter.attachView(view);
        assertTrue(presenter.isViewAttached());
        assertSame(view, presenter.getView());

        presenter.run("now", 0);
        presenter.run("later", 10_000);
        // idle runs only the tasks due at the current looper time, so "now" runs and "later", due
        // 10 s ahead, stays queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[now]", presenter.ran.toString());

        presenter.onDestroy();
        // Idling for 20 s moves the clock past the 10 s delay. "later" still being absent shows
        // that onDestroy dropped it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(20));
        assertEquals("[now]", presenter.ran.toString());

        presenter.detachView();
        assertFalse(presenter.isViewAttached());
        // Once detached, getView returns null.
        assertNull(presenter.getView());
    }
}
