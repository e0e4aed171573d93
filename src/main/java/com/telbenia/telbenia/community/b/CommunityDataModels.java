/*
 * Holds plain value classes that carry community data (chat rooms, groups, trends, comments, tags,
 * scores and friends) from the code that builds them to the code that reads them. Most pair an
 * enabled flag and a name with a count, a time or a FeedMessages payload, and most expose each
 * stored field through a getter. The classes share no state and call none of each other's methods,
 * so they can be built and read in any order. Constructors whose parameters are marked NotNull
 * reject null through Kotlin's Intrinsics check before any field is set. The three list holders
 * copy the caller's list into a new ArrayList.
 */
package com.telbenia.telbenia.community.b;

import app.trends.FeedMessages;
import com.telbenia.telbenia.service.im.bean.FriendItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Has no fields or methods of its own; it only groups the nested classes under one name.
 */
public final class CommunityDataModels {

    /**
     * Bundles a flag, a name, a count and a GroupInfo3 page. Only the count is a primitive, so
     * name and page may be null and are returned as given.
     */
    public static final class ChatRoomState {
        /**
         * The flag is exposed by getEnabled; nothing in this class interprets it.
         */
        private final boolean enabled;
        private final int count;
        private final String name;
        private final FeedMessages.GroupInfo3 page;

        /**
         * The parameter order here (flag, name, count, page) differs from the field order. Callers
         * must pass arguments in this order.
         */
        public ChatRoomState(boolean enabled, String name, int count, FeedMessages.GroupInfo3 page) {
            this.enabled = enabled;
            this.name = name;
            this.count = count;
            this.page = page;
        }

        // Kotlin default-argument constructor: bit 4 of the mask selects the default count
        public ChatRoomState(boolean enabled, String name, int count, FeedMessages.GroupInfo3 page, int defaultsMask, DefaultConstructorMarker marker) {
            // Only the count is defaulted. For example, mask 4 or mask 5 (5 & 4 = 4) gives count 0
            // whatever was passed, while mask 0 or mask 3 keeps the passed count. The name and
            // page always come from the arguments, and the marker is never read; it only makes
            // this signature distinct.
            this(enabled, name, (defaultsMask & 4) != 0 ? 0 : count, page);
        }

        public final boolean getEnabled() {
            return this.enabled;
        }

        public final String getName() {
            return this.name;
        }

        public final int getCount() {
            return this.count;
        }

        public final FeedMessages.GroupInfo3 getPage() {
            return this.page;
        }
    }

    /**
     * Wraps a single boolean and nothing else.
     */
    public static final class FlagOnly {
        private final boolean enabled;

        public FlagOnly(boolean enabled) {
            this.enabled = enabled;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }
    }

    /**
     * Has no fields, so instances differ only by identity and carry meaning only through their
     * class.
     */
    public static final class EmptyRecord {
        public EmptyRecord() {
        }
    }

    /**
     * Holds a private copy of a PostTag list. Changes the caller later makes to the original list
     * do not reach this holder.
     */
    public static final class FriendTagList {
        /**
         * The field is not final, but nothing in this class reassigns it after the constructor.
         */
        @NotNull
        private List<FeedMessages.PostTag> tags;

        public FriendTagList(@NotNull List<FeedMessages.PostTag> list) {
            // A null list fails here, before the field exists, and the error names the parameter
            // as tagList.
            Intrinsics.checkParameterIsNotNull(list, "tagList");
            // A fresh ArrayList is created first so the caller's elements can be appended without
            // sharing the caller's list object.
            this.tags = new ArrayList();

            // The local is the same list object as the field, so adding through it fills the
            // field.
            List<FeedMessages.PostTag> adds = this.tags;
            // Elements are copied in the caller's iteration order, and duplicates are kept. An
            // empty input leaves an empty, non-null list.
            adds.addAll((Collection<FeedMessages.PostTag>) list);
        }

        /**
         * Returns the internal list itself, not a copy, so a caller that modifies it changes what
         * every other reader of this instance sees.
         */
        @NotNull
        public final List<FeedMessages.PostTag> getTags() {
            return this.tags;
        }
    }

