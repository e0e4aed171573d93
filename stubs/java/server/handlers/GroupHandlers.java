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
    static final int ERR_ALREADY_MEMBER = 101000014;
    static final int ERR_NO_APPLY = 101000015;
    static final int ERR_TOO_MANY = 101000016;
    static final int ERR_NOT_MEMBER = 101000017;

    /** The caller's standing in a group, as GroupDetail.status tells the group screen. */
    static final int STATUS_GUEST = 1;
    static final int STATUS_APPLIED = 2;
    static final int STATUS_MEMBER = 3;
    static final int STATUS_OWNER = 4;
    /** The trend list's data type in TrendsDataResponse: a serialized FeedList. */
    static final int DATA_FEED_LIST = 13;
    static final int MAX_ACTIVE_GROUPS = 5;
    static final int MAX_GROUP_MEMBERS = 200;

    /** One group: its owner, members (owner first) and details. */
    static class GroupEntry {
        final long ownerId;
        final Set<Long> members = new LinkedHashSet<>();
        final FeedMessages.GroupDetail detail = new FeedMessages.GroupDetail();
        /** Join applications: player id to the message, in the order they came. */
        final Map<Long, String> applies = new LinkedHashMap<>();
        final Set<Long> collectors = new LinkedHashSet<>();
        /** Players a member invited: invitee id to the inviter's id. */
        final Map<Long, Long> invites = new LinkedHashMap<>();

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

        /** The id of the group with that name, 0 when there is none. */
        public synchronized long idOf(String name) {
            for (GroupEntry group : groups.values()) {
                if (name.equals(group.detail.groupName)) {
                    return group.detail.groupId;
                }
            }
            return 0;
        }

        /** The group's members, owner first; empty when there is no such group. */
        public synchronized List<Long> membersOf(long groupId) {
            GroupEntry group = groups.get(groupId);
            return group == null ? new ArrayList<Long>() : new ArrayList<>(group.members);
        }
    }

    @Override
    public void register(HandlerRegistry registry) {
        registerJoin(registry);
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
                        if (req.playerGroupType == 2 ? group.collectors.contains(playerId) : group.members.contains(playerId)) {
                            joined.add(group);
                        }
                    }
                    int from = Math.max(0, req.index);
                    for (int i = from; i < joined.size() && page.size() < PAGE; i++) {
                        GroupEntry group = joined.get(i);
                        FeedMessages.GroupStat stat = new FeedMessages.GroupStat();
                        stat.baseDetail = detailFor(group, playerId);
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

    /** A copy of the group's details with the viewer's standing and whether the viewer collected it. */
    static FeedMessages.GroupDetail detailFor(GroupEntry group, long viewerId) {
        FeedMessages.GroupDetail detail = new FeedMessages.GroupDetail();
        detail.groupId = group.detail.groupId;
        detail.groupName = group.detail.groupName;
        detail.groupImg = group.detail.groupImg;
        detail.groupDescribe = group.detail.groupDescribe;
        detail.clanId = group.detail.clanId;
        detail.status = group.ownerId == viewerId ? STATUS_OWNER : group.members.contains(viewerId) ? STATUS_MEMBER
                : group.applies.containsKey(viewerId) ? STATUS_APPLIED : STATUS_GUEST;
        detail.isStore = group.collectors.contains(viewerId);
        return detail;
    }

    static GroupEntry group(GroupState state, long groupId) throws RpcError {
        GroupEntry group = state.groups.get(groupId);
        if (group == null) {
            throw new RpcError(ERR_NO_GROUP, "圈子不存在");
        }
        return group;
    }

    /** The trends posted to the group, newest first. */
    static List<CommunityHandlers.TrendState> trendsOf(Call call, long groupId) {
        CommunityHandlers.CommunityState community = call.state(CommunityHandlers.CommunityState.class);
        List<CommunityHandlers.TrendState> found = new ArrayList<>();
        synchronized (community) {
            List<CommunityHandlers.TrendState> all = new ArrayList<>(community.trends.values());
            for (int i = all.size() - 1; i >= 0; i--) {
                for (long id : all.get(i).groups) {
                    if (id == groupId) {
                        found.add(all.get(i));
                        break;
                    }
                }
            }
        }
        return found;
    }

    /** The owner's count of open applications, pushed when it changes (204004, the group page's badge). */
    static void pushApplyNum(Call call, GroupEntry group) {
        FeedMessages.ApplyGroup count = new FeedMessages.ApplyGroup();
        count.groupId = group.detail.groupId;
        count.applyNum = group.applies.size();
        call.push(group.ownerId, 204004, count);
    }

    /** A group's page, its trends, applying to join and collecting it, and the create limits. */
    private void registerJoin(HandlerRegistry registry) {
        registry.on(COMMUNITY, "GetGroupInfo", FeedMessages.GroupIdRequest.class, new Handler<FeedMessages.GroupIdRequest>() {
            @Override
            public FeedMessages.GroupInfo3 handle(Call call, FeedMessages.GroupIdRequest req) throws RpcError {
                Accounts.Account me = call.requireUser();
                GroupState state = call.state(GroupState.class);
                FeedMessages.GroupInfo3 rsp = new FeedMessages.GroupInfo3();
                long ownerId;
                synchronized (state) {
                    GroupEntry group = group(state, req.groupId);
                    rsp.baseDetail = detailFor(group, me.id);
                    rsp.memberNum = group.members.size();
                    rsp.applyNum = group.ownerId == me.id ? group.applies.size() : 0;
                    ownerId = group.ownerId;
                }
                rsp.trendNum = trendsOf(call, req.groupId).size();
                rsp.ownerInfo = CommunityHandlers.owner(call, ownerId);
                return rsp;
            }
        });
        // A page of the group's trends after the index of the last one the caller has (-1: from
        // the top), as a FeedList in the reply's bytes.
        registry.on(COMMUNITY, "GetGroupDetailTrends", app.trends.ConfigProtos.GroupQuery.class, new Handler<app.trends.ConfigProtos.GroupQuery>() {
            @Override
            public app.trends.ConfigProtos.TrendsDataResponse handle(Call call, app.trends.ConfigProtos.GroupQuery req) throws RpcError {
                Accounts.Account me = call.requireUser();
                GroupState state = call.state(GroupState.class);
                synchronized (state) {
                    group(state, req.groupId);
                }
                List<CommunityHandlers.TrendState> trends = trendsOf(call, req.groupId);
                List<FeedMessages.Trend> page = new ArrayList<>();
                for (int i = Math.max(0, req.index + 1); i < trends.size() && page.size() < PAGE; i++) {
                    page.add(CommunityHandlers.trend(call, trends.get(i), me.id, i));
                }
                FeedMessages.FeedList list = new FeedMessages.FeedList();
                list.list = page.toArray(new FeedMessages.Trend[0]);
                app.trends.ConfigProtos.TrendsDataResponse rsp = new app.trends.ConfigProtos.TrendsDataResponse();
                rsp.dataType = DATA_FEED_LIST;
                rsp.dataByte = com.google.protobuf.nano.MessageNano.toByteArray(list);
                return rsp;
            }
        });
        // The caller asks to join; the owner sees the application until it is answered.
        registry.on(COMMUNITY, "ApplyJoinGroup", FeedMessages.ApplyRequest.class, new Handler<FeedMessages.ApplyRequest>() {
            @Override
            public FeedMessages.ApplyResponse handle(Call call, FeedMessages.ApplyRequest req) throws RpcError {
                Accounts.Account me = call.requireUser();
                GroupState state = call.state(GroupState.class);
                synchronized (state) {
                    GroupEntry group = group(state, req.groupId);
                    if (group.members.contains(me.id)) {
                        throw new RpcError(ERR_ALREADY_MEMBER, "你已经在圈子里了");
                    }
                    group.applies.put(me.id, req.applyMsg == null ? "" : req.applyMsg);
                    pushApplyNum(call, group);
                }
                return new FeedMessages.ApplyResponse();
            }
        });
        // opt 0 collects the group, any other value takes it out of the caller's collection.
        registry.on(COMMUNITY, "CollectGroup", FeedMessages.GroupOption.class, new Handler<FeedMessages.GroupOption>() {
            @Override
            public FeedMessages.GroupOptionResponse handle(Call call, FeedMessages.GroupOption req) throws RpcError {
                Accounts.Account me = call.requireUser();
                GroupState state = call.state(GroupState.class);
                synchronized (state) {
                    GroupEntry group = group(state, req.groupId);
                    if (req.opt == 0) {
                        group.collectors.add(me.id);
                    } else {
                        group.collectors.remove(me.id);
                    }
                }
                return new FeedMessages.GroupOptionResponse();
            }
        });
        // The owner's page of applications, oldest first; nextIndex -1 when no more.
        registry.on(COMMUNITY, "GetApplyList", FeedMessages.GroupIndex.class, new Handler<FeedMessages.GroupIndex>() {
            @Override
            public FeedMessages.MemberList handle(Call call, FeedMessages.GroupIndex req) throws RpcError {
                Accounts.Account me = call.requireUser();
                GroupState state = call.state(GroupState.class);
                List<FeedMessages.MemberInfo> page = new ArrayList<>();
                FeedMessages.MemberList rsp = new FeedMessages.MemberList();
                synchronized (state) {
                    GroupEntry group = group(state, req.groupId);
                    if (group.ownerId != me.id) {
                        throw new RpcError(ERR_NOT_OWNER, "只有圈主可以审核");
                    }
                    List<Map.Entry<Long, String>> applies = new ArrayList<>(group.applies.entrySet());
                    int from = Math.max(0, req.index);
                    for (int i = from; i < applies.size() && page.size() < PAGE; i++) {
                        FeedMessages.MemberInfo item = new FeedMessages.MemberInfo();
                        item.info = new FeedMessages.ApplyInfo();
                        item.info.playerId = applies.get(i).getKey();
                        item.info.groupId = req.groupId;
                        item.info.applyMsg = applies.get(i).getValue();
                        item.baseInfo = CommunityHandlers.owner(call, item.info.playerId);
                        page.add(item);
                    }
                    rsp.nextIndex = from + page.size() < applies.size() ? from + page.size() : -1;
                }
                rsp.item = page.toArray(new FeedMessages.MemberInfo[0]);
                return rsp;
            }
        });
        // The owner answers an application: opt 1 admits the player, 2 refuses, 3 clears them all.
        registry.on(COMMUNITY, "VerifyGroupJoin", FeedMessages.GroupMemberOption.class, new Handler<FeedMessages.GroupMemberOption>() {
            @Override
            public FeedMessages.GroupMemberOptionResponse handle(Call call, FeedMessages.GroupMemberOption req) throws RpcError {
                Accounts.Account me = call.requireUser();
                GroupState state = call.state(GroupState.class);
                synchronized (state) {
                    GroupEntry group = group(state, req.groupId);
                    if (group.ownerId != me.id) {
                        throw new RpcError(ERR_NOT_OWNER, "只有圈主可以审核");
                    }
                    if (req.opt == 3) {
                        group.applies.clear();
                    } else {
                        if (group.applies.remove(req.playerId) == null) {
                            throw new RpcError(ERR_NO_APPLY, "申请已处理");
                        }
                        if (req.opt == 1) {
                            group.members.add(req.playerId);
                        }
                    }
                    pushApplyNum(call, group);
                }
                return new FeedMessages.GroupMemberOptionResponse();
            }
        });
        // A page of the group's members, the owner left out (the page shows the owner apart).
        registry.on(COMMUNITY, "GetGroupMemberList", FeedMessages.GroupIndex2.class, new Handler<FeedMessages.GroupIndex2>() {
            @Override
            public FeedMessages.RoomList handle(Call call, FeedMessages.GroupIndex2 req) throws RpcError {
                call.requireUser();
                GroupState state = call.state(GroupState.class);
                List<FeedMessages.Liker> page = new ArrayList<>();
                FeedMessages.RoomList rsp = new FeedMessages.RoomList();
                synchronized (state) {
                    GroupEntry group = group(state, req.groupId);
                    List<Long> members = new ArrayList<>(group.members);
                    members.remove(Long.valueOf(group.ownerId));
                    int from = Math.max(0, req.index);
                    for (int i = from; i < members.size() && page.size() < PAGE; i++) {
                        FeedMessages.Liker member = new FeedMessages.Liker();
                        member.info = CommunityHandlers.owner(call, members.get(i));
                        page.add(member);
                    }
                    rsp.nextIndex = from + page.size() < members.size() ? from + page.size() : -1;
                }
                rsp.item = page.toArray(new FeedMessages.Liker[0]);
                return rsp;
            }
        });
        // opt 1: the caller leaves; 2: the owner puts a member out; 3: the owner dismisses the group.
        registry.on(COMMUNITY, "LeaveGroup", FeedMessages.LeaveGroupRequest.class, new Handler<FeedMessages.LeaveGroupRequest>() {
            @Override
            public FeedMessages.LeaveGroupResponse handle(Call call, FeedMessages.LeaveGroupRequest req) throws RpcError {
                Accounts.Account me = call.requireUser();
                GroupState state = call.state(GroupState.class);
                synchronized (state) {
                    GroupEntry group = group(state, req.groupId);
                    if (req.opt == 1) {
                        if (group.ownerId == me.id) {
                            throw new RpcError(ERR_NOT_OWNER, "圈主不能退出圈子");
                        }
                        group.members.remove(me.id);
                    } else {
                        if (group.ownerId != me.id) {
                            throw new RpcError(ERR_NOT_OWNER, "只有圈主可以操作");
                        }
                        if (req.opt == 3) {
                            state.groups.remove(req.groupId);
                        } else if (req.leavePlayerId != group.ownerId) {
                            group.members.remove(req.leavePlayerId);
                        }
                    }
                }
                return new FeedMessages.LeaveGroupResponse();
            }
        });
        // A member invites a player who is not in the group yet (the share screen then sends the
        // invitation as a chat message).
        registry.on(COMMUNITY, "InviteJoinGroup", FeedMessages.GroupInvite.class, new Handler<FeedMessages.GroupInvite>() {
            @Override
            public FeedMessages.GroupInviteResponse handle(Call call, FeedMessages.GroupInvite req) throws RpcError {
                Accounts.Account me = call.requireUser();
                GroupState state = call.state(GroupState.class);
                synchronized (state) {
                    GroupEntry group = group(state, req.groupId);
                    if (!group.members.contains(me.id)) {
                        throw new RpcError(ERR_NOT_MEMBER, "只有圈子成员可以邀请");
                    }
                    if (group.members.contains(req.invitedId)) {
                        throw new RpcError(ERR_ALREADY_MEMBER, "对方已经在圈子里了");
                    }
                    group.invites.put(req.invitedId, me.id);
                }
                return new FeedMessages.GroupInviteResponse();
            }
        });
        // Whether the caller may create one more group: no more than MAX_ACTIVE_GROUPS owned.
        registry.on(COMMUNITY, "CheckCreateGroup", FeedMessages.CheckCreateGroupRequest.class, new Handler<FeedMessages.CheckCreateGroupRequest>() {
            @Override
            public FeedMessages.CheckCreateGroupResponse handle(Call call, FeedMessages.CheckCreateGroupRequest req) throws RpcError {
                Accounts.Account me = call.requireUser();
                GroupState state = call.state(GroupState.class);
                int owned = 0;
                synchronized (state) {
                    for (GroupEntry group : state.groups.values()) {
                        if (group.ownerId == me.id) {
                            owned++;
                        }
                    }
                }
                if (owned >= MAX_ACTIVE_GROUPS) {
                    throw new RpcError(ERR_TOO_MANY, "最多只能创建" + MAX_ACTIVE_GROUPS + "个圈子");
                }
                return new FeedMessages.CheckCreateGroupResponse();
            }
        });
        registry.on(COMMUNITY, "GetGroupCreateLimit", FeedMessages.GroupCreateLimitRequest.class, new Handler<FeedMessages.GroupCreateLimitRequest>() {
            @Override
            public FeedMessages.GroupCreateConfig handle(Call call, FeedMessages.GroupCreateLimitRequest req) throws RpcError {
                call.requireUser();
                FeedMessages.GroupCreateConfig rsp = new FeedMessages.GroupCreateConfig();
                rsp.maxActiveGroupNum = MAX_ACTIVE_GROUPS;
                rsp.maxGroupMemberNum = MAX_GROUP_MEMBERS;
                rsp.showCreateButton = true;
                return rsp;
            }
        });
    }
}
