/*
 * Caches bill configuration from the server (skill and level tables, limits, two requirement
 * flags, banner module id) and the personal tag list, and answers the SettingManager queries from
 * these caches. A getter that finds its cache empty starts a fetch but still returns what is
 * cached now, so early callers may get null or an empty result and should wait for the
 * BillConfUpdated or PersonalTagListUpdated event. loadSettings starts both fetches, and a system
 * config event of type 10 refetches the bill configuration. requestOrderList needs bannerModId
 * from a finished bill config reply. The other requests report back through events posted by their
 * callbacks.
 */
package com.telbenia.app.order.service.bill;

import android.text.TextUtils;

import com.telbenia.telbenia.service.app.AppDataHolder.InfoHolder;
import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.model.UserEvents;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.rpc.UserExtRequest2;
import com.telbenia.app.order.SettingManager;
import com.telbenia.app.order.model.OrderModels;
import com.telbenia.app.order.service.request.GiftExtRequest;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.SC;

import app.room.GameMessages2;
import app.room.ImageProtos;
import app.trends.ConfigProtos;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单设置
 */
public final class OrderSettingManager extends ServiceHolder implements SettingManager {

    /**
     * Skill configs keyed by id. Entries are only put or overwritten by requestBillConf and never
     * removed here, so an id the server later drops stays cached.
     */
    private ConcurrentHashMap<Integer, GameMessages2.GiftConfig> skillConfMap = new ConcurrentHashMap<>(0);
    /**
     * Level configs keyed by index, filled and merged the same way as skillConfMap.
     */
    private ConcurrentHashMap<Integer, GameMessages2.LevelInfo> levelConfMap = new ConcurrentHashMap<>(0);

    /**
     * Upper clamp for getSettingDetail, taken as the reply's level count minus one, e.g. 5 levels
     * give 4; it stays 0 until the first reply.
     */
    private int maxLevelIndex;
    /**
     * Defaults that hold until the first bill config reply overwrites them.
     */
    private int maxSkillNum = 2;
    private int maxSummaryNum = 20;
    /**
     * Zero until the first bill config reply, and requestOrderList refuses to run while it is not
     * positive.
     */
    private int bannerModId;

    private boolean skillCertify;
    private boolean skillBindPhone;

    /**
     * Null until the first tag list reply; then it is replaced whole on each reply.
     */
    private List<ImageProtos.PersonalTag> personalTags;
    private ImageProtos.PersonalTagResponse personalConfig;

    public static final Companion Companion = new Companion();

    /**
     * Asks for the banner module's nav data; SingleModeDataCallback parses the reply and posts the
     * entries.
     */
    @Override
    public void requestOrderList() {

        if (bannerModId <= 0) {
            Logger.error("OrderSvr_", "requestSingleModeData error: bannerModId=" + bannerModId);
            return;
        }

        Logger.info("OrderSvr_", "requestSingleModeData run !");
        ConfigProtos.NavEntry request = new ConfigProtos.NavEntry();
        request.modId = bannerModId;
        request.index = -1;
        request.moreRule = 2;
        new SingleModeDataCallback(request).execute();
    }

    public void requestBillConf() {
        Logger.info("OrderSvr_SettingMgr", "requestBillConf run!");
        GameMessages2.EmptyMessage emptyMessage = new GameMessages2.EmptyMessage();
        new GiftExtRequest.GetBillConfRequest(emptyMessage) {
            @Override
            public void onResponse(GameMessages2.BillConfReply reply, boolean isFromCache) {
                handleResponse(reply, isFromCache);
            }

            public void handleResponse(GameMessages2.BillConfReply response, boolean isFromCache) {
                Logger.info("OrderSvr_SettingMgr", "requestBillConf response: response is null = " +
                        (response == null) + ", fromCache = " + isFromCache);
                // A reply missing either map is dropped whole, leaving every cached value
                // unchanged and posting no event.
                if (response == null) {
                    return;
                }
                if (response.skills == null) {
                    return;
                }
                if (response.levels == null) {
                    return;
                }
                Map<Integer, GameMessages2.GiftConfig> skills = response.skills;
                // Merged into the existing map rather than replacing it.
                for (Map.Entry<Integer, GameMessages2.GiftConfig> entry : skills.entrySet()) {
                    skillConfMap.put(entry.getKey(), entry.getValue());
                }
                // getSettingDetail clamps to this value, which matches the top key only when level
                // keys run from 0 to count minus one; an empty map gives -1.
                maxLevelIndex = response.levels.size() - 1;
                Map<Integer, GameMessages2.LevelInfo> levels = response.levels;
                for (Map.Entry<Integer, GameMessages2.LevelInfo> entry : levels.entrySet()) {
                    levelConfMap.put(entry.getKey(), entry.getValue());
                }
                maxSkillNum = response.maxSkillNum;
                // Only a server value above 20 is kept; anything else becomes 200, e.g. 15 gives
                // 200 and 30 gives 30.
                maxSummaryNum = response.maxSummaryNum > 20 ? response.maxSummaryNum : 200;
                skillCertify = response.skillCertify;
                skillBindPhone = response.skillBindPhone;
                bannerModId = response.bannerModId;
                // Posted only after every field above is set.
                CoreEvents.post(new OrderModels.BillConfUpdated());
            }

            @Override
            public void onError(CoreException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.error("OrderSvr_SettingMgr", "requestBillConf error: " +
                        (error != null ? error.getMessage() : null) + ", fromCache = " + isFromCache);
            }
        }.execute();
    }

