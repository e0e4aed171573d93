/*
 * Keeps the client-side effect state: a config map keyed by effect id, each player's effect list,
 * and preloaded tail-light bitmaps, SVGA animations and enter-effect nine-patches. onLogin
 * registers three push ids, then fetches the config map and the player's own list. Each non-empty
 * config response rewrites resource URLs with a version suffix, replaces the cached map and starts
 * background downloads sorted by config type. Query responses and player pushes both update the
 * cached list and the room attribute, then post a PlayerEffectsEvent. The lookup methods match a
 * player's entries against the config map by id and type, skipping expired ones.
 */
package com.telbenia.telbenia.service.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;

import com.telbenia.telbenia.service.app.AppDataHolder;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.TalkBean;
import com.telbenia.telbenia.service.room.bean.TalkMessage;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.TextDefaults;
import com.telbenia.rpc.AssetsExtRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.protobuf.nano.MessageNano;
import com.dalsarel.KerryEnvironment;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.executor.ExecutorCenter;
import com.dalvenix.core.executor.ExecutorTask;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.storage.StorageManager;
import com.dalvenix.core.util.FileUtil2;
import com.galdador.downloadcenter.task.DownloadListener;
import com.galdador.downloadcenter.task.DownloadTask;

import app.room.EffectGroup;
import app.room.GameMessages;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Summary: 尾灯/入场特效
 */
public class EffectService extends BaseService implements EffectApi, PushListener {

    private static final String TAG = "EffectService";
    /**
     * Replaced whole on each non-empty config response. Entries missing from a newer response are
     * dropped.
     */
    private Map<Integer, EffectGroup.EffectConfig> mEffectConfigMap = new ConcurrentHashMap<>();
    /**
     * Values are fixed-size Arrays.asList views over the received arrays, so callers cannot add or
     * remove entries.
     */
    private Map<Long, List<EffectGroup.Effect>> mPlayerEffects = new HashMap<>();
    /**
     * Keyed by the versioned static URL. Filled only by background Glide loads, so a key appears
     * some time after the config arrives.
     */
    private Map<String, Bitmap> mTailLightBitmaps = new ConcurrentHashMap<>();
    /**
     * Soft references let the VM reclaim parsed animations under memory pressure;
     * getDynamicTailVideoEntity starts a re-parse when that happens.
     */
    private Map<String, SoftReference<SVGAVideoEntity>> mTailVideoEntities = new HashMap<>();
    /**
     * Keyed by the versioned enter-effect URL, each value built from a downloaded bitmap that
     * carries a nine-patch chunk.
     */
    private Map<String, NinePatchDrawable> mEnterEffectMap = new ConcurrentHashMap<>();

    @Override
    public void onLogout() {
        super.onLogout();
        // The tail-light bitmap map is not cleared here, so bitmaps loaded before logout stay
        // available.
        mEffectConfigMap.clear();
        mPlayerEffects.clear();
        mEnterEffectMap.clear();
        mTailVideoEntities.clear();
    }

    /**
     * 登录成功后注册特效推送，并拉取特效配置和个人特效列表
     */
    @Override
    public void onLogin() {
        super.onLogin();

        // Ids 300103 and 300104 both end in handlePlayerEffectPush and 300105 in handleEffectTips.
        // Each id is registered with the message class expected for it.
        PushDispatcher.getInstance().registerPushListener(
                this, 300103, GameMessages.PlayerEffects.class);
        PushDispatcher.getInstance().registerPushListener(this, 300104,
                GameMessages.PlayerEffectsNotify.class);
        PushDispatcher.getInstance().registerPushListener(this, 300105,
                GameMessages.EffectInfo.class);

        //加载尾灯/入场特效配置
        queryEffectConfig();
        // 查询用户尾灯/入场动画列表
        queryPlayerEffect(getSelfPlayerId());
    }

    @Override
    public void onPush(int eventID, MessageNano newMsg, Map<String, String> extData) {
        Logger.debug(TAG, " effect long push id=%d", eventID);
        // Ids outside these three are logged and ignored.
        switch (eventID) {
            case 300103:
            case 300104:
                handlePlayerEffectPush(newMsg);
                break;
            // 处理特效提示消息
            case 300105:
                handleEffectTips(newMsg);
                break;
        }
    }

