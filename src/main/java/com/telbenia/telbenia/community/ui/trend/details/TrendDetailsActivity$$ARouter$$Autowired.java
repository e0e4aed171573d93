/*
 * Copies launch extras from the target activity's intent into its fields. The boolean and long
 * extras fall back to the field's current value when absent. The trendDetails extra is cast
 * straight to a byte array and is null when missing. The target must be a TrendDetailsActivity or
 * the cast fails.
 */
package com.telbenia.telbenia.community.ui.trend.details;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TrendDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TrendDetailsActivity substitute = (TrendDetailsActivity) target;
    substitute.enterByComment = substitute.getIntent().getBooleanExtra("enterByComment", substitute.enterByComment);
    substitute.trendDetails = (byte[]) substitute.getIntent().getSerializableExtra("trendDetails");
    substitute.trendId = substitute.getIntent().getLongExtra("trendId", substitute.trendId);
  }
}
