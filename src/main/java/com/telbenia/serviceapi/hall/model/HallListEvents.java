/*
 * Carries hall list data: a tag array, a selection flag with its room list response, and a list of
 * room beans with a tag and a type.
 */
package com.telbenia.serviceapi.hall.model;

import com.telbenia.serviceapi.hall.bean.HallItemBean;

import app.room.ApiMessages;

import java.util.List;

public class HallListEvents {
    public static class TagsHolder {
        private String[] tags;

        public TagsHolder(String[] tags) {
            this.tags = tags;
        }

        public String[] getTags() {
            return tags;
        }
    }

    /**
     * Both fields are public and mutable, and value may be null because the constructor does not
     * check it.
     */
    public static class ItemSelectEvent {
        public boolean selected;
        public ApiMessages.RoomListResponse value;

        public ItemSelectEvent(boolean selected, ApiMessages.RoomListResponse value) {
            this.selected = selected;
            this.value = value;
        }
    }

    public static class HallItemsHolder {
        private List<HallItemBean> items;
        private String tag;
        private int type;
        public HallItemsHolder(List<HallItemBean> items, String tag, int type) {
            this.items = items;
            this.tag = tag;
            this.type = type;
        }
    }
}
