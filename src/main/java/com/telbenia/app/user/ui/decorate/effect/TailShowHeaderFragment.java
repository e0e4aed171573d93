/*
 * Shows a header for the current user's selected effect config: its name, icon and remaining time,
 * or a placeholder when nothing is selected. Two inputs arrive independently. bindEffectConfig
 * supplies the config, and bindEffects supplies the owned effects, from which the first in-use
 * effect of type 1 is kept. Each stores its data in fields before touching views, so a config
 * bound before the view exists is replayed from onActivityCreated, and a stored effect is shown
 * once the config is bound. Child views come from an id cache that is emptied in onDestroyView.
 */
package com.telbenia.app.user.ui.decorate.effect;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.room.EffectGroup.Effect;
import app.room.EffectGroup.EffectConfig;
import app.room.GameMessages.EffectListResponse;
import app.room.RoomMessages3.PlayerInfo3;

import com.telbenia.telbenia.service.effect.EffectApi;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.user.R;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.baseview.BaseFragmentation;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class TailShowHeaderFragment extends BaseFragmentation {
    /**
     * Set whenever bindEffectConfig has run, even with a null config, so onActivityCreated can
     * replay a null bind that effectConfig alone could not reveal.
     */
    private boolean dataReady;
    private EffectConfig effectConfig;
    /**
     * The in-use effect picked by bindEffects, kept so its remaining time can be shown when the
     * views or the config arrive later.
     */
    private Effect effect;
    /**
     * View cache keyed by id; it is valid only for the current view hierarchy, which is why
     * onDestroyView clears it.
     */
    private HashMap rc;
    private ViewPropertyAnimator textAnimator;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // Inflated without a parent; the fragment framework attaches the returned view to its
        // container.
        return layoutInflater.inflate(R.layout.fragment_tail_show_decorator_header, (ViewGroup) null, false);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ((TextView) _$_findCachedViewById(R.id.tvDefault)).clearAnimation();
        TextView defaultView = (TextView) _$_findCachedViewById(R.id.tvDefault);
        if (defaultView == null) {
            Intrinsics.throwNpe();
        }
        this.textAnimator = defaultView.animate();
        // Replays a bindEffectConfig call that came before the views existed, when its view part
        // was skipped.
        if (this.effectConfig != null || this.dataReady) {
            bindEffectConfig(this.effectConfig);
        }
    }

    public final void bindEffectConfig(EffectConfig config) {
        this.dataReady = true;
        this.effectConfig = config;
        // With no activity or no title view, nothing is drawn, but the config stays stored for the
        // replay in onActivityCreated.
        if (getActivity() != null && ((TextView) _$_findCachedViewById(R.id.textView12)) != null) {
            Object service = ServiceHelper.getService(UserServiceApi.class);
            Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IUserService::class.java)");
            UserSession userSession = ((UserServiceApi) service).getUserSession();
            Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
            ProfileInfo profile = userSession.getProfile();
            PlayerInfo3 playerInfo = new PlayerInfo3();
            Intrinsics.checkExpressionValueIsNotNull(profile, "profile");
            playerInfo.id = profile.getId();
            playerInfo.id2 = profile.getId2();
            playerInfo.name = profile.getName();
            playerInfo.charmLevel = profile.getCharmLevel();
            playerInfo.wealthLevel = profile.getWealthLevel();
            playerInfo.icon = profile.getIcon();
            // A null config means nothing is selected: the title shows a placeholder string, the
            // remaining time is hidden and the icon is transparent.
            if (config == null) {
                TextView titleView = (TextView) _$_findCachedViewById(R.id.textView12);
                if (titleView != null) {
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        Intrinsics.throwNpe();
                    }
                    titleView.setText(activity.getString(R.string.no_avatar_decorator));
                }
                TextView remainView = (TextView) _$_findCachedViewById(R.id.tvHeaderTimeRemain);
                Intrinsics.checkExpressionValueIsNotNull(remainView, "tvHeaderTimeRemain");
                remainView.setVisibility(View.GONE);
                ImageView iconView = (ImageView) _$_findCachedViewById(R.id.image_icon);
                if (iconView != null) {
                    iconView.setImageResource(R.drawable.transparent);
                }
            } else {
                TextView titleView = (TextView) _$_findCachedViewById(R.id.textView12);
                if (titleView != null) {
                    titleView.setText(config.name);
                }
                // Marks the config's id as in use on the player info built from the session
                // profile.
                Effect usingEffect = new Effect();
                usingEffect.id = config.id;
                usingEffect.isUse = true;
                playerInfo.effect = new Effect[]{usingEffect};
                IconLoader.loadImageUrl(config.pcUrl, (ImageView) _$_findCachedViewById(R.id.image_icon), R.drawable.transparent);
                // The remaining time is shown only if bindEffects has already stored an effect;
                // otherwise bindEffects shows it when it arrives.
                if (this.effect != null) {
                    if (this.effect == null) {
                        Intrinsics.throwNpe();
                    }
                    showRemainTime(this.effect);
                }
            }
        }
    }

    /**
     * Stops at the first effect whose config is known, has type 1 and is in use, then stores it
     * and shows its time. A null or empty list, or one with no match, leaves the stored effect
     * unchanged.
     */
    public final void bindEffects(EffectListResponse effectListResponse) {
        if (effectListResponse != null) {
            // The ^ true negates the emptiness test, so only a non-empty array is scanned.
            if (effectListResponse.effect != null && (effectListResponse.effect.length == 0 ^ true)) {
                Effect[] responseEffects = effectListResponse.effect;
                int length = responseEffects.length;
                int i = 0;
                while (true) {
                    if (i < length) {
                        Effect item = responseEffects[i];
                        int effectId = item.id;
                        EffectConfig config = ServiceHelper.getService(EffectApi.class).getEffectById(effectId);
                        if (config != null && config.type == 1 && item.isUse) {
                            this.effect = item;
                            // With no view yet, the effect is still kept, so a later
                            // bindEffectConfig can show it.
                            if (((TextView) _$_findCachedViewById(R.id.tvHeaderTimeRemain)) == null) {
                                return;
                            }
                            if (this.effect == null) {
                                Intrinsics.throwNpe();
                            }
                            showRemainTime(this.effect);
                            return;
                        }
                        i++;
                    } else {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Uses the list item's rules with header strings, except that an end time equal to now reads
     * as expired here. The view is made visible at the end because a null-config bind hides it.
     */
    private final void showRemainTime(Effect usingEffect) {
        if (((TextView) _$_findCachedViewById(R.id.tvHeaderTimeRemain)) != null) {
            int endTime = usingEffect.endTime;
            long nowSeconds = System.currentTimeMillis() / ((long) 1000);
            if (endTime == -1) {
                TextView remainView = (TextView) _$_findCachedViewById(R.id.tvHeaderTimeRemain);
                Intrinsics.checkExpressionValueIsNotNull(remainView, "tvHeaderTimeRemain");
                remainView.setText(getString(R.string.forever));
            } else {
                long endTimeSeconds = (long) endTime;
                if (endTimeSeconds > nowSeconds) {
                    TextView remainView = (TextView) _$_findCachedViewById(R.id.tvHeaderTimeRemain);
                    Intrinsics.checkExpressionValueIsNotNull(remainView, "tvHeaderTimeRemain");
                    remainView.setText(formatRemain(endTimeSeconds - nowSeconds));
                } else {
                    TextView remainView = (TextView) _$_findCachedViewById(R.id.tvHeaderTimeRemain);
                    Intrinsics.checkExpressionValueIsNotNull(remainView, "tvHeaderTimeRemain");
                    remainView.setText(getString(R.string.invalid));
                }
            }
            TextView remainView = (TextView) _$_findCachedViewById(R.id.tvHeaderTimeRemain);
            Intrinsics.checkExpressionValueIsNotNull(remainView, "tvHeaderTimeRemain");
            remainView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same thresholds as the list item: 172800 s gives 2 days, 5400 s gives 1 hour 30 minutes, and
     * 3600 s or less gives whole minutes. It needs an attached context, otherwise it throws.
     */
    private final String formatRemain(long remain) {
        if (remain > 86400) {
            Context context = getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            String text = context.getString(R.string.remain_days_header, Long.valueOf(remain / ((long) 86400)));
            Intrinsics.checkExpressionValueIsNotNull(text, "context!!.getString(R.st… remain / (24 * 60 * 60))");
            return text;
        } else if (remain > 3600) {
            Context context = getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            String text = context.getString(R.string.remain_day_hour_header, Long.valueOf(remain / ((long) 3600)), Long.valueOf((remain % ((long) 3600)) / 60));
            Intrinsics.checkExpressionValueIsNotNull(text, "context!!.getString(R.st… remain % (60 * 60) / 60)");
            return text;
        } else {
            Context context = getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            String text = context.getString(R.string.remain_minute_header, Long.valueOf(remain / 60));
            Intrinsics.checkExpressionValueIsNotNull(text, "context!!.getString(R.st…te_header, remain / (60))");
            return text;
        }
    }

    public void _$_clearFindViewByIdCache() {
        if (this.rc != null) {
            this.rc.clear();
        }
    }

    /**
     * Returns null without caching while the fragment has no view, so lookups before creation or
     * after destruction store nothing.
     */
    public View _$_findCachedViewById(int id) {
        if (this.rc == null) {
            this.rc = new HashMap();
        }
        View view = (View) this.rc.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.rc.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes views of the destroyed hierarchy so that a recreated view is never served old
        // children.
        _$_clearFindViewByIdCache();
    }
}
