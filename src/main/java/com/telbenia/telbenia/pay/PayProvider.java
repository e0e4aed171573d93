/*
 * Entry point that hands out the controller used to start payments.
 */
package com.telbenia.telbenia.pay;

import com.telbenia.telbenia.pay.ctrl.PayCtrl;

public interface PayProvider {
    PayCtrl getPayCtrl();
}
