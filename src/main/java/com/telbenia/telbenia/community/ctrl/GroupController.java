package com.telbenia.telbenia.community.ctrl;

import com.telbenia.telbenia.service.im.bean.FriendItem;

public interface GroupController {
    void clearGroupCache();

    void creatGroupOrUpdataGroup(String groupName, String groupDes, String iconUrl, long groupId);

    void dismissGroup(long groupId);

    boolean isGroupOpen();

    void inviteFriend(FriendItem friendItem, int type, long groupId, long playerId);

    void kickMember(long groupId, long playerId, int type);

    void refreshGroupList();

    void transferOwner(long groupId, long playerId, int type);

    void updateApplyState(long groupId, int state);

    void updateGroupName(long groupId, String name);

    void updateGroupSetting(long groupId, int setting);

    void updateMemberLevel(long groupId, int level, int type);

    void updateMemberRole(int type, long groupId, int role);

    void updateMemberState(long groupId, int state);

    /**
     * Entry point for calls that leave out trailing arguments. A set bit in mask marks an omitted
     * parameter.
     */
    final class GroupControllerDefaults {
        public static void creatGroupOrUpdataGroup(GroupController groupController, String groupName, String groupDes, String iconUrl,
                long groupId, int mask, Object obj) {
            // A non-null final argument is rejected with an exception. Only null is accepted
            // there.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: creatGroupOrUpdataGroup");
            }
            // Only bit 8 (groupId) is checked, so the first three arguments always pass through.
            // For example, mask 8 with groupId 5 sends 0.
            long resolvedGroupId = (mask & 8) != 0 ? 0L : groupId;
            groupController.creatGroupOrUpdataGroup(groupName, groupDes, iconUrl, resolvedGroupId);
        }
    }
}
