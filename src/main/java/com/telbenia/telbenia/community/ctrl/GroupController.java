/*
 * Declares group operations for the community feature, covering lists, info, membership,
 * invitations, join requests, collection and group trends. Every method returns void, so none
 * hands a result back directly. DefaultImpls fills in an omitted groupId for updateGroupInfo.
 */
package com.telbenia.telbenia.community.ctrl;

import com.telbenia.telbenia.service.im.bean.FriendItem;

public interface GroupController {
    void refreshGroupList();

    boolean isGroupEnabled();

    void getGroupInfo(long groupId);

    void leaveGroup(long groupId, long playerId, int opt);

    void queryGroupMembers(long groupId, int index);

    void verifyGroupJoin(long groupId, long playerId, int opt);

    void inviteJoinGroup(FriendItem friend, int position, long invitedId, long groupId);

    void updateGroupInfo(String groupPhoto, String groupName, String groupIntroduce, long groupId);

    void joinGroup(long groupId, String applyMsg);

    void getApplyList(long groupId, int index);

    void queryGroupList(int playerGroupType, long playerId, int index);

    void createGroup();

    void queryGroupTrends(long groupId, int fiterClassify, int index);

    void collectGroup(long groupId, int opt);

    final class DefaultImpls {
        public static void updateGroupInfo$default(GroupController groupController, String groupName, String groupDes, String iconUrl,
                long groupId, int mask, Object obj) {
            // A non-null obj marks a super call with default arguments, which this helper rejects.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateGroupInfo");
            }
            // Bit 8 marks the fourth argument as omitted. With mask 8 groupId becomes 0L, and with
            // mask 0 the given id is kept; the three string arguments are always forwarded
            // unchanged.
            long resolvedGroupId = (mask & 8) != 0 ? 0L : groupId;
            groupController.updateGroupInfo(groupName, groupDes, iconUrl, resolvedGroupId);
        }
    }
}
