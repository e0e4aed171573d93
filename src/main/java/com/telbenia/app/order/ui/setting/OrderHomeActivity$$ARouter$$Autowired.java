/*
 * Fills an OrderHomeActivity's skillId and certifiedBean from its launching intent when ARouter
 * injects it.
 */
package com.telbenia.app.order.ui.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderHomeActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrderHomeActivity substitute = (OrderHomeActivity) target;
        // The current skillId is passed as the default, so a missing "skillid" extra leaves the
        // field unchanged.
        substitute.skillId = substitute.getIntent().getIntExtra("skillid", substitute.skillId);
        // A missing extra gives null, which loadImages treats as no existing pictures; an extra
        // that is not a byte array fails this cast.
        substitute.certifiedBean = (byte[]) substitute.getIntent().getSerializableExtra("order_skill_bill_certified_bean");
    }
}
