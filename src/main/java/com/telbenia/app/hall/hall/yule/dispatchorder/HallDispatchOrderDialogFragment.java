/*
 * Shows the dispatch-order dialog over the hall: a vertical list of dispatch types and a thanks
 * button. A tap on a type asks the presenter to dispatch that type, and the thanks button just
 * dismisses. A type tap does not close the dialog; it stays open until the presenter calls
 * closeView on its room-entry event. Views are bound in findView before setView uses them, and the
 * dialog is only shown while HallActivity is on top.
 */
package com.telbenia.app.hall.hall.yule.dispatchorder;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.app.hall.hall.HallActivity;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;

public class HallDispatchOrderDialogFragment extends MVPBaseFragment<DispatchOrderView, DispatchOrderPresenter>
        implements DispatchOrderView {
    @BindView(R.id.order_send_rv)
    RecyclerView mSendOrderRecyclerView;
    @BindView(R.id.order_send_thanks_tv)
    TextView mTanksTv;
    DispatchOrderTypeAdapter orderAdapter;

    @Override
    protected DispatchOrderPresenter createPresenter() {
        return createDispatchPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // Centers vertically only; horizontal placement and size stay as the window attributes
            // already had them.
            windowParams.gravity = Gravity.CENTER_VERTICAL;
            window.setAttributes(windowParams);
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.hall_guide_customer_dialog_bg));
        }
    }

    public static HallDispatchOrderDialogFragment newInstance() {
        return new HallDispatchOrderDialogFragment();
    }

    public void showInHallActivity() {
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity instanceof HallActivity) {
            // With any other activity on top this does nothing, so the caller gets no dialog and
            // no error.
            this.show(((FragmentActivity) activity).getSupportFragmentManager(), "");
        }
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void setListener() {

    }

    /**
     * Overridable factory behind createPresenter, so a subclass can supply its own presenter.
     */
    protected DispatchOrderPresenter createDispatchPresenter() {
        return new DispatchOrderPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_dispatch_order_push;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this, getView());
    }

    @Override
    public void setView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mSendOrderRecyclerView.setLayoutManager(layoutManager);
        orderAdapter = new DispatchOrderTypeAdapter(getContext());
        mSendOrderRecyclerView.setAdapter(orderAdapter);
        orderAdapter.setItemClickListener(new SimpleRecyclerAdapter.ItemClickListener<DispatchOrderTypeAdapter.SendTypeItem>() {
            @Override
            public void onItemClick(DispatchOrderTypeAdapter.SendTypeItem item, int position, View v) {
                // Passes the row's type code, not its position; for example, the first row sends
                // 1.
                getPresenter().sendOrder(item.getType());
            }
        });
        mTanksTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void closeView() {
        // Called by the presenter after it has started entering the dispatched room.
        dismiss();
    }
}
