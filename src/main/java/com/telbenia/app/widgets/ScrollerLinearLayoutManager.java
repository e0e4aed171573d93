/*
 * A LinearLayoutManager whose smooth scrolls run at a fixed speed and place the target item's
 * start edge at the list's start edge. A listener is told when a scroll stops. Exceptions from
 * layout and from starting a smooth scroll are caught and logged rather than thrown.
 */
package com.telbenia.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.log.Logger;

/**
 * 控制消息匀速滚动层
 */
public class ScrollerLinearLayoutManager extends LinearLayoutManager {
	// 控制这个滚动速度
	private float scrollSpeed;

	public ScrollerLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
		initScrollSpeed(context);
	}

	// 使用专用属性值，灵活控制滚动速度
	public ScrollerLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initScrollSpeed(context);
	}

	// 忽略布局时的越界异常
	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		try {
			// An IndexOutOfBoundsException during layout is printed and swallowed, and that layout
			// pass ends early.
			super.onLayoutChildren(recycler, state);
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}

	// 基础默认值，根据实际需求控制
	private void initScrollSpeed(Context context) {
		// Forty times the density; calculateSpeedPerPixel divides this by densityDpi. Density is
		// densityDpi / 160, so the result is 40 / 160 = 0.25 ms per pixel on every screen. For
		// example, density 2 and 320 dpi give 80 / 320.
		scrollSpeed = context.getResources().getDisplayMetrics().density * 40;
	}

	// 滚动监听器，滚动停止的时候回调需要的方法
	public interface ScrollStopListener {
		void onScrollStopped();
	}

	private ScrollerLinearLayoutManager.ScrollStopListener scrollListener;

	public void setScrollListener(ScrollerLinearLayoutManager.ScrollStopListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
		LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
			// Returns the speed of number pixels / dpi
			@Override
			protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
				return scrollSpeed / displayMetrics.densityDpi;
			}

			@Override
			public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPref) {
				// Ignores snapPref and the end edges, so the target always aligns its start with
				// the box start.
				return boxStart - viewStart;
			}

			@Override
			protected void onStop() {
				super.onStop();
				Logger.logMessage("RoomService_historyMessage", "onStop");
				// Runs after the scroller finishes or is stopped. The listener may be null, hence
				// the check.
				if (scrollListener != null) {
					scrollListener.onScrollStopped();
				}

			}

			@Override
			protected void onStart() {
				super.onStart();
				Logger.logMessage("RoomService_historyMessage", "onStart");
			}
		};
		smoothScroller.setTargetPosition(position);
		// This goes through the override below, so a failure to start is logged instead of thrown.
		startSmoothScroll(smoothScroller);
	}

	@Override
	public void startSmoothScroll(RecyclerView.SmoothScroller smoothScroller) {
		try {
			super.startSmoothScroll(smoothScroller);
		} catch (Exception e) {
			Logger.error("ScrollerLinearLayoutManager", e.toString());
		}
	}
}
