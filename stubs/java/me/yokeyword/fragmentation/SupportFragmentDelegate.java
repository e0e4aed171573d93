package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Stands in for Fragmentation's SupportFragmentDelegate (the library is not served): tells a
 * support fragment when it becomes visible to the user and when not (resumed, not hidden, parent
 * visible), calls onLazyInitView once on the first visibility, carries results and new bundles,
 * and hands starts and pops to the activity's SupportActivityDelegate.
 */
public class SupportFragmentDelegate {
    private final ISupportFragment support;
    private final Fragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentAnimator fragmentAnimator;
    private boolean supportVisible;
    private boolean lazyInitDone;
    private Bundle savedState;

    public SupportFragmentDelegate(ISupportFragment support) {
        this.support = support;
        this.fragment = (Fragment) support;
    }

    private SupportActivityDelegate activityDelegate() {
        Activity activity = fragment.getActivity();
        if (activity instanceof ISupportActivity) {
            return ((ISupportActivity) activity).getSupportDelegate();
        }
        throw new IllegalStateException(fragment + " is not in a support activity");
    }

    public void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        fragmentAnimator = support.onCreateFragmentAnimator();
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        // Calls onEnterAnimationEnd as soon as the activity is created, even when an enter
        // animation is about to run, whereas the library waits until that animation has finished.
        support.onEnterAnimationEnd(savedInstanceState);
    }

    public void onResume() {
        dispatchVisible(isShownToUser());
    }

    public void onPause() {
        dispatchVisible(false);
    }

    public void onHiddenChanged(boolean hidden) {
        dispatchVisible(!hidden && isShownToUser());
    }

    public void onDestroyView() {
        dispatchVisible(false);
        lazyInitDone = false;
    }

    private boolean isShownToUser() {
        Fragment parent = fragment.getParentFragment();
        boolean parentVisible = !(parent instanceof ISupportFragment) || ((ISupportFragment) parent).isSupportVisible();
        return fragment.isResumed() && !fragment.isHidden() && parentVisible;
    }

    private void dispatchVisible(boolean visible) {
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                support.onLazyInitView(savedState);
            }
            support.onSupportVisible();
        } else {
            support.onSupportInvisible();
        }
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof ISupportFragment && !child.isHidden()) {
                ((ISupportFragment) child).getSupportDelegate().dispatchVisible(visible && child.isResumed());
            }
        }
    }

    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        Activity activity = fragment.getActivity();
        if (activity instanceof ISupportActivity) {
            return ((ISupportActivity) activity).getFragmentAnimator();
        }
        return new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) {
            fragmentAnimator = support.onCreateFragmentAnimator();
        }
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    public ExtraTransaction extraTransaction() {
        return activityDelegate().extraTransaction();
    }

    /** The result handed to the starter when this fragment (started for a result) is popped. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        Bundle args = SupportActivityDelegate.args(fragment);
        args.putInt(SupportActivityDelegate.ARG_RESULT_CODE, resultCode);
        args.putBundle(SupportActivityDelegate.ARG_RESULT_DATA, bundle);
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void onNewBundle(Bundle args) {
    }

    /** Handed to onNewBundle when this fragment is started again as SINGLETOP or SINGLETASK. */
    public void putNewBundle(Bundle newBundle) {
        Bundle args = fragment.getArguments();
        if (args != null && newBundle != null) {
            args.putAll(newBundle);
        }
    }

    public void enqueueAction(Runnable runnable) {
        handler.post(runnable);
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** False: the back press goes on to the activity. */
    public boolean onBackPressedSupport() {
        return false;
    }

    public void start(ISupportFragment toFragment) {
        activityDelegate().start(toFragment);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        activityDelegate().start(toFragment, launchMode);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        activityDelegate().startForResult(toFragment, requestCode);
    }

    public void startWithPop(ISupportFragment toFragment) {
        activityDelegate().startWithPop(toFragment);
    }

    public void pop() {
        activityDelegate().pop();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        activityDelegate().popTo(targetFragmentClass, includeTargetFragment);
    }

    /** Loads a child fragment into this fragment's own container. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment child = (Fragment) toFragment;
        SupportActivityDelegate.args(child).putInt(SupportActivityDelegate.ARG_CONTAINER, containerId);
        fragment.getChildFragmentManager().beginTransaction()
                .add(containerId, child, child.getClass().getName()).commitAllowingStateLoss();
    }

    public void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideSoftInput() {
        View view = fragment.getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
