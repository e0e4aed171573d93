/*
 * Holds timing settings for the egg-breaking animation and a table that maps theme asset keys to
 * relative file names. The three duration fields start at fixed defaults. setWholeAnimTime stores
 * the total and derives all three from it, while each single setter changes one value, which a
 * later setWholeAnimTime call overwrites. The constructor fills the asset table once, and
 * getEggThemeBeanMap returns that same map, so a caller's edits change the table this instance
 * holds.
 */
package com.telbenia.app.egg.serviceapi.bean;

import androidx.collection.ArrayMap;

import com.dalvenix.core.util.DontProguardClass;

import java.io.File;

@DontProguardClass
public class EggConfigInfo {
    public static final int NORMAL_ANIM_DRAWABLE_COUNT = 10;
    public static final int SPECIAL_ANIM_DRAWABLE_COUNT = 11;
    /**
     * The defaults 80, 50 and 600 below are not derived from this 2000; setWholeAnimTime(2000)
     * would set them to 72, 66 and 1000.
     */
    private long mWholeAnimTime = 2000;//整体时间ms
    private int mNormalDuration = 80;//普通锤子频率
    private int mSpecialDuration = 50;//连击频率
    private int mGiftShowDuration = 600;

    private ArrayMap<String, String> mEggThemeBeanMap = new ArrayMap<>();

    public EggConfigInfo() {
        // Every value starts with File.separator, so appending it to a directory path that lacks a
        // trailing separator forms a full path.
        mEggThemeBeanMap.put("eggBg01", File.separator + "egg_bg_01.png");
        mEggThemeBeanMap.put("eggProgress", File.separator + "egg_progress.png");
        mEggThemeBeanMap.put("eggIconTime", File.separator + "egg_icon_time.png");
        mEggThemeBeanMap.put("eggIconPurse", File.separator + "egg_icon_purse.png");
        mEggThemeBeanMap.put("eggIconLucky", File.separator + "egg_icon_lucky.png");
        mEggThemeBeanMap.put("eggIconHelp", File.separator + "egg_icon_help.png");
        mEggThemeBeanMap.put("eggIconSetUp", File.separator + "egg_icon_set_up.png");
        mEggThemeBeanMap.put("eggIconTrophy", File.separator + "egg_icon_trophy.png");
        mEggThemeBeanMap.put("eggIconHammer", File.separator + "egg_icon_hammer.png");
        mEggThemeBeanMap.put("eggIconAdd", File.separator + "egg_icon_add.png");
        mEggThemeBeanMap.put("eggButton3", File.separator + "egg_button_3.png");
        mEggThemeBeanMap.put("eggButton3NoChoose", File.separator + "egg_button_3_no_choose.png");
        mEggThemeBeanMap.put("eggButton30", File.separator + "egg_button_30.png");
        mEggThemeBeanMap.put("eggButton30NoChoose", File.separator + "egg_button_30_no_choose.png");
        mEggThemeBeanMap.put("eggButton300", File.separator + "egg_button_300.png");
        mEggThemeBeanMap.put("eggButton300NoChoose", File.separator + "egg_button_300_no_choose.png");
        mEggThemeBeanMap.put("eggIconBuy", File.separator + "egg_icon_buy.png");
        mEggThemeBeanMap.put("eggButtonAutoHit", File.separator + "egg_button_auto_hit.png");
        mEggThemeBeanMap.put("eggButtonStopHit", File.separator + "egg_button_stop_hit.png");
        mEggThemeBeanMap.put("eggButtonHitOnce", File.separator + "egg_button_hit_once.png");
        mEggThemeBeanMap.put("eggBg02", File.separator + "egg_bg_02.png");
        mEggThemeBeanMap.put("eggButtonBuy", File.separator + "egg_button_buy.png");
        mEggThemeBeanMap.put("eggIconGold", File.separator + "egg_icon_gold.png");
        mEggThemeBeanMap.put("eggMinimizeIcon", File.separator + "egg_minimize_icon.png");
        mEggThemeBeanMap.put("eggMiniTextFrom", File.separator + "egg_mini_text_from.png");
        mEggThemeBeanMap.put("eggEntrance", File.separator + "egg_entrance.png");
        mEggThemeBeanMap.put("eggProgressBar", File.separator + "egg_progress_bar.png");
        // Unlike the image entries above, these last three values carry no .png extension.
        mEggThemeBeanMap.put("androidBreakEggNormalZipUrl", File.separator + "breakEggNormal");
        mEggThemeBeanMap.put("androidBreakEggChangeZipUrl", File.separator + "breakEggChange");
        mEggThemeBeanMap.put("androidEggChangeHappeningZipUrl", File.separator + "eggChangeHappening");
    }

    public int getNormalDuration() {
        return mNormalDuration;
    }

    public void setNormalDuration(int normalDuration) {
        mNormalDuration = normalDuration;
    }

    public int getSpecialDuration() {
        return mSpecialDuration;
    }

    public void setSpecialDuration(int specialDuration) {
        mSpecialDuration = specialDuration;
    }

    public int getGiftShowDuration() {
        return mGiftShowDuration;
    }

    public void setGiftShowDuration(int giftShowDuration) {
        mGiftShowDuration = giftShowDuration;
    }

    public long getWholeAnimTime() {
        return mWholeAnimTime;
    }

    /**
     * Example: 2000 gives 800 for the frame share, so normal is floor(800/11)=72, special is
     * floor(800/12)=66 and gift is 1000. An input of 0 gives all zeros, and -100 gives a normal
     * duration of -4 because floor rounds toward minus infinity.
     */
    public void setWholeAnimTime(final long wholeAnimTime) {
        mWholeAnimTime = wholeAnimTime;
        // Longs beyond 2^24 lose precision as a float, and a result past Integer.MAX_VALUE is
        // clamped to that value by the int cast.
        float fWholeAnimTime = (float) wholeAnimTime;
        // Frame durations share 40% of the whole time; the gift is shown for half of it
        float fAnimTime = fWholeAnimTime * 0.4f;
        // Dividing by 12 keeps the special duration no longer than the normal one for any
        // non-negative total.
        setNormalDuration((int) Math.floor(fAnimTime / 11.0f));
        setSpecialDuration((int) Math.floor(fAnimTime / 12.0f));
        setGiftShowDuration((int) Math.floor(fWholeAnimTime * 0.5f));
    }

    public ArrayMap<String, String> getEggThemeBeanMap() {
        return mEggThemeBeanMap;
    }
}
