/*
 * Groups many small static nested value types that bundle one or more values into a single object:
 * app.room protobuf messages, TalkMessage lists, strings and primitives. Most set private fields
 * in a constructor and expose getters; a few use public fields instead. Several carry no fields at
 * all, so their type is their only content, and a group extends PayloadBase so one handler can
 * take any of them and pick by instanceof. No constructor checks or copies its arguments, so nulls
 * pass through and arrays or lists stay shared with the caller.
 */
package com.telbenia.telbenia.service.room.control;

import app.room.EffectGroup;
import app.room.GameMessages2;
import app.room.ImageProtos;
import app.room.RoomMessages;
import app.room.RoomMessages3;
import com.telbenia.telbenia.service.room.bean.TalkMessage;

import java.util.List;

/**
 * RoomBeans has no members of its own; every nested class is static, so each is created directly,
 * as in new RoomBeans.FlagOnly(true), without an outer instance.
 */
public class RoomBeans {

    /**
     * Both fields are public and not final, so a receiver can read or reassign them directly as
     * well as through the getters; a reassignment is seen by every other holder of the same
     * instance.
     */
    public static class IndexedMessage {
        public RoomMessages3.RoomRecordList message;
        public int index;

        public IndexedMessage(RoomMessages3.RoomRecordList message, int index) {
            this.message = message;
            this.index = index;
        }

        public RoomMessages3.RoomRecordList getMessage() {
            return message;
        }

        public int getIndex() {
            return index;
        }

    }

    /**
     * No getters: flag and count are read and written as public fields.
     */
    public static class FlagCount {
        public boolean flag;
        public int count;

        public FlagCount(boolean flag, int count) {
            this.flag = flag;
            this.count = count;
        }

    }

    public static class EnabledFlag {
        private boolean enabled;

        public boolean getEnabled() {
            return enabled;
        }

    }

    /** The red-envelope bubble shown or hidden (RoomServiceImpl). */
    public static class ShowFlag {
        /**
         * Final and set once in the constructor, so an instance cannot change its value; a new
         * ShowFlag is needed for each change.
         */
        private final boolean show;

        public ShowFlag(boolean show) {
            this.show = show;
        }

        public boolean isShow() {
            return show;
        }
    }

    /** A mate-choice match (RoomMemberModule) for the room screen and the chairs. */
    public static class GiftHolder {
        /**
         * The constructor stores the MatchInfo reference it is given, not a copy, so later changes
         * to that message object show through getGift.
         */
        private final RoomMessages3.MatchInfo gift;

        public GiftHolder(RoomMessages3.MatchInfo gift) {
            this.gift = gift;
        }

        public RoomMessages3.MatchInfo getGift() {
            return gift;
        }
    }

    /** A chair's ban-speak change (AbstractChairController) and the chair's id. */
    public static class AcCount {
        /**
         * Both fields are final. BanSpeakCount further down has the same field types and
         * constructor but is a separate type, so an instanceof test for one does not match the
         * other.
         */
        private final RoomMessages3.ChairBanSpeak info;
        private final int count;

        public AcCount(RoomMessages3.ChairBanSpeak info, int count) {
            this.info = info;
            this.count = count;
        }

        public RoomMessages3.ChairBanSpeak getInfo() {
            return info;
        }

        public int getCount() {
            return count;
        }
    }

    /** The room owner came online or went offline (RoomUserListService). */
    public static class ResumePayload {
    }

    /** The room screen came back to the front (DrawBasePopup lays its open popup out anew). */
    public static class NotifyPayload {
    }

    /** A member's admin type changed (RoomUserListService): the new type and the member's id. */
    public static class TimeValue {
        /**
         * Both fields are final; the constructor takes the int value first and the long timestamp
         * second.
         */
        private final int value;
        private final long timestamp;

        public TimeValue(int value, long timestamp) {
            this.value = value;
            this.timestamp = timestamp;
        }

