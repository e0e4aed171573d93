/*
 * Groups small event holders as static nested classes. Each data-carrying class takes its values
 * through a single constructor and exposes them through getters; none has a setter, so a holder
 * keeps the values it was built with. Fields are private but not final, so this immutability rests
 * only on the missing setters. Some holders wrap wire messages from ImageProtos or GameMessages,
 * others flags, counts and strings, and several are empty, so only their class tells them apart.
 * No state is shared between them and nothing depends on call order.
 */
package com.telbenia.telbenia.service.user.model;

import app.room.GameMessages;
import app.room.ImageProtos;
import com.telbenia.telbenia.service.user.UserInfo;
import com.dalvenix.core.exception.CoreException;

public class UserEvents {

    /**
     * Wraps a single int; any value, including zero or a negative one, is stored as given with no
     * range check.
     */
    public static class CountEvent {
        private int count;

        public CountEvent(int c) {
            count = c;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * Holds a ProgressData message by reference; a null passed in comes back as null from
     * getProgress.
     */
    public static class ProgressEvent {
        private ImageProtos.ProgressData progress;

        public ProgressEvent(ImageProtos.ProgressData p) {
            progress = p;
        }

        public ImageProtos.ProgressData getProgress() {
            return progress;
        }
    }

    public static class LabelEvent {
        private int code;
        private String label;
        private String hint;

        /**
         * Constructor order is code, label, hint; swapping the two strings still compiles because
         * both are String, so callers must keep the order.
         */
        public LabelEvent(int c, String l, String h) {
            code = c;
            label = l;
            hint = h;
        }

        public int getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Wraps one int index exactly as passed; zero and negative values are kept unchanged.
     */
    public static class IndexEvent {
        private int index;

        public IndexEvent(int i) {
            index = i;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * Pairs a flag with a GetLevelRsp message that is stored by reference, not copied.
     */
    public static class ToggleEvent {
        private boolean enabled;
        private ImageProtos.GetLevelRsp option;

        public ToggleEvent(boolean v, ImageProtos.GetLevelRsp o) {
            enabled = v;
            option = o;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public ImageProtos.GetLevelRsp getOption() {
            return option;
        }
    }

    public static class TitledEvent {
        private boolean enabled;
        private String name;
        private String title;

        /**
         * Arguments run flag, name, title; both strings share a type, so the compiler cannot catch
         * them being passed in the wrong order.
         */
        public TitledEvent(boolean v, String n, String t) {
            enabled = v;
            name = n;
            title = t;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Carries one ChangeData message; null is accepted and handed back by getChange.
     */
    public static class ChangeEvent {
        private ImageProtos.ChangeData change;

        public ChangeEvent(ImageProtos.ChangeData c) {
            change = c;
        }

        public ImageProtos.ChangeData getChange() {
            return change;
        }
    }

    /**
     * Same constructor shape as ToggledEvent and FlagNameEvent, a flag then a string, so receivers
     * can tell these apart only by class, not by content.
     */
    public static class NamedEvent {
        private boolean enabled;
        private String name;

        public NamedEvent(boolean v, String n) {
            enabled = v;
            name = n;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public String getName() {
            return name;
        }
    }

    public static class ToggledEvent {
        private boolean enabled;
        private String name;

        public ToggledEvent(boolean v, String n) {
            enabled = v;
            name = n;
        }

        public boolean getEnabled() {
            return enabled;
        }
    }

    public static class FlagNameEvent {
        private boolean enabled;
        private String name;

        public FlagNameEvent(boolean v, String n) {
            enabled = v;
            name = n;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The enabled initializer is replaced by the constructor argument on every construction, since
     * this is the only constructor.
     */
    public static class CountedEvent {
        private boolean enabled = false;
        private String text;
        private int count;

        public CountedEvent(boolean v, String t, int c) {
            enabled = v;
            text = t;
            count = c;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public String getText() {
            return text;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * Holds a WalletBalance message fixed at construction.
     */
    public static class ResultEvent {
        private GameMessages.WalletBalance result;

        public ResultEvent(GameMessages.WalletBalance r) {
            result = r;
        }
    }

    public static class KeyedEvent {
        private int key;
        private String value;

        /**
         * Built from an int key and a string value, in that order.
         */
        public KeyedEvent(int k, String v) {
            key = k;
            value = v;
        }

        public int getKey() {
            return key;
        }
    }

    public static class PairEvent {
        private boolean enabled = false;
        private String first;
        private String second;

        /**
         * first and second keep the order of the two string arguments: a becomes first and b
         * becomes second.
         */
        public PairEvent(boolean v, String a, String b) {
            enabled = v;
            first = a;
            second = b;
        }

        public String getFirst() {
            return first;
        }

        public String getSecond() {
            return second;
        }

        public boolean getEnabled() {
            return enabled;
        }
    }

    /**
     * Same fields and constructor as TextFlagEvent; only the enabled initializer differs, and the
     * constructor overrides it anyway.
     */
    public static class DefaultedEvent {
        private boolean enabled = false;
        private String text;

        public DefaultedEvent(boolean v, String t) {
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

    public static class TextFlagEvent {
        private boolean enabled;
        private String text;

        public TextFlagEvent(boolean v, String t) {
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

    public static class LevelEvent {
        private boolean enabled;
        private String name;
        private int level;

        /**
         * Constructor takes flag, name, level in that order; the level is stored without any range
         * check.
         */
        public LevelEvent(boolean v, String n, int l) {
            enabled = v;
            name = n;
            level = l;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public int getLevel() {
            return level;
        }
    }

    public static class ConfigEvent {
        private boolean enabled = false;
        private String text = "";
        private int limit;

        /**
         * Both field initializers are overwritten here, so a null text argument leaves getText
         * returning null.
         */
        public ConfigEvent(boolean v, String t, int l) {
            enabled = v;
            text = t;
            limit = l;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public String getText() {
            return text;
        }

        public int getLimit() {
            return limit;
        }
    }

    public static class SimpleFlagEvent {
        private boolean enabled = false;
        private String name;

        public SimpleFlagEvent(boolean v, String n) {
            enabled = v;
            name = n;
        }

        public boolean getEnabled() {
            return enabled;
        }
    }

    /**
     * Argument order is flag, int priority, then message; priority is stored unchanged, so any int
     * is accepted.
     */
    public static class PrioritizedEvent {
        private boolean enabled = false;
        private int priority;
        private String message;

        public PrioritizedEvent(boolean v, int p, String m) {
            enabled = v;
            priority = p;
            message = m;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public int getPriority() {
            return priority;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class UserTimestampEvent {
        private int count;
        private long timestamp;
        private UserInfo user;

        /**
         * count, timestamp and user are taken in that order, and the user object is kept by
         * reference.
         */
        public UserTimestampEvent(int c, long t, UserInfo u, CoreException e) {
            count = c;
            user = u;
            timestamp = t;
        }

        public int getCount() {
            return count;
        }

        public UserInfo getUser() {
            return user;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    /**
     * This class and the four empty classes after it hold no fields; a receiver can tell them
     * apart only by type.
     */
    public static class RefreshEvent {
    }

    public static class ResetEvent {
    }

    public static class ClearEvent {
    }

    public static class SyncEvent {
    }

    public static class ReadyEvent {
    }

    /** The master's audit detail changed (audit push); screens showing audit state refresh. */
    public static class AuditDetailChangeEvent {
    }

    /** The personal tag list was reloaded; tag screens re-render. */
    public static class PersonalTagListUpdated {
    }

    /** A zone cover upload failed; the cover list stops refreshing. */
    public static class ZoneCoverUpdateFailureEvent {
    }

    /** Player info that was missing from the cache has arrived. */
    public static class UserChangedEvent {
    }

    /** Posted after the master's profile was fetched again; the settings screen rereads it. */
    public static class EmptyEventT {
    }

    /**
     * Holds one int tick fixed at construction.
     */
    public static class TickEvent {
        private int tick;

        public TickEvent(int t) {
            tick = t;
        }
    }

    /** The bind-phone gift config arrived from the bind-phone scene. */
    public static class BindPhoneGiftEvent {
    }

    /** The user signed in again; game state of the old session is released. */
    public static class UserReLoginEvent {
    }
}
