/*
 * Shows a room's PK history as a filterable list: records for the chosen day range are fetched
 * through RoomPkPresenter, stored, and shown in a RecyclerView whose rows RecordAdapter draws from
 * the viewpoint of the current room. recordList holds every fetched record, and filteredList is
 * both what the search box leaves and the list the adapter was built on, so changing it and then
 * calling showRecords refreshes the rows. Call order matters: onCreate runs initViews, then
 * bindListeners, then loadData, because the listeners and the request both use the presenter,
 * adapter and views set up first. Choosing a day range, pulling to refresh and the first start all
 * go through loadData.
 */
package com.telbenia.app.room.home.pk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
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
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.session.RoomBaseInfo;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.data.beans.RoomPkRecordItem;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.app.utils.ext.UiExtKt;
import com.telbenia.app.utils.ext.ViewVisibilityExtKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalsarel.util.TimeUtils;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.DensityUtil;

import app.room.PkMessages.PkInfo;
import app.room.PkMessages.RoomPkInfoList;
import app.room.PkMessages.PkRoomInfo;
import app.room.PkMessages.UserRankInfo;
import app.room.RoomMessages3.RoomInfo2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the fetch and filter state. Views are found through _$_findCachedViewById, which caches
 * each lookup by id.
 */
public final class RoomPkRecordActivity extends AppCompatActivity {
    /**
     * The only instance of Companion; other screens open this activity through its launch method.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Built once in initViews on filteredList; showRecords depends on it keeping that same list as
     * its data.
     */
    private RecordAdapter adapter;
    /**
     * Day window sent to the presenter: 0, 7 or 15, set by the three menu entries. It starts at 0,
     * and updateMenuColors treats any other value like 0.
     */
    private int dayRange;
    private RoomPkPresenter presenter;
    /**
     * Lazily created map from view id to view, filled by _$_findCachedViewById.
     */
    private HashMap<Integer, View> _$_findViewCache;
    /**
     * Id of the room whose history is shown, read from the "ROOM_ID" extra. It is 0 if the extra
     * is absent, and the search filter and opponent lookups compare against it.
     */
    private Long roomId = 0L;
    /**
     * Every record kept from the last response, before any search filtering.
     */
    private List<RoomPkRecordItem> recordList = new ArrayList<>();
    /**
     * Records currently shown; the adapter's backing list, cleared and refilled in place by
     * loadData and the search watcher.
     */
    private List<RoomPkRecordItem> filteredList = new ArrayList<>();
    /**
     * Opponent room ids gathered per kept record; loadData only checks whether it is empty to
     * choose between the list and the empty view.
     */
    private List<Long> roomIdList = new ArrayList<>();

    /**
     * Binds one PK record row. The current room's side is always drawn on the left and the other
     * room on the right, whichever of them sent the invite.
     */
    public static final class RecordAdapter extends BaseQuickAdapter<RoomPkRecordItem, BaseViewHolder> {
        /**
         * One forced decimal for abbreviated counts, e.g. 1.2345 formats as "1.2".
         */
        private DecimalFormat decimalFormat = new DecimalFormat("#.0");
        private RoomPkPresenter presenter;

        /**
         * checkParameterIsNotNull throws at once if the presenter is null, so the adapter is never
         * built without one.
         */
        public RecordAdapter(List<RoomPkRecordItem> list, RoomPkPresenter mPresenter) {
            super(R.layout.item_pk_record_item, list);
            Intrinsics.checkParameterIsNotNull(mPresenter, "mPresenter");
            this.presenter = mPresenter;
        }

