/*
 * Copies the starting Intent's "enter_type" and "isBindPhoneDialog" extras into
 * PhoneRegisterActivity's public fields, each keeping its current value when the extra is absent,
 * and that page branches on enterType from onCreate on.
 */
package com.telbenia.app.user.login.phone;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhoneRegisterActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PhoneRegisterActivity target = (PhoneRegisterActivity)obj;
        target.enterType = target.getIntent().getIntExtra("enter_type", target.enterType);
        target.bindPhoneDialog = target.getIntent().getBooleanExtra("isBindPhoneDialog", target.bindPhoneDialog);
    }
}
