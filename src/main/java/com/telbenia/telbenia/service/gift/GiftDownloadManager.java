/*
 * Singleton that prefetches gift animation packages and shares the gift catalog with the gift
 * manager. startDownload records every gift by id and starts an asynchronous download-and-unzip
 * for each animated gift whose network URL passes shouldDownload. It then hands the list and the
 * id map to the listener, unzips the bundled JavaScript archive when its folder is absent, and
 * posts an event. setGiftListener must be called before startDownload runs with a non-empty list,
 * because the listener is used without a null check. downloadGiftAnim fetches one animation on
 * demand and announces its gift id through CoreEvents once it is ready.
 */
package com.telbenia.telbenia.service.gift;

import android.text.TextUtils;
import android.util.SparseArray;
import android.webkit.URLUtil;

import com.telbenia.telbenia.service.gift.data.GiftAnimBean;
import com.telbenia.telbenia.service.gift.data.GiftsBean;
import com.telbenia.telbenia.service.user.UserServiceApi;
import com.telbenia.telbenia.service.user.session.ProfileInfo;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.executor.ExecutorCenter;
import com.dalvenix.core.executor.ExecutorTask;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.storage.StorageManager;
import com.dalvenix.core.util.FileUtil2;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 下载礼物管理
 */
public class GiftDownloadManager {
    /**
     * Holds the path given to the most recent startDownload call.
     */
    private String downloadPath;  //下载路径
    /**
     * Receives the full list and the id map at the end of startDownload. It is set through
     * setGiftListener.
     */
    private GiftManager giftListener; //接收礼物列表的监听

    /**
     * Maps a gift id to the folder its animation unzipped into. It is filled from download
     * callbacks, so entries can appear after startDownload has returned.
     */
    private SparseArray<String> unzipPaths = new SparseArray<>();//解压后的路径

    /**
     * Maps a gift id to its bean for every gift passed to startDownload, and is never cleared
     * between calls. SparseArray.append acts like put when the key is not the largest, so a
     * repeated id replaces the earlier bean. The same map object is handed to the listener.
     */
    private SparseArray<GiftsBean> giftsById = new SparseArray<>();

    private GiftDownloadManager() {
    }

    private static volatile GiftDownloadManager instance = null;

    /**
     * Double-checked locking on the volatile field creates the singleton lazily, once, even when
     * several threads make the first call at the same time.
     */
    public static GiftDownloadManager getInstance() {
        if (instance == null) {
            synchronized (GiftDownloadManager.class) {
                if (instance == null) {
                    instance = new GiftDownloadManager();
                }
            }
        }
        return instance;
    }


    /**
     * 开始下载方法
     */
    public void startDownload(List<GiftsBean> list, String path) {
        // A null or empty list only logs and returns. downloadPath stays unchanged, the listener
        // is not called and no event is posted.
        if (list == null || list.size() == 0) {
            Logger.error("GiftDownloadManager", "GitConfig is null");
            return;
        }

        downloadPath = path;

        Logger.info("GiftDownloadManager", "start download");
        for (final GiftsBean gifts : list) {
            giftsById.append(gifts.getGiftId(), gifts);
            //只下载动画,因为静态图有url
            int gifType = gifts.getGifType();
            // Gifts of other gif types are still recorded in giftsById and passed to the listener;
            // they are just not downloaded.
            if (gifType == 1) {

                String mutAnimationUrl = gifts.getMutAnimationUrl();
                // A download requires a non-empty http or https URL and a passing shouldDownload
                // check. Each call starts a download for every qualifying gift, and this method
                // does not consult unzipPaths first.
                if (!TextUtils.isEmpty(mutAnimationUrl) && URLUtil.isNetworkUrl(mutAnimationUrl) && shouldDownload(gifts)) {
                    Logger.debug("GiftDownloadManager", "the resources is " +
                            mutAnimationUrl +
                            gifts.getName());

                    ResourceDownloadUtils.downloadAndUnzip(path, gifts.getMutAnimationUrl(), new ResourceDownloadUtils.DownloadCallback() {
                        @Override
                        public void onSuccess(String unzipPath) {

                            Logger.debug("GiftDownloadManager", "Gift id = " + gifts.getGiftId() + "  unzipPath= " + unzipPath);
                            // Runs when the asynchronous download finishes, which may be after the
                            // listener has already received the list.
                            unzipPaths.append(gifts.getGiftId(), unzipPath);
                        }

                        @Override
                        public void onFailure() {
                            Logger.error("GiftDownloadManager", "Gift id = " + gifts.getGiftId() + "  error==" + gifts.getMutAnimationUrl());
                        }
                    });
                }
            }
        }
        // Called right after the downloads are started, not after they finish, so the listener
        // sees the gifts before any animation has unzipped.
        giftListener.setGifts(list, giftsById);

        //解压礼物js资源文件
        unzipJsResources(path);
        //把缓存的礼物包给礼物服务
        CoreEvents.post(new GiftResult.GiftEventPlaceholderB());

    }

