/*
 * Fills an SMSConfirmActivity's fields from the extras of its launching intent through ARouter's
 * ISyringe hook. The fields must be filled before the activity reads them, since getContentViewId
 * and findView branch on enterType. When an int or boolean extra is absent, the field's current
 * value is kept, so enterType stays 0 and both flags stay false. Missing string extras leave
 * phoneNum and countryCode null.
 */
package com.telbenia.app.user.login.phone;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SMSConfirmActivity$$ARouter$$Autowired implements ISyringe
{
  private SerializationService serializationService;

  @Override
  public void inject(Object target)
  {
    this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SMSConfirmActivity localSMSConfirmActivity = (SMSConfirmActivity)target;
    localSMSConfirmActivity.countryCode = localSMSConfirmActivity.getIntent().getStringExtra("countryCode");
    localSMSConfirmActivity.phoneNum = localSMSConfirmActivity.getIntent().getStringExtra("phoneNum");
    // The extra key is enter_type, which differs from the field name, so callers must use that
    // key.
    localSMSConfirmActivity.enterType = localSMSConfirmActivity.getIntent().getIntExtra("enter_type", localSMSConfirmActivity.enterType);
    localSMSConfirmActivity.oldPhoneSmsCheck = localSMSConfirmActivity.getIntent().getBooleanExtra("oldPhoneSmsCheck", localSMSConfirmActivity.oldPhoneSmsCheck);
    localSMSConfirmActivity.isBindPhoneDialog = localSMSConfirmActivity.getIntent().getBooleanExtra("isBindPhoneDialog", localSMSConfirmActivity.isBindPhoneDialog);
  }
}
