/*
 * Shows one row holding the user's "mind" text. For another user, the text comes from the UserInfo
 * given to setUserBean and editing is hidden. For the signed-in user, the text and its audit state
 * are read from the session profile in the user service. Tapping the edit icon opens a
 * WriteWisherDialog, which is created lazily and kept on the adapter so later taps reuse it.
 * dismissDialog closes it and rebinds the row so the profile's current text is shown.
 */
package com.telbenia.app.user.ui.mewo.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.room.ImageProtos;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.UserInfo;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.user.ui.mewo.view.dialog.WriteWisherDialog;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.StringUtils;

public final class MindAdapter extends BaseUserAdapter<String> {

    /**
     * Until this is set, onBindViewHolder binds nothing, so setUserBean must be called before the
     * row shows any data.
     */
    private UserInfo mUserBean;

    /**
     * Created on the first edit tap and reused afterwards. It stays null until then.
     */
    private WriteWisherDialog mWisherDialog;

    /**
     * Lets the static nested EditClickListener read the adapter's dialog field.
     */
    public static final WriteWisherDialog getWisherDialog(MindAdapter adapter) {
        return adapter.mWisherDialog;
    }

    /**
     * Lets EditClickListener store the dialog it creates, so later taps reuse it.
     */
    public static final void setWisherDialog(MindAdapter adapter, WriteWisherDialog dialog) {
        adapter.mWisherDialog = dialog;
    }

    /**
     * Holds the three views the mind row needs, looked up once when the row is inflated.
     */
    public final class MindViewHolder extends BaseUserAdapter<String>.BaseViewHolder {

        private final TextView mindView;

        private final ImageView editIcon;

        private final TextView auditingView;

        public final TextView getMindView() {
            return this.mindView;
        }

        public final ImageView getEditIcon() {
            return this.editIcon;
        }

        public final TextView getAuditingView() {
            return this.auditingView;
        }

        public MindViewHolder(View itemView) {
            super(itemView);
            this.mindView = itemView.findViewById(R.id.tv_wisher);
            this.editIcon = itemView.findViewById(R.id.iv_edit);
            this.auditingView = itemView.findViewById(R.id.tv_auditing);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);
        return new MindViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The adapter always reports a single row, whatever items the base class holds.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MindViewHolder mindViewHolder = (MindViewHolder) holder;
        // With no user bean yet, the inflated row is left untouched, and no edit listener is
        // attached.
        if (this.mUserBean != null) {
            if (isSelf()) {
                showSelfMind(mindViewHolder);
            } else {
                String mind = this.mUserBean.getMind();
                showOtherMind(mindViewHolder, mind);
            }
            // The listener is attached for both branches. For another user the icon is set to GONE
            // by showOtherMind, so it cannot be tapped.
            mindViewHolder.getEditIcon().setOnClickListener(new EditClickListener(this, mindViewHolder));
        }
    }

    static final class EditClickListener implements View.OnClickListener {
        final MindViewHolder holder;
        final MindAdapter adapter;

        EditClickListener(MindAdapter adapter, MindViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public final void onClick(View view) {
            // Creates the dialog only on the first tap. Later taps reuse the same instance.
            if (MindAdapter.getWisherDialog(this.adapter) == null) {
                MindAdapter.setWisherDialog(this.adapter, new WriteWisherDialog(this.adapter.context));
            }
            // The dialog is filled with what the row currently shows. An empty row falls back to
            // the no-wisher prompt string.
            String text = this.holder.getMindView().getText().toString();
            WriteWisherDialog dialog = MindAdapter.getWisherDialog(this.adapter);
            if (dialog != null) {
                dialog.setWisher(StringUtils.isEmpty(text) ? this.adapter.context.getString(R.string.meownest_nowisher_prompt) : text);
            }
            WriteWisherDialog dialog2 = MindAdapter.getWisherDialog(this.adapter);
            if (dialog2 != null) {
                dialog2.setCanceledOnTouchOutside(false);
            }
            // Skips show() when the dialog is already showing, so repeated taps do not show it
            // twice.
            if (!MindAdapter.getWisherDialog(this.adapter).isShowing()) {
                WriteWisherDialog dialog3 = MindAdapter.getWisherDialog(this.adapter);
                if (dialog3 != null) {
                    dialog3.show();
                }
            }
        }
    }

