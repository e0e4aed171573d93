/*
 * Shows a centred two-button confirm dialog that carries a generic payload and hands it back to
 * whichever listener matches the tapped button. The constructor loads default button labels from
 * string resources. The setters store the message, labels and payload, and setView copies them
 * into the views when the layout is built. Either button calls its listener, if one is set, with
 * the stored payload and then dismisses. The window width is the screen width less 60dp, applied
 * on every onStart.
 */
package com.telbenia.telbenia.community.view.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telbenia.telbenia.community.R;
import com.telbenia.app.widgets.button.GradientButton;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;
import com.dalvenix.core.util.DensityUtil;

import java.util.HashMap;

public final class GroupGetOutDialog<T> extends MVPBaseFragment<Object, BasePresenter<Object>> {
    private HashMap _$_findViewCache;

    /**
     * Message text; it stays empty until setContent or setContentAndButtons sets it.
     */
    private String content = "";
    /**
     * Button labels default to the dy_cancel and dy_sure strings set in the constructor, and
     * change only through setContentAndButtons.
     */
    private String cancelText;
    private String sureText;
    /**
     * Payload passed back unchanged to whichever listener fires; it stays null if no setter has
     * run.
     */
    private T data;

    private CancelListener<T> cancelListener;
    private ConfirmListener<T> confirmListener;

    @Override
    protected BasePresenter<Object> createPresenter() {
        return null;
    }

    @Override
    public void findView() {
    }

    @Override
    public void setListener() {
        ((GradientButton) _$_findCachedViewById(R.id.gb_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Both buttons close the dialog even when their listener is null.
                if (cancelListener != null) {
                    cancelListener.onCancel(data);
                }
                dismissAllowingStateLoss();
            }
        });
        ((GradientButton) _$_findCachedViewById(R.id.gb_sure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (confirmListener != null) {
                    confirmListener.onConfirm(data);
                }
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.group_get_out_dialog;
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void setView() {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        ((TextView) _$_findCachedViewById(R.id.tv_content)).setText(content);
        ((GradientButton) _$_findCachedViewById(R.id.gb_cancel)).setText(cancelText);
        ((GradientButton) _$_findCachedViewById(R.id.gb_sure)).setText(sureText);
    }

    /**
     * Leaves the button labels as they were.
     */
    public final void setContent(String content, T data) {
        this.content = content;
        this.data = data;
    }


    public final void setContentAndButtons(String content, String cancelText, String sureText, T data) {
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
        this.data = data;
    }


    public final void setConfirmListener(final ConfirmListener<T> onMakeSureListenre) {
        confirmListener = onMakeSureListenre;
    }

    public final void setCancelListener(final CancelListener<T> onCancelListener) {
        cancelListener = onCancelListener;
    }


    /**
     * Receives the stored payload when the sure button is tapped.
     */
    public interface ConfirmListener<T> {
        void onConfirm(final T t);
    }

    /**
     * Receives the stored payload when the cancel button is tapped.
     */
    public interface CancelListener<T> {
        void onCancel(final T t);
    }

    public void onStart() {
        super.onStart();
        // The window size is reapplied each time the fragment starts.
        applyWindowLayout();
    }

    private final void applyWindowLayout() {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // For example, on a 1080px-wide screen where dp2px gives 180px, the centred window
                // is 900px wide. Clearing the background below leaves only the layout's own look.
                final WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                // Screen width minus a 60dp margin
                layoutParams.width = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 60.0f);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
                window.setBackgroundDrawable(null);
            }
        }
    }

    public GroupGetOutDialog() {
        // Labels are read through BaseApp.gContext, so that context has to be set before this
        // dialog is constructed.
        String cancelLabel = BaseApp.gContext.getString(R.string.dy_cancel);
        this.cancelText = cancelLabel;
        String sureLabel = BaseApp.gContext.getString(R.string.dy_sure);
        this.sureText = sureLabel;
    }

    public void show(FragmentManager fragmentManager, String tag) {
        // Skips the add when already attached, so repeated calls do not add the fragment twice.
        // The commit runs at once and is allowed after state has been saved.
        if (!isAdded()) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
                final FragmentTransaction addTransaction = transaction.add(this, tag);
                if (addTransaction != null) {
                    addTransaction.commitNowAllowingStateLoss();
                }
            }
        }
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    // Looks up a view by id and caches it until the view is destroyed
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // With no root view yet, or after it is destroyed, null is returned and nothing is
            // cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views so a new view hierarchy does not get views from the destroyed one.
        _$_clearFindViewByIdCache();
    }
}
