/*
 * Gathers small holder classes: some wrap wire messages from ImageProtos or EffectGroup, some
 * carry flags, counts and strings, and several are empty marker types. LevelEntry, ExtraInfo,
 * Versioned, Payload and ExtraDetail extend the enclosing UserModels class, so their instances can
 * also be passed wherever a UserModels is expected. Notice, ErrorResult and Flagged expose public
 * fields that any caller can change after construction; the rest keep private fields with no
 * setters.
 */
package com.telbenia.telbenia.service.user.model;

import app.room.EffectGroup;
import app.room.ImageProtos;

public class UserModels {

    public static class LevelEntry extends UserModels {
        private boolean visible;
        private int level;

        /**
         * Takes visibility first, then the level.
         */
        public LevelEntry(boolean v, int l) {
            visible = v;
            level = l;
        }

        public int getLevel() {
            return level;
        }
    }

    /**
     * The fields are public as well as readable through getVisible, so code can change visible or
     * text after building.
     */
    public static class Notice {
        public boolean visible;
        public String text;

        public Notice(boolean v, String t) {
            visible = v;
            text = t;
        }

        public boolean getVisible() {
            return visible;
        }
    }

    public static class Flag {
        private boolean enabled;

        public Flag(boolean v) {
            enabled = v;
        }

        public boolean getEnabled() {
            return enabled;
        }
    }

    /**
     * Holds a BanInfo message by reference; null is stored as given.
     */
    public static class ItemHolder {
        private ImageProtos.BanInfo item;

        public ImageProtos.BanInfo getItem() {
            return item;
        }

        public ItemHolder(ImageProtos.BanInfo v) {
            item = v;
        }
    }

    /**
     * The payload constructor leaves code at 0 and message null, while the code/message
     * constructor leaves payload null. A non-null payload therefore marks the first form, provided
     * a non-null message was passed and nobody assigned the public fields afterward.
     */
    public static class ErrorResult {
        public int code;
        public String message;
        public ImageProtos.CreateNewTokenRsp payload;

        public ErrorResult(ImageProtos.CreateNewTokenRsp p) {
            payload = p;
        }

        public ErrorResult(int c, String m) {
            code = c;
            message = m;
        }
    }

    /**
     * Like CountDownFinishEvent, Signal, Trigger and ExtraDetail, this carries no data. Only its type tells it
     * apart.
     */
    public static class ExtraInfo extends UserModels {
    }

    /** The SMS code countdown ran to its end; the code can be asked for again. */
    public static class CountDownFinishEvent {
    }

    /** A bind shown on the bind result screen; the number-entry screen closes on it. */
    public static class ChangeBindPhoneComplete {
    }

    /** The account's phone number was changed to a new one. */
    public static class ChangeBindPhoneEvent {
    }

    public static class Signal {
    }

    public static class Versioned extends UserModels {
        private int version;
        private String name;
        private int flags;

        /**
         * Takes version, name and flags in that order; with an int on each side of the string,
         * version and flags can be swapped without a compile error.
         */
        public Versioned(int v, String n, int f) {
            version = v;
            name = n;
            flags = f;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Holds a long timestamp as given; neither unit nor range is checked.
     */
    public static class Timestamped {
        private long timestamp;

        public long getTimestamp() {
            return timestamp;
        }

        public Timestamped(long t) {
            timestamp = t;
        }
    }

    /**
     * Has only the implicit no-arg constructor, so active starts false and text null until a
     * caller assigns the public fields.
     */
    public static class Flagged {
        public boolean active;
        public String text;

        public String getText() {
            return text;
        }

        public boolean getActive() {
            return active;
        }
    }

    public static class Trigger {
    }

    public static class Valued {
        private String value;

        public String getValue() {
            return value;
        }
    }

    public static class Titled {
        private int kind;
        private String title;

        /**
         * An int kind and a title, kind first.
         */
        public Titled(int t, String v) {
            kind = t;
            title = v;
        }

        public String getTitle() {
            return title;
        }
    }

    /** The account's IP is banned (UserBanListener toasts it). */
    public static class UserBanIpEvent {
    }

    /**
     * Wraps a ShowBindPhoneIdsRsp message by reference.
     */
    public static class ChannelHolder {
        private ImageProtos.ShowBindPhoneIdsRsp channel;

        public ImageProtos.ShowBindPhoneIdsRsp getChannel() {
            return channel;
        }

        public ChannelHolder(ImageProtos.ShowBindPhoneIdsRsp c) {
            channel = c;
        }
    }

    public static class NamedCount {
        private int count;
        private String name;

        /**
         * Count first, then name; both are returned exactly as given.
         */
        public NamedCount(int c, String n) {
            count = c;
            name = n;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }
    }

    public static class Payload extends UserModels {
        private int type;
        private EffectGroup.PlayerInfo2 detail;

        public Payload(int t, EffectGroup.PlayerInfo2 d) {
            type = t;
            detail = d;
        }
    }

    public static class ExtraDetail extends UserModels {
    }

    public static class Toggle {
        private boolean enabled;
        private String label;

        public Toggle(boolean v, String l) {
            enabled = v;
            label = l;
        }

        public boolean getEnabled() {
            return enabled;
        }
    }

    public static class Sized {
        private int size;
        private String label;

        /**
         * Size first, then label; size is kept without checks, negative values included.
         */
        public Sized(int s, String l) {
            size = s;
            label = l;
        }

        public int getSize() {
            return size;
        }

        public String getLabel() {
            return label;
        }
    }
}
