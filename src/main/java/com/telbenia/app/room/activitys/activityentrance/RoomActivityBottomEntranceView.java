/*
 * A floating, draggable room activity entrance: a banner of ActivityItem pages with rank and
 * credits text beneath it. setView builds the banner over the shared mEntrances list, and
 * showThirdEntrance and setData replace that list. Page selection tracks mCurrentPage, which
 * refresh uses to look up and show the rank for the visible page. onTouchEvent moves the view by
 * translation, clamped to the screen size read in initDelegate and the layout position captured in
 * onSizeChanged. A short press opens the current page's URL. Every child view is looked up through
 * the findCachedView map.
 */
package com.telbenia.app.room.activitys.activityentrance;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nineoldandroids.view.ViewHelper;
import com.telbenia.telbenia.service.activity.ActivityApi;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.widgets.banner.Banner;
import com.telbenia.app.widgets.banner.indicator.BannerIndicator;
import com.telbenia.app.widgets.banner.indicator.CircleIndicator;
import com.telbenia.app.widgets.banner.listener.BannerPageChangeListener;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseLayout;

import app.room.ActivityProtos;
import app.room.ApiMessages.ActivityItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RoomActivityBottomEntranceView extends MVPBaseLayout implements EntranceView {


    /**
     * Raw screen coordinates of the previous touch event, overwritten after every event and used
     * for the drag delta on ACTION_MOVE.
     */
    private int lastX;
    private int lastY;
    /**
     * 控制容器不能移出屏幕外
     */
    private int screenWidth;
    private int screenHeight;


    /**
     * Screen position of the view's top-left corner as laid out, captured in onSizeChanged; drag
     * limits are measured from it because translation is relative to that position.
     */
    private int[] originLocation = new int[2];

    /**
     * Becomes true only on ACTION_UP when the press lasted at most 200 ms, and is reset on every
     * ACTION_DOWN.
     */
    private boolean clicked;
    private long downTime;
    /**
     * Backs the banner adapter directly; setData changes it in place so the adapter sees the new
     * items after notifyDataSetChanged.
     */
    private ArrayList<ActivityItem> mEntrances = new ArrayList();


    /**
     * Index of the selected banner page, set by onPageSelected and read by refresh and by the
     * click handling in onTouchEvent.
     */
    private int mCurrentPage;
    /**
     * roomsubinfoShow of the last item whose rank was shown: 1 selects the points label with a
     * 100000 threshold, and 2 selects the count label with a 10000 threshold.
     */
    private int rankType;

    @Override
    public BasePresenter bindContent() {
        // The presenter comes from refreshRechargeDialog, which builds a new RoomEntrancePresenter
        // on each call.
        return this.refreshRechargeDialog();
    }

    @Override
    public void setVisibility(Boolean isShow) {
        // Overload for the boxed Boolean of EntranceView; a null argument throws on unboxing.
        setVisibility(isShow ? VISIBLE : GONE);
    }


    public RoomActivityBottomEntranceView(Context context) {
        super(context);
    }

    public RoomActivityBottomEntranceView(Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomActivityBottomEntranceView(Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final int[] getOriginLocation() {
        return this.originLocation;
    }

    public final void setOriginLocation(int[] originLocation) {
        this.originLocation = originLocation;
    }

    public final void setClick(boolean clicked) {
        this.clicked = clicked;
    }

    public final long getDownTime() {
        return this.downTime;
    }

    public final void setDownTime(long downTime) {
        this.downTime = downTime;
    }

    private long moveTime;

    public final long getMoveTime() {
        return this.moveTime;
    }

    public final void setMoveTime(long moveTime) {
        this.moveTime = moveTime;
    }

    private long upTime;

    public final long getUpTime() {
        return this.upTime;
    }

    public final void setUpTime(long upTime) {
        this.upTime = upTime;
    }

    protected RoomEntrancePresenter refreshRechargeDialog() {
        return new RoomEntrancePresenter();
    }


    @Override
    protected void initDelegate() {
        Context context = this.getContext();
        Resources resources = context.getResources();
        // Screen width and height in pixels, used as the outer bounds when clamping the drag in
        // onTouchEvent.
        this.screenWidth = resources.getDisplayMetrics().widthPixels;
        context = this.getContext();
        resources = context.getResources();
        this.screenHeight = resources.getDisplayMetrics().heightPixels;

    }

    @Override
    public void onDestroyView2() {

        // The banner is stopped before the view is torn down; the null check covers a layout
        // without the banner.
        Banner banner = (Banner) findCachedView(R.id.room_activity_entrance_banner);
        if (banner != null) {
            ((Banner) findCachedView(R.id.room_activity_entrance_banner)).stop();
        }

        super.onDestroyView2();
    }

    @Override
    protected void setView() {
        // The adapter holds mEntrances itself, so later setData calls reach it through
        // notifyDataSetChanged.
        EntranceBannerAdapter adapter = new EntranceBannerAdapter(this.mEntrances);
        Banner banner = (Banner) findCachedView(R.id.room_activity_entrance_banner);
        // Pages do not advance on their own but wrap around when swiped past either end.
        banner.setAutoPlay(false);
        banner.setAutoLoop(true);
        banner.setCurrentItem(0);
        banner.setAdapter(adapter);
        banner.addOnPageChangeListener((BannerPageChangeListener) (new BannerPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                RoomActivityBottomEntranceView.this.mCurrentPage = position;
            }
        }));
        Context bannerContext = banner.getContext();

        banner.setIndicator((BannerIndicator) (new CircleIndicator(bannerContext)));
        // A copy is passed because setData clears mEntrances before adding the list; passing
        // mEntrances itself would empty it.
        this.setData((List) new ArrayList<ActivityItem>(this.mEntrances));
    }

    /**
     * Shows the rank and credits rows only when roomsubinfoShow is above zero and ActivityApi
     * returns a rank for actId; in every other case both rows are hidden.
     */
    private final void updateRankView(ActivityItem item) {
        boolean shown = false;
        if (item.roomsubinfoShow > 0) {
            ActivityProtos.SortedNumber rank;
            if ((rank = SC.get(ActivityApi.class).getEntranceRankByActivityId(item.actId)) != null) {
                TextView rankView = (TextView) findCachedView(R.id.tv_room_rank);
                rankView.setVisibility(View.VISIBLE);
                TextView creditsView = (TextView) findCachedView(R.id.tv_room_credits);
                creditsView.setVisibility(View.VISIBLE);
                this.rankType = item.roomsubinfoShow;
                // The sort field is passed as the rank position and num as the credits value.
                this.updateRank((long) rank.sort, (long) rank.num);
                shown = true;
            }
        }

        if (!shown) {
            TextView rankView = (TextView) findCachedView(R.id.tv_room_rank);
            rankView.setVisibility(View.GONE);

            TextView creditsView = (TextView) findCachedView(R.id.tv_room_credits);
            creditsView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_room_right_activity_entrance;
    }

    /**
     * Replaces the entries, notifies the adapter, hides everything on an empty list and then
     * starts the banner. Before the banner view exists it returns early, leaving the list updated
     * so that setView can pick it up.
     */
    private final void setData(List<ActivityItem> list) {
        this.setVisibility(View.VISIBLE);
        this.mEntrances.clear();
        this.mEntrances.addAll(list);
        if (findCachedView(R.id.room_activity_entrance_banner) == null) {
            return;
        }

        Banner banner = (Banner) findCachedView(R.id.room_activity_entrance_banner);

        banner.getAdapter().notifyDataSetChanged();
        boolean isEmpty = list == null || list.isEmpty();

        // An empty list hides the whole view and both text rows, but the banner is still started
        // below.
        if (isEmpty) {
            this.setVisibility(View.GONE);
            TextView rankView = (TextView) findCachedView(R.id.tv_room_rank);
            rankView.setVisibility(View.GONE);

            TextView creditsView = (TextView) findCachedView(R.id.tv_room_credits);
            creditsView.setVisibility(View.GONE);
        }

        ((Banner) findCachedView(R.id.room_activity_entrance_banner)).start();
    }

    @Override
    public void showThirdEntrance(List<ActivityItem> entrances) {
        boolean hasEntrances;
        if (entrances.size() > 0) {
            hasEntrances = true;
        } else {
            hasEntrances = false;
        }

        // setData then shows the view again and hides it for an empty list, so the final
        // visibility is decided there.
        this.setVisibility(hasEntrances ? View.VISIBLE : View.GONE);
        this.setData(entrances);
    }

    public void setVisibility(boolean show) {
        this.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    @Override
    public void updateRank(long rank, long credits) {
        String rankText;
        // Examples: rank 0 shows the no-rank text, 37 shows "排名 37", and 150 shows "排名 99+".
        if (rank == (long) 0) {
            rankText = "无排名";
        } else if (rank <= (long) 99) {
            rankText = "排名 " + rank;
        } else {
            rankText = "排名 99+";
        }

        TextView rankView = (TextView) findCachedView(R.id.tv_room_rank);

        rankView.setText(rankText);
        // A rankType other than 1 or 2 leaves the credits text as it was.
        if (this.rankType == 1) {
            this.updateCreditsText(credits, 100000);
        } else if (this.rankType == 2) {
            this.updateCreditsText(credits, 10000);
        }

    }

    /**
     * Above the threshold w, credits are shown in units of 10000 with "w+", truncated: 123456 with
     * w = 100000 gives the prefix plus "12w+". At or below w the full number is shown, so 100000
     * with w = 100000 stays 100000.
     */
    private final void updateCreditsText(long credits, int w) {
        TextView creditsView;
        if (credits > (long) w) {
            creditsView = (TextView) findCachedView(R.id.tv_room_credits);

            creditsView.setText(this.getPreCreditStr() + (credits / (long) 10000) + "w+");
        } else {
            creditsView = (TextView) findCachedView(R.id.tv_room_credits);
            creditsView.setText(this.getPreCreditStr() + credits);
        }

    }

    private final String getPreCreditStr() {
        // rankType 1 gets the points prefix; any other value gets the people-count prefix.
        return this.rankType == 1 ? "积分 " : "人数 ";
    }


    @Override
    public void refresh() {
        if (this.mEntrances != null) {
            int page = this.mCurrentPage;

            // Bounds check so a page index left over from a longer list is skipped instead of
            // throwing.
            if (page >= 0 && page < this.mEntrances.size()) {
                ArrayList<ActivityItem> entrances = this.mEntrances;
                ActivityItem item = entrances != null ? entrances.get(this.mCurrentPage) : null;
                if (item != null) {
                    this.updateRankView(item);
                }
            }
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Records where the view sits on screen after a size change, so the drag clamps in
        // onTouchEvent start from the current layout position.
        this.getLocationOnScreen(this.originLocation);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asks every ancestor not to intercept, so drags reach this view instead of being taken by
        // a scrolling parent.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Logger.debug("RoomActivityBottomEntranceView", "onInterceptTouchEvent");
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used because the view itself moves, which would shift
        // view-local coordinates during a drag.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        int action = event.getAction();
        int translationX;
        int translationY;

        switch (action) {
            // The action codes 0, 1 and 2 are MotionEvent's ACTION_DOWN, ACTION_UP and
            // ACTION_MOVE; any other action only updates lastX and lastY.
            case 0:
                Logger.debug("RoomActivityBottomEntranceView", "ACTION_DOWN");
                this.clicked = false;
                this.downTime = System.currentTimeMillis();
                break;
            case 1:
                Logger.debug("RoomActivityBottomEntranceView", "ACTION_UP");
                this.upTime = System.currentTimeMillis();
                // a short press counts as a click
                this.clicked = this.upTime - this.downTime <= (long) 200;
                // A press of 150 ms counts as a click and 201 ms does not; the distance moved is
                // ignored. The click opens the current item's url in XWebViewActivity through
                // ARouter, with the item name as title.
                if (this.clicked) {
                    Logger.debug("RoomActivityBottomEntranceView", "点击");
                    Object object = this.mEntrances.get(this.mCurrentPage);
                    ActivityItem activityItem = (ActivityItem) object;
                    ARouter.getInstance()
                            .build("/common/webview/XWebViewActivity")
                            .withString("title", activityItem.name)
                            .withString("url", activityItem.url)
                            .navigation();
                }
                break;
            case 2:
                Logger.debug("RoomActivityBottomEntranceView", "ACTION_MOVE");
                this.moveTime = System.currentTimeMillis();
                // lastX and lastY are also set on ACTION_DOWN, so the first move is measured from
                // the down point.
                int dx = (x - this.lastX);
                int dy = (y - this.lastY);
                translationX = (int) (ViewHelper.getTranslationX(this) + dx);
                translationY = (int) (ViewHelper.getTranslationY(this) + dy);
                // Example: with originLocation[0] = 800, screenWidth = 1080 and a measured width
                // of 200, translationX is kept between -800 and 80.
                if (translationX < -this.originLocation[0]) {
                    translationX = -this.originLocation[0];
                }

                if (translationX > this.screenWidth - this.originLocation[0] - this.getMeasuredWidth()) {
                    translationX = this.screenWidth - this.originLocation[0] - this.getMeasuredWidth();
                }

                // The top limit keeps the view at least dp2px(25) + dp2px(55) pixels below the
                // screen top.
                int actualTop = -this.originLocation[1] + KerryEnvironment.dp2px(25.0f) + KerryEnvironment.dp2px(55.0f);
                if (translationY < actualTop) {
                    translationY = actualTop;
                }

                if (translationY > this.screenHeight - this.originLocation[1] - this.getMeasuredHeight()) {
                    translationY = this.screenHeight - this.originLocation[1] - this.getMeasuredHeight();
                }

                ViewHelper.setTranslationX(this, translationX);
                ViewHelper.setTranslationY(this, translationY);
                break;
        }

        this.lastX = x;
        this.lastY = y;
        // Consuming every event keeps ACTION_MOVE and ACTION_UP coming to this view.
        return true;
    }


    /**
     * Lazily created map from view id to view, filled by findCachedView.
     */
    private HashMap _$_findViewCache;

    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);

        // A null from findViewById is stored, but it counts as a miss, so the lookup runs again on
        // the next call.
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Of the three entrance lists, only the one given to showThirdEntrance drives this view; the
     * other two are ignored.
     */
    @Override
    public void showEntranceList(List<ActivityItem> entrances) {
    }

    @Override
    public void showSecondEntrance(List<ActivityItem> entrances) {
    }

    @Override
    protected void onDismissed() {
    }
}
