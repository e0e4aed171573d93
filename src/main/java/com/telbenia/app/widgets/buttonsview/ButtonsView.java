/*
 * Lays out one child view per dialog button in a horizontal row and routes each click.
 * setButtonAdapter stores the adapter and builds the row at once, so setNeedDivider and
 * setAdujustMode must be called before it to affect layout. setHandleClickActionOutside is read
 * only when a click arrives. A click either records the button as the confirm button and
 * dispatches it by type in handleButtonClick, or, when clicks are handled outside, passes it
 * straight to the adapter.
 */
package com.telbenia.app.widgets.buttonsview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telbenia.app.R;
import com.telbenia.app.widgets.dialog.CommonTipsDialog;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.router.RouterRequest;
import com.dalvenix.core.router.UriRouter;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.util.DensityUtil;

import app.room.GameMessages2;

/**
 * 弹窗按钮类
 * 动态生成按钮 - 支持自定义
 * 按钮列表由 {@link ButtonsAdapter#getButtons()} 传入
 * <p>
 *  动态定义样式
 *  通过 {@link ButtonsAdapter} 中的 createButtonView() 自定义
 * </p>
 */
public class ButtonsView extends LinearLayout {
    protected ButtonsAdapter adapter;
    /**
     * When true each button gets width 0 and weight 1, so the row splits evenly; otherwise buttons
     * wrap their content with a 16dp gap.
     */
    protected boolean adjustMode = false;
    protected boolean needDivider = false;
    /**
     * When true, clicks skip type dispatch and the confirm-button record and go straight to
     * adapter.onButtonClick.
     */
    protected boolean handleClickOutside = false;
    /**
     * Last button clicked while clicks are handled here; null until then.
     */
    private GameMessages2.DialogButton confirmButton;


    public ButtonsView(Context context) {
        this(context, null);
    }

    public ButtonsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /***
     * 生成按钮
     */
    protected void populateButtons() {
        // Throws rather than drawing an empty row when no adapter is set.
        if (this.adapter == null) {
            throw new RuntimeException("buttonsView must need a adapter !!!");
        }
        final GameMessages2.DialogButton[] buttons = adapter.getButtons();
        // A null array hides the row but keeps any views already added; an empty array clears them
        // and the check below hides the row.
        if (buttons == null) {
            this.setVisibility(GONE);
            return;
        } else {
            this.removeAllViews();
        }

        final int count = buttons.length;
        for (int i = 0; i < count; i++) {
            final GameMessages2.DialogButton button = buttons[i];
            View view = this.adapter.createButtonView(button, getContext(), i);
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            if (adjustMode) {
                ((LinearLayout.LayoutParams) layoutParams).width = 0;
                ((LinearLayout.LayoutParams) layoutParams).weight = 1;
            } else {
                // Only buttons after the first get the 16dp left margin, so three buttons yield
                // two gaps.
                if (i != 0) {
                    ((LinearLayout.LayoutParams) layoutParams).leftMargin = DensityUtil.dp2px(getContext(), 16.0F);
                }
            }

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!handleClickOutside) {
                        ButtonsView.this.setConfirmButton(button);
                        handleButtonClick(button);
                    } else {
                        adapter.onButtonClick(button);
                    }
                }
            });
            this.addView(view, layoutParams);
            //需要分割线时，最后一个不需要分割线
            if (needDivider && i < count - 1) {
                view = this.adapter.createDividerView(getContext(), i);
                if (view == null) {
                    throw new RuntimeException("dividerView can not be null!!");
                }
                this.addView(view);
            }
        }
        // Visibility is recomputed on every build, so a hidden row shows again once it has
        // children.
        if (getChildCount() == 0) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
        }

    }

    /***
     * 处理按钮点击(设置了 handleClickOutside 无效)
     */
    protected void handleButtonClick(GameMessages2.DialogButton button) {
        // Type 2 does nothing by itself, type 1 may ask for confirmation first, type 4 opens
        // routerUrl through the router, and any other type shows an update toast.
        switch (button.type) {
            case 2:
                break;
            case 1: //2次弹框
                if (button.isSecondPopup) {
                    showSecondPopup(button);
                }
                break;
            case 4: // 跳转协议 routerUrl
                UriRouter.route(new RouterRequest(getContext(), Uri.parse(button.routerUrl), null));
                break;
            default:// 默认 提醒用户升级
                ToastUtil.showToastRes(com.telbenia.app.R.string.need_update_app);
                break;
        }
        // When isSecondPopup is set the adapter is not notified here, whatever the type; for type
        // 1 the confirm dialog does it instead.
        if (!button.isSecondPopup) {
            adapter.onButtonClick(button);
        }
    }

    /**
     * 二次弹框
     */
    private void showSecondPopup(final GameMessages2.DialogButton button) {
        Context context = getContext();
        // The dialog needs a SupportActivity's fragment manager; otherwise, or while the activity
        // is finishing, nothing is shown and the adapter is not told of the click.
        if (!(context instanceof SupportActivity)) {
            return;
        }

        SupportActivity fragmentActivity = (SupportActivity) context;
        if (fragmentActivity.isFinishing()) {
            return;
        }

        CommonTipsDialog commonTipsDialog = new CommonTipsDialog();
        commonTipsDialog.setDialogData(KerryEnvironment.getString(R.string.tips), button.secondPopupMsg,
                KerryEnvironment.getString(R.string.dy_cancel),
                KerryEnvironment.getString(R.string.dy_sure), null);
        // The adapter hears of the click only from this confirm listener.
        commonTipsDialog.setOnMakeSureListener(new CommonTipsDialog.MakeSureListener<String>() {
            @Override
            public void onMakeSure(String s) {
                adapter.onButtonClick(button);
            }
        });
        commonTipsDialog.show(fragmentActivity.getSupportFragmentManager(), "commonTipsDialog");

    }

    /**
     * 设置按钮适配器
     */
    public void setButtonAdapter(ButtonsAdapter adapter) {
        // Passing null makes populateButtons throw.
        this.adapter = adapter;
        populateButtons();
    }

    public GameMessages2.DialogButton getConfirmButton() {
        return confirmButton;
    }

    public void setConfirmButton(GameMessages2.DialogButton confirmButton) {
        this.confirmButton = confirmButton;
    }

    /**
     * 设置是否有分割线
     */
    public void setNeedDivider(boolean needDivider) {
        this.needDivider = needDivider;
    }

    /**
     * 设置副宽平均
     */
    public void setAdujustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /**
     *
     * @param isHandleClickActionOutSide 默认处理，不处理 需要外层处理
     */
    public void setHandleClickActionOutside(boolean isHandleClickActionOutSide) {
        this.handleClickOutside = isHandleClickActionOutSide;
    }
}
