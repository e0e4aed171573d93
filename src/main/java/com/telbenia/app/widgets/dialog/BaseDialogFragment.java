/*
 * Base DialogFragment that sizes, paints and animates its dialog window, and can close it with a
 * hide animation. When useCustomView is on, onCreateView takes the content view from the subclass.
 * onStart lets the subclass adjust the window attributes, sets the background and sets the window
 * size from widthRatio and heightRatio. It then runs showAnimator on the decor view. When the show
 * animation ends, or at once if there is none, an optional auto-dismiss countdown is posted on a
 * main-thread handler, which onStop clears. dismiss plays dismissAnimator on the same decor view
 * before closing, and dismissImmediately closes without it.
 */
package com.telbenia.app.widgets.dialog;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.telbenia.app.widgets.animation.BaseAnimator;

public abstract class BaseDialogFragment<T extends BaseDialogFragment<T>> extends DialogFragment {

    /**
     * 显示过程的动画对象
     */
    protected BaseAnimator showAnimator;
    /**
     * 隐藏过程的动画对象
     */
    protected BaseAnimator dismissAnimator;
    /**
     * 装dialog视图的容器
     */
    protected ViewGroup decorView;
    /**
     * 是否自动取消弹窗（默认是false）
     */
    protected boolean autoDismiss = false;
    /**
     * 自动取消弹窗的倒计时时间(自动取消必须此处大于0)
     */
    protected long autoDismissDelay = 1500;
    /**
     * 是否正在显示动画
     */
    protected boolean isShowAnimating;
    /**
     * 是否正在隐藏动画
     */
    protected boolean isDismissAnimating;
    /**
     * 自定义dialog的宽度比例（相对屏幕，默认是1.0）0-1
     */
    protected float widthRatio = 1;
    /**
     * 自定义dialog的高度比例（相对屏幕，默认是0，WRAP_CONTENT）0-1
     */
    protected float heightRatio = 0;
    /**
     * 固定高度参数，heightRatio为1时使用，否则为MATCH_PARENT
     */
    protected int fixedHeight;
    // 默认使用自定义视图显示Dialog，否则走android.app.Dialog
    protected boolean useCustomView = true;
    /**
     * 创建的内容视图
     */
    protected View contentView;
    protected ViewHolder holder;
    /**
     * Bound to the main looper, so the auto-dismiss runnable calls dismiss on the UI thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 窗口背景资源id
     */
    protected int backgroundResId = -1;
    /**
     * The simple name of the concrete subclass, used as the log tag in dismiss.
     */
    protected String tag = getClass().getSimpleName();

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
    }

    //创建View
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With useCustomView on, the subclass supplies the view and the title bar is removed
        // before the content reaches the dialog. Otherwise the default DialogFragment view is
        // used.
        if (useCustomView) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            final View contentView = createContentView(inflater, container);
            this.contentView = contentView;
            return contentView;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    /**
     * 构造Dialog
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width starts as MATCH_PARENT so that onConfigureWindow sees it before the attributes
        // are applied. The setLayout call further down sets the width again whenever a dialog
        // exists.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        onConfigureWindow(window, params);
        window.setAttributes(params);
        // fragment模式需要手动设置dialog的窗体属性
        Dialog dialog = getDialog();
        if (dialog != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            // Only a positive resource id is used. The default of -1, or 0, falls back to a plain
            // black background.
            if (backgroundResId > 0) {
                window.setBackgroundDrawable(getResources().getDrawable(backgroundResId));
            } else {
                window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            }

            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // A ratio of 0 wraps the content and a ratio of 1 takes the full display width. Any
            // other ratio scales the width: 0.8 on a 1080 px display gives (int) 864 px.
            int w = widthRatio == 0 ? WindowManager.LayoutParams.WRAP_CONTENT
                    : (widthRatio == 1 ? metrics.widthPixels
                    : (int) (metrics.widthPixels * widthRatio));
            // Height follows the same pattern, except that a ratio of 1 uses fixedHeight when it
            // is positive and MATCH_PARENT otherwise. For example, 0.5 on a 1920 px display gives
            // 960 px.
            int h = heightRatio == 0 ? WindowManager.LayoutParams.WRAP_CONTENT
                    : (heightRatio == 1 ? fixedHeight > 0 ? fixedHeight : WindowManager.LayoutParams.MATCH_PARENT
                    : (int) (metrics.heightPixels * heightRatio));
            dialog.getWindow().setLayout(w, h);
        }

        // Stored for dismiss, which runs the hide animator on this same view.
        decorView = (ViewGroup) window.getDecorView();
        if (showAnimator != null) {
            showAnimator.setListener(new BaseAnimator.AnimationListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    isShowAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isShowAnimating = false;
                    // The countdown starts only after the show animation ends. A cancelled show
                    // animation starts no countdown.
                    startAutoDismiss();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    isShowAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }).start(decorView);
        } else {
            // Without a show animator, BaseAnimator resets the decor view and the countdown starts
            // at once.
            BaseAnimator.resetView(decorView);
            startAutoDismiss();
        }
    }

    /**
     * 设置窗口属性
     */
    protected abstract void onConfigureWindow(Window window, WindowManager.LayoutParams params);

    /**
     * 创建内容视图
     */
    protected abstract <T> T createContentView(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onStop() {
        super.onStop();
        // onStart posts the countdown again when the dialog is shown again
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // If the fragment manager refuses the show with IllegalStateException, for example after
        // its state has been saved, the exception is swallowed. The trace is printed and no dialog
        // appears.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启自动隐藏倒计时
     */
    private void startAutoDismiss() {
        // Posts only when autoDismiss is on and the delay is positive. With the defaults (off,
        // 1500 ms) nothing is posted.
        if (autoDismiss && autoDismissDelay > 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Goes through the animated dismiss, not dismissImmediately.
                    dismiss();
                }
            }, autoDismissDelay);
        }
    }

    public void dismiss() {
        Log.d(tag, "dismiss");
        if (dismissAnimator != null) {
            // 无法完成隐藏
            if (decorView == null) {
                return;
            }
            // Both the end and the cancel of the animation close the dialog, so an interrupted
            // hide animation still dismisses it.
            dismissAnimator.setListener(new BaseAnimator.AnimationListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    isDismissAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isDismissAnimating = false;
                    dismissImmediately();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    isDismissAnimating = false;
                    dismissImmediately();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }).start(decorView);
        } else {
            // Without a hide animator the dialog closes at once.
            dismissImmediately();
        }
    }

    public void dismissImmediately() {
        // Skips the hide animator by calling the DialogFragment dismiss directly.
        super.dismiss();
    }

    /**
     * 设置宽度占屏幕宽度比例
     */
    public T setWidthRatio(float widthRatio) {
        // Read in the next onStart, so a change made after the dialog is shown takes effect only
        // when onStart runs again.
        this.widthRatio = widthRatio;
        // Unchecked self-type cast that lets calls chain on the concrete subclass.
        return (T) this;
    }

    public T setBackgroundRes(int res) {
        // A value of 0 or less makes onStart use the black background.
        backgroundResId = res;
        return (T) this;
    }
}
