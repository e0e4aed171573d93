/*
 * Drives a profile page (ZoneView) for the player whose id the view's showCondition() returns.
 * onCreate and the load or refresh methods send requests to app services, and results come back as
 * EventBus events handled on the main thread. Each handler first checks that a view is still
 * attached. Most handlers also drop events whose id or time field differs from the page id. The
 * presenter keeps no state of its own: services are looked up on every call and the view is read
 * through getView().
 */
package com.telbenia.app.user.ui.mewo.zone;

import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.b.CommunityDataModels;
import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.effect.EffectApi;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.im.ImBasicManager;
import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.telbenia.service.intimate.IntimateService2;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.user.UserInfo;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.api.ListenerHub;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.me.bean.ImageBean;
import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.model.OrderModels;
import com.telbenia.serviceapi.hall.HallService;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.room.ImageProtos;
import app.room.GameMessages2;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Because getView() can return null once the view detaches, every method checks it before use, and
 * some check it a second time after other calls.
 */
public final class ZonePresenter extends BasePresenter<ZoneView> {
    @Override
    public void onCreate() {
        super.onCreate();
        // Calls run in a fixed order, all for the same page id: reportUid, then the info query
        // with code 8, then reportTarget, then reportDuration. Intimates are loaded next, and
        // order data is requested only when the order center reports orders open.
        registerProfile();
        loadProfileInfo();
        loadExtraInfo();
        unregisterProfile();
        loadIntimates();
        Object service = ServiceHelper.getService(OrderCenter.class);
        if (((OrderCenter) service).getIsOrderOpen()) {
            loadOrderInfo();
        }
    }

    /**
     * Reads app-session flag 88 on every call with no caching, so the result follows the current
     * session.
     */
    public final boolean isFeature88Enabled() {
        Object service = ServiceHelper.getService(AppProvider.class);
        return ((AppProvider) service).getAppSession().getFlag(88);
    }

    /**
     * Same as the flag 88 check, for flag 89.
     */
    public final boolean isFeature89Enabled() {
        Object service = ServiceHelper.getService(AppProvider.class);
        return ((AppProvider) service).getAppSession().getFlag(89);
    }

    /**
     * Makes six service calls and returns at once. Five of them take playerId; getIntimateConfig
     * takes no id. Gift records are requested with first argument 5.
     */
    public final void loadPlayerData(long playerId) {
        ServiceHelper.getService(IntimateService2.class).queryIntimates(playerId);
        Object service = ServiceHelper.getService(UserServiceApi.class);
        ListenerHub userBasicMgr = ((UserServiceApi) service).getUserBasicMgr();
        userBasicMgr.getStatsReporter().reportLong(playerId);
        ServiceHelper.getService(EffectApi.class).queryPlayerEffect(playerId);
        ServiceHelper.getService(GiftService2.class).getGiftWall(playerId);
        ServiceHelper.getService(IntimateService2.class).getIntimateConfig();
        Object service2 = ServiceHelper.getService(HallService.class);
        ((HallService) service2).getHallManager().requestPlayerGiftRecords(5, playerId);
    }

