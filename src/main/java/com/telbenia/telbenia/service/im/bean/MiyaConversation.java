/*
 * Wraps a room ChatSession as a C2C Conversation. The other party is whichever of sendUid and
 * toUid is not the current user, and that peer drives both the name lookup and the mark-read
 * request. Time, summary and unread count are read straight from the session. readAllMessage sends
 * a mark-read request for the peer and then sets the local unread count to zero.
 */
package com.telbenia.telbenia.service.im.bean;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.rpc.FriendExtRequest;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.service.ServiceHelper;
import com.tencent.imsdk.TIMConversationType;

import app.room.RoomMessages2.ChatSession;
import app.room.RoomMessages2.EmptyReply;
import app.room.RoomMessages2.UidRequest;

public final class MiyaConversation extends Conversation {
    private final ChatSession conversation;

    public MiyaConversation(ChatSession conversation) {
        this.conversation = conversation;
        this.type = TIMConversationType.C2C;
        // The identify field starts as sendUid; getIdentify ignores it and recomputes the peer,
        // but getName still falls back to it.
        this.identify = String.valueOf(this.conversation.sendUid);
    }

    public final ChatSession getConversation() {
        return this.conversation;
    }

    @Override
    public long getLastMessageTime() {
        return this.conversation.sentTime;
    }

    @Override
    public String getLastMessageSummary() {
        String str = this.conversation.lastMsgIndex;
        return str;
    }

    @Override
    public String getName() {
        FriendshipInfo instance = FriendshipInfo.getInstance();
        FriendProfile friendProfile = instance.getProfile(getIdentify());
        // Without a cached friend profile for the peer, the name falls back to the identify field,
        // which the constructor set to sendUid.
        this.name = friendProfile == null ? this.identify : friendProfile.getName();
        String str = this.name;
        return str;
    }

    @Override
    public long getUnreadNum() {
        return this.conversation.unReadNum;
    }

    @Override
    public String getIdentify() {
        UserServiceApi userServiceApi = ServiceHelper.getService(UserServiceApi.class);
        UserSession userSession = userServiceApi.getUserSession();
        ProfileInfo profileInfo = userSession.getProfile();
        long masterId = profileInfo.getId();
        // Example: with current user 7, sendUid 7 and toUid 9 give "9", and sendUid 9 and toUid 7
        // also give "9".
        if (this.conversation.sendUid == masterId) {
            return String.valueOf(this.conversation.toUid);
        }
        return String.valueOf(this.conversation.sendUid);
    }

    @Override
    public void readAllMessage() {
        UidRequest uidRequest = new UidRequest();
        UserServiceApi userServiceApi = ServiceHelper.getService(UserServiceApi.class);
        UserSession userSession = userServiceApi.getUserSession();
        ProfileInfo profileInfo = userSession.getProfile();
        long masterId = profileInfo.getId();
        if (this.conversation.sendUid == masterId) {
            // Same peer choice as getIdentify, stored as a numeric uid for the request.
            uidRequest.withUid = this.conversation.toUid;
        } else {
            uidRequest.withUid = this.conversation.sendUid;
        }
        FriendExtRequest.MarkImMsgReadRequest request = new FriendExtRequest.MarkImMsgReadRequest(uidRequest) {
            @Override
            public void onResponse(EmptyReply emptyReply, boolean isFromCache) {
                super.onResponse(emptyReply, isFromCache);
            }

            @Override
            public void onError(CoreException error, boolean isFromCache) {
                super.onError(error, isFromCache);
            }
        };
        // The overridden callbacks only delegate to super, so this method acts on no result.
        request.execute();
        // Set whatever the request's outcome, since neither callback touches the count.
        this.conversation.unReadNum = 0;
    }
}
