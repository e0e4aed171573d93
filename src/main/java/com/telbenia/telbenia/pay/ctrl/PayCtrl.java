/*
 * Starts a payment on one channel; payId tags the PayEvent reported afterwards.
 */
package com.telbenia.telbenia.pay.ctrl;

public interface PayCtrl {
    void payWithWechat(int payId, String accountId, int num, long price);

    void payWithAlipay(int payId, String accountId, int num, long price);
}
