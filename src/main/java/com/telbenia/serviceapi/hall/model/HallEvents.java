/*
 * Defines the event payloads for the hall page. There are empty markers for resume, pause, stop,
 * refresh and clear, and wrappers around one long, string, count, string array or pair of ints.
 * Others carry room protocol messages and broadcast list beans. Each class only stores what its
 * constructor receives, without copying or checking it, so a null argument is kept as null.
 */
package com.telbenia.serviceapi.hall.model;

import com.telbenia.serviceapi.hall.bean.GetBroadcastListBean;

import app.room.RoomMessages3;

/**
 * 首页事件
 *
 */
public class HallEvents {

    public static class ResumeEvent {
    }

    public static class PauseEvent {
    }

    public static class StopEvent {

    }

    public static class DelayEvent {
        private long delay;

        public DelayEvent(long delay) {
            this.delay = delay;
        }
    }

    /**
     * The field is declared after its getter, and the value is set once, in the constructor.
     */
    public static class TimestampEvent {


        public long getTimestamp() {
            return timestamp;
        }

        private long timestamp;

        public TimestampEvent(long timestamp) {
            this.timestamp = timestamp;
        }
    }

    public static class TimeEvent {
        private long time;

        public long getTime() {
            return time;
        }

        public TimeEvent(long time) {
            this.time = time;
        }
    }

    public static class NameEvent {
        private String name;

        public String getName() {
            return name;
        }

        public NameEvent(String name) {
            this.name = name;
        }
    }

    public static class ProfileEvent {

        /**
         * Carries a RoomMessages3.GoldRewardResult, stored under the name profile.
         */
        private RoomMessages3.GoldRewardResult profile;

        public ProfileEvent(RoomMessages3.GoldRewardResult profile) {
            this.profile = profile;
        }

        public RoomMessages3.GoldRewardResult getProfile() {
            return profile;
        }
    }

    public static class CountHolder {
        private int count;

        public CountHolder(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }

    public static class RefreshEvent {
    }

    public static class ClearEvent {
    }

    /**
     * The array reference is kept, not copied, so writes to the caller's array show through
     * getValues.
     */
    public static class StringArrayHolder {
        String[] values;

        public StringArrayHolder(String[] values) {
            this.values = values;
        }

        public String[] getValues() {
            return values;
        }
    }

    public static class IntPairHolder {
        int start;
        int end;

        public IntPairHolder(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    /**
     * Stores start and end as given, with no check that start is at most end; for example,
     * RangeHolder(5, 2) keeps 5 and 2.
     */
    public static class RangeHolder {
        int start;
        int end;

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public RangeHolder(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    /**
     * Carries a RoomMessages3.HeadlineNotice message as given.
     */
    public static class RoomDetailEvent {
        private RoomMessages3.HeadlineNotice data;

        public RoomMessages3.HeadlineNotice getData() {
            return data;
        }

        public RoomDetailEvent(RoomMessages3.HeadlineNotice data) {
            this.data = data;
        }
    }

    public static class RoomListEvent {
        private RoomMessages3.GoldReward data;

        public RoomMessages3.GoldReward getData() {
            return data;
        }

        public RoomListEvent(RoomMessages3.GoldReward data) {
            this.data = data;
        }

    }

    public static class RoomUpdateEvent {
        private RoomMessages3.GiftRankList detail;

        public RoomMessages3.GiftRankList getDetail() {
            return detail;
        }

        /**
         * roomId is a public int, so a receiver can change it after construction, unlike detail,
         * which is private and has only a getter.
         */
        public int roomId;

        public RoomUpdateEvent(int roomId, RoomMessages3.GiftRankList detail) {
            this.roomId = roomId;
            this.detail = detail;
        }
    }

    public static class BroadcastListEvent {
        public GetBroadcastListBean bean;

        public BroadcastListEvent(GetBroadcastListBean bean) {
            this.bean = bean;
        }

        public GetBroadcastListBean getBean() {
            return bean;
        }
    }

    /**
     * Same shape as BroadcastListEvent but without a getter, so the public bean field is read
     * directly.
     */
    public static class BroadcastAddEvent {
        public GetBroadcastListBean bean;

        public BroadcastAddEvent(GetBroadcastListBean bean) {
            this.bean = bean;
        }
    }

    public static class BroadcastRemoveEvent {
        public GetBroadcastListBean bean;

        public BroadcastRemoveEvent(GetBroadcastListBean bean) {
            this.bean = bean;
        }
    }
}
