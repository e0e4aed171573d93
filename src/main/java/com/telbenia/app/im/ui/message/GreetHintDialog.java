/*
 * Shows a hint dialog saying the other user is not in the room, adapting its buttons to whether
 * the current user already follows that user. bindView asks the system message manager for the
 * follow state once and stores the result in roomStatus. That state picks the hint text and
 * whether the OK button or the bottom layout is shown. The follow button later passes the stored
 * value to setMessageState together with the target id.
 */
package com.telbenia.app.im.ui.message;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.app.im.R;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.dalvenix.core.service.ServiceHelper;

public class GreetHintDialog extends BaseDialog2 {


    private long targetUserId;
    /**
     * Set only in bindView, either 1 or 2, and read again by the follow click; until bindView runs
     * it is 0.
     */
    private int roomStatus;
    private TextView followButton;
    private TextView hintTextView;
    private LinearLayout bottomLayout;
    private TextView okButton;

    public GreetHintDialog(Context context, long userId) {
        super(context);
        this.targetUserId = userId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_greet_hint_dialog;
    }

    @Override
    public void bindView(ViewHolder holder) {
        followButton = holder.getView(R.id.follow);
        hintTextView = holder.getView(R.id.hintText);
        bottomLayout = holder.getView(R.id.bottom_layout);
        okButton = holder.getView(R.id.ok);
        // 2: already followed, 1: not followed yet
        if (ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager().isFollowed(targetUserId))
            roomStatus = 2;
        else
            roomStatus = 1;

        // Followed users get a short hint with only the OK button; otherwise the longer follow
        // suggestion shows and the bottom layout replaces the OK button.
        if (roomStatus == 2) {
            hintTextView.setText("对方不在房间中\n");
            okButton.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        } else {
            hintTextView.setText("对方现在不在房间中，你可以关注他，以后在你的关注中可以快速的找到他\n");
            bottomLayout.setVisibility(View.VISIBLE);
            okButton.setVisibility(View.GONE);
        }

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        // The dialog closes before the state update is sent. The status passed is the one captured
        // at bind time, not re-read at click time.
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
                //关注用户
                ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager()
                        .setMessageState(targetUserId, roomStatus);
            }
        });

        holder.getView(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }
}
