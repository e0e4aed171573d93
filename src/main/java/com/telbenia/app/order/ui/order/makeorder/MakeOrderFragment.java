/*
 * Builds the screen for ordering a player's skill: the player's card, a grid of skill configs, the
 * price options, a count editor and the total, and sends the order through MakeOrderPresenter.
 * Player data comes either from a serialized PlayerInfo2 in the arguments or later from
 * onPlayerInfoLoaded, and both paths end in bindPlayerInfo, which fills the adapters and enables
 * the count buttons. orderNumber is the shared count: the buttons and pickers change it and call
 * refreshOrderState, which writes it into the EditText. The EditText's watcher then clamps the
 * count to the selected config's maxNum and redraws the total. Dispatching configs are held to one
 * order.
 */
package com.telbenia.app.order.ui.order.makeorder;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.app.common.BadgeIconHelper;
import com.telbenia.app.order.R;
import com.telbenia.app.order.bean.OrderRoomSetting;
import com.telbenia.app.order.bean.OrderSettingInfo;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.dialog.CertificationDialog;
import com.telbenia.app.widgets.dialog.SecondaryActionCallback;
import com.telbenia.app.widgets.GridSpacingItemDecoration;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.pay.PayProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.user.model.UserModels;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.dalsarel.image2.ImageLoaderHolder;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPCacheFragment;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.ThrottleHelper;

import app.room.GameMessages2;

import java.util.ArrayList;
import java.util.List;

public class MakeOrderFragment extends MVPCacheFragment implements MakeOrderView {
    @BindView(2131427552)
    public ImageView mAddIcon;
    @BindView(2131427496)
    public ImageView mBtnBack;
    @BindView(2131427678)
    public GradientButton mGbConfirm;
    @BindView(2131427679)
    public GradientButton mGbInRoom;
    @BindView(2131428074)
    public ImageView mIvHeadImage;
    @BindView(2131428080)
    public ImageView mIvSex;
    @BindView(2131428369)
    public LinearLayout mLlClan;
    @BindView(2131427904)
    public GradientButton mMaxNumberIcon;
    @BindView(2131428216)
    public ImageView mMinusIcon;
    @BindView(2131427930)
    public TextView mNewUserTvRealPrice;
    @BindView(2131427931)
    public TextView mNewUserTvTotalPrice;
    @BindView(2131427932)
    public TextView mNewUserTvTotalPriceHint;
    @BindView(2131428280)
    public LinearLayout mRoot;
    @BindView(2131428350)
    public RecyclerView mRvOrderPriceType;
    @BindView(2131428351)
    public RecyclerView mRvOrderType;
    @BindView(2131428506)
    public TextView mTvClan;
    @BindView(2131428508)
    public TextView mTvClanHint;
    @BindView(2131427994)
    public TextView mTvName;
    @BindView(2131428097)
    public EditText mTvNumber;
    @BindView(2131427929)
    public TextView mTvTotalPrice;
    @BindView(2131427759)
    public RelativeLayout orderMakeLayout;
    @BindView(2131427760)
    public RelativeLayout orderMakeNewUserLayout;
    /**
     * Set from the "playerid" argument, then overwritten by the parsed bean's playerId when a bean
     * was passed.
     */
    public long playerId;
    /**
     * Serialized PlayerInfo2 from newInstanceFromPlayerBean. It is null when the fragment was
     * built by id, which is what onViewCreated checks.
     */
    private byte[] playerBean;
    /**
     * Null until the bean parses or onPlayerInfoLoaded delivers a player; while it is null, the
     * add and max clicks do nothing.
     */
    private GameMessages2.PlayerInfo2 playerInfo;
    /**
     * Sent with the order and passed to the presenter when configs are built. It is replaced when
     * the user picks a config or when setSkillId is called, and it is 0 for a bean-built fragment
     * because that path stores no skill id.
     */
    public int skillId;
    private List<OrderSettingInfo> skillList = new ArrayList<>();
    private String userId;
    /**
     * Starts at 1 and is 0 while the number field is empty; otherwise the text watcher keeps it
     * between 1 and the selected config's maxNum.
     */
    private int orderNumber = 1;
    public boolean showBack = true;
    private Context context;
    /**
     * Forced height of the root layout; a value of 0 or less keeps the layout's own height.
     */
    private int containerHeight = 0;
    private ThrottleHelper clickThrottle = new ThrottleHelper();
    private SkillTypeAdapter skillAdapter = new SkillTypeAdapter();
    private SkillPriceAdapter priceAdapter = new SkillPriceAdapter();

