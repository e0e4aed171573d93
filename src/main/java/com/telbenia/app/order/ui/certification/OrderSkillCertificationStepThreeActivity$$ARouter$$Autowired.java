/*
 * Fills the skillId of an OrderSkillCertificationStepThreeActivity from the "skillid" int extra of
 * its launching intent. When the extra is absent, the field keeps its current value as the
 * default.
 */
package com.telbenia.app.order.ui.certification;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderSkillCertificationStepThreeActivity$$ARouter$$Autowired
implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object object) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrderSkillCertificationStepThreeActivity orderSkillCertificationStepThreeActivity = (OrderSkillCertificationStepThreeActivity)object;
        // The argument must be the step three activity; any other object makes this cast throw
        // ClassCastException.
        orderSkillCertificationStepThreeActivity.skillId = orderSkillCertificationStepThreeActivity.getIntent().getIntExtra("skillid", orderSkillCertificationStepThreeActivity.skillId);
    }
}
