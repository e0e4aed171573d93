/*
 * Dialog showing a friend's name, relationship type and avatar with two buttons. The chained
 * setters fill the fields, and bindView writes them into the friend_dialog layout and starts
 * loading the avatar thumbnail. Each button calls the optional Listener and then dismisses, and a
 * touch outside does not close the dialog.
 */
package com.telbenia.app.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.telbenia.app.R;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.dalsarel.image2.ImageLoaderHolder;

public class FriendInfoDialog extends BaseDialog2 {

    private String name;
    private String friendType;
    private String avatarUrl;
    /**
     * Default button labels until setPositiveText or setNegativeText replaces them.
     */
    private String positiveText = "确定";
    private String negativeText = "取消";
    private int buttonMode = 3;
    private Listener listener;

    public FriendInfoDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        if (this.listener == null) {
            buttonMode = 0;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.friend_dialog;
    }

    @Override
    public void bindView(ViewHolder holder) {
        // Full width ratio; with outside touches disabled, the dialog stays until a button is
        // pressed or it is dismissed in code.
        setWidthRatio(1F);
        setCanceledOnTouchOutside(false);
        holder.setText3(R.id.tvName, name);
        holder.setText3(R.id.tvFriendType, friendType);

        holder.setText3(R.id.btnNegative, negativeText);
        holder.setText3(R.id.btnPositive, positiveText);
        ImageView ivIcon = holder.getView(R.id.ivIcon);
        // Builds a thumbnail URL from avatarUrl with argument 0 and passes the default round head
        // drawable along to the loader.
        ImageLoaderHolder.getInstance().loadImageUrl(ivIcon, ImageUrls.buildThumbnailUrl(avatarUrl, 0), R.drawable.skin_ic_default_round_head);
        holder.setOnClickListener2(R.id.btnPositive, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                if (listener != null) {
                    listener.onPositiveClick();
                }
                FriendInfoDialog.this.dismiss();
            }
        });
        holder.setOnClickListener2(R.id.btnNegative, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNegativeClick();
                }
                FriendInfoDialog.this.dismiss();
            }
        });

    }

    /**
     * Call setters before show; bindView reads the fields only when it binds.
     */
    public FriendInfoDialog setName(String name) {
        this.name = name;
        return this;
    }

    public FriendInfoDialog setFriendType(String friendType) {
        this.friendType = friendType;
        return this;
    }

    public FriendInfoDialog setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public FriendInfoDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public FriendInfoDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public interface Listener {
        void onNegativeClick();

        void onPositiveClick();
    }
}
