/*
 * Copies launch-intent extras into a NoticeCardActivity's public fields when inject is called with
 * that activity. Int and long extras fall back to the field's current value when the key is
 * absent. String extras are assigned directly, so a missing key leaves the field null instead of
 * its "" default.
 */
package com.telbenia.app.gift.notice.card;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NoticeCardActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        NoticeCardActivity substitute = (NoticeCardActivity)target;
        // The boxed Integer and Long fields are unboxed to serve as defaults, and the results are
        // boxed back on assignment.
        substitute.giftId = substitute.getIntent().getIntExtra("giftId", substitute.giftId);
        substitute.fromName = substitute.getIntent().getStringExtra("fromName");
        substitute.toName = substitute.getIntent().getStringExtra("toName");
        substitute.fromId = substitute.getIntent().getLongExtra("fromId", substitute.fromId);
        substitute.toId = substitute.getIntent().getLongExtra("toId", substitute.toId);
        substitute.fromIcon = substitute.getIntent().getStringExtra("fromIcon");
        substitute.toIcon = substitute.getIntent().getStringExtra("toIcon");
        substitute.fromId2 = substitute.getIntent().getLongExtra("fromId2", substitute.fromId2);
        substitute.toId2 = substitute.getIntent().getLongExtra("toId2", substitute.toId2);
        substitute.noticeContent = substitute.getIntent().getStringExtra("noticeContent");
        substitute.roomName = substitute.getIntent().getStringExtra("roomName");
        substitute.sendTime = substitute.getIntent().getLongExtra("sendTime", substitute.sendTime);
    }
}
