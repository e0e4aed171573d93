package com.telbenia.app.widgets;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Widgets that no screen's job reaches today, driven as a layout or a dialog would drive them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void inflatedStableEditTextHasTheEditTextLook() {
        // a layout file inflates through the two-argument constructor
        StableEditText field = new StableEditText(activity, Robolectric.buildAttributeSet().build());
        assertNotNull(field.getBackground());
    }
}
