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

import com.airbnb.lottie.LottieAnimationView;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.intimate.IntimateService2;
import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.bean.ChairBean;
import com.telbenia.telbenia.service.room.session.RoomStateProvider;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.home.chair.ChairCharmView;
import com.telbenia.app.room.plugin.emoji.EmojiView;
import com.telbenia.app.utils.ScreenUtil;
import com.telbenia.app.widgets.view.RippleBackground;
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

/**
 * Seat cell for the room chair grid. Index 0 gets the room_ic_host icon unless showAdminType is
 * set. With showAdminType set, index 0 is styled like any other seat.
 */
public class RoomChairItemView extends UserChairView {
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
  private boolean showAdminType;

  /**
   * Only read during binding, so a change shows on the next bindChair call.
   */
  public final void setShowAdminType(boolean z) {
    this.showAdminType = z;
  }

  public RoomChairItemView(Context context) {
    this(context, (AttributeSet) null);
  }

  public RoomChairItemView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public RoomChairItemView(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
    inflateView(context);
    bindViews();
  }

  /** Whether the name text has any non-whitespace content. */
  @Override
  protected boolean initDelegate() {
    TextView textView = this.nameText;
    // If nameText is null, String.valueOf gives the text "null", and the method then returns true.
    CharSequence valueOf = String.valueOf(textView != null ? textView.getText() : null);
    int length = valueOf.length() - 1;
    boolean z = false;
    int i = 0;
    boolean z2 = false;
    while (true) {
      if (i > length) {
        break;
      }
      // i moves past leading characters up to ' '. After the first visible one, length moves back
      // past trailing ones. For "  ab ", i ends at 2 and length at 3, so the slice is "ab". An
      // all-blank string leaves i past length and an empty slice.
      boolean z3 = valueOf.charAt(!z2 ? i : length) <= ' ';
      if (z2) {
        if (!z3) {
          break;
        }
        length--;
      } else if (!z3) {
        z2 = true;
      } else {
        i++;
      }
    }
    if (!TextUtils.isEmpty(valueOf.subSequence(i, length + 1).toString())) {
      z = true;
    }
    return z;
  }

  /**
   * Called once from the constructor, right after the gv_palyer_item layout is inflated into this
   * view.
   */
  public final void bindViews() {
    this.positionText = (TextView) findViewById(R.id.tv_chair_position);
    this.nameText = (TextView) findViewById(R.id.tv_gv_head_name);
    this.badgeImage = (ImageView) findViewById(R.id.civ_gv_head_img);
    this.headBgImage = (ImageView) findViewById(R.id.civ_gv_head_img_bg);
    this.frameImage = (ImageView) findViewById(R.id.iv_ban_mic_flag);
    this.hostFlagView = findViewById(R.id.flt_host_flag);
    this.rippleBackground = (RippleBackground) findViewById(R.id.civ_gv_head_bg_ring);
    this.speakingRing = (ImageView) findViewById(R.id.room_chair_speaking_ring);
    this.emojiView = (EmojiView) findViewById(R.id.emojiImage);
    this.badgeView = (ImageView) findViewById(R.id.iv_intimate_friend);
    this.svgaView = (SVGAImageView) findViewById(R.id.svga_intimate_friend);
    this.headWearImage = (ImageView) findViewById(R.id.iv_chair_head_wear);
    this.dateDescText = (TextView) findViewById(R.id.tv_date_select_desc);
    this.staticImage = (ImageView) findViewById(R.id.iv_user_effect);
    this.assistModeFlag = findViewById(R.id.assist_mode_flag);
    this.svgaImage = (SVGAImageView) findViewById(R.id.svga_show_url);
    this.svgaBackground = (SVGAImageView) findViewById(R.id.svga_bg_url);
    this.charmView = (ChairCharmView) findViewById(R.id.view_chair_charm);
    this.lottieView = (LottieAnimationView) findViewById(R.id.lottie_mic_style);
    this.vvContainer = (FrameLayout) findViewById(R.id.flt_vv);
    this.bossIcon = (ImageView) findViewById(R.id.iv_chair_boss_icon);
    bindSvgaCallback();
  }

  @Override
  protected void onWindowVisibilityChanged(int i) {
    super.onWindowVisibilityChanged(i);
    // Restart both SVGA animations when the window becomes visible again
    if (this.svgaBackground != null && this.svgaImage != null && i == 0) {
      SVGAImageView sVGAImageView2 = this.svgaImage;
      if (sVGAImageView2 != null) {
        sVGAImageView2.startAnimation();
      }
      SVGAImageView sVGAImageView3 = this.svgaBackground;
      if (sVGAImageView3 != null) {
        sVGAImageView3.startAnimation();
      }
    }
  }

  public final void setAssistModeVisible(boolean z) {
    View view = this.assistModeFlag;
    if (view != null) {
      // 0 is VISIBLE and 8 is GONE, so a hidden flag takes no layout space.
      view.setVisibility(z ? 0 : 8);
    }
  }

