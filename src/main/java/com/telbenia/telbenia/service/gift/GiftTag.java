/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package com.telbenia.telbenia.service.gift;

public interface GiftTag {
}
