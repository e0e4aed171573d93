/*
 * Shows a small hourly-rank banner for the room, driven by HourRankPresenter. showLoading(true)
 * requests the hour rank and hides the banner until showRankList answers. For first place, the
 * single hourRoomRank text is filled; otherwise, two lines (rank, then score gap) go into a
 * ViewPager2 that flips between them with delayed posts on a WeakViewHandler. showRankSummary
 * starts a countdown of intervalTime seconds, and its onFinish asks for the rank again. Views are
 * looked up through findCachedViewById, and pending flips are dropped in onDestroy.
 */
package com.telbenia.app.room.rank;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.utils.ext.ViewVisibilityExtKt;
import com.telbenia.app.widgets.view.CountDownTimer2;
import com.l.pageanim.PageScroller;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseView;

import app.room.RoomMessages3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class RoomHourRankView extends MVPBaseView implements
        RoomRankListCallback, CountDownTimer2.CountDownListener {

    /**
     * AdapterProvider builds the adapter the first time getAdapter is called, which setView does.
     */
    private final Lazy adapterLazy$delegate = LazyKt.lazy((Function0) new AdapterProvider(this));
    /**
     * Holds views keyed by id, filled lazily by findCachedViewById.
     */
    private HashMap viewCache55;

    private CountDownTimer2<RoomHourRankView> timer;


    private RankTextAdapter getAdapter() {
        Lazy adapterLazy = this.adapterLazy$delegate;
        return (RankTextAdapter) adapterLazy.getValue();
    }

    /**
     * Built once in setView; it carries the delayed page flips and is emptied in onDestroy.
     */
    private WeakViewHandler handler;

    /**
     * showLoading and onFinish cast the presenter to HourRankPresenter, so createPresenter must
     * keep returning that type.
     */
    @Override
    protected BasePresenter initLifecycle() {
        return (BasePresenter) createPresenter();
    }

    public RoomHourRankView(Context context) {
        super(context);
    }

    public RoomHourRankView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RoomHourRankView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public final CountDownTimer2<RoomHourRankView> getTimer() {
        return  this.timer;
    }

    public final void setTimer(CountDownTimer2<RoomHourRankView> timer) {
        this.timer  = timer;
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_hour_rank_view;
    }

    protected HourRankPresenter createPresenter() {
        return new HourRankPresenter();
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setView() {
        ((ViewPager2) findCachedViewById(R.id.vp_rank_hour_view)).setAdapter((RecyclerView.Adapter) getAdapter());
        ((ViewPager2) findCachedViewById(R.id.vp_rank_hour_view)).setUserInputEnabled(false);

        if (handler == null) {
            handler = new WeakViewHandler((View) this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable and message, so no page flip fires after
        // destroy.
        if (handler != null && handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    protected void setListener() {
        // Alternates the two pages: page 0 stays for 2 s, page 1 for 6 s
        ((ViewPager2) findCachedViewById(R.id.vp_rank_hour_view)).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The adapter is told whether the gap page (position 1) is the current one.
                getAdapter().setSelected(position == 1);
                // With one item or none, no flip is posted, so the pager stays on its current
                // page.
                if (getAdapter().getItemCount() > 1) {
                    if (position == 0) {
                        WeakViewHandler handler = RoomHourRankView.this.handler;
                        if (handler != null) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    // The cached lookup can return null when the id is absent, and
                                    // the flip is skipped in that case.
                                    if (((ViewPager2) RoomHourRankView.this.findCachedViewById(R.id.vp_rank_hour_view)) == null) {
                                        return;
                                    }
                                    PageScroller.Companion instance = PageScroller.Companion;
                                    ViewPager2 pager = (ViewPager2) RoomHourRankView.this.findCachedViewById(R.id.vp_rank_hour_view);
                                    // Animates to page 1 over 1000 ms; selecting that page then
                                    // posts the flip back to 0, so the pages keep alternating.
                                    instance.scrollToPage(pager, 1, 1000L);
                                }
                            }, 2000L);
                        }
                    } else {
                        WeakViewHandler handler = RoomHourRankView.this.handler;
                        if (handler != null) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    if (((ViewPager2) RoomHourRankView.this.findCachedViewById(R.id.vp_rank_hour_view)) == null) {
                                        return;
                                    }
                                    PageScroller.Companion instance = PageScroller.Companion;
                                    ViewPager2 pager = (ViewPager2) RoomHourRankView.this.findCachedViewById(R.id.vp_rank_hour_view);
                                    instance.scrollToPage(pager, 0, 1000L);
                                }
                            }, 6000L);
                        }
                    }
                }
            }
        });
        // Swallows clicks so they do not reach the views below
        setOnClickListener((View.OnClickListener) NoOpClickListener.instance);
    }

    @Override
    public void showRankSummary(RoomMessages3.RoomUpdate response) {
        // The timer is built only on the first summary, so a later response with a different
        // intervalTime does not change the period. With intervalTime 60, both durations are 60000
        // ms.
        if(timer == null) {
            timer = new CountDownTimer2<RoomHourRankView>((long) 1000 * response.intervalTime,
                    (long) 1000 * response.intervalTime, this);
        }

        CountDownTimer2<RoomHourRankView> timer55 = timer;
        if (timer55 != null) {
            timer55.start();
        }
    }


    @Override
    public void showLoading(boolean b) {
        // The view is hidden whether or not a request is made; the rank's answer shows it.
        if (b) {
            ((HourRankPresenter) presenter).requestHourRank();
        }
        setVisibility(GONE);
    }

    @Override
    public void showRankList(RoomMessages3.RoomUpdate response) {
        setVisibility(VISIBLE);
        // A missing myRank takes the out-of-top path, which treats the ranking as 0.
        if(response.myRank != null && response.myRank.ranking == 1) {
            showTopRank(response);
        } else {
            showOutOfTopRank(response);
        }
    }

    @Override
    public void onTick(int count, int total) {

    }

    private void showTopRank(RoomMessages3.RoomUpdate response) {
        // First place uses only the hourRoomRank text, with the ranking formatted into the
        // room_hour_rank_top10 string.
        TextView textView = (TextView) findCachedViewById(R.id.hourRoomRank);
        ViewVisibilityExtKt.isShown((View) textView);
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(R.id.hourRoomRankLayout);
        ViewVisibilityExtKt.isGone((View) linearLayout);
        TextView rankText = (TextView) findCachedViewById(R.id.hourRoomRank);
        rankText.setText(getContext().getString(R.string.room_hour_rank_top10, response.myRank.ranking));
    }

    private void showOutOfTopRank(RoomMessages3.RoomUpdate response) {
        int ranking = response.myRank == null ? 0 : response.myRank.ranking;
        TextView textView = (TextView) findCachedViewById(R.id.hourRoomRank);
        ViewVisibilityExtKt.isGone((View) textView);
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(R.id.hourRoomRankLayout);
        ViewVisibilityExtKt.isShown((View) linearLayout);

        // The gap text is empty when there is no myRank; otherwise gapVal is parsed, and a
        // non-numeric value throws NumberFormatException.
        String needScore2Last = (ranking == 1 || response.myRank == null) ? "" : RankTextAdapter.Companion.formatCount(Long.parseLong(response.myRank.gapVal));

        // The adapter is cleared and refilled with two strings, page 0 the rank line and page 1
        // the gap line. Rankings 1 to 10 use room_hour_rank_top10 with the number; 0 or above 10
        // use room_hour_rank_top100. For ranking 7 with gapVal "350", page 0 shows the top-10 text
        // with 7 and page 1 the score_to_pre_one text with the formatted 350.
        getAdapter().clear();
        getAdapter().addData(kotlin.collections.CollectionsKt.listOf(
                new String[]{(ranking > 10 || ranking == 0) ? getContext().getString(R.string.room_hour_rank_top100)
                        : getContext().getString(R.string.room_hour_rank_top10, ranking),
                        (getContext().getString(R.string.score_to_pre_one, needScore2Last))}));
    }

    /**
     * When the countdown ends, the hour rank is requested again.
     */
    @Override
    public void onFinish(int ticket) {
        ((HourRankPresenter) getPresenter()).requestHourRank();
    }

    // Ignores messages once the view has been collected
    private static final class WeakViewHandler extends Handler {

        private final WeakReference<View> viewRef;

        public WeakViewHandler(View view) {
            // Bound to the main looper, so posted flips run on the UI thread that owns the pager.
            super(Looper.getMainLooper());
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            if (this.viewRef.get() == null) {
                return;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Creates the map on first use. A missing id caches null, and null is treated as a miss, so
     * that id is searched again on every call.
     */
    public View findCachedViewById(int i) {
        if (RoomHourRankView.this.viewCache55 == null) {
            RoomHourRankView.this.viewCache55 = new HashMap();
        }

        View textView = (View) RoomHourRankView.this.viewCache55.get(Integer.valueOf(i));
        if (textView == null) {
            textView = RoomHourRankView.this.findViewById(i);
            RoomHourRankView.this.viewCache55.put(Integer.valueOf(i), textView);
        }
        return textView;
    }
}
