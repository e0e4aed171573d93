/*
 * Shows one classification's gifts as a four-column grid with an empty state, and keeps a
 * selection and a countdown for the cell at position zero. GiftPagePresenter pushes whole lists in
 * through setGiftList and refreshGiftList, and single-gift or flower updates through refreshGift,
 * updateFlowerProgress, startCountdown and cancelCountdown. A tap on an unselected cell selects
 * it, posts a GiftCountHolder event and reports the click; a tap on the selected gift opens its
 * exchange page or posts a GiftEventStub. The gifts list and selectedGiftId are shared by all
 * these paths, and initSelectGift repairs the selection after refreshes and on resume.
 */
package com.telbenia.app.gift.ui.display2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbenia.telbenia.service.bag.BagApi;
import com.telbenia.telbenia.service.gift.GiftResult;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.app.gift.R;
import com.telbenia.app.gift.service.GiftServiceData;
import com.telbenia.app.gift.ui.GiftItemView;
import com.telbenia.app.utils.ScreenUtil;
import com.telbenia.app.widgets.base.SimpleRecyclerAdapter;
import com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.telbenia.app.widgets.view.CountDownTimer2;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;

import app.room.RoomMessages3;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通礼物展示
 */
public class GiftPageFragment extends MVPCacheFragment<GiftPageView,GiftPagePresenter> implements GiftPageView, CountDownTimer2.CountDownListener {

    private static final String TAG = "GiftNormalDisplayFragment";

    /**
     * Argument keys written by newInstance and read back in onAttach.
     */
    private static final String ARG_CLASSIFY_ID = "ARG_CLASSIFY_ID";
    private static final String ARG_CLASSIFY_NAME = "ARG_CLASSIFY_NAME";

    private TextView noDataText;
    private LinearLayout noDataLayout;
    private RecyclerView giftListView;
    private GiftGridAdapter adapter;

    /**
     * Compared with presenter events and with each gift's classify id to decide what belongs on
     * this page.
     */
    private int classifyId;

    private String classifyName;
    private GiftService2 giftService;

    private CountDownTimer2 countDownTimer;

    /**
     * The fragment's own copy of the shown list, cleared and refilled on each non-empty update so
     * the adapter, hasFlower and initSelectGift read the same data.
     */
    private List<GiftsBean> gifts = new ArrayList<>();
    /**
     * Zero until initSelectGift or a tap picks a gift; selectGift mirrors it into the adapter.
     */
    private long selectedGiftId = 0L;

    /**
     * Becomes true after the first refreshGiftList, so only that first call can trigger
     * queryFlower.
     */
    private boolean flowerRequested;

    /**
     * pageTabId is stored as the classification id.
     */
    public static GiftPageFragment newInstance(int pageTabId, String classifyName) {
        Bundle args = new Bundle();
        args.putInt(ARG_CLASSIFY_ID, pageTabId);
        args.putString(ARG_CLASSIFY_NAME, classifyName);
        GiftPageFragment fragment = new GiftPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public GiftPageFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments classifyId stays 0 and classifyName stays null.
        if (getArguments() != null) {
            classifyId = getArguments().getInt(ARG_CLASSIFY_ID, 0);
            classifyName = getArguments().getString(ARG_CLASSIFY_NAME, "");
        }
    }

    @Override
    protected GiftPagePresenter createPresenter() {
        return createGiftPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If no presenter exists yet one is made here, and the view is attached before
        // super.onCreateView so that getView() is not null when the presenter is used during view
        // creation.
        if (mPresenter == null) {
            Logger.warn(TAG, "the mPresenter is null,maybe not!");
            mPresenter = createGiftPresenter();
        }
        if(getPresenter().getView() == null) {
            getPresenter().attachView(this);
        }
        View root = super.onCreateView(inflater, container, savedInstanceState);
        return root;
    }

    protected GiftPagePresenter createGiftPresenter() {
        return new GiftPagePresenter();
    }

    @Override
    public void setView() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.gift_display_view;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initBefore() {
        giftService = ServiceHelper.getService(GiftService2.class);
    }

