package com.telbenia.app.room.plugin.yearceremony;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.activity.ActivityEvents;
import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.app.modules.room.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsarel.DensityUtil;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseViewGroup;
import com.nineoldandroids.view.ViewHelper;

import app.room.ActivityProtos;

import java.util.HashMap;

public final class CeremonyVoteFloatingGroup extends MVPBaseViewGroup implements CeremonyVoteView {
    private HashMap $_$_Cache;
    private boolean clicked;
    private long downTime;
    private int lastX;
    private int lastY;
    private long moveTime;
    private int[] originLocation;
    private int screenHeight;
    private int screenWidth;
    private final int touchSlop;

    public static final CeremonyVotePresenter access$getPresenter$p(CeremonyVoteFloatingGroup group) {
        return (CeremonyVotePresenter) group.presenter;
    }

    @Override
    public BasePresenter createPresenter() {
        return createVotePresenter();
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

    public final long getMoveTime() {
        return this.moveTime;
    }

    public final void setMoveTime(long moveTime) {
        this.moveTime = moveTime;
    }

    public final int[] getOriginLocation() {
        return this.originLocation;
    }

    public final void setOriginLocation(int[] originLocation) {
        this.originLocation = originLocation;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        int action = event.getAction();
        if (action == 0) {
            this.clicked = false;
            this.downTime = System.currentTimeMillis();
        } else if (action == 1) {
            // a short press opens the web page, a drag does not
            if (!this.clicked) {
                ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", WebUrlProvider.getAnnualActivityUrl()).navigation(getContext());
            }
        } else if (action == 2) {
            this.moveTime = System.currentTimeMillis();
            this.clicked = this.moveTime - this.downTime > 200;
            int offsetX = rawX - this.lastX;
            int offsetY = rawY - this.lastY;
            int x = (int) (ViewHelper.getX(this) + offsetX);
            int y = (int) (ViewHelper.getY(this) + offsetY);
            if (x < -this.originLocation[0]) {
                x = -this.originLocation[0];
            }
            if (x > this.screenWidth - this.originLocation[0] - getMeasuredWidth()) {
                x = this.screenWidth - this.originLocation[0] - getMeasuredWidth();
            }
            // keep the view below the top bars and inside the screen
            int top = (-this.originLocation[1]) + DensityUtil.dp2px(25.0f) + DensityUtil.dp2px(55.0f);
            if (y >= top) {
                top = y;
            }
            int bottom = this.screenHeight - this.originLocation[1] - getMeasuredHeight();
            if (top > bottom) {
                top = bottom;
            }
            ViewHelper.setX(this, x);
            ViewHelper.setY(this, top);
        }
        this.lastX = rawX;
        this.lastY = rawY;
        Logger.log("");
        return true;
    }

    public View _$_findCachedViewById(int id) {
        if (this.$_$_Cache == null) {
            this.$_$_Cache = new HashMap();
        }
        View view = (View) this.$_$_Cache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View foundView = findViewById(id);
        this.$_$_Cache.put(Integer.valueOf(id), foundView);
        return foundView;
    }

    @Override
    public void showHotInfo(ActivityProtos.VoteStat voteStat) {
        TextView hotAmountView = (TextView) _$_findCachedViewById(R.id.tvHotAmount);
        hotAmountView.setText(String.valueOf(voteStat.roomVoteNum));
        TextView hotRankView = (TextView) _$_findCachedViewById(R.id.tvHotRank);
        hotRankView.setText(String.valueOf(voteStat.sort));
    }

    @Override
    protected void initDelegate() {
        Context heightContext = getContext();
        Resources heightResources = heightContext.getResources();
        this.screenHeight = heightResources.getDisplayMetrics().heightPixels;
        Context widthContext = getContext();
        Resources widthResources = widthContext.getResources();
        this.screenWidth = widthResources.getDisplayMetrics().widthPixels;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    protected void setView() {
    }

    @Override
    protected void setListener() {
        ((FrameLayout) _$_findCachedViewById(R.id.ceremonyVoteTv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Object roomService = ServiceHelper.getService(RoomServiceApi.class);
                RoomStateProvider roomSession = ((RoomServiceApi) roomService).getRoomSession();
                CeremonyVoteFloatingGroup.access$getPresenter$p(CeremonyVoteFloatingGroup.this).vote(roomSession.getRoomBaseInfo().getRoomId());
            }
        });
    }

    protected CeremonyVotePresenter createVotePresenter() {
        return new CeremonyVotePresenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        getLocationOnScreen(this.originLocation);
    }

    @Override
    public void showToast(ActivityEvents.VoteSuccessEvent voteSuccessEvent) {
        ToastUtil.showToast("");
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_float_year_vote;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CoreEvents.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreEvents.unregister(this);
    }

    @Override
    public void showVolume(long volume) {
        TextView volumeView = (TextView) _$_findCachedViewById(R.id.tvVolume);
        volumeView.setText(String.valueOf(volume));
    }

    @Override
    public void showVoteInfo(ActivityProtos.RoomVote roomVote) {
        TextView hotAmountView = (TextView) _$_findCachedViewById(R.id.tvHotAmount);
        hotAmountView.setText(String.valueOf(roomVote.roomVoteNum));
        TextView hotRankView = (TextView) _$_findCachedViewById(R.id.tvHotRank);
        hotRankView.setText(String.valueOf(roomVote.sort));
        TextView volumeView = (TextView) _$_findCachedViewById(R.id.tvVolume);
        volumeView.setText(String.valueOf(roomVote.voteNum));
    }

    public CeremonyVoteFloatingGroup(Context context) {
        super(context);
        this.touchSlop = 10;
        this.originLocation = new int[]{0, 0};
    }

    public CeremonyVoteFloatingGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.touchSlop = 10;
        this.originLocation = new int[]{0, 0};
    }

    public CeremonyVoteFloatingGroup(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.touchSlop = 10;
        this.originLocation = new int[]{0, 0};
    }
}
