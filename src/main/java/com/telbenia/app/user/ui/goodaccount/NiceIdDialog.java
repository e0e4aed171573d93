/*
 * Shows the nice-id picker as a full-width bottom sheet over whichever activity is on top of
 * BaseApp.gStack. It builds a NiceIdLayout in dialog entry mode (MODE_ONE) and hands itself to the
 * layout as the callback, so the layout can close the sheet on error. show and dismiss must pair
 * up: dismiss drops the dialog and releases the layout's state, and the next show builds both
 * again.
 */
package com.telbenia.app.user.ui.goodaccount;

import android.view.View;

import com.telbenia.telbenia.service.user.UserConstants;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.dialog.BottomViewDialog;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.dalvenix.core.app.BaseApp;

public class NiceIdDialog {
    /**
     * Null until the first show and again after each dismiss, so every reopen builds a fresh
     * dialog and layout.
     */
    private BottomViewDialog dialog;
    /**
     * Set only inside createContentView, so it stays null until the dialog's content has been
     * built.
     */
    NiceIdLayout layout;


    public void show() {
        // A second show while the sheet is already visible is ignored rather than stacking another
        // dialog.
        if (dialog != null && dialog.isShowing())
            return;
        if (dialog == null) {
            dialog = new BottomViewDialog(BaseApp.gStack.getTopActivity()) {
                @Override
                public int getLayoutId() {
                    return R.layout.nice_id_dialog;
                }

                @Override
                public View createContentView() {
                    // The layout takes the activity on top of the stack when the content is built,
                    // not the one that called show.
                    layout = new NiceIdLayout(BaseApp.gStack.getTopActivity());
                    layout.setEntrance(UserConstants.MODE_ONE,NiceIdDialog.this);
                    return layout;
                }

                @Override
                public void bindView(ViewHolder viewHolder) {

                }

            };

        }

        // Dimming, show and the width ratio are applied on every show, and the width ratio of 1 is
        // set after show is called.
        dialog.setDimBehind(false);
        dialog.show();
        dialog.setWidthRatio(1f);

    }

    /**
     * Safe to call when nothing is showing; the layout is still released if it exists.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        if(layout!=null){
            layout.release();
        }
    }

}
