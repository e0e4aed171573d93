/*
 * Renders the intimate shop for one relation: a horizontal strip of backgrounds, a grid of goods,
 * the relation level and companion value, and the user's gold. onCreate registers for CoreEvents
 * and asks IntimateShopPresenter for store data. The presenter calls showIntimateData on the main
 * thread and then loads both avatars through getUserImage and getIntimateImage. Purchases go
 * through PayDialogManager, opened from strip buy taps, grid taps, or BuyInfo events posted by
 * IntimateMoreFragment. IntPair events reduce the shown companion value and gold, and the code
 * expects intimateValue to hold an integer string.
 */
package com.telbenia.app.shop.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.callback.PairHolder;
import com.telbenia.telbenia.service.intimate.IntimateService2;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.me.widget.NoScrollGridView;
import com.telbenia.app.shop.R;
import com.telbenia.app.shop.ui.adapter.GoodsAdapter;
import com.telbenia.app.shop.ui.adapter.ShopBackgroundAdapter;
import com.telbenia.app.shop.ui.buy.BuyParams;
import com.telbenia.app.shop.ui.dialog.PayDialogManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lansabex.utils.StatusBarUtil;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import app.room.RoomMessages2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntimateShopActivity extends MVPBaseActivity implements View.OnClickListener, IntimateShopView {
    /**
     * Package-private so the ARouter injector in this package can assign them from the play_id,
     * intimate_id, intimate_name, intimate_value and intimate_type extras.
     */
    long playId;
    long intimateId;
    String intimateName, intimateValue;
    int intimateType;

    private ImageView moreImage, backButton;
    private TextView titleText,
            levelText/*Lv.1*/;
    private ShopBackgroundAdapter goodsAdapter;/*背景图片*/

    /**
     * These lists are reused for every response: showIntimateData clears them and fills them again
     * before handing them to the adapters.
     */
    private List<RoomMessages2.GoodsBundle> backgroundList = new ArrayList<>();
    private List<RoomMessages2.GoodsBundle> goodsList = new ArrayList<>();
    private PayDialogManager purchaseHelper;
    private RecyclerView goodsRecycler/*背景图片栏*/;
    private GoodsAdapter gridAdapter;
    private ImageView /*图标*/userImage,/*图标*/intimateImage;
    private NoScrollGridView goodsGrid/*礼物栏*/;
    /**
     * Set to 1 by a buy tap on the strip and to 2 by a grid tap on a bundle with several goods,
     * then passed to the dialog.
     */
    private int purchaseType = 1/*购买类型*/;
    private TextView valueText, levelHintText;
    private ImageView goldImage;
    private TextView priceText;
    /**
     * The gold shown on screen. It is seeded from the session in setView, replaced by each store
     * response, and lowered by each IntPair event.
     */
    private long gold;
    private TextView typeText;

    private void clearLists() {
        backgroundList.clear();
        goodsList.clear();
    }

    @Override
    public void onClick(View v) {
        // The more image and the more layout share one route, which carries intimateId under the
        // same "intimateId" key that IntimateBackMoreActivity's injector reads.
        if (v.getId() == R.id.more_img || v.getId() == R.id.more_layout) {
            ARouter.getInstance().build("/shop/ui/IntimateBackMoreController")
                    .withLong("intimateId", intimateId).navigation();
        } else if (v.getId() == R.id.back_btn) {
            finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected IntimateShopPresenter newPresenter() {
        return new IntimateShopPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.shop_content_intimate_shop_controller;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets BuyInfo and IntPair events reach the two onEvent methods;
        // onDestroy unregisters.
        CoreEvents.register(this);
        ((IntimateShopPresenter) getPresenter()).loadStoreData(playId, intimateId);
    }

    @Override
    protected void onDestroy() {
        CoreEvents.unregister(this);
        // Dismisses any open purchase dialogs before dropping the manager, so none outlive the
        // activity.
        if (purchaseHelper != null) {
            purchaseHelper.dismissDialogs();
            purchaseHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public void findView() {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
        userImage = findViewById(R.id.user_img);
        intimateImage = findViewById(R.id.intimate_img);
        moreImage = findViewById(R.id.more_img);
        titleText = findViewById(R.id.title);
        backButton = findViewById(R.id.back_btn);
        findViewById(R.id.more_layout).setOnClickListener(this);

        levelText = findViewById(R.id.tv_level_text);
        valueText = findViewById(R.id.tv_value);
        levelHintText = findViewById(R.id.tv_level_hint);
        goldImage = findViewById(R.id.gold);
        priceText = findViewById(R.id.tv_price);
        typeText = findViewById(R.id.type_text);


        clearLists();

        // Overrides playId with the logged-in profile id, so the play_id extra does not survive
        // this method.
        playId = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();

        goodsRecycler = findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        goodsRecycler.setLayoutManager(layoutManager);
        //图片栏适配器
        goodsAdapter = new ShopBackgroundAdapter(this);
        goodsGrid = findViewById(R.id.goods_grid);

        // Created only once, even if findView runs again. Both click listeners below and onEvent
        // use this same instance.
        if (purchaseHelper == null) {
            purchaseHelper = new PayDialogManager();
        }
        goodsAdapter.setOnItemClickListener(new ShopBackgroundAdapter.OnItemActionListener() {
            @Override
            /*点击图片栏*/ public void onItemClick(int position, long id) {
                // Sends the goods id and the strip position. ShopPreviewActivity opens on page pos
                // of the current intimate info's backgrounds.
                ARouter.getInstance().build("/shop/ui/ShopPreviewActivity")
                        .withLong("goods_id", id).withInt("pos", position).navigation();
            }

            @Override
            /*点击图片栏上的礼物*/ public void onBuyClick(RoomMessages2.GoodsBundle goodsBundle) {
                purchaseType = 1;
                //点击图片栏上的礼物弹框
                purchaseHelper.showGoodsListDialog(IntimateShopActivity.this, goodsBundle, 1, intimateType, purchaseType, intimateName);
            }
        });
        goodsRecycler.setAdapter(goodsAdapter);

        gridAdapter = new GoodsAdapter(this);
        gridAdapter.setOnGoodsClickListener(new GoodsAdapter.OnGoodsClickListener() {
            @Override
            public void onGoodsClick(RoomMessages2.GoodsBundle goodsBundle) {
                //点击礼物
                if (goodsBundle.goods.length > 1) {
                    //点击礼物 多种
                    purchaseType = 2;
                    purchaseHelper.showGoodsListDialog(IntimateShopActivity.this, goodsBundle, purchaseType, intimateType, 2, intimateName);
                } else {
                    //点击礼物 单种
                    purchaseHelper.showSingleGoodsDialog(IntimateShopActivity.this, goodsBundle, intimateType, intimateName);

                }
            }
        });
        goodsGrid.setAdapter(gridAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BuyParams.BuyInfo info) {
        // BuyInfo events come from IntimateMoreFragment preview taps. The dialog is shown on the
        // activity carried in the event, with the event's count.
        purchaseHelper.showGoodsListDialog(info.getActivity(), info.getGoods(), info.getCount(), intimateType, 1, intimateName);
    }

    @Override
    public void setView() {
        // The hint uses the full name before it is shortened. A name longer than 5 characters is
        // cut to its first 4 plus "...", so "abcdefg" becomes "abcd...". A 5-character name stays
        // whole. Later dialogs receive the shortened name, and a null name throws
        // NullPointerException.
        levelHintText.setText("您与" + intimateName + "的陪伴值");
        if (intimateName.length() > 5) {
            intimateName = intimateName.substring(0, 4);
            intimateName += "...";
        }
        titleText.setText("私密空间");
        valueText.setText(intimateValue);
        gold = (int) ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getGold();
        updateGold(gold);
    }

    /**
     * Zero or negative gold hides the coin icon and price. The text is taken from the field, which
     * is what every caller passes.
     */
    private void updateGold(long gold) {
        if (gold <= 0) {
            goldImage.setVisibility(View.GONE);
            priceText.setVisibility(View.GONE);
        } else {
            goldImage.setVisibility(View.VISIBLE);
            priceText.setVisibility(View.VISIBLE);
            priceText.setText("" + this.gold);
        }
    }

    @Override
    public void setListener() {
        moreImage.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void showIntimateData(RoomMessages2.IntimateInfo intimateInfo) {
        // The lists are cleared first, so a response with no backgrounds or goods empties the
        // strip or grid instead of keeping the old entries.
        clearLists();
        if (intimateInfo.background.length > 0) {
            List bgroundList = Arrays.asList(intimateInfo.background);
            backgroundList.addAll(bgroundList);
        }
        goodsAdapter.setData(backgroundList, 1);
        if (intimateInfo.goods.length > 0) {
            List goods = Arrays.asList(intimateInfo.goods);
            goodsList.addAll(goods);
        }
        gridAdapter.setGoodsList(goodsList);
        // The response's gold replaces the session value shown since setView.
        gold = intimateInfo.gold;
        updateGold(gold);

        int intimateLevel = intimateInfo.intimateLevel;
        levelText.setText("Lv." + intimateLevel);

        IntimateService2 service = ServiceHelper.getService(IntimateService2.class);
        // When IntimateService2 has no style for type2, the label falls back to a string resource.
        RoomMessages2.RoomStyle intimateByType = service.getIntimateByType(intimateInfo.type2);

        typeText.setText(intimateByType != null ? intimateByType.name : getString(R.string.meownest_friend));
    }

    @Override
    public ImageView getUserImage() {
        return userImage;
    }

    @Override
    public ImageView getIntimateImage() {
        return intimateImage;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PairHolder.IntPair pair) {
        // Parses the shown companion value as an int and subtracts the pair's first value, so
        // "120" minus 20 shows "100". A null or non-numeric value throws NumberFormatException.
        intimateValue = String.valueOf(Integer.parseInt(intimateValue) - pair.getFirst());
        valueText.setText(intimateValue);

        // The pair's second value is taken off gold before the visibility and text are refreshed.
        gold -= pair.getSecond();
        updateGold(gold);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
