/*
 * Builds a room screen by inflating views into the slots a template host offers: a weighted talk
 * area at the bottom, a chair view in the middle, an operation bar at the side, and three overlay
 * layouts in the foreground. It adds nothing to the background or the top bar. It returns true
 * from each boolean add method that inflates a view and false from addTopBar.
 */
package com.galbetor.wanzi.intimate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.telbenia.telbenia.service.room.template.BaseTemplateAdapter;
import com.dalvenix.core.log.Logger;

public final class IntimateRoomTemplate extends BaseTemplateAdapter {
    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void addBackground(FrameLayout frameLayout) {
    }

    @Override
    public boolean addBottom(LinearLayout linearLayout) {
        Logger.info("onCreateRoomTalk()");
        // Zero height with weight 1 lets the talk view take all the height left over in a vertical
        // parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 1.0f;
        // Inflated without a parent, so the weighted params above are the ones applied when it is
        // added.
        View inflate = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.room_template_normal_talk, (ViewGroup) null, false);
        linearLayout.addView(inflate, layoutParams);
        return true;
    }

    @Override
    public void addForeground(FrameLayout frameLayout) {
        // Each inflate attaches to the frame in call order, so later layouts draw above earlier
        // ones.
        LayoutInflater.from(frameLayout.getContext()).inflate(R.layout.room_viewstub_game_pk_layout, frameLayout);
        LayoutInflater.from(frameLayout.getContext()).inflate(R.layout.room_viewstub_live_layout, frameLayout);
        LayoutInflater.from(frameLayout.getContext()).inflate(R.layout.room_viewstub_right_bottom_activity_layout, frameLayout);
    }

    @Override
    public boolean addMiddle(LinearLayout linearLayout) {
        LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.intimate_template_chair_view, linearLayout);
        return true;
    }

    @Override
    public boolean addSide(LinearLayout linearLayout) {
        LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.room_template_normal_bottom_operation_view, linearLayout);
        return true;
    }

    @Override
    public boolean addTopBar(LinearLayout linearLayout) {
        return false;
    }
}
