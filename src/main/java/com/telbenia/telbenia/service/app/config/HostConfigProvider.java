/*
 * Keeps one set of server settings in static fields, which every getter reads, and changes them in
 * two steps through an instance. loadConfig fills the instance's loaded copies from the first
 * source that has values. applyConfig then copies them into the statics and into
 * BuildMarsServiceProfile. A new instance starts from the current statics, so any value a source
 * leaves out keeps its current value. saveConfig stores the statics, so it belongs after
 * applyConfig.
 */
package com.telbenia.telbenia.service.app.config;

import android.text.TextUtils;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.service.BuildMarsServiceProfile;
import com.dalvenix.core.util.ConfigStore;
import com.telbenia.telbenia.service.app.DynamicConfigManager;
import com.telbenia.telbenia.service.app.DynamicServerProfile;

/**
 * Where the server is: one host for the short link (HTTP, /shortmsg and the servlets), the long link
 * and the static files. The settings, first found wins: the system properties telbenia.server.host,
 * telbenia.server.port (HTTP) and telbenia.server.longport (default: HTTP port + 1); the dynamic
 * config's appconfig; the values saved last; this machine on port 8080.
 * Loading the class applies the system properties (or the default) to the long-link profile.
 */
public class HostConfigProvider {
    /**
     * These are read at class load and on each loadConfig. A non-empty host property wins over
     * every other source.
     */
    public static final String PROP_HOST = "telbenia.server.host";
    public static final String PROP_PORT = "telbenia.server.port";
    public static final String PROP_LONG_PORT = "telbenia.server.longport";

    /**
     * These keys are used by loadConfig's last branch and by saveConfig. The scheme, long host,
     * CDN host and OSS host have no key, so they are never saved.
     */
    private static final String KEY_HOST = "MarsServiceProfile_Host";
    private static final String KEY_LONG_PORT = "MarsServiceProfile_port_long";
    private static final String KEY_API_PORT = "MarsServiceProfile_port_api";

    private static String scheme = "http";
    private static String host = "localhost";
    private static int port = 8080;
    private static String longHost = host;
    private static int longPort = port + 1;
    private static String cdnHost = "";
    private static String ossHost = "";

    static {
        // The static fields above are already set when this runs, so the instance's loaded copies
        // start from the defaults. applyConfig runs whether or not a host property exists, so the
        // long-link profile gets at least the defaults.
        HostConfigProvider provider = new HostConfigProvider();
        provider.readProperties();
        provider.applyConfig();
    }

    /**
     * Each instance copies the statics when it is built. A loadConfig branch that skips a field
     * leaves this copy in place, and applyConfig writes it back unchanged.
     */
    private String loadedScheme = scheme;
    private String loadedHost = host;
    private int loadedPort = port;
    private String loadedLongHost = longHost;
    private int loadedLongPort = longPort;
    private String loadedCdnHost = cdnHost;
    private String loadedOssHost = ossHost;

    private boolean readProperties() {
        String propertyHost = System.getProperty(PROP_HOST);
        // An empty or absent host property returns false and changes nothing, so loadConfig goes
        // on to the next source.
        if (TextUtils.isEmpty(propertyHost)) {
            return false;
        }
        loadedHost = propertyHost;
        loadedLongHost = propertyHost;
        // A port property that is present but not numeric makes parseInt throw
        // NumberFormatException; at class load this stops the class from initialising.
        loadedPort = Integer.parseInt(System.getProperty(PROP_PORT, String.valueOf(port)));
        // The long port defaults to the HTTP port just read plus one, e.g. port property 9000 with
        // no long-port property gives 9001.
        loadedLongPort = Integer.parseInt(System.getProperty(PROP_LONG_PORT, String.valueOf(loadedPort + 1)));
        return true;
    }

