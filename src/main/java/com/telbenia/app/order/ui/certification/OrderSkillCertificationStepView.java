/*
 * Draws a four-step progress bar for skill certification, where each step has an icon, a label
 * and, after step one, a line colored along with it. A caller picks the current step with one of
 * the setStep methods. Each of these stores whether the certified step is shown and then repaints
 * all four steps through refreshSteps. Steps at or before the current one get the big icon,
 * COLOR_T3 text and a color_order_blue line; later steps get the small icon, COLOR_T4 text and a
 * color_D8D8D8 line. Child views are looked up once and then kept in viewCache.
 */
package com.telbenia.app.order.ui.certification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.app.order.R;

import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseView;

import java.util.HashMap;

public final class OrderSkillCertificationStepView extends MVPBaseView {

    /**
     * Maps a boxed view id to the child found for it; findViewCached creates it on first use.
     */
    private HashMap viewCache;
    // Whether the "certified" step and its connecting line are shown
    private boolean stepFlag = true;

    public OrderSkillCertificationStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BasePresenter initLifecycle() {
        // The step presenter has no members, so this view carries no presenter logic of its own.
        return newPresenter();
    }

    protected SkillCertificationStepPresenter newPresenter() {
        return new SkillCertificationStepPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.order_skill_certification_step_view;
    }

