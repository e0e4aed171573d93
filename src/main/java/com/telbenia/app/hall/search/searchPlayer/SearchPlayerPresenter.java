/*
 * Sends player searches and admin changes to the room service's chat manager, then delivers search
 * results to a SearchPlayerView. Results arrive as EventBus events on the main thread through two
 * handlers. The ItemListHolder handler forwards its items as they come. The OrderInfoHolder
 * handler forwards only page-1, non-empty results whose keyword matches the last one requested.
 * Nothing is pushed once the view is detached.
 */
package com.telbenia.app.hall.search.searchPlayer;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.StringUtils;

import app.room.EffectGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchPlayerPresenter extends BasePresenter<SearchPlayerView> {
    /**
     * Holds the keyword of the most recent loadPlayers call and starts empty. It is compared
     * against incoming results to drop answers to earlier queries.
     */
    private String keyword;
    private int state;

    public SearchPlayerPresenter(int state) {
        this.keyword = "";
        this.state = state;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playerSearch(RoomBeans.ItemListHolder itemListHolder) {
        List<EffectGroup.PlayerInfo3> items = itemListHolder.getItems();
        if (getView() != null) {
            getView().showPlayers(items);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playerSearchById(RoomBeans.OrderInfoHolder orderInfoHolder) {
        if (getView() != null) {
            Logger.info("hall_log", "new requestSearch SEARCH_FRIEND_TYPE onSuccess size:%s" + orderInfoHolder.getOrderInfo().list.length);
            // Drops later pages, empty lists and results for another keyword. For example, if "ab"
            // was searched and then "abc", a late reply for "ab" no longer matches and is ignored.
            if (orderInfoHolder.getOrderInfo().page == 1 && orderInfoHolder.getOrderInfo().list.length > 0 && StringUtils.equals(this.keyword, orderInfoHolder.getOrderInfo().keyWord)) {
                ArrayList arrayList = new ArrayList();
                // The result array is copied into a list because showPlayers takes a List.
                Collections.addAll(arrayList, orderInfoHolder.getOrderInfo().list);
                if (getView() != null) {
                    getView().showPlayers(arrayList);
                }
            }
        }
    }

    public void loadPlayers(int page, int pageSize, String str) {
        Logger.info("hall_log", "SearchPlayerPersenter loadPlayerData begin");
        // Stored before the request so the reply, compared in playerSearchById, is checked against
        // this keyword.
        this.keyword = str;
        String params = "32&page=" + page + "&pageSize=" + pageSize + "&keyWord=" + str;
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getChatMgr().searchPlayers(page, pageSize, str);
    }

    public void addToAdmin(long playerId, int type) {
        Logger.info("HallService_", "SearchPlayerPersenter addToAdmin");
        // The type is passed through unchanged; the activity supplies 15.
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getChatMgr().setRoomAdmin(playerId, type);
    }

    public void removeAdmin(long playerId) {
        // Removal is done by calling setPresident with 1 for the player.
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getChatMgr().setPresident(playerId, 1);
    }
}
