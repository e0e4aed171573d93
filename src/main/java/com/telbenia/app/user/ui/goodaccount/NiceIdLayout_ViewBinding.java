/*
 * Binds NiceIdLayout's fields to views in a given source view and routes clicks on the back
 * button, the delete button and the default-id row to back, clickDeleteBtn and clickDefault. Each
 * lookup is required, so a missing id or wrong view type fails while binding, not later. unbind
 * undoes this once: it clears every bound field and listener and refuses a second call.
 */
package com.telbenia.app.user.ui.goodaccount;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.modules.user.R;

public class NiceIdLayout_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private NiceIdLayout target;
    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View backView;
    private View deleteView;
    private View defaultView;

    public NiceIdLayout_ViewBinding(NiceIdLayout target, View source) {
        this.target = target;
        // The description string goes into the error if the view is missing, naming the field that
        // could not be bound.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTitle'", TextView.class);
        target.mGoodAccountDefault = Utils.findRequiredViewAsType(source, R.id.nice_id_default, "field 'mGoodAccountDefault'", TextView.class);
        target.mGoodAccountListView = Utils.findRequiredViewAsType(source, R.id.good_account_list, "field 'mGoodAccountListView'", ListView.class);
        // The view is first found untyped for its listener, then cast to ImageView; a wrong type
        // fails here.
        View backButton = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'back'");
        target.mBtnBack = Utils.castView(backButton, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
        this.backView = backButton;
        // ButterKnife's debouncing listener drops clicks that come too soon after a handled click,
        // so a quick double tap calls back only once.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
        target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", ConstraintLayout.class);
        target.mGoodAccountCheck = Utils.findRequiredViewAsType(source, R.id.nice_id_edit_check, "field 'mGoodAccountCheck'", CheckBox.class);
        // The delete button is wired the same way: it is stored for unbind, and its click calls
        // clickDeleteBtn.
        View deleteButton = Utils.findRequiredView(source, R.id.nice_id_delete, "field 'mDeleteBtn' and method 'clickDeleteBtn'");
        target.mDeleteBtn = Utils.castView(deleteButton, R.id.nice_id_delete, "field 'mDeleteBtn'", Button.class);
        this.deleteView = deleteButton;
        deleteButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickDeleteBtn();
            }
        });
        // The whole default-id row is the click target, not just its text.
        View defaultLayout = Utils.findRequiredView(source, R.id.ll_nick_id_default, "field 'defaultRoot' and method 'clickDefault'");
        target.defaultRoot = Utils.castView(defaultLayout, R.id.ll_nick_id_default, "field 'defaultRoot'", LinearLayout.class);
        this.defaultView = defaultLayout;
        defaultLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickDefault();
            }
        });
        // The check mark is bound without a click handler; the layout only toggles its visibility.
        target.defaultChecked = Utils.findRequiredViewAsType(source, R.id.iv_default_nick_id_checked, "field 'defaultChecked'", TextView.class);
    }

    @Override
    public void unbind() {
        NiceIdLayout target = this.target;
        // A second unbind throws IllegalStateException, because target was set to null by the
        // first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding's reference is cleared before the fields, so it no longer holds the layout.
        this.target = null;
        target.mTitle = null;
        target.mGoodAccountDefault = null;
        target.mGoodAccountListView = null;
        target.mBtnBack = null;
        target.mEditLayout = null;
        target.mGoodAccountCheck = null;
        target.mDeleteBtn = null;
        target.defaultRoot = null;
        target.defaultChecked = null;
        // Listeners are removed before the view references are dropped, so the views no longer
        // call into the layout after unbind.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
        this.defaultView.setOnClickListener(null);
        this.defaultView = null;
    }
}
