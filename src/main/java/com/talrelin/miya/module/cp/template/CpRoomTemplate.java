/*
 * Builds the CP room screen by inflating layouts into the containers that BaseTemplateAdapter
 * hands over: the chair view in the middle, the talk list at the bottom, operation buttons at the
 * side and three stub layouts in the foreground. The background and top bar get nothing, and
 * addTopBar returns false while the other add methods return true.
 */
package com.talrelin.miya.module.cp.template;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.telbenia.telbenia.service.room.template.BaseTemplateAdapter;
import com.talrelin.miya.module.cp.R;
import com.talrelin.miya.module.cp.service.CPService;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.SC;

import kotlin.jvm.internal.Intrinsics;

public final class CpRoomTemplate extends BaseTemplateAdapter {

    @Override
    public boolean addMiddle(LinearLayout container) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        // Passing the container as root attaches the chair view to it. The effect manager is set
        // up after that, so it receives a container that already holds the chair view.
        LayoutInflater.from(container.getContext()).inflate(R.layout.cp_template_chair_view, container);
        SC.getBaseService(CPService.class).initPublishEffectManager(container);
        return true;
    }


    @Override
    public boolean addBottom(LinearLayout container) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        Logger.log("onCreateRoomTalk()");
        // With height 0 and weight 1, the talk view takes whatever height is left in a vertical
        // container.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1.0F;
        // Inflated with no parent and attached through addView, so the parameters built above
        // apply instead of the XML root's own.
        container.addView(LayoutInflater.from(container.getContext()).inflate(com.telbenia.app.modules.room.R.layout.room_template_normal_talk, (ViewGroup) null, false),
                params);
        return true;
    }

    @Override
    public boolean addSide(LinearLayout container) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        LayoutInflater.from(container.getContext()).inflate(com.telbenia.app.modules.room.R.layout.room_template_normal_bottom_operation_view, container);
        return true;
    }

    @Override
    public void addForeground(FrameLayout container) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        // In a FrameLayout, later children draw on top, so this order sets the stacking of the
        // three layers.
        LayoutInflater.from(container.getContext()).inflate(com.telbenia.app.modules.room.R.layout.room_viewstub_game_pk_layout, container);
        LayoutInflater.from(container.getContext()).inflate(com.telbenia.app.modules.room.R.layout.room_viewstub_live_layout, container);
        LayoutInflater.from(container.getContext()).inflate(com.telbenia.app.modules.room.R.layout.room_viewstub_right_bottom_activity_layout, container);
    }


    @Override
    public int getType() {
        return 10;
    }

    @Override
    public void addBackground(FrameLayout container) {
        Intrinsics.checkParameterIsNotNull(container, "container");
    }

    @Override
    public boolean addTopBar(LinearLayout container) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        return false;
    }
}
