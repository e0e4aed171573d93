/*
 * Event payloads that the assets service posts: a bare refresh signal and the latest gold and
 * gift-ticket amounts. Only the gold event subclasses the outer class.
 */
package com.telbenia.telbenia.service.assets;

public class AssetsEvent {

    public static class AssetsRefreshEvent {
    }

    public static class GoldEvent extends AssetsEvent {

        private int gold;

        public GoldEvent(int gold) {
            this.gold = gold;
        }

        public int getGold() {
            return gold;
        }
    }

    public static class GiftTicketEvent {
        private int giftTicket;

        public GiftTicketEvent(int giftTicket) {
            this.giftTicket = giftTicket;
        }

        public int getGiftTicket() {
            return giftTicket;
        }
    }
}
