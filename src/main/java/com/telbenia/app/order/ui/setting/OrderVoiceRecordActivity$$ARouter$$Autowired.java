/*
 * Copies the launch intent's extras into the public fields of an OrderVoiceRecordActivity passed
 * in as a plain Object, and fails with a cast error for any other type.
 */
package com.telbenia.app.order.ui.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderVoiceRecordActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrderVoiceRecordActivity orderVoiceRecordActivity = (OrderVoiceRecordActivity) obj;
        orderVoiceRecordActivity.skillId = orderVoiceRecordActivity.getIntent().getIntExtra("skillid", orderVoiceRecordActivity.skillId);
        // Unlike the two int extras, this one has no fallback, so a missing extra replaces the
        // field's "" initializer with null.
        orderVoiceRecordActivity.voicePath = orderVoiceRecordActivity.getIntent().getStringExtra("order_skill_bill_voice_path");
        orderVoiceRecordActivity.voiceTime = orderVoiceRecordActivity.getIntent().getIntExtra("order_skill_bill_voice_time", orderVoiceRecordActivity.voiceTime);
    }
}
