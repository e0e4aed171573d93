/*
 * Copies the "playerid" and "skillid" string arguments of an OrderDialogFragment into its public
 * fields when ARouter injects it; the serialization service it fetches is kept but not read here.
 */
package com.telbenia.app.order.ui.order.panel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDialogFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrderDialogFragment substitute = (OrderDialogFragment) target;
        // A key missing from the arguments yields null, which onCreate treats like empty text.
        substitute.playerIdArg = substitute.getArguments().getString("playerid");
        substitute.skillIdArg = substitute.getArguments().getString("skillid");
    }
}
