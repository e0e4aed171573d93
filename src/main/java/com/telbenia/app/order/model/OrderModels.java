/*
 * Small holder types for order-screen state. Each class with fields takes all its values in its
 * constructor and has no setters, so nothing changes a value through the class once it is built.
 * Most pair a GameMessages2 protocol message with an enabled or visible flag and a display string.
 * The field-less marker classes carry meaning only through their type. Messages, arrays and lists
 * are stored as the references passed in, so a caller that later changes one of them changes what
 * every reader sees.
 */
package com.telbenia.app.order.model;

import app.room.GameMessages2;
import com.telbenia.app.order.bean.OrderMessageHolder;
import app.trends.ConfigProtos;
import java.util.ArrayList;

public class OrderModels {

    /**
     * The constructor takes the values as (enabled, hint, label). Swapping the two String
     * arguments still compiles, but the hint is then returned as the label.
     */
    public static class ActionInfo {

        private boolean enabled;
        private String hint;
        private String label;

        public ActionInfo(boolean enabled, String hint, String label) {
            this.enabled = enabled;
            this.hint = hint;
            this.label = label;
        }

        public boolean getEnabled() {
            return this.enabled;
        }

        public String getHint() {
            return this.hint;
        }

        public String getLabel() {
            return this.label;
        }

    }

    /**
     * Has the same shape as AddressSelection. Because the two are distinct classes, a receiver can
     * tell an edit from a selection by type alone, even when both hold the same address and flag.
     */
    public static class AddressEdit {

        private GameMessages2.OrderProgressList address;
        private boolean enabled;

        public AddressEdit(GameMessages2.OrderProgressList address, boolean enabled) {
            this.address = address;
            this.enabled = enabled;
        }

        public GameMessages2.OrderProgressList getAddress() {
            return this.address;
        }

        public boolean getEnabled() {
            return this.enabled;
        }

    }

    /**
     * The address message is kept by reference and may be null, since the constructor does not
     * check it.
     */
    public static class AddressSelection {

        private GameMessages2.OrderProgressList address;
        private boolean enabled;

        public AddressSelection(GameMessages2.OrderProgressList address, boolean enabled) {
            this.address = address;
            this.enabled = enabled;
        }

        public GameMessages2.OrderProgressList getAddress() {
            return this.address;
        }

        public boolean getEnabled() {
            return this.enabled;
        }

    }

    /**
     * Has no fields, so an instance carries no data and a receiver can act only on its type. The
     * other classes named with Marker below follow the same pattern.
     */
    public static class ArchiveMarker {

    }

    /** Posted when the bill conf (skills, levels, limits) has been loaded anew. */
    public static class BillConfUpdated {
    }

    /**
     * The constructor takes the flag first and the text second, so the text is always the last
     * argument.
     */
    public static class ButtonState {

        private boolean visible;
        private String text;

        public ButtonState(boolean visible, String text) {
            this.visible = visible;
            this.text = text;
        }

        public boolean getVisible() {
            return this.visible;
        }

        public String getText() {
            return this.text;
        }

    }

    /**
     * A field-less signal like ArchiveMarker; every instance is interchangeable with every other.
     */
    public static class CancelMarker {

    }

    public static class ConfirmMarker {

    }

    /**
     * A bare int with no range check, so zero or negative counts pass through unchanged.
     */
    public static class CountHolder {

        private int count;

        public CountHolder(int count) {
            this.count = count;
        }

        public int getCount() {
            return this.count;
        }

    }

    /**
     * Wraps a list of ConfigProtos.Entry and works out hasData once, at construction, rather than
     * on each call.
     */
    public static class OrderListResult {

        private boolean hasData;
        private ArrayList<ConfigProtos.Entry> list;

        public OrderListResult(ArrayList<ConfigProtos.Entry> arrayList) {
            this.list = arrayList;
            // hasData only means that a list object was given. A null argument gives false, but an
            // empty list gives true. A caller that needs actual entries must also check that
            // getList() has a size above 0.
            this.hasData = arrayList != null;
        }

        public ArrayList<ConfigProtos.Entry> getList() {
            return list;
        }

        public boolean getHasData() {
            return this.hasData;
        }
    }

    /**
     * Takes the timestamp first and the skill descriptor second. It has no getters, so both fields
     * can be read only from code inside OrderModels.
     */
    public static class OrderTimeInfo {
        private GameMessages2.SkillDescInfo skillInfo;
        private long timestamp;

