/*
 * Creates and wires the app-level components when the service starts, then reacts to lifecycle
 * callbacks. onStart builds one AppSessionImpl, hands it to the device manager, basic manager and
 * push registrar, and links the maintenance controller to the same session. It then registers push
 * handlers, closes the stream writer, requests the "base" dynamic config and starts memory
 * logging. Foreground and background toggle the session's flags cache and reschedule a delayed
 * runnable. On login the stream writer is opened, the young-mode request goes out through stop,
 * and the base config is requested again.
 */
package com.telbenia.telbenia.service.app;

import com.telbenia.telbenia.service.app.control.AuthModule;
import com.telbenia.telbenia.service.app.control.DeviceManager;
import com.telbenia.telbenia.service.app.control.DynConfigController;
import com.telbenia.telbenia.service.app.control.DynConfigService;
import com.telbenia.telbenia.service.app.control.MaintainListener;
import com.telbenia.telbenia.service.app.control.PushRegistrar;
import com.telbenia.telbenia.service.app.control.SystemMaintainController;
import com.dalsarel.KerryEnvironment;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ManagedService;

public class AppService extends BaseService implements AppProvider {
    public static final String TAG = "AppService";
    private AppBasicMgr mAppBasicMgr;
    private PushRegistrar mAppPush;
    private AppSessionImpl mAppSession;
    private DeviceManager mDeviceManager;
    private DynConfigService mDyConfigCtrl;
    private SystemMaintainController mSysMaintain;
    private Runnable mUpdateDynamicConfig = new Runnable() {
        @Override
        public void run() {
        }
    };

    @Override
    public void onStart(ManagedService... dependencies) {
        super.onStart(dependencies);
        KerryEnvironment.init(BaseApp.getContext());
        KerryEnvironment.setDatabase(new com.telbenia.app.LivePlayDbHelper(BaseApp.getContext()));
        // The session is created first because each component built next receives this same
        // instance and shares its state.
        this.mAppSession = new AppSessionImpl();
        this.mDeviceManager = new DeviceManager(this.mAppSession);
        this.mAppBasicMgr = new AppBasicMgr(this.mAppSession);
        // Injected right after construction, so getDeviceInfo on the basic manager is non-null
        // once onStart returns.
        this.mAppBasicMgr.setDeviceManager(this.mDeviceManager);
        this.mAppPush = new PushRegistrar(this.mAppSession);
        this.mSysMaintain = new SystemMaintainController();
        this.mDyConfigCtrl = new DynConfigController();
        // Both init methods run only after every field is assigned, because they dereference the
        // components created above.
        initMaintain();
        initBefore();
        MemoryMonitor.start();
    }

    private void initMaintain() {
        this.mSysMaintain.setAppState(this.mAppSession);
    }

    @Override
    public AuthModule getAppBasicMgr() {
        return this.mAppBasicMgr;
    }

    @Override
    public AppSession getAppSession() {
        return this.mAppSession;
    }

    @Override
    public void onForeground() {
        super.onForeground();
        Logger.verbose(" systemMaitain app--前台");
        this.mAppSession.getFlagsCache().setEnabled(true);
        // Removing before posting keeps at most one pending run, so repeated foreground callbacks
        // restart the 5000 ms delay instead of stacking runs.
        getHandler().removeCallbacks(this.mUpdateDynamicConfig);
        getHandler().postDelayed(this.mUpdateDynamicConfig, 5000L);
    }

    @Override
    public void onBackground() {
        super.onBackground();
        // Cancels any run that onForeground scheduled so it cannot fire while the app is in the
        // background.
        getHandler().removeCallbacks(this.mUpdateDynamicConfig);
        this.mAppSession.getFlagsCache().setEnabled(false);
    }

    @Override
    public MaintainListener getMaintainCtr() {
        return this.mSysMaintain;
    }

    @Override
    public DynConfigService getDyConfigCtrl() {
        return this.mDyConfigCtrl;
    }

    @Override
    public void onLogin() {
        super.onLogin();
        Logger.info(TAG, "onLogin");
        this.mAppBasicMgr.getStreamWriter().open();
        // On the basic manager, stop sends the young-mode request.
        this.mAppBasicMgr.stop();
        this.mDyConfigCtrl.queryConfig2("base");
    }

    private void initBefore() {
        Logger.info(TAG, "initBefore");
        this.mAppPush.registerPushHandlers();
        // The stream writer starts out closed here and is opened in onLogin.
        this.mAppBasicMgr.getStreamWriter().close();
        this.mDyConfigCtrl.queryConfig2("base");
    }
}
