/*
 * Keeps the egg feature's copywriting bean and refreshes it from the server. Loading starts from
 * the bundled asset JSON, then asks the server for the current copywriting file URL. If the URL
 * matches the one stored in SharedData, it reads the cached file; otherwise it downloads the new
 * file and records its URL and local path. Every request error, download failure or unparsable
 * file falls back to the bundled asset. Each server response also writes the entrance image and
 * link into the egg session's theme map.
 */
package com.telbenia.app.egg.service;

import android.text.TextUtils;

import com.telbenia.telbenia.service.app.config.HostConfigProvider;
import com.telbenia.telbenia.service.gift.ResourceDownloadUtils;
import com.telbenia.app.egg.serviceapi.EggServiceApi;
import com.telbenia.app.egg.serviceapi.bean.EggCopywritingBean;
import com.telbenia.app.eggstore.CrackEggRequest;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.exception.CoreException;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.util.FileUtil2;
import com.dalvenix.core.util.SafeHandler;
import com.dalvenix.core.util.Utils;
import com.galdador.downloadcenter.backgroundprocess.ids.GsonHolder;

import app.room.RoomMessages;

public class EggCopywritingMgr implements com.telbenia.app.egg.serviceapi.EggCopywritingMgr {

    /**
     * Starts as an empty bean, and parseCopywriting only assigns non-null results, so
     * getCopywriting never returns null, even before the first load finishes.
     */
    private EggCopywritingBean mCopywriting = new EggCopywritingBean();

    private EggStateHolder mEggSession;
    private SafeHandler mHandler;

    public EggCopywritingMgr(SafeHandler handler) {
        mHandler = handler;
    }

    public void setEggSession(EggStateHolder session) {
        this.mEggSession = session;
    }

    public void start() {
        // The bundled default is applied first, so callers have usable text while the network
        // query is still pending or if it fails.
        loadDefaultCopywriting();
        queryCopywriting();
    }

    public void onForeground() {
        queryCopywriting();
    }

    @Override

    public EggCopywritingBean getCopywriting() {
        return mCopywriting;
    }


    public void queryCopywriting() {
        CrackEggRequest.CopywritingRequest request = new CrackEggRequest.CopywritingRequest(new RoomMessages.EmptyReply()) {
            @Override
            public void onResponse(RoomMessages.Banner2 response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("EggCopywriting", "queryEggCopywriting " + response);

                // The stored URL identifies which copywriting file is currently cached on disk; an
                // empty default means nothing has been downloaded successfully yet.
                String preUrl = SharedData.getInstance().getString("EGG_SETTING_URL_KEY", "");
                ServiceHelper.getService(EggServiceApi.class).getEggSession().getConfigInfo().getEggThemeBeanMap().put("enterImg", response.enterImg);
                ServiceHelper.getService(EggServiceApi.class).getEggSession().getConfigInfo().getEggThemeBeanMap().put("enterUrl", response.enterUrl);

                // When both the stored URL and the response URL are empty, they match,
                // applyCachedCopywriting finds no stored path, and the bundled default is
                // reloaded.
                if (preUrl.equals(response.copywritingUrl)) {
                    applyCachedCopywriting();
                } else {
                    // An empty URL that differs from the stored one changes nothing, so the
                    // copywriting already in memory stays in effect.
                    if (!response.copywritingUrl.isEmpty()) {
                        downloadCopywriting(response.copywritingUrl);
                    }
                }
            }

            @Override
            public void onError(CoreException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.debug("EggCopywriting", "queryEggCopywriting error %s ,code %d", error.getMessage(), error.getErrorCode());
                loadDefaultCopywriting();
            }
        };

        request.execute();
    }

    private void downloadCopywriting(final String url) {
        ResourceDownloadUtils.downloadIfNotExist(HostConfigProvider.getResourceHost() + "/" + url, "eggCopywriting",
                new ResourceDownloadUtils.DownloadCallback() {
                    @Override
                    public void onSuccess(String filePath) {
                        Logger.info("EggCopywriting", "download egg copywriting complete");
                        // The URL and path are saved only after a successful download, so a failed
                        // download is retried on the next query instead of being treated as
                        // cached.
                        SharedData.getInstance().putString("EGG_SETTING_URL_KEY", url);
                        SharedData.getInstance().putString("EGG_SETTING_PATH_KEY", filePath);

                        String textContent = FileUtil2.readFile(BaseApp.gContext, filePath);
                        parseCopywriting(textContent, false);
                    }

                    @Override
                    public void onFailure() {
                        Logger.info("EggCopywriting", "download egg copywriting error");
                        loadDefaultCopywriting();
                    }
                });
    }

    private void applyCachedCopywriting() {
        String path = SharedData.getInstance().getString("EGG_SETTING_PATH_KEY", "");

        if (!TextUtils.isEmpty(path)) {
            if (FileUtil2.exists(path)) {
                String textContent = FileUtil2.readFile(BaseApp.gContext, path);
                parseCopywriting(textContent, false);
            } else {
                // The recorded URL is known, but its file is gone from disk, so the same file is
                // fetched again and the stored path is refreshed on success.
                String url = SharedData.getInstance().getString("EGG_SETTING_URL_KEY", "");
                downloadCopywriting(url);
            }
        } else {
            loadDefaultCopywriting();
        }
    }

    private void loadDefaultCopywriting() {
        Logger.info("EggCopywriting", "loadDefaultEggCopywriting");

        String textContent = Utils.readAssetText(BaseApp.gContext, "egg_text_config.json");
        parseCopywriting(textContent, true);
    }

    private void parseCopywriting(String textContent, boolean fromDefault) {
        try {
            EggCopywritingBean bean = GsonHolder.fromJson(textContent, EggCopywritingBean.class);
            if (bean != null) {
                // The field is replaced with a new object, so a caller still holding an earlier
                // bean from getCopywriting keeps the old text.
                mCopywriting = bean;
            } else {
                Logger.warn("EggCopywriting", "parseJson return null , isDefault = %b", fromDefault);
                // the default file itself gave nothing; reloading it would recurse forever
                if (!fromDefault) {
                    loadDefaultCopywriting();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn("EggCopywriting", "parseJson error %s", e.getMessage());
            if (!fromDefault) {
                loadDefaultCopywriting();
            }
        }
    }
}
