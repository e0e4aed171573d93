// Stand-in for the Tencent IM demo's title bar (com.tencent.qcloud.ui, not served by a registry).
package com.tencent.qcloud.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** A title bar whose text is its "more" action. */
public class TemplateTitle extends TextView {
    public TemplateTitle(Context context) {
        super(context);
    }

    public TemplateTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMoreTextAction(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
