/*
 * Shows one row with the signed-in user's gold balance, read from the session profile in the user
 * service at each bind, so a rebind shows the current value. Tapping the recharge icon asks
 * PayProvider's pay manager to start the charge flow, unless the adapter's click throttle reports
 * the tap as too soon.
 */
package com.telbenia.app.user.ui.mewo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.pay.PayProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.telbenia.service.user.session.UserSession;
import com.telbenia.app.modules.user.R;
import com.dalvenix.core.service.ServiceHelper;

public final class WealthAdapter extends BaseUserAdapter<String> {
    @Override
    public int getItemCount() {
        // Always one row. The balance does not depend on any item in the base class.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The balance comes from the session profile, not from the userId passed to the
        // constructor, so any user's page shows the same value.
        TextView wealthView = holder.itemView.findViewById(R.id.tv_weath);
        Object userService = ServiceHelper.getService(UserServiceApi.class);
        UserSession userSession = ((UserServiceApi) userService).getUserSession();
        ProfileInfo profile = userSession.getProfile();
        long gold = profile.getGold();
        wealthView.setText(String.valueOf(gold));
        ImageView rechargeView = holder.itemView.findViewById(R.id.iv_recharge);
        // The click is handled on the recharge icon.
        rechargeView.setOnClickListener(new RechargeClickListener(this));
    }

    public WealthAdapter(android.content.Context context, com.alibaba.android.vlayout.LayoutHelper layoutHelper, int layoutId, int viewType, long userId) {
        // All arguments are passed unchanged to BaseUserAdapter.
        super(context, layoutHelper, layoutId, viewType, userId);
    }

    static final class RechargeClickListener implements View.OnClickListener {

        final WealthAdapter adapter;

        RechargeClickListener(WealthAdapter wealthAdapter) {
            this.adapter = wealthAdapter;
        }

        @Override
        public final void onClick(View view) {
            // The throttle is keyed by the icon's id. When isClickThrottled returns true, the tap
            // does nothing.
            if (!this.adapter.isClickThrottled(Integer.valueOf(R.id.iv_recharge))) {
                Object payService = ServiceHelper.getService(PayProvider.class);
                ((PayProvider) payService).getPayManager().goCharge(this.adapter.context);
            }
        }
    }
}