        public int getValue() {
            return value;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    /**
     * Private with no setter, so the constructor's value stays fixed even though the field is not
     * declared final.
     */
    public static class IntValueHolder {
        private int value;

        public int getValue() {
            return value;
        }

        public IntValueHolder(int value) {
            this.value = value;
        }

    }

    /**
     * Has no fields; instances differ from each other only by identity, so a receiver can go by
     * the class alone.
     */
    public static class AckPayload {
    }

    public static class ResetPayload {
    }

    /**
     * A single int index set only through the constructor; compare IndexPayload, which has the
     * same shape but is a different type.
     */
    public static class SeatIndexHolder {
        private int index;

        public int getIndex() {
            return index;
        }

        public SeatIndexHolder(int index) {
            this.index = index;
        }

    }

    public static class IndexFlagPair {
        private int index;
        private boolean flag;

        public IndexFlagPair(int index, boolean flag) {
            this.index = index;
            this.flag = flag;
        }

    }

    /**
     * LevelHolder and LevelHolderR below are identical in shape but distinct types; a receiver
     * must test for the one it expects.
     */
    public static class LevelHolder {
        private int level;

        public int getLevel() {
            return level;
        }

        public LevelHolder(int level) {
            this.level = level;
        }

    }

    /** The room's user-list page changed (level 1: reload from the first page). */
    public static class LevelHolderR {
        private int level;

        public int getLevel() {
            return level;
        }

        public LevelHolderR(int level) {
            this.level = level;
        }
    }

    /**
     * Read-only int count; compare CountPayload, which exposes its count as a public field
     * instead.
     */
    public static class CountHolder {
        private int count;

        public int getCount() {
            return count;
        }

        public CountHolder(int count) {
            this.count = count;
        }

    }

    /**
     * Stores the RoomInfoList reference as given; getDetail returns that same object, or null if
     * null was passed.
     */
    public static class DetailHolder {
        private RoomMessages3.RoomInfoList detail;

        public DetailHolder(RoomMessages3.RoomInfoList detail) {
            this.detail = detail;
        }

        public RoomMessages3.RoomInfoList getDetail() {
            return detail;
        }

    }

    /**
     * Wraps a RoomMessages.RoomAdminList, from RoomMessages rather than RoomMessages3 like most
     * holders here.
     */
    public static class InfoHolder {
        private RoomMessages.RoomAdminList info;

        public RoomMessages.RoomAdminList getInfo() {
            return info;
        }

        public InfoHolder(RoomMessages.RoomAdminList info) {
            this.info = info;
        }

    }

    /**
     * Same shape as TypeValue further down; the two are separate types.
     */
    public static class TypeHolder {
        private int type;

        public int getType() {
            return type;
        }

        public TypeHolder(int type) {
            this.type = type;
        }

    }

    /**
     * Read-only int status fixed at construction.
     */
    public static class StatusHolder {
        private int status;

        public StatusHolder(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

    }

    /**
     * Read-only long timestamp; TimeStamp below holds the same value in a public field, and
     * TimePayload holds a long time with a getter.
     */
    public static class TimestampHolder {
        private long timestamp;

        public long getTimestamp() {
            return timestamp;
        }

        public TimestampHolder(long timestamp) {
            this.timestamp = timestamp;
        }

    }

    public static class ConfigHolder {
        private RoomMessages3.RenameResult config;

        public ConfigHolder(RoomMessages3.RenameResult config) {
            this.config = config;
        }

    }

    /**
     * Stores the NoticeUpdate reference as given, without copying.
     */
    public static class QualityHolder {
        private RoomMessages3.NoticeUpdate quality;

        public QualityHolder(RoomMessages3.NoticeUpdate quality) {
            this.quality = quality;
        }

        public RoomMessages3.NoticeUpdate getQuality() {
            return quality;
        }

    }

    /**
     * Stores the ReceptionStatusChange reference as given; getExtra returns the same object.
     */
    public static class ExtraHolder {
        private RoomMessages3.ReceptionStatusChange extra;

        public ExtraHolder(RoomMessages3.ReceptionStatusChange extra) {
            this.extra = extra;
        }

        public RoomMessages3.ReceptionStatusChange getExtra() {
            return extra;
        }

    }

    /**
     * No fields; only the class itself tells a receiver what happened.
     */
    public static class ClearPayload {
    }

    public static class LeavePayload {
    }

    /**
     * Read-only boolean; FlagOnly and FlagPayload further down have the same shape as separate
     * types.
     */
    public static class StateFlag {
        private boolean flag;

        public boolean getFlag() {
            return flag;
        }

        public StateFlag(boolean flag) {
            this.flag = flag;
        }

    }

    public static class ExitPayload {
    }

    /**
     * The constructor takes the flag first, then the name; both have getters.
     */
    public static class FlagName {
        private boolean flag;
        private String name;

        public boolean getFlag() {
            return flag;
        }

        public String getName() {
            return name;
        }

        public FlagName(boolean flag, String name) {
            this.flag = flag;
            this.name = name;
        }

    }

    /**
     * Same shape as FlagName but the string is exposed as getTitle.
     */
    public static class FlagTitle {
        private boolean flag;
        private String title;

        public boolean getFlag() {
            return flag;
        }

        public String getTitle() {
            return title;
        }

        public FlagTitle(boolean flag, String title) {
            this.flag = flag;
            this.title = title;
        }

    }

    /**
     * The list reference is stored as given, so adding to or removing from the list returned by
     * getItems changes what every holder of this bundle sees; a null list is kept as null.
     */
    public static class ListBundle {
        private boolean flag;
        private List<RoomMessages3.DecorateItem> items;
        private String text;

        public boolean getFlag() {
            return flag;
        }

        public List<RoomMessages3.DecorateItem> getItems() {
            return items;
        }

        public String getText() {
            return text;
        }

        public ListBundle(boolean flag, List<RoomMessages3.DecorateItem> items, String text) {
            this.flag = flag;
            this.items = items;
            this.text = text;
        }

    }

    public static class RefreshPayload {
    }

    /**
     * The long timestamp is a public, non-final field, so any holder can overwrite it.
     */
    public static class TimeStamp {
        public long timestamp;

        public TimeStamp(long timestamp) {
            this.timestamp = timestamp;
        }

    }

    /**
     * Public, non-final int count, read as payload.count.
     */
    public static class CountPayload {
        public int count;

        public CountPayload(int count) {
            this.count = count;
        }

    }

    /**
     * Wraps a GameMessages2.ExposureInfo in a public field with no getter.
     */
    public static class ItemPayload {
        public GameMessages2.ExposureInfo item;

        public ItemPayload(GameMessages2.ExposureInfo item) {
            this.item = item;
        }
    }

    /**
     * Same constructor as IndexFlagPair, but this type exposes both values through getIndex and
     * getFlag.
     */
    public static class IndexFlag {
        private int index;
        private boolean flag;

        public int getIndex() {
            return index;
        }

        public boolean getFlag() {
            return flag;
        }

        public IndexFlag(int index, boolean flag) {
            this.index = index;
            this.flag = flag;
        }

    }

    public static class FlagOnly {
        private boolean flag;

        public boolean getFlag() {
            return flag;
        }

        public FlagOnly(boolean flag) {
            this.flag = flag;
        }

    }

    /**
     * Read-only string; null is accepted and returned as null.
     */
    public static class TextHolder {
        private String text;

        public String getText() {
            return text;
        }

        public TextHolder(String text) {
            this.text = text;
        }
    }

    public static class NumberHolder {
        private int number;

        public int getNumber() {
            return number;
        }

        public NumberHolder(int number) {
            this.number = number;
        }

    }

    /**
     * Holds a RoomMessages3.PlayerInfo3, a different type from the EffectGroup.PlayerInfo3 in
     * ItemListHolder despite the shared simple name.
     */
    public static class DataHolder {
        private RoomMessages3.PlayerInfo3 data;

        public DataHolder(RoomMessages3.PlayerInfo3 data) {
            this.data = data;
        }

        public RoomMessages3.PlayerInfo3 getData() {
            return data;
        }

    }

    public static class MixedPayload {
        private boolean flag;
        private String text;
        private long time;
        private int code;

        public MixedPayload(boolean flag, String text, long time, int code) {
            this.flag = flag;
            this.text = text;
            this.time = time;
            this.code = code;
        }

    }

    /**
     * Read-only int size; SizePair below pairs a size with a capacity.
     */
    public static class SizeHolder {
        private int size;

        public int getSize() {
            return size;
        }

        public SizeHolder(int size) {
            this.size = size;
        }

    }

    /**
     * TalkMessageList and TalkMessageListHolder further down both wrap a List of TalkMessage and
     * are separate types; the list is stored and returned without copying.
     */
    public static class TalkMessageList {
        private List<TalkMessage> messages;

        public TalkMessageList(List<TalkMessage> messages) {
            this.messages = messages;
        }

        public List<TalkMessage> getMessages() {
            return messages;
        }

    }

    /**
     * The array is stored and returned as the same array object, so writing to an element changes
     * it for every holder.
     */
    public static class ItemArrayHolder {
        private RoomMessages3.ChatMessage[] items;

        public ItemArrayHolder(RoomMessages3.ChatMessage[] items) {
            this.items = items;
        }

        public RoomMessages3.ChatMessage[] getItems() {
            return items;
        }

    }

    /**
     * This RoomInfo is RoomBeans' own class, not ApiMessages.RoomInfo; code that imports both must
     * qualify one of them.
     */
    public static class RoomInfo {
        private boolean locked;
        private long endTime;
        private long startTime;
        private int rank;
        private String subtitle;
        private String title;
        private int size;
        private String footer;

        public String getTitle() {
            return title;
        }

        public boolean getLocked() {
            return locked;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        /**
         * Parameter order differs from field order, with endTime before startTime: new
         * RoomInfo(false, 2, 2000L, 1000L, "s", "t", 8, "f") gives getStartTime 1000 and
         * getEndTime 2000. Swapping the two longs still compiles.
         */
        public RoomInfo(boolean locked, int rank, long endTime, long startTime, String subtitle, String title, int size, String footer) {
            this.locked = locked;
            this.endTime = endTime;
            this.startTime = startTime;
            this.rank = rank;
            this.subtitle = subtitle;
            this.title = title;
            this.size = size;
            this.footer = footer;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getSize() {
            return size;
        }

        public String getFooter() {
            return footer;
        }

    }

    /**
     * The explicit no-arg constructor does the same as the default one Java would supply.
     */
    public static class SeatHolderBundle {


        public SeatHolderBundle() {
        }

    }

    public static class SyncPayload {


        public SyncPayload() {
        }

    }

    /** A jump to a chair went through (RankMicPresenter). */
    public static class SyncRequest {
    }

    /**
     * Refers to PayloadBase, which is declared further down; Java allows a nested class to extend
     * a sibling declared later in the same outer class.
     */
    public static class BlankPayload extends PayloadBase {


        public BlankPayload() {
        }

    }

    /**
     * Holds an AuthStatusMessage; because it extends PayloadBase, it can be passed wherever a
     * PayloadBase is taken.
     */
    public static class ContentPayload extends PayloadBase {
        private RoomMessages3.AuthStatusMessage content;

        public RoomMessages3.AuthStatusMessage getContent() {
            return content;
        }

        public ContentPayload(RoomMessages3.AuthStatusMessage content) {
            this.content = content;
        }

    }

    /**
     * Holds a GameEndMessage, exposed as getDetail.
     */
    public static class DetailPayload extends PayloadBase {
        private RoomMessages3.GameEndMessage detail;

        public RoomMessages3.GameEndMessage getDetail() {
            return detail;
        }

        public DetailPayload(RoomMessages3.GameEndMessage detail) {
            this.detail = detail;
        }

    }

    /**
     * Holds a WinnersMessage; not to be confused with ResultHolder, which wraps ImageProtos.Result
     * and does not extend PayloadBase.
     */
    public static class ResultPayload extends PayloadBase {
        private RoomMessages3.WinnersMessage result;

        public RoomMessages3.WinnersMessage getResult() {
            return result;
        }

        public ResultPayload(RoomMessages3.WinnersMessage result) {
            this.result = result;
        }

    }

    /**
     * Holds a ParticipantCountMessage, exposed as getNotice.
     */
    public static class NoticePayload extends PayloadBase {
        private RoomMessages3.ParticipantCountMessage notice;

        public RoomMessages3.ParticipantCountMessage getNotice() {
            return notice;
        }

        public NoticePayload(RoomMessages3.ParticipantCountMessage notice) {
            this.notice = notice;
        }

    }

    /**
     * No fields; like the other empty PayloadBase subclasses, its class is its only content.
     */
    public static class GameStartPayload extends PayloadBase {


        public GameStartPayload() {
        }

    }

    /** The room's draw settings asked for (the toolbox's draw tool). */
    public static class DrawSettingPayload extends PayloadBase {
    }

    public static class GameResetPayload extends PayloadBase {


        public GameResetPayload() {
        }

    }

    public static class GameClosePayload extends PayloadBase {


        public GameClosePayload() {
        }

    }

    /**
     * Not abstract, so a bare PayloadBase can be created too; a handler that takes PayloadBase
     * accepts every subclass here and must use instanceof to tell them apart.
     */
    public static class PayloadBase {


        public PayloadBase() {
        }

    }

    /**
     * The constructor takes the RoomInfoHolder first and the flag second; the message is stored
     * without copying.
     */
    public static class DataFlag {
        private RoomMessages3.RoomInfoHolder data;
        private boolean flag;

        public RoomMessages3.RoomInfoHolder getData() {
            return data;
        }

        public DataFlag(RoomMessages3.RoomInfoHolder data, boolean flag) {
            this.data = data;
            this.flag = flag;
        }

        public boolean getFlag() {
            return flag;
        }

    }

    /**
     * Same pattern as DataFlag, holding a RoomUpdate and a boolean.
     */
    public static class ConfigFlag {
        private RoomMessages3.RoomUpdate config;
        private boolean flag;

        public RoomMessages3.RoomUpdate getConfig() {
            return config;
        }

        public ConfigFlag(RoomMessages3.RoomUpdate config, boolean flag) {
            this.config = config;
            this.flag = flag;
        }

        public boolean getFlag() {
            return flag;
        }

    }

    public static class TrailerPayload {


        public TrailerPayload() {
        }

    }

    /**
     * Wraps a RoomRankList; SummaryHolder below wraps the RoomRankResponse instead.
     */
    public static class RecordHolder {
        private RoomMessages3.RoomRankList record;

        public RoomMessages3.RoomRankList getRecord() {
            return record;
        }

        public RecordHolder(RoomMessages3.RoomRankList record) {
            this.record = record;
        }

    }

    public static class SummaryHolder {
        private RoomMessages3.RoomRankResponse summary;

        public RoomMessages3.RoomRankResponse getSummary() {
            return summary;
        }

        public SummaryHolder(RoomMessages3.RoomRankResponse summary) {
            this.summary = summary;
        }

    }

    public static class LabelHolder {
        private String label;

        public String getLabel() {
            return label;
        }

        public LabelHolder(int code, String label) {
            this.label = label;
        }

    }

    public static class ReportPayload {


        public ReportPayload() {
        }

    }

    public static class LabelPair {
        private int code;
        private String label;

        public LabelPair(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

    }

    public static class ArrayPayload {
        private RoomMessages3.ImageInfo[] items;

        public ArrayPayload(RoomMessages3.ImageInfo[] items) {
            this.items = items;
        }

    }

    /**
     * Wraps a RoomMessages3.RoomInfo3, distinct from RoomBeans.RoomInfo above.
     */
    public static class ItemHolder {
        private RoomMessages3.RoomInfo3 item;

        public RoomMessages3.RoomInfo3 getItem() {
            return item;
        }

        public ItemHolder(RoomMessages3.RoomInfo3 item) {
            this.item = item;
        }

    }

    public static class TypeValue {
        private int type;

        public int getType() {
            return type;
        }

        public TypeValue(int type) {
            this.type = type;
        }

    }

    public static class FinishPayload {


        public FinishPayload() {
        }

    }

    public static class TitlePayload {
        private String title;

        public TitlePayload(String title) {
            this.title = title;
        }

    }

    public static class CancelPayload {


        public CancelPayload() {
        }

    }

    public static class ClosePayload {


        public ClosePayload() {
        }

    }

    public static class FlagPayload {
        private boolean flag;

        public boolean getFlag() {
            return flag;
        }

        public FlagPayload(boolean flag) {
            this.flag = flag;
        }

    }

    public static class CountTime {
        private int count;
        private long time;

        public int getCount() {
            return count;
        }

        public CountTime(int count, long time) {
            this.count = count;
            this.time = time;
        }

    }

    /**
     * Stores the OperationRecord reference as given.
     */
    public static class ModelPayload {
        private RoomMessages3.OperationRecord model;

        public RoomMessages3.OperationRecord getModel() {
            return model;
        }

        public ModelPayload(RoomMessages3.OperationRecord model) {
            this.model = model;
        }

    }

    public static class StartPayload {


        public StartPayload() {
        }

    }

    public static class ValuePayload {
        private String value;

        public String getValue() {
            return value;
        }

    }

    public static class StopPayload {


        public StopPayload() {
        }

    }

    /**
     * A plain int order; OrderInfoHolder below wraps an ImageProtos.OrderInfo message instead.
     */
    public static class OrderPayload {
        private int order;

        public int getOrder() {
            return order;
        }

        public OrderPayload(int order) {
            this.order = order;
        }
    }

    public static class OrderInfoHolder {
        private ImageProtos.OrderInfo orderInfo;

        public ImageProtos.OrderInfo getOrderInfo() {
            return orderInfo;
        }

        public OrderInfoHolder(ImageProtos.OrderInfo orderInfo) {
            this.orderInfo = orderInfo;
        }

    }

    /**
     * Holds a List of EffectGroup.PlayerInfo3, not of RoomMessages3.PlayerInfo3; the list is
     * shared with the caller, not copied.
     */
    public static class ItemListHolder {
        private List<EffectGroup.PlayerInfo3> items;

        public ItemListHolder(List<EffectGroup.PlayerInfo3> items) {
            this.items = items;
        }

        public List<EffectGroup.PlayerInfo3> getItems() {
            return items;
        }

    }

    public static class ErrorPayload {


        public ErrorPayload() {
        }
    }

    public static class UrlPayload {
        private String url;

        public UrlPayload(String url) {
            this.url = url;
        }
    }

    public static class ReplyPayload {


        public ReplyPayload() {
        }

    }

    public static class TimedPayload {
        private String name;
        private long time;

        public TimedPayload(String name, long time) {
            this.name = name;
            this.time = time;
        }
    }

    public static class TextFlag {
        private boolean flag;
        private String text;
        private String subtext;

        /**
         * The one-argument form leaves text and subtext null, so getText and getSubtext return
         * null for such an instance.
         */
        public TextFlag(boolean flag) {
            this.flag = flag;
        }

        /**
         * Sets all three fields; text and subtext are both strings, so passing them in the wrong
         * order compiles.
         */
        public TextFlag(boolean flag, String text, String subtext) {
            this.flag = flag;
            this.text = text;
            this.subtext = subtext;
        }

        public boolean getFlag() {
            return flag;
        }

        public String getText() {
            return text;
        }

        public String getSubtext() {
            return subtext;
        }

    }

    public static class PausePayload {


        public PausePayload() {
        }

    }

    public static class ConfirmPayload {


        public ConfirmPayload() {
        }

    }

    public static class UnmutePayload {


        public UnmutePayload() {
        }

    }

    public static class JoinPayload {


        public JoinPayload() {
        }

    }

    /**
     * Read-only long duration; DurationPayload further down holds a long duration with no getter.
     */
    public static class DurationHolder {
        private long duration;

        public long getDuration() {
            return duration;
        }

        public DurationHolder(long duration) {
            this.duration = duration;
        }

    }

    public static class TextCode {
        private int code;
        private String text;

        public String getText() {
            return text;
        }

        public TextCode(int code, String text) {
            this.code = code;
            this.text = text;
        }

    }

    public static class BanPayload {


        public BanPayload() {
        }

    }

    public static class ReloadPayload {


        public ReloadPayload() {
        }

    }

    /**
     * Stores the FollowEvent reference as given, exposed as getConfigInfo.
     */
    public static class ConfigInfoHolder {
        private RoomMessages3.FollowEvent configInfo;

        public RoomMessages3.FollowEvent getConfigInfo() {
            return configInfo;
        }

        public ConfigInfoHolder(RoomMessages3.FollowEvent configInfo) {
            this.configInfo = configInfo;
        }
    }

    public static class MutePayload {


        public MutePayload() {
        }
    }

    public static class KickPayload {


        public KickPayload() {
        }

    }

    public static class TimePayload {
        private long time;

        public long getTime() {
            return time;
        }

        public TimePayload(long time) {
            this.time = time;
        }

    }

    public static class ShutPayload {


        public ShutPayload() {
        }

    }

    /**
     * count is stored apart from ids and not checked against ids.length: new ListPayload(0L, new
     * int[5], 3) keeps both 5 elements and count 3. The array is shared with the caller.
     */
    public static class ListPayload {
        private long timestamp;
        private int[] ids;
        private int count;

        public long getTimestamp() {
            return timestamp;
        }

        public int[] getIds() {
            return ids;
        }

        public int getCount() {
            return count;
        }

        public ListPayload(long timestamp, int[] ids, int count) {
            this.timestamp = timestamp;
            this.ids = ids;
            this.count = count;
        }

    }

    public static class TagPayload {
        private String tag;

        public String getTag() {
            return tag;
        }

        public TagPayload(String tag) {
            this.tag = tag;
        }

    }

    public static class SeqPayload {
        private long seq;

        public SeqPayload(long seq) {
            this.seq = seq;
        }

    }

    /**
     * Wraps an ImageProtos.Result, not the WinnersMessage held by ResultPayload.
     */
    public static class ResultHolder {
        private ImageProtos.Result result;

        public ImageProtos.Result getResult() {
            return result;
        }

        public ResultHolder(ImageProtos.Result result) {
            this.result = result;
        }

    }

    /**
     * Stores the ImageProtos.Profile reference as given.
     */
    public static class ProfileHolder {
        private ImageProtos.Profile profile;

        public ImageProtos.Profile getProfile() {
            return profile;
        }

        public ProfileHolder(ImageProtos.Profile profile) {
            this.profile = profile;
        }

    }

    public static class HeartbeatPayload {


        public HeartbeatPayload() {
        }

    }

    /**
     * Same shape as CodeText further down, an int code and a string, with getters for both; the
     * two are separate types.
     */
    public static class CodeMessage {
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public CodeMessage(int code, String message) {
            this.code = code;
            this.message = message;
        }

    }

    public static class EnterPayload {


        public EnterPayload() {
        }

    }

    public static class IndexPayload {
        private int index;

        public int getIndex() {
            return index;
        }

        public IndexPayload(int index) {
            this.index = index;
        }

    }

    /**
     * Wraps a ChairInfo message, exposed as getSetting.
     */
    public static class SettingHolder {
        private RoomMessages3.ChairInfo setting;

        public RoomMessages3.ChairInfo getSetting() {
            return setting;
        }

        public SettingHolder(RoomMessages3.ChairInfo setting) {
            this.setting = setting;
        }

    }

    /**
     * Order is (time, count), the reverse of CountTime's (count, time). Because an int widens to
     * long, new TimeCount(3, 7) compiles and gives time 3 and count 7.
     */
    public static class TimeCount {
        private long time;
        private int count;

        public long getTime() {
            return time;
        }

        public int getCount() {
            return count;
        }

        public TimeCount(long time, int count) {
            this.time = time;
            this.count = count;
        }

    }

    /**
     * A single TalkMessage, stored as given.
     */
    public static class TalkMessageHolder {
        private TalkMessage message;

        public TalkMessage getMessage() {
            return message;
        }

        public TalkMessageHolder(TalkMessage message) {
            this.message = message;
        }

    }

    public static class TalkMessageListHolder {
        private List<TalkMessage> messages;

        public List<TalkMessage> getMessages() {
            return messages;
        }

        public TalkMessageListHolder(List<TalkMessage> messages) {
            this.messages = messages;
        }

    }

    /**
     * These fields have no modifier, so code in this package can read or write them directly; text
     * has no getter and is reached only that way.
     */
    public static class TimedText {
        long startTime;
        String text;
        long endTime;

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        /**
         * The text sits between the two longs: new TimedText(100L, "a", 200L) gives getStartTime
         * 100 and getEndTime 200.
         */
        public TimedText(long startTime, String text, long endTime) {
            this.startTime = startTime;
            this.text = text;
            this.endTime = endTime;
        }

    }

    /**
     * Read-only long sequence; SeqPayload above holds the same kind of value with no getter.
     */
    public static class SequencePayload {
        private long sequence;

        public long getSequence() {
            return sequence;
        }

        public SequencePayload(long sequence) {
            this.sequence = sequence;
        }

    }

    /**
     * start, end and tag are package-private fields; description is private and read only through
     * its getter.
     */
    public static class RangePayload {
        long start;
        long end;
        String tag;
        private String description;

        public long getStart() {
            return start;
        }

        public long getEnd() {
            return end;
        }

        public String getTag() {
            return tag;
        }

        /**
         * tag and description are both strings, so swapping them compiles; nothing checks that
         * start is at most end.
         */
        public RangePayload(long start, long end, String tag, String description) {
            this.description = description;
            this.start = start;
            this.end = end;
            this.tag = tag;
        }

        public String getDescription() {
            return description;
        }

    }

    /**
     * Stores the RoomState reference as given.
     */
    public static class RoomStateHolder {
        private RoomMessages3.RoomState roomState;

        public RoomMessages3.RoomState getRoomState() {
            return roomState;
        }

        public RoomStateHolder(RoomMessages3.RoomState roomState) {
            this.roomState = roomState;
        }

    }

    public static class IndexTime {
        private int index;
        private long time;

        public long getTime() {
            return time;
        }

        public IndexTime(int index, long time) {
            this.index = index;
            this.time = time;
        }

    }

    /**
     * The field has no modifier, so code in this package can reassign it directly, besides calling
     * getAvatar.
     */
    public static class AvatarHolder {
        RoomMessages3.RoomSettings avatar;

        public AvatarHolder(RoomMessages3.RoomSettings avatar) {
            this.avatar = avatar;
        }

        public RoomMessages3.RoomSettings getAvatar() {
            return avatar;
        }

    }

    public static class SeatState {
        private int seatIndex;
        private int maxSeats;
        private boolean occupied;
        private boolean muted;

        /**
         * Two ints then two booleans in a row, so new SeatState(maxSeats, seatIndex, ...) with the
         * ints swapped compiles; check the order when calling it.
         */
        public SeatState(int seatIndex, int maxSeats, boolean occupied, boolean muted) {
            this.seatIndex = seatIndex;
            this.maxSeats = maxSeats;
            this.occupied = occupied;
            this.muted = muted;
        }

        public boolean getOccupied() {
            return occupied;
        }

        public int getSeatIndex() {
            return seatIndex;
        }

        public boolean getMuted() {
            return muted;
        }

    }

    /**
     * The constructor order is (time, flag, count); time and flag have getters.
     */
    public static class TimedFlag {
        private long time;
        private boolean flag;
        private int count;

        public long getTime() {
            return time;
        }

        public boolean getFlag() {
            return flag;
        }

        public TimedFlag(long time, boolean flag, int count) {
            this.time = time;
            this.flag = flag;
            this.count = count;
        }

    }

    /**
     * Plain pair of ints; nothing enforces start <= end, so new RangeInt(5, 2) is kept as given.
     */
    public static class RangeInt {
        private int start;
        private int end;

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public RangeInt(int start, int end) {
            this.start = start;
            this.end = end;
        }

    }

    /**
     * Mutable counterpart of AcCount: the same field types, but not final.
     */
    public static class BanSpeakCount {
        private RoomMessages3.ChairBanSpeak info;
        private int count;

        public BanSpeakCount(RoomMessages3.ChairBanSpeak info, int count) {
            this.info = info;
            this.count = count;
        }

        public RoomMessages3.ChairBanSpeak getInfo() {
            return info;
        }

        public int getCount() {
            return count;
        }

    }

    /**
     * Constructor order (level, flag, data); the PlayerInfo3 is stored without copying.
     */
    public static class MixedLevel {
        private int level;
        private boolean flag;
        private RoomMessages3.PlayerInfo3 data;

        public int getLevel() {
            return level;
        }

        public RoomMessages3.PlayerInfo3 getData() {
            return data;
        }

        public MixedLevel(int level, boolean flag, RoomMessages3.PlayerInfo3 data) {
            this.level = level;
            this.flag = flag;
            this.data = data;
        }

    }

    public static class SizePair {
        private int size;
        private int capacity;

        public int getSize() {
            return size;
        }

        public SizePair(int size, int capacity) {
            this.size = size;
            this.capacity = capacity;
        }

    }

    public static class TypePayload {
        private int type;

        public TypePayload(int type) {
            this.type = type;
        }

    }

    /**
     * Int code and long time, both with getters; compare CountTime, which puts an int first too
     * but exposes only the count.
     */
    public static class CodeTime {
        private int code;
        private long time;

        public int getCode() {
            return code;
        }

        public long getTime() {
            return time;
        }

        public CodeTime(int code, long time) {
            this.code = code;
            this.time = time;
        }

    }

    /**
     * The initializer sets 1 before the constructor body runs, and the constructor then assigns
     * the argument, so getLevel returns what was passed in.
     */
    public static class LevelSetting {
        private int level = 1;

        public LevelSetting(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }

    }

    public static class GiftPayload {


        public GiftPayload() {
        }

    }

    public static class PositionPayload {
        private int position;

        public PositionPayload(int position) {
            this.position = position;
        }

    }

    /**
     * The list is shared with the caller; null is kept as null.
     */
    public static class DataListHolder {
        private List<RoomMessages3.PlayerInfo3> dataList;

        public DataListHolder(List<RoomMessages3.PlayerInfo3> dataList) {
            this.dataList = dataList;
        }

        public List<RoomMessages3.PlayerInfo3> getDataList() {
            return dataList;
        }

    }

    public static class PriorityPayload {
        private int priority;

        public PriorityPayload(int priority) {
            this.priority = priority;
        }

    }

    public static class PagePayload {
        private int page;

        public PagePayload(int page) {
            this.page = page;
        }

    }

    public static class NumberPayload {
        private int number;

        public NumberPayload(int number) {
            this.number = number;
        }

    }

    public static class OffsetPayload {
        private int offset;

        public OffsetPayload(int offset) {
            this.offset = offset;
        }

    }

    public static class TextPayload {
        private String text;

        public String getText() {
            return text;
        }

    }

    public static class StatusRequest {


        public StatusRequest() {
        }

    }

    public static class TitleHolder {
        private String title;

        public String getTitle() {
            return title;
        }

        public TitleHolder(String title) {
            this.title = title;
        }

    }

    /**
     * Constructor order is (enabled, count, visible); the two booleans sit on either side of the
     * int.
     */
    public static class FlagTriple {
        private boolean enabled;
        private int count;
        private boolean visible;

        public FlagTriple(boolean enabled, int count, boolean visible) {
            this.enabled = enabled;
            this.count = count;
            this.visible = visible;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public boolean getVisible() {
            return visible;
        }

    }

    public static class ScorePayload {
        private int score;

        public ScorePayload(int score) {
            this.score = score;
        }

    }

    /**
     * CodeIndex and PositionPair further down both take (row, column) and expose only getColumn;
     * they are separate types.
     */
    public static class CodeIndex {
        private int row;
        private int column;

        public CodeIndex(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getColumn() {
            return column;
        }

    }

    public static class VersionPayload {
        private int version;

        public VersionPayload(int version) {
            this.version = version;
        }

    }

    public static class ActionPayload {


        public ActionPayload() {
        }

    }

    /**
     * Constructor order is (seq, time), with seq an int and time a long.
     */
    public static class TimeSeq {
        private int seq;
        private long time;

        public TimeSeq(int seq, long time) {
            this.seq = seq;
            this.time = time;
        }

        public long getTime() {
            return time;
        }

    }

    public static class TextSeq {
        private int code;
        private String text;

        public TextSeq(int code, String text) {
            this.code = code;
            this.text = text;
        }

        public String getText() {
            return text;
        }

    }

    public static class PositionPair {
        private int row;
        private int column;

        public PositionPair(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getColumn() {
            return column;
        }

    }

    public static class LoginRequest {


        public LoginRequest() {
        }

    }

    public static class DurationPayload {
        private long duration;

        public DurationPayload(long duration) {
            this.duration = duration;
        }

    }

    public static class MaxPayload {
        private int max;

        public MaxPayload(int max) {
            this.max = max;
        }

    }

    /**
     * Both values have getters; for new CodeText(0, "x"), getCode returns 0 and getText returns
     * "x".
     */
    public static class CodeText {
        private int code;
        private String text;

        public String getText() {
            return text;
        }

        public CodeText(int code, String text) {
            this.code = code;
            this.text = text;
        }

        public int getCode() {
            return code;
        }
    }

    public static class IntPair {
        private int first;
        private int second;

        public int getFirst() {
            return first;
        }

        public IntPair(int first, int second) {
            this.first = first;
            this.second = second;
        }

        /**
         * Sets only first; second keeps Java's default 0, so new IntPair(4) holds 4 and 0.
         */
        public IntPair(int first) {
            this.first = first;
        }

    }

    /**
     * Both fields are public and not final; receivers read them directly.
     */
    public static class TimestampedText {
        public long timestamp;
        public String text;

        public TimestampedText(long timestamp, String text) {
            this.timestamp = timestamp;
            this.text = text;
        }
    }

    /** Lucky draw: the owner is drawing the result (push 100158); the room shows the drawing animation. */
    public static class DrawResultPayload extends PayloadBase {
        /**
         * Stores the DrawResultMessage reference as given; as a PayloadBase subclass it can travel
         * through the same handlers as the other game payloads.
         */
        private RoomMessages3.DrawResultMessage result;

        public DrawResultPayload(RoomMessages3.DrawResultMessage result) {
            this.result = result;
        }

        public RoomMessages3.DrawResultMessage getResult() {
            return result;
        }
    }
}
