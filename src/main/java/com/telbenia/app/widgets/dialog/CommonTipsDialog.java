/*
 * Fragment-hosted confirm dialog with a title, a message and up to two buttons, each passing a
 * generic payload back to a listener. Callers fill in text and data with setDialogData, add a
 * listener, then call show. setView copies the text into the layout and hides whatever is empty,
 * setListener wires the buttons, and onStart sizes the window. Views are looked up through a small
 * id-to-view cache that onDestroyView clears.
 */
package com.telbenia.app.widgets.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.telbenia.app.R;
import com.telbenia.app.widgets.button.GradientButton;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;
import com.dalvenix.core.util.DensityUtil;

import java.util.HashMap;

/**
 * 通用提示窗口(可传递自定义数据)
 */
public final class CommonTipsDialog<T> extends MVPBaseFragment<Object, BasePresenter<Object>> {

    /**
     * Maps each view id to its found view; a raw type keyed by the boxed int id.
     */
    private HashMap viewCache;

    private String title = "";
    private String content = "";
    /**
     * Defaults are read from app string resources when the object is created, and they apply
     * unless setDialogData replaces them.
     */
    private String cancelText = BaseApp.gContext.getString(R.string.dy_cancel);
    private String sureText = BaseApp.gContext.getString(R.string.dy_sure);
    private T data;
    private MakeSureListener<T> sureListener;
    private CancelListener<T> cancelListener;

    /**
     * 显示Dialog
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Adding only when not already added keeps a second call from attaching the same fragment
        // twice; the commit runs immediately and tolerates saved state.
        if (!this.isAdded()) {
            fragmentManager.beginTransaction().add(this, tag).commitNowAllowingStateLoss();
        }
    }

    /**
     * 设置 dialog 数据
     */
    public final void setDialogData(String title, String content, String cancel, String sure, T data) {
        // setView calls length() on every string, so each must be non-null; an empty string hides
        // its view instead.
        this.title = title;
        this.content = content;
        this.cancelText = cancel;
        this.sureText = sure;
        this.data = data;
    }

    /**
     * 设置回调监听
     */
    public final void setOnMakeSureListener(MakeSureListener<T> onMakeSureListener) {
        this.sureListener = onMakeSureListener;
    }

    @Override
    public void findView() {
    }


    /**
     * 确认回调
     */
    public interface MakeSureListener<T> {
        void onMakeSure(T data);
    }

    /**
     * 取消回调
     */
    public interface CancelListener<T> {
        void onCancel(T data);
    }


    @Override
    public void initBefore() {
    }

    @Override
    public void setListener() {
        
        ((GradientButton) _$_findCachedViewById(R.id.gb_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The listener, if any, receives data before the dialog closes;
                // dismissAllowingStateLoss lets the close happen even after state is saved.
                if (cancelListener != null) {
                    cancelListener.onCancel(data);
                }
                dismissAllowingStateLoss();
            }
        });

        ((GradientButton) _$_findCachedViewById(R.id.gb_sure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (sureListener != null) {
                    sureListener.onMakeSure(data);
                }
                dismissAllowingStateLoss();
            }
        });

    }

    @Override
    public int getContentViewId() {
        return R.layout.common_tips_dialog;
    }

    @Override
    public void setView() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        TextView tv_title = (TextView) _$_findCachedViewById(R.id.tv_title);
        tv_title.setText(title);

        TextView tv_content = (TextView) _$_findCachedViewById(R.id.tv_content);
        tv_content.setText(content);

        GradientButton gb_cancel = (GradientButton) _$_findCachedViewById(R.id.gb_cancel);
        gb_cancel.setText(cancelText);

        GradientButton gb_sure = (GradientButton) _$_findCachedViewById(R.id.gb_sure);
        gb_sure.setText(sureText);

        // An empty button text hides that button, an empty title hides the title, and the divider
        // shows only when both buttons have text.
        GradientButton cancelButton = (GradientButton) _$_findCachedViewById(R.id.gb_cancel);
        cancelButton.setVisibility(cancelText.length() == 0 ? View.GONE : View.VISIBLE);

        GradientButton sureButton = (GradientButton) _$_findCachedViewById(R.id.gb_sure);
        sureButton.setVisibility(sureText.length() == 0 ? View.GONE : View.VISIBLE);

        TextView titleView = (TextView) _$_findCachedViewById(R.id.tv_title);
        titleView.setVisibility(title.length() == 0 ? View.GONE : View.VISIBLE);

        View view_line = _$_findCachedViewById(R.id.view_line);
        view_line.setVisibility(cancelText.length() == 0 || sureText.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected BasePresenter<Object> createPresenter() {
        // No presenter is used by this dialog.
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();

        applyWindowLayout();
    }


    /**
     * 对popup 窗口进行布局设置
     */
    private void applyWindowLayout() {
        Dialog dialog = getDialog();
        Window wm = dialog != null ? dialog.getWindow() : null;
        if (wm != null) {
            WindowManager.LayoutParams params = wm.getAttributes();
            params.gravity = Gravity.CENTER;
            // 宽度为屏幕宽度减去 60dp
            params.width = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 60f);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            wm.setAttributes(params);
            // A transparent colour drawable replaces the window background, so only the layout's
            // own background shows.
            wm.setBackgroundDrawable(new ColorDrawable(0));
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so the cache is emptied to keep a
        // recreated view from getting stale references.
        _$_clearFindViewByIdCache();
    }


    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        // Before the fragment has a view it returns null without caching. Otherwise the lookup
        // result is stored even when findViewById returns null, and a stored null is searched
        // again on the next call.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }


}
