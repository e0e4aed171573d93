/*
 * Shows the header of the entrance-decoration screen: a title naming the decoration in use, a
 * remaining-time label, and a join-animation preview built from the current user's profile. Two
 * inputs can arrive in either order. showEffect supplies the chosen configuration.
 * onEffectsReceived supplies the effect list, from which the in-use type-15 effect is kept for its
 * end time. The fields effectConfig, dataReady and selectedEffect let onActivityCreated replay a
 * showEffect call made before the views existed, and let each input refresh the remaining time
 * once the other is present.
 */
package com.telbenia.app.user.ui.decorate.entrance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.UserJoinChannelAnimationView;

import com.telbenia.telbenia.service.effect.EffectApi;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;

import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.baseview.BaseFragmentation;

import kotlin.jvm.internal.Intrinsics;

import app.room.EffectGroup;
import app.room.GameMessages;
import app.room.RoomMessages3;

import java.util.HashMap;

public final class EntranceHeaderFragment extends BaseFragmentation {
   /**
    * Maps view ids to looked-up views for one view hierarchy only; it is emptied in onDestroyView.
    */
   private HashMap _$_findViewCache;
   /**
    * In-use type-15 effect from the last effect list; its endTime drives the remaining-time label,
    * and it survives later showEffect calls.
    */
   private EffectGroup.Effect selectedEffect;
   /**
    * Set by showEffect even when config is null, so onActivityCreated can tell a pending "no
    * decoration" call from no call at all.
    */
   private boolean dataReady;
   private ViewPropertyAnimator animator;
   private EffectGroup.EffectConfig effectConfig;

