/*
 * When ARouter injects a GrayGiftWallActivity, this copies the launching intent's "playerid" long
 * extra into its playerId field. If the extra is absent, the field keeps its current value, which
 * is 0 by default.
 */
package com.telbenia.app.user.ui.mewo.zone.gift;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GrayGiftWallActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        GrayGiftWallActivity substitute = (GrayGiftWallActivity) target;
        substitute.playerId = substitute.getIntent().getLongExtra("playerid", substitute.playerId);
    }
}
