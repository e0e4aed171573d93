/*
 * Resolves a decorate id to its entry, either current or pending.
 */
package com.telbenia.telbenia.service.room.decorate;

import app.room.RoomMessages3;

public interface DecorateLookup {
    RoomMessages3.DecorateInfo getDecorate(long decorateId);

    RoomMessages3.DecorateInfo getPendingDecorate(long decorateId);
}
