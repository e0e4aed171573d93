/*
 * Copies the "giftid" and "giftname" string extras of the launching intent into the giftId and
 * giftName fields of the RankGiftSecondLevelActivity passed to inject, after fetching a
 * SerializationService through ARouter; an absent extra leaves its field null.
 */
package com.telbenia.app.hall.rank.gift.secondLevel;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class RankGiftSecondLevelActivity$$ARouter$$Autowired implements ISyringe{

    private com.alibaba.android.arouter.facade.service.SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(com.alibaba.android.arouter.facade.service.SerializationService.class);
        RankGiftSecondLevelActivity substitute = (RankGiftSecondLevelActivity)target;
        substitute.giftId = substitute.getIntent().getStringExtra("giftid");
        substitute.giftName = substitute.getIntent().getStringExtra("giftname");
    }


}
