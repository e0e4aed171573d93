package server.handlers;

import app.trends.FeedMessages;
import server.Accounts;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;
import server.RpcError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The community's group calls on community.CommunityExtObj: create or edit a group, and a
 * player's groups.
 */
public class GroupHandlers implements HandlerGroup {
    private static final String COMMUNITY = "community.CommunityExtObj";
    static final int PAGE = 10;

    static final int ERR_NO_GROUP = 101000011;
    static final int ERR_NOT_OWNER = 101000012;
    static final int ERR_NO_NAME = 101000013;

    /** One group: its owner, members (owner first) and details. */
    static class GroupEntry {
        final long ownerId;
        final Set<Long> members = new LinkedHashSet<>();
        final FeedMessages.GroupDetail detail = new FeedMessages.GroupDetail();

        GroupEntry(long id, long ownerId) {
            this.ownerId = ownerId;
            detail.groupId = id;
            members.add(ownerId);
        }
    }

    /** The groups by id, in the order they were created. */
    public static class GroupState {
        final Map<Long, GroupEntry> groups = new LinkedHashMap<>();
        long nextGroupId = 1;
    }

    @Override
    public void register(HandlerRegistry registry) {
        // groupId 0 creates a group owned by the caller; another id edits that group (owner only).
        registry.on(COMMUNITY, "CreateOrUpdateGroup", FeedMessages.GroupInfo.class, new Handler<FeedMessages.GroupInfo>() {
            @Override
            public FeedMessages.GroupRequest handle(Call call, FeedMessages.GroupInfo req) throws RpcError {
                Accounts.Account me = call.requireUser();
                GroupState state = call.state(GroupState.class);
                GroupEntry group;
                synchronized (state) {
                    if (req.groupId == 0) {
                        if (req.groupName == null || req.groupName.trim().isEmpty()) {
                            throw new RpcError(ERR_NO_NAME, "请填写圈子名称");
                        }
                        group = new GroupEntry(state.nextGroupId++, me.id);
                        state.groups.put(group.detail.groupId, group);
                    } else {
                        group = state.groups.get(req.groupId);
                        if (group == null) {
                            throw new RpcError(ERR_NO_GROUP, "圈子不存在");
                        }
                        if (group.ownerId != me.id) {
                            throw new RpcError(ERR_NOT_OWNER, "只有圈主可以修改");
                        }
                    }
                    if (req.groupName != null && !req.groupName.isEmpty()) {
                        group.detail.groupName = req.groupName;
                    }
                    if (req.groupImg != null && !req.groupImg.isEmpty()) {
                        group.detail.groupImg = req.groupImg;
                    }
                    if (req.groupDescribe != null) {
                        group.detail.groupDescribe = req.groupDescribe;
                    }
                }
                FeedMessages.GroupRequest rsp = new FeedMessages.GroupRequest();
                rsp.groupId = group.detail.groupId;
                return rsp;
            }
        });
        // The groups the player (the caller when playerId is 0) belongs to, a page from index;
        // nextIndex -1 when no more.
        registry.on(COMMUNITY, "GetMyGroupList", FeedMessages.PlayerGroupInfo.class, new Handler<FeedMessages.PlayerGroupInfo>() {
            @Override
            public FeedMessages.GroupList handle(Call call, FeedMessages.PlayerGroupInfo req) throws RpcError {
                Accounts.Account me = call.requireUser();
                long playerId = req.playerId == 0 ? me.id : req.playerId;
                GroupState state = call.state(GroupState.class);
                FeedMessages.GroupList rsp = new FeedMessages.GroupList();
                List<FeedMessages.GroupStat> page = new ArrayList<>();
                synchronized (state) {
                    List<GroupEntry> joined = new ArrayList<>();
                    for (GroupEntry group : state.groups.values()) {
                        if (group.members.contains(playerId)) {
                            joined.add(group);
                        }
                    }
                    int from = Math.max(0, req.index);
                    for (int i = from; i < joined.size() && page.size() < PAGE; i++) {
                        GroupEntry group = joined.get(i);
                        FeedMessages.GroupStat stat = new FeedMessages.GroupStat();
                        stat.baseDetail = group.detail;
                        stat.memberNum = group.members.size();
                        stat.isOwner = group.ownerId == playerId;
                        page.add(stat);
                    }
                    rsp.nextIndex = from + page.size() < joined.size() ? from + page.size() : -1;
                }
                rsp.item = page.toArray(new FeedMessages.GroupStat[0]);
                return rsp;
            }
        });
    }
}
