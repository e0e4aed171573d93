/*
 * Shows a centered purchase dialog for one room theme, with its name, preview image, a
 * three-column grid of its shop options and the price of the option the adapter reports as
 * selected. The theme field must be set before setView runs. Each selection change in the adapter
 * calls updatePrice. The buy button reads the current selection and passes shop id, decorate id
 * and price to RoomThemeBuyPresenter, then closes the dialog. Views are looked up through a
 * per-fragment id cache that is emptied when the view is destroyed.
 */
package com.telbenia.app.room.home.theme;

import android.view.Gravity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.data.beans.RoomThemeDecorateBean;
import com.telbenia.app.room.data.beans.RoomThemeShopBean;
import com.telbenia.app.utils.ScreenUtil;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RoomThemeBuyDialog extends MVPBaseFragment {
   public static final RoomThemeBuyDialog.Companion Companion = new RoomThemeBuyDialog.Companion((DefaultConstructorMarker)null);
   /**
    * Maps view ids to views already found under getView(); it is created on the first lookup and
    * emptied in onDestroyView so views of a destroyed hierarchy are not reused.
    */
   private HashMap _$_findViewCache;
   /**
    * Holds the shop list and the current selection; both the price label and the buy button read
    * that selection.
    */
   private final RoomThemeBuyAdapter adapter = new RoomThemeBuyAdapter();
   /**
    * Theme to sell; when null, setView fills nothing and the buy button only closes the dialog.
    */
   public RoomThemeDecorateBean theme;

   /**
    * These static helpers let the anonymous listeners below reach the private adapter, the
    * presenter cast to RoomThemeBuyPresenter, and the private updatePrice.
    */
   public static final RoomThemeBuyAdapter access$getAdapter$p(RoomThemeBuyDialog dialog) {
      return dialog.adapter;
   }

   public static final RoomThemeBuyPresenter access$getThemePresenter(RoomThemeBuyDialog dialog) {
      RoomThemeBuyPresenter presenter = (RoomThemeBuyPresenter)dialog.getPresenter();
      return presenter;
   }

   public static final void access$onAdapterSelectChanged(RoomThemeBuyDialog dialog) {
      dialog.updatePrice();
   }

   public void _$_clearFindViewByIdCache() {
      HashMap cache = this._$_findViewCache;
      if(cache != null) {
         cache.clear();
      }

   }

   /**
    * Returns the cached view when present; otherwise searches the current root view and stores the
    * result. With no root view it returns null without caching, and the callers' not-null checks
    * then throw. A null from findViewById is stored but reads back as a miss, so that id is
    * searched again next time.
    */
   public View _$_findCachedViewById(int id) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
      View result = view;
      if(view == null) {
         view = this.getView();
         if(view == null) {
            return null;
         }

         result = view.findViewById(id);
         this._$_findViewCache.put(Integer.valueOf(id), result);
      }

      return result;
   }

   @Override
   public BasePresenter createPresenter() {
      return (BasePresenter)this.newPresenter();
   }

   @Override
   public void findView() {
   }

   @Override
   public int getContentViewId() {
      return R.layout.room_theme_buy_dialog;
   }

   @Override
   public void initBefore() {
   }

   /**
    * The dialog gets a RoomThemeBuyPresenter here, which the cast in access$getThemePresenter
    * relies on.
    */
   protected RoomThemeBuyPresenter newPresenter() {
      return new RoomThemeBuyPresenter();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Drops cached views after the base teardown so the next view hierarchy is looked up afresh.
      this._$_clearFindViewByIdCache();
   }

   @Override
   public void onStart() {
      super.onStart();
      // Window sizing is redone on each start, once the dialog window can be read through
      // getDialog().
      this.applyWindowLayout();
   }

   @Override
   public void setListener() {
      ((GradientButton)this._$_findCachedViewById(R.id.gb_cancel)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // Cancel closes without buying; the allowing-state-loss variant does not throw if the
            // host state is already saved.
            RoomThemeBuyDialog.this.dismissAllowingStateLoss();
         }
      }));
      ((GradientButton)this._$_findCachedViewById(R.id.gb_buy)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // A purchase is sent only when both a theme and a selected shop exist; otherwise the
            // click just closes the dialog.
            RoomThemeDecorateBean selectedTheme = RoomThemeBuyDialog.this.theme;
            if(selectedTheme != null) {
               RoomThemeShopBean selectedShop = RoomThemeBuyDialog.access$getAdapter$p(RoomThemeBuyDialog.this).getSelectedBean();
               if(selectedShop != null) {
                  int price = selectedShop.getPrice();
                  RoomThemeBuyPresenter presenter = RoomThemeBuyDialog.access$getThemePresenter(RoomThemeBuyDialog.this);
                  long shopId;
                  // The shop id is read from the selection again and falls back to 0 when nothing
                  // is selected.
                  RoomThemeShopBean currentShop = RoomThemeBuyDialog.access$getAdapter$p(RoomThemeBuyDialog.this).getSelectedBean();
                  if(currentShop != null) {
                     shopId = currentShop.getShopId();
                  } else {
                     shopId = 0L;
                  }

                  presenter.buyDecorate(shopId, selectedTheme.getDecorateId(), price);
               }
            }

            // Runs on every path, so the dialog closes whether or not a purchase was sent.
            RoomThemeBuyDialog.this.dismissAllowingStateLoss();
         }
      }));
   }

   @Override
   public void setView() {
      ARouter.getInstance().inject((Object)this);
      Dialog dialog = this.getDialog();
      if(dialog != null) {
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      }

      // Everything below depends on the theme; without it the title, image, grid and price keep
      // their layout defaults.
      RoomThemeDecorateBean currentTheme = this.theme;
      if(currentTheme != null) {
         TextView titleView = (TextView)this._$_findCachedViewById(R.id.tv_title);
         Intrinsics.checkExpressionValueIsNotNull(titleView, "tv_title");
         titleView.setText(currentTheme.getName());
         // Loads the small background URL, built through ImageUrls.buildImageUrl, into the
         // preview, with the dark rectangle placeholder shown meanwhile.
         ImageLoaderHolder.getInstance().loadSizedImage((ImageView)this._$_findCachedViewById(R.id.iv_theme), 15, R.drawable.skin_ic_default_rectangle_dark_placeholder, ImageUrls.buildImageUrl(currentTheme.getSmallBgUrl()));
         RecyclerView shopList = (RecyclerView)this._$_findCachedViewById(R.id.rv_shop);
         Intrinsics.checkExpressionValueIsNotNull(shopList, "rv_shop");
         // Three columns, so seven shop options fill two full rows and one item of a third.
         shopList.setLayoutManager((RecyclerView.LayoutManager)(new GridLayoutManager(this.getContext(), 3)));
         ((RecyclerView)this._$_findCachedViewById(R.id.rv_shop)).addItemDecoration((RecyclerView.ItemDecoration)(new GridSpacingItemDecoration(ScreenUtil.dpToPx(6.5F), ScreenUtil.dpToPx(6.5F), false)));
         // The listener is attached only after data and adapter are in place, so the first price
         // comes from the direct updatePrice call below.
         this.adapter.setData(currentTheme.getShops());
         shopList = (RecyclerView)this._$_findCachedViewById(R.id.rv_shop);
         Intrinsics.checkExpressionValueIsNotNull(shopList, "rv_shop");
         shopList.setAdapter((RecyclerView.Adapter)this.adapter);
         this.adapter.setListener((RoomThemeBuyAdapter.OnRoomThemeBuySelectListener)(new RoomThemeBuyAdapter.OnRoomThemeBuySelectListener() {
            @Override
            public void onRoomThemeBuySelected() {
               RoomThemeBuyDialog.access$onAdapterSelectChanged(RoomThemeBuyDialog.this);
            }
         }));
         this.updatePrice();
      }

   }

   @Override
   public void show(FragmentManager manager, String tag) {
      Intrinsics.checkParameterIsNotNull(manager, "manager");
      // Adds the fragment only if it is not already added, so repeated show calls do not stack
      // duplicates. commitAllowingStateLoss lets it show after the host saved its state, where a
      // plain commit would throw.
      if(!this.isAdded()) {
         FragmentTransaction transaction = manager.beginTransaction();
         if(transaction != null) {
            FragmentTransaction added = transaction.add((Fragment)this, tag);
            if(added != null) {
               added.commitAllowingStateLoss();
            }
         }
      }

   }

   /**
    * Writes the selected shop's price as text; with no selection the Integer is null and
    * String.valueOf writes the text null.
    */
   private final void updatePrice() {
      TextView priceView = (TextView)this._$_findCachedViewById(R.id.tv_price);
      Intrinsics.checkExpressionValueIsNotNull(priceView, "tv_price");
      RoomThemeShopBean selectedShop = this.adapter.getSelectedBean();
      Integer price;
      if(selectedShop != null) {
         price = Integer.valueOf(selectedShop.getPrice());
      } else {
         price = null;
      }

      priceView.setText(String.valueOf(price));
   }

   /**
    * Centers the window and sets its width to the screen width minus a 16 dp margin on each side,
    * with the height following the content. If dpToPx(16) gives 48, a 1080 px screen yields 1080 -
    * 96 = 984 px. Clearing the background leaves only the layout's own drawing visible.
    */
   private final void applyWindowLayout() {
      Dialog dialog = this.getDialog();
      if(dialog != null) {
         Window window = dialog.getWindow();
         if(window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(16.0F) * 2;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            window.setBackgroundDrawable(null);
         }
      }

   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
