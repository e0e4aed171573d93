/*
 * Fills a GroupCreateSuccessActivity's public groupPhotoPath and groupName fields from the intent
 * extras "group_photo_path" and "group_name". An absent extra sets the field to null, replacing
 * its empty-string default. The target must be that activity, or the cast throws
 * ClassCastException.
 */
package com.telbenia.telbenia.community.ui.group.create;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupCreateSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupCreateSuccessActivity substitute = (GroupCreateSuccessActivity)target;
    substitute.groupPhotoPath = substitute.getIntent().getStringExtra("group_photo_path");
    substitute.groupName = substitute.getIntent().getStringExtra("group_name");
  }
}
