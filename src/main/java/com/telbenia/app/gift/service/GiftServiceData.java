/*
 * Defines small value holders that each wrap one piece of gift-related data: a player, a player
 * list, a gift with its count, or a plain int or boolean. Each sets its field in the constructor
 * and has no setter, and all but FlagHolder read it back through a getter. The target, friend,
 * receiver and sender holders share one shape, so only the class tells which role the wrapped
 * player plays.
 */
package com.telbenia.app.gift.service;

import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.telbenia.service.room.bean.PlayerBean;

import java.util.List;

/**
 * 礼物相关基本数据
 */
public class GiftServiceData {
    /**
     * Keeps the player reference passed in, which may be null; the other three player-role holders
     * below behave the same way.
     */
    public static class TargetHolder {
        private PlayerBean player;

        public TargetHolder(PlayerBean target) {
            this.player = target;
        }

        public PlayerBean getPlayer() {
            return player;
        }
    }

    public static class FriendHolder {
        private PlayerBean player;

        public FriendHolder(PlayerBean target) {
            this.player = target;
        }

        public PlayerBean getPlayer() {
            return player;
        }
    }

    public static class ReceiverHolder {
        private PlayerBean player;

        public ReceiverHolder(PlayerBean target) {
            this.player = target;
        }

        public PlayerBean getPlayer() {
            return player;
        }
    }

    public static class SenderHolder {
        private PlayerBean player;

        public SenderHolder(PlayerBean target) {
            this.player = target;
        }

        public PlayerBean getPlayer() {
            return player;
        }
    }

    /**
     * The flag is set in the constructor, and this class gives it no getter.
     */
    public static class FlagHolder {
        private boolean flag;

        public FlagHolder(boolean value) {
            this.flag = value;
        }
    }

    // 玩家列表持有类
    public static class PlayerListHolder {
        private List<PlayerBean> players;

        /**
         * Stores the caller's list reference rather than a copy, so later changes to that list
         * show through getPlayers.
         */
        public PlayerListHolder(List<PlayerBean> value) {
            this.players = value;
        }

        public List<PlayerBean> getPlayers() {
            return players;
        }
    }

    /**
     * Pairs a count with the gift it applies to. Neither is validated, so zero, negative or null
     * values pass through unchanged.
     */
    public static class GiftCountHolder {
        private int count;
        private GiftsBean gift;

        public GiftCountHolder(int count, GiftsBean gift) {
            this.count = count;
            this.gift = gift;
        }

        public int getCount() {
            return count;
        }

        public GiftsBean getGift() {
            return gift;
        }
    }

    public static class PlayerHolder {
        private PlayerBean player;
        /**
         * The no-argument form leaves player null, so getPlayer returns null for it.
         */
        public PlayerHolder() {
        }
        public PlayerHolder(PlayerBean value) {
            this.player = value;
        }

        public PlayerBean getPlayer() {
            return player;
        }
    }

    public static class CountHolder {
        private int value;
        public CountHolder(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    public static class SeatIndexHolder {
        private int value;

        public SeatIndexHolder(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class RoomIdHolder {
        private int value;
        public RoomIdHolder(int value) {
            this.value = value;
        }


        public int getValue() {
            return value;
        }
    }
}
