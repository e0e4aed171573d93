/*
 * Base fragment that hands its lifecycle callbacks, visibility hooks and navigation calls to a
 * SupportFragmentDelegate bound to itself, so the Fragmentation library can track transactions,
 * results and back presses for it. Most lifecycle overrides call super and then the delegate;
 * onDestroyView reverses that order. A coroutine scope is made lazily on first use and cancelled
 * in onDestroy. The fragment lookups go through SupportHelper with a fragment manager rather than
 * through the delegate.
 */
package com.dalvenix.core.ui.baseview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * The base of the app's fragments: a support fragment (started, popped and told when it is
 * visible through SupportFragmentDelegate), with a coroutine scope that ends with the fragment
 * (see launch).
 */
public abstract class BaseFragmentation extends Fragment implements ISupportFragment {
    /**
     * Built at construction, before any lifecycle callback runs, so every forwarding method below
     * can use it.
     */
    protected final SupportFragmentDelegate mDelegate = new SupportFragmentDelegate(this);
    /**
     * Set in onAttach from getActivity, so it is null until the fragment is first attached.
     */
    protected androidx.fragment.app.FragmentActivity _mActivity;
    /**
     * Stays null if nothing asks for a scope, which lets onDestroy skip cancelling.
     */
    private CoroutineScope scope;

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return mDelegate;
    }

    /** The scope launch runs in; cancelled in onDestroy. */
    public CoroutineScope getScope() {
        if (scope == null) {
            // MainScope pairs a SupervisorJob with the main dispatcher, so one failed child
            // coroutine does not cancel the others.
            scope = CoroutineScopeKt.MainScope();
        }
        return scope;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host activity from attach time for subclasses to use.
        _mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwarded after super.onCreate, so the delegate runs with the fragment already created
        // and gets the same saved state bundle.
        mDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDelegate.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        // The delegate runs before super.onDestroyView here, while the view still exists.
        mDelegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Only a scope that was actually created is cancelled; cancelling it ends every coroutine
        // started through launch.
        if (scope != null) {
            // A null cause makes the children see a plain CancellationException.
            CoroutineScopeKt.cancel(scope, null);
        }
        super.onDestroy();
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        mDelegate.onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        mDelegate.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        mDelegate.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        mDelegate.onSupportInvisible();
    }

    @Override
    public boolean isSupportVisible() {
        return mDelegate.isSupportVisible();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return mDelegate.onCreateFragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        return mDelegate.getFragmentAnimator();
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mDelegate.setFragmentAnimator(fragmentAnimator);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        mDelegate.setFragmentResult(resultCode, bundle);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        mDelegate.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewBundle(Bundle args) {
        mDelegate.onNewBundle(args);
    }

    public void putNewBundle(Bundle newBundle) {
        mDelegate.putNewBundle(newBundle);
    }

    @Override
    public boolean onBackPressedSupport() {
        // The delegate's answer is returned as is; true means the back press was handled here.
        return mDelegate.onBackPressedSupport();
    }

    public ExtraTransaction extraTransaction() {
        return mDelegate.extraTransaction();
    }

    public void enqueueAction(Runnable runnable) {
        mDelegate.enqueueAction(runnable);
    }

    public void post(Runnable runnable) {
        mDelegate.post(runnable);
    }

    public void start(ISupportFragment toFragment) {
        mDelegate.start(toFragment);
    }

    /**
     * launchMode picks how the target is placed on the stack, using the ISupportFragment launch
     * mode constants.
     */
    public void start(ISupportFragment toFragment, int launchMode) {
        mDelegate.start(toFragment, launchMode);
    }

    /**
     * The result comes back to onFragmentResult with this requestCode once the target has called
     * setFragmentResult and is popped.
     */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        mDelegate.startForResult(toFragment, requestCode);
    }

    /**
     * Starts the target and pops this fragment, so the target takes its place on the stack.
     */
    public void startWithPop(ISupportFragment toFragment) {
        mDelegate.startWithPop(toFragment);
    }

    public void pop() {
        mDelegate.pop();
    }

    /**
     * includeTargetFragment decides whether the fragment of the target class is popped too or is
     * left on top.
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        mDelegate.popTo(targetFragmentClass, includeTargetFragment);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        mDelegate.loadRootFragment(containerId, toFragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        // Searches the manager this fragment belongs to, so it finds siblings; findChildFragment
        // searches this fragment's children instead.
        return SupportHelper.findFragment(getFragmentManager(), fragmentClass);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getFragmentManager());
    }

    public void showSoftInput(View view) {
        mDelegate.showSoftInput(view);
    }

    public void hideSoftInput() {
        mDelegate.hideSoftInput();
    }

    protected boolean isInSupportActivity() {
        // False when the fragment is detached (getActivity is null) or when the host does not
        // implement ISupportActivity.
        return getActivity() instanceof ISupportActivity;
    }
}
