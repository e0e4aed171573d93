/*
 * Plain value types for the intimate-friend feature: each nested static class takes all its fields
 * in a constructor and exposes them through getters. The holder classes each wrap one protocol
 * message object as given, with no copy or validation. IntimateBase carries a flag and a label,
 * which its subclasses Tagged, Default, Group and Ranked inherit; Group adds an id, a member list
 * and a level, and Ranked adds a rank. Every field is private with no setter, so values are fixed
 * once constructed, and no class shares state or needs calls in any order.
 */
package com.telbenia.telbenia.service.intimate;

import com.telbenia.telbenia.service.gift.data.GiftAnimBean;

import app.room.RoomMessages2;
import app.room.RoomMessages3;

import java.util.List;

public class IntimateBase {

    /**
     * Day, week and total counts are stored exactly as passed; nothing checks that day is at most
     * week or that week is at most total.
     */
    public static class IntimateStats {
        private int dayCount;
        private int weekCount;
        private int totalCount;

        public IntimateStats(int dayCount, int weekCount, int totalCount) {
            this.dayCount = dayCount;
            this.weekCount = weekCount;
            this.totalCount = totalCount;
        }

        public int getDayCount() {
            return dayCount;
        }

        public int getWeekCount() {
            return weekCount;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }

    /**
     * The score is stored as given, with no range check.
     */
    public static class IntimateFriendInfo {
        private long userId;
        private String nickName;
        private int score;

        public IntimateFriendInfo(long userId, String nickName, int score) {
            this.userId = userId;
            this.nickName = nickName;
            this.score = score;
        }

        public long getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public int getScore() {
            return score;
        }
    }

    /**
     * The holder keeps the same bean reference, so later changes to that bean show through
     * getAnim.
     */
    public static class IntimateGiftAnimHolder {
        private GiftAnimBean anim;

        public IntimateGiftAnimHolder(GiftAnimBean anim) {
            this.anim = anim;
        }

        public GiftAnimBean getAnim() {
            return anim;
        }
    }

    /**
     * getMsg returns the object passed in, which may be null because the constructor does not
     * check it.
     */
    public static class IntimateMsgHolder {
        private RoomMessages2.FriendRoomNotify msg;

        public IntimateMsgHolder(RoomMessages2.FriendRoomNotify msg) {
            this.msg = msg;
        }

        public RoomMessages2.FriendRoomNotify getMsg() {
            return msg;
        }
    }

    public static class IntimateTrackHolder {
        private RoomMessages2.IntimacyInfo trackInfo;

        public IntimateTrackHolder(RoomMessages2.IntimacyInfo trackInfo) {
            this.trackInfo = trackInfo;
        }

        public RoomMessages2.IntimacyInfo getTrackInfo() {
            return trackInfo;
        }
    }

    public static class IntimateDetailHolder {
        private RoomMessages2.FriendInfo2 detail;

        public IntimateDetailHolder(RoomMessages2.FriendInfo2 detail) {
            this.detail = detail;
        }

        public RoomMessages2.FriendInfo2 getDetail() {
            return detail;
        }
    }

    public static class IntimateRoomHolder {
        private RoomMessages3.IntimateInfo room;

        public IntimateRoomHolder(RoomMessages3.IntimateInfo room) {
            this.room = room;
        }

        public RoomMessages3.IntimateInfo getRoom() {
            return room;
        }
    }

    /**
     * The list is kept as the passed reference, so a caller that changes it afterwards also
     * changes this state; count is stored separately and is not derived from the list size.
     */
    public static class IntimateSlotState {
        private boolean enabled;
        private int count;
        private List<RoomMessages2.FriendApplyRecord> items;

        public IntimateSlotState(boolean enabled, int count, List<RoomMessages2.FriendApplyRecord> items) {
            this.enabled = enabled;
            this.count = count;
            this.items = items;
        }
    }

    public static class IntimateMember {
        private long memberId;
        private String memberName;
        private int memberType;

        public IntimateMember(long memberId, String memberName, int memberType) {
            this.memberId = memberId;
            this.memberName = memberName;
            this.memberType = memberType;
        }

        public long getMemberId() {
            return memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public int getMemberType() {
            return memberType;
        }
    }