    /**
     * Uses boxed Integer ids so either id can be absent (null) independently. The long time is
     * primitive and so always has a value, 0 at the least.
     */
    public static final class NullableIds {
        private final Integer first;
        private final Integer second;
        private final long time;

        public NullableIds(Integer first, Integer second, long time) {
            this.first = first;
            this.second = second;
            this.time = time;
        }

        /**
         * May return null; unboxing the result into an int without checking will throw on null.
         */
        public final Integer getFirst() {
            return this.first;
        }

        /**
         * Same null rule as getFirst: this id may be missing even when the first one is present.
         */
        public final Integer getSecond() {
            return this.second;
        }

        public final long getTime() {
            return this.time;
        }
    }

    /**
     * Carries only a long id; the class type itself tells the receiver what kind of refresh
     * applies.
     */
    public static final class WillRefreshTrendEvent {
        private final long id;

        public WillRefreshTrendEvent(long id) {
            this.id = id;
        }

        public final long getId() {
            return this.id;
        }
    }

    /**
     * Pairs a long id with an int level, both primitives, so neither can be null.
     */
    public static final class PlayerInfo3 {
        private final long id;
        private final int level;

        public PlayerInfo3(long id, int level) {
            this.id = id;
            this.level = level;
        }

        public final long getId() {
            return this.id;
        }

        public final int getLevel() {
            return this.level;
        }
    }

    /**
     * Combines a FriendItem, which must not be null, with a count, a flag and a name. The name is
     * not checked and may be null.
     */
    public static final class FriendEntry {
        @NotNull
        private final FriendItem friend;

        private final int count;
        private final boolean enabled;
        private final String name;

        public FriendEntry(@NotNull FriendItem friend, int count, boolean enabled, String name) {
            // Rejects a null friend before any field is assigned. The other arguments are stored
            // without any check.
            Intrinsics.checkParameterIsNotNull(friend, "friend");
            this.friend = friend;
            this.count = count;
            this.enabled = enabled;
            this.name = name;
        }

        @NotNull
        public final FriendItem getFriend() {
            return this.friend;
        }

        public final int getCount() {
            return this.count;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }

        public final String getName() {
            return this.name;
        }
    }

    /**
     * Holds just a flag and a name; the name may be null.
     */
    public static final class SimpleFlagInfo {
        private final boolean enabled;
        private final String name;

        public SimpleFlagInfo(boolean enabled, String name) {
            this.enabled = enabled;
            this.name = name;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }

        public final String getName() {
            return this.name;
        }
    }

    /**
     * Has no explicit constructor or setters, so every instance reports count 0, time 0 and index
     * 0 unless its fields are changed from inside the class.
     */
    public static final class Counters {
        private int count;
        private long time;
        private int index;

        public final int getCount() {
            return this.count;
        }

        public final long getTime() {
            return this.time;
        }

        public final int getIndex() {
            return this.index;
        }
    }

    /**
     * Stores a player's id, score and name. Only the name is checked, and it must not be null.
     */
    public static final class PlayerScore {
        private final long userId;
        private final int score;
        @NotNull
        private final String playerName;

        public PlayerScore(long userId, int score, @NotNull String playerName) {
            // A null name throws here, so getPlayerName can always return a non-null string.
            Intrinsics.checkParameterIsNotNull(playerName, "playerName");
            this.userId = userId;
            this.score = score;
            this.playerName = playerName;
        }

        public final long getUserId() {
            return this.userId;
        }

        public final int getScore() {
            return this.score;
        }

        @NotNull
        public final String getPlayerName() {
            return this.playerName;
        }
    }

    /**
     * Carries a flag plus two required strings.
     */
    public static final class MessageContent {
        private final boolean enabled;
        @NotNull
        private final String msg;
        @NotNull
        private final String content;

