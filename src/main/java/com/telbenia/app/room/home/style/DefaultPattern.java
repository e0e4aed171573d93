/*
 * Renders and handles the seats of the default room style. Binding fills each seat view from its
 * chair data: host placeholder text, a lock image for status 1, a result badge from the target id,
 * a name background by sex, headwear by gold level, and the avatar or an empty-seat image. Seat
 * taps branch on whether the user owns the room, is logged in, is an admin or already sits on a
 * chair, and on the seat's state and index. The background comes from the room's normal theme
 * pattern or from a default drawable.
 */
package com.telbenia.app.room.home.style;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.RoomPresenter;
import com.telbenia.app.room.home.chair.userchair.RoomChairItemView;
import com.telbenia.app.room.home.chair.userchair.UserChairPresenter;
import com.telbenia.app.room.home.chair.userchair.UserChairView;
import com.telbenia.app.room.home.operation.RoomOperationPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsarel.KerryEnvironment;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;

import app.room.RoomMessages3;

public class DefaultPattern extends BasePattern {
    /**
     * Both tables are indexed by gold level minus one, so levels 1 to 6 map to the six entries;
     * sex 1 uses this table.
     */
    int[] maleHeadwearRes = {
            R.drawable.date_headwear_caomao,
            R.drawable.date_headwear_bangqiu,
            R.drawable.date_headwear_maoer,
            R.drawable.date_headwear_limao,
            R.drawable.date_headwear_huangguan,
            R.drawable.date_headwear_xinlang
    };

    /**
     * Used for every sex value other than 1.
     */
    int[] femaleHeadwearRes = {
            R.drawable.date_head_caomao,
            R.drawable.date_head_bangqiu,
            R.drawable.date_head_maoer,
            R.drawable.date_head_limao,
            R.drawable.date_head_huangguan,
            R.drawable.date_head_xinniang
    };

