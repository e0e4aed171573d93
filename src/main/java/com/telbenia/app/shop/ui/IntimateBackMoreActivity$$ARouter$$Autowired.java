/*
 * Supplies IntimateBackMoreActivity with its intimateId when the activity is opened by ARouter. It
 * does this by reading the "intimateId" long extra from the launching Intent. If the extra is
 * absent, the field keeps its current value. The key matches the one IntimateShopActivity puts on
 * its more-button route.
 */
package com.telbenia.app.shop.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IntimateBackMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched on every inject but not used for this single primitive
    // extra.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target of any other type fails here with ClassCastException.
    IntimateBackMoreActivity substitute = (IntimateBackMoreActivity)target;
    substitute.intimateId = substitute.getIntent().getLongExtra("intimateId", substitute.intimateId);
  }
}
