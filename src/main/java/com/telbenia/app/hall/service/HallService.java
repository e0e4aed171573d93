/*
 * Hall-module service that owns the hall managers, turns server pushes into app events and ties
 * the location manager to login and foreground state. onStart builds the managers and registers
 * five push ids; onPush forwards each recognized message as an event, converting room pages into
 * HallItemBean lists. Location runs only while logged in: login starts it or requests a refresh,
 * logout and backgrounding stop it, foregrounding starts it again, and onStop clears it. It also
 * keeps a capped list of broadcast entries, first filled with placeholders and then merged with
 * incoming broadcast events.
 */
package com.telbenia.app.hall.service;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.user.model.UserRecords;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.room.enter.flow.EnterFlowStates;
import com.telbenia.serviceapi.hall.bean.BroadcastmakeFriendBean;
import com.telbenia.serviceapi.hall.bean.GetBroadcastListBean;
import com.telbenia.serviceapi.hall.bean.HallItemBean;
import com.telbenia.serviceapi.hall.manager.HallLocationMgr;
import com.telbenia.serviceapi.hall.manager.HallManager;
import com.telbenia.serviceapi.hall.manager.MainTabMgr;
import com.telbenia.serviceapi.hall.manager.MakeFriendManager;
import com.telbenia.serviceapi.hall.manager.RankDataSession;
import com.telbenia.serviceapi.hall.manager.RankManager;
import com.telbenia.serviceapi.hall.manager.SearchManager;
import com.telbenia.serviceapi.hall.model.HallBroadcastEvents;
import com.telbenia.serviceapi.hall.model.HallEvents;
import com.telbenia.serviceapi.hall.model.HallListEvents;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.protobuf.nano.MessageNano;
import com.fenlario.module.hallpage.hallapi.api.HallPageController;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ManagedService;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

