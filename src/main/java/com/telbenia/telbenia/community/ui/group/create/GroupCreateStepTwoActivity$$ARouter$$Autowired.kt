/*
 * Copies the three string extras that step one sends through ARouter into
 * GroupCreateStepTwoActivity's public fields, using the same keys, so setView and the click
 * handlers can read them. A field is left null when its extra is absent. The target is cast
 * directly, so passing any other object throws.
 */
package com.telbenia.telbenia.community.ui.group.create

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GroupCreateStepTwoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val instance = target as GroupCreateStepTwoActivity
        instance.groupPhotoPath =
            instance.intent.getStringExtra("group_photo_path")
        instance.groupName = instance.intent.getStringExtra("group_name")
        instance.groupIntroduce =
            instance.intent.getStringExtra("group_introduce")
    }
}
