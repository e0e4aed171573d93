/*
 * Event payloads that the bag service posts after its requests and pushes: bare signals for bag
 * and configuration updates, new-user gift results, and the outcome of a bag-clearing request.
 */
package com.telbenia.telbenia.service.bag;

import java.util.ArrayList;

public class BagEvent {

    public static class BagUpdatedEvent {

    }

    public static class AssetsConfLoadedEvent {
    }

    /**
     * Carries the list of gifts already claimed and the registered time, which the service has
     * already multiplied by 1000 from the server value.
     */
    public static class NewUserGiftsEvent {
        private long registeredTime;
        private ArrayList<Integer> gifts;

        public NewUserGiftsEvent(long registeredTime, ArrayList<Integer> gifts) {
            this.registeredTime = registeredTime;
            this.gifts = gifts;
        }

        public long getRegisteredTime() {
            return registeredTime;
        }

        public ArrayList<Integer> getGifts() {
            return gifts;
        }
    }

    /**
     * On failure the service sends success false, the error message and a gift type of -1, so the
     * type is only meaningful when success is true.
     */
    public static class NewUserRewardEvent {

        private boolean success;
        private String message;
        private int giftType;

        public NewUserRewardEvent(boolean success, String message, int giftType) {
            this.success = success;
            this.message = message;
            this.giftType = giftType;
        }

        public boolean getSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public int getGiftType() {
            return giftType;
        }
    }

    public static class ClearPackageResultEvent{
        private boolean success;
        private String message;

        public ClearPackageResultEvent(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        public boolean getSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class NewUserGiftsFailedEvent {
    }
}
