/*
 * Backs a player's zone screen: public methods ask app services for profile, photos, effects, gift
 * wall, intimate friends and hall gift records, and methods marked with @Subscribe receive the
 * results as EventBus events on the main thread and pass them to the attached ZoneDataView.
 * loadPlayerInfo, loadPlayerProfile and loadIntimates store playerId, and several handlers drop
 * events whose id field does not equal it, so one of these loaders must run before their responses
 * arrive. Effect responses are copied into playerEffects and split into a medal list capped at
 * three and a decorate list; gift walls are filtered and capped at six. Intimate stats are cached
 * in three int fields read back through getters.
 */
package com.telbenia.app.user.ui.mewo.zone;

import android.content.Intent;
import android.text.TextUtils;

import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.bag.BagApi;
import com.telbenia.telbenia.service.callback.PairHolder;
import com.telbenia.telbenia.service.effect.EffectApi;
import com.telbenia.telbenia.service.effect.EffectEvents;
import com.telbenia.telbenia.service.effect.bean.EffectBean;
import com.telbenia.telbenia.service.gift.GiftDataManager;
import com.telbenia.telbenia.service.gift.GiftResult;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftWallBean;
import com.telbenia.telbenia.service.intimate.IntimateBase;
import com.telbenia.telbenia.service.intimate.IntimateService2;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.UserInfo;
import com.telbenia.telbenia.service.user.api.ListenerHub;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.me.bean.ImageBean;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.store.model.StoreApi;
import com.telbenia.app.store.model.StoreModels;
import com.telbenia.serviceapi.hall.HallService;
import com.telbenia.serviceapi.hall.model.HallEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.zhihu.matisse.Matisse;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.room.EffectGroup;
import app.room.ImageProtos;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import proto.client.nano.Flutter;

/**
 * getView() can return null, as every handler treats it, so each view call re-reads the view and
 * skips the call when it is absent.
 */
public final class MyZonePresenter extends BasePresenter<ZoneDataView> {

    /**
     * Holds no members; it is built through the constructor that takes a DefaultConstructorMarker,
     * passed null here.
     */
    public static final Companion companion = new Companion(null);

    private static final String TAG = "MyZonePresenter";

    /**
     * Replaced as a whole copy on each accepted effect response, never edited in place, so it is
     * not final; it stays empty until the first such response.
     */
    private ArrayList<EffectGroup.Effect> playerEffects = new ArrayList<>();
    /**
     * Cleared and refilled by buildMedalEffects, so the view gets the same list instance on every
     * rebuild.
     */
    private final ArrayList<EffectBean> medalEffects = new ArrayList<>();
    /**
     * Cleared and refilled by buildDecorateEffects; like the medal list, the instance passed to
     * the view is reused.
     */
    private final ArrayList<EffectBean> decorateEffects = new ArrayList<>();
    /**
     * 玩家id
     */
    private long playerId;

    /**
     * Written only by onIntimateUpdate; the getters return 0 until that event arrives.
     */
    private int intimateLevel;
    private int intimateExp;
    private int intimateDays;

    /**
     * Reads flag 21 from the app session; the Intrinsics check throws if the AppProvider service
     * lookup returns null.
     */
    public final boolean isFeatureEnabled() {
        Object service = ServiceHelper.getService(AppProvider.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IAppService::class.java)");
        return ((AppProvider) service).getAppSession().getFlag(21);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)

    public final void getPlayerInfoRsp(UserEvents.UserTimestampEvent event) {
        // Count 8 pairs with the 8 that loadPlayerInfo passes to queryUserInfo, and the event's
        // timestamp must be positive and equal playerId. For example, after loadPlayerInfo(1001)
        // an event with count 8 and timestamp 1001 is shown, while timestamp 1002 or count 7 is
        // ignored.
        if (event != null && event.getCount() == 8 && event.getUser() != null && event.getTimestamp() > 0 && getView() != null && playerId == event.getTimestamp()) {
            ZoneDataView view = getView();
            // The view is read again because the condition's getView() result is not kept in a
            // variable.
            if (view == null) {
                return;
            }
            UserInfo userInfo = event.getUser();
            Intrinsics.checkExpressionValueIsNotNull(userInfo, "res.userProfile");
            view.showUserInfo(userInfo);
        }
    }

