/*
 * Copies the starting Intent's extras into BindPhoneResultActivity's public fields countryCode,
 * phoneNum and bindType, which that page reads in setView.
 */
package com.telbenia.app.user.login.phone;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindPhoneResultActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BindPhoneResultActivity target = (BindPhoneResultActivity)obj;
        // The field's current value is the fallback, so a missing "phone_bind_Type" extra leaves
        // bindType as it was, while the two strings become null when absent.
        target.bindType = target.getIntent().getIntExtra("phone_bind_Type", target.bindType);
        target.phoneNum = target.getIntent().getStringExtra("phoneNum");
        target.countryCode = target.getIntent().getStringExtra("countryCode");
    }
}
