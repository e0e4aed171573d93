/*
 * Small classes that either carry a few values or, when empty, mark by their type alone that
 * something happened. Each is built by a sender and read by its receiver, and none acts on its
 * contents. Classes that extend MessageWrappers inherit the protected index field and getIndex().
 * Index stays 0 unless a constructor sets it, as EventConstants, TypeConstants and MessageEntry
 * do. Constructors store the references they are given, so a list passed in is the very list a
 * reader later gets back.
 */
package com.telbenia.telbenia.service.im.c;

import com.telbenia.telbenia.service.im.bean.Conversation;
import com.telbenia.telbenia.service.im.bean.FriendItem;
import com.telbenia.telbenia.service.im.bean.GreetContentListBean;
import com.telbenia.telbenia.service.im.bean.Message;
import com.telbenia.telbenia.service.im.bean.NomalConversation;
import com.telbenia.telbenia.service.im.bean.TMessage;
import com.telbenia.telbenia.service.im.imElem.BroadcastGreet;
import com.telbenia.telbenia.service.im.imElem.InviteBean;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

import app.room.RoomMessages3.ChatMessage;
import app.room.RoomMessages2.Friend;
import app.room.RoomMessages2.FriendList;
import app.room.RoomMessages2.FriendListPage;
import app.room.RoomMessages2.IdTypeList;
import app.room.RoomMessages2.PlayerProfile;
import app.room.RoomMessages2.SearchPage;
import app.room.RoomMessages2;

/**
 * Acts both as the namespace for the nested classes and as the base that gives some of them an
 * integer index; nested classes that do not extend it have no getIndex().
 */
public class MessageWrappers {

    public static class FlagHolder {
        private boolean flag;

        public FlagHolder(boolean flag) {
            this.flag = flag;
        }

        public boolean isFlag() {
            return flag;
        }
    }

    /**
     * There is no constructor or setter, so text stays null unless code inside MessageWrappers
     * assigns the package-private field directly.
     */
    public static class TextHolder {
        String text;

        public String getText() {
            return text;
        }
    }

    public static class FragmentHolder {
        androidx.fragment.app.Fragment fragment;

        public FragmentHolder(androidx.fragment.app.Fragment fragment) {
            this.fragment = fragment;
        }

        public androidx.fragment.app.Fragment getFragment() {
            return fragment;
        }
    }

    /**
     * Because it extends MessageWrappers, getIndex() is available here too, and it returns 0 since
     * this constructor never sets index.
     */
    public static class InviteHolder extends MessageWrappers {
        InviteBean invite;

        public InviteHolder(InviteBean invite) {
            this.invite = invite;
        }

        public InviteBean getInvite() {
            return invite;
        }
    }

    public static class BroadcastGreetHolder extends MessageWrappers {
        BroadcastGreet broadcastGreet;

        public BroadcastGreetHolder(BroadcastGreet broadcastGreet) {
            this.broadcastGreet = broadcastGreet;
        }

        public BroadcastGreet getBroadcastGreet() {
            return broadcastGreet;
        }
    }

    /**
     * Unlike InviteHolder and BroadcastGreetHolder, this holder does not extend MessageWrappers,
     * so it has no index.
     */
    public static class GreetContentHolder {


        private GreetContentListBean content;

        public GreetContentHolder(GreetContentListBean content) {
            this.content = content;
        }

        public GreetContentListBean getContent() {
            return content;
        }
    }

    public static class SendNotice {
    }


    public static class ConversationNotice {
    }

    public static class ReconnectEvent extends MessageWrappers {
    }


    public static class FriendNotice {
    }

    public static class ReadNotice {
    }


    public static class MessageNotice {

    }

    /**
     * The no-argument constructor leaves level at 0, and with no getter the value can only be read
     * from inside MessageWrappers.
     */
    public static class LevelChange extends MessageWrappers {
        private int level;

        public LevelChange() {
        }

        public LevelChange(int level) {
            this.level = level;
        }


    }

    /**
     * Same shape as LevelChange but a separate type, so a receiver tells the two apart by class
     * rather than by any field.
     */
    public static class LevelHolder extends MessageWrappers {
        private int level;

        public LevelHolder() {
        }

        public LevelHolder(int level) {
            this.level = level;
        }


    }


    /**
     * No getter is shown, so value is readable only from inside MessageWrappers.
     */
    public static class IntHolder {
        private int value;

        public IntHolder(int value) {
            this.value = value;
        }
    }


    /**
     * The message is private with no getter, so only code inside MessageWrappers can read it back.
     */
    public static class ChatMessageHolder {
        private ChatMessage chatMessage;

        public ChatMessageHolder(ChatMessage chatMessage) {
            this.chatMessage = chatMessage;
        }
    }


