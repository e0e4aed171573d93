/*
 * Shows one chat image full screen and lets the user copy it to external storage. The model extra
 * picks the source: 4 downloads imageUrl into a cache file named localFileName, and 1 shows the
 * local path. Any other value shows the cached original when its size matches imageSize; otherwise
 * it shows the cached thumbnail and waits for an event naming originalId. Every image display goes
 * through showImage, which posts a ShowImageTask to mainHandler, so worker threads may call it.
 * Saving copies the current source on an executor thread and reports the result through a
 * SaveImageTask posted to the main thread.
 */
package com.telbenia.app.im.image;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.telbenia.service.im.c.MessageWrappers;
import com.telbenia.app.im.R;
import com.telbenia.app.im.util.MediaScanHelper;
import com.telbenia.app.im.util.SubsamplingScaleConfigurer;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dalsarel.http.HttpManager;
import com.dalsarel.http.callback.HttpCallback;
import com.dalsarel.util.ImageUtils;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.executor.ExecutorCenter;
import com.dalvenix.core.executor.ExecutorTask;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.util.StringUtils;
import com.tencent.qcloud.timchat.utils.FileUtil;

import java.io.File;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatBigImageActivity extends SupportActivity {
    public static final String TAG = "ChatBigImageActivity";
    Context context;
    /**
     * Becomes true once the original for originalId is known to be in the cache; until then
     * saveImage refuses to copy in the default model.
     */
    boolean isOriginalCached = false;
    /**
     * Decides whether ShowImageTask reveals the save button; the launch extra can turn it off.
     */
    boolean isShowSave = true;
    /**
     * Cache file name used by model 4 for both download and save; stays empty if deriving it from
     * imageUrl throws.
     */
    String localFileName = "";
    /**
     * Created in onCreate on the main looper; showImage posts through it, so showImage must not
     * run before onCreate.
     */
    private Handler mainHandler;
    @BindView(R.id.photoView)
    SubsamplingScaleImageView mImageView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.saveBtn)
    ImageButton mSaveBtn;
    /**
     * Source selector from the launch extras: 1, 4 and every other value each take their own path
     * in onCreate and saveImage.
     */
    int model;
    /**
     * Expected byte length of the original; a cached original only counts when its file length
     * equals this.
     */
    long imageSize;
    String originalId;
    String thumbUuid;
    String path;
    String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_chat_big_image);
        this.context = this;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Views must be bound before SubsamplingScaleConfigurer and the visibility changes below
        // touch them.
        ButterKnife.bind(this);
        // Registers for onEvent; onDestroy undoes this.
        CoreEvents.register(this);
        // The save button stays hidden until ShowImageTask has put an image on screen.
        this.mSaveBtn.setVisibility(View.GONE);
        SubsamplingScaleConfigurer.configure(this.mImageView);
        if (this.model == 4) {
            this.mProgressBar.setVisibility(View.VISIBLE);
            try {
                // The cache name is the last URL segment with its extension swapped for ".jpg", so
                // ".../b123.png" becomes "b123.jpg". If the URL has no '.' after its last '/',
                // ".jpg" is appended to the whole segment.
                String segment = this.imageUrl.substring(this.imageUrl.lastIndexOf("/") + 1);
                int dot = segment.lastIndexOf(".");
                this.localFileName = (dot >= 0 ? segment.substring(0, dot) : segment) + ".jpg";
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(TAG, e.getMessage());
            }
            // A file already cached under localFileName is shown with no network request; an empty
            // imageUrl with nothing cached leaves only the progress bar visible.
            if (!FileUtil.isCacheFileExist(this.localFileName)) {
                if (StringUtils.isNotEmpty(this.imageUrl)) {
                    HttpManager.newGetRequest(this.imageUrl).execute(new HttpCallback() {
                        @Override
                        public void onSuccess(Object responseBody, Call call, Response response) {
                            // The body is treated as raw bytes; trimming and writing the file
                            // happen on an executor thread, not in this callback.
                            handleData((byte[]) responseBody, call, response);
                        }

                        public void handleData(final byte[] responseBytes, Call call, Response response) {
                            ExecutorCenter.getInstance().execute(new ExecutorTask() {
                                @Override
                                public void run() {
                                    Logger.info(TAG, "onSuccess in ui thread ? " + (Looper.myLooper() == Looper.getMainLooper()));
                                    // The first 14 bytes of the response are skipped; the rest is the image data.
                                    byte[] content = new byte[(responseBytes.length - 14)];
                                    System.arraycopy(responseBytes, 14, content, 0, content.length);
                                    // The file is written before showImage, so ShowImageTask finds
                                    // it on disk when the main thread runs it.
                                    FileUtil.createFile(content, ChatBigImageActivity.this.localFileName);
                                    ChatBigImageActivity.this.showImage(FileUtil.getCacheFilePath(ChatBigImageActivity.this.localFileName), false);
                                }

                                @Override
                                public String getName() {
                                    return ChatBigImageActivity.TAG + " download old Message";
                                }
                            });
                        }

                        @Override
                        public void onError(Call call, Response response, Exception error) {
                            super.onError(call, response, error);
                            Logger.warn(ChatBigImageActivity.TAG, "old message image download error , old message url is %s error:" + ChatBigImageActivity.this.imageUrl, error.getMessage());
                            ChatBigImageActivity.this.showLoadFailed();
                        }
                    });
                }
            } else {
                showImage(FileUtil.getCacheFilePath(this.localFileName), false);
            }
        } else if (this.model == 1) {
            // Model 1 needs no download, so the progress bar is hidden at once.
            showImage(this.path, false);
            this.mProgressBar.setVisibility(View.GONE);
        } else {
            this.mProgressBar.setVisibility(View.VISIBLE);
            // Both checks read the cache only; nothing is downloaded here, and the original can
            // arrive later through onEvent.
            boolean hasThumb = FileUtil.isCacheFileExist(this.thumbUuid);
            if (FileUtil.isCacheFileExist(this.originalId)) {
                // A file of another length, e.g. 40000 bytes when imageSize is 120000, leaves
                // isOriginalCached false, so the thumbnail branch is used.
                this.isOriginalCached = new File(FileUtil.getCacheFilePath(this.originalId)).length() == this.imageSize;
            }
            if (this.isOriginalCached) {
                showImage(FileUtil.getCacheFilePath(this.originalId), false);
                this.mProgressBar.setVisibility(View.GONE);
            } else if (hasThumb) {
                String thumbPath = FileUtil.getCacheFilePath(this.thumbUuid);
                this.mProgressBar.setVisibility(View.VISIBLE);
                // loading true keeps the progress bar over the thumbnail; with neither file cached
                // nothing is shown until an event arrives.
                showImage(thumbPath, true);
            }
        }
    }

    /**
     * Hides the progress bar, shows a toast and puts the load-fail drawable into the image view;
     * it touches views directly, so it needs the main thread.
     */
    private void showLoadFailed() {
        this.mProgressBar.setVisibility(View.GONE);
        ToastUtil.showToast("图片下载失败");
        this.mImageView.setImage(ImageSource.resource(com.telbenia.app.R.drawable.default_loadfail));
    }

    /**
     * Defers display to the main thread; isLoading true leaves the progress bar up, as for a
     * thumbnail.
     */
    private void showImage(String filePath, boolean isLoading) {
        this.mainHandler.post(new ShowImageTask(this, filePath, isLoading));
    }

    /**
     * Unlike onCreate, this checks only that the original exists, not its size, then marks it
     * cached so saving is allowed.
     */
    private void showOriginalIfCached() {
        if (FileUtil.isCacheFileExist(this.originalId)) {
            showImage(FileUtil.getCacheFilePath(this.originalId), false);
            this.isOriginalCached = true;
        }
    }

    /**
     * Tapping the image closes the screen; the save button starts saveImage.
     */
    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.photoView) {
            finish();
        } else if (id == R.id.saveBtn) {
            saveImage();
        }
    }

    /**
     * Runs on an executor thread. Empty paths, or a source equal to the destination, end with a
     * toast and no copy. Otherwise the copy result goes to SaveImageTask on the main thread.
     */
    private void copyImage(final String from, final String to) {
        ExecutorCenter.getInstance().execute(new ExecutorTask() {
            @Override
            public void run() {
                if (StringUtils.isEmpty(from) || StringUtils.isEmpty(to)) {
                    ToastUtil.showToast(ChatBigImageActivity.this.getString(R.string.im_save_image_fail));
                } else if (from.equals(to)) {
                    ToastUtil.showToast(ChatBigImageActivity.this.getString(R.string.im_save_image_save_early) + to);
                } else {
                    boolean isCopySuccess = FileUtil.copyFile(from, to);
                    ChatBigImageActivity.this.mainHandler.post(new SaveImageTask(isCopySuccess, to));
                }
            }

            @Override
            public String getName() {
                return "FileUtil.copyFile";
            }
        });
    }

    /**
     * The destination is ImageUtils.getExternalPath(tag) plus a file name. Model 1 uses the last
     * segment of path, e.g. "/x/y/pic.png" gives "pic.png". Model 4 uses localFileName. Other
     * models use the cached original's name with ".jpg" appended, e.g. "abc" gives "abc.jpg".
     */
    private void saveImage() {
        String tag = CoreEnv.tag;
        if (this.model == 1) {
            copyImage(this.path, ImageUtils.getExternalPath(tag) + this.path.substring(this.path.lastIndexOf(File.separator) + 1, this.path.length()));
        } else if (this.model == 4) {
            // Skipped when localFileName is empty, as after a failed name derivation.
            if (StringUtils.isNotEmpty(this.localFileName)) {
                copyImage(FileUtil.getCacheFilePath(this.localFileName), ImageUtils.getExternalPath(tag) + this.localFileName);
            }
        } else if (!this.isOriginalCached) {
            // Before the original is cached only a toast appears; the thumbnail on screen is never
            // saved.
            ToastUtil.showToast("图片正在下载...");
        } else {
            String cacheFilePath = new File(FileUtil.getCacheFilePath(this.originalId)).getPath();
            copyImage(cacheFilePath, ImageUtils.getExternalPath(tag) + cacheFilePath.substring(cacheFilePath.lastIndexOf(File.separator) + 1, cacheFilePath.length()) + ".jpg");
        }
    }

    /**
     * Delivered on the main thread; only model 2 reacts, and only to events whose body equals
     * originalId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageWrappers.SettingsEntry eventMessage) {
        if (eventMessage != null && eventMessage.getBody() != null) {
            if (this.model != 2) {
                return;
            }
            if (!this.originalId.equals(eventMessage.getBody())) {
                return;
            }
            // TYPE_TWO leads to the failure display; any other code triggers a cache check for the
            // original.
            if (eventMessage.getCode() == MessageWrappers.SettingsEntry.TYPE_TWO) {
                showLoadFailed();
            } else {
                showOriginalIfCached();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration from onCreate so onEvent stops reaching this activity.
        CoreEvents.unregister(this);
        CoreEvents.removeSticky(this);
        super.onDestroy();
    }

    /**
     * Static with a WeakReference, so a queued task does not keep a closed activity alive; it does
     * nothing once the activity is gone or finishing.
     */
    private static class ShowImageTask implements Runnable {
        WeakReference<ChatBigImageActivity> activityRef;
        boolean loading;
        String path;

        public ShowImageTask(ChatBigImageActivity activity, String path, boolean loading) {
            this.activityRef = new WeakReference<>(activity);
            this.path = path;
            this.loading = loading;
        }

        @Override
        public void run() {
            ChatBigImageActivity activity = this.activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.mImageView.setImage(ImageSource.uri(Uri.fromFile(new File(this.path))));
                // Only a final image hides the progress bar; a thumbnail leaves it spinning.
                if (!this.loading) {
                    activity.mProgressBar.setVisibility(View.GONE);
                }
                // The save button appears with the first image shown, a thumbnail included.
                if (activity.isShowSave) {
                    activity.mSaveBtn.setVisibility(View.VISIBLE);
                } else {
                    activity.mSaveBtn.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Inner class that reads the activity's context; it always runs on the main thread through
     * mainHandler.
     */
    private class SaveImageTask implements Runnable {
        private boolean success;
        private String path;

        public SaveImageTask(boolean success, String path) {
            this.success = success;
            this.path = path;
        }

        @Override
        public void run() {
            try {
                // On success the new path goes to MediaScanHelper.scanFile, then to a toast and
                // the log; a failed copy only gets the failure toast.
                if (this.success) {
                    new MediaScanHelper(ChatBigImageActivity.this.context).scanFile(this.path);
                    ToastUtil.showToast("图片保存成功,保存目录: " + this.path);
                    Logger.debug(ChatBigImageActivity.TAG, "new Path = %s", this.path);
                    return;
                }
                ToastUtil.showToast("图片下载失败");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
