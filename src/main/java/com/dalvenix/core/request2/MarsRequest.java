/*
 * Request base that chooses, per request, between the Mars connection handler and a Volley HTTP
 * executor, and builds the matching URL, timeout, retry count and cache key. All instances share
 * three lazily built static handlers and one app id, and the constructor hands one executor plus
 * the memory cache to the superclass. canUseMars drives every path choice from NetRequest's link
 * flags, the Mars profile's https flag and Mars network state. Common RPC headers come from
 * session, device and environment data; NetRequest.getBody also copies them into the protobuf
 * body.
 */
package com.dalvenix.core.request2;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.TransmitCenter;
import com.dalvenix.core.connect.mars.client.MarsClient;
import com.dalvenix.core.util.ChannelUtils;
import com.dalvenix.core.util.DeviceUtils;
import com.dalvenix.core.util.EnvironmentSwitcher;

import java.util.HashMap;
import java.util.Map;

public abstract class MarsRequest<Req extends MessageNano, Rsp extends MessageNano> extends ProtoRequest<Req, Rsp> {


    /**
     * Values reported on the Mars path in place of the superclass's timeout and retry count.
     */
    protected static final int DEFAULT_MARS_TIMEOUT = 15 * 1000;
    protected static final int DEFAULT_MARS_RETRY_TIMES = -1;

    /**
     * The static initializers call the lazy getters while each field is still null, so each
     * handler is built once; both executors get priority 1.
     */
    private static com.dalvenix.core.cache.connect.ConnectionHandler sMarsTransporter = getMarsTransporter();
    private static com.dalvenix.core.cache.network.HttpRequestHandler sVolleyRequestExecutor = getVolleyTransporter();
    private static com.dalvenix.core.cache.MemoryCache sMemoryTransporter = getMemoryTransporter();
    /**
     * Sent in the appid header; stays empty until setAppId is called.
     */
    private static String sAppId = "";

    protected static com.dalvenix.core.cache.connect.ConnectionHandler getMarsTransporter() {
        if(sMarsTransporter == null) {
            sMarsTransporter = new com.dalvenix.core.cache.connect.ConnectionHandler();
            sMarsTransporter.setPriority(1);
        }
        return sMarsTransporter;
    }

    protected static com.dalvenix.core.cache.network.HttpRequestHandler getVolleyTransporter() {
        if(sVolleyRequestExecutor == null) {
            sVolleyRequestExecutor = new com.dalvenix.core.cache.network.HttpRequestHandler();
            sVolleyRequestExecutor.setPriority(1);
        }
        return sVolleyRequestExecutor;
    }

    protected static com.dalvenix.core.cache.MemoryCache getMemoryTransporter() {
        if(sMemoryTransporter == null) {
            sMemoryTransporter = new com.dalvenix.core.cache.ProtoMemoryCache();
        }
        return sMemoryTransporter;
    }

    public MarsRequest(Req req) {
        super(req);
        // The executor is chosen once here, from the link flags as they stand at construction
        // (short on, long off unless overridden). A later preferChannel call therefore does not
        // switch it, while getUrl, getTimeout and the rest re-check canUseMars on every call.
        // Overrides of useMarsFirst run inside this constructor, before the subclass's own fields
        // are assigned.
        setFunctionExecutor(canUseMars() ? sMarsTransporter : sVolleyRequestExecutor);
        setMemoryTransporter(sMemoryTransporter);
    }

    /**
     * Tie-breaker that canUseMars consults only when neither a link rule nor missing network
     * decides; the default prefers Mars.
     */
    protected boolean useMarsFirst() {
        return true;
    }

    @Override
    public Map<String, String> getHeaders() {
        return getRpcHeaders();
    }

