/*
 * Shows a full-width bottom input dialog with a 0.8 dim behind it, and tracks the copy opened
 * through Companion in a static field. Companion.show first dismisses any tracked dialog, then
 * creates, stores and shows a new one. Companion.dismiss closes the tracked dialog and clears the
 * field. Cancelling clears the field too, so the next show starts fresh.
 */
package com.telbenia.app.room.charge;

import android.app.Activity;
import android.content.DialogInterface;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.utils.ScreenUtil;
import com.telbenia.app.widgets.dialog.SimpleDialogHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RoomInputDialog extends SimpleDialogHelper {
    private static RoomInputDialog instance;
    public static final RoomInputDialog.Companion Companion = new RoomInputDialog.Companion((DefaultConstructorMarker) null);

    @Override
    public int getLayoutRes() {
        return R.layout.view_room_input_dialog;
    }

    @Override
    public int getWidth() {
        return ScreenUtil.getScreenWidth();
    }

    @Override
    public int getGravity() {
        return 80;
    }

    @Override
    public float getDimAmount() {
        return 0.8F;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Clearing before super means a later Companion.dismiss finds nothing and leaves this
        // cancelled dialog alone.
        instance = (RoomInputDialog) null;
        super.onCancel(dialog);
    }

    public RoomInputDialog(Activity activity) {
        super(activity);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
    }

    public static final void setInstance(RoomInputDialog dialog) {
        instance = dialog;
    }

    public static final RoomInputDialog getInstance() {
        return RoomInputDialog.instance;
    }

    public static final class Companion {
        public final void show(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            // Closing the previous dialog first keeps a second show call from leaving an older
            // dialog open with nothing tracking it.
            this.dismiss();
            RoomInputDialog.setInstance(new RoomInputDialog(activity));
            RoomInputDialog dialog = RoomInputDialog.getInstance();
            if (dialog == null) {
                Intrinsics.throwNpe();
            }

            dialog.show();
        }

        public final void dismiss() {
            RoomInputDialog dialog = RoomInputDialog.getInstance();
            if (dialog != null) {
                dialog.dismiss();
            }

            // Cleared even when nothing was tracked, so repeated dismiss calls are harmless.
            RoomInputDialog.setInstance((RoomInputDialog) null);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }



}