    public static class NomalConversationListHolder {
        private List<NomalConversation> conversations;

        public List<NomalConversation> getConversations() {
            return conversations;
        }

        public NomalConversationListHolder(List<NomalConversation> conversations) {
            this.conversations = conversations;
        }
    }


    public static class ConversationListHolder {
        private List<Conversation> conversations;

        public List<Conversation> getConversations() {
            return conversations;
        }

        public ConversationListHolder(List<Conversation> conversations) {
            this.conversations = conversations;
        }
    }


    /**
     * Fields are public and also have getters; both routes return the same values because nothing
     * transforms them.
     */
    public static class IndexedText {
        public int code;
        public String text;

        public IndexedText(int code, String text) {
            this.code = code;
            this.text = text;
        }

        public int getCode() {
            return code;
        }

        public String getText() {
            return text;
        }
    }

    public static class InviteNotice {
    }


    public static class UnreadNotice {
    }


    public static class TextEvent {
        private String text;

        public String getText() {
            return text;
        }

        public TextEvent(String text) {
            this.text = text;
        }
    }


    public static class TextResult {
        private String text;

        public String getText() {
            return text;
        }

        public TextResult(String text) {
            this.text = text;
        }
    }


    /**
     * Fields are declared after the constructors, which changes nothing since they have no
     * initializers.
     */
    public static class BoolLongHolder {
        public BoolLongHolder(boolean flag, long time) {
            this.flag = flag;
            this.time = time;
        }

        /**
         * Leaves time at 0, so a reader cannot tell "no time given" from a real time of 0.
         */
        public BoolLongHolder(boolean flag) {
            this.flag = flag;
        }

        private boolean flag;
        private long time;

        public long getTime() {
            return time;
        }

        public boolean isFlag() {
            return flag;
        }
    }


    /**
     * Only flag and time have getters; text is kept but readable only from inside MessageWrappers.
     */
    public static class FlagTimeText {
        public FlagTimeText(boolean flag, long time, String text) {
            this.flag = flag;
            this.time = time;
            this.text = text;
        }

        private boolean flag;
        private long time;
        private String text;

        public boolean isFlag() {
            return flag;
        }

        public long getTime() {
            return time;
        }
    }

    /**
     * With no constructor or setters, an instance built outside MessageWrappers always reports
     * null text and time 0.
     */
    public static class TimedText {
        private String text;
        private long time;

        public long getTime() {
            return time;
        }

        public String getText() {
            return text;
        }
    }


    /**
     * The list is exposed as a public field rather than through a getter, so receivers read and
     * may reassign it directly.
     */
    public static class FriendListWrapper {
        public FriendList friendList;

        public FriendListWrapper(FriendList friendList) {
            this.friendList = friendList;
        }
    }

    /**
     * The page is private with no getter, so it can be read back only from inside MessageWrappers.
     */
    public static class FriendPageWrapper {
        private FriendListPage page;

        public FriendPageWrapper(FriendListPage page) {
            this.page = page;
        }
    }

    public static class IdTypeListWrapper {
        public IdTypeList idTypeList;

        public IdTypeListWrapper(IdTypeList idTypeList) {
            this.idTypeList = idTypeList;
        }
    }

    public static class FollowNotice {
    }


    public static class RefreshEvent extends MessageWrappers {
    }

    public static class MsgPageEnterEvent {
    }


    /**
     * Arguments come in the order time, then text, the reverse of the fields' meaning order in
     * FlagTimeText's (flag, time, text).
     */
    public static class TimedTextHolder {
        private long time;
        private String text;

        public TimedTextHolder(long time, String text) {
            this.time = time;
            this.text = text;
        }
    }


    public static class GreetNotice {

    }

    /**
     * Count is stored apart from items, so it need not equal items.size(), and nothing here checks
     * one against the other.
     */
    public static class SearchPageListHolder {
        private List<SearchPage> items;
        private int count;

        public SearchPageListHolder(List<SearchPage> items, int count) {
            this.items = items;
            this.count = count;
        }

        public List<SearchPage> getItems() {
            return items;
        }

        public int getCount() {
            return count;
        }
    }


    public static class ProfileListHolder {
        private List<PlayerProfile> items;
        private int count;

        public List<PlayerProfile> getItems() {
            return items;
        }

        public int getCount() {
            return count;
        }

        public ProfileListHolder(List<PlayerProfile> items, int count) {
            this.items = items;
            this.count = count;
        }
    }

    /**
     * Count starts at 1 both from its initializer and from the one-argument constructor, so new
     * ProfileListCounted(listOf20) reports getCount() 1, not 20.
     */
    public static class ProfileListCounted {
        private int count = 1;
        private List<PlayerProfile> items;

