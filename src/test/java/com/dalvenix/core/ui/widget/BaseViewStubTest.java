package com.dalvenix.core.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A stub that a view built elsewhere took the place of (the room's gift and cake layers) shows and
 * hides that view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseViewStubTest {
    @Test
    public void visibilityReachesTheViewSetInTheStubsPlace() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        BaseViewStub stub = new BaseViewStub(parent.getContext());
        parent.addView(stub);
        View layer = new View(parent.getContext());
        stub.setStubView(layer);
        assertSame(layer, parent.getChildAt(0));

        stub.setVisibility(View.GONE);
        assertEquals(View.GONE, layer.getVisibility());
        stub.setVisibility(View.VISIBLE);
        assertEquals(View.VISIBLE, layer.getVisibility());
    }
}
