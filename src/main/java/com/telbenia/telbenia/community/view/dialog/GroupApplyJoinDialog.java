/*
 * Shows a centred dialog where the user types a short join message, capped by the display width
 * that StringUtil.getDisplayWidth reports. A TextWatcher keeps the last trimmed text that fit in
 * the message field, restores it whenever an edit goes past 25, and writes the current width into
 * a counter. The send button passes the trimmed text to an optional JoinMessageListener, unless
 * the text is blank. Cancel notifies the same listener, and both buttons then close the dialog.
 * Views are looked up through an id cache that is filled on demand and emptied in onDestroyView.
 */
package com.telbenia.telbenia.community.view.dialog;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telbenia.telbenia.community.R;
import com.telbenia.app.common.util.StringUtil;
import com.telbenia.app.widgets.button.GradientButton;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;

import kotlin.text.StringsKt;

import java.util.HashMap;

public final class GroupApplyJoinDialog extends MVPBaseFragment<Object, BasePresenter<Object>> {
    /**
     * Maps view ids to views found under getView(). It is filled lazily by _$_findCachedViewById
     * and emptied in onDestroyView.
     */
    private HashMap _$_findViewCache;

    /**
     * Last trimmed text that fit the width limit. The counter shows its width, and it is written
     * back into the field when an edit goes over.
     */
    private String message = "";
    /**
     * Optional: every call on it is null-checked, so with no listener either button just closes
     * the dialog.
     */
    private JoinMessageListener listener;

    @Override
    protected BasePresenter<Object> createPresenter() {
        // No presenter is created for this dialog.
        return null;
    }

    @Override
    public void findView() {
    }

    @Override
    public void setListener() {
        ((EditText) _$_findCachedViewById(R.id.et_msg)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Kotlin's trim drops leading and trailing whitespace, so a field holding only
                // spaces counts as empty and resets the message.
                final CharSequence trimmed = StringsKt.trim(((EditText) _$_findCachedViewById(R.id.et_msg)).getText());
                // Calling setText re-enters onTextChanged with the restored text, which fits, so
                // message is stored again unchanged. For example, with message "abc" and an edit
                // pushing the width to 26, the field reverts to "abc" and the cursor moves to
                // position 3.
                if (!TextUtils.isEmpty(trimmed)) {
                    // Past the width limit the last accepted message is restored
                    if (StringUtil.getDisplayWidth(trimmed.toString()) > 25) {
                        ((EditText) _$_findCachedViewById(R.id.et_msg)).setText(message);
                        ((EditText) _$_findCachedViewById(R.id.et_msg)).setSelection(message.length());
                    } else {
                        // Stores the trimmed form, so text restored later never carries the outer
                        // spaces the user typed.
                        message = trimmed.toString();
                    }
                } else {
                    // The counter update below then shows a width of zero.
                    message = "";
                }
                ((TextView) _$_findCachedViewById(R.id.tv_num)).setText(String.format(getString(R.string.group_join_msg_num), (int) StringUtil.getDisplayWidth(message)));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ((GradientButton) _$_findCachedViewById(R.id.gb_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The dialog closes whether or not a listener is set.
                if (listener != null) {
                    listener.onCancel();
                }
                dismissAllowingStateLoss();
            }
        });

        ((GradientButton) _$_findCachedViewById(R.id.gb_sure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                final CharSequence trimmed = StringsKt.trim(((EditText) _$_findCachedViewById(R.id.et_msg)).getText());
                // Blank input only shows a toast and keeps the dialog open so the user can type a
                // message.
                if (TextUtils.isEmpty(trimmed)) {
                    ToastUtil.showToast(getString(R.string.group_join_msg_can_not_null));
                } else {
                    if (listener != null) {
                        // Sends the field's current trimmed text rather than message. The two
                        // normally match because the watcher reverts over-long edits.
                        listener.onSend(StringsKt.trim(((EditText) _$_findCachedViewById(R.id.et_msg)).getText()).toString());
                    }
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.group_apply_join_dialog;
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void setView() {
        final Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, so the title feature is
        // requested only when a dialog exists.
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        ((TextView) _$_findCachedViewById(R.id.tv_num)).setText(String.format(getString(R.string.group_join_msg_num, 0)));
    }

    /**
     * Centres the window at a fixed 315dp width with its height fitted to the content. Clearing
     * the decor padding and the background leaves only the layout's own look.
     */
    private final void applyWindowLayout() {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                final View decorView = window.getDecorView();
                decorView.setPadding(0, 0, 0, 0);
                final WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.width = SmartUtil.dp2px(315.0F);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
                window.setBackgroundDrawable(null);
            }
        }
    }


    public void onStart() {
        super.onStart();
        // The window attributes are reapplied after super.onStart() each time the fragment starts.
        applyWindowLayout();
    }

    public void show(FragmentManager fragmentManager, String tag) {
        // Skips the add when the fragment is already attached, so a repeated show call does not
        // add it twice. The commit runs at once and is allowed after state has been saved.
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

    /**
     * Replaces any earlier listener; passing null makes both buttons only close the dialog.
     */
    public final void setClickListener(JoinMessageListener joinMessageListener) {
        listener = joinMessageListener;
    }

    /**
     * onSend gets the non-empty trimmed message, and onCancel runs from the cancel button before
     * the dialog closes.
     */
    public interface JoinMessageListener {
        void onSend(String msg);

        void onCancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so that a later view hierarchy is never served views from the
        // destroyed one.
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) _$_findViewCache.clear();
    }

    // Looks up a view by id and caches it until the view is destroyed
    public View _$_findCachedViewById(int viewId) {
        if (_$_findViewCache == null) _$_findViewCache = new HashMap();
        View view = (View) _$_findViewCache.get(viewId);
        // A null root, before the view exists or after it is destroyed, returns null without
        // caching. Otherwise the findViewById result is stored under the boxed id.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) return null;
            view = rootView.findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }
}
