/*
 * Runs the privacy settings screen. ButterKnife binds the switches, and each tap sends the
 * switch's checked state, tagged with a numeric type, to the presenter; results come back through
 * the PrivacyView callbacks. Every incoming value passes through applySwitchState, which records
 * it in switchStates and sets the matching switch, so refreshAllSwitches can replay the last known
 * values. The location switch follows its own path: its checked state comes from the hall location
 * manager's permission check on resume and from permission results, and a tap either refreshes the
 * location or opens the system location settings.
 */
package com.telbenia.app.user.ui.setting.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.service.user.model.UserRecords;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.view.SwitchButton;
import com.telbenia.serviceapi.hall.HallService;
import com.lansabex.utils.ActivityStatusBar;
import com.fenlario.lib.push.PushManager;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.room.ImageProtos;

import java.util.HashMap;

public final class PrivacyActivity extends MVPBaseActivity implements PrivacyView {
    public static final Companion companion = new Companion(null);
    /**
     * Created on first lookup; maps each view id to the view found for it.
     */
    private HashMap viewCache;


    /**
     * Each bound field is set by PrivacyActivity_ViewBinding when findView calls ButterKnife.bind,
     * and is nulled again by unbind. That is why every use checks the field first.
     */
    @BindView(R.id.btnBack)
    public View btnBack;

    @BindView(R.id.friend_follow_sbtn)
    public SwitchButton friend_follow_sbtn;
    @BindView(R.id.privacy_follow_sbtn)
    public SwitchButton mFollowSwitch;
    @BindView(R.id.privacy_invisible_sbtn)
    public SwitchButton mInvisibleSwitch;
    @BindView(R.id.privacy_location_sbtn)
    public SwitchButton mLocationSwitch;
    @BindView(R.id.privacy_visible_tv)
    public TextView mPrivacyVisibleTv;
    @BindView(R.id.txtTitle)
    public TextView mTitleTv;
    @BindView(R.id.privacy_trend_message_rl)
    public RelativeLayout mTrendMessageRl;
    @BindView(R.id.privacy_trend_message_sbtn)
    public SwitchButton mTrendMessageSwitch;
    @BindView(R.id.privacy_push_sbtn)
    public SwitchButton mTrendPushSwitch;
    @BindView(R.id.privacy_trend_rl)
    public RelativeLayout mTrendRl;
    @BindView(R.id.privacy_trend_sbtn)
    public SwitchButton mTrendSwitch;
    @BindView(R.id.privacy_trend_title_tv)
    public TextView mTrendTitleTv;
    @BindView(R.id.privacy_visitor_sbtn)
    public SwitchButton mVisitorSwitch;
    /**
     * Holds the last value applied per switch type, where 1 means on. A type is stored even when
     * no switch matches it, so those values are replayed too.
     */
    private final SparseIntArray switchStates = new SparseIntArray();

    /**
     * The click handlers cast getPresenter() back to PrivacySettingPresenter, so newPresenter must
     * return that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_privacy;
    }

    protected PrivacySettingPresenter newPresenter() {
        return new PrivacySettingPresenter();
    }

    /**
     * The click handlers and setView read fields that stay null until this bind has run.
     */
    @Override
    public void findView() {
        Activity activity = this;
        ActivityStatusBar.setStatusBarColor(activity, R.color.COLOR_NB2);
        ButterKnife.bind(activity);
    }