    /**
     * 拉取特效配置
     */
    public void queryEffectConfig() {
        Logger.info("effect_event", "queryEffectConfig");

        GameMessages.EmptyNotify request = new GameMessages.EmptyNotify();
        new AssetsExtRequest.GetEffectConfRequest(request) {
            @Override
            public void onResponse(GameMessages.EffectMapNotify response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("effect_event", "queryEffectConfig success");
                // A null or empty list leaves the previous cache and resources untouched.
                if (response.list != null && response.list.size() > 0) {
                    Logger.debug("effect_event", "queryEffectConfig size = %d", response.list.size());
                    // Rewrites the URLs on the received config objects themselves, so the
                    // versioned URLs become the cache keys for every resource map.
                    Map<Integer, EffectGroup.EffectConfig> map = appendVersionToUrls(response.list);
                    //缓存所有配置
                    mEffectConfigMap.clear();
                    mEffectConfigMap.putAll(map);
                    //预下载尾灯/入场/座驾特效资源
                    preloadEffectResources(map);
                }
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.warn("effect_event", "queryEffectConfig error %s", error.getMessage());
            }
        }.execute();
    }

    @Override
    public void queryPlayerEffect(long playerId) {
        Logger.info("effect_event", "queryPlayerEffect playerId " + playerId);

        GameMessages.PlayerIdRequest request = new GameMessages.PlayerIdRequest();
        request.playerId = playerId;
        new AssetsExtRequest.ZoneEffectRequest(request) {
            @Override
            public void onResponse(GameMessages.EffectListResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("effect_event", "size is " + response.effect.length);
                if (response.effect != null && response.effect.length > 0) {
                    // Cached under the player id in the response, while the event below carries
                    // the requested id.
                    mPlayerEffects.put(response.playerId, Arrays.asList(response.effect));

                    // 保存特效到 play 信息中
                    ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomAttr().setPlayerEffect(response.playerId, response.effect);

                    postEvent(new EffectEvents.PlayerEffectsEvent(playerId, Arrays.asList(response.effect)));
                } else {
                    // An empty result posts an empty list but leaves any previously cached list
                    // for this player in place.
                    postEvent(new EffectEvents.PlayerEffectsEvent(playerId, new ArrayList<EffectGroup.Effect>()));
                }
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.warn("effect_event", "queryPersonalEffect error %s", error.getMessage());
            }
        }.execute();
    }

    /**
     * 获取用户特效列表
     */
    @Override
    public List<EffectGroup.Effect> getPlayerEffects(long playerId) {
        // Null until this player has been queried with a non-empty result or has received a push.
        return mPlayerEffects.get(playerId);
    }


    @Override
    public EffectGroup.EffectConfig getEffectById(int id) {
        return mEffectConfigMap.get(id);
    }

    @Override
    public EffectGroup.EffectConfig getEffectByType(int id, int type) {
        // A linear scan over the map. Because keys are unique, this matches get(id) followed by a
        // type check. For example, with id 7 stored as type 1, asking for (7, 2) returns null.
        for (Map.Entry<Integer, EffectGroup.EffectConfig> entry : mEffectConfigMap.entrySet()) {
            if (entry.getKey() == id && entry.getValue().type == type) {
                return entry.getValue();
            }
        }

        return null;
    }

    @Override
    public EffectGroup.EffectConfig getEffect(List<EffectGroup.Effect> list, int type) {
        if (list == null) {
            return null;
        }
        // Seconds since the epoch, to compare with endTime. An endTime of 0 or less means the
        // effect never expires. With endTime 1000, a now of 1000 still counts while 1001 is
        // skipped.
        int now = (int) (System.currentTimeMillis() / 1000);
        // Returns the first in-use, unexpired entry that has a config of this type, so list order
        // decides between several matches.
        for (EffectGroup.Effect effect : list) {
            if (effect.endTime > 0) {
                // 判断是否过期
                if (now > effect.endTime) {
                    continue;
                }
            }
            if (!effect.isUse) {
                continue;
            }
            if (getEffectByType(effect.id, type) != null) {
                return getEffectByType(effect.id, type);
            }
        }

        return null;
    }