    @SuppressLint("SetTextI18n")
    @Override
    public void bindChairItem(UserChairView userChairView, ChairBean chairBeanData, int position) {
        // The base bind runs first; the hides and the white name colour below run on every bind so
        // no earlier seat's state is left showing.
        super.bindChairItem(userChairView, chairBeanData, position);
        RoomChairItemView roomChairItemView = (RoomChairItemView) userChairView;
        if (roomChairItemView.badgeView != null) {
            roomChairItemView.badgeView.setVisibility(View.GONE);
        }

        if (roomChairItemView.svgaView != null) {
            roomChairItemView.svgaView.setVisibility(View.GONE);
        }
        if (roomChairItemView.nameText != null) {
            roomChairItemView.nameText.setTextColor(KerryEnvironment.getColor(R.color.white));
        }
        RoomMessages3.ChairInfo chairInfo = chairBeanData.getChair();
        // getChair must return a chair here; a null player marks an empty seat.
        RoomMessages3.PlayerInfo3 playerInfo = chairInfo.player;

        // An empty host seat, index 0, shows placeholder text; other empty seats stay blank unless
        // they are renamed further down.
        if (position == 0) {
            roomChairItemView.nameText.setText(playerInfo != null ? playerInfo.name : "暂无主持");
        } else {
            roomChairItemView.nameText.setText(playerInfo != null ? playerInfo.name : "");
        }

        // Status 1 shows the room_date_lock image in the badge, hides the result text and head
        // background, clears the name background, and skips all player display.
        if (chairInfo.status == 1) {
            IconLoader.loadResource(roomChairItemView.getContext(), R.drawable.room_date_lock, roomChairItemView.badgeImage);
            if (roomChairItemView.dateDescText != null) {
                roomChairItemView.dateDescText.setVisibility(View.GONE);
            }

            roomChairItemView.nameText.setBackgroundColor(0);
            if (roomChairItemView.headBgImage != null) {
                roomChairItemView.headBgImage.setVisibility(View.GONE);
            }
        } else {
            if (playerInfo != null) {
                if (roomChairItemView.headBgImage != null) {
                    roomChairItemView.headBgImage.setVisibility(View.VISIBLE);
                }

                // A target id of 1 or more shows that number on the selected background, for
                // example 3 shows "3"; -1 hides the text; 0 and values below -1 show empty text on
                // the unselected background.
                if (chairBeanData.getTargetId() >= 1) {
                    if (roomChairItemView.dateDescText != null) {
                        roomChairItemView.dateDescText.setVisibility(View.VISIBLE);
                    }
                    if (roomChairItemView.dateDescText != null)
                        roomChairItemView.dateDescText.setBackgroundResource(R.drawable.room_date_result_selected_bg);
                    if (roomChairItemView.dateDescText != null) {
                        roomChairItemView.dateDescText.setText("" + chairBeanData.getTargetId());
                    }
                } else if (chairBeanData.getTargetId() == -1) {
                    if (roomChairItemView.dateDescText != null) {
                        roomChairItemView.dateDescText.setVisibility(View.GONE);
                    }

                } else {
                    if (roomChairItemView.dateDescText != null)
                        roomChairItemView.dateDescText.setVisibility(View.VISIBLE);
                    if (roomChairItemView.dateDescText != null) {
                        roomChairItemView.dateDescText.setBackgroundResource(R.drawable.room_date_result_unselected_bg);
                    }
                    if (roomChairItemView.dateDescText != null) {
                        roomChairItemView.dateDescText.setText("");
                    }

                }


                // Sex 1 gets the male name background and any other value the female one.
                if (playerInfo.sex == 1) {
                    roomChairItemView.nameText.setBackgroundResource(R.drawable.datingroom_mail_name_bg);
                } else {
                    roomChairItemView.nameText.setBackgroundResource(R.drawable.datingroom_femail_name_bg);
                }
                // When the gold level is 0 or less, INVISIBLE keeps the headwear's layout space,
                // unlike GONE.
                if (chairInfo.goldLevel > 0) {
                    int backgroundResource = pickHeadwearRes(playerInfo.sex, chairInfo.goldLevel);
                    if (roomChairItemView.headWearImage != null) {
                        roomChairItemView.headWearImage.setVisibility(View.VISIBLE);
                    }

                    if (roomChairItemView.headWearImage != null) {
                        roomChairItemView.headWearImage.setBackgroundResource(backgroundResource);
                    }

                } else {
                    if (roomChairItemView.headWearImage != null) {
                        roomChairItemView.headWearImage.setVisibility(View.INVISIBLE);
                    }

                    if (roomChairItemView.headWearImage != null) {
                        roomChairItemView.headWearImage.setBackgroundResource(0);
                    }

                }
                // badgeImage is the same view that the lock and empty-seat images use, so each
                // branch overwrites it.
                IconLoader.loadAvatar(roomChairItemView.getContext(), playerInfo.icon, roomChairItemView.badgeImage, false);
            } else {
                if (roomChairItemView.headBgImage != null) {
                    roomChairItemView.headBgImage.setVisibility(View.GONE);
                }

                if (roomChairItemView.dateDescText != null) {
                    roomChairItemView.dateDescText.setVisibility(View.GONE);
                }

                if (roomChairItemView.dateDescText != null) {
                    roomChairItemView.dateDescText.setVisibility(View.GONE);
                }

                if (roomChairItemView.headWearImage != null) {
                    roomChairItemView.headWearImage.setVisibility(View.INVISIBLE);
                }

                // Empty seats get the host microphone image at index 0 and the chair image
                // elsewhere.
                if (position == 0) {
                    IconLoader.loadResource(roomChairItemView.getContext(), R.drawable.room_date_host_chair_mic_bg, roomChairItemView.badgeImage);
                } else {
                    IconLoader.loadResource(roomChairItemView.getContext(), R.drawable.room_date_chair_bg, roomChairItemView.badgeImage);
                    // When room flag 2 is on, an empty non-host seat is named with its one-based
                    // number, so index 3 is labelled with 4.
                    if (ServiceHelper.getService(RoomServiceApi.class).getRoomSession().getRoomBaseInfo().isFlagOn(2)) {
                        roomChairItemView.nameText.setText(BaseApp.getContext().getString(R.string.room_chair_position_name, position + 1));
                    }
                }
                roomChairItemView.nameText.setBackgroundColor(0);
            }
        }
    }

    /**
     * The second argument is the gold level, not a seat index; level 2 picks the second entry, and
     * levels above 6 would fall outside both arrays.
     */
    private int pickHeadwearRes(int sex, int position) {
        if (sex == 1) {
            return maleHeadwearRes[position - 1];
        } else {
            return femaleHeadwearRes[position - 1];
        }
    }


