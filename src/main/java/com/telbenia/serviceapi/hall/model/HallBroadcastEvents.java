/*
 * Groups small event classes for hall broadcasts. Several are empty markers for points such as
 * start, play, end, show, hide, dismiss and a main tab update. Others carry a single index, code,
 * text or title, or a pair of texts. BroadcastUserInfo is a user summary copied out of protocol
 * objects.
 */
package com.telbenia.serviceapi.hall.model;

import app.trends.ConfigProtos;

public class HallBroadcastEvents {

    /**
     * Cannot change after construction: it has only getters, and every value is taken once from
     * the constructor's arguments.
     */
    public static class BroadcastUserInfo {
        private String uid;
        private String voiceUrl;
        private String tag;
        private String name;
        private String icon;
        private int skillId;
        private long id;
        private int sex;

        /**
         * Copies fields out of the profile and order objects at construction, so later changes to
         * either proto do not reach this object. Both must be non-null, because their fields are
         * read directly and a null argument throws NullPointerException.
         */
        public BroadcastUserInfo(String uid, String tag, ConfigProtos.UserProfile info, ConfigProtos.OrderInfo orderInfo) {
            this.uid = uid;
            voiceUrl = orderInfo.voiceUrl;
            skillId = orderInfo.skillId;
            this.tag = tag;
            name = info.name;
            icon = info.icon;
            id = info.id;
            sex = info.sex;
        }

        public int getSex() {
            return sex;
        }

        public String getUid() {
            return uid;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public String getTag() {
            return tag;
        }

        public long getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public int getSkillId() {
            return skillId;
        }
    }

    public static class IndexEvent {

        public int index;

        public IndexEvent(int index) {
            this.index = index;
        }
    }

    public static class DismissEvent {}

    /**
     * Holds two strings in order; the second field is declared at the end of the class but set in
     * the constructor.
     */
    public static class PairTextEvent {
        private String first;

        public PairTextEvent(String first, String second) {
            this.first = first;
            this.second = second;
        }

        public String getFirst() {
            return first;
        }

        public String getSecond() {
            return second;
        }

        private String second;
    }

    public static class EndEvent {
    }

    public static class TextEvent {
        private String text;

        public TextEvent(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    public static class PlayEvent {
    }

    public static class CodeEvent {
        private int code;

        public CodeEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public static class StartEvent {
    }

    public static class HideEvent {}


    public static class ShowEvent {
    }

    /**
     * The main tab list was fetched again.
     */
    public static class MainTabUpdateEvent {
    }

    public static class TitleEvent {
        private String title;

        public TitleEvent(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }
}
