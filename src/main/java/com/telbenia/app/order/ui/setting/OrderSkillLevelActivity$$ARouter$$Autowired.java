/*
 * Copies the launch intent's extras into the fields of an OrderSkillLevelActivity. It fills the
 * skill id, the current level id and the screenshot path.
 */
package com.telbenia.app.order.ui.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderSkillLevelActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrderSkillLevelActivity orderSkillLevelActivity = (OrderSkillLevelActivity) obj;
        // The int extras fall back to the field's current value, so a missing key keeps the
        // default of 0.
        orderSkillLevelActivity.skillId = orderSkillLevelActivity.getIntent().getIntExtra("skillid", orderSkillLevelActivity.skillId);
        orderSkillLevelActivity.skillLevelId = orderSkillLevelActivity.getIntent().getIntExtra("order_skill_level_id", orderSkillLevelActivity.skillLevelId);
        // A missing "order_skill_level_screen_shot_url" extra gives null here, which replaces the
        // field's "" default.
        orderSkillLevelActivity.mPhotoUrl = orderSkillLevelActivity.getIntent().getStringExtra("order_skill_level_screen_shot_url");
    }
}
