/*
 * Shows an update prompt built from an UpdateInfo passed in the fragment arguments, then acts on
 * the user's choice. Fragment callbacks run in a set order: onAttach keeps the context,
 * onViewCreated binds the views, and onActivityCreated fills them from the arguments. A click on
 * the OK button installs the APK at the stored path if ApkFileUtils accepts it. Otherwise it
 * deletes that file and starts a shared ApkDownloader. A forced update shows download progress
 * inside the dialog, while a non-forced one closes at once and only hears back through a toast on
 * failure. Report codes 1, 2 and 3 go through the UpdateInfo's reporter at display, click and
 * download success.
 */
package com.fenlario.jdnuwa;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.qualara.nuwa.R;
import com.fenlario.jdnuwa.util.ApkFileUtils;
import com.fenlario.jdnuwa.view.GradientButton;
import com.fenlario.jdnuwa.view.RectangleProgressBar;
import com.dalvenix.core.log.Logger;

import java.io.File;

public class UpdateDialogFragment extends DialogFragment implements View.OnClickListener {
    private static final String TAG = "DYNuWa_" + UpdateDialogFragment.class.getSimpleName();
    /**
     * Set in onAttach and used for installing, for building the downloader and for the failure
     * toast, so it still works after the dialog is dismissed.
     */
    private Context context;
    private ImageView topBgImage;
    private TextView newVersionText, contentText, progressText, closeText;
    private GradientButton okButton;
    private LinearLayout contentLayout, progressLayout;
    private RectangleProgressBar progressBar;
    /**
     * Created on the first click that finds no valid file and reused on each retry, so later
     * clicks keep the URL, directory and MD5 from that first click.
     */
    private ApkDownloader downloader;
    /**
     * Null until fillData reads it from the arguments; onClick and the download callbacks read it
     * from here.
     */
    private UpdateInfo updateInfo;

