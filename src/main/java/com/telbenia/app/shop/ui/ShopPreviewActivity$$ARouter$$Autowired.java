/*
 * Fills ShopPreviewActivity's goodsId and pos from the "goods_id" and "pos" extras, which are the
 * keys IntimateShopActivity sends from its strip item click. Missing extras leave the fields as
 * they were.
 */
package com.telbenia.app.shop.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopPreviewActivity substitute = (ShopPreviewActivity)target;
    substitute.goodsId = substitute.getIntent().getLongExtra("goods_id", substitute.goodsId);
    substitute.pos = substitute.getIntent().getIntExtra("pos", substitute.pos);
  }
}