        public MessageContent(boolean enabled, @NotNull String msg, @NotNull String content) {
            // The checks run in order, so a null msg throws before content is even looked at. If
            // both are null, the error names msg.
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            Intrinsics.checkParameterIsNotNull(content, "content");
            this.enabled = enabled;
            this.msg = msg;
            this.content = content;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }

        @NotNull
        public final String getMsg() {
            return this.msg;
        }

        @NotNull
        public final String getContent() {
            return this.content;
        }
    }

    /**
     * Like ChatRoomState but with an array of Trend items. The array is stored by reference, not
     * copied.
     */
    public static final class RoomItems {
        private final boolean enabled;
        private final String name;
        private final int count;
        private final FeedMessages.Trend[] items;

        /**
         * The array reference is kept as is, so later writes to its elements by the caller show
         * through getItems.
         */
        public RoomItems(boolean enabled, String name, int count, FeedMessages.Trend[] items) {
            this.enabled = enabled;
            this.name = name;
            this.count = count;
            this.items = items;
        }

        // Kotlin default-argument constructor: bit 4 of the mask selects the default count
        public RoomItems(boolean enabled, String name, int count, FeedMessages.Trend[] items, int defaultsMask, DefaultConstructorMarker marker) {
            // As in ChatRoomState, count is the third parameter, so bit 4 controls it. For
            // example, mask 6 gives 6 & 4 = 4, so count becomes 0, while mask 2 keeps the passed
            // count.
            this(enabled, name, (defaultsMask & 4) != 0 ? 0 : count, items);
        }

        public final boolean getEnabled() {
            return this.enabled;
        }

        public final int getCount() {
            return this.count;
        }

        public final String getName() {
            return this.name;
        }

        /**
         * Returns the same array held in the field, so element writes through it change this
         * instance's data; the result may also be null.
         */
        public final FeedMessages.Trend[] getItems() {
            return this.items;
        }
    }

    /**
     * Another data-less class; instances are told apart only by type.
     */
    public static final class EmptyPayload {
        public EmptyPayload() {
        }
    }

    /**
     * Wraps a verification result: a flag, an optional name and a GroupMemberOption that must be
     * present.
     */
    public static final class VerifyResult {
        private final boolean enabled;
        private final String name;
        @NotNull
        private final FeedMessages.GroupMemberOption verifyInfo;

        public VerifyResult(boolean enabled, String name, @NotNull FeedMessages.GroupMemberOption verifyInfo) {
            // Only verifyInfo is checked; a null name is accepted.
            Intrinsics.checkParameterIsNotNull(verifyInfo, "verifyInfo");
            this.enabled = enabled;
            this.name = name;
            this.verifyInfo = verifyInfo;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }

        public final String getName() {
            return this.name;
        }

        @NotNull
        public final FeedMessages.GroupMemberOption getVerifyInfo() {
            return this.verifyInfo;
        }
    }

    /**
     * Holds no data, like EmptyPayload and EmptyRecord.
     */
    public static final class EmptyMarker {
        public EmptyMarker() {
        }
    }

    /**
     * Pairs a flag and a count with a text string that may be null.
     */
    public static final class CountedText {
        private final boolean enabled;
        private final int count;
        private final String text;

        public CountedText(boolean enabled, int count, String text) {
            this.enabled = enabled;
            this.count = count;
            this.text = text;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }

        public final int getCount() {
            return this.count;
        }

        public final String getText() {
            return this.text;
        }
    }

    /**
     * Like ChatRoomState, but the payload is a RoomList exposed through getState.
     */
    public static final class RoomStatus {
        private final boolean enabled;
        private final String name;
        private final int count;
        private final FeedMessages.RoomList state;

        public RoomStatus(boolean enabled, String name, int count, FeedMessages.RoomList state) {
            this.enabled = enabled;
            this.name = name;
            this.count = count;
            this.state = state;
        }

        // Kotlin default-argument constructor: bit 4 of the mask selects the default count
        public RoomStatus(boolean enabled, String name, int count, FeedMessages.RoomList state, int defaultsMask, DefaultConstructorMarker marker) {
            // Count is again the third parameter, mapped to bit 4. For example, mask 4 gives count
            // 0, and mask 8 gives 8 & 4 = 0, so the passed count is kept.
            this(enabled, name, (defaultsMask & 4) != 0 ? 0 : count, state);
        }

