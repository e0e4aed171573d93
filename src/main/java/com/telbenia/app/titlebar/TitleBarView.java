/*
 * Implements TitleBar as a frame layout that inflates view_base_title_bar into itself. Clicks on
 * its back image are forwarded to whichever OnBackClickListener is set at the time of the click.
 * setTitleText writes into the tvTitle text view and ignores empty titles. Child views are found
 * through findViewCached, which keeps id-to-View results in a lazily created map.
 */
package com.telbenia.app.titlebar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.app.R;
import com.dalvenix.core.ui.baseview.LifecycleFrameLayout;

import java.util.HashMap;

public final class TitleBarView extends LifecycleFrameLayout implements TitleBar {
    private OnBackClickListener backClickListener;
    private HashMap viewCache;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true attaches the inflated children to this frame. This has to happen before the
        // findViewCached call below, or the back button would not be found.
        LayoutInflater.from(context).inflate(R.layout.view_base_title_bar, this, true);
        ImageView backButton = (ImageView) findViewCached(R.id.ivBackBtn);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so a listener set after construction
                    // still receives back presses. When no listener is set, the click does
                    // nothing.
                    OnBackClickListener listener = backClickListener;
                    if (listener != null) {
                        listener.onBack();
                    }
                }
            });
        }
    }

    @Override
    public View asView() {
        return this;
    }

    @Override
    public void setOnBackBtnClickListener(OnBackClickListener listener) {
        this.backClickListener = listener;
    }

    @Override
    public void setTitleText(String title) {
        // A null or empty title leaves the current text unchanged.
        if (((TextView) findViewCached(R.id.tvTitle)) != null && !TextUtils.isEmpty(title)) {
            TextView textView = (TextView) findViewCached(R.id.tvTitle);
            textView.setText(title);
        }
    }

    @Override
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null is treated as a miss, so an id that was not found is searched for again on
        // every call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }
}
