/*
 * Keeps one process-wide, mutable cache of a skill's review details for the order flow: icon,
 * level image, intro text and voice, homepage image, three ability images and a status list. A
 * static initializer builds the cache with skill id 0 and blank fields.
 * getBillPlayerSkillCheckCache compares the requested id with the cached one and blanks the cache
 * for the new id when they differ. The two public update methods overwrite the same object in
 * place: one takes a server level record and turns image paths into full URLs, the other copies
 * another cache's values as given. Every method works on the one static object, so all callers
 * share and see each other's changes.
 */
package com.telbenia.app.order.bean;

import android.text.TextUtils;

import app.room.GameMessages2;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.dalvenix.core.util.DontProguardClass;

import proto.client.nano.LocalCustomizeExt;

/**
 * 带单技能审核缓存类
 */
@DontProguardClass
public final class BillPlayerSkillCheckCacheInfo {

    /**
     * Mutated in place and never replaced; the getter hands out this very object, so a reference a
     * caller keeps reflects every later update or reset.
     */
    private static LocalCustomizeExt.BillPlayerSkillCheckCache mBillPlayerSkillCheckCacheInfo = new LocalCustomizeExt.BillPlayerSkillCheckCache();

    public final static BillPlayerSkillCheckCacheInfo INSTANCE = new BillPlayerSkillCheckCacheInfo();

    static {
        LocalCustomizeExt.BillPlayerSkillCheckCache cache = mBillPlayerSkillCheckCacheInfo;
        GameMessages2.SkillLevel skillLevel = new GameMessages2.SkillLevel();
        // segment is set only here; none of the resets or updates below change it.
        skillLevel.segment = 1;
        skillLevel.skillId = 0;
        skillLevel.iconUrl = "";
        skillLevel.levelPicUrl = "";
        skillLevel.introText = "";
        skillLevel.introVoiceUrl = "";
        skillLevel.introVoiceSec = 0;
        skillLevel.homepagePicUrl = "";
        // Three blank slots, the fixed size that every reset and update also uses for ability
        // images.
        skillLevel.abilityPicUrls = new String[]{
                "", "", ""
        };

        cache.status = null;
        cache.billSkillCheck = skillLevel;
    }

    private BillPlayerSkillCheckCacheInfo() {
    }

    /**
     * 获取当前技能带单审核缓存，如果与传入技能ID不匹配，则更新当前技能带单审核缓存
     *
     * @param skillId 技能ID
     * @return 带单技能审核缓存
     */
    public final LocalCustomizeExt.BillPlayerSkillCheckCache getBillPlayerSkillCheckCache(int skillId) {
        // Example: with the cache at skill 0, a request for 7 blanks every field, sets id 7 and a
        // null status. A second request for 7 returns the cache untouched, with whatever was
        // filled in meanwhile.
        if (skillId != mBillPlayerSkillCheckCacheInfo.billSkillCheck.skillId) {
            upDataBillPlayerSkillCheckCache(skillId);
        }
        return mBillPlayerSkillCheckCacheInfo;
    }

    /**
     * 清除当前技能带单审核缓存
     *
     * @param skillId 技能ID
     */
    private void upDataBillPlayerSkillCheckCache(int skillId) {
        GameMessages2.SkillLevel skillLevel = mBillPlayerSkillCheckCacheInfo.billSkillCheck;
        skillLevel.skillId = skillId;
        skillLevel.iconUrl = "";
        skillLevel.levelPicUrl = "";
        skillLevel.introText = "";
        skillLevel.introVoiceUrl = "";
        skillLevel.introVoiceSec = 0;
        skillLevel.homepagePicUrl = "";
        skillLevel.abilityPicUrls = new String[]{
                "", "", ""
        };
        mBillPlayerSkillCheckCacheInfo.status = null;
    }

