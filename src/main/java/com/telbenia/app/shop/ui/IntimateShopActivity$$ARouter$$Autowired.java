/*
 * Fills IntimateShopActivity's routing fields from the launching Intent. The long and int extras
 * fall back to the field's current value. intimate_name and intimate_value have no default, so
 * they become null when absent, and IntimateShopActivity.setView calls length() on intimateName.
 */
package com.telbenia.app.shop.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IntimateShopActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IntimateShopActivity substitute = (IntimateShopActivity)target;
    // Whatever play_id supplies is later replaced in IntimateShopActivity.findView by the session
    // profile id.
    substitute.playId = substitute.getIntent().getLongExtra("play_id", substitute.playId);
    substitute.intimateId = substitute.getIntent().getLongExtra("intimate_id", substitute.intimateId);
    substitute.intimateName = substitute.getIntent().getStringExtra("intimate_name");
    substitute.intimateValue = substitute.getIntent().getStringExtra("intimate_value");
    substitute.intimateType = substitute.getIntent().getIntExtra("intimate_type", substitute.intimateType);
  }
}
