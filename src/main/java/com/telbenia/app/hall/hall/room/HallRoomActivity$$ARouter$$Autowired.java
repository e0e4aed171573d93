/*
 * ARouter injector for HallRoomActivity: inject fetches the serialization service, casts the
 * target to HallRoomActivity and copies the "classifyid" intent extra into its public classifyId
 * field.
 */
package com.telbenia.app.hall.hall.room;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HallRoomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HallRoomActivity substitute = (HallRoomActivity)target;
    substitute.classifyId = substitute.getIntent().getStringExtra("classifyid");
  }
}
