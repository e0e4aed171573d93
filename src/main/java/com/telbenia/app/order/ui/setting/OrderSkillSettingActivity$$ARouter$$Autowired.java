/*
 * Copies the launching intent's "skillid" int extra into OrderSkillSettingActivity.skillId,
 * keeping the field's current value when the extra is absent; inject casts its argument, so it
 * must be given an OrderSkillSettingActivity.
 */
package com.telbenia.app.order.ui.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderSkillSettingActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrderSkillSettingActivity orderSkillSettingActivity = (OrderSkillSettingActivity) obj;
        orderSkillSettingActivity.skillId = orderSkillSettingActivity.getIntent().getIntExtra("skillid", orderSkillSettingActivity.skillId);
    }
}
