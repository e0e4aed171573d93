/*
 * Shows two overlays in a caller-supplied container: a track view that receives fly-screen
 * entries, and a picture layout that stays visible for ten seconds together with a shared effect
 * view. Both views are created on first use and reused, and destroy cancels the pending hide and
 * removes them.
 */
package com.telbenia.app.gift.gifteffect.blackgold;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telbenia.app.common.data.FlyScreenBean;
import com.telbenia.app.gift.gifteffect.BigGiftShadowLayout;
import com.dalsarel.AppEnvironment;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;

public class BlackGoldAnimManager {

    private Context context;
    public ViewGroup parentContainer;
    private BlackGoldTrackView blackGoldView;
    private BlackGoldContainerLayout blackGoldLayout;
    private BigGiftShadowLayout effectView;
    private Runnable hideTask;

    public BlackGoldAnimManager(ViewGroup container, BigGiftShadowLayout giftGiverView) {
        this.parentContainer = container;
        context = container.getContext();
        effectView = giftGiverView;
    }


    public void showFrameAnim(FlyScreenBean flyScreenBean) {
        if (blackGoldView == null) {
            blackGoldView = new BlackGoldTrackView(context);
            parentContainer.addView(blackGoldView);
        }

        blackGoldView.addFlyScreen(flyScreenBean);
    }

    public void showBlackGold(FlyScreenBean flyScreenBean) {
        effectView.setVisibility(View.VISIBLE);

        if (blackGoldLayout == null) {
            blackGoldLayout = new BlackGoldContainerLayout(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            // One seventh of the screen height; for example, a 2100 px screen gives a 300 px
            // margin above the bottom edge.
            params.bottomMargin = (int)(AppEnvironment.getScreenHeight(blackGoldLayout.getContext())/7F);
            parentContainer.addView(blackGoldLayout,params);
        }
        blackGoldLayout.setPrictureData(flyScreenBean);
        // A new call replaces the pending hide, so the ten seconds restart from the latest picture
        // instead of an earlier timer cutting it short.
        if (hideTask != null) {
            BaseApp.gMainHandle.removeCallbacks(hideTask);
        }
        BaseApp.gMainHandle.postDelayed(hideTask = new Runnable() {
            @Override
            public void run() {
                if (null != blackGoldLayout){
                    blackGoldLayout.hidePicture();
                }

                // effectView belongs to the caller; it is hidden here, but destroy leaves its
                // visibility untouched.
                effectView.setVisibility(View.GONE);

            }
        },10*1000);
    }


    /**
     * The pending hide is removed first so it cannot run against removed views; the nulled fields
     * make the next show call build fresh views.
     */
    public void destroy() {
        Logger.logFormat("BlackGoldAnimManager", "onDestroy");
        if (hideTask != null) {
            BaseApp.gMainHandle.removeCallbacks(hideTask);
            hideTask = null;
        }
        if (blackGoldView != null) {
            parentContainer.removeView(blackGoldView);
            blackGoldView = null;
        }
        if (blackGoldLayout != null) {
            parentContainer.removeView(blackGoldLayout);
            blackGoldLayout = null;
        }

    }
}
