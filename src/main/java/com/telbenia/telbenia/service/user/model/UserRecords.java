/*
 * Collects record classes that pair wire replies from ImageProtos and ApiMessages, or visitor
 * lists from EffectGroup, with timestamps, ranges, counts or flags, plus several empty marker
 * classes. Every field is private and no class has a setter, so a record keeps the values its
 * constructor received. Lists and arrays are stored by reference rather than copied, so a caller
 * who changes them later changes the record too. RangeRecord and ValueRecord each have a second
 * constructor that leaves numeric fields at zero.
 */
package com.telbenia.telbenia.service.user.model;

import app.room.ApiMessages;
import app.room.EffectGroup;
import app.room.ImageProtos;
import java.util.List;

public class UserRecords {

    /**
     * Holds one HideProfile message set at construction.
     */
    public static class ConfigRecord {
        private ImageProtos.HideProfile config;

        public ConfigRecord(ImageProtos.HideProfile h) {
            config = h;
        }
    }

    public static class BodyRecord {
        private ImageProtos.VisitNumRsp body;
        private long timestamp;

        /**
         * Pairs a VisitNumRsp reply with a long timestamp, which is passed second.
         */
        public BodyRecord(ImageProtos.VisitNumRsp b, long t) {
            body = b;
            timestamp = t;
        }

