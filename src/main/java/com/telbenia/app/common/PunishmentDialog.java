/*
 * Shows a notice of a punishment described by a type code and a duration in seconds. bindView
 * fills the title, description, type name and end time from these values. It hides the end time
 * for warnings, for type 6 and for durations over five years. The confirm button runs a
 * type-specific action and then dismisses the dialog, which cannot be closed any other way. While
 * attached to its window, the dialog is registered with the event bus.
 */
package com.telbenia.app.common;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telbenia.app.R;
import com.telbenia.app.room.enter.RoomNavigator;
import com.telbenia.app.user.model.UserModels;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.telbenia.serviceapi.hall.model.HallEvents;
import com.dalsarel.util.DateUtils;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;

/**
 * 处罚弹窗
 */

public class PunishmentDialog extends BaseDialog2 {

    private TextView titleView;
    private TextView descView;
    private TextView typeView;
    private TextView timeView;
    /**
     * Names are indexed by type minus one, so type 1 names the first entry and type 16 the last.
     */
    private static final String[] punishTypeNames = {
            "封号", "禁言", "封房间", "封IP", "封设备id",
            "踢下线", "封语音助手设备", "警告", "置顶", "禁止广播交友",
            "踢出房间", "封手机", "封身份证", "禁私聊", "限制发布动态", "限制评论动态"
    };
    private int punishType;
    private long duration;

    public PunishmentDialog(Context context, int type, long duration) {
        super(context);
        punishType = type;
        this.duration = duration;
        // With both cancel paths off, the confirm button is the only way to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_punishment;
    }


    @Override
    public void bindView(ViewHolder holder) {
        titleView = holder.getView(R.id.tv_title);
        descView = holder.getView(R.id.tv_desc);
        typeView = holder.getView(R.id.tv_type);
        timeView = holder.getView(R.id.tv_time);

        // A type of zero or below leaves the layout's own texts in place, but the confirm button
        // still gets its listener.
        if (punishType > 0){
            boolean isWarn = (punishType == 8);
            boolean max = punishType == 6;
            int warnType = punishType;

            // Converts seconds to whole years by integer division. For example, 189216000 seconds
            // gives 6 years, so isLongTime is true.
            long years = this.duration / 3600 / 24 / 365;
            boolean isLongTime = years > 5;

            String title = isWarn ? "警告" : "处罚通知";
            String desc = isWarn ? getContext().getResources().getString(R.string.skin_punishment_warn_desc) : getContext().getResources().getString(R.string.skin_punishmented_hint_desc);
            // Types up to 16 get a name; any larger type gets an empty name after the label.
            String type = "处罚类型：" + (punishType <= punishTypeNames.length ? punishTypeNames[punishType - 1] : "");
            // The duration in seconds is scaled to milliseconds and added to the current time. For
            // example, 86400 shows the same minute tomorrow.
            String timeString = "解除时间：" + DateUtils.formatMillisWithPattern(duration *1000 + System.currentTimeMillis(), "yyyy.MM.dd  HH:mm");

            titleView.setText(title);
            descView.setText(desc);
            typeView.setText(type);
            timeView.setText(timeString);
            // The end time shows only when the notice is not a warning, not type 6 and not longer
            // than five years.
            int time = !isWarn && !max && !isLongTime? View.VISIBLE : View.GONE;
            timeView.setVisibility(time);
        }
        holder.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 10 posts a resume event and type 3 leaves the room. Types 1, 4, 5 and 6
                // post an acknowledgement. Every type dismisses the dialog afterwards.
                if (punishType == 10) {
                    CoreEvents.post(new HallEvents.ResumeEvent());
                } else if (punishType == 3) {
                    ServiceHelper.getService(RoomNavigator.class).leaveRoom();
                } else if (isUnbannableType(punishType)){
                    CoreEvents.post(new UserModels.AckMarker());
                }
                dismiss();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This registration is paired with the unregister call in onDetachedFromWindow.
        CoreEvents.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreEvents.unregister(this);
    }

    public static boolean isUnbannableType(int type){
        return type == 4
                || type == 1
                || type == 5
                || type == 6;
    }

}
