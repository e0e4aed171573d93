/*
 * Gives the container the fixed root id and rewrites the constraints of a ConstraintLayout's
 * children that point at the given id so they point at the root id instead. As a result, children
 * keep their anchoring, now relative to the container.
 */
package com.telbenia.app.widgets.animation2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbenia.app.R;

class ConstraintIdHelper {

	// 给 container 设置 root_id，并把子 View 中指向原 id 的约束改为指向 root_id
	public static void bindRootIdToConstraints(ViewGroup viewGroup, FrameLayout container, int newId) {
		// Other parent types are left alone, and the container keeps its own id.
		if (!(viewGroup instanceof ConstraintLayout)) return;
		container.setId(R.id.root_id);

		ConstraintLayout constraintLayout = (ConstraintLayout) viewGroup;
		int childCount = constraintLayout.getChildCount();
		// The parameter named newId is the id being replaced; each match becomes R.id.root_id.
		int oldId = newId;
		int rootId = R.id.root_id;

		for (int i = 0; i < childCount; i++) {

			View childAt = constraintLayout.getChildAt(i);


			// The cast expects each child to carry ConstraintLayout.LayoutParams.
			ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) childAt.getLayoutParams();

			// When circleConstraint matches, the rest of this child is left unchanged.
			if (layoutParams.circleConstraint == oldId) {
				layoutParams.circleConstraint = rootId;
				continue;
			}
			// Each else-if pair rewrites at most one field per edge; if both fields of a pair hold
			// the id, the second keeps it.
			if (layoutParams.leftToLeft == oldId) {
				layoutParams.leftToLeft = rootId;
			} else if (layoutParams.leftToRight == oldId) {
				layoutParams.leftToRight = rootId;
			}

			if (layoutParams.rightToLeft == oldId) {
				layoutParams.rightToLeft = rootId;
			} else if (layoutParams.rightToRight == oldId) {
				layoutParams.rightToRight = rootId;
			}


			if (layoutParams.topToTop == oldId) {
				layoutParams.topToTop = rootId;
			} else if (layoutParams.topToBottom == oldId) {
				layoutParams.topToBottom = rootId;
			}

			if (layoutParams.bottomToTop == oldId) {
				layoutParams.bottomToTop = rootId;
			} else if (layoutParams.bottomToBottom == oldId) {
				layoutParams.bottomToBottom = rootId;
			}

			if (layoutParams.baselineToBaseline == oldId) {
				layoutParams.baselineToBaseline = rootId;
			}

		}
	}
}
