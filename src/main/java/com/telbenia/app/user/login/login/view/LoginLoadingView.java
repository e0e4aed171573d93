/*
 * Shows an animated loading indicator. Every constructor ends by calling onCreate2, which inflates
 * the login_loading layout into this frame and has Glide play the skin_ic_login_loading drawable
 * as a GIF in its iv_loading image. findViewCached memoizes view lookups by id in a lazily created
 * map.
 */
package com.telbenia.app.user.login.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.telbenia.app.modules.user.R;
import com.bumptech.glide.Glide;
import com.dalvenix.core.ui.baseview.LifecycleFrameLayout;

import java.util.HashMap;

public final class LoginLoadingView extends LifecycleFrameLayout {
    /**
     * Created on the first findViewCached call; it maps a view id to the result of findViewById,
     * and no entry is ever removed.
     */
    private HashMap viewCache61;

    public LoginLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate2();
    }

    @Override
    public View findViewCached(int i) {
        if(this.viewCache61 == null) {
            this.viewCache61 = new HashMap();
        }

        View view = (View)this.viewCache61.get(Integer.valueOf(i));
        // A null result is stored too, but a later lookup reads it back as null and searches
        // again, so only views that were found are effectively cached; an id absent from the
        // layout triggers findViewById on every call.
        if(view == null) {
            view = this.findViewById(i);
            this.viewCache61.put(Integer.valueOf(i), view);
        }

        return view;
    }

    public LoginLoadingView(Context context) {
        super(context);
        this.onCreate2();
    }


    public LoginLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.onCreate2();
    }

    @Override
    public void onCreate2() {
        // The parent's setup runs before the layout is inflated into this view.
        super.onCreate2();
        View rootView = LayoutInflater.from(getContext()).inflate(com.telbenia.app.modules.user.R.layout.login_loading, this);
        ImageView iv = rootView.findViewById(R.id.iv_loading);
        // Glide ties the load to getContext(), and asGif decodes the resource as an animated GIF
        // rather than a still image.
        Glide.with(getContext())
                .load(Integer.valueOf(R.drawable.skin_ic_login_loading))
                .asGif()
                .into(iv);
    }
}
