/*
 * Shows a dialog hosting a MakeOrderFragment for one player and, optionally, one skill. onCreate
 * derives the numeric ids from the injected string arguments, then lets saved state override them.
 * onSaveInstanceState writes them back under the same keys, so they survive recreation. setView
 * chooses what the child fragment is built from: a serialized player bean in the arguments wins
 * over the ids. A ReviewMarker event posted through CoreEvents closes the dialog.
 */
package com.telbenia.app.order.ui.order.panel;

import android.view.Gravity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.app.order.R;
import com.telbenia.app.order.model.OrderModels;
import com.telbenia.app.order.ui.order.makeorder.MakeOrderFragment;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDialogFragment extends MVPBaseFragment {

    public String playerIdArg;
    public long playerId = 0;

    public String skillIdArg;
    public int skillId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first, because the parsing below reads the fields it sets.
        ARouter.getInstance().inject(this);
        if (!TextUtils.isEmpty(this.playerIdArg)) {
            // Long.valueOf throws NumberFormatException for text that is not a decimal long; "42"
            // gives 42, while "12a" fails.
            this.playerId = Long.valueOf(this.playerIdArg).longValue();
        }
        if (!TextUtils.isEmpty(this.skillIdArg)) {
            this.skillId = Integer.valueOf(this.skillIdArg).intValue();
        }
        // Saved values take priority over the arguments, and the current field is the fallback, so
        // a bundle lacking a key keeps the argument value.
        if (savedInstanceState != null) {
            this.playerId = savedInstanceState.getLong("playerId", this.playerId);
            this.skillId = savedInstanceState.getInt("skillId", this.skillId);
        }
        CoreEvents.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // requestWindowFeature only takes effect before the window content is set, which is why it
        // runs here and not in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied in onStart, once the dialog's window exists; they pin the
        // dialog to the bottom edge at full width and content height.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.order_customer_dialog_bg));
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.order_dialog;
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void findView() {
    }

    @Override
    public void setListener() {
    }

    public void showForPlayer(FragmentManager manager, String tag, long puid) {
        // show() commits its transaction asynchronously, so in the normal case the id assigned
        // after it is set before onCreate runs. A non-empty "playerid" argument or saved state can
        // still replace it there.
        super.show(manager, tag);
        this.playerId = puid;
    }

    public void showForPlayerSkill(FragmentManager manager, String tag, long puid, int skillId) {
        super.show(manager, tag);
        this.playerId = puid;
        this.skillId = skillId;
    }

    @Override
    public void setView() {
        // Both branches add the child into R.id.fl_container; when a "playerBean" byte array is
        // present the ids are ignored, so for example a skillId of 5 is not passed on.
        byte[] playerData = getArguments().getByteArray("playerBean");
        if (playerData != null) {
            MakeOrderFragment fragment = MakeOrderFragment.newInstanceFromPlayerBean(playerData, false, 0);
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
            return;
        }
        MakeOrderFragment fragment = MakeOrderFragment.newInstance(this.playerId, false, 0, this.skillId);
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismisOrderDialog(OrderModels.ReviewMarker e) {
        // The state-loss variant avoids an exception if the event arrives after the host has saved
        // its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("playerId", this.playerId);
        outState.putInt("skillId", this.skillId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CoreEvents.unregister(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
