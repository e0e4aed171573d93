/*
 * Shows one gift's ranking screen: a list of ranked users plus a bar with the viewer's own
 * standing for that gift. The gift id and name arrive in public fields filled from the intent. The
 * id is parsed to an int for RankGiftSecondLevelPresenter, which requests the detail and answers
 * with showGiftRanks and then showPlayerRank. findView must run before setView and setListener,
 * which use the views it looks up. Tapping the own avatar, or an id handed to showUserCard, posts
 * an EnterRoomKit.EnterOptions event.
 */
package com.telbenia.app.hall.rank.gift.secondLevel;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.common.BadgeIconHelper;
import com.telbenia.app.hall.ListDividerDecoration;
import com.telbenia.app.hall.rank.adapter.GiftSecondLevelAdapter;
import com.telbenia.app.image.IconLoader;
import com.telbenia.app.modules.hall.R;
import com.telbenia.app.room.enter.EnterRoomKit;
import com.telbenia.serviceapi.hall.bean.RankBean;
import com.telbenia.serviceapi.hall.bean.RankItemBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import java.util.List;

public class RankGiftSecondLevelActivity extends MVPBaseActivity implements RankGiftSecondLevelView {


    private TextView txtTitle;

    private ImageView rankSecondGiftImage;
    private TextView rankSecondGiftNum;

    private RecyclerView recyclerView;
    private GiftSecondLevelAdapter adapter;


    public String giftId;

    public String giftName;


    ImageView headImage, sexImage, levelImage;
    TextView nameText, msgText, gapText;

    private GiftsBean giftBean;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * A null or non-numeric giftId makes parseInt throw NumberFormatException, which is swallowed
     * so the presenter gets 0. For example, "abc" yields 0 and the presenter then sends no
     * request, while "42" yields 42. giftId must already be set when this runs for the real id to
     * be used.
     */
    protected RankGiftSecondLevelPresenter newPresenter() {
        int giftIdInt = 0;
        try{
            giftIdInt = Integer.parseInt(giftId);
        } catch (NumberFormatException nfe){
        }
        return new RankGiftSecondLevelPresenter(giftIdInt);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hall_activity_gift_secondlevel;
    }

    @Override
    public void findView() {
        ActivityStatusBar.setDefaultStatusBar(this);
        txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText(giftName + "榜");
        // backButton is declared near the bottom of the class and is only assigned here, so
        // setListener has to come after findView.
        backButton = findViewById(R.id.btnBack);
        rankSecondGiftNum = findViewById(R.id.rank_second_gift_num);
        rankSecondGiftImage = findViewById(R.id.rank_second_gift_imageview);
        recyclerView = findViewById(R.id.rlv_recyclerview);
        nameText = findViewById(R.id.rankName);
        gapText = findViewById(R.id.rank_gapval);
        msgText = findViewById(R.id.rankMsg);
        headImage = findViewById(R.id.rankImgHead);
        sexImage = findViewById(R.id.rankSex);
        levelImage = findViewById(R.id.imgWealthLevel);
    }

    @Override
    public void setView() {
        adapter = new GiftSecondLevelAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.hall_rank_gift_bg));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts EnterOptions with the logged-in user's own session id, because this avatar
                // belongs to the viewer's own bar and not to a list row.
                CoreEvents.post(new EnterRoomKit.EnterOptions(ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId(), false));
            }
        });
    }

    @Override
    public void showGiftRanks(RankItemBean item) {
        Logger.log("hall_log", "RankGiftSecondLevelActivity initGiftData ");
        // The adapter's items are replaced wholesale with this gift's rank list.
        List<RankBean> list = item.getRanks();
        adapter.setItems(list);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showPlayerRank(RankBean meData) {
        Logger.log("hall_log", "RankGiftSecondLevelActivity PlayRankCallBack ");
        // A null entry leaves the whole own-rank bar showing whatever it showed before.
        if(meData != null){
            nameText.setText(meData.getName());
            // The gift id is narrowed to int for the lookup; an unknown gift skips the icon load
            // and leaves the previous icon in place.
            giftBean = ServiceHelper.getService(GiftService2.class).getGiftDataManager().getGift((int) meData.getGiftId());
            if (giftBean != null) {
                String giftIcon = giftBean.getGiftIcon();
                Glide.with(KerryEnvironment.getContext())
                        .load(giftIcon)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(rankSecondGiftImage);
            }
            rankSecondGiftNum.setText(String.valueOf("x " + meData.getGiftNum()));

            String icon = meData.getIcon();
            IconLoader.loadAvatar(KerryEnvironment.getContext(), icon, headImage, true);

            // Sex 1 picks the boy drawable and sex 2 the girl drawable; any other value keeps the
            // current image.
            if (meData.getSex() == 1) {
                sexImage.setImageResource(R.drawable.skin_ic_dark_boy);
            } else if (meData.getSex() == 2) {
                sexImage.setImageResource(R.drawable.skin_ic_dark_girl);
            }

            levelImage.setImageResource(BadgeIconHelper.getLevelIcon(meData.getLevel()));
            // Rank 0 or anything above 50 reads as "50+". For example, 0 or 73 show the
            // star_myrank label followed by 50+, while 12 shows the label, a space and 12.
            if (meData.getRanking() == 0 || meData.getRanking() > 50) {
                msgText.setText(KerryEnvironment.getString(R.string.star_myrank) + "50+");
            } else {
                msgText.setText(KerryEnvironment.getString(R.string.star_myrank) + " " + meData.getRanking());
            }
            // The gap is shown only for ranks 2 through 50, because rank 1 has no one above it and
            // 0 or above 50 are off the shown list. For example, 12 shows the gap, while 1 and 73
            // hide it.
            if (meData.getRanking() > 1 && meData.getRanking() <= 50) {
                gapText.setVisibility(View.VISIBLE);
                gapText.setText(KerryEnvironment.getString(R.string.star_vaule) + " " + meData.getGapVal());
            } else {
                gapText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showUserCard(long id) {
        Logger.log("hall_log", "RankGiftSecondLevelActivity showInfo id:%d "+ id);
        // Posts the given id unchanged, as the same EnterOptions event that the own-avatar tap
        // uses.
        CoreEvents.post(new EnterRoomKit.EnterOptions(id, false));
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    private ImageView backButton;

    @Override
    protected void onWillDestroy() {
        super.onWillDestroy();
        // Calls CoreEvents.removeSticky with this activity before finishing it during teardown.
        CoreEvents.removeSticky(this);
        finish();
    }
}
