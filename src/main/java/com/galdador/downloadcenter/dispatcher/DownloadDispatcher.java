/*
 * A shared entry point that passes download requests to one HttpDownloader and lets callers pin IP
 * addresses to host names. The downloader's Dns looks a host up in hostIps first. A host with no
 * pinned addresses goes to the system resolver.
 */
package com.galdador.downloadcenter.dispatcher;

import com.galdador.downloadcenter.backgroundprocess.service.core.dispatch.impl.downloadmanager.request.DownloadRequest;
import com.galdador.downloadcenter.http.HttpDownloader;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Dns;

/**
 * Runs the download requests on one HttpDownloader. The addresses given for a host are used
 * before the system resolver is asked.
 */
public class DownloadDispatcher {
    private static DownloadDispatcher instance;
    /**
     * Maps a host name to literal addresses in the order they were added; the lists are
     * copy-on-write, so a lookup can read one while addHostIp appends to it.
     */
    private final Map<String, List<String>> hostIps = new ConcurrentHashMap<>();
    private final HttpDownloader downloader = new HttpDownloader(new Dns() {
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            List<String> ips = hostIps.get(hostname);
            if (ips == null || ips.isEmpty()) {
                // A host with no entry, or with an empty list, falls back to normal resolution.
                return Dns.SYSTEM.lookup(hostname);
            }
            List<InetAddress> addresses = new ArrayList<>();
            for (String ip : ips) {
                // A literal address is parsed and not looked up; a string that is neither an
                // address nor a resolvable name throws UnknownHostException out of lookup.
                addresses.add(InetAddress.getByName(ip));
            }
            return addresses;
        }
    });

    public static synchronized DownloadDispatcher getInstance() {
        if (instance == null) {
            instance = new DownloadDispatcher();
        }
        return instance;
    }

    public void addHostIp(String host, String ip) {
        List<String> ips = hostIps.get(host);
        if (ips == null) {
            ips = new java.util.concurrent.CopyOnWriteArrayList<>();
            hostIps.put(host, ips);
        }
        if (!ips.contains(ip)) {
            ips.add(ip);
        }
    }

    public void enqueue(DownloadRequest request) {
        downloader.startDownload(request);
    }

    public void cancel(DownloadRequest request) {
        downloader.cancelDownload(request);
    }
}