    public void requestPersonTagList() {
        ImageProtos.PersonalTagRequest personalTagRequest = new ImageProtos.PersonalTagRequest();
        new UserExtRequest2.GetPersonalTagListRequest(personalTagRequest) {
            @Override
            public void onResponse(Object reply, boolean isFromCache) {
                handleResponse((ImageProtos.PersonalTagResponse) reply, isFromCache);
            }

            public void handleResponse(ImageProtos.PersonalTagResponse response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                // A null reply or a null tag array keeps the previous tags and config.
                if (response == null) {
                    return;
                }
                if (response.personalTagType == null) {
                    return;
                }
                ImageProtos.PersonalTag[] personalTagType = response.personalTagType;
                // Replaces the whole list, unlike the bill maps, which are merged.
                personalTags = kotlin.collections.ArraysKt.toList(personalTagType);
                personalConfig = response;
                CoreEvents.post(new UserEvents.PersonalTagListUpdated());
            }

            @Override
            public void onError(CoreException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.error("OrderSvr_SettingMgr", "requestPersonTagList error: " +
                        (error != null ? error.getMessage() : null) + ", fromCache = " + isFromCache);
            }
        }.execute();
    }

    @Override
    public List<ImageProtos.PersonalTag> getSettingTabs() {
        List<ImageProtos.PersonalTag> settingTabs = this.personalTags;
        if (settingTabs != null) {
            if (settingTabs.isEmpty()) {
                requestPersonTagList();
            }
        } else {
            requestPersonTagList();
        }
        return this.personalTags;
    }

    @Override
    public ImageProtos.PersonalTagResponse getSettingSummary() {
        if (personalConfig == null) {
            requestPersonTagList();
        }
        return this.personalConfig;
    }

    /**
     * Reports the maximum skill number, 2 until the first bill config reply.
     */
    @Override
    public int getSettingCount() {
        return this.maxSkillNum;
    }

    /**
     * Reports maxSummaryNum, 20 until the first reply and then either above 20 or 200.
     */
    @Override
    public int getSettingVersion() {
        return this.maxSummaryNum;
    }

    @Override
    public void resetSettings() {
        Logger.info("OrderSvr_SettingMgr", "requestAnchorOrderSet run!");

        GameMessages2.BillFlags request = new GameMessages2.BillFlags();
        // Requires a user session with a loaded profile to read the id from.
        request.playerId = ((UserServiceApi) SC.get(UserServiceApi.class)).getUserSession().getProfile().getId();
        new AnchorOrderSetCallback(request).execute();
    }

    /**
     * Clamps only from above: with maxLevelIndex 4, a target of 9 looks up key 4, while a negative
     * target is looked up as is. An empty map starts a fetch, but the lookup still runs now and
     * returns null.
     */
    @Override
    public GameMessages2.LevelInfo getSettingDetail(int target) {
        int index = target;
        if (levelConfMap.size() == 0) {
            this.requestBillConf();
        }
        ConcurrentHashMap<Integer, GameMessages2.LevelInfo> levelMap = this.levelConfMap;
        int levelMaxIndex = this.maxLevelIndex;
        if (index > levelMaxIndex) {
            index = levelMaxIndex;
        }
        Integer levelIndex = index;
        return levelMap.get(levelIndex);
    }

    @Override
    public GameMessages2.GiftConfig getSettingItem(int target) {
        return this.getSettingItemByFlag(target, true);
    }

    /**
     * With flag false, the whole bill config is refetched on every call even when the map is full;
     * the lookup always uses the current cache.
     */
    @Override
    public GameMessages2.GiftConfig getSettingItemByFlag(int target, boolean flag) {
        int index = target;
        boolean bloadConf = flag;
        if (skillConfMap.size() == 0 || !bloadConf) {
            Logger.error("OrderSvr_SettingMgr", "skillConfMap is empty when getSkillConfById is called!");
            this.requestBillConf();
        }
        return skillConfMap.get(index);
    }