    @Override
    public void onInitChairs(UserChairPresenter mChairViewPresent) {
        // Players are refreshed before the dating view is updated, while the intimate style hides
        // those views instead.
        mChairViewPresent.refreshPlayers();
        mChairViewPresent.updateDatingView();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onChairClick(UserChairPresenter presenter, int position) {

        // Missing seat data or a missing chair ends the tap with no effect.
        ChairBean chairInfo = presenter.getChairInfo(position);
        if (chairInfo == null) {
            return;
        }
        if (chairInfo.getChair() == null) {
            return;
        }
        RoomMessages3.PlayerInfo3 playerInfo = chairInfo.getChair().player;
        // The owner branch comes before the login check, so only non-owners are sent to login.
        if (presenter.isMeRoomOwner()) {
            if (playerInfo != null) {
                //打开个人资料
                presenter.showUserProfile(chairInfo.getChair());
            } else if (chairInfo.getChair().status == 1) {
                // The first argument is true for a status 1 seat, the second is true when
                // statusSpeak is 0, and the last is 1 if the owner already sits on a chair.
                presenter.updateChairStatus(true, chairInfo.getChair().statusSpeak == 0, position, presenter.isOnChair() ? 1 : 0);
            } else {
                presenter.updateChairStatus(false, chairInfo.getChair().statusSpeak == 0, position, presenter.isOnChair() ? 1 : 0);
            }
        } else {

            if (presenter.isLogin()) {
                if (playerInfo != null) {
                    if (presenter.isMe(playerInfo.id)) {
                        //我下麦
                        presenter.updateChairPlayer(position, playerInfo.id);

                    } else {
                        //点击不是自己麦位且存在用户
                        presenter.showUserProfile(chairInfo.getChair());

                    }
                } else {
                    // On a status 1 seat only admins act, through updateChairFlags with true;
                    // non-admins see a toast only in rank-only mode, and otherwise nothing
                    // happens.
                    if (chairInfo.getChair().status == 1) {
                        if (presenter.isMeAdmin()) {
                            presenter.updateChairFlags(true, chairInfo.getChair().statusSpeak == 0, position, 1);
                        } else if (presenter.isOnlyRank()) {
                            ToastUtil.showToast("房管已禁止排麦");
                        }
                    } else {
                        // Users already on a chair can't take the host seat unless they are
                        // admins; on other seats admins go through updateChairFlags and everyone
                        // else through requestSitChair.
                        if (presenter.isOnChair()) {
                            if (position == 0) {
                                if (presenter.isMeAdmin()) {
                                    presenter.updateChairFlags(false, chairInfo.getChair().statusSpeak == 0, position, 1);
                                } else {
                                    ToastUtil.showToast("您不是管理员，不能上此麦");
                                }
                            } else {
                                if (presenter.isMeAdmin()) {
                                    presenter.updateChairFlags(false, chairInfo.getChair().statusSpeak == 0, position, 1);
                                } else {
                                    presenter.requestSitChair(position);
                                }

                            }
                        } else {
                            //没麦
                            if (presenter.isMeAdmin()) {
                                // Admins not yet on a chair pass 0 as the last argument, where
                                // seated admins pass 1.
                                presenter.updateChairFlags(false, chairInfo.getChair().statusSpeak == 0,
                                        position, 0);
                            } else if (position == 0) {
                                ToastUtil.showToast("您不是管理员，不能上此麦");
                            } else {
                                // A plain user who is not on a chair sits directly with their own
                                // user id.
                                presenter.sitChair(position, presenter.getMyUserId());
                            }
                        }
                    }
                }
            } else {
                presenter.goLogin();
            }
        }
    }

    @Override
    public void updateChairMode(RoomOperationPresenter mOperationPresenter) {
        // Delegates unchanged to the base mode choice.
        super.updateChairMode(mOperationPresenter);
    }

    @Override
    public void onUserSitChair(RoomBeans.ListPayload message, UserChairPresenter mChairViewPresent) {
        super.onUserSitChair(message, mChairViewPresent);
    }

    @Override
    public void loadBackground(ImageView bgVIew, RoomPresenter presenter) {
        // Any colour filter left on the view is cleared before loading.
        bgVIew.clearColorFilter();
        RoomMessages3.DecorateInfo decorateInfo = presenter.getRoomThemeNormalPattern();
        // A missing theme or an empty bgUrl requests the default drawable through Glide, then
        // calls ImageLoaderHolder with a null URL and that drawable as placeholder.
        if (decorateInfo == null || TextUtils.isEmpty(decorateInfo.bgUrl)) {
            //设置默认背景图
            Glide.with(bgVIew.getContext())
                    .load(R.drawable.room_load_bg_default)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.drawable.room_load_bg_default)
                    .centerCrop()
                    .into(bgVIew);
            //设置默认背景图
            ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(bgVIew, (String) null, R.drawable.room_load_bg_default);

        } else {
            // A theme background URL is built with buildImageUrl and shown with the default
            // drawable as placeholder.
            String url = ImageUrls.buildImageUrl(decorateInfo.bgUrl);
            ImageLoaderHolder.getInstance().loadUrlWithPlaceholder(bgVIew, url, R.drawable.room_load_bg_default);
        }
    }

}
