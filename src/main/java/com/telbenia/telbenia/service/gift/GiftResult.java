/*
 * GiftResult carries a success flag and a message, which its four subclasses inherit; two of them
 * add a protocol payload. The other nested static classes are independent holders, not subclasses,
 * and each wraps one message, bean, list, id or text. GiftDownloadManager posts GiftIdHolder and
 * GiftEventPlaceholderB through CoreEvents. The three empty classes carry no data, so only their
 * type tells a receiver anything.
 */
package com.telbenia.telbenia.service.gift;

import app.room.GiftMessages;
import app.room.PkMessages;
import app.room.RoomMessages3;
import com.telbenia.telbenia.service.gift.data.GiftAnimBean;
import com.telbenia.telbenia.service.gift.data.GiftWallBean;

import java.util.List;

/**
 * success and message are set once in the constructor and only read afterwards; there are no
 * setters.
 */
public class GiftResult {
    private boolean success;
    private String message;

    public GiftResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * GiftSimpleEvent and GiftBasicEvent add nothing to GiftResult, so a receiver tells them apart
     * only by their class.
     */
    public static class GiftSimpleEvent extends GiftResult {


        public GiftSimpleEvent(boolean success, String message) {
            super(success, message);
        }
    }
    public static class GiftBasicEvent extends GiftResult {


        public GiftBasicEvent(boolean success, String message) {
            super(success, message);
        }
    }

    /**
     * Keeps the send message it is built with, but has no getter, so code outside GiftResult
     * cannot read it.
     */
    public static class BijouEvent extends GiftResult {
        private GiftMessages.GiftSendMsg bijou;

        public BijouEvent(boolean success, String message, GiftMessages.GiftSendMsg bijou) {
            super(success, message);
            this.bijou = bijou;
        }
    }

    /**
     * The only GiftResult subclass in this file whose payload can be read through a getter.
     */
    public static class GiftUpdateEvent extends GiftResult {
        private GiftMessages.GiftSendInfo payload;

        public GiftUpdateEvent(boolean success, String message, GiftMessages.GiftSendInfo payload) {
            super(success, message);
            this.payload = payload;
        }

        public GiftMessages.GiftSendInfo getPayload() {
            return payload;
        }
    }

    /**
     * sendInfo is a public, non-final field, so any holder of the object can read or replace it
     * directly.
     */
    public static class GiftSendHolder {
        public GiftMessages.GiftMessage sendInfo;

        public GiftSendHolder(GiftMessages.GiftMessage sendInfo) {
            this.sendInfo = sendInfo;
        }
    }

    /**
     * Same shape as OnlineFlowerHolder. The two wrap the same GiftLimit type and differ only by
     * class.
     */
    public static class FlowerHolder {
        private RoomMessages3.GiftLimit flower;

        public FlowerHolder(RoomMessages3.GiftLimit flower) {
            this.flower = flower;
        }

        public RoomMessages3.GiftLimit getFlower() {
            return flower;
        }
    }

    public static class OnlineFlowerHolder {
        private RoomMessages3.GiftLimit flower;

        public OnlineFlowerHolder(RoomMessages3.GiftLimit flower) {
            this.flower = flower;
        }

        public RoomMessages3.GiftLimit getFlower() {
            return flower;
        }
    }

    /**
     * GiftAnimHolder, GiftAnimWrapper and GiftAnimNotice each wrap one GiftAnimBean in the same
     * way and differ only by class.
     */
    public static class GiftAnimHolder {
        private GiftAnimBean animBean;

        public GiftAnimHolder(GiftAnimBean animBean) {
            this.animBean = animBean;
        }

        public GiftAnimBean getAnimBean() {
            return animBean;
        }
    }

    /**
     * startTime and endTime are stored exactly as passed. Their unit and ordering are up to
     * whoever creates the holder.
     */
    public static class GiftAnimTimedHolder {
        private GiftAnimBean animBean;
        private long startTime;
        private long endTime;

        public GiftAnimTimedHolder(GiftAnimBean animBean, long startTime, long endTime) {
            this.animBean = animBean;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public GiftAnimBean getAnimBean() {
            return animBean;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }

    public static class GiftAnimListHolder {
        private List<GiftAnimBean> animBeans;

        public GiftAnimListHolder(List<GiftAnimBean> animBeans) {
            this.animBeans = animBeans;
        }

        public List<GiftAnimBean> getAnimBeans() {
            return animBeans;
        }
    }

    /**
     * isFromCache is whatever the creator passes; the class looks nothing up itself.
     */
    public static class GiftAnimResult {
        private GiftAnimBean animBean;
        private boolean isFromCache;

        public GiftAnimResult(GiftAnimBean animBean, boolean isFromCache) {
            this.animBean = animBean;
            this.isFromCache = isFromCache;
        }

        public GiftAnimBean getAnimBean() {
            return animBean;
        }

        public boolean isFromCache() {
            return isFromCache;
        }
    }

    public static class GiftAnimWrapper {
        private GiftAnimBean animBean;

        public GiftAnimWrapper(GiftAnimBean animBean) {
            this.animBean = animBean;
        }

        public GiftAnimBean getAnimBean() {
            return animBean;
        }
    }

    public static class GiftAnimNotice {
        private GiftAnimBean animBean;

        public GiftAnimNotice(GiftAnimBean animBean) {
            this.animBean = animBean;
        }

        public GiftAnimBean getAnimBean() {
            return animBean;
        }
    }

    /**
     * Posted by GiftDownloadManager.downloadGiftAnim with the gift id once that gift's animation
     * has unzipped.
     */
    public static class GiftIdHolder {
        private int id;

        public GiftIdHolder(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * hasMore is stored but has no getter, so only the items and total can be read outside
     * GiftResult.
     */
    public static class GiftWallResult {
        private List<GiftWallBean> wallItems;
        private boolean hasMore;
        private long total;

        public GiftWallResult(List<GiftWallBean> wallItems, boolean hasMore, long total) {
            this.wallItems = wallItems;
            this.hasMore = hasMore;
            this.total = total;
        }

        public List<GiftWallBean> getWallItems() {
            return wallItems;
        }

        public long getTotal() {
            return total;
        }
    }

    public static class GiftItemsHolder {
        private List<GiftMessages.Gift> items;

        public GiftItemsHolder(List<GiftMessages.Gift> items) {
            this.items = items;
        }

        public List<GiftMessages.Gift> getItems() {
            return items;
        }
    }

    public static class GiftRecordHolder {
        private PkMessages.PkResult record;

        public PkMessages.PkResult getRecord() {
            return record;
        }

        public GiftRecordHolder(PkMessages.PkResult record) {
            this.record = record;
        }
    }

    /**
     * info is a public, non-final field, like sendInfo in GiftSendHolder.
     */
    public static class GiftPayloadHolder {
        public GiftMessages.BannerLayout info;

        public GiftPayloadHolder(GiftMessages.BannerLayout info) {
            this.info = info;
        }
    }

    public static class TextHolder {
        private String text;

        public String getText() {
            return text;
        }

        public TextHolder(String text) {
            this.text = text;
        }
    }


    /**
     * Carries no fields; only its type has meaning to a receiver, as with EmptyGiftEvent.
     */
    public static class GiftEventStub {
    }

    /**
     * Posted once per startDownload call with a non-empty list, after the listener has received
     * the gifts.
     */
    public static class GiftEventPlaceholderB {
    }

    public static class EmptyGiftEvent {
    }
}
