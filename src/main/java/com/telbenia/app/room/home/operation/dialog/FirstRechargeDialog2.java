/*
 * Shows a centered dialog fragment with no title that holds a tip text, a close icon and a confirm
 * button. Confirming calls the registered listener, if any, and then dismisses. Views are found
 * lazily through a per-instance cache keyed by view id, which onDestroyView empties so a recreated
 * view is looked up again. show adds the fragment with a commit that tolerates state loss, and the
 * addPending flag makes it ignore repeat calls until the view is destroyed.
 */
package com.telbenia.app.room.home.operation.dialog;

import android.view.Gravity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telbenia.app.modules.room.R;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class FirstRechargeDialog2 extends MVPBaseFragment<Object, BasePresenter<Object>> {
    /**
     * May be null; the confirm button then only dismisses.
     */
    private FirstRechargeListener listener;
    /**
     * Maps view id to the looked-up view. It is created on the first lookup and emptied when the
     * view is destroyed.
     */
    private HashMap viewCache;
    /**
     * Copied into tv_tips by setView.
     */
    private String tipText = "";
    /**
     * Set by show before the add transaction commits and cleared in onDestroyView. It blocks a
     * second add while the first is still pending, a window in which isAdded can still report
     * false.
     */
    private boolean addPending;

    public interface FirstRechargeListener {
        void onConfirm();
    }

    /**
     * Static accessor the confirm click handler uses to read the listener field.
     */
    public static final FirstRechargeListener access$getListener$p(FirstRechargeDialog2 firstRechargeDialog2) {
        return firstRechargeDialog2.listener;
    }

    public void setFirstRechargeListener(FirstRechargeListener firstRechargeListener) {
        this.listener = firstRechargeListener;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_room_first_recharge;
    }

    @Override
    public void setView() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Lookups go through the view cache and need getView to be non-null; with no root view
        // they return null.
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_tips);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_tips");
        textView.setText(this.tipText);
        ((ImageView) _$_findCachedViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirstRechargeDialog2.this.dismissAllowingStateLoss();
            }
        });
        // The listener runs before dismissal, so the fragment is still attached while onConfirm
        // executes.
        _$_findCachedViewById(R.id.btn_get).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirstRechargeListener currentListener = FirstRechargeDialog2.access$getListener$p(FirstRechargeDialog2.this);
                if (currentListener != null) {
                    currentListener.onConfirm();
                }
                FirstRechargeDialog2.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        applyWindowStyle();
    }

    /**
     * Runs from onStart, once the dialog window exists. It centers the window and removes the
     * window's background drawable.
     */
    private final void applyWindowStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
                window.setBackgroundDrawable(null);
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A null manager fails here before any transaction is started.
        Intrinsics.checkParameterIsNotNull(manager, "manager");
        // Calls made while an add is pending, or after the fragment is attached, do nothing.
        // commitAllowingStateLoss lets the add go through even after the host has saved its state.
        if (!isAdded() && !this.addPending) {
            this.addPending = true;
            FragmentTransaction transaction = manager.beginTransaction();
            if (transaction != null) {
                FragmentTransaction added = transaction.add((Fragment) this, tag);
                if (added != null) {
                    added.commitAllowingStateLoss();
                }
            }
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A missing entry, or an entry stored as null because findViewById found nothing, triggers
        // a fresh lookup against the root view.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    protected BasePresenter<Object> createPresenter() {
        // The dialog runs without a presenter.
        return null;
    }

    @Override
    public void findView() {
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag lets a later show call add the fragment again.
        this.addPending = false;
        _$_clearFindViewByIdCache();
    }

    @Override
    public void setListener() {
    }
}