    @Override
    public List<EffectGroup.EffectConfig> getEffectList(List<EffectGroup.Effect> list, int type) {
        // A null or empty list gives null, but a list with no matches gives an empty list.
        if (list == null || list.size() < 1) {
            return null;
        }

        List<EffectGroup.EffectConfig> effectConfigs = new ArrayList<>();
        // Unlike getEffect this ignores isUse, so every owned, unexpired effect of the type is
        // returned.
        for (EffectGroup.Effect effect : list) {
            if (effect.endTime > 0) {
                // 判断是否过期 outofdate，需判断真是时间戳
                int now = (int) (System.currentTimeMillis() / 1000);
                if (now > effect.endTime) {
                    continue;
                }
            }
            if (getEffectByType(effect.id, type) != null) {
                effectConfigs.add(getEffectByType(effect.id, type));
            }
        }

        return effectConfigs;
    }


    @Override
    public Bitmap getTaiLightBitmap(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // Null until the background download for this URL has finished, or when it failed.
        return mTailLightBitmaps.get(name);
    }


    @Override
    public SVGAVideoEntity getDynamicTailVideoEntity(String key) {
        // The key must be the versioned bgUrl string that was used when preloading, because
        // entries are stored under that exact string.
        if (mTailVideoEntities.get(key) == null) {
            return null;
        }
        // The animation was reclaimed. A re-parse starts from the local file, and its completion
        // posts a TailLightUrlEvent so callers can ask again.
        if (mTailVideoEntities.get(key).get() == null) {
            //重新加载
            getSvgaPath(key, true);
            return null;
        }
        return mTailVideoEntities.get(key).get();
    }


    public NinePatchDrawable getEnterEffectNinePatchDrawable(String url) {
        // Null until conversion has finished, or when the image has no valid nine-patch chunk.
        return mEnterEffectMap.get(url);
    }