    /**
     * With null params no arguments are set, so fillData returns early and the dialog keeps the
     * layout's own texts and images.
     */
    public static UpdateDialogFragment newInstance(Bundle params) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        if (params != null) {
            fragment.setArguments(params);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate because the style has to be set before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.UpdateDialog);
        Logger.info(TAG, "UpdateDialogFragment onCreate");
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by onStart; touches outside it are ignored and the window is centred.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setGravity(Gravity.CENTER);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.update_dialog, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first, because resetProgress and bindClickListeners use the bound
        // fields.
        bindViews(view);
        resetProgress();
        bindClickListeners();
    }

    private void bindViews(View view) {
        newVersionText = view.findViewById(R.id.txt_new_version);
        topBgImage = view.findViewById(R.id.upgrade_top_bg);
        contentLayout = view.findViewById(R.id.update_content_layout);
        contentText = view.findViewById(R.id.txt_content);
        closeText = view.findViewById(R.id.txt_close);
        okButton = view.findViewById(R.id.btn_ok);
        progressLayout = view.findViewById(R.id.update_progress_layout);
        progressBar = view.findViewById(R.id.progressbar);
        progressText = view.findViewById(R.id.progressbar_text);
    }

    private void resetProgress() {
        progressBar.setProgress(0);
    }

    private void bindClickListeners() {
        closeText.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onViewCreated runs before this, so the bound views are ready to fill.
        fillData();
    }

    private void fillData() {
        if (getArguments() == null) {
            return;
        }
        // A missing "key_update_bean" entry stops here and leaves the views as the layout set
        // them.
        updateInfo = (UpdateInfo) getArguments().getSerializable("key_update_bean");
        if (updateInfo == null) {
            return;
        }
        // With no background URL, a non-zero getMinBuildNo is used as the drawable id, else
        // upgrade_top_bg; with a URL, Glide loads it and falls back to that same drawable on
        // error.
        if (TextUtils.isEmpty(updateInfo.getBgUrl())) {
            if (updateInfo.getMinBuildNo() != 0) {
                topBgImage.setImageResource(updateInfo.getMinBuildNo());
            } else {
                topBgImage.setImageResource(R.drawable.upgrade_top_bg);
            }
        } else {
            int defaultIcon = R.drawable.upgrade_top_bg;
            if (updateInfo.getMinBuildNo() != 0) {
                defaultIcon = updateInfo.getMinBuildNo();
            }
            Glide.with(getContext()).load(updateInfo.getBgUrl())
                    .error(defaultIcon)
                    .into(topBgImage);
        }
        // The target version is followed by a fixed suffix, so version "2.1" shows as "2.1" plus
        // that text.
        newVersionText.setText(updateInfo.getTargetVersion() + "版本升级");
        contentText.setText(updateInfo.getTips());
        // A non-zero getMaxBuildNo wins as the button's colour list; only if it is 0 and both
        // getPolicyGroup and getChannelType are non-zero does the button get a two-colour gradient
        // with a null middle; otherwise it keeps its layout style.
        if (updateInfo.getMaxBuildNo() != 0) {
            okButton.setBackgroundColorStateList(getResources().getColorStateList(updateInfo.getMaxBuildNo()));
        } else if (updateInfo.getPolicyGroup() != 0 && updateInfo.getChannelType() != 0) {
            okButton.setGradientColors(getResources().getColorStateList(updateInfo.getPolicyGroup()),
                    null,
                    getResources().getColorStateList(updateInfo.getChannelType()));
        }
        // A non-zero getSizeLimit is read as a colour resource for the progress bar.
        if (updateInfo.getSizeLimit() != 0) {
            progressBar.setRectangleProgressColor(getResources().getColor(updateInfo.getSizeLimit()));
        }
        updateInfo.getReporter()
                .report(updateInfo.getDeviceId(), 1,
                        updateInfo.getPolicyId());
        // Forced updates hide the close text and block the back key.
        if (updateInfo.isForce()) {
            closeText.setVisibility(View.GONE);
            setCancelable(false);
        }
        // This runs after the force check, so it makes the dialog cancelable again, but a close
        // text already set to GONE stays hidden.
        if (updateInfo.getUpgradeType() == 3) {
            okButton.setText(getResources().getString(R.string.nuwa_immediately_install));
            closeText.setText(getResources().getString(R.string.nuwa_do_not_install));
            setCancelable(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_close) {
            // State loss is allowed so closing still works after the activity has saved its state.
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.btn_ok) {
            // Code 2 is reported on every OK click, before the file is checked.
            updateInfo.getReporter()
                    .report(updateInfo.getDeviceId(),
                            2,
                            updateInfo.getPolicyId());
            if (ApkFileUtils.isFileValid(updateInfo.getApkPath(), updateInfo.getCheckMd5())) {
                ApkFileUtils.installApk(context, new File(updateInfo.getApkPath()));
                // A forced dialog stays open after install starts.
                if (!updateInfo.isForce()) {
                    dismissAllowingStateLoss();
                }
            } else {
                // The file at the APK path failed the check, so it is removed before the new
                // download.
                File deleteFile = new File(updateInfo.getApkPath());
                if (deleteFile.exists()) {
                    deleteFile.delete();
                }
                if (updateInfo.isForce()) {
                    contentLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    dismissAllowingStateLoss();
                }

                if (downloader == null) {
                    downloader = new ApkDownloader(context, updateInfo.getDownloadUrl(), updateInfo.getApkDir(),
                            updateInfo.getCheckMd5());
                }
                // The listener is replaced on every click, so only the newest one gets callbacks.
                downloader.setListener(new ApkDownloader.DownloadListener() {

                    @Override
                    public void onProgress(int progress) {
                        // Progress is shown only for forced updates; non-forced dialogs are
                        // already closed.
                        if (progressBar != null && updateInfo.isForce()) {
                            progressBar.setProgress(progress);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (updateInfo != null && contentLayout != null) {
                            if (updateInfo.isForce()) {
                                contentLayout.setVisibility(View.VISIBLE);
                                progressLayout.setVisibility(View.GONE);
                                // Relabelling to install tells the user that the next click will
                                // pass the file check and install.
                                okButton.setText(getResources().getString(R.string.nuwa_immediately_install));
                            }
                            updateInfo.getReporter()
                                    .report(updateInfo.getDeviceId(),
                                            3,
                                            updateInfo.getPolicyId());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (updateInfo != null && contentLayout != null) {
                            // A forced failure brings back the content, hides the bar, shows the
                            // failure text and changes the button to retry, which runs this click
                            // path again with the same downloader.
                            if (updateInfo.isForce()) {
                                contentLayout.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                progressText.setText(R.string.nuwa_download_failed);
                                okButton.setText(getResources().getString(R.string.nuwa_retry_download));
                            } else {
                                Toast.makeText(context,
                                        context.getResources().getString(R.string.nuwa_upload_failed),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                downloader.start();
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skip a destroyed fragment manager; a failing show is only logged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && manager.isDestroyed()) {
            return;
        }
        try {
            super.show(manager, tag);
            Logger.info(TAG, "UpdateDialogFragment show");
        } catch (Exception e) {
            Logger.error(TAG, "show update dialog failed - %s", e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only forced dialogs drop the listener. Non-forced ones were dismissed when their
        // download began and keep it, so they can still report success or show the failure toast.
        if (downloader != null && updateInfo != null && updateInfo.isForce()) {
            downloader.setListener(null);
        }
        Logger.info(TAG, "UpdateDialogFragment onDestroyView");
    }
}
