/*
 * Hosts one charge screen chosen by the int extra KEY_FRAGMENT_TYPE: 1 shows ChargeFragment, 2
 * shows ChargeRecordFragment, and any other value, including a missing extra, finishes the
 * activity. The extra is read once, lazily through FragmentTypeGetter, and reused afterwards; a
 * view cache backs lookups by id.
 */
package com.talrelin.miya.charge.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telbenia.app.flutter.util.StatusBarUtils;
import com.talrelin.miya.charge.R;
import com.talrelin.miya.charge.fragment.ChargeFragment;
import com.talrelin.miya.charge.fragment.ChargeRecordFragment;
import com.dalvenix.core.ui.baseview.SupportActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class ChargeActivity extends SupportActivity {
    /**
     * The intent is read on the first getValue and the boxed Integer is kept for later calls.
     */
    private final Lazy fragmentTypeLazy = LazyKt.lazy((Function0) new FragmentTypeGetter());
    private HashMap _$_findViewCache;
    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChargeActivity.class), "fragmentType", "getFragmentType()I"))};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarDarkMode(this, true);
        this.setContentView(R.layout.activity_charge);
        // With no extra, getIntExtra falls back to 0, so createFragment returns null and the
        // activity finishes without showing a screen.
        Fragment fragment = this.createFragment();
        if (fragment != null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
            // Using replace rather than add keeps a single fragment in the container, and it also
            // swaps out any fragment the framework restored there.
            fragmentManager.beginTransaction().replace(R.id.chargeContainer, fragment).commit();
        } else {
            this.finish();
        }
    }

    private final Fragment createFragment() {
        Fragment fragment;
        switch(this.getFragmentType()) {
            case 1:
                fragment = (Fragment)(new ChargeFragment());
                break;
            case 2:
                fragment = (Fragment)(new ChargeRecordFragment());
                break;
            default:
                fragment = (Fragment)null;
        }

        return fragment;
    }

    private final int getFragmentType() {
        Lazy lazy = this.fragmentTypeLazy;
        KProperty property = delegatedProperties[0];
        // Unboxes the Integer returned by FragmentTypeGetter.invoke.
        return ((Number)lazy.getValue()).intValue();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns the view with the given id and creates the cache map on first use. A null from
     * findViewById is stored, but the next call still does a fresh lookup, because a null get
     * counts as a miss.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    final class FragmentTypeGetter extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return this.readFragmentType();
        }

        public final int readFragmentType() {
            return getIntent().getIntExtra("KEY_FRAGMENT_TYPE", 0);
        }

        FragmentTypeGetter() {
            super(0);
        }
    }
}
