/*
 * FrameLayout base for custom views that take part in a host's lifecycle through a
 * LifecycleDelegate and run coroutines tied to the view. Window attach and detach go to the
 * delegate, and the lifecycle callbacks here only log, for subclasses to extend. Coroutines
 * started with launch run in a lazily created MainScope under a replaceable job, and onDestroy
 * cancels both. findViewCached memoizes findViewById by id.
 */
package com.dalvenix.core.ui.baseview;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dalvenix.core.log.Logger;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * 带生命周期回调的自定义 FrameLayout，适用于自定义view
 */
public abstract class LifecycleFrameLayout extends FrameLayout implements ViewLifecycleCallbacks {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = LifecycleFrameLayout.class.getSimpleName();
    private HashMap<Integer, View> viewCache;
    /**
     * getLifecycleDelegate hands this delegate, not the view, to the LifecycleRegistry that
     * ActivityHelper's factory registers it with.
     */
    private final LifecycleDelegate lifecycleDelegate = new LifecycleDelegate(this);
    /**
     * Bound to the looper of the thread that constructs the view.
     */
    private Handler mHandler = new Handler();
    private final Lazy scope = LazyKt.lazy(ScopeFactory.INSTANCE);
    /**
     * Parent of every coroutine that launch starts; it is replaced once it has completed.
     */
    private CompletableJob job = JobKt.Job((Job) null);

    public LifecycleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor reaches this one, so attachToOwner runs once per constructed view.
        initLifecycle();
    }

    protected final Handler getMHandler() {
        return mHandler;
    }

    protected final void setMHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    public LifecycleFrameLayout(Context context) {
        this(context, null);
    }

    public LifecycleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initLifecycle() {
        lifecycleDelegate.attachToOwner();
    }

    // 未传 context 时使用默认的调度器
    public static void launchWithDefaults(LifecycleFrameLayout layout, CoroutineContext context, Function2 block, int mask, Object marker) {
        // Any non-null marker throws; bit 0 of mask means context was omitted and Dispatchers.getMain() is used
        // instead.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: launch");
        }
        // Example: mask 1 or 3 uses the main dispatcher and ignores context, while mask 0 or 2
        // uses context.
        layout.launch((mask & 1) != 0 ? Dispatchers.getMain() : context, block);
    }

    protected final void launch(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        // A job cancelled by onDestroy is completed once its children end, so a new one lets later
        // launches run.
        if (job.isCompleted()) {
            job = JobKt.Job((Job) null);
        }
        // The job in the context replaces the scope's own Job as parent. New coroutines therefore
        // start even after onDestroy cancelled the scope, and cancelling job stops them all.
        BuildersKt.launch(getScope(), context.plus(job), CoroutineStart.DEFAULT, block);
    }

    @Override
    public ViewLifecycleCallbacks getLifecycleDelegate() {
        return lifecycleDelegate;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        lifecycleDelegate.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public void onAttachedToWindow() {
        // In edit mode, as in a layout preview, neither the log nor the delegate attach runs.
        if (!isInEditMode()) {
            Logger.trace(this, "onAttachedToWindow");
        }
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            lifecycleDelegate.attach();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        Logger.trace(this, "onDetachedFromWindow");
        super.onDetachedFromWindow();
        lifecycleDelegate.detach();
    }

    protected final SupportActivity getActivity() {
        // Returns null when the view's context, or the one ContextThemeWrapper layer under it,
        // isn't a SupportActivity.
        return ActivityHelper.getActivityFromView(this);
    }

    @Override
    public void onCreate2() {
        Logger.trace(this, "onCreate");
    }

    @Override
    public void onCreateView2() {
        Logger.trace(this, "onCreateView");
    }

    @Override
    public void onLoad() {
        // Logs onStart because BaseFragment's onStart calls its dispatcher's onLoad.
        Logger.trace(this, "onStart");
    }

    @Override
    public void onResume() {
        Logger.trace(this, "onResume");
    }

    @Override
    public void onPause() {
        Logger.trace(this, "onPause");
    }

    @Override
    public void onStop() {
        Logger.trace(this, "onStop");
    }

    @Override
    public void onDestroy() {
        // Subclasses overriding onDestroy must call super, or their coroutines keep running.
        job.cancel((java.util.concurrent.CancellationException) null);
        CoroutineScopeKt.cancel(getScope(), null);
        Logger.trace(this, "onDestroy");
    }

    private CoroutineScope getScope() {
        return (CoroutineScope) scope.getValue();
    }

    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null lookup is stored too but fails this check, so a missing id is looked up again on
        // each call. Found views stay cached even if later replaced.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onDestroyView2() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