    @Override
    public void findView() {
        noDataText = (TextView) findViewById(R.id.tv_no_data);
        noDataLayout = (LinearLayout) findViewById(R.id.ll_no_data);
        giftListView = (RecyclerView) findViewById(R.id.rvGiftList);
        // Horizontal spacing is the screen width left over after 360 dp, split over three gaps;
        // for example a 1440 px screen at density 3.5 leaves (1440 - 1260) / 3 = 60 px.
        giftListView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        giftListView.addItemDecoration(new GridSpacingItemDecoration(0, (ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(360.0F)) / 3, false));

        adapter = new GiftGridAdapter(getContext());
        adapter.setItemClickListener(itemClickListener);
        giftListView.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        // Tapping the empty-state text asks the gift service to reload its config; any new list
        // arrives later through the presenter.
        noDataText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 刷新礼物请求
                ServiceHelper.getService(GiftService2.class).reqGiftConfig();
            }
        });
    }

    @Override
    public void setGiftList(List<GiftsBean> gifts) {
        applyGiftList(gifts);
    }

    /**
     * Unlike setGiftList this also restores the selection. A null or empty list hides the grid but
     * keeps the stored gifts, so hasFlower and the selection still see the old data.
     */
    @Override
    public void refreshGiftList(List<GiftsBean> gifts) {
        if (giftListView == null) {
            return;
        }
        if (gifts == null || gifts.size() == 0) {
            setNoDataVisible(true);
            giftListView.setVisibility(View.GONE);
        } else {
            setNoDataVisible(false);
            giftListView.setVisibility(View.VISIBLE);
            this.gifts.clear();
            this.gifts.addAll(gifts);
            updateAdapter();
            initSelectGift();
        }
        // The flower query is sent from here at most once per fragment, and only when the first
        // gift's id is 8; the flag is set even when no query went out.
        if (!flowerRequested && hasFlower()) {
            giftService.queryFlower();
        }
        flowerRequested = true;
    }

    /**
     * The count is written only when the position-0 cell's flag is 8, but progress is set to
     * nextTime whenever the count is below the maximum. If that cell is not laid out, nothing
     * changes.
     */
    @Override
    public void updateFlowerProgress(RoomMessages3.GiftLimit giftLimit) {
        if (adapter == null) {
            return;
        }
        GiftItemView itemView = getCurrentGiftItemView();
        if (itemView == null) {
            return;
        }
        if (itemView.getFlag() == 8) {
            itemView.setGiftAmountNum(giftLimit.currCount);
        }
        if (giftLimit.currCount < giftLimit.maxCount) {
            itemView.setProgress(giftLimit.nextTime);
        }
    }

    /**
     * On a bag page a gift whose bag count reaches 0 is removed (by equals), the adapter reloaded
     * and the selection repaired; otherwise only the cell with the same gift id is redrawn, and a
     * gift not shown is ignored.
     */
    @Override
    public void refreshGift(GiftsBean changedGift) {
        if (ServiceHelper.getService(BagApi.class).getBagItemNum(changedGift.getGiftId()) == 0 && getPresenter().isBagClassify()) {
            // 背包的礼物，个数为0，不显示
            gifts.remove(changedGift);
            updateAdapter();
            initSelectGift();
            return;
        }
        List<GiftsBean> giftList = adapter.getItems();
        for (int i = 0; i < giftList.size(); i++) {
            GiftsBean giftsBean = giftList.get(i);
            if (giftsBean.getGiftId() == changedGift.getGiftId()) {
                adapter.notifyItemChanged(i);
                return;
            }
        }

    }

    /**
     * The duration comes in seconds; for example 30 becomes a 30000 ms timer ticking every 1000
     * ms.
     */
    @Override
    public void startCountdown(long duration) {
        countDownTimer = new CountDownTimer2(duration * 1000L, 1000L, this);
        countDownTimer.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the selection so the highlight and the posted GiftCountHolder match the
        // current list.
        initSelectGift();
    }

    @Override
    public void cancelCountdown() {
        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onTick(int flag, int millisUntilFinished) {
        // Remaining time goes to the position-0 cell only when its flag is 8.
        GiftItemView itemView = getCurrentGiftItemView();
        if (itemView != null && itemView.getFlag() == 8) {
            itemView.setProgress(millisUntilFinished);
        }
    }

    /**
     * Null when the adapter is not set, and findViewByPosition also returns null when position 0
     * is not laid out.
     */
    private GiftItemView getCurrentGiftItemView() {
        if (adapter == null) {
            return null;
        }
        // The flower is expected at list position 0 (see hasFlower), so the view bound to that
        // position is taken as its view.
        return (GiftItemView) giftListView.getLayoutManager().findViewByPosition(0);
    }

    @Override
    public void onFinish(int flag) {
        // The finished timer is dropped and the flower state is requested again through the gift
        // service.
        Logger.info(TAG, "onFinish");
        cancelCountdown();
        ServiceHelper.getService(GiftService2.class).queryFlower();
    }

    /**
     * 更新礼物列表数据
     *  @param gifts 列表数据集
     */
    private void applyGiftList(List<GiftsBean> gifts) {
        // Same show or hide logic as refreshGiftList, but it does not re-select a gift, and it
        // queries the flower on every non-empty list whose first gift id is 8, not only once.
        if (giftListView == null) {
            return;
        }
        if (gifts == null || gifts.size() == 0) {
            setNoDataVisible(true);
            giftListView.setVisibility(View.GONE);
        } else {
            setNoDataVisible(false);
            giftListView.setVisibility(View.VISIBLE);
            this.gifts.clear();
            this.gifts.addAll(gifts);
            updateAdapter();

            if (hasFlower() ) {
                giftService.queryFlower();
            }
        }
    }

    private void updateAdapter() {
        adapter.setItems(gifts);
    }

    /**
     * The whole grid is redrawn because both the old and the new highlighted cells change.
     * selectedGiftId is stored even when the adapter is missing, but the count event is then not
     * posted.
     */
    private void selectGift(GiftsBean gift){
        //更新礼物选中标志
        selectedGiftId = gift.getGiftId();
        if(adapter != null) {
            adapter.setSelectedGiftId(selectedGiftId);
            adapter.notifyDataSetChanged();
            CoreEvents.post(new GiftServiceData.GiftCountHolder(classifyId,gift));
        }
    }

    /**
     * 点击当前选中礼物时
     */
    public void onSelectedGiftClicked(GiftsBean selectedGift) {
        // Gifts of type 12 open their config's exchangeUrl in the web view route; every other type
        // posts a GiftEventStub.
        if (selectedGift.getType() == 12) {
            String url = selectedGift.getGiftConfigItem().exchangeUrl;
            ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", url).navigation(getContext());
        } else {
            CoreEvents.post(new GiftResult.GiftEventStub());
        }
    }

    /**
     * A first tap selects the gift and reports it with this page's name and position; a tap on the
     * gift already selected goes to onSelectedGiftClicked and is not reported.
     */
    private SimpleRecyclerAdapter.ItemClickListener itemClickListener = new SimpleRecyclerAdapter.ItemClickListener() {
        @Override
        public void onItemClick(Object item0, int position, View view) {
            GiftsBean item = (GiftsBean) item0;
            if (item.getGiftId() == selectedGiftId) {
                onSelectedGiftClicked(item);
            } else {
                selectGift(item);
                getPresenter().reportGiftClick(item,classifyName,position);
            }
        }
    };

    /**
     * 设置列表的无数据状态
     *
     * @param flag
     */
    private void setNoDataVisible(boolean flag) {

        // Bag pages show the whole empty layout, other pages only the text that retries on tap;
        // hiding clears both.
        if (noDataLayout != null && noDataText != null) {
            if (flag) {
                if (getPresenter().isBagClassify()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    noDataText.setVisibility(View.VISIBLE);
                }
            } else {
                noDataText.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps the current selection while it is still in the list, else falls back to the first
     * gift; for example selectedGiftId 5 with ids [3, 7] selects 3. It always ends in selectGift,
     * so the adapter and event are refreshed even when nothing changed; an empty list leaves
     * everything as it is.
     */
    private void initSelectGift() {
        Logger.warn(TAG,"initSelectGift");
        if(gifts.size() == 0) {
            return;
        }

        GiftsBean gift = null;
        //目前有选中的礼物则继续选中它
        if (selectedGiftId != 0L) {
            for (GiftsBean giftInfo : gifts) {
                if (giftInfo.getGiftId() == selectedGiftId) {
                    gift = giftInfo;
                    break;
                }
            }
        } else {
            gift = gifts.get(0);
        }
        if(gift == null) {
            gift = gifts.get(0);
        }
        selectGift(gift);
    }

    /**
     * Any visibility value triggers a full refresh once the grid exists.
     */
    @Override
    public void onVisibilityChanged(int visibility) {
        Logger.debug(TAG,"onVisibilityChanged visibility=%d",visibility);
        if(giftListView != null) {
            if(mPresenter != null) {
                getPresenter().refreshGifts();
            }
        }
    }

    @Override
    public int getClassifyId() {
        return classifyId;
    }

    @Override
    public boolean hasFlower(){
        // True only when the grid exists and the first gift's id is 8; the countdown and flower
        // code treat position 0 as that gift's cell.
        return giftListView != null && !gifts.isEmpty() && gifts.get(0) != null && gifts.get(0).getGiftId() == 8;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer so its ticks do not reach a destroyed view.
        cancelCountdown();
    }
}
