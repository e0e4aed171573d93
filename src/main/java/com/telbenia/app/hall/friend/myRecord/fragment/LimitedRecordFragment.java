/*
 * Shows a one-column list of gift records for the current user (player id 0) or a given player,
 * using record type 4 and a presenter built with 1. newInstance stores the id in the arguments and
 * onAttach restores it. setView sends the request through the hall manager and attaches a
 * GiftRecordAdapter. showRecvRecords turns each incoming GiftMessage into a HallRoomBean for the
 * shared records list. findView has to run before setView and before any result, as both touch the
 * views it finds.
 */
package com.telbenia.app.hall.friend.myRecord.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.app.hall.friend.myRecord.GiftRecordAdapter;
import com.telbenia.app.hall.friend.myRecord.RecordPresenter;
import com.telbenia.app.hall.friend.myRecord.RecordView;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.telbenia.serviceapi.hall.HallService;
import com.telbenia.serviceapi.hall.bean.HallRoomBean;
import com.dalsarel.ScreenUtil;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;

import app.room.RoomMessages3;

import java.util.ArrayList;
import java.util.List;

public class LimitedRecordFragment extends MVPCacheFragment implements RecordView {

    private RecyclerView recyclerView;
    private GiftRecordAdapter adapter;
    private RelativeLayout emptyLayout;
    private TextView emptyText;
    /**
     * Reused across updates: cleared and refilled in place, then passed as the same object to
     * setItems each time.
     */
    private List<HallRoomBean> records = new ArrayList<>();
    /**
     * Defaults to 0 when the arguments lack an id, which makes setView request the current user's
     * records and gives the adapter 0.
     */
    private long playerId;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }


    /**
     * Writes the id under "playerId", the key onAttach reads back; without this factory the id
     * stays at its default.
     */
    public static LimitedRecordFragment newInstance(long playerId) {
        Bundle bundle = new Bundle();
        bundle.putLong("playerId", playerId);
        LimitedRecordFragment fragment = new LimitedRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            playerId = bundle.getLong("playerId");
        }
    }

    protected RecordPresenter newPresenter() {
        // Presenter is built with 1, where GiftRecordFragment passes 0; createPresenter obtains it
        // through this overridable method.
        return new RecordPresenter(getActivity(), 1);
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_fragment_record;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void findView() {
        recyclerView = (RecyclerView) findViewById(R.id.rlv_recyclerview);
        emptyLayout = (RelativeLayout) findViewById(R.id.fl_bg);
        emptyText = (TextView) findViewById(R.id.tv_text);

    }

    @Override
    public void setView() {
        // No player id given: request the current user's own records
        if (playerId == 0) {
            ServiceHelper.getService(HallService.class).getHallManager().requestGiftRecords(4);
        } else {
            ServiceHelper.getService(HallService.class).getHallManager().requestPlayerGiftRecords(4, playerId);
        }
        // A single span gives one record per row; the decoration's spacing is 0 dp.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(ScreenUtil.dip2px(0), false);
        recyclerView.addItemDecoration(itemDecoration);

        // Until this line adapter is null, and showRecvRecords then skips the list update.
        adapter = new GiftRecordAdapter(getActivity(), playerId);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);

    }

    @Override
    public void setListener() {

    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }


    /**
     * A null list or null giftInfo returns before any view changes; otherwise each GiftMessage is
     * copied field by field into a new HallRoomBean, so the adapter only ever receives
     * HallRoomBean items.
     */
    @Override
    public void showRecvRecords(RoomMessages3.GiftRankList rankList) {
        if (rankList == null || rankList.giftInfo == null) {
            return;
        }
        RoomMessages3.GiftMessage[] giftMessages = rankList.giftInfo;

        List<HallRoomBean> giftBeans = new ArrayList<>();
        for (int i = 0; i < giftMessages.length; i++) {

            RoomMessages3.GiftMessage messages = giftMessages[i];
            HallRoomBean giftBean = new HallRoomBean();
            giftBean.setSendId(messages.sendId);
            giftBean.setSendName(messages.sendName);
            giftBean.setSendIcon(messages.sendIcon);
            giftBean.setRecvId(messages.recvId);
            giftBean.setRecvName(messages.recvName);
            giftBean.setRecvIcon(messages.recvIcon);
            giftBean.setRoomId(messages.roomId);
            giftBean.setRoomPwd(messages.roomPwd);
            giftBean.setGiftId(messages.giftId);
            giftBean.setGiftNum(messages.giftNum);
            giftBean.setCreateTime(messages.createTime);
            giftBean.setGold(messages.gold);
            giftBean.setRecvSex(messages.recvSex);
            giftBean.setSendSex(messages.sendSex);
            giftBeans.add(giftBean);
        }

        // An empty result keeps earlier records: with 8 shown and 0 received, records still holds
        // 8 and the notice below stays visible.
        if ((giftBeans.size() > 0) && adapter != null) {
            if (records.size() > 0) {
                records.clear();
            }
            records.addAll(giftBeans);
            adapter.setItems(records);
        }

        // Decided by the stored records, not by this result: with records the fl_bg layout is
        // hidden and tv_text shows a fixed notice, with none the layout shows and the text is
        // hidden.
        if (records.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText("只显示最高的200条消息");
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }
    }

    /**
     * No-op: this fragment takes its list only from showRecvRecords.
     */
    @Override
    public void showSendRecords(RoomMessages3.GiftRankList rankList) {

    }
}
