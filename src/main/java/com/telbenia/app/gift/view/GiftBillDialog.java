/*
 * Shows a bottom dialog with two tabs of gift bill records, received and sent, loaded page by page
 * from the server. The first show builds the dialog, and its bindView sets up the tabs, the list
 * and the scroll listener; later shows reset the paging state and request again. requestBills
 * sends the current page and billType, keeps only items whose gift is known locally, and fills
 * incomeList or consumeList. The adapter renders the list that matches billType, and dismissing
 * clears both lists so the next opening starts empty.
 */
package com.telbenia.app.gift.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.app.gift.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.widgets.base.BindingAdapter;
import com.telbenia.app.widgets.base.ViewHolder;
import com.telbenia.app.widgets.dialog.BottomViewDialog;
import com.telbenia.rpc.GiftExtRequest2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.google.android.material.tabs.TabLayout;
import com.lansabex.utils.TextUtil;
import com.dalsarel.AppEnvironment;
import com.dalsarel.util.CircleTransformation;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.ThrottleHelper;

import app.room.GiftMessages;
import app.room.GiftMessages.DataItem;
import app.room.GiftMessages.PagedData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 礼物账单弹窗
 */
public class GiftBillDialog {
    private Context context;
    /**
     * Set from the tab position plus one, so tab 0 maps to 1 and tab 1 to 2. requestBills sends it
     * as the request type, and the adapter reads it to choose signs and icons.
     */
    private int billType = 1;   //收益类型： 1 收礼 2 送礼
    private List<DataItem> incomeList;
    private List<DataItem> consumeList;
    /**
     * Scratch list refilled by each response before its items are copied into incomeList or
     * consumeList.
     */
    private List<DataItem> tempList;
    public BindingAdapter<DataItem> adapter;
    /**
     * The page number the next requestBills sends; callers set it before each call from
     * incomePage, consumePage or 1.
     */
    private int page = 1;
    private TabLayout tabLayout;
    private ListView listView;
    private BottomViewDialog dialog;
    private final int initialType = 0;

    private Boolean hasNoMoreIncome = false;//收益列表是否加载完了
    private Boolean hasNoMoreConsume = false;//支出列表是否加载完了
    /**
     * Last page loaded for each list, taken from the response. The scroll listener adds one to ask
     * for the next page, and onError steps it back if that request fails.
     */
    private int incomePage = 1;
    private int consumePage = 1;
    /**
     * Once set, each flag stays true until clearLists or a new show resets it, so responses keep
     * appending to that list until then.
     */
    private boolean incomeLoadingMore = false;//是否触发更多收益的加载事件
    private boolean consumeLoadingMore = false;//是否触发更多支出的加载事件

    public GiftBillDialog(Context context) {
        this.context = context;
        initAdapter();
        clickThrottle = new ThrottleHelper();
    }

    private void initAdapter() {
        adapter = new BindingAdapter<DataItem>(context, R.layout.gift_bill_item) {
            @Override
            public void bind(ViewHolder holder, DataItem dataItem, int position) {
                // Looks the gift up locally by id. When it is unknown, the icons are left as they
                // are and the event text stays empty, but gold, count and time are still shown.
                GiftsBean gift = ServiceHelper.getService(GiftService2.class).getGiftDataManager().getGift(dataItem.giftId);
                ImageView goldIcon = holder.getView(R.id.gold_icon);
                ImageView giftIcon = holder.getView(R.id.gift_icon);
                ImageView headIcon = holder.getView(R.id.iv_head);
                if (gift != null) {
                    Glide.with(AppEnvironment.getContext()).load(gift.getGiftIcon()).diskCacheStrategy(DiskCacheStrategy.NONE).into(giftIcon);
                    // A missing fans icon falls back to the default round head; both go through
                    // the circle transformation.
                    if (!TextUtil.isEmpty(dataItem.fansIcon)) {
                        Glide.with(AppEnvironment.getContext()).load(ImageUrls.buildThumbnailUrl(dataItem.fansIcon, 0)).diskCacheStrategy(DiskCacheStrategy.NONE).transform(new BitmapTransformation[]{new CircleTransformation()}).into(headIcon);
                    } else {
                        Glide.with(AppEnvironment.getContext()).load(R.drawable.skin_ic_default_round_head).diskCacheStrategy(DiskCacheStrategy.NONE).transform(new BitmapTransformation[]{new CircleTransformation()}).into(headIcon);
                    }
                }
                String event = "";
                String gold = "";
                // Received rows show +gold with the diamond icon, and sent rows show -gold with
                // the gold icon. billType is read at bind time, so rows follow the tab currently
                // shown.
                if (billType == 1) {
                    if (gift != null) {
                        event = "收到  " + dataItem.fansName;
                    }
                    gold = "+" + dataItem.gold;
                    goldIcon.setImageResource(R.drawable.gift_rank_diamond);
                } else {
                    if (gift != null) {
                        event = "赠送  " + dataItem.fansName;
                    }
                    gold = "-" + dataItem.gold;
                    goldIcon.setImageResource(R.drawable.goldiocn);
                }
                holder.setText(R.id.time_tv, formatTime(dataItem.createAt));
                holder.setText(R.id.event_tv, event);
                holder.setText(R.id.glod_tv, gold);
                holder.setText(R.id.num_tv, "×" + dataItem.giftNum);
            }
        };

        incomeList = new ArrayList<>();
        consumeList = new ArrayList<>();
        tempList = new ArrayList<>();
    }

