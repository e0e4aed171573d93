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

/**
 * Shows one server player's card, built from the serialized PlayerInfo2 passed under the
 * "playerBean" argument. The fragment is not kept in the in-memory cache.
 */
public final class ServerOrderPanelFragment extends MVPCacheFragment {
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
     * The cache is created on first use. Before the view exists this returns null. An id that is
     * not found is stored as null, which reads as a miss, so it is looked up again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        view = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), view);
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

    /**
     * playerBytes stays null when there are no arguments or the key is absent. setView then leaves
     * every bound view as laid out.
     */
    public void initBefore() {
        Bundle arguments = getArguments();
        this.playerBytes = arguments != null ? arguments.getByteArray("playerBean") : null;
    }

    public void findView() {
        ButterKnife.bind(this, this.mContentView);
    }

    public void setListener() {
    }

    /**
     * Relies on findView having bound the fields first, since every view written here is a bound
     * field. If parsing fails, the exception reaches the caller unwrapped.
     */
    public void setView() {
        // parseFrom declares a checked exception; it is rethrown unchanged
        try {
            byte[] bArr = this.playerBytes;
            if (bArr != null) {
                PlayerInfo2 parseFrom = PlayerInfo2.parseFrom(bArr);
                if (parseFrom != null) {
                    IconLoader.loadAvatarForActivity(this.mActivity, parseFrom.icon, this.serverHeadIv, true);
                    ImageView imageView = this.serverHeadIv;
                    imageView.setOnClickListener(new ServerHeadClickListener(parseFrom));
                    GradientButton gradientButton;
                    // Busy and idle differ only in text and colour. The same single colour goes in
                    // the first and third colour lists, for the enabled state only, and the middle
                    // list is null.
                    if (parseFrom.inService) {
                        gradientButton = this.serverStatus;
                        gradientButton.setText(getString(R.string.order_server_panel_serve_busy));
                        int[] iArr = new int[]{Color.parseColor("#FFB934")};
                        int[] iArr2 = new int[]{Color.parseColor("#FFB934")};
                        gradientButton = this.serverStatus;
                        gradientButton.setGradientColors(new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, iArr), null, new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, iArr2));
                    } else {
                        gradientButton = this.serverStatus;
                        gradientButton.setText(getString(R.string.order_server_panel_serve_idle));
                        int[] iArr3 = new int[]{Color.parseColor("#2DD783")};
                        int[] iArr4 = new int[]{Color.parseColor("#2DD783")};
                        gradientButton = this.serverStatus;
                        gradientButton.setGradientColors(new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, iArr3), null, new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, iArr4));
                    }
                    setClanInfo(parseFrom);
                    TextView textView = this.orderServerName;
                    textView.setText(parseFrom.name);
                    setSkillInfo(parseFrom);
                    TextView textView2 = this.infoTv;
                    // The order count is formatted into the string resource, for example orderNum
                    // 12 fills its one placeholder with 12.
                    textView2.setText(getString(R.string.order_server_panel_info, new Object[]{Integer.valueOf(parseFrom.orderNum)}));
                    GradientButton gradientButton2 = this.orderBtn;
                    gradientButton2.setOnClickListener(new OrderClickListener(parseFrom));
                    SkillLevelView skillLevelView = this.skillLevelView;
                    skillLevelView.setLevelId(parseFrom.level);
                    RelativeLayout relativeLayout = this.orderServerLayout;
                    // The listener holds this fragment so that a tap after detach can be ignored.
                    relativeLayout.setOnClickListener(new HomePageClickListener(parseFrom, this));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The clan block is visible only when clanId > 0 and clanIconWord is non-empty. A clanLevel of
     * 1 or less, including 0, gets badge 1; 2 gets badge 2; anything higher gets badge 3.
     */
    private final void setClanInfo(PlayerInfo2 playerInfo2) {
        if (playerInfo2.clanId > 0) {
            RelativeLayout relativeLayout = this.clanLayout;
            relativeLayout.setVisibility(0);
            int i = (int) playerInfo2.clanLevel;
            ImageView imageView;
            if (i <= 1) {
                imageView = this.clanImage;
                imageView.setBackgroundResource(R.drawable.room_card_clan_1);
            } else if (i == 2) {
                imageView = this.clanImage;
                imageView.setBackgroundResource(R.drawable.room_card_clan_2);
            } else {
                imageView = this.clanImage;
                imageView.setBackgroundResource(R.drawable.room_card_clan_3);
            }
            // The badge background is already set when an empty icon word hides the layout again.
            // In that case no click listener is attached.
            if (playerInfo2.clanId <= 0 || TextUtils.isEmpty(playerInfo2.clanIconWord)) {
                RelativeLayout relativeLayout2 = this.clanLayout;
                relativeLayout2.setVisibility(8);
                return;
            }
            TextView textView = this.clanName;
            textView.setText(playerInfo2.clanIconWord);
            RelativeLayout relativeLayout3 = this.clanLayout;
            relativeLayout3.setOnClickListener(new ClanClickListener(playerInfo2));
            return;
        }
        RelativeLayout relativeLayout4 = this.clanLayout;
        relativeLayout4.setVisibility(8);
    }

    /**
     * There are always exactly three slots, in order and padded with 0. For example, one skill
     * with id 7 gives {7, 0, 0}, and five skills keep only the first three and show the "more"
     * icon.
     */
    private final void setSkillInfo(PlayerInfo2 playerInfo2) {
        if (playerInfo2.skillInfos.length > 3) {
            ImageView imageView = this.skillMoreIv;
            imageView.setVisibility(0);
        } else {
            ImageView imageView2 = this.skillMoreIv;
            imageView2.setVisibility(8);
        }
        int[] skillIds = new int[3];
        int length = skillIds.length;
        int i = 0;
        while (i < length) {
            skillIds[i] = i < playerInfo2.skillInfos.length ? playerInfo2.skillInfos[i].skillId : 0;
            i++;
        }
        SkillTextView skillTextView = this.skillView;
        skillTextView.setSkillIds(kotlin.collections.ArraysKt.toList(skillIds));
    }

    /**
     * Dropping the cache stops views from the destroyed hierarchy being returned for the next
     * view.
     */
    public void onDestroyView() {
        super.onDestroyView();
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
