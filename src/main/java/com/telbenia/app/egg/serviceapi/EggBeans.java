/*
 * Groups small value holders and field-less marker types for the egg feature as static nested
 * classes of one outer class, so each can be created without an outer instance. Most take their
 * values in the constructor, and no class here has a setter, so the shown code reads a holder but
 * never changes it after construction. Several wrap one message object from RoomMessages or
 * RewardProtos; others combine an enabled flag with a text, a count or a message. The empty
 * classes hold no data, so they can be told apart only by type.
 */
package com.telbenia.app.egg.serviceapi;

import app.room.RewardProtos;
import app.room.RoomMessages;
import com.telbenia.app.egg.serviceapi.bean.EggRewardPool;

public class EggBeans {
    /**
     * Wraps one RoomMessages.GoldBalance under the field name mgr; the reference is stored as
     * passed, so a null argument comes back from getMgr as null.
     */
    public static class EggMgrHolder {
        private RoomMessages.GoldBalance mgr;

        public EggMgrHolder(RoomMessages.GoldBalance mgr) {
            this.mgr = mgr;
        }

        public RoomMessages.GoldBalance getMgr() {
            return mgr;
        }
    }

    public static class EggRoundFlags {
        private boolean enabled;
        private String name;

        public EggRoundFlags(boolean enabled, String name) {
            this.enabled = enabled;
            this.name = name;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    /**
     * Has the same flag and name as EggRoundFlags plus a RewardProtos.GoldReward message, with
     * getters for all three.
     */
    public static class EggRoundConfig {
        private boolean enabled;
        private String name;
        private RewardProtos.GoldReward info;

        public EggRoundConfig(boolean enabled, String name, RewardProtos.GoldReward info) {
            this.enabled = enabled;
            this.name = name;
            this.info = info;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public String getName() {
            return name;
        }

        public RewardProtos.GoldReward getInfo() {
            return info;
        }
    }

    public static class EggRoundState {
        private boolean enabled;
        private String title;
        private int count;
        private EggRewardPool bean;

        public int getCount() {
            return count;
        }

        /**
         * Takes count before title, while EggRoundInfo's constructor takes name before count;
         * because one is an int and the other a String, swapping that pair is a compile error.
         */
        public EggRoundState(boolean enabled, int count, String title, EggRewardPool bean) {
            this.enabled = enabled;
            this.count = count;
            this.title = title;
            this.bean = bean;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public String getTitle() {
            return title;
        }

        public EggRewardPool getBean() {
            return bean;
        }
    }

    /**
     * Has the same shape as EggRoundState, but holds a RoomMessages.ShiftCountdown, stored as
     * theme, where EggRoundState holds an EggRewardPool.
     */
    public static class EggRoundInfo {
        private boolean enabled;
        private String name;
        private RoomMessages.ShiftCountdown theme;
        private int count;

        public EggRoundInfo(boolean enabled, String name, int count, RoomMessages.ShiftCountdown theme) {
            this.enabled = enabled;
            this.name = name;
            this.count = count;
            this.theme = theme;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public RoomMessages.ShiftCountdown getTheme() {
            return theme;
        }
    }

    /**
     * Holds only the ShiftCountdown message that EggRoundInfo also carries beside its flag, name
     * and count.
     */
    public static class EggThemeHolder {
        private RoomMessages.ShiftCountdown theme;

        public EggThemeHolder(RoomMessages.ShiftCountdown theme) {
            this.theme = theme;
        }

        public RoomMessages.ShiftCountdown getTheme() {
            return theme;
        }
    }

    public static class EggPayload {
        private RoomMessages.TextMessage2 payload;

        public EggPayload(RoomMessages.TextMessage2 payload) {
            this.payload = payload;
        }
    }

    /**
     * There is no range check, so any int, negatives included, is stored and returned unchanged.
     */
    public static class EggProgress {
        private int progress;

        public EggProgress(int progress) {
            this.progress = progress;
        }

        public int getProgress() {
            return progress;
        }
    }

    /**
     * Has no fields or methods, so instances can be told apart only by their class, as with the
     * other empty event types in this file.
     */
    public static class EggCancelEvent {

    }

    public static class EggDataHolder {
        private RoomMessages.CrackLogInfo data;

        public RoomMessages.CrackLogInfo getData() {
            return data;
        }
    }

    public static class EggInfoHolder {
        private RoomMessages.RankResponse info;

        public RoomMessages.RankResponse getInfo() {
            return info;
        }
    }

    /**
     * The first of three single-field wrappers in a row, each around a different RoomMessages type
     * that its getter returns unchanged.
     */
    public static class EggRewardHolder {
        private RoomMessages.FreeAwardInfo reward;

        public EggRewardHolder(RoomMessages.FreeAwardInfo reward) {
            this.reward = reward;
        }

        public RoomMessages.FreeAwardInfo getReward() {
            return reward;
        }
    }

    public static class EggWrapper {
        private RoomMessages.RoomAwardInfo wrapper;

        public EggWrapper(RoomMessages.RoomAwardInfo wrapper) {
            this.wrapper = wrapper;
        }

        public RoomMessages.RoomAwardInfo getWrapper() {
            return wrapper;
        }
    }

    public static class EggSessionHolder {
        private RoomMessages.GiftSendInfo session;

        public EggSessionHolder(RoomMessages.GiftSendInfo session) {
            this.session = session;
        }

        public RoomMessages.GiftSendInfo getSession() {
            return session;
        }
    }

    /**
     * Pairs an int id with a name; both are fixed at construction since there are no setters.
     */
    public static class EggAward {
        private int id;
        private String name;

        public EggAward(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class EggHitEvent {

    }

    public static class EggFailEvent {

    }

    public static class EggResetEvent {

    }

    public static class EggStopEvent {

    }

    /**
     * Holds only the enabled flag, without the name that EggRoundFlags stores beside it.
     */
    public static class EggFlag {
        private boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }

        public EggFlag(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static class EggStartEvent {

    }

    public static class EggWinEvent {

    }

    public static class EggTimer {
        private int time;

        public EggTimer(int time) {
            this.time = time;
        }
    }

    /**
     * Wraps a single int count, returned as stored.
     */
    public static class EggCounter {
        private int count;

        public EggCounter(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }
}
