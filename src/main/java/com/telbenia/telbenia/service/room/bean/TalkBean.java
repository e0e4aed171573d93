/*
 * Holds one room chat or event record as plain mutable fields: sender and receiver ids, names and
 * icons, plus gift, emoji, follow, treasure-box and award data. Nothing links or validates the
 * fields. Each getter returns what was last set, except getPublicText and getToName, which map
 * null to an empty string. toJson encodes a fixed set of ten fields, which TalkMessage turns into
 * bytes, while toString prints a wider set.
 */
package com.telbenia.telbenia.service.room.bean;

import com.dalvenix.core.util.DontProguardClass;

import app.room.EffectGroup;
import app.room.RoomMessages;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@DontProguardClass
public class TalkBean implements Serializable {

    /**
     * May be null; getPublicText turns that into an empty string.
     */
    private String publicText;
    /**
     * The treasure-box id and name are plain values; neither is written by toJson or printed by
     * toString.
     */
    private int mTreasureBoxId;
    private String mTreasureBoxName;
    /**
     * followType has no fixed range here and is part of neither toJson nor toString.
     */
    private int followType;
    /**
     * Separate from freeFlag; toString prints both, but toJson writes neither.
     */
    private int costFreeFlag;
    /**
     * Starts as an empty string, so getCostFreeFlagName returns non-null until a caller sets null.
     */
    private String costFreeFlagName = "";
    /**
     * 贡献值
     */
    private String gameGlory;
    /**
     * 接受赠送礼物的用户id
     */
    private long toId;
    /**
     * 接受赠送礼物的用户name
     */
    private String toName;
    /**
     * 消耗的金币数
     */
    private int value;
    /**
     * 礼物图片
     */
    private String giftImg;
    /**
     * 礼物数量
     */
    private int giftNum;
    /**
     * 名字
     */
    private String name;
    /**
     * The first key toJson writes; no code here limits which values it takes.
     */
    private int type;
    /**
     * 等级
     */
    private int wealthLevel;
    /**
     * 礼物名字
     */
    private String mGiftName = "";
    /**
     * 表情id
     */
    private int emojiId;
    /**
     * The accessors drop the is prefix: setFirstCharge sets it and isFirstCharge reads it.
     * toString prints it, but toJson does not.
     */
    private boolean isFirstCharge;
    /**
     * Written by toJson under "emojiDesc"; when it is null, JSONObject.put removes the key, so the
     * output simply lacks it.
     */
    private String emojiDesc;
    /**
     * 是否是免费礼物：0-否，1-是
     */
    private int freeFlag;
    /**
     * 礼物id
     */
    private int giftId;
    /**
     * An int written as given by toJson and toString; it is separate from the long mSendTime.
     */
    private int createAt;
    /**
     * toJson writes this field, not goldVoice, under the key "goldVoice".
     */
    private int voice;
    /**
     * 房间id
     */
    private long mRoomId2;

    /**
     * 房间id
     */
    private long mRoomId;
    /**
     * 礼物领取者id
     */
    private long mReceiverId;
    /**
     * 是否是大奖
     */
    private boolean bigReward;
    /**
     * Read only through its getter, setter and toString; toJson takes the voice field for the
     * goldVoice key instead.
     */
    private int goldVoice;
    /**
     * 发送人的id
     */
    private long sendId;
    /**
     * 收取人的id
     */
    private long receiveId;
    /**
     * 关注人的id
     */
    private long followId;
    /**
     * 魅力值
     */
    private int charmLevel;
    /**
     * toString does not print followMsg, but it does print followName.
     */
    private String followMsg;

    private String followName;
    /**
     * 消息
     */
    private String mMsg;
    /**
     * modeName appears in neither toJson nor toString.
     */
    private String modeName;
    /**
     * 特效
     */
    private List<EffectGroup.Effect> mEffects;

