/*
 * Fetches flow-banner background configuration over RPC and keeps two lookups built from it.
 * refresh sends the request, and its response replaces the banner beans keyed by the response
 * map's keys. Every BgInfo is then handed to downloadBanners, which downloads and unzips each
 * resource. Each finished download records its unzip path keyed by bgId, and getBannerUrl returns
 * that path. Downloads usually finish after refresh returns, so getBannerUrl can return null for a
 * while unless the resource was already unzipped.
 */
package com.telbenia.telbenia.service.gift;

import android.text.TextUtils;
import android.util.SparseArray;
import android.webkit.URLUtil;

import com.telbenia.telbenia.service.gift.data.FlowBannerBean;
import com.telbenia.rpc.GiftExtRequest2;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;

import app.room.GiftMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BannerConfigManager implements BannerConfigManager2 {
    /**
     * Keyed by the response map key; getBanner returns null for keys missing from the latest
     * response.
     */
    private SparseArray<FlowBannerBean> banners = new SparseArray<>();
    private final String tag;
    private final String category;
    /**
     * Unzip paths keyed by bgId, not by the banner map key. refresh never clears this map, so
     * paths from earlier responses stay.
     */
    private final SparseArray<String> bgPaths;

    public BannerConfigManager() {
        this.tag = "BannerConfigManager";
        this.category = "banner";
        this.bgPaths = new SparseArray<>();
    }

    /**
     * Static accessor that the download callback uses to reach this instance's path map.
     */
    public static final SparseArray getBgPaths(BannerConfigManager manager) {
        return manager.bgPaths;
    }

    public final SparseArray<FlowBannerBean> getBanners() {
        return this.banners;
    }

    public final String getTag() {
        return this.tag;
    }

    @Override
    public FlowBannerBean getBanner(int key) {
        return banners.get(key);
    }

    @Override
    public void refresh() {
        new GiftExtRequest2.GetFlowBannerBgSrcRequest(new GiftMessages.FlowBannerBgSrcReq()) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                onFlowBannerResponse((GiftMessages.InfoMapMessage) response, fromCache);
            }

            public void onFlowBannerResponse(GiftMessages.InfoMapMessage response, boolean fromCache) {
                super.onResponse(response, fromCache);
                StringBuilder builder = new StringBuilder().append("GetFlowBannerBgSrc success  size->");
                Map<Integer, GiftMessages.BgInfo> map = null;
                Map<Integer, GiftMessages.BgInfo> infoMap;
                Integer size;
                if (response != null && (infoMap = response.infoMap) != null) {
                    size = infoMap.size();
                } else {
                    size = null;
                }
                Logger.info(tag, builder.append(size).toString());
                // Cleared before the empty check, so a null or empty response leaves no banners
                // but keeps the paths already downloaded.
                banners.clear();
                if (response != null) {
                    map = response.infoMap;
                }
                if (map == null || map.isEmpty()) {
                    return;
                }
                List<GiftMessages.BgInfo> downItems = new ArrayList<>();
                for (Map.Entry<Integer, GiftMessages.BgInfo> entry : map.entrySet()) {
                    // Each entry fills both the bean map and the download list, so every listed
                    // banner gets a download attempt.
                    banners.put(entry.getKey().intValue(), new FlowBannerBean(entry.getValue()));
                    downItems.add(entry.getValue());
                }
                downloadBanners(downItems);
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                String message = error != null ? error.getMessage() : null;
                Logger.error(tag, "GetFlowBannerBgSrc error->" + message);
            }
        }.execute();
    }

    @Override
    public String getBannerUrl(int key) {
        return bgPaths.get(key);
    }

    public final void downloadBanners(List<GiftMessages.BgInfo> bannerConfig) {
        if (bannerConfig != null && !bannerConfig.isEmpty()) {
            Logger.debug(tag, "start download banner configs");
            for (GiftMessages.BgInfo info : bannerConfig) {
                downloadBanner(info);
            }
        } else {
            Logger.error(tag, "bannerConfig is null");
        }
    }

    @Override
    public void downloadBanner(final GiftMessages.BgInfo info) {
        // Only non-empty http or https URIs are downloaded. Other entries are skipped without
        // logging, so their bgId never gets a path.
        if (!TextUtils.isEmpty(info.uri) && URLUtil.isNetworkUrl(info.uri)) {
            // Appending ?v= and latestVersion puts the version into the unzip folder name, e.g.
            // version 3 makes the folder end in v3. A new version therefore downloads into a new
            // folder, while an unchanged version reuses the existing one.
            ResourceDownloadUtils.downloadAndUnzip(category, info.uri + "?v=" + info.latestVersion, new ResourceDownloadUtils.DownloadCallback() {
                @Override
                public void onSuccess(String unzipPath) {
                    Logger.info(getTag(), "banner bgId id = " + info.bgId + "  unzipPath= " + unzipPath + "    url=====  " + info.uri);
                    // SparseArray.append replaces the value when bgId is already present, so the
                    // most recently finished download wins.
                    BannerConfigManager.getBgPaths(BannerConfigManager.this).append(info.bgId, unzipPath);
                }

                @Override
                public void onFailure() {
                    Logger.error(getTag(), "banner bgId id = " + info.bgId + "  error==" + info.uri + "?v=" + info.latestVersion);
                }
            });
        }
    }
}
