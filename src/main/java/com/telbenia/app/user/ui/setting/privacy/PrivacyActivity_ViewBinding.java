/*
 * Binds PrivacyActivity's views from a source view, wires their click listeners, and undoes both
 * in unbind. The constructor looks up each required id, casts the view to the field's type and
 * stores it on the target. For clickable views it also keeps the view in its own field and
 * attaches a DebouncingOnClickListener that calls the matching handler on the target. unbind nulls
 * the target's fields, removes those listeners and drops the stored views, and it may run only
 * once.
 */
package com.telbenia.app.user.ui.setting.privacy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.view.SwitchButton;

public final class PrivacyActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value means the bindings are
     * already cleared.
     */
    private PrivacyActivity target;
    /**
     * These view fields exist so unbind can detach each listener from the exact view it was
     * attached to.
     */
    private View followSwitchView;
    private View locationSwitchView;
    private View invisibleSwitchView;
    private View visitorSwitchView;
    private View trendSwitchView;
    private View friendFollowSwitchView;
    private View trendMessageSwitchView;
    private View pushSwitchView;
    private View backView;

    /**
     * ButterKnife's findRequiredView throws if source lacks the id, using the description string
     * in the message, and castView throws when the view has another type. A layout missing any of
     * these ids therefore fails here, at bind time, rather than on a later click.
     */
    public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
        this.target = target;
        target.mTitleTv = (TextView) Utils.findRequiredViewAsType(source,
                R.id.txtTitle,
                "field 'mTitleTv'",
                TextView.class);
        // One lookup serves the field, the stored view and the listener, so all three refer to the
        // same object.
        View view = Utils.findRequiredView(source,
                R.id.privacy_follow_sbtn,
                "field 'mFollowSwitch' and method 'onFollowClick'");
        target.mFollowSwitch = (SwitchButton) Utils.castView(view,
                R.id.privacy_follow_sbtn,
                "field 'mFollowSwitch'",
                SwitchButton.class);
        followSwitchView = view;
        // ButterKnife's debouncing listener ignores further clicks until it is re-enabled on a
        // later main-thread pass, so a fast double tap calls onFollowClick once.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onFollowClick();
            }
        });
        view = Utils.findRequiredView(source,
                R.id.privacy_location_sbtn,
                "field 'mLocationSwitch' and method 'onLocationClick'");
        target.mLocationSwitch = (SwitchButton) Utils.castView(view,
                R.id.privacy_location_sbtn,
                "field 'mLocationSwitch'",
                SwitchButton.class);
        locationSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onLocationClick();
            }
        });
        view = Utils.findRequiredView(source,
                R.id.privacy_invisible_sbtn,
                "field 'mInvisibleSwitch' and method 'onInvisibleClick'");
        target.mInvisibleSwitch = (SwitchButton) Utils.castView(view,
                R.id.privacy_invisible_sbtn,
                "field 'mInvisibleSwitch'",
                SwitchButton.class);
        invisibleSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onInvisibleClick();
            }
        });
        view = Utils.findRequiredView(source,
                R.id.privacy_visitor_sbtn,
                "field 'mVisitorSwitch' and method 'onVisitorClick'");
        target.mVisitorSwitch = (SwitchButton) Utils.castView(view,
                R.id.privacy_visitor_sbtn,
                "field 'mVisitorSwitch'",
                SwitchButton.class);
        visitorSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onVisitorClick();
            }
        });
        view = Utils.findRequiredView(source,
                R.id.privacy_trend_sbtn,
                "field 'mTrendSwitch' and method 'onTrendClick'");
        target.mTrendSwitch = (SwitchButton) Utils.castView(view,
                R.id.privacy_trend_sbtn,
                "field 'mTrendSwitch'",
                SwitchButton.class);
        trendSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onTrendClick();
            }
        });

        // Same pattern as the switches above. The description string names the field
        // friend_follow_sbtn and the method onFriendFollow, and it only shows up in the exception
        // text if the id is missing.
        view = Utils.findRequiredView(source,
                R.id.friend_follow_sbtn,
                "field 'friend_follow_sbtn' and method 'onFriendFollow'");
        target.friend_follow_sbtn =(SwitchButton) Utils.castView(view,
                R.id.friend_follow_sbtn,
                "field 'friend_follow_sbtn'",
                SwitchButton.class);
        friendFollowSwitchView= view;

        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onFriendFollow();
            }
        });

        view = Utils.findRequiredView(source,
                R.id.privacy_trend_message_sbtn,
                "field 'mTrendMessageSwitch' and method 'onTrendMessageClick'");
        target.mTrendMessageSwitch = (SwitchButton) Utils.castView(view,
                R.id.privacy_trend_message_sbtn,
                "field 'mTrendMessageSwitch'",
                SwitchButton.class);
        trendMessageSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onTrendMessageClick();
            }
        });
        // Views that have no handler are bound with findRequiredViewAsType only, so they get no
        // stored view field and unbind has no listener to detach for them.
        target.mPrivacyVisibleTv = (TextView) Utils.findRequiredViewAsType(source,
                R.id.privacy_visible_tv,
                "field 'mPrivacyVisibleTv'",
                TextView.class);
        view = Utils.findRequiredView(source,
                R.id.privacy_push_sbtn,
                "field 'mTrendPushSwitch' and method 'onPushClick'");
        target.mTrendPushSwitch = (SwitchButton) Utils.castView(view,
                R.id.privacy_push_sbtn,
                "field 'mTrendPushSwitch'",
                SwitchButton.class);
        pushSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onPushClick();
            }
        });
        target.mTrendMessageRl = (RelativeLayout) Utils.findRequiredViewAsType(source,
                R.id.privacy_trend_message_rl,
                "field 'mTrendMessageRl'",
                RelativeLayout.class);
        target.mTrendRl = (RelativeLayout) Utils.findRequiredViewAsType(source,
                R.id.privacy_trend_rl,
                "field 'mTrendRl'",
                RelativeLayout.class);
        target.mTrendTitleTv = (TextView) Utils.findRequiredViewAsType(source,
                R.id.privacy_trend_title_tv,
                "field 'mTrendTitleTv'",
                TextView.class);
        // btnBack is typed as a plain View, so no cast is needed; the same view is stored for
        // unbind and becomes the target's field.
        backView = Utils.findRequiredView(source,
                R.id.btnBack,
                "field 'btnBack' and method 'onBack'");
        target.btnBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    /**
     * A second call throws IllegalStateException, because the first call leaves target null.
     */
    @Override
    public void unbind() {
        PrivacyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // After this, the activity's fields are nulled, so any of its handlers that still runs
            // hits the uninitialized-property exception.
            this.target = (PrivacyActivity) null;
            target.mTitleTv = (TextView) null;
            target.mFollowSwitch = (SwitchButton) null;
            target.mLocationSwitch = (SwitchButton) null;
            target.mInvisibleSwitch = (SwitchButton) null;
            target.mVisitorSwitch = (SwitchButton) null;
            target.mTrendSwitch = (SwitchButton) null;
            target.friend_follow_sbtn= (SwitchButton) null;
            target.mTrendMessageSwitch = (SwitchButton) null;
            target.mPrivacyVisibleTv = (TextView) null;
            target.mTrendPushSwitch = (SwitchButton) null;
            target.mTrendMessageRl = (RelativeLayout) null;
            target.mTrendRl = (RelativeLayout) null;
            target.mTrendTitleTv = (TextView) null;
            target.btnBack = (View) null;
            // Listeners are removed through the views stored here rather than the activity's
            // fields, which were already nulled above.
            followSwitchView.setOnClickListener(null);
            followSwitchView = (View) null;
            locationSwitchView.setOnClickListener(null);
            locationSwitchView = (View) null;
            invisibleSwitchView.setOnClickListener(null);
            invisibleSwitchView = (View) null;
            visitorSwitchView.setOnClickListener(null);
            visitorSwitchView = (View) null;
            trendSwitchView.setOnClickListener(null);
            trendSwitchView = (View) null;
            friendFollowSwitchView.setOnClickListener(null);
            friendFollowSwitchView = (View) null;
            trendMessageSwitchView.setOnClickListener(null);
            trendMessageSwitchView = (View) null;
            pushSwitchView.setOnClickListener(null);
            pushSwitchView = (View) null;
            backView.setOnClickListener(null);
            backView = (View) null;
        }
    }
}
