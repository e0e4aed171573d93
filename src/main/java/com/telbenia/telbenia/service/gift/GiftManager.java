/*
 * Holds the gift catalog and the lookups derived from it. setGifts installs the list and id map,
 * clears the category-one list and the type map, then runs classifyGifts, which groups showable
 * gifts outside category one by classify id. getAllGifts collects category-one gifts lazily and
 * fills the map that getGiftByType reads, so getGiftByType finds nothing until getAllGifts has run
 * after the latest setGifts. classifyGifts and getFreeGifts both query the bag service for dynamic
 * gifts and rebuild the shared ownedDynamicGifts list. Gift-wall URL items, gift relations, wall
 * tabs and a config version key each have their own setter.
 */
package com.telbenia.telbenia.service.gift;

import android.text.TextUtils;
import android.util.SparseArray;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.bag.BagApi;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.telbenia.service.room.bean.PlayerBean;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.FileUtil2;

import app.room.GiftMessages;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GiftManager implements GiftDataManager {
    /**
     * getAnimationPath tries these in order and returns the first existing file, so an .html file
     * is chosen over an .svga one for the same gift.
     */
    private static String[] resourceSuffixes = new String[]{".html", ".svga", ".webp", ".json"};
    private List<GiftMessages.Tab> giftCategories;
    private List<GiftsBean> allGifts = new ArrayList<>();
    private SparseArray<GiftsBean> giftsById = new SparseArray<>();
    /**
     * Maps gift id to its resolved animation file; classifyGifts clears it whenever setGifts
     * installs a new catalog.
     */
    private SparseArray<String> animationPathCache = new SparseArray<>();
    /**
     * Shared by filterAvailableGifts and classifyGifts; whichever ran last decides its contents.
     */
    private List<GiftsBean> ownedDynamicGifts = new ArrayList<>();
    private int reservedCounterOne = 0;
    private int reservedCounterTwo = 0;
    private int reservedCounterThree = 0;
    private int reservedCounterFour = 0;

    private int defaultLimit;
    private String currentKey = "";
    private List<Integer> giftIds = new ArrayList<>();
    private List<PlayerBean> players = new ArrayList<>();
    private ArrayList<PlayerBean> playerList = new ArrayList<>();

    private Map<Integer, GiftsBean> giftIdMap;
    private List<GiftsBean> categoryOneGifts;
    private List<GiftMessages.GiftItem2> giftUrlInfos;
    private SparseArray<GiftMessages.GiftItem2> urlInfoCache;
    /**
     * Identity-based set of items whose url has already been rewritten, so two equal but distinct
     * items are tracked separately.
     */
    private Set<GiftMessages.GiftItem2> rewrittenUrlInfos = Collections.newSetFromMap(new IdentityHashMap<GiftMessages.GiftItem2, Boolean>());
    private Map<Integer, List<Integer>> giftRelations;
    private SparseArray<List<GiftsBean>> giftsByClassify;

    public GiftManager() {
        this.defaultLimit = 8;
        this.currentKey = "";
        this.giftIds = new ArrayList<>();
        this.players = new ArrayList<>();
        this.playerList = new ArrayList<>();
        this.giftIdMap = new HashMap<>();
        this.categoryOneGifts = new ArrayList<>();
        this.giftUrlInfos = new ArrayList<>();
        this.urlInfoCache = new SparseArray<>();
        this.giftRelations = new HashMap<>();
        this.giftsByClassify = new SparseArray<>();
    }

    /**
     * Keeps the caller's list and map themselves, so later changes by the caller show up here. The
     * classify groups are rebuilt only at this point.
     */
    public void setGifts(List<GiftsBean> gifts, SparseArray<GiftsBean> map) {
        allGifts = gifts;
        giftsById = map;
        this.categoryOneGifts.clear();
        this.giftIdMap.clear();
        classifyGifts();
    }

    @Override
    public GiftsBean getGift(int giftId) {
        // A null or empty id map answers null for every id.
        if (giftsById == null || giftsById.size() == 0) {
            return null;
        }
        return giftsById.get(giftId);
    }

    @Override
    public String getGiftIconUrl(int giftId) {
        String cache = animationPathCache.get(giftId);
        // Empty results are not cached, so a gift whose file is not yet on disk is looked up again
        // on each call.
        if (TextUtils.isEmpty(cache)) {
            GiftsBean giftItem = getGift(giftId);
            if (giftItem == null) return "";
            cache = getAnimationPath(giftItem);
            if (TextUtils.isEmpty(cache)) return "";
            animationPathCache.put(giftId, cache);
        }

        return cache;
    }

    /**
     * Searches the gift's unzip folder. If a subfolder named after the gift id exists, the search
     * moves into it before looking for a file named after the id. For gift id 12 with that
     * subfolder, it checks folder/12/12.html, then .svga, .webp and .json; without the subfolder
     * it checks folder/12.html and so on. Returns an empty string when none exists.
     */
    public static String getAnimationPath(GiftsBean gift) {
        String path = ResourceDownloadUtils.getUnzipPath("gift", gift.getMutAnimationUrl());
        if (FileUtil2.isFileExists(path + File.separator + gift.getGiftId())) {
            path += File.separator + gift.getGiftId();
        }
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        path += "/" + gift.getGiftId();
        for (String suffix : resourceSuffixes) {
            String file = path + suffix;
            if (FileUtil2.isFileExists(file)) {
                return file;
            }
        }

        return "";
    }

    @Override
    public GiftsBean getGiftByType(int giftId) {
        return this.giftIdMap.get(Integer.valueOf(giftId));
    }

    @Override
    public List<GiftsBean> getAllGifts() {
        // Built only while empty; setGifts empties it so it is rebuilt from the new list.
        if (this.categoryOneGifts.size() == 0) {
            for (GiftsBean bean : this.allGifts) {
                if (bean.getCategoryId() == 1) {
                    this.categoryOneGifts.add(bean);
                    this.giftIdMap.put(Integer.valueOf(bean.getGiftId()), bean);
                }
            }
        }
        return this.categoryOneGifts;
    }

    @Override
    public List<GiftsBean> getFreeGifts() {
        return filterAvailableGifts();
    }


    @Override
    public GiftMessages.GiftItem2 getGiftWallPage(int giftId, int pageType) {
        // The cache is keyed by giftId and is used only when its entry has the requested
        // pageType. setGiftUrlInfos clears it.
        GiftMessages.GiftItem2 urlInfo = this.urlInfoCache.get(giftId);
        if (urlInfo != null && urlInfo.type == pageType) {
            return urlInfo;
        }
        // Otherwise scans for the first item matching both gift id and page type, returning null
        // when none matches. The cache holds one item per gift id, so alternating page types for
        // the same gift rescan each time.
        Iterator<GiftMessages.GiftItem2> it = this.giftUrlInfos.iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            GiftMessages.GiftItem2 info = it.next();
            if (info.giftId == giftId && info.type == pageType) {
                // Rewrites the url on the shared item in place. Tracking rewritten items keeps the
                // rewrite from being applied again.
                if (this.rewrittenUrlInfos.add(info)) {
                    info.url = ImageUrls.resourceUrl(info.url);
                }
                this.urlInfoCache.put(giftId, info);
                return info;
            }
        }
    }

    /**
     * Recomputed on every call. It skips category 1 and keeps gifts shown in the room plus gift id
     * 8, checking bag counts only for dynamic gifts. A dynamic gift with bag count 3 is returned
     * and recorded as owned, and a negative count is returned without being recorded.
     */
    private List<GiftsBean> filterAvailableGifts() {
        if (this.ownedDynamicGifts != null) {
            this.ownedDynamicGifts.clear();
        }
        List<GiftsBean> gifts = new ArrayList<>();
        List<GiftsBean> giftList = this.allGifts;
        BagApi bagApi = ServiceHelper.getService(BagApi.class);
        for (GiftsBean bean : giftList) {
            if (bean.getCategoryId() != 1) {
                boolean isFixGift = bean.getGiftId() == 8;
                if (bean.showInRoom() || isFixGift) {
                    if (bean.getDynamic() == 1) {
                        int itemNum = bagApi.getBagItemNum(bean.getGiftId());
                        if (itemNum > 0) {
                            this.ownedDynamicGifts.add(bean);
                        }
                        // dynamic gifts not in the bag are not offered
                        if (itemNum == 0) {
                            continue;
                        }
                    }
                    gifts.add(bean);
                }
            }
        }
        return gifts;
    }


    public void setGiftUrlInfos(List<GiftMessages.GiftItem2> urlInfos) {
        // A null list is ignored, leaving the previous items, cache and rewrite marks in place.
        if (urlInfos != null) {
            this.giftUrlInfos.clear();
            this.giftUrlInfos.addAll(urlInfos);
            this.urlInfoCache.clear();
            // Keeps rewrite marks only for items still in the new list, so an item passed in again
            // keeps its rewritten url and is not rewritten twice.
            this.rewrittenUrlInfos.retainAll(this.giftUrlInfos);
        }
    }

    public void setGiftRelations(Map<Integer, List<Integer>> relations) {
        this.giftRelations.clear();
        this.giftRelations.putAll(relations);
    }

    @Override
    public List<Integer> getGiftIdsForRoom(int sourceId) {
        // Returns null, not an empty list, when the source id has no relation. The list returned
        // is the stored one itself.
        if (this.giftRelations != null && this.giftRelations.size() > 0 && this.giftRelations.containsKey(Integer.valueOf(sourceId))) {
            return this.giftRelations.get(Integer.valueOf(sourceId));
        }
        return null;
    }

    public void setGiftCategories(List<GiftMessages.Tab> categories) {
        this.giftCategories = categories;
    }

    @Override
    public List<GiftMessages.Tab> getGiftWallList() {
        return this.giftCategories;
    }

    /**
     * Applies the same filter as filterAvailableGifts, then groups the remaining gifts by classify
     * id, creating each group on first use.
     */
    private void classifyGifts() {
        this.ownedDynamicGifts.clear();
        this.giftsByClassify.clear();
        // Drops cached animation paths so they are resolved again against the new catalog.
        this.animationPathCache.clear();
        List<GiftsBean> giftList = this.allGifts;
        BagApi bagApi = ServiceHelper.getService(BagApi.class);
        for (GiftsBean bean : giftList) {
            if (bean.getCategoryId() != 1) {
                boolean isFixGift = Integer.valueOf(bean.getGiftId()).intValue() == 8;
                if (bean.showInRoom() || isFixGift) {
                    if (bean.getDynamic() == 1) {
                        int itemNum = bagApi.getBagItemNum(bean.getGiftId());
                        if (itemNum > 0) {
                            this.ownedDynamicGifts.add(bean);
                        }
                        // dynamic gifts not in the bag are not classified
                        if (itemNum == 0) {
                            continue;
                        }
                    }
                    if (this.giftsByClassify.get(bean.getClassifyId()) == null) {
                        List<GiftsBean> list = new ArrayList<>();
                        this.giftsByClassify.put(bean.getClassifyId(), list);
                    }
                    this.giftsByClassify.get(bean.getClassifyId()).add(bean);
                }
            }
        }
    }

    @Override
    public List<GiftsBean> getGiftsByRoom(int categoryId) {
        // Reads the groups built by classifyGifts; returns null when no gift had this classify id.
        return this.giftsByClassify.get(categoryId);
    }

    public void resetCurrentKey() {
        currentKey = "";
    }

    @Override
    public String getGiftConfigVersion() {
        return currentKey;
    }

    public void setCurrentKey(String currentKey) {
        this.currentKey = currentKey;
    }
}
