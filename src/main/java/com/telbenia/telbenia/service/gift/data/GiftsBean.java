/*
 * Exposes a gift configuration item through getters that read its fields on each call, alongside
 * values callers set themselves: page and index, selection state, icon and animation URLs, two
 * mark URLs, a get-way string and an award. For items of type 11 the constructor also decodes the
 * item's extraData as a Theme, which getNoticeData returns.
 */
package com.telbenia.telbenia.service.gift.data;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.dalvenix.core.util.DontProguardClass;

import app.room.GiftMessages;
import app.room.RoomMessages;

@DontProguardClass
public class GiftsBean {
    private RoomMessages.Award mAward;
    private String mActivtMarkTwoUrl;
    private String mActivtMarkUrl;
    private GiftMessages.GiftItem mGiftConfigItem;
    private String mGiftIcon;
    private String mGetWay;
    private int mIndex;
    private boolean mIsSelect;
    private String mMutAnimationUrl;
    /**
     * Null unless the item had type 11 and its extraData parsed without error.
     */
    private GiftMessages.Theme mNoticeData;
    private int mPage;
    private String mSmallAnimUrl;

    public RoomMessages.Award getAward() {
        return this.mAward;
    }

    public void setAward(RoomMessages.Award mAward) {
        this.mAward = mAward;
    }

    /**
     * Leaves the config item null, and no setter fills it, so only the separately stored values
     * can be read; getType, getGiftId and the other config-backed getters would throw
     * NullPointerException.
     */
    public GiftsBean() {
    }

    public GiftMessages.GiftItem getGiftConfigItem() {
        return this.mGiftConfigItem;
    }

    public GiftsBean(GiftMessages.GiftItem mGiftConfigItem) {
        this.mGiftConfigItem = mGiftConfigItem;
        // The item must be non-null because its type is read here; type 11 is the only case that
        // parses extraData, and every other type leaves mNoticeData null.
        if (this.mGiftConfigItem.type == 11) {
            try {
                this.mNoticeData = GiftMessages.Theme.parseFrom(this.mGiftConfigItem.extraData);
            } catch (InvalidProtocolBufferNanoException e) {
                // Bad extraData is only reported by printing the stack trace. Construction still
                // succeeds with mNoticeData null, so callers of getNoticeData must handle null
                // even for type 11.
                e.printStackTrace();
            }
        }
    }

    public void setGetWay(String mGetWay) {
        this.mGetWay = mGetWay;
    }

    public String getGetWay() {
        return this.mGetWay;
    }

    public int getType() {
        return this.mGiftConfigItem.type;
    }

    public int getPage() {
        return this.mPage;
    }

    public void setPage(int mPage) {
        this.mPage = mPage;
    }

    public int getIndex() {
        return this.mIndex;
    }

    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    public int getGiftId() {
        return this.mGiftConfigItem.giftId;
    }

    public int getCategoryId() {
        return this.mGiftConfigItem.categoryId;
    }

    public String getVersion() {
        return this.mGiftConfigItem.version;
    }

    public String getName() {
        return this.mGiftConfigItem.name;
    }

    public String getGiftDescription() {
        return this.mGiftConfigItem.giftDescription;
    }

    public int getPrice() {
        return this.mGiftConfigItem.price;
    }

    /**
     * Returns the item's giftType field, which is separate from the type field read by getType and
     * tested against 11 in the constructor.
     */
    public int getGifType() {
        return this.mGiftConfigItem.giftType;
    }

    public int getTransfer() {
        return this.mGiftConfigItem.transfer;
    }

    public int getDynamic() {
        return this.mGiftConfigItem.dynamic;
    }

    public int getGiftWealthLevel() {
        return this.mGiftConfigItem.giftWealthLevel;
    }

    public boolean showInRoom() {
        return this.mGiftConfigItem.showInRoom;
    }

    public long getDuration() {
        return this.mGiftConfigItem.duration;
    }

    public boolean isSelect() {
        return this.mIsSelect;
    }

    public void setSelect(boolean mIsSelect) {
        this.mIsSelect = mIsSelect;
    }

    public String getGiftIcon() {
        return this.mGiftIcon;
    }

    public void setGiftIcon(String mGiftIcon) {
        this.mGiftIcon = mGiftIcon;
    }

    public String getSmallAnimUrl() {
        return this.mSmallAnimUrl;
    }

    public void setSmallAnimUrl(String mSmallAnimUrl) {
        this.mSmallAnimUrl = mSmallAnimUrl;
    }

    public String getMutAnimationUrl() {
        return this.mMutAnimationUrl;
    }

    public void setMutAnimationUrl(String mMutAnimationUrl) {
        this.mMutAnimationUrl = mMutAnimationUrl;
    }

    public boolean isWeekGift() {
        return this.mGiftConfigItem.isWeekGift;
    }

    public String getActivtMarkUrl() {
        return this.mActivtMarkUrl;
    }

    public void setActivtMarkUrl(String mActivtMarkUrl) {
        this.mActivtMarkUrl = mActivtMarkUrl;
    }

    public String getActivtMarkTwoUrl() {
        return this.mActivtMarkTwoUrl;
    }

    public void setActivtMarkTwoUrl(String mActivtMarkTwoUrl) {
        this.mActivtMarkTwoUrl = mActivtMarkTwoUrl;
    }

    public int getRoomPattern() {
        return this.mGiftConfigItem.roomPattron;
    }

    public int getGiftDetail() {
        return this.mGiftConfigItem.giftDetail;
    }

    public int getBoxCountDown() {
        return this.mGiftConfigItem.boxCountdown;
    }

    public boolean getIsMaskOn() {
        return this.mGiftConfigItem.isMaskOn;
    }

    public int getClassifyId() {
        return this.mGiftConfigItem.classify;
    }

    public GiftMessages.Theme getNoticeData() {
        return this.mNoticeData;
    }
}
