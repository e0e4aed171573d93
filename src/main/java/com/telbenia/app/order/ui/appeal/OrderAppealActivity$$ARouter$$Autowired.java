/*
 * Copies the launching Intent's extras into an OrderAppealActivity: "orderId" as a string and
 * "orderAppealStatus" as an int. When the int extra is absent, the field's current value is kept.
 */
package com.telbenia.app.order.ui.appeal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderAppealActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrderAppealActivity substitute = (OrderAppealActivity) target;
        // getStringExtra returns null when the extra is missing, so orderId can end up null in
        // place of its empty-string default.
        substitute.orderId = substitute.getIntent().getStringExtra("orderId");
        substitute.appealStatus = substitute.getIntent().getIntExtra("orderAppealStatus", substitute.appealStatus);
    }
}
