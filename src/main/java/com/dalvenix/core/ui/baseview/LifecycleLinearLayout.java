/*
 * Abstract LinearLayout base that gives subclasses activity-driven lifecycle callbacks and a
 * coroutine scope tied to them. A LifecycleDelegate built with the view registers with the host
 * activity's registry during construction. Window attach and detach drive that delegate, which
 * calls back into the overridable methods here; by default they only log. launchInScope starts
 * coroutines on a lazily created MainScope, each as a child of a replaceable parent job; onDestroy
 * cancels both, and a later launch makes a fresh job. findCachedViewById remembers findViewById
 * results per id.
 */
package com.dalvenix.core.ui.baseview;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalvenix.core.log.Logger;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base LinearLayout that receives lifecycle callbacks from its hosting activity.
 */
public abstract class LifecycleLinearLayout extends LinearLayout implements ViewLifecycleCallbacks {
    static final KProperty[] delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(LifecycleLinearLayout.class), "scope",
            "getScope()Lkotlinx/coroutines/CoroutineScope;"))};
    public static final Companion Companion = new Companion(null);
    public static final String TAG = LifecycleLinearLayout.class.getSimpleName();
    /**
     * Created on the first findCachedViewById call; maps Integer ids to the views found, null
     * results included.
     */
    private HashMap viewCache;
    @NotNull
    private final LifecycleDelegate lifecycleDelegate = new LifecycleDelegate(this);
    /**
     * Builds the MainScope on the first getScope call and keeps that same scope afterwards, even
     * once it is cancelled.
     */
    private final Lazy scopeLazy = LazyKt.lazy(LinearLayoutScopeFactory.INSTANCE);
    @NotNull
    private CompletableJob job = JobKt.Job((Job) null);
    @NotNull
    protected Handler handler = new Handler();

    public LifecycleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this constructor registers, and the other two chain into it, so each instance calls
        // attachToOwner once.
        initDelegate();
    }

    public LifecycleLinearLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public LifecycleLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initDelegate() {
        this.lifecycleDelegate.attachToOwner();
    }

    private final CoroutineScope getScope() {
        Lazy lazy = this.scopeLazy;
        KProperty property = delegatedProperties[0];
        return (CoroutineScope)lazy.getValue();
    }

    /**
     * Default-argument bridge for {@link #launchInScope(CoroutineContext, Function2)}.
     */
    public static void launchInScope$default(LifecycleLinearLayout layout, CoroutineContext context, Function2 block, int mask, Object superCallMarker) {
        // A non-null marker is rejected, so this bridge handles only ordinary calls.
        if (superCallMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: launch");
        }
        // Bit 0 of mask set means the caller left out context, and Dispatchers.getMain() is passed in its place.
        layout.launchInScope((mask & 1) != 0 ? Dispatchers.getMain() : context, block);
    }

    protected final void launchInScope(@NotNull CoroutineContext context, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(block, "block");
        // After onDestroy cancels the job, it reports completed once its children finish, so the
        // next launch gets a fresh job instead of a cancelled parent.
        if (this.job.isCompleted()) {
            this.job = JobKt.Job((Job) null);
        }

        // Because the context passed in carries this.job, that job, not the scope's own, becomes
        // the coroutine's parent.
        BuildersKt.launch(this.getScope(), context.plus(this.job), CoroutineStart.DEFAULT, block);
    }

    @NotNull
    public ViewLifecycleCallbacks getLifecycleDelegate() {
        return this.lifecycleDelegate;
    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        this.lifecycleDelegate.onWindowFocusChanged(hasWindowFocus);
    }

    public void onAttachedToWindow() {
        Logger.log(this, "onAttachedToWindow");
        super.onAttachedToWindow();
        // super runs first; attach then delivers onCreate2, onCreateView2, onLoad and onResume to
        // this view in that order.
        this.lifecycleDelegate.attach();
    }

    public void onDetachedFromWindow() {
        Logger.log(this, "onDetachedFromWindow");
        super.onDetachedFromWindow();
        // detach runs the teardown callbacks, ending in onDestroy below, and then unregisters from
        // the activity.
        this.lifecycleDelegate.detach();
    }

    @Nullable
    protected final SupportActivity getActivity() {
        return ActivityHelper.getActivityFromView(this);
    }

    public void onCreate2() {
        Logger.log(this, "onCreate");
    }

    public void onCreateView2() {
        Logger.log(this, "onCreateView");
    }

    public void onDestroyView2() {
    }

    public void onLoad() {
        Logger.log(this, "onStart");
    }

    public void onResume() {
        Logger.log(this, "onResume");
    }

    public void onPause() {
        Logger.log(this, "onPause");
    }

    public void onStop() {
        Logger.log(this, "onStop");
    }

    public void onDestroy() {
        // getScope creates the MainScope if nothing has launched yet, so the scope is built here
        // only to be cancelled.
        this.job.cancel((java.util.concurrent.CancellationException) null);
        CoroutineScopeKt.cancel(this.getScope(), null);
        Logger.log(this, "onDestroy");
    }

    public void onNewIntent(@NotNull Intent intent) {
        // Throws for a null intent; otherwise does nothing by default.
        Intrinsics.checkParameterIsNotNull(intent, "intent");
    }

    public void onActivityResult2(int requestCode, int resultCode, @Nullable Intent data) {
    }

    /**
     * Example: the first call for an id that is not in the layout stores null, so the next call
     * misses the cache and searches again; views that are found stay cached even after they are
     * removed from the layout.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