    /**
     * rank and slotIndex are stored unchecked, so any range rule for them must be enforced by
     * whoever builds the object.
     */
    public static class IntimateInfo {
        private long intimateId;
        private String title;
        private int intimacy;
        private int rank;
        private int slotIndex;

        public IntimateInfo(long intimateId, String title, int intimacy, int rank, int slotIndex) {
            this.intimateId = intimateId;
            this.title = title;
            this.intimacy = intimacy;
            this.rank = rank;
            this.slotIndex = slotIndex;
        }

        public long getIntimateId() {
            return intimateId;
        }

        public String getTitle() {
            return title;
        }

        public int getIntimacy() {
            return intimacy;
        }

        public int getRank() {
            return rank;
        }

        public int getSlotIndex() {
            return slotIndex;
        }
    }

    /**
     * Both values are set only in the constructor and reach every subclass through getFlag and
     * getLabel.
     */
    private boolean flag;
    private String label;

    public IntimateBase(boolean flag, String label) {
        this.flag = flag;
        this.label = label;
    }

    public boolean getFlag() {
        return flag;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Tagged and Default add nothing to the base class, so they differ from it only by type.
     */
    public static class IntimateTagged extends IntimateBase {
        public IntimateTagged(boolean flag, String label) {
            super(flag, label);
        }
    }

    public static class IntimateDefault extends IntimateBase {
        public IntimateDefault(boolean flag, String label) {
            super(flag, label);
        }
    }

    public static class IntimateGroup extends IntimateBase {
        private long groupId;
        private List<RoomMessages2.FriendIntimacyInfo> members;
        private int groupLevel;

        /**
         * This shorter constructor leaves groupId and groupLevel at 0 and members null, so check
         * getMembers for null before iterating.
         */
        public IntimateGroup(boolean flag, String label) {
            super(flag, label);
        }

        public IntimateGroup(boolean flag, String label, long groupId, List<RoomMessages2.FriendIntimacyInfo> members, int groupLevel) {
            super(flag, label);
            this.groupId = groupId;
            // The member list is stored by reference, not copied.
            this.members = members;
            this.groupLevel = groupLevel;
        }

        public long getGroupId() {
            return groupId;
        }

        public List<RoomMessages2.FriendIntimacyInfo> getMembers() {
            return members;
        }

        public int getGroupLevel() {
            return groupLevel;
        }
    }

    /**
     * Notice, EmptyHolder and Placeholder declare no members, so their instances carry no data
     * beyond their type.
     */
    public static class IntimateNotice {
    }

    public static class IntimateEmptyHolder {
    }

    public static class IntimatePlaceholder {
    }

    public static class IntimateFlag {
        private boolean active;
        private String text;
        private int priority;

        /**
         * Arguments come as active, priority, text, with priority before text, so callers must not
         * pass them in field order.
         */
        public IntimateFlag(boolean active, int priority, String text) {
            this.active = active;
            this.text = text;
            this.priority = priority;
        }

        public boolean getActive() {
            return active;
        }

        public int getPriority() {
            return priority;
        }
    }

    public static class IntimateRanked extends IntimateBase {
        private int rank;

        /**
         * Without a rank argument, the rank stays at its default of 0.
         */
        public IntimateRanked(boolean flag, String label) {
            super(flag, label);
        }

        public IntimateRanked(boolean flag, String label, int rank) {
            super(flag, label);
            this.rank = rank;
        }

        public int getRank() {
            return rank;
        }
    }

    /**
     * Holds an invite message just as IntimateSpecHolder does; the two differ only in type and
     * accessor name.
     */
    public static class IntimateSpecItemHolder {
        private RoomMessages2.IntimacyInvite specItem;

        public IntimateSpecItemHolder(RoomMessages2.IntimacyInvite specItem) {
            this.specItem = specItem;
        }

        public RoomMessages2.IntimacyInvite getSpecItem() {
            return specItem;
        }
    }

    public static class IntimateSpecHolder {
        private RoomMessages2.IntimacyInvite spec;

        public IntimateSpecHolder(RoomMessages2.IntimacyInvite spec) {
            this.spec = spec;
        }

        public RoomMessages2.IntimacyInvite getSpec() {
            return spec;
        }
    }

    /**
     * Wraps one int level with no range check, so 0 or a negative value is stored like any other.
     */
    public static class IntimateLevel {
        private int level;

        public IntimateLevel(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }
    }
}
