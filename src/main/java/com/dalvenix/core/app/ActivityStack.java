/*
 * Keeps weak references to Activities in creation order, plus a separate weak reference to the
 * resumed one, so lookups never keep a destroyed Activity in memory. push and remove maintain the
 * list, setResumed and clearResumed maintain the resumed reference, and onStart and onStop
 * maintain a started counter. Callers drive all of these from lifecycle callbacks. Most lookups
 * skip entries whose Activity has been collected or is finishing. getTopContext falls back from
 * the resumed Activity to the last list entry and then to the Application.
 */
package com.dalvenix.core.app;

import android.app.Activity;
import android.content.Context;

import com.dalvenix.core.util.DontProguardClass;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityStack
{

    /**
     * 栈
     */
    private List<WeakReference<Activity>> stack = new ArrayList<WeakReference<Activity>>();

    /**
     * 已启动Activity的数量
     */
    private int startCount = 0;

    /**
     * 获取栈长度
     *
     * @return
     */
    public int size()
    {
        return stack.size();
    }

    /**
     * 是否有指定界面的Activity
     *
     * @param cls
     * @return
     */
    public boolean containsActivity(Class cls)
    {
        for (WeakReference<Activity> weakReference : stack)
        {
            // Class.equals is an exact match, so an instance of a subclass of cls does not count.
            if (isAlive(weakReference) && weakReference.get().getClass().equals(cls))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * 关闭全部Activity
     */
    public void finishAll()
    {
        for (WeakReference<Activity> weakReference : stack)
        {
            if (isAlive(weakReference))
            {
                weakReference.get().finish();
            }
        }
        // The list is emptied right away, so the finished Activities are gone from it before any
        // remove call for them arrives.
        stack.clear();
    }

    /**
     * 获取指定Activity
     *
     * @param cls
     * @return
     */
    public Context getActivity(Class cls)
    {
        for (WeakReference<Activity> weakReference : stack)
        {
            if (isAlive(weakReference) && weakReference.get().getClass().equals(cls))
            {
                // Returns the oldest live match when several instances of the same class are on
                // the stack.
                return weakReference.get();
            }
        }

        return null;
    }

    /**
     * 获取栈中最后一个Activity
     *
     * @return
     */
    public Context getTopContext()
    {
        Context ret;
        // 优先使用当前展示的Activity
        if (isAlive(resumedRef))
        {
            ret = resumedRef.get();
        }
        else
        {
            ret = null;
            if (this.stack.size() > 0)
            {
                // The top entry is taken without the isFinishing test, and get returns null once
                // the Activity is collected, which leads to the Application fallback below.
                ret = this.stack.get(this.stack.size() - 1).get();
            }

            // 如果不存在，使用全局Application
            if (ret == null)
            {
                // For example, with an empty stack and nothing resumed, the result is the global
                // Application.
                ret = BaseApp.getContext();
            }
        }
        return ret;
    }

    /**
     * 已显示Activity
     */
    private WeakReference<Activity> resumedRef;

    /**
     * 已显示Activity
     *
     * @return
     */
    public Activity getResumedActivity()
    {
        if (resumedRef == null)
        {
            return null;
        }
        return resumedRef.get();
    }

    /** The top Activity: the shown one, else the top of the stack (getTopContext without the Application). */
    public Activity getTopActivity()
    {
        Context ret = getTopContext();
        // instanceof is false both for null and for the Application fallback, so callers get only
        // a real Activity or null.
        return ret instanceof Activity ? (Activity) ret : null;
    }

    public Activity getCurrentActivity()
    {
        return getResumedActivity();
    }

    @DontProguardClass
    public static abstract class Matcher
    {
        public abstract boolean isMatch(Activity activity);
    }

    public Activity getPreviousActivity()
    {
        // With entries [A, B, C], the result is B; it can still be null if B has been collected.
        if (size() < 2)
        {
            return null;
        }
        return stack.get(stack.size() - 2).get();
    }

    /**
     * 加入栈
     *
     * @param act
     */
    public void push(Activity act)
    {
        if (act == null)
        {
            return;
        }

        // 检查是否已经存在
        for (WeakReference<Activity> r : stack)
        {
            Activity activity = r.get();
            if (activity != null && activity == act)
            {
                stack.remove(r);
                break;
            }
        }
        stack.add(new WeakReference<Activity>(act));
    }

    /**
     * 从栈移除
     *
     * @param act
     */
    public void remove(Activity act)
    {
        if (act == null)
        {
            return;
        }
        Iterator<WeakReference<Activity>> iterator = stack.iterator();
        while (iterator.hasNext())
        {
            WeakReference<Activity> r = iterator.next();
            Activity activity = r.get();
            // Collected entries met along the way are pruned too, so each remove call also tidies
            // the list.
            if (activity == null || activity == act)
            {
                iterator.remove();
            }
        }
    }

    /**
     * 有Activity启动
     */
    public void onStart()
    {
        startCount++;
    }

    /**
     * 有Activity关闭
     */
    public void onStop()
    {
        if (startCount > 0)
        {
            startCount--;
        }
    }

    /**
     * 设置当前展示的Activity
     *
     * @param activity
     */
    public void setResumed(Activity activity)
    {
        // Replaces the previous reference unconditionally, so the latest resumed Activity always
        // wins.
        resumedRef = new WeakReference<>(activity);
    }

    /**
     * 清除当前展示的Activity
     *
     * @param activity
     */
    public void clearResumed(Activity activity)
    {
        // Clears only when the paused Activity is the recorded one, so a late pause from A after B
        // has resumed leaves B in place.
        if (resumedRef != null && resumedRef.get() == activity)
        {
            resumedRef.clear();
            resumedRef = null;
        }
    }

    /**
     * 存活的Activity
     *
     * @param ref
     * @return
     */
    private boolean isAlive(WeakReference<Activity> ref)
    {
        if (ref == null)
        {
            return false;
        }

        // A collected referent or a finishing Activity both count as not alive.
        return ref.get() != null && !ref.get().isFinishing();
    }
}
