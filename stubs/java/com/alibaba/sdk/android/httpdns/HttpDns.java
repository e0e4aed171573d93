// Stands in for Alibaba Cloud HttpDNS (HttpDns): no vendor cloud; the service asks this machine's resolver
// (so the server host from the app's settings resolves as the rest of the app sees it) and caches the answers.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HttpDns {
    private static volatile HttpDnsService service;

    public static HttpDnsService getService(Context context, String accountId, String secret) {
        if (service == null) {
            synchronized (HttpDns.class) {
                if (service == null) {
                    service = new Resolver();
                }
            }
        }
        return service;
    }

    private static class Resolver implements HttpDnsService {
        private final Map<String, String> cache = new ConcurrentHashMap<>();
        private volatile boolean cachedIpEnabled = true;

        @Override
        public void setPreResolveAfterNetworkChanged(boolean enable) {
        }

        @Override
        public void setCachedIPEnabled(boolean enable) {
            cachedIpEnabled = enable;
        }

        @Override
        public String getIpByHostAsync(final String host) {
            if (host == null || host.isEmpty()) {
                return null;
            }
            String ip = cache.get(host);
            if (ip == null || !cachedIpEnabled) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            cache.put(host, InetAddress.getByName(host).getHostAddress());
                        } catch (Exception ignored) {
                        }
                    }
                }, "HttpDns");
                thread.setDaemon(true);
                thread.start();
            }
            return ip;
        }
    }
}