    /**
     * Other code casts getPresenter() to MakeOrderPresenter, so newPresenter must keep returning
     * that type.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Builds the fragment for a player known only by id; the player data has to be loaded after
     * the view exists.
     */
    public static MakeOrderFragment newInstance(long playerId, boolean showBack, int containerHeight, int skillId) {
        MakeOrderFragment fragment = new MakeOrderFragment();
        Bundle args = new Bundle();
        args.putLong("playerid", playerId);
        args.putBoolean("showBack", showBack);
        args.putInt("height", containerHeight);
        args.putInt("skillid", skillId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the fragment from a serialized PlayerInfo2 so the card can bind without a load. No
     * skill id is stored, so skillId reads back as 0.
     */
    public static MakeOrderFragment newInstanceFromPlayerBean(byte[] bytes, boolean showBack, int containerHeight) {
        MakeOrderFragment fragment = new MakeOrderFragment();
        Bundle args = new Bundle();
        args.putByteArray("playerBean", bytes);
        args.putBoolean("showBack", showBack);
        args.putInt("height", containerHeight);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A defaulted key applies only when it is absent: the back button is shown and the height
        // is 0.
        if (getArguments() != null) {
            this.playerId = getArguments().getLong("playerid");
            this.skillId = getArguments().getInt("skillid");
            this.showBack = getArguments().getBoolean("showBack", true);
            this.containerHeight = getArguments().getInt("height", 0);
            // A bean that fails to parse is only logged. playerInfo stays null, and playerId keeps
            // the "playerid" value, which is 0 for a bean-built fragment.
            try {
                this.playerBean = getArguments().getByteArray("playerBean");
                if (this.playerBean != null) {
                    this.playerInfo = GameMessages2.PlayerInfo2.parseFrom(getArguments().getByteArray("playerBean"));
                    this.playerId = this.playerInfo.playerId;
                }
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
        }
    }

    protected MakeOrderPresenter newPresenter() {
        return new MakeOrderPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.order_make_order_fragment;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    /**
     * The views used by setView and setListener are null until this binding runs against
     * mContentView.
     */
    @Override
    public void findView() {
        ButterKnife.bind(this, this.mContentView);
    }

    @Override
    public void setView() {
        // Sizes the root only when a positive height was passed, for example 600 gives a
        // full-width root 600 tall.
        if (this.containerHeight > 0) {
            ViewGroup.LayoutParams lp = this.mRoot.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = this.containerHeight;
            this.mRoot.setLayoutParams(lp);
        }
        this.mBtnBack.setVisibility(this.showBack ? View.VISIBLE : View.GONE);
        // The count buttons stay off until bindPlayerInfo finds configs, so an empty config list
        // leaves them off.
        setButtonsEnabled(false);
        // Configs are laid out in three columns with dp-based spacing; the price list wraps its
        // items with FlexboxLayoutManager.
        this.mRvOrderType.setLayoutManager(new GridLayoutManager(getContext(), 3));
        this.mRvOrderType.addItemDecoration(new com.telbenia.app.widgets.recyclerview.GridSpacingItemDecoration(DensityUtil.dpToPx(BaseApp.getContext(), 12.0f), DensityUtil.dpToPx(BaseApp.getContext(), 22.0f), false));
        this.mRvOrderType.setAdapter(this.skillAdapter);
        this.mRvOrderPriceType.setLayoutManager(new FlexboxLayoutManager(this.mActivity));
        this.mRvOrderPriceType.addItemDecoration(new GridSpacingItemDecoration(12, 21, false));
        this.mRvOrderPriceType.setAdapter(this.priceAdapter);
        // This only does work when playerInfo already exists from the bean; otherwise it waits for
        // onPlayerInfoLoaded.
        bindPlayerInfo();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.context = getContext();
        this.userId = String.valueOf(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId());
        // Without a bean there is no player data yet. The presenter's cancelOrder is called with
        // the id, and playerInfo can only arrive through onPlayerInfoLoaded.
        if (this.playerBean == null) {
            ((MakeOrderPresenter) getPresenter()).cancelOrder(this.playerId);
        }
    }

    @Override
    public void setListener() {
        this.mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getFragmentManager is null once the fragment is detached, and the click then
                // does nothing.
                FragmentManager fm = MakeOrderFragment.this.getFragmentManager();
                if (fm != null) {
                    fm.beginTransaction().remove(MakeOrderFragment.this).commit();
                }
            }
        });
        this.mIvHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts a UserRequest for this player on the core event bus, for other code to
                // handle.
                CoreEvents.post(new UserModels.UserRequest(MakeOrderFragment.this.playerId, false, true));
            }
        });
        this.mGbConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that ThrottleHelper reports as within 500 of the previous one are ignored.
                if (MakeOrderFragment.this.clickThrottle.isThrottled(view, 500)) {
                    return;
                }
                // A count of 0 comes from an empty number field or from text such as "00", which
                // parses to 0 but is not the lone "0" the watcher replaces.
                if (MakeOrderFragment.this.orderNumber == 0) {
                    ToastUtil.showToast(MakeOrderFragment.this.getString(R.string.order_num_not_zero));
                    return;
                }
                OrderSettingInfo settingInfo = MakeOrderFragment.this.skillAdapter.getSelectedConfig();
                // A config, a price and that price's status must all exist; otherwise the
                // order_player_rest message below is shown.
                if (settingInfo != null && MakeOrderFragment.this.priceAdapter.getSelectedPrice() != null && MakeOrderFragment.this.priceAdapter.getSelectedPrice().getStatus() != null) {
                    GameMessages2.PriceInfo priceInfo = MakeOrderFragment.this.priceAdapter.getSelectedPrice().getStatus();
                    GameMessages2.PriceEntry[] priceEntries = priceInfo.items;
                    // Only the entry matching the selected order type is sent
                    GameMessages2.PriceEntry[] selectedPrices = new GameMessages2.PriceEntry[1];
                    // A null entry aborts with the network-error toast. A dispatching config keeps
                    // its priceType 2 entry and any other config keeps its priceType 1 entry. If
                    // several entries match, the last one wins: items [type1, type2] give type2
                    // for a dispatching config and type1 otherwise.
                    for (GameMessages2.PriceEntry priceEntry : priceEntries) {
                        if (priceEntry == null) {
                            ToastUtil.showToast(MakeOrderFragment.this.getString(R.string.common_net_error));
                            return;
                        }
                        if (settingInfo.isDispatching()) {
                            if (priceEntry.priceType == 2) {
                                selectedPrices[0] = priceEntry;
                            }
                        } else if (priceEntry.priceType == 1) {
                            selectedPrices[0] = priceEntry;
                        }
                    }
                    // A copy of the PriceInfo returned by getStatus() is sent, with items
                    // replaced by the one-entry array.
                    GameMessages2.PriceInfo orderPriceInfo;
                    // Round-tripping through bytes gives a separate PriceInfo, so replacing items
                    // below leaves the object the price adapter holds and redraws unchanged.
                    try {
                        orderPriceInfo = GameMessages2.PriceInfo.parseFrom(MessageNano.toByteArray(priceInfo));
                    } catch (InvalidProtocolBufferNanoException e) {
                        ToastUtil.showToast(MakeOrderFragment.this.getString(R.string.common_net_error));
                        return;
                    }
                    orderPriceInfo.items = selectedPrices;
                    ((MakeOrderPresenter) MakeOrderFragment.this.getPresenter()).createOrder(MakeOrderFragment.this.playerId, MakeOrderFragment.this.skillId, MakeOrderFragment.this.orderNumber, "", orderPriceInfo, settingInfo.isDispatching());
                    return;
                }
                ToastUtil.showToast(MakeOrderFragment.this.getString(R.string.order_player_rest));
            }
        });
        this.mAddIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is bound while playerInfo is null.
                if (MakeOrderFragment.this.playerInfo == null) {
                    return;
                }
                OrderSettingInfo settingInfo = MakeOrderFragment.this.skillAdapter.getSelectedConfig();
                // A dispatching config allows a single order, so the count cannot go up.
                if (settingInfo != null && settingInfo.isDispatching()) {
                    ToastUtil.showToast(MakeOrderFragment.this.getString(R.string.order_new_only_one));
                    return;
                }
                // There is no upper check here because refreshOrderState writes the count into the
                // EditText and the watcher pulls it back. For example, with maxNum 5 a count of 5
                // becomes 6 and then 5 again.
                MakeOrderFragment.this.orderNumber++;
                MakeOrderFragment.this.refreshOrderState();
            }
        });
        this.mMinusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count floors at 1. The refresh still runs, so the field is rewritten even
                // when the count did not change.
                if (MakeOrderFragment.this.orderNumber > 1) {
                    MakeOrderFragment.this.orderNumber--;
                }
                MakeOrderFragment.this.refreshOrderState();
            }
        });
        this.mMaxNumberIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MakeOrderFragment.this.playerInfo == null) {
                    return;
                }
                OrderSettingInfo settingInfo = MakeOrderFragment.this.skillAdapter.getSelectedConfig();
                // With no selected config, the click does nothing.
                if (settingInfo != null) {
                    if (settingInfo.isDispatching()) {
                        ToastUtil.showToast(MakeOrderFragment.this.getString(R.string.order_new_only_one));
                        return;
                    }
                    // Jumps straight to the config's maxNum. A maxNum of 0 would be written as
                    // "0", which the watcher turns into 1.
                    MakeOrderFragment.this.orderNumber = settingInfo.getSettings().maxNum;
                    MakeOrderFragment.this.refreshOrderState();
                }
            }
        });
        this.skillAdapter.setClickListener(new SkillTypeAdapter.OnSkillTypeClickListener() {
            @Override
            public void onConfigSelected(OrderSettingInfo skillConfig) {
                // Switching configs reloads the prices and keeps the count. refreshOrderState then
                // lets the watcher clamp it to the new maxNum, so a count of 8 under a config with
                // maxNum 3 becomes 3.
                MakeOrderFragment.this.priceAdapter.setData(((MakeOrderPresenter) MakeOrderFragment.this.getPresenter()).buildSkillPriceBeans(skillConfig.getSettings().prices), skillConfig.isDispatching());
                MakeOrderFragment.this.skillId = skillConfig.getSettings().id;
                MakeOrderFragment.this.refreshOrderState();
            }
        });
        this.priceAdapter.setClickListener(new SkillPriceAdapter.OnSkillPriceClickListener() {
            @Override
            public void onPriceSelected(OrderRoomSetting setting) {
                MakeOrderFragment.this.refreshOrderState();
            }
        });
        // Fires for typing and also for every setText in this class, so the clamping here covers
        // button and picker changes too.
        this.mTvNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // The count is corrected first, so the button states and the total use the
                // corrected value.
                applyNumberInput(text);
                MakeOrderFragment.this.updateAddMinusState();
                MakeOrderFragment.this.showTotalPrice();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            private void applyNumberInput(CharSequence text) {
                // Empty text stores 0 without touching the field, so the user can clear it and
                // type a new number.
                if (!"".contentEquals(text)) {
                    try {
                        MakeOrderFragment.this.orderNumber = Integer.parseInt(text.toString());
                    } catch (NumberFormatException e) {
                        // More digits than an int holds count as the largest int, for the maxNum clamp below.
                        MakeOrderFragment.this.orderNumber = Integer.MAX_VALUE;
                    }
                    OrderSettingInfo currentSkillInfo = MakeOrderFragment.this.skillAdapter.getSelectedConfig();
                    // Clamping needs a selected config; with none, the parsed value is kept
                    // without an upper bound.
                    if (currentSkillInfo != null) {
                        int maxNumber = currentSkillInfo.getSettings().maxNum;
                        if (MakeOrderFragment.this.orderNumber > maxNumber) {
                            MakeOrderFragment.this.orderNumber = maxNumber;
                            // This setText re-enters the watcher with maxNum, which passes the
                            // check, so the recursion stops after one level. The cursor is then
                            // moved to the end.
                            MakeOrderFragment.this.mTvNumber.setText(String.valueOf(MakeOrderFragment.this.orderNumber));
                            MakeOrderFragment.this.mTvNumber.setSelection(MakeOrderFragment.this.mTvNumber.getText().length());
                        }
                    }
                } else {
                    MakeOrderFragment.this.orderNumber = 0;
                }
                // A lone "0" becomes "1". This setText re-enters the watcher, which parses 1 and
                // keeps it.
                if ("0".equals(text.toString().trim())) {
                    MakeOrderFragment.this.mTvNumber.setText("1");
                    MakeOrderFragment.this.mTvNumber.setSelection(1);
                    MakeOrderFragment.this.orderNumber = 1;
                }
            }
        });
    }

    /**
     * Minus works above 1. Add works only with a selected config and below its maxNum, so with
     * maxNum 4 a count of 4 disables add.
     */
    private void updateAddMinusState() {
        this.mMinusIcon.setEnabled(this.orderNumber > 1);
        this.mAddIcon.setEnabled(this.skillAdapter.getSelectedConfig() != null && this.orderNumber < this.skillAdapter.getSelectedConfig().getSettings().maxNum);
    }

    private void refreshOrderState() {
        // The setText triggers the watcher, which clamps the count, updates the buttons and
        // redraws the total. The cursor then goes to the end of the trimmed text and the total is
        // drawn once more.
        this.mTvNumber.setText(String.valueOf(this.orderNumber));
        this.mTvNumber.setSelection(this.mTvNumber.getText().toString().trim().length());
        showTotalPrice();
    }

    /** Redraws the total for the selected config and price at the current count. */
    private void showTotalPrice() {
        // Nothing is drawn without a selected config and price. A dispatching config passes all
        // entries to the two-price view; any other config shows the first entry whose priceType is
        // not 2.
        OrderSettingInfo selectedConfig = this.skillAdapter.getSelectedConfig();
        if (selectedConfig != null) {
            if (selectedConfig.isDispatching()) {
                if (this.priceAdapter.getSelectedPrice() != null) {
                    showNewUserPrice(this.priceAdapter.getSelectedPrice().getStatus().items);
                }
            } else if (this.priceAdapter.getSelectedPrice() != null) {
                for (GameMessages2.PriceEntry entry : this.priceAdapter.getSelectedPrice().getStatus().items) {
                    if (entry.priceType != 2) {
                        showSinglePrice(entry);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Shows the single-price row and hides the two-price row. The total is gold times count, so 30
     * gold at count 3 shows 90.
     */
    private void showSinglePrice(GameMessages2.PriceEntry price) {
        this.orderMakeLayout.setVisibility(View.VISIBLE);
        this.orderMakeNewUserLayout.setVisibility(View.GONE);
        this.mTvTotalPrice.setText(String.format(getString(R.string.order_make_total_price), new Object[]{Integer.valueOf(price.gold * this.orderNumber)}));
    }

    private void showNewUserPrice(GameMessages2.PriceEntry[] items) {
        GameMessages2.PriceEntry realPrice = null;
        GameMessages2.PriceEntry originPrice = null;
        // When several entries share a kind, the last one is used. If a kind is missing, its
        // TextView keeps its previous text.
        for (GameMessages2.PriceEntry item : items) {
            if (item.priceType == 2) {
                realPrice = item;
            } else {
                originPrice = item;
            }
        }
        this.orderMakeLayout.setVisibility(View.GONE);
        this.orderMakeNewUserLayout.setVisibility(View.VISIBLE);
        if (realPrice != null) {
            // The priceType 2 total is shown plainly, for example 20 gold at count 1 shows 20.
            this.mNewUserTvRealPrice.setText(String.format(getString(R.string.order_make_total_price), new Object[]{Integer.valueOf(realPrice.gold * this.orderNumber)}));
        }
        if (originPrice != null) {
            // The total for the other kind is struck through across the whole formatted string.
            SpannableString spanText = new SpannableString(String.format(getString(R.string.order_make_total_price), new Object[]{Integer.valueOf(originPrice.gold * this.orderNumber)}));
            spanText.setSpan(new StrikethroughSpan(), 0, spanText.length(), 17);
            this.mNewUserTvTotalPrice.setText(spanText);
        }
    }

    @Override
    public void onPlayerInfoLoaded(GameMessages2.PlayerSkillCheck playerSkillCheck) {
        // A response without a player is ignored, and the screen keeps what it already shows.
        if (playerSkillCheck.player != null) {
            this.playerInfo = playerSkillCheck.player;
            bindPlayerInfo();
        }
    }

    private void bindPlayerInfo() {
        // Does nothing while playerInfo is null, so it is safe to call from setView before any
        // data exists.
        if (this.playerInfo != null) {
            ImageLoaderHolder.getInstance().loadImageUrl(this.mIvHeadImage, ImageUrls.buildThumbnailUrl(this.playerInfo.icon, 0), R.drawable.skin_ic_default_round_head);
            // Only sex 1 gets the boy icon; every other value gets the girl icon.
            if (this.playerInfo.sex == 1) {
                this.mIvSex.setImageResource(R.drawable.skin_ic_order_boy);
            } else {
                this.mIvSex.setImageResource(R.drawable.skin_ic_order_girl);
            }
            this.mTvName.setText(this.playerInfo.name);
            // The clan badge needs a positive clanId and a non-empty clanIconWord; its background
            // comes from the clan level.
            if (this.playerInfo.clanId <= 0 || TextUtils.isEmpty(this.playerInfo.clanIconWord)) {
                this.mLlClan.setVisibility(View.GONE);
            } else {
                this.mLlClan.setVisibility(View.VISIBLE);
                this.mTvClan.setText(this.playerInfo.clanIconWord);
                this.mTvClan.setBackgroundResource(BadgeIconHelper.getClanCardIcon((int) this.playerInfo.clanLevel));
            }
            // The in-room button appears only when the player has a room name, which is inserted
            // into its label.
            if (TextUtils.isEmpty(this.playerInfo.roomName)) {
                this.mGbInRoom.setVisibility(View.GONE);
            } else {
                this.mGbInRoom.setVisibility(View.VISIBLE);
                this.mGbInRoom.setText(String.format(getString(R.string.order_now_in_room), new Object[]{this.playerInfo.roomName}));
            }
            // An empty config list shows order_player_rest and returns, leaving the count buttons
            // disabled from setView.
            this.skillList = ((MakeOrderPresenter) getPresenter()).buildSkillConfigBeans(this.playerInfo.skillInfos, this.skillId);
            if (this.skillList.isEmpty()) {
                ToastUtil.showToast(getString(R.string.order_player_rest));
                return;
            }
            this.skillAdapter.setData(this.skillList);
            // Prices load for the first enabled config, or for the first config if none is
            // enabled. Either way the count is redrawn and the count buttons are enabled.
            for (OrderSettingInfo info : this.skillList) {
                if (info.isEnabled()) {
                    this.priceAdapter.setData(((MakeOrderPresenter) getPresenter()).buildSkillPriceBeans(info.getSettings().prices), info.isDispatching());
                    refreshOrderState();
                    setButtonsEnabled(true);
                    return;
                }
            }
            this.priceAdapter.setData(((MakeOrderPresenter) getPresenter()).buildSkillPriceBeans(this.skillList.get(0).getSettings().prices), this.skillList.get(0).isDispatching());
            refreshOrderState();
            setButtonsEnabled(true);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onOrderSuccess(String orderId) {
        ToastUtil.showToast(getString(R.string.order_make_success));
        Fragment parentFragment = getParentFragment();
        // Closes the hosting dialog when this fragment sits in one. Allowing state loss avoids an
        // exception if the host's state has already been saved.
        if (parentFragment instanceof DialogFragment) {
            ((DialogFragment) parentFragment).dismissAllowingStateLoss();
        }
    }

    @Override
    public void setSkillId(int skillId) {
        this.skillId = skillId;
    }

    @Override
    public void showRechargeDialog() {
        // Confirming opens the pay manager's charge flow for this fragment's context.
        CertificationDialog dialog = new CertificationDialog(this.mActivity);
        dialog.setMessage(getString(R.string.room_gift_send_recharge));
        dialog.setPositiveText(getString(R.string.go_charge));
        dialog.setOnConfirmListener(new SecondaryActionCallback() {
            @Override
            public void onAction() {
                ServiceHelper.getService(PayProvider.class).getPayManager().goCharge(MakeOrderFragment.this.getContext());
            }
        });
        dialog.show();
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public void initBefore() {
    }

    private void setButtonsEnabled(boolean enabled) {
        // Add follows enabled. Minus is on only when enabled and the count is not 1, so enabling
        // at count 1 still leaves minus off.
        boolean minusEnabled = true;
        this.mAddIcon.setEnabled(enabled);
        if (!enabled || this.orderNumber == 1) {
            minusEnabled = false;
        }
        this.mMinusIcon.setEnabled(minusEnabled);
    }
}
