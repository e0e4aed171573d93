/*
 * Draggable floating panel that lists clan ranking entries and can be expanded or collapsed. The
 * rank presenter supplies entries through showRankList, which fills the adapter of the rvClan list
 * and sizes the mScrollView container: 24 dp when collapsed, 144 dp or wrap content when expanded.
 * Dragging moves the whole panel by translation. The drag is clamped by the screen size read in
 * initDelegate and by the on-screen position and height recorded at the first size change or first
 * showRankList call. dispatchTouchEvent stops ancestors from intercepting touches, and the panel
 * listens to CoreEvents only while attached to a window.
 */
package com.telbenia.app.room.plugin.yearceremony;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.room.ActivityProtos;

import com.telbenia.app.common.FullVerticalRecyclerView;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.utils.ViewUtils;
import com.telbenia.app.utils.ext.ViewVisibilityExtKt;
import com.dalsarel.DensityUtil;
import com.nineoldandroids.view.ViewHelper;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseViewGroup;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class CeremonyClanFloatingGroup extends MVPBaseViewGroup implements CeremonyRankView {
    /**
     * Created in setView. The openView click listener reads its item count and throws if the
     * adapter is still null.
     */
    private CeremonyRankAdapter adapter;
    private boolean click;
    private long downTime;
    /**
     * True while the list is open. It is toggled only by the openView click and is read by
     * showRankList to pick the height.
     */
    private boolean expanded;
    /**
     * Cleared the first time onSizeChanged or showRankList records originLocation and minHeight,
     * so that snapshot is taken once.
     */
    private boolean firstLayout = true;
    /**
     * Raw screen coordinates of the previous touch event, used to compute the delta of each move.
     */
    private int lastX;
    private int lastY;
    private final int maxVisibleItems = 10;
    private long moveTime;
    /**
     * On-screen x and y of the panel before any translation; all drag bounds are offsets from this
     * point.
     */
    private int[] originLocation = new int[2];
    private int screenHeight;
    private int screenWidth;
    private HashMap viewCache;
    /**
     * Panel height at the snapshot. The difference between the current measured height and this
     * value shifts the drag bounds when the panel has grown.
     */
    private int minHeight;

    public CeremonyClanFloatingGroup(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public CeremonyClanFloatingGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public CeremonyClanFloatingGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    /**
     * Subclasses can supply a different presenter by overriding createRankPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return createRankPresenter();
    }

    /**
     * Caches findViewById results by id in a lazily created map. A null result is stored too, but
     * because a null lookup falls through, the view is searched again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View foundView = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), foundView);
        return foundView;
    }

    public final void setClick(boolean click) {
        this.click = click;
    }

    public final long getDownTime() {
        return this.downTime;
    }

    public final void setDownTime(long downTime) {
        this.downTime = downTime;
    }

    public final long getMoveTime() {
        return this.moveTime;
    }

    public final void setMoveTime(long moveTime) {
        this.moveTime = moveTime;
    }

    public final int[] getOriginLocation() {
        return this.originLocation;
    }

    public final void setOriginLocation(int[] location) {
        Intrinsics.checkParameterIsNotNull(location, "<set-?>");
        this.originLocation = location;
    }

    protected CeremonyRankPresenter createRankPresenter() {
        return new CeremonyRankPresenter();
    }

    @Override
    public void onAttachedToWindow() {
        // Registration here and unregistration on detach are paired, so the panel receives
        // CoreEvents only while attached to a window.
        super.onAttachedToWindow();
        CoreEvents.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreEvents.unregister(this);
    }

    @Override
    public void onResume() {
    }

    public void onRoomReset() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Asks every ancestor not to intercept this gesture, so a scrolling parent cannot take
        // over a drag that starts on the panel.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first size change records the panel's on-screen position and height as the drag
        // origin. firstLayout ^= true flips the flag to false, so later resizes, such as
        // expanding, do not move the origin.
        if (this.firstLayout) {
            getLocationOnScreen(this.originLocation);
            Logger.debug("originLocation:" + this.originLocation[0] + " " + this.originLocation[1]);
            this.minHeight = getMeasuredHeight();
            this.firstLayout ^= true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int clampedY;
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Raw coordinates are used because translation moves the view itself, so view-relative
        // coordinates would shift under the finger.
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        int action = event.getAction();
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE. A down only records the starting point
        // below, a move translates the panel, and any other action just updates lastX and lastY.
        if (action != 0) {
            if (action == 2) {
                int deltaX = rawX - this.lastX;
                int deltaY = rawY - this.lastY;
                // The new translation is the current one plus the finger's movement since the last
                // event. x is then clamped so the panel stays between the left and right screen
                // edges: with originLocation[0] 100, screenWidth 1080 and width 200, x is kept
                // within -100..780.
                int translationX = (int) (((float) deltaX) + ViewHelper.getTranslationX(this));
                int translationY = (int) (((float) deltaY) + ViewHelper.getTranslationY(this));
                if (translationX < (-this.originLocation[0])) {
                    translationX = -this.originLocation[0];
                }
                if (translationX > (this.screenWidth - this.originLocation[0]) - getMeasuredWidth()) {
                    translationX = (this.screenWidth - this.originLocation[0]) - getMeasuredWidth();
                }
                // The top bound keeps the panel's top at least dp2px(25) plus dp2px(55) below the
                // screen top. Any height gained since minHeight was recorded pushes that limit
                // further down.
                int top = (-this.originLocation[1]) + DensityUtil.dp2px(25.0f) + DensityUtil.dp2px(55.0f) + (getMeasuredHeight() - this.minHeight);
                Logger.debug("translationY:" + translationY + " top" + top + " originLocation[1]" + this.originLocation[1] + " height" + getHeight() + " minHeight" + this.minHeight);
                if (translationY < top) {
                    clampedY = top;
                } else {
                    clampedY = translationY;
                }
                // The bottom bound works out to screenHeight minus originLocation[1] minus
                // minHeight. The panel's original height stays on screen, while extra expanded
                // height may run past the bottom edge. With screenHeight 2000, originLocation[1]
                // 600 and minHeight 100, translation y stops at 1300.
                int bottom = (this.screenHeight - this.originLocation[1]) - getMeasuredHeight() + (getMeasuredHeight() - this.minHeight);
                Logger.debug("translationY:" + clampedY + " bottom" + bottom + " originLocation[1]" + this.originLocation[1] + " measuredHeight" + getMeasuredHeight());
                if (clampedY > bottom) {
                    clampedY = bottom;
                }
                ViewHelper.setTranslationX(this, (float) translationX);
                ViewHelper.setTranslationY(this, (float) clampedY);
            }
        }
        // Updated for every action, including down, so each move delta is measured from the latest
        // event. Returning true consumes the whole gesture.
        this.lastX = rawX;
        this.lastY = rawY;
        return true;
    }

    @Override
    protected void initDelegate() {
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        // Screen size in pixels used for the drag bounds; until this runs, both values are 0.
        this.screenHeight = resources.getDisplayMetrics().heightPixels;
        Context context2 = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "context");
        Resources resources2 = context2.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources2, "context.resources");
        this.screenWidth = resources2.getDisplayMetrics().widthPixels;
    }

    @Override
    protected void setView() {
        // The adapter is attached to rvClan with a vertical LinearLayoutManager; showRankList
        // later fills it.
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        this.adapter = new CeremonyRankAdapter(context);
        FullVerticalRecyclerView recyclerView = (FullVerticalRecyclerView) _$_findCachedViewById(R.id.rvClan);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvClan");
        Context context2 = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context2));
        FullVerticalRecyclerView recyclerView2 = (FullVerticalRecyclerView) _$_findCachedViewById(R.id.rvClan);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rvClan");
        recyclerView2.setAdapter(this.adapter);
    }

    @Override
    protected void setListener() {
        ((ImageView) _$_findCachedViewById(R.id.openView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Expanding: more than 6 entries get a fixed 144 dp viewport that scrolls, up to 6
                // use wrap content (-2), and the arrow points up. Collapsing restores the 24 dp
                // height and the down arrow. Both branches reset the scroll to the top.
                if (!CeremonyClanFloatingGroup.this.expanded) {
                    Integer itemCount;
                    if (CeremonyClanFloatingGroup.this.adapter != null) {
                        itemCount = CeremonyClanFloatingGroup.this.adapter.getItemCount();
                    } else {
                        itemCount = null;
                    }
                    if (itemCount == null) {
                        Intrinsics.throwNpe();
                    }
                    if (itemCount.intValue() > 6) {
                        ViewUtils.INSTANCE.setHeight((NestedScrollView) CeremonyClanFloatingGroup.this._$_findCachedViewById(R.id.mScrollView),
                                DensityUtil.dp2px(144.0f));
                    } else {
                        ViewUtils.INSTANCE.setHeight((NestedScrollView) CeremonyClanFloatingGroup.this._$_findCachedViewById(R.id.mScrollView), -2);
                    }
                    NestedScrollView scrollView = (NestedScrollView) CeremonyClanFloatingGroup.this._$_findCachedViewById(R.id.mScrollView);
                    Intrinsics.checkExpressionValueIsNotNull(scrollView, "mScrollView");
                    scrollView.setScrollY(0);
                    ((ImageView) CeremonyClanFloatingGroup.this._$_findCachedViewById(R.id.openView))
                            .setImageResource(R.drawable.room_year_ic_arrow_up);
                } else {
                    ((ImageView) CeremonyClanFloatingGroup.this._$_findCachedViewById(R.id.openView))
                            .setImageResource(R.drawable.room_year_ic_arrow_down);
                    NestedScrollView scrollView = (NestedScrollView) CeremonyClanFloatingGroup.this._$_findCachedViewById(R.id.mScrollView);
                    Intrinsics.checkExpressionValueIsNotNull(scrollView, "mScrollView");
                    scrollView.setScrollY(0);
                    ViewUtils.INSTANCE.setHeight((NestedScrollView) CeremonyClanFloatingGroup.this._$_findCachedViewById(R.id.mScrollView),
                            DensityUtil.dp2px(24.0f));
                }
                // The flag flips after the heights are set, so each branch tests the state from
                // before the click.
                CeremonyClanFloatingGroup.this.expanded = !CeremonyClanFloatingGroup.this.expanded;
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_float_year_clan_list;
    }

    @Override
    public void showRankList(List<ActivityProtos.RankEntry> list, long extraValue) {
        Intrinsics.checkParameterIsNotNull(list, "actRankInfos");
        // With zero or one entry there is nothing to expand. The toggle is hidden and the
        // container is set to 24 dp, whatever expanded holds.
        if (!list.isEmpty() && list.size() != 1) {
            ImageView openView = (ImageView) _$_findCachedViewById(R.id.openView);
            Intrinsics.checkExpressionValueIsNotNull(openView, "openView");
            ViewVisibilityExtKt.visible(openView);
            // When collapsed, the height stays 24 dp, and the drag origin is recorded here if no
            // size change has recorded it yet. When expanded, the height is recomputed from the
            // new list size with the same rule as the click listener.
            if (!this.expanded) {
                ViewUtils.INSTANCE.setHeight((NestedScrollView) _$_findCachedViewById(R.id.mScrollView), DensityUtil.dp2px(24.0f));
                if (this.firstLayout) {
                    getLocationOnScreen(this.originLocation);
                    Logger.debug("originLocation:" + this.originLocation[0] + " " + this.originLocation[1]);
                    this.minHeight = getMeasuredHeight();
                    this.firstLayout ^= true;
                }
            } else if (list.size() > 6) {
                ViewUtils.INSTANCE.setHeight((NestedScrollView) _$_findCachedViewById(R.id.mScrollView), DensityUtil.dp2px(144.0f));
            } else {
                ViewUtils.INSTANCE.setHeight((NestedScrollView) _$_findCachedViewById(R.id.mScrollView), -2);
            }
        } else {
            ImageView openView = (ImageView) _$_findCachedViewById(R.id.openView);
            Intrinsics.checkExpressionValueIsNotNull(openView, "openView");
            ViewVisibilityExtKt.gone(openView);
            ViewUtils.INSTANCE.setHeight((NestedScrollView) _$_findCachedViewById(R.id.mScrollView), DensityUtil.dp2px(24.0f));
            if (this.firstLayout) {
                getLocationOnScreen(this.originLocation);
                Logger.debug("originLocation:" + this.originLocation[0] + " " + this.originLocation[1]);
                this.minHeight = getMeasuredHeight();
                this.firstLayout ^= true;
            }
        }
        // The list goes to the adapter after sizing; if setView has not created the adapter yet,
        // the entries are dropped.
        if (this.adapter != null) {
            this.adapter.setItems(list);
        }
    }
}
