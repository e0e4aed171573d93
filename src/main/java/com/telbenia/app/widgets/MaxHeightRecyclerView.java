/*
 * A RecyclerView whose height can be capped by a maxHeight attribute. When the cap is positive,
 * measurement allows at most that many pixels; otherwise the parent's height spec is passed on
 * unchanged.
 */
package com.telbenia.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.R;

public class MaxHeightRecyclerView extends RecyclerView {
	/**
	 * This constructor reads no attributes, so maxHeight stays 0 and no cap applies.
	 */
	public MaxHeightRecyclerView(Context context) {
		super(context);
	}

	public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);

		readAttributes(context, attrs);
	}

	public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		readAttributes(context, attrs);
	}

	private int maxHeight;

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);

		// When the attribute is absent, the current value 0 is kept. wrap_content and match_parent
		// come back as negative constants, so they also disable the cap.
		maxHeight = a.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);

		a.recycle();
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		// AT_MOST replaces the parent's spec, so the cap holds even when the parent asked for an
		// exact or larger size.
		heightSpec = maxHeight > 0
				? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
				: heightSpec;

		super.onMeasure(widthSpec, heightSpec);
	}
}