    /**
     * S2C玩家信息更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public final void updateUserInfo(Flutter.OnUserInfoUpdate userInfoUpdate) {
        // There is no player id filter, so any non-null update reaches the view whichever user it
        // concerns.
        if (userInfoUpdate != null) {
            ZoneDataView view = getView();
            if (view == null) {
                return;
            }
            view.updateUserInfo(userInfoUpdate);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)

    public final void onModifyMindRsp(UserEvents.FlagNameEvent namedEvent) {
        // Kotlin-style parameter check: a null event throws instead of being ignored.
        Intrinsics.checkParameterIsNotNull(namedEvent, "res");
        if (namedEvent.getEnabled()) {
            Object service = ServiceHelper.getService(UserServiceApi.class);
            Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(UserServiceApi::class.java)");
            UserSession userSession = ((UserServiceApi) service).getUserSession();
            Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(UserServiceApi::class.java).userSession");
            ProfileInfo profileInfo = userSession.getProfile();
            Intrinsics.checkExpressionValueIsNotNull(profileInfo, "SC.get(IUserService::cla\u2026userSession.profile");
            // The toast follows the logged-in user's audit mind status: 1 shows the auditing text,
            // 2 the refused text, and any other value the updated text.
            int mindStatus = profileInfo.getUserAuditDetail().mindStatus;
            if (mindStatus != 1) {
                if (mindStatus != 2) {
                    ToastUtil.showToast(BaseApp.getContext().getString(R.string.user_mind_have_updata));
                } else {
                    ToastUtil.showToast(BaseApp.getContext().getString(R.string.user_mind_audit_refuse));
                }
            } else {
                ToastUtil.showToast(BaseApp.getContext().getString(R.string.user_mind_is_auditing));
            }
            // The loading state is hidden only on the success branch; on failure it stays.
            ZoneDataView view = getView();
            if (view == null) {
                return;
            }
            view.hideLoading();
        } else {
            // On failure the event's name field is used as the toast text.
            ToastUtil.showToast(namedEvent.getName());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)

    public final void onUserAuditDetailChange(UserEvents.AuditDetailChangeEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Acts only when the zone shown is the logged-in user's own, that is when playerId equals
        // the session profile id.
        if (isMasterPlayer(playerId) && getView() != null) {
            ZoneDataView view = getView();
            if (view == null) {
                return;
            }
            view.hideLoading();
        }
    }

    /**
     * True exactly when targetId equals the id of the current session profile; every Intrinsics
     * check throws if a lookup returns null.
     */
    public final boolean isMasterPlayer(long targetId) {
        Object service = ServiceHelper.getService(UserServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(UserServiceApi::class.java)");
        UserSession userSession = ((UserServiceApi) service).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(UserServiceApi::class.java).userSession");
        ProfileInfo profileInfo = userSession.getProfile();
        Intrinsics.checkExpressionValueIsNotNull(profileInfo, "SC.get(IUserService::cla\u2026userSession.profile");
        if (targetId == profileInfo.getId()) {
            return true;
        }
        return false;
    }

    /**
     * Sets playerId, which the id-filtering handlers compare against, then passes the id to the
     * stats reporter's reportLong.
     */
    public final void loadPlayerProfile(long playerId) {
        this.playerId = playerId;
        Object service = ServiceHelper.getService(UserServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(UserServiceApi::class.java)");
        ListenerHub userBasicMgr = ((UserServiceApi) service)
                .getUserBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(userBasicMgr, "SC.get(IUserService::class.java).userBasicMgr");
        userBasicMgr.getStatsReporter().reportLong(playerId);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)

    public final void showMasterPhoto(UserRecords.HeaderRecord event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (getView() != null) {
            // The event's time field is compared with playerId, so photo lists for other players
            // are dropped.
            if (event.getTime() != this.playerId) {
                return;
            }
            // A missing reply or missing pics array shows nothing and leaves the view unchanged.
            if (event.getHeader() == null || event.getHeader().pics == null) {
                return;
            }
            ZoneDataView view = getView();
            if (view == null) {
                return;
            }
            ImageProtos.PhotoListReply imageInfoList = event.getHeader();
            Intrinsics.checkExpressionValueIsNotNull(imageInfoList, "event.imageInfoList");
            view.showMemberInfo(imageInfoList);
        }
    }


    /**
     * Copies id, width, height, video flag, url and status in that order into a new ImageBean
     * appended to the given list, which must be mutable.
     */
    public final void addImageInfo(List<ImageBean> list, ImageProtos.Image photoInfo) {
        Intrinsics.checkParameterIsNotNull(list, "imageInfos");
        Intrinsics.checkParameterIsNotNull(photoInfo, "imageInfo");
        list.add(new ImageBean(photoInfo.id, photoInfo.width, photoInfo.height, photoInfo.isVideo, photoInfo.url, photoInfo.status));
    }

    /**
     * Sends no query when no view is attached; playerId is not set here, so onGetPlayerEffect
     * keeps only replies for the id stored by an earlier loader.
     */
    public final void loadPlayerEffects(long playerId) {
        ZoneDataView zoneView = getView();
        if (zoneView == null) {
            return;
        }
        ServiceHelper.getService(EffectApi.class).queryPlayerEffect(playerId);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)

    public final void onGetPlayerEffect(EffectEvents.PlayerEffectsEvent event) {
        if (event != null && getView() != null) {
            Long eventPlayerId = event.getPlayerId();
            // The boxed id is null-checked before unboxing to avoid a NullPointerException.
            if (eventPlayerId != null && this.playerId == eventPlayerId.longValue()) {
                EffectApi effectApi = ServiceHelper.getService(EffectApi.class);
                Long playerId = event.getPlayerId();
                Intrinsics.checkExpressionValueIsNotNull(playerId, "event.playerId");
                // The list is fetched again from EffectApi by id rather than read from the event;
                // if it is null, the earlier playerEffects stays and both lists are rebuilt from
                // it.
                List<EffectGroup.Effect> effectList = effectApi.getPlayerEffects(playerId);
                if (effectList != null) {
                    this.playerEffects = new ArrayList<>(effectList);
                }
                // Medals are built first, then decorations; both read the same playerEffects
                // snapshot.
                buildMedalEffects();
                buildDecorateEffects();
            }
        }
    }


    /**
     * Looks up every player effect with type 3 and makes one bean for each match, with no cap. The
     * bean's id, name, icon, show url, svga url and time type come from the config, while end time
     * and the decorate flag come from the player's own effect entry. decorateBeans is a fresh,
     * unfilled bean passed as the view's second argument.
     */
    private final void buildDecorateEffects() {
        decorateEffects.clear();
        EffectBean decorateBeans = new EffectBean();
        int playerEffectSize = playerEffects.size();
        for (int i = 0; i < playerEffectSize; i++) {
            EffectGroup.EffectConfig config = ServiceHelper.getService(EffectApi.class).getEffectByType(playerEffects.get(i).id, 3);
            if (config != null) {
                EffectBean decorateEffectBean = new EffectBean();
                // Decorate beans take the config id, while medal beans take the player effect id.
                decorateEffectBean.setId(String.valueOf(config.id));
                decorateEffectBean.setName(config.name);
                decorateEffectBean.setIconUrl(config.url);
                decorateEffectBean.setEndTime(playerEffects.get(i).endTime);
                decorateEffectBean.setShowUrl(config.showUrl);
                decorateEffectBean.setSvgaUrl(config.bgUrl);
                decorateEffectBean.setTimeType(config.timeType);
                decorateEffectBean.setDecorate(playerEffects.get(i).isUse);
                decorateEffects.add(decorateEffectBean);
            }
        }
        ZoneDataView zoneView = getView();
        if (zoneView != null) {
            zoneView.showEffectList(decorateEffects, decorateBeans);
        }
    }

    /**
     * Looks up each player effect with type 8 and keeps at most three matches in list order. The
     * size check runs after each entry, so the loop stops right after the third medal: with
     * matches at indexes 0, 2, 3 and 4, index 4 is never read.
     */
    private final void buildMedalEffects() {
        medalEffects.clear();
        int playerEffectSize = playerEffects.size();
        for (int i = 0; i < playerEffectSize; i++) {
            EffectGroup.EffectConfig config = ServiceHelper.getService(EffectApi.class).getEffectByType(playerEffects.get(i).id, 8);
            if (config != null) {
                // Medal ids come from the player's effect entry, not from the config.
                String effectId = String.valueOf(playerEffects.get(i).id);
                String name = config.name;
                Intrinsics.checkExpressionValueIsNotNull(name, "config.name");
                long endTime = playerEffects.get(i).endTime;
                String iconUrl = config.url;
                Intrinsics.checkExpressionValueIsNotNull(iconUrl, "config.url");
                addMedalEffect(effectId, name, endTime, iconUrl);
            }
            // at most three medals are shown
            if (medalEffects.size() >= 3) {
                break;
            }
        }
        ZoneDataView zoneView = getView();
        if (zoneView != null) {
            zoneView.showEffects(medalEffects);
        }
        // Logs the final medal count, from 0 to 3.
        Logger.info(TAG, "MedalView getEffectMedalList size : " + medalEffects.size());
    }

    /**
     * Builds a medal bean from the four values and appends it to medalEffects; the caller does the
     * capping.
     */
    private final void addMedalEffect(String effectId, String name, long endTime, String iconUrl) {
        EffectBean medalBean = new EffectBean();
        medalBean.setId(effectId);
        medalBean.setName(name);
        medalBean.setEndTime(endTime);
        medalBean.setIconUrl(iconUrl);
        medalEffects.add(medalBean);
    }


    /**
     * Does not set playerId, so onGetGiftWallEvent matches replies against the id stored by
     * another loader.
     */
    public final void loadGiftWall(long playerId) {
        ServiceHelper.getService(GiftService2.class).getGiftWall(playerId);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)

    public final void onGetGiftWallEvent(GiftResult.GiftWallResult event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // The event's total field is compared with playerId to pick replies for this zone.
        if (getView() != null && this.playerId == event.getTotal()) {
            ArrayList<GiftWallBean> wallBeans = new ArrayList<>();
            List<GiftWallBean> walls = event.getWallItems();
            // A null item list still reaches the view, as an empty list, which clears the wall.
            if (walls != null) {
                int wallSize = walls.size();
                for (int i = 0; i < wallSize; i++) {
                    GiftWallBean item = walls.get(i);
                    Object service = ServiceHelper.getService(GiftService2.class);
                    Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IGiftService::class.java)");
                    GiftDataManager giftDataManager = ((GiftService2) service).getGiftDataManager();
                    Intrinsics.checkExpressionValueIsNotNull(item, "item");
                    // only gifts still known to the gift data are shown, at most six
                    if (giftDataManager.getGift(item.getGiftId()) != null) {
                        wallBeans.add(item);
                    }
                    // Checked after each item, so the loop ends as soon as the sixth kept item is
                    // added; for example, 10 items with the 2nd unknown keep items 1 and 3 to 7.
                    if (wallBeans.size() >= 6) {
                        break;
                    }
                }
            }
            ZoneDataView zoneView = getView();
            if (zoneView != null) {
                zoneView.showGiftWall(wallBeans);
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)

    public final void updateSelfGoldInfo(UserEvents.ResultEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Any ResultEvent refreshes the whole zone, with no player id check.
        ZoneDataView view = getView();
        if (view == null) {
            return;
        }
        view.refreshZone();
    }

    /**
     * Stores playerId and queries with 8, the only count getPlayerInfoRsp accepts.
     */
    public final void loadPlayerInfo(long playerId) {
        this.playerId = playerId;
        Object service = ServiceHelper.getService(UserServiceApi.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(UserServiceApi::class.java)");
        ListenerHub userBasicMgr = ((UserServiceApi) service)
                .getUserBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(userBasicMgr, "SC.get(IUserService::class.java).userBasicMgr");
        userBasicMgr.getStatsReporter().queryUserInfo(8, playerId);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)

    public final void OnOffStatusAction(AppDataHolder.CountHolder countHolder) {
        // Only a holder whose count is 40 switches the view to the no-network state.
        if (getView() != null && countHolder != null && countHolder.getCount() == 40) {
            ZoneDataView view = getView();
            if (view == null) {
                return;
            }
            view.showNoNetwork();
        }
    }

    /**
     * Takes the picker result intent read through Matisse and uploads only the first path; a null
     * intent, an empty result or an empty first path does nothing.
     */
    public final void uploadPickedPhoto(Intent onPicked) {
        if (onPicked != null) {
            List<String> list = Matisse.obtainPathResult(onPicked);
            if (list != null && list.size() > 0) {
                String picPath = list.get(0);
                if (!TextUtils.isEmpty(picPath)) {
                    Object service = ServiceHelper.getService(UserServiceApi.class);
                    Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(UserServiceApi::class.java)");
                    ListenerHub userBasicMgr = ((UserServiceApi) service)
                            .getUserBasicMgr();
                    Intrinsics.checkExpressionValueIsNotNull(userBasicMgr, "SC.get(IUserService::class.java).userBasicMgr");
                    userBasicMgr.getStatsReporter().reportSource(picPath);
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)

    public final void onUploadPhoto(UserEvents.NamedEvent resultEvent) {
        Intrinsics.checkParameterIsNotNull(resultEvent, "event");
        // On success the profile is reloaded for the current playerId; on failure the name field
        // is shown. The page is finished in both cases if a view is attached.
        if (resultEvent.getEnabled()) {
            loadPlayerProfile(this.playerId);
        } else {
            ToastUtil.showToast(resultEvent.getName());
        }
        ZoneDataView view = getView();
        if (view == null) {
            return;
        }
        view.finishPage();
    }

    /**
     * Stores playerId so that onPlayerIntimateFriend accepts only this player's group.
     */
    public final void loadIntimates(long playerId) {
        this.playerId = playerId;
        ServiceHelper.getService(IntimateService2.class).queryIntimates(playerId);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)

    public final void onPlayerIntimateFriend(IntimateBase.IntimateGroup event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // The group id must equal playerId; a failed group shows its label as a toast and leaves
        // the view unchanged.
        if (this.playerId == event.getGroupId()) {
            if (!event.getFlag()) {
                ToastUtil.showToast(event.getLabel());
                return;
            }
            ZoneDataView zoneView = getView();
            if (zoneView != null) {
                zoneView.showBadges(event.getMembers(), event.getGroupLevel());
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)

    public final void onBuyGoodsEvent(StoreModels.BuyResult resultEvent) {
        Intrinsics.checkParameterIsNotNull(resultEvent, "event");
        // Every purchase result is shown as a toast, success or not, even with no view attached.
        ToastUtil.showToast(resultEvent.getMessage());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)

    public final void onDismissIntimate(IntimateBase.IntimateFlag event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Logger.debug(TAG, "onDismissIntimate");
        // Shows the empty state only for an active flag with priority 0.
        if (event.getActive() && event.getPriority() == 0) {
            ZoneDataView zoneView = getView();
            if (zoneView != null) {
                zoneView.showEmpty();
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)

    public final void onTransferGift(GiftResult.GiftUpdateEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        ZoneDataView view = getView();
        if (view != null) {
            boolean success = event.isSuccess();
            String message = event.getMessage();
            // The message must be non-null, or the check throws before the view is updated.
            Intrinsics.checkExpressionValueIsNotNull(message, "event.msg");
            view.setFollowState(success, message);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)

    public final void onIntimateUpdate(IntimateBase.IntimateStats event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        ZoneDataView zoneView = getView();
        if (zoneView != null) {
            zoneView.hideEmpty();
        }
        // The event's total, weekly and daily counts are stored as level, exp and days.
        this.intimateLevel = event.getTotalCount();
        this.intimateExp = event.getWeekCount();
        this.intimateDays = event.getDayCount();
        ZoneDataView viewAfterUpdate = getView();
        if (viewAfterUpdate != null) {
            viewAfterUpdate.refreshTrend();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)

    public final void onaddIntimateSlot(IntimateBase.IntimateDefault event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // The label is shown whatever the event holds, and then the trend view is hidden.
        ToastUtil.showToast(event.getLabel());
        ZoneDataView view = getView();
        if (view != null) {
            view.hideTrend();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)

    public final void onDismissFriendDetailDialog(IntimateBase.IntimateNotice event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        ZoneDataView view = getView();
        if (view != null) {
            // Any notice of this type puts the view in its error state, with no id filter.
            view.showError();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)

    public final void showDeleteFriendPopup(IntimateBase.IntimateInfo intimateInfo) {
        Intrinsics.checkParameterIsNotNull(intimateInfo, "event");
        // Only slot index 0 is forwarded; other slots are ignored.
        if (intimateInfo.getSlotIndex() == 0) {
            ZoneDataView view = getView();
            if (view != null) {
                long intimateId = intimateInfo.getIntimateId();
                String friendName = intimateInfo.getTitle();
                Intrinsics.checkExpressionValueIsNotNull(friendName, "event.friendName");
                view.showGiftTotal(intimateId, friendName, intimateInfo.getIntimacy(), intimateInfo.getRank());
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)

    public final void onOpenDeleteIntimateDialog(IntimateBase.IntimateMember event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Only member type 0 is forwarded to the view; other types are ignored.
        if (event.getMemberType() == 0) {
            ZoneDataView view = getView();
            if (view == null) {
                return;
            }
            long memberId = event.getMemberId();
            String memberName = event.getMemberName();
            Intrinsics.checkExpressionValueIsNotNull(memberName, "event.friendName");
            view.showVisitor(memberId, memberName);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)

    public final void onUpdateIntimateFriend(PairHolder.IntPair pairHolder) {
        Intrinsics.checkParameterIsNotNull(pairHolder, "event");
        // The payload is ignored; any IntPair re-queries intimates for the stored playerId, which
        // may still be 0 if no loader ran.
        ServiceHelper.getService(IntimateService2.class).queryIntimates(this.playerId);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)

    public final void onIntimateTitleChange(IntimateBase.IntimateFriendInfo friendInfo) {
        Intrinsics.checkParameterIsNotNull(friendInfo, "event");
        // Score 0 shows the friend's id and nickname, 32001 switches to content, and any other
        // score does nothing.
        if (friendInfo.getScore() == 0) {
            ZoneDataView view = getView();
            if (view != null) {
                long userId = friendInfo.getUserId();
                String nickName = friendInfo.getNickName();
                Intrinsics.checkExpressionValueIsNotNull(nickName, "event.title");
                view.showFriendInfo(userId, nickName);
            }
        } else if (friendInfo.getScore() == 32001) {
            ZoneDataView view = getView();
            if (view != null) {
                view.showContent();
            }
        }
    }

    /**
     * Asks the intimate service for its configuration; no handler here is tied to that reply by
     * id.
     */
    public final void loadIntimateConfig() {
        ServiceHelper.getService(IntimateService2.class).getIntimateConfig();
    }

    public final int getIntimateLevel() {
        return this.intimateLevel;
    }

    public final int getIntimateExp() {
        return this.intimateExp;
    }

    public final int getIntimateDays() {
        return this.intimateDays;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)

    public final void onDecorateEffect(EffectEvents.DecorateEffectEvent decorateEffectEvent) {
        Intrinsics.checkParameterIsNotNull(decorateEffectEvent, "event");
        // useType 0 passes 0 to setCounts and any other value passes 1; for example, useType 2
        // gives setCounts(1, id).
        if (decorateEffectEvent.getUseType() == 0) {
            ZoneDataView zoneDataView = getView();
            if (zoneDataView != null) {
                zoneDataView.setCounts(0, decorateEffectEvent.getId());
            }
        } else {
            ZoneDataView zoneDataView = getView();
            if (zoneDataView != null) {
                zoneDataView.setCounts(1, decorateEffectEvent.getId());
            }
        }
    }

    /**
     * Requests with 5, the same value onLatestGiftRecord requires as roomId, which is how replies
     * to this request are told apart.
     */
    public final void queryHallGiftRecord(long playerId) {
        Object service = ServiceHelper.getService(HallService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IHallService::class.java)");
        ((HallService) service).getHallManager().requestPlayerGiftRecords(5, playerId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)

    public final void onLatestGiftRecord(HallEvents.RoomUpdateEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Updates whose detail is null are dropped before giftInfo is read.
        if (event.roomId == 5 && event.getDetail() != null) {
            ZoneDataView zoneDataView = getView();
            if (zoneDataView != null) {
                zoneDataView.showTabs(event.getDetail().giftInfo);
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)

    public final void onModifyTagEvent(UserEvents.DefaultedEvent rsp) {
        Intrinsics.checkParameterIsNotNull(rsp, "rsp");
        // Only enabled results update the signature; failures are ignored without a message.
        if (rsp.getEnabled()) {
            ZoneDataView zoneDataView = getView();
            if (zoneDataView != null) {
                zoneDataView.setSignature(rsp.getText());
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Queries bag and store data as soon as the presenter is built, before any loader has set
     * playerId.
     */
    public MyZonePresenter() {
        ServiceHelper.getService(BagApi.class).queryBag();
        ServiceHelper.getService(StoreApi.class).queryStoreData();
    }
}
