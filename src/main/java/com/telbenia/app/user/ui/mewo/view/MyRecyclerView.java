/*
 * RecyclerView that measures itself at its full content height and ignores the height limit its
 * parent passes in.
 */
package com.telbenia.app.user.ui.mewo.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
	public MyRecyclerView(Context context) {
		super(context);
	}

	public MyRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size that fits beside a MeasureSpec's two mode
		// bits. Combined with AT_MOST, it lets the list grow to fit all of its rows.
		final int expandHeightSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

		super.onMeasure(widthSpec, expandHeightSpec);
	}
}
