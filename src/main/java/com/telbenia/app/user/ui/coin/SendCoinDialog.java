/*
 * Shows a confirmation dialog for sending coins to one user and passes the choice to
 * SendCoinPresenter. initBefore reads the target user id and coin count from the fragment
 * arguments and asks the presenter to fetch that user's profile. setView writes the count into the
 * title, and the presenter later calls showUserInfo to fill in the avatar, name, id, gender and
 * level badges. The confirm button passes the stored id and count to sendCoin and closes the
 * dialog; cancel only closes it. Views are found through a per-fragment id-to-view cache that is
 * emptied when the view is destroyed.
 */
package com.telbenia.app.user.ui.coin;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.telbenia.service.user.UserInfo;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.user.strings.UserStrings;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.view.CircleImageView;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class SendCoinDialog extends MVPBaseFragment implements SendCoinView {

    /**
     * Target user id from argument arg_send_coin_target_id, 0 when the dialog has no arguments; it
     * is both the profile that is loaded and the recipient passed to sendCoin.
     */
    private long targetUserId;
    /**
     * Coin count from argument arg_send_coin_count, 0 when absent; it is shown in the title and
     * passed unchanged to sendCoin.
     */
    private int sendCount;

    /**
     * Holds nothing but its constructors; it exists only as a static instance on the class.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Factory behind createPresenter; a subclass can override it to supply another
     * SendCoinPresenter.
     */
    protected SendCoinPresenter newPresenter() {
        return new SendCoinPresenter();
    }

    @Override
    public void setListener() {
        ((GradientButton) _$_findCachedViewById(R.id.gb_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // dismissAllowingStateLoss closes the dialog even after the host's state has been
                // saved, where plain dismiss would throw.
                SendCoinDialog.this.dismissAllowingStateLoss();
            }
        });

        ((GradientButton) _$_findCachedViewById(R.id.gb_sure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Sends the values read in initBefore, then closes the dialog as soon as the call
                // returns, without checking any outcome.
                SendCoinDialog.presenterOf(SendCoinDialog.this).sendCoin(SendCoinDialog.getTargetUserId(SendCoinDialog.this), SendCoinDialog.getSendCount(SendCoinDialog.this));
                SendCoinDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void findView() {
    }

    /**
     * Static accessor used by the click listeners; the cast holds because createPresenter builds a
     * SendCoinPresenter unless newPresenter is overridden.
     */
    public static final SendCoinPresenter presenterOf(SendCoinDialog dialog) {
        return (SendCoinPresenter) dialog.getPresenter();
    }

    public static final long getTargetUserId(SendCoinDialog dialog) {
        return dialog.targetUserId;
    }

    public static final int getSendCount(SendCoinDialog dialog) {
        return dialog.sendCount;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_send_coin;
    }

    @Override
    public void initBefore() {
        // Each argument is read behind a null check, so a dialog opened without a Bundle falls
        // back to user 0 and count 0 instead of failing; the profile request is issued only after
        // targetUserId is set.
        Bundle arguments = getArguments();
        targetUserId = arguments != null ? arguments.getLong("arg_send_coin_target_id"): 0L;
        Bundle arguments2 = getArguments();
        sendCount = arguments2 != null ? arguments2.getInt("arg_send_coin_count"): 0;
        ((SendCoinPresenter) getPresenter()).loadUserInfo(targetUserId);
    }

    @Override
    public void setView() {
        TextView tvTitle = (TextView) _$_findCachedViewById(R.id.tvTitle );
        // The title is built from sendCount, so it relies on initBefore having filled that field;
        // with a count of 50, the number 50 appears inside the prompt.
        tvTitle.setText("向以下用户转送" + sendCount + "金币？");
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // A null profile leaves the layout's default contents untouched.
        if (userInfo != null) {
            IconLoader.loadAvatar(getContext(), userInfo.getIcon(), (CircleImageView) _$_findCachedViewById(R.id.user_info_head_iv), true);
            TextView nameView = (TextView) _$_findCachedViewById(R.id.textView);
            nameView.setText(userInfo.getName());
            // Prefers getId2 when it is positive and falls back to getId otherwise; for example,
            // id2 0 and id 1234 shows 1234 through the my_id format string.
            if (userInfo.getId2() > 0) {
                TextView idView = (TextView) _$_findCachedViewById(R.id.textView2);
                idView.setText(this.getString(R.string.my_id, Long.valueOf(userInfo.getId2())));
            } else {
                TextView idView = (TextView) _$_findCachedViewById(R.id.textView2);
                idView.setText(this.getString(R.string.my_id, Long.valueOf(userInfo.getId())));
            }
            // Sex value 2 selects the girl icon; every other value, including 0 or any unknown
            // code, shows the boy icon.
            if (userInfo.getSex() == 2) {
                ((ImageView) _$_findCachedViewById(R.id.ivGender)).setImageResource(R.drawable.skin_ic_girl);
            } else {
                ((ImageView) _$_findCachedViewById(R.id.ivGender)).setImageResource(R.drawable.skin_ic_boy);
            }
            // Charm and wealth levels are turned into image URLs by UserStrings and loaded into
            // their badge views.
            IconLoader.loadImageUrl(UserStrings.charmLandscape(userInfo.getCharmLevel()), (ImageView) _$_findCachedViewById(R.id.charm_level), 0);
            IconLoader.loadImageUrl(UserStrings.wealthLandscape(userInfo.getWealthLevel()), (ImageView) _$_findCachedViewById(R.id.wealth_level), 0);
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache after super.onDestroyView stops views of the destroyed layout from
        // being returned if the fragment creates its view again.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }


    /**
     * Maps a layout id to the View found for it; the map is created lazily on the first lookup.
     */
    private HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Returns the cached view for an id, or finds it under getView and stores it. It returns null
     * without caching when the fragment has no view yet or no longer has one. A lookup that finds
     * nothing stores null, which the next call treats as a miss and searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    /**
     * Has only constructors; the public one takes an unused marker and delegates to the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
