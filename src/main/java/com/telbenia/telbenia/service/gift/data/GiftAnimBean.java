/*
 * Holds the data for one gift animation: gift identity and media, sender and receiver details,
 * room ids, box fields and display flags. It has no explicit constructor, so every value starts at
 * 0, null or false until its setter is called. Beyond plain storage, the timing methods tie
 * mDuration to mStartShowTime. getTimeoutDuration pads the play time by a fixed 3000 ms, and
 * getLeftDuration treats the first 3000 ms after the recorded start as a grace period that uses up
 * no play time. setTsDownloadWhenShow must therefore be called when showing starts, or
 * getLeftDuration returns 0.
 */
package com.telbenia.telbenia.service.gift.data;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class GiftAnimBean {
    /**
     * Equals the 3000 ms literal that getTimeoutDuration and getLeftDuration write directly, so
     * changing this constant alone does not change their timing.
     */
    private static final int DOWNLOAD_DURATION = 3000;
    /**
     * boxExtraId and boxExtraNum are stored next to mBoxId and mBoxCountDown with no link between
     * them here, and none of the four appears in toString.
     */
    private int boxExtraId;
    private int boxExtraNum;
    private int mAnimBgType;
    private int mBoxCountDown;
    private int mBoxId;
    private int mCharmLevel;
    /**
     * Play length in milliseconds, since getLeftDuration compares it with differences of
     * System.currentTimeMillis.
     */
    private long mDuration;
    private int mDynamic;
    private int mGiftCategory;
    private String mGiftDescription;
    private String mGiftIconUrl;
    private int mGiftId;
    private String mGiftName;
    private int mGiftNum;
    private int mGiftType;
    private int mGiftWealthLevel;
    private String mImgSmallAnimUrl;
    private int mIndex;
    private boolean mIsGemAnim;
    private boolean mIsRoomGift;
    private String mMessage;
    private String mMutAnimationPath;
    private int mPage;
    private int mPrice;
    private String mReceiverIconUrl;
    private long mReceiverId;
    private String mReceiverName;
    private int mRewardNum;
    private long mRoomId;
    /**
     * Kept apart from mRoomId and mSpecificRoomId, as mSenderId2 is from mSenderId; no method here
     * copies or compares them, so each must be set on its own.
     */
    private long mRoomId2;
    private String mRoomName;
    private long mSendTime;
    private String mSenderIconUrl;
    private long mSenderId;
    private long mSenderId2;
    private String mSenderName;
    private boolean mShowMask;
    private long mSpecificRoomId;
    private int mTransfer;
    /**
     * Start of showing in epoch milliseconds, written by setTsDownloadWhenShow and read by
     * getLeftDuration and toString. While it stays 0, the elapsed time in getLeftDuration equals
     * the current epoch time, far past 3000, so getLeftDuration returns 0 for any non-negative
     * duration.
     */
    private long mStartShowTime = 0;
    private int streamerLevel;

    /**
     * Stores into mStartShowTime; pass System.currentTimeMillis() at the moment showing starts,
     * because getLeftDuration measures elapsed time against that clock.
     */
    public void setTsDownloadWhenShow(long mStartShowTime) {
        this.mStartShowTime = mStartShowTime;
    }

    public long getTsDownloadWhenShow() {
        return this.mStartShowTime;
    }

    public boolean isGemAnim() {
        return this.mIsGemAnim;
    }

    public void setIsGemAnim(boolean mIsGemAnim) {
        this.mIsGemAnim = mIsGemAnim;
    }

    public int getBoxId() {
        return this.mBoxId;
    }

    public void setBoxId(int mBoxId) {
        this.mBoxId = mBoxId;
    }

    public int getBoxCountDown() {
        return this.mBoxCountDown;
    }

    public void setBoxCountDown(int mBoxCountDown) {
        this.mBoxCountDown = mBoxCountDown;
    }

    public int getGiftId() {
        return this.mGiftId;
    }

    public void setGiftId(int mGiftId) {
        this.mGiftId = mGiftId;
    }

    public String getGiftIconUrl() {
        return this.mGiftIconUrl;
    }

    public void setGiftIconUrl(String mGiftIconUrl) {
        this.mGiftIconUrl = mGiftIconUrl;
    }

    public String getImgSmallAnimUrl() {
        return this.mImgSmallAnimUrl;
    }

    public void setImgSmallAnimUrl(String mImgSmallAnimUrl) {
        this.mImgSmallAnimUrl = mImgSmallAnimUrl;
    }

    public String getMutAnimationPath() {
        return this.mMutAnimationPath;
    }

    public void setMutAnimationPath(String mMutAnimationPath) {
        this.mMutAnimationPath = mMutAnimationPath;
    }

    public long getDuration() {
        return this.mDuration;
    }

    public void setDuration(long mDuration) {
        this.mDuration = mDuration;
    }

    public String getGiftName() {
        return this.mGiftName;
    }

    public void setGiftName(String mGiftName) {
        this.mGiftName = mGiftName;
    }

    public String getGiftDescription() {
        return this.mGiftDescription;
    }

    public void setGiftDescription(String mGiftDescription) {
        this.mGiftDescription = mGiftDescription;
    }

    public int getPrice() {
        return this.mPrice;
    }

    public void setPrice(int mPrice) {
        this.mPrice = mPrice;
    }

    public int getGiftType() {
        return this.mGiftType;
    }

    public void setGiftType(int mGiftType) {
        this.mGiftType = mGiftType;
    }

    public int getTransfer() {
        return this.mTransfer;
    }

    public void setTransfer(int mTransfer) {
        this.mTransfer = mTransfer;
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

    public int getRewardNum() {
        return this.mRewardNum;
    }

    public void setRewardNum(int mRewardNum) {
        this.mRewardNum = mRewardNum;
    }

    public int getDynamic() {
        return this.mDynamic;
    }

    public void setDynamic(int mDynamic) {
        this.mDynamic = mDynamic;
    }

    public int getGiftWealthLevel() {
        return this.mGiftWealthLevel;
    }

    public void setGiftWealthLevel(int mGiftWealthLevel) {
        this.mGiftWealthLevel = mGiftWealthLevel;
    }

    public long getSenderId() {
        return this.mSenderId;
    }

    public void setSenderId(long mSenderId) {
        this.mSenderId = mSenderId;
    }

    public String getSenderName() {
        return this.mSenderName;
    }

    public void setSenderName(String mSenderName) {
        this.mSenderName = mSenderName;
    }

    public String getSenderIconUrl() {
        return this.mSenderIconUrl;
    }

    public void setSenderIconUrl(String mSenderIconUrl) {
        this.mSenderIconUrl = mSenderIconUrl;
    }

    public String getReceiverName() {
        return this.mReceiverName;
    }

    public void setReceiverName(String mReceiverName) {
        this.mReceiverName = mReceiverName;
    }

    public long getReceiverId() {
        return this.mReceiverId;
    }

    public void setReceiverId(long mReceiverId) {
        this.mReceiverId = mReceiverId;
    }

    public String getReceiverIconUrl() {
        return this.mReceiverIconUrl;
    }

    public void setReceiverIconUrl(String mReceiverIconUrl) {
        this.mReceiverIconUrl = mReceiverIconUrl;
    }

    public long getSpecificRoomId() {
        return this.mSpecificRoomId;
    }

    public void setSpecificRoomId(long mSpecificRoomId) {
        this.mSpecificRoomId = mSpecificRoomId;
    }

    public int getGiftNum() {
        return this.mGiftNum;
    }

    public void setGiftNum(int mGiftNum) {
        this.mGiftNum = mGiftNum;
    }

    public long getRoomId() {
        return this.mRoomId;
    }

    public void setRoomId(long mRoomId) {
        this.mRoomId = mRoomId;
    }

    public boolean isRoomGift() {
        return this.mIsRoomGift;
    }

    public void setRoomGift(boolean mIsRoomGift) {
        this.mIsRoomGift = mIsRoomGift;
    }

    public int getAnimBgType() {
        return this.mAnimBgType;
    }

    public void setAnimBgType(int mAnimBgType) {
        this.mAnimBgType = mAnimBgType;
    }

    public boolean getShowMask() {
        return this.mShowMask;
    }

    public void setShowMask(boolean mShowMask) {
        this.mShowMask = mShowMask;
    }

    public String getMessage() {
        return this.mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public String getRoomName() {
        return this.mRoomName;
    }

    public void setRoomName(String mRoomName) {
        this.mRoomName = mRoomName;
    }

    public long getSendTime() {
        return this.mSendTime;
    }

    public void setSendTime(long mSendTime) {
        this.mSendTime = mSendTime;
    }

    public int getGiftCategory() {
        return this.mGiftCategory;
    }

    public void setGiftCategory(int mGiftCategory) {
        this.mGiftCategory = mGiftCategory;
    }

    /**
     * Lists most fields for logging but leaves out the box fields, charm and streamer levels, the
     * gem flag, message, room name, send time, category and the second room and sender ids. A new
     * field has to be added here by hand to show up in logs.
     */
    @Override
    public String toString() {
        return "GiftAnimBean{mGiftId=" + this.mGiftId + ", mGiftIconUrl='" + this.mGiftIconUrl + "', mImgSmallAnimUrl='" + this.mImgSmallAnimUrl + "', mMutAnimationPath='" + this.mMutAnimationPath + "', mDuration=" + this.mDuration + ", mGiftName='" + this.mGiftName + "', mGiftDescription='" + this.mGiftDescription + "', mPrice=" + this.mPrice + ", mGiftType=" + this.mGiftType + ", mTransfer=" + this.mTransfer + ", mPage=" + this.mPage + ", mIndex=" + this.mIndex + ", mRewardNum=" + this.mRewardNum + ", mDynamic=" + this.mDynamic + ", mGiftWealthLevel=" + this.mGiftWealthLevel + ", mSenderId=" + this.mSenderId + ", mSenderName='" + this.mSenderName + "', mSenderIconUrl='" + this.mSenderIconUrl + "', mReceiverName='" + this.mReceiverName + "', mReceiverId=" + this.mReceiverId + ", mReceiverIconUrl='" + this.mReceiverIconUrl + "', mGiftNum=" + this.mGiftNum + ", mRoomId=" + this.mRoomId + ", mIsRoomGift=" + this.mIsRoomGift + ", mAnimBgType=" + this.mAnimBgType + ", mSpecificRoomId=" + this.mSpecificRoomId + ", mShowMask=" + this.mShowMask + ", mStartShowTime=" + this.mStartShowTime + '}';
    }

    public long getRoomId2() {
        return this.mRoomId2;
    }

    public void setRoomId2(long mRoomId2) {
        this.mRoomId2 = mRoomId2;
    }

    /**
     * Play time plus 3000 ms, so a 5000 ms gift gives 8000. Unlike getLeftDuration it ignores
     * mStartShowTime, so it is the full span from the start, not what remains.
     */
    public long getTimeoutDuration() {
        return this.mDuration + 3000;
    }

    /**
     * Returns the play time still to go: the first 3000 ms after mStartShowTime use none of
     * mDuration, and after that each elapsed millisecond subtracts one, floored at 0. With
     * mDuration 5000 and start 10000: at now 11000 elapsed is 1000, under 3000, so 5000 comes
     * back; at 14000 elapsed 4000 gives 5000 - 1000 = 4000; at 20000 elapsed 10000 gives 5000 -
     * 7000, clamped to 0. A start in the future makes elapsed negative, which also returns the
     * full 5000.
     */
    public long getLeftDuration() {
        // Despite its name, this local holds the time elapsed since mStartShowTime, not the clock
        // value.
        long currentTimeMillis = System.currentTimeMillis() - this.mStartShowTime;
        return currentTimeMillis >= 3000 ? Math.max(0, this.mDuration - (currentTimeMillis - 3000)) : this.mDuration;
    }

    public long getSenderId2() {
        return this.mSenderId2;
    }

    public void setSenderId2(long mSenderId2) {
        this.mSenderId2 = mSenderId2;
    }

    public int getCharmLevel() {
        return this.mCharmLevel;
    }

    public void setCharmLevel(int mCharmLevel) {
        this.mCharmLevel = mCharmLevel;
    }

    public int getStreamerLevel() {
        return this.streamerLevel;
    }

    public void setStreamerLevel(int streamerLevel) {
        this.streamerLevel = streamerLevel;
    }

    public int getBoxExtraNum() {
        return this.boxExtraNum;
    }

    public void setBoxExtraNum(int boxExtraNum) {
        this.boxExtraNum = boxExtraNum;
    }

    public int getBoxExtraId() {
        return this.boxExtraId;
    }

    public void setBoxExtraId(int boxExtraId) {
        this.boxExtraId = boxExtraId;
    }
}
