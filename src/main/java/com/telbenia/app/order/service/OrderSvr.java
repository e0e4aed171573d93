/*
 * Order service entry point. On start it creates a worker thread and its handler, then builds the
 * push, session, bill, order and setting components. It gives each component the handler and the
 * shared session and starts push listening. If the worker thread dies from an uncaught exception,
 * a new thread and handler are made and handed to the same components. Login triggers order
 * manager login and settings loading, and logout goes to the float manager. The show methods open
 * router-built dialog fragments on the top activity, and the getters expose the components through
 * OrderCenter.
 */
package com.telbenia.app.order.service;

import android.app.Activity;
import android.content.Context;
import android.os.HandlerThread;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.im.bean.FriendBean;
import com.telbenia.telbenia.service.user.bean.UserBean;
import com.telbenia.app.order.BillManager;
import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.order.OrderEmptyMarker;
import com.telbenia.app.order.OrderFloatManager;
import com.telbenia.app.order.OrderManager;
import com.telbenia.app.order.SettingManager;
import com.telbenia.app.order.service.bill.BillManagerImpl;
import com.telbenia.app.order.service.bill.OrderManagerImpl;
import com.telbenia.app.order.service.bill.OrderSettingManager;
import com.telbenia.app.order.session.OrderSession;
import com.telbenia.app.order.ui.dispatch.DispatchDialogFragment;
import com.telbenia.app.order.ui.dispatch.DispatchingDialogFragment;
import com.telbenia.app.order.ui.order.panel.OrderDialogFragment;
import com.telbenia.app.order.view.DispatchTipView;
import com.telbenia.app.order.view.dialog.OrderContactDialog;
import com.telbenia.app.order.view.skillview.SkillView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ManagedService;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.widget.BaseViewStub;
import com.dalvenix.core.util.SafeHandler;

/**
 * 订单服务总入口，持有所有订单功能的组件
 * <p>
 */
public class OrderSvr extends BaseService implements OrderCenter {

    public static final String TAG = "OrderSvr";

    private HandlerThread mHandlerThread;

    private SafeHandler mHandler;

    /**
     * 处理所有从服务器推送过来的数据
     */
    private OrderPushManager mOrderPush;

    private OrderSessionImpl mOrderSession;

    private BillManagerImpl mBillMgr;

    private OrderManagerImpl mOrderMgr;

    private OrderSettingManager mSettingMgr;

    private OrderFloatManager orderDialogListener;

    @Override
    public void onStart(ManagedService... reqServices) {
        super.onStart(reqServices);

        // Must run before registerHandlers so that mHandler is non-null when the components
        // receive it.
        startWorkerThread(TAG);

        // 初始化核心的组件
        mOrderPush = new OrderPushManager();
        mOrderSession = new OrderSessionImpl();
        mBillMgr = new BillManagerImpl();
        mOrderMgr = new OrderManagerImpl();
        mSettingMgr = new OrderSettingManager();

        // Handlers go out before bindSessions, because registerListeners there lets pushes arrive
        // and the push manager needs its handler by then.
        registerHandlers();
        bindSessions();

        // onLogout uses this field, so onStart must have run before it.
        orderDialogListener = new OrderFloatManager();
    }


    /**
     * 为服务各组件注册工作线程
     */
    private void registerHandlers() {
        mOrderPush.setHandler(mHandler);
        mBillMgr.setListener(mHandler);
        mOrderMgr.setListener(mHandler);
        mSettingMgr.setListener(mHandler);
    }

    /**
     * 为各组件绑定Session实现类
     */
    private void bindSessions() {
        mOrderPush.setSession(mOrderSession);
        mOrderPush.registerListeners();
        mBillMgr.setService(mOrderSession);
        mOrderMgr.setService(mOrderSession);
        mSettingMgr.setService(mOrderSession);
    }

