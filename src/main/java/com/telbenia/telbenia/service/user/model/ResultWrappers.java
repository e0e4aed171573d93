/*
 * Pairs a result payload with a success flag. ItemsResult carries a FriendGoldInfo array and
 * RequestResult a GoldStatsMessage, each set once by its constructor and read through getters.
 */
package com.telbenia.telbenia.service.user.model;

import app.account.AccountMessages;

public class ResultWrappers {

    public static class ItemsResult {
        private AccountMessages.FriendGoldInfo[] items;
        private boolean success;

        /**
         * The array is kept by reference, so a caller that changes it afterward also changes what
         * getItems returns.
         */
        public ItemsResult(AccountMessages.FriendGoldInfo[] t, boolean v) {
            items = t;
            success = v;
        }

        public AccountMessages.FriendGoldInfo[] getItems() {
            return items;
        }

        public boolean getSuccess() {
            return success;
        }
    }

    public static class RequestResult {
        private AccountMessages.GoldStatsMessage request;
        private boolean success;

        public RequestResult(AccountMessages.GoldStatsMessage r, boolean v) {
            request = r;
            success = v;
        }

        public AccountMessages.GoldStatsMessage getRequest() {
            return request;
        }

        public boolean getSuccess() {
            return success;
        }
    }
}
