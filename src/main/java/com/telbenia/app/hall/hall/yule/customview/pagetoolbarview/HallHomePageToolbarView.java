/*
 * A toolbar view with three image buttons (home, search and rank) that all go through one click
 * handler. A click is dropped if it comes within the 1000 ms throttle. If young mode is on, the
 * click is refused with a toast. Otherwise the home button runs a listener the caller set, or,
 * when none is set, enters the user's own room through RoomNavigator. The search button starts
 * SearchActivity2, and the rank button opens the "/hall/RankActivity" route through ARouter. Child
 * views are looked up lazily through a cache on each instance that maps ids to views. The
 * HallAnimatorPresenter panel callbacks do nothing here.
 */
package com.telbenia.app.hall.hall.yule.customview.pagetoolbarview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.telbenia.app.common.util.YoungModeHelper;
import com.telbenia.app.hall.animator.HallAnimatorPresenter;
import com.telbenia.app.hall.animator.HallAnimatorView;
import com.telbenia.app.hall.search.SearchActivity2;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.room.enter.RoomNavigator;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseView;
import com.dalvenix.core.util.ThrottleHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class HallHomePageToolbarView extends MVPBaseView implements View.OnClickListener, HallAnimatorView {
    /**
     * Maps a view id to the view found for it, and is created on the first call to findViewCached.
     */
    private HashMap viewCache;
    /**
     * All three buttons pass this view as the key to this one helper with a 1000 ms window.
     */
    private final ThrottleHelper clickThrottle;
    /**
     * An optional override for the home button; while it is null, the home button enters the
     * user's room instead.
     */
    private Function0<Unit> homeClickListener;

    @Override
    public BasePresenter initLifecycle() {
        return (BasePresenter)this.createPresenter();
    }

    @Override
    public void onClick(View v) {
        // The throttle is checked before young mode, so a throttled click shows no toast.
        if (this.clickThrottle.isThrottled(this, 1000)) {
        } else if (YoungModeHelper.isYoungModeOpen()) {
            ToastUtil.showToastRes(R.string.young_mode_disable_function);
        } else {
            // A null view gives a null id, so no branch matches and the click does nothing.
            Integer id = v != null?v.getId():null;
            if (id != null && id == R.id.iv_nav_home) {
                if (this.homeClickListener == null) {
                    ((RoomNavigator)ServiceHelper.getService(RoomNavigator.class)).enterMyRoom();
                } else {
                    Function0<Unit> listener = this.homeClickListener;
                    if (listener != null) {
                        listener.invoke();
                    }
                }

            } else if (id != null && id == R.id.iv_search) {
                Intent intent = new Intent(this.getContext(), SearchActivity2.class);
                this.getContext().startActivity(intent);
            } else if (id != null && id == R.id.iv_rank) {
                ARouter.getInstance().build("/hall/RankActivity").navigation();
            }
        }
    }

    public final Function0<Unit> getHomeClickListener() {
        return this.homeClickListener;
    }

    public final void setHomeClickListener(Function0<Unit> listener) {
        this.homeClickListener = listener;
    }

    @Override
    protected void setListener() {
        ((ImageView)this.findViewCached(R.id.iv_nav_home)).setOnClickListener((android.view.View.OnClickListener)this);
        ((ImageView)this.findViewCached(R.id.iv_search)).setOnClickListener((android.view.View.OnClickListener)this);
        ((ImageView)this.findViewCached(R.id.iv_rank)).setOnClickListener((android.view.View.OnClickListener)this);
    }

    @Override
    protected void setView() {
    }

    @Override
    protected void findView() {
    }

    protected HallAnimatorPresenter createPresenter() {
        return new HallAnimatorPresenter();
    }

    @Override
    public void showPanel() {
    }

    @Override
    public void hidePanel() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_page_toolbar_view_miya;
    }

    public final void setNavHomeIcon(int iconRes, int secondIconRes) {
        ((ImageView)this.findViewCached(R.id.iv_nav_home)).setImageResource(iconRes);
    }

    @Override
    public View findViewCached(int id) {
        // Created lazily, so a view that never looks anything up allocates no map.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        // If findViewById returns null, null is stored, so the next call for the same id looks it
        // up again.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public HallHomePageToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.clickThrottle = new ThrottleHelper();
    }

    // Default-argument constructor: bit 2 drops attrs, bit 4 drops defStyleAttr.
    public HallHomePageToolbarView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, the one-argument constructor passes mask 6, which is 2|4, so attrs becomes
        // null and defStyleAttr becomes 0. The two-argument constructor passes mask 4, which keeps
        // attrs and sets defStyleAttr to 0.
        this(context, (defaultsMask & 2) != 0 ? (AttributeSet)null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public HallHomePageToolbarView(Context context) {
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    public HallHomePageToolbarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }
}
