/*
 * Application object that sets up the app's services and modules in stages driven by BaseApp's
 * callbacks. onModuleInit registers the service registry and a fixed list of modules by class
 * name. onAppParamInit installs the parameter provider and starts push and update support.
 * onDelayInit touches the remaining services before the delayed module pass, and the privacy step
 * waits for a flag event on the bus and hands off to BaseApp once consent is true.
 */
package com.telbenia.app;

import com.airbnb.lottie.LottieCompositionFactory;
import com.telbenia.telbenia.community.CommunityHost;
import com.telbenia.telbenia.pay.PayProvider;
import com.telbenia.telbenia.service.activity.ActivityApi;
import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.app.DynamicConfigManager;
import com.telbenia.telbenia.service.app.FlagsHolder;
import com.telbenia.telbenia.service.assets.AssetsApi;
import com.telbenia.telbenia.service.bag.BagApi;
import com.telbenia.telbenia.service.draw.LuckyDrawApi;
import com.telbenia.telbenia.service.effect.EffectApi;
import com.telbenia.telbenia.service.gift.GiftService2;
import com.telbenia.telbenia.service.im.ImServiceAccessor;
import com.telbenia.telbenia.service.intimate.IntimateService2;
import com.telbenia.telbenia.service.report.ReportProvider;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.app.egg.serviceapi.EggServiceApi;
import com.telbenia.app.init.AppRoutes;
import com.telbenia.app.order.OrderCenter;
import com.telbenia.app.push.PushInitializer;
import com.telbenia.app.push.service.PushManagerProvider;
import com.telbenia.serviceapi.hall.HallService;
import com.ext.lib.core.service.api.ExtServiceApi;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.app.AppConfig;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.buglyupgrade.BuglyUpdateManager;
import com.dalvenix.core.module.ModuleManager;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.DontProguardClass;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@DontProguardClass
public class TelbeNiaApp extends BaseApp {
    @Override
    public void onCreate() {
        super.onCreate();
        // Registering here is what lets onAgreePrivacy receive the privacy flag event.
        CoreEvents.register(this);
        CoreEnv.setChannel("official");

        // Caps Lottie's composition cache at five entries, bounding the memory held by cached
        // animations.
        LottieCompositionFactory.setMaxCacheSize(5);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgreePrivacy(final FlagsHolder.FlagValue flagValue) {
        // The flag is stored even when false, so a later false event resets it; only a true value
        // removes the sticky event and runs BaseApp's post-consent step.
        isAgreePrivacy = flagValue.value;
        if (isAgreePrivacy) {
            // Removing the sticky copy means the bus no longer retains this consent event for
            // later sticky subscribers.
            CoreEvents.removeSticky(flagValue);
            super.afterAgreePrivacy();
        }
    }

    @Override
    protected void loadArouter() {
        AppRoutes.register();
    }

    @Override
    protected void initInMainProcess() {
        super.initInMainProcess();
    }

    @Override
    protected void onDelayInit() {
        super.onDelayInit();
        // The services are touched one by one in this order, and the delayed module pass below
        // begins only after all of them.
        ServiceHelper.isServiceStarted(UserServiceApi.class);
        ServiceHelper.isServiceStarted(GiftService2.class);
        ServiceHelper.isServiceStarted(com.telbenia.telbenia.service.pay.PayProvider.class);
        ServiceHelper.isServiceStarted(BagApi.class);
        ServiceHelper.isServiceStarted(AssetsApi.class);
        ServiceHelper.isServiceStarted(ImServiceAccessor.class);
        ServiceHelper.isServiceStarted(EggServiceApi.class);
        ServiceHelper.isServiceStarted(IntimateService2.class);
        ServiceHelper.isServiceStarted(HallService.class);
        ServiceHelper.isServiceStarted(EffectApi.class);
        ServiceHelper.isServiceStarted(LuckyDrawApi.class);
        ServiceHelper.isServiceStarted(ActivityApi.class);
        ServiceHelper.isServiceStarted(ExtServiceApi.class);
        ServiceHelper.isServiceStarted(OrderCenter.class);
        ServiceHelper.isServiceStarted(CommunityHost.class);
        ServiceHelper.isServiceStarted(PayProvider.class);
        ServiceHelper.isServiceStarted(PushManagerProvider.class);
        ModuleManager.getInstance().initDelayedModules();
        // The returned instance is unused; the call matters only for what getInstance does when it
        // runs.
        DynamicConfigManager.getInstance();
    }

    @Override
    public void onModuleInit() {
        super.onModuleInit();
        // Services from ServiceRegistry are registered before any module; modules are then named
        // by fully qualified class name strings, so a renamed or moved module class is not caught
        // by the compiler and only shows up at run time.
        ServiceCenter.getInstance().registerServices(new ServiceRegistry());
        ModuleManager.getInstance().registerModule("com.telbenia.app.CommonInit");
        ServiceHelper.isServiceStarted(AppProvider.class);
        ServiceHelper.isServiceStarted(ReportProvider.class);
        ModuleManager.getInstance().registerModule("com.telbenia.app.hall.HallInit");
        ModuleManager.getInstance().registerModule("com.telbenia.app.room.RoomInit");
        ModuleManager.getInstance().registerModule("com.telbenia.app.user.UserInit");
        ModuleManager.getInstance().registerModule("com.telbenia.app.im.ImInit");
        ModuleManager.getInstance().registerModule("com.telbenia.app.gift.GiftInit");
        ModuleManager.getInstance().registerModule("com.telbenia.app.egg.EggInit");
        ModuleManager.getInstance().registerModule("com.telbenia.app.music.Musicinit");
        ModuleManager.getInstance().registerModule("com.telbenia.app.order.OrderInit");
        ModuleManager.getInstance().registerModule("com.telbenia.app.store.StoreInit");
        ModuleManager.getInstance().registerModule("com.telbenia.telbenia.pay.PayInit");
        ModuleManager.getInstance().registerModule("com.telbenia.telbenia.community.CommunityInit");
        ModuleManager.getInstance().registerModule("com.telbenia.app.flutter.FlutterModule");
        ModuleManager.getInstance().registerModule("com.talrelin.miya.game.GameModule");
        ModuleManager.getInstance().registerModule("com.talrelin.miya.module.cp.CPModuleInit");
        ModuleManager.getInstance().registerModule("com.talrelin.miya.charge.ChargeModule");
        ModuleManager.getInstance().registerModule("com.talrelin.miya.cocos.CocosModule");
        ModuleManager.getInstance().registerModule("com.galbetor.wanzi.intimate.IntimateModuleInit");
    }

    @Override
    public void onAppParamInit() {
        // Installs AppParamProvider as AppConfig's provider, then starts push and Bugly upgrade
        // support in that order.
        AppConfig.setProvider(new AppParamProvider());
        PushInitializer.initPush();
        BuglyUpdateManager.init();
    }

    public static float readDimension(int id) {
        // Resources.getDimension returns the value converted to pixels for the current display as
        // a float; gContext must already be set, or this call throws.
        return gContext.getResources().getDimension(id);
    }

}
