/*
 * Final step of skill certification. Its presenter is built from skillId, and it shows the skill's
 * name from the presenter's setting. Both the back button and the finish button close the screen.
 */
package com.telbenia.app.order.ui.certification;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.app.order.R;
import com.telbenia.app.widgets.button.GradientButton;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.room.GameMessages2;

import java.util.HashMap;

public final class OrderSkillCertificationStepFourActivity extends OrderSkillCertificationStepActivity {
   // Filled from the "skillid" intent extra by the ARouter autowired injector.
   public int skillId;
   /**
    * This cache is separate from the base class's private one, and this class's two cache methods
    * use only this one.
    */
   private HashMap viewCache;

   @Override
   protected int getContentViewId() {
      return R.layout.order_skill_certification_step_four_activity;
   }

   protected SkillCertificationBasePresenter<BaseSkillCertificationView> buildPresenter() {
      // The presenter gets the skillId value as it is when createPresenter runs.
      return new SkillCertificationBasePresenter<>(this.skillId);
   }

   @Override
   public void findView() {
   }

   @Override
   public void setView() {
      ActivityStatusBar.setDefaultStatusBar((Activity)this);
      ((OrderSkillCertificationStepView)this._$_findCachedViewById(R.id.orderSkillCertificationStepView)).setStepFour(true);
   }

   @Override
   public void updateView() {
      TextView title = (TextView)this.findViewById(R.id.txtTitle);
      GameMessages2.GiftConfig skillSetting = ((SkillCertificationBasePresenter)this.getPresenter()).getSkillSetting();
      String name;
      // If the setting or its name is null, the title is set to an empty string.
      if (skillSetting == null || (name = skillSetting.name) == null) {
         name = "";
      }

      title.setText(name);
   }

   @Override
   public void setNeedLevelCheck(boolean needLevelCheck) {
      ((OrderSkillCertificationStepView)this._$_findCachedViewById(R.id.orderSkillCertificationStepView)).setStepFour(needLevelCheck);
   }

   @Override
   public void setListener() {
      ((ImageView)this.findViewById(R.id.btnBack)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            OrderSkillCertificationStepFourActivity.this.finish();
         }
      }));
      ((GradientButton)this._$_findCachedViewById(R.id.gbFinish)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            OrderSkillCertificationStepFourActivity.this.finish();
         }
      }));
   }

   @Override
   public BasePresenter createPresenter() {
      // Returns the object from buildPresenter, cast to BasePresenter.
      return (BasePresenter)this.buildPresenter();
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

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
