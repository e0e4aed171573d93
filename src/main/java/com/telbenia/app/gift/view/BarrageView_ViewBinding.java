/*
 * Binds the barrage item's views the way ButterKnife binding classes do. The constructor finds
 * four text views and two head images by id in the source view and writes them into the target's
 * fields. Clicks on the two head images go to the target's click methods. unbind undoes this once,
 * clearing the fields and removing both listeners.
 */
package com.telbenia.app.gift.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.gift.R;

public final class BarrageView_ViewBinding implements Unbinder {
    private BarrageView target;

    /**
     * The clicked views are held here because unbind must remove their listeners after the
     * target's fields are cleared.
     */
    private View headIcon1ClickView;
    private View headIcon2ClickView;

    public BarrageView_ViewBinding(final BarrageView target, View source) {
        this.target = target;

        target.mFrontTv = Utils.findRequiredViewAsType(source, R.id.barrage_front_tv, "field 'mFrontTv'", TextView.class);
        target.mMiddleTv = Utils.findRequiredViewAsType(source, R.id.barrage_middle_tv, "field 'mMiddleTv'", TextView.class);
        target.mTailTv = Utils.findRequiredViewAsType(source, R.id.barrage_tail_tv, "field 'mTailTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.barrage_content_tv, "field 'mContentTv'", TextView.class);
        // findRequiredView throws if the id is missing from the layout. The same view serves as
        // the mFrontHeadIv field and as the click source for onFrontHeadClick.
        View view = Utils.findRequiredView(source, R.id.barrage_from_iv, "field 'mFrontHeadIv' and method 'onFrontHeadClick'");
        target.mFrontHeadIv = Utils.castView(view, R.id.barrage_from_iv, "field 'mFrontHeadIv'", ImageView.class);
        headIcon1ClickView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFrontHeadClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.barrage_to_iv, "field 'mTailHeadIv' and method 'onTailHeadClick'");
        target.mTailHeadIv = Utils.castView(view, R.id.barrage_to_iv, "field 'mTailHeadIv'", ImageView.class);
        headIcon2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTailHeadClick();
            }
        });
    }

    @Override
    public void unbind() {
        BarrageView target = this.target;
        // target is cleared first, so a second unbind fails at once with IllegalStateException and
        // does not touch released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFrontTv = null;
        target.mMiddleTv = null;
        target.mTailTv = null;
        target.mContentTv = null;
        target.mFrontHeadIv = null;
        target.mTailHeadIv = null;

        headIcon1ClickView.setOnClickListener(null);
        headIcon1ClickView = null;
        headIcon2ClickView.setOnClickListener(null);
        headIcon2ClickView = null;
    }
}
