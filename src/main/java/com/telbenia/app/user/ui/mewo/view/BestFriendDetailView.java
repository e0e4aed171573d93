/*
 * Custom card that shows one intimate-friend relationship: the friend's avatar, name, relation
 * type, level progress, days kept and accumulated room time, beside the current session's own name
 * and avatar. The constructors inflate the layout and wire the listeners once. setView then fills
 * the card from a FriendIntimacyInfo, styled by the room style the intimacy service returns for
 * the info's type2, or with a plain grey fallback when no style exists. Taps do not act locally.
 * The more, close, delete and avatar buttons post events through CoreEvents carrying the friend id
 * and, for most of them, the name, the view type and an anchor position.
 */
package com.telbenia.app.user.ui.mewo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.intimate.IntimateBase;
import com.telbenia.telbenia.service.intimate.IntimateService2;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.user.model.UserModels;
import com.telbenia.app.user.ui.mewo.adapter.ZoneTitleStyle;
import com.telbenia.app.user.ui.mewo.adapter.ZoneTitleStyles;
import com.telbenia.app.widgets.progressbar.RectangleProgressBar;
import com.telbenia.app.widgets.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lansabex.utils.TextUtil;
import com.dalsarel.util.CircleTransform;
import com.dalsarel.util.DateUtils;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.DensityUtil;

import app.room.RoomMessages2;

import java.util.Calendar;
import java.util.Date;

public class BestFriendDetailView extends FrameLayout {

    private TextView timeText;
    private RectangleProgressBar progressBar;
    private CircleImageView friendAvatar;
    private ImageView friendAvatarBg;
    private TextView typeText;
    private TextView nameText;
    private TextView accompanyTimeText;
    private TextView keepTimeText;  // 陪伴时长
    private ImageView closeButton;
    private ImageView moreButton;
    /**
     * Title styles, loaded in init, that map a room style's intimate type to background, icon,
     * text colour and border colour.
     */
    private ZoneTitleStyles styleProvider = new ZoneTitleStyles();

    /**
     * Chooses how the more button measures its anchor: 0 uses window coordinates and any other
     * value uses screen coordinates. The value is also carried in the info and member events.
     */
    private int viewType;
    private int friendType;
    /**
     * Set only by setView; until then the id is 0, and a 0 id keeps the delete handler from
     * posting.
     */
    private long friendId;
    private String friendName;
    private RelativeLayout rootLayout;
    private ImageView typeIcon;
    private ImageView editButton;
    private CircleImageView myAvatar;
    private ImageView myAvatarBg;
    private TextView myNameText;

    private TextView keepDaysText; // 保持天数

    private TextView valueText;
    private TextView titleText;
    private View deleteFriendButton;
    private View titleLayout;



    public BestFriendDetailView(Context context) {
        super(context);
        init();
    }

    public BestFriendDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BestFriendDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Styles load before the views are bound, and the views must be bound before the listeners,
     * because setListeners touches progressBar and the buttons.
     */
    private void init() {
        styleProvider.loadStyles(true);
        // bind view
        bindViews();
        // set listener
        setListeners();
    }

    private void bindViews() {
        // Inflating with attachToRoot true makes the layout a child of this FrameLayout, so the
        // findViewById calls below search it.
        LayoutInflater.from(getContext()).inflate(R.layout.user_view_best_friend_detail, this, true);
        titleLayout = findViewById(R.id.rl_title_layout);
        titleText = findViewById(R.id.tv_title);
        timeText = findViewById(R.id.tv_time);
        keepTimeText = findViewById(R.id.tv_keep_time);
        progressBar = findViewById(R.id.rectangle_progress);
        friendAvatar = findViewById(R.id.iv_best_friend_head);
        friendAvatarBg = findViewById(R.id.iv_best_friend_head_bg);
        typeText = findViewById(R.id.tv_best_friend_type);
        nameText = findViewById(R.id.tv_best_friend_name);
        accompanyTimeText = findViewById(R.id.tv_best_friend_accompany_time);
        closeButton = findViewById(R.id.iv_best_friend_close);
        moreButton = findViewById(R.id.iv_best_friend_more);
        deleteFriendButton = findViewById(R.id.iv_delete_friend);
        rootLayout = findViewById(R.id.rl_best_friend_root);
        editButton = findViewById(R.id.iv_edit);
        typeIcon = findViewById(R.id.type_icon);
        myAvatar = findViewById(R.id.iv_my_head);
        myAvatarBg = findViewById(R.id.iv_my_head_bg);
        myNameText = findViewById(R.id.tv_my_name);
        keepDaysText = findViewById(R.id.tv_keep_days);
        valueText = findViewById(R.id.text_value);
    }