import app.room.ApiMessages;
import app.room.EffectGroup;
import app.room.ImageProtos;
import app.room.ProtoMessages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HallService extends BaseService implements com.telbenia.serviceapi.hall.HallService, PushListener {
    private MakeFriendManager mMakeFriendManager;
    private HallLocationMgr mHallLocationMgr;
    private HallManager mHallManager;
    private RankManager mRankManager;
    private SearchManager mSearchManager;
    private MainTabMgr mMainTabManager;
    private RankDataSession mRankDataSession;

    /**
     * Set by onLogin and cleared by onLogout; the foreground and background handlers start or stop
     * location only while it is true.
     */
    private boolean isLogin;

    /**
     * Broadcast entries for display, at most eight after a merge, with the latest event's items at
     * the front.
     */
    private List<BroadcastmakeFriendBean> mBroadCastList = new ArrayList<>();

    @Override
    public void onStart(ManagedService... ms) {
        super.onStart(ms);
        // Every manager must exist before any lifecycle callback uses it; creating
        // HallLocationManager also registers it for events and queues its client setup.
        mHallManager = new HallServiceImpl();
        mRankManager = new RankMgr();
        mSearchManager = new SearchMgr();
        mMakeFriendManager = new MakeFriendMgr();
        mHallLocationMgr = new HallLocationManager();
        mMainTabManager = new MainTabManager();

        // Each push id is paired with the message class used to parse it; onPush checks both the
        // id and the class again before casting.
        PushDispatcher.getInstance().registerPushListener(this, 101009, ProtoMessages.TabList.class);
        PushDispatcher.getInstance().registerPushListener(this, 500013, ImageProtos.OrderInfo.class);
        PushDispatcher.getInstance().registerPushListener(this, 203002, ImageProtos.RoomPageResult.class);
        PushDispatcher.getInstance().registerPushListener(this, 203003, ApiMessages.TimeLimitConfig.class);
        PushDispatcher.getInstance().registerPushListener(this, 101030, ProtoMessages.IdListMessage.class);
        initBroadcastData();
    }

    @Override
    public void onPush(int i, MessageNano messageNano, Map<String, String> map) {
        // A message whose id and type match no branch is dropped without logging.
        if (i == 101009 && messageNano instanceof ProtoMessages.TabList) {
            postEvent(new HallBroadcastEvents.StartEvent());
        } else if (i == 500013 && messageNano instanceof ImageProtos.OrderInfo) {
            Logger.info("hall_log", "get message by id:\n" + messageNano.toString());
            postEvent(new RoomBeans.OrderInfoHolder((ImageProtos.OrderInfo) messageNano));
        } else if (i == 203002 && messageNano instanceof ImageProtos.RoomPageResult) {
            Logger.info("hall_log", "get message by room:\n" + messageNano.toString());
            ImageProtos.RoomPageResult result = (ImageProtos.RoomPageResult) messageNano;
            // The room list is converted first, and the page's name and page number travel with it
            // in one event.
            postEvent(new HallListEvents.HallItemsHolder(convertToHallItems(result.list), result.name, result.page));
        } else if (i == 203003 && messageNano instanceof ApiMessages.TimeLimitConfig) {
            postEvent(new UserRecords.SpanRecord((ApiMessages.TimeLimitConfig) messageNano));
        } else if (i == 101030 && messageNano instanceof ProtoMessages.IdListMessage) {
            ProtoMessages.IdListMessage listMessage = (ProtoMessages.IdListMessage) messageNano;
            postEvent(new HallEvents.StringArrayHolder(listMessage.ids));
        }
    }

    @Override
    public void onLogin() {
        super.onLogin();
        isLogin = true;
        // With permission, location starts at once; without it, only a refresh is requested from
        // the location manager and nothing is started here.
        boolean hasLocationPermission = mHallLocationMgr.hasLocationPermission(BaseApp.getContext());
        if (hasLocationPermission) {
            mHallLocationMgr.start();
        } else {
            mHallLocationMgr.refreshLocation();
        }
        mMainTabManager.refresh();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        isLogin = false;
        // Stopping also clears any pending start or retry inside the location manager.
        mHallLocationMgr.stop();
    }

    /**
     * A null array yields an empty list, never null. Each room becomes a view-type-0 item with its
     * fields copied across, for example heat into hot and tjWord into recomWord.
     */
    private List<HallItemBean> convertToHallItems(EffectGroup.RoomInfo[] roomList) {
        List<HallItemBean> dataList = new ArrayList<>();
        if (roomList != null) {
            for (EffectGroup.RoomInfo roomInfo : roomList) {
                HallItemBean hallItemBean = new HallItemBean();
                hallItemBean.setViewType(0);
                hallItemBean.setId(roomInfo.id);
                hallItemBean.setId2(roomInfo.id2);
                hallItemBean.setName(roomInfo.name);
                hallItemBean.setIconUrl(roomInfo.icon);
                hallItemBean.setOnline(roomInfo.online);
                hallItemBean.setHot(roomInfo.heat);
                hallItemBean.setInRoomId(roomInfo.roomId);
                hallItemBean.setHasPsw(roomInfo.hasPasswd);
                hallItemBean.setIsShow(roomInfo.isShow);
                hallItemBean.setCategory(roomInfo.category);
                hallItemBean.setFlag(roomInfo.flags);
                hallItemBean.setRecomWord(roomInfo.tjWord);
                hallItemBean.setFansNum(roomInfo.fans);
                hallItemBean.setHighQualityOnline(roomInfo.highQualityOnline);
                dataList.add(hallItemBean);
            }
        }
        return dataList;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches the location receiver from the client when the service stops.
        mHallLocationMgr.clearLocation();
    }

    @Override
    public HallManager getHallManager() {
        return mHallManager;
    }

    @Override
    public RankManager getRankManager() {
        return mRankManager;
    }


    @Override
    public SearchManager getSearchManager() {
        return mSearchManager;
    }

    @Override
    public MakeFriendManager getMakeFriendManager() {
        return mMakeFriendManager;
    }

    @Override
    public HallLocationMgr getHallLocationMgr() {
        return mHallLocationMgr;
    }

    @Override
    public void onForeground() {
        super.onForeground();
        // Without a login, coming to the foreground does not start location; onLogin covers that
        // case.
        if (isLogin) {
            mHallLocationMgr.start();
        }
    }

    @Override
    public void onBackground() {
        super.onBackground();
        if (isLogin) {
            mHallLocationMgr.stop();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomBottomViewEvent(EnterFlowStates.ErrorState state) {
        // With no activity on the stack, or one that is not a FragmentActivity, the error state
        // shows nothing.
        Activity topActivity = BaseApp.gStack.getTopActivity();
        if (topActivity == null) {
            return;
        }
        if (topActivity instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) topActivity;
            // The routed object is cast to DialogFragment and shown on the activity's fragment
            // manager with the tag friendDialog.
            DialogFragment friendDialog = (DialogFragment) ARouter.getInstance().build("/hall/friendDialog").navigation();
            friendDialog.show(activity.getSupportFragmentManager(), "friendDialog");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPatchFollowEvent(MessageWrappers.IndexedText event) {
        // Code 1 shows a fixed success toast and asks the page controller to refresh its
        // collection; any other code shows the event's own text.
        if (event.getCode() == 1) {
            ToastUtil.showToast("关注成功");
            HallPageController hallPageController = ServiceHelper.getService(HallPageController.class);
            hallPageController.requestRefreshCollection();
        } else {
            ToastUtil.showToast(event.getText());
        }
    }

    public List<BroadcastmakeFriendBean> getHallBroadcastData() {

        // Returns the live list, so callers see later merges and reseeding.
        return mBroadCastList;
    }

    @Override
    public MainTabMgr getMainTabManager() {
        return mMainTabManager;
    }

    @Override
    public RankDataSession getRankDataSession() {
        // Created on first request; after clearRankDataSession the next call builds a fresh
        // RankDataCache.
        if (mRankDataSession == null) {
            mRankDataSession = new RankDataCache();
        }
        return mRankDataSession;
    }

    @Override
    public void clearRankDataSession() {
        if (mRankDataSession != null) {
            // The cached data is cleared before the reference is dropped.
            mRankDataSession.clear();
            mRankDataSession = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBroadCastHomePageList(HallEvents.BroadcastListEvent event) {
        GetBroadcastListBean dataBean = event.getBean();

        // Both the stored list and the event's list are reversed, and the event's items are
        // appended one by one, dropping index 0 whenever the size passes eight. The stored list is
        // then reversed back. With eight stored items and an event of a, b, c, the result is a, b,
        // c followed by the first five stored items; an event of ten items keeps only its first
        // eight.
        Collections.reverse(mBroadCastList);

        List friend = dataBean.getBroadcastMakeFriend();
        // The event bean's own list is reversed in place, so the bean stays reversed after this
        // handler.
        Collections.reverse(friend);

        Logger.info("hall_log", "HallActivity requestBroadCastList friend.size" + friend.size());

        for (int i = 0; i < friend.size(); i++) {
            ((List) mBroadCastList).add(friend.get(i));
            if (mBroadCastList.size() > 8) {
                mBroadCastList.remove(0);
            }
        }

        Collections.reverse(mBroadCastList);
        // Listeners are told to redraw only after the final reverse has restored display order.
        CoreEvents.post(new HallBroadcastEvents.ShowEvent());

    }

    public void initBroadcastData() {
        // Clearing first makes a repeated call reseed the list rather than grow it.
        mBroadCastList.clear();

        BroadcastmakeFriendBean bean = new BroadcastmakeFriendBean();
        bean.setBroadcast_content(KerryEnvironment.getString(R.string.skin_welcome));
        bean.setName("小咪");
        bean.setIcon("");

        BroadcastmakeFriendBean bean1 = new BroadcastmakeFriendBean();
        bean1.setBroadcast_content("寻找你感兴趣的房间吧~");
        bean1.setName("小爪");
        bean1.setIcon("");

        // Four rounds alternate the two shared bean objects, giving exactly eight entries, the
        // same cap the merge keeps.
        for (int i = 0; i < 4; i++) {
            mBroadCastList.add(bean);
            mBroadCastList.add(bean1);
        }
    }

}
