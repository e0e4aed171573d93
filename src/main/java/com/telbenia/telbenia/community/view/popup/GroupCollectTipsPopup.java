/*
 * Anchor popup whose only content is an ImageView showing the group collect tips drawable. It is
 * sized to wrap that image, has a transparent background and is dismissed by a tap outside it.
 */
package com.telbenia.telbenia.community.view.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.widget.ImageView;

import com.telbenia.telbenia.community.R;
import com.telbenia.app.common.popup.AnchorPopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class GroupCollectTipsPopup extends AnchorPopupWindow {
    public GroupCollectTipsPopup(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        ImageView imageView = new ImageView(context);
        setContentView(imageView);
        setWidth(-2);
        setHeight(-2);
        setBackgroundDrawable(new ColorDrawable(0));
        if (Build.VERSION.SDK_INT >= 21) {
            // Animation style 0 turns off the show and hide animation on these API levels.
            setAnimationStyle(0);
        }
        imageView.setBackgroundResource(R.drawable.group_collect_tips);
        setOutsideTouchable(true);
    }
}