        public OrderTimeInfo(long timestamp, GameMessages2.SkillDescInfo skillDescInfo) {
            this.timestamp = timestamp;
            this.skillInfo = skillDescInfo;
        }
    }

    /**
     * Carries a skill wrapper, a flag and a label, plus an optional deadline and count.
     */
    public static class OrderTimerInfo {
        private GameMessages2.SkillWrapper source;
        private boolean enabled;
        private String label;
        private long deadline;
        private int count;

        public OrderTimerInfo(GameMessages2.SkillWrapper source, boolean enabled, String label, long deadline, int count) {
            this.source = source;
            this.enabled = enabled;
            this.label = label;
            this.deadline = deadline;
            this.count = count;
        }

        public OrderTimerInfo(GameMessages2.SkillWrapper source, boolean enabled, String label) {
            // Delegates with deadline 0 and count 0. For timers built this way, getDeadline() and
            // getCount() both return 0, and a reader cannot tell that apart from an explicit 0.
            this(source, enabled, label, 0L, 0);
        }

        public GameMessages2.SkillWrapper getSource() {
            return source;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public String getLabel() {
            return label;
        }

        public long getDeadline() {
            return deadline;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * The constructor order (count, tags, selected, desc) differs from the field order, so call
     * sites must follow the constructor, not the field list.
     */
    public static class CouponInfo {

        private String desc;
        private int count;
        private String[] tags;
        private boolean selected;

        public CouponInfo(int count, String[] tags, boolean selected, String desc) {
            this.count = count;
            // The tags array is kept by reference and getTags() returns that same array. A write
            // to it through either side shows up for every holder, and a null array is stored as
            // is.
            this.tags = tags;
            this.selected = selected;
            this.desc = desc;
        }


        public int getCount() {
            return this.count;
        }

        public boolean getSelected() {
            return this.selected;
        }

        public String getDesc() {
            return this.desc;
        }

        public String[] getTags() {
            return this.tags;
        }
    }

    /**
     * The constructor takes millis first, then the flag, then the text. Nothing checks that millis
     * is positive, so 0 or a negative value is stored unchanged.
     */
    public static class CountdownInfo {

        private boolean enabled;
        private long millis;
        private String text;

        public CountdownInfo(long millis, boolean enabled, String text) {
            this.millis = millis;
            this.enabled = enabled;
            this.text = text;
        }

        public long getMillis() {
            return this.millis;
        }

        public String getText() {
            return this.text;
        }

        public boolean getEnabled() {
            return this.enabled;
        }

    }

    public static class DeliverMarker {

    }

    /**
     * A flag plus a message with no link between them: a false flag may still carry a message, and
     * a true flag may carry null.
     */
    public static class ErrorInfo {
        private boolean flag;
        private String message;

        public ErrorInfo(boolean flag, String message) {
            this.flag = flag;
            this.message = message;
        }

        public boolean getFlag() {
            return this.flag;
        }

        public String getMessage() {
            return this.message;
        }
    }

    public static class ExpireMarker {

    }

    /**
     * Wraps a single boolean.
     */
    public static class FlagHolder {

        private boolean flag;

        public FlagHolder(boolean flag) {
            this.flag = flag;
        }

        public boolean getFlag() {
            return this.flag;
        }
    }

    /**
     * The items array comes first in the constructor. It is stored and returned as the same
     * reference, and a null array is accepted without a check.
     */
    public static class ItemListInfo {
        private boolean enabled;
        private GameMessages2.OrderInfo2[] items;
        private String title;

        public ItemListInfo(GameMessages2.OrderInfo2[] orderInfo2Arr, boolean enabled, String title) {
            this.items = orderInfo2Arr;
            this.enabled = enabled;
            this.title = title;
        }

        public GameMessages2.OrderInfo2[] getItems() {
            return this.items;
        }

        public boolean getEnabled() {
            return this.enabled;
        }

        public String getTitle() {
            return this.title;
        }
    }

    /**
     * Pairs a loading flag with a message. Both values are fixed at construction, so a change in
     * loading state needs a new instance.
     */
    public static class LoadState {
        private boolean loading;
        private String message;

        public LoadState(boolean loading, String message) {
            this.loading = loading;
            this.message = message;
        }

        public boolean getLoading() {
            return this.loading;
        }

        public String getMessage() {
            return this.message;
        }
    }

    /**
     * Wraps a single note string, which may be null.
     */
    public static class NoteHolder {

        private String note;

        public NoteHolder(String note) {
            this.note = note;
        }

        public String getNote() {
            return this.note;
        }

    }

    /**
     * Like AddressEdit and AddressSelection, but with an extra hint string after the flag.
     */
    public static class OrderAddress {

        private GameMessages2.OrderProgressList address;
        private boolean enabled;
        private String hint;

        public OrderAddress(GameMessages2.OrderProgressList address, boolean enabled, String hint) {
            this.address = address;
            this.enabled = enabled;
            this.hint = hint;
        }

        public GameMessages2.OrderProgressList getAddress() {
            return this.address;
        }

        public boolean getEnabled() {
            return this.enabled;
        }

        public String getHint() {
            return this.hint;
        }

    }

    /**
     * Only count and selected have getters. The badge message is stored but cannot be read from
     * outside OrderModels.
     */
    public static class OrderBadgeInfo {

        private GameMessages2.OrderBadge badge;
        private int count;
        private boolean selected;

        public OrderBadgeInfo(GameMessages2.OrderBadge badge, int count, boolean selected) {
            this.badge = badge;
            this.count = count;
            this.selected = selected;
        }

        public boolean getSelected() {
            return this.selected;
        }

        public int getCount() {
            return this.count;
        }
    }

    /**
     * Has the same shape as OrderBeanWrapper. Both wrap one OrderMessageHolder and differ only in
     * type, which is what lets a receiver tell them apart.
     */
    public static class OrderBeanHolder {

        private OrderMessageHolder bean;

        public OrderBeanHolder(OrderMessageHolder orderMessageHolder) {
            this.bean = orderMessageHolder;
        }

        public OrderMessageHolder getBean() {
            return this.bean;
        }

    }

    public static class OrderBeanWrapper {

        private OrderMessageHolder bean;

        public OrderBeanWrapper(OrderMessageHolder orderMessageHolder) {
            this.bean = orderMessageHolder;
        }

        public OrderMessageHolder getBean() {
            return this.bean;
        }

    }

    /**
     * Holds a GameMessages2.OrderResults together with a flag and a remark string, in constructor
     * order (detail, enabled, remark).
     */
    public static class OrderDetail {

        private GameMessages2.OrderResults detail;
        private boolean enabled;
        private String remark;

        public OrderDetail(GameMessages2.OrderResults detail, boolean enabled, String remark) {
            this.detail = detail;
            this.enabled = enabled;
            this.remark = remark;
        }

        public GameMessages2.OrderResults getDetail() {
            return this.detail;
        }

        public boolean getEnabled() {
            return this.enabled;
        }

        public String getRemark() {
            return this.remark;
        }

    }

    /**
     * Wraps one ContactInfo message and has no flag or text beside it.
     */
    public static class OrderDraft {
        private GameMessages2.ContactInfo draft;

        public OrderDraft(GameMessages2.ContactInfo contactInfo) {
            this.draft = contactInfo;
        }

        public GameMessages2.ContactInfo getDraft() {
            return draft;
        }
    }

    /**
     * An operation outcome with an optional time and code on top of the order, flag and message.
     */
    public static class OrderOperationResult {

        private GameMessages2.OrderOperation order;
        private boolean success;
        private String message;
        private long time;
        private int code;

        /**
         * Leaves time and code at the Java defaults of 0, so getTime() and getCode() return 0 for
         * results built with this constructor.
         */
        public OrderOperationResult(GameMessages2.OrderOperation order, boolean success, String message) {
            this.order = order;
            this.success = success;
            this.message = message;
        }

        public OrderOperationResult(GameMessages2.OrderOperation order, boolean success, String message, long time, int code) {
            this.order = order;
            this.success = success;
            this.message = message;
            this.time = time;
            this.code = code;
        }

        public GameMessages2.OrderOperation getOrder() {
            return this.order;
        }

        public boolean getSuccess() {
            return this.success;
        }

        public String getMessage() {
            return this.message;
        }

        public long getTime() {
            return this.time;
        }

        public int getCode() {
            return this.code;
        }

    }

    /**
     * Wraps one BossOrder message as the payload.
     */
    public static class OrderPayloadHolder {

        private GameMessages2.BossOrder payload;

        public OrderPayloadHolder(GameMessages2.BossOrder bossOrder) {
            this.payload = bossOrder;
        }

        public GameMessages2.BossOrder getPayload() {
            return this.payload;
        }

    }

    /**
     * The unit string has no getter, so only the price message and the flag can be read from
     * outside OrderModels.
     */
    public static class OrderPriceInfo {

        private GameMessages2.OrderHolder price;
        private boolean enabled;
        private String unit;

        public OrderPriceInfo(GameMessages2.OrderHolder price, boolean enabled, String unit) {
            this.price = price;
            this.enabled = enabled;
            this.unit = unit;
        }


        public GameMessages2.OrderHolder getPrice() {
            return this.price;
        }

        public boolean getEnabled() {
            return this.enabled;
        }

    }

    /**
     * Only the quota message has a getter. The count is stored but not exposed.
     */
    public static class OrderQuota {

        private GameMessages2.PlayerSkillCheck quota;
        private int count;

        public OrderQuota(GameMessages2.PlayerSkillCheck playerSkillCheck, int count) {
            this.quota = playerSkillCheck;
            this.count = count;
        }

        public GameMessages2.PlayerSkillCheck getQuota() {
            return quota;
        }

    }

    /**
     * Whether the result is a success or a failure is fixed by which constructor is used. The
     * payInfo detail is kept only on the success path and has no getter.
     */
    public static class OrderResult {

        private GameMessages2.PlayerInfo2 result;
        private GameMessages2.CheckDetail payInfo;
        private boolean success;
        private String message;

        /**
         * Success path: success is set to true and message stays null. For example, new
         * OrderResult(info, detail).getMessage() returns null.
         */
        public OrderResult(GameMessages2.PlayerInfo2 playerInfo2, GameMessages2.CheckDetail checkDetail) {
            this.result = playerInfo2;
            this.payInfo = checkDetail;
            this.success = true;
        }

        /**
         * Failure path: success is false, and result and payInfo stay null. getResult() therefore
         * returns null here, so check getSuccess() before reading it.
         */
        public OrderResult(String message) {
            this.success = false;
            this.message = message;
        }

        public GameMessages2.PlayerInfo2 getResult() {
            return result;
        }

        public boolean getSuccess() {
            return this.success;
        }

        public String getMessage() {
            return this.message;
        }

    }

    /**
     * Holds an OrderTicks message with a flag and a tip, in constructor order (sku, enabled, tip).
     */
    public static class OrderSkuInfo {
        private GameMessages2.OrderTicks sku;
        private boolean enabled;
        private String tip;

        public OrderSkuInfo(GameMessages2.OrderTicks sku, boolean enabled, String tip) {
            this.sku = sku;
            this.enabled = enabled;
            this.tip = tip;
        }

        public GameMessages2.OrderTicks getSku() {
            return sku;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public String getTip() {
            return tip;
        }
    }

    /**
     * Holds the same TradeOrder type as StatusHolder, plus a visibility flag and a title. The
     * message is the first constructor argument even though it is assigned last.
     */
    public static class OrderStatusInfo {

        private GameMessages2.TradeOrder status;
        private boolean visible;
        private String title;

        public OrderStatusInfo(GameMessages2.TradeOrder tradeOrder, boolean visible, String title) {
            this.visible = visible;
            this.title = title;
            this.status = tradeOrder;
        }

        public GameMessages2.TradeOrder getStatus() {
            return status;
        }

        public boolean getVisible() {
            return this.visible;
        }

        public String getTitle() {
            return this.title;
        }
    }

    /**
     * The tag message comes first in the constructor, then the flag, then the description.
     */
    public static class OrderTagInfo {
        private boolean enabled;
        private app.room.GameMessages2.SkillItem tag;
        private String desc;

        public OrderTagInfo(GameMessages2.SkillItem tag, boolean enabled, String desc) {
            this.tag = tag;
            this.enabled = enabled;
            this.desc = desc;
        }

        public GameMessages2.SkillItem getTag() {
            return tag;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * The label has no getter, so only the pay item and the flag can be read from outside
     * OrderModels.
     */
    public static class PayInfo {

        private app.room.GameMessages2.IconState payItem;
        private boolean enabled;
        private String label;

        public PayInfo(app.room.GameMessages2.IconState iconState, boolean enabled, String label) {
            this.payItem = iconState;
            this.enabled = enabled;
            this.label = label;
        }

        public app.room.GameMessages2.IconState getPayItem() {
            return payItem;
        }

        public boolean getEnabled() {
            return enabled;
        }

    }

    public static class PayMarker {

    }

    /**
     * The constructor takes the rank before the name. The rank is a plain int with no range check.
     */
    public static class RankInfo {

        private String name;
        private int rank;

        public RankInfo(int rank, String name) {
            this.name = name;
            this.rank = rank;
        }

        public int getRank() {
            return this.rank;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Takes six values in constructor order (code, title, subtitle, amount, enabled, reason). The
     * title has no getter, and amount is an int with no unit or sign check.
     */
    public static class RefundDetail {

        private int amount;
        private int code;
        private boolean enabled;
        private String reason;
        private String subtitle;
        private String title;

        public RefundDetail(int code, String title, String subtitle, int amount, boolean enabled, String reason) {
            this.code = code;
            this.title = title;
            this.subtitle = subtitle;
            this.amount = amount;
            this.enabled = enabled;
            this.reason = reason;
        }

        public int getCode() {
            return this.code;
        }

        public String getSubtitle() {
            return this.subtitle;
        }

        public int getAmount() {
            return this.amount;
        }

        public boolean getEnabled() {
            return this.enabled;
        }

        public String getReason() {
            return this.reason;
        }
    }

    public static class RefundMarker {

    }

    public static class ReleaseMarker {

    }

    public static class ReviewMarker {

    }

    public static class SettleMarker {

    }

    /**
     * The three String arguments (name, address, note) are told apart only by position, so
     * swapping two of them compiles without any warning.
     */
    public static class ShippingInfo {

        private int code;
        private String name;
        private String address;
        private boolean enabled;
        private String note;

        public ShippingInfo(int code, String name, String address, boolean enabled, String note) {
            this.code = code;
            this.name = name;
            this.address = address;
            this.enabled = enabled;
            this.note = note;
        }

        public int getCode() {
            return this.code;
        }

        public String getName() {
            return this.name;
        }

        public String getAddress() {
            return this.address;
        }

        public boolean getEnabled() {
            return this.enabled;
        }

        public String getNote() {
            return this.note;
        }
    }

    /**
     * Wraps a TradeOrder alone, without the flag and title that OrderStatusInfo adds.
     */
    public static class StatusHolder {

        private GameMessages2.TradeOrder status;

        public StatusHolder(GameMessages2.TradeOrder tradeOrder) {
            this.status = tradeOrder;
        }

        public GameMessages2.TradeOrder getStatus() {
            return this.status;
        }

    }

    /**
     * Has the same shape as ToggleState and ButtonState, a boolean followed by a String, and is
     * told apart from them only by type.
     */
    public static class SwitchState {

        private String label;
        private boolean on;

        public SwitchState(boolean on, String label) {
            this.on = on;
            this.label = label;
        }

        public boolean getOn() {
            return this.on;
        }

        public String getLabel() {
            return this.label;
        }

    }

    public static class TimeoutMarker {

    }

    /**
     * Only the title can be read from outside OrderModels. The index and count are stored without
     * getters.
     */
    public static class TitledCount {

        private int index;
        private String title;
        private int count;

        public TitledCount(int index, String title, int count) {
            this.index = index;
            this.title = title;
            this.count = count;
        }

        public String getTitle() {
            return this.title;
        }

    }

    /**
     * The constructor takes the shown flag first and the message second, and the message may be
     * null even when shown is true.
     */
    public static class ToastState {

        private String message;
        private boolean shown;

        public ToastState(boolean shown, String message) {
            this.shown = shown;
            this.message = message;
        }

        public boolean getShown() {
            return this.shown;
        }

        public String getMessage() {
            return this.message;
        }

    }

    public static class ToggleState {

        private boolean active;
        private String label;

        public ToggleState(boolean active, String label) {
            this.active = active;
            this.label = label;
        }

        public boolean getActive() {
            return this.active;
        }

        public String getLabel() {
            return this.label;
        }

    }

    /**
     * The argument order (enabled, token, message) puts two Strings side by side. Passing them
     * reversed compiles and returns the message as the token.
     */
    public static class TokenInfo {
        private boolean enabled;
        private String message;
        private String token;

        public TokenInfo(boolean enabled, String token, String message) {
            this.enabled = enabled;
            this.token = token;
            this.message = message;
        }

        public boolean getEnabled() {
            return this.enabled;
        }

        public String getToken() {
            return this.token;
        }

        public String getMessage() {
            return this.message;
        }
    }

    /**
     * The flag and the message are independent: nothing ties a false flag to a non-null message.
     */
    public static class ValidationInfo {

        private boolean valid;
        private String message;

        public ValidationInfo(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }

        public boolean getValid() {
            return this.valid;
        }

        public String getMessage() {
            return this.message;
        }
    }
}
