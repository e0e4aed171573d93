/*
 * Listens for four community push types and turns each into a local state change or an event.
 * register adds one handler to PushDispatcher for ids 204001 to 204004, each bound to a message
 * class, and the handler dispatches on the id and rechecks the payload type. The group controller
 * and session come in through setters and are read on every push, so they should be set before
 * pushes arrive. The group-list push instead fetches its session from the CommunityHost service.
 */
package com.telbenia.telbenia.community.push;

import app.trends.FeedMessages;
import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.community.bean.CommunitySession;
import com.telbenia.telbenia.community.bean.RedPointInfo;
import com.telbenia.telbenia.community.ctrl.GroupController;
import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class CommunityPushManager {
    /**
     * Null until setGroupCtrl runs; a 204002 push then only logs.
     */
    private GroupController groupCtrl;
    /**
     * Read only by the 204001 branch; while null, the red-point count is not stored.
     */
    private CommunitySession communitySession;

    public final void setCommunitySession(CommunitySession communitySession) {
        Intrinsics.checkParameterIsNotNull(communitySession, "communitySession");
        this.communitySession = communitySession;
    }

    public final void setGroupCtrl(GroupController groupCtrl) {
        Intrinsics.checkParameterIsNotNull(groupCtrl, "groupCtrl");
        this.groupCtrl = groupCtrl;
    }

    /**
     * The ids and classes listed here must match the branches in onPush: an id registered without
     * a branch is ignored, and a branch without a registration is never reached.
     */
    public final void register() {
        PushHandler pushHandler = new PushHandler();
        PushDispatcher.getInstance().registerPushListener(pushHandler, 204002, FeedMessages.GroupIdRequest.class);
        PushDispatcher.getInstance().registerPushListener(pushHandler, 204001, FeedMessages.RedPoint.class);
        PushDispatcher.getInstance().registerPushListener(pushHandler, 204004, FeedMessages.ApplyGroup.class);
        PushDispatcher.getInstance().registerPushListener(pushHandler, 204003, FeedMessages.ItemList.class);
    }

    private final class PushHandler implements PushListener {
        @Override
        public void onPush(int pushId, MessageNano message, Map<String, String> map) {
            Intrinsics.checkParameterIsNotNull(message, "message");
            Intrinsics.checkParameterIsNotNull(map, "map");
            // A payload whose class does not match its id falls through every branch and is
            // dropped.
            if (204002 == pushId) {
                if (message instanceof FeedMessages.GroupIdRequest) {
                    Logger.info("CommunityPush", "push create group button change");
                    if (groupCtrl != null) {
                        groupCtrl.refreshGroupList();
                    }

                }
            } else if (204001 == pushId) {
                if (message instanceof FeedMessages.RedPoint) {//小红点
                    Logger.info("CommunityPush", "push MsgRedPoint change");
                    CommunitySession session = communitySession;
                    if (session != null) {
                        RedPointInfo redPoint = session.getRedPoint();
                        if (redPoint != null) {
                            redPoint.setCount(((FeedMessages.RedPoint) message).num);
                        }
                    }
                    // Posted even without a session or red point, so unread listeners are told of
                    // the push either way.
                    CoreEvents.post(new MessageWrappers.UnreadNotice());
                }
            } else if (204004 == pushId) {
                if (message instanceof FeedMessages.ApplyGroup) {
                    Logger.info("CommunityPush", "push ApplyJoinNumPush change");
                    // Re-posts the push object itself, so subscribers receive the ApplyGroup
                    // message unchanged.
                    CoreEvents.post(message);
                }
            } else if (204003 == pushId) {
                if (message instanceof FeedMessages.ItemList) {
                    Logger.info("CommunityPush", "push PlayerGroupListResPush change");
                    ArrayList<FeedMessages.GroupStat> list = ServiceHelper.getService(CommunityHost.class).getCommunitySession().getGroupList();
                    // Cleared and refilled in place, so any holder of this same list sees the new
                    // items; an empty item array leaves it empty.
                    list.clear();
                    list.addAll((Collection) ArraysKt.toList(((FeedMessages.ItemList) message).item));
                }
            }

        }
    }
}
