/*
 * Keeps the force flag and a copy of the gift list items from the most recently applied config.
 */
package com.telbenia.telbenia.service.gift;

import app.room.ImageProtos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GiftListHolder implements GiftTag {
    private boolean force;
    private List<ImageProtos.GiftListItem> giftItems;

    public void applyConfig(ImageProtos.GetBindPhoneItemRsp giftConfig) {
        // A null config is ignored, keeping the previous flag and items.
        if (giftConfig != null) {
            this.force = giftConfig.isForce;
            if (this.giftItems == null) {
                this.giftItems = new ArrayList<>();
            }
            // Cleared before refilling, so an empty array leaves no items.
            this.giftItems.clear();
            if (giftConfig.list.length > 0) {
                this.giftItems.addAll(new ArrayList(Arrays.asList(giftConfig.list)));
            }
        }
    }
}
