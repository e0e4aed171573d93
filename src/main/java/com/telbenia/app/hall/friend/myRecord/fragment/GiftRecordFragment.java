/*
 * Shows a one-column list of gift records, either the current user's (player id 0) or a given
 * player's. newInstance stores the player id in the arguments and onAttach reads it back. setView
 * sends the record request through the hall manager with type 3, then attaches a GiftRecordAdapter
 * to the RecyclerView. Results come back through showSendRecords, which turns each GiftMessage
 * into a HallRoomBean, replaces the shared records list and switches the empty-state views.
 * findView must run before setView and before any result arrives, since both use the views it
 * looks up.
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

public class GiftRecordFragment extends MVPCacheFragment implements RecordView {

    private RecyclerView recyclerView;
    private GiftRecordAdapter adapter;
    private RelativeLayout emptyLayout;
    private TextView emptyText;
    /**
     * Backing list for the adapter: it is cleared and refilled in place, and this same object is
     * passed to setItems on every update.
     */
    private List<HallRoomBean> records = new ArrayList<>();
    /**
     * Stays 0 when no argument was set; 0 selects the own-records request in setView and is also
     * handed to the adapter.
     */
    private long playerId = 0;


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Packs the id under the "playerId" key that onAttach reads; a fragment made with the bare
     * constructor never gets an id and keeps 0.
     */
    public static GiftRecordFragment newInstance(long playerId) {
        Bundle bundle = new Bundle();
        bundle.putLong("playerId", playerId);
        GiftRecordFragment fragment = new GiftRecordFragment();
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
        // Builds the presenter with 0; createPresenter goes through this protected method, so a
        // subclass can supply a different presenter.
        return new RecordPresenter(getActivity(), 0);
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
            ServiceHelper.getService(HallService.class).getHallManager().requestGiftRecords(3);
        } else {
            ServiceHelper.getService(HallService.class).getHallManager().requestPlayerGiftRecords(3, playerId);
        }
        // Span count 1 makes the grid a plain vertical list, and the decoration adds 0 dp spacing
        // between cells.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(ScreenUtil.dip2px(0), false);
        recyclerView.addItemDecoration(itemDecoration);

        // The adapter exists only from here on; showSendRecords skips the list update while
        // adapter is still null.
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
     * Returns early on a null list or null giftInfo, leaving the screen as it is; otherwise every
     * message is copied field by field into a new HallRoomBean.
     */
    @Override
    public void showSendRecords(RoomMessages3.GiftRankList rankList) {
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
        // Records are replaced only when this result holds at least one item: if 5 records are
        // shown and 0 arrive, the 5 stay and the empty layout stays hidden.
        if ((giftBeans.size() > 0) && adapter != null) {
            if (records.size() > 0) {
                records.clear();
            }
            records.addAll(giftBeans);
            adapter.setItems(records);
        }

        // Visibility follows the stored records rather than this result: with records fl_bg is
        // hidden and tv_text shown, with none it is the reverse.
        if (records.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }
    }

    /**
     * No-op: this fragment fills its list only from showSendRecords.
     */
    @Override
    public void showRecvRecords(RoomMessages3.GiftRankList rankList) {

    }
}