    /**
     * 创建订单工作线程
     *
     * @param name 线程名称
     */
    private void startWorkerThread(final String name) {
        mHandlerThread = new HandlerThread(name);
        mHandlerThread.start();
        mHandler = new SafeHandler(mHandlerThread.getLooper());
        // The exception handler is attached to each thread object, so every replacement thread
        // gets its own through the recursive call.
        mHandlerThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // 线程意外退出，尝试创建新线程
                startWorkerThread(name);
                // Rewires the components to the new handler before the crash report call, so they
                // point at it whatever that call does.
                registerHandlers();
                CoreEvents.crashIfDebug(e, "[%s]worker throw exception!", new Object[]{name});
            }
        });
    }

    @Override
    public void onLogin() {
        super.onLogin();
        mOrderMgr.onLogin();
        mSettingMgr.loadSettings();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        orderDialogListener.onLogout();
    }
    @Override
    public OrderSession getOrderSession() {
        return mOrderSession;
    }

    @Override
    public BillManager getBillMgr() {
        return mBillMgr;
    }

    @Override
    public OrderManager getOrderMgr() {
        return mOrderMgr;
    }

    @Override
    public SettingManager getSettingMgr() {
        return mSettingMgr;
    }

    public OrderEmptyMarker getSkillView(Context context) {
        return new SkillView(context);
    }

    @Override
    public void showOrderPanel(long playerId) {
        // Delegates to the skill overload with skill id 0.
        showOrderPanel(playerId, 0);
    }

    public void showOrderPanel(long playerId, int skillId) {
        Activity activity = BaseApp.gStack.getTopActivity();
        // Dialogs need a FragmentActivity's fragment manager; with any other top activity, or
        // none, nothing is shown.
        if (activity instanceof FragmentActivity) {
            OrderDialogFragment fragment = (OrderDialogFragment) ARouter.getInstance().build("/order/OrderDialogFragment").navigation();
            // A null router result, or a fragment already added, is skipped.
            if (fragment != null && !fragment.isAdded()) {
                fragment.showForPlayerSkill(((FragmentActivity) activity).getSupportFragmentManager(),
                        "OrderDialogFragment", playerId, skillId);
            }

        }
    }

    public void showOrderPanel(long playerId, byte[] playerBean) {
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity instanceof FragmentActivity) {
            // The player bean bytes travel as a router argument under the key playerBean, for the
            // fragment to read.
            OrderDialogFragment fragment = (OrderDialogFragment) ARouter.getInstance().build("/order/OrderDialogFragment")
                    .withByteArray("playerBean", playerBean)
                    .navigation();
            if (fragment != null && !fragment.isAdded()) {
                fragment.showForPlayer(((FragmentActivity) activity).getSupportFragmentManager(),
                        "OrderDialogFragment", playerId);
            }

        }
    }

    public void showOrderBottomTips(FriendBean.SimpleBean bean) {
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity instanceof FragmentActivity) {
            OrderContactDialog fragment = (OrderContactDialog) ARouter.getInstance().build("/order/OrderTipsDialogFragment").navigation();
            if (fragment != null && !fragment.isAdded()) {
                fragment.showWithFriend(((FragmentActivity) activity).getSupportFragmentManager(),
                        "OrderDialogFragment", bean);
            }

        }
    }

    public void showDispatchOrderDialog(UserBean bean) {
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity instanceof FragmentActivity) {
            // Tagged with the fragment class's simple name when shown.
            DispatchDialogFragment fragment = (DispatchDialogFragment) ARouter.getInstance().build("/dispatch/DispatchDialogFragment").navigation();
            if (fragment != null && !fragment.isAdded()) {
                fragment.showDispatch(((FragmentActivity) activity).getSupportFragmentManager(),
                        DispatchDialogFragment.class.getSimpleName(), bean);
            }

        }
    }

    public void showDispatchingOrderDialog() {
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity instanceof FragmentActivity) {
            DispatchingDialogFragment fragment = (DispatchingDialogFragment) ARouter.getInstance().build("/dispatch/DispatchingDialogFragment").navigation();
            if (fragment != null && !fragment.isAdded()) {
                fragment.show(((FragmentActivity) activity).getSupportFragmentManager(),
                        DispatchingDialogFragment.class.getSimpleName());
            }

        }
    }

    public View creatDispatchOrderTip(Context context, BaseViewStub stubView) {
        DispatchTipView view = new DispatchTipView(context);
        // The stub is optional; with null, the view is only returned and not placed.
        if (stubView != null) {
            stubView.setStubView(view);
        }
        return view;
    }

    @Override
    public boolean getIsOrderOpen() {
        // Reads a numbered flag from the app session, found through the service registry.
        return ServiceHelper.getService(AppProvider.class).getAppSession().getFlag(60);
    }
}
