/*
 * Loads the medals a player owns and hands them to MedalDetailView. setPlayerId stores the id and
 * asks EffectApi to query that player's effects; the answer arrives later as a PlayerEffectsEvent
 * delivered on the main thread. A matching event replaces the cached owned effects, and
 * rebuildMedals keeps only those with a type-8 config, turns each into an EffectBean and passes
 * the list to the view. isSelf compares the stored id with the logged-in user's id.
 */
package com.telbenia.app.user.ui.mewo.medal;

import com.telbenia.telbenia.service.effect.EffectApi;
import com.telbenia.telbenia.service.effect.EffectEvents;
import com.telbenia.telbenia.service.effect.bean.EffectBean;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.room.EffectGroup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedalDetailPresenter extends BasePresenter<MedalDetailView> {

    /**
     * ownedEffects holds the last non-null effect list received for playerId, and medalEffects is
     * cleared and refilled from it on every rebuild and is the same list object each time it goes
     * to the view.
     */
    private ArrayList<EffectGroup.Effect> ownedEffects = new ArrayList<>();
    private ArrayList<EffectBean> medalEffects = new ArrayList<>();
    /**
     * The stored id decides both which player is queried and which incoming events are accepted.
     */
    private long playerId;

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
        queryEffects(playerId);
    }

    public boolean isSelf () {
        // This compares against the id in the current user session's profile, so it reflects
        // whoever is logged in when it is called.
        return playerId == ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
    }

    private void queryEffects(final long playerId) {
        // When no view is attached, the query is skipped silently and nothing will ever be shown,
        // so setPlayerId must be called after the view is attached.
        if (getView() == null) {
            return;
        }
        ServiceHelper.getService(EffectApi.class).queryPlayerEffect(playerId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPlayerEffect(EffectEvents.PlayerEffectsEvent event) {
        // Events for any other player id are ignored, as are all events that arrive after the view
        // has gone.
        if (event != null && getView() != null && playerId == event.getPlayerId()) {
            List<EffectGroup.Effect> playerEffects = ServiceHelper.getService(EffectApi.class).getPlayerEffects(event.getPlayerId());
            // A null list leaves the previous owned effects in place, but the medals are still
            // rebuilt and pushed, so the view always hears back for a matching event.
            if (playerEffects != null) {
                ownedEffects.clear();
                ownedEffects.addAll(playerEffects);
            }
            rebuildMedals();
        }
    }

    private void rebuildMedals() {
        medalEffects.clear();
        for (EffectGroup.Effect ownedEffect : ownedEffects) {
            // type 8: medal effects
            EffectGroup.EffectConfig cfg = ServiceHelper.getService(EffectApi.class).getEffectByType(ownedEffect.id, 8);
            // Owned effects that have no type-8 config are left out; for example, owning ids 5 and
            // 9 where only 9 has such a config yields one medal.
            if (cfg != null) {
                addMedal(String.valueOf(ownedEffect.id), cfg.name, ownedEffect.endTime, cfg.url);
            }
        }
        if (getView() != null) {
            getView().showMedals(medalEffects);
        }
    }


    private void addMedal(String id, String name, long endTime, String url) {
        // The numeric effect id is stored as its decimal string, and the name and icon URL come
        // from the config while the end time comes from the owned effect.
        EffectBean bean = new EffectBean();
        bean.setId(id);
        bean.setName(name);
        bean.setEndTime(endTime);
        bean.setIconUrl(url);
        medalEffects.add(bean);
    }
}
