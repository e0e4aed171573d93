/*
 * Builds download requests from a TaskBundle: both public factories check that url, path and
 * filename are present, join path and filename into the target file path and carry the ctrans
 * flag. Both then share applyOptions for the ready flag, optional headers and the expected MD5.
 * createWithHost also swaps the URL's host for another one and keeps the original in a Host
 * header. Each factory returns null rather than throwing when its input is incomplete.
 */
package com.galdador.downloadcenter.backgroundprocess.downloadmanager;

import com.dalvenix.core.util.StringUtils;
import com.galdador.downloadcenter.backgroundprocess.service.core.dispatch.impl.downloadmanager.request.DownloadRequest;
import com.galdador.downloadcenter.backgroundprocess.service.core.dispatch.impl.downloadmanager.request.DownloadRequestImpl;
import com.galdador.downloadcenter.backgroundprocess.task.DownloadUtil;
import com.galdador.downloadcenter.backgroundprocess.task.TaskBundle;

import java.io.File;

public class DownloadTaskFactory {
    /**
     * False for a null bundle or when any of url, path or filename is empty, so callers get null
     * instead of a request with a half-built path.
     */
    private static boolean hasRequiredParams(TaskBundle bundle) {
        if (bundle == null) {
            return false;
        }
        String url = bundle.getString2("url");
        String path = bundle.getString2("path");
        String filename = bundle.getString2("filename");
        return !StringUtils.isEmpty(url)
                && !StringUtils.isEmpty(path)
                && !StringUtils.isEmpty(filename);
    }

    public static DownloadRequest create(TaskBundle bundle) {
        if (!hasRequiredParams(bundle)) {
            return null;
        }
        String url = bundle.getString2("url");
        // The file path doubles as the request tag, which BaseDownloadTask reads back as its
        // target path; path "/data/dl" and filename "a.apk" give "/data/dl/a.apk".
        File tag = new File(bundle.getString2("path"), bundle.getString2("filename"));
        boolean isPreferCtrans = bundle.getInt("ctrans") == 1;
        DownloadRequestImpl req = new DownloadRequestImpl(url, tag.getPath(), isPreferCtrans);
        applyOptions(bundle, req);
        return req;
    }

    public static DownloadRequest createWithHost(TaskBundle bundle, String newHost) {
        if (!hasRequiredParams(bundle) || StringUtils.isEmpty(newHost)) {
            return null;
        }
        String url = bundle.getString2("url");
        String host = DownloadUtil.getHost2(url);
        if (StringUtils.isEmpty(host)) {
            return null;
        }
        File tag = new File(bundle.getString2("path"), bundle.getString2("filename"));
        url = url.replace(host, newHost);
        boolean isPreferCtrans = bundle.getInt("ctrans") == 1;
        DownloadRequestImpl req = new DownloadRequestImpl(url, tag.getPath(), isPreferCtrans);
        applyOptions(bundle, req);
        req.getHeaders().put("Host", host);
        return req;
    }

    /**
     * Only non-empty referer, cookie and useragent values become headers; the md5 string goes into
     * the body, where verifyAndRename compares it with the downloaded file's MD5.
     */
    private static void applyOptions(TaskBundle bundle, DownloadRequestImpl req) {
        req.setReady(bundle.getInt("progress") == 1);
        String referer = bundle.getExtString("referer");
        String cookie = bundle.getExtString("cookie");
        String userAgent = bundle.getExtString("useragent");

        if (!StringUtils.isEmpty(referer)) {
            req.getHeaders().put("Referer", referer);
        }

        if (!StringUtils.isEmpty(cookie)) {
            req.getHeaders().put("Cookie", cookie);
        }

        if (!StringUtils.isEmpty(userAgent)) {
            req.getHeaders().put("User-Agent", userAgent);
        }

        String md5 = bundle.getString2("md5");
        if (StringUtils.isNotEmpty(md5)) {
            req.setBody(md5);
        }
    }
}
