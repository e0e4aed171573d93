package com.telbenia.app.user.ui.personal.area;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.modules.user.R;
import com.telbenia.app.widgets.view.SwitchButton;

public class AreaActivity_ViewBinding implements Unbinder {
    private AreaActivity target;

    private View btnBackView;
    private View btnSaveView;

    public AreaActivity_ViewBinding(AreaActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.toolbarText, "field 'mToolbarText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbarSave, "field 'mBtnSave' and method 'onViewClicked'");
        target.mBtnSave = Utils.castView(view, R.id.toolbarSave, "field 'mBtnSave'", TextView.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTxtArea = Utils.findRequiredViewAsType(source, R.id.txtArea, "field 'mTxtArea'", TextView.class);
        target.mSwitchPlayer = Utils.findRequiredViewAsType(source, R.id.switchPlayer, "field 'mSwitchPlayer'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        AreaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnBack = null;
        target.mToolbarText = null;
        target.mBtnSave = null;
        target.mTxtArea = null;
        target.mSwitchPlayer = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
