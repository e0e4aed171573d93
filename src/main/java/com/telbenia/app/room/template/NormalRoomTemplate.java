/*
 * Supplies the views for the room layout identified by type 9 by putting views into the container
 * that each add method receives. The top bar and background are left empty. The bottom gets a talk
 * area stretched by weight, the side gets an operation view and the middle gets an inflated chair
 * layout. The foreground stacks three layouts in a fixed order.
 */
package com.telbenia.app.room.template;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.telbenia.app.modules.room.R;
import com.telbenia.telbenia.service.room.template.BaseTemplateAdapter;
import com.dalvenix.core.log.Logger;

public final class NormalRoomTemplate extends BaseTemplateAdapter {

    @Override
    public int getType() {
        return 9;
    }

    /**
     * Returns true without adding anything, so the top bar container stays empty.
     */
    @Override
    public boolean addTopBar(LinearLayout container) {
        return true;
    }

    @Override
    public boolean addBottom(LinearLayout container) {
        Logger.d("onCreateRoomTalk()");
        // Height 0 with weight 1 makes the talk view take all the height left over by the
        // container's other children in a vertical LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1F;
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        // Inflated with no parent, so the params above, not the layout root's own params, decide
        // its size; addView then does the attaching.
        container.addView(
                layoutInflater.inflate(R.layout.room_template_normal_talk, null, false),
                params);
        return true;
    }

    @Override
    public boolean addSide(LinearLayout container) {
        // Passing the container as root attaches the inflated views directly, keeping the layout's
        // own layout params.
        LayoutInflater.from(container.getContext()).inflate(R.layout.room_template_normal_bottom_operation_view, container);
        return true;
    }

    @Override
    public boolean addMiddle(LinearLayout container) {
        LayoutInflater.from(container.getContext()).inflate(R.layout.room_template_normal_chair, container);
        return true;
    }

    @Override
    public void addBackground(FrameLayout container) {
    }

    @Override
    public void addForeground(FrameLayout container) {
        // Attached one after another, so each later layout draws above the earlier ones in the
        // FrameLayout.
        LayoutInflater.from(container.getContext()).inflate(R.layout.room_viewstub_game_pk_layout, container);
        LayoutInflater.from(container.getContext()).inflate(R.layout.room_viewstub_live_layout, container);
        LayoutInflater.from(container.getContext()).inflate(R.layout.room_viewstub_right_bottom_activity_layout, container);
    }
}
