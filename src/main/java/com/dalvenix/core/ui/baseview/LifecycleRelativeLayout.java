/*
 * Abstract RelativeLayout base that, like the linear variant, connects a LifecycleDelegate to the
 * host activity's registry and to window attach and detach, but leaves its lifecycle callbacks
 * empty by default. It keeps a lazily built TAG named after the runtime class, a lazily created
 * MainScope and a parent job, and cancels the scope and job in onDestroy. A Handler is exposed
 * through a getter and setter pair.
 */
package com.dalvenix.core.ui.baseview;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base class for all Relative View components
 */
public abstract class LifecycleRelativeLayout extends RelativeLayout implements ViewLifecycleCallbacks {

    /**
     * Created on the first findCachedViewById call; maps Integer ids to the views found, null
     * results included.
     */
    private HashMap viewCache;
    /**
     * Kotlin property metadata for TAG and scope, filled in by the static block below.
     */
    static final KProperty delegatedProperties[];
    @NotNull
    private Handler handler;
    /**
     * A field initializer, so it exists before the constructor body calls initDelegate.
     */
    final private LifecycleDelegate lifecycleDelegate = new LifecycleDelegate(this);
    /**
     * Wraps a TagProvider, so the name is computed once per instance, on first getTAG.
     */
    private final Lazy tagLazy;
    private final Lazy scopeLazy = LazyKt.lazy(RelativeLayoutScopeFactory.INSTANCE);
    private CompletableJob job;

    public final String getTAG() {
        return ((String)tagLazy.getValue());
    }

    private final CoroutineScope getScope() {
        return ((CoroutineScope)scopeLazy.getValue());
    }

    public ViewLifecycleCallbacks getLifecycleDelegate() {
        return lifecycleDelegate;
    }

    public void onDestroyView2() {
    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        lifecycleDelegate.onWindowFocusChanged(hasWindowFocus);
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // attach then delivers onCreate2, onCreateView2, onLoad and onResume to this view in that
        // order.
        lifecycleDelegate.attach();
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Teardown callbacks run, ending in onDestroy below, before the delegate unregisters from
        // the activity.
        lifecycleDelegate.detach();
    }

    @Nullable
    protected final SupportActivity getActivity() {
        return ActivityHelper.getActivityFromView(this);
    }

    public void onCreate2() {
    }

    public void onCreateView2() {
    }

    public void onLoad() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        // The job is cancelled on each destroy and is assigned only in the constructor; getScope
        // creates the MainScope first if it was never used.
        job.cancel((java.util.concurrent.CancellationException) null);
        CoroutineScopeKt.cancel(getScope(), null);
    }

    public void onNewIntent(@NotNull Intent intent) {
        // Throws for a null intent; otherwise does nothing by default.
        Intrinsics.checkParameterIsNotNull(intent, "intent");
    }

    public void onActivityResult2(int requestCode, int resultCode, @Nullable Intent data) {
    }

    /**
     * As in the linear variant, a null lookup is stored and searched again on the next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    protected final Handler getMHandler() {
        return handler;
    }

    protected final void setMHandler(@NotNull Handler handler) {
        // Rejects a null handler.
        Intrinsics.checkParameterIsNotNull(handler, "<set-?>");
        this.handler = handler;
    }

    static {
        delegatedProperties = (
                new KProperty[]{(KProperty) Reflection.property1(
                        new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LifecycleRelativeLayout.class),
                                "TAG", "getTAG()Ljava/lang/String;")),
                        (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(
                                LifecycleRelativeLayout.class), "scope",
                                "getScope()Lkotlinx/coroutines/CoroutineScope;"))});
    }

    public LifecycleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LifecycleRelativeLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    private final class TagProvider extends Lambda<String> implements Function0<String> {

        @Override
        public final String invoke() {
            return tagName();
        }

        public final String tagName() {
            // Uses getClass, so a subclass named MyPanel gets the tag MyPanel, not
            // LifecycleRelativeLayout.
            return LifecycleRelativeLayout.this.getClass().getSimpleName();
        }

        TagProvider() {
            super(0);
        }
    }

    public LifecycleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // The field initializers for lifecycleDelegate and scopeLazy have already run after super;
        // tagLazy, job and handler are set before initDelegate registers with the owner.
        super(context, attrs, defStyleAttr);
        tagLazy = LazyKt.lazy(new TagProvider());
        job = JobKt.Job((Job) null);
        handler = new Handler();
        initDelegate();
    }

    private void initDelegate() {
        lifecycleDelegate.attachToOwner();
    }
}