  public void inflateView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.gv_palyer_item, this, true);
  }

  @Override
  public void bindChair(ChairBean chairBean, int i) {
    // A null bean is drawn as an empty seat with no ChairInfo, which shows the placeholder for
    // index i rather than the lock.
    if (chairBean == null) {
      bindEmptyChair((RoomMessages3.ChairInfo) null, i);
      return;
    }
    super.bindChair(chairBean, i);
    // Date text, head wear and the name background are reset on every bind.
    TextView textView = this.dateDescText;
    if (textView != null) {
      textView.setVisibility(8);
    }
    ImageView imageView = this.headWearImage;
    if (imageView != null) {
      imageView.setVisibility(8);
    }
    RoomMessages3.ChairInfo chair = chairBean.getChair();
    TextView textView2 = this.nameText;
    if (textView2 != null) {
      textView2.setBackgroundColor(0);
    }
    TextView textView3 = this.nameText;
    if (textView3 != null) {
      textView3.setTextColor(KerryEnvironment.getColor(R.color.color_chair_name));
    }
    // A chair with no player falls through to bindEmptyChair with its ChairInfo, so a locked
    // status still shows.
    RoomMessages3.PlayerInfo3 player = chair.player;
    if (player != null) {
      Drawable drawable = null;
      // The host icon appears only at index 0 with showAdminType off.
      if (i != 0 || this.showAdminType) {
        ImageView imageView2 = this.bossIcon;
        if (imageView2 != null) {
          imageView2.setVisibility(8);
        }
      } else {
        ImageView imageView3 = this.bossIcon;
        if (imageView3 != null) {
          imageView3.setVisibility(0);
        }
        ImageView imageView4 = this.bossIcon;
        if (imageView4 != null) {
          imageView4.setImageResource(R.drawable.room_ic_host);
        }
      }
      TextView textView4 = this.nameText;
      if (textView4 != null) {
        textView4.setText(player.name);
      }
      // The magic-wand pattern takes precedence over the admin badge: the name turns gold and gets
      // the boss icon.
      if (isMagicWandRoomPattern(i)) {
        TextView textView5 = this.nameText;
        if (textView5 != null) {
          textView5.setTextColor(Color.parseColor("#FFECB3"));
        }
        drawable = KerryEnvironment.getResources().getDrawable(R.drawable.room_chair_boss_icon);
        TextView textView6 = this.positionText;
        if (textView6 != null) {
          textView6.setVisibility(8);
        }
      } else {
        if (i != 0) {
          TextView textView7 = this.positionText;
          if (textView7 != null) {
            textView7.setVisibility(0);
          }
          TextView textView8 = this.positionText;
          if (textView8 != null) {
            textView8.setText(String.valueOf(i));
          }
        } else {
          TextView textView9 = this.positionText;
          if (textView9 != null) {
            textView9.setVisibility(8);
          }
        }
        // Admin badge next to the name
        if (this.showAdminType) {
          // Only adminType 15, 40 and 50 get a badge. Any other value leaves drawable null, which
          // clears the compound drawables below.
          int i2 = player.adminType;
          if (i2 == 15) {
            drawable = KerryEnvironment.getResources().getDrawable(R.drawable.room_mark_guan);
          } else if (i2 == 40) {
            drawable = KerryEnvironment.getResources().getDrawable(R.drawable.room_mark_chao);
          } else if (i2 == 50) {
            drawable = KerryEnvironment.getResources().getDrawable(R.drawable.room_mark_fang);
          }
        }
      }
      if (drawable != null) {
        // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is set
        // first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        TextView textView10 = this.nameText;
        if (textView10 != null) {
          textView10.setCompoundDrawables(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
        }
        TextView textView11 = this.nameText;
        if (textView11 != null) {
          textView11.setCompoundDrawablePadding(ScreenUtil.dpToPx(1.0f));
        }
        TextView textView12 = this.positionText;
        if (textView12 != null) {
          textView12.setVisibility(8);
        }
      } else {
        TextView textView13 = this.nameText;
        if (textView13 != null) {
          textView13.setCompoundDrawables((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
        }
      }
      ImageView imageView5 = this.headBgImage;
      if (imageView5 != null) {
        imageView5.setVisibility(0);
      }
      ImageView imageView6 = this.badgeView;
      if (imageView6 != null) {
        imageView6.setVisibility(8);
      }
      SVGAImageView sVGAImageView = this.svgaView;
      if (sVGAImageView != null) {
        sVGAImageView.setVisibility(0);
      }
      // The intimate SVGA view is made visible first. It is hidden again when the style is null or
      // its animationSourceUrl is null or empty.
      RoomMessages2.RoomStyle intimateByType = ServiceHelper.getService(IntimateService2.class).getIntimateByType(chairBean.getIntimateType());
      if (intimateByType != null && intimateByType.animationSourceUrl != null && intimateByType.animationSourceUrl.length() > 0) {
        playSvgaIfAttached(this.svgaView, intimateByType.animationSourceUrl);
      } else {
        SVGAImageView sVGAImageView2 = this.svgaView;
        if (sVGAImageView2 != null) {
          sVGAImageView2.setVisibility(8);
        }
      }
      // The avatar goes into badgeImage, the same view the empty-seat path fills with
      // placeholders.
      IconLoader.loadAvatar(getContext(), player.icon, this.badgeImage, false);
      return;
    }
    bindEmptyChair(chair, i);
  }

  /** Shows a seat without a player: host, boss, locked or free seat. */
  protected void bindEmptyChair(RoomMessages3.ChairInfo chairInfo, int i) {
    // Boss icon for empty seats: the host icon at index 0 without admin mode, the boss icon in the
    // magic-wand pattern, and hidden otherwise.
    if (i != 0 || this.showAdminType) {
      if (isMagicWandRoomPattern(i)) {
        ImageView imageView = this.bossIcon;
        if (imageView != null) {
          imageView.setVisibility(0);
        }
        ImageView imageView2 = this.bossIcon;
        if (imageView2 != null) {
          imageView2.setImageResource(R.drawable.room_chair_boss_icon);
        }
      } else {
        ImageView imageView3 = this.bossIcon;
        if (imageView3 != null) {
          imageView3.setVisibility(8);
        }
      }
    } else {
      ImageView imageView4 = this.bossIcon;
      if (imageView4 != null) {
        imageView4.setVisibility(0);
      }
      ImageView imageView5 = this.bossIcon;
      if (imageView5 != null) {
        imageView5.setImageResource(R.drawable.room_ic_host);
      }
    }
    TextView textView = this.nameText;
    if (textView != null) {
      textView.setTextColor(KerryEnvironment.getColor(R.color.color_chair_name_empty));
    }
    TextView textView2 = this.nameText;
    if (textView2 != null) {
      textView2.setCompoundDrawables((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
    }
    TextView textView3 = this.positionText;
    if (textView3 != null) {
      textView3.setVisibility(8);
    }
    // A numbered seat name with i appears only when room flag 2 is set. In every other case,
    // including index 0 without admin mode, the name is blank.
    if (this.showAdminType || i != 0) {
      RoomStateProvider roomSession = ServiceHelper.getService(RoomServiceApi.class).getRoomSession();
      if (roomSession.getRoomBaseInfo().isFlagOn(2)) {
        TextView textView4 = this.nameText;
        if (textView4 != null) {
          textView4.setText(BaseApp.getContext().getString(R.string.room_chair_position_name, Integer.valueOf(i)));
        }
      } else {
        TextView textView5 = this.nameText;
        if (textView5 != null) {
          textView5.setText("");
        }
      }
    } else {
      TextView textView6 = this.nameText;
      if (textView6 != null) {
        textView6.setText("");
      }
    }
    // Status 1 shows the lock icon. Any other status, or a null ChairInfo, shows the placeholder
    // for that seat. The head background is hidden either way.
    if (chairInfo == null || chairInfo.status != 1) {
      if (i == 0 && !this.showAdminType) {
        IconLoader.loadResource(getContext(), R.drawable.room_chair_hold_empty_icon, this.badgeImage);
      } else if (isMagicWandRoomPattern(i)) {
        IconLoader.loadResource(getContext(), R.drawable.room_order_seat_boss_icon, this.badgeImage);
        TextView textView7 = this.nameText;
        if (textView7 != null) {
          textView7.setTextColor(Color.parseColor("#FFECB3"));
        }
        TextView textView8 = this.nameText;
        if (textView8 != null) {
          textView8.setText("上麦");
        }
      } else {
        IconLoader.loadResource(getContext(), R.drawable.room_add_icon, this.badgeImage);
      }
      ImageView headBg = this.headBgImage;
      if (headBg != null) {
        headBg.setVisibility(8);
      }
    } else {
      IconLoader.loadResource(getContext(), R.drawable.lock, this.badgeImage);
      ImageView headBg = this.headBgImage;
      if (headBg != null) {
        headBg.setVisibility(8);
      }
    }
  }

  protected final void playSvgaIfAttached(SVGAImageView sVGAImageView, String str) {
    if (sVGAImageView != null) {
      Context context = sVGAImageView.getContext();
      SVGAParser sVGAParser = new SVGAParser(context);
      try {
        // Parsing finishes asynchronously, and the view gets the video and starts only in
        // onComplete. Parse errors are ignored, and a malformed URL is only printed.
        sVGAParser.parse(new URL(ImageUrls.buildImageUrl(str)), new SVGAParser.ParseCompletion() {
          @Override
          public void onComplete(SVGAVideoEntity videoItem) {
            sVGAImageView.setVideoItem(videoItem);
            sVGAImageView.startAnimation();
          }

          @Override
          public void onError() {}
        });
      } catch (MalformedURLException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public View findCachedViewById(int i) {
    // The map is created on first use. A null lookup is stored but still misses on the next call,
    // so absent ids are searched again every time.
    if (this.viewCache39 == null) {
      this.viewCache39 = new HashMap();
    }
    View view = (View) this.viewCache39.get(Integer.valueOf(i));
    if (view == null) {
      View findViewById = findViewById(i);
      this.viewCache39.put(Integer.valueOf(i), findViewById);
      return findViewById;
    }
    return view;
  }
}
