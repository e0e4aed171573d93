/*
 * Injects route arguments into an OrderHistoryListActivity: inject() reads the int extra
 * order_history_type from the activity's intent and keeps the field's current value when the extra
 * is absent.
 */
package com.telbenia.app.order.ui.history;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderHistoryListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderHistoryListActivity substitute = (OrderHistoryListActivity)target;
    substitute.orderType = substitute.getIntent().getIntExtra("order_history_type", substitute.orderType);
  }
}
