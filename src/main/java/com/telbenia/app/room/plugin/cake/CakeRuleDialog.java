/*
 * Bottom dialog that shows the cake rain rules. It sets a no-title style and a transparent window
 * background. Its back button dismisses it, and its top icon comes from the current rocket config,
 * with a placeholder drawable. A transparent web view loads the rule page. Dismissing posts
 * RuleDialogDismissEvent so other code can react, and destroying the view clears viewCache.
 */
package com.telbenia.app.room.plugin.cake;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.widget.ImageView;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.service.RoomModuleService;
import com.telbenia.app.widgets.dialog.BottomInflateDialog;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.dalsarel.image2.ImageLoader2;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.lansabex.widget.HWebChromeClient;
import com.lansabex.widget.HWebView;
import com.lansabex.widget.HWebViewClient;

import app.room.RocketMessages;

import java.util.HashMap;

public final class CakeRuleDialog extends BottomInflateDialog<CakeRuleDialog> {
    private HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built.
        this.setStyle(STYLE_NO_TITLE, R.style.Visiting_Bottom_Theme);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window exists only once the dialog has started; ColorDrawable(0) is fully
                // transparent, so the layout's own shape shows.
                window.setBackgroundDrawable((Drawable) (new ColorDrawable(0)));
            }
        }
    }

    @Override
    public void bindView(ViewHolder holder) {
        // holder may be null, so every view lookup below is guarded.
        ImageView backView;
        if (holder != null) {
            backView = holder.getView(R.id.ivBack);
            if (backView != null) {
                backView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        CakeRuleDialog.this.dismiss();
                    }
                }));
            }
        }

        RoomModuleService roomModuleService = ServiceHelper.getBaseService(RoomModuleService.class);
        RocketMessages.RocketConfig config = roomModuleService.getCakeMgr().getCurrentRocketConfig();
        // Without a current config no icon load is requested at all, not even the placeholder, and
        // the icon keeps its layout default.
        if (config != null) {
            ImageLoader2 imageLoader = ImageLoaderHolder.getInstance();
            ImageView topIcon;
            if (holder != null) {
                topIcon = holder.getView(R.id.ivTopIcon);
            } else {
                topIcon = null;
            }

            imageLoader.loadUrlWithPlaceholder(topIcon, ImageUrls.resourceUrl(config.iconUrl), R.drawable.cake_icon_dialog_top);
        }

        HWebView webView;
        if (holder != null) {
            webView = holder.getView(R.id.webView);
        } else {
            webView = null;
        }

        if (webView != null) {
            // A zero background color plus zero alpha on any background drawable makes the web
            // view transparent over the dialog.
            webView.setBackgroundColor(0);
        }

        if (webView != null) {
            Drawable background = webView.getBackground();
            if (background != null) {
                background.setAlpha(0);
            }
        }

        if (webView != null) {
            webView.setWebChromeClient((WebChromeClient) (new HWebChromeClient()));
        }

        if (webView != null) {
            webView.setWebViewClient(HWebViewClient.getInstance());
        }

        if (webView != null) {
            webView.loadUrl(WebUrlProvider.getCakeRuleUrl());
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Posted before the base dismiss handling runs.
        CoreEvents.post(new CakeEvents.RuleDialogDismissEvent());
        super.onDismiss(dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cake_rule;
    }

    /**
     * Only clears viewCache when it exists; nothing is scheduled or dismissed here.
     */
    public void scheduleAutoDismiss() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base view teardown.
        this.scheduleAutoDismiss();
    }
}
