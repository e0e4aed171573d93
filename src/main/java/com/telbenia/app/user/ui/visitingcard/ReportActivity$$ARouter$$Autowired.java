/*
 * Fills ReportActivity's fields from its launching Intent when ARouter injects it: the player
 * name, the player id under key playerid, and the report type.
 */
package com.telbenia.app.user.ui.visitingcard;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportActivity substitute = (ReportActivity)target;
    substitute.playerName = substitute.getIntent().getStringExtra("playerName");
    // The fields' current values act as defaults, so a missing extra leaves playerId at 0 and
    // reportType at 1.
    substitute.playerId = substitute.getIntent().getLongExtra("playerid", substitute.playerId);
    substitute.reportType = substitute.getIntent().getIntExtra("reportType", substitute.reportType);
  }
}
