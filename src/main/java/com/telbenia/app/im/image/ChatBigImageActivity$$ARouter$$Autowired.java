/*
 * Copies launch-intent extras into a ChatBigImageActivity's fields when inject is called with that
 * activity. The string fields "url", "path", "thumbUuid" and "originalId" become null when their
 * key is missing. model, imageSize and isShowSave pass their current value as the default, so
 * their initializers survive an absent extra.
 */
package com.telbenia.app.im.image;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatBigImageActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a ChatBigImageActivity; any other object makes this cast throw
        // ClassCastException.
        ChatBigImageActivity substitute = (ChatBigImageActivity) target;
        substitute.imageUrl = substitute.getIntent().getStringExtra("url");
        substitute.path = substitute.getIntent().getStringExtra("path");
        substitute.model = substitute.getIntent().getIntExtra("model", substitute.model);
        substitute.imageSize = substitute.getIntent().getLongExtra("imageSize", substitute.imageSize);
        substitute.thumbUuid = substitute.getIntent().getStringExtra("thumbUuid");
        substitute.originalId = substitute.getIntent().getStringExtra("originalId");
        substitute.isShowSave = substitute.getIntent().getBooleanExtra("isShowSave", substitute.isShowSave);
    }
}
