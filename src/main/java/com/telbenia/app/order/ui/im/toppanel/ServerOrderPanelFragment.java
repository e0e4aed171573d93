/*
 * Panel that fills one player's card: avatar, busy or idle status, clan badge, name, three skill
 * slots, order count and level, plus four tap targets. The player arrives as serialized
 * PlayerInfo2 bytes under the "playerBean" argument. initBefore stores those bytes, findView binds
 * the views, and setView parses the bytes and fills the card, so setView depends on both earlier
 * steps having run.
 */
package com.telbenia.app.order.ui.im.toppanel;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.room.GameMessages2.PlayerInfo2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.app.image.IconLoader;
import com.telbenia.app.order.R;
import com.telbenia.app.order.view.skillview.level.SkillLevelView;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.orderskill.SkillTextView;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;

import java.util.HashMap;

public final class ServerOrderPanelFragment extends MVPCacheFragment {
    /**
     * Id-to-view cache for _$_findCachedViewById. It is created lazily and cleared in
     * onDestroyView, so views from a destroyed hierarchy are not returned.
     */
    private HashMap _$_findViewCache;
    @BindView(R.id.order_server_clan_img)
    public ImageView clanImage;
    @BindView(R.id.order_server_clan_layout)
    public RelativeLayout clanLayout;
    @BindView(R.id.order_server_clan_name)
    public TextView clanName;
    @BindView(R.id.order_server_info)
    public TextView infoTv;
    @BindView(R.id.order_server_button)
    public GradientButton orderBtn;
    @BindView(R.id.order_server_layout)
    public RelativeLayout orderServerLayout;
    @BindView(R.id.order_server_name)
    public TextView orderServerName;
    /**
     * Null when there are no arguments or no "playerBean" entry.
     */
    private byte[] playerBytes;
    @BindView(R.id.order_server_head_iv)
    public ImageView serverHeadIv;
    @BindView(R.id.order_server_status_tv)
    public GradientButton serverStatus;
    @BindView(R.id.order_server_level_view)
    public SkillLevelView skillLevelView;
    @BindView(R.id.order_server_skill_more)
    public ImageView skillMoreIv;
    @BindView(R.id.order_server_skill_view)
    public SkillTextView skillView;

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Returns the cached view if there is one; otherwise it searches the root view and caches the
     * result. Returns null before the root view exists.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View root = getView();
        if (root == null) {
            return null;
        }
        view = root.findViewById(id);
        // A null result is stored too, but get then returns null again, so the lookup is simply
        // retried on the next call.
        this._$_findViewCache.put(Integer.valueOf(id), view);
        return view;
    }

    protected EmptyPresenter newPresenter() {
        return new EmptyPresenter();
    }

    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public int getContentViewId() {
        return R.layout.order_fragment_server_panel;
    }

    public int getContainerViewId() {
        return 0;
    }

    public boolean needCacheInMemory() {
        return false;
    }

    public void initBefore() {
        Bundle arguments = getArguments();
        this.playerBytes = arguments != null ? arguments.getByteArray("playerBean") : null;
    }

    public void findView() {
        // Fills the @BindView fields from mContentView through
        // ServerOrderPanelFragment_ViewBinding; until then those fields are null.
        ButterKnife.bind(this, this.mContentView);
    }

    public void setListener() {
    }

    public void setView() {
        // parseFrom declares a checked exception; it is rethrown unchanged
        try {
            // Without bytes, every view keeps its layout defaults and no listener is attached.
            if (this.playerBytes != null) {
                PlayerInfo2 player = PlayerInfo2.parseFrom(this.playerBytes);
                if (player != null) {
                    IconLoader.loadAvatarForActivity(this.mActivity, player.icon, this.serverHeadIv, true);
                    this.serverHeadIv.setOnClickListener(new ServerHeadClickListener(player));
                    // inService selects the busy label and color; otherwise the idle ones are
                    // used. Start and end colors are equal, so each gradient is one flat color.
                    if (player.inService) {
                        this.serverStatus.setText(getString(R.string.order_server_panel_serve_busy));
                        int[] startColors = new int[]{Color.parseColor("#FFB934")};
                        int[] endColors = new int[]{Color.parseColor("#FFB934")};
                        this.serverStatus.setGradientColors(new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, startColors), null, new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, endColors));
                    } else {
                        this.serverStatus.setText(getString(R.string.order_server_panel_serve_idle));
                        int[] startColors = new int[]{Color.parseColor("#2DD783")};
                        int[] endColors = new int[]{Color.parseColor("#2DD783")};
                        this.serverStatus.setGradientColors(new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, startColors), null, new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, endColors));
                    }
                    setClanInfo(player);
                    this.orderServerName.setText(player.name);
                    setSkillInfo(player);
                    // Fills the format string with orderNum boxed as an Integer.
                    this.infoTv.setText(getString(R.string.order_server_panel_info, new Object[]{Integer.valueOf(player.orderNum)}));
                    this.orderBtn.setOnClickListener(new OrderClickListener(player));
                    this.skillLevelView.setLevelId(player.level);
                    // The fragment is passed so that the listener can check it is still attached.
                    this.orderServerLayout.setOnClickListener(new HomePageClickListener(player, this));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The badge stays visible only for a positive clanId with a non-empty clanIconWord, and only
     * then is the clan listener attached.
     */
    private final void setClanInfo(PlayerInfo2 player) {
        if (player.clanId > 0) {
            this.clanLayout.setVisibility(View.VISIBLE);
            // Level 1 or lower, including 0, uses the first background, 2 uses the second, and
            // anything above uses the third; for example, 5 maps to room_card_clan_3.
            int clanLevel = (int) player.clanLevel;
            if (clanLevel <= 1) {
                this.clanImage.setBackgroundResource(R.drawable.room_card_clan_1);
            } else if (clanLevel == 2) {
                this.clanImage.setBackgroundResource(R.drawable.room_card_clan_2);
            } else {
                this.clanImage.setBackgroundResource(R.drawable.room_card_clan_3);
            }
            // An empty clanIconWord still hides the layout, even though its background was already
            // set.
            if (player.clanId <= 0 || TextUtils.isEmpty(player.clanIconWord)) {
                this.clanLayout.setVisibility(View.GONE);
                return;
            }
            this.clanName.setText(player.clanIconWord);
            this.clanLayout.setOnClickListener(new ClanClickListener(player));
            return;
        }
        this.clanLayout.setVisibility(View.GONE);
    }

    /**
     * Always passes exactly three ids. With five skills, the more icon shows and the first three
     * ids are passed; with two skills a and b, the list is [a, b, 0] and the icon is hidden.
     */
    private final void setSkillInfo(PlayerInfo2 player) {
        if (player.skillInfos.length > 3) {
            this.skillMoreIv.setVisibility(View.VISIBLE);
        } else {
            this.skillMoreIv.setVisibility(View.GONE);
        }
        int[] skillIds = new int[3];
        int length = skillIds.length;
        int i = 0;
        while (i < length) {
            skillIds[i] = i < player.skillInfos.length ? player.skillInfos[i].skillId : 0;
            i++;
        }
        this.skillView.setSkillIds(kotlin.collections.ArraysKt.toList(skillIds));
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views together with the destroyed hierarchy.
        _$_clearFindViewByIdCache();
    }

    public boolean onBackPressed() {
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
