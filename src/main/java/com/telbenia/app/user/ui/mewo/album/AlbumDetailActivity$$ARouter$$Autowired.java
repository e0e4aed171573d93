package com.telbenia.app.user.ui.mewo.album;

import com.alibaba.android.arouter.d.d.e_2;
import com.alibaba.android.arouter.d.e.h_2;

public class AlbumDetailActivity$$ARouter$$Autowired implements h_2 {
  private e_2 serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.e.a_2.a().a(e_2.class);
    AlbumDetailActivity substitute = (AlbumDetailActivity)target;
    // A missing id extra keeps the current field value. getStringExtra has no default, so a
    // missing name gives null rather than "".
    substitute.playerid = substitute.getIntent().getLongExtra("playerid", substitute.playerid);
    substitute.playerName = substitute.getIntent().getStringExtra("playerName");
  }
}