    public static HashMap<String, String> getRpcHeaders() {
        // A fresh map is built on each call, so token, uid and environment reflect the session at
        // that moment; uid is sent as its decimal string.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("X-Token", TransmitCenter.getInstance().getSessionInfo().getToken());
        headers.put("client", CoreEnv.getUserAgent());
        headers.put("telecomoper", DeviceUtils.getProvidersName(BaseApp.getContext()));
        headers.put("version", CoreEnv.getVersionName());
        headers.put("deviceid", DeviceUtils.getDeviceId2(BaseApp.getContext()));
        headers.put("channel", ChannelUtils.getChannel(BaseApp.getContext()));
        headers.put("application", CoreEnv.tag);
        headers.put("uid", String.valueOf(TransmitCenter.getInstance().getSessionInfo().getUid()));
        headers.put("env", EnvironmentSwitcher.getCurrentEnvironment());
        headers.put("appid", MarsRequest.getAppId());
        headers.put("package_id", DeviceUtils.getAltDeviceId(BaseApp.getContext()));
        return headers;
    }

    protected String getToken() {
        return TransmitCenter.getInstance().getSessionInfo().getToken();
    }

    protected String getClient() {
        return CoreEnv.getUserAgent();
    }

    protected long getUid() {
        return TransmitCenter.getInstance().getSessionInfo().getUid();
    }

    @Override
    public String getUrl() {
        boolean useMars;
        // Long-link-only requests, as after preferChannel(true), go to the long host.
        if (longLinkSupport() && !shortLinkSupport()) {
            return TransmitCenter.getInstance().getLongHost();
        }
        useMars = canUseMars();
        if (useMars) {
            return getHost();
        } else {
            return String.format("%s://%s:%d%s", getScheme(), getHost(), getShortLinkPort(), getCGIPath());
        }
    }

    public static void setAppId(String appId) {
        MarsRequest.sAppId = appId;
    }

    public static String getAppId() {
        return sAppId;
    }

    private String getScheme() {
        if (TransmitCenter.getInstance().getMarsProfile().isHttps()) {
            return "https";
        }
        return "http";
    }

    private String getHost() {
        return TransmitCenter.getInstance().getShortHost();
    }

    public int getShortLinkPort() {
        return TransmitCenter.getInstance().getMarsProfile().getPort();
    }

    @Override
    public int getMaxRetryTimes() {
        if (canUseMars()) {
            return DEFAULT_MARS_RETRY_TIMES;
        } else {
            return super.getMaxRetryTimes();
        }
    }

    @Override
    public int getTimeout() {
        if (canUseMars()) {
            return DEFAULT_MARS_TIMEOUT;
        } else {
            return super.getTimeout();
        }
    }

    @Override
    public String getCacheKey() {
        // Prefixing the path choice keeps Mars and HTTP results apart, and debugging adds debug_.
        // For example, canUseMars true and function getX give [true]getX, or [true]debug_getX when
        // debugging.
        if (!CoreEnv.isDebugging()) {
            return String.format("[%b]%s", canUseMars(), super.getCacheKey());
        } else {
            return String.format("[%b]%s%s", canUseMars(),"debug_", super.getCacheKey());
        }
    }

    private boolean canUseMars() {
        // Order matters: a long-link flag wins even when the profile is https. With the defaults
        // (short on, long off) and an https profile the answer is false, so the request goes over
        // HTTP.
        if(longLinkSupport()) {
            // 如果declare 支持longlink，那么直接正常走longlink
            return true;
        } else if (shortLinkSupport() && TransmitCenter.getInstance().getMarsProfile().isHttps()) {
            // 如果支持shortlink 且当前走https逻辑，用httpExecutor
            return false;
        } else if (!MarsClient.getInstance().isNetworkAvailable()) {
            // 如果mars没有网络，用httpExecutor
            return false;
        } else {
            // 其它情况，由useMarsFirst决定
            return useMarsFirst();
        }
    }

    @Override
    public String getCGIPath() {
        // Shared by every subclass unless overridden; it is also the path in the short-link URL.
        return defaultCgiPath;
    }

    @Override
    public boolean shouldDeliverInBackground() {
        return true;
    }

    @Override
    public int getCmdId() {
        return 5;
    }

    @Override
    public boolean needAuthed() {
        return true;
    }

    public static final String defaultCgiPath = "/shortmsg";
}