    /**
     * Hides the audit label and edit icon for another user. An empty mind leaves the text view's
     * content and color as they were.
     */
    private final void showOtherMind(MindViewHolder mindViewHolder, String mind) {
        mindViewHolder.getAuditingView().setVisibility(View.GONE);
        mindViewHolder.getEditIcon().setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mind)) {
            mindViewHolder.getMindView().setText(mind);
            TextView mindView = mindViewHolder.getMindView();
            Resources resources = this.context.getResources();
            mindView.setTextColor(resources.getColor(R.color.COLOR_T3));
        }
    }

    // Own profile: while the mind is under audit the pending text is shown and editing is hidden
    private final void showSelfMind(MindViewHolder mindViewHolder) {
        // The own-profile text comes from the session profile, not from mUserBean.
        Object userService = ServiceHelper.getService(UserServiceApi.class);
        UserSession userSession = ((UserServiceApi) userService).getUserSession();
        ProfileInfo profile = userSession.getProfile();
        ImageProtos.UserAuditDetailRsp userAuditDetail = profile.getUserAuditDetail();
        // A mindStatus of 1 selects the audit branch. It shows the pending mind from the audit
        // detail in COLOR_T3 and returns early.
        if (1 == userAuditDetail.mindStatus) {
            mindViewHolder.getEditIcon().setVisibility(View.GONE);
            mindViewHolder.getAuditingView().setVisibility(View.VISIBLE);
            mindViewHolder.getMindView().setText(userAuditDetail.mind);
            TextView mindView = mindViewHolder.getMindView();
            Resources resources = this.context.getResources();
            mindView.setTextColor(resources.getColor(R.color.COLOR_T3));
            return;
        }
        // Outside audit the row can be edited. The saved profile mind is shown in COLOR_T3, or the
        // prompt in COLOR_T4 when it is empty.
        mindViewHolder.getEditIcon().setVisibility(View.VISIBLE);
        mindViewHolder.getAuditingView().setVisibility(View.GONE);
        Object userService2 = ServiceHelper.getService(UserServiceApi.class);
        UserSession userSession2 = ((UserServiceApi) userService2).getUserSession();
        ProfileInfo profile2 = userSession2.getProfile();
        String mind = profile2.getMind();
        if (TextUtils.isEmpty(mind)) {
            TextView mindView2 = mindViewHolder.getMindView();
            Resources resources2 = this.context.getResources();
            mindView2.setText(resources2.getString(R.string.meownest_nowisher_prompt));
            TextView mindView3 = mindViewHolder.getMindView();
            Resources resources3 = this.context.getResources();
            mindView3.setTextColor(resources3.getColor(R.color.COLOR_T4));
        } else {
            mindViewHolder.getMindView().setText(mind);
            TextView mindView4 = mindViewHolder.getMindView();
            Resources resources4 = this.context.getResources();
            mindView4.setTextColor(resources4.getColor(R.color.COLOR_T3));
        }
    }

    /**
     * Calling this before any edit tap only rebinds the row. The rebind reloads the profile text,
     * since showSelfMind reads it at each bind.
     */
    public final void dismissDialog() {
        if (this.mWisherDialog != null) {
            this.mWisherDialog.dismiss();
        }
        notifyDataSetChanged();
    }

    /**
     * Replacing the user rebinds the single row.
     */
    public final void setUserBean(UserInfo userInfo) {
        this.mUserBean = userInfo;
        notifyDataSetChanged();
    }

    /**
     * All arguments go straight to BaseUserAdapter. The last one is named userId here.
     */
    public MindAdapter(android.content.Context context, com.alibaba.android.vlayout.LayoutHelper layoutHelper, int layoutId, int viewType, long userId) {
        super(context, layoutHelper, layoutId, viewType, userId);
    }
}
