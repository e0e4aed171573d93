/*
 * Renders one seat of the CP dating room and turns seat taps into callbacks. The constructor
 * inflates the layout, caches child views through findCachedViewById, reads the is_vip attribute
 * and attaches a click handler to the mask view. Callers pass seat data to bindSeat, which hands
 * the chair to the superclass through bindChair and then adjusts names, icons, badges and
 * overlays. Those adjustments depend on the room's current state, the chair index from
 * getMyChairIndex and the dating session's current game id and chair message. Taps on the mask
 * reach the ChairClickListener only in states 4 and 5.
 */
package com.talrelin.miya.module.cp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.room.BlindDateProto;
import app.room.RoomMessages3;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.room.home.chair.ChairCharmView;
import com.telbenia.app.room.home.chair.userchair.UserChairView;
import com.telbenia.app.room.plugin.emoji.EmojiView;
import com.telbenia.app.widgets.view.RippleBackground;
import com.fenlario.easyfloat.utils.DisplayUtils;
import com.talrelin.miya.module.cp.R;
import com.talrelin.miya.module.cp.service.CPService;
import com.dalvenix.core.service.ServiceHelper;

import java.util.HashMap;

/**
 * Function: 红娘房玩家显示item
 * Description: 红娘房玩家显示item
 */
public final class CpChairItemView extends UserChairView {
    /**
     * Child view references filled once in the constructor; each may be null if the layout lacks
     * the id, so every use below is null-checked.
     */
    private View publishView;
    private ImageView moveView;
    private View flHeadNameView;
    private TextView chairIdView;
    private View vipBgView;
    private ChairCharmView charmView;
    private CpHatView cpHatView;//帽子图标
    private View moveMaskView;

    /**
     * Set only from the is_vip XML attribute in initAttrs, so a view built in code with a null
     * AttributeSet is never treated as VIP.
     */
    private boolean isVip;
    //判断vip布局是否生效
    private boolean vipLayoutApplied;

    public final CpHatView getMCpHatView() {
        return this.cpHatView;
    }

    public final void setMCpHatView(CpHatView cpHatView) {
        this.cpHatView = cpHatView;
    }

    public final View getMPublishView() {
        return this.publishView;
    }

    public final void setMPublishView(View publishView) {
        this.publishView = publishView;
    }

    public final ImageView getMMoveView() {
        return this.moveView;
    }

    public final void setMMoveView(ImageView moveView) {
        this.moveView = moveView;
    }

    public final View getMFlHeadNameView() {
        return this.flHeadNameView;
    }

    public final void setMFlHeadNameView(View flHeadNameView) {
        this.flHeadNameView = flHeadNameView;
    }

    public final TextView getMChairIdView() {
        return this.chairIdView;
    }

    public final void setMChairIdView(TextView chairIdView) {
        this.chairIdView = chairIdView;
    }

    public final View getMVipBgView() {
        return this.vipBgView;
    }

    public final void setMVipBgView(View vipBgView) {
        this.vipBgView = vipBgView;
    }

    public final ChairCharmView getMChairCharmView() {
        return this.charmView;
    }

    public final void setMChairCharmView(ChairCharmView chairCharmView) {
        this.charmView = chairCharmView;
    }

    public final View getMMoveMaskView() {
        return this.moveMaskView;
    }

    public final void setMMoveMaskView(View moveMaskView) {
        this.moveMaskView = moveMaskView;
    }



    /**
     * Receives seat taps forwarded from the mask view: onPublishClick in state 4's sibling state
     * 5, onMoveClick in state 4 with 1 to select and 0 to deselect.
     */
    public interface ChairClickListener {
        void onPublishClick();

        void onMoveClick(int i);
    }

    private ChairClickListener clickListener;

    public final ChairClickListener getOnViewClickListener() {
        return this.clickListener;
    }

    public final void setOnViewClickListener(ChairClickListener chairClickListener) {
        this.clickListener = chairClickListener;
    }

    public CpChairItemView(Context context) {
        this(context, null);
    }

