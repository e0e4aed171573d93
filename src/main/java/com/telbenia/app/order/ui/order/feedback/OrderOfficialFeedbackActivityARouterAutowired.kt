/*
 * Copies the long extra "playerid" from the target's launch intent into its playerId field,
 * keeping the field's current value when the extra is missing. The cast throws if the target is
 * not an OrderOfficialFeedbackActivity.
 */
package com.telbenia.app.order.ui.order.feedback

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Looked up by ARouter through this exact class name
class `OrderOfficialFeedbackActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OrderOfficialFeedbackActivity
        substitute.playerId = substitute.intent.getLongExtra("playerid", substitute.playerId)
    }

}
