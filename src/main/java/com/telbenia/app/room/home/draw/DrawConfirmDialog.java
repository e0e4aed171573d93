/*
 * Confirmation popup for signing up to a lucky draw. initView binds two image buttons from the
 * root view of draw_confirm_layout. Cancel only closes the popup. Confirm calls luckyDrawSignUp
 * through ServiceHelper and then closes the popup, but only after checkNetwork passes.
 */
package com.telbenia.app.room.home.draw;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.telbenia.telbenia.service.draw.LuckyDrawApi;
import com.telbenia.app.modules.room.R;
import com.dalvenix.core.service.ServiceHelper;

import kotlin.jvm.internal.Intrinsics;

public final class DrawConfirmDialog extends DrawBasePopup {
    private ImageView cancelButton;
    private ImageView confirmButton;

    public DrawConfirmDialog(Context context) {
        super(context);
    }

    /**
     * Nothing runs here, so closing this popup sends no request.
     */
    @Override
    protected void onCloseClick() {
    }

    @Override
    protected void initView(Context context) {
        this.cancelButton = getRootView().findViewById(R.id.room_cancle);
        this.confirmButton = getRootView().findViewById(R.id.room_name_draw);
        ImageView imageView = this.cancelButton;
        // A view id missing from the layout fails here with a NullPointerException, not later
        // inside the click listener.
        if (imageView == null) {
            Intrinsics.throwNpe();
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (DrawConfirmDialog.this.isShowing()) {
                    DrawConfirmDialog.this.dismiss();
                }
            }
        });
        imageView = this.confirmButton;
        if (imageView == null) {
            Intrinsics.throwNpe();
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // When checkNetwork returns false, no sign-up request is sent and the popup stays
                // open.
                if (DrawConfirmDialog.this.checkNetwork()) {
                    ServiceHelper.getService(LuckyDrawApi.class).luckyDrawSignUp();
                    if (DrawConfirmDialog.this.isShowing()) {
                        DrawConfirmDialog.this.dismiss();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.draw_confirm_layout;
    }
}
