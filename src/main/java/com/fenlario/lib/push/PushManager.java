/*
 * Wires the Umeng push SDK into the app from a PushConfig, as a lazily created process-wide
 * singleton. init stores the config, initialises UMConfigure once, fetches the PushAgent,
 * registers the device and reports the result to the config's callback, then installs message and
 * click handlers, registers vendor channels and hooks activity creation. Incoming notification
 * messages pass the config's MessageFilter, and custom-action, URL and activity clicks go to
 * PushNotifier with the config. Before init, getConfig returns null, setEnabled does nothing and
 * getRegistrationId returns an empty string.
 */
package com.fenlario.lib.push;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.os.Bundle;

import com.fenlario.lib.push.model.NotificationContent;
import com.fenlario.lib.push.notify.PushMessageBuilder;
import com.fenlario.lib.push.notify.PushNotifier;
import com.fenlario.lib.push.meta.MetaDataReader;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

/**
 * 推送管理器
 */
public class PushManager {
    private static final String TAG = "com.fenlario.lib.push.a";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile PushManager instance;
    /**
     * The handlers read this field at callback time, so a later init call changes what
     * already-installed handlers see.
     */
    private PushConfig config;
    private PushAgent pushAgent;
    /**
     * Starts false, so the first setEnabled(true), including the one after a successful
     * registration, reaches pushAgent.enable.
     */
    private boolean enabled = false;

    private PushManager() {
    }

    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化推送配置
     *
     * @param config 推送配置
     */
    public void init(PushConfig config) {
        // Stored first because initUmengSdk and the handlers read the field rather than a
        // parameter.
        this.config = config;
        initUmengSdk();
        pushAgent = PushAgent.getInstance(config.getApplication());
        pushAgent.setResourcePackageName(config.getResourcePackage());
        pushAgent.setNotificationPlaySound(1);
        pushAgent.register(new IUmengRegisterCallback() {
            // The result may arrive after init returns; both branches drop it when no callback is
            // configured, and success then skips setEnabled(true) as well.
            private boolean isConfigReady() {
                return PushManager.this.config != null && PushManager.this.config.getCallback() != null;
            }

            @Override
            public void onSuccess(String s) {
                if (!isConfigReady()) {
                    return;
                }
                setEnabled(true);
                PushManager.this.config.getCallback().onSuccess(s);
            }

            @Override
            public void onFailure(String s, String s1) {
                if (!isConfigReady()) {
                    return;
                }
                PushManager.this.config.getCallback().onFailure(s, s1);
            }
        });
        // Both setup methods dereference pushAgent, so they must run after it is assigned above.
        setupMessageHandler();
        setupClickHandler();
        registerVendorChannels(config.getApplication());
        registerAppStartListener(config.getApplication());
    }

    public PushConfig getConfig() {
        return config;
    }

    /**
     * 设置是否允许接收推送
     */
    public void setEnabled(boolean enabled) {
        // Acts only on a real change once pushAgent exists. For example, with enabled false,
        // setEnabled(true) calls enable, and a second setEnabled(true) does nothing.
        if (this.enabled != enabled && pushAgent != null) {
            this.enabled = enabled;
            if (enabled) {
                pushAgent.enable(new IUmengCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure(String s, String s1) {

                    }
                });
            } else {
                pushAgent.disable(new IUmengCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure(String s, String s1) {

                    }
                });
            }
        }
    }

    private void initUmengSdk() {
        // When UMConfigure already reports itself initialised, the log flag, key, channel and
        // secret from this config are not applied.
        if (!UMConfigure.getInitStatus()) {
            UMConfigure.setLogEnabled(config.isLogEnabled());
            UMConfigure.init(config.getApplication(), config.getAppKey(), config.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, config.getAppSecret());
        }
    }

    private void registerAppStartListener(Application application) {
        // Calls onAppStart for each activity created after init; activities created earlier are
        // not seen.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                PushAgent.getInstance(activity).onAppStart();
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * 向各厂商注册 Id
     */
    private void registerVendorChannels(Application application) {
        registerXiaomi(application);
        registerHuawei(application);
        registerOppo(application);
        registerMeizu(application);
        registerVivo(application);
    }

    /**
     * 初始化小米通道
     */
    private void registerXiaomi(Application application) {
        MiPushRegistar.register(application, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
    }

    /**
     * 初始化华为通道
     */
    private void registerHuawei(Application application) {
        HuaWeiRegister.register(application);
    }

    /**
     * 初始化 oppo 通道
     */
    private void registerOppo(Application application) {
        // Key and secret come from MetaDataReader, not from PushConfig.
        OppoRegister.register(application,
                MetaDataReader.getOppoAppKey(application),
                MetaDataReader.getOppoAppSecret(application));
    }

    /**
     * 初始化魅族通道
     */
    private void registerMeizu(Application application) {
        MeizuRegister.register(application,
                MetaDataReader.getMeizuAppId(application),
                MetaDataReader.getMeizuAppKey(application));
    }

    private void registerVivo(Application application) {
        VivoRegister.register(application);
    }

    private void setupMessageHandler() {
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // Only builder_id 1 takes the custom path, where PushMessageBuilder turns the
                // message into a NotificationContent and the configured NotificationBuilder fills
                // the platform builder. Any other id, such as 0, falls back to the SDK's own
                // rendering.
                if (msg.builder_id != 1) {//系统自带的通知样式
                    return super.getNotification(context, msg);
                } else {//自定义通知的样式
                    Notification.Builder builder = new Notification.Builder(context);
                    NotificationContent model = PushMessageBuilder.buildMessage(context, this, msg);
                    config.getNotificationBuilder().buildNotification(context, builder, model);
                    return builder.build();
                }
            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage umessage) {
                // A message the filter rejects skips the base handling entirely.
                if (config.getMessageFilter().accept(umessage)) {
                    //需要调用基类的方法
                    super.dealWithNotificationMessage(context, umessage);
                }
            }
        };
        pushAgent.setMessageHandler(messageHandler);
    }

    private void setupClickHandler() {
        // launchApp keeps the SDK default, while custom-action, URL and activity clicks all route
        // to handleClick.
        UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                handleClick(context, msg);
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                handleClick(context, msg);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                handleClick(context, msg);
            }
        };
        pushAgent.setNotificationClickHandler(clickHandler);
    }

    private void handleClick(Context context, UMessage msg) {
        // A null message is ignored; otherwise PushNotifier receives it together with the current
        // config.
        if (msg == null) {
            return;
        }
        PushNotifier.showNotification(context, config, msg);
    }

    /**
     * 获取 registrationId
     *
     * @return registrationId
     */
    public String getRegistrationId() {
        // Before init there is no agent, so an empty string is returned instead of null.
        if (pushAgent == null) {
            return "";
        }
        return pushAgent.getRegistrationId();
    }
}