    @Override
    protected void setView() {
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void setListener() {
    }

    /**
     * Each setter overwrites stepFlag before repainting, so the certified step's visibility
     * follows the latest call.
     */
    public final void setStepOne(boolean stepFlag) {
        this.stepFlag = stepFlag;
        refreshSteps(1);
    }

    public final void setStepTwo(boolean stepFlag) {
        this.stepFlag = stepFlag;
        refreshSteps(2);
    }

    public final void setStepThree(boolean stepFlag) {
        this.stepFlag = stepFlag;
        refreshSteps(3);
    }

    public final void setStepFour(boolean stepFlag) {
        this.stepFlag = stepFlag;
        refreshSteps(4);
    }

    /**
     * Repaints every step against the same current step number. Example: step 3 gives steps one to
     * three the big icon and turns lines one and two blue, while step four keeps the small icon
     * and a grey line three.
     */
    private final void refreshSteps(int step) {
        refreshStepOne(step);
        refreshStepTwo(step);
        refreshStepThree(step);
        refreshStepFour(step);
    }

    /**
     * Step one has no line of its own, so only its icon and the tvSkillHeadIntroduce color change;
     * it is highlighted for any step of 1 or more.
     */
    private final void refreshStepOne(int step) {
        if (1 <= step) {
            ((ImageView) this.findViewCached(R.id.gbStepOne)).setImageResource(R.drawable.icon_order_progress_big);
            TextView stepLabel = (TextView) this.findViewCached(R.id.tvSkillHeadIntroduce);
            Context context = this.getContext();
            stepLabel.setTextColor(context.getResources().getColor(R.color.COLOR_T3));
        } else {
            ((ImageView) this.findViewCached(R.id.gbStepOne)).setImageResource(R.drawable.icon_order_progress_small);
            TextView stepLabel = (TextView) this.findViewCached(R.id.tvSkillHeadIntroduce);
            Context context = this.getContext();
            stepLabel.setTextColor(context.getResources().getColor(R.color.COLOR_T4));
        }

    }

    private final void refreshStepTwo(int step) {
        // Visibility is set before the highlight, so a hidden certified step still gets its icon
        // and color updated and shows them if a later call passes true.
        if (stepFlag) {
            ImageView stepIcon = (ImageView) this.findViewCached(R.id.gbStepTwo);
            stepIcon.setVisibility(View.VISIBLE);
            TextView stepLabel = (TextView) this.findViewCached(R.id.tvSkillCertified);
            stepLabel.setVisibility(View.VISIBLE);
        } else {
            ImageView stepIcon = (ImageView) this.findViewCached(R.id.gbStepTwo);
            stepIcon.setVisibility(View.GONE);
            TextView stepLabel = (TextView) this.findViewCached(R.id.tvSkillCertified);
            stepLabel.setVisibility(View.GONE);
        }
        // viewLineOne is colored with step two, whether or not the step-two icon is visible.
        if (2 <= step) {
            ((ImageView) this.findViewCached(R.id.gbStepTwo)).setImageResource(R.drawable.icon_order_progress_big);
            View lineView = this.findViewCached(R.id.viewLineOne);
            Context context = this.getContext();
            lineView.setBackgroundColor(context.getResources().getColor(R.color.color_order_blue));
            TextView stepLabel = (TextView) this.findViewCached(R.id.tvSkillCertified);
            context = this.getContext();
            stepLabel.setTextColor(context.getResources().getColor(R.color.COLOR_T3));
        } else {
            ((ImageView) this.findViewCached(R.id.gbStepTwo)).setImageResource(R.drawable.icon_order_progress_small);
            View lineView = this.findViewCached(R.id.viewLineOne);
            Context context = this.getContext();
            lineView.setBackgroundColor(context.getResources().getColor(R.color.color_D8D8D8));
            TextView stepLabel = (TextView) this.findViewCached(R.id.tvSkillCertified);
            context = this.getContext();
            stepLabel.setTextColor(context.getResources().getColor(R.color.COLOR_T4));
        }

    }

    private final void refreshStepThree(int step) {
        View lineView;
        // stepFlag also hides viewLineTwo, the line colored with step three, together with the
        // step-two icon and label.
        if (stepFlag) {
            lineView = this.findViewCached(R.id.viewLineTwo);
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView = this.findViewCached(R.id.viewLineTwo);
            lineView.setVisibility(View.GONE);
        }
        if (3 <= step) {
            ((ImageView) this.findViewCached(R.id.gbStepThree)).setImageResource(R.drawable.icon_order_progress_big);
            lineView = this.findViewCached(R.id.viewLineTwo);
            Context context = this.getContext();
            lineView.setBackgroundColor(context.getResources().getColor(R.color.color_order_blue));
            TextView stepLabel = (TextView) this.findViewCached(R.id.tvSkillWriteInfo);
            Context labelContext = this.getContext();
            stepLabel.setTextColor(labelContext.getResources().getColor(R.color.COLOR_T3));
        } else {
            ((ImageView) this.findViewCached(R.id.gbStepThree)).setImageResource(R.drawable.icon_order_progress_small);
            lineView = this.findViewCached(R.id.viewLineTwo);
            Context context = this.getContext();
            lineView.setBackgroundColor(context.getResources().getColor(R.color.color_D8D8D8));
            TextView stepLabel = (TextView) this.findViewCached(R.id.tvSkillWriteInfo);
            Context labelContext = this.getContext();
            stepLabel.setTextColor(labelContext.getResources().getColor(R.color.COLOR_T4));
        }

    }

    /**
     * Step four is highlighted only through setStepFour, since no other setter passes a step of 4
     * or more.
     */
    private final void refreshStepFour(int step) {
        if (4 <= step) {
            ((ImageView) this.findViewCached(R.id.gbStepFour)).setImageResource(R.drawable.icon_order_progress_big);
            View lineView = this.findViewCached(R.id.viewLineThree);
            Context context = this.getContext();
            lineView.setBackgroundColor(context.getResources().getColor(R.color.color_order_blue));
            TextView stepLabel = (TextView) this.findViewCached(R.id.tvSkillCustomerReview);
            Context labelContext = this.getContext();
            stepLabel.setTextColor(labelContext.getResources().getColor(R.color.COLOR_T3));
        } else {
            ((ImageView) this.findViewCached(R.id.gbStepFour)).setImageResource(R.drawable.icon_order_progress_small);
            View lineView = this.findViewCached(R.id.viewLineThree);
            Context context = this.getContext();
            lineView.setBackgroundColor(context.getResources().getColor(R.color.color_D8D8D8));
            TextView stepLabel = (TextView) this.findViewCached(R.id.tvSkillCustomerReview);
            Context labelContext = this.getContext();
            stepLabel.setTextColor(labelContext.getResources().getColor(R.color.COLOR_T4));
        }

    }

    @Override
    public View findViewCached(int id) {
        // The map is created on first use, so lookups work before any repaint has run.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A miss falls back to findViewById and stores the result; a null result is stored too, so
        // that id is searched again on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