   public void _$_clearFindViewByIdCache() {
      if (this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   /**
    * Returns null without caching while the fragment has no view. A null findViewById result is
    * stored too, but because it reads back as a miss the lookup is simply retried on the next
    * call.
    */
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View cached = (View)this._$_findViewCache.get(id);
      View view;
      if ((view = cached) == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      ((TextView)this._$_findCachedViewById(R.id.tvDefault)).clearAnimation();
      TextView defaultView = (TextView)this._$_findCachedViewById(R.id.tvDefault);
      if (defaultView == null) {
         Intrinsics.throwNpe();
      }

      this.animator = defaultView.animate();
      // An earlier showEffect may have drawn nothing because the views did not exist yet; this
      // re-runs it with the stored config, including a stored null.
      if (this.effectConfig != null || this.dataReady) {
         this.showEffect(this.effectConfig);
      }

   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      // Inflated without a parent, so the root element's layout_ attributes are not resolved
      // against the container; the fragment framework attaches the returned view itself.
      return inflater.inflate(R.layout.fragment_entrance_show_decorator_header, (ViewGroup)null, false);
   }

   public void onDestroyView() {
      super.onDestroyView();
      // Prevents views of the destroyed hierarchy from being returned after the view is recreated.
      this._$_clearFindViewByIdCache();
   }

   /**
    * Null, missing or empty lists are ignored, leaving any earlier selectedEffect in place. Only
    * the first effect whose config is known, has type 15 and is marked in use is taken; later
    * entries are not examined.
    */
   public final void onEffectsReceived(GameMessages.EffectListResponse response) {
      if (response != null && response.effect != null && response.effect.length != 0) {
         EffectGroup.Effect[] effects = response.effect;
         int count = effects.length;

         for(int i = 0; i < count; ++i) {
            EffectGroup.Effect effect = effects[i];
            int effectId = effect.id;
            // The list entry carries the id, flag and timing; the type comes from the
            // configuration looked up by that id, and unknown ids are skipped.
            EffectGroup.EffectConfig config = ServiceHelper.getService(EffectApi.class).getEffectById(effectId);
            if (config != null && config.type == 15 && effect.isUse) {
               this.selectedEffect = effect;
               if (this.selectedEffect == null) {
                  Intrinsics.throwNpe();
               }

               // Updates the label at once, so it is correct even if showEffect already ran.
               this.updateRemainTime(this.selectedEffect);
               break;
            }
         }
      }

   }

   public final void showEffect(EffectGroup.EffectConfig config) {
      this.dataReady = true;
      this.effectConfig = config;
      // Without an attached activity or an inflated title view nothing is drawn; the state stored
      // above is used later by onActivityCreated.
      if (this.getActivity() != null && (TextView)this._$_findCachedViewById(R.id.textView12) != null) {
         Object userService = ServiceHelper.getService(UserServiceApi.class);
         Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
         ProfileInfo profile = ((UserServiceApi)userService).getUserSession().getProfile();
         // Preview player copied from the session profile, so the animation shows the current
         // user.
         RoomMessages3.PlayerInfo3 playerInfo = new RoomMessages3.PlayerInfo3();
         Intrinsics.checkExpressionValueIsNotNull(profile, "profile");
         playerInfo.id = profile.getId();
         playerInfo.id2 = profile.getId2();
         playerInfo.name = profile.getName();
         playerInfo.charmLevel = profile.getCharmLevel();
         playerInfo.wealthLevel = profile.getWealthLevel();
         playerInfo.icon = profile.getIcon();
         if (config == null) {
            TextView titleView = (TextView)this._$_findCachedViewById(R.id.textView12);
            if (titleView != null) {
               FragmentActivity activity = this.getActivity();
               if (activity == null) {
                  Intrinsics.throwNpe();
               }

               titleView.setText(activity.getString(R.string.no_avatar_decorator));
            }

            TextView remainView = (TextView)this._$_findCachedViewById(R.id.tvHeaderTimeRemain);
            Intrinsics.checkExpressionValueIsNotNull(remainView, "tvHeaderTimeRemain");
            remainView.setVisibility(View.GONE);
         } else {
            TextView titleView = (TextView)this._$_findCachedViewById(R.id.textView12);
            if (titleView != null) {
               FragmentActivity activity = this.getActivity();
               if (activity == null) {
                  Intrinsics.throwNpe();
               }

               titleView.setText(activity.getString(R.string.using_decorator, new Object[]{config.name}));
            }

            // A one-element effect list, marked in use and carrying the config's id, gives the
            // preview the chosen decoration.
            EffectGroup.Effect effect = new EffectGroup.Effect();
            effect.id = config.id;
            effect.isUse = true;
            playerInfo.effect = new EffectGroup.Effect[]{effect};
            // The remaining time is only known after onEffectsReceived; until then the label is
            // left as it was.
            if (this.selectedEffect != null) {
               if (this.selectedEffect == null) {
                  Intrinsics.throwNpe();
               }

               this.updateRemainTime(this.selectedEffect);
            }
         }

         ((UserJoinChannelAnimationView)this._$_findCachedViewById(R.id.joinAnimationView)).showPlayerWithOptions(playerInfo, true, true);
      }

   }

   /**
    * endTime and now are both Unix seconds. For example, endTime = now + 7500 shows
    * formatRemain(7500), while endTime equal to now falls into the last branch. All three branches
    * end by making the label visible, which undoes the GONE set when no config was given.
    */
   private final void updateRemainTime(EffectGroup.Effect effect) {
      if ((TextView)this._$_findCachedViewById(R.id.tvHeaderTimeRemain) == null) {
         return;
      }

      int endTime = effect.endTime;
      long now = System.currentTimeMillis() / (long)1000;
      // an end time of -1 means the decoration never expires
      if (endTime == -1) {
         TextView remainView = (TextView)this._$_findCachedViewById(R.id.tvHeaderTimeRemain);
         Intrinsics.checkExpressionValueIsNotNull(remainView, "tvHeaderTimeRemain");
         remainView.setText(this.getString(R.string.forever));
      } else if ((long)endTime > now) {
         TextView remainView = (TextView)this._$_findCachedViewById(R.id.tvHeaderTimeRemain);
         Intrinsics.checkExpressionValueIsNotNull(remainView, "tvHeaderTimeRemain");
         long remain = (long)endTime - now;
         remainView.setText(this.formatRemain(remain));
      } else {
         TextView remainView = (TextView)this._$_findCachedViewById(R.id.tvHeaderTimeRemain);
         Intrinsics.checkExpressionValueIsNotNull(remainView, "tvHeaderTimeRemain");
         remainView.setText(this.getString(R.string.invalid));
      }

      TextView remainView = (TextView)this._$_findCachedViewById(R.id.tvHeaderTimeRemain);
      Intrinsics.checkExpressionValueIsNotNull(remainView, "tvHeaderTimeRemain");
      remainView.setVisibility(View.VISIBLE);
   }

   /**
    * Picks a unit by size with integer division: 90000 s gives 1 day; 86400 s is not greater than
    * a day and gives 24 hours 0 minutes; 7500 s gives 2 hours and 7500 % 3600 / 60 = 5 minutes;
    * anything under 60 s gives 0 minutes. Each branch throws NullPointerException if the fragment
    * has no context.
    */
   private final String formatRemain(long remain) {
      String text;
      if (remain > (long)86400) {
         Context context = this.getContext();
         if (context == null) {
            Intrinsics.throwNpe();
         }

         text = context.getString(R.string.remain_days_header, new Object[]{Long.valueOf(remain / (long)(24 * 60 * 60))});
         Intrinsics.checkExpressionValueIsNotNull(text, "context!!.getString(R.st\u2026 remain / (24 * 60 * 60))");
      } else if (remain > (long)3600) {
         Context context = this.getContext();
         if (context == null) {
            Intrinsics.throwNpe();
         }

         text = context.getString(R.string.remain_day_hour_header, new Object[]{Long.valueOf(remain / (long)3600), Long.valueOf(remain % (long)(60 * 60) / (long)60)});
         Intrinsics.checkExpressionValueIsNotNull(text, "context!!.getString(R.st\u2026 remain % (60 * 60) / 60)");
      } else {
         Context context = this.getContext();
         if (context == null) {
            Intrinsics.throwNpe();
         }

         text = context.getString(R.string.remain_minute_header, new Object[]{Long.valueOf(remain / (long)60)});
         Intrinsics.checkExpressionValueIsNotNull(text, "context!!.getString(R.st\u2026te_header, remain / (60))");
      }

      return text;
   }
}
