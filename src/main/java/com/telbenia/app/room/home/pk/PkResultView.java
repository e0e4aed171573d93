/*
 * Shows the end-of-PK result panel as a full-screen popup. showResult works out which side of a PK
 * event belongs to the current room and compares the two point totals to pick win, lose or draw.
 * It then fills in avatars, names, a proportion bar, the formatted totals, the top-contributor
 * rows and the score labels. The constructor inflates the layout, applies a bold asset font and
 * wires the dismiss button; every child lookup goes through findCachedView, which keeps a map of
 * views. The popup is built on the first showResult and reused after that, and close posts a core
 * event and dismisses it.
 */
package com.telbenia.app.room.home.pk;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.room.session.RoomBaseInfo;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.utils.ext.UiExtKt;
import com.telbenia.app.utils.ext.ViewVisibilityExtKt;
import com.dalsarel.image2.ImageLoader2;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.DensityUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.room.PkMessages;
import app.room.RoomMessages3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;

public final class PkResultView extends FrameLayout {
    /**
     * Built lazily on the first showResult with this view as its content, then reused for every
     * later show and dismissed by close.
     */
    private CommonPopupWindow dialog;
    /**
     * Side of the PK that matches the current room id. It is set only when a match is found, so it
     * keeps the value from an earlier call otherwise.
     */
    private PkMessages.PkRoomInfo selfRoomInfo;
    /**
     * The other side of the same PK event, assigned together with selfRoomInfo.
     */
    private PkMessages.PkRoomInfo opponentRoomInfo;
    @NotNull
    private Context mContext;
    private String TAG;
    /**
     * Used by formatPkValue. initTypefaces replaces the instance the constructor creates, so the
     * one in use rounds down.
     */
    private DecimalFormat decimalFormat;
    /**
     * Maps view id to view for findCachedView. It is created on first use.
     */
    private HashMap viewCache;

