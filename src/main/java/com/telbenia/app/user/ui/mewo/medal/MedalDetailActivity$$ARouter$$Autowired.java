/*
 * Copies the launching intent's extras into MedalDetailActivity's playerId and playerName fields.
 */
package com.telbenia.app.user.ui.mewo.medal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MedalDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MedalDetailActivity substitute = (MedalDetailActivity)target;
    // The key is "playerid" in lower case; when it is absent, the field keeps its current value, 0
    // by default.
    substitute.playerId = substitute.getIntent().getLongExtra("playerid", substitute.playerId);
    // An absent "playerName" extra yields null, which overwrites the "" default.
    substitute.playerName = substitute.getIntent().getStringExtra("playerName");
  }
}