    /**
     * 送礼物人的头像
     */
    private String mSenderIcon;
    /**
     * 收礼物人的头像
     */
    private String mReceiveIcon;
    /**
     * 收礼物这所在房间名
     */
    private String mRoomName;
    /**
     * A long, unlike the int createAt; toJson and toString both leave it out.
     */
    private long mSendTime;
    /**
     * Printed by toString; it is separate from mSenderIcon and mReceiveIcon, which are not
     * printed.
     */
    private String icon;
    private int mAdminType;
    /**
     * boxExtraNum and boxExtraId are stored as given, and both toJson and toString leave them out.
     */
    private int boxExtraNum;
    private int boxExtraId;
    /**
     * The award lists are held by reference. The setters keep the caller's list, so later changes
     * to it show through the getters, and either list may be null.
     */
    private List<RoomMessages.Award> bigAwards;
    private List<RoomMessages.Award> extraAwards;

    public void setPublicText(String publicText) {
        this.publicText = publicText;
    }

    /**
     * Returns "" in place of null, so callers can display or concatenate without a null check; the
     * field itself may still be null.
     */
    public String getPublicText() {
        return publicText == null ? "" : publicText;
    }

    public int getTreasureBoxId() {
        return mTreasureBoxId;
    }

    public void setTreasureBoxId(int treasureBoxId) {
        mTreasureBoxId = treasureBoxId;
    }

    public String getTreasureBoxName() {
        return mTreasureBoxName;
    }

