/*
 * Shared presenter for room screens: it reads room, seat, user and chat state from the room and
 * user services, and passes seat, chat and navigation actions on to them. In onCreate it runs the
 * enterRoomSuccess, userListInit and chairRankInit hooks for any data that is already loaded;
 * otherwise it waits for the matching EventBus events. Three init flags keep each hook to one run
 * per presenter, except that a rejoin runs enterRoomSuccess again. Room mode changes arrive as
 * events and are written back into the shared session.
 */
package com.telbenia.app.room.common;

import com.telbenia.telbenia.service.game.GameManager;
import com.telbenia.telbenia.service.report.ReportTracker;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.telbenia.service.room.session.RoomTicket;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.room.enter.EnterRoomKit.EnterOptions;
import com.telbenia.app.room.home.style.BasePattern;
import com.telbenia.app.room.home.style.RoomHomeStyleFactory;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.room.RoomMessages3.ChairInfo;
import app.room.RoomMessages3.DecorateIdList;
import app.room.RoomMessages3.DecorateInfo;
import app.room.RoomMessages3.PlayerInfo3;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomBasePresenter<IInterface> extends BasePresenter<IInterface> {


    /**
     * Each of these three flags is set once its hook has run, whether from onCreate or from an
     * event, so a later event does not repeat the hook; a rejoin ignores mIsDataInit.
     */
    protected boolean mIsDataInit;
    protected boolean mIsUserInit;
    protected boolean mIsChairRankInit;
    /**
     * Session held from construction; most getters below fetch the session from the service again
     * on each call.
     */
    protected RoomStateProvider mRoomSession;

    /**
     * Style picked from the room pattern; setRoomViewPatternStrategy replaces it and onDestroyView
     * refreshes it.
     */
    protected BasePattern mRoomViewPatternStrategy;

    public RoomBasePresenter() {
        // Uses whatever room pattern the session holds at construction; a later pattern change
        // needs setRoomViewPatternStrategy.
        mRoomViewPatternStrategy = RoomHomeStyleFactory.getStyle(getRoomPattern());
        mRoomSession = ServiceHelper.getService(RoomServiceApi.class).getRoomSession();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Handles room data that arrived before this presenter was created; isEnterRoom reports
        // the session's isLoading flag.
        if (!mIsDataInit && isEnterRoom()) {
            mIsDataInit = true;
            enterRoomSuccess();
        }

        // A member total above zero means the user list is already present, so the hook runs now
        // instead of on the EnterPayload event.
        if (!mIsUserInit && getUserListSize() > 0) {
            mIsUserInit = true;
            userListInit();
        }

        // The same applies to the ranking list: if it is non-empty, chairRankInit runs now rather
        // than on FinishPayload.
        if (!mIsChairRankInit && getRankingSize() > 0) {
            mIsChairRankInit = true;
            chairRankInit();
        }
    }

    /**
     * Subclass hook for when room data is ready; on a rejoin it can run more than once.
     */
    protected void enterRoomSuccess() {
        //Override
    }

    //用户列表数据初始化
    protected void userListInit() {
        //Override
    }

    //麦序列表数据初始化
    protected void chairRankInit() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserListInitEvent(RoomBeans.EnterPayload payload) {
        if (!mIsUserInit) {
            mIsUserInit = true;
            userListInit();
        }
    }

    /**
     * The highest priority makes this the first main-thread IntPair subscriber to be delivered.
     * Unlike the other init events, a rejoin reruns enterRoomSuccess even after it has already
     * run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0x7FFFFFFF)
    public void joinRoomSuccessEvent(RoomBeans.IntPair chirmChange) {
        if (!mIsDataInit || isReJoin()) {
            mIsDataInit = true;
            enterRoomSuccess();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairQueueSuccess(RoomBeans.FinishPayload payload) {
        if (!mIsChairRankInit) {
            mIsChairRankInit = true;
            chairRankInit();
        }
    }

    /**
     * 判断房间类型是否只属于排麦模式
     */
    public boolean isOnlyRank() {
        // Reads the cached session; it gives the same answer as isForbidRankMic, which fetches the
        // session fresh.
        return mRoomSession.getRoomAttr().isForbidRankMic();
    }

    private int getUserListSize() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomDecor().getTotalNum();
    }

    public int getRankingSize() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession()
                .getRoomAttr().getRankingList().size();
    }

    public void addNoticeChat(String content) {
        // Builds a message sent as the current user, with free flag 1 and type 1, and hands it to
        // the talk manager's addToLocalChat.
        TalkMessage talkMessage = new TalkMessage(getMyUserId());
        talkMessage.setContent(content);
        TalkBean talkBean = new TalkBean();
        talkBean.setFreeFlag(1);
        talkMessage.setData(talkBean);
        talkMessage.setType(1);
        addToLocalChat(talkMessage);
    }

    /**
     * Same as addNoticeChat, but with a chosen sender; the TalkBean is left as constructed, so
     * setFreeFlag is never called.
     */
    public void addNofreeFlagsChat(long userId, String content) {
        TalkMessage talkMessage = new TalkMessage(userId);
        talkMessage.setContent(content);
        talkMessage.setData(new TalkBean());
        talkMessage.setType(1);
        addToLocalChat(talkMessage);
    }

    public void addToLocalChat(TalkMessage talkMessage) {
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().addToLocalChat(talkMessage);
    }

    /**
     * view事件
     */
    public void showUserProfile(long userId) {
        CoreEvents.post(new EnterOptions(userId, true));
    }

    public boolean isReJoin() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomInfo().isRejoin();
    }

    /**
     * Lets a pattern change replace the style chosen at construction.
     */
    public void setRoomViewPatternStrategy(int roomPattern) {
        mRoomViewPatternStrategy = RoomHomeStyleFactory.getStyle(roomPattern);
    }

    /**
     * 房间模式
     */
    public int getRoomPattern() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomPattern();
    }

    /**
     * 房间语音模式
     */
    public int getRoomVoiceMode() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getVoice();
    }

    /**
     * view判断
     */
    public boolean isLogin() {
        // A profile id above zero counts as logged in; zero or a negative id does not.
        return ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId() > 0;
    }

    /**
     * 是否活动房间
     */
    public boolean isActivityRoom() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getThemeMgr().isInActivityRoom(getRoomId());
    }

    /**
     * 是否是房间管理员,超管/房间管理员
     */
    public boolean isMeAdmin() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isAdmin();
    }

    /**
     * 是否会长
     */
    public boolean isPresident() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isPresenter();
    }

    /**
     * 房间管理员
     */
    public boolean isRoomAdmin() {
        // Admin type 15 counts as room admin here and 40 as super admin below; canSetRoomTheme
        // tests the same two values.
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().getAdminType() ==
                15;
    }

    /**
     * 超级管理员
     */
    public boolean isSuperRoomAdmin() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().getAdminType() ==
                40;
    }

    /**
     * 我是否房主
     */
    public boolean isMeRoomOwner() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isRoomOwner();
    }

    public boolean isShowBubble() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().isShowBubble();
    }

    public boolean isClanChairLimit() {
        // The session flag and the room pattern must both allow the clan seat limit.
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().isClanChairLimit() && canClanChairLimit();
    }

    public boolean canClanChairLimit() {
        int mode = getRoomPattern();
        // Patterns 20, 21 and 80 never use the clan seat limit. For example, pattern 21 gives
        // false and pattern 1 gives true.
        return mode != 20
                && mode != 21
                && mode != 80;
    }

    /**
     * 是否属于同一公会
     */
    public boolean isClan() {
        // True when the user's clan id equals the current room's id.
        return ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getClanId() ==
                ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId();
    }

    public boolean isMe(long userId) {
        return getMyUserId() == userId;
    }

    public void leaveMike(final int chairId, final long playerId) {
        // A player who is in a game must first confirm leaving it; any other player leaves the
        // seat at once.
        if (ServiceHelper.getService(GameManager.class).getGameSession().isPlayerInGame(playerId)) {
            askToExitGame(chairId, playerId);
        } else {
            quitMic(chairId, playerId);
        }
    }

    private void askToExitGame(final int chairId, final long playerId) {
        // The callback quits the seat only on a true answer; a false answer leaves the player
        // seated.
        ServiceHelper.getService(GameManager.class).confirmExitGame(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean o) {
                return onConfirmResult(o);
            }

            public Unit onConfirmResult(boolean result) {
                if (result) {
                    quitMic(chairId, playerId);
                }
                return null;
            }
        });

    }

    private void quitMic(int chairId, long playerId) {
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getSeatMgr()
                .leaveChair(playerId, chairId);
    }

    public int getMyChairId() {
        // Returns -1 when not seated or when no chair holds the current user. The on-chair flag is
        // checked first, so the chairs are scanned only when seated.
        if (isOnChair()) {
            List<ChairBean> chairBeans = getChairsList();
            for (ChairBean chairBean : chairBeans) {
                if (chairBean.getChair().player != null && isMe(
                        chairBean.getChair().player.id)) {
                    return chairBean.getChair().id;
                }
            }
        }
        return -1;
    }

    /**
     * 获取该用户的麦位ID
     */
    public int getChairId(long playerId) {
        List<ChairBean> chairBeans = getChairsList();
        // Linear scan over all chairs, skipping empty chairs and chairs without a player; -1 means
        // the player holds no chair.
        for (ChairBean chairBean : chairBeans) {
            if (chairBean.getChair() != null && chairBean.getChair().player != null && chairBean.getChair().player.id == playerId) {
                return chairBean.getChair().id;
            }
        }
        return -1;
    }

    public void clearCharm(long playerId) {
        // indexOfPlayer gives the player's seat position, or -1; that position is passed as the
        // chair index to clearChairCharm.
        int fromIndex = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomAttr()
                .indexOfPlayer(playerId);
        int toIndex = -1;
        // Any index of 0 or more clears the charm. For example, index 3 calls clearChairCharm(3,
        // playerId), while -1 shows the player-left toast.
        if (fromIndex > toIndex) {
            ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getSeatMgr()
                    .clearChairCharm(fromIndex, playerId);
        } else {
            ToastUtil.showToast("玩家已下麦~");
        }
    }

    /**
     * 自己userId
     */
    public long getMyUserId() {
        return ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
    }

    /**
     * 上麦
     */
    public void sitChair(int positionId, long playerId) {
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getSeatMgr().sitChair(playerId,
                positionId);
        // Only taking position 8 is also reported to the tracker.
        if (positionId == 8) {
            ReportTracker.INSTANCE.reportBossMicTimes();
        }
    }

    public void setChairStatus(int positionId, int status){
        // Status 0 is passed as true and any other value as false; for example, status 2 gives
        // false.
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getSeatMgr().setChairStatus(positionId, status==0);
    }

    public void goLogin() {
        // 登录
        ARouter.getInstance()
                .build("/login/login/LoginInitialActivity")
                .greenChannel()
                .navigation();
    }

    public ChairBean getChairInfo(int positionId) {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomAttr()
                .getChairBean(positionId);
    }

    //获取房主麦位信息
    public ChairBean getRoomOwnerChairInfo() {
        // Position 0 is read as the owner's chair.
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomAttr().getChairBean(0);
    }

    public void showUserProfile(ChairInfo chairInfo) {
        // Does nothing for a null chair or for a chair with no player.
        if (chairInfo != null && chairInfo.player != null) {
            CoreEvents.post(new EnterOptions(chairInfo.player.id, true));
        }
    }

    /**
     * 获取房间主人
     */
    public long getRoomOwnerId() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomSeatInfo().getUid();
    }

    /**
     * 获取房间id
     */
    public long getRoomId() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId();
    }

    /*
     * 获取房主头像
     */
    public String getBgIcon() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomSeatInfo().getIcon();
    }

    /**
     * 获取房间封面
     */
    public String getLabUrl() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getLabUrl();
    }

    public long getRoomId2() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId2();
    }

    /**
     * 获取房间名
     */
    public String getRoomName() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomName();
    }

    /**
     * 是否有设置密码
     */
    public boolean isRoomHasPswd() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().hasPassword();
    }

    /**
     * 房间热度
     */
    public long getViewNumber() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getViewNumber();
    }

    public int getActivityRoomTalkInterval() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getThemeMgr().getChatInterval();
    }

    /**
     * 是否在麦上
     */
    public boolean isOnChair() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isOnChair();
    }

    /**
     * 保存进房间
     */
    public void saveLoadRoomClick() {
        // Reads, increments and writes back. With no stored value the default is 0, so the first
        // call stores 1.
        int clickCount = SharedData.getInstance().getInt("roomClick", 0);
        clickCount++;
        SharedData.getInstance().putInt("roomClick", clickCount);
    }

    public List<ChairBean> getChairsList() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomAttr()
                .getChairs();
    }

    /**
     * 根据id查找成员
     */
    public PlayerInfo3 findScenePlayer(long playerId) {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomDecor()
                .findMember(playerId);
    }

    public boolean isDragonShowing() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().isDragonBallShowing();
    }

    public int findChairPositionByPlayerId(long playerId) {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomAttr()
                .indexOfPlayer(playerId);
    }

    public RoomTicket getRoomTicket() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomInfo();
    }

    public boolean isForbidRankMic() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomAttr().isForbidRankMic();
    }

    /**
     * 是否已进房 (the enter answer has come: isInRoom only says a room was asked for)
     */
    public boolean isEnterRoom() {
        // Returns the session's isLoading flag; onCreate uses it to decide whether
        // enterRoomSuccess runs at once.
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().isLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The held strategy is refreshed before the factory cache is cleared; this presenter keeps
        // its own reference to it.
        if (mRoomViewPatternStrategy != null) {
            mRoomViewPatternStrategy.refresh();
        }
        RoomHomeStyleFactory.clearCache();
    }

    public long getRoomBgImage() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomBgImage();
    }

    public DecorateInfo getRoomThemeNormalPattern() {
        // Only the first decorate id under key 1 is looked up; null comes back when that entry is
        // missing or its id array is null or empty.
        DecorateIdList roomTheme = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getDecorateMap().get(1);
        if (roomTheme != null && roomTheme.decorateId != null && roomTheme.decorateId.length > 0) {
            return ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getPlayerMgr().getThemeConfig().getDecorate(roomTheme.decorateId[0]);
        }
        return null;
    }

    /**
     * 切换房间背景图
     *
     * @param goodsId  商品ID
     * @param themeSid 切换到主题ID
     */
    public void changeRoomImage(long goodsId, long themeSid) {
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getChatMgr().changeRoomImages(
                goodsId, themeSid);

    }

    /**
     * 房间麦序魅力值开关接口
     */
    public boolean isOpenChairCharm() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().isOpenChairCharm();
    }

    /**
     * 房主获得魅力值
     */
    public int getRoomOwnerCharm() {
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomOwnerCharm();
    }

    /**
     * 是否允许设置房间主题,true 有配置权限
     */
    public boolean canSetRoomTheme() {
        // Room flag 5 must be on, and the user must be the owner or have admin type 40 or 15.
        return ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().isFlagOn(5)
                && (
                isMeRoomOwner()
                        ||
                        ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().getAdminType() ==
                                40
                        ||
                        ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomStatus().getAdminType() ==
                                15);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomChairModeEvent(RoomBeans.StatusHolder statusHolder) {
        // Writes the mode into the shared session, so isRoomChairRankMode and other session
        // readers see the change.
        mRoomSession.getRoomBaseInfo().setMode(statusHolder.getStatus());
    }

    /**
     * 房间麦序模式是麦序模式
     */
    public boolean isRoomChairRankMode() {
        // Only mode 1 counts as rank mode; any other value gives false.
        return mRoomSession.getRoomBaseInfo().getMode()
                == 1;
    }
}
