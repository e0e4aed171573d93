/*
 * Exposes the PayManager; PayService implements it.
 */
package com.telbenia.telbenia.service.pay;

public interface PayProvider {

    PayManager getPayManager();
}
