/*
 * A sub-page toolbar with a back button that finishes the host activity and up to two icon
 * buttons, configured from the NavButton list given at construction. findView binds the two icons
 * and must run before setListener or setView, since both read those fields and throw if they are
 * unset. setView shows one or both icons depending on whether the list holds one or two entries,
 * and loads each image from its buttonIcon through ImageUrls. setListener makes icon i navigate to
 * the router of entry i. That router is trimmed, parsed as a Uri and opened through RouterHelper
 * with a RouterCallback, and any exception is reported through CoreEvents rather than thrown.
 */
package com.telbenia.app.hall.hall.yule.customview.pagetoolbarview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.common.router.RouterHelper;
import com.telbenia.app.hall.animator.HallAnimatorPresenter;
import com.telbenia.app.hall.animator.HallAnimatorView;
import com.telbenia.app.modules.hall.R;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseView;
import com.dalvenix.core.util.ThrottleHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.trends.ConfigProtos;

import java.util.HashMap;
import java.util.List;

public final class SubPageToolbarView extends MVPBaseView implements HallAnimatorView {
    /**
     * Assigned in findView; the getters throw an uninitialized-property exception while the field
     * is still null.
     */
    public ImageView mRouterIconOne;
    public ImageView mRouterIconTwo;
    private HashMap viewCache;
    private final ThrottleHelper clickThrottle;
    /**
     * Only list sizes 1 and 2 change icon visibility in setView; any other size leaves both icons
     * as the layout defines them.
     */
    private List<ConfigProtos.NavButton> buttons;

    @Override
    public BasePresenter initLifecycle() {
        return (BasePresenter) this.createPresenter();
    }

    public final ImageView getMRouterIconOne() {
        ImageView icon = this.mRouterIconOne;
        if (icon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRouterIconOne");
        }

        return icon;
    }

    public final void setMRouterIconOne(ImageView icon) {
        // The setter rejects null, so once it is assigned the field cannot be cleared through it.
        Intrinsics.checkParameterIsNotNull(icon, "<set-?>");
        this.mRouterIconOne = icon;
    }

    public final ImageView getMRouterIconTwo() {
        ImageView icon = this.mRouterIconTwo;
        if (icon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRouterIconTwo");
        }

        return icon;
    }

    public final void setMRouterIconTwo(ImageView icon) {
        Intrinsics.checkParameterIsNotNull(icon, "<set-?>");
        this.mRouterIconTwo = icon;
    }