    /**
     * Dispatches on the holder's count, passing isEnabled() through: 85 sets visibility, 88 sets
     * enabled, 89 sets refreshing. Counts 94 or 96 show the error view, 60 shows both the empty
     * and no-network views, and any other count is ignored. For example, count 88 with isEnabled()
     * false disables the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void OnOffStatusAction(AppDataHolder.CountHolder onOffEvent) {
        ZoneView view = getView();
        if (view != null) {
            if (onOffEvent.getCount() == 85) {
                view.setVisible(onOffEvent.isEnabled());
            } else if (onOffEvent.getCount() == 88) {
                view.setEnabled(onOffEvent.isEnabled());
            } else if (onOffEvent.getCount() == 89) {
                view.setRefreshing(onOffEvent.isEnabled());
            } else if (onOffEvent.getCount() == 94 || onOffEvent.getCount() == 96) {
                view.showError();
            } else if (onOffEvent.getCount() == 60) {
                view.showEmpty();
                view.showNoNetwork();
            }
        }
    }

    /**
     * Accepts the user only when count is 8 (the code loadProfileInfo passes to queryUserInfo), a
     * user is present, and the positive timestamp equals the page id. Replies for other pages or
     * other request codes are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getPlayerInfoRsp(UserEvents.UserTimestampEvent res) {
        ZoneView view = getView();
        if (view != null && res.getCount() == 8 && res.getUser() != null && res.getTimestamp() > 0 && view.showCondition() == res.getTimestamp()) {
            UserInfo userInfo = res.getUser();
            view.showUserInfo(userInfo);
        }
    }

    /**
     * Unlike most handlers, this one applies for any id; the record's timestamp is passed to the
     * view unfiltered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void setVisitorNum(UserRecords.BodyRecord res) {
        ZoneView view = getView();
        if (view != null) {
            ImageProtos.VisitNumRsp visitorNum = res.getBody();
            view.showVisitor(visitorNum, res.getTimestamp());
        }
    }

    /**
     * Any TimedTextHolder event marks the page followed, whatever it contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void beFriendRsp(MessageWrappers.TimedTextHolder res) {
        ZoneView view = getView();
        if (view != null) {
            view.setFollowed(true);
        }
    }

    /**
     * Follow state comes straight from the event flag, so a false flag shows the page as not
     * followed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void followRsp(MessageWrappers.FlagTimeText res) {
        ZoneView view = getView();
        if (view != null) {
            view.setFollowed(res.isFlag());
        }
    }

    /**
     * Acts only when the page shows the signed-in user's own profile, and then passes the event
     * count to setLevel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDeleteZoneCoverEvent(UserEvents.CountEvent event) {
        long currentId = getMasterId();
        ZoneView view = getView();
        if (view != null && currentId == view.showCondition()) {
            view = getView();
            if (view != null) {
                view.setLevel(event.getCount());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetZoneImageCover(UserRecords.HeaderRecord event) {
        ZoneView view = getView();
        // Keeps only covers whose event time equals the page id. A null pics array gives an empty
        // list, so the view is still told to show no photos.
        if (view != null && view.showCondition() == event.getTime()) {
            ArrayList<ImageBean> photos = new ArrayList<>();
            ImageProtos.Image[] images = event.getHeader().pics;
            if (images != null) {
                for (ImageProtos.Image img : images) {
                    ImageBean imageBean = new ImageBean(img);
                    // Each URL is rewritten through ImageUrls.buildImageUrl before display.
                    imageBean.setImageUrl(ImageUrls.buildImageUrl(imageBean.getImageUrl()));
                    photos.add(imageBean);
                }
            }
            view = getView();
            if (view != null) {
                view.showPhotos(photos);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetZoneImageCover(UserRecords.ItemBatch event) {
        Object service = ServiceHelper.getService(UserServiceApi.class);
        UserSession userSession = ((UserServiceApi) service).getUserSession();
        ProfileInfo profile = userSession.getProfile();
        // This overload matches the event timestamp against the signed-in profile id rather than
        // the page id, and it needs the batch flag set. Its image URLs are not rewritten, unlike
        // the HeaderRecord overload. Null items also give an empty list.
        if (profile.getId() == event.getTimestamp() && event.getFlag()) {
            ArrayList<ImageBean> photos = new ArrayList<>();
            ImageProtos.Image[] items = event.getItems();
            if (items != null) {
                for (ImageProtos.Image img : items) {
                    photos.add(new ImageBean(img));
                }
            }
            ZoneView view = getView();
            if (view != null) {
                view.showPhotos(photos);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getBillPlayerInfoRsp(OrderModels.OrderQuota res) {
        ZoneView view = getView();
        if (view != null) {
            GameMessages2.PlayerInfo2 playerInfo = res.getQuota().player;
            // Quota replies with no player, or with a playerId other than the page id, are
            // ignored.
            if (playerInfo != null && view.showCondition() == playerInfo.playerId) {
                view = getView();
                if (view != null) {
                    view.showRoomInfo(playerInfo);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void enterRoomSuccess(RoomBeans.IntPair event) {
        ZoneView view = getView();
        if (view != null) {
            // Any room-entry event hides the refresh view, with no id check.
            view.hideRefreshView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGetCommunityStat(CommunityDataModels.NullableIds event) {
        ZoneView view = getView();
        if (view != null && event.getTime() == view.showCondition()) {
            Integer it = event.getFirst();
            // A null first value leaves the shown trend count unchanged.
            if (it != null) {
                view.setTrendCount(it.intValue());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateSelfTrendCount(CommunityDataModels.ChannelFlag event) {
        ZoneView view = getView();
        // On the user's own page only, this sends a fresh community stat query for the page.
        if (view != null && view.showCondition() == getMasterId()) {
            refreshTrends();
        }
    }

    /**
     * Looks up the tag under the event timestamp in the reply's map. A missing reply, map or key
     * passes null to showQualityTag, so the view is updated in every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateUserHighQualityAuth(UserRecords.InfoRecord event) {
        String str = null;
        ImageProtos.UserHighQualityAuthRsp info = event.getInfo();
        if (info != null) {
            Map<Long, String> list = info.list;
            if (list != null) {
                str = list.get(event.getTimestamp());
            }
        }
        ZoneView view = getView();
        if (view != null) {
            view.showQualityTag(str);
        }
    }

    /**
     * Reads the id from the current session on each call, so it follows any change of session
     * profile.
     */
    public final long getMasterId() {
        Object service = ServiceHelper.getService(UserServiceApi.class);
        UserSession userSession = ((UserServiceApi) service).getUserSession();
        ProfileInfo profile = userSession.getProfile();
        return profile.getId();
    }

