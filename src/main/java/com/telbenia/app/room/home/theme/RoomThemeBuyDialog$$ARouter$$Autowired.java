package com.telbenia.app.room.home.theme;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills the dialog's theme field from its fragment arguments. The key "roomTheme" must match
 * the key the caller used when building the bundle.
 */
public class RoomThemeBuyDialog$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        RoomThemeBuyDialog roomThemeBuyDialog = (RoomThemeBuyDialog) obj;
        roomThemeBuyDialog.theme = roomThemeBuyDialog.getArguments().getParcelable("roomTheme");
    }
}
