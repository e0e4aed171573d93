/*
 * Room service that, on start, builds a worker HandlerThread and handler, a RoomSession, and a
 * RoomServiceImpl wired to both and to the RoomStatus singleton, plus the template manager and
 * room helper. On login it fetches chair emotion info into the emotion module and asks the player
 * module for decorate config. onStart must run before onLogin, which dereferences mRoomBasicMgr.
 * If the worker thread dies, it is replaced and the new handler is pushed into RoomServiceImpl.
 */
package com.telbenia.telbenia.service.room;

import android.os.HandlerThread;

import app.room.RoomMessages3;

import com.telbenia.telbenia.service.room.control.ChatController;
import com.telbenia.telbenia.service.room.control.RoomStatus;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.telbenia.service.room.support.DefaultRoomHelper;
import com.telbenia.telbenia.service.room.support.RoomHelper;
import com.telbenia.telbenia.service.room.template.RoomTemplateManager;
import com.telbenia.telbenia.service.room.template.TemplateManager;
import com.telbenia.rpc.RoomCall;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ManagedService;
import com.dalvenix.core.util.SafeHandler;

import java.util.Arrays;
import java.util.List;

/**
 * 房间服务
 */
public class RoomService extends BaseService implements RoomServiceApi {
    /**
     * Used both as the log tag and as the key handed to updateEmotions.
     */
    private static final String SUB_PATH = "Emotion";
    private HandlerThread mHandlerThread;
    private SafeHandler mHandler;
    private ChatController mRoomTalkMgr;
    private RoomServiceImpl mRoomBasicMgr;
    private RoomStatus mEmotionDataManager;
    private RoomSession mRoomSession;
    private RoomHelper mPlugin;
    private TemplateManager mTemplate;

    @Override
    public void onStart(ManagedService... service) {
        super.onStart(service);
        String tag = "RoomService";
        // Must run before RoomServiceImpl is built, since it assigns the mHandler that the
        // constructor receives.
        startWorkThread(tag);
        mRoomSession = new RoomSession();
        mRoomBasicMgr = new RoomServiceImpl(mHandler);
        mRoomBasicMgr.setRoomSession(mRoomSession);
        mRoomBasicMgr.setRoomStatus(RoomStatus.INSTANCE);
        //房间模板管理
        mTemplate = new RoomTemplateManager();
        mPlugin = new DefaultRoomHelper();
    }

    /**
     * 开一个子线程，解决崩溃重开新线程
     * @param tag 线程名
     */
    private void startWorkThread(final String tag) {
        // Each call builds a fresh thread and handler and overwrites both fields; after a crash
        // the new handler is handed to RoomServiceImpl and its modules again.
        mHandlerThread = new HandlerThread(tag);
        mHandlerThread.start();
        // The looper exists only after start, so the handler is created after it.
        mHandler = new SafeHandler(mHandlerThread.getLooper());
        mHandlerThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // Runs on the dying thread and replaces the thread and handler. mRoomBasicMgr is
                // null if the crash happens before onStart has built it, hence the check.
                startWorkThread(tag);
                if (mRoomBasicMgr != null) {
                    mRoomBasicMgr.setHandler2(mHandler);
                }
                // Reported only after the new worker is in place.
                CoreEvents.crashIfDebug(e, "[%s]worker throw exception!", tag);
            }
        });
    }

    @Override
    public void onLogin() {
        super.onLogin();
        // Emotion info is requested first, then decorate config; both calls are asynchronous.
        queryChairEmotionInfo();
        mRoomBasicMgr.getPlayerMgr().requestDecorateConfig();
    }

    /**
     * 请求椅子情绪信息
     * 缓存情绪信息
     */
    public void queryChairEmotionInfo() {
        RoomMessages3.EmptyMessage5 request = new RoomMessages3.EmptyMessage5();
        new RoomCall.GetEmotionInfoCall(request) {
            @Override
            public void onResponse(RoomMessages3.EmotionList response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // Null responses are ignored; fromCache tells whether the result came from a
                // cached copy.
                if (response != null) {
                    List<RoomMessages3.EmotionInfo> list = Arrays.asList(response.list);
                    saveEmotions(list);
                    Logger.info(SUB_PATH, "response list size == %d", list.size());
                }
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(SUB_PATH, "error == %s", error.getMessage());
            }
        }.execute();
    }

    @Override
    public void updateRoomIntimateInfo() {
        // Delegates to RoomServiceImpl.releaseMessages.
        mRoomBasicMgr.releaseMessages();
    }

    /**
     * 保存情绪信息
     * @param emotions 情绪信息列表
     */
    private void saveEmotions(List<RoomMessages3.EmotionInfo> emotions) {
        // A null list leaves the stored emotions untouched.
        if (emotions != null) {
            mRoomBasicMgr.getEmotionManager().updateEmotions(emotions, SUB_PATH);
        }
    }

    @Override
    public RoomStateProvider getRoomSession() {
        return mRoomSession;
    }

    /**
     * 获取房间管理
     */
    @Override
    public RoomBasicMgrApi getRoomBasicMgr() {
        return mRoomBasicMgr;
    }

    /**
     * 获取房间辅助，对插件的消息
     */
    public RoomHelper getRoomPlugin() {
        return mPlugin;
    }

    @Override
    public TemplateManager getRoomTemplate() {
        return mTemplate;
    }
}
