/*
 * A chair view that inflates room_intimate_item into itself and binds the inherited chair fields,
 * such as the name, avatar, ring, emoji, SVGA and effect views, to views of that layout, along
 * with its own frame layout and type label. The constructor runs inflate before initViews, so
 * every findViewById call sees the inflated children. setIntimateTypeText shows or hides the type
 * label, initDelegate reports whether the name text is non-blank, and findCachedViewById stores
 * lookups by id.
 */
package com.telbenia.app.room.home.chair.intimatechair.bgadapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telbenia.app.modules.room.R;
import com.telbenia.app.room.home.chair.userchair.UserChairView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

/**
 * 描述: 镶边麦位
 */
public final class RoomIntimateItemView extends UserChairView {
    private  FrameLayout intimateFriendFl;

    public final void setIntimateTypeText(String text) {
        // A null or empty string hides the label with GONE, so it takes no space; any other text
        // is set and the label is made visible.
        if (!TextUtils.isEmpty(text)) {
            if (this.intimateTypeTv != null) {
                this.intimateTypeTv.setText(text);
            }
            if (this.intimateTypeTv != null) {
                this.intimateTypeTv.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (this.intimateTypeTv != null) {
            this.intimateTypeTv.setVisibility(GONE);
        }
    }

    /**
     * Created on first use by findCachedViewById; maps view ids to the views found for them.
     */
    private HashMap viewCache;

    public RoomIntimateItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.room_intimate_item, this, true);
        this.initViews();
    }

    public RoomIntimateItemView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyle with 0; the marker
        // argument is never read. For example, mask 6 drops both, and mask 4 keeps attrs.
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public final FrameLayout getMIntimateFriendFl() {
        return this.intimateFriendFl;
    }

    public final void setMIntimateFriendFl(FrameLayout intimateFriendFl) {
        this.intimateFriendFl = intimateFriendFl;
    }


    // true when the name text is not blank after trimming
    @Override
    protected boolean initDelegate() {
        CharSequence name = nameText.getText().toString();
        int start = 0;
        int end = name.length() - 1;
        boolean startFound = false;

        // The loop moves start past leading characters at or below a space, then moves end back
        // past trailing ones; for "  Ann " it stops with start 2 and end 4, which gives "Ann" and
        // a result of true.
        while (start <= end) {
            boolean blank = name.charAt(startFound ? end : start) <= ' ';
            if (!startFound) {
                if (!blank) {
                    startFound = true;
                } else {
                    ++start;
                }
            } else {
                if (!blank) {
                    break;
                }

                --end;
            }
        }

        // For a name of three spaces, start reaches 3 while end is 2, so the subsequence is empty
        // and the result is false.
        return !TextUtils.isEmpty(name.subSequence(start, end + 1).toString());
    }


    public final  void initViews() {
        this.nameText = this.findViewById(R.id.intimate_item_tv_gv_head_name);
        this.badgeImage = this.findViewById(R.id.civ_gv_head_img);
        this.frameImage = this.findViewById(R.id.iv_ban_mic_flag);
        this.rippleBackground = this.findViewById(R.id.civ_gv_head_bg_ring);
        this.speakingRing = this.findViewById(R.id.room_chair_speaking_ring);
        this.emojiView = this.findViewById(R.id.emojiImage);
        this.intimateFriendFl = this.findViewById(R.id.intimate_fl);

        this.badgeView = this.findViewById(R.id.iv_intimate_friend);
        this.svgaView = this.findViewById(R.id.svga_intimate_friend);
        this.staticImage = this.findViewById(R.id.iv_user_effect);
        this.svgaImage = this.findViewById(R.id.svga_show_url);
        this.svgaBackground = this.findViewById(R.id.svga_bg_url);
        this.intimateTypeTv = this.findViewById(R.id.intimate_type_name);
        // Runs after every view field has been looked up from the layout.
        bindSvgaCallback();
    }

    private TextView intimateTypeTv;

    public RoomIntimateItemView(Context context) {
        // Mask 6 makes the attributes null and the style 0.
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }


    public RoomIntimateItemView(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attributes and sets the style to 0.
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }


    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A lookup that finds nothing is stored as null, and a stored null reads back as null, so
        // a missing id is searched again on every call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

}
