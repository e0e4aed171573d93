/*
 * onPostCreate and onDestroy do nothing here, where the library's delegate does its own setup and
 * teardown.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Stands in for Fragmentation's SupportActivityDelegate (the library is not served): keeps an
 * activity's support fragments in one FragmentManager. A started fragment is added over the top
 * one in the same container (which is hidden) and put on the back stack under its class name, so
 * back, pop and popTo walk the stack; results of startForResult go back to the starter.
 */
public class SupportActivityDelegate {
    static final String ARG_CONTAINER = "fragmentation_arg_container";
    static final String ARG_REQUEST_CODE = "fragmentation_arg_request_code";
    static final String ARG_RESULT_CODE = "fragmentation_arg_result_code";
    static final String ARG_RESULT_DATA = "fragmentation_arg_result_data";
    static final String ARG_STARTER = "fragmentation_arg_starter";

    private final FragmentActivity activity;
    private final ISupportActivity support;
    private FragmentAnimator fragmentAnimator;
    private int defaultBackground;

    public SupportActivityDelegate(ISupportActivity support) {
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    private FragmentManager fm() {
        return activity.getSupportFragmentManager();
    }

    public void onCreate(Bundle savedInstanceState) {
        fragmentAnimator = support.onCreateFragmentAnimator();
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }

    /** True when the touch is taken here; it never is. */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * The returned transaction offers only custom animations and start, far fewer options than the
     * library's.
     */
    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(this);
    }

    public FragmentAnimator getFragmentAnimator() {
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    /**
     * Returns a plain FragmentAnimator, where the library's delegate returns a
     * DefaultVerticalAnimator.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public void setDefaultFragmentBackground(int backgroundRes) {
        defaultBackground = backgroundRes;
    }

    /** The top fragment may take the back press; else the stack is popped, else the activity's own handling runs. */
    public void onBackPressed() {
        ISupportFragment top = SupportHelper.getTopFragment(fm());
        if (top != null && top.onBackPressedSupport()) {
            return;
        }
        support.onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        if (fm().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(activity);
        }
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        Fragment fragment = (Fragment) toFragment;
        args(fragment).putInt(ARG_CONTAINER, containerId);
        String tag = fragment.getClass().getName();
        FragmentTransaction ft = fm().beginTransaction().add(containerId, fragment, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        ft.commitAllowingStateLoss();
        applyBackground(fragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction ft = fm().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment fragment = (Fragment) toFragments[i];
            args(fragment).putInt(ARG_CONTAINER, containerId);
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /** Shows one fragment and hides the given one, or with none given every other fragment in its container. */
    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        Fragment show = (Fragment) showFragment;
        FragmentTransaction ft = fm().beginTransaction().show(show);
        if (hideFragment != null) {
            if (hideFragment != showFragment) {
                ft.hide((Fragment) hideFragment);
            }
        } else {
            int container = args(show).getInt(ARG_CONTAINER);
            List<Fragment> fragments = fm().getFragments();
            for (Fragment f : fragments) {
                if (f != show && f instanceof ISupportFragment && args(f).getInt(ARG_CONTAINER) == container) {
                    ft.hide(f);
                }
            }
        }
        ft.commitAllowingStateLoss();
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        start(toFragment, launchMode, 0, 0);
    }

    void start(ISupportFragment toFragment, int launchMode, int enter, int exit) {
        Fragment to = (Fragment) toFragment;
        ISupportFragment top = SupportHelper.getTopFragment(fm());
        if (launchMode == ISupportFragment.SINGLETOP && top != null && top.getClass() == to.getClass()) {
            top.onNewBundle(to.getArguments());
            return;
        }
        if (launchMode == ISupportFragment.SINGLETASK) {
            ISupportFragment existing = SupportHelper.findFragment(fm(), toFragment.getClass());
            if (existing != null) {
                popTo(existing.getClass(), false);
                existing.onNewBundle(to.getArguments());
                return;
            }
        }
        int container = top == null ? android.R.id.content : args((Fragment) top).getInt(ARG_CONTAINER, android.R.id.content);
        args(to).putInt(ARG_CONTAINER, container);
        String tag = to.getClass().getName();
        FragmentTransaction ft = fm().beginTransaction();
        if (enter != 0 || exit != 0) {
            ft.setCustomAnimations(enter, exit);
        } else if (fragmentAnimator != null) {
            ft.setCustomAnimations(fragmentAnimator.getEnter(), fragmentAnimator.getExit(),
                    fragmentAnimator.getPopEnter(), fragmentAnimator.getPopExit());
        }
        ft.add(container, to, tag);
        if (top != null) {
            ft.hide((Fragment) top);
        }
        ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
        applyBackground(to);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        Fragment to = (Fragment) toFragment;
        ISupportFragment top = SupportHelper.getTopFragment(fm());
        args(to).putInt(ARG_REQUEST_CODE, requestCode);
        if (top != null) {
            args(to).putString(ARG_STARTER, ((Fragment) top).getTag());
        }
        start(toFragment);
    }

    public void startWithPop(ISupportFragment toFragment) {
        ISupportFragment top = SupportHelper.getTopFragment(fm());
        if (top != null) {
            fm().popBackStackImmediate();
        }
        start(toFragment);
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        Fragment to = (Fragment) toFragment;
        ISupportFragment top = SupportHelper.getTopFragment(fm());
        int container = top == null ? android.R.id.content : args((Fragment) top).getInt(ARG_CONTAINER, android.R.id.content);
        args(to).putInt(ARG_CONTAINER, container);
        String tag = to.getClass().getName();
        FragmentTransaction ft = fm().beginTransaction().replace(container, to, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        ft.commitAllowingStateLoss();
    }

    /** Pops the top fragment; one started for a result hands its result to the fragment that started it. */
    public void pop() {
        ISupportFragment top = SupportHelper.getTopFragment(fm());
        fm().popBackStackImmediate();
        if (top != null) {
            deliverResult((Fragment) top);
        }
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, 0);
    }

    /**
     * popAnim is ignored here, while the library uses it as the pop animation.
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        if (targetFragmentClass != null) {
            fm().popBackStackImmediate(targetFragmentClass.getName(),
                    includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        }
        if (afterPopTransactionRunnable != null) {
            afterPopTransactionRunnable.run();
        }
    }

    private void deliverResult(Fragment from) {
        Bundle args = from.getArguments();
        if (args == null || !args.containsKey(ARG_REQUEST_CODE)) {
            return;
        }
        Fragment starter = fm().findFragmentByTag(args.getString(ARG_STARTER));
        if (starter instanceof ISupportFragment) {
            Bundle data = args.getBundle(ARG_RESULT_DATA);
            ((ISupportFragment) starter).onFragmentResult(args.getInt(ARG_REQUEST_CODE),
                    args.getInt(ARG_RESULT_CODE, ISupportFragment.RESULT_CANCELED), data == null ? new Bundle() : data);
        }
    }

    private void applyBackground(Fragment fragment) {
        View view = fragment.getView();
        if (defaultBackground != 0 && view != null && view.getBackground() == null) {
            view.setBackgroundResource(defaultBackground);
        }
    }

    static Bundle args(Fragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        return args;
    }
}