        public ProfileListCounted(List<PlayerProfile> items) {
            this.items = items;
            this.count = 1;
        }

        /**
         * Here the caller's count replaces the default of 1, including 0 or negative values, since
         * nothing checks the range.
         */
        public ProfileListCounted(List<PlayerProfile> items, int count) {
            this.items = items;
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public List<PlayerProfile> getItems() {
            return items;
        }
    }


    /**
     * FanListResult, FriendListResult, FollowListResult and BlackListResult have the same fields
     * and methods, so only the class tells a receiver which relation list it holds.
     */
    public static class FanListResult extends MessageWrappers {
        private int level;
        private List<FriendItem> friends;

        public FanListResult(int level, List<FriendItem> friends) {
            this.level = level;
            this.friends = friends;
        }

        public List<FriendItem> getFriends() {
            return friends;
        }

        public int getLevel() {
            return level;
        }
    }

    public static class FriendListResult extends MessageWrappers {
        private int level;
        private List<FriendItem> friends;

        public FriendListResult(int level, List<FriendItem> friends) {
            this.level = level;
            this.friends = friends;
        }

        public List<FriendItem> getFriends() {
            return friends;
        }

        public int getLevel() {
            return level;
        }
    }

    public static class FollowListResult extends MessageWrappers {
        private int level;
        private List<FriendItem> friends;

        public FollowListResult(int level, List<FriendItem> friends) {
            this.level = level;
            this.friends = friends;
        }

        public List<FriendItem> getFriends() {
            return friends;
        }

        public int getLevel() {
            return level;
        }
    }

    /**
     * Level is inherited from no one and unrelated to index; getIndex() still returns 0 for this
     * class.
     */
    public static class BlackListResult extends MessageWrappers {
        private int level;
        private List<FriendItem> friends;

        public BlackListResult(int level, List<FriendItem> friends) {
            this.level = level;
            this.friends = friends;
        }

        public List<FriendItem> getFriends() {
            return friends;
        }

        public int getLevel() {
            return level;
        }
    }


    public static class TimeNotice {
    }


    public static class SettingsNotice {
    }

    public static class ListNotice {
    }

    public static class DisconnectEvent extends MessageWrappers {


    }

    /**
     * The EVENT_ constants are shared static ints 1 to 4, while index is per instance; the
     * constructors accept any int and do not check it against them.
     */
    public static class EventConstants extends MessageWrappers {
        public static int EVENT_ONE = 1;
        public static int EVENT_TWO = 2;

        public static int EVENT_THREE = 3;
        public static int EVENT_FOUR = 4;
        private String name;

        /**
         * Name stays null with this constructor, and there is no getter for it in either case.
         */
        public EventConstants(int index) {

            this.index = index;
        }

        public EventConstants(int index, String name) {
            this.index = index;
            this.name = name;
        }
    }

    /**
     * TYPE_ONE and TYPE_TWO are 1 and 2 here; the constructor stores whatever index it gets.
     */
    public static class TypeConstants extends MessageWrappers {
        public static int TYPE_ONE = 1;
        public static int TYPE_TWO = 2;

        public TypeConstants(int index) {
            this.index = index;
        }
    }


    /**
     * Every subclass starts with 0 here. Nested subclasses can write it as this.index because they
     * sit inside MessageWrappers and the field is protected.
     */
    protected int index;


    /**
     * Returns the raw stored value; for example, new TypeConstants(2).getIndex() gives 2, while
     * new RefreshEvent().getIndex() gives 0.
     */
    public int getIndex() {
        return index;
    }


    public static class SearchNotice {

    }

    public static class SyncEvent extends MessageWrappers {
    }


    /**
     * Time and flag have defaults from the constructor chosen: the one-argument form gives 0 and
     * false, the two-argument form gives false. Time has no getter.
     */
    public static class TimMessageEntry extends MessageWrappers {
        TIMMessage message;
        long time;
        boolean flag;

        public TimMessageEntry(TIMMessage message, long time) {
            this.message = message;
            this.time = time;
        }

        public TimMessageEntry(TIMMessage message) {
            this.message = message;
        }

        public TimMessageEntry(TIMMessage message, long time, boolean flag) {
            this.message = message;
            this.time = time;
            this.flag = flag;
        }

        public TIMMessage getMessage() {
            return message;
        }

        public boolean isFlag() {
            return flag;
        }
    }


    /**
     * Does not extend MessageWrappers, so its own code field plays the role index plays elsewhere;
     * title is stored but has no getter.
     */
    public static class SettingsEntry {

        public static int TYPE_ONE = 1;
        public static int TYPE_TWO = 2;

        int code;
        String title;
        String body;

        public SettingsEntry(int code, String title, String body) {
            this.code = code;
            this.title = title;
            this.body = body;
        }

