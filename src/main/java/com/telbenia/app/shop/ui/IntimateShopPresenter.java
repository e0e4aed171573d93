/*
 * Fetches the intimate store data for IntimateShopActivity and loads the two avatars. The store
 * callback is posted to the main handler. Once there, it runs only while a view is attached and
 * the info is non-null. It shows the data first and then loads the player and intimate icons
 * through Glide. Status messages from the query appear as a toast.
 */
package com.telbenia.app.shop.ui;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.shopkit.api.service.shop.core.ShopService;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.callback.ResponseCallback;
import com.telbenia.app.shop.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dalsarel.util.BorderTransformation;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.DensityUtil;

import app.room.RoomMessages2;

public class IntimateShopPresenter extends BasePresenter<IntimateShopView> {

    public void loadStoreData(long userId, long intimateId) {
        ShopService service = ServiceHelper.getService(ShopService.class);
        service.queryStoreData(userId, intimateId, new ResponseCallback() {
            @Override
            public void onInfo(final RoomMessages2.IntimateInfo info) {

                // Posting to the main handler moves the view update onto the UI thread, and the
                // view check inside runs at that later moment.
                BaseApp.gMainHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null && info != null) {
                            getView().showIntimateData(info);
                            loadIcons(info);
                        }
                    }
                });
            }

            @Override
            public void onStatus(int state, String msg) {
                // Every status report, whatever its state code, is shown as a toast with its
                // message.
                ToastUtil.showToast(msg);
            }
        });
    }

    //加载头像
    private void loadIcons(RoomMessages2.IntimateInfo info) {
        if (info == null) {
            return;
        }
        // An empty or null icon string skips that avatar. The early return below leaves the
        // method, so a missing user image view or activity also skips the intimate icon.
        if (!TextUtils.isEmpty(info.playerIcon)) {
            // getView() is not null-checked here, because this is only reached from the runnable
            // after its own check on the same thread.
            ImageView redImg = getView().getUserImage();
            if (redImg==null||getView().getActivity()==null)return;
            loadIcon(getView().getActivity(), redImg, info.playerIcon);

        }

        if (!TextUtils.isEmpty(info.intimateIcon)) {
            ImageView blueImg = getView().getIntimateImage();

            if (blueImg==null||getView().getActivity()==null)return;
            loadIcon(getView().getActivity(), blueImg, info.intimateIcon);
        }
    }

    private void loadIcon(Activity activity, ImageView blueImg, String url) {
        // Loads without disk caching, falls back to the default head drawable on error, and draws
        // a 1dp border in white at 0x99 alpha, about 60% opacity.
        Glide.with(activity).load(ImageUrls.buildImageUrl(url, 0))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.shop_defaulthead)
                .transform(new BitmapTransformation[]{new BorderTransformation(
                        DensityUtil.dip2px(activity, 1.0F),
                        Color.parseColor("#99FFFFFF"))}).into(blueImg);
    }
}
