/*
 * Supplies the views for the room layout identified by type 1. Slot for slot it matches the type 9
 * template, except the middle: there a personal chairs view is built in code instead of inflated
 * from a layout. Each add method puts views into the container it is given, and the top bar and
 * background are left empty.
 */
package com.telbenia.app.room.template;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.home.chair.personalchair.RoomPersonalChairsView;
import com.telbenia.app.utils.ScreenUtil;
import com.telbenia.telbenia.service.room.template.BaseTemplateAdapter;
import com.dalvenix.core.log.Logger;

public final class PersonalChairRoomTemplate extends BaseTemplateAdapter {

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public boolean addTopBar(LinearLayout container) {
        return true;
    }

    @Override
    public boolean addBottom(LinearLayout container) {
        Logger.d("onCreateRoomTalk()");
        // Height 0 with weight 1 lets the talk view fill the height the container's other children
        // leave free.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1F;
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        // Inflated without a parent, so the weighted params passed here decide its size.
        container.addView(
                layoutInflater.inflate(R.layout.room_template_normal_talk, null, false),
                params);
        return true;
    }

    @Override
    public boolean addSide(LinearLayout container) {
        // Inflating with the container as root attaches the views directly.
        LayoutInflater.from(container.getContext()).inflate(R.layout.room_template_normal_bottom_operation_view, container);
        return true;
    }

    @Override
    public boolean addMiddle(LinearLayout container) {
        // Full width, with height fitting the chairs view, pushed down by a top margin of 50 dp
        // converted to pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = ScreenUtil.dpToPx(50.0F);
        // The chairs view is created here for each call, so calling addMiddle twice adds two
        // separate views.
        container.addView(new RoomPersonalChairsView(container.getContext()), params);
        return true;
    }

    @Override
    public void addBackground(FrameLayout container) {
    }

    @Override
    public void addForeground(FrameLayout container) {
        // Attached in this order, so each later layout draws above the earlier ones in the
        // FrameLayout.
        LayoutInflater.from(container.getContext()).inflate(R.layout.room_viewstub_game_pk_layout, container);
        LayoutInflater.from(container.getContext()).inflate(R.layout.room_viewstub_live_layout, container);
        LayoutInflater.from(container.getContext()).inflate(R.layout.room_viewstub_right_bottom_activity_layout, container);
    }
}
