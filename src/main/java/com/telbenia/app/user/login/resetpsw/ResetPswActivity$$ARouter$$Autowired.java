/*
 * Copies the countryCode, phoneNum and smsToken string extras from the launching intent of a
 * ResetPswActivity into its public fields of the same names, which nextStep later sends to the
 * presenter.
 */
package com.telbenia.app.user.login.resetpsw;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResetPswActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a ResetPswActivity.
    ResetPswActivity substitute = (ResetPswActivity)target;
    // A missing extra makes getStringExtra return null, and that null goes unchanged into the
    // reset request.
    substitute.countryCode = substitute.getIntent().getStringExtra("countryCode");
    substitute.phoneNum = substitute.getIntent().getStringExtra("phoneNum");
    substitute.smsToken = substitute.getIntent().getStringExtra("smsToken");
  }
}