        @Override
        protected void convert(BaseViewHolder holder, RoomPkRecordItem item) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            Intrinsics.checkParameterIsNotNull(item, "item");
            TextView pkRoomStartTimeTv = (TextView) holder.getView(R.id.pkRoomStartTimeTv);
            TextView pkRoomDurationTv = (TextView) holder.getView(R.id.pkRoomDurationTv);
            ImageView pkRoomTypeIv = (ImageView) holder.getView(R.id.pkRoomTypeIv);
            ImageView leftUserIconIv = (ImageView) holder.getView(R.id.leftUserIconIv);
            ImageView rightUserIconIv = (ImageView) holder.getView(R.id.rightUserIconIv);
            TextView leftRoomNameTv = (TextView) holder.getView(R.id.leftRoomNameTv);
            TextView rightRoomNameTv = (TextView) holder.getView(R.id.rightRoomNameTv);
            TextView leftRoomIdTv = (TextView) holder.getView(R.id.leftRoomIdTv);
            TextView rightRoomIdTv = (TextView) holder.getView(R.id.rightRoomIdTv);
            TextView leftPkValeTv = (TextView) holder.getView(R.id.leftPkValeTv);
            TextView rightPkValeTv = (TextView) holder.getView(R.id.rightPkValeTv);
            RoomPkSeekBar gameSeekBar = (RoomPkSeekBar) holder.getView(R.id.gameSeekBar);
            ImageView userThumbLeftIv = (ImageView) holder.getView(R.id.userThumbLeftIv);
            ImageView userThumbRightIv = (ImageView) holder.getView(R.id.userThumbRightIv);
            ImageView leftRoomResultIv = (ImageView) holder.getView(R.id.leftRoomResultIv);
            ImageView rightRoomResultIv = (ImageView) holder.getView(R.id.rightRoomResultIv);
            TextView userNameLeftTv = (TextView) holder.getView(R.id.userNameLeftTv);
            TextView userNameRightTv = (TextView) holder.getView(R.id.userNameRightTv);
            TextView userPayCountTv = (TextView) holder.getView(R.id.userPayCountTv);
            TextView userGetCountTv = (TextView) holder.getView(R.id.userGetCountTv);
            TextView pkCenterTv = (TextView) holder.getView(R.id.pkCenterTv);
            TextView leftScoreTv = (TextView) holder.getView(R.id.leftScoreTv);
            TextView rightScoreTv = (TextView) holder.getView(R.id.rightScoreTv);
            // pkInfo may be null; each use below checks it and falls back to null text, 0 or the
            // default drawable.
            PkInfo pkInfo = item.getPkChannelItem();
            PkRoomInfo winner = null;
            PkRoomInfo loser = null;
            // Rows are recycled, so click listeners left by an earlier item are removed first.
            // Otherwise a row with no top user could still open someone else's room.
            userThumbLeftIv.setOnClickListener(null);
            userThumbRightIv.setOnClickListener(null);
            String monthDayTime;
            if (pkInfo != null) {
                monthDayTime = TimeUtils.formatMonthDayTime(pkInfo.pkStartTime);
            } else {
                monthDayTime = null;
            }
            pkRoomStartTimeTv.setText(monthDayTime);
            // Duration text is the minute count plus "分钟"; a missing pkInfo shows "0分钟".
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(pkInfo != null ? pkInfo.duration : 0);
            stringBuilder.append("分钟");
            pkRoomDurationTv.setText(stringBuilder.toString());
            // inviteType 1 picks the match icon; any other value, or no pkInfo, picks the
            // invitation icon.
            pkRoomTypeIv.setImageResource((pkInfo == null || 1 != pkInfo.inviteType) ? R.drawable.room_pk_record_invitation : R.drawable.room_pk_record_match);
            // The current room id comes from the live room session, not from the roomId extra; row
            // layout depends on which PK side matches it.
            Object roomService = ServiceHelper.getService(RoomServiceApi.class);
            Intrinsics.checkExpressionValueIsNotNull(roomService, "SC.get(IRoomService::class.java)");
            RoomStateProvider roomSession = ((RoomServiceApi) roomService).getRoomSession();
            Intrinsics.checkExpressionValueIsNotNull(roomSession, "SC.get(IRoomService::class.java).roomSession");
            RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
            Intrinsics.checkExpressionValueIsNotNull(roomBaseInfo, "SC.get(IRoomService::cla….roomSession.roomBaseInfo");
            long currentRoomId = roomBaseInfo.getRoomId();
            // 1: left room wins, 2: right room wins, 3: draw, 0: current room not in this PK
            int recordResult = 0;
            // Case one: the current room was the inviter. The inviter becomes the left side and
            // the result compares its pkNum with the target's.
            if (pkInfo != null && pkInfo.inviterRoomInfo != null && pkInfo.inviterRoomInfo.roomInfoExt != null && currentRoomId == pkInfo.inviterRoomInfo.roomInfoExt.roomId) {
                winner = pkInfo.inviterRoomInfo;
                loser = pkInfo.targetRoomInfo;
                // Example: inviter pkNum 120 and target pkNum 80 give 1; equal counts give 3.
                recordResult = pkInfo.inviterRoomInfo.pkNum > pkInfo.targetRoomInfo.pkNum ? 1 : pkInfo.inviterRoomInfo.pkNum < pkInfo.targetRoomInfo.pkNum ? 2 : 3;
            } else {
                // Case two: the session is asked again for the room id, and the target side is
                // tested instead.
                Object roomService2 = ServiceHelper.getService(RoomServiceApi.class);
                Intrinsics.checkExpressionValueIsNotNull(roomService2, "SC.get(IRoomService::class.java)");
                RoomStateProvider roomSession2 = ((RoomServiceApi) roomService2).getRoomSession();
                Intrinsics.checkExpressionValueIsNotNull(roomSession2, "SC.get(IRoomService::class.java).roomSession");
                RoomBaseInfo roomBaseInfo2 = roomSession2.getRoomBaseInfo();
                Intrinsics.checkExpressionValueIsNotNull(roomBaseInfo2, "SC.get(IRoomService::cla….roomSession.roomBaseInfo");
                currentRoomId = roomBaseInfo2.getRoomId();
                // If neither side matches the current room, both sides stay null and recordResult
                // stays 0. Nothing below then changes the row's sides or result views.
                if (pkInfo == null || pkInfo.targetRoomInfo == null || pkInfo.targetRoomInfo.roomInfoExt == null || currentRoomId != pkInfo.targetRoomInfo.roomInfoExt.roomId) {
                    recordResult = 0;
                } else {
                    winner = pkInfo.targetRoomInfo;
                    loser = pkInfo.inviterRoomInfo;
                    recordResult = pkInfo.targetRoomInfo.pkNum > pkInfo.inviterRoomInfo.pkNum ? 1 : pkInfo.targetRoomInfo.pkNum < pkInfo.inviterRoomInfo.pkNum ? 2 : 3;
                }
            }
            // Side details are filled only when the current room was found on one side.
            if (!(winner == null || loser == null)) {
                // Both room covers are loaded at 50dp square with a 10dp corner. The URL goes
                // through getHeadImageUrl, and a null cover is passed on as null.
                ImageLoaderHolder.getInstance().loadCroppedImage(leftUserIconIv, DensityUtil.dp2px(getContext(), 50.0f), DensityUtil.dp2px(getContext(), 50.0f), DensityUtil.dp2px(getContext(), 10.0f), R.drawable.skin_ic_default_rectangle_dark_placeholder, getHeadImageUrl(winner.roomInfoExt != null ? winner.roomInfoExt.roomImage : null));
                ImageLoaderHolder.getInstance().loadCroppedImage(rightUserIconIv, DensityUtil.dp2px(getContext(), 50.0f), DensityUtil.dp2px(getContext(), 50.0f), DensityUtil.dp2px(getContext(), 10.0f), R.drawable.skin_ic_default_rectangle_dark_placeholder, getHeadImageUrl(loser.roomInfoExt != null ? loser.roomInfoExt.roomImage : null));
                leftRoomNameTv.setText(winner.roomInfoExt != null ? winner.roomInfoExt.name : null);
                rightRoomNameTv.setText(loser.roomInfoExt != null ? loser.roomInfoExt.name : null);
                if (leftRoomIdTv != null) {
                    // roomIdShort is shown when it is non-zero; a zero short id falls back to the
                    // full roomId. With no roomInfoExt the format argument is null.
                    if (winner.roomInfoExt == null || winner.roomInfoExt.roomIdShort != 0) {
                        Object[] formatArgs = new Object[1];
                        formatArgs[0] = winner.roomInfoExt != null ? Integer.valueOf((int) winner.roomInfoExt.roomIdShort) : null;
                        leftRoomIdTv.setText(getContext().getString(R.string.room_game_pk_record_room_id, formatArgs));
                    } else {
                        Object[] formatArgs = new Object[1];
                        formatArgs[0] = winner.roomInfoExt != null ? Long.valueOf(winner.roomInfoExt.roomId) : null;
                        leftRoomIdTv.setText(getContext().getString(R.string.room_game_pk_record_room_id, formatArgs));
                    }
                }
                if (rightRoomIdTv != null) {
                    if (loser.roomInfoExt == null || loser.roomInfoExt.roomIdShort != 0) {
                        Object[] formatArgs = new Object[1];
                        formatArgs[0] = loser.roomInfoExt != null ? Integer.valueOf((int) loser.roomInfoExt.roomIdShort) : null;
                        rightRoomIdTv.setText(getContext().getString(R.string.room_game_pk_record_room_id, formatArgs));
                    } else {
                        Object[] formatArgs = new Object[1];
                        formatArgs[0] = loser.roomInfoExt != null ? Long.valueOf(loser.roomInfoExt.roomId) : null;
                        rightRoomIdTv.setText(getContext().getString(R.string.room_game_pk_record_room_id, formatArgs));
                    }
                }
                // The bar's split is the left side's share of both counts. Two zero counts would
                // divide 0 by 0, so that case is set to half of the maximum instead.
                int totalCount = winner.pkNum + loser.pkNum;
                if (winner.pkNum == 0 && loser.pkNum == 0) {
                    gameSeekBar.setProgress(gameSeekBar.getMax() / 2);
                } else {
                    // Example with a maximum of 100: left 30 and right 10 give 30/40 × 100 = 75.
                    // The result is truncated toward zero by the int cast.
                    gameSeekBar.setProgress((int) ((((float) winner.pkNum) / ((float) totalCount)) * ((float) gameSeekBar.getMax())));
                }
                // The progress is clamped to 25..75, so neither side's part of the bar can look
                // empty or full. With a maximum of 100, 90 becomes 75 and 10 becomes 25.
                if (gameSeekBar.getProgress() > 75) {
                    gameSeekBar.setProgress(75);
                } else if (gameSeekBar.getProgress() < 25) {
                    gameSeekBar.setProgress(25);
                }
                // Secondary progress is the remainder, so both parts together always fill the bar.
                gameSeekBar.setSecondaryProgress(gameSeekBar.getMax() - gameSeekBar.getProgress());
                // The bar's own labels are blanked; the counts are shown in leftPkValeTv and
                // rightPkValeTv instead.
                gameSeekBar.setLeftValue("");
                gameSeekBar.setRightValue("");
                // Counts are shown abbreviated through formatPkCount, e.g. 25000 shows as "2.5W".
                leftPkValeTv.setText(formatPkCount(winner.pkNum));
                rightPkValeTv.setText(formatPkCount(loser.pkNum));
                // The left user slot shows the first entry of the current room's topConsume. An
                // absent or empty array, or a null first entry, shows "暂无", the default head and
                // "0".
                if (winner.topConsume == null || winner.topConsume.length == 0) {
                    userNameLeftTv.setText("暂无");
                    userThumbLeftIv.setImageResource(R.drawable.skin_ic_default_round_head);
                    userPayCountTv.setText("0");
                } else {
                    final UserRankInfo topConsumer = winner.topConsume[0];
                    if (topConsumer != null) {
                        userNameLeftTv.setText(topConsumer.nickName);
                        ImageLoaderHolder.getInstance().loadImageUrl(userThumbLeftIv, getHeadImageUrl(topConsumer.icon), R.drawable.skin_ic_default_round_head);
                        Context context = getContext();
                        userPayCountTv.setText(context != null ? context.getString(R.string.room_game_pk_result_pay_text2, new Object[]{Long.valueOf(topConsumer.val)}) : null);
                        // Tapping the avatar posts an EnterRoomKit.EnterOptions event for that
                        // user, but only when uid is positive.
                        userThumbLeftIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                if (topConsumer.uid > 0) {
                                    CoreEvents.post(new EnterRoomKit.EnterOptions(topConsumer.uid, true));
                                }
                            }
                        });
                    } else {
                        userNameLeftTv.setText("暂无");
                        userThumbLeftIv.setImageResource(R.drawable.skin_ic_default_round_head);
                        userPayCountTv.setText("0");
                    }
                }
                // The right user slot also reads from the current room's side, using its topAccept
                // list, with the same fallbacks as the left slot.
                if (winner.topAccept == null || winner.topAccept.length == 0) {
                    userNameRightTv.setText("暂无");
                    userThumbRightIv.setImageResource(R.drawable.skin_ic_default_round_head);
                    userGetCountTv.setText("0");
                } else {
                    final UserRankInfo topAcceptor = winner.topAccept[0];
                    if (topAcceptor != null) {
                        userNameRightTv.setText(topAcceptor.nickName);
                        ImageLoaderHolder.getInstance().loadImageUrl(userThumbRightIv, getHeadImageUrl(topAcceptor.icon), R.drawable.skin_ic_default_round_head);
                        Context context = getContext();
                        userGetCountTv.setText(context != null ? context.getString(R.string.room_game_pk_result_get_text2, new Object[]{Long.valueOf(topAcceptor.val)}) : null);
                        userThumbRightIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                if (topAcceptor.uid > 0) {
                                    CoreEvents.post(new EnterRoomKit.EnterOptions(topAcceptor.uid, true));
                                }
                            }
                        });
                    } else {
                        userNameRightTv.setText("暂无");
                        userThumbRightIv.setImageResource(R.drawable.skin_ic_default_round_head);
                        userGetCountTv.setText("0");
                    }
                }
            }
            // The result view depends on recordResult. A win (1) or loss (2) shows the full score
            // in the centre. A draw (3) hides the centre and shows half the score on each side. 0
            // changes none of these views.
            if (recordResult == 1) {
                ViewVisibilityExtKt.show(pkCenterTv);
                ViewVisibilityExtKt.hide(leftScoreTv);
                ViewVisibilityExtKt.hide(rightScoreTv);
                leftRoomResultIv.setImageResource(R.drawable.room_pk_record_left_win);
                rightRoomResultIv.setImageResource(R.drawable.room_pk_record_right_lose);
                // String.valueOf on a null Long gives "null", so a missing pkInfo would show
                // "null分".
                pkCenterTv.setText(String.valueOf(pkInfo != null ? Long.valueOf(pkInfo.score) : null) + "分");
            } else if (recordResult == 2) {
                ViewVisibilityExtKt.show(pkCenterTv);
                ViewVisibilityExtKt.hide(leftScoreTv);
                ViewVisibilityExtKt.hide(rightScoreTv);
                leftRoomResultIv.setImageResource(R.drawable.room_pk_record_left_lose);
                rightRoomResultIv.setImageResource(R.drawable.room_pk_record_right_win);
                pkCenterTv.setText(String.valueOf(pkInfo != null ? Long.valueOf(pkInfo.score) : null) + "分");
            } else if (recordResult == 3) {
                ViewVisibilityExtKt.hide(pkCenterTv);
                ViewVisibilityExtKt.show(leftScoreTv);
                ViewVisibilityExtKt.show(rightScoreTv);
                leftRoomResultIv.setImageResource(R.drawable.room_pk_record_left_draw);
                rightRoomResultIv.setImageResource(R.drawable.room_pk_record_right_draw);
                // Half the score uses long division, so an odd score rounds down: 5 gives "2分" on
                // each side.
                String scoreStr = String.valueOf(pkInfo != null ? Long.valueOf(pkInfo.score / 2) : null);
                leftScoreTv.setText(scoreStr + "分");
                rightScoreTv.setText(scoreStr + "分");
            }
        }

        /**
         * Builds the thumbnail URL for a raw image path with size argument 0. A null result throws
         * through checkExpressionValueIsNotNull instead of reaching the image loader.
         */
        private final String getHeadImageUrl(String url) {
            String headUrl = ImageUrls.buildThumbnailUrl(url, 0);
            Intrinsics.checkExpressionValueIsNotNull(headUrl, "PathData.getHeadImgUrl(url, 0)");
            return headUrl;
        }

        /**
         * Counts below 10000 are printed whole. From 10000 they are divided by 10000 and marked
         * "W"; from 1000000 they are divided by 1000000 and marked "M". A null count gives "0".
         * Example: 1500000 gives "1.5M".
         */
        private final String formatPkCount(Integer pkValue) {
            if (pkValue == null) {
                return "0";
            }
            if (((double) pkValue.intValue()) >= 10000.0d) {
                if (((double) pkValue.intValue()) >= 1000000.0d) {
                    return this.decimalFormat.format(pkValue.intValue() / 1000000.0d) + "M";
                }
                return this.decimalFormat.format(pkValue.intValue() / 10000.0d) + "W";
            }
            return String.valueOf(pkValue.intValue());
        }
    }

    /**
     * Holds the static entry point for starting this screen.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * The room id goes under the "ROOM_ID" extra, which initViews reads back. Any Context can
         * start it; no activity flags are added here.
         */
        public final void launch(Context context, long currentRoomId) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, RoomPkRecordActivity.class);
            intent.putExtra("ROOM_ID", currentRoomId);
            context.startActivity(intent);
        }
    }

    /**
     * The selected range's entry gets the translucent #66FFFFFF colour and the other two get -1.
     * It returns the label shown on pkRecordTimeTv. Any value other than 7 or 15 is treated as
     * today, so the colours and label stay consistent even for an unexpected dayRange.
     */
    private final String updateMenuColors() {
        String dayText;
        if (this.dayRange == 0) {
            ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu1)).setTextColor(Color.parseColor("#66FFFFFF"));
            ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu2)).setTextColor(-1);
            ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu3)).setTextColor(-1);
            dayText = "今天";
        } else if (this.dayRange == 7) {
            ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu1)).setTextColor(-1);
            ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu2)).setTextColor(Color.parseColor("#66FFFFFF"));
            ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu3)).setTextColor(-1);
            dayText = "近7天";
        } else if (this.dayRange != 15) {
            ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu1)).setTextColor(Color.parseColor("#66FFFFFF"));
            ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu2)).setTextColor(-1);
            ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu3)).setTextColor(-1);
            dayText = "今天";
        } else {
            ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu1)).setTextColor(-1);
            ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu2)).setTextColor(-1);
            ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu3)).setTextColor(Color.parseColor("#66FFFFFF"));
            dayText = "近15天";
        }
        return dayText;
    }

    /**
     * The three setup calls must run in this order: loadData needs the presenter from initViews,
     * and the listeners need the views inflated by setContentView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_pk_layout);
        initViews();
        bindListeners();
        loadData();
    }

    /**
     * Creates the presenter, reads the room id and attaches the adapter to the RecyclerView. It
     * runs before any data arrives, so the list starts empty.
     */
    private final void initViews() {
        this.presenter = new RoomPkPresenter();
        // A missing extra gives room id 0.
        this.roomId = Long.valueOf(getIntent().getLongExtra("ROOM_ID", 0));
        if (this.presenter == null) {
            Intrinsics.throwNpe();
        }
        // The adapter is handed filteredList itself, which showRecords checks by identity before
        // refreshing.
        this.adapter = new RecordAdapter(this.filteredList, this.presenter);
        RecyclerView view = (RecyclerView) _$_findCachedViewById(R.id.mRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(view, "mRecyclerView");
        view.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.mRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mRecyclerView");
        recyclerView.setAdapter(this.adapter);
    }

    /**
     * Wires close, search, the range menu and pull-to-refresh. The range entries and refresh all
     * end in loadData.
     */
    private final void bindListeners() {
        ((ImageView) _$_findCachedViewById(R.id.closeBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RoomPkRecordActivity.this.finish();
            }
        });
        ((EditText) _$_findCachedViewById(R.id.searchView)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Nothing is filtered before the first records arrive, so typing early leaves the
                // list as it is.
                Collection<RoomPkRecordItem> records = RoomPkRecordActivity.this.getRecordList();
                if (records == null || records.isEmpty()) {
                    return;
                }
                List<RoomPkRecordItem> filtered = RoomPkRecordActivity.this.getFilteredList();
                if (filtered != null) {
                    filtered.clear();
                }
                List<RoomPkRecordItem> allRecords = RoomPkRecordActivity.this.getRecordList();
                if (allRecords != null) {
                    // Records are tested in order, so filteredList keeps the server's order.
                    // Records with no pkInfo are skipped.
                    for (RoomPkRecordItem item : allRecords) {
                        PkInfo pkInfo = item.getPkChannelItem();
                        if (pkInfo == null) {
                            continue;
                        }
                        // Both opponent lookups compare against the roomId extra, not the session
                        // room used by the adapter.
                        long opponentRoomId = RoomPkRecordActivity.this.getOpponentRoomId(pkInfo);
                        RoomInfo2 opponentRoom = RoomPkRecordActivity.this.getOpponentRoomInfo(pkInfo);
                        Long currentRoomId = RoomPkRecordActivity.this.roomId;
                        // keep records whose opponent id, short id or name, or the current room id contains the query
                        boolean matched = StringsKt.contains(String.valueOf(opponentRoomId), String.valueOf(editable), false)
                                || StringsKt.contains(String.valueOf(opponentRoom != null ? Long.valueOf(opponentRoom.roomIdShort) : null), String.valueOf(editable), false)
                                || (opponentRoom != null && opponentRoom.name != null && StringsKt.contains(opponentRoom.name, String.valueOf(editable), false))
                                || (currentRoomId != null && StringsKt.contains(String.valueOf(currentRoomId.longValue()), String.valueOf(editable), false));
                        // Matching uses plain substring tests that respect case. An empty query is
                        // contained in every string, so clearing the box shows all records again.
                        if (matched) {
                            List<RoomPkRecordItem> target = RoomPkRecordActivity.this.getFilteredList();
                            if (target != null) {
                                target.add(item);
                            }
                        }
                    }
                }
                // Rebinds the rows, or shows the empty view when nothing matched.
                RoomPkRecordActivity.this.showRecords(RoomPkRecordActivity.this.getFilteredList());
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        ((TextView) _$_findCachedViewById(R.id.pkRecordTimeTv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The time label acts as a toggle for the range menu: a visible menu is hidden,
                // otherwise it is shown.
                ConstraintLayout menuView = (ConstraintLayout) RoomPkRecordActivity.this._$_findCachedViewById(R.id.recordMenuView);
                Intrinsics.checkExpressionValueIsNotNull(menuView, "recordMenuView");
                boolean isMenuVisible = menuView.getVisibility() == View.VISIBLE;
                if (isMenuVisible) {
                    ConstraintLayout menu = (ConstraintLayout) RoomPkRecordActivity.this._$_findCachedViewById(R.id.recordMenuView);
                    Intrinsics.checkExpressionValueIsNotNull(menu, "recordMenuView");
                    ViewVisibilityExtKt.hide(menu);
                    return;
                }
                ConstraintLayout menu = (ConstraintLayout) RoomPkRecordActivity.this._$_findCachedViewById(R.id.recordMenuView);
                Intrinsics.checkExpressionValueIsNotNull(menu, "recordMenuView");
                ViewVisibilityExtKt.show(menu);
            }
        });
        ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The new range is stored before loadData, because loadData sends dayRange to the
                // presenter.
                RoomPkRecordActivity.this.dayRange = 0;
                // performClick on the time label then toggles the menu closed, since it was open
                // while this entry was tapped.
                RoomPkRecordActivity.this.loadData();
                ((TextView) RoomPkRecordActivity.this._$_findCachedViewById(R.id.pkRecordTimeTv)).performClick();
            }
        });
        ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RoomPkRecordActivity.this.dayRange = 7;
                RoomPkRecordActivity.this.loadData();
                ((TextView) RoomPkRecordActivity.this._$_findCachedViewById(R.id.pkRecordTimeTv)).performClick();
            }
        });
        ((TextView) _$_findCachedViewById(R.id.roomPkRecordMenu3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RoomPkRecordActivity.this.dayRange = 15;
                RoomPkRecordActivity.this.loadData();
                ((TextView) RoomPkRecordActivity.this._$_findCachedViewById(R.id.pkRecordTimeTv)).performClick();
            }
        });
        ((SwipeRefreshLayout) _$_findCachedViewById(R.id.hcSwipeLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Pull-to-refresh reloads the same day range; the spinner is stopped by
                // showRecords, showEmptyView or the null-response branch.
                RoomPkRecordActivity.this.loadData();
            }
        });
    }

    /**
     * Clears the old records, then asks the presenter for the current dayRange. Results are
     * rebuilt into recordList, and all of them are copied to filteredList whatever the search box
     * holds. No request is made if the presenter is null.
     */
    private final void loadData() {
        // Both lists are cleared before the request, so a failed or empty response leaves no old
        // records behind.
        this.roomIdList.clear();
        if (this.recordList != null) {
            this.recordList.clear();
        }
        if (this.presenter != null) {
            this.presenter.getPkRecordList(this.dayRange, new Function1() {
                @Override
                public Object invoke(Object o) {
                    final RoomPkInfoList response = (RoomPkInfoList) o;
                    // A null response only stops the refresh spinner, leaving the already-cleared
                    // lists and the current views as they are.
                    if (response != null) {
                        // The list and view updates are wrapped in UiExtKt.runWithActivity with
                        // this activity.
                        UiExtKt.runWithActivity(RoomPkRecordActivity.this, new Function0() {
                            @Override
                            public Object invoke() {
                                PkInfo[] roomPkInfos = response.roomPkInfos;
                                Intrinsics.checkExpressionValueIsNotNull(roomPkInfos, "it.roomPkInfos");
                                for (PkInfo pkInfo : roomPkInfos) {
                                    // PKs in which either side has room id 0 are dropped, so they
                                    // are never shown or searched.
                                    if (0L != pkInfo.inviterRoomInfo.roomInfoExt.roomId && 0L != pkInfo.targetRoomInfo.roomInfoExt.roomId) {
                                        RoomPkRecordItem item = new RoomPkRecordItem();
                                        item.setPkChannelItem(pkInfo);
                                        List<RoomPkRecordItem> records = RoomPkRecordActivity.this.getRecordList();
                                        if (records != null) {
                                            records.add(item);
                                        }
                                        List<Long> roomIds = RoomPkRecordActivity.this.getRoomIdList();
                                        Intrinsics.checkExpressionValueIsNotNull(pkInfo, "it");
                                        // The opponent id is 0 when the roomId extra matches
                                        // neither side; it is still added, so emptiness tracks
                                        // kept records.
                                        roomIds.add(Long.valueOf(RoomPkRecordActivity.this.getOpponentRoomId(pkInfo)));
                                    }
                                }
                                // The list is shown only if at least one PK was kept; otherwise
                                // the empty layout is shown.
                                if (!RoomPkRecordActivity.this.getRoomIdList().isEmpty()) {
                                    RecyclerView view = (RecyclerView) RoomPkRecordActivity.this._$_findCachedViewById(R.id.mRecyclerView);
                                    Intrinsics.checkExpressionValueIsNotNull(view, "mRecyclerView");
                                    ViewVisibilityExtKt.show(view);
                                    ConstraintLayout emptyLayout = (ConstraintLayout) RoomPkRecordActivity.this._$_findCachedViewById(R.id.emptyLayout);
                                    Intrinsics.checkExpressionValueIsNotNull(emptyLayout, "emptyLayout");
                                    ViewVisibilityExtKt.hide(emptyLayout);
                                    // filteredList is refilled in place rather than replaced, so
                                    // it stays the adapter's data and showRecords only needs
                                    // notifyDataSetChanged.
                                    List<RoomPkRecordItem> filtered = RoomPkRecordActivity.this.getFilteredList();
                                    if (filtered != null) {
                                        filtered.clear();
                                    }
                                    List<RoomPkRecordItem> records = RoomPkRecordActivity.this.getRecordList();
                                    if (records != null) {
                                        List<RoomPkRecordItem> target = RoomPkRecordActivity.this.getFilteredList();
                                        if (target != null) {
                                            target.addAll(records);
                                        }
                                    }
                                    RoomPkRecordActivity.this.showRecords(RoomPkRecordActivity.this.getFilteredList());
                                } else {
                                    RoomPkRecordActivity.this.showEmptyView();
                                }
                                return Unit.INSTANCE;
                            }
                        });
                    } else {
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) RoomPkRecordActivity.this._$_findCachedViewById(R.id.hcSwipeLayout);
                        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "hcSwipeLayout");
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // The range label and menu colours are updated on every response, including a
                    // null one, so the label always follows dayRange.
                    TextView pkRecordTimeTv = (TextView) RoomPkRecordActivity.this._$_findCachedViewById(R.id.pkRecordTimeTv);
                    Intrinsics.checkExpressionValueIsNotNull(pkRecordTimeTv, "pkRecordTimeTv");
                    pkRecordTimeTv.setText(RoomPkRecordActivity.this.updateMenuColors());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public final List<RoomPkRecordItem> getRecordList() {
        return this.recordList;
    }

    public final List<RoomPkRecordItem> getFilteredList() {
        return this.filteredList;
    }

    public final List<Long> getRoomIdList() {
        return this.roomIdList;
    }

    // Room id of the other side of the PK, or 0 if the current room took no part in it
    private final long getOpponentRoomId(PkInfo pkInfo) {
        // The current room is tested against the inviter first and then the target. If both sides
        // had the same id, the target's id would be returned.
        Long currentRoomId = this.roomId;
        long inviterRoomId = pkInfo.inviterRoomInfo.roomInfoExt.roomId;
        if (currentRoomId != null && currentRoomId.longValue() == inviterRoomId) {
            return pkInfo.targetRoomInfo.roomInfoExt.roomId;
        }
        long targetRoomId = pkInfo.targetRoomInfo.roomInfoExt.roomId;
        if (currentRoomId != null && currentRoomId.longValue() == targetRoomId) {
            return pkInfo.inviterRoomInfo.roomInfoExt.roomId;
        }
        return 0L;
    }

    // Room info of the other side of the PK, or null if the current room took no part in it
    private final RoomInfo2 getOpponentRoomInfo(PkInfo pkInfo) {
        // Uses the same order of tests as getOpponentRoomId, so the id and info always describe
        // the same side.
        Long currentRoomId = this.roomId;
        long inviterRoomId = pkInfo.inviterRoomInfo.roomInfoExt.roomId;
        if (currentRoomId != null && currentRoomId.longValue() == inviterRoomId) {
            return pkInfo.targetRoomInfo.roomInfoExt;
        }
        long targetRoomId = pkInfo.targetRoomInfo.roomInfoExt.roomId;
        if (currentRoomId != null && currentRoomId.longValue() == targetRoomId) {
            return pkInfo.inviterRoomInfo.roomInfoExt;
        }
        return null;
    }

    /**
     * An empty or null list shows the empty view; otherwise the list is shown and the adapter
     * refreshed. Both paths stop the refresh spinner.
     */
    private final void showRecords(List<RoomPkRecordItem> list) {
        if (list == null || list.isEmpty()) {
            showEmptyView();
        } else {
            RecyclerView view = (RecyclerView) _$_findCachedViewById(R.id.mRecyclerView);
            Intrinsics.checkExpressionValueIsNotNull(view, "mRecyclerView");
            ViewVisibilityExtKt.show(view);
            ConstraintLayout emptyLayout = (ConstraintLayout) _$_findCachedViewById(R.id.emptyLayout);
            Intrinsics.checkExpressionValueIsNotNull(emptyLayout, "emptyLayout");
            ViewVisibilityExtKt.hide(emptyLayout);
            if (this.adapter != null) {
                // If the list is already the adapter's data, only notifyDataSetChanged is needed.
                // Any other list is installed with setNewInstance, which replaces the adapter's
                // data.
                if (this.adapter.getData() == list) {
                    this.adapter.notifyDataSetChanged();
                } else {
                    this.adapter.setNewInstance(list);
                }
            }
        }
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.hcSwipeLayout);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "hcSwipeLayout");
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Hides the list, shows the empty layout and stops the refresh spinner, the same end state as
     * showRecords with no rows.
     */
    private final void showEmptyView() {
        RecyclerView view = (RecyclerView) _$_findCachedViewById(R.id.mRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(view, "mRecyclerView");
        ViewVisibilityExtKt.hide(view);
        ConstraintLayout emptyLayout = (ConstraintLayout) _$_findCachedViewById(R.id.emptyLayout);
        Intrinsics.checkExpressionValueIsNotNull(emptyLayout, "emptyLayout");
        ViewVisibilityExtKt.show(emptyLayout);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.hcSwipeLayout);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "hcSwipeLayout");
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Returns the view for an id, calling findViewById only on the first request for that id.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = this._$_findViewCache.get(Integer.valueOf(id));
        // A missing view is stored as null, and get returns null for it, so findViewById is called
        // again on each later request.
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
