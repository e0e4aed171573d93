/*
 * Holds the settings the push layer needs, and is filled through its nested Builder: builder()
 * hands out a fresh Builder, the chained setters record values, and build() copies every field
 * into a new PushConfig. Both constructors are private, so that chain is the only way to get an
 * instance. PushConfig has no setters, so its values stay as the builder held them at build().
 * PushManager.init reads the application, keys, channel, log flag and resource package to start
 * the SDK, and its handlers later read the callback, filter and notification builder as messages
 * arrive.
 */
package com.fenlario.lib.push;

import android.app.Application;

import com.fenlario.lib.push.handler.DefaultMessageFilter;
import com.fenlario.lib.push.handler.DefaultNotificationBuilder;
import com.fenlario.lib.push.handler.DefaultUriHandler;
import com.fenlario.lib.push.handler.DefaultUrlParser;
import com.fenlario.lib.push.handler.NotificationBuilder;
import com.fenlario.lib.push.handler.MessageFilter;
import com.fenlario.lib.push.handler.UriHandler;
import com.fenlario.lib.push.handler.PushCallback;
import com.fenlario.lib.push.handler.UrlParser;

/**
 * 推送配置
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class PushConfig {

    // init dereferences the application for SDK setup, agent lookup, vendor registration and the
    // lifecycle hook, so it must be set.
    private Application application;
    private String appKey;
    private String appSecret;
    private String channel;
    private boolean logEnabled;
    private PushCallback callback;
    private NotificationBuilder notificationBuilder;
    private UrlParser urlParser;
    private UriHandler uriHandler;
    private String activityName;
    private String resourcePackage;
    private MessageFilter messageFilter;

    public static Builder builder() {
        return new Builder();
    }

    // Copies each builder field by reference, so setter calls made on the same Builder after
    // build() do not reach configs already built.
    private PushConfig(Builder builder) {
        this.application = builder.application;
        this.appKey = builder.appKey;
        this.appSecret = builder.appSecret;
        this.resourcePackage = builder.resourcePackage;
        this.channel = builder.channel;
        this.logEnabled = builder.logEnabled;
        this.callback = builder.callback;
        this.notificationBuilder = builder.notificationBuilder;
        this.urlParser = builder.urlParser;
        this.uriHandler=builder.uriHandler;
        this.activityName = builder.activityName;
        this.messageFilter = builder.messageFilter;
    }

    public Application getApplication() {
        return application;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    // Passed to PushAgent.setResourcePackageName during init.
    public String getResourcePackage() {
        return resourcePackage;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public PushCallback getCallback() {
        return callback;
    }

    public NotificationBuilder getNotificationBuilder() {
        return notificationBuilder;
    }

    public UrlParser getUrlParser() {
        return urlParser;
    }

    public UriHandler getUriHandler() {
        return uriHandler;
    }

    public String getActivityName() {
        return activityName;
    }

    public MessageFilter getMessageFilter() {
        return messageFilter;
    }

    public static final class Builder {
        /**
         * Strings left unset stay null and logEnabled stays false; PushManager hands them to the
         * SDK as they are.
         */
        private Application application;
        private String appKey;
        private String appSecret;
        private String resourcePackage;
        private String channel;
        private boolean logEnabled;
        private PushCallback callback;
        /**
         * No Builder setter assigns these four, so every built config carries these default
         * instances, and configs built from one Builder share them.
         */
        private NotificationBuilder notificationBuilder = new DefaultNotificationBuilder();
        private UrlParser urlParser = new DefaultUrlParser();
        private UriHandler uriHandler = new DefaultUriHandler();
        private String activityName;//自定义 uri target activityName
        private MessageFilter messageFilter = new DefaultMessageFilter();

        private Builder() {
        }

        /**
         * Does no validation: a missing application or key only surfaces when PushManager.init
         * uses it.
         */
        public PushConfig build() {
            return new PushConfig(this);
        }

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder setResourcePackage(String resourcePackage) {
            this.resourcePackage = resourcePackage;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder setCallback(PushCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * DefaultUriHandler opens this class with the message URI; if it is left empty, that
         * handler logs and returns.
         */
        public Builder setActivityName(String activityName) {
            this.activityName = activityName;
            return this;
        }
    }

}
