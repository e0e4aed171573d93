/*
 * Starts payments through the shared payment factory. Each method parses the account id, builds
 * PayParams with a channel-specific code, points the factory at that channel and passes a callback
 * that reports back under payId.
 */
package com.telbenia.telbenia.pay.service;

import com.telbenia.telbenia.pay.ctrl.PayCtrl;
import com.qualara.pay.alipay.AlipayPayFactory;
import com.qualara.pay.api.PayFactory;
import com.qualara.pay.api.bean.PayParams;
import com.qualara.pay.wechat.WechatPayFactory;

public final class PayCtrlImpl implements PayCtrl {

    @Override
    public void payWithWechat(int payId, String accountId, int num, long price) {
        // Long.parseLong throws NumberFormatException for a non-numeric accountId, before any
        // payment starts.
        long parseLong = Long.parseLong(accountId);
        startWechatPay(payId, new PayParams(parseLong, 4, num, price));
    }

    @Override
    public void payWithAlipay(int payId, String accountId, int num, long price) {
        long parseLong = Long.parseLong(accountId);
        startAlipayPay(payId, new PayParams(parseLong, 3, num, price));
    }

    private final void startAlipayPay(int payId, PayParams payParams) {
        // setTarget must come before createPay, because the factory target is shared and each
        // start replaces it.
        PayFactory.Companion.setTarget(new AlipayPayFactory()).createPay().pay(payParams, new AliPayCallback(payId));
    }

    private final void startWechatPay(int payId, PayParams payParams) {
        PayFactory.Companion.setTarget(new WechatPayFactory()).createPay().pay(payParams, new WechatPayCallback(payId));
    }

}
