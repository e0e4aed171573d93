/*
 * Shows a purchase-result dialog whose text and buttons depend on the mode given at construction.
 * Mode 1 shows a prompt with cancel and settings buttons, and any other mode shows a requirement
 * notice with a single OK button. bindView looks up the views and wires the listeners once the
 * layout is inflated. Every button dismisses through dismissAndNotify, and only the settings
 * button then calls the optional OnSettingClickListener, which must be set before the user taps
 * it.
 */
package com.telbenia.app.shop.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenia.app.shop.R;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;

public class PayBackgroundDialog extends BaseDialog2 implements DialogInterface.OnDismissListener {
    private LinearLayout bottomLayout;
    private TextView okButton;
    private TextView hintText;
    private OnSettingClickListener settingListener;
    /**
     * 1 selects the settings prompt; every other value selects the requirement notice.
     */
    private int mode;

    public PayBackgroundDialog(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_pay_background_layout;
    }

    @Override
    public void bindView(ViewHolder holder) {
        setOnDismissListener(this);
        hintText = holder.getView(R.id.hintText);
        bottomLayout = holder.getView(R.id.bottom_layout);
        okButton = holder.getView(R.id.ok);
        if (mode == 1) {
            hintText.setText("已成功购买陪伴模式专属背景，是否前往设置?");
            okButton.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            // The format argument is the constant 1, so the %s is always filled with "1".
            hintText.setText(String.format("该商品最低需要天使挚友，你与%s尚未满足条件", 1));
            okButton.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        }
        holder.getView(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAndNotify();
            }
        });
        // dismissAndNotify runs before the listener. With no listener set, this button behaves like
        // cancel.
        holder.getView(R.id.setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAndNotify();
                if (settingListener != null) {
                    settingListener.onSettingClick();
                }
            }
        });
        // This is the same view already held in okButton, looked up again by id.
        holder.getView(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAndNotify();
            }
        });
    }

    public void setSettingListener(OnSettingClickListener listener) {
        this.settingListener = listener;
    }

    /**
     * Registered on the dialog itself in bindView; the body is empty, so dismissing adds no
     * further work here.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    public interface OnSettingClickListener {
        public void onSettingClick();
    }
}
