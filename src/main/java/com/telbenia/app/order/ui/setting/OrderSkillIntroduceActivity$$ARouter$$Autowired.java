/*
 * Copies the launching Intent's extras into an OrderSkillIntroduceActivity when ARouter's ISyringe
 * hook calls inject with that activity.
 */
package com.telbenia.app.order.ui.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderSkillIntroduceActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrderSkillIntroduceActivity orderSkillIntroduceActivity = (OrderSkillIntroduceActivity) obj;
        // A missing "skillid" extra leaves skillId as it was, while a missing
        // "order_skill_introduce" extra sets introduce to null and replaces its empty default.
        orderSkillIntroduceActivity.skillId = orderSkillIntroduceActivity.getIntent().getIntExtra("skillid", orderSkillIntroduceActivity.skillId);
        orderSkillIntroduceActivity.introduce = orderSkillIntroduceActivity.getIntent().getStringExtra("order_skill_introduce");
    }
}
