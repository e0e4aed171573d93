/*
 * Finds a fragment in a FragmentManager by its class's simple name, the same tag
 * BaseFragment.switchFragment adds under. If none is found, it creates one through the no-argument
 * constructor without adding it to the manager.
 */
package com.dalvenix.core.ui;

import androidx.fragment.app.FragmentManager;

import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.baseview.BaseFragment;

/**
 * fragment 生成工具类
 */
public class FragmentUtil {

    /**
     * 按tag查找fragment，找不到则创建
     *
     * @param fragmentClz    class对象
     * @param fragmentManger manger
     * @return fragment
     */
    public static BaseFragment findOrCreateFragment(Class<?> fragmentClz, FragmentManager fragmentManger) {
        if (fragmentClz != null) {
            // A fragment under that tag, or a class, that isn't a BaseFragment throws a
            // ClassCastException, which isn't caught.
            BaseFragment baseFragment = (BaseFragment) fragmentManger.findFragmentByTag(fragmentClz.getSimpleName());
            if (baseFragment == null) {
                // If construction fails, the error is logged and null is returned.
                try {
                    baseFragment = (BaseFragment) fragmentClz.newInstance();
                } catch (InstantiationException e) {
                    Logger.error("FragmentUtil", e.toString());
                } catch (IllegalAccessException e) {
                    Logger.error("FragmentUtil", e.toString());
                }
            }

            return baseFragment;

        }

        return null;
    }

}
