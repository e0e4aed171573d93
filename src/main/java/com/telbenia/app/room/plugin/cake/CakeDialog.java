package com.telbenia.app.room.plugin.cake;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.service.RoomModuleService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.room.RocketMessages;

/**
 * The room's cake panel, which RoomModuleService.createCakeDialog puts into the room's cake stub
 * and RoomPresenter shows on a tap of the cake pendant: one CakeRewardFragment page for each cake
 * level (its "pos" in CakeMgr's level configs), opened at the room's current level. A tap outside
 * the panel closes it; it steps aside while the rule dialog (CakeRuleDialog) is open.
 */
public class CakeDialog extends FrameLayout {
    private final ViewPager pager;
    private final FragmentStatePagerAdapter adapter;

    public CakeDialog(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.room_cake_dialog, this);
        pager = findViewById(R.id.vpCakeLevels);
        adapter = new FragmentStatePagerAdapter(((FragmentActivity) context).getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return levels().size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                CakeRewardFragment page = new CakeRewardFragment();
                Bundle args = new Bundle();
                args.putInt("pos", position);
                page.setArguments(args);
                return page;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // the pages are made again with the room's progress each time the panel opens
                return PagerAdapter.POSITION_NONE;
            }
        };
        pager.setAdapter(adapter);
        findViewById(R.id.cakeDialogOutside).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreEvents.post(new CakeEvents.HideCakeEvent());
            }
        });
    }

    private static CakeMgr cakeMgr() {
        return ServiceHelper.getBaseService(RoomModuleService.class).getCakeManager();
    }

    private static List<RocketMessages.RocketConfig> levels() {
        List<RocketMessages.RocketConfig> configs = cakeMgr().getRocketConfigList();
        return configs != null ? configs : java.util.Collections.<RocketMessages.RocketConfig>emptyList();
    }

    /** Shows the levels again and turns to the room's current one. */
    private void refresh() {
        adapter.notifyDataSetChanged();
        RocketMessages.RocketInfo info = cakeMgr().getCurrentRocketInfo();
        List<RocketMessages.RocketConfig> configs = levels();
        for (int i = 0; info != null && i < configs.size(); i++) {
            if (configs.get(i).level == info.level) {
                pager.setCurrentItem(i, false);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        CoreEvents.register(this);
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        CoreEvents.unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (changedView == this && visibility == VISIBLE && isAttachedToWindow()) {
            refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRuleOpened(CakeEvents.CakeRuleClickEvent event) {
        setVisibility(GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRuleClosed(CakeEvents.RuleDialogDismissEvent event) {
        setVisibility(VISIBLE);
    }
}
