/*
 * Keeps the theme values of the egg-hitting page as plain strings: backgrounds, icons, a chosen
 * and an unchosen button for each hammer count (3, 30, 300), hit and buy buttons, colors for the
 * progress bar, switches and purchase title, and three Android animation links. Every field starts
 * null and changes only through its setter, and nothing here parses or checks a value.
 * isDefaultTheme decides from the three animation links alone whether the theme supplies its own
 * animations, and toString prints the values for logging.
 */
package com.telbenia.app.egg.serviceapi.bean;

import android.text.TextUtils;

import com.dalvenix.core.util.DontProguardClass;

/**
 * 砸蛋主题Bean
 */
@DontProguardClass
public class EggThemeBean {
    //砸蛋页顶部背景图
    private String eggBg01;
    //砸蛋页底部背景图
    private String eggBg02;
    //砸蛋进度条背景图
    private String eggProgress;
    //砸蛋页时间图标
    private String eggIconTime;
    //砸蛋页钱袋图标
    private String eggIconPurse;
    //砸蛋页幸运图标
    private String eggIconLucky;
    //砸蛋页帮助图标
    private String eggIconHelp;
    //砸蛋页设置图标
    private String eggIconSetUp;
    //砸蛋页奖杯图标
    private String eggIconTrophy;
    //砸蛋页锤子图标
    private String eggIconHammer;
    //砸蛋页加号图标
    private String eggIconAdd;
    //砸蛋页购买图标
    private String eggIconBuy;
    //砸蛋页金币图标
    private String eggIconGold;
    //砸蛋页选择3个锤子选中背景图
    private String eggButton3;
    //砸蛋页选择3个锤子未选中背景图
    private String eggButton3NoChoose;
    //砸蛋页选择30个锤子选中背景图
    private String eggButton30;
    //砸蛋页选择30个锤子未选中背景图
    private String eggButton30NoChoose;
    //砸蛋页选择300个锤子选中背景图
    private String eggButton300;
    //砸蛋页选择300个锤子未选中背景图
    private String eggButton300NoChoose;
    //砸蛋页中间自动砸蛋开关按钮
    private String eggButtonAutoHit;
    //砸蛋页中间砸蛋按钮
    private String eggButtonHitOnce;
    //砸蛋页中间停止砸蛋按钮
    private String eggButtonStopHit;
    //砸蛋页中间购买按钮
    private String eggButtonBuy;
    //砸蛋最小化弹窗icon
    private String eggMinimizeIcon;
    //砸蛋最小化弹窗文案
    private String eggMiniTextFrom;
    //砸蛋进度条背景颜色
    private String progressBgColor;
    //砸蛋进度条内容颜色
    private String progressContentColor;
    //砸蛋进度条边框颜色
    private String progressBorderColor;
    //开关打开颜色
    private String switchOnColor;
    //开关关闭颜色
    private String switchOffColor;
    //砸蛋锤子页面标题颜色
    private String purchaseHammerTitleColor;
    //砸蛋页安卓普通状态全屏动画资源链接
    private String androidBreakEggNormalZipUrl;
    //砸蛋页安卓变身状态全屏动画资源链接
    private String androidBreakEggChangeZipUrl;
    //砸蛋页安卓变身开始动画资源链接
    private String androidEggChangeHappeningZipUrl;
    //砸蛋页面进度条
    private String eggProgressBar;
    //砸蛋主题入口
    private String eggEntrance;

    /**
     * Returns null until setEggBg01 runs; no fallback is supplied here, so callers must handle a
     * missing value.
     */
    public String getEggBg01() {
        return eggBg01;
    }

    public void setEggBg01(String eggBg01) {
        this.eggBg01 = eggBg01;
    }

    /**
     * eggProgress and eggProgressBar are separate fields with their own accessors; setting one
     * never changes the other.
     */
    public String getEggProgress() {
        return eggProgress;
    }

