/*
 * Fills an OtherTrendActivity's public fields from its launching intent. Each field is read from a
 * named extra, and the field's current value is kept when that extra is absent.
 */
package com.telbenia.telbenia.community.ui.trend.othertrend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OtherTrendActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OtherTrendActivity substitute = (OtherTrendActivity)target;
    // Passing the field itself as the default means a launch without "playerid" leaves playerId at
    // its initial 0.
    substitute.playerId = substitute.getIntent().getLongExtra("playerid", substitute.playerId);

    substitute.comeFromZone = substitute.getIntent().getBooleanExtra("come_from_zone", substitute.comeFromZone);
  }
}
