/*
 * Shows a system maintenance notice that cannot be cancelled, using the punishment dialog's
 * layout. When a message is given, it replaces the title and description and hides the type and
 * time rows. Confirming empties the stored session token, calls finishAll on BaseApp.gStack and
 * ends the process.
 */
package com.telbenia.app.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.R;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;

public class SystemMaintenanceDialog extends BaseDialog2 {

    private Context context;
    private TextView titleView;
    private TextView descView;
    private TextView typeView;
    private TextView timeView;
    private String message;

    public SystemMaintenanceDialog(Context context, String message) {
        // Passes an empty game tip to the full constructor.
        this(context, message, "");
    }

    public SystemMaintenanceDialog(Context context, String message, String gameTip) {
        super(context);
        this.context = context;
        this.message = message;
        // With both cancel paths off, the confirm button is the only way out of the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        // The layout is shared with PunishmentDialog, so the same view ids are looked up below.
        return R.layout.dialog_punishment;
    }


    @Override
    public void bindView(ViewHolder holder) {
        titleView = holder.getView(R.id.tv_title);
        descView = holder.getView(R.id.tv_desc);
        typeView = holder.getView(R.id.tv_type);
        timeView = holder.getView(R.id.tv_time);

        // With an empty message the layout keeps its own texts.
        if (!TextUtils.isEmpty(message)) {
            String desc = message;

            String title = "系统维护";

            titleView.setText(title);
            descView.setText(desc);
            // The type and time rows are hidden because a maintenance notice has no punishment
            // type or end time.
            typeView.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
        }
        holder.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is emptied first, because nothing after killProcess is sure to run.
                ServiceHelper.getService(UserServiceApi.class).getUserSession().setToken("");
                BaseApp.gStack.finishAll();
                android.os.Process.killProcess(android.os.Process.myPid());
                // If killProcess does not end the process at once, System.exit(0) stops the JVM.
                System.exit(0);
            }
        });
    }
}