    /**
     * The minimize icon and eggMiniTextFrom are independent fields; setting one leaves the other
     * as it was.
     */
    public String getEggMinimizeIcon() {
        return eggMinimizeIcon;
    }

    public void setEggMinimizeIcon(String eggMinimizeIcon) {
        this.eggMinimizeIcon = eggMinimizeIcon;
    }

    public void setEggProgress(String eggProgress) {
        this.eggProgress = eggProgress;
    }

    /**
     * Icon getters return exactly what was set, including an empty string, with no trimming or
     * default.
     */
    public String getEggIconTime() {
        return eggIconTime;
    }

    public void setEggIconTime(String eggIconTime) {
        this.eggIconTime = eggIconTime;
    }

    public String getEggIconPurse() {
        return eggIconPurse;
    }

    public void setEggIconPurse(String eggIconPurse) {
        this.eggIconPurse = eggIconPurse;
    }

    public String getEggIconLucky() {
        return eggIconLucky;
    }

    public void setEggIconLucky(String eggIconLucky) {
        this.eggIconLucky = eggIconLucky;
    }

    public String getEggIconHelp() {
        return eggIconHelp;
    }

    public void setEggIconHelp(String eggIconHelp) {
        this.eggIconHelp = eggIconHelp;
    }

    public String getEggIconSetUp() {
        return eggIconSetUp;
    }

    public void setEggIconSetUp(String eggIconSetUp) {
        this.eggIconSetUp = eggIconSetUp;
    }

    public String getEggIconTrophy() {
        return eggIconTrophy;
    }

    public void setEggIconTrophy(String eggIconTrophy) {
        this.eggIconTrophy = eggIconTrophy;
    }

    public String getEggIconHammer() {
        return eggIconHammer;
    }

    public void setEggIconHammer(String eggIconHammer) {
        this.eggIconHammer = eggIconHammer;
    }

    public String getEggIconAdd() {
        return eggIconAdd;
    }

    public void setEggIconAdd(String eggIconAdd) {
        this.eggIconAdd = eggIconAdd;
    }

    /**
     * The button fields come in pairs for each hammer count: eggButton3 with eggButton3NoChoose,
     * and the same for 30 and 300. This class holds both halves of each pair and tracks no
     * selection, so the caller picks one by its own state.
     */
    public String getEggButton3() {
        return eggButton3;
    }

    public void setEggButton3(String eggButton3) {
        this.eggButton3 = eggButton3;
    }

    public String getEggButton3NoChoose() {
        return eggButton3NoChoose;
    }

    public void setEggButton3NoChoose(String eggButton3NoChoose) {
        this.eggButton3NoChoose = eggButton3NoChoose;
    }

    /**
     * Same chosen and unchosen pairing as for 3, here for the 30 count.
     */
    public String getEggButton30() {
        return eggButton30;
    }

    public void setEggButton30(String eggButton30) {
        this.eggButton30 = eggButton30;
    }

    public String getEggButton30NoChoose() {
        return eggButton30NoChoose;
    }

    public void setEggButton30NoChoose(String eggButton30NoChoose) {
        this.eggButton30NoChoose = eggButton30NoChoose;
    }

    /**
     * Same pairing again for the 300 count.
     */
    public String getEggButton300() {
        return eggButton300;
    }

    public void setEggButton300(String eggButton300) {
        this.eggButton300 = eggButton300;
    }

    public String getEggButton300NoChoose() {
        return eggButton300NoChoose;
    }

    public void setEggButton300NoChoose(String eggButton300NoChoose) {
        this.eggButton300NoChoose = eggButton300NoChoose;
    }

    /**
     * eggIconBuy and eggButtonBuy are distinct fields; the icon and the middle buy button are set
     * apart from each other.
     */
    public String getEggIconBuy() {
        return eggIconBuy;
    }

    public void setEggIconBuy(String eggIconBuy) {
        this.eggIconBuy = eggIconBuy;
    }

    /**
     * The auto-hit, hit-once and stop buttons are three independent strings; which one appears at
     * a given moment is decided outside this class.
     */
    public String getEggButtonAutoHit() {
        return eggButtonAutoHit;
    }