        public final boolean getEnabled() {
            return this.enabled;
        }

        public final int getCount() {
            return this.count;
        }

        public final String getName() {
            return this.name;
        }

        public final FeedMessages.RoomList getState() {
            return this.state;
        }
    }

    /**
     * Carries a flag, a time, a count and a Liker array. The count is passed in separately and is
     * not derived from the array length, so the two can differ.
     */
    public static final class RewardList {
        private final boolean enabled;
        private final long time;
        private final int count;
        private final FeedMessages.Liker[] rewards;

        /**
         * The array is stored by reference; null is accepted.
         */
        public RewardList(boolean enabled, long time, int count, FeedMessages.Liker[] rewards) {
            this.enabled = enabled;
            this.time = time;
            this.count = count;
            this.rewards = rewards;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }

        public final long getTime() {
            return this.time;
        }

        public final FeedMessages.Liker[] getRewards() {
            return this.rewards;
        }

        public final int getCount() {
            return this.count;
        }
    }

    /**
     * Holds the outcome of leaving a group. A LeaveGroupRequest is required, while the flag and
     * name are free.
     */
    public static final class LeaveGroupResult {
        private final boolean enabled;
        private final String name;
        @NotNull
        private final FeedMessages.LeaveGroupRequest leaveGroupReq;

        public LeaveGroupResult(boolean enabled, String name, @NotNull FeedMessages.LeaveGroupRequest leaveGroupReq) {
            // Only the request is null-checked; it fails before any field is written.
            Intrinsics.checkParameterIsNotNull(leaveGroupReq, "leaveGroupReq");
            this.enabled = enabled;
            this.name = name;
            this.leaveGroupReq = leaveGroupReq;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }

        public final String getName() {
            return this.name;
        }

        @NotNull
        public final FeedMessages.LeaveGroupRequest getLeaveGroupReq() {
            return this.leaveGroupReq;
        }
    }

    /**
     * Carries a code, a time, a count and a comment string that must not be null.
     */
    public static final class CommentInfo {
        private final int code;
        private final long time;
        private final int count;
        @NotNull
        private final String comment;

        /**
         * Rejects a null comment even though the numeric fields are accepted as given.
         */
        public CommentInfo(int code, long time, int count, @NotNull String comment) {
            Intrinsics.checkParameterIsNotNull(comment, "comment");
            this.code = code;
            this.time = time;
            this.count = count;
            this.comment = comment;
        }

        public final int getCode() {
            return this.code;
        }

        public final long getTime() {
            return this.time;
        }

        public final int getCount() {
            return this.count;
        }
    }

    /**
     * Stores member details: a flag, a name, a time, an avatar and a remark. All the strings may
     * be null.
     */
    public static final class GroupMemberInfo {
        private final boolean enabled;
        private final String name;
        private final long time;
        private final String avatar;
        private final String remark;

        /**
         * The arguments are taken in field order: flag, name, time, avatar, remark.
         */
        public GroupMemberInfo(boolean enabled, String name, long time, String avatar, String remark) {
            this.enabled = enabled;
            this.name = name;
            this.time = time;
            this.avatar = avatar;
            this.remark = remark;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }

        public final String getName() {
            return this.name;
        }

        public final String getAvatar() {
            return this.avatar;
        }

        public final String getRemark() {
            return this.remark;
        }
    }

    /**
     * Stores a flag with a name.
     */
    public static final class NamedFlag {
        private final boolean enabled;
        private final String name;

        public NamedFlag(boolean enabled, String name) {
            this.enabled = enabled;
            this.name = name;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }
    }

    /**
     * Pairs an id and a score with a rank and a required comment.
     */
    public static final class CommentedScore {
        private final long id;
        private final int score;
        private final int rank;
        @NotNull
        private final String comment;

