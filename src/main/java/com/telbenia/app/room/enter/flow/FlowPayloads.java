/*
 * Nested payload classes that each wrap at most one value. It is a RoomItemInfo, name, token or
 * url set once through the constructor, a text held in a public field, or nothing at all.
 */
package com.telbenia.app.room.enter.flow;

import com.telbenia.app.room.enter.params.RoomItemInfo;

public class FlowPayloads {
    public static class ItemPayload{

        /**
         * Stores the given reference itself, so later changes to that RoomItemInfo show through
         * getItem.
         */
        private RoomItemInfo item;

        public RoomItemInfo getItem() {
            return item;
        }

        public ItemPayload(RoomItemInfo item) {
            this.item = item;
        }
    }

    public static class NamePayload{

        private String name;

        public NamePayload(String name){
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static class NoopPayload{


    }

    public static class ResetPayload{


    }

    public static class SilentPayload{

    }

    /**
     * Unlike the other payloads, text is a public field with no constructor argument, so it starts
     * null until assigned.
     */
    public static class TextPayload{
        public String text;
    }

    public static class TokenPayload{
        private String token;
        public TokenPayload(String token){
            this.token = token;
        }

        public String getToken(){
            return token;
        }

    }

    public static class UrlPayload{
        private String url;
        public UrlPayload(String url){
            this.url = url;
        }

        public String getUrl(){
            return url;
        }

    }

    public static class ClosePayload {
    }
}
