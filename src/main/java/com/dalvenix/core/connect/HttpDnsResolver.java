/*
 * Resolves host names to IPs through the Alibaba HttpDns service, using a lazily created singleton
 * whose work runs on the ServiceCenter handler. init creates the service and queues every known
 * host for pre-resolution, and addHosts extends that list and queues all of it again. hostExecutor
 * drains the queued hosts a few at a time and reposts itself one second later while hosts remain.
 * getIpByHost answers from the service's asynchronous lookup, and HttpDnsLookup plugs that into
 * OkHttp, falling back to system DNS when no IP is known.
 */
package com.dalvenix.core.connect;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.util.NetworkUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpDnsResolver {

    private HttpDnsService service;
    private List<String> hosts = new ArrayList<>();
    /**
     * Bounded to 50 hosts; when the queue is full, offer in enqueueHost returns false and the host
     * is dropped.
     */
    private ArrayBlockingQueue<String> pendingHosts = new ArrayBlockingQueue(50);

    private Handler handler;

    private HostTransformer hostTransformer;

    public interface HostTransformer {
        String transform(String host);
    }

    private static class SingletonHolder {
        private static final HttpDnsResolver INSTANCE = new HttpDnsResolver();
    }
    public static HttpDnsResolver getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private HttpDnsResolver() {
        handler = ServiceCenter.getInstance().getHandler();
        CoreEvents.register(this);
    }

    /**
     * Must run before any host can resolve: until service is set, hostExecutor and getIpAsync
     * return without doing anything.
     */
    public void init(String accountId, String secret) {

        Logger.info("HttpDns", "initDnsResolver");

        service = HttpDns.getService(BaseApp.getContext(), accountId, secret);

        service.setPreResolveAfterNetworkChanged(true);
        service.setCachedIPEnabled(true);

        // 预解析域名
        preResolveAll();

        // Posted even when no host was queued; a run that finds the queue empty does nothing and
        // does not reschedule.
        handler.postDelayed(hostExecutor, 1000);
    }

    public void setHostTransformer(HostTransformer hostTransformer) {
        this.hostTransformer = hostTransformer;
    }

    /**
     * Returns the host unchanged when no transformer is set or when the transformer throws; a
     * transformer that returns null passes null on.
     */
    public String transformHost(String host) {
        String ret = host;
        try {
            ret = hostTransformer != null ? hostTransformer.transform(host) : ret;

        } catch (Exception e) {
            Logger.error(e);
        }

        return ret;
    }

    private Runnable hostExecutor = new Runnable() {
        @Override
        public void run() {
            if (service == null) {
                return;
            }
            long time = SystemClock.currentThreadTimeMillis();
            int limit = 0;
            Logger.verbose("HttpDns", "HostExecutor size %d", pendingHosts.size());
            // limit is pre-incremented, so each run polls at most four hosts: limit becomes 1, 2,
            // 3 and 4, and the test fails at 5.
            while (pendingHosts.size() > 0 && ++limit < 5) {
                // Each host is transformed before it is resolved, and the IP returned here is
                // discarded.
                service.getIpByHostAsync(transformHost(pendingHosts.poll()));
            }

            Logger.verbose("HttpDns", "HostExecutor cost:%d", SystemClock.currentThreadTimeMillis() - time);

            if (pendingHosts.size() > 0) {
                handler.postDelayed(hostExecutor, 1000);
            }
        }
    };

    private void enqueueHost(String host) {

        if (TextUtils.isEmpty(host)) {
            return;
        }

        // A host is skipped only when it equals the current head of the queue, so duplicates
        // further back can still be queued. Each accepted host cancels the pending executor run
        // and reposts it, so a burst of additions starts draining one second after the last one.
        if (TextUtils.isEmpty(pendingHosts.peek()) || !host.equals(pendingHosts.peek())) {
            pendingHosts.offer(host);
            handler.removeCallbacks(hostExecutor);
            handler.postDelayed(hostExecutor, 1000);
        }
    }

    public void addHosts(List<String> hosts) {
        if (hosts == null) {
            return;
        }

        // When empty, the caller's list is copied, and later additions go into the copy. Every
        // host is re-queued, not only the new ones.
        if (this.hosts.size() == 0) {
            this.hosts = new ArrayList<>(hosts);
        } else {
            this.hosts.addAll(hosts);
        }

        preResolveAll();
    }

    private void preResolveAll() {
        Logger.info( "HttpDns", "preResolveHosts");
        for (String host : hosts) {
            enqueueHost(host);
        }
    }

    /**
     * Returns null for an empty host or when a proxy is set, so callers fall back to normal DNS.
     * Otherwise it returns whatever IP the service already holds, or null.
     */
    public String getIpByHost(String host) {

        Logger.verbose("HttpDns", "getIpByHost %s", host);

        if (TextUtils.isEmpty(host)) {
            return null;
        }

        String ip;

        // In debug builds this only warns when the host is a literal IP; resolution still goes
        // ahead.
        if(CoreEnv.isDebugBuild() && isIp(host)){
            Logger.warn("HttpDns", "host isIp %s", host);
        }

        if (NetworkUtils.isProxySet() || TextUtils.isEmpty(host)) {
            ip = null;

        } else {
            ip = getIpAsync(host);
        }

        return ip;
    }

    private String getIpAsync(String host) {
        Logger.verbose( "HttpDns", "getIp async:%s", host);
        if (service == null) {
            return null;
        }

        String ip;

        ip = service.getIpByHostAsync(host);

        if (TextUtils.isEmpty(ip)) {
            return null;
        }

        Logger.verbose( "HttpDns", "ip %s for %s", ip, host);

        return ip;
    }

    public static class HttpDnsLookup implements okhttp3.Dns {

        @Override
        public List<InetAddress> lookup(String host) throws UnknownHostException {


            // The host is transformed once for the HttpDns lookup and again for the fallback, so
            // both paths resolve the same transformed name.
            String ret = HttpDnsResolver.getInstance().getIpByHost(HttpDnsResolver.getInstance().transformHost(host));

            if (!(TextUtils.isEmpty(ret))) {
                // getAllByName on a literal IP builds the address without a network lookup.
                return Arrays.asList(InetAddress.getAllByName(ret));
            }

            return okhttp3.Dns.SYSTEM.lookup(HttpDnsResolver.getInstance().transformHost(host));
        }
    }

    public boolean isIp(String ipAddress) {
        if (ipAddress.length() < 7 || ipAddress.length() > 15 || "".equals(ipAddress)) {
            return false;
        }
        String ipRegex = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])"
                + "(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";
        Pattern pattern = Pattern.compile(ipRegex);
        Matcher matcher = pattern.matcher(ipAddress);
        return matcher.find();
    }

}
