package com.telbenia.app.common.data;

import com.telbenia.telbenia.service.gift.data.GiftAnimBean;
import com.dalvenix.core.util.DontProguardClass;

import app.room.GiftMessages;
import app.room.PkMessages;

import java.io.Serializable;

/**
 * Description : 飞屏实体
 */
@DontProguardClass
public class FlyScreenBean implements Serializable {

    private long roomCornet;

    private long receiveId;

    private String giftIcon;

    private int wealthLevel;

    private long sceneId;

    private String giftName;
    private String toName;
    private int giftNumber;
    private String fromName;
    private String icon;

    private String receive_icon;
    private long mRoomId;
    private String mSenderIconUrl;
    private long mSenderId;
    private long toId;
    private int mType;
    private String mNoticeContent;
    private int mGiftId;
    private int streamerLevel;

    private int pkResult;

    private GiftMessages.BannerLayout uniformFlowBanner;


    public FlyScreenBean() {

    }

    public FlyScreenBean(GiftAnimBean giftAnimBean) {
        if (giftAnimBean == null) {
            return;
        }
        setRoomCornet(giftAnimBean.getSpecificRoomId());
        setRoomId(giftAnimBean.getRoomId());
        setSceneId(giftAnimBean.getRoomId());
        setFromName(giftAnimBean.getSenderName());
        setSenderIconUrl(giftAnimBean.getSenderIconUrl());
        setSenderId(giftAnimBean.getSenderId());
        setToId(giftAnimBean.getReceiverId());
        setToName(giftAnimBean.getReceiverName());
        setReceive_icon(giftAnimBean.getReceiverIconUrl());
        setIcon(giftAnimBean.getImgSmallAnimUrl());
        setGiftName(giftAnimBean.getGiftName());
        setGiftIcon(giftAnimBean.getGiftIconUrl());
        setGiftNumber(giftAnimBean.getGiftNum());
        setWealthLevel(giftAnimBean.getGiftWealthLevel());
        setNoticeContent(giftAnimBean.getMessage());
        setGiftId(giftAnimBean.getGiftId());
        setStreamerLevel(giftAnimBean.getStreamerLevel());
    }

    public FlyScreenBean(PkMessages.PkResult pkResult) {
        if (pkResult == null || pkResult.winner == null || pkResult.loser == null) {
            return;
        }
        setFromName(pkResult.winner.name);
        setSenderIconUrl(pkResult.winner.roomImage);
        setSenderId(pkResult.winner.roomId);

        setToId(pkResult.loser.roomId);
        setToName(pkResult.loser.name);
        setReceive_icon(pkResult.loser.roomImage);
    }

    public long getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(long receiveId) {
        this.receiveId = receiveId;
    }

    public long getRoomCornet() {
        return roomCornet;
    }

    public void setRoomCornet(long roomCornet) {
        this.roomCornet = roomCornet;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public void setSceneId(long sceneId) {
        this.sceneId = sceneId;
    }

    public long getSceneId() {
        return sceneId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public int getGiftNumber() {
        return giftNumber;
    }

    public void setGiftNumber(int giftNumber) {
        this.giftNumber = giftNumber;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getReceive_icon() {
        return receive_icon;
    }

    public void setReceive_icon(String receive_icon) {
        this.receive_icon = receive_icon;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public long getToId() {
        return toId;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public long getRoomId() {
        return mRoomId;
    }

    public void setRoomId(long mRoomId) {
        this.mRoomId = mRoomId;
    }

    public String getSenderIconUrl() {
        return mSenderIconUrl;
    }

    public void setSenderIconUrl(String mSenderIconUrl) {
        this.mSenderIconUrl = mSenderIconUrl;
    }

    public long getSenderId() {
        return mSenderId;
    }

    public void setSenderId(long mSenderId) {
        this.mSenderId = mSenderId;
    }

    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public String getNoticeContent() {
        return mNoticeContent;
    }

    public void setNoticeContent(String messageText) {
        this.mNoticeContent = messageText;
    }

    public int getGiftId() {
        return mGiftId;
    }

    public void setGiftId(int mGiftId) {
        this.mGiftId = mGiftId;
    }

    @Override
    public String toString() {
        return "" + toId + ", receiveId=" + receiveId + ", giftIcon='" + giftIcon + '\'' + ", roomCornet=" + roomCornet + ", wealthLevel=" + wealthLevel + ", sceneId="
                + sceneId + ", giftName='" + giftName + '\'' + ", toName='" + toName + '\'' + ", giftNumber=" + giftNumber + ", fromName='" + fromName + '\'' + ", icon='"
                + icon + '\'' + ", receive_icon='" + receive_icon + "" + mRoomId + ", mSenderIconUrl='" + mSenderIconUrl + '\'' + ", mSenderId=" + mSenderId + '}';
    }

    public int getStreamerLevel() {
        return streamerLevel;
    }

    public void setStreamerLevel(int streamerLevel) {
        this.streamerLevel = streamerLevel;
    }

    public int getPkResult() {
        return pkResult;
    }

    public void setPkResult(int pkResult) {
        this.pkResult = pkResult;
    }

    public GiftMessages.BannerLayout getUniformFlowBanner() {
        return uniformFlowBanner;
    }

    public void setUniformFlowBanner(GiftMessages.BannerLayout uniformFlowBanner) {
        this.uniformFlowBanner = uniformFlowBanner;
    }
}
