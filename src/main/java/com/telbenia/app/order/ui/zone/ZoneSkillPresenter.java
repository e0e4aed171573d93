/*
 * Receives OrderQuota events on the main thread through EventBus and passes the quota's player to
 * the attached view. It does so only when that player's id equals the view's getPlayerId. Events
 * with no player, events for another player, or events arriving while no view is attached are
 * dropped.
 */
package com.telbenia.app.order.ui.zone;

import app.room.GameMessages2;

import com.telbenia.app.order.model.OrderModels;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ZoneSkillPresenter extends BasePresenter<ZoneSkillView> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getBillPlayerInfoRsp(OrderModels.OrderQuota res) {
        ZoneSkillView view = getView();
        if (view != null) {
            long playerId = view.getPlayerId();
            GameMessages2.PlayerInfo2 player = res.getQuota().player;
            if (player != null && playerId == player.playerId) {
                ZoneSkillView attachedView = getView();
                if (attachedView != null) {
                    GameMessages2.PlayerInfo2 playerInfo = res.getQuota().player;
                    attachedView.showUserBean(playerInfo);
                }
            }
        }
    }
}