    private void setListeners() {
        // The bar starts empty until setView supplies real experience values.
        progressBar.setProgressWithoutText(0);
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final int[] location = new int[2];
                if (viewType == 0) {
                    v.getLocationInWindow(location);
                } else {
                    v.getLocationOnScreen(location);
                }
                // The anchor is the button's bottom-right corner: a 40-pixel-square button at
                // (100, 200) posts x 140 and y 240.
                CoreEvents.post(new IntimateBase.IntimateInfo(friendId, friendName, location[0] + v.getWidth(), location[1] + v.getHeight(), viewType));
            }
        });
        friendAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers on the bus receive the close marker before the UserRequest for
                // friendId, which has both of its flags false.
                CoreEvents.post(new UserModels.CloseMarker());
                CoreEvents.post(new UserModels.UserRequest(friendId, false, false));
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the more button, this anchor always uses window coordinates, whatever the
                // view type.
                final int[] location = new int[2];
                v.getLocationInWindow(location);
                CoreEvents.post(new IntimateBase.IntimateInfo(friendId, friendName, location[0] + v.getWidth(), location[1] + v.getHeight(), viewType));
            }
        });
        deleteFriendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is posted until setView has stored a nonzero id and a non-empty name.
                if (friendId != 0 && !TextUtil.isEmpty(friendName)) {
                    CoreEvents.post(new IntimateBase.IntimateMember(friendId, friendName, viewType));
                }
            }
        });
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * A null info leaves every friend field as it was, but still refreshes the user's own name and
     * avatar below.
     */
    public void setView(RoomMessages2.FriendIntimacyInfo intimateInfo) {
        if (intimateInfo != null) {
            // 设置值
            friendId = intimateInfo.friendId;
            friendType = intimateInfo.type;
            friendName = intimateInfo.friendName;

            // The style is looked up by type2, while friendType stores type; the style's
            // intimateType then picks the title style.
            final RoomMessages2.RoomStyle style = ServiceHelper.getService(IntimateService2.class).getIntimateByType(intimateInfo.type2);
            if (style != null) {
                final ZoneTitleStyle titleStyle = styleProvider.getStyle(style.intimateType);

                // 昵称
                if (friendName.length() > 10) {
                    // A name longer than 10 characters keeps its first 10 followed by three dots,
                    // so a 12-character name shows 10 characters plus the dots.
                    nameText.setText(friendName.substring(0, 10) + "...");
                } else {
                    nameText.setText(friendName);
                }

                // This resource background shows until the listBackImageUrl bitmap further down
                // loads and replaces it.
                rootLayout.setBackgroundResource(titleStyle.backgroundRes);
                typeIcon.setImageResource(titleStyle.iconRes);

                friendAvatar.setBorderColor(getContext().getResources().getColor(R.color.color_FFFFFF));
                friendAvatar.setBorderWidth(DensityUtil.dip2px(getContext(), 2f));
                friendAvatarBg.setVisibility(GONE);

                typeText.setTextColor(getContext().getResources().getColor(R.color.color_FFFFFF));

                // 设置类型
                typeText.setText(intimateInfo.intimateTitle.isEmpty() ? style.name : intimateInfo.intimateTitle);
                // An empty intimateTitle falls back to the style's name as the label text, and the
                // tag image loads asynchronously to become the label's background once it is
                // ready.
                Glide.with(getContext())
                        .load(ImageUrls.buildImageUrl(style.listTagImageUrl))
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                                BitmapDrawable drawable = new BitmapDrawable(resource);
                                typeText.setBackground(drawable);
                            }
                        });

                // 设置亲密度
                titleText.setText("LV" + intimateInfo.expLevel);
                // The fill uses the style's border colour on a white track. The bar's own text is
                // made transparent, while valueText shows the numbers.
                progressBar.setRectangleProgressColor(getResources().getColor(titleStyle.borderColorRes));
                progressBar.setRectangleColor(parseColorSafe("#ffffff"));
                progressBar.setRectangleTextColor(getContext().getResources().getColor(R.color.transparent));

                // A nextLevelExp of 0 marks the top level. It is tested first, so the bar never
                // gets 0 as its max.
                if (intimateInfo.nextLevelExp == 0) {
                    // 满级
                    progressBar.setFullLevel();
                    valueText.setText("已满级");
                } else {
                    progressBar.setMax(intimateInfo.nextLevelExp);
                    progressBar.setProgressWithoutText(intimateInfo.exp);
                    valueText.setVisibility(VISIBLE);
                    // Shows current over needed experience: exp 30 with nextLevelExp 100 displays
                    // 30/100.
                    valueText.setText(intimateInfo.exp + "/" + intimateInfo.nextLevelExp);
                }

                accompanyTimeText.setText(titleStyle.title);
                accompanyTimeText.setTextColor(getResources().getColor(titleStyle.textColorRes));

                // 保持天数
                keepDaysText.setText(formatKeepDays(intimateInfo.created));

                // 设置累计陪伴小时
                keepTimeText.setText(formatDuration(intimateInfo.roomTime));
                // The start date is followed by a suffix meaning "until now"; the same created
                // value feeds formatKeepDays just above.
                timeText.setText(DateUtils.formatDotDate(intimateInfo.created) + "至今");

                // Requested after the resource background was set, so this bitmap replaces that
                // background when ready; if the load fails, the resource background stays.
                Glide.with(getContext())
                    .load(ImageUrls.buildImageUrl(style.listBackImageUrl))
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                            BitmapDrawable drawable = new BitmapDrawable(resource);
                            rootLayout.setBackground(drawable);
                        }
                    });

            } else {
                // Without a style, the card shows a generic friend label, grey progress colours,
                // and the room time in place of a style title. Name, level and days are left as
                // they were previously set.
                typeText.setTextColor(getContext().getResources().getColor(R.color.color_FFFFFF));
                typeText.setText(getContext().getString(R.string.meownest_friend));
                progressBar.setRectangleProgressColor(getContext().getResources().getColor(R.color.color_ABABAB));
                progressBar.setRectangleColor(getContext().getResources().getColor(R.color.color_CDCDCD));
                progressBar.setRectangleTextColor(getContext().getResources().getColor(R.color.color_FFFFFF));

                accompanyTimeText.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                accompanyTimeText.setText(formatDuration(intimateInfo.roomTime));
                moreButton.setImageResource(R.drawable.icon_intimate_item_more);
            }

            // 设置头像
            Glide.with(getContext())
                    .load((intimateInfo.friendIcon == null || intimateInfo.friendIcon.isEmpty()) ? R.drawable.skin_ic_default_round_head
                            : ImageUrls.buildThumbnailUrl(intimateInfo.friendIcon, 0))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new CircleTransform()).into(friendAvatar);
        }

        // Runs for null and non-null info alike, so every setView also redraws the user's own
        // side.
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        // The profile is read again on each call, so a changed nickname or icon appears on the
        // next setView.
        final ProfileInfo profileInfo = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile();
        // 更换成自己的当前的信息
        String nickname = profileInfo.getName();
        // Uses the same 10-character truncation as the friend's name.
        if (nickname.length() > 10) {
            nickname = nickname.substring(0, 10) + "...";
        }
        myNameText.setText(nickname);
        // A null or empty icon falls back to the default round head. The disk cache is skipped, so
        // the thumbnail is not reused from a stored file.
        Glide.with(getContext())
                .load((profileInfo.getIcon() == null || profileInfo.getIcon().isEmpty()) ? R.drawable.skin_ic_default_round_head
                        : ImageUrls.buildThumbnailUrl(profileInfo.getIcon(), 0))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new CircleTransform())
                .into(myAvatar);
    }

    /**
     * Counts calendar days between now and a timestamp in seconds, whichever of the two is later,
     * as the day-of-year difference plus the length of each year crossed.
     */
    private String formatKeepDays(long date) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(new Date());
        Calendar calendar2 = Calendar.getInstance();
        // The argument is in seconds, so it is scaled to milliseconds for Date.
        calendar2.setTime(new Date(date * 1000));
        // 保证calendar1为较晚的日期
        if (!calendar1.after(calendar2)) {
            Calendar calendar = calendar1;
            calendar1 = calendar2;
            calendar2 = calendar;
        }
        // Within one year the result is just the gap between days of the year; across years it
        // starts negative and is corrected below.
        long days = calendar1.get(Calendar.DAY_OF_YEAR) - calendar2.get(Calendar.DAY_OF_YEAR);
        int year = calendar1.get(Calendar.YEAR);
        if (calendar2.get(Calendar.YEAR) != year) {
            calendar2 = (Calendar) calendar2.clone();
            do
            {
                // Adds each earlier year's full length, including leap days, through
                // getActualMaximum. From day 364 of a 365-day year to day 3 of the next, the gap
                // starts at -361 and the 365 added makes it 4.
                days += calendar2.getActualMaximum(Calendar.DAY_OF_YEAR);
                calendar2.add(Calendar.YEAR, 1);
            } while (calendar2.get(Calendar.YEAR) != year);
        }
        return days + "天";
    }

    private static String formatDuration(long duration) {
        // The duration is in seconds: 5430 gives 1 hour and 30 minutes, and any leftover seconds
        // are dropped.
        long hour = duration / 3600L;
        long minute = duration % 3600 / 60;

        return hour + "时" + minute + "分";
    }


    /**
     * Falls back to white, after logging the error, when the string cannot be parsed.
     */
    private int parseColorSafe(String color) {
        try {
            return Color.parseColor(color);
        }catch (Exception e) {
            Logger.d("BestFriendDetailView", "Parse color error: %s, %s", color, e.getMessage());
            return Color.parseColor("#FFFFFF");
        }
    }
}