        public CommentedScore(long id, int score, int rank, @NotNull String comment) {
            Intrinsics.checkParameterIsNotNull(comment, "comment");
            this.id = id;
            this.score = score;
            this.rank = rank;
            this.comment = comment;
        }

        public final long getId() {
            return this.id;
        }

        public final int getScore() {
            return this.score;
        }

        public final int getRank() {
            return this.rank;
        }

        @NotNull
        public final String getComment() {
            return this.comment;
        }

        /**
         * True only for a strictly positive score. For example, score 1 gives true, while 0 and -3
         * give false, so a zero score counts as no score.
         */
        public final boolean hasScore() {
            return this.score > 0;
        }
    }

    /**
     * Wraps a MemberList, which may be null, along with a flag and a name.
     */
    public static final class ContactInfo {
        private final boolean enabled;
        private final String name;
        private final FeedMessages.MemberList contact;

        public ContactInfo(boolean enabled, String name, FeedMessages.MemberList contact) {
            this.enabled = enabled;
            this.name = name;
            this.contact = contact;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }

        public final String getName() {
            return this.name;
        }

        public final FeedMessages.MemberList getContact() {
            return this.contact;
        }
    }

    /**
     * Holds an id, a count and a required comment string.
     */
    public static final class CommentedLong {
        private final long id;
        private final int count;
        @NotNull
        private final String comment;

        public CommentedLong(long id, int count, @NotNull String comment) {
            // A null comment throws before the id or count is stored.
            Intrinsics.checkParameterIsNotNull(comment, "comment");
            this.id = id;
            this.count = count;
            this.comment = comment;
        }

        public final long getId() {
            return this.id;
        }

        @NotNull
        public final String getComment() {
            return this.comment;
        }
    }

    /**
     * Carries only a long id, in the same shape as WillRefreshTrendEvent; only the class type
     * tells the two apart.
     */
    public static final class WillRefreshGroupEvent {
        private final long id;

        public WillRefreshGroupEvent(long id) {
            this.id = id;
        }

        public final long getId() {
            return this.id;
        }
    }

    /**
     * Wraps one boolean.
     */
    public static final class ChannelFlag {
        private final boolean enabled;

