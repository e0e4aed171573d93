/*
 * Copies routed arguments into an OrderSkillCertificationStepTwoActivity: inject casts the target
 * and reads the "skillid" int extra from its intent into skillId, keeping the field's existing
 * value when the extra is missing.
 */
package com.telbenia.app.order.ui.certification;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderSkillCertificationStepTwoActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrderSkillCertificationStepTwoActivity t = (OrderSkillCertificationStepTwoActivity) target;
        t.skillId = t.getIntent().getIntExtra("skillid", t.skillId);
    }
}