    public CpChairItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CpChairItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflation must come first because every findCachedViewById call below looks up children
        // of the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.cp_player_item, this, true);
        CpChairItemView cpRoomPlayerItem = this;
        // The look-ups go through findCachedViewById, so the cache map is created here and later
        // look-ups of the same ids are served from it.
        this.rippleBackground = (RippleBackground) cpRoomPlayerItem.findCachedViewById(R.id.civ_gv_head_bg_ring);
        this.badgeImage = (ImageView) cpRoomPlayerItem.findCachedViewById(R.id.civ_gv_head_img);
        this.frameImage = (ImageView) cpRoomPlayerItem.findCachedViewById(R.id.iv_ban_mic_flag);
        this.emojiView = (EmojiView) cpRoomPlayerItem.findCachedViewById(R.id.emojiImage);
        this.nameText = (TextView) cpRoomPlayerItem.findCachedViewById(R.id.tv_gv_head_name);
        this.charmView = (ChairCharmView) cpRoomPlayerItem.findCachedViewById(R.id.view_chair_charm);
        this.cpHatView = (CpHatView) cpRoomPlayerItem.findCachedViewById(R.id.cpHatView);
        this.publishView = (TextView) cpRoomPlayerItem.findCachedViewById(R.id.tvPublishItemResult);
        this.moveView = (ImageView) cpRoomPlayerItem.findCachedViewById(R.id.ivMoveIcon);
        this.flHeadNameView = (LinearLayout) cpRoomPlayerItem.findCachedViewById(R.id.flHeadName);
        this.chairIdView = (TextView) cpRoomPlayerItem.findCachedViewById(R.id.tvChairId);
        this.vipBgView = (ImageView) cpRoomPlayerItem.findCachedViewById(R.id.ivVipBg);
        this.moveMaskView = cpRoomPlayerItem.findCachedViewById(R.id.vMask);
        setMIsCheckHasPlayerSetMagicWand(false);//不需要检测是否有设置魔法棒
        // Attributes are read before any binding so isVip is already known when bindChair first
        // calls applyVipLayout.
        initAttrs(attributeSet);
        bindSvgaCallback();
        // Installs the mask tap handler last, after moveMaskView has been looked up; if the id is
        // missing the handler is never attached.
        initClickListener();
    }

    /**
     * 设置是否vip座位
     *
     * @param attributeSet
     */
    private void initAttrs(AttributeSet attributeSet) {
        // With a null AttributeSet the method does nothing and isVip keeps its false default; the
        // TypedArray is recycled after the single read.
        if (attributeSet != null) {
            TypedArray obtainStyledAttr = getContext().obtainStyledAttributes(attributeSet, R.styleable.CpChairItemView);
            this.isVip = obtainStyledAttr.getBoolean(R.styleable.CpChairItemView_is_vip, false);
            obtainStyledAttr.recycle();
        }
    }

    private void initClickListener() {
        if (moveMaskView != null) {
            moveMaskView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The room state is read at tap time rather than at bind time, so the action
                    // follows the current state even if the seat was bound earlier.
                    int curState = ServiceHelper.getBaseService(CPService.class).getCpDatingSession().getRoomInfoEvent().curState;
                    switch (curState) {
                        // State 4: onMoveClick gets 1 when the move icon is missing or unselected
                        // and 0 when it is selected, e.g. a selected icon sends 0.
                        case 4:
                            ChairClickListener moveListener = CpChairItemView.this.getOnViewClickListener();
                            if (moveListener != null) {
                                ImageView mMoveView = CpChairItemView.this.getMMoveView();
                                moveListener.onMoveClick((mMoveView == null || !mMoveView.isSelected()) ? 1 : 0);
                            }
                            break;
                        // State 5: the tap is reported as a publish click; in any other state the
                        // tap is ignored.
                        case 5:
                            ChairClickListener publishListener = CpChairItemView.this.getOnViewClickListener();
                            if (publishListener != null) {
                                publishListener.onPublishClick();
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * 设置vip位置的展示。只需要设置一次
     */
    private void applyVipLayout() {
        // Runs at most once per view and only for VIP seats; vipLayoutApplied is set before the
        // resizing so repeated binds skip it.
        if (!this.isVip || this.vipLayoutApplied) {
            return;
        }
        this.vipLayoutApplied = true;
        ConstraintLayout constraintLayout = (ConstraintLayout) this.findCachedViewById(R.id.frameTop);
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        Context context = this.getContext();
        layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.cp_chair_vip_head_width);
        // The head frame is made 7dp taller than it is wide; for example a 60px width on a 2x
        // density screen gives a height of 60 + 14 = 74px.
        layoutParams.height = layoutParams.width + (int)
                DisplayUtils.INSTANCE.dp2px(this.getContext(), 7f);
        ViewGroup.LayoutParams switchParams = this.findCachedViewById(R.id.switchCompat).getLayoutParams();
        // The switchCompat view is made square with the same width as the head frame.
        switchParams.width = layoutParams.width;
        switchParams.height = layoutParams.width;
        if (this.rippleBackground != null) {
            RippleBackground ripple = this.rippleBackground;
            // A VIP seat also gets an 18dp ripple radius, converted to pixels for the current
            // screen.
            ripple.setRippleRaius(DisplayUtils.INSTANCE.dp2px(this.getContext(), 18.0F));
        }
    }

    @Override
    protected boolean initDelegate() {
        return false;
    }

    @Override
    public void bindChair(ChairBean chairBean, int position) {
        // The VIP sizing is applied before the superclass binds the chair, so the superclass works
        // with the final frame size.
        applyVipLayout();
        super.bindChair(chairBean, position);
    }

    /**
     * 渲染空座位
     *
     * @param position
     */
    private void renderEmptySeat(int position, RoomMessages3.ChairInfo chairInfo) {
        // Resets the badge to the plain seat icon first; the lock or VIP branches below may
        // replace it.
        IconLoader.loadResource(this.getContext(), R.drawable.cp_normal_seat_icon, this.badgeImage);
        if (this.nameText != null) {
            Context context = this.getContext();
            this.nameText.setTextColor(context.getResources().getColor(R.color.white));
        }
        if (this.charmView != null) {
            this.charmView.setVisibility(View.INVISIBLE);
        }
        // VIP seats show the literal text VIP and hide the name frame; other seats are labelled by
        // position.
        if (this.isVip) {
            if (this.nameText != null) {
                this.nameText.setText("VIP");
            }
            View vipBgView = this.vipBgView;
            if (vipBgView != null) {
                vipBgView.setVisibility(View.VISIBLE);
            }
            if (this.flHeadNameView != null) {
                this.flHeadNameView.setVisibility(View.GONE);
            }
        } else {
            // Position 0 only gets the host label; its name frame background and visibility are
            // left as they were.
            if (position == 0) {
                if (this.nameText != null) {
                    this.nameText.setText(this.getContext().getString(R.string.room_host));
                }
            } else {
                if (this.nameText != null) {
                    this.nameText.setText(this.getContext().getString(R.string.seat_no_player));
                }

                View vipBgView = this.vipBgView;
                if (vipBgView != null) {
                    vipBgView.setVisibility(View.GONE);
                }

                if (this.flHeadNameView != null) {
                    this.flHeadNameView.setVisibility(View.VISIBLE);
                }

                // Positions 1 to 4 use the female name background and 5 and above use the male
                // one, e.g. position 6 gets the male background.
                if (position < 5) {
                    if (this.flHeadNameView != null) {
                        this.flHeadNameView.setBackgroundResource(R.drawable.cp_chair_female_name_bg);
                    }
                } else {
                    if (this.flHeadNameView != null) {
                        this.flHeadNameView.setBackgroundResource(R.drawable.cp_chair_male_name_bg);
                    }
                }
            }
        }

        // vipBgView is visible for VIP seats and hidden for all others, whatever the first block
        // above did.
        if (this.isVip) {
            if (this.vipBgView != null) {
                this.vipBgView.setVisibility(View.VISIBLE);
            }
            // While the dating session has a non-zero current game id, the empty VIP seat shows
            // the not-in-chair icon instead of the normal VIP icon.
            if (ServiceHelper.getBaseService(CPService.class).getCpDatingSession().getCurrentGameId() != 0L) {
                IconLoader.loadResource(this.getContext(), R.drawable.cp_vip_seat_icon_not_in_chair, this.badgeImage);
            } else {
                IconLoader.loadResource(this.getContext(), R.drawable.cp_vip_seat_icon, this.badgeImage);
            }

        } else {
            // Chair status 1 shows the lock icon; a null chairInfo, as passed when bindSeat gets a
            // null seat, always falls to the normal icon.
            if (chairInfo != null && chairInfo.status == 1) {
                /*锁定*/
                if (this.vipBgView != null) {
                    this.vipBgView.setVisibility(View.GONE);
                }

                IconLoader.loadResource(this.getContext(), R.drawable.lock, this.badgeImage);
            } else {
                if (this.vipBgView != null) {
                    this.vipBgView.setVisibility(View.GONE);
                }

                IconLoader.loadResource(this.getContext(), R.drawable.cp_normal_seat_icon, this.badgeImage);
            }
        }

        // An empty seat never offers publish or move actions, and hiding the mask also stops its
        // tap handler from being reached.
        if (this.publishView != null) {
            this.publishView.setVisibility(View.GONE);
        }

        if (this.moveView != null) {
            this.moveView.setVisibility(View.GONE);
        }

        if (this.moveMaskView != null) {
            this.moveMaskView.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the hat's space in the layout, as with the charm view
        // above.
        if (this.cpHatView != null) {
            this.cpHatView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 渲染有人的座位
     *
     * @param seat
     * @param user
     */
    public final void bindSeat(ChairBean seat, BlindDateProto.UserInfo user, int position) {

        // A null seat is drawn as empty with no chair info, so it can never show the lock icon.
        if (seat == null) {
            this.renderEmptySeat(position, null);
            return;
        }
        // The superclass binds the chair first; everything below overrides parts of what it drew.
        this.bindChair(seat, position);
        RoomServiceApi roomService = (RoomServiceApi) ServiceHelper.getService(RoomServiceApi.class);
        RoomStateProvider seatInfo = roomService.getRoomSession();
        // The index from getMyChairIndex is compared with position to tell this seat apart from
        // others and to decide whether actions are offered.
        int robotSeatNum = seatInfo.getRoomAttr().getMyChairIndex();
        int curState = ServiceHelper.getBaseService(CPService.class).getCpDatingSession().getRoomInfoEvent().curState;
        RoomMessages3.ChairInfo chairInfo = seat.getChair();
        RoomMessages3.PlayerInfo3 player = chairInfo.player;
        if (this.chairIdView != null) {
            // The chair id text is the position passed by the caller, not a field of the chair
            // data.
            this.chairIdView.setText(String.valueOf(position));
        }
        // A chair with no player is drawn as empty, passing its chairInfo so a locked status can
        // still show the lock icon.
        if (player != null) {
            if (this.flHeadNameView != null) {
                this.flHeadNameView.setVisibility(View.VISIBLE);
            }
            // Must run before the visibility settings below, because setNameLabel may hide
            // chairIdView and the VIP branch hides it again.
            this.setNameLabel(robotSeatNum, player, curState, position, user);
            if (this.vipBgView != null) {
                // The VIP background shows only when this player's id equals the session's current
                // game id.
                this.vipBgView.setVisibility(ServiceHelper.getBaseService(CPService.class).getCpDatingSession().getCurrentGameId() == player.id ? View.VISIBLE : View.GONE);
            }
            if (this.chairIdView != null) {
                this.chairIdView.setVisibility(View.VISIBLE);
            }

            if (this.isVip) {
                if (this.flHeadNameView != null) {
                    this.flHeadNameView.setBackgroundResource(R.drawable.cp_chair_vip_name_bg);
                }
                if (this.nameText != null) {
                    Context context = this.getContext();
                    this.nameText.setTextColor(context.getResources().getColor(R.color.cp_color_vip_chair_name));
                }
                if (this.chairIdView != null) {
                    this.chairIdView.setVisibility(View.GONE);
                }
            } else {
                // Sex 1 selects the male name background; any other value, including 0, selects
                // the female one. Both use white text.
                if (player.sex == 1) {
                    if (this.flHeadNameView != null) {
                        this.flHeadNameView.setBackgroundResource(R.drawable.cp_chair_male_name_bg);
                    }
                    if (this.nameText != null) {
                        Context context = this.getContext();
                        this.nameText.setTextColor(context.getResources().getColor(R.color.white));
                    }
                } else {
                    if (this.flHeadNameView != null) {
                        this.flHeadNameView.setBackgroundResource(R.drawable.cp_chair_female_name_bg);
                    }
                    if (this.nameText != null) {
                        Context context = this.getContext();
                        this.nameText.setTextColor(context.getResources().getColor(R.color.white));
                    }
                }
            }

            // Move icons appear only in state 4, only when the getMyChairIndex value is above 0,
            // and never on that value's own seat.
            if (robotSeatNum > 0 && curState == 4 && robotSeatNum != position) {
                BlindDateProto.UserInfo userInfo = ServiceHelper.getBaseService(CPService.class).getCpDatingSession().getCurrentChairMessage();
                // If the current chair message has no choice yet (choseUid 0), every other
                // occupied seat shows an unselected move icon.
                if (userInfo != null && userInfo.choseUid == 0L) {
                    if (this.moveView != null) {
                        this.moveView.setVisibility(View.VISIBLE);
                    }
                    if (this.moveView != null) {
                        this.moveView.setSelected(false);
                    }
                } else {
                    long playerId = player.id;
                    BlindDateProto.UserInfo myInfo = ServiceHelper.getBaseService(CPService.class).getCpDatingSession().getCurrentChairMessage();
                    // Once a choice exists, only the seat whose player id equals choseUid shows a
                    // selected icon; all other seats, and every seat when the message is null,
                    // hide it.
                    if (myInfo != null && playerId == myInfo.choseUid) {
                        if (this.moveView != null) {
                            this.moveView.setSelected(true);
                        }
                        if (this.moveView != null) {
                            this.moveView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (this.moveView != null) {
                            this.moveView.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                if (this.moveView != null) {
                    this.moveView.setVisibility(View.GONE);
                }
            }

            // The publish label shows only when the getMyChairIndex value is 0 in state 5 and this
            // seat's user is missing or has a publicState other than 1.
            if (robotSeatNum == 0 && curState == 5 && (user == null || user.publicState != 1)) {
                if (this.publishView != null) {
                    this.publishView.setVisibility(View.VISIBLE);
                }
            } else {
                if (this.publishView != null) {
                    this.publishView.setVisibility(View.GONE);
                }
            }

            // The mask, which carries the tap handler, is shown exactly when the move icon or
            // publish label is visible, so taps reach the listener only then.
            if (this.moveView != null && this.moveView.getVisibility() == View.VISIBLE
                    || this.publishView != null && this.publishView.getVisibility() == View.VISIBLE) {
                if (this.moveMaskView != null) {
                    this.moveMaskView.setVisibility(View.VISIBLE);
                }
            } else {
                if (this.moveMaskView != null) {
                    this.moveMaskView.setVisibility(View.GONE);
                }
            }
            if (this.cpHatView != null) {
                // The hat style gets the user's hatState as an Integer, or null when no user info
                // was passed, together with the player's sex.
                this.cpHatView.setHatStyle(user != null ? Integer.valueOf((int) user.hatState) : null,
                        player.sex);
            }

            if (this.charmView != null) {
                this.charmView.setVisibility(View.VISIBLE);
            }
            if (this.charmView != null) {
                // Charm shows the user's received gift value cast to int, or 0 when no user info
                // was passed.
                this.charmView.setCharmValue((int) (user != null ? user.recvGift : 0L));
            }
        } else {
            this.renderEmptySeat(position, chairInfo);
        }
    }

    private void setNameLabel(int robotSeatNum, RoomMessages3.PlayerInfo3 player, int curState, int position, BlindDateProto.UserInfo user) {
        String chosePosition;
        // Without user info the name is left as bindChair set it and chair id visibility is not
        // changed here.
        if (user == null) {
            return;
        }

        RoomServiceApi roomService = (RoomServiceApi) ServiceHelper.getService(RoomServiceApi.class);
        RoomStateProvider roomSession = roomService.getRoomSession();
        // Resolves the chosen user id to a chair index; a negative result means that user is not
        // found in the room's players.
        int chosenIndex = roomSession.getRoomAttr().indexOfPlayer(user.choseUid);
        if (curState == 4) {
            String seatText;
            // On the seat matching the getMyChairIndex value, the label shows which seat was
            // chosen; on other seats it only tells whether a choice was made.
            if (robotSeatNum == position) {
                if (chosenIndex < 0) {
                    if (this.nameText != null) {
                        this.nameText.setText(this.getContext().getString(R.string.cp_had_no_choose));
                    }
                } else {
                    // Index 9 is displayed as V and any other index as its number, e.g. index 3
                    // gives "3" in the cp_choose_num text.
                    if (chosenIndex != 9) {
                        seatText = String.valueOf(chosenIndex);
                    } else {
                        seatText = "V";
                    }

                    chosePosition = seatText;
                    if (this.nameText != null) {
                        this.nameText.setText(this.getContext().getString(R.string.cp_choose_num, chosePosition));
                    }
                }
                if (this.chairIdView != null) {
                    this.chairIdView.setVisibility(View.GONE);
                }
            } else {
                if (user.choseUid == 0L) {
                    if (this.nameText != null) {
                        this.nameText.setText(this.getContext().getString(R.string.cp_had_no_choose));
                    }
                } else {
                    if (this.nameText != null) {
                        this.nameText.setText(this.getContext().getString(R.string.cp_had_choose));
                    }
                }
                if (this.chairIdView != null) {
                    this.chairIdView.setVisibility(View.GONE);
                }
            }
        } else if (curState == 5) {
            // In state 5, publicState 0 shows the player's name with the chair id, 1 shows the
            // choice; any other value leaves name and chair id untouched.
            switch (user.publicState) {
                case 0:
                    if (this.nameText != null) {
                        this.nameText.setText(player.name);
                    }
                    if (this.chairIdView != null) {
                        this.chairIdView.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    if (user.choseUid == 0L) {
                        if (this.nameText != null) {
                            this.nameText.setText(this.getContext().getString(R.string.cp_had_no_choose));
                        }
                    } else {
                        // A non-zero choice whose user is not found among the room's players gets
                        // the cp_choose_none text.
                        if (chosenIndex < 0) {
                            if (this.nameText != null) {
                                this.nameText.setText(this.getContext().getString(R.string.cp_choose_none));
                            }
                        } else {
                            Context context = this.getContext();
                            String seatText;
                            if (chosenIndex != 9) {
                                seatText = String.valueOf(chosenIndex);
                            } else {
                                seatText = "V";
                            }
                            if (this.nameText != null) {
                                this.nameText.setText(context.getString(R.string.cp_choose_num, seatText));
                            }
                        }
                    }
                    if (this.chairIdView != null) {
                        this.chairIdView.setVisibility(View.GONE);
                    }
            }
        } else {
            // In every state other than 4 and 5 the seat shows the player's name and its chair id.
            if (this.nameText != null) {
                this.nameText.setText(player.name);
            }
            if (this.chairIdView != null) {
                this.chairIdView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public View findCachedViewById(int id) {
        // The map is created lazily because findCachedViewById is first called from the
        // constructor.
        if (this.viewCache85 == null) {
            this.viewCache85 = new HashMap();
        }
        View view = (View) this.viewCache85.get(id);
        // A missing id is stored as null, and since get then returns null again the next call
        // repeats the findViewById look-up.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache85.put(id, view);
        }

        return view;
    }

    /**
     * Maps view ids to views for findCachedViewById; it is filled only through that method and
     * never cleared.
     */
    private HashMap viewCache85;

}
