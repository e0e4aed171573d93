/*
 * Fills a TrendTagDetailActivity's tagId and tagName from its intent extras "tag_id" and
 * "tag_name". A missing tag_id keeps the field's current value, while tagName takes whatever
 * getStringExtra returns. The target must be a TrendTagDetailActivity, or the cast throws.
 */
package com.telbenia.telbenia.community.ui.homepage.subpage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TrendTagDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    public TrendTagDetailActivity$$ARouter$$Autowired() {
    }

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TrendTagDetailActivity substitute = (TrendTagDetailActivity)target;
        substitute.tagId = substitute.getIntent().getLongExtra("tag_id", substitute.tagId);
        substitute.tagName = substitute.getIntent().getStringExtra("tag_name");
    }
}
