/*
 * Lets the user pick a room to challenge to a PK. It loads candidate rooms through
 * RoomPkPresenter, lists them, filters them as the user types and sends an invite when a row's
 * button is tapped. A load runs loadData, then the presenter, then PkListCallback, then
 * PkResultAction on the main thread, which fills allItems and roomIds and copies allItems into
 * filteredItems for updateList. The search box rebuilds filteredItems from allItems on every edit,
 * and swipe-to-refresh reruns loadData. Both the load path and the filter path refill
 * filteredItems before calling updateList. The PK duration and invite message come from the
 * launching intent.
 */
package com.telbenia.app.room.home.pk;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.data.beans.RoomPkSearchItem;
import com.telbenia.app.utils.ext.UiExtKt;
import com.telbenia.app.utils.ext.ViewVisibilityExtKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.util.DensityUtil;

import app.room.PkMessages;
import app.room.RoomMessages3;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class RoomPkSearchActivity extends AppCompatActivity {
    public static final RoomPkSearchActivity.Companion Companion;
    /**
     * Static, so it is shared by every instance: the last activity to run initRecyclerView sets
     * the duration that every adapter's invite reads through Companion.getPkDuration.
     */
    private static int pkDuration;
    private HashMap _$_findViewCache;
    private RoomPkSearchAdapter adapter;
    /**
     * Every room from the latest load, with room id 0 excluded; loadData clears it and
     * PkResultAction refills it.
     */
    private List<RoomPkSearchItem> allItems = new ArrayList();
    /**
     * The subset shown in the list, rebuilt from allItems after each load and on each search edit.
     */
    private List<RoomPkSearchItem> filteredItems = new ArrayList();
    /**
     * Invite message from the launching intent, passed to the adapter; it becomes null when the
     * intent lacks the extra.
     */
    private String pkMessage = "";
    private RoomPkPresenter presenter;
    /**
     * Ids of the rooms added by the latest load; PkResultAction uses its emptiness to choose
     * between the list and the empty layout.
     */
    private List<Long> roomIds = new ArrayList();

    public static final class Companion {

        private Companion() {
        }

        public final int getPkDuration() {
            return RoomPkSearchActivity.access$getPkDuration$cp();
        }

        /**
         * These keys must match the ones read back in initRecyclerView.
         */
        public final void start(Context context, int duration, String message) {
            Intent intent = new Intent(context, RoomPkSearchActivity.class);
            intent.putExtra("PK_DURATION", duration);
            intent.putExtra("PK_MESSAGE", message);
            context.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        // Created through the marker constructor because the no-argument constructor is private.
        Companion = new RoomPkSearchActivity.Companion((DefaultConstructorMarker) null);
    }

    /** Companion.start, for Kotlin callers (RoomGamePKView). */
    public static void start(Context context, int duration, String message) {
        Companion.start(context, duration, message);
    }

    /**
     * Looks up a view once per id and caches it in a HashMap. A lookup that returns null is stored
     * as well, but because get then yields null again, findViewById is retried on the next call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    public final List<RoomPkSearchItem> getAllItems() {
        return this.allItems;
    }

    public final List<RoomPkSearchItem> getFilteredItems() {
        return this.filteredItems;
    }

    public final List<Long> getRoomIds() {
        return this.roomIds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the init calls, because each of them looks up views in it.
        setContentView(R.layout.activity_search_pk_layout);
        // initRecyclerView creates the presenter, so it has to run before loadData; otherwise
        // loadData's null check would skip the request and nothing would load.
        initRecyclerView();
        initListeners();
        loadData();
    }

    private final void initRecyclerView() {
        this.presenter = new RoomPkPresenter();
        // Falls back to 10 when the intent carries no duration.
        pkDuration = getIntent().getIntExtra("PK_DURATION", 10);
        this.pkMessage = getIntent().getStringExtra("PK_MESSAGE");
        // The adapter gets filteredItems, the presenter and pkMessage, which it stores as its
        // keyword for invites.
        this.adapter = new RoomPkSearchAdapter(this.filteredItems, this.presenter, this.pkMessage);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.mRecyclerView);
        recyclerView2.setAdapter(this.adapter);
    }

    private final void initListeners() {
        ((ImageView) _$_findCachedViewById(R.id.closeBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RoomPkSearchActivity.this.finish();
            }
        });
        ((EditText) _$_findCachedViewById(R.id.searchView)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Nothing happens while allItems is empty, so typing before the first load
                // finishes leaves the list as it is.
                Collection<RoomPkSearchItem> collection = RoomPkSearchActivity.this.getAllItems();
                if (collection != null && !collection.isEmpty()) {
                    List<RoomPkSearchItem> list = RoomPkSearchActivity.this.getFilteredItems();
                    if (list != null) {
                        list.clear();
                    }
                    List<RoomPkSearchItem> loadedItems = RoomPkSearchActivity.this.getAllItems();
                    if (loadedItems != null) {
                        // Keep rooms whose id, short id or name contains the typed text
                        for (RoomPkSearchItem item : loadedItems) {
                            PkMessages.RoomPkStatus pkChannelItem = item.getPkChannelItem();
                            RoomMessages3.RoomInfo2 roomInfoExt;
                            Long roomId;
                            if (pkChannelItem != null && (roomInfoExt = pkChannelItem.roomInfoExt) != null) {
                                roomId = roomInfoExt.roomId;
                            } else {
                                roomId = null;
                            }
                            // Matching is a case-sensitive substring search on the text form of
                            // each field. An empty query matches every item, so clearing the box
                            // restores the full list. A missing room info turns into the text
                            // "null", and the query is matched against that text.
                            if (!StringsKt.contains(String.valueOf(roomId),
                                    String.valueOf(editable), false)) {
                                PkMessages.RoomPkStatus pkStatusForShortId = item.getPkChannelItem();
                                RoomMessages3.RoomInfo2 roomInfoForShortId;
                                Long roomIdShort;
                                if (pkStatusForShortId != null && (roomInfoForShortId = pkStatusForShortId.roomInfoExt) != null) {
                                    roomIdShort = roomInfoForShortId.roomIdShort;
                                } else {
                                    roomIdShort = null;
                                }
                                if (!StringsKt.contains(String.valueOf(roomIdShort),
                                        String.valueOf(editable), false)) {
                                    PkMessages.RoomPkStatus pkStatusForName = item.getPkChannelItem();
                                    RoomMessages3.RoomInfo2 roomInfoForName;
                                    String name;
                                    if (pkStatusForName != null && (roomInfoForName = pkStatusForName.roomInfoExt) != null) {
                                        name = roomInfoForName.name;
                                    } else {
                                        name = null;
                                    }
                                    if (!StringsKt.contains(String.valueOf(name),
                                            String.valueOf(editable), false)) {
                                        // Reached only when none of the id, short id or name
                                        // contains the text, so this item is left out.
                                        continue;
                                    }
                                }
                            }
                            // An item is added once even when several fields match, because the
                            // first match jumps straight here.
                            List<RoomPkSearchItem> filteredList = RoomPkSearchActivity.this.getFilteredItems();
                            if (filteredList != null) {
                                filteredList.add(item);
                            }
                        }
                    }
                    RoomPkSearchActivity activity = RoomPkSearchActivity.this;
                    // When nothing matches, updateList shows the empty layout even though rooms
                    // are loaded.
                    RoomPkSearchActivity.access$updateList(activity, activity.getFilteredItems());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        ((SwipeRefreshLayout) _$_findCachedViewById(R.id.hcSwipeLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Pull-to-refresh reloads from scratch through the same path as the first load.
                RoomPkSearchActivity.access$loadData(RoomPkSearchActivity.this);
            }
        });
    }

    private final void loadData() {
        // roomIds and allItems are cleared before the request because PkResultAction only appends
        // to them. filteredItems is left as it is until a reply arrives, so the old rows stay
        // visible while the load runs.
        this.roomIds.clear();
        if (this.allItems != null) {
            this.allItems.clear();
        }
        if (this.presenter != null) {
            // The reply arrives through PkListCallback, which switches to the main thread before
            // touching any view.
            this.presenter.getPkChannelList(new PkListCallback(this));
        }
    }

    /**
     * Used when a load yields no rooms or a search matches none; it also ends any running refresh.
     */
    private final void showEmpty() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.mRecyclerView);
        ViewVisibilityExtKt.gone(recyclerView);
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.emptyLayout);
        ViewVisibilityExtKt.visible(constraintLayout);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.hcSwipeLayout);
        swipeRefreshLayout.setRefreshing(false);
    }

    private final void updateList(List<RoomPkSearchItem> list) {
        if (list == null || list.isEmpty()) {
            showEmpty();
        } else {
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.mRecyclerView);
            ViewVisibilityExtKt.visible(recyclerView);
            ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.emptyLayout);
            ViewVisibilityExtKt.gone(constraintLayout);
            if (this.adapter != null) {
                // Both callers pass filteredItems, the same list the adapter was constructed with.
                this.adapter.setList(list);
            }
        }
        // Runs on both branches, so the spinner stops even after showEmpty has already stopped it.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.hcSwipeLayout);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Binds one row per room: name, id, recent match results and cover image, plus a PK button
     * whose icon and click action follow the room's invite state. A tap on an enabled button asks
     * the presenter to send an invite with the shared duration and this adapter's keyword, then
     * closes the screen once a reply comes back.
     */
    public static final class RoomPkSearchAdapter extends BaseQuickAdapter<RoomPkSearchItem, BaseViewHolder> {
        /**
         * Holds the constructor's inviteMessage, which is sent with every invite.
         */
        private String keyword;
        private RoomPkPresenter presenter;

        public RoomPkSearchAdapter(List<RoomPkSearchItem> data, RoomPkPresenter mPresenter, String inviteMessage) {
            super(R.layout.item_pk_search_item, data);
            this.presenter = mPresenter;
            this.keyword = inviteMessage;
        }

        @Override
        protected void convert(BaseViewHolder helper, final RoomPkSearchItem item) {
            // The text views and the button are null-checked before use, so a layout that lacks
            // one of them just leaves that part unbound.
            TextView roomNameTv = (TextView) helper.getView(R.id.roomNameTv);
            TextView roomIdTv = (TextView) helper.getView(R.id.roomIdTv);
            ImageView searchIconIv = (ImageView) helper.getView(R.id.searchIconIv);
            ImageView playBtn = (ImageView) helper.getView(R.id.playBtn);
            TextView historyTv = (TextView) helper.getView(R.id.roomHistoryDataTv);
            PkMessages.RoomPkStatus pkChannelItem = item.getPkChannelItem();
            final RoomMessages3.RoomInfo2 roomInfoExt = pkChannelItem != null ? pkChannelItem.roomInfoExt : null;
            if (roomNameTv != null) {
                roomNameTv.setText(roomInfoExt != null ? roomInfoExt.name : null);
            }
            if (roomIdTv != null) {
                // The short id is shown when it is non-zero or when room info is missing, and a
                // short id of 0 falls back to the full id. For example, short id 0 with room id
                // 12345 displays 12345, while short id 88 displays 88. The short id is narrowed to
                // int before formatting.
                roomIdTv.setText((roomInfoExt == null || roomInfoExt.roomIdShort != 0) ? getContext().getString(R.string.room_game_pk_search_room_id, new Object[]{roomInfoExt != null ? Integer.valueOf((int) roomInfoExt.roomIdShort) : null}) : getContext().getString(R.string.room_game_pk_search_room_id, new Object[]{Long.valueOf(roomInfoExt.roomId)}));
            }
            if (historyTv != null) {
                historyTv.setText(buildLatelyMatchText(item.getPkChannelItem()));
            }
            // The image sizes are given in dp and converted to pixels for this screen; the
            // placeholder drawable and the URL from getAvatarUrl go with them.
            ImageLoaderHolder.getInstance().loadCroppedImage(searchIconIv, DensityUtil.dp2px(getContext(), 60.0f), DensityUtil.dp2px(getContext(), 60.0f), DensityUtil.dp2px(getContext(), 10.0f), R.drawable.skin_ic_default_rectangle_dark_placeholder, getAvatarUrl(roomInfoExt != null ? roomInfoExt.roomImage : null));
            PkMessages.RoomPkStatus pkStatus = item.getPkChannelItem();
            Integer inviteState = pkStatus != null ? pkStatus.canISendNewPkInviteToYou : null;
            // A value of 2 enables sending an invite, 1 shows the busy state and 0 shows the
            // not-ready state. Any other value, including null, clears the icon and listener.
            if (inviteState != null && inviteState.intValue() == 2) {
                // Rows are recycled, so each branch sets both the icon and the listener; otherwise
                // a reused row would keep the previous room's click action.
                if (playBtn != null) {
                    playBtn.setImageResource(R.drawable.icon_pk_search_state1);
                }
                if (playBtn != null) {
                    playBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // Uses the room info captured when this row was bound; with no room
                            // info the tap does nothing.
                            RoomMessages3.RoomInfo2 roomInfo = roomInfoExt;
                            if (roomInfo != null) {
                                long roomId = roomInfo.roomId;
                                RoomPkPresenter roomPkPresenter = RoomPkSearchAdapter.access$getPresenter$p(RoomPkSearchAdapter.this);
                                if (roomPkPresenter != null) {
                                    final class InviteResultCallback extends Lambda implements Function1 {
                                        @Override
                                        public Object invoke(Object response) {
                                            onResult((PkMessages.InviteIdRequest) response);
                                            return Unit.INSTANCE;
                                        }

                                        /**
                                         * A null reply is ignored: no toast appears and the screen
                                         * stays open.
                                         */
                                        public final void onResult(PkMessages.InviteIdRequest response) {
                                            if (response != null) {
                                                final class InviteSentAction extends Lambda implements Function0 {
                                                    @Override
                                                    public Object invoke() {
                                                        showInviteSent();
                                                        return Unit.INSTANCE;
                                                    }

                                                    public final void showInviteSent() {
                                                        // Both the toast and the finishing of the screen are
                                                        // skipped when this check fails.
                                                        if (RoomPkSearchAdapter.access$getContext(RoomPkSearchAdapter.this) != null
                                                                && !UiExtKt.isActivityDestroyed(RoomPkSearchAdapter.access$getContext(RoomPkSearchAdapter.this))) {
                                                            ToastUtil.showToast("\u5df2\u6210\u529f\u53d1\u9001\u9080\u8bf7\uff0c\u8bf7\u51c6\u5907PK");
                                                            UiExtKt.finishActivity(RoomPkSearchAdapter.access$getContext(RoomPkSearchAdapter.this));
                                                        }
                                                    }

                                                    InviteSentAction() {
                                                        super(0);
                                                    }
                                                }
                                                UiExtKt.runOnMainThread(RoomPkSearchAdapter.this, new InviteSentAction());
                                            }
                                        }

                                        InviteResultCallback() {
                                            super(1);
                                        }
                                    }
                                    // Sends the target room's full id, the static duration, the
                                    // keyword and a fixed 0 argument; the reply comes back in
                                    // InviteResultCallback.
                                    roomPkPresenter.inviteRoomToPk(roomId, RoomPkSearchActivity.Companion.getPkDuration(),
                                            RoomPkSearchAdapter.access$getKeyword$p(RoomPkSearchAdapter.this), 0,
                                            new InviteResultCallback());
                                }
                            }
                        }
                    });
                }
            } else if (inviteState != null && inviteState.intValue() == 1) {
                if (playBtn != null) {
                    playBtn.setImageResource(R.drawable.icon_pk_search_state2);
                }
                if (playBtn != null) {
                    // Both non-invite states reuse a single shared listener instance that only
                    // shows a toast.
                    playBtn.setOnClickListener(PkBusyClickListener.INSTANCE);
                }
            } else if (inviteState != null && inviteState.intValue() == 0) {
                if (playBtn != null) {
                    playBtn.setImageResource(R.drawable.icon_pk_search_state3);
                }
                if (playBtn != null) {
                    playBtn.setOnClickListener(PkNotReadyClickListener.INSTANCE);
                }
            } else if (playBtn != null) {
                playBtn.setImageDrawable(null);
                playBtn.setOnClickListener(null);
            }
        }

        /**
         * Turns the recent result codes into one styled text: 1 appends the win text, 2 the lose
         * text and 3 the draw text, while any other code adds nothing. A null or empty array
         * returns a fixed placeholder instead.
         */
        private final CharSequence buildLatelyMatchText(PkMessages.RoomPkStatus pkStatus) {
            List<Integer> list;
            int[] matchResults = pkStatus != null ? pkStatus.latelyMatchResult : null;
            if (matchResults != null) {
                list = ArraysKt.toList(matchResults);
            } else {
                list = null;
            }
            if (list == null || list.isEmpty()) {
                return "\u6682\u65e0";
            }
            // When no code is recognised the builder stays empty, and the trimming step below
            // returns an empty text rather than the placeholder; Math.max keeps the end index at
            // 0.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            for (Number number : list) {
                switch (number.intValue()) {
                    case 1:
                        // On API 24 and later the two-argument fromHtml is used, where 63 is
                        // Html.FROM_HTML_MODE_COMPACT; older versions use the one-argument form.
                        if (Build.VERSION.SDK_INT >= 24) {
                            spannableStringBuilder.append(Html.fromHtml(getContext().getString(R.string.room_game_pk_win), 63));
                        } else {
                            spannableStringBuilder.append(Html.fromHtml(getContext().getString(R.string.room_game_pk_win)));
                        }
                        break;
                    case 2:
                        if (Build.VERSION.SDK_INT >= 24) {
                            spannableStringBuilder.append(Html.fromHtml(getContext().getString(R.string.room_game_pk_lose), 63));
                        } else {
                            spannableStringBuilder.append(Html.fromHtml(getContext().getString(R.string.room_game_pk_lose)));
                        }
                        break;
                    case 3:
                        if (Build.VERSION.SDK_INT >= 24) {
                            spannableStringBuilder.append(Html.fromHtml(getContext().getString(R.string.room_game_pk_draw), 63));
                        } else {
                            spannableStringBuilder.append(Html.fromHtml(getContext().getString(R.string.room_game_pk_draw)));
                        }
                        break;
                }
            }
            // Drop the last appended character
            CharSequence subSequence = spannableStringBuilder.subSequence(0, Math.max(0, spannableStringBuilder.length() - 1));
            return subSequence;
        }

        private final String getAvatarUrl(String url) {
            String thumbnailUrl = ImageUrls.buildThumbnailUrl(url, 0);
            return thumbnailUrl;
        }

        /**
         * These bridge accessors let the anonymous click listener and the local classes above read
         * the adapter's private members.
         */
        public static final RoomPkPresenter access$getPresenter$p(RoomPkSearchAdapter roomPkSearchAdapter) {
            return roomPkSearchAdapter.presenter;
        }

        public static final String access$getKeyword$p(RoomPkSearchAdapter roomPkSearchAdapter) {
            return roomPkSearchAdapter.keyword;
        }

        public static final Context access$getContext(RoomPkSearchAdapter roomPkSearchAdapter) {
            return roomPkSearchAdapter.getContext();
        }
    }

    /**
     * These static bridges let the listeners and PkResultAction, which sit outside this class's
     * private scope, call its private methods.
     */
    public static final void access$loadData(RoomPkSearchActivity roomPkSearchActivity) {
        roomPkSearchActivity.loadData();
    }

    public static final void access$updateList(RoomPkSearchActivity roomPkSearchActivity, List list) {
        roomPkSearchActivity.updateList(list);
    }

    public static final void access$showEmpty(RoomPkSearchActivity roomPkSearchActivity) {
        roomPkSearchActivity.showEmpty();
    }

    public static final int access$getPkDuration$cp() {
        return pkDuration;
    }
}
