/*
 * Fills an OrderSkillCertificationStepOneActivity's skillId and skillFailedCertified from the
 * extras of the intent that launched it, keeping each field's current value when its extra is
 * missing.
 */
package com.telbenia.app.order.ui.certification;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderSkillCertificationStepOneActivity$$ARouter$$Autowired
implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrderSkillCertificationStepOneActivity substitute = (OrderSkillCertificationStepOneActivity) target;
        // The keys must match the ones the launcher puts into the intent; with no extra, skillId
        // keeps whatever value the field already holds.
        substitute.skillId = substitute.getIntent().getIntExtra("skillid", substitute.skillId);
        substitute.skillFailedCertified = substitute.getIntent().getBooleanExtra("is_order_skill_failed_certified", substitute.skillFailedCertified);
    }
}