        public ChannelFlag(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * Keeps its own copy of a GroupDetail list, built the same way as the tag list holders.
     */
    public static final class GroupDetailList {
        @NotNull
        private List<FeedMessages.GroupDetail> groups;

        public GroupDetailList(@NotNull List<FeedMessages.GroupDetail> groupList) {
            // A null groupList throws before the copy is made.
            Intrinsics.checkParameterIsNotNull(groupList, "groupList");
            // A new ArrayList is created so the holder does not share the caller's list object.
            this.groups = new ArrayList();

            // The contents are copied in order, so an empty input yields an empty, non-null list.
            this.groups.addAll(groupList);
        }

        /**
         * Returns the internal list, so changes made through it are visible to every reader of
         * this holder.
         */
        @NotNull
        public final List<FeedMessages.GroupDetail> getGroups() {
            return this.groups;
        }
    }

    /**
     * Bundles a flag, a time, a count, a CommentList and an index. Only the CommentList can be
     * null.
     */
    public static final class ExtendedInfo {
        private final boolean enabled;
        private final long time;
        private final int count;
        private final FeedMessages.CommentList bean;
        private final int index;

        /**
         * Arguments come in field order: flag, time, count, bean, index.
         */
        public ExtendedInfo(boolean enabled, long time, int count, FeedMessages.CommentList bean, int index) {
            this.enabled = enabled;
            this.time = time;
            this.count = count;
            this.bean = bean;
            this.index = index;
        }

        public final long getTime() {
            return this.time;
        }

        public final int getCount() {
            return this.count;
        }

        public final FeedMessages.CommentList getBean() {
            return this.bean;
        }

        public final int getIndex() {
            return this.index;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }
    }

    /**
     * Pairs a list of Trend items with a boxed total. Both may be null, and a null total stays
     * distinct from a total of zero.
     */
    public static final class ItemsWithTotal {
        private final List<FeedMessages.Trend> items;
        private final Integer total;

        public ItemsWithTotal(List<FeedMessages.Trend> items, Integer total) {
            // The list is kept by reference, unlike the tag and group holders, so later changes by
            // the caller show through getItems.
            this.items = items;
            this.total = total;
        }

        public final List<FeedMessages.Trend> getItems() {
            return this.items;
        }

        /**
         * May return null; check before unboxing.
         */
        public final Integer getTotal() {
            return this.total;
        }

    }

    /**
     * Holds a single TrendsDetail, which may be null.
     */
    public static final class InfoHolder {
        private final FeedMessages.TrendsDetail info;

        public InfoHolder(FeedMessages.TrendsDetail info) {
            this.info = info;
        }

        public final FeedMessages.TrendsDetail getInfo() {
            return this.info;
        }
    }

    /**
     * Carries a channel result. Its parameter order puts the GroupList before the count.
     */
    public static final class ChannelResult {
        private final boolean enabled;
        private final String name;
        private final FeedMessages.GroupList tag;
        private final int count;

        public ChannelResult(boolean enabled, String name, FeedMessages.GroupList tag, int count) {
            this.enabled = enabled;
            this.name = name;
            this.tag = tag;
            this.count = count;
        }

        // Kotlin default-argument constructor: bit 8 of the mask selects the default count
        public ChannelResult(boolean enabled, String name, FeedMessages.GroupList tag, int count, int defaultsMask, DefaultConstructorMarker marker) {
            // Count is the fourth parameter here, so its bit is 8 (1 shl 3) rather than 4. For
            // example, mask 8 gives count 0, and mask 7 gives 7 & 8 = 0, so the passed count is
            // kept.
            this(enabled, name, tag, (defaultsMask & 8) != 0 ? 0 : count);
        }

        public final boolean getEnabled() {
            return this.enabled;
        }

        public final int getCount() {
            return this.count;
        }

        public final String getName() {
            return this.name;
        }

        public final FeedMessages.GroupList getTag() {
            return this.tag;
        }
    }

    /**
     * Pairs a required ApplyLimits response with an int code; the constructor takes the response
     * first.
     */
    public static final class ResponseWithCode {
        @NotNull
        private final FeedMessages.ApplyLimits response;
        private final int code;

        public ResponseWithCode(@NotNull FeedMessages.ApplyLimits response, int code) {
            // A null response throws here, so getResponse never returns null.
            Intrinsics.checkParameterIsNotNull(response, "response");
            this.response = response;
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }

        @NotNull
        public final FeedMessages.ApplyLimits getResponse() {
            return this.response;
        }
    }

    /**
     * Wraps one CommentPage, which must not be null.
     */
    public static final class ResponseHolder {
        @NotNull
        private final FeedMessages.CommentPage res;

        public ResponseHolder(@NotNull FeedMessages.CommentPage res) {
            Intrinsics.checkParameterIsNotNull(res, "res");
            this.res = res;
        }

        @NotNull
        public final FeedMessages.CommentPage getRes() {
            return this.res;
        }
    }

    /**
     * Copies a PostTag list into its own ArrayList. It keeps the same rules as FriendTagList: a
     * null input throws, and the internal list is returned live.
     */
    public static final class TagList {
        @NotNull
        private List<FeedMessages.PostTag> tags;

        public TagList(@NotNull List<FeedMessages.PostTag> tagList) {
            Intrinsics.checkParameterIsNotNull(tagList, "tagList");
            this.tags = new ArrayList();
            // Appends the caller's elements in order, keeping duplicates; the source list is not
            // kept.
            this.tags.addAll(tagList);
        }

        @NotNull
        public final List<FeedMessages.PostTag> getTags() {
            return this.tags;
        }
    }

    /**
     * Holds a long id with an int score; both are primitives, so neither can be null.
     */
    public static final class IdScorePair {
        private final long id;
        private final int score;

        public IdScorePair(long id, int score) {
            this.id = id;
            this.score = score;
        }

        public final long getId() {
            return this.id;
        }

        public final int getScore() {
            return this.score;
        }
    }
}