    /**
     * Returns the first level of the skill whose id equals skillId, or null when the skill is not
     * cached or no level matches.
     */
    @Override
    public GameMessages2.GiftLevel getSettingOption(int gameId, int skillId) {
        int gId = gameId;
        int sId = skillId;
        GameMessages2.GiftLevel predicate = null;

        GameMessages2.GiftConfig it = this.getSettingItem(gId);
        if (it != null) {
            GameMessages2.GiftLevel[] levels = it.levels;
            boolean bValue = false;
            Collection destination = new ArrayList();

            // Every match is collected, but only the first is used, so duplicate ids resolve to
            // the earliest one in array order.
            for (GameMessages2.GiftLevel value : levels) {
                if (value.id == sId) {
                    bValue = true;
                } else {
                    bValue = false;
                }
                if (bValue) {
                    destination.add(value);
                }
            }

            List options = (List) destination;
            if (!((Collection) options).isEmpty()) {
                predicate = (GameMessages2.GiftLevel) options.get(0);
            }
        }
        return predicate;
    }

    /**
     * Returns the lowest gold across all price tiers of the skill for the given price type. The
     * result is 0 when the skill or its prices are missing, but Integer.MAX_VALUE when prices
     * exist and no entry matches, e.g. entries of types 1 and 2 with priceType 3.
     */
    @Override
    public int getSettingValue(int item, int priceType) {
        GameMessages2.GiftConfig skillConf;
        GameMessages2.PriceInfo[] prices;
        int minGold = 0;

        skillConf = this.getSettingItem(item);
        if (skillConf != null) {
            prices = skillConf.prices;
            if (prices != null) {
                minGold = Integer.MAX_VALUE;
                for (GameMessages2.PriceInfo price : prices) {
                    if (price.items != null) {
                        for (GameMessages2.PriceEntry priceEntry : price.items) {
                            if (priceEntry.priceType == priceType && priceEntry.gold < minGold) {
                                minGold = priceEntry.gold;
                            }
                        }
                    }
                }
            }
        }
        return minGold;
    }

    /**
     * True only when skillCertify is set by the bill config, app session flag 49 is on and the
     * user lacks flag 38.
     */
    @Override
    public boolean isSettingLocked() {
        if (skillCertify) {
            AppProvider appService = (AppProvider) SC.get(AppProvider.class);
            if (appService.getAppSession().getFlag(49)) {
                UserServiceApi userService = (UserServiceApi) SC.get(UserServiceApi.class);
                UserSession userSession = userService.getUserSession();
                if (!userSession.getFlags().hasFlag(38)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only when skillBindPhone is set, app session flag 47 is on and the profile's bound
     * phone is null or empty.
     */
    @Override
    public boolean isSettingOpen() {
        if (skillBindPhone) {
            AppProvider appService = (AppProvider) SC.get(AppProvider.class);
            if (appService.getAppSession().getFlag(47)) {
                UserServiceApi userService = (UserServiceApi) SC.get(UserServiceApi.class);
                UserSession userSession = userService.getUserSession();
                ProfileInfo profile = userSession.getProfile();
                if (TextUtils.isEmpty(profile.getBindphone())) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * Returns a new list copied from the map values in the map's iteration order, not sorted by
     * id. An empty cache starts a fetch and yields an empty list for now.
     */
    @Override
    public List<GameMessages2.GiftConfig> getSettingList() {
        if (skillConfMap.size() == 0) {
            this.requestBillConf();
        }

        Collection result = (Collection) (new ArrayList(skillConfMap.values()));

        return (List) result;
    }

    /**
     * Delivered on an EventBus background thread; only config type 10 refetches the bill
     * configuration.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public final void onSystemConfigUpdate(InfoHolder event) {
        Logger.info("OrderSvr_SettingMgr", "onSystemConfigUpdate");
        if (event.getTypeInfo().type == 10) {
            requestBillConf();
        }

    }

    /**
     * ReceiveDispatchCallback posts a ValidationInfo with the outcome of this switch request.
     */
    @Override
    public void setSettingEnabled(boolean on) {
        Logger.info("OrderSvr_SettingMgr", "requestChangeReciveDispatchOrderStatus run!");
        GameMessages2.SwitchState request = new GameMessages2.SwitchState();
        request.onOff = on;
        new ReceiveDispatchCallback(request).execute();
    }

    /**
     * The two fetches run independently, and each posts its own event when its reply arrives.
     */
    public final void loadSettings() {
        requestBillConf();
        requestPersonTagList();
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
