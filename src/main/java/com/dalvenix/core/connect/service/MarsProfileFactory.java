/*
 * Builds and caches the single MarsProfile used by ConnectService. Debug builds with the custom
 * flag set in ConfigStore get a preference-backed profile, and everything else gets the build
 * profile. Every getProfile call also writes the current environment's debug and test flags into
 * the profile.
 */
package com.dalvenix.core.connect.service;

import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.connect.mars.service.MarsProfile;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.ConfigStore;

public class MarsProfileFactory {

    /**
     * Cached across calls. Once set, by setProfile or by the first getProfile call, it is kept,
     * and passing null to setProfile makes the next call build a new one.
     */
    private static MarsProfile profile = null;

    public static boolean isCustomProfile() {
       return ConfigStore.getDefault(CoreEnv.app).getBoolean("MarsServiceProfileHelper_custom", false);
    }

    public static void setProfile(MarsProfile profile) {
        MarsProfileFactory.profile = profile;
    }

    public static MarsProfile getProfile() {
        // 只有在调试包的情况才允许使用自定义服务器
        if (CoreEnv.isDebugBuild()) {
            // The custom flag is only read when nothing is cached, so turning it on after the
            // first call has no effect until the cache is cleared.
            if (MarsProfileFactory.isCustomProfile() && MarsProfileFactory.profile == null) {
                MarsProfileFactory.profile = new PreferenceMarsServiceProfile();
            }
        }
        if(MarsProfileFactory.profile == null) {
            MarsProfileFactory.profile = new BuildMarsServiceProfile();
        }
        // Runs on every call, not just on creation, so a change of environment is picked up the
        // next time a profile is requested.
        MarsProfileFactory.configureProfile(profile);
        return MarsProfileFactory.profile;
    }

    private static void configureProfile(MarsProfile p) {
        // Any environment other than Debug or Test leaves both flags false, which makes the build
        // profile return its release values.
        boolean isTest = false;
        boolean isDebug = false;
        switch (CoreEnv.getEnvironment()) {
            case Debug:
                isDebug = true;
                break;
            case Test:
                isTest = true;
                break;
            default:
                break;
        }
        Logger.info("MarsServiceProfile", "setMarsProfile test:%b debug:%b", isTest, isDebug);
        p.setDebug(isDebug);
        p.setTest(isTest);
    }
}
