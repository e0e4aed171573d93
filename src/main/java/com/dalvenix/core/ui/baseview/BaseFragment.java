/*
 * Base fragment that inflates its content through a lifecycle-aware inflater and switches child
 * fragments. It forwards its lifecycle and Fragmentation visibility to the custom views registered
 * during inflation. onCreateView runs the hooks initBefore, findView, setView and setListener
 * around inflation. mContentView, returned by getView, is set there and cleared when the view or
 * the fragment is destroyed. An argument bundle set through setBundle survives state saving, and
 * switchFragment works in the child manager, finding fragments by their simple class names.
 */
package com.dalvenix.core.ui.baseview;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.FragmentUtil;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseFragment extends BaseFragmentation implements LifecycleRegistry {
    protected Activity mActivity;
    protected View mContentView;

    private static final String TAG = "BaseFragment";

    protected Handler mHandler = new Handler();
    /**
     * Receives the registrations of inflated custom views and every lifecycle event this fragment
     * forwards.
     */
    private LifecycleDispatcher mLifecycleViewMgr = new LifecycleDispatcher();
    private boolean mIsRestoreFromMemory = false;
    private static final String KEY_BUNDLE = "FRAGMENT_KEY.BUNDLE";
    private Bundle mBundle;

    /**
     * 动画
     *
     * @return int[4]
     */
    public int[] getEnterExitAnimation() {
        // switchFragment uses an array only if it has exactly four entries, passed in order to
        // FragmentAnimator.
        return null;
    }

    /**
     * Decides whether switchFragment hides or removes this fragment when it is left.
     */
    public boolean needCacheInMemory() {
        // True makes switchFragment hide the fragment, keeping it in the manager, while false
        // removes it.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mIsRestoreFromMemory = true;
            // A bundle already given through setBundle takes precedence over the saved one.
            if (mBundle == null) {
                mBundle = savedInstanceState.getBundle(KEY_BUNDLE);
            }
        }
    }

    @Override
    public void registerLifecycleView(ViewLifecycleCallbacks view) {
        mLifecycleViewMgr.registerLifecycleView(view);
    }

    @Override
    public void unregisterLifecycleView(ViewLifecycleCallbacks view) {
        mLifecycleViewMgr.unregisterLifecycleView(view);
    }


    /**
     * 主要核心是给fragment 附上setcontentview的lifecycle
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.info(TAG, "onCreateView: " + this);
        // Without a container nothing is inflated and no hook runs.
        if (container != null) {
            initBefore();
            // Cloning keeps the caller's inflater free of the factory and picks up the container's
            // themed context.
            inflater = inflater.cloneInContext(container.getContext());
            ActivityHelper.installLifecycleFactory(inflater, mLifecycleViewMgr);
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container.
            mContentView = inflater.inflate(getContentViewId(), container, false);
            findView();
            setView();
            setListener();
            // Dispatched after the hooks, so views registered during inflation hear it once the
            // fragment's views are set up.
            mLifecycleViewMgr.onCreateView2();
        }
        return mContentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycleViewMgr.onLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycleViewMgr.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mLifecycleViewMgr.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mLifecycleViewMgr.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLifecycleViewMgr.onDestroyView2();
        mContentView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLifecycleViewMgr.onDestroy();
        mContentView = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-null bundle is saved, under KEY_BUNDLE, to be read back in onCreate.
        if (mBundle != null) {
            outState.putBundle(KEY_BUNDLE, mBundle);
        }
    }

    public boolean isRestoreFromMemory() {
        return mIsRestoreFromMemory;
    }

    public boolean isViewDestroyed() {
        return mContentView == null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    /**
     * fragmentation
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Fragmentation visibility maps to the dispatcher's init, and invisibility to its attach.
        mLifecycleViewMgr.init();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        mLifecycleViewMgr.attach();
    }

    @Override
    public View getView() {
        // Returns the content view kept here, which is null before onCreateView and after
        // onDestroyView.
        return mContentView;
    }

    public String getTagText() {
        return getClass().getSimpleName();
    }

    public void initBefore() {
    }

    public void setView() {
    }

    public void findView() {
    }

    public void setListener() {
    }

    /**
     * 当前fragment切换的fragment容器id
     */
    public int getContainerViewId() {
        // Used as the container id when switchFragment adds this fragment to the host's child
        // manager; with 0 the fragment is added without a container view.
        return 0;
    }

    public abstract int getContentViewId();

    @Deprecated
    public boolean isCanBackDrawView() {
        return false;
    }

    public void setBundle(Bundle bundle) {
        mBundle = bundle;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public View findViewById(int id) {
        if (mContentView != null) {
            return mContentView.findViewById(id);
        }
        return null;
    }

    /**
     * 判断是否还挂在acitivity
     */
    public boolean isAttached() {
        return mActivity != null;
    }

    public boolean onBackPressed() {
        return false;
    }

    /**
     * 切换Fragment
     *
     * @param toFragmentCls        切换到的Fragment类型
     * @param currentFragmentCls   当前Fragment类型,null为当前fragment
     * @param needHideCurrFragment 是否需要需要隐藏当前Fragment
     */
    public void switchFragment(Class<? extends BaseFragment> toFragmentCls,
                               Class<? extends BaseFragment> currentFragmentCls,
                               boolean needHideCurrFragment) {
        // No arguments and no back-stack entry are passed.
        switchFragment(toFragmentCls, currentFragmentCls, null, false, needHideCurrFragment);
    }

    public void switchFragment(Class<? extends BaseFragment> toFragmentCls,
                               Bundle args,
                               boolean needAddtoBackStask,
                               boolean needHideCurrFragment) {
        // A null current class makes this fragment the current one.
        switchFragment(toFragmentCls, null, args, needAddtoBackStask, needHideCurrFragment);
    }

    /**
     * 切换fragment
     *
     * @param toFragmentCls        要切换的fragment
     * @param currentFragmentCls   当前fragment
     * @param args                 参数
     * @param needAddBackStack     是否需要加上返回栈
     * @param needHideCurrFragment 是否需要掩藏掉当前页面
     */
    public void switchFragment(Class<? extends BaseFragment> toFragmentCls,
                               Class<? extends BaseFragment> currentFragmentCls,
                               Bundle args,
                               boolean needAddBackStack,
                               boolean needHideCurrFragment) {
        Log.d(TAG, "switchFragment: " + toFragmentCls + " " + currentFragmentCls + " args=" + args + " hideCurrent=" + needHideCurrFragment);

        // Switching to the class already current while hiding is asked for does nothing.
        if (needHideCurrFragment && toFragmentCls == currentFragmentCls) {
            return;
        }

        BaseFragment currentFragment = null;
        if (currentFragmentCls == null) {
            currentFragment = this;
        } else {
            currentFragment = FragmentUtil.findOrCreateFragment(currentFragmentCls, getChildFragmentManager());
        }
        BaseFragment newBaseFragment = FragmentUtil.findOrCreateFragment(toFragmentCls, getChildFragmentManager());
        // Nothing happens when the target can't be found or created, or has the same tag text as
        // the current fragment.
        if (newBaseFragment == null || currentFragment.getTagText().equals(newBaseFragment.getTagText())) {
            return;
        }
        int resId = newBaseFragment.getContainerViewId();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        int[] enterExitAnimation = newBaseFragment.getEnterExitAnimation();
        if (enterExitAnimation != null && enterExitAnimation.length == 4) {
            // Example: {enterRes, exitRes, popEnterRes, popExitRes} becomes
            // FragmentAnimator(enterRes, exitRes, popEnterRes, popExitRes). Any other length sets
            // neither the transition nor the animator.
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            newBaseFragment.setFragmentAnimator(new FragmentAnimator(enterExitAnimation[0], enterExitAnimation[1], enterExitAnimation[2], enterExitAnimation[3]));
        }
        //传入对应的bundle数据
        newBaseFragment.setBundle(args);
        // Because setBundle has already run, a newly added fragment holds its arguments by its
        // onCreate, and a null args clears any earlier bundle.
        try {
            // Example: switchFragment(B.class, A.class, true) with B not yet added hides A if A
            // caches in memory, else removes it, then adds B under tag "B".
            if (!newBaseFragment.isAdded()) {
                // This fragment hosts the child manager and is never hidden or removed through it.
                // Any other current fragment is hidden or removed according to its
                // needCacheInMemory.
                if (needHideCurrFragment && currentFragment != null && currentFragment != this) {
                    if (currentFragment.needCacheInMemory()) {
                        ft.hide(currentFragment);
                    } else {
                        ft.remove(currentFragment);
                    }
                }

                // The tag is the simple class name, which FragmentUtil later looks up.
                ft.add(resId, newBaseFragment, newBaseFragment.getTagText());
                if (needAddBackStack) {
                    ft.addToBackStack(newBaseFragment.getTagText());
                }
                // commitAllowingStateLoss lets the switch happen after state was saved, and
                // executePendingTransactions applies it before returning.
                ft.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            } else {
                if (needHideCurrFragment && currentFragment != null && currentFragment != this) {
                    if (currentFragment.needCacheInMemory()) {
                        ft.hide(currentFragment);
                    } else {
                        ft.remove(currentFragment);
                    }

                }
                ft.show(newBaseFragment);
                if (needAddBackStack) {
                    ft.addToBackStack(newBaseFragment.getTagText());
                }
                ft.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }

        } catch (Exception e) {
            // Any failure in the transaction is printed and the switch is dropped.
            e.printStackTrace();
        }
    }
}
