/*
 * Click handler that opens a home page through FlutterService. The signed-in user's profile id is
 * always the first argument, and the page's owner is the second.
 */
package com.telbenia.app.order.ui.im.toppanel;

import android.view.View;

import app.room.GameMessages2.PlayerInfo2;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.flutter.FlutterService;
import com.dalvenix.core.service.ServiceHelper;

final class HomePageClickListener implements View.OnClickListener {
    final PlayerInfo2 playerInfo;
    /**
     * Kept only so the click can check that the fragment is still attached.
     */
    final ServerOrderPanelFragment fragment;

    HomePageClickListener(PlayerInfo2 playerInfo2, ServerOrderPanelFragment serverOrderPanelFragment) {
        this.playerInfo = playerInfo2;
        this.fragment = serverOrderPanelFragment;
    }

    public final void onClick(View view) {
        long id;
        // Taps that arrive after the fragment has left its activity do nothing.
        if (this.fragment.getActivity() != null) {
            id = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
            // A positive playerId targets that player; zero or a negative value falls to the else
            // branch.
            if (this.playerInfo.playerId > 0) {
                ServiceHelper.getService(FlutterService.class).toUserHomePage(id, this.playerInfo.playerId);
            } else {
                // without a player id, open the current user's own page
                ServiceHelper.getService(FlutterService.class).toUserHomePage(id, id);
            }
        }
    }
}