    @Override
    public void setView() {
        TextView textView = mTitleTv;
        // Kotlin's Intrinsics throws UninitializedPropertyAccessException naming the field, which
        // happens when binding has not run yet or has been undone.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTitleTv");
        }
        textView.setText(getString(R.string.user_privacy_title));
    }

    @Override
    public void setListener() {
    }

    public final void setBtnBack(View view) {
        // Throws when view is null, so btnBack is never set to null here.
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        btnBack = view;
    }

    /**
     * These annotations carry no ids; the listeners that call these handlers are attached in
     * PrivacyActivity_ViewBinding.
     */
    @OnClick
    public final void onBack() {
        onBackPressed();
    }

    /**
     * Sends the switch's current checked state as type 15, the same number applySwitchState maps
     * back to this switch. Every handler below follows this pattern with its own type number.
     */
    @OnClick
    public final void onFriendFollow() {
        PrivacySettingPresenter privacySettingPresenter = (PrivacySettingPresenter) getPresenter();
        SwitchButton switchButton = friend_follow_sbtn;
        if (switchButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("friend_follow_sbtn");
        }
        privacySettingPresenter.changePrivacySetting(15, switchButton.isChecked());
    }

    @OnClick
    public final void onFollowClick() {
        PrivacySettingPresenter privacySettingPresenter = (PrivacySettingPresenter) getPresenter();
        SwitchButton switchButton = mFollowSwitch;
        if (switchButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFollowSwitch");
        }
        privacySettingPresenter.changePrivacySetting(11, switchButton.isChecked());
    }

    /**
     * Reports the checked state to the presenter, then reads the field again to choose what to do
     * next.
     */
    @OnClick
    public final void onLocationClick() {
        PrivacySettingPresenter privacySettingPresenter = (PrivacySettingPresenter) getPresenter();
        SwitchButton switchButton = mLocationSwitch;
        if (switchButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLocationSwitch");
        }
        privacySettingPresenter.reportPrivacySwitch(switchButton.isChecked());
        switchButton = mLocationSwitch;
        if (switchButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLocationSwitch");
        }
        // When checked, asks the hall location manager for a fresh location. When unchecked, opens
        // the system location settings screen with request code 0.
        if (switchButton.isChecked()) {
            Object service = ServiceHelper.getService(HallService.class);
            // Throws if the service lookup returned null.
            Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IHallService::class.java)");
            ((HallService) service).getHallLocationMgr().refreshLocation();
        } else {
            startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 0);
        }
    }

    @OnClick
    public final void onInvisibleClick() {
        PrivacySettingPresenter privacySettingPresenter = (PrivacySettingPresenter) getPresenter();
        SwitchButton switchButton = mInvisibleSwitch;
        if (switchButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInvisibleSwitch");
        }
        privacySettingPresenter.changePrivacySetting(1, switchButton.isChecked());
    }

    @OnClick
    public final void onVisitorClick() {
        PrivacySettingPresenter privacySettingPresenter = (PrivacySettingPresenter) getPresenter();
        SwitchButton switchButton = mVisitorSwitch;
        if (switchButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVisitorSwitch");
        }
        privacySettingPresenter.changePrivacySetting(2, switchButton.isChecked());
    }

    @OnClick
    public final void onTrendClick() {
        PrivacySettingPresenter privacySettingPresenter = (PrivacySettingPresenter) getPresenter();
        SwitchButton switchButton = mTrendSwitch;
        if (switchButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTrendSwitch");
        }
        privacySettingPresenter.changePrivacySetting(13, switchButton.isChecked());
    }

    @OnClick
    public final void onTrendMessageClick() {
        PrivacySettingPresenter privacySettingPresenter = (PrivacySettingPresenter) getPresenter();
        SwitchButton switchButton = mTrendMessageSwitch;
        if (switchButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTrendMessageSwitch");
        }
        privacySettingPresenter.changePrivacySetting(14, switchButton.isChecked());
    }

    /**
     * Type 3 is also the type onSwitchChanged uses to turn the push manager on or off.
     */
    @OnClick
    public final void onPushClick() {
        PrivacySettingPresenter privacySettingPresenter = (PrivacySettingPresenter) getPresenter();
        SwitchButton switchButton = mTrendPushSwitch;
        if (switchButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTrendPushSwitch");
        }
        privacySettingPresenter.changePrivacySetting(3, switchButton.isChecked());
    }

    /**
     * Applies each on/off pair in list order, so if a type appears twice the later value wins. The
     * description text is replaced only when incognitoDescribe is non-empty; otherwise the current
     * text stays.
     */
    @Override
    public void onPrivacySettingsLoaded(UserRecords.PayloadRecord payloadRecord) {
        Intrinsics.checkParameterIsNotNull(payloadRecord, "event");
        ImageProtos.PrivacyOnOff[] onOffList = payloadRecord.getPayload().onOffList;
        // Throws if the payload has no on/off list, before any switch is changed.
        Intrinsics.checkExpressionValueIsNotNull(onOffList, "event.privacySettingRes.onOffList");
        for (ImageProtos.PrivacyOnOff privacySetting : onOffList) {
            applySwitchState(privacySetting.onOffType, privacySetting.onOffVal);
        }
        if (!TextUtils.isEmpty(payloadRecord.getPayload().incognitoDescribe)) {
            TextView textView = mPrivacyVisibleTv;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPrivacyVisibleTv");
            }
            textView.setText(payloadRecord.getPayload().incognitoDescribe);
        }
    }

    /**
     * For type 3 the push manager is enabled only when isSet is 1 and disabled for any other
     * value; the switch is then updated like any other type.
     */
    @Override
    public void onSwitchChanged(int type, int isSet) {
        if (type == 3) {
            PushManager.getInstance().setEnabled(isSet == 1);
        }
        applySwitchState(type, isSet);
    }

    /**
     * Replays every stored value. After onSwitchChanged(13, 0), switchStates holds 13 mapped to 0,
     * and this call unchecks mTrendSwitch again. Putting an existing key back into a
     * SparseIntArray only replaces its value, so the size and index order stay fixed during the
     * loop.
     */
    @Override
    public void refreshAllSwitches() {
        int size = switchStates.size();
        for (int index = 0; index < size; index++) {
            applySwitchState(switchStates.keyAt(index), switchStates.valueAt(index));
        }
    }

    /**
     * Sets the location switch from the permission check each time the screen resumes, which
     * overrides whatever state the last tap left, for example after returning from the system
     * settings.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SwitchButton switchButton = mLocationSwitch;
        if (switchButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLocationSwitch");
        }
        Object service = ServiceHelper.getService(HallService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IHallService::class.java)");
        switchButton.setChecked(((HallService) service).getHallLocationMgr().hasLocationPermission((Context) this));
    }

    /**
     * For request code 0 the switch is checked only when the first grant result is 0, Android's
     * PERMISSION_GRANTED. An empty array, which Android sends when a request is cancelled, leaves
     * the switch unchanged. The result is then passed to the hall location manager whatever the
     * request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            if (grantResults.length != 0) {
                SwitchButton switchButton = mLocationSwitch;
                if (switchButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mLocationSwitch");
                }
                switchButton.setChecked(grantResults[0] == 0);
            }
        }
        Object service = ServiceHelper.getService(HallService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IHallService::class.java)");
        ((HallService) service).getHallLocationMgr().onRequestPermissionsResult(requestCode, grantResults, (Activity) this);
    }

    /**
     * Stores the value before choosing a switch, so unknown types are kept too. Types 1, 2, 3, 11,
     * 13, 14 and 15 each check their own switch when the value is 1 and uncheck it for any other
     * value; other types change no view.
     */
    private final void applySwitchState(int switchType, int isSet) {
        switchStates.put(switchType, isSet);
        SwitchButton switchButton;
        switch (switchType) {
            case 1:
                switchButton = mInvisibleSwitch;
                if (switchButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInvisibleSwitch");
                }
                switchButton.setChecked(isSet == 1);
                return;
            case 2:
                switchButton = mVisitorSwitch;
                if (switchButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVisitorSwitch");
                }
                switchButton.setChecked(isSet == 1);
                return;
            case 3:
                switchButton = mTrendPushSwitch;
                if (switchButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTrendPushSwitch");
                }
                switchButton.setChecked(isSet == 1);
                return;
            case 11:
                switchButton = mFollowSwitch;
                if (switchButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFollowSwitch");
                }
                switchButton.setChecked(isSet == 1);
                return;
            case 13:
                switchButton = mTrendSwitch;
                if (switchButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTrendSwitch");
                }
                switchButton.setChecked(isSet == 1);
                return;
            case 14:
                switchButton = mTrendMessageSwitch;
                if (switchButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTrendMessageSwitch");
                }
                switchButton.setChecked(isSet == 1);
                return;
            case 15:
                switchButton = friend_follow_sbtn;
                if (switchButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("friend_follow_sbtn");
                }
                switchButton.setChecked(isSet == 1);
                return;
            default:
                return;
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Looks up each id with findViewById once and caches the result. A null result is cached as
     * well, but it reads back as null, so the next call looks the id up again.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Has no members; the constructor that takes a DefaultConstructorMarker just calls the private
     * one so the static companion field can be created.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
