/*
 * Shows a player's album as a four-column photo grid whose data arrives from AlbumPresenter
 * through showPhotos. onCreate hands the injected playerid to the presenter and sets texts that
 * depend on whether the viewer is the owner. The owner also gets a menu that toggles cover
 * selection in the adapter and saves when leaving that mode. Picks returned through
 * onActivityResult go to the presenter, which passes on the first picked path.
 */
package com.telbenia.app.user.ui.mewo.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telbenia.app.CommonBaseActivity;
import com.telbenia.app.me.bean.ImageBean;
import com.telbenia.app.modules.user.R;
import com.telbenia.app.user.ui.mewo.adapter.SelectablePhotoAdapter;
import com.telbenia.app.user.ui.mewo.view.MyRecyclerView;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.lansabex.utils.ActivityStatusBar;
import com.lansabex.utils.TextUtil;
import com.dalvenix.core.util.DensityUtil;

import java.util.ArrayList;

public class AlbumDetailActivity extends CommonBaseActivity implements AlbumView {

    /**
     * Filled from the launch intent; stays 0 when no id was passed.
     */
    public long playerid = 0;

    public String playerName = "";

    private MyRecyclerView recyclerView;
    private DelegateAdapter layoutAdapter;
    private SelectablePhotoAdapter photoAdapter;
    private TextView titleView;
    private TextView emptyView;
    private TextView countView;
    private TextView menuView;
    private boolean selecting = false;

    /**
     * Delegates to showCondition, so a subclass can supply its own AlbumPresenter by overriding
     * that hook.
     */
    @Override
    protected AlbumPresenter createPresenter() {

        return showCondition();
    }

    @Override
    protected int getContentViewId() {

        return R.layout.activity_album_detail;
    }

    protected AlbumPresenter showCondition() {

        return new AlbumPresenter();
    }

    @Override
    public void findView() {

        recyclerView = findViewById(R.id.rv_data);
        titleView = findViewById(R.id.txtTitle);
        emptyView = findViewById(R.id.empty_view);
        countView = findViewById(R.id.album_count);
        menuView = findViewById(R.id.tv_menu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 2 that carries data is passed on; the
        // presenter reads picked file paths from it.
        if (resultCode == RESULT_OK && requestCode == 2 && data != null) {
            ((AlbumPresenter) getPresenter()).uploadPickedPhoto(data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views and presenter used below must be ready once super.onCreate returns.
        // setPlayerId runs first because isSelf compares that id with the signed-in profile.
        super.onCreate(savedInstanceState);
        ((AlbumPresenter) getPresenter()).setPlayerId(playerid);
        if (((AlbumPresenter) getPresenter()).isSelf()) {
            menuView.setVisibility(View.VISIBLE);
            menuView.setText("设置封面");
        }
        // Without a passed name, the title falls back to a generic owner or visitor text;
        // otherwise it is the name plus an album suffix.
        if (TextUtil.isEmpty(playerName)) {
            titleView.setText(((AlbumPresenter) getPresenter()).isSelf() ? "我的相册" : "TA的相册");
        } else {
            titleView.setText(playerName + "的相册");
        }
        emptyView.setText(getString(((AlbumPresenter) getPresenter()).isSelf() ? R.string.empty_photo_mine : R.string.empty_photo_other));
    }

    @Override
    public void setView() {

        ActivityStatusBar.setStatusBarColor(this, R.color.COLOR_NB2);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        // This DelegateAdapter lets each added adapter's GridLayoutHelper drive the
        // VirtualLayoutManager.
        layoutAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(layoutAdapter);
        initPhotoList();
    }

    private void initPhotoList() {

        GridLayoutHelper config = new GridLayoutHelper(4);
        config.setVGap(DensityUtil.dp2px(this, 10.0F));
        config.setHGap(DensityUtil.dp2px(this, 5.0F));
        config.setAutoExpand(false);
        // playerid is read here, so the adapter gets whatever value the field holds when setView
        // runs.
        photoAdapter = new SelectablePhotoAdapter(this, config, R.layout.meow_photo_item,
                50, playerid);
        layoutAdapter.addAdapter(photoAdapter);
    }

    @Override
    public void setListener() {
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Toggles selection mode. On leaving it, saveCover runs before setSelectMode(false), so
        // the save happens while the adapter is still in select mode. The menu is shown only to
        // the owner.
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selecting = !selecting;
                if (selecting) {
                    menuView.setText("完成");
                } else {
                    menuView.setText("设置封面");
                    photoAdapter.saveCover();
                }
                photoAdapter.setSelectMode(selecting);
            }
        });
    }

    @Override
    public void showPhotos(app.room.ImageProtos.PhotoListReply photoList) {
        // Count is 0 when the reply or its pics array is null, and only real photos are counted.
        int count = photoList == null || photoList.pics == null ? 0 : photoList.pics.length;
        ArrayList<ImageBean> images = new ArrayList<>();
        if (photoList != null && photoList.pics != null) {
            for (app.room.ImageProtos.Image image : photoList.pics) {
                images.add(new ImageBean(image.id, image.width, image.height, image.isVideo, image.url, image.status));
            }
        }
        // Visibility is reset to the populated state first, so a later non-empty reply undoes
        // hiding done for an earlier empty one.
        countView.setText(count + "/50张");
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        countView.setVisibility(View.VISIBLE);
        // The owner gets an extra item with id -1 appended after the photos, and it is not
        // counted. Example: an owner with 3 photos sees 3/50张, and the adapter receives 4 items.
        if (((AlbumPresenter) getPresenter()).isSelf()) {
            ImageBean bean = new ImageBean();
            bean.setId(-1L);
            images.add(bean);
        }
        // With no photos, a visitor sees only the empty text. The owner keeps the counter and the
        // list, which still holds the -1 item, alongside the empty text.
        if (count == 0) {
            if (!((AlbumPresenter) getPresenter()).isSelf()) {
                countView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
            emptyView.setVisibility(View.VISIBLE);
        }
        photoAdapter.setItems(images);
    }
}
