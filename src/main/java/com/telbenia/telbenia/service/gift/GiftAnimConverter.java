/*
 * Builds GiftAnimBean display objects by merging a gift's catalog entry with the data of one send.
 * toGiftAnimFromSend handles a full gift message: it takes the visuals, price, duration and mask
 * flag from the GiftsBean, and the sender, receiver, room, box and timing fields from the message.
 * toGiftAnimFromSender handles a smaller sender record and fills far fewer fields. Both methods
 * return null when either input is null. For box sends, the first method also reads the box's own
 * catalog entry through the GiftService2 registered with ServiceHelper.
 */
package com.telbenia.telbenia.service.gift;

import app.room.GiftMessages;
import app.room.RoomMessages3;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.gift.data.GiftAnimBean;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.dalvenix.core.service.ServiceHelper;

public class GiftAnimConverter {

    /**
     * The sender and receiver icons pass through ImageUrls.buildThumbnailUrl with 0 as the second
     * argument. The gift id comes from the message's giftEntry, not from giftsBean.
     */
    public static GiftAnimBean toGiftAnimFromSend(GiftMessages.GiftMessage info, GiftsBean giftsBean) {
        if (info == null || giftsBean == null)
            return null;

        GiftAnimBean bean = new GiftAnimBean();

        bean.setGiftId(info.giftEntry);
        bean.setGiftIconUrl(giftsBean.getGiftIcon());
        bean.setGiftNum(info.giftNum);
        bean.setPrice(giftsBean.getPrice());
        bean.setGiftType(giftsBean.getGifType());
        bean.setDuration(giftsBean.getDuration());
        bean.setGiftName(giftsBean.getName());
        bean.setDuration(giftsBean.getDuration());
        bean.setMutAnimationPath(giftsBean.getMutAnimationUrl());
        bean.setImgSmallAnimUrl(giftsBean.getSmallAnimUrl());
        bean.setAnimBgType(info.bgType);
        bean.setStreamerLevel(info.streamerLevel);
        bean.setGiftWealthLevel(info.wealthLevel);
        bean.setSenderId(info.id);
        bean.setSenderId2(info.sendId2);
        bean.setSenderName(info.name);
        bean.setSenderIconUrl(ImageUrls.buildThumbnailUrl(info.icon, 0));
        bean.setReceiverId(info.receiveId);
        bean.setReceiverName(info.receiveName);
        bean.setReceiverIconUrl(ImageUrls.buildThumbnailUrl(info.receiveIcon, 0));
        bean.setRoomGift(info.type);
        bean.setRoomId(info.roomId);
        bean.setRoomId2(info.roomId2);
        bean.setSpecificRoomId(info.roomId2);
        bean.setShowMask(giftsBean.getIsMaskOn());

        // A positive boxId marks the send as a gem box animation. Zero or a negative value leaves
        // it a plain gift animation.
        bean.setIsGemAnim(info.boxId > 0);
        bean.setBoxId(info.boxId);
        bean.setMessage(info.msg);
        bean.setRoomName(info.roomName);
        bean.setSendTime(info.timeStamp);
        bean.setGiftCategory(giftsBean.getType());
        bean.setBoxExtraId(info.boxExtraId);
        bean.setBoxExtraNum(info.boxExtraNum);
        // For box sends, the box is looked up as a gift of its own by boxId. Its duration is used
        // only when the gift entry gave zero or less. A missing box entry yields 0 for both
        // duration and countdown. Example: gift duration 0 and box duration 5 give duration 5,
        // while gift duration 3 keeps 3.
        if (info.boxId > 0) {
            // Requires GiftService2 to be registered with ServiceHelper, and its gift data manager
            // to be available, whenever boxId is positive.
            GiftsBean bean2 = ServiceHelper.getService(GiftService2.class).getGiftDataManager().getGift(info.boxId);
            if (bean.getDuration() <= 0) {
                bean.setDuration(bean2 != null ? bean2.getDuration() : 0);
            }
            bean.setBoxCountDown(bean2 != null ? bean2.getBoxCountDown() : 0);
        }
        return bean;
    }

    /**
     * The gift identity comes from giftsBean here, not from the sender record. The sender icon is
     * stored as given, without thumbnail building.
     */
    public static GiftAnimBean toGiftAnimFromSender(RoomMessages3.GiftSenderInfo info, GiftsBean giftsBean) {
        if (info == null || giftsBean == null)
            return null;

        GiftAnimBean bean = new GiftAnimBean();

        bean.setGiftId(giftsBean.getGiftId());
        bean.setGiftIconUrl(giftsBean.getGiftIcon());
        bean.setGiftName(giftsBean.getName());
        bean.setPrice(giftsBean.getPrice());
        bean.setGiftType(giftsBean.getGifType());
        bean.setDuration(giftsBean.getDuration());
        bean.setImgSmallAnimUrl(giftsBean.getSmallAnimUrl());
        bean.setMutAnimationPath(giftsBean.getMutAnimationUrl());

        bean.setSenderId(info.id);
        bean.setSenderId2(info.id2);
        bean.setSenderIconUrl(info.icon);
        bean.setSenderName(info.name);

        bean.setReceiverName(info.receiveName);
        bean.setReceiverId(info.receiveId);

        // The count is fixed at 1. The room, box, time, background and receiver icon fields are
        // left unset.
        bean.setGiftNum(1);
        bean.setGiftWealthLevel(info.wealthLevel);

        bean.setShowMask(giftsBean.getIsMaskOn());

        return bean;


    }


}
