/*
 * A seat tile in a room's chair grid: it inflates its layout into itself, looks up its child views
 * into fields (some inherited from UserChairView), and redraws them from a ChairBean on each
 * bindChair call. An occupied seat shows avatar, name, host or boss icon, seat number or admin
 * badge, and an intimate-relation SVGA animation loaded from a URL. A null bean or a seat without
 * a player goes through bindEmptyChair, which shows a placeholder, an add icon or a lock. The
 * showAdminType flag changes seat 0 from a host seat into an ordinary seat and turns on admin
 * badges. Seats for which isMagicWandRoomPattern is true get boss styling instead of numbers or
 * badges.
 */
package com.telbenia.app.room.home.chair.userchair;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.intimate.IntimateService2;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.home.chair.ChairCharmView;
import com.telbenia.app.utils.ScreenUtil;
import com.dalsarel.KerryEnvironment;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;

import app.room.RoomMessages2;
import app.room.RoomMessages3;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class RoomChairItemView extends UserChairView {
  /**
   * Created on first use by findCachedViewById and maps a view id to the view found for it.
   */
  private HashMap viewCache39;
  public View assistModeFlag;
  public ImageView headBgImage;
  public ImageView headWearImage;
  public TextView dateDescText;
  public TextView positionText;
  public View hostFlagView;
  public ImageView bossIcon;
  public ChairCharmView charmView;
  public FrameLayout vvContainer;
  /**
   * Read only during bindChair and bindEmptyChair, so a change applies from the next bind on.
   */
  private boolean showAdminType;

  /**
   * Does not redraw the seat; call bindChair again for the new mode to show.
   */
  public final void setShowAdminType(boolean showAdminType) {
    this.showAdminType = showAdminType;
  }

  public RoomChairItemView(Context context) {
    // Both shorter constructors chain into the three-argument one, so inflation and view lookup
    // happen for every creation path.
    this(context, (AttributeSet) null);
  }

  public RoomChairItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * inflateView must run before bindViews, because findViewById only finds children of the
   * inflated layout; in the other order every field would stay null.
   */
  public RoomChairItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflateView(context);
    bindViews();
  }

  /** Whether the name text has any non-whitespace content. */
  @Override
  protected boolean initDelegate() {
    // Trims characters at or below a space from both ends, in the same way as String.trim, and
    // tests the rest: for " ab ", i moves from 0 to 1, length drops from 3 to 2, and
    // subSequence(1, 3) gives "ab", so the result is true. For "  " or an empty string, i passes
    // length and the empty remainder gives false.
    CharSequence nameValue = String.valueOf(this.nameText != null ? this.nameText.getText() : null);
    int length = nameValue.length() - 1;
    boolean hasText = false;
    int i = 0;
    boolean startFound = false;
    while (true) {
      if (i > length) {
        break;
      }
      boolean isBlank = nameValue.charAt(!startFound ? i : length) <= ' ';
      if (startFound) {
        if (!isBlank) {
          break;
        }
        length--;
      } else if (!isBlank) {
        startFound = true;
      } else {
        i++;
      }
    }
    if (!TextUtils.isEmpty(nameValue.subSequence(i, length + 1).toString())) {
      hasText = true;
    }
    return hasText;
  }

  /**
   * Ids missing from the layout leave the matching field null, which is why most later uses check
   * for null.
   */
  public final void bindViews() {
    this.positionText = findViewById(R.id.tv_chair_position);
    this.nameText = findViewById(R.id.tv_gv_head_name);
    this.badgeImage = findViewById(R.id.civ_gv_head_img);
    this.headBgImage = findViewById(R.id.civ_gv_head_img_bg);
    this.frameImage = findViewById(R.id.iv_ban_mic_flag);
    this.hostFlagView = findViewById(R.id.flt_host_flag);
    this.rippleBackground = findViewById(R.id.civ_gv_head_bg_ring);
    this.speakingRing = findViewById(R.id.room_chair_speaking_ring);
    this.emojiView = findViewById(R.id.emojiImage);
    this.badgeView = findViewById(R.id.iv_intimate_friend);
    this.svgaView = findViewById(R.id.svga_intimate_friend);
    this.headWearImage = findViewById(R.id.iv_chair_head_wear);
    this.dateDescText = findViewById(R.id.tv_date_select_desc);
    this.staticImage = findViewById(R.id.iv_user_effect);
    this.assistModeFlag = findViewById(R.id.assist_mode_flag);
    this.svgaImage = findViewById(R.id.svga_show_url);
    this.svgaBackground = findViewById(R.id.svga_bg_url);
    this.charmView = findViewById(R.id.view_chair_charm);
    this.lottieView = findViewById(R.id.lottie_mic_style);
    this.vvContainer = findViewById(R.id.flt_vv);
    this.bossIcon = findViewById(R.id.iv_chair_boss_icon);
    // Runs last, after svgaView, svgaImage and svgaBackground have been looked up.
    bindSvgaCallback();
  }

  /**
   * Visibility 0 equals View.VISIBLE; nothing restarts unless both svgaImage and svgaBackground
   * were found in the layout.
   */
  @Override
  protected void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);
    // Restart both SVGA animations when the window becomes visible again
    if (this.svgaBackground != null && this.svgaImage != null && visibility == 0) {
      if (this.svgaImage != null) {
        this.svgaImage.startAnimation();
      }
      if (this.svgaBackground != null) {
        this.svgaBackground.startAnimation();
      }
    }
  }

  /**
   * GONE rather than INVISIBLE, so a hidden flag takes no space in the layout.
   */
  public final void setAssistModeVisible(boolean visible) {
    if (this.assistModeFlag != null) {
      this.assistModeFlag.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Attaches the layout directly to this view; it is called from the constructor, so an override
   * runs before the subclass's own field initializers.
   */
  public void inflateView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.gv_palyer_item, this, true);
  }

  @Override
  public void bindChair(ChairBean chairBean, int seatIndex) {
    // A null bean is drawn as an empty seat with no ChairInfo, which shows the placeholder for
    // seatIndex rather than the lock.
    if (chairBean == null) {
      bindEmptyChair((RoomMessages3.ChairInfo) null, seatIndex);
      return;
    }
    // After the superclass binding, the date text and head wear are hidden on every bind of a
    // non-null bean.
    super.bindChair(chairBean, seatIndex);
    if (this.dateDescText != null) {
      this.dateDescText.setVisibility(View.GONE);
    }
    if (this.headWearImage != null) {
      this.headWearImage.setVisibility(View.GONE);
    }
    RoomMessages3.ChairInfo chair = chairBean.getChair();
    if (this.nameText != null) {
      // A colour of 0 is fully transparent, which clears any background a previous bind set.
      this.nameText.setBackgroundColor(0);
    }
    if (this.nameText != null) {
      this.nameText.setTextColor(KerryEnvironment.getColor(R.color.color_chair_name));
    }
    RoomMessages3.PlayerInfo3 player = chair.player;
    if (player != null) {
      Drawable drawable = null;
      // The host icon appears only on seat 0 outside admin mode; every other case hides the boss
      // icon here.
      if (seatIndex != 0 || this.showAdminType) {
        if (this.bossIcon != null) {
          this.bossIcon.setVisibility(View.GONE);
        }
      } else {
        if (this.bossIcon != null) {
          this.bossIcon.setVisibility(View.VISIBLE);
        }
        if (this.bossIcon != null) {
          this.bossIcon.setImageResource(R.drawable.room_ic_host);
        }
      }
      if (this.nameText != null) {
        this.nameText.setText(player.name);
      }
      // Boss seats get a light gold name with the boss icon as a prefix, and no seat number.
      if (isMagicWandRoomPattern(seatIndex)) {
        if (this.nameText != null) {
          this.nameText.setTextColor(Color.parseColor("#FFECB3"));
        }
        drawable = KerryEnvironment.getResources().getDrawable(R.drawable.room_chair_boss_icon);
        if (this.positionText != null) {
          this.positionText.setVisibility(View.GONE);
        }
      } else {
        // The number shown is seatIndex itself, so seat 3 shows "3"; seat 0 shows no number.
        if (seatIndex != 0) {
          if (this.positionText != null) {
            this.positionText.setVisibility(View.VISIBLE);
          }
          if (this.positionText != null) {
            this.positionText.setText(String.valueOf(seatIndex));
          }
        } else {
          if (this.positionText != null) {
            this.positionText.setVisibility(View.GONE);
          }
        }
        // Admin badge next to the name
        if (this.showAdminType) {
          // Types 15, 40 and 50 each pick one mark drawable (40 gives room_mark_chao); any other
          // type leaves drawable null and no badge is shown.
          int adminType = player.adminType;
          if (adminType == 15) {
            drawable = KerryEnvironment.getResources().getDrawable(R.drawable.room_mark_guan);
          } else if (adminType == 40) {
            drawable = KerryEnvironment.getResources().getDrawable(R.drawable.room_mark_chao);
          } else if (adminType == 50) {
            drawable = KerryEnvironment.getResources().getDrawable(R.drawable.room_mark_fang);
          }
        }
      }
      if (drawable != null) {
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size; a name prefix also hides the seat number.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (this.nameText != null) {
          this.nameText.setCompoundDrawables(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
        }
        if (this.nameText != null) {
          this.nameText.setCompoundDrawablePadding(ScreenUtil.dpToPx(1.0f));
        }
        if (this.positionText != null) {
          this.positionText.setVisibility(View.GONE);
        }
      } else {
        if (this.nameText != null) {
          // Clears a prefix left over from an earlier bind when this one has none.
          this.nameText.setCompoundDrawables((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
        }
      }
      if (this.headBgImage != null) {
        this.headBgImage.setVisibility(View.VISIBLE);
      }
      if (this.badgeView != null) {
        // The static intimate badge is always hidden; only the SVGA animation can show the
        // relation.
        this.badgeView.setVisibility(View.GONE);
      }
      if (this.svgaView != null) {
        this.svgaView.setVisibility(View.VISIBLE);
      }
      // The style is looked up by the bean's intimate type, and the animation plays only when it
      // has a non-empty source URL; otherwise svgaView is hidden again.
      RoomMessages2.RoomStyle intimateStyle = ServiceHelper.getService(IntimateService2.class).getIntimateByType(chairBean.getIntimateType());
      if (intimateStyle != null && intimateStyle.animationSourceUrl != null && intimateStyle.animationSourceUrl.length() > 0) {
        playSvgaIfAttached(this.svgaView, intimateStyle.animationSourceUrl);
      } else {
        if (this.svgaView != null) {
          this.svgaView.setVisibility(View.GONE);
        }
      }
      IconLoader.loadAvatar(getContext(), player.icon, this.badgeImage, false);
      return;
    }
    // A chair without a player still passes its ChairInfo, so the lock status in bindEmptyChair
    // applies.
    bindEmptyChair(chair, seatIndex);
  }

  /** Shows a seat without a player: host, boss, locked or free seat. */
  protected void bindEmptyChair(RoomMessages3.ChairInfo chairInfo, int seatIndex) {
    // Seat 0 outside admin mode keeps the host icon even when empty; other seats show the boss
    // icon only in the magic-wand pattern.
    if (seatIndex != 0 || this.showAdminType) {
      if (isMagicWandRoomPattern(seatIndex)) {
        if (this.bossIcon != null) {
          this.bossIcon.setVisibility(View.VISIBLE);
        }
        if (this.bossIcon != null) {
          this.bossIcon.setImageResource(R.drawable.room_chair_boss_icon);
        }
      } else {
        if (this.bossIcon != null) {
          this.bossIcon.setVisibility(View.GONE);
        }
      }
    } else {
      if (this.bossIcon != null) {
        this.bossIcon.setVisibility(View.VISIBLE);
      }
      if (this.bossIcon != null) {
        this.bossIcon.setImageResource(R.drawable.room_ic_host);
      }
    }
    // Empty seats use the empty-name colour, with no name prefix and no seat number.
    if (this.nameText != null) {
      this.nameText.setTextColor(KerryEnvironment.getColor(R.color.color_chair_name_empty));
    }
    if (this.nameText != null) {
      this.nameText.setCompoundDrawables((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
    }
    if (this.positionText != null) {
      this.positionText.setVisibility(View.GONE);
    }
    // A numbered seat name with seatIndex appears only when room flag 2 is set. In every other
    // case, including index 0 without admin mode, the name is blank.
    if (this.showAdminType || seatIndex != 0) {
      RoomStateProvider roomSession = ServiceHelper.getService(RoomServiceApi.class).getRoomSession();
      if (roomSession.getRoomBaseInfo().isFlagOn(2)) {
        if (this.nameText != null) {
          // For seat 5 the room_chair_position_name string is formatted with 5.
          this.nameText.setText(BaseApp.getContext().getString(R.string.room_chair_position_name, Integer.valueOf(seatIndex)));
        }
      } else {
        if (this.nameText != null) {
          this.nameText.setText("");
        }
      }
    } else {
      if (this.nameText != null) {
        this.nameText.setText("");
      }
    }
    // Status 1 draws the lock. Other statuses choose a placeholder: the hold-empty icon for seat 0
    // outside admin mode, the boss seat icon for the magic-wand pattern, and the add icon for the
    // rest.
    if (chairInfo == null || chairInfo.status != 1) {
      if (seatIndex == 0 && !this.showAdminType) {
        IconLoader.loadResource(getContext(), R.drawable.room_chair_hold_empty_icon, this.badgeImage);
      } else if (isMagicWandRoomPattern(seatIndex)) {
        IconLoader.loadResource(getContext(), R.drawable.room_order_seat_boss_icon, this.badgeImage);
        // This gold colour and fixed text replace the name set above, so they have to come after
        // it.
        if (this.nameText != null) {
          this.nameText.setTextColor(Color.parseColor("#FFECB3"));
        }
        if (this.nameText != null) {
          this.nameText.setText("上麦");
        }
      } else {
        IconLoader.loadResource(getContext(), R.drawable.room_add_icon, this.badgeImage);
      }
      // The head background is hidden in both branches because an empty seat has no avatar.
      if (this.headBgImage != null) {
        this.headBgImage.setVisibility(View.GONE);
      }
    } else {
      IconLoader.loadResource(getContext(), R.drawable.lock, this.badgeImage);
      if (this.headBgImage != null) {
        this.headBgImage.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Does nothing for a null view. The source URL goes through ImageUrls.buildImageUrl before
   * parsing, and on completion the parsed item is set and started. Parse errors are ignored, and a
   * malformed URL is only printed.
   */
  protected final void playSvgaIfAttached(SVGAImageView targetView, String sourceUrl) {
    if (targetView != null) {
      Context context = targetView.getContext();
      SVGAParser parser = new SVGAParser(context);
      try {
        parser.parse(new URL(ImageUrls.buildImageUrl(sourceUrl)), new SVGAParser.ParseCompletion() {
          @Override
          public void onComplete(SVGAVideoEntity videoItem) {
            targetView.setVideoItem(videoItem);
            targetView.startAnimation();
          }

          @Override
          public void onError() {}
        });
      } catch (MalformedURLException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * A null lookup is stored too, but get then returns null, so findViewById is tried again on each
   * call for a missing id.
   */
  @Override
  public View findCachedViewById(int id) {
    if (this.viewCache39 == null) {
      this.viewCache39 = new HashMap();
    }
    View view = (View) this.viewCache39.get(Integer.valueOf(id));
    if (view == null) {
      View foundView = findViewById(id);
      this.viewCache39.put(Integer.valueOf(id), foundView);
      return foundView;
    }
    return view;
  }
}