    /**
     * Gifts of type 5 always pass. When the user's profile shows charm and wealth both at zero or
     * below, only gifts whose dynamic value is 0 pass. Otherwise, including when the profile is
     * null, every gift passes. Example: charm 0, wealth 0 and dynamic 1 return false, while charm
     * 3 returns true.
     */
    private boolean shouldDownload(GiftsBean bean) {

        if (bean == null) return false;

        if (bean.getType() == 5) {
            return true;
        }
        //没有魅力值和财富值的用户只下载非动态礼物资源
        ProfileInfo profile = ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile();
        if (profile != null && profile.getCharm() <= 0 && profile.getWealth() <= 0) {
            return bean.getDynamic() == 0;
        }
        return true;
    }

    public void setGiftListener(GiftManager giftListener) {
        this.giftListener = giftListener;
    }

    /**
     * 解压js资源
     */
    private void unzipJsResources(final String path) {
        // The existence of dir/js is the only marker of an earlier unzip; when it exists nothing
        // is done. The archive itself is extracted into dir.
        final String dir = StorageManager.getInstance().getDir(StorageManager.StorageType.Media).getPath()
                + File.separator + path + File.separator;
        String js_path = dir + "js" + File.separator;

        //判断路径是否存在
        if (FileUtil2.exists(js_path)) {
            return;
        }

        Logger.debug("GiftDownloadManager", "start gift unzip");

        // Copying and unzipping run on the executor, so startDownload posts its event before the
        // JavaScript files are in place.
        ExecutorCenter.getInstance().execute(new ExecutorTask() {
            @Override
            public void run() {
                try {
                    // The zip is fetched only when copyAsset succeeds. A copy failure or an
                    // IOException is only logged, and an empty result array is logged as a failed
                    // unzip.
                    if (FileUtil2.copyAsset(BaseApp.getContext(), "js.zip", true)) {
                        File zip = FileUtil2.getAssetZip(BaseApp.getContext(), "js.zip");
                        //解压Jszip
                        File[] file = FileUtil2.unzip(zip, dir, "");
                        Logger.debug("GiftDownloadManager", "unzip js.zip file length =" + file.length);
                        if (file.length == 0) {
                            Logger.error("GiftDownloadManager", "unzip js.zip file failure");
                        }
                    } else {
                        Logger.error("GiftDownloadManager", "readBigAnimJs failure");
                    }
                } catch (IOException e) {
                    Logger.error("GiftDownloadManager", "readBigAnimJs error " + e.getMessage());
                }
            }


            @Override
            public String getName() {
                return "GiftDownloadManager.readBigAnimJs()";
            }
        });


    }


    /**
     * Unlike startDownload, this skips shouldDownload and giftsById and does not record the unzip
     * path. On success it posts GiftIdHolder with the gift id; on failure it only logs. anim must
     * be non-null, because its id is logged first.
     */
    public void downloadGiftAnim(final GiftAnimBean anim, final String path) {
        Logger.info("GiftDownloadManager", "start download gift anim id = %d ", anim.getGiftId());

        //下载动画
        if (!TextUtils.isEmpty(anim.getMutAnimationPath()) && URLUtil.isNetworkUrl(anim.getMutAnimationPath())) {
            Logger.debug("GiftDownloadManager", "download url = " + anim.getMutAnimationPath());
            ResourceDownloadUtils.downloadAndUnzip(path, anim.getMutAnimationPath(), new ResourceDownloadUtils.DownloadCallback() {
                @Override
                public void onSuccess(String unzipPath) {

                    Logger.debug("GiftDownloadManager", "Gift id = " + anim.getGiftId() + "  unzipPath= " + unzipPath);
                    //把下载的礼物给礼物服务
                    CoreEvents.post(new GiftResult.GiftIdHolder(anim.getGiftId()));
                }

                @Override
                public void onFailure() {
                    Logger.error("GiftDownloadManager", "error==" + anim.getMutAnimationPath());
                }
            });
        }
    }
}
