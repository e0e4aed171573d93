/*
 * Builds the small options popup for the room toolbar, offering a share entry and an exit entry.
 * initContentView inflates the layout, fixes the size and touch behaviour and wires both items.
 * The share item hands off to RoomOperationDialog. The exit item asks the RoomNavigator service to
 * leave the room. Each item closes the popup as part of its action.
 */
package com.telbenia.app.room.home.toolbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.widgets.popup.PickerDialog;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

/**
 * Description 更多
 */

public final class MorePopWindow extends PickerDialog {
    public MorePopWindow(Context context) {
        super(context);
    }


    @Override
    protected void initContentView(final Context context) {
        super.initContentView(context);
        // With no context there is nothing to inflate, so the method logs and stops, leaving the
        // popup without content or click listeners.
        if (context == null) {
            Logger.error("MorePopWindow", "content is null, cancel init content view!");
            return;
        }
        final View contentView = LayoutInflater.from(context).inflate(R.layout.room_view_tool_more_option, null);
        setContentView(contentView);
        setWidth(KerryEnvironment.dip2px(80));
        setHeight(KerryEnvironment.dip2px(61));
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(context.getDrawable(R.drawable.room_bg_pop_window));

        ((TextView) contentView.findViewById(R.id.tvShareRoom)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The share dialog is built from the same context and shown without dimming, and
                // the popup is dismissed only after the dialog is showing.
                RoomOperationDialog roomOperationDialog = new RoomOperationDialog(context);
                roomOperationDialog.setDimBehind(false);
                roomOperationDialog.show();
                MorePopWindow.this.dismiss();
            }
        });
        ((TextView) contentView.findViewById(R.id.tvExitRoom)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                MorePopWindow.this.dismiss();
                ServiceHelper.getService(RoomNavigator.class).leaveRoom();
            }
        });
    }
}
