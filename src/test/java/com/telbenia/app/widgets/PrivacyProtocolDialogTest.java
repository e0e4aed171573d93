/*
 * Drives the privacy dialog inside a plain Robolectric activity. Each test shows it, idles the
 * main looper, and clicks its buttons by view id. Callbacks append a name to a shared list, so the
 * list's toString shows the order of the calls, for example "[confirm, cancel]". After a click
 * that should close the dialog, the looper is idled again before isShowing is read, so posted work
 * from the dismissal has run.
 */
package com.telbenia.app.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.telbenia.app.R;
import com.telbenia.app.widgets.dialog.ButtonClickListener;
import com.telbenia.app.widgets.dialog.PrivacyProtocolDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The sign-in screens' privacy prompt: its callbacks come in button order (cancel, then confirm;
 * one alone is the confirm), cancel closes it, confirm leaves closing to the caller, and its text
 * links the two terms.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyProtocolDialogTest {

    /**
     * The same listener type serves both buttons. Only the name passed in tells the two apart in
     * the record.
     */
    private static ButtonClickListener record(final List<String> calls, final String name) {
        return new ButtonClickListener() {
            @Override
            public void onConfirm() {
                calls.add(name);
            }
        };
    }

    /**
     * Idling right after show runs the work that show posted, so the dialog's views are in place
     * before the tests look them up.
     */
    private static PrivacyProtocolDialog shown(Activity activity) {
        PrivacyProtocolDialog dialog = new PrivacyProtocolDialog(activity, 49);
        dialog.show();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void cancelThenConfirmInButtonOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        PrivacyProtocolDialog dialog = shown(activity);
        // With two listeners, the first is the cancel and the second is the confirm, as the
        // recorded order below shows.
        dialog.setCallbacks(record(calls, "cancel"), record(calls, "confirm"));

        dialog.findViewById(R.id.tv_protocol_submit).performClick();
        assertEquals("[confirm]", calls.toString());
        // Confirm records its call but leaves the dialog open; closing it is up to the caller.
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_protocol_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[confirm, cancel]", calls.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aSingleCallbackIsTheConfirmAndCancelOnlyCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        PrivacyProtocolDialog dialog = shown(activity);
        // With one listener, that listener is the confirm, so the cancel click below records
        // nothing and only closes the dialog.
        dialog.setCallbacks(record(calls, "confirm"));

        dialog.findViewById(R.id.tv_protocol_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(calls.isEmpty());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theTextLinksBothTerms() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrivacyProtocolDialog dialog = shown(activity);
        CharSequence text = ((TextView) dialog.findViewById(R.id.tv_protocol_message)).getText();
        // Collects every ClickableSpan over the whole message text; exactly two links are
        // expected.
        ClickableSpan[] links = ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
    }
}
