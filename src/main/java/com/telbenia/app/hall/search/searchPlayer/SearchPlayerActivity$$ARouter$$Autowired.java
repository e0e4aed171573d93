/*
 * Fills SearchPlayerActivity fields from its launch intent. It reads the "state" and
 * "mAdminNumber" int extras into mState and mAdminNumber.
 */
package com.telbenia.app.hall.search.searchPlayer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchPlayerActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SearchPlayerActivity searchPlayerActivity = (SearchPlayerActivity) obj;
        // The field's current value is the default, so a missing extra leaves the field unchanged.
        searchPlayerActivity.mState = searchPlayerActivity.getIntent().getIntExtra("state", searchPlayerActivity.mState);
        searchPlayerActivity.mAdminNumber = searchPlayerActivity.getIntent().getIntExtra("mAdminNumber", searchPlayerActivity.mAdminNumber);
    }
}
