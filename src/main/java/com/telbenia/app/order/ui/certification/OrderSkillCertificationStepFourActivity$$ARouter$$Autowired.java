/*
 * Fills in the "skillid" int extra from the launching intent for
 * OrderSkillCertificationStepFourActivity.
 */
package com.telbenia.app.order.ui.certification;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderSkillCertificationStepFourActivity$$ARouter$$Autowired implements ISyringe {
   private SerializationService serializationService;

   @Override
   public void inject(Object target) {
      this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
      OrderSkillCertificationStepFourActivity substitute = (OrderSkillCertificationStepFourActivity)target;
      // If the extra is missing, skillId keeps the value it already has.
      substitute.skillId = substitute.getIntent().getIntExtra("skillid", substitute.skillId);
   }
}