    /**
     * 加入房间成功后重新拉取特效配置
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRoomJoinSuccess(RoomBeans.IntPair joinResult) {
        Logger.info("effect_event", "onRoomJoinSuccess");
        // Runs on an EventBus background thread and starts a full re-fetch and preload.
        queryEffectConfig();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSystemConfigUpdate(AppDataHolder.InfoHolder event) {
        Logger.info(TAG, "onSystemConfigUpdate");

        if (event != null && event.getTypeInfo() != null) {
            // Only info type 2 triggers a re-fetch; other config updates are ignored.
            if (event.getTypeInfo().type == 2) {
                queryEffectConfig();
            }
        }
    }

    //填充版本号到特效图片URL里
    private Map<Integer, EffectGroup.EffectConfig> appendVersionToUrls(Map<Integer, EffectGroup.EffectConfig> map) {
        // Example: with url "a.png" and ver 5, url becomes ImageUrls.resourceUrl("a.png") +
        // "?v=5". url, bgUrl and showUrl get the same treatment when non-empty.
        Map<Integer, EffectGroup.EffectConfig> entryMap = new HashMap<>();
        for (Map.Entry<Integer, EffectGroup.EffectConfig> entry : map.entrySet()) {
            EffectGroup.EffectConfig effectConfig = entry.getValue();
            if (!TextUtils.isEmpty(effectConfig.url)) {
                effectConfig.url = ImageUrls.resourceUrl(effectConfig.url) + "?v=" + effectConfig.ver;
            }
            if (!TextUtils.isEmpty(effectConfig.bgUrl)) {
                effectConfig.bgUrl = ImageUrls.resourceUrl(effectConfig.bgUrl) + "?v=" + effectConfig.ver;
            }
            if (!TextUtils.isEmpty(effectConfig.showUrl)) {
                effectConfig.showUrl = ImageUrls.resourceUrl(effectConfig.showUrl) + "?v=" + effectConfig.ver;
            }
            entryMap.put(entry.getKey(), effectConfig);
            Logger.verbose("effect_event", "addConfigMap key=%d, value=%s", entry.getKey(), effectConfig.toString());
        }

        return entryMap;
    }

    private void handlePlayerEffectPush(MessageNano msg) {
        // Both message types carry an effect array and a playerId; any other type is ignored.
        if (msg instanceof GameMessages.PlayerEffectsNotify) {
            GameMessages.PlayerEffectsNotify notify = (GameMessages.PlayerEffectsNotify) msg;
            handlePlayerEffects(((GameMessages.PlayerEffectsNotify) msg).effect, notify.playerId);
        } else if (msg instanceof GameMessages.PlayerEffects) {
            GameMessages.PlayerEffects effect = (GameMessages.PlayerEffects) msg;
            handlePlayerEffects(((GameMessages.PlayerEffects) msg).effect, effect.playerId);
        }
    }

    private void handlePlayerEffects(EffectGroup.Effect[] effects, long playerId) {
        // A null array changes nothing, while an empty array stores an empty list and still posts
        // the event.
        if (effects != null) {
            List<EffectGroup.Effect> newEffects = Arrays.asList(effects);
            //缓存尾灯/聊天框/公屏特效
            mPlayerEffects.put(playerId, newEffects);
            Logger.info(TAG, "handlePlayerEffect player id = " + playerId);
            // 保存特效到 play 信息中
            ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomAttr().setPlayerEffect(playerId, effects);
            postEvent(new EffectEvents.PlayerEffectsEvent(playerId, newEffects));
        }
    }

    /**
     * 处理特效提示消息
     */
    private void handleEffectTips(MessageNano msg) {
        if (msg == null) {
            return;
        }
        if (msg instanceof GameMessages.EffectInfo == false) {
            return;
        }
        GameMessages.EffectInfo effectInfo = (GameMessages.EffectInfo) msg;

        Logger.info(TAG, "handleEffectTips");
        String content = effectInfo.msg;
        // 消息内容如果是空串，直接不显示了
        if (TextUtils.isEmpty(content)) {
            return;
        }

        String timeout = "";
        int[] timeArray = effectInfo.timeout;
        // Six values are read in order as year, month, day, hour, minute and second. Any other
        // length leaves the %date placeholder replaced by an empty string.
        if (timeArray.length == 6) {
            timeout = String.format("%d年%d月%d日%d时%d分%d秒", effectInfo.timeout[0], effectInfo.timeout[1], effectInfo.timeout[2], effectInfo.timeout[3], effectInfo.timeout[4], effectInfo.timeout[5]);
        }

        String count = "";
        if (effectInfo.timeoutSecond > 0) {
            // Leading zero units are dropped but inner ones are kept. 90061 gives "1天1时1分1秒", 3661
            // gives "1时1分1秒", 59 gives "59秒", and 86405 gives "1天0时0分5秒".
            int day = effectInfo.timeoutSecond / 86400;
            int hour = (effectInfo.timeoutSecond % 86400) / 3600;
            int minute = (effectInfo.timeoutSecond % 3600) / 60;
            int second = effectInfo.timeoutSecond % 60;

            count = String.format("%d天%d时%d分%d秒", day, hour, minute, second);
            if (day == 0) {
                count = String.format("%d时%d分%d秒", hour, minute, second);
                if (hour == 0) {
                    count = String.format("%d分%d秒", minute, second);
                    if (minute == 0) {
                        count = String.format("%d秒", second);
                    }
                }
            }
        }

        // The placeholders %e, %count and %date are filled with the effect name, the countdown and
        // the date. A countdown that was not computed becomes an empty string.
        content = content.replace("%e", effectInfo.effectName).replace("%count", count).replace("%date", timeout);

        // Built as a type-1 chat message with an empty TalkBean and added only to the local chat
        // list.
        TalkMessage msgs = new TalkMessage(effectInfo.effectId);
        msgs.setContent(content);
        msgs.setType(1);
        msgs.setData(new TalkBean());
        ServiceHelper.getService(RoomServiceApi.class).getRoomBasicMgr().getTalkManager().addToLocalChat(msgs);
    }

    /*****************************预下载尾灯/入场相关资源*********************************
     * 1.尾灯预加载图片和svga格式资源
     * 2.入场特效下载并转换为NinePatchDrawable
     * 3.座驾特效下载
     */
    private void preloadEffectResources(Map<Integer, EffectGroup.EffectConfig> map) {
        //1.下载尾灯
        preloadTailLights(map);
        //2.入场特效预加载
        preloadEnterEffects(map);
        //3.预下载座驾特效svga
        prepareTypeChairEffects(map);
    }

