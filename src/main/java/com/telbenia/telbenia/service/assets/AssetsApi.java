/*
 * Contract for transferring gold to another player by player id.
 */
package com.telbenia.telbenia.service.assets;

public interface AssetsApi {
    void reqSendCoin(long targetId, int giftNum);
}
