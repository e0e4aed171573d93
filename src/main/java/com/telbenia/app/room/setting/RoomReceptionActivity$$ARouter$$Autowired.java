/*
 * Fills RoomReceptionActivity's public fields from its launch intent. The two int extras fall back
 * to the field's current value when they are absent. Content becomes null when its extra is
 * missing.
 */
package com.telbenia.app.room.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RoomReceptionActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // Any object other than a RoomReceptionActivity makes this cast throw ClassCastException.
        RoomReceptionActivity roomReceptionActivity = (RoomReceptionActivity) obj;
        roomReceptionActivity.content = roomReceptionActivity.getIntent().getStringExtra("room_reception_content");
        roomReceptionActivity.status = roomReceptionActivity.getIntent().getIntExtra("room_reception_status", roomReceptionActivity.status);
        roomReceptionActivity.editType = roomReceptionActivity.getIntent().getIntExtra("room_edit_type", roomReceptionActivity.editType);
    }
}
