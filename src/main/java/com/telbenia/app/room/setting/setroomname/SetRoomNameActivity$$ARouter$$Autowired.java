/*
 * Injects the room-name screen's routed extras into its public fields. Content comes from the
 * "room_reception_content" string extra and status from the "room_reception_status" int extra.
 */
package com.telbenia.app.room.setting.setroomname;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetRoomNameActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SetRoomNameActivity setRoomNameActivity = (SetRoomNameActivity) obj;
        setRoomNameActivity.receptionContent = setRoomNameActivity.getIntent().getStringExtra("room_reception_content");
        // The field's current value is the default, so a missing extra leaves receptionStatus
        // unchanged.
        setRoomNameActivity.receptionStatus = setRoomNameActivity.getIntent().getIntExtra("room_reception_status", setRoomNameActivity.receptionStatus);
    }
}
