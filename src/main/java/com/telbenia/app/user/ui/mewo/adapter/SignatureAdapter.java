/*
 * Shows one row with the signature from the UserInfo given to setUserBean. A null or empty
 * signature falls back to the player_dec string. Nothing is bound until setUserBean has supplied a
 * user.
 */
package com.telbenia.app.user.ui.mewo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.user.UserInfo;
import com.telbenia.app.modules.user.R;

public final class SignatureAdapter extends BaseUserAdapter<String> {

    /**
     * Null until setUserBean runs. While null, onBindViewHolder leaves the row as inflated.
     */
    private UserInfo mUserBean;

    public final class SignatureViewHolder extends BaseUserAdapter<String>.BaseViewHolder {

        private final TextView signatureView;

        public final TextView getSignatureView() {
            return this.signatureView;
        }

        public SignatureViewHolder(View itemView) {
            super(itemView);
            View sign = itemView.findViewById(R.id.sign_tv);
            this.signatureView = (TextView) sign;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);
        return new SignatureViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whether or not a user has been set.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserInfo userInfo;
        SignatureViewHolder signatureViewHolder = (SignatureViewHolder) holder;
        // The second check repeats the first on the same field, and along the way copies it into
        // userInfo.
        if (this.mUserBean != null && (userInfo = this.mUserBean) != null) {
            CharSequence signature = userInfo != null ? userInfo.getSignature() : null;
            // An empty CharSequence counts the same as null here, so the fallback text is shown
            // for both.
            if (signature == null || signature.length() == 0) {
                signatureViewHolder.getSignatureView().setText(this.context.getString(R.string.player_dec));
                return;
            }
            TextView signatureView = signatureViewHolder.getSignatureView();
            UserInfo currentBean = this.mUserBean;
            // Reads the signature again from mUserBean. Within this bind that is the same value as
            // the one just checked.
            signatureView.setText(currentBean != null ? currentBean.getSignature() : null);
        }
    }

    public final void setUserBean(UserInfo userInfo) {
        this.mUserBean = userInfo;
        notifyDataSetChanged();
    }

    /**
     * All arguments are passed unchanged to BaseUserAdapter.
     */
    public SignatureAdapter(android.content.Context context, com.alibaba.android.vlayout.LayoutHelper layoutHelper, int layoutId, int viewType, long userId) {
        super(context, layoutHelper, layoutId, viewType, userId);
    }
}
