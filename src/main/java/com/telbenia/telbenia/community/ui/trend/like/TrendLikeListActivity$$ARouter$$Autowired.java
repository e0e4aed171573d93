/*
 * Copies the long extra "trendId" from the launching intent into TrendLikeListActivity.trendId,
 * keeping the field's current value when the extra is absent. The cast throws ClassCastException
 * for any other target object.
 */
package com.telbenia.telbenia.community.ui.trend.like;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TrendLikeListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TrendLikeListActivity trendLikeListActivity = (TrendLikeListActivity) obj;
        trendLikeListActivity.trendId = trendLikeListActivity.getIntent().getLongExtra("trendId", trendLikeListActivity.trendId);
    }
}
