package com.telbenia.app.room.plugin.cake;

import app.room.RocketMessages;

/**
 * Events of the room rocket (cake rain) posted on the core event bus.
 */
public class CakeEvents {
    /**
     * The current room's rocket was fetched (CakeMgr.getRocketInfo).
     */
    public static class RocketAwardEvent {
    }

    /**
     * The level configs were fetched (CakeMgr.getRocketConfigList).
     */
    public static class RocketConfigEvent {
    }

    /**
     * Gifts won from an opened cake.
     */
    public static class GiftListEvent {
        private final RocketMessages.GiftItem[] rewards;

        public GiftListEvent(RocketMessages.GiftItem[] rewards) {
            this.rewards = rewards;
        }

        public RocketMessages.GiftItem[] getRewards() {
            return rewards;
        }
    }

    public static class ShowCakeEvent {
    }

    public static class HideCakeEvent {
    }

    /**
     * A tap on the rocket pendant; as a ShowCakeEvent it opens the cake panel in the room.
     */
    public static class CakeViewClickEvent extends ShowCakeEvent {
    }

    public static class CakeRuleClickEvent {
    }

    public static class RuleDialogDismissEvent {
    }
}