    public void setEggButtonAutoHit(String eggButtonAutoHit) {
        this.eggButtonAutoHit = eggButtonAutoHit;
    }

    public String getEggButtonStopHit() {
        return eggButtonStopHit;
    }

    public void setEggButtonStopHit(String eggButtonStopHit) {
        this.eggButtonStopHit = eggButtonStopHit;
    }

    public String getEggBg02() {
        return eggBg02;
    }

    public void setEggBg02(String eggBg02) {
        this.eggBg02 = eggBg02;
    }

    public String getEggButtonBuy() {
        return eggButtonBuy;
    }

    public void setEggButtonBuy(String eggButtonBuy) {
        this.eggButtonBuy = eggButtonBuy;
    }

    public String getEggIconGold() {
        return eggIconGold;
    }

    public void setEggIconGold(String eggIconGold) {
        this.eggIconGold = eggIconGold;
    }

    /**
     * Color fields are stored as text and never converted here, so a malformed or null value only
     * surfaces where a caller turns it into a color.
     */
    public String getProgressBgColor() {
        return progressBgColor;
    }

    public void setProgressBgColor(String progressBgColor) {
        this.progressBgColor = progressBgColor;
    }

    public String getProgressContentColor() {
        return progressContentColor;
    }

    public void setProgressContentColor(String progressContentColor) {
        this.progressContentColor = progressContentColor;
    }

    public String getProgressBorderColor() {
        return progressBorderColor;
    }

    public void setProgressBorderColor(String progressBorderColor) {
        this.progressBorderColor = progressBorderColor;
    }

    /**
     * The on and off switch colors are held separately, and neither has a default when unset.
     */
    public String getSwitchOnColor() {
        return switchOnColor;
    }

    public void setSwitchOnColor(String switchOnColor) {
        this.switchOnColor = switchOnColor;
    }

    public String getSwitchOffColor() {
        return switchOffColor;
    }

    public void setSwitchOffColor(String switchOffColor) {
        this.switchOffColor = switchOffColor;
    }

    /**
     * The title color of the hammer purchase page is kept as text like the other colors.
     */
    public String getPurchaseHammerTitleColor() {
        return purchaseHammerTitleColor;
    }

    public void setPurchaseHammerTitleColor(String purchaseHammerTitleColor) {
        this.purchaseHammerTitleColor = purchaseHammerTitleColor;
    }

    /**
     * The three Android animation links below are the only fields isDefaultTheme tests; clearing
     * any one of them makes the whole theme count as default.
     */
    public String getAndroidBreakEggNormalZipUrl() {
        return androidBreakEggNormalZipUrl;
    }

    public void setAndroidBreakEggNormalZipUrl(String androidBreakEggNormalZipUrl) {
        this.androidBreakEggNormalZipUrl = androidBreakEggNormalZipUrl;
    }

    public String getAndroidBreakEggChangeZipUrl() {
        return androidBreakEggChangeZipUrl;
    }

    public void setAndroidBreakEggChangeZipUrl(String androidBreakEggChangeZipUrl) {
        this.androidBreakEggChangeZipUrl = androidBreakEggChangeZipUrl;
    }

    public String getAndroidEggChangeHappeningZipUrl() {
        return androidEggChangeHappeningZipUrl;
    }

    public void setAndroidEggChangeHappeningZipUrl(String androidEggChangeHappeningZipUrl) {
        this.androidEggChangeHappeningZipUrl = androidEggChangeHappeningZipUrl;
    }

    /**
     * Returns the text for the minimized popup as set, or null when none was given.
     */
    public String getEggMiniTextFrom() {
        return eggMiniTextFrom;
    }

    public void setEggMiniTextFrom(String eggMiniTextFrom) {
        this.eggMiniTextFrom = eggMiniTextFrom;
    }

    /**
     * The entrance value is stored like the others and plays no part in isDefaultTheme.
     */
    public String getEggEntrance() {
        return eggEntrance;
    }

