/*
 * Builds an Alipay provider from the config stored in PayFactory. It throws
 * IllegalArgumentException if that config is null.
 */
package com.qualara.pay.alipay

import com.qualara.pay.api.IPay
import com.qualara.pay.api.PayFactory
import com.qualara.pay.api.bean.PayConfig

class AlipayPayFactory(): PayFactory() {
    override fun createPay(): IPay {
        requireNotNull(PayFactory.getPayConfig())
        val payConfig = PayFactory.getPayConfig() as PayConfig
        return AliPayProvider(payConfig)
    }
}
