/*
 * Base screen for the skill-certification steps. It shows and hides one shared loading dialog,
 * closes the screen once a submit succeeds, and caches views by id. Subclasses call
 * _$_findCachedViewById instead of findViewById so each id is looked up only once per cache.
 */
package com.telbenia.app.order.ui.certification;

import android.view.View;

import com.telbenia.app.widgets.dialog.LoadingDialog2;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import java.util.HashMap;

public abstract class OrderSkillCertificationStepActivity<T extends BaseSkillCertificationView, U extends BasePresenter<T>> extends MVPBaseActivity<T, U> implements BaseSkillCertificationView {

   private HashMap viewCache;
   private LoadingDialog2 loadingDialog;

   @Override
   public void showLoading() {
      // The dialog is built on the first showLoading and reused after that.
      if (loadingDialog == null) {
         loadingDialog = new LoadingDialog2(this);
      }
      LoadingDialog2 dialog = loadingDialog;
      if (dialog != null) {
         dialog.show();
      }
   }

   @Override
   public void hideLoading() {
      // If showLoading has never run, this does nothing.
      if (loadingDialog != null) {
         loadingDialog.dismiss();
      }
   }

   @Override
   public void onSubmitSuccess() {
      finish();
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }
   }

   @Override
   public View _$_findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // If the lookup returned null, that null is stored, but a later call sees null again and
      // looks the view up again.
      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
