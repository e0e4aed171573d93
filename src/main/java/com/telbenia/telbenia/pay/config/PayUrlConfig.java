/*
 * Supplies the payment library with one URL per pay channel: the given map gets the WeChat and
 * Alipay provider classes keyed to addresses read from the web URL settings, replacing any earlier
 * entries for those keys, and the same map is returned.
 */
package com.telbenia.telbenia.pay.config;

import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.qualara.pay.alipay.AliPayProvider;
import com.qualara.pay.api.bean.PayConfig;
import com.qualara.pay.wechat.WechatPay;

import java.util.Map;

public final class PayUrlConfig extends PayConfig {
    @Override
    protected Map<Class, String> initPayUrl(Map<Class, String> payUrlMap) {
        String wechatPayUrl = WebUrlProvider.getWechatPayUrl();
        payUrlMap.put(WechatPay.class, wechatPayUrl);
        String alipayUrl = WebUrlProvider.getAlipayUrl();
        payUrlMap.put(AliPayProvider.class, alipayUrl);
        return payUrlMap;
    }
}