    public void setTreasureBoxName(String treasureBoxName) {
        mTreasureBoxName = treasureBoxName;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public int getCostFreeFlag() {
        return costFreeFlag;
    }

    public void setCostFreeFlag(int costFreeFlag) {
        this.costFreeFlag = costFreeFlag;
    }

    public String getCostFreeFlagName() {
        return costFreeFlagName;
    }

    public void setCostFreeFlagName(String costFreeFlagName) {
        this.costFreeFlagName = costFreeFlagName;
    }

    public String getGameGlory() {
        return gameGlory;
    }

    public void setGameGlory(String gameGlory) {
        this.gameGlory = gameGlory;
    }

    public long getToId() {
        return toId;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }


    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public int getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(int emojiId) {
        this.emojiId = emojiId;
    }

    public int getFreeFlag() {
        return freeFlag;
    }

    public void setFreeFlag(int freeFlag) {
        this.freeFlag = freeFlag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public boolean isFirstCharge() {
        return isFirstCharge;
    }

    public void setFirstCharge(boolean firstCharge) {
        isFirstCharge = firstCharge;
    }

    public int getCreateAt() {
        return createAt;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }


    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    public String getGiftName() {
        return mGiftName;
    }

    public void setGiftName(String giftName) {
        mGiftName = giftName;
    }

    public String getFollowMsg() {
        return followMsg;
    }

    public void setFollowMsg(String followMsg) {
        this.followMsg = followMsg;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }
    /**
     * Builds a new JSONObject from ten fields and returns its compact string form. Take type 3 and
     * giftId 7 with every string null: the result holds "type":3 and "giftId":7 plus the
     * zero-valued numeric keys, with no toName, gameGlory or emojiDesc keys.
     */
    public String toJson() {
        JSONObject bottle = new JSONObject();
        try {
            bottle.put("type", type);
            bottle.put("emojiId", emojiId);
            bottle.put("toId", toId);
            // Reads the raw field rather than getToName, so a null name is dropped from the object
            // instead of being written as an empty string.
            bottle.put("toName", toName);
            bottle.put("giftNum", giftNum);
            // gameGlory is a String, so it is written as a JSON string, e.g. "120" rather than
            // 120.
            bottle.put("gameGlory", gameGlory);
            bottle.put("giftId", giftId);
            bottle.put("createAt", createAt);
            bottle.put("goldVoice", voice);
            bottle.put("emojiDesc", emojiDesc);
            return bottle.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getToName() {
        // Follows the same null-to-empty rule as getPublicText; toJson and toString still see the
        // raw null.
        return toName == null ? "" : toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public long getRoomId() {
        return mRoomId;
    }

    public void setRoomId(long roomId) {
        mRoomId = roomId;
    }

    public long getReceiverId() {
        return mReceiverId;
    }

    public void setReceiverId(long receiverId) {
        mReceiverId = receiverId;
    }

    public boolean isBigReward() {
        return bigReward;
    }

    public void setBigReward(boolean bigReward) {
        this.bigReward = bigReward;
    }

    public int getGoldVoice() {
        return goldVoice;
    }

    public void setGoldVoice(int goldVoice) {
        this.goldVoice = goldVoice;
    }

    public long getFollowId() {
        return followId;
    }

    public void setFollowId(long followId) {
        this.followId = followId;
    }

    public String getFollowName() {
        return followName;
    }

    public void setFollowName(String followName) {
        this.followName = followName;
    }

    public long getSendId() {
        return sendId;
    }

    public void setSendId(long sendId) {
        this.sendId = sendId;
    }

    public long getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(long receiveId) {
        this.receiveId = receiveId;
    }

    /**
     * mRoomId2 is a separate field from mRoomId; setting one never changes the other.
     */
    public long getRoomId2() {
        return mRoomId2;
    }

    public void setRoomId2(long roomId2) {
        mRoomId2 = roomId2;
    }

    /**
     * Returns the stored list itself, or null if setEffects was never called.
     */
    public List<EffectGroup.Effect> getEffects() {
        return mEffects;
    }

    public void setEffects(List<EffectGroup.Effect> effects) {
        mEffects = effects;
    }

    public String getSenderIcon() {
        return mSenderIcon;
    }

    public void setSenderIcon(String senderIcon) {
        mSenderIcon = senderIcon;
    }

    public String getReceiveIcon() {
        return mReceiveIcon;
    }

    public void setReceiveIcon(String receiveIcon) {
        mReceiveIcon = receiveIcon;
    }

    public String getRoomName() {
        return mRoomName;
    }

    public void setRoomName(String roomName) {
        mRoomName = roomName;
    }

    public long getSendTime() {
        return mSendTime;
    }

    public void setSendTime(long sendTime) {
        mSendTime = sendTime;
    }

    /**
     * Lists most scalar and string fields; null strings print as "null". It leaves out the effect
     * and award lists, treasure-box data, publicText, emojiDesc, followType, followMsg, modeName,
     * the sender and receiver icons, room name, send time, admin type and box-extra fields.
     */
    @Override
    public String toString() {
        return "TalkBean{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", wealthLevel=" + wealthLevel +
                ", mGiftName='" + mGiftName + '\'' +
                ", isFirstCharge=" + isFirstCharge +
                ", gameGlory='" + gameGlory + '\'' +
                ", toId=" + toId +
                ", toName='" + toName + '\'' +
                ", value=" + value +
                ", giftImg='" + giftImg + '\'' +
                ", giftNum=" + giftNum +
                ", charmLevel=" + charmLevel +
                ", emojiId=" + emojiId +
                ", freeFlag=" + freeFlag +
                ", giftId=" + giftId +
                ", createAt=" + createAt +
                ", voice=" + voice +
                ", mRoomId=" + mRoomId +
                ", mReceiverId=" + mReceiverId +
                ", bigReward=" + bigReward +
                ", goldVoice=" + goldVoice +
                ", sendId=" + sendId +
                ", receiveId=" + receiveId +
                ", followId=" + followId +
                ", followName='" + followName + '\'' +
                ", mRoomId2=" + mRoomId2 +
                ", mMsg='" + mMsg + '\'' +
                ", costFreeFlag=" + costFreeFlag +
                ", costFreeFlagName='" + costFreeFlagName + '\'' +
                '}';
    }

    public String getEmojiDesc() {
        return emojiDesc;
    }

    public void setEmojiDesc(String emojiDesc) {
        this.emojiDesc = emojiDesc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }


    public int getAdminType() {
        return mAdminType;
    }

    public void setAdminType(int adminType) {
        mAdminType = adminType;
    }

    public int getBoxExtraNum() {
        return boxExtraNum;
    }

    public void setBoxExtraNum(int boxExtraNum) {
        this.boxExtraNum = boxExtraNum;
    }

    public int getBoxExtraId() {
        return boxExtraId;
    }

    public void setBoxExtraId(int boxExtraId) {
        this.boxExtraId = boxExtraId;
    }

    public List<RoomMessages.Award> getBigAwards() {
        return bigAwards;
    }

    public void setBigAwards(List<RoomMessages.Award> bigAwards) {
        this.bigAwards = bigAwards;
    }

    public List<RoomMessages.Award> getExtraAwards() {
        return extraAwards;
    }

    public void setExtraAwards(List<RoomMessages.Award> extraAwards) {
        this.extraAwards = extraAwards;
    }
}