    @Override
    protected void setListener() {
        ((ImageView) this.findViewCached(R.id.hall_sub_nav_back_iv)).setOnClickListener(
                (android.view.View.OnClickListener) (new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Back finishes whatever activity getActivity returns.
                SubPageToolbarView.this.getActivity().finish();
            }
        }));
        // The field is read directly, so this throws if findView has not run yet.
        ImageView icon = this.mRouterIconOne;
        if (icon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRouterIconOne");
        }

        icon.setOnClickListener((android.view.View.OnClickListener) (new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Both icon listeners pass this view as the key to the same helper with a 1000 ms
                // window.
                if (clickThrottle.isThrottled(SubPageToolbarView.this, 1000)) {
                    return;
                }

                SubPageToolbarView subPageToolbarView = SubPageToolbarView.this;
                // get(0) needs the list to hold at least one entry.
                String router = subPageToolbarView.buttons.get(0).router;
                // A null router makes this check throw before any navigation happens.
                Intrinsics.checkExpressionValueIsNotNull(router, "mButtons[0].router");
                subPageToolbarView.navigateToRouter(router);
            }
        }));
        icon = this.mRouterIconTwo;
        if (icon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRouterIconTwo");
        }

        icon.setOnClickListener((android.view.View.OnClickListener) (new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (clickThrottle.isThrottled(SubPageToolbarView.this, 1000)) {
                    return;
                }

                SubPageToolbarView subPageToolbarView = SubPageToolbarView.this;
                // get(1) needs two entries; setView makes icon two visible only when the list size
                // is exactly 2.
                String router = subPageToolbarView.buttons.get(1).router;
                Intrinsics.checkExpressionValueIsNotNull(router, "mButtons[1].router");
                subPageToolbarView.navigateToRouter(router);
            }
        }));
    }

    private final void navigateToRouter(String routers) {
        // TextUtils.isEmpty treats both null and "" as empty, so such a router is ignored
        // silently.
        if (!TextUtils.isEmpty(routers)) {
            try {
                String uriStr = routers.trim();
                Uri parse = Uri.parse(uriStr);
                RouterHelper.openUriWithoutTitle(parse, this.getContext(),
                        (NavCallback) (new RouterCallback()));
            } catch (Exception e) {
                // Any failure while parsing or opening is reported with its message, and the click
                // then has no further effect.
                CoreEvents.reportError(e.getMessage(), new Object[0]);
            }
        }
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
        return R.layout.hall_sub_page_toolbar_view;
    }

    @Override
    protected void setView() {
        // With one entry, icon one is shown, icon two is removed from the layout with GONE, and
        // only the first image is loaded.
        if (this.buttons.size() == 1) {
            ImageView icon = this.mRouterIconOne;
            if (icon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRouterIconOne");
            }

            icon.setVisibility(View.VISIBLE);
            icon = this.mRouterIconTwo;
            if (icon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRouterIconTwo");
            }

            icon.setVisibility(View.GONE);
            ImageLoaderHolder.getInstance().loadUrl((View) this.mRouterIconOne, ImageUrls.buildImageUrl(this.buttons.get(0).buttonIcon));
        } else if (this.buttons.size() == 2) {
            ImageView icon = this.mRouterIconOne;
            if (icon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRouterIconOne");
            }

            icon.setVisibility(View.VISIBLE);
            icon = this.mRouterIconTwo;
            if (icon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRouterIconTwo");
            }

            icon.setVisibility(View.VISIBLE);
            ImageLoaderHolder.getInstance().loadUrl((View) this.mRouterIconOne, ImageUrls.buildImageUrl(this.buttons.get(0).buttonIcon));
            ImageLoaderHolder.getInstance().loadUrl((View) this.mRouterIconTwo, ImageUrls.buildImageUrl(this.buttons.get(1).buttonIcon));
        }

    }

    @Override
    protected void findView() {
        // The not-null check throws if the layout has no view with this id.
        View viewOne = this.findViewById(R.id.icon_one_iv);
        Intrinsics.checkExpressionValueIsNotNull(viewOne, "findViewById(R.id.icon_one_iv)");
        this.mRouterIconOne = (ImageView) viewOne;
        View viewTwo = this.findViewById(R.id.icon_two_iv);
        Intrinsics.checkExpressionValueIsNotNull(viewTwo, "findViewById(R.id.icon_two_iv)");
        this.mRouterIconTwo = (ImageView) viewTwo;
    }

    @Override
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A null lookup result is stored but treated as missing, so it is searched for again on
        // the next call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public SubPageToolbarView(Context context, List<ConfigProtos.NavButton> mButtons, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A null button list is rejected at construction, so the later size and get calls never
        // meet a null list.
        Intrinsics.checkParameterIsNotNull(mButtons, "mButtons");
        this.clickThrottle = new ThrottleHelper();
        this.buttons = mButtons;
    }

    // Default-argument constructor: bit 4 drops attrs, bit 8 drops defStyleAttr.
    public SubPageToolbarView(Context context, List buttons, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, mask 12 sets both bits 4 and 8, giving a null attrs and a defStyleAttr of
        // 0.
        this(context, buttons, (defaultsMask & 4) != 0 ? (AttributeSet) null : attrs, (defaultsMask & 8) != 0 ? 0 : defStyleAttr);
    }
}
