/*
 * Reads the "orderId" string extra from the intent of an OrderDetailActivity and writes it into
 * the activity's orderId, using an empty string when the extra is absent. Before that, it fetches
 * the router's SerializationService into a field.
 */
package com.telbenia.app.order.ui.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is handed anything other than an
        // OrderDetailActivity.
        val substitute = target as OrderDetailActivity
        substitute.orderId = substitute.intent.getStringExtra("orderId") ?: ""
    }
}
