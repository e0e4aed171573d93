/*
 * Builds one gift-animation bean for a room friend notification, copying display and animation
 * fields from the gift definition and the sender, receiver and room identifiers from the message.
 */
package com.telbenia.telbenia.service.intimate;

import com.telbenia.telbenia.service.gift.data.GiftAnimBean;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.dalvenix.core.log.Logger;

import app.room.RoomMessages2;

public class IntimateAnimConverter {

    public static GiftAnimBean toAnimBean(RoomMessages2.FriendRoomNotify msg, GiftsBean gift) {
        // If either input is missing, the method logs an error and returns null, so callers must
        // check the result before using it.
        if (msg == null || gift == null) {
            Logger.e("IntimateServiceUtils", " intimateMsgToAnimBean msg or  giftItem is not");
            return null;
        }

        GiftAnimBean anim = new GiftAnimBean();
        anim.setGiftId(gift.getGiftId());
        anim.setGiftIconUrl(gift.getGiftIcon());
        anim.setGiftName(gift.getName());
        anim.setPrice(gift.getPrice());
        anim.setGiftType(gift.getGifType());
        anim.setDuration(gift.getDuration());
        anim.setImgSmallAnimUrl(gift.getSmallAnimUrl());
        anim.setMutAnimationPath(gift.getMutAnimationUrl());
        anim.setSenderId(msg.playerId);
        anim.setSenderName(msg.playerName);
        anim.setReceiverName(msg.friendName);
        anim.setReceiverId(msg.friendId);
        // The gift count is always 1, whatever the message holds.
        anim.setGiftNum(1);
        anim.setRoomId(msg.roomId);
        anim.setSpecificRoomId(msg.roomId2);
        anim.setShowMask(gift.getIsMaskOn());

        return anim;
    }
}
