/*
 * Copies the "orderId" string extra from the launching Intent into OrderAppealStatusActivity. When
 * the extra is absent, getStringExtra yields null, which replaces the field's empty-string
 * default.
 */
package com.telbenia.app.order.ui.appeal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderAppealStatusActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderAppealStatusActivity substitute = (OrderAppealStatusActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