    /**
     * Sets rounding mode DOWN so abbreviated totals are truncated, not rounded up. For example,
     * 19990 becomes "1.9W", not "2.0W". It also loads the bold font from assets and applies it to
     * the two total labels and the two score labels.
     */
    private final void initTypefaces() {
        decimalFormat = new DecimalFormat("#.0");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "Arial Bold.ttf");
        TextView leftPkValeTv = (TextView) findCachedView(R.id.leftPkValeTv);
        leftPkValeTv.setTypeface(typeface);
        TextView rightPkValeTv = (TextView) findCachedView(R.id.rightPkValeTv);
        rightPkValeTv.setTypeface(typeface);
        TextView leftScoreTv = (TextView) findCachedView(R.id.leftScoreTv);
        leftScoreTv.setTypeface(typeface);
        TextView rightScoreTv = (TextView) findCachedView(R.id.rightScoreTv);
        rightScoreTv.setTypeface(typeface);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Order matters here. The layout must be inflated before initTypefaces and bindListeners look
     * up child views, or findCachedView would find nothing. The view then asks its parent to fill
     * it and centres itself.
     */
    public PkResultView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TAG = this.getClass().getSimpleName();
        decimalFormat = new DecimalFormat("#.0");
        UiExtKt.inflateInto(this, R.layout.room_game_pk_result_layout);
        this.initTypefaces();
        this.bindListeners();
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
    }

    @NotNull
    public final Context getMContext() {
        return mContext;
    }

    public final void setMContext(@NotNull Context mContext) {
        this.mContext = mContext;
    }

    public final String getTAG() {
        return TAG;
    }

    public final void setTAG(String TAG) {
        this.TAG = TAG;
    }

    /**
     * The acknowledge button dismisses the popup through close, which also posts the core event.
     */
    private final void bindListeners() {
        TextView iKnowBtn = (TextView) this.findCachedView(R.id.iKnowBtn);
        iKnowBtn.setOnClickListener((View.OnClickListener) (new OnClickListener() {
            public final void onClick(View it) {
                close();
            }
        }));
    }

    /**
     * Assigns self and opponent by matching the current room id first against the inviter side and
     * then against the target side. The winner is the side with the larger pkNum, and equal values
     * mean a draw. The panel is filled from the stored fields. The score labels are set only when
     * ss is 1, 2 or 3.
     */
    public final void showResult(@Nullable PkMessages.PkInfo event) {
        if (this.dialog == null) {
            CommonPopupWindow.Builder builder = new CommonPopupWindow.Builder(this.mContext);
            // A size of -1 for both width and height is the MATCH_PARENT value, so the popup
            // covers the screen. Being focusable lets it take input while shown.
            builder.setContentView((View) this).setSize(-1, -1).setFocusable(true);
            this.dialog = builder.build();
        }

        CommonPopupWindow popupWindow = this.dialog;
        if (popupWindow != null) {
            // Anchored to the window's decor view at offset 0,0, so it appears over the whole
            // screen and not relative to any child view.
            popupWindow.showAtLocation(UiExtKt.getDecorViewOf(this.mContext), Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
        }

        Object roomService = ServiceHelper.getService(RoomServiceApi.class);
        RoomStateProvider roomSession = ((RoomServiceApi) roomService).getRoomSession();
        RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
        long roomId = roomBaseInfo.getRoomId();
        // 1: win, 2: lose, 3: draw (平局), 0: the current room is not part of this PK
        int ss;
        PkMessages.PkRoomInfo inviterRoomInfo;
        RoomMessages3.RoomInfo2 inviterExt;
        // The null checks run in order, so a missing inviter side or missing extension data falls
        // through to the target-side check rather than throwing.
        if (event != null && (inviterRoomInfo = event.inviterRoomInfo) != null
                && (inviterExt = inviterRoomInfo.roomInfoExt) != null && inviterExt.roomId == roomId) {
            this.selfRoomInfo = event.inviterRoomInfo;
            this.opponentRoomInfo = event.targetRoomInfo;
            if (event.inviterRoomInfo.pkNum > event.targetRoomInfo.pkNum) {
                ss = 1;
            } else if (event.inviterRoomInfo.pkNum < event.targetRoomInfo.pkNum) {
                ss = 2;
            } else {
                ss = 3;
            }
        } else {
            // The room id is read again from the service here, the same way as above, before it is
            // compared with the target side.
            Object currentRoomService = ServiceHelper.getService(RoomServiceApi.class);
            RoomStateProvider currentRoomSession = ((RoomServiceApi) currentRoomService).getRoomSession();
            RoomBaseInfo currentRoomBaseInfo = currentRoomSession.getRoomBaseInfo();
            long currentRoomId = currentRoomBaseInfo.getRoomId();
            PkMessages.PkRoomInfo targetRoomInfo;
            RoomMessages3.RoomInfo2 targetExt;
            if (event != null && (targetRoomInfo = event.targetRoomInfo) != null
                    && (targetExt = targetRoomInfo.roomInfoExt) != null && currentRoomId == targetExt.roomId) {
                this.selfRoomInfo = event.targetRoomInfo;
                this.opponentRoomInfo = event.inviterRoomInfo;

                if (event.targetRoomInfo.pkNum > event.inviterRoomInfo.pkNum) {
                    ss = 1;
                } else if (event.targetRoomInfo.pkNum < event.inviterRoomInfo.pkNum) {
                    ss = 2;
                } else {
                    ss = 3;
                }
            } else {
                // Neither side is the current room. The self and opponent fields are left
                // unchanged, so the block below still runs on values from an earlier call, and is
                // skipped if none was ever stored.
                ss = 0;
            }
        }

        // Self is always drawn on the left and the opponent on the right, whoever invited whom.
        if (this.selfRoomInfo != null && this.opponentRoomInfo != null) {
            RoomMessages3.RoomInfo2 selfExt = this.selfRoomInfo.roomInfoExt;
            RoomMessages3.RoomInfo2 opponentExt = this.opponentRoomInfo.roomInfoExt;
            ImageLoader2 imageLoader = ImageLoaderHolder.getInstance();
            ImageView iconView = (ImageView) this.findCachedView(R.id.leftUserIconIv);

            // Avatars load at 50dp square with 13dp corner rounding. The dark placeholder shows
            // until the image arrives and is also used if the image fails.
            imageLoader.loadCroppedImage(iconView, DensityUtil.dip2px(this.getContext(), 50.0f), DensityUtil.dip2px(this.getContext(), 50.0f), DensityUtil.dip2px(this.getContext(), 13.0f), R.drawable.skin_ic_default_rectangle_dark_placeholder, this.formatHeadImage(selfExt != null ? selfExt.roomImage : null));
            imageLoader = ImageLoaderHolder.getInstance();
            iconView = (ImageView) this.findCachedView(R.id.rightUserIconIv);

            imageLoader.loadCroppedImage(iconView, DensityUtil.dip2px(this.getContext(), 50.0f), DensityUtil.dip2px(this.getContext(), 50.0f), DensityUtil.dip2px(this.getContext(), 13.0f), R.drawable.skin_ic_default_rectangle_dark_placeholder, this.formatHeadImage(opponentExt != null ? opponentExt.roomImage : null));
            TextView nameTv = (TextView) this.findCachedView(R.id.leftPkNameTv);
            nameTv.setText(selfExt != null ? selfExt.name : null);
            nameTv = (TextView) this.findCachedView(R.id.rightPkNameTv);
            nameTv.setText(opponentExt != null ? opponentExt.name : null);
            // The sum is the divisor for the bar ratio. The both-zero case is handled separately
            // so the ratio never divides by zero in that case.
            int pkNumInt = this.selfRoomInfo.pkNum + this.opponentRoomInfo.pkNum;
            int progress;
            // When neither side has any points, the bar is set to its midpoint, max / 2.
            if (this.selfRoomInfo.pkNum == 0 && this.opponentRoomInfo.pkNum == 0) {
                RoomPkSeekBar seekBar = (RoomPkSeekBar) this.findCachedView(R.id.gameSeekBar);
                RoomPkSeekBar maxSeekBar = (RoomPkSeekBar) this.findCachedView(R.id.gameSeekBar);
                progress = maxSeekBar.getMax();
                seekBar.setProgress(progress / 2);
            } else {
                RoomPkSeekBar seekBar = (RoomPkSeekBar) this.findCachedView(R.id.gameSeekBar);
                progress = this.selfRoomInfo.pkNum;

                // Self share of the combined total, scaled to the bar maximum. For example, 300
                // against 100 gives a rate of 0.75, and with a max of 100 that is progress 75.
                float rate = ((float) progress) / (float) pkNumInt;
                RoomPkSeekBar maxSeekBar = (RoomPkSeekBar) this.findCachedView(R.id.gameSeekBar);
                int max = maxSeekBar.getMax();

                seekBar.setProgress((int) (rate * (float) max));
            }

            // The progress is clamped to the 25–75 range so both sides always keep a visible
            // portion, even after a shutout. These bounds are absolute values and are not scaled
            // by the bar maximum.
            progress = ((RoomPkSeekBar) this.findCachedView(R.id.gameSeekBar)).getProgress();

            RoomPkSeekBar gameSeekBar;
            if (progress > 75) {
                gameSeekBar = (RoomPkSeekBar) this.findCachedView(R.id.gameSeekBar);
                gameSeekBar.setProgress(75);
            } else {
                progress = ((RoomPkSeekBar) this.findCachedView(R.id.gameSeekBar)).getProgress();
                if (progress < 25) {
                    gameSeekBar = (RoomPkSeekBar) this.findCachedView(R.id.gameSeekBar);
                    gameSeekBar.setProgress(25);
                }
            }

            gameSeekBar = (RoomPkSeekBar) this.findCachedView(R.id.gameSeekBar);
            progress = ((RoomPkSeekBar) this.findCachedView(R.id.gameSeekBar)).getMax();
            RoomPkSeekBar progressSeekBar = (RoomPkSeekBar) this.findCachedView(R.id.gameSeekBar);
            // The opponent portion is drawn as secondary progress equal to whatever is left of the
            // maximum. For example, with a max of 100 and progress 75, the secondary progress is
            // 25.
            gameSeekBar.setSecondaryProgress(progress - progressSeekBar.getProgress());
            ((RoomPkSeekBar) this.findCachedView(R.id.gameSeekBar)).setLeftValue("");
            ((RoomPkSeekBar) this.findCachedView(R.id.gameSeekBar)).setRightValue("");
            // The abbreviated totals sit beside the bar, and the bar's own side labels are blanked
            // just above.
            TextView pkValueTv = (TextView) this.findCachedView(R.id.leftPkValeTv);
            pkValueTv.setText(this.formatPkValue(this.selfRoomInfo.pkNum));
            pkValueTv = (TextView) this.findCachedView(R.id.rightPkValeTv);
            pkValueTv.setText(this.formatPkValue(this.opponentRoomInfo.pkNum));

            ConstraintLayout pkResultEmptyLayout;
            // The contributor section is shown only when the own room has both a non-empty
            // topConsume and a non-empty topAccept. Otherwise the empty-state layout replaces it.
            if (this.selfRoomInfo.topConsume != null && this.selfRoomInfo.topConsume.length != 0
                    && this.selfRoomInfo.topAccept != null && this.selfRoomInfo.topAccept.length != 0) {
                pkResultEmptyLayout = (ConstraintLayout) this.findCachedView(R.id.mvp_layout);
                ViewVisibilityExtKt.show(pkResultEmptyLayout);

                pkResultEmptyLayout = (ConstraintLayout) this.findCachedView(R.id.pk_result_empty_layout);
                ViewVisibilityExtKt.hide(pkResultEmptyLayout);
            } else {

                pkResultEmptyLayout = (ConstraintLayout) this.findCachedView(R.id.mvp_layout);
                ViewVisibilityExtKt.hide(pkResultEmptyLayout);

                pkResultEmptyLayout = (ConstraintLayout) this.findCachedView(R.id.pk_result_empty_layout);
                ViewVisibilityExtKt.show(pkResultEmptyLayout);
            }


            PkMessages.UserRankInfo firstUser;
            // The left contributor row comes from the first topConsume entry. A null entry or an
            // empty array resets the row to the "暂无" text, the default round head and "0", so
            // values from an earlier call are overwritten.
            if (this.selfRoomInfo.topConsume != null && this.selfRoomInfo.topConsume.length != 0) {
                firstUser = this.selfRoomInfo.topConsume[0];
                if (firstUser != null) {
                    TextView userNameLeftTv = (TextView) this.findCachedView(R.id.userNameLeftTv);
                    userNameLeftTv.setText(firstUser.nickName);
                    ImageLoaderHolder.getInstance().loadImageUrl((ImageView) this.findCachedView(R.id.userThumbLeftIv), this.formatHeadImage(firstUser.icon), R.drawable.skin_ic_default_round_head);
                    TextView userPayCountTv = (TextView) this.findCachedView(R.id.userPayCountTv);
                    Context context = this.getContext();

                    // The value is formatted through a string resource. The text stays null only
                    // if the view has no context.
                    userPayCountTv.setText(context != null ? context.getString(R.string.room_game_pk_result_pay_text, new Object[]{Long.valueOf(firstUser.val)}) : null);
                } else {
                    TextView userNameLeftTv = (TextView) this.findCachedView(R.id.userNameLeftTv);
                    userNameLeftTv.setText("暂无");
                    ((ImageView) this.findCachedView(R.id.userThumbLeftIv)).setImageResource(R.drawable.skin_ic_default_round_head);

                    TextView userPayCountTv = (TextView) this.findCachedView(R.id.userPayCountTv);
                    userPayCountTv.setText("0");
                }
            } else {
                TextView userNameLeftTv = (TextView) this.findCachedView(R.id.userNameLeftTv);
                userNameLeftTv.setText("暂无");
                ((ImageView) this.findCachedView(R.id.userThumbLeftIv)).setImageResource(R.drawable.skin_ic_default_round_head);

                TextView userPayCountTv = (TextView) this.findCachedView(R.id.userPayCountTv);
                userPayCountTv.setText("0");
            }

            // The right contributor row mirrors the left but reads the first topAccept entry and
            // uses the get-text resource. Both rows describe the own room, not the opponent.
            if (this.selfRoomInfo.topAccept != null && this.selfRoomInfo.topAccept.length != 0) {
                firstUser = this.selfRoomInfo.topAccept[0];
                if (firstUser != null) {
                    TextView userNameRightTv = (TextView) this.findCachedView(R.id.userNameRightTv);
                    userNameRightTv.setText(firstUser.nickName);

                    ImageLoaderHolder.getInstance().loadImageUrl((ImageView) this.findCachedView(R.id.userThumbRightIv), this.formatHeadImage(firstUser.icon), R.drawable.skin_ic_default_round_head);
                    TextView userGetCountTv = (TextView) this.findCachedView(R.id.userGetCountTv);
                    Context context = this.getContext();

                    userGetCountTv.setText(context != null ? context.getString(R.string.room_game_pk_result_get_text, new Object[]{Long.valueOf(firstUser.val)}) : null);
                } else {
                    TextView userNameRightTv = (TextView) this.findCachedView(R.id.userNameRightTv);
                    userNameRightTv.setText("暂无");
                    ((ImageView) this.findCachedView(R.id.userThumbRightIv)).setImageResource(R.drawable.skin_ic_default_round_head);

                    TextView userGetCountTv = (TextView) this.findCachedView(R.id.userGetCountTv);
                    userGetCountTv.setText("0");
                }
            } else {
                TextView userNameRightTv = (TextView) this.findCachedView(R.id.userNameRightTv);
                userNameRightTv.setText("暂无");
                ((ImageView) this.findCachedView(R.id.userThumbRightIv)).setImageResource(R.drawable.skin_ic_default_round_head);

                TextView userGetCountTv = (TextView) this.findCachedView(R.id.userGetCountTv);
                userGetCountTv.setText("0");
            }
        }

        // The case value comes from the comparison above. The light background is shown only on a
        // win. A non-null event is guaranteed in cases 1 to 3, because ss stays 0 whenever event
        // is null.
        switch (ss) {
            case 1:
                ImageView lightBg = (ImageView) this.findCachedView(R.id.lightBg);
                ViewVisibilityExtKt.show(lightBg);

                ((ImageView) this.findCachedView(R.id.resultTopIvCenter)).setImageResource(R.drawable.pk_result_win);
                TextView winScoreTv = (TextView) this.findCachedView(R.id.leftScoreTv);
                // The winner, who is self on the left, is shown as gaining the full event score,
                // and the loser as +0.
                winScoreTv.setText("+" + String.valueOf(event != null ? Long.valueOf(event.score) : null));
                winScoreTv = (TextView) this.findCachedView(R.id.rightScoreTv);
                winScoreTv.setText("+" + "0");
                break;
            case 2:
                lightBg = (ImageView) this.findCachedView(R.id.lightBg);
                ViewVisibilityExtKt.hide(lightBg);

                ((ImageView) this.findCachedView(R.id.resultTopIvCenter)).setImageResource(R.drawable.pk_result_lose);
                TextView loseScoreTv = (TextView) this.findCachedView(R.id.leftScoreTv);
                loseScoreTv.setText("+" + "0");
                loseScoreTv = (TextView) this.findCachedView(R.id.rightScoreTv);
                // On a loss the full score goes to the right label, which is the opponent.
                loseScoreTv.setText("+" + String.valueOf(event != null ? Long.valueOf(event.score) : null));
                break;
            case 3:
                lightBg = (ImageView) this.findCachedView(R.id.lightBg);
                ViewVisibilityExtKt.hide(lightBg);
                ((ImageView) this.findCachedView(R.id.resultTopIvCenter)).setImageResource(R.drawable.pk_result_dogfall);
                // A draw splits the score evenly using long integer division, so an odd score
                // drops the remainder. For example, a score of 5 shows +2 on each side.
                String score = String.valueOf(event != null ? Long.valueOf(event.score / 2) : null);
                TextView drawScoreTv = (TextView) this.findCachedView(R.id.leftScoreTv);
                drawScoreTv.setText("+" + score);
                drawScoreTv = (TextView) this.findCachedView(R.id.rightScoreTv);
                drawScoreTv.setText("+" + score);
        }
    }

    /**
     * The IndexFlagPair event is posted even if the popup was never built. Dismissing only happens
     * when a popup exists.
     */
    public final void close() {
        CoreEvents.post(new RoomBeans.IndexFlagPair(0, true));
        CommonPopupWindow popupWindow = this.dialog;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Builds the thumbnail URL for a head image with size argument 0. The same path is used for
     * both room images and user icons.
     */
    private final String formatHeadImage(String headImage) {
        String headImageUrl = ImageUrls.buildThumbnailUrl(headImage, 0);
        return headImageUrl;
    }

    /**
     * Abbreviates large totals. Values under 10000 are printed as they are, for example 9999 stays
     * "9999". From 10000 the value is shown in units of 10000 with the suffix W, and from 1000000
     * in units of 1000000 with the suffix M, each truncated to one decimal. For example, 12345
     * becomes "1.2W" and 2500000 becomes "2.5M". A null value gives "0".
     */
    private final String formatPkValue(Integer value) {
        if (value == null) {
            return "0";
        } else if ((double) value >= 10000.0D) {
            return (double) value >= 1000000.0D ? this.decimalFormat.format((double) value / 1000000.0D) + "M" : this.decimalFormat.format((double) value / 10000.0D) + "W";
        } else {
            return String.valueOf(value);
        }
    }

    /**
     * Memoizes findViewById by id. A lookup that returns null is stored as null, so that id is
     * searched again on each call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View viewCached = (View) viewCache.get(id);
        if (viewCached == null) {
            viewCached = findViewById(id);
            viewCache.put(id, viewCached);
        }
        return viewCached;
    }

    // Kotlin default-arguments constructor: bit 2 of mask means attrs was left out
    public PkResultView(Context mContext, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(mContext, (mask & 2) != 0 ? (AttributeSet) null : attributeSet);
    }

}