    /**
     * 更新当前技能带单审核缓存
     *
     * @param skillId    技能ID
     * @param skillCheck 技能技能等级信息
     */
    public final void upDataBillPlayerSkillCheckCache(int skillId, GameMessages2.LevelInfo3 skillCheck) {
        GameMessages2.SkillLevel skillLevel = mBillPlayerSkillCheckCacheInfo.billSkillCheck;
        skillLevel.skillId = skillId;
        // getFullImageUrl maps null or empty paths to empty strings, so only the text fields below
        // need explicit null checks.
        skillLevel.iconUrl = INSTANCE.getFullImageUrl(skillCheck.iconUrl);
        skillLevel.levelPicUrl = INSTANCE.getFullImageUrl(skillCheck.levelPicUrl);
        skillLevel.introText = skillCheck.introText == null ? "" : skillCheck.introText;
        skillLevel.introVoiceUrl = skillCheck.introVoiceUrl == null ? "" : skillCheck.introVoiceUrl;
        skillLevel.introVoiceSec = skillCheck.introVoiceSec;
        skillLevel.homepagePicUrl = INSTANCE.getFullImageUrl(skillCheck.homepagePicUrl);
        String[] abilityPicUrls = new String[]{
                "", "", ""
        };
        // Only a non-null, non-empty array is copied, filling slots from index 0 in order; a list
        // of two leaves the third slot empty.
        if (skillCheck.abilityPicUrls == null ? false : !(skillCheck.abilityPicUrls.length == 0)) {
            int i = 0;
            for (String s : skillCheck.abilityPicUrls) {
                abilityPicUrls[i++] = INSTANCE.getFullImageUrl(s);
            }
        }
        skillLevel.abilityPicUrls = abilityPicUrls;
        mBillPlayerSkillCheckCacheInfo.status = skillCheck.statusList;
    }

    private final String getFullImageUrl(String path) {
        // TextUtils.isEmpty is true for null as well as for empty, so neither reaches ImageUrls.
        return TextUtils.isEmpty(path) ? "" : ImageUrls.buildImageUrl(path);
    }

    /**
     * 更新当前技能带单审核缓存
     *
     * @param billPlayerSkillCheckCache 技能带单审核信息
     */
    public final void upDataBillPlayerSkillCheckCache(LocalCustomizeExt.BillPlayerSkillCheckCache billPlayerSkillCheckCache) {
        GameMessages2.SkillLevel skillLevel = mBillPlayerSkillCheckCacheInfo.billSkillCheck;
        // Unlike the level-record overload, image fields are copied as given, with only null
        // mapped to empty; no URL is built here.
        skillLevel.skillId = billPlayerSkillCheckCache.billSkillCheck.skillId;
        skillLevel.iconUrl = billPlayerSkillCheckCache.billSkillCheck.iconUrl == null ? "" : billPlayerSkillCheckCache.billSkillCheck.iconUrl;
        skillLevel.levelPicUrl = billPlayerSkillCheckCache.billSkillCheck.levelPicUrl == null ? "" : billPlayerSkillCheckCache.billSkillCheck.levelPicUrl;
        skillLevel.introText = billPlayerSkillCheckCache.billSkillCheck.introText == null ? "" : billPlayerSkillCheckCache.billSkillCheck.introText;
        skillLevel.introVoiceUrl = billPlayerSkillCheckCache.billSkillCheck.introVoiceUrl == null ? "" : billPlayerSkillCheckCache.billSkillCheck.introVoiceUrl;
        skillLevel.introVoiceSec = billPlayerSkillCheckCache.billSkillCheck.introVoiceSec;
        skillLevel.homepagePicUrl = billPlayerSkillCheckCache.billSkillCheck.homepagePicUrl == null ? "" : billPlayerSkillCheckCache.billSkillCheck.homepagePicUrl;
        String[] abilityPicUrls = new String[]{
                "", "", ""
        };
        if (billPlayerSkillCheckCache.billSkillCheck.abilityPicUrls == null ? false : !(billPlayerSkillCheckCache.billSkillCheck.abilityPicUrls.length == 0)) {
            int i = 0;
            for (String s : billPlayerSkillCheckCache.billSkillCheck.abilityPicUrls) {
                // Null entries become empty strings; slots fill from index 0 as in the other
                // overload.
                abilityPicUrls[i++] = s == null ? "" : s;
            }
        }
        skillLevel.abilityPicUrls = abilityPicUrls;
        mBillPlayerSkillCheckCacheInfo.status = billPlayerSkillCheckCache.status;
    }

    /**
     * Returns the cache to the initializer's id 0, so the next request for any non-zero id blanks
     * it again.
     */
    public final void clearBillPlayerSkillCheckCache() {
        upDataBillPlayerSkillCheckCache(0);
    }
}
