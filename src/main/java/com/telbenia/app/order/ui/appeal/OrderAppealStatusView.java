/*
 * Draws an appeal's progress as a vertical timeline, one inflated row per shown reply. setStatuses
 * stores the replies and how many of them to show, then clears and rebuilds every row, so it can
 * be called again with new data. Each row gets the reply's time on two lines, upper and lower
 * connector lines and a point styled by its place in the list, and an icon, title and description
 * chosen from the reply's status code.
 */
package com.telbenia.app.order.ui.appeal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.room.GameMessages2;

import com.telbenia.app.order.R;
import com.telbenia.app.widgets.button.GradientButton;
import com.dalsarel.util.TimeUtils;
import com.dalvenix.core.util.DensityUtil;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class OrderAppealStatusView extends LinearLayout {

    private ArrayList<GameMessages2.OrderReply> statuses;
    /**
     * Rows are built only for indexes below this; the initial -1 renders nothing until setStatuses
     * runs.
     */
    private int activeCount;

    public OrderAppealStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.statuses = new ArrayList();
        this.activeCount = -1;
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Stores the replies in a list of its own; a null or empty array produces an empty timeline.
     */
    public final void setStatuses(GameMessages2.OrderReply[] status, int activeNum) {
        this.activeCount = activeNum;
        statuses.clear();
        if (!(status == null || status.length == 0)) {
            statuses.addAll(kotlin.collections.ArraysKt.toList(status));
        }
        removeAllViews();
        buildTimeline();
    }

    private void buildTimeline() {
        int index = 0;
        Iterator iterator = statuses.iterator();
        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            // Guards the index against int overflow, throwing rather than wrapping to a negative
            // value.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            GameMessages2.OrderReply reply = (GameMessages2.OrderReply) iterator.next();
            // Replies at or past activeCount are skipped, e.g. 5 replies with activeNum 2 give two
            // rows.
            if (index < activeCount) {
                View appealStatusItem = LayoutInflater.from(getContext()).inflate(R.layout.order_appeal_status_item, this, false);
                // The pattern puts the date and the time on separate lines.
                View timeView = appealStatusItem.findViewById(R.id.tvTime);
                ((TextView) timeView).setText(TimeUtils.formatTimestamp(reply.updateTime, "yyyy/MM/dd\nHH:mm"));

                View lineUp = appealStatusItem.findViewById(R.id.viewLineUp);
                GradientButton point = appealStatusItem.findViewById(R.id.gbPoint);
                GradientButton pointInnerGb = appealStatusItem.findViewById(R.id.gbPointInner);

                // The first row hides its upper line so the timeline starts at its point; later
                // rows show the line, hide the outer point and tint only the inner one.
                if (index == 0) {
                    lineUp.setVisibility(View.INVISIBLE);
                } else {
                    lineUp.setVisibility(View.VISIBLE);
                    point.setVisibility(View.INVISIBLE);
                    pointInnerGb.setBackgroundColorRes(R.color.COLOR_L1);
                }

                View downLineView = appealStatusItem.findViewById(R.id.viewLineDown);
                // The lower line is hidden on the last drawn row, the one at activeCount - 1 or
                // the final reply, except when activeCount is 1 or there is a single reply, where
                // it stays visible. Tracing 3 replies with activeCount 2: row 0 keeps its lower
                // line, row 1 hides it, and row 2 is never built.
                if (activeCount == 1 || statuses.size() == 1) {
                    downLineView.setVisibility(View.VISIBLE);
                } else if (index == activeCount - 1 || index == statuses.size() - 1) {
                    downLineView.setVisibility(View.INVISIBLE);
                } else {
                    downLineView.setVisibility(View.VISIBLE);
                }

                TextView statusView = appealStatusItem.findViewById(R.id.tvStatus);
                TextView appealDescView = appealStatusItem.findViewById(R.id.tvStatusDesc);
                applyStatus(reply.status, statusView, appealDescView);

                addView(appealStatusItem);
            }
            index = nextIndex;
        }
        requestLayout();
    }

    // 1: submitted, 2: succeeded, 3: failed, 4: removed
    private final void applyStatus(int status, TextView tvStatus, TextView tvStatusDesc) {

        switch (status) {
            case 1:
                Context context = getContext();
                Resources resources = context.getResources();
                final Drawable submitIcon = resources.getDrawable(R.drawable.order_icon_appeal_submit);
                // setCompoundDrawables draws with the drawable's own bounds, so each icon is first
                // given a 16 dp square; without bounds it would draw at zero size.
                submitIcon.setBounds(0, 0, DensityUtil.dip2px(getContext(), 16.0f), DensityUtil.dip2px(getContext(), 16.0f));
                tvStatus.setCompoundDrawables(submitIcon, null, null, null);
                tvStatus.setText(getContext().getString(R.string.order_appeal_has_submit));
                tvStatusDesc.setText(getContext().getString(R.string.order_appeal_submit_desc));
                break;
            case 2:
                Context successContext = getContext();
                Resources successResources = successContext.getResources();
                final Drawable successIcon = successResources.getDrawable(R.drawable.dispatch_popup_btn_select);
                successIcon.setBounds(0, 0, DensityUtil.dip2px(getContext(), 16.0f), DensityUtil.dip2px(getContext(), 16.0f));
                tvStatus.setCompoundDrawables(successIcon, null, null, null);
                tvStatus.setText(getContext().getString(R.string.order_appeal_success));
                tvStatusDesc.setText(getContext().getString(R.string.order_appeal_succes_desc));
                break;
            case 3:
                Context failContext = getContext();
                Resources failResources = failContext.getResources();
                final Drawable failIcon = failResources.getDrawable(R.drawable.order_icon_appeal_fail);
                failIcon.setBounds(0, 0, DensityUtil.dip2px(getContext(), 16.0f), DensityUtil.dip2px(getContext(), 16.0f));
                tvStatus.setCompoundDrawables(failIcon, null, null, null);
                tvStatus.setText(getContext().getString(R.string.order_appeal_fail));
                tvStatusDesc.setText(getContext().getString(R.string.order_appeal_fail_desc));
                break;
            case 4:
                Context revokeContext = getContext();
                Resources revokeResources = revokeContext.getResources();
                final Drawable revokeIcon = revokeResources.getDrawable(R.drawable.order_icon_appeal_revoke);
                revokeIcon.setBounds(0, 0, DensityUtil.dip2px(getContext(), 16.0f), DensityUtil.dip2px(getContext(), 16.0f));
                tvStatus.setCompoundDrawables(revokeIcon, null, null, null);
                tvStatus.setText(getContext().getString(R.string.order_appeal_has_remove));
                tvStatusDesc.setText(getContext().getString(R.string.order_appeal_remove_desc));
                break;
            // An unknown code leaves the row's status texts as the layout inflated them.
            default:
                break;
        }
    }
}
