package com.telbenia.app.widgets.animation2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbenia.app.R;

class ConstraintIdHelper {

	// 给 container 设置 root_id，并把子 View 中指向原 id 的约束改为指向 root_id
	public static void bindRootIdToConstraints(ViewGroup viewGroup, FrameLayout container, int newId) {
		// Only a ConstraintLayout is changed; otherwise the container keeps its id.
		if (!(viewGroup instanceof ConstraintLayout)) return;
		container.setId(R.id.root_id);

		ConstraintLayout constraintLayout = (ConstraintLayout) viewGroup;
		int childCount = constraintLayout.getChildCount();
		int oldId = newId;
		int rootId = R.id.root_id;

		for (int i = 0; i < childCount; i++) {

			View childAt = constraintLayout.getChildAt(i);


			// Every child must carry ConstraintLayout.LayoutParams, or this cast throws.
			ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) childAt.getLayoutParams();

			// When m matches, the rest of this child is left unchanged.
			if (layoutParams.m == oldId) {
				layoutParams.m = rootId;
				continue;
			}
			// In each pair only the first matching field is redirected. If both match the id, the
			// second keeps pointing at it.
			if (layoutParams.d == oldId) {
				layoutParams.d = rootId;
			} else if (layoutParams.e == oldId) {
				layoutParams.e = rootId;
			}

			if (layoutParams.f == oldId) {
				layoutParams.f = rootId;
			} else if (layoutParams.g == oldId) {
				layoutParams.g = rootId;
			}


			if (layoutParams.h == oldId) {
				layoutParams.h = rootId;
			} else if (layoutParams.i == oldId) {
				layoutParams.i = rootId;
			}

			if (layoutParams.j == oldId) {
				layoutParams.j = rootId;
			} else if (layoutParams.k == oldId) {
				layoutParams.k = rootId;
			}

			if (layoutParams.l == oldId) {
				layoutParams.l = rootId;
			}

		}
	}
}