    public void loadConfig() {
        // When the properties name a host, the scheme, CDN host and OSS host keep their copied
        // values.
        if (readProperties()) {
            return;
        }
        DynamicServerProfile.NetConfig netConfig = DynamicConfigManager.getInstance().getNetConfig();
        // The dynamic config counts only when it exists and its enable flag is true; otherwise the
        // saved values are used.
        if (netConfig != null && netConfig.enable) {
            loadedScheme = TextUtils.isEmpty(netConfig.scheme) ? scheme : netConfig.scheme;
            loadedHost = TextUtils.isEmpty(netConfig.shortlinkip) ? host : netConfig.shortlinkip;
            loadedPort = netConfig.shortlinkport > 0 ? netConfig.shortlinkport : port;
            loadedLongHost = TextUtils.isEmpty(netConfig.longlinkip) ? loadedHost : netConfig.longlinkip;
            // A port of 0 or less counts as unset, e.g. shortlinkport 7000 with longlinkport 0
            // gives long port 7001.
            loadedLongPort = netConfig.longlinkport > 0 ? netConfig.longlinkport : loadedPort + 1;
            // These are taken as they come, even when empty or null; getCdnHost and getOssHost
            // then fall back to the base URL.
            loadedCdnHost = netConfig.cdnHost;
            loadedOssHost = netConfig.ossHost;
            return;
        }
        ConfigStore store = ConfigStore.getDefault(BaseApp.getContext());
        // With nothing saved, the current statics serve as defaults, so a first run keeps
        // localhost:8080 with long port 8081.
        loadedHost = store.getString(KEY_HOST, host);
        // No long host is saved, so in this branch the long link always shares the short-link
        // host.
        loadedLongHost = loadedHost;
        loadedPort = store.getInt(KEY_API_PORT, port);
        loadedLongPort = store.getInt(KEY_LONG_PORT, loadedPort + 1);
    }

    /** Makes the loaded settings current, for every environment of the long-link profile. */
    public void applyConfig() {
        scheme = loadedScheme;
        host = loadedHost;
        port = loadedPort;
        longHost = loadedLongHost;
        longPort = loadedLongPort;
        cdnHost = loadedCdnHost;
        ossHost = loadedOssHost;
        // The comparison ignores case, so "HTTPS" also turns the flag on; any other scheme turns
        // it off.
        boolean https = "https".equalsIgnoreCase(scheme);
        // The debug, test and release environments all get the same values, and the long host
        // serves as both host name and IP.
        BuildMarsServiceProfile.debugHost = BuildMarsServiceProfile.testHost = BuildMarsServiceProfile.releaseHost = longHost;
        BuildMarsServiceProfile.debugIp = BuildMarsServiceProfile.testIp = BuildMarsServiceProfile.releaseIp = longHost;
        BuildMarsServiceProfile.debugLongPort = BuildMarsServiceProfile.testLongPort = BuildMarsServiceProfile.releaseLongPort = longPort;
        BuildMarsServiceProfile.debugApiPort = BuildMarsServiceProfile.testApiPort = BuildMarsServiceProfile.releaseApiPort = port;
        BuildMarsServiceProfile.debugFlag = BuildMarsServiceProfile.testFlag = BuildMarsServiceProfile.releaseFlag = https;
    }

    /** Saves the current settings under the keys the debug server profile reads. */
    public void saveConfig() {
        // This writes the statics, not the loaded copies, so a loadConfig that has not been
        // applied is not saved.
        ConfigStore store = ConfigStore.getDefault(BaseApp.getContext());
        store.putString(KEY_HOST, host);
        store.putInt(KEY_API_PORT, port);
        store.putInt(KEY_LONG_PORT, longPort);
    }

    public static String getBaseUrl() {
        return String.format("%s://%s:%d", scheme, host, port);
    }

    public static String getShortLinkHost() {
        return host;
    }

    public static String getShortlinkIp() {
        // Returns the whole base URL, scheme and port included, not a bare address.
        return getBaseUrl();
    }

    public static String getCdnHost() {
        return TextUtils.isEmpty(cdnHost) ? getBaseUrl() : cdnHost;
    }

    public static String getOssHost() {
        return TextUtils.isEmpty(ossHost) ? getBaseUrl() : ossHost;
    }

    public static String getResourceHost() {
        return getCdnHost();
    }

    public static String buildOssUrl(String path) {
        return getOssHost() + "/" + path;
    }

    /** No report server is configured, so reports stay off. */
    public static String getReportUrl() {
        return "";
    }
}
