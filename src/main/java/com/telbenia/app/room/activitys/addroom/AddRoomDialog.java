/*
 * A centered dialog for creating a room. The user picks a cover, which arrives in
 * onActivityResult, and enters a name; Create then uploads the cover through UploadManager. On
 * upload success the name and remote URL go to RoomBasicMgr.putExtra. The outcome returns as a
 * RoomBeans.DataFlag event on the main thread, which closes the loading dialog and, on success,
 * this dialog. Event registration happens in onCreate and is undone in onDestroy.
 */
package com.telbenia.app.room.activitys.addroom;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.telbenia.telbenia.service.room.RoomServiceApi;
import com.telbenia.telbenia.service.room.RoomBasicMgrApi;
import com.telbenia.telbenia.service.room.control.RoomBeans;
import com.telbenia.app.modules.room.R;
import com.telbenia.app.utils.image.ImagePicker;
import com.telbenia.app.utils.image.ImageSourceDialog;
import com.telbenia.app.widgets.LoadingDialog;
import com.telbenia.app.widgets.button.GradientButton;
import com.telbenia.app.widgets.dialog.BottomInflateDialog;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.dalsarel.image2.ImageLoaderHolder;
import com.fenlario.lib.upload.config.UploadCallback;
import com.fenlario.lib.upload.config.UploadManager;
import com.fenlario.lib.upload.error.UploadException;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class AddRoomDialog extends BottomInflateDialog<AddRoomDialog> {

    /**
     * Created on the first create attempt and reused afterwards; it is dismissed on upload failure
     * or when onAddRoomRsp receives the response.
     */
    private LoadingDialog loadingDialog;

    /**
     * Local path of the chosen cover image, set in onActivityResult; while empty, Create only
     * shows a toast.
     */
    private String coverPath;

    @Override
    public void onStart() {
        super.onStart();
        Window window;
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // Color 0 is fully transparent, so only the layout's own background is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    protected void onConfigureWindow(Window window, WindowManager.LayoutParams params) {
        params.gravity = Gravity.CENTER;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps do not close the dialog; only Cancel or a successful
        // creation does.
        setCancelable(false);

        ((ImageView) findCachedView(R.id.ivRoomCover)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (getActivity() != null) {
                    ImageSourceDialog imageSourceDialog = ImageSourceDialog.instance;
                    FragmentActivity activity = getActivity();
                    imageSourceDialog.showImageSourceDialog(activity, null);
                }
            }
        });
        ((GradientButton) findCachedView(R.id.btnCancle)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dismiss();
            }
        });
        ((GradientButton) findCachedView(R.id.btnCreate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The cover is checked before the name; each failed check shows a toast and stops
                // before any upload starts.
                if (TextUtils.isEmpty(coverPath)) {
                    ToastUtil.showToast("请选择封面");
                    return;
                }

                EditText etRoomName = (EditText) findCachedView(R.id.etRoomName);
                if (TextUtils.isEmpty(etRoomName.getText().toString())) {
                    ToastUtil.showToast("请输入房间名");
                    return;
                }

                uploadCoverAndCreateRoom();
            }
        });

    }

    private final void uploadCoverAndCreateRoom() {
        if (loadingDialog == null) {
            Context context = getContext();
            loadingDialog = new LoadingDialog(context);
        }

        LoadingDialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.show();
        }

        final String roomName = ((EditText) findCachedView(R.id.etRoomName)).getText().toString();
        int type = 1;
        // the upload throws when the cover file is gone; that is reported as a failed upload
        try {
            // The result arrives later through the callback; the loading dialog stays up until a
            // failure here or the DataFlag event.
            UploadManager.getInstance().upload(type, coverPath, null, new UploadCallback() {
                @Override
                public void onStart(String remoteUrl, String localPath) {
                    Logger.debug("addRoom", "uploadPicToOss on start remoteUrl: %s, localPath: %s", remoteUrl, localPath);
                }

                @Override
                public void onSuccess(String remoteUrl, String localPath) {
                    Logger.error("addRoom", " 图片上传返回的结果 remoteUrl-> %s  localPath->%s", remoteUrl, localPath);

                    RoomBasicMgrApi roomBasicMgr = ((RoomServiceApi) SC.get(RoomServiceApi.class)).getRoomBasicMgr();
                    // Success does not close the loading dialog, because the room request's
                    // outcome arrives separately through onAddRoomRsp.
                    roomBasicMgr.putExtra(roomName, remoteUrl);
                }

                @Override
                public void onFailure(String remoteUrl, String localPath, UploadException e) {
                    Logger.error("addRoom 图片上传返回的结果失败 ->" + e);
                    ToastUtil.showToast("上传封面失败，请稍后重试");
                    LoadingDialog loadingDialog = AddRoomDialog.this.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });
        } catch (UploadException e) {
            Logger.error("addRoom 图片上传返回的结果失败 ->" + e);
            ToastUtil.showToast("上传封面失败，请稍后重试");
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request codes 9438 and 9439 are handled. The picker turns
        // the result into a path, which is shown in the cover view and kept as coverPath.
        if (resultCode == FragmentActivity.RESULT_OK && (requestCode == 9438 || requestCode == 9439)) {
            ImagePicker imagePicker = ImagePicker.instance;
            FragmentActivity activity = getActivity();
            String result = imagePicker.handleActivityResult(activity, requestCode, resultCode, data);
            ImageLoaderHolder.getInstance().loadUrl((ImageView) findCachedView(R.id.ivRoomCover), result);
            coverPath = result;

        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onAddRoomRsp(RoomBeans.DataFlag rsp) {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        // On a false flag the loading dialog is closed but this dialog stays open, so the user can
        // try again.
        if (rsp.getFlag()) {
            ToastUtil.showToast("新建房间成功");
            this.dismiss();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_room;
    }

    private HashMap cachedViews;

    /**
     * Returns null without caching while the fragment has no view. Once the view exists, each
     * lookup result is stored, and a stored null is retried on the next call.
     */
    public View findCachedView(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    @Override
    public void bindView(ViewHolder holder) {
    }

    /**
     * Despite its name, it only empties the view cache; onDestroyView calls it so a recreated view
     * does not get references to the old one.
     */
    public void scheduleAutoDismiss() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.scheduleAutoDismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Visiting_Bottom_Theme);
        // Registration is needed for onAddRoomRsp to receive DataFlag events; onDestroy removes
        // sticky events for this subscriber and unregisters it.
        CoreEvents.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoreEvents.removeSticky(this);
        CoreEvents.unregister(this);

    }
}
