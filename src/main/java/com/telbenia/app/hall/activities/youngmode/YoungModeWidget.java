/*
 * A custom view that shows or hides itself, and the hall's home pager, according to young-mode
 * state. initLifecycle supplies a YoungModePresenter, which calls back into this view through
 * YoungModeView. When the config is open, the home pager is hidden and this view shown. Otherwise
 * showPanel shows the pager again and hides this view. The close button opens the teenager webview
 * route. findViewCached memoizes findViewById results in a lazily created map.
 */
package com.telbenia.app.hall.activities.youngmode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.room.ApiMessages;

import com.telbenia.app.modules.hall.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.fenlario.module.hallpage.hallapi.api.HallPageController;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class YoungModeWidget extends MVPBaseView implements YoungModeView {
    /**
     * Map from view id to the looked-up view, created on the first findViewCached call.
     */
    private HashMap viewCache18;
    private TextView closeButton;

    public YoungModeWidget(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    // Kotlin default-argument constructor: bit 2 defaults attributeSet, bit 4 defaults defStyleAttr
    public YoungModeWidget(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, mask 6 becomes this(context, null, 0), while mask 2 keeps the given
        // defStyleAttr.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public BasePresenter initLifecycle() {
        // Delegates to createPresenter, so each call builds a new YoungModePresenter.
        return createPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_young_mode_view;
    }

    protected YoungModePresenter createPresenter() {
        return new YoungModePresenter();
    }

    @Override
    protected void findView() {
        View findViewById = findViewById(R.id.tv_hall_close_young_mode);
        // setView uses closeButton without a null check, so it relies on this assignment having
        // run and on the layout containing this id.
        this.closeButton = (TextView) findViewById;
    }

    @Override
    protected void setView() {
        TextView textView = this.closeButton;
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Passes url and title but no canLeave flag, unlike the presenter's limit route.
                ARouter.getInstance().build("/common/webview/XWebViewActivity")
                        .withString("url", WebUrlProvider.getTeenagerUrl())
                        .withString("title", YoungModeWidget.this.getResources().getString(R.string.young_mode))
                        .navigation();
            }
        });
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void showPanel() {
        // Shows the pager before hiding this view. The presenter calls this for close events and
        // for closed configs.
        ServiceHelper.getService(HallPageController.class).showHomeViewPager();
        setVisibility(View.GONE);
    }

    @Override
    public void onYoungModeStateChanged(ApiMessages.TimeLimitConfig timeLimitConfig) {
        // Only isOpen picks the branch; isLimitTime is left to the presenter.
        if (timeLimitConfig.isOpen) {
            ServiceHelper.getService(HallPageController.class).hiddenHomeViewPager();
            setVisibility(View.VISIBLE);
            return;
        }
        showPanel();
    }

    @Override
    public View findViewCached(int i) {
        if (this.viewCache18 == null) {
            this.viewCache18 = new HashMap();
        }
        // A null result counts as a miss, so an id absent from the layout is looked up again on
        // every call.
        View view = (View) this.viewCache18.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache18.put(Integer.valueOf(i), view);
        return view;
    }
}