    /**
     * createAt is in seconds, so it is scaled to milliseconds; for example 90 becomes 90000 ms.
     * The pattern drops the year and uses the default time zone.
     */
    private String formatTime(long seconds) {
        Date date = new Date(seconds * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        return sdf.format(date);
    }

    /**
     * 关闭对话框
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 展示对话框
     */
    @SuppressLint("ValidFragment")
    public void show() {
        // A dialog is built only when none exists; later shows reuse it and take the reset branch
        // below.
        if (dialog == null) {
            dialog = new BottomViewDialog(context) {
                @Override
                public int getLayoutId() {
                    return R.layout.gift_bill_layout;
                }

                @Override
                public void bindView(com.telbenia.app.widgets.dialog.ViewHolder viewHolder) {
                    // The null checks limit view and tab setup to the first time, so repeated
                    // bindView calls add no duplicate tabs or listeners.
                    if (listView == null) {
                        listView = viewHolder.getView(R.id.listview);
                    }
                    if (tabLayout == null) {
                        tabLayout = viewHolder.getView(R.id.gift_tablayout);
                        tabLayout.setTabMode(TabLayout.MODE_FIXED);
                        tabLayout.addTab(tabLayout.newTab().setText(AppEnvironment.getString(R.string.gift_income)));
                        tabLayout.addTab(tabLayout.newTab().setText(AppEnvironment.getString(R.string.gift_consume)));
                        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                billType = tab.getPosition() + 1;
                                if (billType == 1) {//收益
                                    // An empty list means that tab has not loaded yet or was
                                    // cleared on dismiss, so page 1 is requested. Otherwise the
                                    // cached list is shown without a request.
                                    if (incomeList.size() == 0) {//如果没有加载过
                                        page = 1;
                                        requestBills();
                                    } else {
                                        adapter.setItems(incomeList);
                                    }
                                } else if (billType == 2) {
                                    if (consumeList.size() == 0) {
                                        page = 1;
                                        requestBills();
                                    } else {
                                        adapter.setItems(consumeList);
                                    }
                                }
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {

                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });
                        listView.setAdapter(adapter);

                        // Requests the first page for the current billType, which is 1 on the
                        // first build.
                        requestBills();
                        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                                // Fires only when scrolling stops with the last row visible: with
                                // 20 rows, getCount is 20 and the last visible position must be
                                // 19. The matching page counter then advances, and the
                                // loading-more flag makes the response append rather than replace.
                                if (scrollState == SCROLL_STATE_IDLE &&
                                        listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
                                    if (billType == 1) {
                                        if (!hasNoMoreIncome) {
                                            incomePage++;
                                            page = incomePage;
                                            incomeLoadingMore = true;
                                            requestBills();
                                        }
                                    } else if (billType == 2) {
                                        if (!hasNoMoreConsume) {
                                            consumePage++;
                                            page = consumePage;
                                            consumeLoadingMore = true;
                                            requestBills();
                                        }
                                    }

                                }
                            }

                            @Override
                            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                            }
                        });
                    }
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The throttle is keyed by the list view's id, so all rows share one
                            // 1000 ms window.
                            if (clickThrottle.isThrottled(listView.getId(), 1000)) { //代表距离上次请求时间小于1000ms 不请求
                                return;
                            }
                            if (adapter != null && adapter.getItem(position) != null) {
                                // A tapped row posts an EnterOptions event with that row's fansId
                                // and false for other code to act on.
                                CoreEvents.post(new EnterRoomKit.EnterOptions(adapter.getItem(position).fansId, false));
                            }
                        }
                    });
                    // Brings the first, received, tab forward on each bindView.
                    TabLayout.Tab tab = tabLayout.getTabAt(0);
                    if (tab != null) {
                        tab.select();
                    }


                }
            };
        } else {
            // Reopening resets the dialog to the received tab's first page, clears all paging and
            // end-of-list flags, then requests. The lists were already emptied when the dialog was
            // dismissed.
            billType = 1;
            page = 1;
            incomePage = 1;
            consumePage = 1;
            incomeLoadingMore = false;
            consumeLoadingMore = false;
            hasNoMoreIncome = false;
            hasNoMoreConsume = false;
            requestBills();
        }
        dialog.setDimBehind(false);
        dialog.show();
        // On dismiss both lists are emptied and the adapter is pointed at the empty incomeList, so
        // old rows are not seen on the next opening.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                clearLists();
                adapter.setItems(incomeList);
            }
        });
    }

    private void clearLists() {
        if (incomeList != null) {
            incomeList.clear();
        }
        if (consumeList != null) {
            consumeList.clear();
        }
        incomeLoadingMore = false;
        consumeLoadingMore = false;
    }

    private ThrottleHelper clickThrottle;

    /**
     * Sends page and billType as they are at call time; the response is filed under the
     * billType it was sent with.
     */
    private void requestBills() {
        GiftMessages.PageInfo pageInfo = new GiftMessages.PageInfo();
        pageInfo.page = page;
        pageInfo.type = billType;
        final int type = billType;
        // Captured for onError, which rolls the page counter back by one when a later page fails.
        final int requestedPage = page;
        new GiftExtRequest2.BillDetailRequest(pageInfo) {
            @Override
            public void onResponse(PagedData pagedData, boolean fromCache) {
                super.onResponse(pagedData, fromCache);
                if (tempList == null) {
                    tempList = new ArrayList<>();
                }
                tempList.clear();
                // Only items that are non-null and whose gift is known locally are kept.
                // dataLength still counts the raw array, so filtering does not affect the
                // end-of-list test below.
                int dataLength = pagedData.data.length;
                for (int i = 0; i < dataLength; i++) {
                    DataItem item = pagedData.data[i];
                    if (item == null) {
                        continue;
                    }
                    GiftsBean gift = ServiceHelper.getService(GiftService2.class).getGiftDataManager().getGift(item.giftId);
                    if (gift == null) {
                        continue;
                    }
                    tempList.add(item);
                }
                if (type == 1) {
                    // The page counter follows the page the server reports back, not the one that
                    // was sent.
                    incomePage = pagedData.page;
                    if (!incomeLoadingMore) { //不触发加载更多收益的时候，才清空数据
                        if (incomeList != null && incomeList.size() > 0) {
                            incomeList.clear();
                        }
                    }

                    if (incomeList == null) {
                        incomeList = new ArrayList<>();
                    }
                    incomeList.addAll(tempList);
                    // A page shorter than 20 raw items is taken as the last. 20 items with 3
                    // filtered out still leaves more to load, while 12 items ends the list and
                    // stops further scroll loads for this tab.
                    if (dataLength < 20) {
                        hasNoMoreIncome = true;//已经加载全部收益了
                    }
                    // The adapter is updated on the main handler, and only if the user is still on
                    // the tab this response belongs to. Otherwise the list is kept for when that
                    // tab is selected.
                    BaseApp.gMainHandle.post(new Runnable() {
                        @Override
                        public void run() {
                            if (billType == type) adapter.setItems(incomeList);
                        }
                    });

                } else if (type == 2) {
                    consumePage = pagedData.page;
                    if (!consumeLoadingMore) { //不触发加载更多支出的时候，才清空数据
                        if (consumeList != null && consumeList.size() > 0) {
                            consumeList.clear();
                        }
                    }

                    if (consumeList == null) {
                        consumeList = new ArrayList<>();
                    }
                    consumeList.addAll(tempList);
                    if (dataLength < 20) {
                        hasNoMoreConsume = true;
                    }
                    BaseApp.gMainHandle.post(new Runnable() {
                        @Override
                        public void run() {
                            if (billType == type) adapter.setItems(consumeList);
                        }
                    });
                }

            }

            @Override
            public void onError(CoreException e, boolean fromCache) {
                super.onError(e, fromCache);
                // A failed first page leaves the counter alone. A failed later page steps it back,
                // so incomePage 3 failing returns it to 2 and the next scroll to the end asks for
                // page 3 again. Any type other than 1 is treated as sent.
                if (requestedPage > 1) {
                    if (type == 1) {
                        incomePage = requestedPage - 1;
                    } else {
                        consumePage = requestedPage - 1;
                    }
                }
            }
        }.execute();
    }
}