        public ImageProtos.VisitNumRsp getBody() {
            return body;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    public static class DetailRecord {
        private ImageProtos.VisitStats detail;

        public DetailRecord(ImageProtos.VisitStats s) {
            detail = s;
        }

        public ImageProtos.VisitStats getDetail() {
            return detail;
        }
    }

    /**
     * Wraps a PrivacySettingRsp reply; null passes through to getPayload unchanged.
     */
    public static class PayloadRecord {
        private ImageProtos.PrivacySettingRsp payload;

        public ImageProtos.PrivacySettingRsp getPayload() {
            return payload;
        }

        public PayloadRecord(ImageProtos.PrivacySettingRsp p) {
            payload = p;
        }
    }

    public static class RangeRecord {
        private boolean enabled;
        private int start;
        private int end;

        /**
         * Leaves start and end at 0, so a record built here cannot be told apart from
         * RangeRecord(e, 0, 0).
         */
        public RangeRecord(boolean e) {
            enabled = e;
        }

        /**
         * No check that start is at most end: RangeRecord(true, 5, 2) stores 5 and 2 as given.
         */
        public RangeRecord(boolean e, int s, int en) {
            enabled = e;
            start = s;
            end = en;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }
    }

    public static class NoteRecord {
        private boolean enabled;
        private String note;

        public NoteRecord(boolean v, String n) {
            enabled = v;
            note = n;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public String getNote() {
            return note;
        }
    }

    public static class HeaderRecord {
        private ImageProtos.PhotoListReply header;
        private long time;

        /**
         * Pairs a PhotoListReply with a time value; the reply is kept by reference.
         */
        public HeaderRecord(ImageProtos.PhotoListReply h, long t) {
            header = h;
            time = t;
        }

        public ImageProtos.PhotoListReply getHeader() {
            return header;
        }

        public long getTime() {
            return time;
        }
    }

    public static class ComplexRecord {
        private boolean enabled;
        private long timestamp;
        private int offset;
        private int count;
        private String name;
        private int limit;

        /**
         * Argument order is flag, timestamp, count, offset, limit, name, which differs from the
         * field order: ComplexRecord(true, 9L, 3, 20, 50, "x") sets count to 3, offset to 20 and
         * limit to 50.
         */
        public ComplexRecord(boolean v, long t, int c, int o, int l, String n) {
            enabled = v;
            timestamp = t;
            offset = o;
            count = c;
            name = n;
            limit = l;
        }

        public int getCount() {
            return count;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public String getName() {
            return name;
        }
    }

    public static class TimedEntries {
        private List<EffectGroup.VisitorInfo> entries;
        private long timestamp;

        /**
         * Stores the visitor list by reference along with its timestamp; an empty list is kept as
         * is, and null is not replaced.
         */
        public TimedEntries(List<EffectGroup.VisitorInfo> l, long t) {
            entries = l;
            timestamp = t;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public List<EffectGroup.VisitorInfo> getEntries() {
            return entries;
        }
    }

    public static class SourceRange {
        private ImageProtos.VisitorOptRsp source;
        private int start;
        private int end;

        /**
         * A VisitorOptRsp reply with start and end ints, taken in that order; no ordering between
         * start and end is checked.
         */
        public SourceRange(ImageProtos.VisitorOptRsp s, int a, int b) {
            source = s;
            start = a;
            end = b;
        }

        public ImageProtos.VisitorOptRsp getSource() {
            return source;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }
    }

    public static class ItemBatch {
        private int count;
        private ImageProtos.Image[] items;
        private long timestamp;
        private boolean flag;

        /**
         * Arguments are count, image array, timestamp, flag; the array is the caller's own, not a
         * copy, and nothing checks that its length matches count.
         */
        public ItemBatch(int c, ImageProtos.Image[] p, long t, boolean f) {
            count = c;
            items = p;
            timestamp = t;
            flag = f;
        }

        public ImageProtos.Image[] getItems() {
            return items;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public boolean getFlag() {
            return flag;
        }
    }

    public static class EntryListRecord {
        private List<EffectGroup.VisitorInfo> entries;

        /**
         * Like TimedEntries without a timestamp: the list reference is kept exactly as given.
         */
        public EntryListRecord(List<EffectGroup.VisitorInfo> e) {
            entries = e;
        }

        public List<EffectGroup.VisitorInfo> getEntries() {
            return entries;
        }
    }

    public static class ValueRecord {
        /**
         * The initializer supplies 0 for the no-argument constructor; the other constructor
         * overwrites it.
         */
        private long value = 0L;

        public ValueRecord(long v) {
            value = v;
        }

        public ValueRecord() {
        }

        public long getValue() {
            return value;
        }
    }

    public static class InfoRecord {
        private ImageProtos.UserHighQualityAuthRsp info;
        private long timestamp;

        /**
         * Pairs a UserHighQualityAuthRsp reply with a timestamp.
         */
        public InfoRecord(ImageProtos.UserHighQualityAuthRsp i, long t) {
            info = i;
            timestamp = t;
        }

        public ImageProtos.UserHighQualityAuthRsp getInfo() {
            return info;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    public static class LabelRecord {
        private boolean enabled;
        private String label;

        /**
         * Same shape as FlagTextRecord, a flag and a string, so the two are told apart only by
         * class.
         */
        public LabelRecord(boolean v, String l) {
            enabled = v;
            label = l;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public String getLabel() {
            return label;
        }
    }

    public static class CodeRecord {
        private int code;

        /**
         * One int code, stored without checks.
         */
        public CodeRecord(int c) {
            code = c;
        }

        public int getCode() {
            return code;
        }
    }

    public static class FlagTextRecord {
        private boolean enabled;
        private String text;

        public FlagTextRecord(boolean v, String t) {
            enabled = v;
            text = t;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public String getText() {
            return text;
        }
    }

    public static class TimeSpan {
        private long start;
        private long end;

        /**
         * Two longs, start then end; neither unit nor order is checked, so end may come before
         * start.
         */
        public TimeSpan(long s, long e) {
            start = s;
            end = e;
        }

        public long getStart() {
            return start;
        }

        public long getEnd() {
            return end;
        }
    }

    public static class SamplesRecord {
        private long[] values;
        private long start;
        private long end;

        /**
         * Stores the caller's long array without copying, plus start and end bounds; nothing ties
         * the array length to those bounds.
         */
        public SamplesRecord(long[] v, long s, long e) {
            values = v;
            start = s;
            end = e;
        }

        public long[] getValues() {
            return values;
        }

        public long getStart() {
            return start;
        }

        public long getEnd() {
            return end;
        }
    }

    public static class RangeHolder {
        private ApiMessages.TimeLimitConfig range;

        /**
         * Holds a TimeLimitConfig exactly as SpanRecord does; the two differ only in class and
         * getter name.
         */
        public RangeHolder(ApiMessages.TimeLimitConfig r) {
            range = r;
        }

        public ApiMessages.TimeLimitConfig getRange() {
            return range;
        }
    }

    public static class SpanRecord {
        private ApiMessages.TimeLimitConfig span;

        public SpanRecord(ApiMessages.TimeLimitConfig s) {
            span = s;
        }

        public ApiMessages.TimeLimitConfig getSpan() {
            return span;
        }
    }

    /** The master's profile was edited; pages showing it fetch it again. */
    public static class UserInfoChangedEvent {
    }

    /** A flags push changed the master's flags. */
    public static class FlagsChangedEvent {
    }

    /** A flags push changed one of the master's key/value flags. */
    public static class FlagsKvChangedEvent {
    }

    /**
     * This record and the four empty records after it carry nothing; their type alone identifies
     * them.
     */
    public static class SyncRecord {
    }

    public static class ResetRecord {
    }

    public static class ClearRecord {
    }

    public static class ReadyRecord {
    }

    public static class DoneRecord {
    }

    /** A gift send or buy was refused for want of balance; the gift panel offers a recharge. */
    public static class NoMoneyEvent {
    }

    /**
     * Young mode was closed: the hall shows its pages again.
     */
    public static class CloseYoungModeEvent {
    }
}
