/*
 * Declares the object shapes Gson fills from the dynamic config JSON: a root with a network
 * section, a login section and a restart flag. Field names have to match the JSON keys, because
 * Gson maps them by name.
 */
package com.telbenia.telbenia.service.app;

import com.dalvenix.core.util.DontProguardClass;

public class DynamicServerProfile {

    @DontProguardClass
    public class DynamicConfig {
        public NetConfig appconfig;
        public LoginConfig loginconfig;
        /**
         * Takes effect only when appconfig or loginconfig is non-null.
         */
        public boolean needRestart;
    }

    @DontProguardClass
    public class LoginConfig {
        public boolean enablePhone;
        public boolean enableQQ;
        public boolean enableWX;
        public String qq;
        public String wx;
    }

    @DontProguardClass
    public class NetConfig {
        public String backupIp;
        public String cdnHost;
        public boolean enable;
        public String hashmd5;
        public int imAppId;
        public String longlinkip;
        public int longlinkport;
        public String mobileHost;
        public String ossHost;
        public String scheme;
        public String shortlinkip;
        public int shortlinkport;
        public String tmgAppId;
        public String tmgAppKey;
    }
}
