/*
 * Presenter for the hall page. When the selected position changes, it shows cached navigation from
 * HallPageController or asks the controller to fetch it. Results and other UI signals come back
 * through EventBus handlers that run on the main thread. Navigation results are applied only if
 * their position and the controller's current page id match this presenter. Every handler checks
 * that getView is not null before calling the view.
 */
package com.fenlario.module.hallpage.ui.home;

import com.fenlario.module.hallpage.card.HallPagePresenter;
import com.fenlario.module.hallpage.hallapi.api.HallPageController;
import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HallPresenter extends HallPagePresenter {

    /**
     * Fixed at construction. It is used both as the boolean flag for requestHallNavigation
     * (nonzero or not) and to filter results against the controller's current page id.
     */
    private int pageId;
    /**
     * Holds the last position passed to onPositionChanged, not a page id. onHallNavigation uses it
     * to drop results meant for other positions.
     */
    private int navigationPageId;
    public static final Companion Companion = new Companion();

    public HallPresenter(int pageId) {
        super();
        this.pageId = pageId;
    }





    @Override
    public void onPositionChanged(int position) {
        // Recorded before the lookup so that a result for this position passes the check in
        // onHallNavigation, while results for older positions fail it.
        navigationPageId = position;
        HallBean hallBean = ServiceHelper.getService(HallPageController.class).getHallNavigation(position);
        Logger.info("HallPresenter", "initNavigation from cache: %b", new Object[]{hallBean != null});
        if (hallBean != null) {
            HallPageView view = getView();
            if (view != null) {
                view.showNavigation(hallBean);
            }
        } else {
            Logger.info("HallPresenter", "requestHallData pageId: %d", new Object[]{pageId});
            Logger.info("devTrace", "requestHallData pageId: %d", new Object[]{pageId});
            // pageId != 0 turns the id into the flag argument: pageId 0 gives false, pageId 5
            // gives true. Nothing is shown here; the view changes only if onHallNavigation later
            // receives a matching HallBeanResult.
            ServiceHelper.getService(HallPageController.class).requestHallNavigation(pageId != 0, position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onHallNavigation( HallResult.HallBeanResult event) {
        int aPosition = event.getPosition();
        // Both checks must hold. For example, if the user moves from position 1 to 2 before the
        // result for 1 arrives, navigationPageId is 2 and the stale event is ignored. Events for
        // another page id are also dropped.
        if (aPosition == navigationPageId && pageId == ServiceHelper.getService(HallPageController.class).getCurrentPageId()) {
            if (event.isSuccess()) {
                HallPageView view = getView();
                if (view == null) {
                    return;
                }

                view.showNavigation(event.getHallBean());
            } else {
                HallPageView view = getView();
                if (view == null) {
                    return;
                }

                view.showMessage(event.getErrorMessage());
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void showHomeViewpagerAction( HallResult.PlainResult event) {
        HallPageView view = getView();
        if (view != null) {
            view.showHomeViewpager();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void hiddenHomeViewpagerAction( HallResult.MarkerResult event) {
        HallPageView view = getView();
        if (view != null) {
            view.hideHomeViewpager();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSelectNearbyPageEvent( HallResult.IntResult event) {
        // Only the value 1 opens the nearby page; every other value is ignored.
        if (event.getValue() == 1) {
            HallPageView v = getView();
            if (v != null) {
                v.showNearbyPage();
            }

        }
    }

    /**
     * Has no members, and its private constructor makes the static Companion field its only
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
