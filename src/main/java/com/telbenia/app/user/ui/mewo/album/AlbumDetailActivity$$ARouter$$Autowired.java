/*
 * Copies launch extras into AlbumDetailActivity's public fields. playerid keeps its current value
 * (0 by default) when the extra is absent, while playerName takes whatever getStringExtra returns,
 * which is null when absent.
 */
package com.telbenia.app.user.ui.mewo.album;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class AlbumDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    AlbumDetailActivity substitute = (AlbumDetailActivity)target;
    substitute.playerid = substitute.getIntent().getLongExtra("playerid", substitute.playerid);
    substitute.playerName = substitute.getIntent().getStringExtra("playerName");
  }
}
