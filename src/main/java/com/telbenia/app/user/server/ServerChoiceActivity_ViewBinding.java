/*
 * Connects ServerChoiceActivity's annotated fields to views in the source layout, and its three
 * click targets to activity methods through debouncing listeners. The constructor looks up each
 * required view by id and casts it to the declared widget type. It keeps the clickable views so
 * that unbind can detach their listeners. unbind clears the activity's fields and those listeners,
 * and may be called only once.
 */
package com.telbenia.app.user.server;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbenia.app.modules.user.R;

public class ServerChoiceActivity_ViewBinding implements Unbinder {

    private ServerChoiceActivity activity;
    private View layoutView;
    private View backView;
    private View clipboardView;

    public ServerChoiceActivity_ViewBinding(ServerChoiceActivity activity, View source) {
        this.activity = activity;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in the error. castView then checks the widget type.
        View view = Utils.findRequiredView(source, R.id.server_layout, "field 'mServerLayout' and method 'openServerPop'");
        activity.mServerLayout = Utils.castView(view, R.id.server_layout, "field 'mServerLayout'", RelativeLayout.class);
        this.layoutView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap triggers openServerPop once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.openServerPop();
            }
        });
        activity.mServerVersionText = Utils.findRequiredViewAsType(source, R.id.server_version_text, "field 'mServerVersionText'", TextView.class);
        activity.mServerChoiced = Utils.findRequiredViewAsType(source, R.id.server_choiced, "field 'mServerChoiced'", TextView.class);
        activity.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTxtTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'goBack'");
        activity.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.goBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.server_cliboard_tv, "field 'mServerCliboardTv' and method 'copyUMDeviceToken'");
        activity.mServerCliboardTv = Utils.castView(view, R.id.server_cliboard_tv, "field 'mServerCliboardTv'", TextView.class);
        this.clipboardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.copyUMDeviceToken();
            }
        });
        // The spinner gets no click binding; the activity configures it in setView.
        activity.mEnvSpinner = Utils.findRequiredViewAsType(source, R.id.env_spinner, "field 'mEnvSpinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        // Clearing activity first makes a second unbind find null and throw.
        ServerChoiceActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        target.mServerLayout = null;
        target.mServerVersionText = null;
        target.mServerChoiced = null;
        target.mTxtTitle = null;
        target.mBtnBack = null;
        target.mServerCliboardTv = null;
        target.mEnvSpinner = null;
        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listener classes.
        this.layoutView.setOnClickListener(null);
        this.layoutView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.clipboardView.setOnClickListener(null);
        this.clipboardView = null;
    }
}