    /**
     * Skips parsing while a live entity is already cached. On success the entity is stored under
     * effectUrl, not under the file path, and a TailLightUrlEvent is posted. A missing file only
     * prints a stack trace.
     */
    private void loadTailVideo(String effectUrl, String path) {
        if (mTailVideoEntities.get(effectUrl) != null && mTailVideoEntities.get(effectUrl).get() != null) {
            return;
        }
        SVGAParser parser = new SVGAParser(BaseApp.gContext);
        try {
            parser.parse(new FileInputStream(path),
                    FileUtil2.getFileKey(path),
                    new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            Logger.verbose("taileLight", "onComplete url: %s", effectUrl);
                            mTailVideoEntities.put(effectUrl, new SoftReference<>(videoItem));
                            CoreEvents.post(new EffectEvents.TailLightUrlEvent(effectUrl));
                        }

                        @Override
                        public void onError() {
                            Logger.verbose("taileLight", "onError url: %s", effectUrl);
                        }
                    }, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void preloadTailLights(Map<Integer, EffectGroup.EffectConfig> map) {
        for (Map.Entry<Integer, EffectGroup.EffectConfig> entry : map.entrySet()) {
            if (entry.getValue().type != 1) {
                continue;
            }
            // A non-empty bgUrl makes the tail light animated. Its SVGA is fetched and parsed, and
            // the static url is not loaded.
            if (!TextUtils.isEmpty(entry.getValue().bgUrl)) {
                // 配置了 bgUrl 时走动态尾灯
                getSvgaPath(entry.getValue().bgUrl, true);
                continue;
            }

            // if image cached in memary, continue
            final String url = entry.getValue().url;
            // Skips URLs that are already loaded or empty; each remaining URL gets its own
            // executor task.
            if (mTailLightBitmaps.get(url) != null || TextUtils.isEmpty(url)) {
                continue;
            }

            //image not cached in memary, download
            ExecutorCenter.getInstance().execute(new ExecutorTask() {
                @Override
                public String getName() {
                    return "preDownloadTailLight" + url;
                }

                @Override
                public void run() {
                    preloadTailLight(url);
                }
            });
        }
    }

    private void preloadTailLight(String url) {
        //image not cached in memary, download
        try {
            // get() blocks until Glide has decoded the image, which is why this runs only inside
            // executor tasks. The bitmap is sized to 18 by 12 dp.
            Bitmap bitmap = Glide.with(BaseApp.gContext)
                    .load(url)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(KerryEnvironment.dp2px(18), KerryEnvironment.dp2px(12))
                    .get();
            mTailLightBitmaps.put(url, bitmap);
            Logger.verbose(TAG, "preDownloadTailLight url=%s", url);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn(TAG, "preDownloadTailLight error %s", e.getMessage());
        }
    }

    private void preloadEnterEffects(Map<Integer, EffectGroup.EffectConfig> map) {
        for (Map.Entry<Integer, EffectGroup.EffectConfig> entry : map.entrySet()) {
            // Only type-2 configs are enter effects.
            if (entry.getValue().type != 2) {
                continue;
            }
            final String url = entry.getValue().url;
            // if ninepatchdrawable already exist, continue
            if (mEnterEffectMap.get(url) != null || TextUtils.isEmpty(url)) {
                continue;
            }

            // 预下载并转换9.png
            ExecutorCenter.getInstance().execute(new ExecutorTask() {
                @Override
                public String getName() {
                    return "preDownloadEnterEffect" + url;
                }

                @Override
                public void run() {
                    preloadEnterEffect(url);
                }
            });
        }
    }

    private void preloadEnterEffect(String url) {
        try {
            // With DiskCacheStrategy.NONE nothing goes to disk, so each config fetch downloads
            // these images again; the bitmap is sized to 264 by 64 dp.
            Bitmap bitmap = Glide.with(BaseApp.gContext)
                    .load(url)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(KerryEnvironment.dp2px(264), KerryEnvironment.dp2px(64))
                    .get();
            NinePatchDrawable drawable = toNinePatchDrawable(bitmap, BaseApp.gContext);
            mEnterEffectMap.put(url, drawable);
            Logger.debug(TAG, "preDownloadEnterEffect url %s, drawable is null?=%b", url, drawable == null);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn(TAG, "preDownloadEnterEffect error %s", e.getMessage());
        }

    }

    private void prepareTypeChairEffects(Map<Integer, EffectGroup.EffectConfig> map) {
        for (Map.Entry<Integer, EffectGroup.EffectConfig> entry : map.entrySet()) {
            // Only type-3 configs are mount effects, whose SVGA files are downloaded but not
            // parsed.
            if (entry.getValue().type != 3) {
                continue;
            }
            //下载座驾
            entry.getValue().bgUrl = getSvgaPath(entry.getValue().bgUrl, false);
            entry.getValue().showUrl = getSvgaPath(entry.getValue().showUrl, false);
        }
    }


    private String getSvgaPath(String effectUrl, boolean preload) {
        // Non-SVGA URLs come back unchanged and nothing is downloaded.
        if (!effectUrl.contains(".svga")) {
            return effectUrl;
        }
        // Files live in the media storage directory under a "svga" subfolder, named from
        // FileUtil2.getFileKey of the URL plus ".svga".
        String path = StorageManager.getInstance().getDir(StorageManager.StorageType.Media).getPath() + File.separator + "svga" + File.separator;

        // 先检测本地是否存在，不存在则下载
        String name = FileUtil2.getFileKey(effectUrl) + ".svga";
        String fullPath = path + name;

        // An existing file is parsed at once when preload is set. Otherwise a background download
        // overwrites the file and, when preload is set, parses it on completion.
        if (FileUtil2.exists(fullPath)) {
            if (preload) {
                loadTailVideo(effectUrl, fullPath);
            }
        } else {
            // 下载资源
            ExecutorCenter.getInstance().execute(new ExecutorTask() {
                @Override
                public String getName() {
                    return "preDownloadTypeChairEffect" + effectUrl;
                }

                @Override
                public void run() {
                    new DownloadTask.Builder(effectUrl, fullPath).setOverwrite(true).setListener(new DownloadListener() {
                        @Override
                        public void onComplete(DownloadTask task) {
                            Logger.info("effect_event", "download complete = ");
                            if (preload) {
                                loadTailVideo(effectUrl, fullPath);
                            }
                        }

                        @Override
                        public void onProgressChange(DownloadTask task, long totalSize, long curSize) {
                            Logger.info("effect_event", "totalSize = " + totalSize + " curSize = " + curSize);
                        }

                        @Override
                        public void onStart(DownloadTask task) {
                            Logger.info("effect_event", "download start = ");
                        }

                        @Override
                        public void onError(DownloadTask task, int errorType, String info) {
                            Logger.error("effect_event", "download errorType = " + errorType + " info = " + info
                                    + " url = ");
                        }
                    }).build().start();
                }
            });
        }

        // Returned at once, even while the download is still running or after it has failed.
        return fullPath;
    }


    /***************************utils******************************/
    private long getSelfPlayerId() {
        // Reads the id from the current user profile, so a profile must be present when onLogin
        // runs.
        return ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
    }


    private NinePatchDrawable toNinePatchDrawable(Bitmap bitmap, Context context) {
        // 在 bitmap 创建好，明确边界后，获取其 ninePatchChunk 属性来判断是否为 .9.png 图片
        byte[] ninePatchChunk = bitmap.getNinePatchChunk();
        // Returns null when the bitmap has no valid chunk. The empty Rect gives the drawable zero
        // padding.
        if (NinePatch.isNinePatchChunk(ninePatchChunk)) {
            // 创建 NinePatch，并且转为 NinePatchDrawable
            NinePatchDrawable npd = new NinePatchDrawable(context.getResources(), bitmap, ninePatchChunk, new Rect(), null);
            return npd;
        }
        return null;
    }

    @Override
    public void decorateEffect(int effectId, int useType, int resultType) {//使用装饰品请求
        Logger.info("effect_event", "decorateEffect");
        GameMessages.UseItemInfo request = new GameMessages.UseItemInfo();
        request.id = effectId;
        request.useType = useType;
        // Success posts a DecorateEffectEvent built from useType and the caller's resultType, not
        // from the server response. An error posts the error message as a DefaultedText.
        new AssetsExtRequest.UseEffectRequest(request) {
            @Override
            public void onResponse(GameMessages.ItemType response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("effect_event", "decorateEffect success");
                CoreEvents.post(new EffectEvents.DecorateEffectEvent(useType, resultType));
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.warn("effect_event", "decorateEffect error %s", error.getMessage());
                CoreEvents.post(new TextDefaults.DefaultedText(error.getMessage()));
            }
        }.execute();
    }

}