        public int getCode() {
            return code;
        }

        public String getBody() {
            return body;
        }
    }


    /**
     * Numbering here starts at 0, whereas TypeConstants and SettingsEntry start at 1, so TYPE_ONE
     * from different classes must not be mixed: MessageEntry.TYPE_ONE is 0, TypeConstants.TYPE_ONE
     * is 1.
     */
    public static class MessageEntry extends MessageWrappers {
        public static int TYPE_ONE = 0;
        public static int TYPE_TWO = 1;

        private String title;
        private Message message;

        /**
         * Index passed here is what getIndex() later returns; title and message have no getters
         * and are readable only inside MessageWrappers.
         */
        public MessageEntry(int index, String title, Message message) {
            this.index = index;
            this.title = title;
            this.message = message;
        }

    }


    public static class FriendHolder {
        private Friend friend;

        public Friend getFriend() {
            return friend;
        }

        public FriendHolder(Friend friend) {
            this.friend = friend;
        }
    }


    public static class FlagFriendHolder {
        private boolean flag;
        private Friend friend;

        public FlagFriendHolder(boolean flag, Friend friend) {
            this.flag = flag;
            this.friend = friend;
        }

        public boolean isFlag() {
            return flag;
        }

        public Friend getFriend() {
            return friend;
        }
    }

    /**
     * The messages field is declared below the constructors; that is harmless because it has no
     * initializer that could overwrite the constructor's value.
     */
    public static class TMessageListWrapper {
        private RoomMessages2.PlayerInfo playerInfo;

        /**
         * Leaves playerInfo null, so readers of getPlayerInfo() must handle null when this
         * constructor was used.
         */
        public TMessageListWrapper(List<TMessage> list) {
            this.messages = list;
        }

        public TMessageListWrapper(RoomMessages2.PlayerInfo playerInfo, List<TMessage> messages) {


            this.playerInfo = playerInfo;
            this.messages = messages;
        }

        private List<TMessage> messages;

        public List<TMessage> getMessages() {
            return messages;
        }

        public RoomMessages2.PlayerInfo getPlayerInfo() {
            return playerInfo;
        }
    }

    public static class TimMessageHolder {

        private TIMMessage message;

        public TimMessageHolder(TIMMessage message) {
            this.message = message;
        }

        public TIMMessage getMessage() {
            return message;
        }
    }

    /**
     * Holds a single long that cannot be changed after construction, since there is no setter.
     */
    public static class LongHolder {

        private long value;

        public LongHolder(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }
    }


    public static class RelationNotice {

    }


    public static class LoginNotice {

    }




    /** The stranger conversations changed (read state). */
    public static class StrangerConversationChanged {
    }

    public static class GreetRefreshEvent {
    }

    /** Asks for the followed friends who are in a room now. */
    public static class QueryOnlineRoomFriendEvent {
    }

    /** The followed friends who are in a room now. */
    public static class OnlineRoomFriendResEvent {
        /**
         * Final, so it is assigned once in the constructor and never replaced; it is null if the
         * sender passed null.
         */
        public final RoomMessages2.PagedResult response;

        public OnlineRoomFriendResEvent(RoomMessages2.PagedResult response) {
            this.response = response;
        }
    }

    public static class ImResetEvent {
    }

    public static class LoadConversationsEvent {
    }

    public static class UpdateMessageAdapterEvent {
    }

    public static class MarkAllReadEvent {
    }

    public static class DismissDialogEvent {
    }

    public static class FansVisibleEvent {
    }

    public static class PopChildFragmentEvent {
    }

    /** Asks the room to close its chat panel. */
    public static class CloseChatEvent {
    }

    /** Posted when a follow was undone. */
    public static class UnfollowMarker {
    }

    /** The blacklist changed: oper 3 blocked, 4 unblocked, 0 a page was reloaded. */
    public static class BlackListChangeHolder {
        private int oper;

        /**
         * Leaves oper at 0, so new BlackListChangeHolder() means the same as new
         * BlackListChangeHolder(0).
         */
        public BlackListChangeHolder() {
        }

        public BlackListChangeHolder(int oper) {
            this.oper = oper;
        }

        public int getOper() {
            return oper;
        }
    }

    /** A claimed reward arrived (StoreService.receiveGift); text is the reward given. */
    public static class RewardReceivedEvent {
        /**
         * Holds the caller's string as given; it is null if the sender passed null.
         */
        private String text;

        public RewardReceivedEvent(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /** Notices past their time were dropped from the store. */
    public static class OverdueMsgEvent {
    }

    /** The visitors' red point was cleared. */
    public static class VisitRedPointChangedEvent {
    }

    /** Back was pressed on the order messages shown inside another screen. */
    public static class OrderMessageBackEvent {
    }
}