    public final void loadProfileInfo() {
        ZoneView view = getView();
        if (view != null) {
            Object service = ServiceHelper.getService(UserServiceApi.class);
            ListenerHub userBasicMgr = ((UserServiceApi) service).getUserBasicMgr();
            // Request code 8 must match the check in getPlayerInfoRsp, or the reply is dropped.
            userBasicMgr.getStatsReporter().queryUserInfo(8, view.showCondition());
        }
    }

    /**
     * Sends reportDuration for the page id; onCreate calls it last among the four stats-reporter
     * calls.
     */
    public final void unregisterProfile() {
        ZoneView view = getView();
        if (view != null) {
            Object service = ServiceHelper.getService(UserServiceApi.class);
            ListenerHub userBasicMgr = ((UserServiceApi) service).getUserBasicMgr();
            userBasicMgr.getStatsReporter().reportDuration(view.showCondition());
        }
    }

    /**
     * Sends reportUid for the page id; onCreate calls it before any other request.
     */
    public final void registerProfile() {
        ZoneView view = getView();
        if (view != null) {
            Object service = ServiceHelper.getService(UserServiceApi.class);
            ListenerHub userBasicMgr = ((UserServiceApi) service).getUserBasicMgr();
            userBasicMgr.getStatsReporter().reportUid(view.showCondition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void beFriendRsp(MessageWrappers.FlagFriendHolder event) {
        ZoneView view = getView();
        if (view != null) {
            // This overload sets setFollowState from the flag, which is separate from the
            // setFollowed state used by the other follow handlers.
            view.setFollowState(event.isFlag());
        }
    }

    public final void setImStatus(long playerId, int type) {
        Object service = ServiceHelper.getService(ImServiceAccessor.class);
        ImBasicManager iImBasicMgr = ((ImServiceAccessor) service).getIImBasicMgr();
        // The type value is passed through to setMessageState unchecked.
        iImBasicMgr.getSysMsgManager().setMessageState(playerId, type);
    }

    /** The follow button's state, from the IM friend cache. */
    public final void queryFollowState() {
        ZoneView view = getView();
        if (view != null) {
            // The answer comes back as a return value, not an event, so the view is updated within
            // this call.
            view.setFollowed(ServiceHelper.getService(ImServiceAccessor.class).getIImBasicMgr().getSysMsgManager().isFollowed(view.showCondition()));
        }
    }

    public final void loadOrderInfo() {
        // onCreate calls this only when getIsOrderOpen() is true; a direct call skips that check.
        ZoneView view = getView();
        if (view != null) {
            Object service = ServiceHelper.getService(OrderCenter.class);
            ((OrderCenter) service).getOrderMgr().loadOrders(view.showCondition(), true);
        }
    }

    public final void refreshTrends() {
        ZoneView view = getView();
        if (view != null) {
            // Shared by onUpdateSelfTrendCount and refreshCommunity, and does nothing while no
            // view is attached.
            ServiceHelper.getService(CommunityHost.class).getTrendCtrl().queryCommunityStat(view.showCondition());
        }
    }

    public final void refreshCommunity() {
        // Does nothing while the community is closed or no view is attached.
        if (ServiceHelper.getService(CommunityHost.class).getIsCommunityOpen()) {
            ZoneView view = getView();
            if (view != null) {
                // Both will-refresh events are posted before any query is sent. The trend list is
                // then requested with final argument 0, and the group list with arguments 1 and 0.
                CoreEvents.post(new CommunityDataModels.WillRefreshTrendEvent(view.showCondition()));
                CoreEvents.post(new CommunityDataModels.WillRefreshGroupEvent(view.showCondition()));
                ServiceHelper.getService(CommunityHost.class).getTrendCtrl().queryTrendList(view.showCondition(), 0);
                ServiceHelper.getService(CommunityHost.class).getGroupCtrl().queryGroupList(1, view.showCondition(), 0);
                refreshTrends();
            }
        }
    }

    public final void loadExtraInfo() {
        ZoneView view = getView();
        if (view != null) {
            Object service = ServiceHelper.getService(UserServiceApi.class);
            ListenerHub userBasicMgr = ((UserServiceApi) service).getUserBasicMgr();
            userBasicMgr.getStatsReporter().reportTarget(view.showCondition());
        }
    }

    private final void loadIntimates() {
        ZoneView view = getView();
        if (view != null) {
            // Private and called only from onCreate; loadPlayerData queries intimates for any id
            // instead.
            ServiceHelper.getService(IntimateService2.class).queryIntimates(view.showCondition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLeaveRoom(RoomBeans.MaxPayload event) {
        long currentId = getMasterId();
        ZoneView view = getView();
        // Closes the page only when it shows the signed-in user's own profile; other profile pages
        // stay open.
        if (view != null && currentId == view.showCondition()) {
            view = getView();
            if (view != null) {
                view.finishPage();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateUserInfo(UserRecords.UserInfoChangedEvent event) {
        // Any non-null change event reloads profile info for the page, and that reply then passes
        // through getPlayerInfoRsp.
        if (event != null) {
            loadProfileInfo();
        }
    }
}
