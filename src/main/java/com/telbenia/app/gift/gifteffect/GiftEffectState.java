package com.telbenia.app.gift.gifteffect;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift effect state that outlives one room screen: the effect playing, the queue of effects
 * waiting, and the busy and big-gift-playing flags the show manager gates its queues on.
 */
public class GiftEffectState {
    private static final GiftEffectState INSTANCE = new GiftEffectState();

    private GiftEffect currentEffect;
    private final List<GiftEffect> pendingEffects = new ArrayList<>();
    private boolean busy;
    private boolean bigGiftPlaying;

    public static GiftEffectState getInstance() {
        return INSTANCE;
    }

    public GiftEffect getCurrentEffect() {
        return currentEffect;
    }

    public List<GiftEffect> getPendingEffects() {
        return pendingEffects;
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public boolean isBigGiftPlaying() {
        return bigGiftPlaying;
    }

    public void setBigGiftPlaying(boolean bigGiftPlaying) {
        this.bigGiftPlaying = bigGiftPlaying;
    }

    /** Drops the queued effects and the flags, as when the effect layer is torn down. */
    public void clear() {
        currentEffect = null;
        pendingEffects.clear();
        busy = false;
        bigGiftPlaying = false;
    }
}
