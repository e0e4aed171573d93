/*
 * Copies the launching intent's extras into BestFriendDetailActivity's playerId and playerName
 * fields.
 */
package com.telbenia.app.user.ui.mewo.bestFriendHistory;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BestFriendDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BestFriendDetailActivity substitute = (BestFriendDetailActivity)target;
    // The key is "playerid" in lower case; when it is absent, the field keeps its current value,
    // which defaults to 0.
    substitute.playerId = substitute.getIntent().getLongExtra("playerid", substitute.playerId);
    // When "playerName" is absent, getStringExtra returns null, which replaces the "" default.
    substitute.playerName = substitute.getIntent().getStringExtra("playerName");
  }
}
