/*
 * Defines a playable gift animation and picks which class plays it. Callers get an effect from
 * EffectFactory.create, put its view into a container, set a listener to learn when playback
 * starts and ends, and call destroy after removing the view. GiftShowManager times its teardown of
 * an effect by getAnimDuration. The factory chooses the implementation from the file suffix of the
 * gift's icon URL.
 */
package com.telbenia.app.gift.gifteffect;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.gift.data.GiftAnimBean;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.FileUtil2;

public interface GiftEffect {

    GiftAnimBean getAnimBean();

    void attachTo(ViewGroup container);

    void setListener(EffectListener listener);

    /**
     * Milliseconds that GiftShowManager.playNext waits before it removes and destroys the effect.
     */
    long getAnimDuration();

    void destroy();

    View getView();

    /**
     * GiftShowManager uses onStart to reveal its overlay views, and uses onEnd to tear down and
     * advance effects queued through enqueueNormal.
     */
    interface EffectListener {
        void onStart();

        void onEnd();
    }

    class EffectFactory {
        public static GiftEffect create(Context context, GiftAnimBean bean) {
            int id = bean.getGiftId();
            // a gem animation sent by the logged-in user is looked up by its box id
            if (bean.isGemAnim() && bean.getSenderId() == ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId()) {
                id = bean.getBoxId();

            }


            String filePath = ServiceHelper.getService(GiftService2.class).getGiftDataManager().getGiftIconUrl(id);

            // The suffix of the icon URL for the chosen id decides the player: .svga, .webp and
            // .json each map to their own class, and any other suffix falls back to the HTML view.
            String prex = FileUtil2.getFileSuffix(filePath);
            Logger.debug(filePath + " -->" + prex + " -->" + bean);
            if (".svga".equals(prex)) {
                return new SvgaGiftAnimation(context, bean);
            }
            if (".webp".equals(prex)) {
                return new WebpGiftAnimation(context, bean);
            }
            if (".json".equals(prex)) {
                return new LottieGiftAnimView(context, bean);
            } else {
                return new HtmlGiftAnimView(context, bean);
            }
        }
    }
}
