/*
 * Copies the launching intent's "roomThemeUrl" string extra into
 * RoomThemePreviewActivity.roomThemeUrl. When the extra is absent, getStringExtra returns null,
 * which replaces the field's empty default; setView's TextUtils.isEmpty check treats null and
 * empty alike.
 */
package com.telbenia.app.room.home.theme;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RoomThemePreviewActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        RoomThemePreviewActivity roomThemePreviewActivity = (RoomThemePreviewActivity) obj;
        roomThemePreviewActivity.roomThemeUrl = roomThemePreviewActivity.getIntent().getStringExtra("roomThemeUrl");
    }
}
