/*
 * Runs the egg feature as a managed service. On start it creates the egg manager and the
 * copywriting manager, and both share a single state holder. On login it registers ten push
 * command ids, queries themes and starts copywriting. onPush routes each push to session state
 * updates and posted events. A theme query fills a working bean with colours, downloads and unzips
 * the theme package, points the bean's resource fields into the unzipped directory, and only then
 * publishes it. Room join and leave events, plus system config pushes, trigger status queries,
 * resets and refreshes.
 */
package com.telbenia.app.egg.service;

import android.webkit.URLUtil;

import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.telbenia.telbenia.service.gift.ResourceDownloadUtils;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.egg.serviceapi.EggBeans;
import com.telbenia.app.egg.serviceapi.EggMgr;
import com.telbenia.app.egg.serviceapi.EggServiceApi;
import com.telbenia.app.egg.serviceapi.EggSession;
import com.telbenia.app.egg.serviceapi.bean.EggThemeBean;
import com.telbenia.app.eggstore.CrackEggRequest;
import com.google.gson.JsonSyntaxException;
import com.google.protobuf.nano.MessageNano;
import com.lansabex.utils.TextUtil;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.network.NetworkTime;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ManagedService;
import com.dalvenix.core.service.ServiceHelper;

import app.room.RoomMessages;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EggService extends BaseService implements EggServiceApi, PushListener {
    private static final int HAMMAR_ID = 305;
    private static final String TAG = "EggService";
    private static final String EGG_THEME_SUB_PATH = "eggTheme";
    private EggManager mEggMgr;
    private EggCopywritingMgr mEggCopywritingMgr;
    private EggStateHolder mEggSession;

    /**
     * mEggThemeBean is the published theme returned by getEggThemes. mEggThemeTempBean is the
     * working copy being filled by the latest theme query.
     */
    private EggThemeBean mEggThemeBean;
    private EggThemeBean mEggThemeTempBean;

    @Override
    public void onStart(ManagedService... dependencies) {
        super.onStart(dependencies);
        // Both managers receive the same state holder, and onLogin and onForeground depend on
        // these objects, so onStart must run before them.
        mEggMgr = new EggManager(getHandler());
        mEggCopywritingMgr = new EggCopywritingMgr(getHandler());
        mEggSession = new EggStateHolder();
        mEggMgr.setEggStateHolder(mEggSession);
        mEggCopywritingMgr.setEggSession(mEggSession);
    }

    @Override
    public void onLogin() {
        super.onLogin();
        Logger.debug(TAG, "EggService onLogin");
        // Each registered class matches the instanceof check in the corresponding onPush case, so
        // a body of any other type is ignored there.
        PushDispatcher.getInstance().registerPushListener(this, 401102, RoomMessages.StatusResult.class);
        PushDispatcher.getInstance().registerPushListener(this, 401101, RoomMessages.FreeAwardInfo.class);
        PushDispatcher.getInstance().registerPushListener(this, 401113, RoomMessages.ShiftCountdown.class);
        PushDispatcher.getInstance().registerPushListener(this, 401114, RoomMessages.TextMessage2.class);
        PushDispatcher.getInstance().registerPushListener(this, 401107, RoomMessages.CodeResult.class);
        PushDispatcher.getInstance().registerPushListener(this, 401108, RoomMessages.GoldBalance.class);
        PushDispatcher.getInstance().registerPushListener(this, 401109, RoomMessages.GiftSendInfo.class);
        PushDispatcher.getInstance().registerPushListener(this, 401110, RoomMessages.GoldResult.class);
        PushDispatcher.getInstance().registerPushListener(this, 401111, RoomMessages.TimeNotice.class);
        PushDispatcher.getInstance().registerPushListener(this, 401112, RoomMessages.RoomAwardInfo.class);

        queryEggThemes();
        // start loads the bundled copywriting and then queries the server, so text is available
        // before the theme or copywriting responses arrive.
        mEggCopywritingMgr.start();
    }

    @Override
    public void onForeground() {
        super.onForeground();
        // Coming to the foreground refreshes only the copywriting; themes are refreshed only at
        // login or by a type 15 config push.
        mEggCopywritingMgr.onForeground();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        // After logout getEggThemes returns a fresh empty bean until the next theme download
        // succeeds. The working bean is left as it is.
        mEggThemeBean = null;
    }
    //======================================
    //            消息监听
    //======================================


    @Override
    public void onPush(int type, MessageNano body, Map<String, String> ext) {
        Logger.info("EggPush", "Egg push cmd id = " + type);
        // Push ids without a case here are only logged.
        switch (type) {
            case 401112:
                if (body instanceof RoomMessages.RoomAwardInfo) {
                    postEvent(new EggBeans.EggWrapper((RoomMessages.RoomAwardInfo) body));
                }
                break;
            case 401102:
                //砸蛋开关
                if (body instanceof RoomMessages.StatusResult) {
                    RoomMessages.StatusResult statusResult = (RoomMessages.StatusResult) body;
                    // Only code 1 means the feature is on, and any other value means off. The raw
                    // code is still stored in app config slot 1.
                    boolean code = statusResult.code == 1;
                    Logger.info("EggPush", "dispatch EggSwitchEvent " + statusResult.toString());
                    ServiceHelper.getService(AppProvider.class).getAppSession().setConfig(1, statusResult.code);
                    if (!code) {
                        mEggMgr.stopHitEgg();
                    }
                    if (code == true) {
                        // Each time the feature is switched on, the three prompt preferences are
                        // reset to false, which the 401101 case reads as showing every free award.
                        ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().setEggPromptSet(false);
                        ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().setEggPromptOtherRoomSet(false);
                        ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().setEggPromptOtherUserSet(false);
                    }
                    postEvent(new EggBeans.EggRoundFlags(code, statusResult.msg));
                }
                break;
            case 401111:
                if (body instanceof RoomMessages.TimeNotice) {
                    RoomMessages.TimeNotice timer = (RoomMessages.TimeNotice) body;
                    Logger.debug("EggPush", "dispatch CRACK_TIME %s", timer.time);
                    mEggSession.getConfigInfo().setWholeAnimTime(timer.time);
                    postEvent(new EggBeans.EggTimer(timer.time));
                }
                break;
            case 401109:
                //砸蛋奖励信息
                if (body instanceof RoomMessages.GiftSendInfo) {
                    RoomMessages.GiftSendInfo prize = (RoomMessages.GiftSendInfo) body;
                    Logger.debug("EggPush", "dispatch LuckEggPrizeEvent %s", prize.toString());
                    postEvent(new EggBeans.EggSessionHolder(prize));
                }
                break;
            case 401101:
                if (body instanceof RoomMessages.FreeAwardInfo) {
                    Logger.info("EggPush", "dispatch EggRecordEvent ");
                    RoomMessages.FreeAwardInfo egg = (RoomMessages.FreeAwardInfo) body;
                    long otherroomId = egg.roomId;
                    long myroomID = ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().getRoomId();
                    boolean isOpen = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().isEggPromptOtherRoomSet();
                    boolean isOpen_own = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().isEggPromptOtherUserSet();
                    // The own-user flag takes precedence. With it set, only awards won by the
                    // current user are posted. Otherwise the other-room flag limits awards to the
                    // current room. With neither set, every award is posted.
                    if (isOpen_own == true) {
                        if (egg.playerId == ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId()) {
                            postEvent(new EggBeans.EggRewardHolder((RoomMessages.FreeAwardInfo) body));
                        }

                    } else if (isOpen == true) {
                        if (otherroomId == myroomID) {
                            postEvent(new EggBeans.EggRewardHolder((RoomMessages.FreeAwardInfo) body));
                        }
                    } else {
                        postEvent(new EggBeans.EggRewardHolder((RoomMessages.FreeAwardInfo) body));
                    }

                }
                break;
            case 401113:
                //砸蛋轮次倒计时
                if (body instanceof RoomMessages.ShiftCountdown) {
                    RoomMessages.ShiftCountdown shift = (RoomMessages.ShiftCountdown) body;
                    // The pushed timeout is overwritten in place as timeout times 1000 minus
                    // NetworkTime.now(). For example, a timeout of 120 with now() at 100000 gives
                    // 20000. Subscribers of the posted event see this converted value.
                    shift.timeout = shift.timeout * 1000 - NetworkTime.now();
                    mEggSession.getSessionInfo().setCount((int) shift.maxNum);
                    mEggSession.getSessionInfo().setEndTime(shift.num);
                    Logger.info("EggPush", "dispatch EggShiftEvent " + shift.timeout);
                    postEvent(new EggBeans.EggThemeHolder(shift));
                }
                break;
            case 401114:
                //砸蛋刷新蛋
                if (body instanceof RoomMessages.TextMessage2) {
                    Logger.info("EggPush", "changingSpecial dispatch CRACK_NEW_SHIFT_NOTICE ");

                    // Count 2 marks a shift change for 1400 ms. The delayed task sets it back to 1
                    // only if nothing else changed the count in the meantime, such as a 401113
                    // push setting it from maxNum.
                    mEggSession.getSessionInfo().setCount(2);
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mEggSession.getSessionInfo().getCount() == 2) {
                                mEggSession.getSessionInfo().setCount(1);
                            }
                        }
                    }, 1400);

                    RoomMessages.TextMessage2 noticeSpecial = (RoomMessages.TextMessage2) body;
                    postEvent(new EggBeans.EggPayload(noticeSpecial));
                    // A new round begins, so the egg status is queried again right after the
                    // notice event is posted.
                    mEggMgr.queryEggStatus(1);

                }
                break;
            case 401107:
                if (body instanceof RoomMessages.CodeResult) {
                    Logger.info("EggPush", "dispatch LuckEggPoolNoticeEvent ");
                    RoomMessages.CodeResult noticePool = (RoomMessages.CodeResult) body;
                    postEvent(new EggBeans.EggProgress(noticePool.code));
                }
                break;
            case 401110:
                if (body instanceof RoomMessages.GoldResult) {
                    RoomMessages.GoldResult luckEggNoticeEvent = (RoomMessages.GoldResult) body;
                    Logger.debug("EggPush", "dispatch LuckEggNoticeEvent %s", luckEggNoticeEvent.toString());
                    postEvent(new EggBeans.EggAward(luckEggNoticeEvent.gold, luckEggNoticeEvent.msg));
                }
                break;
            case 401108:
                //砸蛋奖池余额
                if (body instanceof RoomMessages.GoldBalance) {
                    Logger.info("EggPush", "dispatch LuckEggWealthPoolEvent ");
                    RoomMessages.GoldBalance noticePool = (RoomMessages.GoldBalance) body;
                    postEvent(new EggBeans.EggMgrHolder(noticePool));

                }
                break;
        }
    }

    private void handleEggThemes(RoomMessages.Theme[] themes) {
        // Only the first theme is used. A null first element leaves both the published and working
        // beans unchanged.
        List<RoomMessages.Theme> themeList = Arrays.asList(themes);
        if (themeList.size() > 0 && themeList.get(0) != null) {
            RoomMessages.Theme theme = themeList.get(0);
            Logger.debug(TAG, "handleEggTheme them %s", theme.toString());
            // A disabled theme replaces the published theme with default empty values right away,
            // without any download.
            if (theme.status) {
                try {
                    applyEggThemeColors(theme);
                    downloadEggAnimZip(HostConfigProvider.getResourceHost() + "/" + theme.androidUrl, theme.key);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // If the theme fails with a JsonSyntaxException, the published theme falls
                    // back to an empty bean instead of keeping the previous one.
                    mEggThemeBean = new EggThemeBean();
                    Logger.warn(TAG, " parse egg theme error %s", e.getMessage());
                }
            } else {
                mEggThemeBean = new EggThemeBean();
            }
        }
    }

    private void applyEggThemeColors(RoomMessages.Theme theme) {
        // The colours go onto the working bean before the download starts, so they are published
        // together with the resource paths once the zip is ready.
        mEggThemeTempBean.setProgressContentColor(theme.progressCol);
        mEggThemeTempBean.setProgressBorderColor(theme.progressBorderCol);
        mEggThemeTempBean.setProgressBgColor(theme.progressBackgCol);
        mEggThemeTempBean.setPurchaseHammerTitleColor(theme.buyCol);
        mEggThemeTempBean.setSwitchOnColor(theme.onCol);
        mEggThemeTempBean.setSwitchOffColor(theme.offCol);
    }

    /**
     * 下载并解压主题资源包
     */
    private void downloadEggAnimZip(final String url, String key) {
        // An empty or non-http(s) address stops here. The working bean is then never published,
        // and getEggThemes keeps returning the previous theme.
        if (TextUtil.isEmpty(url) || !URLUtil.isNetworkUrl(url)) {
            return;
        }
        // Captures the working bean at request time. The success callback compares references, not
        // contents, to detect a newer query.
        final EggThemeBean requestBean = mEggThemeTempBean;
        ResourceDownloadUtils.downloadAndUnzipToDir(EGG_THEME_SUB_PATH, key, url, new ResourceDownloadUtils.DownloadCallback() {
            @Override
            public void onSuccess(String filePath) {
                Logger.debug(TAG, "realDownloadEggAnimZip url=%s, path=%s", url, filePath);
                if (requestBean != mEggThemeTempBean) {
                    // A newer theme query has replaced the working bean since this download began.
                    return;
                }
                applyThemeUrlPrefix(filePath);
                // The working bean is published only after its resource fields have been rewritten
                // to local paths, so readers never see a half-prepared theme.
                mEggThemeBean = mEggThemeTempBean;
            }

            @Override
            public void onFailure() {
                // On failure the previously published theme stays in place.
                Logger.error(TAG, "realDownloadEggAnimZip onError");
            }
        });
    }

    /**
     * For each key in the session's theme map, this finds the field with the same name declared on
     * the working bean's class and sets it to filePath plus the map value. For example, key
     * enterImg with value a.png and path /d/ gives /d/a.png. Keys with no such field are logged
     * and skipped. The map also holds enterImg and enterUrl entries written by the copywriting
     * response.
     */
    private void applyThemeUrlPrefix(String filePath) {
        Map<String, String> eggThemeBeanMap = mEggSession.getConfigInfo().getEggThemeBeanMap();
        Set<String> strings = eggThemeBeanMap.keySet();
        Class<? extends EggThemeBean> clazz = mEggThemeTempBean.getClass();
        for (String field : strings) {
            try {
                Field declaredField = clazz.getDeclaredField(field);
                if (declaredField != null) {
                    declaredField.setAccessible(true);
                    declaredField.set(mEggThemeTempBean, filePath + eggThemeBeanMap.get(field));
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    //======================================
    //            Service API
    //======================================

    @Override
    public EggMgr getEggMgr() {
        return mEggMgr;
    }

    @Override
    public com.telbenia.app.egg.serviceapi.EggCopywritingMgr getEggCopywritingMgr() {
        return mEggCopywritingMgr;
    }

    @Override
    public EggSession getEggSession() {
        return mEggSession;
    }

    @Override
    public void queryEggThemes() {
        Logger.info(TAG, "queryEggThemes");
        CrackEggRequest.ThemeRequest request = new CrackEggRequest.ThemeRequest(new RoomMessages.EmptyInfo()) {
            @Override
            public void onResponse(RoomMessages.ThemeList response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info(TAG, "queryEggThemes " + response);
                // A new working bean is created for every response. This is what makes an earlier,
                // still running download see a different reference and discard its result. The
                // error path leaves both beans untouched.
                mEggThemeTempBean = new EggThemeBean();
                if (response != null && response.themes != null && response.themes.length > 0) {
                    handleEggThemes(response.themes);
                } else {
                    mEggThemeBean = new EggThemeBean();
                }
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.debug(TAG, "queryEggThemes error %s", error.getMessage());
            }
        };

        request.execute();
    }


    @Override
    public EggThemeBean getEggThemes() {
        // This never returns null. When nothing is published, each call gets a fresh empty bean,
        // so changes made to it are not kept.
        return mEggThemeBean != null ? mEggThemeBean : new EggThemeBean();
    }

    //======================================
    //            订阅消息
    //======================================
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRoomJoinSuccess(RoomBeans.IntPair event) {
        Logger.info(TAG, "onRoomJoinSuccess");
        // The status is queried only when the join event's first value is 0.
        if (event.getFirst() == 0) {
            mEggMgr.queryEggStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRoomLeaveSuccess(RoomBeans.MaxPayload event) {
        Logger.info(TAG, "onRoomLeaveSuccess");
        // Leaving a room resets the egg manager's state, so a later join starts from a fresh
        // status query.
        mEggMgr.resetEggState();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSystemConfigUpdate(AppDataHolder.InfoHolder event) {

        // Config type 12 refreshes copywriting, and type 15 refreshes themes. Every other type is
        // ignored.
        if (event.getTypeInfo().type == 12) {
            Logger.info("EggCopywriting", "copywriting update push");
            mEggCopywritingMgr.queryCopywriting();
        } else if (event.getTypeInfo().type == 15) {
            Logger.info("EggCopywriting", "eggTheme update push");
            queryEggThemes();
        }
    }
}
