/*
 * Decides, from two EventBus events delivered on the main thread, whether the gift detail banner
 * shows. onPageChange stores the current page value. onSetSelectGift acts only when the
 * selection's count equals that stored value, then passes the gift to the view if its config has
 * banner info and null otherwise. The page value starts at 8, so before any page event arrives
 * only selections with count 8 match.
 */
package com.telbenia.app.gift.giftdetailinfo;

import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.app.gift.service.GiftServiceData;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.room.GiftMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GiftDetailInfoPresenter extends BasePresenter<GiftDetailView> {
  /**
   * Last page value received from onPageChange; it is 8 until the first page event.
   */
  private int pageType = 8;

  @Subscribe(
      threadMode = ThreadMode.MAIN
   )
  public final void onSetSelectGift(GiftServiceData.GiftCountHolder holder) {
    GiftsBean bean = (GiftsBean)null;
    if (holder != null && holder.getGift() != null) {
      bean = holder.getGift();
      if (bean.getGiftConfigItem() != null) {
        int giftId = bean.getGiftConfigItem().giftId;
      }
    }

    int currentPage = this.pageType;
    // Events for a different page, or arriving while no view is attached, are dropped without
    // touching the view.
    if (holder != null && currentPage == holder.getCount() && this.getView() != null) {
      GiftDetailView view;
      GiftMessages.GiftItem giftConfigItem;
      GiftMessages.BannerInfo bannerInfo;
      if (bean != null && (giftConfigItem = bean.getGiftConfigItem()) != null) {
         bannerInfo = giftConfigItem.bannerInfo;
      } else {
         bannerInfo = null;
      }

      if (bannerInfo != null) {
         view = this.getView();
         if (view != null) {
            view.showGiftDetail(bean);
         }
      } else {
         view = this.getView();
         if (view != null) {
            view.showGiftDetail((GiftsBean)null);
         }
      }
    }

  }

  @Subscribe(
      threadMode = ThreadMode.MAIN
   )
  public final void onPageChange(GiftServiceData.CountHolder countHolder) {
    if (countHolder != null) {
      int value = countHolder.getValue();
      this.pageType = value;
    }

  }
}