    public void setEggEntrance(String eggEntrance) {
        this.eggEntrance = eggEntrance;
    }

    public String getEggProgressBar() {
        return eggProgressBar;
    }

    public void setEggProgressBar(String eggProgressBar) {
        this.eggProgressBar = eggProgressBar;
    }


    /**
     * Returns true when at least one of the three animation links is null or empty, as judged by
     * TextUtils.isEmpty. For example, normal and change links set but the happening link empty
     * gives true. None of the image, color or button fields affects the result.
     */
    public boolean isDefaultTheme() {
        if (TextUtils.isEmpty(androidBreakEggNormalZipUrl)
                || TextUtils.isEmpty(androidBreakEggChangeZipUrl)
                || TextUtils.isEmpty(androidEggChangeHappeningZipUrl)) {
            return true;
        }
        // Reached only when all three links have at least one character; a link made only of
        // spaces still counts as present.
        return false;
    }

    @Override
    public String toString() {
        // Null fields print as the text null; the output follows its own field order and does not
        // include eggProgressBar or eggButtonHitOnce.
        return "EggThemeBean{" +
                "eggBg01='" + eggBg01 + '\'' +
                ", eggProgress='" + eggProgress + '\'' +
                ", eggIconTime='" + eggIconTime + '\'' +
                ", eggIconPurse='" + eggIconPurse + '\'' +
                ", eggIconLucky='" + eggIconLucky + '\'' +
                ", eggIconHelp='" + eggIconHelp + '\'' +
                ", eggIconSetUp='" + eggIconSetUp + '\'' +
                ", eggIconTrophy='" + eggIconTrophy + '\'' +
                ", eggIconHammer='" + eggIconHammer + '\'' +
                ", eggIconAdd='" + eggIconAdd + '\'' +
                ", eggButton3='" + eggButton3 + '\'' +
                ", eggButton3NoChoose='" + eggButton3NoChoose + '\'' +
                ", eggButton30='" + eggButton30 + '\'' +
                ", eggButton30NoChoose='" + eggButton30NoChoose + '\'' +
                ", eggButton300='" + eggButton300 + '\'' +
                ", eggButton300NoChoose='" + eggButton300NoChoose + '\'' +
                ", eggIconBuy='" + eggIconBuy + '\'' +
                ", eggButtonAutoHit='" + eggButtonAutoHit + '\'' +
                ", eggButtonStopHit='" + eggButtonStopHit + '\'' +
                ", eggBg02='" + eggBg02 + '\'' +
                ", eggButtonBuy='" + eggButtonBuy + '\'' +
                ", eggIconGold='" + eggIconGold + '\'' +
                ", eggMinimizeIcon='" + eggMinimizeIcon + '\'' +
                ", eggMiniTextFrom='" + eggMiniTextFrom + '\'' +
                ", progressBgColor='" + progressBgColor + '\'' +
                ", progressContentColor='" + progressContentColor + '\'' +
                ", progressBorderColor='" + progressBorderColor + '\'' +
                ", switchOnColor='" + switchOnColor + '\'' +
                ", switchOffColor='" + switchOffColor + '\'' +
                ", purchaseHammerTitleColor='" + purchaseHammerTitleColor + '\'' +
                ", androidBreakEggNormalZipUrl='" + androidBreakEggNormalZipUrl + '\'' +
                ", androidBreakEggChangeZipUrl='" + androidBreakEggChangeZipUrl + '\'' +
                ", androidEggChangeHappeningZipUrl='" + androidEggChangeHappeningZipUrl + '\'' +
                ", eggEntrance='" + eggEntrance + '\'' +
                '}';
    }

    /**
     * eggButtonHitOnce is read and written only through this pair and is not part of toString
     * output.
     */
    public String getEggButtonHitOnce() {
        return eggButtonHitOnce;
    }

    public void setEggButtonHitOnce(String eggButtonHitOnce) {
        this.eggButtonHitOnce = eggButtonHitOnce;
    }
}
