/*
 * Builds a WeChat pay instance from the config stored in PayFactory. It throws
 * IllegalArgumentException if that config is null.
 */
package com.qualara.pay.wechat

import com.qualara.pay.api.IPay
import com.qualara.pay.api.PayFactory
import com.qualara.pay.api.bean.PayConfig

class WechatPayFactory(): PayFactory() {
    override fun createPay(): IPay {
        requireNotNull(PayFactory.getPayConfig())
        val payConfig = PayFactory.getPayConfig() as PayConfig
        return WechatPay(payConfig)
    }
}
