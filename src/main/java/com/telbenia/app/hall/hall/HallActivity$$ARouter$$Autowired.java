/*
 * Copies the "roomId", "push" and "tab" string extras of the target activity's current intent into
 * its public fields. The target must be a HallActivity, since it is cast without a check.
 */
package com.telbenia.app.hall.hall;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HallActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HallActivity substitute = (HallActivity)target;
    substitute.roomId = substitute.getIntent().getStringExtra("roomId");
    substitute.push = substitute.getIntent().getStringExtra("push");
    // The extra key is "tab", not the field name, so senders must put the tab name under "tab".
    substitute.selectedTab = substitute.getIntent().getStringExtra("tab");
  }
}
